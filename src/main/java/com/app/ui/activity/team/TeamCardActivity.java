/*
 * Displays a team's card. onCreate binds the views, reads the TeamInfoVo passed under the extra
 * "bean", sets up the member grid, the article list and the QR popup, then requests the full card
 * by the team's id. The response arrives in OnBack, which replaces teamInfoVo and redraws the
 * screen through refreshUi. A single onClick switch serves the bound views and the buttons inside
 * the share and QR popups; those handlers share teamPicUrl and isTeamExpand. Between onCreate and
 * onDestroy the activity listens on EventBus, and a RefreshArtEvent aimed at it triggers a new
 * request.
 */
package com.app.ui.activity.team;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.team.TeamCardManager;
import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.account.DocAccessActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.team.TeamAdapter;
import com.app.ui.adapter.team.TeamArticleAdapter;
import com.app.ui.dialog.ChoicePopupWindow;
import com.app.ui.event.RefreshArtEvent;
import com.app.ui.manager.TextViewManager;
import com.app.ui.view.ExtendLayout;
import com.app.ui.view.banner.BannerRl;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.SDFileHelper;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.other.UmShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队名片界面
 */

public class TeamCardActivity extends NormalActionBar{

    /**
     * These fields are filled by the view binder's bind during onCreate and nulled again by its
     * unbind.
     */
    @BindView(R.id.team_name_tv)
    TextView teamNameTv;
    @BindView(R.id.team_hos_tv)
    TextView teamHosTv;
    @BindView(R.id.team_dept_tv)
    TextView teamDeptTv;
    @BindView(R.id.team_grade_rb)
    RatingBar teamGradeRb;
    @BindView(R.id.team_grade_tv)
    TextView teamGradeTv;
    @BindView(R.id.team_good_at_tv)
    ExtendLayout teamGoodAtTv;
    @BindView(R.id.team_introduce_tv)
    ExtendLayout teamIntroduceTv;
    @BindView(R.id.team_charactor_rv)
    RecyclerView teamCharactorRv;
    @BindView(R.id.team_article_rv)
    RecyclerView teamArticleRv;
    @BindView(R.id.content_rt)
    RelativeLayout contentRt;
    @BindView(R.id.team_pic_banner)
    BannerRl teamPicBanner;
    @BindView(R.id.more_team_tv)
    TextView moreTeamTv;
    @BindView(R.id.watch_more_tv)
    TextView watchMoreTv;
    @BindView(R.id.app_qr_tv)
    TextView appQrTv;
    @BindView(R.id.weichat_qr_tv)
    TextView weichatQrTv;
    @BindView(R.id.team_num_tv)
    TextView teamNumTv;
    @BindView(R.id.doc_reply_time_tv)
    TextView docReplyTimeTv;

    /**
     * Created lazily on the first doRequest and reused for later refreshes.
     */
    private TeamCardManager teamCardManager;
    /**
     * Starts as the object passed in the intent, whose id drives the request. OnBack replaces it
     * with the loaded card.
     */
    private TeamInfoVo teamInfoVo;
    TeamAdapter teamAdapter;
    TeamArticleAdapter teamArticleAdapter;
    //分享
    private ChoicePopupWindow popupWindows;
    /**
     * Used only to download the QR image chosen in the detail popup.
     */
    private SDFileHelper sdFileHelper;
    /**
     * 二维码详情界面
     */
    private ChoicePopupWindow detailQrWd;
    /**
     * cardIv and popAlertTv belong to detailQrWd's layout and are refilled each time a QR choice
     * is clicked.
     */
    ImageView cardIv;//名片图片
    TextView popAlertTv;
    /**
     * URL of the QR image last shown in detailQrWd, so that save_qr_tv downloads the same image.
     * It stays null until app_lt or weichat_lt is clicked.
     */
    private String teamPicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_card,true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        TextViewManager.setDrawable(rightTv, R.drawable.app_share,2);//右侧的图片
        // The extra must hold a TeamInfoVo, because doRequest dereferences its id right away.
        teamInfoVo = (TeamInfoVo) getObjectExtra("bean");
        sdFileHelper = new SDFileHelper(this);
        // initview must run before any response arrives, since refreshUi uses the adapters and
        // views it prepares.
        initview();
        doRequest();
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        if (teamCardManager==null)
            teamCardManager = new TeamCardManager(this);
        // The id is set before every request, so a refresh always reloads the same team.
        teamCardManager.setCardId(teamInfoVo.id);
        teamCardManager.requestCard();
    }

    private void refreshUi() {
        setCardBarShow();
        //平均响应时间
        docReplyTimeTv.setVisibility(TextUtils.isEmpty(teamInfoVo.teamConsultAvgReplyTimeDescription) ? View.GONE : View.VISIBLE);
        docReplyTimeTv.setText("平均响应时间:" + teamInfoVo.teamConsultAvgReplyTimeDescription);
        teamNumTv.setText("团队成员(" + teamInfoVo.members.size() + ")");
        cardAttenTv.setVisibility(View.GONE);//设置团队不能关注
        teamNameTv.setText(teamInfoVo.teamName);
        // A score that fails to parse falls back to 0. The bar shows half the score; for example,
        // 8.6 gives 4.3 stars and the text "8.6分".
        float score = NumberUtile.parseFloat(String.valueOf(teamInfoVo.teamScoure),0);
        teamGradeRb.setRating(score/2.0f);
        teamGradeTv.setText(score + "分");
        // A zero score swaps in a no-rating message, hides the rating bar and the watch-more link,
        // and makes the watch_more_tv click return early.
        if (score==0){
            teamGradeTv.setText("暂无评价");
            teamGradeRb.setVisibility(View.GONE);
            teamGradeTv.setTextColor(Color.parseColor("#333333"));
            watchMoreTv.setVisibility(View.GONE);
        }
        teamGoodAtTv.setTextContent(teamInfoVo.teamSkill);
        teamIntroduceTv.setTextContent(teamInfoVo.teamResume);
        // Each refresh shows the shortened member list and resets isTeamExpand, keeping it
        // consistent with the button text.
        teamAdapter.setNewData(teamInfoVo.getSubMembers());
        moreTeamTv.setText("查看全部成员");
        isTeamExpand = false;
        teamArticleAdapter.setNewData(teamInfoVo.docArticleList);
        teamPicBanner.setData(teamInfoVo.getSysAdSettings());//banner数据
    }

    private void initview() {
        // Members are laid out three per row in a vertical grid.
        teamCharactorRv.setLayoutManager(new GridLayoutManager(this,3, LinearLayoutManager.VERTICAL,false));
        teamAdapter = new TeamAdapter(R.layout.team_item_layout,new ArrayList<>());
        teamCharactorRv.setAdapter(teamAdapter);

        teamArticleRv.setLayoutManager(new LinearLayoutManager(this));
        teamArticleAdapter = new TeamArticleAdapter(R.layout.myarticle_item,2);
        teamArticleRv.setAdapter(teamArticleAdapter);

        SpannableString appQr =new SpannableString("APP关注我\n功能更丰富");
        // Colors the first three characters, "APP".
        appQr.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appQrTv.setText(appQr);

        SpannableString weichatQr =new SpannableString("微信关注我\n咨询很方便");
        // Colors the first two characters.
        weichatQr.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weichatQrTv.setText(weichatQr);
        initdetailWd();
    }

    /**
     * Builds the QR detail popup once; the app and WeChat choices reuse it. Its share and save
     * buttons send their clicks to this activity's onClick.
     */
    public void initdetailWd() {
        View pop = View.inflate(this,R.layout.qr_pop_layout1,null);
        pop.findViewById(R.id.content_lt).setVisibility(View.GONE);//隐藏图片
        pop.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
        pop.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
        pop.findViewById(R.id.save_qr_tv).setOnClickListener(this);
        cardIv = (ImageView) pop.findViewById(R.id.card_iv);//名片图片
        popAlertTv = (TextView) pop.findViewById(R.id.qr_msg_tv);
        detailQrWd = new ChoicePopupWindow(pop);
    }

    /**
     * The share popup is built on first use and reused after that. Its share buttons share ids
     * with the detail popup's, so both reach the same cases.
     */
    private void showShareView() {
        if (popupWindows ==null){
            View view = LayoutInflater.from(this).inflate(R.layout.share_doc_qr,null);
            view.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            view.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            view.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            popupWindows = new ChoicePopupWindow(view);
        }
        popupWindows.showAtLocationWithDim(this,contentRt, Gravity.TOP);
    }

    ///区分展开
    private boolean isTeamExpand=false;
    @OnClick({R.id.card_share_tv, R.id.app_lt, R.id.weichat_lt, R.id.watch_more_tv, R.id.more_team_tv,R.id.card_attention_tv,
    R.id.more_article_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.card_share_tv:
                showShareView();
                break;
            case R.id.app_lt:
                // The URL is stored before loading so that saving downloads the image currently on
                // screen.
                teamPicUrl = teamInfoVo.teamQrcodeUrl;
                ImageLoadingUtile.loadImage(this,teamInfoVo.teamQrcodeUrl,R.drawable.bank_bg,cardIv);
                SpannableString appQr =new SpannableString(getResources().getString(R.string.appattention));
                // Colors characters 7 through 9 of the string resource.
                appQr.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                popAlertTv.setText(appQr);
                detailQrWd.showAtLocationWithDim(this,contentRt, Gravity.CENTER);
                break;
            case R.id.weichat_lt:
                teamPicUrl = teamInfoVo.teamQrcodeWechatUrl;
                ImageLoadingUtile.loadImage(this,teamInfoVo.teamQrcodeWechatUrl,R.drawable.bank_bg,cardIv);
                SpannableString weichatQr =new SpannableString(getResources().getString(R.string.weichatattention));
                weichatQr.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                popAlertTv.setText(weichatQr);
                detailQrWd.showAtLocationWithDim(this,contentRt, Gravity.CENTER);
                break;
            case R.id.watch_more_tv://查看更多
                // Repeats refreshUi's zero-score check, so a team without ratings never opens
                // DocAccessActivity.
                if (NumberUtile.parseFloat(String.valueOf(teamInfoVo.teamScoure),0)==0)return;
                ActivityUtile.startActivityWithSerializable(DocAccessActivity.class,teamInfoVo);
                break;
            case R.id.more_team_tv:
                // Collapsing restores the shortened list. Expanding loads the full members list.
                if (isTeamExpand){
                    teamAdapter.setNewData(teamInfoVo.getSubMembers());
                    moreTeamTv.setText("查看全部成员");
                    isTeamExpand = false;
                }else {
                    // With six or fewer members, expanding would add nothing, so a toast is shown
                    // and isTeamExpand stays false.
                    if (teamInfoVo.members.size()<=6){
                        ToastUtile.showToast("无更多团队成员");
                        return;
                    }
                    teamAdapter.setNewData(teamInfoVo.members);
                    moreTeamTv.setText("收起");
                    isTeamExpand = true;
                }
                break;
            case R.id.more_article_tv:
                ActivityUtile.startActivity(DocArticleActivity.class, teamInfoVo.id, teamInfoVo.teamName);
                break;
            case R.id.save_qr_tv:
                // Does nothing until a QR choice has set teamPicUrl.
                if (!TextUtils.isEmpty(teamPicUrl)){
                    sdFileHelper.downloadImage(teamPicUrl,true);
                    ToastUtile.showToast("正在下载名片");
                }
                break;
            case R.id.wx_friends_tv:
            {
                // The link is built from the team id. The description is cut to 50 characters; for
                // example, a 62-character text keeps its first 50.
                String shareUrl = "https://www.hospital.example/web?comefrom=android#/team/" + teamInfoVo.id + "/detail";
                String desc = "您好！我们是" + teamInfoVo.teamName + "团队，" +
                        teamInfoVo.members.size() + "个专家组团来为您服务！";
                if (!TextUtils.isEmpty(desc) && desc.length() > 50) {
                    desc = desc.substring(0, 50);
                }
                UmShare.getInstance().shareWebToMedia(this, shareUrl, teamInfoVo.teamAvatar, teamInfoVo.teamName,
                        desc, SHARE_MEDIA.WEIXIN);
            }
            break;
            case R.id.wx_circle_tv:
            {
                // Same link and description rules as the friends share, sent to the
                // SHARE_MEDIA.WEIXIN_CIRCLE target.
                String shareUrl = "https://www.hospital.example/web?comefrom=android#/team/" + teamInfoVo.id + "/detail";
                String desc = "您好！我们是" + teamInfoVo.teamName + "团队，" +
                        teamInfoVo.members.size() + "个专家组团来为您服务！";
                if (!TextUtils.isEmpty(desc) && desc.length() > 50) {
                    desc = desc.substring(0, 50);
                }
                UmShare.getInstance().shareWebToMedia(this, shareUrl, teamInfoVo.teamAvatar, desc,
                        desc, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            break;
            case R.id.share_cnacel_tv:
                // The share popup exists only after showShareView has run, hence the null check.
                if (popupWindows!=null)
                    popupWindows.dismiss();
                break;
        }
    }

    @Override
    public void OnBack(int tag, Object object, String url, String message) {
        // PRIMARY_CODE carries the loaded card and redraws the screen; SECONDARY_CODE marks
        // failure. Any other tag goes only to the superclass.
        if (tag== TeamCardManager.PRIMARY_CODE){
            loadingSucceed();
            teamInfoVo = (TeamInfoVo) object;
            refreshUi();
        }else if(tag== TeamCardManager.SECONDARY_CODE){
            loadingFailed();
        }
        // The superclass is called after the local handling for every tag.
        super.OnBack(tag, object, url, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshArt(RefreshArtEvent refreshArtEvent) {//刷新文章
        // isTarget compares against this class's name, so events aimed at other screens are
        // ignored.
        if (!refreshArtEvent.isTarget(this.getClass().getName()))
            return;
        doRequest();
    }
}
