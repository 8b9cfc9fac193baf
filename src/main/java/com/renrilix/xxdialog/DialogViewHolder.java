package com.renrilix.xxdialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the inflated layout of an XXDialog and caches its views by id.
 */
public class DialogViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    private DialogViewHolder(Context context, int layoutId) {
        this.mViews = new SparseArray<>();
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static DialogViewHolder get(Context context, int layoutId) {
        return new DialogViewHolder(context, layoutId);
    }

    /**
     * The root view of the dialog's layout.
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The view with this id in the layout (looked up once, then cached), or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * Sets the click listener of the view with this id.
     */
    public DialogViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
