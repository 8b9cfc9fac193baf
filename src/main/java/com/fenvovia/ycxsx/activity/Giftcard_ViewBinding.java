/*
 * Connects Giftcard's annotated fields to views found under a root view. Each view is looked up by
 * id and cast to its field type. The five clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked, and references to them are kept so unbind can detach those listeners.
 * unbind clears all eight target fields and may run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;

public class Giftcard_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind so that a second unbind is caught.
   */
  private Giftcard target;

  /**
   * Only the five views with click handlers are kept here, because unbind must remove their
   * listeners.
   */
  private View layoutDeleteView;
  private View titleDeleteCancleView;
  private View titleReturnView;
  private View imgCancleView;
  private View titlePayIntroduceView;

  public Giftcard_ViewBinding(Giftcard target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public Giftcard_ViewBinding(final Giftcard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'layout_delete' and method 'onViewClicked'");
    target.layout_delete = Utils.castView(view, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
    layoutDeleteView = view;
    // DebouncingOnClickListener passes clicks to doClick, which hands the clicked view to
    // onViewClicked; there the id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_delete_cancle, "field 'title_delete_cancle' and method 'onViewClicked'");
    target.title_delete_cancle = Utils.castView(view, R.id.title_delete_cancle, "field 'title_delete_cancle'", TextView.class);
    titleDeleteCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference to them
    // is kept.
    target.order_viewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'order_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_return, "field 'title_return' and method 'onViewClicked'");
    target.title_return = Utils.castView(view, R.id.title_return, "field 'title_return'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_point = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'img_point'", ImageView.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'img_cancle' and method 'onViewClicked'");
    target.img_cancle = Utils.castView(view, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    imgCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_pay_introduce, "field 'title_pay_introduce' and method 'onViewClicked'");
    target.title_pay_introduce = Utils.castView(view, R.id.title_pay_introduce, "field 'title_pay_introduce'", TextView.class);
    titlePayIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Giftcard target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_delete = null;
    target.title_delete_cancle = null;
    target.order_viewpager = null;
    target.title_return = null;
    target.img_point = null;
    target.orderTablayout = null;
    target.img_cancle = null;
    target.title_pay_introduce = null;

    // Listeners are detached so the views no longer reach the activity through these anonymous
    // classes.
    layoutDeleteView.setOnClickListener(null);
    layoutDeleteView = null;
    titleDeleteCancleView.setOnClickListener(null);
    titleDeleteCancleView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    imgCancleView.setOnClickListener(null);
    imgCancleView = null;
    titlePayIntroduceView.setOnClickListener(null);
    titlePayIntroduceView = null;
  }
}
