package com.fenvovia.ycxsx;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Watches a RecyclerView with a LinearLayoutManager and reports each adapter position that scrolls
 * into view (onSelectEnterPosition) or out of view (onSelectExitPosition).
 */
public class OnItemEnterOrExitVisibleHelper {

    private OnScrollStatusListener listener;
    private int lastFirstVisible = -1;
    private int lastLastVisible = -1;

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public void setRecyclerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
                    return;
                }
                if (lastFirstVisible == -1) {
                    // First report: everything shown now has entered.
                    for (int i = first; i <= last; i++) {
                        enter(i);
                    }
                } else {
                    // Positions in the old range but not in the new one have left,
                    // positions in the new range but not in the old one have entered.
                    for (int i = lastFirstVisible; i <= lastLastVisible; i++) {
                        if (i < first || i > last) {
                            exit(i);
                        }
                    }
                    for (int i = first; i <= last; i++) {
                        if (i < lastFirstVisible || i > lastLastVisible) {
                            enter(i);
                        }
                    }
                }
                lastFirstVisible = first;
                lastLastVisible = last;
            }
        });
    }

    private void enter(int position) {
        if (listener != null) {
            listener.onSelectEnterPosition(position);
        }
    }

    private void exit(int position) {
        if (listener != null) {
            listener.onSelectExitPosition(position);
        }
    }

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int postion);

        void onSelectExitPosition(int postion);
    }
}
