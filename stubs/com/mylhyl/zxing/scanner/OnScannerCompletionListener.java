// Stand-in for the unpublished mylhyl zxing scanner (com.mylhyl.zxing.scanner): decoded-code callback, written from this app's calls.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

public interface OnScannerCompletionListener {
    /**
     * A code was decoded. rawResult and parsedResult are the decoder's raw and parsed results
     * (zxing's Result and ParsedResult, whose library is not on this class path); barcode is the
     * camera frame it was read from.
     */
    void onScannerCompletion(Object rawResult, Object parsedResult, Bitmap barcode);
}
