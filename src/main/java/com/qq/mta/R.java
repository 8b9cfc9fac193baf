package com.qq.mta;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0f00b9;

        private string() {
        }
    }
}
