package com.app.ui.view.tagflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout, one per item, and the positions to show selected.
 */
public abstract class TagAdapter<T> {

    private List<T> datas;
    private Set<Integer> selectedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Selects exactly these positions and rebuilds the tags.
     */
    public void setSelectedList(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            selectedPositions.add(position);
        }
        notifyDataChanged();
    }

    /**
     * Same as setSelectedList.
     */
    public void setSelectedPositions(int... positions) {
        setSelectedList(positions);
    }

    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Rebuilds the layout's tags from the current items and selection.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
