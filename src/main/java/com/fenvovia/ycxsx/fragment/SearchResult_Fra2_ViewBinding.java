/*
 * ButterKnife binding for SearchResult_Fra2. The constructor looks up each of five views in source
 * by id and assigns it to the matching fragment field. The lookup fails if a view is missing or
 * has the wrong type. unbind nulls those fields and drops the fragment reference.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchResult_Fra2_ViewBinding implements Unbinder {
  private SearchResult_Fra2 target;

  public SearchResult_Fra2_ViewBinding(SearchResult_Fra2 target, View source) {
    this.target = target;

    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.recy_ = Utils.findRequiredViewAsType(source, R.id.recy_, "field 'recy_'", RecyclerView.class);
    target.tv_hot_search = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tv_hot_search'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResult_Fra2 target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.img_empty = null;
    target.flowlayout = null;
    target.recy_ = null;
    target.tv_hot_search = null;
  }
}
