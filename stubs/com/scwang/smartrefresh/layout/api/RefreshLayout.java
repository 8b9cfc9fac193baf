// Stand-in for the unpublished SmartRefreshLayout 1.x (com.scwang.smartrefresh): the refresh container's interface, written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Height in dp that a pull-down must reach to start a refresh. */
    RefreshLayout setHeaderHeight(float dp);

    /** Height in dp that a pull-up must reach to start a load-more. */
    RefreshLayout setFooterHeight(float dp);

    /** Starts a refresh as if the user had pulled; false when refresh is disabled or already busy. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had pulled up; false when disabled or already busy. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    boolean isRefreshing();

    boolean isLoading();
}
