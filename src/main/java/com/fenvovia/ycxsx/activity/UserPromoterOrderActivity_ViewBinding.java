// Generated code from Butter Knife. Do not modify!
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up ten views of a UserPromoterOrderActivity and stores each in its field, from the toolbar
 * and app bar down to the list, empty image and refresh layout. unbind nulls the same ten fields
 * in the same order, so the activity drops its view references.
 */
public class UserPromoterOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set first in the constructor and cleared first in unbind; its null state guards against
   * unbinding twice.
   */
  private UserPromoterOrderActivity target;

  @UiThread
  public UserPromoterOrderActivity_ViewBinding(UserPromoterOrderActivity target) {
    // Passes the window's decor view, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPromoterOrderActivity_ViewBinding(UserPromoterOrderActivity target, View source) {
    this.target = target;

    // If any lookup throws, the fields assigned before it stay set, since nothing rolls them back.
    target.title_return = Utils.findRequiredViewAsType(source, R.id.title_return, "field 'title_return'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    // The field mRefreshLayout takes the id refreshLayouta, whose name does not match the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // noContainer must be a CoordinatorLayout, checked by class like every other view here.
    target.noContainer = Utils.findRequiredViewAsType(source, R.id.noContainer, "field 'noContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPromoterOrderActivity target = this.target;
    // Throws when the bindings were already cleared, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_return = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.img_back = null;
    target.layout_guding = null;
    target.tv_money = null;
    target.recyclerView = null;
    target.img_empty = null;
    target.mRefreshLayout = null;
    target.noContainer = null;
  }
}
