/*
 * Runs a full-screen camera code scanner with the flash off and 13-size tip text, and hands scan
 * results to a completion listener. The scanner view follows the activity's resume and pause. The
 * return button closes the screen, and no presenter is set up.
 */
package com.fenvovia.ycxsx.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.base.BaseActivity;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;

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
        // A scanned link opens in WebActivity and the scanner closes; other text is shown in a toast.
        scannerView.setOnScannerCompletionListener((rawResult, parsedResult, obj) -> {
            // String.valueOf turns a null result into "null", which falls through to the toast.
            String text = String.valueOf(rawResult);
            if (text.startsWith("http")) {
                startActivity(new Intent(mContext, WebActivity.class).putExtra("WebUrl", text));
                finish();
            } else {
                ToastUitl.showShort(text);
            }
        });
    }
    @Override
    protected void onResume() {
        // The scanner is resumed before super.onResume and paused before super.onPause, so it runs
        // only while the screen is in the foreground.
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
