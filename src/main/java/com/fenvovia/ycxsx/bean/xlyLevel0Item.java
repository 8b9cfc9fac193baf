/*
 * Top-level row of a two-level expandable list built on the BaseRecyclerViewAdapterHelper entity
 * types, whose children are xlyLevel1Item rows. title and size come from the constructor, while
 * subTitle stays null until assigned directly.
 */
package com.fenvovia.ycxsx.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class xlyLevel0Item extends AbstractExpandableItem<xlyLevel1Item> implements MultiItemEntity {
    public String title;
    public int size;
    public String subTitle;

    public xlyLevel0Item(String title, int size) {
        this.title = title;
        this.size = size;
    }

    /**
     * Fixed type 0 separates this row from xlyLevel1Item, which returns 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
