/*
 * Binds the comment fragment's five view fields to the views found by id in the source view. Each
 * lookup fails if its view is missing or has another type. unbind clears the fields again.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewAudioCatalog_discussfragment_ViewBinding implements Unbinder {
  private NewAudioCatalog_discussfragment target;

  /**
   * Every field must be assigned here before the fragment's initView touches its views.
   */
  public NewAudioCatalog_discussfragment_ViewBinding(NewAudioCatalog_discussfragment target,
      View source) {
    this.target = target;

    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", MyRecycleView.class);
    target.img_upload2 = Utils.findRequiredViewAsType(source, R.id.img_upload2, "field 'img_upload2'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_kong = Utils.findRequiredViewAsType(source, R.id.img_kong, "field 'img_kong'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAudioCatalog_discussfragment target = this.target;
    // unbind works once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nest_scroll = null;
    target.recy = null;
    target.img_upload2 = null;
    target.mRefreshLayout = null;
    target.img_kong = null;
  }
}
