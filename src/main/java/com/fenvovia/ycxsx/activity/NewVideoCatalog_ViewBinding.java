/*
 * Finds the views of a NewVideoCatalog screen by resource id and writes each one into a field of
 * that object, so the object can use them once construction is done. unbind later sets all of
 * those fields back to null. The two-argument constructor does every lookup in one pass, and any
 * missing or mistyped view stops construction with an exception. The target reference held here is
 * the only state, and the first unbind clears it, so each binder can be used only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.fenvovia.ycxsx.view.MaskImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewVideoCatalog_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; once this is null, the bindings have been released.
   */
  private NewVideoCatalog target;

  /**
   * Form for an activity that takes the root from getWindow().getDecorView(), so it works only
   * after the content view holds all of these ids.
   */
  public NewVideoCatalog_ViewBinding(NewVideoCatalog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree contains every id below. Lookups run in the order
   * written, so the first missing id is the one reported.
   */
  public NewVideoCatalog_ViewBinding(NewVideoCatalog target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, with the quoted field text in the message, if the id
    // is not found under source or the found view cannot be cast to the given class.
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    // Pairs such as layout_showFree and layout_showFree2 are separate views with separate ids, and
    // both must exist in the layout.
    target.layout_showFree = Utils.findRequiredViewAsType(source, R.id.layout_showFree, "field 'layout_showFree'", LinearLayout.class);
    target.layout_showFree2 = Utils.findRequiredViewAsType(source, R.id.layout_showFree2, "field 'layout_showFree2'", LinearLayout.class);
    target.layout_mulu = Utils.findRequiredViewAsType(source, R.id.layout_mulu, "field 'layout_mulu'", LinearLayout.class);
    target.layout_mulu2 = Utils.findRequiredViewAsType(source, R.id.layout_mulu2, "field 'layout_mulu2'", LinearLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", LinearLayout.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    // The view at img_ba must be a MaskImageView, not just an ImageView, for the cast check to
    // pass.
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", MaskImageView.class);
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_hb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'img_hb'", ImageView.class);
    target.img_giftcard = Utils.findRequiredViewAsType(source, R.id.img_giftcard, "field 'img_giftcard'", ImageView.class);
    target.img_share2 = Utils.findRequiredViewAsType(source, R.id.img_share2, "field 'img_share2'", ImageView.class);
    target.img_hb2 = Utils.findRequiredViewAsType(source, R.id.img_hb2, "field 'img_hb2'", ImageView.class);
    target.img_giftcard2 = Utils.findRequiredViewAsType(source, R.id.img_giftcard2, "field 'img_giftcard2'", ImageView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    // This field and tv_video_des take their views from the ids tv_audio_title and tv_audio_des,
    // so renaming either id in the layout means changing it here too.
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_des = Utils.findRequiredViewAsType(source, R.id.tv_audio_des, "field 'tv_video_des'", TextView.class);
    target.tv_leaningNum = Utils.findRequiredViewAsType(source, R.id.tv_leaningNum, "field 'tv_leaningNum'", TextView.class);
    target.tv_leaningProgress = Utils.findRequiredViewAsType(source, R.id.tv_leaningProgress, "field 'tv_leaningProgress'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.layout_showFree_textX = Utils.findRequiredViewAsType(source, R.id.layout_showFree_textX, "field 'layout_showFree_textX'", TextView.class);
    target.layout_showFree_text = Utils.findRequiredViewAsType(source, R.id.layout_showFree_text, "field 'layout_showFree_text'", TextView.class);
    target.tv_updataNum = Utils.findRequiredViewAsType(source, R.id.tv_updataNum, "field 'tv_updataNum'", TextView.class);
    // Bound as MarqueTextView, so the layout must place that custom view at tv_title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueTextView.class);
    target.layout_showFree_textX2 = Utils.findRequiredViewAsType(source, R.id.layout_showFree_textX2, "field 'layout_showFree_textX2'", TextView.class);
    target.layout_showFree_text2 = Utils.findRequiredViewAsType(source, R.id.layout_showFree_text2, "field 'layout_showFree_text2'", TextView.class);
    target.tv_updataNum2 = Utils.findRequiredViewAsType(source, R.id.tv_updataNum2, "field 'tv_updataNum2'", TextView.class);
    target.tv_lastStudyName = Utils.findRequiredViewAsType(source, R.id.tv_lastStudyName, "field 'tv_lastStudyName'", TextView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // Last lookup; once it succeeds, every field above has been set.
    target.tv_returnstudy = Utils.findRequiredViewAsType(source, R.id.tv_returnstudy, "field 'tv_returnstudy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local so this binder's own field can be cleared while the
    // target's fields are still reachable through the local.
    NewVideoCatalog target = this.target;
    // Calling unbind a second time reaches this check with null and throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here so the target no longer refers to the
    // view tree, and any field added to the constructor needs a matching line in this list.
    target.refreshLayouta = null;
    target.mScrollView = null;
    target.layout_showFree = null;
    target.layout_showFree2 = null;
    target.layout_mulu = null;
    target.layout_mulu2 = null;
    target.layout_top = null;
    target.layout_title = null;
    target.recyclerView = null;
    target.rel_top = null;
    target.layout_all = null;
    target.tv_bottom = null;
    target.img_right = null;
    target.img_ba = null;
    target.title_return = null;
    target.img_back = null;
    target.img_share = null;
    target.img_hb = null;
    target.img_giftcard = null;
    target.img_share2 = null;
    target.img_hb2 = null;
    target.img_giftcard2 = null;
    target.img_pic = null;
    target.tv_video_title = null;
    target.tv_video_des = null;
    target.tv_leaningNum = null;
    target.tv_leaningProgress = null;
    target.progress_bar = null;
    target.layout_showFree_textX = null;
    target.layout_showFree_text = null;
    target.tv_updataNum = null;
    target.tv_title = null;
    target.layout_showFree_textX2 = null;
    target.layout_showFree_text2 = null;
    target.tv_updataNum2 = null;
    target.tv_lastStudyName = null;
    target.tv_study = null;
    target.layout_bottom = null;
    target.tv_returnstudy = null;
  }
}
