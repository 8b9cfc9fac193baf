/*
 * Wires the views of the home fragment's layout into that fragment's fields and later releases
 * them. The constructor takes the fragment and the root view of its inflated layout, looks up each
 * id under that root, checks its type and assigns it to the matching field. unbind sets those same
 * fields back to null and drops the stored fragment. The binding is created once after the layout
 * is inflated and unbound once when the views go away; a second unbind throws.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MyRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeYcxxsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind nulls it, and a null
   * value marks the binding as already cleared.
   */
  private HomeYcxxsFragment target;

  /**
   * Must run on the main thread. Each Utils.findRequiredViewAsType lookup throws
   * IllegalStateException when the id is absent under source or the view is not of the requested
   * class, so a layout missing any of these ids fails here instead of leaving a null field. The
   * quoted string only names the field in that error message.
   */
  @UiThread
  public HomeYcxxsFragment_ViewBinding(HomeYcxxsFragment target, View source) {
    this.target = target;

    // The layout id refreshLayouta differs from the field name, so renaming the id in the layout
    // XML means changing this lookup too.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
    target.img_king = Utils.findRequiredViewAsType(source, R.id.img_king, "field 'img_king'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.img_subscribe = Utils.findRequiredViewAsType(source, R.id.img_subscribe, "field 'img_subscribe'", ImageView.class);
    target.layout_latelystudy = Utils.findRequiredViewAsType(source, R.id.layout_latelystudy, "field 'layout_latelystudy'", LinearLayout.class);
    target.recy_latelystudy = Utils.findRequiredViewAsType(source, R.id.recy_latelystudy, "field 'recy_latelystudy'", RecyclerView.class);
    target.lay_newBook = Utils.findRequiredViewAsType(source, R.id.lay_newBook, "field 'lay_newBook'", RelativeLayout.class);
    target.img_newbook_icon = Utils.findRequiredViewAsType(source, R.id.img_newbook_icon, "field 'img_newbook_icon'", ImageView.class);
    target.tv_newbook_seeNum = Utils.findRequiredViewAsType(source, R.id.tv_newbook_seeNum, "field 'tv_newbook_seeNum'", TextView.class);
    target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
    target.tv_new_des = Utils.findRequiredViewAsType(source, R.id.tv_new_des, "field 'tv_new_des'", TextView.class);
    target.tv_book_allNum = Utils.findRequiredViewAsType(source, R.id.tv_book_allNum, "field 'tv_book_allNum'", TextView.class);
    target.tv_newbook_price = Utils.findRequiredViewAsType(source, R.id.tv_newbook_price, "field 'tv_newbook_price'", TextView.class);
    target.tv_newbook_price2 = Utils.findRequiredViewAsType(source, R.id.tv_newbook_price2, "field 'tv_newbook_price2'", TextView.class);
    // This view is requested as an ImageView, as is the one bound to tv_open below, so the layout
    // element with this id has to be an ImageView or a subclass of it.
    target.tv_newbook_free = Utils.findRequiredViewAsType(source, R.id.tv_newbook_free, "field 'tv_newbook_free'", ImageView.class);
    target.lay_excellentSeries = Utils.findRequiredViewAsType(source, R.id.lay_excellentSeries, "field 'lay_excellentSeries'", LinearLayout.class);
    target.img_coupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'img_coupon'", ImageView.class);
    target.lay_allbook = Utils.findRequiredViewAsType(source, R.id.lay_allbook, "field 'lay_allbook'", LinearLayout.class);
    target.layout_tuijian = Utils.findRequiredViewAsType(source, R.id.layout_tuijian, "field 'layout_tuijian'", LinearLayout.class);
    target.book_viewpager = Utils.findRequiredViewAsType(source, R.id.book_viewpager, "field 'book_viewpager'", ViewPager.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layoutPoint, "field 'layoutPoint'", LinearLayout.class);
    // The element for rec_all_ycxxs must be declared as the app's MyRecycleView type in the
    // layout, since a plain RecyclerView would fail the type check.
    target.rec_all_ycxxs = Utils.findRequiredViewAsType(source, R.id.rec_all_ycxxs, "field 'rec_all_ycxxs'", MyRecycleView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", ImageView.class);
    target.tv_open_word = Utils.findRequiredViewAsType(source, R.id.tv_open_word, "field 'tv_open_word'", TextView.class);
    target.recy_hot = Utils.findRequiredViewAsType(source, R.id.recy_hot, "field 'recy_hot'", RecyclerView.class);
    target.img_member_text = Utils.findRequiredViewAsType(source, R.id.img_member_text, "field 'img_member_text'", TextView.class);
    target.layout_havepay = Utils.findRequiredViewAsType(source, R.id.layout_havepay, "field 'layout_havepay'", LinearLayout.class);
    target.layout_nopay = Utils.findRequiredViewAsType(source, R.id.layout_nopay, "field 'layout_nopay'", LinearLayout.class);
    target.tv_que = Utils.findRequiredViewAsType(source, R.id.tv_que, "field 'tv_que'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_studyprogress = Utils.findRequiredViewAsType(source, R.id.tv_studyprogress, "field 'tv_studyprogress'", TextView.class);
    target.tv_addbook = Utils.findRequiredViewAsType(source, R.id.tv_addbook, "field 'tv_addbook'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_all_title = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tv_all_title'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides this to call it. It clears each of the 36
   * fields the constructor set, in the same order.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local, checked and nulled before any view field is touched, so a
    // second call finds null and throws instead of clearing an already cleared fragment again.
    HomeYcxxsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be garbage collected while the fragment
    // object itself stays alive.
    target.mRefreshLayout = null;
    target.img_usericon = null;
    target.img_king = null;
    target.tv_name = null;
    target.tv_des = null;
    target.img_subscribe = null;
    target.layout_latelystudy = null;
    target.recy_latelystudy = null;
    target.lay_newBook = null;
    target.img_newbook_icon = null;
    target.tv_newbook_seeNum = null;
    target.tv_new_title = null;
    target.tv_new_des = null;
    target.tv_book_allNum = null;
    target.tv_newbook_price = null;
    target.tv_newbook_price2 = null;
    target.tv_newbook_free = null;
    target.lay_excellentSeries = null;
    target.img_coupon = null;
    target.lay_allbook = null;
    target.layout_tuijian = null;
    target.book_viewpager = null;
    target.layoutPoint = null;
    target.rec_all_ycxxs = null;
    target.tv_open = null;
    target.tv_open_word = null;
    target.recy_hot = null;
    target.img_member_text = null;
    target.layout_havepay = null;
    target.layout_nopay = null;
    target.tv_que = null;
    target.tv_xianshi = null;
    target.tv_studyprogress = null;
    target.tv_addbook = null;
    target.tv_state = null;
    target.tv_all_title = null;
  }
}
