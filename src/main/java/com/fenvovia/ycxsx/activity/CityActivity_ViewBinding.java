/*
 * Connects CityActivity's view fields to views found by id, and routes taps on the cancel and save
 * titles to onViewClicked; unbind undoes both. Each lookup throws an error naming the field if the
 * layout lacks that id or the view has another class.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null afterwards marks the binding as already released.
   */
  private CityActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View cancelView;
  private View saveView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View cancelView;
    // One view serves both the tv_cancle field and the click handler, so it is found once and then
    // cast.
    cancelView = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(cancelView, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
    this.cancelView = cancelView;
    // The debouncing listener drops taps that arrive before the previous one has been handled,
    // then forwards to onViewClicked.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    View saveView;
    saveView = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(saveView, R.id.title_save, "field 'tv_save'", TextView.class);
    this.saveView = saveView;
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec1 = Utils.findRequiredViewAsType(source, R.id.rec_city1, "field 'rec1'", RecyclerView.class);
    target.rec2 = Utils.findRequiredViewAsType(source, R.id.rec_city2, "field 'rec2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_title = null;
    target.tv_save = null;
    target.rec1 = null;
    target.rec2 = null;

    // Removing the listeners drops their references to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
