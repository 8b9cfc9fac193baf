// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Puts NewDayAudioCatalog's views into its fields and routes clicks on the return, download,
 * return-to-study, play and sort rows to the activity's single onViewClicked. unbind() reverses
 * both and may be called at most once.
 */
public class NewDayAudioCatalog_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); a null here is how a second unbind() is detected.
   */
  private NewDayAudioCatalog target;

  /**
   * The five click targets are held here so unbind() can remove their listeners after the
   * activity's own fields have been set to null.
   */
  private View titleReturnClickView;

  private View titleDownloadClickView;

  private View tvReturnstudyClickView;

  private View layoutPlayClickView;

  private View layoutPxClickView;

  @UiThread
  public NewDayAudioCatalog_ViewBinding(NewDayAudioCatalog target) {
    // Looks views up in the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDayAudioCatalog_ViewBinding(final NewDayAudioCatalog target, View source) {
    this.target = target;

    View view;
    // Bound for display only; no listener is attached to it.
    target.img_px = Utils.findRequiredViewAsType(source, R.id.img_px, "field 'img_px'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is missing, and the quoted text
    // describing the field and method is used in that message.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'title_return' and method 'onViewClicked'");
    target.title_return = Utils.castView(view, R.id.title_return, "field 'title_return'", ImageView.class);
    titleReturnClickView = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity has to
    // switch on the view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_download, "field 'title_download' and method 'onViewClicked'");
    target.title_download = Utils.castView(view, R.id.title_download, "field 'title_download'", ImageView.class);
    titleDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_px = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tv_px'", TextView.class);
    target.rec_audio = Utils.findRequiredViewAsType(source, R.id.rec_audio, "field 'rec_audio'", RecyclerView.class);
    // The view with id refreshLayouta ends up in the field mRefreshLayout, so the id and the field
    // name differ here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The layout must declare this view as MarqueTextView or castView throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_returnstudy, "field 'tv_returnstudy' and method 'onViewClicked'");
    target.tv_returnstudy = Utils.castView(view, R.id.tv_returnstudy, "field 'tv_returnstudy'", TextView.class);
    tvReturnstudyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_play, "field 'layout_play' and method 'onViewClicked'");
    target.layout_play = Utils.castView(view, R.id.layout_play, "field 'layout_play'", LinearLayout.class);
    layoutPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_px, "field 'layout_px' and method 'onViewClicked'");
    target.layout_px = Utils.castView(view, R.id.layout_px, "field 'layout_px'", LinearLayout.class);
    layoutPxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_updataNum = Utils.findRequiredViewAsType(source, R.id.tv_updataNum, "field 'tv_updataNum'", TextView.class);
    target.tv_duandian = Utils.findRequiredViewAsType(source, R.id.tv_duandian, "field 'tv_duandian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDayAudioCatalog target = this.target;
    // Calling unbind() twice throws instead of clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_px = null;
    target.title_return = null;
    target.title_download = null;
    target.tv_px = null;
    target.rec_audio = null;
    target.mRefreshLayout = null;
    target.tv_title = null;
    target.tv_returnstudy = null;
    target.layout_play = null;
    target.layout_px = null;
    target.tv_updataNum = null;
    target.tv_duandian = null;

    // Listeners are detached through the saved references, since the matching activity fields were
    // nulled above.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    titleDownloadClickView.setOnClickListener(null);
    titleDownloadClickView = null;
    tvReturnstudyClickView.setOnClickListener(null);
    tvReturnstudyClickView = null;
    layoutPlayClickView.setOnClickListener(null);
    layoutPlayClickView = null;
    layoutPxClickView.setOnClickListener(null);
    layoutPxClickView = null;
  }
}
