/*
 * Shows one doctor's article: it loads the article by id, fills the author header, renders the
 * body in a WebView, and lets the viewer share it to WeChat or, when they are the author,
 * recommend, edit or delete it. onCreate binds views and builds the helpers, then goes through
 * onNewIntent, which reads the id and calls doRequest. The network managers answer through OnBack,
 * which stores articleVo and sysDoc, renders them and posts EventBus events so other screens
 * refresh. A single onClick serves the toolbar buttons, the settings popup items and the share
 * popup items by switching on the view id. articleVo stays null until the first successful load.
 */
package com.app.ui.activity.article;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.common.Constraint;
import com.app.net.manager.account.article.DeteleArticleManager;
import com.app.net.manager.account.article.DocArticleDetailManager;
import com.app.net.manager.account.article.GradeArticleManager;
import com.app.net.res.account.SysDoc;
import com.app.net.res.article.DocArticleVo;
import com.app.ui.activity.R;
import com.app.ui.activity.account.DocCardActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.team.DocArticleActivity;
import com.app.ui.activity.team.TeamCardActivity;
import com.app.ui.dialog.ArtWarnDialog;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ArticleEvent;
import com.app.ui.event.RefreshArtEvent;
import com.app.ui.popup.ArtSettingPopWindow;
import com.app.ui.popup.ChoicePopupWindow;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.other.UmShare;
import com.app.utiles.time.DateUtile;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtDetailActivity extends NormalActionBar {
    @BindView(R.id.doc_avter_iv)    ImageView docAvterIv;
    @BindView(R.id.doc_name_tv)     TextView docNameTv;
    @BindView(R.id.doc_title_tv)    TextView docTitleTv;
    @BindView(R.id.doc_hos_tv)      TextView docHosTv;
    @BindView(R.id.doc_dept_tv)     TextView docDeptTv;
    @BindView(R.id.art_title_tv)    TextView artTitleTv;
    @BindView(R.id.art_recommand_tv)    TextView artRecommandTv;
    @BindView(R.id.art_time_tv)         TextView artTimeTv;
    @BindView(R.id.art_title_lt)         LinearLayout artTitleLt;

    /**
     * Author of the loaded article, copied from articleVo in OnBack and read by setDocInfo.
     */
    SysDoc sysDoc;
    DocArticleVo articleVo;
    @BindView(R.id.read_num_tv)
    TextView readNumTv;

    /**
     * Article id from the intent extra "arg0"; the detail request uses it and the edit screen
     * receives it.
     */
    String artid;

    ArtSettingPopWindow artSettingPopWindow;
    /**
     * Created lazily on the first request and reused for every later reload.
     */
    DocArticleDetailManager detailManager;
    @BindView(R.id.webView)
    WebView webView;

    GradeArticleManager gradeArticleManager;//推荐或取消推荐文章
    DeteleArticleManager deteleArticleManager;//删除文章

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_art_detail, true);
        // Fields marked with BindView stay null until this call, so it has to come before any code
        // that reads them.
        ButterKnife.bind(this);
        setBarBack();
        showLineView();
        setBarColor();
        setArtBarShow();

        artSettingPopWindow = new ArtSettingPopWindow(this);
        gradeArticleManager = new GradeArticleManager(this);//推荐或取消推荐
        deteleArticleManager = new DeteleArticleManager(this);//删除文章

        // A first launch takes the same path as a relaunch with a new intent, so reading the id
        // and sending the request live in one place.
        onNewIntent(getIntent());
        // Registered for ArticleEvent delivery and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        refreshIntent(intent);
        artid = getStringExtra("arg0");
        // The loading view shows before the request; OnBack ends it with loadingSucceed or
        // loadingFailed.
        loadingViewShow();
        doRequest();
    }

    @Override
    protected void doRequest() {
        // The result arrives in OnBack as ARTICLE_DETAIL_CODE or ARTICLE_DETAIL_RETRY_CODE.
        if (detailManager == null)
            detailManager = new DocArticleDetailManager(this);
        detailManager.prepare(artid,false);
        detailManager.submit();
    }

    /**
     * Needs a non-null sysDoc, so it is called only from OnBack after a successful load;
     * default_head_doc is passed for the avatar image load.
     */
    public void setDocInfo(){
        ImageLoadingUtile.loadCircleImage(this, sysDoc.docAvatar,
                R.drawable.default_head_doc, docAvterIv);
        docNameTv.setText(sysDoc.docName);
        docTitleTv.setText(sysDoc.docTitle);
        docHosTv.setText(sysDoc.docHosName);
        docDeptTv.setText(sysDoc.docDeptName);
    }

    @Override
    @OnClick({R.id.art_setting_iv,R.id.art_share_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.art_setting_iv://文章设置
                if (articleVo == null) {
                    break;
                }
                // Only the logged-in doctor whose id equals the author's id gets the settings
                // popup; anyone else gets a toast.
                if(!baseApplication.getSysDoc().docId.equals(articleVo.sysDoc.docId)){//非本人文章
                    ToastUtile.showToast("非本人文章，无法编辑");
            }else{
                    artSettingPopWindow.showDropDownDimmed(this, artSettingIv);//文章本人设置页面
    }
                break;

            case R.id.art_share_tv://文章分享
                if (articleVo == null) {
                    break;
                }
                showShareView();
                break;
            case R.id.is_recommand_tv://是否推荐文章
                // Sends the opposite of the current recommend flag. On success OnBack reloads the
                // article, which updates the badge and the popup label and closes the dialog shown
                // here.
                gradeArticleManager.prepare(articleVo.docArticle.articleId, !articleVo.docArticle.isGrade);
                artSettingPopWindow.dismiss();
                dialogShow();
                break;
            case R.id.setting_tv://修改文章
    artSettingPopWindow.dismiss();
    // Only APP articles open the editor, in mode "2" with this article id; URL and HTML articles
    // get the warning dialog.
    if(articleVo.docArticle.articleType.equals("APP")){//只有app文章可以修改（URL不能修改）
        ActivityUtile.startActivity(AddArtActivity1.class, "2", artid);
    }else{//URL和HTML文章
        showWarnDialog();
}

                break;
            case R.id.detele_tv://删除文章
                // onDelete only asks for confirmation; the delete request is sent from
                // onDialogLeftClick.
                onDelete();
                artSettingPopWindow.dismiss();
                break;

            case R.id.wx_friends_tv://微信好友
                // The link is the fixed web address plus the article id. The summary is the
                // remark, or a fixed label for URL articles, cut to its first 50 characters, with
                // fixed fallback text when empty. For example, a 120-character remark is shared as
                // characters 0 to 49.
                String url = "http://www.hospital.example/app/?comefrom=android#/doc/article/"+articleVo.docArticle.articleId;
                String artContent = articleVo.docArticle.remark;
                if (articleVo.docArticle.articleType.equals("URL")) {
                    artContent = "[网页文章]";
                }
                if(!TextUtils.isEmpty(artContent) && artContent.length()>50){
                    artContent = artContent.substring(0, 50 );
                }
                if(TextUtils.isEmpty(artContent)){
                    artContent = "查看详情";
                }
                UmShare.getInstance().shareWebToMedia(this,url,articleVo.sysDoc.docAvatar,
                        articleVo.docArticle.title, artContent, SHARE_MEDIA.WEIXIN);
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv://微信朋友圈
                // Same link and summary rules as the friends case; only the target platform
                // differs.
                String url2 = "http://www.hospital.example/app/?comefrom=android#/doc/article/"+articleVo.docArticle.articleId;
                String artContent2 = articleVo.docArticle.remark;
                if (articleVo.docArticle.articleType.equals("URL")) {
                    artContent2 = "[网页文章]";
                }
                if(!TextUtils.isEmpty(artContent2) && artContent2.length()>50){
                    artContent2 = artContent2.substring(0, 50 );
                }
                if(TextUtils.isEmpty(artContent2)){
                    artContent2 = "查看详情";
                }
                UmShare.getInstance().shareWebToMedia(this,url2,articleVo.sysDoc.docAvatar,
                        articleVo.docArticle.title, artContent2, SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindows.dismiss();
                break;
            case R.id.share_cnacel_tv:
            // Cancel and the share_view area both close the share popup without sharing.
            case R.id.share_view:
                popupWindows.dismiss();
                break;
        }
    }

    /**
     * The dialog is built once, and its text is chosen by article type on every show.
     */
    private void showWarnDialog(){
    if(artWarnDialog==null){
        artWarnDialog = new ArtWarnDialog(this);
    }
    String content = "很抱歉，网址导航的文章暂无法编辑";
    if(!articleVo.docArticle.articleType.equals("URL")){
        content = "很抱歉，医生工作站上写的文章暂无法编辑。您可以登录www.hospital.example修改文章。";
    }
    // For non-URL articles the span starts at the length of the sentence before the web address
    // and ends at that length plus the address, so only the address is coloured.
    // EXCLUSIVE_INCLUSIVE lets text appended at its end join the span.
    SpannableString spannableString = new SpannableString(content);
    if(!articleVo.docArticle.articleType.equals("URL")){
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2AB6B3")),
            "很抱歉，医生工作站上写的文章暂无法编辑。您可以登录".length()
            , "很抱歉，医生工作站上写的文章暂无法编辑。您可以登录www.hospital.example".length()
            , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    artWarnDialog.setSpannableContent(spannableString,"我知道了");
    artWarnDialog.show();
}
    ArtWarnDialog artWarnDialog;

    /**
     * Does nothing until both the article and its docArticle are present.
     */
    public void setArtData(){
        if(articleVo==null ||articleVo.docArticle==null)
            return;
        artTitleTv.setText(articleVo.docArticle.title);
        artRecommandTv.setVisibility(articleVo.docArticle.isGrade ? View.VISIBLE : View.GONE);
        artTimeTv.setText(DateUtile.formatDate(articleVo.docArticle.createTime, DateUtile.DATE_FORMAT));
        readNumTv.setText(articleVo.docArticle.readTimes+"阅读");
        String content = articleVo.articleContent;
        // The popup's recommend item follows isGrade, and its items report clicks to this
        // activity's onClick.
        artSettingPopWindow.updateRecommendState(articleVo.docArticle.isGrade);
        artSettingPopWindow.setItemClickListener(this);

        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded pages, and wide viewport with
        // overview mode fits the page width to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new webViewClient());

        // URL and APP articles load the article page, which is Constraint's article URL plus the
        // id. HTML articles render articleContent with a style that makes images borderless and
        // full width. All three hide the native title block; any other type loads nothing and
        // leaves it visible.
        switch (articleVo.docArticle.articleType){
            case "URL"://网址文章
                content = Constraint.getArticleUrl()+articleVo.docArticle.articleId;
                webView.loadUrl(content);
                artTitleLt.setVisibility(View.GONE);
                break;
            case "APP"://app文章
                content = Constraint.getArticleUrl()+articleVo.docArticle.articleId;
                webView.loadUrl(content);
                artTitleLt.setVisibility(View.GONE);
                break;
            case "HTML"://HTML文章
                // With a null base URL, relative links in the content have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" + content, "text/html", "utf-8", null);
                artTitleLt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //删除文章
    public void onDelete(){
        // The confirmation dialog is built and configured once, then reused on later deletes.
        if(dialogFunctionSelect == null){
            dialogFunctionSelect = new DialogFunctionSelect(this);
            dialogFunctionSelect.setCountGravity(Gravity.CENTER);
            dialogFunctionSelect.setDialogClickListener(new DialogSelect());
            dialogFunctionSelect.setTexts("删除文章","文章删除后将无法找回", "删除", "取消");
            dialogFunctionSelect.setLeftRightColors(0xFFFF0101, 0xFF333333);
        }
        dialogFunctionSelect.show();
    }

    @Override
    protected void onDialogLeftClick() {
        super.onDialogLeftClick();
        // Runs after the user confirms; the result returns to OnBack as DELETE_ARTICLE_CODE or
        // DELETE_ARTICLE_RETRY_CODE.
        deteleArticleManager.prepare(articleVo.docArticle.articleId);
        dialogShow();
    }

    @Override
    public void OnBack(int what, Object result, String msg, String other) {
        switch (what) {
            case DocArticleDetailManager.ARTICLE_DETAIL_CODE://成功
                loadingSucceed();
                // The article and author are stored before setDocInfo and setArtData, which both
                // read them.
                articleVo = (DocArticleVo) result;
                sysDoc = articleVo.sysDoc;
                setDocInfo();
                setArtData();

                // Notifies the pager screen with code 4 and three other screens through
                // RefreshArtEvent; this activity itself reloads only on an ArticleEvent with code
                // 3.
                ArticleEvent article = new ArticleEvent();
                article.targetClass = ArticlePagerActivity.class;
                article.code = 4;
                EventBus.getDefault().post(article);

                RefreshArtEvent artEvent = new RefreshArtEvent();
                artEvent.addClasses(DocCardActivity.class, DocArticleActivity.class, TeamCardActivity.class);
                EventBus.getDefault().post(artEvent);
                // This also closes the progress dialog opened by a recommend toggle, because its
                // success path ends in this reload.
                dialogDismiss();
                break;
            case GradeArticleManager.GRADE_ARTICLE_CODE://成功
                doRequest();
                break;
            case GradeArticleManager.GRADE_ARTICLE_RETRY_CODE://其他失败
                dialogDismiss();
                break;
            case DeteleArticleManager.DELETE_ARTICLE_CODE://删除文章成功
                ArticleEvent article2 = new ArticleEvent();
                article2.targetClass = ArticlePagerActivity.class;
                article2.code = 1;
                EventBus.getDefault().post(article2);

                // Code 1 tells the pager screen about the deletion before this screen closes.
                finish();
                dialogDismiss();
                break;
            case DeteleArticleManager.DELETE_ARTICLE_RETRY_CODE://删除文章失败
                dialogDismiss();
                break;
            case DocArticleDetailManager.ARTICLE_DETAIL_RETRY_CODE://失败
                loadingFailed();
                break;
        }
        // The superclass runs after every case, including codes not matched above.
        super.OnBack(what, result, msg, other);
    }

    private void showShareView() {
        // The share popup is inflated once; all four of its views report to onClick.
        if (popupWindows == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            view.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            view.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            view.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            view.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ChoicePopupWindow(view);
        }
        // Anchored to the root content layout and shown at the bottom with a dimmed background.
        popupWindows.showAtLocationDimmed(this, contentLt, Gravity.BOTTOM);
    }
    private ChoicePopupWindow popupWindows;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArticleEvent back){
        // Events carry a target class name; events for other screens are ignored.
        if (!back.matchesName(getClass().getName())) {
            return;//不是本页面
        }
        //文章需要刷新时重新加载
        if(back.code == 3) {
            this.doRequest();
        }
    }


    /**
     * Keeps link navigation inside this WebView by loading each requested URL itself and returning
     * true.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus delivery to the destroyed activity, and destroying the WebView
        // releases its resources.
        EventBus.getDefault().unregister(this);
        webView.destroy();
    }

    /**
     * Root layout, used as the anchor for the share popup.
     */
    @BindView(R.id.content_lt)  LinearLayout contentLt;
}
