// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.fenvovia.ycxsx.R;

/**
 * Binds AudioSeriesListActivity's views and routes clicks on the back button and the search row to
 * the same onViewClicked method.
 */
public class AudioSeriesListActivity_ViewBinding implements Unbinder {
  private AudioSeriesListActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View ivBackClickView;

  private View toSearchClickView;

  @UiThread
  public AudioSeriesListActivity_ViewBinding(AudioSeriesListActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioSeriesListActivity_ViewBinding(final AudioSeriesListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener ignores a repeated tap that comes before the last one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seriesTitle = Utils.findRequiredViewAsType(source, R.id.series_title, "field 'seriesTitle'", TextView.class);
    target.seriesRecy = Utils.findRequiredViewAsType(source, R.id.series_recy, "field 'seriesRecy'", RecyclerView.class);
    // BGARefreshLayout, the pull-to-refresh container of the series list, is bound like any other
    // required view. A missing or mistyped view throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    // The search row is bound as a RelativeLayout and shares the click handler with the back
    // button. onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.to_search, "field 'toSearch' and method 'onViewClicked'");
    target.toSearch = Utils.castView(view, R.id.to_search, "field 'toSearch'", RelativeLayout.class);
    toSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSeriesListActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.seriesTitle = null;
    target.seriesRecy = null;
    target.refreshLayout = null;
    target.toSearch = null;
    target.img_empty = null;

    // Both listeners capture the activity, so both must be removed to release it.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    toSearchClickView.setOnClickListener(null);
    toSearchClickView = null;
  }
}
