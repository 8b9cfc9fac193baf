/*
 * A ButterKnife view binder for the discuss fragment. Its constructor looks up each required view
 * by id, assigns it to the fragment's field, and routes debounced clicks on img_upload2 to
 * onViewClicked. unbind clears those fields and the click listener.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class discuss_ViewBinding implements Unbinder {
  private discuss target;

  private View imgUpload2ClickView;

  @UiThread
  public discuss_ViewBinding(final discuss target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the view is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.img_upload2, "field 'img_upload2' and method 'onViewClicked'");
    target.img_upload2 = Utils.castView(view, R.id.img_upload2, "field 'img_upload2'", ImageView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    imgUpload2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    discuss target = this.target;
    // A second unbind throws, because target is cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nest_scroll = null;
    target.recy = null;
    target.img_upload2 = null;
    target.mRefreshLayout = null;
    target.img_kong = null;

    imgUpload2ClickView.setOnClickListener(null);
    imgUpload2ClickView = null;
  }
}
