/*
 * Shows the doctor's own promotion code, a QR image and share options. onCreate finds the views
 * and creates MinePromotionManager, and doRequest loads the code. A successful OnBack stores the
 * PromoteCodeVO and fills the views through setData, which also builds shareUrl. Tapping the share
 * button opens a bottom popup whose WeChat entries share shareUrl with the fixed title and text,
 * while the bar's option action opens the promotion record screen.
 */
package com.app.ui.activity.promotion;

import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.net.common.BaseManager;
import com.app.net.common.Constraint;
import com.app.net.manager.promotion.MinePromotionManager;
import com.app.net.res.promotion.PromoteCodeVO;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.dialog.ChoicePopupWindow;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.UmShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MinePromotionActivity extends NormalActionBar {

    private LinearLayout rootLl;
    private TextView promotionReferrerTv;
    private TextView promotionNameTv;
    private TextView promotionCodeTv;
    private TextView promotionCopyTv;
    private TextView promotionHintTv;
    private ImageView promotionQrcodeIv;
    private TextView promotionHintAttentionTv;
    private TextView promotionDownTv;


    private MinePromotionManager mMinePromotionManager;

    private PromoteCodeVO mPromoteCodeVO;

    /**
     * Keeps its initial value until setData finds a QR attachment url, so a share sent before that
     * uses this value.
     */
    private String shareUrl = "";
    private String shareTitle = "邀您体验示例健康，您的随身健康管家！";
    private String shareContent = "把示例医院的名医专家装进手机里，为您的健康保驾护航";
    /**
     * Created lazily on the first share tap and reused afterwards.
     */
    private ChoicePopupWindow popupWindows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_mine, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "推荐分享");
        setBarTvText(2, "推荐记录");
        // Views must be looked up before doRequest, because the OnBack result writes into them.
        initCurrView();
        mMinePromotionManager = new MinePromotionManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        mMinePromotionManager.load();
    }

    @Override
    protected void option() {
        super.option();
        ActivityUtile.startActivity(PromotionRecordActivity.class);
    }

    private void initCurrView() {
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        promotionReferrerTv = (TextView) findViewById(R.id.promotion_referrer_tv);
        promotionNameTv = (TextView) findViewById(R.id.promotion_name_tv);
        promotionCodeTv = (TextView) findViewById(R.id.promotion_code_tv);
        promotionCopyTv = (TextView) findViewById(R.id.promotion_copy_tv);
        promotionHintTv = (TextView) findViewById(R.id.promotion_hint_tv);
        promotionQrcodeIv = (ImageView) findViewById(R.id.promotion_qrcode_iv);
        promotionHintAttentionTv = (TextView) findViewById(R.id.promotion_hint_attention_tv);
        promotionDownTv = (TextView) findViewById(R.id.promotion_down_tv);
        // Both views send their clicks to this activity's onClick.
        promotionDownTv.setOnClickListener(this);
        promotionReferrerTv.setOnClickListener(this);
    }

    @Override
    public void OnBack(int action, Object obj, String message, String other) {
        switch (action) {
            // Any action other than WHAT_SUCCEED, not only an explicit failure code, counts as a
            // failed load.
            case BaseManager.WHAT_SUCCEED:
                loadingSucceed();
                mPromoteCodeVO = (PromoteCodeVO) obj;
                setData();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(action, obj, message, other);
    }

    private void setData() {
        promotionNameTv.setText("我的专属推荐码");
        promotionCodeTv.setText(mPromoteCodeVO.code);
        // The color and text arrays are parallel, so each piece takes the color at the same index:
        // the second and fourth pieces get #FFB518 between #333333 text, and <br> splits the line.
        Spanned hintSpanned = StringUtile.getColorHtml(new String[]{
                "#333333",
                "#FFB518",
                "#333333",
                "#FFB518",
        }, new String[]{
                "注册成功后，请在\"","我的-推荐分享","\"<br>输入","推荐人专属邀请码",
        });
        promotionHintTv.setText(hintSpanned);

        // Both the attachment and its url are checked because the QR image and the share link both
        // need that url; without it no image loads and shareUrl is left unchanged.
        if (mPromoteCodeVO.sysAttachment != null && mPromoteCodeVO.sysAttachment.url != null) {
            ImageLoadingUtile.loadImageOnly(this, mPromoteCodeVO.sysAttachment.url, promotionQrcodeIv);
            // The recommend url format takes three values in order: the doctor name, the promotion
            // code, then the QR image url.
            shareUrl = String.format(Constraint.getRecommendUrl(), baseApplication.getSysDoc().docName, mPromoteCodeVO.code, mPromoteCodeVO.sysAttachment.url);
        }
        Spanned attentionSpanned = StringUtile.getColorHtml(new String[]{
                "#333333",
                "#2850E6",
                "#333333",
        }, new String[]{
                "长按识别二维码<br>","关注并注册","微信号\"示例健康号\""
        });
        promotionHintAttentionTv.setText(attentionSpanned);
    }

    private void showShareView() {
        // Inflating only once keeps a single popup whose listeners all point back to onClick.
        if (popupWindows == null) {
            View shareView = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            shareView.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            shareView.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            shareView.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            shareView.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ChoicePopupWindow(shareView);
        }
        // The popup is anchored to the root layout and shown at the bottom.
        popupWindows.showAtLocationWithDim(this, rootLl, Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, then the share cases are matched by view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.promotion_down_tv:
                showShareView();
                break;
            // Each share target sends the same url, title and text, and only the SHARE_MEDIA value
            // differs; the popup is closed after the share call.
            case R.id.wx_friends_tv://微信
                UmShare.getInstance().shareWebToMedia(this,shareUrl,"",shareTitle,shareContent, SHARE_MEDIA.WEIXIN);
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv://微信朋友圈
                UmShare.getInstance().shareWebToMedia(this,shareUrl,"",shareTitle,shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindows.dismiss();
                break;
            // Tapping the popup's share_view area closes it the same way as cancel.
            case R.id.share_view:
            case R.id.share_cnacel_tv://取消
                popupWindows.dismiss();
                break;
            default:
                break;
        }
    }
}
