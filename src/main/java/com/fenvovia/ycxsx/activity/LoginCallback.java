/*
 * Handles the result of a Hyphenate (环信) chat-server login through two callbacks that behave
 * alike: on success each loads all groups and conversations, on failure each only logs, and
 * progress is ignored.
 */
package com.fenvovia.ycxsx.activity;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

class LoginCallback implements EMCallBack
{
    final SplashActivity splashActivity;

    LoginCallback(SplashActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    public void onSuccess()
    {
        // Runs only after a successful login, so group and conversation lists are loaded for the
        // logged-in user.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.d("main", "登录聊天服务器成功！");
    }

    @Override
    public void onError(int code, String message)
    {
        // The error code and message are discarded.
        Log.d("main", "登录聊天服务器失败！");
    }

    @Override
    public void onProgress(int progress, String status)
    {
    }
}

/**
 * 环信
 */
class EMCallBackImplements implements EMCallBack {

    @Override
    public void onSuccess() {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.e("Hx", "登录聊天服务器成功！");
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        // Same as above: only a fixed message is logged.
        Log.e("Hx", "登录聊天服务器失败！");
    }
}
