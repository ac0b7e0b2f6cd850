/*
 * Lets the user import a web article by URL, typed by hand or filled from a suggestion built from
 * the current clipboard text, which is refreshed whenever the clipboard changes. The bar action
 * opens a title dialog carrying the normalized URL. Confirming a title saves the article through
 * AddArtManager. A successful add reply posts a code-0 ArticleEvent aimed at ArticlePagerActivity
 * and closes this screen.
 */
package com.app.ui.activity.article;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.article.AddArtManager;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.dialog.AddArtTtitleDialog;
import com.app.ui.event.ArticleEvent;
import com.app.utiles.other.ClipboardUtils;
import com.app.utiles.other.StringBuilderUtil;

import org.greenrobot.eventbus.EventBus;

public class ArticleWebActivity extends NormalActionBar implements ClipboardManager.OnPrimaryClipChangedListener, AddArtTtitleDialog.TextInputLlistenr {

    @BindView(R.id.art_web_warn_tv)
    TextView artWebWarnTv;
    @BindView(R.id.webnet_et)
    EditText webnetEt;
    @BindView(R.id.web_add_tv)
    TextView webAddTv;
    AddArtTtitleDialog addArtTtitleDialog;
    /**
     * clipContent mirrors the latest clipboard text; url holds the link normalized in option() so
     * that onInputText can save it once the dialog returns a title.
     */
    String clipContent, url;
    AddArtManager addArtManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_web);
        ButterKnife.bind(this);
        setBarcancelArticle();
        setViewColor(0xff999999, 0xff333333, 0xff3CCFCF, 0xffffffff);
        setBarTvText(2, "下一步");
        setBarTvText(1, "我的文章");
        addArtManager = new AddArtManager(this);
        initview();
    }

    @Override
    protected void option() {
        super.option();
        addArtTtitleDialog = new AddArtTtitleDialog(this, R.style.TextDialog);
        addArtTtitleDialog.setTitleAndContent("请确认文章标题", "");
        addArtTtitleDialog.setTextInputListener(this);
        url = webnetEt.getText().toString();
        if (!TextUtils.isEmpty(url))
            if (!url.startsWith("http")) {
                url = "https://" + url;
            }
        addArtTtitleDialog.showWithUrl(0, url);
    }

    private void initview() {
        String prefix = "您可以把网站、微信里的文章添加到您的文章库。请把该文章的";
        String s = prefix + "网页链接添加到下方输入框。";
        // highlight the four characters right after the prefix
        StringBuilderUtil.setColorSpan(s, "#fff516", prefix.length(), prefix.length() + 4, artWebWarnTv);
        // The clipboard text is read once here and then kept current by the listener registered
        // below, through onPrimaryClipChanged.
        clipContent = ClipboardUtils.getClipboardText(this);
        setAddWarn();
        ClipboardUtils.addClipboardListener(this, this);
    }

    private void setAddWarn() {
        // Null or empty clipboard text hides the suggestion. Otherwise the label and the clip text
        // are shown, with only the clip text colored, because the span starts at the label's
        // length.
        if (TextUtils.isEmpty(clipContent))
            webAddTv.setVisibility(View.GONE);
        else {
            webAddTv.setVisibility(View.VISIBLE);
            String s = "您可能要粘贴的链接：\n" + clipContent;
            StringBuilderUtil.setColorSpan(s, "#2AB6B3", "您可能要粘贴的链接：\n".length(), s.length(), webAddTv);
        }
    }

    @Override
    @OnClick(R.id.web_add_tv)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.web_add_tv:
                // Does nothing when there is no clipboard text to paste.
                if (TextUtils.isEmpty(clipContent))
                    return;
                webnetEt.setText(clipContent);
                break;
        }
    }

    @Override
    public void OnBack(int whichRequest, Object result, String msg, String obj) {
        switch (whichRequest) {
            case AddArtManager.addCode:
                // On a successful add, the pager screen reloads its lists from the event before
                // this screen closes. super.OnBack still runs afterwards because finish only
                // schedules the close.
                dialogDismiss();
                ArticleEvent articleEvent = new ArticleEvent();
                articleEvent.code = 0;
                articleEvent.targetClass = ArticlePagerActivity.class;
                EventBus.getDefault().post(articleEvent);
                finish();
                break;
            case AddArtManager.modifyCode:
                dialogDismiss();
                break;
        }
        super.OnBack(whichRequest, result, msg, obj);
    }

    @Override
    public void onPrimaryClipChanged() {
        clipContent = ClipboardUtils.getClipboardText(this);
        setAddWarn();
    }

    @Override
    public void afterPriceChanged(Editable editable) {

    }

    @Override
    public void onCancel(int status) {

    }

    @Override
    public void onInputText(String s, int check_q) {
        // s is the title confirmed in the dialog and url the link normalized in option(). The
        // dialogShow below is paired with dialogDismiss in OnBack for both add and modify replies.
        addArtManager.saveArticle("URL", s, url, null, true);
        dialogShow();
    }
}
