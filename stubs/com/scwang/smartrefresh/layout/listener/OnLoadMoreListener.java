// Stand-in for the unpublished SmartRefreshLayout 1.x (com.scwang.smartrefresh): load-more callback, written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
