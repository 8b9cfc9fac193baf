// Stand-in for the unpublished mylhyl zxing scanner (com.mylhyl.zxing.scanner): the scanner's display options, written from this app's calls.
package com.mylhyl.zxing.scanner;

public class ScannerOptions {
    private final int tipTextSize;

    private ScannerOptions(Builder builder) {
        tipTextSize = builder.tipTextSize;
    }

    /** Size (sp) of the hint text shown under the scan frame. */
    public int getTipTextSize() {
        return tipTextSize;
    }

    public static final class Builder {
        private int tipTextSize = 15;

        public Builder setTipTextSize(int tipTextSize) {
            this.tipTextSize = tipTextSize;
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(this);
        }
    }
}
