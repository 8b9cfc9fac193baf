/*
 * Binds the views of an OfflineCourses activity to its fields and wires its back button through
 * ButterKnife helpers. The constructor looks up each required view by id under the source view and
 * casts it to the field's type. It also attaches a debounced click listener to the back button
 * that forwards to the target's onViewClicked. unbind clears every field, detaches that listener,
 * and can succeed only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class OfflineCourses_ViewBinding implements Unbinder {
  private OfflineCourses target;

  private View viewTitleReturn;

  public OfflineCourses_ViewBinding(OfflineCourses target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineCourses_ViewBinding(final OfflineCourses target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    // The view is kept here so unbind can still remove its listener after the target reference has
    // been cleared.
    viewTitleReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
  public void unbind() {
    OfflineCourses target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.img_empty = null;
    target.refreshLayout = null;
    target.recy = null;

    viewTitleReturn.setOnClickListener(null);
    viewTitleReturn = null;
  }
}
