package com.app.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter over a list of items: subclasses create the holder in onCreateHolder and
 * fill it in onCreateData.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> list = new ArrayList<>();

    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

    protected void onCreateData(VH holder, int position) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onCreateData(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the items. A null list clears the adapter.
     */
    public void setData(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones.
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holder base that binds its annotated views through the holder's $$ViewBinder.
     */
    public static class Hodler extends RecyclerView.ViewHolder {
        public Hodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
