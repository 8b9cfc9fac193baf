/*
 * Base adapter for a history list that keeps a flag for whether rows show checkboxes. Select-all,
 * partial selection, cancelling and deletion are left to subclasses.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class SeriesHistoryAdapter<T> extends CommonAdapter<T>{
    /**
     * Starts false and is only stored here.
     */
    private boolean isShowChecked = false;

    public SeriesHistoryAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    public boolean isShowChecked() {
        return isShowChecked;
    }

    public void setShowChecked(boolean showChecked) {
        isShowChecked = showChecked;
    }

    public abstract void setCheckedAll(boolean checkedAll);

    public abstract void setSelectSome();

    public abstract void setCancel();

    public abstract void deleteHistory();
}
