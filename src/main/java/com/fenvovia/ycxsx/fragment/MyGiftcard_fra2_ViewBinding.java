/*
 * Binds MyGiftcard_fra2's view fields to layout views by id and routes btn_goto clicks to
 * onViewClicked through a debouncing listener. unbind reverses all of it by nulling the fields and
 * detaching the listener, and it may run only once.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGiftcard_fra2_ViewBinding implements Unbinder {
  private MyGiftcard_fra2 target;

  /**
   * The bound button is kept so unbind can remove its click listener.
   */
  private View btnGotoView;

  public MyGiftcard_fra2_ViewBinding(final MyGiftcard_fra2 target, View source) {
    this.target = target;

    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // findRequiredView fails with a message naming the field and method if the layout has no
    // btn_goto, so the id must exist in mygiftcard_fra2_layout.
    View view = Utils.findRequiredView(source, R.id.btn_goto, "field 'btn_goto' and method 'onViewClicked'");
    target.btn_goto = Utils.castView(view, R.id.btn_goto, "field 'btn_goto'", Button.class);
    btnGotoView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks posts a single
    // switch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", RecyclerView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGiftcard_fra2 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_empty = null;
    target.btn_goto = null;
    target.tv_text = null;
    target.rec_giftcard = null;
    target.refreshLayouta = null;

    // Detaching the listener stops a later tap from calling into the fragment after its fields
    // have been nulled.
    btnGotoView.setOnClickListener(null);
    btnGotoView = null;
  }
}
