/*
 * Binds MyGiftcard_fra3's eight view fields by id and routes clicks on tv_delete and ll_checkAll
 * to onViewClicked, which tells the two apart by view id. unbind nulls every field and detaches
 * both listeners, and it may run only once.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGiftcard_fra3_ViewBinding implements Unbinder {
  private MyGiftcard_fra3 target;

  /**
   * The delete and check-all views are kept so unbind can remove their click listeners.
   */
  private View tvDeleteView;

  private View llCheckAllView;

  public MyGiftcard_fra3_ViewBinding(final MyGiftcard_fra3 target, View source) {
    this.target = target;

    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    // Debouncing drops rapid repeat taps, so one burst triggers a single delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // The local view variable is reused for the second clickable view, and tvDeleteView already
    // holds the first.
    view = Utils.findRequiredView(source, R.id.ll_checkAll, "field 'll_checkAll' and method 'onViewClicked'");
    target.ll_checkAll = Utils.castView(view, R.id.ll_checkAll, "field 'll_checkAll'", LinearLayout.class);
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.btn_goto = Utils.findRequiredViewAsType(source, R.id.btn_goto, "field 'btn_goto'", Button.class);
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", RecyclerView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftcard_fra3 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bottom = null;
    target.tv_delete = null;
    target.img_check = null;
    target.ll_checkAll = null;
    target.layout_empty = null;
    target.btn_goto = null;
    target.rec_giftcard = null;
    target.refreshLayouta = null;

    // Both listeners are removed so taps after unbind cannot reach a fragment whose fields are
    // null.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
  }
}
