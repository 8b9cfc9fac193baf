/*
 * Connects RQCodeScanAtivity's fields to views found by id under a root view. It binds the return
 * image and scanner view, and routes return-image clicks to onViewClicked through a debouncing
 * listener. unbind clears those fields and the click listener, and it may run only once per
 * binding.
 */
package com.fenvovia.ycxsx.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class RQCodeScanAtivity_ViewBinding implements Unbinder {
  private RQCodeScanAtivity target;

  private View imgReturnView;

  public RQCodeScanAtivity_ViewBinding(RQCodeScanAtivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RQCodeScanAtivity_ViewBinding(final RQCodeScanAtivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onViewClicked'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
  }

  @Override
  public void unbind() {
    RQCodeScanAtivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.scannerView = null;

    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
