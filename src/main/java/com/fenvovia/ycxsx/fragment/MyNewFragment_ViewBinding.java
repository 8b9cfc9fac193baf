package com.fenvovia.ycxsx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.fenvovia.ycxsx.R;

/**
 * Binds MyNewFragment's views and click handlers from the root view passed in, and unbind()
 * reverses it. Every listener calls the same target.onViewClicked, so that method must tell clicks
 * apart by the view it receives.
 */
public class MyNewFragment_ViewBinding implements Unbinder {
  private MyNewFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind() can remove its listener.
   * They stay set from construction until unbind().
   */
  private View view2131755616;

  private View view2131755618;

  private View view2131755620;

  private View view2131755622;

  private View view2131755617;

  private View view2131755624;

  private View view2131755625;

  private View view2131755626;

  private View view2131755627;

  private View view2131755630;

  private View view2131755631;

  private View view2131755629;

  private View view2131755632;

  private View view2131755633;

  private View view2131755634;

  private View view2131755635;

  private View view2131755628;

  private View view2131755636;

  private View view2131755637;

  private View view2131755638;

  /**
   * Every lookup is required. If an id is missing from source or the view has another type, the
   * lookup throws and the binding stops partway, with some fields and listeners already set.
   */
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    View view;
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    target.myNameLogin = Utils.findRequiredViewAsType(source, R.id.my_name_login, "field 'myNameLogin'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    // One lookup feeds both the field and the click handler. The description names both uses, so a
    // failure message points to each of them.
    view = Utils.findRequiredView(source, R.id.my_touserinfo, "field 'myTouserinfo' and method 'onViewClicked'");
    target.myTouserinfo = Utils.castView(view, R.id.my_touserinfo, "field 'myTouserinfo'", LinearLayout.class);
    view2131755616 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any click,
    // further clicks on any of these views are dropped until the main thread re-enables them. A
    // quick double tap, even on two different rows, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myYibei = Utils.findRequiredViewAsType(source, R.id.my_yibei, "field 'myYibei'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paymoney, "field 'paymoney' and method 'onViewClicked'");
    target.paymoney = Utils.castView(view, R.id.paymoney, "field 'paymoney'", ImageView.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lingqian, "field 'myLingqian' and method 'onViewClicked'");
    target.myLingqian = Utils.castView(view, R.id.my_lingqian, "field 'myLingqian'", ImageView.class);
    view2131755620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral, "field 'myIntegral' and method 'onViewClicked'");
    target.myIntegral = Utils.castView(view, R.id.my_integral, "field 'myIntegral'", ImageView.class);
    view2131755622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_detail, "field 'myDetail' and method 'onViewClicked'");
    target.myDetail = Utils.castView(view, R.id.my_detail, "field 'myDetail'", ImageView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // middlelayout gets no listener, so unbind() only clears its field.
    target.middlelayout = Utils.findRequiredViewAsType(source, R.id.middlelayout, "field 'middlelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_dhq, "field 'myDhq' and method 'onViewClicked'");
    target.myDhq = Utils.castView(view, R.id.my_dhq, "field 'myDhq'", TextView.class);
    view2131755624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_watch_history, "field 'myWatchHistory' and method 'onViewClicked'");
    target.myWatchHistory = Utils.castView(view, R.id.my_watch_history, "field 'myWatchHistory'", TextView.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_off_downlaod, "field 'myOffDownlaod' and method 'onViewClicked'");
    target.myOffDownlaod = Utils.castView(view, R.id.my_off_downlaod, "field 'myOffDownlaod'", TextView.class);
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_courses, "field 'myCourses' and method 'onViewClicked'");
    target.myCourses = Utils.castView(view, R.id.my_courses, "field 'myCourses'", TextView.class);
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tel_consulte, "field 'myTelConsulte' and method 'onViewClicked'");
    target.myTelConsulte = Utils.castView(view, R.id.my_tel_consulte, "field 'myTelConsulte'", TextView.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_giftcard, "field 'myGiftcard' and method 'onViewClicked'");
    target.myGiftcard = Utils.castView(view, R.id.my_giftcard, "field 'myGiftcard'", TextView.class);
    view2131755631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgPoint is a field only and has no click handler.
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_Invitation, "field 'myInvitation' and method 'onViewClicked'");
    target.myInvitation = Utils.castView(view, R.id.my_Invitation, "field 'myInvitation'", TextView.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xlyTask, "field 'my_xlyTask' and method 'onViewClicked'");
    target.my_xlyTask = Utils.castView(view, R.id.my_xlyTask, "field 'my_xlyTask'", TextView.class);
    view2131755632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xly, "field 'my_xly' and method 'onViewClicked'");
    target.my_xly = Utils.castView(view, R.id.my_xly, "field 'my_xly'", TextView.class);
    view2131755633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Certificate, "field 'my_Certificate' and method 'onViewClicked'");
    target.my_Certificate = Utils.castView(view, R.id.my_Certificate, "field 'my_Certificate'", TextView.class);
    view2131755634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "field 'my_message' and method 'onViewClicked'");
    target.my_message = Utils.castView(view, R.id.my_message, "field 'my_message'", ImageView.class);
    view2131755635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_message_point is looked up separately from my_message. It has no listener of its own.
    target.my_message_point = Utils.findRequiredViewAsType(source, R.id.my_message_point, "field 'my_message_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_sharegetmoney, "field 'my_sharegetmoney' and method 'onViewClicked'");
    target.my_sharegetmoney = Utils.castView(view, R.id.my_sharegetmoney, "field 'my_sharegetmoney'", TextView.class);
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_study_biji, "field 'my_study_biji' and method 'onViewClicked'");
    target.my_study_biji = Utils.castView(view, R.id.my_study_biji, "field 'my_study_biji'", TextView.class);
    view2131755636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_study_shuju and my_setting have no field on the target. The views are kept here only so
    // their listeners can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.my_study_shuju, "method 'onViewClicked'");
    view2131755637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
    view2131755638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run once per binding. this.target is cleared before anything else, so a second call always
   * throws IllegalStateException, even if an earlier call failed later on.
   */
  @Override
  public void unbind() {
    MyNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the fragment from holding views after its hierarchy is
    // gone.
    target.myAvatar = null;
    target.myNameLogin = null;
    target.myPhone = null;
    target.myTouserinfo = null;
    target.myYibei = null;
    target.tv1 = null;
    target.paymoney = null;
    target.myLingqian = null;
    target.myIntegral = null;
    target.myDetail = null;
    target.middlelayout = null;
    target.myDhq = null;
    target.myWatchHistory = null;
    target.myOffDownlaod = null;
    target.myCourses = null;
    target.myTelConsulte = null;
    target.myGiftcard = null;
    target.imgPoint = null;
    target.myInvitation = null;
    target.my_xlyTask = null;
    target.my_xly = null;
    target.my_Certificate = null;
    target.my_message = null;
    target.my_message_point = null;
    target.my_sharegetmoney = null;
    target.my_study_biji = null;

    // Listeners are removed through the views stored here, not through the target's fields that
    // were just cleared. This also covers the two views that never had a field.
    view2131755616.setOnClickListener(null);
    view2131755616 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755620.setOnClickListener(null);
    view2131755620 = null;
    view2131755622.setOnClickListener(null);
    view2131755622 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755624.setOnClickListener(null);
    view2131755624 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755631.setOnClickListener(null);
    view2131755631 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755632.setOnClickListener(null);
    view2131755632 = null;
    view2131755633.setOnClickListener(null);
    view2131755633 = null;
    view2131755634.setOnClickListener(null);
    view2131755634 = null;
    view2131755635.setOnClickListener(null);
    view2131755635 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755636.setOnClickListener(null);
    view2131755636 = null;
    view2131755637.setOnClickListener(null);
    view2131755637 = null;
    view2131755638.setOnClickListener(null);
    view2131755638 = null;
  }
}
