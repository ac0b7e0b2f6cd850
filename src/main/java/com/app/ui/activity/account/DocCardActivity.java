/*
 * Shows the card of the doctor held by the application and refreshes it from the server. onCreate
 * closes the screen when the application has no SysDoc. Otherwise it starts two loads, a
 * three-item article page and the card itself, and both results arrive in OnBack, told apart by
 * action code. The card result replaces sysDoc and sysDocVo and fills the page through bindData
 * and setNotice; the article result fills an adapter made in advance. Clicks from bound views and
 * two popups run through onClick and OnPopWindowClick to sharing, editing, comments, the team list
 * and QR dialogs.
 */
package com.app.ui.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.BaseManager;
import com.app.net.manager.account.DocCardManager;
import com.app.net.manager.account.article.DocArticleManager;
import com.app.net.manager.doc.DataNullWarnManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.article.DocArticle;
import com.app.net.res.article.DocArticleVo;
import com.app.net.res.doc.CardServiceBean;
import com.app.net.res.doc.SysDocVo;
import com.app.net.res.team.TeamInfoVo;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.article.ArticlePagerActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.adapter.doc.CardServiceAdapter;
import com.app.ui.adapter.team.TeamArticleAdapter;
import com.app.ui.popup.ChoicePopupWindow;
import com.app.ui.popup.TeamPopWindow;
import com.app.ui.view.EllipLt;
import com.app.ui.view.ExtendLayout;
import com.app.ui.view.banner.TeamBanner;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.SDFileHelper;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.other.UmShare;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class DocCardActivity extends NormalActionBar {

    @BindView(R.id.doc_avatar_iv)
    ImageView docAvatarIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_department_tv)
    TextView docDepartmentTv;
    @BindView(R.id.doc_title_tv)
    TextView docTitleTv;
    @BindView(R.id.department_container)
    EllipLt departmentContainer;
    @BindView(R.id.doc_hospital_tv)
    TextView docHospitalTv;
    @BindView(R.id.introduce_tv)
    ExtendLayout introduceTv;
    @BindView(R.id.doc_card_art_rv)
    RecyclerView docCardArtRv;
    @BindView(R.id.activity_doc_card)
    RelativeLayout activityDocCard;
    @BindView(R.id.is_famousDoc_iv)
    TextView isFamousDocIv;
    @BindView(R.id.doc_Scoure_rb)
    RatingBar docScoureRb;
    @BindView(R.id.doc_Scoure_tv)
    TextView docScoureTv;
    @BindView(R.id.doc_Scoure_cd)
    TextView docScoureCd;
    @BindView(R.id.app_qr_tv)
    TextView appQrTv;
    @BindView(R.id.weichat_qr_tv)
    TextView weichatQrTv;
    @BindView(R.id.doc_commit_num_tv)
    TextView docCommitNumTv;
    @BindView(R.id.service_rv)
    RecyclerView serviceRv;
    /**
     * Rebuilt on every bindData call from the response's service list; the service item listener
     * reads its items from it.
     */
    CardServiceAdapter cardServiceAdapter;
    @BindView(R.id.good_at_tv)
    ExtendLayout goodAtTv;
    @BindView(R.id.notice_tv)
    ExtendLayout noticeTv;
    @BindView(R.id.notice_ll)
    LinearLayout noticeLl;
    @BindView(R.id.head_line)
    View headLine;
    /**
     * Window y of headLine at the first scroll event, the baseline for the title fade; null until
     * that event.
     */
    Integer initHeadTop;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.team_lt)
    LinearLayout teamLt;
    @BindView(R.id.article_rt)
    RelativeLayout articleRt;
    @BindView(R.id.team_banner)
    TeamBanner teamBanner;
    @BindView(R.id.doc_reply_time_tv)
    TextView docReplyTimeTv;
    @BindView(R.id.team_all_tv)
    TextView teamAllTv;
    /**
     * Share popup, created on first use in showShareView and reused afterwards.
     */
    private ChoicePopupWindow popupWindows;
    /**
     * QR popup built once in initdetailWd; the app and WeChat clicks swap its image and message
     * before showing it.
     */
    private ChoicePopupWindow detailQrWd;

    TeamArticleAdapter teamArticleAdapter;
    public DocCardManager manager;
    public DocArticleManager articleManager;
    private DataNullWarnManager dataNullWarnManager;
    /**
     * Both live in the QR popup's content view and are refilled on each click by the app_lt and
     * weichat_lt cases.
     */
    ImageView contentIv;
    TextView popAlertTv;
    /**
     * Card image URL of whichever QR popup was opened last; save_qr_tv downloads it and does
     * nothing while it is empty.
     */
    private String docPicUrl;
    private SDFileHelper sdFileHelper;

    /**
     * Starts as the application's SysDoc, is replaced by the server's copy on each card result and
     * has fields overwritten by onNewIntent.
     */
    private SysDoc sysDoc;
    /**
     * Null until the first successful card response; onNewIntent skips rebinding while it is null.
     */
    private SysDocVo sysDocVo;
    private TeamInfoVo teamInfo;
    private TeamPopWindow teamPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_card, true);
        // Binding must come before anything below touches a view field, including the scroll
        // listener set in initdetailWd.
        ButterKnife.bind(this);
        sysDoc=((BaseApplication)getApplication()).getSysDoc();
        // Without a SysDoc there is no docId to request and later code would dereference null, so
        // the screen closes instead of showing an empty card.
        if (sysDoc==null)
        {
            finish();
            return;
        }
        setBarColor();
        setBarBack();
        setCardBarShow();
        // These two ids are not in the @OnClick list, so they are wired here and reach the same
        // onClick switch, without the binder's debouncing.
        findViewById(R.id.card_share_tv).setOnClickListener(this);
        findViewById(R.id.card_attention_tv).setOnClickListener(this);
        manager = new DocCardManager(DocCardActivity.this);
        articleManager = new DocArticleManager(DocCardActivity.this);
        // The report's reply concerns nobody here: it must not reach OnBack as the card's 300.
        dataNullWarnManager = new DataNullWarnManager(null);
        // The page size is set before loadData, so the first page requested holds at most three
        // articles.
        articleManager.pager.setPageSize(3);
        articleManager.loadData();
        // The id must be set before doRequest below sends the card request.
        manager.setDocId(sysDoc.docId);
        sdFileHelper = new SDFileHelper(DocCardActivity.this);
        // Created here rather than in bindData because the article result may reach OnBack before
        // the card result; setNewData then has an adapter to hold the list until bindData attaches
        // it to docCardArtRv.
        teamArticleAdapter = new TeamArticleAdapter(R.layout.myarticle_item, 1);
        // Must run before any app or WeChat click, since those cases use detailQrWd, contentIv and
        // popAlertTv, which are set here.
        initdetailWd();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // manager is assigned in onCreate only after the SysDoc check, so a call while it is null
        // sends nothing.
        if (manager != null) {
            manager.requestDocCard();
        }
    }

    @Override
    public void OnBack(int action, Object object, String status, String message) {
        switch (action) {
            //请求数据成功
            case BaseManager.WHAT_SUCCEED:
                // teamInfo and sysDoc are taken from the response before bindData runs, because it
                // reads all three fields.
                sysDocVo = (SysDocVo) object;
                teamInfo = sysDocVo.teamInfo;
                sysDoc = sysDocVo.sysDoc;
                // Hands the fresh SysDoc and the card request's service name to the null-field
                // report.
                dataNullWarnManager.reportNullFields(sysDoc, manager.request.service);
                bindData();
                setNotice(sysDocVo);
                loadingSucceed();
                break;
            // 文章列表
            case DocArticleManager.DOC_ARTICLE_LIST_CODE:
                List<DocArticleVo> articleVos = (List<DocArticleVo>) object;
                // An empty list hides the whole article section; the adapter still receives the
                // empty list below.
                articleRt.setVisibility(articleVos.size() == 0 ? View.GONE : View.VISIBLE);
                List<DocArticle> docArticles = new ArrayList<>();
                for (DocArticleVo articleVo : articleVos) {
                    // Each article gets its author name copied from the SysDoc that came with it,
                    // since the adapter receives only the DocArticle objects.
                    articleVo.docArticle.docName = articleVo.sysDoc.docName;
                    docArticles.add(articleVo.docArticle);
                }
                teamArticleAdapter.setNewData(docArticles);
                break;
            default:
                // Any other action code, including a failed card request, shows the failure state.
                loadingFailed();
                break;
        }
        // Runs after every result, the article list included, to end the card manager's request.
        manager.finishRequest();
        super.OnBack(action, object, status, message);
    }

    private void bindData() {
        // With a commentCount of 0 the label shows the no-comments text and the view link is
        // hidden; with 12 it reads '12个评论'.
        docCommitNumTv.setText(sysDoc.commentCount == 0 ? "暂无评论" : sysDoc.commentCount + "个评论");
        docScoureCd.setVisibility(sysDoc.commentCount == 0 ? View.GONE : View.VISIBLE);
        SpannableString spanableInfo = new SpannableString("APP关注我\n功能更丰富");
        // Colors characters 0 to 2, the word 'APP', teal; the WeChat line below colors its first
        // two characters green.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appQrTv.setText(spanableInfo);
        SpannableString wxSpanableString = new SpannableString("微信关注我\n咨询很方便");
        wxSpanableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weichatQrTv.setText(wxSpanableString);
        // Without team info the team section is hidden; otherwise the banner gets the team
        // sub-list.
        if (teamInfo == null) {
            teamLt.setVisibility(View.GONE);
        } else {
            teamBanner.setData(sysDocVo.getTeamSubInfoList());
        }
        // The all-teams link shows only for two or more teams; a null list or a single team hides
        // it.
        teamAllTv.setVisibility(sysDocVo.teamInfoList == null || sysDocVo.teamInfoList.size() <= 1 ? View.GONE : View.VISIBLE);
        ImageLoadingUtile.loadCircleImage(DocCardActivity.this, sysDoc.docAvatar, R.drawable.default_head_doc, docAvatarIv);
        // INVISIBLE rather than GONE keeps the badge's space, so the views around it don't shift.
        isFamousDocIv.setVisibility(sysDoc.docFamousConsultStatus ? View.VISIBLE : View.INVISIBLE);
        departmentContainer.setText(new String[]{sysDoc.docDeptName, sysDoc.docTitle});
        docHospitalTv.setText(sysDoc.docHosName);
        docNameTv.setText(sysDoc.docName);
        // A score of exactly 0 counts as unrated: the stars and the number are hidden, and the
        // link shows the no-rating text instead of '查看'.
        if (sysDoc.docScoure == 0) {
            docScoureRb.setVisibility(View.GONE);
            docScoureTv.setVisibility(View.GONE);
            docScoureCd.setText("暂无评价");
        } else {
            docScoureRb.setVisibility(View.VISIBLE);
            docScoureTv.setVisibility(View.VISIBLE);
            // The star bar treats a score of 10 as five stars: a score of 8.6 gives 8.6 / 10.0 * 5
            // = 4.3 stars, and the text next to it shows '8.6'.
            docScoureRb.setRating((float) (sysDoc.docScoure / 10.0 * 5));
            docScoureTv.setText(Double.toString(sysDoc.docScoure));
            docScoureCd.setText("查看");
        }
        goodAtTv.setTextContent(sysDoc.docSkill);
        introduceTv.setTextContent(sysDoc.docResume);
        // A horizontal grid with one span gives a single row of service items that scrolls
        // sideways.
        serviceRv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        cardServiceAdapter = new CardServiceAdapter(sysDocVo.getServiceList());
        serviceRv.setAdapter(cardServiceAdapter);
        cardServiceAdapter.setOnRecyclerViewItemClickListener(new OnClickServiceListenter());
        // Hidden when the reply-time description is null or empty; the text below is set either
        // way.
        docReplyTimeTv.setVisibility(TextUtils.isEmpty(sysDoc.consultAvgReplyTimeDescription) ? View.GONE : View.VISIBLE);
        docReplyTimeTv.setText("平均响应时间:" + sysDoc.consultAvgReplyTimeDescription);
        // The article adapter is attached only here, so articles appear once a card result has
        // arrived, even if they loaded earlier.
        docCardArtRv.setLayoutManager(new LinearLayoutManager(this));
        docCardArtRv.setAdapter(teamArticleAdapter);
    }

    public void setNotice(SysDocVo sysDocVo) {
        noticeLl.setVisibility(sysDocVo.isHasNotice() ? View.VISIBLE : View.GONE);
        // The notice text is read only when a notice exists, so sysDocNotice is not touched
        // otherwise.
        if (sysDocVo.isHasNotice())
            noticeTv.setTextContent(sysDocVo.sysDocNotice.getNotice());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the avatar, resume and skill are copied from the incoming SysDoc onto the current
        // one; all other fields keep their values.
        SysDoc docInfo = (SysDoc) getObjectExtra(intent);
        if (docInfo != null) {
            sysDoc.docAvatar = docInfo.docAvatar;
            sysDoc.docResume = docInfo.docResume;
            sysDoc.docSkill = docInfo.docSkill;
            // bindData reads sysDocVo, so rebinding waits until a card result has arrived.
            if (sysDocVo != null) {
                bindData();
            }
        }
    }

    /**
     * Fades the action bar title in as the header scrolls up, based on how far headLine has moved
     * from its first recorded position.
     */
    class OnHeadChangeListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            int[] location = new int[2];
            headLine.getLocationInWindow(location);
            // The first event only records the baseline and sets no title.
            if (initHeadTop == null) {
                initHeadTop = location[1];
                return;
            }
            // Once headLine reaches or passes the top of the window, the last value set stays, so
            // with a positive baseline the value passed stays below 1.
            if (location[1] <= 0)
                return;
            // Example: a baseline of 400 and a current y of 100 give (400 - 100) / 400 = 0.75; a y
            // of 500 after pulling down gives -0.25.
            setBarTvText(1, sysDoc.docName, (float) (initHeadTop - location[1]) / (float) initHeadTop);
        }
    }

    /**
     * The five annotated ids arrive through the binder's debounced listeners; card_share_tv and
     * card_attention_tv arrive through the plain listeners set in onCreate.
     */
    @OnClick({R.id.doc_Scoure_cd, R.id.team_all_tv, R.id.app_lt, R.id.weichat_lt, R.id.doc_more_article_tv})
    @Override
    public void onClick(View view) {
        // The base class sees every click first, before the cases below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.card_share_tv://分享
                showShareView();
                break;
            case R.id.card_attention_tv://编辑
                // The editor receives the current sysDoc, which after a card result is the
                // server's copy.
                ActivityUtile.startActivityWithSerializable(EditdocInfoActivity.class, sysDoc);
                break;
            case R.id.doc_Scoure_cd://查看
                ActivityUtile.startActivityClearTop(this, DocAccessActivity.class);
                break;
            case R.id.team_all_tv:
                // A new popup and content view are built on every tap and filled from the latest
                // card result's team list.
                View teamView = LayoutInflater.from(DocCardActivity.this).inflate(R.layout.team_pop_layout, null);
                teamPopWindow = new TeamPopWindow(teamView);
                teamPopWindow.setData(sysDocVo.getTeamInfoList());
                teamPopWindow.setTeamName(sysDoc.docName + "医生的团队");
                teamPopWindow.showAtLocationDimmed(DocCardActivity.this, activityDocCard, Gravity.START);
                break;
            case R.id.doc_more_article_tv://更多文章
                ActivityUtile.startActivity(ArticlePagerActivity.class, "0");
                break;
            case R.id.app_lt://app关注
                // These cases read the application's SysDoc, not the activity's sysDoc; the card
                // image URL is stored so the save button downloads the matching card.
                docPicUrl = baseApplication.getSysDoc().cardPicUrl;
                ImageLoadingUtile.loadImage(this, baseApplication.getSysDoc().docQrcodeUrl, R.drawable.bank_bg, contentIv);
                String str = getResources().getString(R.string.appattention);
                SpannableString spannableString = new SpannableString(str);
                // The string resource must be at least 10 characters long or setSpan throws;
                // characters 7 to 9 are colored teal.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00a5b1")), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                popAlertTv.setText(spannableString);
                detailQrWd.showAtLocationDimmed(this, activityDocCard, Gravity.CENTER);
                break;
            case R.id.weichat_lt://微信关注
                docPicUrl = baseApplication.getSysDoc().cardPicWechatUrl;
                ImageLoadingUtile.loadImage(this, baseApplication.getSysDoc().docQrcodeWechatUrl, R.drawable.bank_bg, contentIv);
                String str2 = getResources().getString(R.string.weichatattention);
                SpannableString spannableString2 = new SpannableString(str2);
                // Here characters 7 and 8 are colored, so this string needs at least 9 characters.
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#3eb135")), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                popAlertTv.setText(spannableString2);
                detailQrWd.showAtLocationDimmed(this, activityDocCard, Gravity.CENTER);
                break;
        }
    }

    /**
     * 设置点击的监听
     */
    class OnClickServiceListenter implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            CardServiceBean cardServiceBean = cardServiceAdapter.getItem(position);
            // With no SysDoc on the application, the user is told to sign in and sent to
            // LoginActivity before the service's open flag is checked.
            if (baseApplication.getSysDoc() == null) {
                ToastUtile.showToast("请先登录");
                ActivityUtile.startActivity(LoginActivity.class);
                return;
            }
            if (!cardServiceBean.isOpen)
                return;
        }
    }

    /**
     * Serves both popups: ids from the QR layout and from the share layout go through one switch,
     * and content_lt has no case, so its clicks do nothing.
     */
    class OnPopWindowClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.all_content_rt:
                    detailQrWd.dismiss();
                    break;
                case R.id.wx_friends_tv:
                    // The share link carries docId; the description is '您好！我是' followed by the
                    // name, a comma, then hospital, department and title, cut to its first 50
                    // characters, so a 62-character string keeps 50.
                    String sharePath = "https://www.doctor-portal.example/portal/?comefrom=android#/onlineDoctorCard?docId=" + sysDoc.docId;
                    String shareDescribe = "您好！我是" + sysDoc.docName + "," + sysDoc.docHosName + sysDoc.docDeptName + sysDoc.docTitle;
                    shareDescribe = (!TextUtils.isEmpty(shareDescribe) && shareDescribe.length() > 50) ? shareDescribe.substring(0, 50) : shareDescribe;
                    // For friends the share title is the doctor's name; the circle case below
                    // passes the cut description as both title and text.
                    UmShare.getInstance().shareWebToMedia(DocCardActivity.this, sharePath, sysDoc.docAvatar, sysDoc.docName, shareDescribe, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.wx_circle_tv:
                    String shareUrl = "https://www.doctor-portal.example/portal/?comefrom=android#/onlineDoctorCard?docId=" + sysDoc.docId;
                    String shareDes = "您好！我是" + sysDoc.docName + "," + sysDoc.docHosName + sysDoc.docDeptName + sysDoc.docTitle;
                    shareDes = (!TextUtils.isEmpty(shareDes) && shareDes.length() > 50) ? shareDes.substring(0, 50) : shareDes;
                    UmShare.getInstance().shareWebToMedia(DocCardActivity.this, shareUrl, sysDoc.docAvatar, shareDes, shareDes, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.share_cnacel_tv:
                // Both the cancel button and the share view dismiss the share popup.
                case R.id.share_view:
                    popupWindows.dismiss();
                    break;
                case R.id.save_qr_tv:
                    // docPicUrl is set only when a QR popup has been opened through app_lt or
                    // weichat_lt, so before that the save button does nothing.
                    if (!TextUtils.isEmpty(docPicUrl)) {
                        sdFileHelper.downloadImage(docPicUrl, true);
                        ToastUtile.showToast("正在下载名片");
                    }
                    break;
            }
        }
    }

    /**
     * Besides building the QR popup, this installs the scroll listener, so onCreate must call it
     * after binding.
     */
    public void initdetailWd() {
        scrollView.setOnScrollChangeListener(new OnHeadChangeListener());
        OnPopWindowClick onPopWindowClick = new OnPopWindowClick();
        View contentView = View.inflate(this, R.layout.qr_pop_layout1, null);
        contentView.findViewById(R.id.content_lt).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.all_content_rt).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.wx_friends_tv).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.wx_circle_tv).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.wx_circle_tv).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.save_qr_tv).setOnClickListener(onPopWindowClick);
        contentView.findViewById(R.id.card_iv).setVisibility(View.GONE);
        ImageView imageView = contentView.findViewById(R.id.doc_avatar_iv);
        // The header fields are filled once from the application's SysDoc when the popup is built;
        // only contentIv and popAlertTv change on each click.
        ImageLoadingUtile.loadCircleImage(DocCardActivity.this, baseApplication.getSysDoc().docAvatar, R.drawable.default_head_doc, imageView);
        TextView docNameTv = contentView.findViewById(R.id.doc_name_tv);
        docNameTv.setText(baseApplication.getSysDoc().docName);
        TextView docDepartmentTv = contentView.findViewById(R.id.doc_dept_tv);
        docDepartmentTv.setText(baseApplication.getSysDoc().docDeptName);
        TextView docTitleTv = contentView.findViewById(R.id.doc_title_tv);
        docTitleTv.setText(baseApplication.getSysDoc().docTitle);
        TextView docHosTv = contentView.findViewById(R.id.doc_hos_tv);
        docHosTv.setText(baseApplication.getSysDoc().docHosName);
        // Kept in fields so the app and WeChat cases can swap the QR image and message before each
        // show.
        contentIv = contentView.findViewById(R.id.doc_qr_iv);
        popAlertTv = contentView.findViewById(R.id.qr_msg_tv);
        detailQrWd = new ChoicePopupWindow(contentView);
    }

    private void showShareView() {
        // Built on the first share tap only; later taps reuse the same popup and listener.
        if (popupWindows == null) {
            OnPopWindowClick onPopWindowClick = new OnPopWindowClick();
            View contentView = LayoutInflater.from(DocCardActivity.this).inflate(R.layout.share_doc_qr, null);
            contentView.findViewById(R.id.wx_friends_tv).setOnClickListener(onPopWindowClick);
            contentView.findViewById(R.id.wx_circle_tv).setOnClickListener(onPopWindowClick);
            contentView.findViewById(R.id.share_cnacel_tv).setOnClickListener(onPopWindowClick);
            contentView.findViewById(R.id.share_view).setOnClickListener(onPopWindowClick);
            popupWindows = new ChoicePopupWindow(contentView);
        }
        popupWindows.showAtLocationDimmed(DocCardActivity.this, activityDocCard, Gravity.TOP);
    }
}
