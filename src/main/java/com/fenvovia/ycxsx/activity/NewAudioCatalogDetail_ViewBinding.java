/*
 * Wires the catalog-detail activity's views into its fields and routes fifteen clickable views to
 * one shared click handler on that activity. The constructor finds each view by id within the
 * source tree. Views that also take clicks are cast to their field type, stored a second time in a
 * private field here, and given a debouncing listener that forwards the clicked view to
 * `onViewClicked`. `unbind` nulls every activity field, then uses those stored references to
 * remove each listener. That clean-up depends on the constructor having run fully first.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.fenvovia.ycxsx.view.IndicatorSeekBar;
import com.fenvovia.ycxsx.view.MarqueTextView;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.fenvovia.ycxsx.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewAudioCatalogDetail_ViewBinding implements Unbinder {
  private NewAudioCatalogDetail target;

  /**
   * Each of these holds a view that received a click listener in the constructor. The reference is
   * kept only so `unbind` can remove that listener without looking the view up again.
   */
  private View btnPayView;

  private View titleReturnView;

  private View titleShareView;

  private View audioPlayView;

  private View imgCatalogLastView;

  private View imgCatalogAddtimeView;

  private View imgCatalogDeltimeView;

  private View imgCatalogNextView;

  private View layoutBflistView;

  private View layoutBsView;

  private View layoutTlView;

  private View layoutDownloadView;

  private View imgUpload2View;

  private View imgUploadView;

  private View layoutAddbookView;

  /**
   * Resolves views against the activity's decor view. The activity's layout must already be set
   * when this runs, or each required lookup throws.
   */
  public NewAudioCatalogDetail_ViewBinding(NewAudioCatalogDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final because the anonymous listeners below capture it. Each listener keeps a
   * reference to the activity until `unbind` removes it.
   */
  public NewAudioCatalogDetail_ViewBinding(final NewAudioCatalogDetail target, View source) {
    this.target = target;

    // Plain lookup and cast in one step. It throws if the id is missing from `source` or the view
    // is not an `IndicatorSeekBar`.
    target.indicator_seek_bar = Utils.findRequiredViewAsType(source, R.id.indicator_seek_bar, "field 'indicator_seek_bar'", IndicatorSeekBar.class);
    // One local is reused for every clickable view. Each clickable view is found, assigned to its
    // field and its private reference, and only then gets its listener.
    View view;
    // Clickable views are found untyped first, because the raw view is also needed for the
    // listener and the private reference. `castView` then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one and only
    // then calls `doClick`. This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with the view itself. The activity
        // must tell the clicks apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_return, "field 'title_return' and method 'onViewClicked'");
    target.title_return = Utils.castView(view, R.id.title_return, "field 'title_return'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The id is `title_share`, but the field it fills is `img_share`.
    view = Utils.findRequiredView(source, R.id.title_share, "field 'img_share' and method 'onViewClicked'");
    target.img_share = Utils.castView(view, R.id.title_share, "field 'img_share'", ImageView.class);
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audio_img = Utils.findRequiredViewAsType(source, R.id.audio_img, "field 'audio_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'audio_play' and method 'onViewClicked'");
    target.audio_play = Utils.castView(view, R.id.audio_play, "field 'audio_play'", ImageView.class);
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_audioName = Utils.findRequiredViewAsType(source, R.id.tv_audioName, "field 'tv_audioName'", MarqueTextView.class);
    target.tv_audiotitle = Utils.findRequiredViewAsType(source, R.id.tv_audiotitle, "field 'tv_audiotitle'", TextView.class);
    target.tv_listenerNum = Utils.findRequiredViewAsType(source, R.id.tv_listenerNum, "field 'tv_listenerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_catalog_last, "field 'img_catalog_last' and method 'onViewClicked'");
    target.img_catalog_last = Utils.castView(view, R.id.img_catalog_last, "field 'img_catalog_last'", ImageView.class);
    imgCatalogLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_catalog_addtime, "field 'img_catalog_addtime' and method 'onViewClicked'");
    target.img_catalog_addtime = Utils.castView(view, R.id.img_catalog_addtime, "field 'img_catalog_addtime'", ImageView.class);
    imgCatalogAddtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_catalog_deltime, "field 'img_catalog_deltime' and method 'onViewClicked'");
    target.img_catalog_deltime = Utils.castView(view, R.id.img_catalog_deltime, "field 'img_catalog_deltime'", ImageView.class);
    imgCatalogDeltimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_catalog_next, "field 'img_catalog_next' and method 'onViewClicked'");
    target.img_catalog_next = Utils.castView(view, R.id.img_catalog_next, "field 'img_catalog_next'", ImageView.class);
    imgCatalogNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bflist, "field 'layout_bflist' and method 'onViewClicked'");
    target.layout_bflist = Utils.castView(view, R.id.layout_bflist, "field 'layout_bflist'", LinearLayout.class);
    layoutBflistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bs, "field 'layout_bs' and method 'onViewClicked'");
    target.layout_bs = Utils.castView(view, R.id.layout_bs, "field 'layout_bs'", LinearLayout.class);
    layoutBsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bs = Utils.findRequiredViewAsType(source, R.id.tv_bs, "field 'tv_bs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tl, "field 'layout_tl' and method 'onViewClicked'");
    target.layout_tl = Utils.castView(view, R.id.layout_tl, "field 'layout_tl'", LinearLayout.class);
    layoutTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tlNum = Utils.findRequiredViewAsType(source, R.id.tv_tlNum, "field 'tv_tlNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_download, "field 'layout_download' and method 'onViewClicked'");
    target.layout_download = Utils.castView(view, R.id.layout_download, "field 'layout_download'", LinearLayout.class);
    layoutDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    // The web view is bound under its custom subclass type. A plain `WebView` in the layout would
    // make the cast fail.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomActionWebView.class);
    view = Utils.findRequiredView(source, R.id.img_upload2, "field 'img_upload2' and method 'onViewClicked'");
    target.img_upload2 = Utils.castView(view, R.id.img_upload2, "field 'img_upload2'", ImageView.class);
    imgUpload2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyRecycleView.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
    // The view with id `specific_text_view_gone` goes into `mVisibleTextView`. The one with id
    // `specific_text_view` goes into `mTextView` on the next line.
    target.mVisibleTextView = Utils.findRequiredViewAsType(source, R.id.specific_text_view_gone, "field 'mVisibleTextView'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.specific_text_view, "field 'mTextView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'img_upload' and method 'onViewClicked'");
    target.img_upload = Utils.castView(view, R.id.img_upload, "field 'img_upload'", ImageView.class);
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id `refreshLayouta` is bound to `mRefreshLayout`.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", ImageView.class);
    target.layout_pay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_addbook, "field 'layout_addbook' and method 'onViewClicked'");
    target.layout_addbook = Utils.castView(view, R.id.layout_addbook, "field 'layout_addbook'", LinearLayout.class);
    layoutAddbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_addbook = Utils.findRequiredViewAsType(source, R.id.img_addbook, "field 'img_addbook'", ImageView.class);
    target.tv_addbook = Utils.findRequiredViewAsType(source, R.id.tv_addbook, "field 'tv_addbook'", TextView.class);
    target.lin_webmore = Utils.findRequiredViewAsType(source, R.id.lin_webmore, "field 'lin_webmore'", LinearLayout.class);
    target.tv_webmore = Utils.findRequiredViewAsType(source, R.id.tv_webmore, "field 'tv_webmore'", TextView.class);
    // Once the constructor reaches this point without throwing, every bound field on the target is
    // non-null.
    target.li_edit_notes = Utils.findRequiredViewAsType(source, R.id.li_edit_notes, "field 'li_edit_notes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAudioCatalogDetail target = this.target;
    // Calling `unbind` twice fails here. The line below clears `target` on the first call, so a
    // repeat call cannot run the clean-up a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, the activity must not touch these fields. Each one is null until a new
    // binding is created.
    target.indicator_seek_bar = null;
    target.btn_pay = null;
    target.title_return = null;
    target.tv_title = null;
    target.img_share = null;
    target.audio_img = null;
    target.audio_play = null;
    target.tv_audioName = null;
    target.tv_audiotitle = null;
    target.tv_listenerNum = null;
    target.img_catalog_last = null;
    target.img_catalog_addtime = null;
    target.img_catalog_deltime = null;
    target.img_catalog_next = null;
    target.layout_bflist = null;
    target.layout_bs = null;
    target.tv_bs = null;
    target.layout_tl = null;
    target.tv_tlNum = null;
    target.layout_download = null;
    target.img_download = null;
    target.tv_download = null;
    target.webview = null;
    target.img_upload2 = null;
    target.recy = null;
    target.img_kong = null;
    target.mVisibleTextView = null;
    target.mTextView = null;
    target.img_upload = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.img_ba = null;
    target.layout_pay = null;
    target.layout_addbook = null;
    target.img_addbook = null;
    target.tv_addbook = null;
    target.lin_webmore = null;
    target.tv_webmore = null;
    target.li_edit_notes = null;

    // Each listener captures the activity. Setting it to null keeps the views from referencing the
    // activity after unbinding. This relies on all fifteen references having been set; an unbind
    // after a failed constructor would throw at the first null one.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    imgCatalogLastView.setOnClickListener(null);
    imgCatalogLastView = null;
    imgCatalogAddtimeView.setOnClickListener(null);
    imgCatalogAddtimeView = null;
    imgCatalogDeltimeView.setOnClickListener(null);
    imgCatalogDeltimeView = null;
    imgCatalogNextView.setOnClickListener(null);
    imgCatalogNextView = null;
    layoutBflistView.setOnClickListener(null);
    layoutBflistView = null;
    layoutBsView.setOnClickListener(null);
    layoutBsView = null;
    layoutTlView.setOnClickListener(null);
    layoutTlView = null;
    layoutDownloadView.setOnClickListener(null);
    layoutDownloadView = null;
    imgUpload2View.setOnClickListener(null);
    imgUpload2View = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    layoutAddbookView.setOnClickListener(null);
    layoutAddbookView = null;
  }
}
