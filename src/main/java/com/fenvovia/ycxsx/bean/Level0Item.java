/*
 * Top row of an expandable two-level list built on the BaseRecyclerViewAdapterHelper library,
 * whose children are Level1Item; getItemType and getLevel both return 0, marking this row type.
 */
package com.fenvovia.ycxsx.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String title;
    public String subTitle;
    public int size;

    public Level0Item(String title, int size) {
        this.title = title;
        this.size = size;
    }
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
