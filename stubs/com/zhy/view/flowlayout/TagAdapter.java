// Stand-in for the unpublished zhy flowlayout (com.zhy.view.flowlayout): supplies the tag views of a TagFlowLayout, written from this app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Returns the view that shows tag t at position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
