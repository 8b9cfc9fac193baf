/*
 * Looks up each of the 26 Combinedactivities view fields by id under a root view and assigns it,
 * and unbind sets the same fields back to null. Unlike the other bindings it registers no click
 * listeners, so it keeps no views of its own and unbind has only fields to clear. If any id is
 * absent from the layout, or a view has a different class, the constructor throws with the field
 * name in the message, so the layout must supply all of them.
 */
package com.fenvovia.ycxsx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class Combinedactivities_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null means the bindings were already released.
   */
  private Combinedactivities target;

  @UiThread
  public Combinedactivities_ViewBinding(Combinedactivities target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Combinedactivities_ViewBinding(Combinedactivities target, View source) {
    this.target = target;

    // The third argument of each lookup only labels the error thrown when the view is missing or
    // has another class.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.rec_activities = Utils.findRequiredViewAsType(source, R.id.rec_activities, "field 'rec_activities'", RecyclerView.class);
    // The WebView is bound like any other view; nothing here configures or loads it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // Each LinearLayout and RelativeLayout here is cast to that exact class, so switching one of
    // these containers to another layout type in the XML makes the binding throw.
    target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
    target.lay_bottom1 = Utils.findRequiredViewAsType(source, R.id.lay_bottom1, "field 'lay_bottom1'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_payzuhe = Utils.findRequiredViewAsType(source, R.id.tv_payzuhe, "field 'tv_payzuhe'", TextView.class);
    target.lay_bottom2 = Utils.findRequiredViewAsType(source, R.id.lay_bottom2, "field 'lay_bottom2'", LinearLayout.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.lay_bottom3 = Utils.findRequiredViewAsType(source, R.id.lay_bottom3, "field 'lay_bottom3'", LinearLayout.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    target.tv_free2 = Utils.findRequiredViewAsType(source, R.id.tv_free2, "field 'tv_free2'", TextView.class);
    target.lay_bottom4 = Utils.findRequiredViewAsType(source, R.id.lay_bottom4, "field 'lay_bottom4'", LinearLayout.class);
    target.tv_outline = Utils.findRequiredViewAsType(source, R.id.tv_outline, "field 'tv_outline'", TextView.class);
    target.lay_payzuhe = Utils.findRequiredViewAsType(source, R.id.lay_payzuhe, "field 'lay_payzuhe'", LinearLayout.class);
    // The share and picture images are plain field bindings; no tap handling is attached to them
    // here.
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.lay_rec = Utils.findRequiredViewAsType(source, R.id.lay_rec, "field 'lay_rec'", RelativeLayout.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
    target.img_tuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'img_tuijian'", ImageView.class);
    target.rel_1 = Utils.findRequiredViewAsType(source, R.id.rel_1, "field 'rel_1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Combinedactivities target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once instead of working on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds its views and any read
    // after unbind sees null.
    target.img_back = null;
    target.rec_activities = null;
    target.webview = null;
    target.tv_title = null;
    target.tv_des = null;
    target.img_icon = null;
    target.lay_bottom = null;
    target.lay_bottom1 = null;
    target.tv_price = null;
    target.tv_price1 = null;
    target.tv_payzuhe = null;
    target.lay_bottom2 = null;
    target.tv_free = null;
    target.lay_bottom3 = null;
    target.tv_price2 = null;
    target.tv_price3 = null;
    target.tv_free2 = null;
    target.lay_bottom4 = null;
    target.tv_outline = null;
    target.lay_payzuhe = null;
    target.img_share = null;
    target.img_pic = null;
    target.lay_rec = null;
    target.lay_top = null;
    target.img_tuijian = null;
    target.rel_1 = null;
  }
}
