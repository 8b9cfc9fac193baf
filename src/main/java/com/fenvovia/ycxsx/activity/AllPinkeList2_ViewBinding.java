// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;

/**
 * Binds AllPinkeList2's views and its back-button click, and undoes both in unbind.
 */
public class AllPinkeList2_ViewBinding implements Unbinder {
  private AllPinkeList2 target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View titleReturnClickView;

  @UiThread
  public AllPinkeList2_ViewBinding(AllPinkeList2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPinkeList2_ViewBinding(final AllPinkeList2 target, View source) {
    this.target = target;

    View view;
    // Found and then cast in two steps because the same view serves as both the img_back field and
    // the click source. The string names both for the error message.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target, so the activity stays reachable for as
        // long as this listener is attached.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPinkeList2 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.recy = null;

    // Removing the listener releases the activity captured in the click handler.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
  }
}
