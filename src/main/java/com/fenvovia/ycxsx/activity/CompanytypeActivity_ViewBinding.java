/*
 * Binds CompanytypeActivity's title bar texts and list, and routes cancel and save clicks to
 * onViewClicked. unbind clears the four fields and both listeners once; a second call throws
 * IllegalStateException.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class CompanytypeActivity_ViewBinding implements Unbinder {
  private CompanytypeActivity target;

  private View titleCancelClickView;

  private View titleSaveClickView;

  /**
   * Searches from the window's decor view when no source view is given.
   */
  public CompanytypeActivity_ViewBinding(CompanytypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanytypeActivity_ViewBinding(final CompanytypeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup both fills tv_cancle and receives the click listener.
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
    titleCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
    titleSaveClickView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not send the save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec_companytype, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanytypeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_title = null;
    target.tv_save = null;
    target.rec = null;

    // Removing the listeners stops them from calling into the destroyed activity.
    titleCancelClickView.setOnClickListener(null);
    titleCancelClickView = null;
    titleSaveClickView.setOnClickListener(null);
    titleSaveClickView = null;
  }
}
