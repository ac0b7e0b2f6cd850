/*
 * RecyclerView adapter base that holds rows in mItems and reports each change with the narrowest
 * notify call, so the widget can animate single inserts, removals and range changes instead of
 * rebinding everything. Subclasses create and bind the view holders. ViewClickListener routes a
 * click on any child view, together with its row position, to the overridable onClick hook, which
 * does nothing by default.
 */
package com.app.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ArrayAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{
    protected List<T> mItems = new ArrayList<T>();
    public ArrayAdapter() {
    }

    /**
     * Keeps the given list itself, so the caller and the adapter share it.
     */
    public ArrayAdapter(List<T> items) {
        this.mItems = items;
    }

    @Override
    public int getItemCount() {

        // isEmpty also covers a null mItems, which this constructor can set, so the count is 0
        // rather than a NullPointerException.
        return (isEmpty()) ? 0 : mItems.size();
    }

    public T getItem(int position){
        return mItems.get(position);
    }

    public List<T> getDataSet(){
        return mItems;
    }

    public void setDataSet(List<T> list){
        if(list ==null)return;
        mItems = list;
        notifyDataSetChanged();
    }

    public boolean  isEmpty(){
        return mItems ==null || mItems.size()<=0;
    }

    public void add(T item){
        mItems.add(item);
        // After the add, getItemCount() - 1 is the index of the new last row.
        notifyItemInserted(getItemCount() - 1);
    }

    public final void addItems(List<T> items){
        if(items ==null)return;
        // The size is read before addAll so the range starts at the old end: 3 rows plus 2 new
        // ones gives notifyItemRangeInserted(3, 2).
        final int curSize = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(curSize,items.size());
    }
    public void insert(T item,int index){
        mItems.add(index,item);
        notifyItemInserted(index);
    }
    public void insertItems(List<T> items,int index){
        if(isEmpty())return;
        mItems.addAll(index,items);
        notifyItemRangeInserted(index,items.size());
    }

    public boolean removeItem(T item){
        final int pos = mItems.indexOf(item);
        // Returns false without notifying when the item is not in the list.
        return pos >= 0 && removeItem(pos) !=null;
    }

    public T removeItem(int position){
        final   T ret = mItems.remove(position);
        notifyItemRemoved(position);
        return ret;
    }

    /**
     * end is exclusive: removeItems(2, 5) drops rows 2, 3 and 4 and reports a removed range of 3
     * rows starting at 2.
     */
    public final void removeItems(int start,int end){
        mItems.subList(start,end).clear();
        notifyItemRangeRemoved(start,end -start);
    }

    public int indexOf(T item){
        return  (isEmpty()) ? -1 : mItems.indexOf(item);
    }

    public void sort(Comparator<? super T> comparator){
        Collections.sort(mItems,comparator);
        // After sorting, any position may hold a different row, so the whole range is marked
        // changed.
        notifyItemRangeChanged(0, getItemCount());
    }

    public void clear(){
        // The count is taken before clearing, because afterwards it would be 0 and the removal
        // range would be empty.
        final  int itemCount = getItemCount();
        mItems.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onClick(int position,View v){}

    public class ViewClickListener implements View.OnClickListener{
        private int position;

        public ViewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ArrayAdapter.this.onClick(position,v);
        }
    }
}
