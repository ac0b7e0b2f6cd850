package com.app.net.res.pat;

import java.util.List;

/**
 * A group and its children, for a two-level list.
 */
public class DataTree<G, S> {

    private G groupItem;
    private List<S> subItems;

    public DataTree(G groupItem, List<S> subItems) {
        this.groupItem = groupItem;
        this.subItems = subItems;
    }

    public G getGroupItem() {
        return groupItem;
    }

    public List<S> getSubItems() {
        return subItems;
    }
}
