// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds IndustryActivity's two lists, its title and the cancel and save texts of the header. Both
 * header texts send their taps to onViewClicked.
 */
public class IndustryActivity_ViewBinding implements Unbinder {
  private IndustryActivity target;

  private View titleCancelClickView;

  private View titleSaveClickView;

  @UiThread
  public IndustryActivity_ViewBinding(IndustryActivity target) {
    // The decor view is the lookup root, so this works only once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryActivity_ViewBinding(final IndustryActivity target, View source) {
    this.target = target;

    View view;
    // Field and id names differ here: rec1 and rec2 take rec_industry1 and rec_industry2, and
    // tv_title takes title_title.
    target.rec1 = Utils.findRequiredViewAsType(source, R.id.rec_industry1, "field 'rec1'", RecyclerView.class);
    target.rec2 = Utils.findRequiredViewAsType(source, R.id.rec_industry2, "field 'rec2'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tv_title'", TextView.class);
    // tv_cancle is filled from id title_cancel, and tv_save below from title_save; each view is
    // also kept as a click source for unbind.
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'tv_cancle' and method 'onViewClicked'");
    target.tv_cancle = Utils.castView(view, R.id.title_cancel, "field 'tv_cancle'", TextView.class);
    titleCancelClickView = view;
    // The debouncing listener passes only the first of quick repeated taps to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.title_save, "field 'tv_save'", TextView.class);
    titleSaveClickView = view;
    // The same onViewClicked handles save as well, telling the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check and throws.
    this.target = null;

    target.rec1 = null;
    target.rec2 = null;
    target.tv_title = null;
    target.tv_cancle = null;
    target.tv_save = null;

    // The kept click views let unbind drop their listeners after the activity's fields are nulled.
    titleCancelClickView.setOnClickListener(null);
    titleCancelClickView = null;
    titleSaveClickView.setOnClickListener(null);
    titleSaveClickView = null;
  }
}
