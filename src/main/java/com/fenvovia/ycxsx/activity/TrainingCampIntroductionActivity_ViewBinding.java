/*
 * Binds the introduction activity's view fields to the views in its layout by id, and wires three
 * of them (img_back, layout_diacountPay, layout_pay) to the activity's shared onViewClicked
 * handler. The constructor does every lookup in one pass and keeps the three clickable views here.
 * unbind reverses this: it nulls the activity's fields and detaches those listeners. Construct it
 * once after the layout is set, and call unbind at most once, since a second call throws.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alivcplayerexpand.widget.IntroductionAliyunVodPlayerView;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;

public class TrainingCampIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TrainingCampIntroductionActivity target;

  /**
   * Kept only so unbind can remove the click listener the constructor attached. The activity's own
   * field for the same view is nulled separately.
   */
  private View imgBackView;
  private View layoutDiacountPayView;
  private View layoutPayView;

  @UiThread
  public TrainingCampIntroductionActivity_ViewBinding(TrainingCampIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCampIntroductionActivity_ViewBinding(final TrainingCampIntroductionActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the field in its message,
    // when the id is absent from source or the view is not of the given class. A layout change
    // that removes or retypes any of these ids therefore fails here at bind time, not later at
    // use.
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_studyNum = Utils.findRequiredViewAsType(source, R.id.tv_studyNum, "field 'tv_studyNum'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_AudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_AudioTitle, "field 'tv_AudioTitle'", TextView.class);
    target.tv_AudioTime = Utils.findRequiredViewAsType(source, R.id.tv_AudioTime, "field 'tv_AudioTime'", TextView.class);
    target.img_AudioPlay = Utils.findRequiredViewAsType(source, R.id.img_AudioPlay, "field 'img_AudioPlay'", ImageView.class);
    target.rel_audio = Utils.findRequiredViewAsType(source, R.id.rel_audio, "field 'rel_audio'", RelativeLayout.class);
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    // Clickable views are found as a plain View first and then cast, because the same reference
    // fills the typed field and is also kept in imgBackView for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous click has
    // been handled, so a fast double tap calls onViewClicked once. The handler must tell the three
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_bottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'rel_bottom'", RelativeLayout.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_dolor = Utils.findRequiredViewAsType(source, R.id.tv_dolor, "field 'tv_dolor'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_xsyh_big = Utils.findRequiredViewAsType(source, R.id.img_xsyh_big, "field 'img_xsyh_big'", ImageView.class);
    target.img_xsyh_small = Utils.findRequiredViewAsType(source, R.id.img_xsyh_small, "field 'img_xsyh_small'", ImageView.class);
    target.layout_countdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layout_countdown'", LinearLayout.class);
    target.tv_time0 = Utils.findRequiredViewAsType(source, R.id.tv_time0, "field 'tv_time0'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    // Same pattern as img_back: all three clickable views share the one onViewClicked method.
    view = Utils.findRequiredView(source, R.id.layout_diacountPay, "field 'layout_diacountPay' and method 'onViewClicked'");
    target.layout_diacountPay = Utils.castView(view, R.id.layout_diacountPay, "field 'layout_diacountPay'", LinearLayout.class);
    layoutDiacountPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_newPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tv_newPrice'", TextView.class);
    target.tv_oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tv_oldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layout_pay' and method 'onViewClicked'");
    target.layout_pay = Utils.castView(view, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    layoutPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_tx1 = Utils.findRequiredViewAsType(source, R.id.img_tx1, "field 'img_tx1'", ImageView.class);
    target.img_tx2 = Utils.findRequiredViewAsType(source, R.id.img_tx2, "field 'img_tx2'", ImageView.class);
    target.img_tx3 = Utils.findRequiredViewAsType(source, R.id.img_tx3, "field 'img_tx3'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.tv_havepay = Utils.findRequiredViewAsType(source, R.id.tv_havepay, "field 'tv_havepay'", TextView.class);
    target.tv_havepayshare = Utils.findRequiredViewAsType(source, R.id.tv_havepayshare, "field 'tv_havepayshare'", TextView.class);
    target.layout_havepay = Utils.findRequiredViewAsType(source, R.id.layout_havepay, "field 'layout_havepay'", LinearLayout.class);
    target.img_hb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'img_hb'", ImageView.class);
    target.img_giftcard = Utils.findRequiredViewAsType(source, R.id.img_giftcard, "field 'img_giftcard'", ImageView.class);
    target.indicator_seek_bar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicator_seek_bar'", IndicatorSeekBar.class);
    target.rel_bar = Utils.findRequiredViewAsType(source, R.id.rel_bar, "field 'rel_bar'", RelativeLayout.class);
    // The field name and the id differ here: AlivideoPlayer is bound from R.id.video_view, so
    // renaming either side means changing this line too.
    target.AlivideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'AlivideoPlayer'", IntroductionAliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCampIntroductionActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity's layout instead of
    // staying reachable through the activity after teardown.
    target.nest_scroll = null;
    target.img_pic = null;
    target.tv_title = null;
    target.tv_studyNum = null;
    target.tv_time = null;
    target.tv_AudioTitle = null;
    target.tv_AudioTime = null;
    target.img_AudioPlay = null;
    target.rel_audio = null;
    target.rel_video = null;
    target.webview = null;
    target.img_back = null;
    target.rel_bottom = null;
    target.tv_end = null;
    target.tv_dolor = null;
    target.tv_price = null;
    target.img_xsyh_big = null;
    target.img_xsyh_small = null;
    target.layout_countdown = null;
    target.tv_time0 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.layout_diacountPay = null;
    target.tv_newPrice = null;
    target.tv_oldPrice = null;
    target.layout_pay = null;
    target.img_tx1 = null;
    target.img_tx2 = null;
    target.img_tx3 = null;
    target.img_share = null;
    target.tv_havepay = null;
    target.tv_havepayshare = null;
    target.layout_havepay = null;
    target.img_hb = null;
    target.img_giftcard = null;
    target.indicator_seek_bar = null;
    target.rel_bar = null;
    target.AlivideoPlayer = null;

    // Listeners are removed last. The anonymous listeners capture target, so leaving them attached
    // would keep the activity reachable from its views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutDiacountPayView.setOnClickListener(null);
    layoutDiacountPayView = null;
    layoutPayView.setOnClickListener(null);
    layoutPayView = null;
  }
}
