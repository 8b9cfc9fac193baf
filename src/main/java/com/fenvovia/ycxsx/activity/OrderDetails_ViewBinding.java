/*
 * Binds the widgets of an OrderDetails layout to its fields with ButterKnife, covering six
 * numbered rows, and routes four click targets to a single handler. The constructor looks up each
 * view by id, checks its type and assigns it to the activity. R.id.title_return, title_share,
 * img_del and tv_detail also get a debouncing listener that forwards the clicked view to
 * target.onViewClicked. The binding keeps the activity and those four views until unbind(), which
 * clears the fields and listeners and may run only once.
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

public class OrderDetails_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings were already released.
   */
  private OrderDetails target;

  /**
   * Kept so their click listeners can be detached in unbind() independently of the activity's
   * fields.
   */
  private View titleReturnView;

  private View titleShareView;

  private View imgDelView;

  private View tvDetailView;

  public OrderDetails_ViewBinding(OrderDetails target) {
    // Uses the window's decor view as the lookup root, which requires the activity's layout to be
    // inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetails_ViewBinding(final OrderDetails target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an ImageView throws IllegalStateException quoting this
    // description. The id title_return fills the field img_back.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnView = view;
    // One shared handler serves all four clickable views, so it must branch on the clicked view.
    // The debouncing listener ignores taps on debounced views until the main thread has re-enabled
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain views are found and type-checked in one call and get no listener.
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
    // Six rows numbered 1 to 6, each bound as a RelativeLayout, a CircleImageView and a TextView.
    // Adding a row needs its three ids in the layout, new fields, lines here and matching nulls in
    // unbind().
    target.rel_1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel_1'", RelativeLayout.class);
    target.rel_2 = Utils.findRequiredViewAsType(source, R.id.rel_2, "field 'rel_2'", RelativeLayout.class);
    target.rel_3 = Utils.findRequiredViewAsType(source, R.id.rel_3, "field 'rel_3'", RelativeLayout.class);
    target.rel_4 = Utils.findRequiredViewAsType(source, R.id.rel_4, "field 'rel_4'", RelativeLayout.class);
    target.rel_5 = Utils.findRequiredViewAsType(source, R.id.rel_5, "field 'rel_5'", RelativeLayout.class);
    target.rel_6 = Utils.findRequiredViewAsType(source, R.id.rel_6, "field 'rel_6'", RelativeLayout.class);
    target.rel_1_img = Utils.findRequiredViewAsType(source, R.id.rel_1_img, "field 'rel_1_img'", CircleImageView.class);
    target.rel_2_img = Utils.findRequiredViewAsType(source, R.id.rel_2_img, "field 'rel_2_img'", CircleImageView.class);
    target.rel_3_img = Utils.findRequiredViewAsType(source, R.id.rel_3_img, "field 'rel_3_img'", CircleImageView.class);
    target.rel_4_img = Utils.findRequiredViewAsType(source, R.id.rel_4_img, "field 'rel_4_img'", CircleImageView.class);
    target.rel_5_img = Utils.findRequiredViewAsType(source, R.id.rel_5_img, "field 'rel_5_img'", CircleImageView.class);
    target.rel_6_img = Utils.findRequiredViewAsType(source, R.id.rel_6_img, "field 'rel_6_img'", CircleImageView.class);
    target.rel_1_name = Utils.findRequiredViewAsType(source, R.id.rel_1_name, "field 'rel_1_name'", TextView.class);
    target.rel_2_name = Utils.findRequiredViewAsType(source, R.id.rel_2_name, "field 'rel_2_name'", TextView.class);
    target.rel_3_name = Utils.findRequiredViewAsType(source, R.id.rel_3_name, "field 'rel_3_name'", TextView.class);
    target.rel_4_name = Utils.findRequiredViewAsType(source, R.id.rel_4_name, "field 'rel_4_name'", TextView.class);
    target.rel_5_name = Utils.findRequiredViewAsType(source, R.id.rel_5_name, "field 'rel_5_name'", TextView.class);
    target.rel_6_name = Utils.findRequiredViewAsType(source, R.id.rel_6_name, "field 'rel_6_name'", TextView.class);
    target.rel_ba = Utils.findRequiredViewAsType(source, R.id.rel_ba, "field 'rel_ba'", RelativeLayout.class);
    // Repeats the find, cast and listener steps used for the header views.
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
    OrderDetails target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding stops referencing the activity even if a later step throws.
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
    target.rel_6 = null;
    target.rel_1_img = null;
    target.rel_2_img = null;
    target.rel_3_img = null;
    target.rel_4_img = null;
    target.rel_5_img = null;
    target.rel_6_img = null;
    target.rel_1_name = null;
    target.rel_2_name = null;
    target.rel_3_name = null;
    target.rel_4_name = null;
    target.rel_5_name = null;
    target.rel_6_name = null;
    target.rel_ba = null;
    target.img_del = null;
    target.tv_detail = null;
    target.tv_ba_Num = null;

    // The listeners capture target, so removing them breaks each view's reference to the activity.
    // The stored view fields are nulled afterward.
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
