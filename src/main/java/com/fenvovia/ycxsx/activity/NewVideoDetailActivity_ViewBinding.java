/*
 * Looks up the video detail screen's nine views in a root view and stores each in the activity's
 * fields. Clicks on the back arrow, the share icon and the buy button all go to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root, so it
 * must run after the activity's content view is set. The three clickable views are also kept here
 * so that unbind() can detach their listeners after clearing the activity's fields.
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

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.videoplayer.MyJZVideoPlayerStandard;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds NewVideoDetailActivity's views by id and sends their clicks to onViewClicked. unbind() undoes it and may run only once.
 */
public class NewVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() is
   * detected.
   */
  private NewVideoDetailActivity target;

  /**
   * Kept only so unbind() can remove the back arrow's click listener.
   */
  private View view_title_return;

  /**
   * Kept only so unbind() can remove the share icon's click listener.
   */
  private View view_img_share;

  /**
   * Kept only so unbind() can remove the buy button's click listener.
   */
  private View view_tv_buy;

  public NewVideoDetailActivity_ViewBinding(NewVideoDetailActivity target) {
    // Binds against the whole window, so setContentView must already have run or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewVideoDetailActivity_ViewBinding(final NewVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description, if the id is absent from source, so a
    // layout without this view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    // castView throws if the view under this id is not an ImageView.
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    view_title_return = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, and the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view_img_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under this id must be the project's MyJZVideoPlayerStandard, not just any view, or
    // the type check throws.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJZVideoPlayerStandard.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view_tv_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewVideoDetailActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later step throws.
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.videoplayer = null;
    target.tablayout = null;
    target.viewpager = null;
    target.layoutBuy = null;
    target.tvPrice = null;
    target.tvBuy = null;

    // Each listener captures the activity, so detaching the listeners releases it from the views.
    view_title_return.setOnClickListener(null);
    view_title_return = null;
    view_img_share.setOnClickListener(null);
    view_img_share = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
  }
}
