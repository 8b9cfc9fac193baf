/*
 * Wires NewAudioDetailActivity's layout into its fields: the constructor looks each view up under
 * the given root, stores it on the activity, and keeps the return and share views so their
 * listeners can be removed later. Binding needs the activity's content view to exist already, and
 * once unbind() has run the activity's view fields are all null.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NewAudioDetailActivity's views by id and sends their clicks to onViewClicked. unbind() undoes it and may run only once.
 */
public class NewAudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(), so a null here marks the bindings as
   * already cleared.
   */
  private NewAudioDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still detach the listener after that
   * field has been nulled.
   */
  private View view_title_return;

  private View view_img_share;

  public NewAudioDetailActivity_ViewBinding(NewAudioDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public NewAudioDetailActivity_ViewBinding(final NewAudioDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description goes into that message.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    view_title_return = view;
    // Both clickable views share onViewClicked and pass the clicked view, so the activity must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.recAudio = Utils.findRequiredViewAsType(source, R.id.rec_audio, "field 'recAudio'", RecyclerView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.recComment = Utils.findRequiredViewAsType(source, R.id.rec_comment, "field 'recComment'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAudioDetailActivity target = this.target;
    // A second call fails here rather than touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.imgShare = null;
    target.imgPic = null;
    target.tvSeriesTitle = null;
    target.tvNum = null;
    target.recAudio = null;
    target.refreshLayouta = null;
    target.recComment = null;
    target.tvEmpty = null;

    // Listeners are removed through the saved views because the activity's fields are null by this
    // point.
    view_title_return.setOnClickListener(null);
    view_title_return = null;
    view_img_share.setOnClickListener(null);
    view_img_share = null;
  }
}
