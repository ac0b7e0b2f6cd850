/*
 * Manages a list of common phrases with an edit mode that reveals a delete icon, a drag handle and
 * swipe-to-delete on each row. convert caches the latest row's views in fields and then applies
 * the shared isEditSate flag through showEditItemView, so that method acts on whichever row was
 * bound last. Clicks go through OnViewClick, which maps views to numeric action types for the
 * OnClick callback, and deleteItem and updataItemData edit the backing list by phrase id.
 */
package com.app.ui.adapter.doc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.res.doc.SysDocPhrases;
import com.app.ui.view.SwipeMenuLayout;
import com.app.utiles.other.DLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class DocCommonTalkAdapter extends BaseQuickAdapter<SysDocPhrases> {

    public OnClick mOnClickBack;
    /**
     * Shared by all rows: it decides both the edit controls shown in convert and which action type
     * a content tap reports.
     */
    public boolean isEditSate = false;

    public DocCommonTalkAdapter() {
        super(R.layout.item_doc_common_talk, null);
    }

    private ImageView talkDelIv;
    private TextView talkContentTv;
    private ImageView talkTouchIv;
    private LinearLayout talkTouchLl;
    private SwipeMenuLayout talkSml;
    private TextView talkDeleteTv;

    public void show2EditView(boolean isEditSate) {
        // With an empty list the call is ignored, so the edit flag stays as it was.
        if (mData.size() == 0) {
            return;
        }
        this.isEditSate = isEditSate;
        notifyDataSetChanged();
    }

    /**
     * 获取当前列表中所有项的 id
     */
    public List<String> getModifyIdList() {
        List<String> modifyList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            modifyList.add(getItem(i).id);
        }
        return modifyList;
    }

    public void deleteItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Only the first item with that id is removed; the list is redrawn even when nothing
        // matched.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).id.equals(id)) {
                mData.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void updataItemData(SysDocPhrases docPhrases) {
        if (docPhrases == null) {
            return;
        }
        // Every item with a matching id gets the new content, and docPhrases.id must be non-null
        // or equals throws.
        for (int i = 0; i < getItemCount(); i++) {
            if (docPhrases.id.equals(getItem(i).id)) {
                getItem(i).content = docPhrases.content;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, SysDocPhrases item) {
        // Each OnViewClick stores this position, and onClick reads the item from mData at that
        // index when tapped.
        final int adapterPosition = helper.getAdapterPosition();

        talkDelIv = helper.getView(R.id.talk_del_iv);
        talkDelIv.setOnClickListener(new OnViewClick(adapterPosition));
        talkDeleteTv = helper.getView(R.id.talk_delete_tv);
        talkDeleteTv.setOnClickListener(new OnViewClick(adapterPosition));
        talkContentTv = helper.getView(R.id.talk_content_tv);
        talkContentTv.setOnClickListener(new OnViewClick(adapterPosition));
        talkTouchLl = helper.getView(R.id.talk_touch_ll);
        talkTouchIv = helper.getView(R.id.talk_touch_iv);

        SysDocPhrases docPhrases = item;
        talkSml = helper.getView(R.id.talk_Sml);
        talkSml.setItemClickListener(new MyOnSwipeClick());

        talkContentTv.setText(docPhrases.content);
        showEditItemView(isEditSate);
    }


    /**
     * These fields hold the views set in the latest convert call, so this must run after that call
     * has filled them.
     */
    public void showEditItemView(boolean show) {
        if (show) {
            talkDelIv.setVisibility(View.VISIBLE);
            talkTouchLl.setVisibility(View.VISIBLE);
            talkSml.setSwipeEnable(true);
        } else {
            talkDelIv.setVisibility(View.GONE);
            talkTouchLl.setVisibility(View.GONE);
            talkSml.setSwipeEnable(false);
        }
    }

    public void setOnClickBack(OnClick onClickBack) {
        this.mOnClickBack = onClickBack;
    }

    public interface OnClick {
        void onClickType(int type, SysDocPhrases docPhrases, int position);
    }

    class OnViewClick implements View.OnClickListener {

        public int position;

        public OnViewClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The item is read before the callback check, so a stale position can throw even when
            // no callback is set.
            SysDocPhrases docPhrases = mData.get(position);
            if (mOnClickBack == null)
                return;
            DLog.logError("viewId", view.getId() + "  ====");
            // Action types sent to the callback are 2 for the swipe delete button, 3 for a content
            // tap in edit mode and 4 for a content tap otherwise.
            switch (view.getId()) {
                case R.id.talk_del_iv:
                    // Assumes the delete icon sits two levels below the SwipeMenuLayout in the row
                    // layout; a different nesting makes this cast fail.
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) (view.getParent().getParent());
                    swipeMenuLayout.expandMenu();

                    break;
                case R.id.talk_content_tv:
                    if (isEditSate) {
                        mOnClickBack.onClickType(3, docPhrases, position);
                    } else {
                        mOnClickBack.onClickType(4, docPhrases, position);

                    }
                    break;
                case R.id.talk_delete_tv:
                    mOnClickBack.onClickType(2, docPhrases, position);

                    break;
            }
        }
    }

    class MyOnSwipeClick implements SwipeMenuLayout.OnSwipeClick {

        @Override
        public void onSwipeClick() {
            // Clears only the first item whose delete flag is set, and does not redraw the list.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isShowDelete) {
                    mData.get(i).isShowDelete = false;
                    break;
                }
            }
        }
    }
}
