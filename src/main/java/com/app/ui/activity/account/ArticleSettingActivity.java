/*
 * Shows settings for one article passed in the "bean" extra, letting the user change its
 * recommended state or delete it. onCreate closes the screen at once if that extra is missing.
 * Otherwise it builds the detail, delete and grade requests and the confirmation dialog, then
 * doRequest fetches the article detail. Every response arrives in OnBack, keyed by request id: the
 * detail sets the switch, and a delete or grade success posts an ArticleRefreshEvent and closes
 * the screen. onCheckedChanged shows the save label only while the switch differs from the stored
 * state, and option sends that choice.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.account.article.DeteleArticleManager;
import com.app.net.manager.account.article.DocArticleDetailManager;
import com.app.net.manager.account.article.GradeArticleManager;
import com.app.net.manager.doc.article.ArticleDeleteRequest;
import com.app.net.manager.doc.article.ArticleDetailRequest;
import com.app.net.manager.doc.article.ArticleGradeRequest;
import com.app.net.res.doc.DocArticleVoResult;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.event.ArticleRefreshEvent;
import com.app.utiles.other.ActivityUtile;
import com.gj.doctor.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章设置页面
 */
public class ArticleSettingActivity extends NormalActionBar implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.is_recommand_sb)
    SwitchButton isRecommandSb;
    ArticleDetailRequest detailManager;
    DocArticleVoResult result;
    /**
     * Value of the "arg0" extra; after deletion "0" reopens DocArticleActivity and "1" reopens
     * DocCardActivity.
     */
    String type;

    ArticleDeleteRequest deteleArticleManager;
    ArticleGradeRequest gradeArticleManager;
    /**
     * Switch state the user last chose; option sends it as the new grade.
     */
    boolean selectGrade;
    boolean isGrade;//原本是否推荐
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_setting);
        ButterKnife.bind(this);
        setBarBack();
        setBarTvText(1, "设置");
        setBarColor();

        result = (DocArticleVoResult) getObjectExtra("bean");
        type = getStringExtra("arg0");
        if (result == null) {
            finish();
            return;
        }

        detailManager = new ArticleDetailRequest(this);
        detailManager.setArticleId(result.getDocArticle().getArticleId());
        deteleArticleManager = new ArticleDeleteRequest(this);
        gradeArticleManager = new ArticleGradeRequest(this);

        dialogFunctionSelect = new DialogFunctionSelect(this);
        dialogFunctionSelect.setDialogClickListener(new BaseActivity.DialogSelect());
        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        dialogFunctionSelect.setTexts("提示", "您确认要删除文章吗？", "取消", "确定");
        // The listener is attached before the detail request, so a state change caused by
        // setChecked in OnBack also passes through onCheckedChanged and resets the save label.
        isRecommandSb.setOnCheckedChangeListener(this);

        doRequest();
    }

    @Override
    protected void doRequest() {
        if (detailManager != null)
            detailManager.request();
    }

    @OnClick(R.id.article_detele_rt)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.article_detele_rt:
                dialogFunctionSelect.show();
                break;
        }
    }

    @Override
    public void OnBack(int id, Object result, String error_code, String message) {
        switch (id) {
            case DocArticleDetailManager.ARTICLE_DETAIL_CODE:
                // The fetched detail replaces the object from the extra, so later delete and grade
                // requests use this copy's article id.
                this.result = (DocArticleVoResult) result;
                isGrade = this.result.getDocArticle().isGrade;
                isRecommandSb.setChecked(isGrade);
                break;
            case DeteleArticleManager.DELETE_ARTICLE_CODE:
                deteleArticleManager.finishRequest();
                // Event type 1 tells listeners such as DocArticleActivity to reload after a
                // deletion.
                EventBus.getDefault().post(new ArticleRefreshEvent(1));
                if (type.equals("0")) {
                    ActivityUtile.startActivity(DocArticleActivity.class);

                }
                if (type.equals("1")) {
                    ActivityUtile.startActivity(DocCardActivity.class);

                }
                finish();
                break;
            case DeteleArticleManager.DELETE_ARTICLE_RETRY_CODE:
                // The replaced message is what super.OnBack receives for a failed delete.
                message = "删除失败";
                deteleArticleManager.finishRequest();
                break;
            case GradeArticleManager.GRADE_ARTICLE_CODE:
                EventBus.getDefault().post(new ArticleRefreshEvent(2));
                // finish only schedules teardown, so finishRequest below still runs on this
                // instance.
                finish();
                gradeArticleManager.finishRequest();
                break;
            case GradeArticleManager.GRADE_ARTICLE_RETRY_CODE:
                gradeArticleManager.finishRequest();
                break;
            default:
                break;
        }
        super.OnBack(id, result, error_code, message);
    }

    @Override
    protected void onDialogRightClick() {
        super.onDialogRightClick();
        // Reads the id from result, which is the fetched detail once OnBack has handled it and the
        // extra's object before that.
        deteleArticleManager.setArticleId(result.getDocArticle().getArticleId());
        deteleArticleManager.request(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        selectGrade = isChecked;
        // Example: with isGrade false, switching on shows the save label and switching back off
        // hides it again.
        if (selectGrade != isGrade) {
            setBarTvText(2, "保存");
        } else {
            setBarTvText(2, "");
        }
    }

    @Override
    protected void option() {
        super.option();
        gradeArticleManager.setGrade(result.getDocArticle().getArticleId(), selectGrade);
        gradeArticleManager.request(this);
    }
}
