/*
 * Connects the NewAudioCatalog activity to its layout. The constructor looks up each required view
 * by resource id, casts it to the type of the matching activity field and stores it there. For
 * nineteen clickable views it also installs a debounced listener that passes the clicked View to
 * target.onViewClicked. unbind reverses this: it nulls the activity's view fields, then detaches
 * every listener through its own saved references. An instance is meant for one bind followed by
 * at most one unbind; a second unbind throws.
 */
package com.fenvovia.ycxsx.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.MaskImageView;

/**
 * Keeps the bound activity plus its own reference to each clickable view. unbind nulls the
 * activity's copies of those views before it removes the listeners, so it needs these separate
 * references to reach them.
 */
public class NewAudioCatalog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private NewAudioCatalog target;

  /**
   * Each *ClickView field holds the same View instance that is assigned to the matching activity
   * field, for example title_return. Listener removal in unbind works only through these fields.
   */
  private View titleReturnClickView;

  private View imgGiftcardClickView;

  private View imgGiftcard2ClickView;

  private View imgBackClickView;

  private View imgShareClickView;

  private View imgShare2ClickView;

  private View tvShareClickView;

  private View tvPayClickView;

  private View layoutPayClickView;

  private View layoutPay1ClickView;

  private View layoutPay2ClickView;

  private View exchangestateShareClickView;

  private View auditionxShareClickView;

  private View imgHbClickView;

  private View imgHb2ClickView;

  private View layNewpriceClickView;

  private View tvPaysingleClickView;

  private View tvPaymemberClickView;

  private View tvAddbookClickView;

  /**
   * Searches the whole window through its decor view, so setContentView must already have run.
   * Otherwise the first lookup (layout_top) finds nothing and throws.
   */
  public NewAudioCatalog_ViewBinding(NewAudioCatalog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run strictly in source order. If any id is missing, or a view has an unexpected class,
   * an exception stops construction partway. The fields and listeners bound before that point stay
   * on the activity, and no binding object is returned to unbind them.
   */
  public NewAudioCatalog_ViewBinding(final NewAudioCatalog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when source
    // has no view with this id. It also throws when the view found is not an instance of the given
    // class.
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.noContainer = Utils.findRequiredViewAsType(source, R.id.noContainer, "field 'noContainer'", CoordinatorLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layout_guding = Utils.findRequiredViewAsType(source, R.id.layout_guding, "field 'layout_guding'", RelativeLayout.class);
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", CommonTabLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.shanghai_collapsingtoolbarlayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    // Clickable views are bound in two steps. findRequiredView fetches the plain View so the same
    // instance can be stored here and given a listener. castView then checks its type for the
    // activity field. The description names both the field and onViewClicked, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'title_return' and method 'onViewClicked'");
    target.title_return = Utils.castView(view, R.id.title_return, "field 'title_return'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs. A fast double tap therefore reaches onViewClicked once. The enabled flag is shared by
    // all such listeners, so two taps on different bound views within the same frame deliver only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked must tell the sources apart,
        // typically by p0.getId(). p0 is the clicked view itself, not a copy.
        target.onViewClicked(p0);
      }
    });
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_giftcard, "field 'img_giftcard' and method 'onViewClicked'");
    target.img_giftcard = Utils.castView(view, R.id.img_giftcard, "field 'img_giftcard'", ImageView.class);
    imgGiftcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_giftcard2, "field 'img_giftcard2' and method 'onViewClicked'");
    target.img_giftcard2 = Utils.castView(view, R.id.img_giftcard2, "field 'img_giftcard2'", ImageView.class);
    imgGiftcard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onViewClicked'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share2, "field 'img_share2' and method 'onViewClicked'");
    target.img_share2 = Utils.castView(view, R.id.img_share2, "field 'img_share2'", ImageView.class);
    imgShare2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here through layout_double11 have no click handling and are only looked up and
    // cast.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tv_audio_title'", TextView.class);
    target.tv_audio_des = Utils.findRequiredViewAsType(source, R.id.tv_audio_des, "field 'tv_audio_des'", TextView.class);
    target.tv_leaningNum = Utils.findRequiredViewAsType(source, R.id.tv_leaningNum, "field 'tv_leaningNum'", TextView.class);
    target.tv_leaningProgress = Utils.findRequiredViewAsType(source, R.id.tv_leaningProgress, "field 'tv_leaningProgress'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // img_ba must be a MaskImageView (or a subclass) in the layout. A plain ImageView at this id
    // makes the lookup throw.
    target.img_ba = Utils.findRequiredViewAsType(source, R.id.img_ba, "field 'img_ba'", MaskImageView.class);
    target.layout_showFree_textX = Utils.findRequiredViewAsType(source, R.id.layout_showFree_textX, "field 'layout_showFree_textX'", TextView.class);
    target.layout_showFree_text = Utils.findRequiredViewAsType(source, R.id.layout_showFree_text, "field 'layout_showFree_text'", TextView.class);
    target.layout_showFree = Utils.findRequiredViewAsType(source, R.id.layout_showFree, "field 'layout_showFree'", LinearLayout.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layout_double11 = Utils.findRequiredViewAsType(source, R.id.layout_double11, "field 'layout_double11'", LinearLayout.class);
    // tv_share and tv_pay are bound between non-clickable views. Their position only sets the
    // order in which a missing-view failure would be reported.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_newPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tv_newPrice'", TextView.class);
    target.tv_oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tv_oldPrice'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
    target.img_xsyh_big = Utils.findRequiredViewAsType(source, R.id.img_xsyh_big, "field 'img_xsyh_big'", ImageView.class);
    target.img_xsyh_small = Utils.findRequiredViewAsType(source, R.id.img_xsyh_small, "field 'img_xsyh_small'", ImageView.class);
    target.layout_xsyhsmall = Utils.findRequiredViewAsType(source, R.id.layout_xsyhsmall, "field 'layout_xsyhsmall'", LinearLayout.class);
    // layout_pay, layout_pay1 and layout_pay2 each get their own listener. A tap on a child of one
    // of these containers reaches onViewClicked with the container as p0 only if the child does
    // not consume the click itself.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layout_pay' and method 'onViewClicked'");
    target.layout_pay = Utils.castView(view, R.id.layout_pay, "field 'layout_pay'", LinearLayout.class);
    layoutPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay1, "field 'layout_pay1' and method 'onViewClicked'");
    target.layout_pay1 = Utils.castView(view, R.id.layout_pay1, "field 'layout_pay1'", LinearLayout.class);
    layoutPay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay2, "field 'layout_pay2' and method 'onViewClicked'");
    target.layout_pay2 = Utils.castView(view, R.id.layout_pay2, "field 'layout_pay2'", LinearLayout.class);
    layoutPay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangestate_layout = Utils.findRequiredViewAsType(source, R.id.exchangestate_layout, "field 'exchangestate_layout'", LinearLayout.class);
    target.auditionx_layout = Utils.findRequiredViewAsType(source, R.id.auditionx_layout, "field 'auditionx_layout'", LinearLayout.class);
    target.exchangestate_price = Utils.findRequiredViewAsType(source, R.id.exchangestate_price, "field 'exchangestate_price'", TextView.class);
    // exchangestate_share and auditionx_share are LinearLayouts, so the whole container is the tap
    // target and forwards to the shared handler.
    view = Utils.findRequiredView(source, R.id.exchangestate_share, "field 'exchangestate_share' and method 'onViewClicked'");
    target.exchangestate_share = Utils.castView(view, R.id.exchangestate_share, "field 'exchangestate_share'", LinearLayout.class);
    exchangestateShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangestate_freeNum = Utils.findRequiredViewAsType(source, R.id.exchangestate_freeNum, "field 'exchangestate_freeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auditionx_share, "field 'auditionx_share' and method 'onViewClicked'");
    target.auditionx_share = Utils.castView(view, R.id.auditionx_share, "field 'auditionx_share'", LinearLayout.class);
    auditionxShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.auditionx_Num = Utils.findRequiredViewAsType(source, R.id.auditionx_Num, "field 'auditionx_Num'", TextView.class);
    target.auditionx_price = Utils.findRequiredViewAsType(source, R.id.auditionx_price, "field 'auditionx_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_hb, "field 'img_hb' and method 'onViewClicked'");
    target.img_hb = Utils.castView(view, R.id.img_hb, "field 'img_hb'", ImageView.class);
    imgHbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hb2, "field 'img_hb2' and method 'onViewClicked'");
    target.img_hb2 = Utils.castView(view, R.id.img_hb2, "field 'img_hb2'", ImageView.class);
    imgHb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: tv_returnstudy2 is filled from R.id.tv_returnstudy. A
    // change to the layout id must be made on this line, not inferred from the field name.
    target.tv_returnstudy2 = Utils.findRequiredViewAsType(source, R.id.tv_returnstudy, "field 'tv_returnstudy2'", TextView.class);
    // Same pattern: layout_mulu2 is filled from R.id.layout_mulu.
    target.layout_mulu2 = Utils.findRequiredViewAsType(source, R.id.layout_mulu, "field 'layout_mulu2'", LinearLayout.class);
    target.layout_newbottom = Utils.findRequiredViewAsType(source, R.id.layout_newbottom, "field 'layout_newbottom'", LinearLayout.class);
    // lay_newprice is both a container and a click target. tv_newPrice1 and tv_newPrice2 are bound
    // separately without listeners.
    view = Utils.findRequiredView(source, R.id.lay_newprice, "field 'lay_newprice' and method 'onViewClicked'");
    target.lay_newprice = Utils.castView(view, R.id.lay_newprice, "field 'lay_newprice'", LinearLayout.class);
    layNewpriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_newPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_newPrice1, "field 'tv_newPrice1'", TextView.class);
    target.tv_newPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_newPrice2, "field 'tv_newPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paysingle, "field 'tv_paysingle' and method 'onViewClicked'");
    target.tv_paysingle = Utils.castView(view, R.id.tv_paysingle, "field 'tv_paysingle'", TextView.class);
    tvPaysingleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paymember, "field 'tv_paymember' and method 'onViewClicked'");
    target.tv_paymember = Utils.castView(view, R.id.tv_paymember, "field 'tv_paymember'", TextView.class);
    tvPaymemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its tv_ prefix, tv_addbook is cast to LinearLayout. The layout must declare a
    // LinearLayout (or a subclass) at this id, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_addbook, "field 'tv_addbook' and method 'onViewClicked'");
    target.tv_addbook = Utils.castView(view, R.id.tv_addbook, "field 'tv_addbook'", LinearLayout.class);
    tvAddbookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It nulls the activity's view fields first, then
   * clears each listener and drops this object's view references, so no listener still points back
   * to the activity.
   */
  @Override
  public void unbind() {
    // Copies target into a local first so the field can be nulled at once, while the rest of the
    // method still reaches the activity.
    NewAudioCatalog target = this.target;
    // Guards against a second call. After the first unbind the target is null and every click-view
    // field has also been cleared, so repeating the cleanup would fail on those fields anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that later calls, including one made after a failure below,
    // hit the guard.
    this.target = null;

    // The activity stops referencing every bound view. Any activity code that reads these fields
    // after unbind gets null and must check for it.
    target.layout_top = null;
    target.noContainer = null;
    target.orderViewpager = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.layout_guding = null;
    target.orderTablayout = null;
    target.collapsingToolbarLayout = null;
    target.rel_top = null;
    target.title_return = null;
    target.tv_welcome = null;
    target.img_giftcard = null;
    target.img_giftcard2 = null;
    target.img_back = null;
    target.img_share = null;
    target.img_share2 = null;
    target.img_pic = null;
    target.tv_audio_title = null;
    target.tv_audio_des = null;
    target.tv_leaningNum = null;
    target.tv_leaningProgress = null;
    target.progress_bar = null;
    target.img_ba = null;
    target.layout_showFree_textX = null;
    target.layout_showFree_text = null;
    target.layout_showFree = null;
    target.layout_bottom = null;
    target.layout_double11 = null;
    target.tv_share = null;
    target.tv_pay = null;
    target.tv_newPrice = null;
    target.tv_oldPrice = null;
    target.tv_time3 = null;
    target.tv_time2 = null;
    target.tv_time1 = null;
    target.tv_time4 = null;
    target.img_xsyh_big = null;
    target.img_xsyh_small = null;
    target.layout_xsyhsmall = null;
    target.layout_pay = null;
    target.layout_pay1 = null;
    target.layout_pay2 = null;
    target.exchangestate_layout = null;
    target.auditionx_layout = null;
    target.exchangestate_price = null;
    target.exchangestate_share = null;
    target.exchangestate_freeNum = null;
    target.auditionx_share = null;
    target.auditionx_Num = null;
    target.auditionx_price = null;
    target.img_hb = null;
    target.img_hb2 = null;
    target.tv_returnstudy2 = null;
    target.layout_mulu2 = null;
    target.layout_newbottom = null;
    target.lay_newprice = null;
    target.tv_newPrice1 = null;
    target.tv_newPrice2 = null;
    target.tv_paysingle = null;
    target.tv_paymember = null;
    target.tv_addbook = null;

    // Removing each listener matters because the anonymous DebouncingOnClickListener captures
    // target. A view that stays alive would otherwise keep the activity reachable. Removal goes
    // through the saved click-view fields because the activity's fields were nulled just above.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    imgGiftcardClickView.setOnClickListener(null);
    imgGiftcardClickView = null;
    imgGiftcard2ClickView.setOnClickListener(null);
    imgGiftcard2ClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    imgShare2ClickView.setOnClickListener(null);
    imgShare2ClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    layoutPayClickView.setOnClickListener(null);
    layoutPayClickView = null;
    layoutPay1ClickView.setOnClickListener(null);
    layoutPay1ClickView = null;
    layoutPay2ClickView.setOnClickListener(null);
    layoutPay2ClickView = null;
    exchangestateShareClickView.setOnClickListener(null);
    exchangestateShareClickView = null;
    auditionxShareClickView.setOnClickListener(null);
    auditionxShareClickView = null;
    imgHbClickView.setOnClickListener(null);
    imgHbClickView = null;
    imgHb2ClickView.setOnClickListener(null);
    imgHb2ClickView = null;
    layNewpriceClickView.setOnClickListener(null);
    layNewpriceClickView = null;
    tvPaysingleClickView.setOnClickListener(null);
    tvPaysingleClickView = null;
    tvPaymemberClickView.setOnClickListener(null);
    tvPaymemberClickView = null;
    tvAddbookClickView.setOnClickListener(null);
    tvAddbookClickView = null;
  }
}
