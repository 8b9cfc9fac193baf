// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate.chat): the chat client, written from this app's calls.
package com.hyphenate.chat;

/**
 * The process-wide chat client. No chat server is reachable, so it holds no signed-in user and
 * its managers have no stored groups or conversations to load.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();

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
}
