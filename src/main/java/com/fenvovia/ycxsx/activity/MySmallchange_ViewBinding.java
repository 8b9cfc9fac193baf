/*
 * Wires the MySmallchange activity's twelve view fields and connects seven of them to its
 * onViewClicked handler. The constructor looks up each view by id under a source view. For each
 * clickable one it takes the raw view, casts it to the field's type, stores it in a ClickView
 * field and installs a debouncing listener that forwards the clicked view. unbind nulls the twelve
 * activity fields, then detaches and clears the seven listener views. The clickable ids here match
 * the @OnClick list on onViewClicked, which switches on the same ids.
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

public class MySmallchange_ViewBinding implements Unbinder {
  private MySmallchange target;

  /**
   * Hold the same view objects as the matching activity fields, so the listeners can still be
   * removed after unbind has nulled those fields.
   */
  private View titleReturnClickView;
  private View tvTixianClickView;
  private View tvShuomingClickView;
  private View layoutTixianClickView;
  private View layoutPromoterOrderClickView;
  private View layoutBindUserClickView;
  private View layoutAbnormalAccessClickView;

  public MySmallchange_ViewBinding(MySmallchange target) {
    // The decor view makes the whole window the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MySmallchange_ViewBinding(final MySmallchange target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first because the listener needs it. castView then verifies the
    // ImageView type and throws naming the field on a mismatch.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener ignores extra clicks that come before it re-arms on the main
    // thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in one call; a missing or wrongly
    // typed view throws naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_userNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tv_userNum'", TextView.class);
    target.tv_bindNum = Utils.findRequiredViewAsType(source, R.id.tv_bindNum, "field 'tv_bindNum'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    // Same steps as the return button: lookup, cast to TextView, keep the view, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'onViewClicked'");
    target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    tvTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shuoming, "field 'tv_shuoming' and method 'onViewClicked'");
    target.tv_shuoming = Utils.castView(view, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    tvShuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers are clickable too; their casts check for LinearLayout instead of TextView.
    view = Utils.findRequiredView(source, R.id.layout_tixian, "field 'layout_tixian' and method 'onViewClicked'");
    target.layout_tixian = Utils.castView(view, R.id.layout_tixian, "field 'layout_tixian'", LinearLayout.class);
    layoutTixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_promoter_order, "field 'layout_promoter_order' and method 'onViewClicked'");
    target.layout_promoter_order = Utils.castView(view, R.id.layout_promoter_order, "field 'layout_promoter_order'", LinearLayout.class);
    layoutPromoterOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bind_user, "field 'layout_bind_user' and method 'onViewClicked'");
    target.layout_bind_user = Utils.castView(view, R.id.layout_bind_user, "field 'layout_bind_user'", LinearLayout.class);
    layoutBindUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_abnormal_access, "field 'layout_abnormal_access' and method 'onViewClicked'");
    target.layout_abnormal_access = Utils.castView(view, R.id.layout_abnormal_access, "field 'layout_abnormal_access'", LinearLayout.class);
    layoutAbnormalAccessClickView = view;
    // All seven listeners call the same handler, which tells them apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySmallchange target = this.target;
    // Clearing target before the rest makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.tv_money = null;
    target.tv_userNum = null;
    target.tv_bindNum = null;
    target.tv_orderNum = null;
    target.tv_tixian = null;
    target.tv_shuoming = null;
    target.layout_tixian = null;
    target.layout_promoter_order = null;
    target.layout_bind_user = null;
    target.layout_abnormal_access = null;

    // Each stored view is non-null after a completed constructor, because every lookup either
    // succeeded or threw. Detaching drops the listeners, which capture target.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    tvTixianClickView.setOnClickListener(null);
    tvTixianClickView = null;
    tvShuomingClickView.setOnClickListener(null);
    tvShuomingClickView = null;
    layoutTixianClickView.setOnClickListener(null);
    layoutTixianClickView = null;
    layoutPromoterOrderClickView.setOnClickListener(null);
    layoutPromoterOrderClickView = null;
    layoutBindUserClickView.setOnClickListener(null);
    layoutBindUserClickView = null;
    layoutAbnormalAccessClickView.setOnClickListener(null);
    layoutAbnormalAccessClickView = null;
  }
}
