/*
 * Connects the fragment's seven annotated view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtBoutiquebookFragment_ViewBinding implements Unbinder {
  private BoughtBoutiquebookFragment target;

  /**
   * Each lookup throws if the id is absent or the view is not of the expected type, naming the
   * quoted field in the message.
   */
  public BoughtBoutiquebookFragment_ViewBinding(BoughtBoutiquebookFragment target, View source) {
    this.target = target;

    target.tv_latelypay = Utils.findRequiredViewAsType(source, R.id.tv_latelypay, "field 'tv_latelypay'", TextView.class);
    target.tv_allschedule = Utils.findRequiredViewAsType(source, R.id.tv_allschedule, "field 'tv_allschedule'", TextView.class);
    target.img_latelypay = Utils.findRequiredViewAsType(source, R.id.img_latelypay, "field 'img_latelypay'", ImageView.class);
    target.img_allschedule = Utils.findRequiredViewAsType(source, R.id.img_allschedule, "field 'img_allschedule'", ImageView.class);
    target.rec_boutiquebook = Utils.findRequiredViewAsType(source, R.id.rec_boutiquebook, "field 'rec_boutiquebook'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoughtBoutiquebookFragment target = this.target;
    // unbind works only once: it drops the target reference first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment must not touch them after unbinding.
    target.tv_latelypay = null;
    target.tv_allschedule = null;
    target.img_latelypay = null;
    target.img_allschedule = null;
    target.rec_boutiquebook = null;
    target.mRefreshLayout = null;
    target.layout_empty = null;
  }
}
