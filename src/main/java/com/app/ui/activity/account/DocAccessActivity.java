/*
 * Shows the rating and comment list for a team when a TeamInfoVo arrives in the "bean" extra, and
 * otherwise for the doctor stored in the application. onCreate fills the header, chooses
 * commentTpye and issues the first request. doRequest asks CommentListManager for comments with
 * the current commentType. OnBack replaces the list with the result, and the two tabs switch
 * commentType between "content" and "time" and request again.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.CommentListManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.adapter.doc.DocCommentAdapter;
import com.app.utiles.image.ImageLoadingUtile;

import java.util.List;

/**
 * 医生评价
 */
public class DocAccessActivity extends NormalActionBar
{
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_Scoure_rb)
    RatingBar docScoureRb;
    @BindView(R.id.conent_access_tv)
    TextView conentAccessTv;
    @BindView(R.id.time_access_tv)
    TextView timeAccessTv;
    @BindView(R.id.doc_eva_rv)
    RecyclerView docEvaRv;
    @BindView(R.id.is_famousDoc_iv)
    TextView isFamousDocIv;
    @BindView(R.id.doc_Scoure_tv)
    TextView docScoureTv;
    @BindView(R.id.doc_avatar_iv)
    ImageView docAvatarIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    DocCommentAdapter adapter;
    CommentListManager manager;
    private SysDoc sysDoc;

    /**
     * Sent with every request; it starts as "content" to match the tab that onCreate marks as
     * selected.
     */
    private String commentType = "content";
    TeamInfoVo teamInfoVo;
    /**
     * 1 queries by doctor id and 2 by team id; only onCreate changes it, before the first request.
     */
    int commentTpye = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_access);
        ButterKnife.bind(this);
        // The default bar is hidden; this screen uses its own title_tv and back_tv instead.
        barViewGone();

        manager = new CommentListManager(this);
        teamInfoVo = (TeamInfoVo) getObjectExtra("bean");
        sysDoc = ((BaseApplication) getApplication()).getSysDoc();
        if(teamInfoVo != null)
        {
            commentTpye = 2;
            ImageLoadingUtile.loadCircleImage(this, teamInfoVo.teamAvatar, R.drawable.default_head_doc, docAvatarIv);
            docNameTv.setText(teamInfoVo.teamName);
            // The score is on a 10-point scale and the five-star bar gets half of it, e.g. 8.6
            // gives 8.6 / 10 * 5 = 4.3 stars while the text reads "8.6分".
            docScoureRb.setRating((float) teamInfoVo.teamScoure / 10 * 5);
            docScoureTv.setText(Double.toString(teamInfoVo.teamScoure) + "分");
            titleTv.setText("团队评价");
        }
        else
        {
            ImageLoadingUtile.loadCircleImage(this, sysDoc.docAvatar, R.drawable.default_head_doc, docAvatarIv);
            docNameTv.setText(sysDoc.docName);
            docScoureRb.setRating((float) sysDoc.docScoure / 10 * 5);
            docScoureTv.setText(Double.toString(sysDoc.docScoure) + "分");
            titleTv.setText("医生评价");
            // Only the doctor branch sets this badge; for a team it keeps its layout visibility.
            isFamousDocIv.setVisibility(sysDoc.getIsOpenFamousVideo() ? View.VISIBLE : View.GONE);
        }
        // Marks the content tab active, matching the initial commentType.
        conentAccessTv.setSelected(true);


        docEvaRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocCommentAdapter();
        docEvaRv.setAdapter(adapter);

        // Comes last so the adapter exists by the time OnBack fills it.
        doRequest();
    }

    @Override
    protected void doRequest()
    {
        // Only the search target differs; requestCommentList and the loading dialog are shared by
        // both modes.
        if(commentTpye==1)
        manager.setDocSearch(sysDoc.docId, commentType);
        else
            manager.setModuleSearch(teamInfoVo.id,commentType);
        manager.requestCommentList();

        dialogShow();
    }

    @Override
    public void OnBack(int what, Object object, String msg, String errCode)
    {
        switch (what)
        {
            case CommentListManager.PRIMARY_CODE:
                loadingSucceed();
                // Clearing first makes each response replace the list instead of appending, so
                // switching tabs shows only the new result.
                adapter.getData().clear();
                adapter.addData((List) object);
                break;
            case CommentListManager.SECONDARY_CODE:
                loadingFailed();
                break;
            default:
                break;
        }
        // Runs for every callback code, so the dialog opened in doRequest is closed on success,
        // failure or any other code.
        dialogDismiss();
        super.OnBack(what, object, msg, errCode);
    }

    @OnClick({R.id.back_tv, R.id.conent_access_tv, R.id.time_access_tv})
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.back_tv:
                finish();
                break;
            case R.id.conent_access_tv:
                // The two tabs' selected states are kept mutually exclusive before the new request
                // is sent.
                conentAccessTv.setSelected(true);
                timeAccessTv.setSelected(false);
                commentType = "content";
                doRequest();
                break;
            case R.id.time_access_tv:
                conentAccessTv.setSelected(false);
                timeAccessTv.setSelected(true);
                commentType = "time";
                doRequest();
                break;
            default:
                break;
        }
    }
}
