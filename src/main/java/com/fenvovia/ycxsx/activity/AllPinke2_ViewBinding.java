/*
 * Connects AllPinke2 to its layout. Each bound field is looked up by id under a source view and
 * cast to its type, and the lookup fails if the view is missing. The back, more and free views
 * pass taps to onViewClicked through a debouncing listener. unbind reverses all of this by
 * clearing the fields and listeners, and a second unbind throws.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyScrollView;

public class AllPinke2_ViewBinding implements Unbinder {
  private AllPinke2 target;

  private View titleReturnClick;
  private View tvMoreClick;
  private View btnFreeClick;

  /**
   * Uses the activity's window decor view as the root to search.
   */
  public AllPinke2_ViewBinding(AllPinke2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllPinke2_ViewBinding(final AllPinke2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    // Kept so unbind can remove the listener later.
    titleReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_line2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layout_line2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btn_free' and method 'onViewClicked'");
    target.btn_free = Utils.castView(view, R.id.btn_free, "field 'btn_free'", Button.class);
    btnFreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web_pic = Utils.findRequiredViewAsType(source, R.id.web_pic, "field 'web_pic'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Clearing target first means a second unbind finds null and throws at once.
   */
  @Override
  public void unbind() {
    AllPinke2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_more = null;
    target.layout_line2 = null;
    target.btn_free = null;
    target.web_pic = null;
    target.scrollView = null;

    titleReturnClick.setOnClickListener(null);
    titleReturnClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    btnFreeClick.setOnClickListener(null);
    btnFreeClick = null;
  }
}
