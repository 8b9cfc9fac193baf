/*
 * Binds ClassOrder's back button, title, empty image, refresh layout and list by id, and routes
 * back-button taps to onViewClicked; unbind clears the fields and the listener. A missing id or a
 * view of the wrong class makes the constructor throw, with the field name in the message.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class ClassOrder_ViewBinding implements Unbinder {
  private ClassOrder target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public ClassOrder_ViewBinding(ClassOrder target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassOrder_ViewBinding(final ClassOrder target, View source) {
    this.target = target;

    View backView;
    // Found once because the same view is both img_back and the click source.
    backView = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(backView, R.id.title_return, "field 'img_back'", ImageView.class);
    this.backView = backView;
    // Debounced, so taps arriving before the previous one is handled are dropped before reaching
    // onViewClicked.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassOrder target = this.target;
    // Throws on a second call, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.img_empty = null;
    target.refreshLayout = null;
    target.recy = null;

    // Detaching the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
