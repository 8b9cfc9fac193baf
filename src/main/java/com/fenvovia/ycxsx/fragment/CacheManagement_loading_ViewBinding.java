/*
 * Fills the view fields of CacheManagement_loading by id and routes clicks on the check-all layout
 * and on the stop, start and delete views to its single onViewClicked. Each clickable view is also
 * kept in a field of its own so unbind can remove its listener. unbind nulls the target's fields,
 * then detaches the four listeners. A second call to unbind throws, because target is already
 * null.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class CacheManagement_loading_ViewBinding implements Unbinder {
  private CacheManagement_loading target;

  /**
   * These fields hold the clicked views only so unbind can clear their listeners after the
   * target's fields are gone.
   */
  private View checkallClick;
  private View stopClick;
  private View startClick;
  private View deleteClick;

  public CacheManagement_loading_ViewBinding(final CacheManagement_loading target, View source) {
    this.target = target;

    target.tv_SDsize = Utils.findRequiredViewAsType(source, R.id.tv_SDsize, "field 'tv_SDsize'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // One variable is reused for each clickable view: it is found, cast to the field's type with
    // castView, stored, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.layout_checkall, "field 'layout_checkall' and method 'onViewClicked'");
    target.layout_checkall = Utils.castView(view, R.id.layout_checkall, "field 'layout_checkall'", LinearLayout.class);
    checkallClick = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a double tap runs onViewClicked once. All four listeners pass the clicked
    // view, and onViewClicked must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onViewClicked'");
    target.tv_stop = Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    stopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining views only get fields and have no click handling.
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", LinearLayout.class);
    target.check_allImg = Utils.findRequiredViewAsType(source, R.id.check_allImg, "field 'check_allImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CacheManagement_loading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SDsize = null;
    target.recy = null;
    target.layout_checkall = null;
    target.tv_stop = null;
    target.tv_start = null;
    target.tv_delete = null;
    target.img_empty = null;
    target.layout_all = null;
    target.check_allImg = null;

    // Listeners are removed so the views no longer call into the fragment after unbind.
    checkallClick.setOnClickListener(null);
    checkallClick = null;
    stopClick.setOnClickListener(null);
    stopClick = null;
    startClick.setOnClickListener(null);
    startClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
  }
}
