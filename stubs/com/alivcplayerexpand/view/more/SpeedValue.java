// Stand-in for the unpublished Aliyun player demo module (com.alivcplayerexpand): playback speeds, written from this app's calls.
package com.alivcplayerexpand.view.more;

public enum SpeedValue {
    One(1.0f),
    OneQuartern(1.25f),
    OneHalf(1.5f),
    Twice(2.0f);

    private final float value;

    SpeedValue(float value) {
        this.value = value;
    }

    /** The rate, 1.0 for normal speed. */
    public float getValue() {
        return value;
    }
}
