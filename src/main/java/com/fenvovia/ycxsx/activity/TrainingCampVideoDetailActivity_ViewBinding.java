/*
 * Connects the fields of TrainingCampVideoDetailActivity to views in its layout, and disconnects
 * them later. The constructor looks up each view by resource id under a root view and stores it in
 * the matching activity field. unbind clears the same twelve fields so the activity no longer
 * holds those views. Construction must come before unbind, and unbind works only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alivcplayerexpand.widget.TrainingCampAliyunVodPlayerView;
import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomViewPager2;
import com.fenvovia.ycxsx.view.MyLinearLayout;

public class TrainingCampVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * is how a second unbind is detected.
   */
  private TrainingCampVideoDetailActivity target;

  @UiThread
  public TrainingCampVideoDetailActivity_ViewBinding(TrainingCampVideoDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCampVideoDetailActivity_ViewBinding(TrainingCampVideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field name goes into that error message. Ids and field names can differ:
    // R.id.MyLinearLayout fills myLinearLayout and R.id.video_view fills AlivideoPlayer.
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.myLinearLayout = Utils.findRequiredViewAsType(source, R.id.MyLinearLayout, "field 'myLinearLayout'", MyLinearLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.shanghai_collapsingtoolbarlayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", CustomViewPager2.class);
    target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.layout_bf = Utils.findRequiredViewAsType(source, R.id.layout_bf, "field 'layout_bf'", RelativeLayout.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.AlivideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'AlivideoPlayer'", TrainingCampAliyunVodPlayerView.class);
    target.img_uploadTask = Utils.findRequiredViewAsType(source, R.id.img_uploadTask, "field 'img_uploadTask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampVideoDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity, even while its
    // fields are being reset.
    this.target = null;

    // Every field set in the constructor is reset here, so a field added there needs a matching
    // line here.
    target.tv_des = null;
    target.myLinearLayout = null;
    target.collapsingToolbarLayout = null;
    target.orderViewpager = null;
    target.layout_guding = null;
    target.title_return = null;
    target.layout_bf = null;
    target.orderTablayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.AlivideoPlayer = null;
    target.img_uploadTask = null;
  }
}
