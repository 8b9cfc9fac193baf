/*
 * Binds AudioListActivity's view fields to views found under a source view and sends clicks on
 * three of them to the activity's onViewClicked through debouncing listeners. The one-argument
 * constructor searches the activity window's decor view. The three clickable views are also kept
 * in this object so unbind can detach their listeners later. unbind clears every bound field on
 * the activity and may run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class AudioListActivity_ViewBinding implements Unbinder {
  private AudioListActivity target;

  private View imgReturnClickView;

  private View orderPlayClickView;

  private View toSearchClickView;

  public AudioListActivity_ViewBinding(AudioListActivity target) {
    // Using the decor view as the source lets every lookup search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing img_return id fails with a
    // message that points at them.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onViewClicked'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", RelativeLayout.class);
    // The view is kept here as well as on the activity because unbind later detaches its listener
    // through this reference.
    imgReturnClickView = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_search, "field 'toSearch' and method 'onViewClicked'");
    target.toSearch = Utils.castView(view, R.id.to_search, "field 'toSearch'", TextView.class);
    toSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_play, "field 'orderPlay' and method 'onViewClicked'");
    target.orderPlay = Utils.castView(view, R.id.order_play, "field 'orderPlay'", LinearLayout.class);
    orderPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click listener, so unbind only needs to null the fields.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.recyAudio = Utils.findRequiredViewAsType(source, R.id.recy_audio, "field 'recyAudio'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    AudioListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.toSearch = null;
    target.orderPlay = null;
    target.tv_total = null;
    target.recyAudio = null;
    target.refreshLayout = null;

    imgReturnClickView.setOnClickListener(null);
    imgReturnClickView = null;
    toSearchClickView.setOnClickListener(null);
    toSearchClickView = null;
    orderPlayClickView.setOnClickListener(null);
    orderPlayClickView = null;
  }
}
