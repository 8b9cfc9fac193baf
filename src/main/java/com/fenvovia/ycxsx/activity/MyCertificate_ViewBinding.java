/*
 * Connects the MyCertificate activity's views to its fields and routes four of them to its
 * onViewClicked handler. The constructor finds each view by id under a source view. For
 * title_return, tv_wx, tv_fri and tv_savePic it also installs a debouncing listener and keeps the
 * view in a field of its own. unbind nulls the activity's fields first, then detaches those four
 * listeners. It may run only once.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;

public class MyCertificate_ViewBinding implements Unbinder {
  private MyCertificate target;

  /**
   * Kept apart from the activity's own fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View titleReturnClickView;
  private View tvWxClickView;
  private View tvFriClickView;
  private View tvSavePicClickView;

  public MyCertificate_ViewBinding(MyCertificate target) {
    // The decor view makes the whole window the lookup root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificate_ViewBinding(final MyCertificate target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView instead of the typed lookup because the raw view is needed for the
    // listener. castView then checks that it is an ImageView and throws naming the field if not.
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-arms on the main
    // thread, so a quick double tap calls onViewClicked once. The clicked view is passed on so the
    // handler can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in a single call; a missing or
    // wrongly typed view throws naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'mViewPagerContainer'", RelativeLayout.class);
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
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCertificate target = this.target;
    // A second call throws here because target was already cleared on the previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleReturn = null;
    target.tvTitle = null;
    target.mViewPagerContainer = null;
    target.mViewPager = null;
    target.layoutPoint = null;
    target.tvWx = null;
    target.tvFri = null;
    target.tvSavePic = null;
    target.layoutBottom = null;
    target.img_empty = null;

    // Removing the listeners releases the anonymous classes, which capture target, so these views
    // no longer keep the activity reachable.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    tvWxClickView.setOnClickListener(null);
    tvWxClickView = null;
    tvFriClickView.setOnClickListener(null);
    tvFriClickView = null;
    tvSavePicClickView.setOnClickListener(null);
    tvSavePicClickView = null;
  }
}
