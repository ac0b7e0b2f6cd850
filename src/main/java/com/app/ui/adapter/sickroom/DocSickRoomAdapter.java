/*
 * Lists wards, each of which can expand to show its patients in a nested DocSubRoomAdapter. The
 * expanded state lives in expandItem, keyed by ward name. setSubData stores a ward's patients and
 * marks it expanded, setItemUnexpand clears the mark, and both redraw the whole list. convert
 * reads the same set to choose the selector state and whether the nested list is visible. Tapping
 * a patient opens MedicalRecordActivity with that patient's binganh.
 */
package com.app.ui.adapter.sickroom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.app.net.res.sickroom.Zyryxx;
import com.app.ui.activity.pat.MedicalRecordActivity;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DocSickRoomAdapter extends BaseQuickAdapter<Zyryxx> {

    /**
     * Keyed by wardname, not by position. Wards that share a name therefore expand and collapse
     * together.
     */
    public Set<String> expandItem = new HashSet<>();

    public DocSickRoomAdapter() {
        super(R.layout.doc_sickroom_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Zyryxx item) {
        int postion = getViewHolderPosition(helper);
        helper.setText(R.id.docsick_room_tv, item.wardname);
        ImageView itemIv = helper.getView(R.id.selecter_iv);
        itemIv.setSelected(expandItem.contains(item.wardname));
        RecyclerView recyclerView = helper.getView(R.id.sick_sub_rv);
        // Visibility is set on every bind so that a recycled row never keeps another ward's
        // expanded state.
        recyclerView.setVisibility(isItemExpand(postion) ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new sub-adapter is built per bind, and it starts from an empty list.
        DocSubRoomAdapter subAdapter = new DocSubRoomAdapter();
        recyclerView.setAdapter(subAdapter);
        // The listener captures the patient list held at bind time. setSubData calls
        // notifyDataSetChanged, which rebinds the row with the new list.
        subAdapter.setOnRecyclerViewItemClickListener(new OnItemClick(item.zyryxxes));
        if (item.zyryxxes != null)
            subAdapter.setNewData(item.zyryxxes);
    }

    public void setSubData(int postion, List<Zyryxx> data){
        Zyryxx item = getItem(postion);
        item.zyryxxes = data;
        expandItem.add(item.wardname);
        notifyDataSetChanged();
    }

    public boolean isItemExpand(int postion){
        Zyryxx item = getItem(postion);
        return expandItem.contains(item.wardname);
    }

    public void setItemUnexpand(int postion){
        Zyryxx item = getItem(postion);
        expandItem.remove(item.wardname);
        notifyDataSetChanged();
    }

    class OnItemClick implements OnRecyclerViewItemClickListener{
        List<Zyryxx> items;
        public OnItemClick(List<Zyryxx> items) {
            this.items = items;
        }

        @Override
        public void onItemClick(View view, int position) {
            // A ward whose patients were never loaded has a null list, so clicks on it are
            // ignored.
            if(items == null) return;
            ActivityUtile.startActivity(MedicalRecordActivity.class, items.get(position).binganh);
        }
    }
}
