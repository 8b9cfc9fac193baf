/*
 * Looks up the fragment's refresh layout, message list and empty image by id in the given root
 * view and stores them in its fields, failing on a missing or mistyped view. unbind nulls those
 * fields and clears the target, so a second call throws IllegalStateException.
 */
package com.fenvovia.ycxsx.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvovia.ycxsx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_Fra1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; null after unbind, which marks the bindings as released.
     */
    private MessageActivity_Fra1 target;

    public MessageActivity_Fra1_ViewBinding(MessageActivity_Fra1 target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayouta, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mess, "field 'recyclerView'", RecyclerView.class);
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageActivity_Fra1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.img_empty = null;
    }
}
