/*
 * Wires an IntroductionActivity to its layout. The constructor looks up eleven views under a root
 * view and stores them in the activity's fields. Four of them (return, share, try, buy) are hooked
 * to the activity's one onViewClicked method through debouncing listeners. Those four views are
 * also kept in this object, so unbind() can detach their listeners after it has cleared the
 * activity's fields. The target reference serves as the "still bound" marker.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

/**
 * Binds IntroductionActivity's views by id and sends their clicks to onViewClicked. unbind() undoes it and may run only once.
 */
public class IntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); that null is what a repeated unbind() runs
   * into.
   */
  private IntroductionActivity target;

  /**
   * The four view_* fields hold the clickable views apart from the activity's fields, so their
   * listeners can still be removed after those fields are nulled.
   */
  private View view_title_return;

  private View view_img_share;

  private View view_tv_try;

  private View view_tv_buy;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text only feeds that error
    // message. The plain View is fetched once so the same object is cast for the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    view_title_return = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so one handler serves all four clickable views.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view_img_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvSeriesTitle = Utils.findRequiredViewAsType(source, R.id.tv_series_title, "field 'tvSeriesTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'onViewClicked'");
    target.tvTry = Utils.castView(view, R.id.tv_try, "field 'tvTry'", TextView.class);
    view_tv_try = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view_tv_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // target is read into a local and nulled before any field is cleared, so a second call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.imgPic = null;
    target.tvSeriesTitle = null;
    target.tvNum = null;
    target.webview = null;
    target.tvTry = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvBuy = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    view_title_return.setOnClickListener(null);
    view_title_return = null;
    view_img_share.setOnClickListener(null);
    view_img_share = null;
    view_tv_try.setOnClickListener(null);
    view_tv_try = null;
    view_tv_buy.setOnClickListener(null);
    view_tv_buy = null;
  }
}
