/*
 * Binds Curriculum_exchange's annotated fields to the views in its layout and routes clicks on the
 * return and check buttons to its onViewClicked. The constructor looks up each required id and
 * stores it into the target's fields. unbind later clears those fields and the two click
 * listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fenvovia.ycxsx.R;

public class Curriculum_exchange_ViewBinding implements Unbinder {
  private Curriculum_exchange target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View titleReturnView;
  private View btnCheckView;

  /**
   * Binds against the activity window's decor view, so the ids are searched in whatever content
   * the activity has set.
   */
  public Curriculum_exchange_ViewBinding(Curriculum_exchange target) {
    this(target, target.getWindow().getDecorView());
  }

  public Curriculum_exchange_ViewBinding(final Curriculum_exchange target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'onViewClicked'");
    target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", Button.class);
    btnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Curriculum_exchange target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference this binding created, both the target's view fields and the listeners
    // set on the two clickable views.
    target.img_back = null;
    target.tv_title = null;
    target.img_empty = null;
    target.refreshLayout = null;
    target.recy = null;
    target.btn_check = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
