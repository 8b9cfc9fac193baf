/*
 * Binds the Lessondetails back arrow, title, web view and three join buttons to its fields. Clicks
 * on the back arrow and the three buttons go to onViewClicked, which dispatches on the view id.
 * Every lookup is required, so a layout missing any of these ids throws IllegalStateException
 * naming the field. unbind reverses the binding once, nulling the fields and removing the four
 * listeners; a repeat call throws.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.NoScrollWebView;

public class Lessondetails_ViewBinding implements Unbinder {

  /**
   * Nulled by unbind, which uses that state to detect a second call.
   */
  private Lessondetails target;

  /**
   * This and the three fields below are kept only so unbind can remove their listeners.
   */
  private View titleReturnClickView;

  private View tvOrganizeClickView;

  private View tvAloneClickView;

  private View tvFreeClickView;

  public Lessondetails_ViewBinding(Lessondetails target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Lessondetails_ViewBinding(final Lessondetails target, View source) {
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
    // The view under this id must be the app's NoScrollWebView; any other type fails the cast.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NoScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_alone, "field 'tv_alone' and method 'onViewClicked'");
    target.tv_alone = Utils.castView(view, R.id.tv_alone, "field 'tv_alone'", TextView.class);
    tvAloneClickView = view;
    // Debounced, so rapid repeat taps are suppressed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organize, "field 'tv_organize' and method 'onViewClicked'");
    target.tv_organize = Utils.castView(view, R.id.tv_organize, "field 'tv_organize'", TextView.class);
    tvOrganizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onViewClicked'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    tvFreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Lessondetails target = this.target;
    // Throws on a second call instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.tv_title = null;
    target.webview = null;
    target.tv_alone = null;
    target.tv_organize = null;
    target.tv_free = null;

    // Each listener captures the activity, so removing it lets the activity be released even if
    // the views outlive the binding.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    tvAloneClickView.setOnClickListener(null);
    tvAloneClickView = null;
    tvOrganizeClickView.setOnClickListener(null);
    tvOrganizeClickView = null;
    tvFreeClickView.setOnClickListener(null);
    tvFreeClickView = null;
  }
}
