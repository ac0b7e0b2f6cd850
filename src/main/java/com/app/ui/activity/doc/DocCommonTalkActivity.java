/*
 * Lists a doctor's common phrases and lets the user pick, reorder, edit, delete or add them.
 * option(), the back arrow and the back key switch between pick mode and edit mode through the
 * shared isEditView flag. Leaving edit mode either saves the new order or reloads the list to drop
 * local changes. Network results come from DocCommonTalkBaseActivity through backData and
 * businessInBusiness. Phrases saved in DocCommonTalkEditActivity return as a CommonTalkEvent
 * handled in onBack.
 */
package com.app.ui.activity.doc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.doc.SysDocPhrases;
import com.app.ui.activity.R;
import com.app.ui.activity.consult.details.ConsultPicDetailActivity;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.activity.pat.PatVIPChatActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.adapter.doc.DocCommonTalkAdapter;
import com.app.ui.event.CommonTalkEvent;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DLog;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocCommonTalkActivity extends DocCommonTalkBaseActivity implements DocCommonTalkAdapter.OnClick {

    @BindView(R.id.talk_rv)
    RecyclerView talkRv;
    @BindView(R.id.add_talk_tv)
    TextView addTalkTv;
    DocCommonTalkAdapter adapter;
    /**
     * This is true while the list is in edit mode; option, onOptionBack and onBackPressed all read
     * it and reset it.
     */
    private boolean isEditView = false;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_common_talk, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "选择常用语");
        setBarTvText(2, "编辑");
        // initRequset must come before doRequest, because getTalkList uses the list manager it
        // creates without a null check.
        initRequset();
        bindView();
        doRequest();
        type = getStringExtra("arg0");
        // This is paired with unregister in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
    }

    private void bindView() {
        adapter = new DocCommonTalkAdapter();
        adapter.setOnClickBack(this);
        talkRv.setLayoutManager(new LinearLayoutManager(this));
        talkRv.setAdapter(adapter);

        ItemDragAndSwipeCallback dragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(talkRv);
        // Dragging starts from each row's talk_touch_iv view, and the helper attached above
        // performs the moves.
        adapter.enableDragItem(itemTouchHelper, R.id.talk_touch_iv, true);

        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Every row is redrawn once a drag ends, so rows bound before the move show their
                // new positions.
                adapter.notifyDataSetChanged();
            }
        };
        adapter.setOnItemDragListener(listener);
    }

    @Override
    protected void doRequest() {
        getTalkList();
    }

    @Override
    protected void option() {
        if (isEditView) {
            isEditView = false;
            adapter.show2EditView(false);
            setBarTvText(1, "选择常用语");
            setBarTvText(2, "编辑");
            setBarBack();
            // An empty list sends no sort request and opens no progress dialog. Otherwise the
            // dialog stays open until businessInBusiness with flag 1 dismisses it.
            if (adapter.getData().size() != 0) {
                modifyTalhList(adapter.getModifyIdList());
                dialogShow();
            }
        } else {
            // The first press enters edit mode and replaces the back arrow with a grey cancel
            // label in the left slot.
            isEditView = true;
            adapter.show2EditView(true);
            setBarTvText(2, "保存");
            setBarTvText(1, "编辑常用语");
            setBarTvText(0, 0, "取消", 0);
            setActionBarTextColor(0, getResources().getColor(R.color.color99));
        }
    }

    @Override
    protected void onOptionBack() {
        // Cancelling edit mode reloads the list from the server, which discards any unsaved
        // reordering.
        if (isEditView) {
            isEditView = false;
            adapter.show2EditView(false);
            setBarTvText(1, "选择常用语");
            setBarTvText(2, "编辑");
            setBarBack();
            getTalkList();
        } else {
            super.onOptionBack();
        }
    }


    @OnClick(R.id.add_talk_tv)
    public void onViewClicked() {
        ActivityUtile.startActivity(DocCommonTalkEditActivity.class, "1"); // 添加
    }

    @Override
    protected void backData(boolean isSuccess, List<SysDocPhrases> list) {
        if (isSuccess) {
            loadingSucceed();
            adapter.setNewData(list);
        } else {
            // On failure the rows already shown are kept.
            loadingFailed();
        }
    }

    /**
     * flag 1 is the result of saving the order, and flag 2 the result of a delete, with id naming
     * the deleted phrase.
     */
    @Override
    protected void businessInBusiness(int flag, boolean isSuccess, String id) {
        dialogDismiss();
        switch (flag) {
            case 1:
                if (isSuccess) {
                    ToastUtile.showToast("修改成功");

                } else {
                    ToastUtile.showToast("修改失败");
                }
                // The list reloads in both cases, so the order shown matches the server's.
                getTalkList();
                break;

            case 2:
                if (isSuccess) {
                    // The row is removed only after the server confirms, so a failed delete leaves
                    // it in place.
                    adapter.deleteItem(id);
                }
                break;
        }
    }


    /**
     * type 2 deletes the phrase, 3 opens the editor on it and 4 picks it; other values do nothing.
     */
    @Override
    public void onClickType(int type, SysDocPhrases bean, int pos) {
        DLog.logError("isShowDelete1", type + "  " + pos);
        switch (type) {
            case 2:
                deleteTalk(bean.id);
                dialogShow();
                break;
            case 3:
                ActivityUtile.startActivityWithSerializable(DocCommonTalkEditActivity.class, "2", bean);
                break;
            case 4:
                // The picked phrase is addressed to the listed chat and consultation screens with
                // code 3, and this screen finishes right after posting.
                CommonTalkEvent event = new CommonTalkEvent();
                event.addClasses(ConsultTeamDetailActivity.class, ConsultPicDetailActivity.class, PatVIPChatActivity.class, ConsultPicTxtDetailActivity.class);
                event.code = 3;
                event.phrases = bean;
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key leaves edit mode the same way as onOptionBack, so it also discards unsaved
        // changes instead of closing the screen.
        if (isEditView) {
            isEditView = false;
            adapter.show2EditView(false);
            getTalkList();
            setBarTvText(1, "选择常用语");
            setBarTvText(2, "编辑");
            setBarBack();
        } else
            super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CommonTalkEvent event) {
        // Events whose target does not match this class name are ignored.
        if (!event.matchesName(getClass().getName()))
            return;
        // code 1 is a newly added phrase, inserted at the top, and code 2 is an edited phrase,
        // replaced in place by updataItemData.
        if (event.code == 1) {
            adapter.add(0, event.phrases);
            adapter.notifyDataSetChanged();
        }
        if (event.code == 2) {
            adapter.updataItemData(event.phrases);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
