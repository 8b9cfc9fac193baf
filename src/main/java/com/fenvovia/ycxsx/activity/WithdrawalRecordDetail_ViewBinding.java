/*
 * Looks up five views of WithdrawalRecordDetail by id and nulls them on unbind: the back button,
 * title, refresh layout, list and empty layout. No click listeners are set here, because the
 * activity attaches its own listeners in addlistener. The one-argument form searches the window's
 * decor view, so the content view must exist first.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalRecordDetail_ViewBinding implements Unbinder {
  private WithdrawalRecordDetail target;

  public WithdrawalRecordDetail_ViewBinding(WithdrawalRecordDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordDetail_ViewBinding(WithdrawalRecordDetail target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field named in the message.
    target.titleReturn = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'titleReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayouta = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'refreshLayouta'", SmartRefreshLayout.class);
    target.rec_list = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'rec_list'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordDetail target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.refreshLayouta = null;
    target.rec_list = null;
    target.layout_empty = null;
  }
}
