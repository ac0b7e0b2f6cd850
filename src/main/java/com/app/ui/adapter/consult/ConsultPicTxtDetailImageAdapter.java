/*
 * Shows a consultation's image URLs in a BaseQuickAdapter. Tapping an image opens ImageActivity
 * over the full image list of the consultation given to setConsult, starting at the tapped
 * position. setConsult must be called before any tap, because the click handler reads from it.
 */
package com.app.ui.adapter.consult;

import android.view.View;
import android.widget.ImageView;

import com.app.net.res.consult.ConsultInfoVo;
import com.app.ui.activity.ImageActivity;
import com.app.ui.activity.consult.details.ConsultPicTxtDetailActivity;
import com.app.ui.bean.ImageSeeBean;
import com.app.utiles.image.ImageLoadingUtile;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.doctor.R;

import java.util.ArrayList;

public class ConsultPicTxtDetailImageAdapter extends BaseQuickAdapter<String> {
	private ConsultInfoVo bean;//咨询单信息
	private ImageSelectManager photoManager;
	
	
	private ConsultPicTxtDetailActivity activity;
	
	public ConsultPicTxtDetailImageAdapter(int layoutResId,ConsultPicTxtDetailActivity activity) {
		super(layoutResId,null);
		this.activity=activity;
	}
	
	public void setConsult(ConsultInfoVo bean){
		this.bean=bean;
	}
	
	
	@Override
	protected void convert(final BaseViewHolder helper, String item) {
		//加载图片
		ImageView view=helper.getView(R.id.image_iv);
		// Passing 0 as the error resource means no placeholder image is set.
		ImageLoadingUtile.loadImageWithError(mContext, item, 0, view);
		
		//点击看大图
		view.setOnClickListener(new ImageOnClickListener(helper.getAdapterPosition()));
		
	}
	
	class ImageOnClickListener implements android.view.View.OnClickListener{
		int position;
		public ImageOnClickListener(int position){
			this.position=position;
		}
		@Override
		public void onClick(View v){
			// The list is read from the consultation and not from the adapter data, so the two
			// must be in the same order for the tapped image to open.
			ArrayList<String> list=(ArrayList<String>)bean.getConsultImagesList();
			showBigPic(list, position);
		}
	}
	
	
	/**跳转看大图*/
	public void showBigPic(ArrayList<String> list,int position){
		ImageSeeBean bean=new ImageSeeBean();
		bean.setImages(list);
		bean.position=position;
		ActivityUtile.startActivityWithSerializable(ImageActivity.class, bean);
	}
	

}
