/*
 * Generated ButterKnife binder that fills the view fields of SearchResult_Fra3 from an inflated
 * layout and clears them again. The constructor looks up each of the five ids in source and casts
 * the view it finds; unbind nulls the same fields and can run only once.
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

public class SearchResult_Fra3_ViewBinding implements Unbinder {
  private SearchResult_Fra3 target;

  public SearchResult_Fra3_ViewBinding(SearchResult_Fra3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in its message.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.recy_ = Utils.findRequiredViewAsType(source, R.id.recy_, "field 'recy_'", RecyclerView.class);
    target.tv_hot_search = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tv_hot_search'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResult_Fra3 target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.img_empty = null;
    target.flowlayout = null;
    target.recy_ = null;
    target.tv_hot_search = null;
  }
}
