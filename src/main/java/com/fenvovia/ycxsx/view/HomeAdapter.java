/*
 * Base for list adapters built on CommonAdapter that track one selected position and carry a
 * portal sort bean whose id and type are exposed to subclasses.
 */
package com.fenvovia.ycxsx.view;

import android.content.Context;

import com.fenvovia.ycxsx.bean.PortalSortBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class HomeAdapter<T> extends CommonAdapter<T> {
    /**
     * -1 means no position has been selected yet.
     */
    private int position = -1;
    private PortalSortBean.DataBean portalSort;

    public HomeAdapter(Context context, int layoutId, List datas, PortalSortBean.DataBean portalSort) {
        super(context, layoutId, datas);
        this.portalSort = portalSort;
    }


    public void setCurrentPosition(int currentPosition) {
        this.position = currentPosition;
    }

    public int getCurrentPosition() {
        return this.position;
    }

    public int getPortalId() {
        return portalSort.getId();
    }

    public int getPortalType() {
        return portalSort.getPortalType();
    }

    public PortalSortBean.DataBean getPortalSort() {
        return portalSort;
    }

    public void updateAdapter(int newIndex) {
        // Refreshes only when the index changes, so repeated calls with the same index skip a full
        // rebind.
        if (newIndex != position) {
            setCurrentPosition(newIndex);
            notifyDataSetChanged();
        }
    }

}
