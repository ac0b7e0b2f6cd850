/*
 * Shows a consultation's images as thumbnails and, on a tap, opens ImageActivity starting at the
 * tapped image. Clicks read the image list from the ConsultInfoVo set through setConsult, not from
 * the adapter's own rows, so setConsult must be called before any thumbnail is tapped.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.consult.ConsultInfoVo;
import com.app.ui.activity.ImageActivity;
import com.app.ui.activity.team.ConsultTeamDetailActivity;
import com.app.ui.bean.ImageSeeBean;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ConsultDetailImageAdapter extends BaseQuickAdapter<String> {
    private ConsultInfoVo bean;
    private ConsultTeamDetailActivity activity;
    public ConsultDetailImageAdapter(int layoutResId, ConsultTeamDetailActivity activity) {
        super(layoutResId,null);
        this.activity = activity;
    }

    public void setConsult(ConsultInfoVo bean){
        this.bean=bean;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView lpic = helper.getView(R.id.image_iv);
        ImageLoadingUtile.loadImageWithError(mContext, item, 0, lpic);
        // The position is taken at bind time and used as the start index into the consult's image
        // list, so the rows must be in the same order as getConsultImagesList.
        lpic.setOnClickListener(new ImageOnClickListener(helper.getAdapterPosition()));
    }

    /**
     * 显示大图
     */
    public void showBigPic(ArrayList<String> imgs, int position) {
        // ImageSeeBean carries the image list and the start index to ImageActivity as one
        // serializable extra.
        ImageSeeBean imageSeeBean = new ImageSeeBean();
        imageSeeBean.setImages(imgs);
        imageSeeBean.position = position;
        ActivityUtile.startActivityWithSerializable(ImageActivity.class, imageSeeBean);
    }

    class ImageOnClickListener implements View.OnClickListener {
        int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        /**
         * The list is cast to ArrayList for showBigPic, so getConsultImagesList must return an
         * ArrayList at runtime.
         */
        @Override
        public void onClick(View v) {
            //点击全屏显示图片
            showBigPic((ArrayList<String>) bean.getConsultImagesList(), position);
        }
    }

}
