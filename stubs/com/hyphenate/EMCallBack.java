// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate): result callback of a chat call, written from this app's calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
