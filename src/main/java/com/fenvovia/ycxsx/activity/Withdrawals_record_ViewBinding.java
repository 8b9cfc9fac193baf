/*
 * Looks up Withdrawals_record's views by id and sends clicks on the back button to onViewClicked.
 * That button's view is kept in titleReturnView so unbind can remove its listener. The other four
 * views are only assigned and later nulled. Clicks pass through DebouncingOnClickListener, which
 * ignores further clicks until the current one has been handled.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class Withdrawals_record_ViewBinding implements Unbinder {
  private Withdrawals_record target;

  private View titleReturnView;

  public Withdrawals_record_ViewBinding(Withdrawals_record target) {
    this(target, target.getWindow().getDecorView());
  }

  public Withdrawals_record_ViewBinding(final Withdrawals_record target, View source) {
    this.target = target;

    View view;
    // One lookup of title_return provides both the img_back field and the click source, and the
    // message names both so a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the activity through the final target parameter.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Withdrawals_record target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.img_empty = null;
    target.refreshLayout = null;
    target.recy = null;

    // Removing the listener breaks the link from the button back to the activity, so no clicks
    // reach it after unbind.
    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
