/*
 * Article settings popup with recommend, setting and delete entries, built on CustomPopupWindow
 * from an inflated layout. bindViews runs in the constructor, before setItemClickListener or
 * updateRecommendState can use the three text views.
 */
package com.app.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.ui.manager.TextViewManager;
import com.gj.doctor.R;

public class ArtSettingPopWindow extends CustomPopupWindow{

    TextView recommendTv;
    TextView settingTv;
    TextView deleteTv;

    public ArtSettingPopWindow(Context context) {
        super(View.inflate(context, R.layout.art_setting_popwindow, null));
        bindViews();
    }

    private void bindViews() {
        recommendTv = (TextView) getContentView().findViewById(R.id.is_recommand_tv);
        settingTv = (TextView) getContentView().findViewById(R.id.setting_tv);
        deleteTv = (TextView) getContentView().findViewById(R.id.detele_tv);
    }
    
    /**
     * One listener serves all three entries, so it has to tell them apart by view id.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        recommendTv.setOnClickListener(listener);
        settingTv.setOnClickListener(listener);
        deleteTv.setOnClickListener(listener);
    }

    public void updateRecommendState(boolean isRecommend) {
        // True shows the cancel-recommend text with the on icon; false shows the recommend text
        // with the off icon.
        String title = isRecommend ? "取消推荐" : "推荐文章";
        int iconId = isRecommend ? R.drawable.art_recomand_on : R.drawable.art_command_off;
        TextViewManager.setDrawableText(recommendTv, iconId, title, 0);
    }

}
