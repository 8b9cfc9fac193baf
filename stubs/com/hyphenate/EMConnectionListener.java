// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate): chat server connection callback, written from this app's calls.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error is the SDK's reason code (e.g. 206 signed in elsewhere, 207 account removed). */
    void onDisconnected(int error);
}
