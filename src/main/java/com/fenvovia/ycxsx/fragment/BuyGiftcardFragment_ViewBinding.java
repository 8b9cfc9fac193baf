/*
 * Binds BuyGiftcardFragment's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view and casts the result to the field's type,
 * failing with a message that names the field if a view is missing. It wires the three clickable
 * views to onViewClicked through debouncing listeners. unbind sets every bound field to null and
 * detaches those listeners, and it may run only once.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the target and the three clickable views so unbind can clear them later.
 */
public class BuyGiftcardFragment_ViewBinding implements Unbinder {
  private BuyGiftcardFragment target;

  private View relShowNumClickView;

  private View tvPayClickView;

  private View imgCancleClickView;

  /**
   * Must run after the fragment's layout is inflated, since every id is looked up inside source.
   */
  public BuyGiftcardFragment_ViewBinding(final BuyGiftcardFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'container'", RelativeLayout.class);
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", RecyclerView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // Each clickable view is found once, cast to its field type, kept for unbind, and given a
    // DebouncingOnClickListener, which drops repeat clicks that arrive before the first has
    // finished.
    view = Utils.findRequiredView(source, R.id.rel_showNum, "field 'rel_showNum' and method 'onViewClicked'");
    target.rel_showNum = Utils.castView(view, R.id.rel_showNum, "field 'rel_showNum'", LinearLayout.class);
    relShowNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_giftNum = Utils.findRequiredViewAsType(source, R.id.tv_giftNum, "field 'tv_giftNum'", TextView.class);
    target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_dia = Utils.findRequiredViewAsType(source, R.id.layout_dia, "field 'layout_dia'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'img_cancle' and method 'onViewClicked'");
    target.img_cancle = Utils.castView(view, R.id.img_cancle, "field 'img_cancle'", ImageView.class);
    imgCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_select = Utils.findRequiredViewAsType(source, R.id.recy_select, "field 'recy_select'", RecyclerView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.btn_goto = Utils.findRequiredViewAsType(source, R.id.btn_goto, "field 'btn_goto'", Button.class);
  }

  @Override
  public void unbind() {
    BuyGiftcardFragment target = this.target;
    // A second unbind call throws, because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields read null, which is why setEmpty checks layout_empty before using
    // it.
    target.container = null;
    target.rec_giftcard = null;
    target.layout_bottom = null;
    target.rel_showNum = null;
    target.tv_giftNum = null;
    target.tv_allPrice = null;
    target.tv_pay = null;
    target.layout_dia = null;
    target.img_cancle = null;
    target.recy_select = null;
    target.refreshLayouta = null;
    target.layout_empty = null;
    target.btn_goto = null;

    // Detaching the listeners drops the anonymous classes that point back to the fragment.
    relShowNumClickView.setOnClickListener(null);
    relShowNumClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    imgCancleClickView.setOnClickListener(null);
    imgCancleClickView = null;
  }
}
