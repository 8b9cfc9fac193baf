/*
 * Binds the Invitation screen's views to its fields and sends clicks on five of them to the single
 * onViewClicked handler. The constructor looks up each required view by id under the source view,
 * casts it, and stores it on the target. For each clickable view it also keeps its own reference,
 * so that unbind can later detach the listener. unbind undoes all of this once, nulling the target
 * fields and listeners; a second call throws.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class Invitation_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is what marks the binding as
   * already cleared.
   */
  private Invitation target;

  /**
   * Kept only so unbind can remove the click listener. The other *ClickView fields serve the same
   * role for their views.
   */
  private View titleReturnClickView;

  private View titlePayInvitationClickView;

  private View tvWxClickView;

  private View tvFriClickView;

  private View tvSavePicClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set
   * before this runs. Otherwise the required lookups throw.
   */
  public Invitation_ViewBinding(Invitation target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws IllegalStateException naming the field when the id is absent, and
   * castView throws when the view has a different type. Every clickable view must be stored in its
   * *ClickView field here, or unbind cannot detach it.
   */
  public Invitation_ViewBinding(final Invitation target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    // All clickable views share target.onViewClicked, which tells them apart by view id. The
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_pay_invitation, "field 'titlePayInvitation' and method 'onViewClicked'");
    target.titlePayInvitation = Utils.castView(view, R.id.title_pay_invitation, "field 'titlePayInvitation'", TextView.class);
    titlePayInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'mViewPagerContainer'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fri, "field 'tvFri' and method 'onViewClicked'");
    target.tvFri = Utils.castView(view, R.id.tv_fri, "field 'tvFri'", TextView.class);
    tvFriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_savePic, "field 'tvSavePic' and method 'onViewClicked'");
    target.tvSavePic = Utils.castView(view, R.id.tv_savePic, "field 'tvSavePic'", TextView.class);
    tvSavePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Invitation target = this.target;
    // A second unbind finds target already null and throws here, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.titlePayInvitation = null;
    target.mViewPagerContainer = null;
    target.mViewPager = null;
    target.layoutPoint = null;
    target.tvWx = null;
    target.tvFri = null;
    target.tvSavePic = null;
    target.layoutBottom = null;

    // Each anonymous listener captures the target activity. Removing it lets the activity be
    // released even if the views outlive the binding.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    titlePayInvitationClickView.setOnClickListener(null);
    titlePayInvitationClickView = null;
    tvWxClickView.setOnClickListener(null);
    tvWxClickView = null;
    tvFriClickView.setOnClickListener(null);
    tvFriClickView = null;
    tvSavePicClickView.setOnClickListener(null);
    tvSavePicClickView = null;
  }
}
