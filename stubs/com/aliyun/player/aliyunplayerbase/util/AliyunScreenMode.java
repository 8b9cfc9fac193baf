// Stand-in for the unpublished Aliyun player base module (com.aliyun.player.aliyunplayerbase): the player's screen modes, written from this app's calls.
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    /** Inside its layout. */
    Small,
    /** Full screen. */
    Full
}
