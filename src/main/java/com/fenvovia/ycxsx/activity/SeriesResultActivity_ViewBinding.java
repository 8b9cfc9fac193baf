// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds eight views of SeriesResultActivity and routes clicks on three of them, img_cancle,
 * clear_search and search_cancel, to the activity's onViewClicked. The clicked view is passed
 * along, so one handler can branch on its id. The three clicked views are kept in fields so that
 * unbind can detach their listeners as well as null the activity fields.
 */
public class SeriesResultActivity_ViewBinding implements Unbinder {
  private SeriesResultActivity target;

  /**
   * Kept only for unbind: the listener set on this view refers to the activity, so it has to be
   * taken off the view.
   */
  private View imgCancleClickView;

  private View clearSearchClickView;

  private View searchCancelClickView;

  @UiThread
  public SeriesResultActivity_ViewBinding(SeriesResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesResultActivity_ViewBinding(final SeriesResultActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it is both cast into the field and given a
    // listener; the description names both uses, so the error for a missing id reports either one.
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'img_cancle' and method 'onViewClicked'");
    target.img_cancle = Utils.castView(view, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    imgCancleClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recyAudio = Utils.findRequiredViewAsType(source, R.id.recy_audio, "field 'recyAudio'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_search, "field 'clearSearch' and method 'onViewClicked'");
    target.clearSearch = Utils.castView(view, R.id.clear_search, "field 'clearSearch'", ImageView.class);
    clearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cancle = null;
    target.tablayout = null;
    target.viewpager = null;
    target.recyAudio = null;
    target.imgEmpty = null;
    target.clearSearch = null;
    target.searchEdt = null;
    target.searchCancel = null;

    // Listeners are removed after the fields are nulled. A second unbind never gets this far,
    // because the target check above throws first.
    imgCancleClickView.setOnClickListener(null);
    imgCancleClickView = null;
    clearSearchClickView.setOnClickListener(null);
    clearSearchClickView = null;
    searchCancelClickView.setOnClickListener(null);
    searchCancelClickView = null;
  }
}
