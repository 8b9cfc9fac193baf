/*
 * Connects an Anthology instance to the views of its inflated layout, then releases them. The
 * constructor looks up fourteen views in source by resource id, casts each one to its field's type
 * and assigns it to the matching field of target. unbind undoes this by nulling those same fields.
 * The constructor must run before the fields are read, and unbind may be called only once per
 * binding.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.CustomActionWebView;
import com.fenvovia.ycxsx.view.MyRecycleView2;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

public class Anthology_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private Anthology target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view cannot be cast. A
   * layout lacking any of these ids therefore fails at binding time, not later with a null field.
   */
  public Anthology_ViewBinding(Anthology target, View source) {
    this.target = target;

    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    target.refreshLayout11 = Utils.findRequiredViewAsType(source, R.id.refreshLayout_11, "field 'refreshLayout11'", SmartRefreshHorizontal.class);
    target.layout_showFree_textX = Utils.findRequiredViewAsType(source, R.id.layout_showFree_textX, "field 'layout_showFree_textX'", TextView.class);
    target.layout_showFree_text = Utils.findRequiredViewAsType(source, R.id.layout_showFree_text, "field 'layout_showFree_text'", TextView.class);
    target.layout_showFree = Utils.findRequiredViewAsType(source, R.id.layout_showFree, "field 'layout_showFree'", LinearLayout.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", MyRecycleView2.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomActionWebView.class);
    target.tv_allNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tv_allNum'", TextView.class);
    target.tv_nowNum = Utils.findRequiredViewAsType(source, R.id.tv_nowNum, "field 'tv_nowNum'", TextView.class);
    target.layout_videodialog = Utils.findRequiredViewAsType(source, R.id.layout_videodialog, "field 'layout_videodialog'", LinearLayout.class);
    target.lin_webmore = Utils.findRequiredViewAsType(source, R.id.lin_webmore, "field 'lin_webmore'", LinearLayout.class);
    target.tv_webmore = Utils.findRequiredViewAsType(source, R.id.tv_webmore, "field 'tv_webmore'", TextView.class);
    target.li_edit_notes = Utils.findRequiredViewAsType(source, R.id.li_edit_notes, "field 'li_edit_notes'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    Anthology target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so the views are no
    // longer reachable through it once the binding is released.
    target.nest_scroll = null;
    target.refreshLayout11 = null;
    target.layout_showFree_textX = null;
    target.layout_showFree_text = null;
    target.layout_showFree = null;
    target.recy2 = null;
    target.webView = null;
    target.tv_allNum = null;
    target.tv_nowNum = null;
    target.layout_videodialog = null;
    target.lin_webmore = null;
    target.tv_webmore = null;
    target.li_edit_notes = null;
    target.scrollView = null;
  }
}
