/*
 * Shows the logged-in doctor's own comments in a pull-to-refresh list topped by a header with
 * avatar, name and score. onCreate fixes the manager's search to the doctor id with "content",
 * starts the first request, then builds the list and header in bindData. Each refresh repeats the
 * same query. OnBack replaces the list contents and stops the refresh spinner.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.account.CommentListManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.doc.SysDocVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.adapter.doc.DocCommentAdapter;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生评价
 */
public class DocEvaActivity extends NormalActionBar implements SwipeRefreshLayout.OnRefreshListener
{

    @BindView(R.id.doc_eva_rv)
    RecyclerView docEvaRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    DocCommentAdapter adapter;
    CommentListManager manager;
    List<SysDocVo> results;

    /**
     * These header views are not bound by ButterKnife; bindData looks them up inside the inflated
     * header layout.
     */
    ImageView docAvatarIv;
    TextView docNameTv;
    ImageView isFamousDocIv;
    RatingBar docScoureRb;
    TextView docScoureTv;


    private SysDoc sysDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_eva,true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "我的评价");


        manager = new CommentListManager(this);
        sysDoc = ((BaseApplication) getApplication()).getSysDoc();
        // Set once here; doRequest and onRefresh reuse these parameters without changing them.
        manager.setDocSearch(sysDoc.docId, "content");
        results = new ArrayList<>();

        // OnBack writes to adapter, which bindData creates right after this call.
        doRequest();

        bindData();
    }

    @Override
    protected void doRequest()
    {
        // Does nothing until onCreate has created the manager.
        if (manager != null)
        {
            manager.requestCommentList();
        }
    }


    private void bindData()
    {
        // setColorSchemeColors takes packed ARGB ints, so this negative value is a color.
        refreshLayout.setColorSchemeColors(-14110066);
        refreshLayout.setOnRefreshListener(this);

        docEvaRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DocCommentAdapter();
        docEvaRv.setAdapter(adapter);

        // Inflated without a parent, so the size is set explicitly: full screen width and a 200dp
        // height converted to pixels.
        View headView = LayoutInflater.from(this).inflate(R.layout.doc_eva_head, null);
        headView.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(this), DensityUtils.dip2px(this, 200.0F)));

        docAvatarIv = (ImageView) headView.findViewById(R.id.doc_avatar_iv);
        docNameTv = (TextView) headView.findViewById(R.id.doc_name_tv);
        isFamousDocIv = (ImageView) headView.findViewById(R.id.is_famousDoc_iv);
        docScoureRb = (RatingBar) headView.findViewById(R.id.doc_Scoure_rb);
        docScoureTv = (TextView) headView.findViewById(R.id.doc_Scoure_tv);

        adapter.addHeaderView(headView);

        ImageLoadingUtile.loadCircleImage(this, sysDoc.docAvatar, R.drawable.default_head_doc, docAvatarIv);
        docNameTv.setText(sysDoc.docName);
        // Maps the 10-point score to five stars by halving it, e.g. 9.0 gives 4.5 stars.
        docScoureRb.setRating((float) sysDoc.docScoure / 10 * 5);
        docScoureTv.setText(Double.toString(sysDoc.docScoure) + "分");
    }

    @Override
    public void OnBack(int what, Object object, String msg, String errCode)
    {
        switch (what)
        {
            case CommentListManager.PRIMARY_CODE:
                loadingSucceed();
                // Clearing before adding makes each refresh replace the shown comments rather than
                // append to them.
                adapter.getData().clear();
                adapter.addData((List) object);
                break;
            case CommentListManager.SECONDARY_CODE:
                loadingFailed();
                break;
            default:
                break;
        }
        // Stops the spinner after any callback code, whether the request succeeded or failed.
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);

        super.OnBack(what, object, msg, errCode);
    }

    @Override
    public void onRefresh()
    {
        // A pull reruns the same doctor query set in onCreate.
        doRequest();
    }
}
