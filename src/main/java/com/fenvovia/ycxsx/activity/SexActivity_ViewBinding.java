/*
 * Binds the gender screen's cancel and save texts and its two option images into the activity.
 * Clicks on cancel, save and the two option rows all go to onViewClicked. All four clickable views
 * must be present in the layout or construction fails. unbind runs exactly once, nulling the
 * fields and removing the four listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  private View titleCancelClickView;

  private View titleSaveClickView;

  /**
   * The two option rows have no activity field, so this reference is the only way unbind can reach
   * them.
   */
  private View layoutManClickView;

  private View layoutWomanClickView;

  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
    titleCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
    titleSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_man = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'img_man'", ImageView.class);
    // The layout id is spelled img_wonan while the field is img_woman; the id has to match the
    // layout as it is written.
    target.img_woman = Utils.findRequiredViewAsType(source, R.id.img_wonan, "field 'img_woman'", ImageView.class);
    // This lookup exists only to attach the listener, so the error label names just the method.
    view = Utils.findRequiredView(source, R.id.layout_man, "method 'onViewClicked'");
    layoutManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_woman, "method 'onViewClicked'");
    layoutWomanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancle = null;
    target.tv_save = null;
    target.img_man = null;
    target.img_woman = null;

    titleCancelClickView.setOnClickListener(null);
    titleCancelClickView = null;
    titleSaveClickView.setOnClickListener(null);
    titleSaveClickView = null;
    // Detaching the listener releases its hold on the activity.
    layoutManClickView.setOnClickListener(null);
    layoutManClickView = null;
    layoutWomanClickView.setOnClickListener(null);
    layoutWomanClickView = null;
  }
}
