/*
 * Connects the annotated view fields of ActivityVoucher to the views of its layout. It also sends
 * clicks on the back, clear and confirm views to onViewClicked. The constructor looks each view up
 * by id in the source view. unbind undoes this by nulling the fields and removing the three click
 * listeners, and a second unbind throws IllegalStateException because the first call clears
 * target.
 */
package com.fenvovia.ycxsx.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.view.LoadingTip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityVoucher_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivityVoucher target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View titleReturnClickView;
  private View clearVoucherNumClickView;
  private View tvVoucherComfirmClickView;

  public ActivityVoucher_ViewBinding(ActivityVoucher target) {
    // Without an explicit source, views are searched in the decor view of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityVoucher_ViewBinding(final ActivityVoucher target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_return, "field 'titleReturn' and method 'onViewClicked'");
    target.titleReturn = Utils.castView(view, R.id.title_return, "field 'titleReturn'", ImageView.class);
    titleReturnClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etVoucherNum = Utils.findRequiredViewAsType(source, R.id.et_voucher_num, "field 'etVoucherNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_voucher_num, "field 'clearVoucherNum' and method 'onViewClicked'");
    target.clearVoucherNum = Utils.castView(view, R.id.clear_voucher_num, "field 'clearVoucherNum'", ImageView.class);
    clearVoucherNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voucher_comfirm, "field 'tvVoucherComfirm' and method 'onViewClicked'");
    target.tvVoucherComfirm = Utils.castView(view, R.id.tv_voucher_comfirm, "field 'tvVoucherComfirm'", TextView.class);
    tvVoucherComfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleVoucher = Utils.findRequiredViewAsType(source, R.id.recycle_voucher, "field 'recycleVoucher'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityVoucher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.titleReturn = null;
    target.tvTitle = null;
    target.etVoucherNum = null;
    target.clearVoucherNum = null;
    target.tvVoucherComfirm = null;
    target.recycleVoucher = null;
    target.loadingTip = null;
    target.imgEmpty = null;

    // Listeners are cleared so the views no longer call back into the released activity.
    titleReturnClickView.setOnClickListener(null);
    titleReturnClickView = null;
    clearVoucherNumClickView.setOnClickListener(null);
    clearVoucherNumClickView = null;
    tvVoucherComfirmClickView.setOnClickListener(null);
    tvVoucherComfirmClickView = null;
  }
}
