/*
 * Connects newcomment_detail's fields to the views of its layout and routes clicks on the back,
 * like and reply views to its onViewClicked. The constructor looks up each view by id under a root
 * view and stores it in the target's field. unbind later clears those fields and detaches the
 * three click listeners. The binding keeps the target and the three clickable views so that unbind
 * can undo exactly what the constructor set up, and unbind can run only once.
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

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class newcomment_detail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private newcomment_detail target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the two fields
   * below.
   */
  private View imgBackView;

  private View layoutZanView;

  private View imgUploadView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched for across the whole
   * window.
   */
  public newcomment_detail_ViewBinding(newcomment_detail target) {
    this(target, target.getWindow().getDecorView());
  }

  public newcomment_detail_ViewBinding(final newcomment_detail target, View source) {
    this.target = target;

    // The findRequired lookups fail with the quoted description when an id is absent or its view
    // has another type, so a layout lacking any of these ids cannot be bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", RelativeLayout.class);
    imgBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession and forwards
    // each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", RoundedImageView.class);
    target.tv_audioName = Utils.findRequiredViewAsType(source, R.id.tv_audioName, "field 'tv_audioName'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.comment_Num = Utils.findRequiredViewAsType(source, R.id.comment_Num, "field 'comment_Num'", TextView.class);
    // The like area is bound the same way as the back area, including its own debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onViewClicked'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    layoutZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.zan_Num = Utils.findRequiredViewAsType(source, R.id.zan_Num, "field 'zan_Num'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyRecycleView.class);
    // The reply button is the third and last view whose click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'img_upload' and method 'onViewClicked'");
    target.img_upload = Utils.castView(view, R.id.img_upload, "field 'img_upload'", ImageView.class);
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
    target.label_layout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'label_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    newcomment_detail target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer refers to any layout view after unbinding.
    target.mRefreshLayout = null;
    target.img_back = null;
    target.img_icon = null;
    target.tv_audioName = null;
    target.tv_explain = null;
    target.user_icon = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_comment = null;
    target.comment_Num = null;
    target.layout_zan = null;
    target.img_zan = null;
    target.zan_Num = null;
    target.recy = null;
    target.img_upload = null;
    target.img_kong = null;
    target.label_layout = null;

    // Listeners are removed before the view references are dropped, because the views may outlive
    // this binding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutZanView.setOnClickListener(null);
    layoutZanView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
  }
}
