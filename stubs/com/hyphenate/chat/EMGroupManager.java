// Stand-in for the unpublished Hyphenate/Easemob chat SDK (com.hyphenate.chat): the group store, written from this app's calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the groups loaded from the local chat store. Without the SDK there is no store, so
 * loading finds none.
 */
public class EMGroupManager {
    private final List<Object> groups = new ArrayList<>();

    EMGroupManager() {
    }

    /** Loads every group stored on this device into memory. */
    public void loadAllGroups() {
        groups.clear();
    }
}
