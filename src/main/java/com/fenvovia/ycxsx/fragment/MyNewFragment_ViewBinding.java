/*
 * Binds the views of MyNewFragment's layout to the fragment's fields with ButterKnife and routes
 * every click on twenty of those views to the fragment's single onViewClicked(View) handler. The
 * constructor looks up each view in the given root, checks its type and either assigns it to a
 * fragment field, attaches a debouncing click listener, or both. Each clickable view is also kept
 * in a field of this binding so that unbind() can later detach its listener. unbind() must be
 * called at most once: it nulls the fragment's view fields, removes all listeners and then refuses
 * a second call.
 */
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

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private MyNewFragment target;

  /**
   * The twenty *ClickView fields hold the views that received listeners, including the settings
   * and data entries that have no fragment field, so unbind() can reach every one of them.
   */
  private View myTouserinfoClickView;

  private View paymoneyClickView;

  private View myLingqianClickView;

  private View myIntegralClickView;

  private View myDetailClickView;

  private View myDhqClickView;

  private View myWatchHistoryClickView;

  private View myOffDownlaodClickView;

  private View myCoursesClickView;

  private View myTelConsulteClickView;

  private View myGiftcardClickView;

  private View myInvitationClickView;

  private View myXlyTaskClickView;

  private View myXlyClickView;

  private View myCertificateClickView;

  private View myMessageClickView;

  private View mySharegetmoneyClickView;

  private View myStudyBijiClickView;

  private View myStudyShujuClickView;

  private View mySettingClickView;

  /**
   * Every lookup is "required": if an id is missing from source or a view has the wrong type,
   * ButterKnife throws an IllegalStateException naming the field or method from the description
   * string, so the layout and this class must stay in step.
   */
  public MyNewFragment_ViewBinding(final MyNewFragment target, View source) {
    this.target = target;

    View view;
    // Views that only display data are found and type-checked in one call and get no listener.
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    target.myNameLogin = Utils.findRequiredViewAsType(source, R.id.my_name_login, "field 'myNameLogin'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    // Clickable views with a field take two steps: find the raw view first so the same instance
    // can be cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.my_touserinfo, "field 'myTouserinfo' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, so changing the tag in the layout also
    // means changing the field type in the fragment.
    target.myTouserinfo = Utils.castView(view, R.id.my_touserinfo, "field 'myTouserinfo'", LinearLayout.class);
    myTouserinfoClickView = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, which keeps a quick double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same method and pass the clicked view, so onViewClicked must tell
        // the entries apart by the view it receives; the anonymous class holds the final target,
        // and that reference is released only when unbind() removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.myYibei = Utils.findRequiredViewAsType(source, R.id.my_yibei, "field 'myYibei'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paymoney, "field 'paymoney' and method 'onViewClicked'");
    target.paymoney = Utils.castView(view, R.id.paymoney, "field 'paymoney'", ImageView.class);
    paymoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lingqian, "field 'myLingqian' and method 'onViewClicked'");
    target.myLingqian = Utils.castView(view, R.id.my_lingqian, "field 'myLingqian'", ImageView.class);
    myLingqianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral, "field 'myIntegral' and method 'onViewClicked'");
    target.myIntegral = Utils.castView(view, R.id.my_integral, "field 'myIntegral'", ImageView.class);
    myIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_detail, "field 'myDetail' and method 'onViewClicked'");
    target.myDetail = Utils.castView(view, R.id.my_detail, "field 'myDetail'", ImageView.class);
    myDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain container lookup with no listener, placed between the clickable rows in layout order.
    target.middlelayout = Utils.findRequiredViewAsType(source, R.id.middlelayout, "field 'middlelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_dhq, "field 'myDhq' and method 'onViewClicked'");
    target.myDhq = Utils.castView(view, R.id.my_dhq, "field 'myDhq'", TextView.class);
    myDhqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_watch_history, "field 'myWatchHistory' and method 'onViewClicked'");
    target.myWatchHistory = Utils.castView(view, R.id.my_watch_history, "field 'myWatchHistory'", TextView.class);
    myWatchHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_off_downlaod, "field 'myOffDownlaod' and method 'onViewClicked'");
    target.myOffDownlaod = Utils.castView(view, R.id.my_off_downlaod, "field 'myOffDownlaod'", TextView.class);
    myOffDownlaodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_courses, "field 'myCourses' and method 'onViewClicked'");
    target.myCourses = Utils.castView(view, R.id.my_courses, "field 'myCourses'", TextView.class);
    myCoursesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tel_consulte, "field 'myTelConsulte' and method 'onViewClicked'");
    target.myTelConsulte = Utils.castView(view, R.id.my_tel_consulte, "field 'myTelConsulte'", TextView.class);
    myTelConsulteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_giftcard, "field 'myGiftcard' and method 'onViewClicked'");
    target.myGiftcard = Utils.castView(view, R.id.my_giftcard, "field 'myGiftcard'", TextView.class);
    myGiftcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only image with no listener; it sits next to the invitation entry and is cleared
    // like the other fields in unbind().
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_Invitation, "field 'myInvitation' and method 'onViewClicked'");
    target.myInvitation = Utils.castView(view, R.id.my_Invitation, "field 'myInvitation'", TextView.class);
    myInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xlyTask, "field 'my_xlyTask' and method 'onViewClicked'");
    target.my_xlyTask = Utils.castView(view, R.id.my_xlyTask, "field 'my_xlyTask'", TextView.class);
    myXlyTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xly, "field 'my_xly' and method 'onViewClicked'");
    target.my_xly = Utils.castView(view, R.id.my_xly, "field 'my_xly'", TextView.class);
    myXlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Certificate, "field 'my_Certificate' and method 'onViewClicked'");
    target.my_Certificate = Utils.castView(view, R.id.my_Certificate, "field 'my_Certificate'", TextView.class);
    myCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message entry is an ImageView, unlike the TextView rows around it, so the fragment field
    // must stay an ImageView.
    view = Utils.findRequiredView(source, R.id.my_message, "field 'my_message' and method 'onViewClicked'");
    target.my_message = Utils.castView(view, R.id.my_message, "field 'my_message'", ImageView.class);
    myMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only image beside the message icon; it is found and type-checked but gets no
    // listener.
    target.my_message_point = Utils.findRequiredViewAsType(source, R.id.my_message_point, "field 'my_message_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_sharegetmoney, "field 'my_sharegetmoney' and method 'onViewClicked'");
    target.my_sharegetmoney = Utils.castView(view, R.id.my_sharegetmoney, "field 'my_sharegetmoney'", TextView.class);
    mySharegetmoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_study_biji, "field 'my_study_biji' and method 'onViewClicked'");
    target.my_study_biji = Utils.castView(view, R.id.my_study_biji, "field 'my_study_biji'", TextView.class);
    myStudyBijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This entry and the settings entry have no fragment field, so only the raw view is found; its
    // reference lives only in this binding, which makes the listener removal in unbind() the one
    // place it is released.
    view = Utils.findRequiredView(source, R.id.my_study_shuju, "method 'onViewClicked'");
    myStudyShujuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the entry above: click handling only, with no typed field in the fragment.
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
    mySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything bound in the constructor so that the fragment no longer points at views of
   * a layout that is going away.
   */
  @Override
  public void unbind() {
    MyNewFragment target = this.target;
    // A second unbind() throws here instead of silently running the listener removal again on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field nulling so that the guard above trips on any later
    // call.
    this.target = null;

    // Each of the twenty-six fragment fields assigned in the constructor is nulled; a field added
    // to the constructor needs a matching line here.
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

    // Listeners are removed before the references are dropped, because each listener holds the
    // fragment; all twenty click views are handled, including the two that have no fragment field.
    myTouserinfoClickView.setOnClickListener(null);
    myTouserinfoClickView = null;
    paymoneyClickView.setOnClickListener(null);
    paymoneyClickView = null;
    myLingqianClickView.setOnClickListener(null);
    myLingqianClickView = null;
    myIntegralClickView.setOnClickListener(null);
    myIntegralClickView = null;
    myDetailClickView.setOnClickListener(null);
    myDetailClickView = null;
    myDhqClickView.setOnClickListener(null);
    myDhqClickView = null;
    myWatchHistoryClickView.setOnClickListener(null);
    myWatchHistoryClickView = null;
    myOffDownlaodClickView.setOnClickListener(null);
    myOffDownlaodClickView = null;
    myCoursesClickView.setOnClickListener(null);
    myCoursesClickView = null;
    myTelConsulteClickView.setOnClickListener(null);
    myTelConsulteClickView = null;
    myGiftcardClickView.setOnClickListener(null);
    myGiftcardClickView = null;
    myInvitationClickView.setOnClickListener(null);
    myInvitationClickView = null;
    myXlyTaskClickView.setOnClickListener(null);
    myXlyTaskClickView = null;
    myXlyClickView.setOnClickListener(null);
    myXlyClickView = null;
    myCertificateClickView.setOnClickListener(null);
    myCertificateClickView = null;
    myMessageClickView.setOnClickListener(null);
    myMessageClickView = null;
    mySharegetmoneyClickView.setOnClickListener(null);
    mySharegetmoneyClickView = null;
    myStudyBijiClickView.setOnClickListener(null);
    myStudyBijiClickView = null;
    myStudyShujuClickView.setOnClickListener(null);
    myStudyShujuClickView = null;
    mySettingClickView.setOnClickListener(null);
    mySettingClickView = null;
  }
}
