/*
 * Lists the doctor's followed patients, either to pick recipients of a group message or, when
 * "arg0" is 1, to pick a single patient. PatListManager loads the list. OnBack hands it to
 * SortRunnable on a new thread, which puts VIPs first, sorts each part and builds a section-start
 * index. Back on the main thread, the handler updates the adapter and saves the list to a file.
 * The letter bar jumps to sections, and scrolling highlights the section of the top row. In
 * message mode, the selected patients' follow ids and names are joined and passed to
 * PatVIPChatActivity.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.PatListManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.consult.consultapply.ConsultGroupData1Activity;
import com.app.ui.adapter.pat.GroupSendAdapter;
import com.app.ui.view.LetterView;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.PatientsComparator;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GroupSendActivity extends NormalActionBar implements CompoundButton.OnCheckedChangeListener,
        LetterView.OnTouchingLetterChangedListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.pat_rv)
    RecyclerView patRv;
    @BindView(R.id.pat_letter_view)
    LetterView patLetterView;
    @BindView(R.id.dialog_tv)
    TextView dialogTv;
    @BindView(R.id.all_check_cb)
    CheckBox allCheckCb;
    @BindView(R.id.select_finish_btn)
    TextView selectFinishBtn;
    @BindView(R.id.bottom_rt)
    RelativeLayout bottomRt;
    /**
     * Stays false until the first onScrolled call, which only sets the flag; later calls update
     * the highlighted letter.
     */
    boolean isinit;
    PatListManager manager;
    List<FollowDocpatVoResult> patList;
    GroupSendAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    int type = 0;//默认代表群发消息，1代表选择患者

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_send, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "群发消息");
        setBarColor();
        // The extra must be a numeric string; a null or non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        type = Integer.valueOf(getStringExtra("arg0"));
        if (type == 1) {
            // Picking mode hides the bottom bar that holds select-all and the finish button.
            bottomRt.setVisibility(View.GONE);
            setBarTvText(1, "选择患者");
        }
        manager = new PatListManager(this);
        initview();
        patList = new ArrayList<>();
        doRequest();
    }

    private void initview() {
        allCheckCb.setOnCheckedChangeListener(this);
        patLetterView.setTextView(dialogTv);
        patLetterView.setOnTouchingLetterChangedListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        patRv.setLayoutManager(linearLayoutManager);
        adapter = new GroupSendAdapter(R.layout.pat_item, patList, type);
        patRv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(GroupSendActivity.this);
        patRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the letter highlight is cleared.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    patLetterView.setSelectString("");
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isinit) {
                    int index = linearLayoutManager.findFirstVisibleItemPosition();
                    // NO_POSITION comes back when no row is visible, for example while the list is
                    // empty.
                    if (index == RecyclerView.NO_POSITION) return;
                    FollowDocpatVoResult followDocpatVoResult = adapter.getItem(index);
                    // A VIP row within the VIP block shows "*", the same key SortRunnable uses for
                    // that block; any other row shows its group name.
                    if (followDocpatVoResult.followDocpat.patVip && index <= adapter.lastVipindex)
                        patLetterView.setSelectString("*");
                    else
                        patLetterView.setSelectString(followDocpatVoResult.getPatGroupName());
                }
                isinit = true;
            }
        });
    }

    @Override
    protected void doRequest() {
        if (manager != null) {
            manager.sendRequest();
        }
    }

    @Override
    @OnClick(R.id.select_finish_btn)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.select_finish_btn:
                //用来标记已选的患者数据
                List<FollowDocpatVoResult> patList = adapter.selectItem();
                if (patList.size() == 0) {
                    ToastUtile.showToast("请选择群发对象");
                } else {
                    // Each follow id is prefixed with "&-&", so ids 7 and 9 give "&-&7&-&9"; names
                    // are joined with commas.
                    String targetid = "";
                    String targetname = "";
                    // Selections are cleared before leaving. Unchecking the box also fires
                    // onCheckedChanged with false.
                    adapter.selectAllItem(false);
                    allCheckCb.setChecked(false);
                    for (int i = 0; i < patList.size(); i++) {
                        FollowDocpatVoResult patients = patList.get(i);
                        targetid = targetid + "&-&" + patients.followDocpat.followId;
                        if (i == 0)
                            targetname = patients.getPatName();
                        else targetname = targetname + "," + patients.getPatName();
                    }
                    //当数据有选择患者时
                    ActivityUtile.startActivity(PatVIPChatActivity.class, targetid, "2", targetname);
                }
                break;
        }
    }

    @Override
    public void OnBack(int id, Object object, String error, String errorCode) {
        switch (id) {
            case PatListManager.firstCode:
                loadingSucceed();
                List<FollowDocpatVoResult> pats = (List<FollowDocpatVoResult>) object;
                // Sorting runs off the main thread; a null result is replaced by an empty list so
                // the runnable can iterate it.
                new Thread(new SortRunnable(pats == null ? new ArrayList<FollowDocpatVoResult>() : pats)).start();
                break;
            // Any callback id other than a successful load is treated as a failure.
            default:
                loadingFailed();
        }
        super.OnBack(id, object, error, errorCode);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int p = adapter.groupNameIndex(s);
        // -1 means the touched letter has no section in the current data, so the list stays where
        // it is.
        if (p == -1) return;
        patRv.scrollToPosition(p);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        adapter.selectAllItem(b);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only picking mode reacts to row taps: it opens the consult screen with the tapped
        // patient and closes this screen.
        if (type != 0) {
            ActivityUtile.startActivityWithSerializable(ConsultGroupData1Activity.class, adapter.getItem(position));
            finish();
        }
    }

    /**
     * The handler is created with the activity on the main thread, so its messages run there; only
     * message 0 is handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                adapter.setNewData(patList);
                DataSave.saveObjectToFile(patList, "patList");
            }
            return false;
        }
    });

    public class SortRunnable implements Runnable {

        public List<FollowDocpatVoResult> pats;

        public SortRunnable(List<FollowDocpatVoResult> pats) {
            this.pats = pats;
        }

        @Override
        public void run() {
            // iterator.remove takes the VIPs out of the list passed in, leaving only non-VIP
            // patients in pats.
            List<FollowDocpatVoResult> vipPats = new ArrayList<>();
            Iterator<FollowDocpatVoResult> iterator = pats.iterator();
            while (iterator.hasNext()) {
                FollowDocpatVoResult temp = iterator.next();
                if (temp.followDocpat.patVip) {
                    vipPats.add(temp);
                    iterator.remove();
                }
            }
            Collections.sort(vipPats, new PatientsComparator());
            Collections.sort(pats, new PatientsComparator());
            // This is -1 when there are no VIPs, so no row index can fall within the VIP block.
            final int lastVipindex = vipPats.size() - 1;
            final List<FollowDocpatVoResult> patList = new ArrayList<>();
            patList.addAll(vipPats);
            patList.addAll(pats);
            final HashMap<String, Integer> map = new HashMap<>();
            // Builds a map from each section key to the index of its first row. Row 0 always gets
            // an entry, "*" if it is a VIP. After the VIP block, a row starts a new section when
            // it is the first non-VIP row or its group name differs from the row before.
            // Example: no VIPs and groups A, A, B give
            // {A:0, B:2}.
            for (int i = 0; i < patList.size(); i++) {
                FollowDocpatVoResult currentPat = patList.get(i);
                if (i == 0) {//第一个一定要安排组
                    if (currentPat.followDocpat.patVip) {
                        map.put("*", i);
                    } else {
                        map.put(currentPat.getPatGroupName(), i);
                    }
                } else {
                    FollowDocpatVoResult prePat = patList.get(i - 1);
                    // Example with VIPs: V, V, A, B gives {*:0, A:2, B:3}. Row 1 fails i > 1, row
                    // 2 is the first non-VIP row, and row 3 differs from A.
                    if (i > vipPats.size() - 1 && (i == vipPats.size() || !currentPat.getPatGroupName().equals(prePat.getPatGroupName()))) {
                        map.put(currentPat.getPatGroupName(), i);
                    }
                }
            }
            // The UI state is replaced inside a posted task on the main thread. Message 0 is
            // queued after it, so setNewData sees the new list.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setLastVipindex(lastVipindex);
                    adapter.setNameGroup(map);
                    // This replaces the activity's list with the sorted one; the runnable's local
                    // list shadows the field.
                    GroupSendActivity.this.patList = patList;
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }
}
