/*
 * Binds the widgets of an OrderDetails2 layout to its fields with ButterKnife and wires four of
 * them to one click handler. The constructor finds each view by id, checks its type and stores it
 * in the activity; four views (R.id.title_return, title_share, img_del, tv_detail) also get a
 * debouncing listener that forwards to target.onViewClicked. The binding holds the activity and
 * those four views until unbind() nulls every field and detaches the listeners. unbind() may be
 * called only once.
 */
package com.fenvovia.ycxsx.activity;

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

public class OrderDetails2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  private OrderDetails2 target;

  /**
   * The clickable views are kept here so unbind() can still remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View titleReturnView;

  private View titleShareView;

  private View imgDelView;

  private View tvDetailView;

  public OrderDetails2_ViewBinding(OrderDetails2 target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetails2_ViewBinding(final OrderDetails2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView throws if the view is not an ImageView. The view with id title_return is stored
    // in the field img_back.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnView = view;
    // All four clickable views call the same onViewClicked(View), so the activity must tell them
    // apart by the clicked view. The debouncing listener drops further clicks on debounced views
    // until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one call; these views have no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_share, "field 'title_share' and method 'onViewClicked'");
    target.title_share = Utils.castView(view, R.id.title_share, "field 'title_share'", LinearLayout.class);
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_lasttime = Utils.findRequiredViewAsType(source, R.id.tv_lasttime, "field 'tv_lasttime'", TextView.class);
    // Five rows, each bound as a RelativeLayout container, a CircleImageView and a TextView, all
    // looked up separately by id.
    target.rel_1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel_1'", RelativeLayout.class);
    target.rel_2 = Utils.findRequiredViewAsType(source, R.id.rel_2, "field 'rel_2'", RelativeLayout.class);
    target.rel_3 = Utils.findRequiredViewAsType(source, R.id.rel_3, "field 'rel_3'", RelativeLayout.class);
    target.rel_4 = Utils.findRequiredViewAsType(source, R.id.rel_4, "field 'rel_4'", RelativeLayout.class);
    target.rel_5 = Utils.findRequiredViewAsType(source, R.id.rel_5, "field 'rel_5'", RelativeLayout.class);
    target.rel_1_img = Utils.findRequiredViewAsType(source, R.id.rel_1_img, "field 'rel_1_img'", CircleImageView.class);
    target.rel_2_img = Utils.findRequiredViewAsType(source, R.id.rel_2_img, "field 'rel_2_img'", CircleImageView.class);
    target.rel_3_img = Utils.findRequiredViewAsType(source, R.id.rel_3_img, "field 'rel_3_img'", CircleImageView.class);
    target.rel_4_img = Utils.findRequiredViewAsType(source, R.id.rel_4_img, "field 'rel_4_img'", CircleImageView.class);
    target.rel_5_img = Utils.findRequiredViewAsType(source, R.id.rel_5_img, "field 'rel_5_img'", CircleImageView.class);
    target.rel_1_name = Utils.findRequiredViewAsType(source, R.id.rel_1_name, "field 'rel_1_name'", TextView.class);
    target.rel_2_name = Utils.findRequiredViewAsType(source, R.id.rel_2_name, "field 'rel_2_name'", TextView.class);
    target.rel_3_name = Utils.findRequiredViewAsType(source, R.id.rel_3_name, "field 'rel_3_name'", TextView.class);
    target.rel_4_name = Utils.findRequiredViewAsType(source, R.id.rel_4_name, "field 'rel_4_name'", TextView.class);
    target.rel_5_name = Utils.findRequiredViewAsType(source, R.id.rel_5_name, "field 'rel_5_name'", TextView.class);
    target.rel_ba = Utils.findRequiredViewAsType(source, R.id.rel_ba, "field 'rel_ba'", RelativeLayout.class);
    // Same find, cast and listener pattern as the back and share views.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'onViewClicked'");
    target.img_del = Utils.castView(view, R.id.img_del, "field 'img_del'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ba_Num = Utils.findRequiredViewAsType(source, R.id.tv_ba_Num, "field 'tv_ba_Num'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetails2 target = this.target;
    // A second unbind() fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding no longer holds the activity.
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.title_share = null;
    target.tv_des = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_free = null;
    target.tv_lasttime = null;
    target.rel_1 = null;
    target.rel_2 = null;
    target.rel_3 = null;
    target.rel_4 = null;
    target.rel_5 = null;
    target.rel_1_img = null;
    target.rel_2_img = null;
    target.rel_3_img = null;
    target.rel_4_img = null;
    target.rel_5_img = null;
    target.rel_1_name = null;
    target.rel_2_name = null;
    target.rel_3_name = null;
    target.rel_4_name = null;
    target.rel_5_name = null;
    target.rel_ba = null;
    target.img_del = null;
    target.tv_detail = null;
    target.tv_ba_Num = null;

    // Each anonymous listener captures target, so detaching it drops the reference the view held
    // to the activity.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
