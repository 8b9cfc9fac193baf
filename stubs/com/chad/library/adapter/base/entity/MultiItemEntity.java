// Stand-in for the unpublished BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a list item that names its row type, written from this app's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The row type; the adapter picks the row layout registered for it. */
    int getItemType();
}
