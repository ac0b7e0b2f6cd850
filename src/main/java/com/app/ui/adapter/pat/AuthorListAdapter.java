package com.app.ui.adapter.pat;

import android.text.TextUtils;
import android.widget.TextView;

import com.app.net.res.pat.SysCommonPat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class AuthorListAdapter extends BaseQuickAdapter<SysCommonPat> {

    /**
     * Defaults to 0, so the first patient counts as selected before any setSelectPat call.
     */
    private int selectIndex;
    private String selectCompat;

    public AuthorListAdapter() {
        super(R.layout.author_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SysCommonPat item) {

        // Selection is matched by adapter position, not by patient id.
        int index = getViewHolderPosition(helper);
        TextView nameTv = helper.getView(R.id.pat_tv);
        StringBuffer sb = new StringBuffer();
        sb.append(item.compatName).append("  ").append(item.getCompatGender()).append("  ").append(item.compatAge).append("岁");
        nameTv.setText(sb.toString());
        nameTv.setSelected(selectIndex == index);
    }

    public void setSelectPat(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Selects the patient with this id. A null or empty id leaves the selection untouched. With no
     * match, the index stays as it is but the id is still stored. Every item needs a non-null
     * compatId.
     */
    public void setSelectPat(String compatId) {

        if (TextUtils.isEmpty(compatId))
            return;

        selectCompat = compatId;
        for (int i = 0, j = getItemCount(); i < j; i++) {
            SysCommonPat item = getData().get(i);
            if (!item.compatId.equals(compatId)) {
                continue;
            }
            selectIndex = i;
            break;
        }
        notifyDataSetChanged();
    }


    /**
     * selectIndex is not range-checked against the current data.
     */
    public SysCommonPat getSelectPat() {
        return getItem(selectIndex);
    }
}
