/*
 * Connects a HomeGrowthbookFragment to the widgets of its inflated layout and later releases them.
 * The constructor looks up each required view by resource id in the source hierarchy and stores
 * it, already cast, in the matching fragment field. unbind() reverses this by nulling every one of
 * those fields. The constructor must run before the fragment touches any bound field, and unbind()
 * may run only once per binding.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.CardView;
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
import com.fenvovia.ycxsx.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can hold this binding and call unbind() when the fragment's
 * view goes away. No click listeners are attached here, so only field references need clearing.
 */
public class HomeGrowthbookFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind(), which makes a
   * null value mean the bindings are already cleared.
   */
  private HomeGrowthbookFragment target;

  /**
   * The source view is the root that every lookup searches. Each lookup uses Butter Knife's
   * required variant, so an id missing from that hierarchy, or a view of an incompatible class,
   * throws at bind time rather than leaving a null field. The quoted field description is what
   * appears in that exception's message.
   */
  public HomeGrowthbookFragment_ViewBinding(HomeGrowthbookFragment target, View source) {
    this.target = target;

    // The resource id need not match the field name: here R.id.refreshLayouta feeds
    // mRefreshLayout, so renaming either side means updating this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.home_scrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'home_scrollView'", ObservableScrollView.class);
    target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
    target.img_king = Utils.findRequiredViewAsType(source, R.id.img_king, "field 'img_king'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_subscribe = Utils.findRequiredViewAsType(source, R.id.img_subscribe, "field 'img_subscribe'", ImageView.class);
    target.return_top = Utils.findRequiredViewAsType(source, R.id.return_top, "field 'return_top'", ImageView.class);
    target.img_coupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'img_coupon'", ImageView.class);
    target.img_addbook = Utils.findRequiredViewAsType(source, R.id.img_addbook, "field 'img_addbook'", ImageView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.rec_module = Utils.findRequiredViewAsType(source, R.id.rec_module, "field 'rec_module'", MyRecycleView.class);
    // Another case where the id and field differ: R.id.item_banner is bound into the field named
    // banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
    target.CardView = Utils.findRequiredViewAsType(source, R.id.CardView, "field 'CardView'", CardView.class);
    target.layout_latelystudy = Utils.findRequiredViewAsType(source, R.id.layout_latelystudy, "field 'layout_latelystudy'", LinearLayout.class);
    target.recy_latelystudy = Utils.findRequiredViewAsType(source, R.id.recy_latelystudy, "field 'recy_latelystudy'", RecyclerView.class);
    target.lay_newBook = Utils.findRequiredViewAsType(source, R.id.lay_newBook, "field 'lay_newBook'", RelativeLayout.class);
    target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
    target.tv_new_des = Utils.findRequiredViewAsType(source, R.id.tv_new_des, "field 'tv_new_des'", TextView.class);
    target.tv_book_allNum = Utils.findRequiredViewAsType(source, R.id.tv_book_allNum, "field 'tv_book_allNum'", TextView.class);
    target.tv_newbook_price = Utils.findRequiredViewAsType(source, R.id.tv_newbook_price, "field 'tv_newbook_price'", TextView.class);
    target.tv_newbook_price2 = Utils.findRequiredViewAsType(source, R.id.tv_newbook_price2, "field 'tv_newbook_price2'", TextView.class);
    // Bound with ImageView.class, so the view behind this id must be an ImageView or a subclass
    // whatever the field name suggests, or the cast check fails.
    target.tv_newbook_free = Utils.findRequiredViewAsType(source, R.id.tv_newbook_free, "field 'tv_newbook_free'", ImageView.class);
    target.img_newbook_icon = Utils.findRequiredViewAsType(source, R.id.img_newbook_icon, "field 'img_newbook_icon'", ImageView.class);
    target.tv_newbook_seeNum = Utils.findRequiredViewAsType(source, R.id.tv_newbook_seeNum, "field 'tv_newbook_seeNum'", TextView.class);
    target.layout_hotstudy = Utils.findRequiredViewAsType(source, R.id.layout_hotstudy, "field 'layout_hotstudy'", LinearLayout.class);
    target.recy_hotstudy = Utils.findRequiredViewAsType(source, R.id.recy_hotstudy, "field 'recy_hotstudy'", RecyclerView.class);
    target.lay_productLast = Utils.findRequiredViewAsType(source, R.id.lay_productLast, "field 'lay_productLast'", LinearLayout.class);
    target.img_topline = Utils.findRequiredViewAsType(source, R.id.img_topline, "field 'img_topline'", ImageView.class);
    target.layout_havepay = Utils.findRequiredViewAsType(source, R.id.layout_havepay, "field 'layout_havepay'", LinearLayout.class);
    target.layout_nopay = Utils.findRequiredViewAsType(source, R.id.layout_nopay, "field 'layout_nopay'", LinearLayout.class);
    target.tv_que = Utils.findRequiredViewAsType(source, R.id.tv_que, "field 'tv_que'", TextView.class);
    target.tv_xianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tv_xianshi'", TextView.class);
    target.tv_studyprogress = Utils.findRequiredViewAsType(source, R.id.tv_studyprogress, "field 'tv_studyprogress'", TextView.class);
    target.tv_addbook = Utils.findRequiredViewAsType(source, R.id.tv_addbook, "field 'tv_addbook'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // This is the last lookup; any view added to the fragment must be bound here and cleared in
    // unbind() in matching pairs.
    target.layout_que = Utils.findRequiredViewAsType(source, R.id.layout_que, "field 'layout_que'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before being cleared so the remaining statements can still
    // reach the fragment.
    HomeGrowthbookFragment target = this.target;
    // A second unbind() finds target already null and fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the guard above trips on any later call, even if a line below
    // were to throw.
    this.target = null;

    // Each field set in the constructor is reset to null so the fragment stops referencing views
    // from a hierarchy that is being torn down; any field added to the constructor must also be
    // cleared in this list.
    target.mRefreshLayout = null;
    target.home_scrollView = null;
    target.img_usericon = null;
    target.img_king = null;
    target.tv_name = null;
    target.img_subscribe = null;
    target.return_top = null;
    target.img_coupon = null;
    target.img_addbook = null;
    target.tv_des = null;
    target.rec_module = null;
    target.banner = null;
    target.CardView = null;
    target.layout_latelystudy = null;
    target.recy_latelystudy = null;
    target.lay_newBook = null;
    target.tv_new_title = null;
    target.tv_new_des = null;
    target.tv_book_allNum = null;
    target.tv_newbook_price = null;
    target.tv_newbook_price2 = null;
    target.tv_newbook_free = null;
    target.img_newbook_icon = null;
    target.tv_newbook_seeNum = null;
    target.layout_hotstudy = null;
    target.recy_hotstudy = null;
    target.lay_productLast = null;
    target.img_topline = null;
    target.layout_havepay = null;
    target.layout_nopay = null;
    target.tv_que = null;
    target.tv_xianshi = null;
    target.tv_studyprogress = null;
    target.tv_addbook = null;
    target.tv_state = null;
    target.layout_que = null;
  }
}
