/*
 * Binds rec_book_member of HomeBookMemberItemFragment from a view tree and clears it again on
 * unbind.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class HomeBookMemberItemFragment_ViewBinding implements Unbinder {
  private HomeBookMemberItemFragment target;

  public HomeBookMemberItemFragment_ViewBinding(HomeBookMemberItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type.
    target.rec_book_member = Utils.findRequiredViewAsType(source, R.id.rec_book_member, "field 'rec_book_member'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeBookMemberItemFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_book_member = null;
  }
}
