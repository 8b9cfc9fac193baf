/*
 * Binds the payment result screen's views to fields of a PayResult activity and sends clicks from
 * nine of them to its onViewClicked method. The constructor finds each required view by id under a
 * root view, casts it to its declared type and assigns it to the target. It keeps the clickable
 * views in private fields, each with its own debouncing listener. unbind may run once per binding;
 * it nulls all thirty-one target fields and then detaches the nine listeners.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;

public class PayResult_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a sign of a second call
   * and throws.
   */
  private PayResult target;

  /**
   * Held separately from the target's fields so unbind can still detach listeners after the
   * target's references are cleared.
   */
  private View payDiaClickView;
  private View moreClickView;
  private View copyClickView;
  private View titleReturnClickView;
  private View backhomeClickView;
  private View studyClickView;
  private View refreshClickView;
  private View modulemoreClickView;
  private View zuhemoreClickView;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * the first required lookup throws.
   */
  public PayResult_ViewBinding(PayResult target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another type, throws IllegalStateException
   * naming the field, and fields assigned before the failure stay set.
   */
  public PayResult_ViewBinding(final PayResult target, View source) {
    this.target = target;

    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_payDia, "field 'tv_payDia' and method 'onViewClicked'");
    target.tv_payDia = Utils.castView(view, R.id.tv_payDia, "field 'tv_payDia'", TextView.class);
    payDiaClickView = view;
    // Debounced, so repeat clicks that arrive before the listener re-enables itself are dropped
    // instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_course = Utils.findRequiredViewAsType(source, R.id.rel_course, "field 'rel_course'", RelativeLayout.class);
    target.rel_giftcard = Utils.findRequiredViewAsType(source, R.id.rel_giftcard, "field 'rel_giftcard'", LinearLayout.class);
    target.rec_giftcard = Utils.findRequiredViewAsType(source, R.id.rec_giftcard, "field 'rec_giftcard'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_wx is bound here without a click listener, unlike its binding on the order payment
    // screen, so taps on it do not reach onViewClicked.
    target.layout_wx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layout_wx'", LinearLayout.class);
    target.tv_wxNum = Utils.findRequiredViewAsType(source, R.id.tv_wxNum, "field 'tv_wxNum'", TextView.class);
    // tv_copy shares onViewClicked with the other eight clickable views; the handler receives the
    // tapped view as its argument and has to branch on it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id title_return feeds the field img_back, so a rename of either must keep this pairing.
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
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    // Here img_icon is a plain ImageView, so any ImageView subclass under this id passes the cast.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.img_payResult = Utils.findRequiredViewAsType(source, R.id.img_payResult, "field 'img_payResult'", ImageView.class);
    target.tv_payResult = Utils.findRequiredViewAsType(source, R.id.tv_payResult, "field 'tv_payResult'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_backhome, "field 'tv_backhome' and method 'onViewClicked'");
    target.tv_backhome = Utils.castView(view, R.id.tv_backhome, "field 'tv_backhome'", TextView.class);
    backhomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_study is the only view cast to Button; a non-Button element under this id fails binding.
    view = Utils.findRequiredView(source, R.id.btn_study, "field 'btn_study' and method 'onViewClicked'");
    target.btn_study = Utils.castView(view, R.id.btn_study, "field 'btn_study'", Button.class);
    studyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole LinearLayout is clickable, so taps anywhere inside it reach onViewClicked unless a
    // child view consumes them first.
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'layout_refresh' and method 'onViewClicked'");
    target.layout_refresh = Utils.castView(view, R.id.layout_refresh, "field 'layout_refresh'", LinearLayout.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_success = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", LinearLayout.class);
    target.rel_module = Utils.findRequiredViewAsType(source, R.id.rel_module, "field 'rel_module'", LinearLayout.class);
    target.rec_module = Utils.findRequiredViewAsType(source, R.id.rec_module, "field 'rec_module'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_modulemore, "field 'tv_modulemore' and method 'onViewClicked'");
    target.tv_modulemore = Utils.castView(view, R.id.tv_modulemore, "field 'tv_modulemore'", TextView.class);
    modulemoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_zuhe = Utils.findRequiredViewAsType(source, R.id.rel_zuhe, "field 'rel_zuhe'", LinearLayout.class);
    target.rec_zuhe = Utils.findRequiredViewAsType(source, R.id.rec_zuhe, "field 'rec_zuhe'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_zuhemore, "field 'tv_zuhemore' and method 'onViewClicked'");
    target.tv_zuhemore = Utils.castView(view, R.id.tv_zuhemore, "field 'tv_zuhemore'", TextView.class);
    zuhemoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_zuhe_price is spelled with an underscore, unlike tv_zuheprice on the order payment
    // screen; each layout must use the spelling its binding expects.
    target.tv_zuhe_price = Utils.findRequiredViewAsType(source, R.id.tv_zuhe_price, "field 'tv_zuhe_price'", TextView.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind throws instead of
    // clearing twice.
    PayResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to views; any use of them after unbind
    // is a NullPointerException.
    target.tv_money2 = null;
    target.tv_payDia = null;
    target.rel_course = null;
    target.rel_giftcard = null;
    target.rec_giftcard = null;
    target.tv_more = null;
    target.layout_wx = null;
    target.tv_wxNum = null;
    target.tv_copy = null;
    target.img_back = null;
    target.tv_title = null;
    target.tv_phoneNum = null;
    target.img_icon = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_money = null;
    target.img_payResult = null;
    target.tv_payResult = null;
    target.tv_payType = null;
    target.tv_backhome = null;
    target.btn_study = null;
    target.layout_refresh = null;
    target.layout_success = null;
    target.rel_module = null;
    target.rec_module = null;
    target.tv_modulemore = null;
    target.rel_zuhe = null;
    target.rec_zuhe = null;
    target.tv_zuhemore = null;
    target.tv_zuhe_price = null;
    target.lay_top = null;

    // Removing the listeners stops the captured target from receiving onViewClicked calls from
    // these views after unbind.
    payDiaClickView.setOnClickListener(null);
    payDiaClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    backhomeClickView.setOnClickListener(null);
    backhomeClickView = null;
    studyClickView.setOnClickListener(null);
    studyClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    modulemoreClickView.setOnClickListener(null);
    modulemoreClickView = null;
    zuhemoreClickView.setOnClickListener(null);
    zuhemoreClickView = null;
  }
}
