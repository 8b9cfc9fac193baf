/*
 * Binds the series grid's RecyclerView by ID when constructed and nulls it in unbind; the lookup
 * throws if the ID is missing, and a second unbind throws because target is already null.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class YcxxsBookMemberItemFragment_ViewBinding implements Unbinder {
  private YcxxsBookMemberItemFragment target;

  public YcxxsBookMemberItemFragment_ViewBinding(YcxxsBookMemberItemFragment target,
      View source) {
    this.target = target;

    target.rec_book_member = Utils.findRequiredViewAsType(source, R.id.rec_book_member, "field 'rec_book_member'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YcxxsBookMemberItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_book_member = null;
  }
}
