/*
 * Lists push settings with one switch per service and reports each switch change to a single
 * registered listener, passing the service id, the new state and the row position. convert sets
 * the switch to the item's stored state while the change listener is detached, then stores the
 * row's holder as the switch's tag. onCheckedChanged reads that tag to find the row and its item
 * in mData. If no listener has been set, changes are ignored.
 */
package com.app.ui.adapter.push;

import android.view.View;
import android.widget.CompoundButton;

import com.app.net.res.push.ServePushSettingsVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PushAdapter extends BaseQuickAdapter<ServePushSettingsVo> implements CompoundButton.OnCheckedChangeListener {


    /**
     * The row of the switch changed last: a switch toggles before its click listener runs, so the
     * row is taken from the switch's tag when it changes.
     */
    private int currPosition;
    private PushAdapterListener mPushAdapterListener;

    public PushAdapter() {
        super(R.layout.item_push_list,null);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ServePushSettingsVo item) {

        holder.setText(R.id.serve_content,"接受\""+item.serveBaseInfo.serveName+"\"推送");
        SwitchButton sb = holder.getView(R.id.serve_sb);

        // Detaching first keeps setChecked from firing onCheckedChanged while a recycled row is
        // rebound; otherwise the listener would hear of a change the user never made.
        sb.setOnCheckedChangeListener(null);
        sb.setChecked(item.pushStatus);
        sb.setTag(holder);

        sb.setOnCheckedChangeListener(this);

        holder.setOnClickListener(R.id.serve_sb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is also recorded on click, though onCheckedChanged sets it again from
                // the tag.
                currPosition = holder.getAdapterPosition();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mPushAdapterListener == null) {
            return;
        }

        currPosition = ((BaseViewHolder) buttonView.getTag()).getAdapterPosition();
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder no longer maps
        // to a row, and that index would fail the mData lookup.
        if (currPosition < 0) {
            return;
        }
        ServePushSettingsVo item = mData.get(currPosition);

        mPushAdapterListener.onPushChanged(item.serveBaseInfo.id,isChecked,currPosition);
    }

    public void setPushAdapterListener(PushAdapterListener pushAdapterListener) {
        this.mPushAdapterListener = pushAdapterListener;
    }

    public interface PushAdapterListener  {

        void onPushChanged(String serviceId,boolean pushStatus,int position);
    }
}
