/*
 * Wires an AllPinke activity to its layout: looks up each required view by id, casts it into the
 * matching target field, and routes clicks on the back arrow, the more text and the free button to
 * the target's onViewClicked. The three clicked views are kept so unbind can detach their
 * listeners after clearing every bound field.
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

public class AllPinke_ViewBinding implements Unbinder {
  private AllPinke target;

  private View titleReturnClickView;

  private View tvMoreClickView;

  private View btnFreeClickView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be set when this runs.
   */
  public AllPinke_ViewBinding(AllPinke target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or has the wrong type, naming the field in
   * the message, so a layout without these ids fails here.
   */
  public AllPinke_ViewBinding(final AllPinke target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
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
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_line2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layout_line2'", LinearLayout.class);
    target.web_pic = Utils.findRequiredViewAsType(source, R.id.web_pic, "field 'web_pic'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btn_free' and method 'onViewClicked'");
    target.btn_free = Utils.castView(view, R.id.btn_free, "field 'btn_free'", Button.class);
    btnFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Clears the target first so a second call throws, then nulls every bound field and removes the
   * three click listeners so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    AllPinke target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_more = null;
    target.layout_line2 = null;
    target.web_pic = null;
    target.btn_free = null;
    target.scrollView = null;

    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
    btnFreeClickView.setOnClickListener(null);
    btnFreeClickView = null;
  }
}
