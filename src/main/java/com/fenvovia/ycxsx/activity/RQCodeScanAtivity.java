package com.fenvovia.ycxsx.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

/**
 * Camera scanner screen. The flashlight starts off and the tip text is 13.
 */
public class RQCodeScanAtivity extends BaseActivity {
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.scanner_view)
    ScannerView scannerView;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        scannerView.toggleLight(false);
        ScannerOptions options = new ScannerOptions.Builder().setTipTextSize(13).build();
        scannerView.setScannerOptions(options);
        scannerView.setOnScannerCompletionListener((rawResult, parsedResult, obj) -> {

        });
    }
    @Override
    protected void onResume() {
        // The scanner follows the visible lifecycle: it resumes here and pauses in onPause, so the
        // camera is held only while the screen is shown.
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rqcode_scan;
    }

    @OnClick(R.id.img_return)
    public void onViewClicked() {
        finish();
    }
}
