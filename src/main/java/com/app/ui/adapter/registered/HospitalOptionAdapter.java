/*
 * Shows BookHosVo hospitals as rows of select_hospital_item with a picture, name, level and
 * address. Views are looked up once per inflated row and kept in a ViewHolder stored in the row's
 * tag. Each bind then refills every text, using an empty string when a value is empty.
 */
package com.app.ui.adapter.registered;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.hospital.BookHosVo;
import com.app.ui.adapter.base.AdapterBase;
import com.app.utiles.image.ImageLoadingUtile;
import com.gj.doctor.R;

public class HospitalOptionAdapter extends AdapterBase<BookHosVo> {
	private Context context;

	public HospitalOptionAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row pays for the findViewById lookups; recycled rows take the
		// holder from their tag.
		if (convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_hospital_item, null);
			holder.hosImage = (ImageView) convertView.findViewById(R.id.hos_iv);
			holder.hospitalNameTv = (TextView) convertView.findViewById(R.id.hospital_name_tv);
			holder.hospitalLevelTv = (TextView) convertView.findViewById(R.id.hospital_level_tv);
			holder.commentScoreTv = (TextView) convertView.findViewById(R.id.comment_score_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BookHosVo bookHosVo = items.get(position);
		// Setting "" explicitly for empty fields clears text left over from the item a recycled
		// row showed before.
		if (!TextUtils.isEmpty(bookHosVo.hosName)){
			holder.hospitalNameTv.setText(bookHosVo.hosName);
		} else {
			holder.hospitalNameTv.setText("");
		}
		if (!TextUtils.isEmpty(bookHosVo.hosLevel)){
			holder.hospitalLevelTv.setText(bookHosVo.hosLevel);
		} else {
			holder.hospitalLevelTv.setText("");
		}
		if (!TextUtils.isEmpty(bookHosVo.hosAddress)){
			// The address is shown in the view whose id is comment_score_tv.
			holder.commentScoreTv.setText(bookHosVo.hosAddress);
		} else {
			holder.commentScoreTv.setText("");
		}
		// hospital_null is the drawable passed to the loader alongside the picture URL for this
		// row.
		ImageLoadingUtile.loadImage(context, bookHosVo.hosPic, R.drawable.hospital_null, holder.hosImage);
		return convertView;
	}


	@Override
	protected void loadMore() {

	}


	static class ViewHolder {
		ImageView hosImage;
		TextView hospitalNameTv;
		TextView hospitalLevelTv;
		TextView commentScoreTv;
	}
}
