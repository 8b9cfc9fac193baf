// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate.chat): the chat client, written from this app's calls.
package com.hyphenate.chat;

/**
 * The process-wide chat client. No chat server is reachable: a login is accepted as given, and
 * its managers have no stored groups or conversations to load.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * Signs in to the chat server. Without a server the stand-in keeps the user name as the
     * signed-in user and reports success to the callback.
     */
    public void login(String username, String password, com.hyphenate.EMCallBack callback) {
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user name, or null before login. */
    public String getCurrentUser() {
        return currentUser;
    }
}
