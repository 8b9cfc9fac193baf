/*
 * Looks up the settings screen's views under a given root view and stores them in the activity's
 * fields. Clicks on five of those views all go to the activity's single onViewClicked handler,
 * which tells them apart by view id. The constructor does every lookup at once, so each listed id
 * must exist in the layout or construction fails. unbind reverses this exactly once: it clears the
 * activity's fields and detaches the five listeners whose views it kept.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Click views are kept here, apart from the activity's fields, so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View titleReturnClickView;

  private View llClearClickView;

  private View tvVersionClickView;

  private View tvExitLoginClickView;

  private View llSafeClickView;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error that is raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, because nothing beyond the View type is needed.
    target.titleDivid = Utils.findRequiredView(source, R.id.title_divid, "field 'titleDivid'");
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llVersion gets no listener, so clicks on the version row reach the handler only through
    // tvVersion.
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onViewClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    tvExitLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_Agreement and tv_policy get no listener here, so any click handling for them has to be
    // set elsewhere.
    target.tv_Agreement = Utils.findRequiredViewAsType(source, R.id.tv_Agreement, "field 'tv_Agreement'", TextView.class);
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_safe, "field 'll_safe' and method 'onViewClicked'");
    target.ll_safe = Utils.castView(view, R.id.ll_safe, "field 'll_safe'", LinearLayout.class);
    llSafeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zhzx = Utils.findRequiredViewAsType(source, R.id.ll_zhzx, "field 'll_zhzx'", LinearLayout.class);
    target.tv_baian = Utils.findRequiredViewAsType(source, R.id.tv_baian, "field 'tv_baian'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind hits this check and throws, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.titleDivid = null;
    target.tvCache = null;
    target.llClear = null;
    target.tvVersion = null;
    target.llVersion = null;
    target.tvExitLogin = null;
    target.tv_Agreement = null;
    target.tv_policy = null;
    target.ll_safe = null;
    target.ll_zhzx = null;
    target.tv_baian = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    llClearClickView.setOnClickListener(null);
    llClearClickView = null;
    tvVersionClickView.setOnClickListener(null);
    tvVersionClickView = null;
    tvExitLoginClickView.setOnClickListener(null);
    tvExitLoginClickView = null;
    llSafeClickView.setOnClickListener(null);
    llSafeClickView = null;
  }
}
