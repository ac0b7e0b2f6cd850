/*
 * Base list adapter backed by a LinkedList that asks the subclass for more data when the last row
 * is drawn. getView calls loadMore whenever the requested position equals getCount() - 1, then
 * delegates row building to getItemView.
 */
package com.app.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class AdapterBase<T> extends BaseAdapter {
    public List<T> items = new LinkedList<T>();

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies the given rows into the existing list rather than keeping the caller's list. addAll
     * already notifies, so the adapter refreshes twice.
     */
    public void setItems(List<T> items) {
        if (items == null) return;
        this.items.clear();
        addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items == null) return;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        if (item == null) return;
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void insert(T item, int position) {
        if (item == null) return;
        this.items.add(position, item);
        notifyDataSetChanged();
    }

    public void addAllToFront(List<T> items) {
        if (items == null) return;
        this.items.addAll(0, items);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position past the end gives null instead of throwing, while negative positions still
        // reach List.get.
        if (position > items.size() - 1) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void loadMore();


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // With 10 rows, drawing position 9 triggers loadMore, and it does so on every bind of that
        // row, including redraws.
        if (position == getCount() - 1) {
            loadMore();
        }

        return getItemView(position, convertView, parent);
    }


    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
