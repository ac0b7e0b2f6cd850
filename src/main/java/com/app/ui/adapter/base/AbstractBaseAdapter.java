/*
 * Base adapter for a ListView-style widget that keeps its rows in a List and calls
 * notifyDataSetChanged after each successful change, so the whole list redraws. getView hands row
 * building straight to the subclass's getItemView, and subclasses read rows from the protected
 * items field. A Click listener attached to a child view forwards its row position and the clicked
 * view's id to the single registered OnItemPartClickListener, so one callback can tell which part
 * of which row was pressed.
 */
package com.app.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {

    /**
     * Starts as an empty ArrayList. setItems replaces it with the caller's own list, so later
     * changes the caller makes to that list appear at the next refresh.
     */
    protected List<T> items = new ArrayList<>();

    private OnItemPartClickListener listener;

    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list == null) {
            return;
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T t) {
        if (t == null) {
            return;
        }
        items.add(t);
        notifyDataSetChanged();
    }

    public void insert(int position, T t) {
        if (t == null) {
            return;
        }
        items.add(position, t);
        notifyDataSetChanged();
    }

    public void insertAll(int position, Collection<T> list) {
        if (list == null) {
            return;
        }
        items.addAll(position, list);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Negative positions are ignored, but a position at or past the size still makes List.remove
     * throw IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        if (position < 0) {
            return;
        }
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);


    /**
     * Does nothing until setItemPartClickListener has been given a non-null listener.
     */
    protected void notifyItemPartClick(int position, int id) {
        if (listener != null) {
            listener.onItemPartClick(position, id);
        }
    }

    public void setItemPartClickListener(OnItemPartClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemPartClickListener {
        /**
         * 列表中点击事件
         *
         * @param position 列表项位置
         * @param id       点击部分id
         */
        void onItemPartClick(int position, int id);
    }

    /**
     * 从中拿到点击事件  进行点击
     */
    public class Click implements View.OnClickListener {
        /**
         * Fixed when the listener is created, so a reused row view needs a new Click once its
         * position changes.
         */
        private int position;

        public Click(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            notifyItemPartClick(position, v.getId());
        }
    }
}
