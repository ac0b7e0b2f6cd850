/*
 * Lets the user pick a hospital to invite meeting members from, and keeps a running count of the
 * chosen doctors. onCreate reads an OptionMemeberBean extra whose docList is the current
 * selection, shows its size, asks HospitalManger for hospitals and registers with EventBus.
 * Tapping a hospital stores it in the bean and opens AddMemeberActivity with that same bean.
 * Selection changes come back either as SysDocOptionEvent posts or through the SelectMemeberPop
 * callbacks, and each replaces bean.docList and the label. Finishing posts the list toward
 * AddMeetCenterActivity and returns there with clear-top.
 */
package com.app.ui.activity.conference;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.hospital.HospitalManger;
import com.app.net.res.account.SysDoc;
import com.app.net.res.hospital.SysHos;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.conference.HosAdapter;
import com.app.ui.bean.OptionMemeberBean;
import com.app.ui.event.SysDocOptionEvent;
import com.app.ui.popup.SelectMemeberPop;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionHosActivity extends NormalActionBar implements SelectMemeberPop.OnPopChangeDocLister, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.hos_rv)
    RecyclerView hosRv;

    @BindView(R.id.all_check_cb)
    TextView allCheckCb;

    @BindView(R.id.content_rt)
    RelativeLayout contentRt;

    HosAdapter adapter;


    HospitalManger hospitalManger;
    SelectMemeberPop selectMemeberPop;


    /**
     * Shared selection state; onCreate reads bean.docList right away, so the "bean" extra must
     * carry a bean with a non-null docList.
     */
    OptionMemeberBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_hos,true);
        ButterKnife.bind(this);

        setBarTvText(1, "邀请参会人员");
        setBarBack();
        setBarColor();

        bean= (OptionMemeberBean) getObjectExtra("bean");

        hosRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HosAdapter(R.layout.meet_hos_memeber);
        adapter.setOnRecyclerViewItemClickListener(this);
        hosRv.setAdapter(adapter);

        selectMemeberPop = new SelectMemeberPop(View.inflate(this, R.layout.select_memeber_pop, null));
        selectMemeberPop.setChangeListener(this);

        // The label shows the incoming selection count, e.g. 3 preselected doctors give "已选3人".
        allCheckCb.setText("已选"+bean.docList.size()+"人");

        doRequest();
        // Registration lasts until onDestroy, so selection events posted while the next screen is
        // on top still reach this one.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void doRequest() {
        if (hospitalManger == null) {
            hospitalManger = new HospitalManger(this);
        }
        // The hospital list arrives asynchronously through OnBack, not as a return value.
        hospitalManger.load();
    }

    @Override
    public void OnBack(int code, Object data, String msg, String exception) {
        switch (code) {
            case HospitalManger.CODE_HOSPITAL_LIST:
                loadingSucceed();
                // The cast is unchecked, and the new list replaces whatever the adapter showed
                // before.
                adapter.setNewData((List<SysHos>) data);
                break;
            case HospitalManger.CODE_HOSPITAL_ERROR:
                loadingFailed();
                break;
        }
        // super receives every code, including the two handled here.
        super.OnBack(code, data, msg, exception);

    }


    @Override
    public void onItemClick(View view, int position) {
        SysHos sysHos = adapter.getItem(position);

        // A fresh bean is made only when none came in the extras; the tapped hospital's fields are
        // then written into it.
        if (bean ==null){
            bean =new OptionMemeberBean();
        }

        bean.name= sysHos.hosId;
        bean.id = sysHos.hosName;

        // The same bean instance, docList included, goes to the next screen, so that screen sees
        // the current selection.
        ActivityUtile.startActivityWithSerializable(AddMemeberActivity.class,bean);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(SysDocOptionEvent event) {
        // This screen also posts SysDocOptionEvents aimed at AddMeetCenterActivity while it is
        // registered, so events that don't match this class are ignored here.
        if (!event.matchesClass(getClass())) {
            return;
        }

        // The event's list replaces the selection rather than merging with it.
        bean.docList = event.doctors;
        allCheckCb.setText("已选"+event.doctors.size()+"人");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.select_finish_btn, R.id.all_check_cb})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.all_check_cb:
                // With zero doctors the user gets a toast and no popup.
                if (bean.docList.size()==0){
                    ToastUtile.showToast("您未选择医生");
                    return;
                }

                // The popup first receives only the doctors flagged noDelete, then the full
                // selection.
                selectMemeberPop.setNoDeleteDocs(getNodelteDocs());
                selectMemeberPop.updateDocs(bean.docList);
                selectMemeberPop.showAtLocationDimmed(this, contentRt,
                        Gravity.BOTTOM);
                break;

            case R.id.select_finish_btn:
                if (bean.docList.size()==0){
                    ToastUtile.showToast("请选择医生");
                    return;
                }
                // The event is posted before navigating, and it carries the same list object as
                // bean.docList.
                SysDocOptionEvent event = new SysDocOptionEvent();
                event.targetClass = AddMeetCenterActivity.class;
                event.doctors = bean.docList;
                EventBus.getDefault().post(event);
                ActivityUtile.startClearTop(this, AddMeetCenterActivity.class);

                break;
        }
    }

    /**
     * Returns a new list holding the noDelete doctors in their original order; if none are
     * flagged, the list is empty.
     */
    private List<SysDoc> getNodelteDocs() {
        List<SysDoc> docs = new ArrayList<>();
        for (SysDoc sysDoc : bean.docList) {
            if (sysDoc.noDelete) {
                docs.add(sysDoc);
            }
        }
        return docs;
    }



    @Override
    public void onSelectDoc(List<SysDoc> sysDocs) {

        // A change made in the popup replaces the selection and refreshes the count, the same way
        // an incoming event does.
        bean.docList = sysDocs;
        allCheckCb.setText("已选"+sysDocs.size()+"人");

    }

    @Override
    public void onFinish(List<SysDoc> sysDocs) {
        // Does the same as select_finish_btn, but with the popup's list instead of bean.docList.
        if (sysDocs.size()==0){
            ToastUtile.showToast("请选择医生");
            return;

        }

        SysDocOptionEvent event = new SysDocOptionEvent();
        event.targetClass = AddMeetCenterActivity.class;
        event.doctors = sysDocs;
        EventBus.getDefault().post(event);
        ActivityUtile.startClearTop(this, AddMeetCenterActivity.class);

    }
}
