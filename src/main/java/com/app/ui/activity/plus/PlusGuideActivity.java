/*
 * Loads the entries linked to the passed patient through AuthorListManager. It then checks that
 * the patient's current compatId is among them and shows the list with that entry preselected. If
 * the id is missing, it toasts and closes instead. Submit writes the selected entry's compatId
 * back into the same patient object and opens PlusBookActivity with it. Selection changes are
 * allowed only when the "arg0" extra is non-empty.
 */
package com.app.ui.activity.plus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.plus.AuthorListManager;
import com.app.net.res.pat.FollowDocpatVoResult;
import com.app.net.res.pat.SysCommonPat;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.plus.pager.PlusBookActivity;
import com.app.ui.adapter.pat.AuthorListAdapter;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PlusGuideActivity extends NormalActionBar implements BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.rv)
    RecyclerView rv;
    AuthorListAdapter adapter;
    AuthorListManager authorListManager;
    private FollowDocpatVoResult selectPat;
    /**
     * TextUtils.isEmpty treats null and empty alike, and in both cases item clicks are ignored.
     */
    String canSelect="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_guide,true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1,"加号");
        showLineView();
        // The "bean" extra must be present, because doRequest reads its followDocpat right away.
        selectPat = (FollowDocpatVoResult) getObjectExtra("bean");
        canSelect= getStringExtra("arg0");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter= new AuthorListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        doRequest();
    }

    /**
     * Creates the manager once and sends a request keyed by the patient id. The response arrives
     * in OnBack.
     */
    @Override
    protected void doRequest() {
        if (authorListManager == null) {
            authorListManager = new AuthorListManager(this);
        }

        authorListManager.setPatId(selectPat.followDocpat.patId);
        authorListManager.send();
    }

    @Override
    @OnClick({R.id.check_hos_tv, R.id.submit_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.check_hos_tv:
                break;
            case R.id.submit_tv:
                // The chosen compatId is written into the patient object that is then passed on.
                // finish keeps this screen off the back stack.
                SysCommonPat selectCompat = adapter.getSelectPat();
                selectPat.followDocpat.compatId=selectCompat.compatId;
                ActivityUtile.startActivityWithSerializable(PlusBookActivity.class,selectPat);
                finish();
                break;

        }
    }

    @Override
    public void OnBack(int what, Object object, String msg, String other) {
        switch (what) {

            // On success, the list is shown only if it contains the patient's current compatId.
            // Otherwise the screen toasts and closes, and super.OnBack is skipped.
            case AuthorListManager.REQUEST_CODE:
                loadingSucceed();
                List<SysCommonPat> list= (List<SysCommonPat>) object;
                String compatId = selectPat.followDocpat.compatId;
                if(!testPat(compatId,list)){
                    ToastUtile.showToast("就诊人异常");
                   finish();
                   return ;
                }
                adapter.setNewData(list);
                adapter.setSelectPat(compatId);
                break;
            
            // A failed request switches the screen to its load-failed state.
            case AuthorListManager.RESPONSE_CODE:
                loadingFailed();
                break;
        }
        super.OnBack(what, object, msg, other);
    }

    /**
     * Linear scan that calls equals on each entry's compatId. An empty list returns false.
     */
    private boolean testPat(String compatId, List<SysCommonPat> list) {
        for (SysCommonPat pat : list){
            if(pat.compatId.equals(compatId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Without the flag, the preselected entry stays fixed.
        if(TextUtils.isEmpty(canSelect))return;
        adapter.setSelectPat(position);
    }
}
