/*
 * Binds AudioDetailActivity's view fields to views located under a root view and forwards clicks
 * on ten of them to the activity's onViewClicked. Construction resolves every id eagerly and
 * assigns each result to its activity field. For the ten clickable views it also keeps the view
 * here. unbind reverses both steps once: it nulls all twenty-four activity fields, removes the ten
 * listeners and forgets the stored views, and it throws if called again.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;
import com.fenvovia.ycxsx.view.ScrollViewOn23;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AudioDetailActivity target;

  /**
   * References kept only for removing listeners in unbind, one per clickable view.
   */
  private View titleReturnView;
  private View audioDetailImgView;
  private View audioDetailDownloadView;
  private View tvShareView;
  private View tvLastView;
  private View tvNextView;
  private View tvCommentNumView;
  private View layoutCommentView;
  private View layoutZanView;
  private View tvZhankaiView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or every required lookup fails.
   */
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final lets each anonymous listener call back into this exact activity instance.
   */
  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    View view;
    // An absent id or a wrong view type raises an error naming the field, here and in every other
    // required lookup, so the layout and the field types must stay in step.
    target.scrollViewOn23 = Utils.findRequiredViewAsType(source, R.id.scrollViewOn23, "field 'scrollViewOn23'", ScrollViewOn23.class);
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // titleShare is bound as a field only and gets no click listener here, unlike tv_share further
    // down.
    target.titleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'titleShare'", ImageView.class);
    target.audioDetailHeadimg = Utils.findRequiredViewAsType(source, R.id.audio_detail_headimg, "field 'audioDetailHeadimg'", ImageView.class);
    target.audioDetailTitle = Utils.findRequiredViewAsType(source, R.id.audio_detail_title, "field 'audioDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_detail_img, "field 'audioDetailImg' and method 'onViewClicked'");
    target.audioDetailImg = Utils.castView(view, R.id.audio_detail_img, "field 'audioDetailImg'", ImageView.class);
    audioDetailImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioDetailName = Utils.findRequiredViewAsType(source, R.id.audio_detail_name, "field 'audioDetailName'", TextView.class);
    // NoScrollWebView is the declared type, so the view at this id must be that class or a
    // subclass for the cast to succeed.
    target.audioWebview = Utils.findRequiredViewAsType(source, R.id.audio_webview, "field 'audioWebview'", NoScrollWebView.class);
    target.audioDetailTime = Utils.findRequiredViewAsType(source, R.id.audio_detail_time, "field 'audioDetailTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_detail_download, "field 'audioDetailDownload' and method 'onViewClicked'");
    target.audioDetailDownload = Utils.castView(view, R.id.audio_detail_download, "field 'audioDetailDownload'", ImageView.class);
    audioDetailDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bfNum = Utils.findRequiredViewAsType(source, R.id.tv_bfNum, "field 'tv_bfNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name tv_size differs from its id audio_detail_size. The description string uses
    // the field name, so a failure here names tv_size.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.audio_detail_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'onViewClicked'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec_comment = Utils.findRequiredViewAsType(source, R.id.rec_comment, "field 'rec_comment'", RecyclerView.class);
    // The comment count text and the comment layout below are separate click targets routed to the
    // same handler, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_commentNum, "field 'tv_commentNum' and method 'onViewClicked'");
    target.tv_commentNum = Utils.castView(view, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LinearLayout targets are handled like the text and image ones; castView only checks the
    // declared type.
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layout_comment' and method 'onViewClicked'");
    target.layout_comment = Utils.castView(view, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layout_zan' and method 'onViewClicked'");
    target.layout_zan = Utils.castView(view, R.id.layout_zan, "field 'layout_zan'", LinearLayout.class);
    layoutZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zanNum = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tv_zanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhankai, "field 'tv_zhankai' and method 'onViewClicked'");
    target.tv_zhankai = Utils.castView(view, R.id.tv_zhankai, "field 'tv_zhankai'", TextView.class);
    tvZhankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_zan and tv_zanNum are display-only, and the clickable target for this action is
    // layout_zan, bound above.
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing anything, so the guard
    // rejects any later call.
    AudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields are nulled, including the display-only ones, so afterwards the
    // activity holds no view references from this binding.
    target.scrollViewOn23 = null;
    target.titleReturn = null;
    target.tvTitle = null;
    target.titleShare = null;
    target.audioDetailHeadimg = null;
    target.audioDetailTitle = null;
    target.audioDetailImg = null;
    target.audioDetailName = null;
    target.audioWebview = null;
    target.audioDetailTime = null;
    target.audioDetailDownload = null;
    target.tv_bfNum = null;
    target.tv_share = null;
    target.tv_size = null;
    target.tv_last = null;
    target.tv_next = null;
    target.rec_comment = null;
    target.tv_commentNum = null;
    target.layout_comment = null;
    target.layout_zan = null;
    target.tv_zanNum = null;
    target.tv_zhankai = null;
    target.img_zan = null;
    target.layout_bottom = null;

    // Each listener is detached before its stored reference is dropped; once the reference is
    // null, this class can no longer reach the view to detach it.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    audioDetailImgView.setOnClickListener(null);
    audioDetailImgView = null;
    audioDetailDownloadView.setOnClickListener(null);
    audioDetailDownloadView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCommentNumView.setOnClickListener(null);
    tvCommentNumView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    layoutZanView.setOnClickListener(null);
    layoutZanView = null;
    tvZhankaiView.setOnClickListener(null);
    tvZhankaiView = null;
  }
}
