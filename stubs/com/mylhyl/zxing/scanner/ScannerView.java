// Stand-in for the unpublished mylhyl zxing scanner (com.mylhyl.zxing.scanner): camera preview that decodes QR codes, written from this app's calls.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera scanner view. There is no camera or decoder here: the view keeps its options, its
 * flashlight and running state and its listener, and never reports a code.
 */
public class ScannerView extends FrameLayout {
    private ScannerOptions mScannerOptions = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener mListener;
    private boolean mLightOn;
    private boolean mRunning;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScannerOptions(ScannerOptions scannerOptions) {
        mScannerOptions = scannerOptions;
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    /** Turns the flashlight on or off (it can only be on while the camera runs). */
    public void toggleLight(boolean on) {
        mLightOn = on && mRunning;
    }

    /** Starts the camera preview and decoding. */
    public void onResume() {
        mRunning = true;
    }

    /** Stops the camera preview and decoding and releases the camera (and its light). */
    public void onPause() {
        mRunning = false;
        mLightOn = false;
    }
}
