/*
 * Shows the message history of one platform picture-and-text consultation. onCreate reads the
 * consultation from the "bean" extra, sets up an empty list adapter and calls doRequest, which
 * fetches the consultation detail. OnBack then runs a two-stage chain. When the detail arrives, it
 * builds the patient's opening question and requests the message list. Each page of messages is
 * then placed into the list, with later pages inserted above the rows already shown. Both managers
 * report back through OnBack with their own request and response codes.
 */
package com.app.ui.activity.pat;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.consult.chat.ConsultMessageManager;
import com.app.net.manager.consult.details.ConsultDetailManger;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoVo;
import com.app.net.res.consult.ConsultMessageVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.consult.PicDetailAdapter1;
import com.app.ui.view.list.ListViewCustom;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台图文咨询记录
 */
public class PatConsultDetialActivity extends NormalActionBar {

    /**
     * Holds the patient's opening question, built once from the detail and shown as the first
     * message when no earlier page is left.
     */
    private ConsultMessageVo ask;
    private ConsultInfoVo consultInfoVo;
    private ConsultInfo consultInfo;
    private PicDetailAdapter1 detailAdapter1;
    private ConsultDetailManger detailManger;
    private ConsultMessageManager messageManager;

    @BindView(R.id.list_lv)
    ListViewCustom listLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_consult_detial, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "平台诊疗记录");
        ButterKnife.bind(this);

        consultInfoVo = (ConsultInfoVo) getObjectExtra("bean");
        setmView();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The managers are created on first use, so a repeated doRequest reuses them.
        if (messageManager == null) {
            messageManager = new ConsultMessageManager(this);
        }
        if (detailManger == null) {
            detailManger = new ConsultDetailManger(this);
        }
        // Only the consult id of the passed-in object is used here; the full detail comes back
        // through OnBack.
        detailManger.initTeamPicDetailRequest(consultInfoVo.consult.consultId, false);
        detailManger.requestConsultDetail();
    }

    public void setmView() {
        // The adapter starts with no items; rows arrive from the message requests handled in
        // OnBack.
        detailAdapter1 = new PicDetailAdapter1(null, this);

        listLv.setAdapter(detailAdapter1);
    }

    @Override
    public void OnBack(int what, Object data, String method, String strError) {
        switch (what) {
            // consult detail loaded
            case ConsultDetailManger.requestCode:
                loadingSucceed();
                ConsultInfoVo bean = (ConsultInfoVo) data;
                consultInfo = bean.consult;

                // The null check keeps the question from being rebuilt when the detail is loaded
                // again.
                if (ask == null) {
                    ask = new ConsultMessageVo();
                    ask.attaList = bean.attaList;
                    ask.replyContent = consultInfo.consultContent;
                    ask.replierType = "PAT";
                    ask.msgType = "ALL";
                    ask.msgLevel = "USER";
                    ask.replyTime = consultInfo.createTime;
                }
                loadingSucceed();
                // Pull-to-refresh stays off until a message page reports whether another page
                // exists.
                listLv.setRefreshEnable(false);
                detailAdapter1.setAvatars(consultInfo.patAvatar, consultInfo.docAvatar);
                // This clears rows from an earlier load before the messages are requested again.
                detailAdapter1.setItems(new ArrayList<ConsultMessageVo>());
                messageManager.loadConsultMessages(bean.consult.consultId);
                messageManager.requestMessageList();
                break;
            case ConsultDetailManger.responseCode:
                loadingFailed();
                break;
            // message list loaded; the manager knows whether it was the first page and has more
            case ConsultMessageManager.requestCode:
                loadingSucceed();
                List<ConsultMessageVo> items = (List<ConsultMessageVo>) data;
                boolean hasNext = messageManager.hasNextPage();
                boolean refresh = messageManager.isFirstPage();

                // The question goes on top only once no further page remains. For example, a last
                // page [m1, m2] becomes [ask, m1, m2].
                if (!hasNext) {
                    items.add(0, ask);
                }
                // A first page replaces the list and scrolls to its end. A later page of n items
                // goes above the current rows, and selecting position n keeps the row that was
                // previously on top in view.
                if (refresh) {
                    detailAdapter1.setItems(items);
                    listLv.setSelection(detailAdapter1.getCount());
                } else {
                    detailAdapter1.insertAll(0, items);
                    listLv.setSelection(items.size());
                }
                // Refresh stays enabled only while the message manager reports another page.
                listLv.setRefreshEnable(hasNext);
                listLv.finishLoading();
                break;
            case ConsultMessageManager.responseCode:
                loadingFailed();
                break;
        }

        // The base handler always receives an empty error string, whichever case ran.
        super.OnBack(what, data, method, "");
    }

}
