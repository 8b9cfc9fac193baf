// Stand-in for the unpublished SmartRefreshLayout 1.x (com.scwang.smartrefresh): refresh callback, written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
