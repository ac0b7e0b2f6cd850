// Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library), not served by any registry: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** Base class of list items that carry their own view type. */
public abstract class MultiItemEntity implements Serializable {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
