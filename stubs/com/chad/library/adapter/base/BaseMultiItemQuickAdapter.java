// Stand-in for the unpublished BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): multi-type adapter with expandable groups and footers, written from this app's calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a flat list of items, each row inflated from the layout registered for its item type
 * (addItemType), then the footer views. A group item (AbstractExpandableItem) shows its sub items
 * right after it while expanded: expand/collapse insert/remove them in the list.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    private LinearLayout mFooterLayout;

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /** Fills one row for item. */
    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return mData.size() + getFooterLayoutCount();
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return FOOTER_VIEW;
        }
        T item = mData.get(position);
        return item != null ? item.getItemType() : TYPE_NOT_FOUND;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == FOOTER_VIEW) {
            ViewGroup oldParent = (ViewGroup) mFooterLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mFooterLayout);
            }
            return createBaseViewHolder(mFooterLayout);
        }
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
    }

    /** Adds a view shown below all items. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    private AbstractExpandableItem<?> getExpandableItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        Object item = mData.get(position);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem<?>) item : null;
    }

    /** Shows the sub items of the group at position; returns how many were inserted. */
    public int expand(int position) {
        int count = expandWithoutNotify(position);
        if (count >= 0) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
        }
        return Math.max(count, 0);
    }

    @SuppressWarnings("unchecked")
    private int expandWithoutNotify(int position) {
        AbstractExpandableItem<?> group = getExpandableItem(position);
        if (group == null) {
            return -1;
        }
        if (group.isExpanded()) {
            return 0;
        }
        group.setExpanded(true);
        if (!group.hasSubItem()) {
            return 0;
        }
        List<T> subItems = (List<T>) group.getSubItems();
        mData.addAll(position + 1, subItems);
        return subItems.size();
    }

    /** Expands every group in the list. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandWithoutNotify(i);
        }
        notifyDataSetChanged();
    }

    /** Hides the sub items (and their own shown sub items) of the group at position; returns how many were removed. */
    public int collapse(int position) {
        AbstractExpandableItem<?> group = getExpandableItem(position);
        if (group == null) {
            return 0;
        }
        int count = recursiveCollapse(position);
        group.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    private int recursiveCollapse(int position) {
        AbstractExpandableItem<?> group = getExpandableItem(position);
        if (group == null || !group.isExpanded() || !group.hasSubItem()) {
            return 0;
        }
        int removed = 0;
        List<?> subItems = group.getSubItems();
        for (int i = 0; i < subItems.size(); i++) {
            int subPos = position + 1;
            if (subPos >= mData.size() || mData.get(subPos) != subItems.get(i)) {
                break;
            }
            AbstractExpandableItem<?> sub = getExpandableItem(subPos);
            if (sub != null && sub.isExpanded()) {
                removed += recursiveCollapse(subPos);
                sub.setExpanded(false);
            }
            mData.remove(subPos);
            removed++;
        }
        return removed;
    }
}
