// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate.chat): the conversation store, written from this app's calls.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the conversations loaded from the local chat store. Without the SDK there is no store,
 * so loading finds none.
 */
public class EMChatManager {
    private final Map<String, Object> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** Loads every conversation stored on this device into memory. */
    public void loadAllConversations() {
        conversations.clear();
    }
}
