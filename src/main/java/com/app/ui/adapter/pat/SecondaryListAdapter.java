package com.app.ui.adapter.pat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.app.net.res.pat.DataTree;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list of {@link DataTree} nodes: each group row is followed by its sub rows while the
 * group is open. Tapping a group row opens or closes it; groups start closed.
 *
 * @param <GVH> group row holder
 * @param <SVH> sub row holder
 */
public abstract class SecondaryListAdapter<GVH extends RecyclerView.ViewHolder, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_SUB = 1;

    private List<DataTree> dts = new ArrayList<>();
    /** Open state per group, by group position. */
    private List<Boolean> groupItemStatus = new ArrayList<>();

    /**
     * Shows the given groups. Groups already at a position keep their open state; new ones start
     * closed.
     */
    public void notifyNewData(List dts) {
        this.dts = dts == null ? new ArrayList<DataTree>() : dts;
        while (groupItemStatus.size() > this.dts.size())
            groupItemStatus.remove(groupItemStatus.size() - 1);
        while (groupItemStatus.size() < this.dts.size())
            groupItemStatus.add(false);
        notifyDataSetChanged();
    }

    /** Whether the group at groupPosition is open. */
    public boolean getGroupItemStatus(int groupPosition) {
        return groupItemStatus.get(groupPosition);
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    /** Called after the group was opened (isExpand true) or closed. */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < dts.size(); i++)
            count += 1 + subCount(i);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return itemIndex(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = itemIndex(position);
        if (index[1] < 0)
            onGroupItemBindViewHolder(holder, index[0]);
        else
            onSubItemBindViewHolder(holder, index[0], index[1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                int[] index = itemIndex(position);
                if (index[1] >= 0) {
                    onSubItemClick((SVH) holder, index[0], index[1]);
                    return;
                }
                int subs = dts.get(index[0]).getSubItems() == null ? 0 : dts.get(index[0]).getSubItems().size();
                boolean isExpand = !groupItemStatus.get(index[0]);
                groupItemStatus.set(index[0], isExpand);
                if (isExpand)
                    notifyItemRangeInserted(position + 1, subs);
                else
                    notifyItemRangeRemoved(position + 1, subs);
                onGroupItemClick(isExpand, (GVH) holder, index[0]);
            }
        });
    }

    /** Sub rows shown for the group: all of them when open, none when closed. */
    private int subCount(int groupPosition) {
        List subs = dts.get(groupPosition).getSubItems();
        return groupItemStatus.get(groupPosition) && subs != null ? subs.size() : 0;
    }

    /** {group index, sub index} of an adapter position; sub index -1 for a group row. */
    private int[] itemIndex(int position) {
        for (int i = 0; i < dts.size(); i++) {
            if (position == 0)
                return new int[]{i, -1};
            int subs = subCount(i);
            if (position <= subs)
                return new int[]{i, position - 1};
            position -= 1 + subs;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
