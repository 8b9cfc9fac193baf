/*
 * Connects AudioActivity's fields to views found under a root view and sends clicks on nine of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id and casts it into the matching activity field. It also keeps a private reference to each
 * clickable view so that unbind can detach its listener later. unbind may run once; afterwards the
 * activity fields and stored views are all null, and a second call throws. The previous and next
 * controls get a listener but no activity field.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.LrcSeekBar;

public class AudioActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  private AudioActivity target;

  /**
   * Each of these holds a clickable view only so that unbind can remove its listener; nothing else
   * in this class reads them.
   */
  private View imgCloseView;
  private View checkPlayView;
  private View audioDetailView;
  private View audioCollegeView;
  private View audioDownloadView;
  private View audioShareView;
  private View doubleSpeedView;
  private View audioLastView;
  private View audioNextView;

  /**
   * Binds against the window's decor view, so every id below must exist in the activity's current
   * content. The lookups run immediately, so call this only after the layout has been set.
   */
  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and call this exact
   * activity instance.
   */
  public AudioActivity_ViewBinding(final AudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent from
    // source, and castView fails the same way if the view is not an ImageView. A layout change
    // therefore shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // processed, then passes the view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so no reference
    // to them is stored here.
    target.imgTeacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'imgTeacher'", ImageView.class);
    target.tvCoursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tvCoursename'", TextView.class);
    target.tvStartime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    target.lrcseekbar = Utils.findRequiredViewAsType(source, R.id.lrcseekbar, "field 'lrcseekbar'", LrcSeekBar.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_play, "field 'checkPlay' and method 'onViewClicked'");
    target.checkPlay = Utils.castView(view, R.id.check_play, "field 'checkPlay'", ImageView.class);
    checkPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_detail, "field 'audioDetail' and method 'onViewClicked'");
    target.audioDetail = Utils.castView(view, R.id.audio_detail, "field 'audioDetail'", TextView.class);
    audioDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_college, "field 'audioCollege' and method 'onViewClicked'");
    target.audioCollege = Utils.castView(view, R.id.audio_college, "field 'audioCollege'", TextView.class);
    audioCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_download, "field 'audioDownload' and method 'onViewClicked'");
    target.audioDownload = Utils.castView(view, R.id.audio_download, "field 'audioDownload'", TextView.class);
    audioDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_share, "field 'audioShare' and method 'onViewClicked'");
    target.audioShare = Utils.castView(view, R.id.audio_share, "field 'audioShare'", TextView.class);
    audioShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_speed, "field 'doubleSpeed' and method 'onViewClicked'");
    target.doubleSpeed = Utils.castView(view, R.id.double_speed, "field 'doubleSpeed'", TextView.class);
    doubleSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioSize = Utils.findRequiredViewAsType(source, R.id.audio_size, "field 'audioSize'", TextView.class);
    target.audioBottomLayout = Utils.findRequiredViewAsType(source, R.id.audio_bottom_layout, "field 'audioBottomLayout'", LinearLayout.class);
    target.layout_img = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layout_img'", LinearLayout.class);
    // Previous and next are required and clickable but go into no activity field, so the activity
    // can only recognise them by id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.audio_last, "method 'onViewClicked'");
    audioLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_next, "method 'onViewClicked'");
    audioNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second unbind fail at
    // the check instead of clearing again.
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views; any activity code
    // that runs after unbind will see null here.
    target.imgClose = null;
    target.imgTeacher = null;
    target.tvCoursename = null;
    target.tvStartime = null;
    target.lrcseekbar = null;
    target.tvEndtime = null;
    target.checkPlay = null;
    target.audioDetail = null;
    target.audioCollege = null;
    target.audioDownload = null;
    target.audioShare = null;
    target.doubleSpeed = null;
    target.audioSize = null;
    target.audioBottomLayout = null;
    target.layout_img = null;

    // Each listener is removed before its stored view is dropped, so a click after unbind can no
    // longer reach the activity.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    checkPlayView.setOnClickListener(null);
    checkPlayView = null;
    audioDetailView.setOnClickListener(null);
    audioDetailView = null;
    audioCollegeView.setOnClickListener(null);
    audioCollegeView = null;
    audioDownloadView.setOnClickListener(null);
    audioDownloadView = null;
    audioShareView.setOnClickListener(null);
    audioShareView = null;
    doubleSpeedView.setOnClickListener(null);
    doubleSpeedView = null;
    audioLastView.setOnClickListener(null);
    audioLastView = null;
    audioNextView.setOnClickListener(null);
    audioNextView = null;
  }
}
