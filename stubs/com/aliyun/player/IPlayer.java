// Stand-in for the unpublished Aliyun player SDK (com.aliyun.player): the player's states, scale modes and callbacks, written from this app's calls.
package com.aliyun.player;

public interface IPlayer {
    /** Player state: playing. */
    int started = 3;
    /** Player state: paused. */
    int paused = 4;

    /** How the picture fills the view. */
    enum ScaleMode {
        /** Whole picture shown, keeping its proportions. */
        SCALE_ASPECT_FIT,
        /** View filled, keeping proportions, cropping the overflow. */
        SCALE_ASPECT_FILL,
        /** View filled, stretching the picture. */
        SCALE_TO_FILL
    }

    interface OnCompletionListener {
        /** Playback reached the end. */
        void onCompletion();
    }
}
