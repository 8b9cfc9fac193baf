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
 * Binds FreeTeam's back image, title, list and free button. Taps on the back image and on btn_free
 * both go to onViewClicked.
 */
public class FreeTeam_ViewBinding implements Unbinder {
  private FreeTeam target;

  private View titleReturnClickView;

  private View btnFreeClickView;

  @UiThread
  public FreeTeam_ViewBinding(FreeTeam target) {
    // Looks views up under the window's decor view, so the layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTeam_ViewBinding(final FreeTeam target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.title_return, "field 'img_back'", ImageView.class);
    titleReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // btn_free is bound as a TextView despite its name; castView throws if the view under that id
    // is not one.
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btn_free' and method 'onViewClicked'");
    target.btn_free = Utils.castView(view, R.id.btn_free, "field 'btn_free'", TextView.class);
    btnFreeClickView = view;
    // Same debouncing as for the back image: a repeat tap before the posted re-enable is dropped.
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
    FreeTeam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.recy = null;
    target.btn_free = null;

    // Detaching both listeners frees the anonymous classes that hold the activity.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    btnFreeClickView.setOnClickListener(null);
    btnFreeClickView = null;
  }
}
