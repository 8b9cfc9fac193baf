/*
 * Looks up the activity's views under one root view, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's onViewClicked. The constructor does all the
 * binding at once. unbind() reverses it: it clears every field and detaches the five listeners.
 * The target reference is the only state shared by the two steps, and it is what stops a second
 * unbind.
 */
package com.fenvovia.ycxsx;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;
import com.fenvovia.ycxsx.view.MarqueTextView;

public class TrainingCampAudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind(); a null value means the bindings have already been
   * cleared.
   */
  private TrainingCampAudioDetailActivity target;

  /**
   * The click views are held here as well as in the activity's fields, so unbind() can still
   * remove their listeners after it has nulled those fields.
   */
  private View audioPlayClickView;

  private View imgCatalogLastClickView;

  private View imgCatalogDeltimeClickView;

  private View imgCatalogAddtimeClickView;

  private View imgCatalogNextClickView;

  public TrainingCampAudioDetailActivity_ViewBinding(TrainingCampAudioDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // call this only after setContentView, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingCampAudioDetailActivity_ViewBinding(final TrainingCampAudioDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is not a TextView, and the message
    // names the field, so a layout mismatch fails here at bind time rather than later as a null
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_topshare = Utils.findRequiredViewAsType(source, R.id.img_topshare, "field 'img_topshare'", ImageView.class);
    target.audio_img = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audio_img'", ImageView.class);
    // The view is found as a plain View first, so the same reference can be cast into the field,
    // kept for unbinding and given a listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audio_play' and method 'onViewClicked'");
    target.audio_play = Utils.castView(view, R.id.audio_play, "field 'audio_play'", ImageView.class);
    audioPlayClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked only once; the listener captures target
    // and so keeps a reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share onViewClicked, which has to tell them apart by the passed view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tv_audioName = Utils.findRequiredViewAsType(source, R.id.tv_audioName, "field 'tv_audioName'", MarqueTextView.class);
    target.tv_audioName2 = Utils.findRequiredViewAsType(source, R.id.tv_audioName2, "field 'tv_audioName2'", MarqueTextView.class);
    target.tv_audio_des = Utils.findRequiredViewAsType(source, R.id.tv_audio_des, "field 'tv_audio_des'", TextView.class);
    // The field tv_bs is bound to the view with id img_beisu and is typed as TextView, so that
    // layout element must be a TextView even though its id reads like an image.
    target.tv_bs = Utils.findRequiredViewAsType(source, R.id.img_beisu, "field 'tv_bs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_catalog_last, "field 'img_catalog_last' and method 'onViewClicked'");
    target.img_catalog_last = Utils.castView(view, R.id.img_catalog_last, "field 'img_catalog_last'", ImageView.class);
    imgCatalogLastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_catalog_deltime, "field 'img_catalog_deltime' and method 'onViewClicked'");
    target.img_catalog_deltime = Utils.castView(view, R.id.img_catalog_deltime, "field 'img_catalog_deltime'", ImageView.class);
    imgCatalogDeltimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar gets no listener here; only the five views recorded in the click fields are
    // detached in unbind().
    target.indicator_seek_bar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicator_seek_bar'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_catalog_addtime, "field 'img_catalog_addtime' and method 'onViewClicked'");
    target.img_catalog_addtime = Utils.castView(view, R.id.img_catalog_addtime, "field 'img_catalog_addtime'", ImageView.class);
    imgCatalogAddtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_catalog_next, "field 'img_catalog_next' and method 'onViewClicked'");
    target.img_catalog_next = Utils.castView(view, R.id.img_catalog_next, "field 'img_catalog_next'", ImageView.class);
    imgCatalogNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    // The field name orderViewpager differs from the resource id order_viewpager; the description
    // string carries the field name.
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img_uploadTask = Utils.findRequiredViewAsType(source, R.id.img_uploadTask, "field 'img_uploadTask'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainingCampAudioDetailActivity target = this.target;
    // Calling unbind() twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the listeners and fields are released even though
    // the rest of the method uses the local copy.
    this.target = null;

    target.tv_title = null;
    target.appBarLayout = null;
    target.img_back = null;
    target.img_topshare = null;
    target.audio_img = null;
    target.audio_play = null;
    target.tv_audioName = null;
    target.tv_audioName2 = null;
    target.tv_audio_des = null;
    target.tv_bs = null;
    target.img_catalog_last = null;
    target.img_catalog_deltime = null;
    target.indicator_seek_bar = null;
    target.img_catalog_addtime = null;
    target.img_catalog_next = null;
    target.layout_guding = null;
    target.title_return = null;
    target.orderViewpager = null;
    target.orderTablayout = null;
    target.rel_top = null;
    target.toolbar = null;
    target.img_uploadTask = null;

    // Removing each listener drops the anonymous listener and its captured activity, so a view
    // that outlives this binding no longer holds the activity.
    audioPlayClickView.setOnClickListener(null);
    audioPlayClickView = null;
    imgCatalogLastClickView.setOnClickListener(null);
    imgCatalogLastClickView = null;
    imgCatalogDeltimeClickView.setOnClickListener(null);
    imgCatalogDeltimeClickView = null;
    imgCatalogAddtimeClickView.setOnClickListener(null);
    imgCatalogAddtimeClickView = null;
    imgCatalogNextClickView.setOnClickListener(null);
    imgCatalogNextClickView = null;
  }
}
