/*
 * Connects MyGiftcard_fra1's four view fields and its click handler to the inflated layout, and
 * later clears them. The constructor looks each view up by id and casts it to the field's type.
 * unbind reverses this and may only run once.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGiftcard_fra1_ViewBinding implements Unbinder {
  private MyGiftcard_fra1 target;

  private View btnGotoView;

  public MyGiftcard_fra1_ViewBinding(final MyGiftcard_fra1 target, View source) {
    this.target = target;

    // findRequired* calls throw if a view id is missing from the layout, so a layout without these
    // views fails here at bind time.
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btn_goto' and method 'onViewClicked'");
    target.btn_goto = Utils.castView(view, R.id.btn_goto, "field 'btn_goto'", Button.class);
    btnGotoView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", RecyclerView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftcard_fra1 target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.btn_goto = null;
    target.rec_giftcard = null;
    target.refreshLayouta = null;

    // The listener is removed so the button no longer holds the anonymous class, which refers to
    // the fragment.
    btnGotoView.setOnClickListener(null);
    btnGotoView = null;
  }
}
