/*
 * Connects NewPromoterDetailActivity to its layout. The constructor looks up each annotated view
 * by id, casts it into the matching activity field, and gives the back button and the three rows a
 * click listener that forwards to onViewClicked. The clickable views are also kept here, so unbind
 * can later detach their listeners and clear the activity's fields. After that the binding cannot
 * be used again.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class NewPromoterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private NewPromoterDetailActivity target;

  /**
   * These are kept only so unbind can remove their click listeners, because the matching activity
   * fields are cleared separately.
   */
  private View imgBackView;
  private View layoutPromoterOrderView;
  private View layoutBindUserView;
  private View layoutAbnormalAccessView;

  public NewPromoterDetailActivity_ViewBinding(NewPromoterDetailActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewPromoterDetailActivity_ViewBinding(final NewPromoterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, with a message naming the field and method, when the id is absent from
    // the layout; castView fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_userNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tv_userNum'", TextView.class);
    target.tv_bindNum = Utils.findRequiredViewAsType(source, R.id.tv_bindNum, "field 'tv_bindNum'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_promoter_order, "field 'layout_promoter_order' and method 'onViewClicked'");
    target.layout_promoter_order = Utils.castView(view, R.id.layout_promoter_order, "field 'layout_promoter_order'", LinearLayout.class);
    layoutPromoterOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_user, "field 'layout_bind_user' and method 'onViewClicked'");
    target.layout_bind_user = Utils.castView(view, R.id.layout_bind_user, "field 'layout_bind_user'", LinearLayout.class);
    layoutBindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_abnormal_access, "field 'layout_abnormal_access' and method 'onViewClicked'");
    target.layout_abnormal_access = Utils.castView(view, R.id.layout_abnormal_access, "field 'layout_abnormal_access'", LinearLayout.class);
    layoutAbnormalAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPromoterDetailActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_money = null;
    target.tv_userNum = null;
    target.tv_bindNum = null;
    target.tv_orderNum = null;
    target.layout_promoter_order = null;
    target.layout_bind_user = null;
    target.layout_abnormal_access = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    layoutPromoterOrderView.setOnClickListener(null);
    layoutPromoterOrderView = null;
    layoutBindUserView.setOnClickListener(null);
    layoutBindUserView = null;
    layoutAbnormalAccessView.setOnClickListener(null);
    layoutAbnormalAccessView = null;
  }
}
