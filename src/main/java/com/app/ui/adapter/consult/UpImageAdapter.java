/*
 * Shows a grid of attachment images that are being uploaded and can append an extra "add" tile
 * that opens the gallery. addUpImage adds a local image in the uploading state and returns a
 * generated key; the caller later passes that key to setUpImageState or setUpImageSuccess to
 * update the same entry. Every row rebinds through notifyDataSetChanged, and taps go to the
 * registered OnImageItemClickListener.
 */
package com.app.ui.adapter.consult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.net.res.doc.SysAttachment;
import com.app.ui.adapter.base.ArrayAdapter;
import com.app.ui.view.OnUpImageViewClickListener;
import com.app.ui.view.UpImageView;
import com.gj.doctor.R;

import java.util.Date;

public class UpImageAdapter extends ArrayAdapter<SysAttachment, UpImageAdapter.ViewHolder> {

	/**
	 * Only type 6 gets the extra add tile from getItemCount; setType with any other value shows
	 * just the attachments.
	 */
	public int type = 6;
	public Context context;
	protected LayoutInflater inflater;
	protected OnImageItemClickListener onitemclickListener;

	public void setOnImageItemClickListener(OnImageItemClickListener onitemclickListener) {
		this.onitemclickListener = onitemclickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new UpImageAdapter.ViewHolder(inflater.inflate(R.layout.up_image_item, null, false));
	}

	public UpImageAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// The add tile is the row whose index equals the attachment count, e.g. 3 attachments give
		// rows 0–2 plus tile 3. With no listener set, neither branch binds anything.
		if (onitemclickListener != null && holder.getAdapterPosition() == super.getItemCount()) {
			if (super.getItemCount()<9){
				holder.upImageView.setImage("add");
				holder.upImageView.setState(0);
				holder.upImageView.setClickListener(holder.getAdapterPosition(), new OnUpImageViewClickListener() {
					@Override
					public void onImageClick(int position) {
						onitemclickListener.onOpenGallery();
					}

					@Override
					public void onImageDelete(int position) {

					}
				});
			}
		}
		if (onitemclickListener != null && holder.getAdapterPosition() < super.getItemCount()) {
			SysAttachment model=getItem(position);
			holder.upImageView.setState(model.upState);
			holder.upImageView.setImage(model.getImage());
			holder.upImageView.setClickListener(holder.getAdapterPosition(), new OnUpImageViewClickListener() {
				@Override
				public void onImageClick(int position) {
					onitemclickListener.onItemClick(position);
				}

				@Override
				public void onImageDelete(int position) {
					onitemclickListener.reSend(position);
				}
			});
		}

	}

	/**
	 * id must be non-null or equals throws. Every entry with a matching upId is updated, and
	 * notifyDataSetChanged runs once for each match.
	 */
	public void setUpImageState(int state,String id){
		for(int i=0;i<getDataSet().size();i++) {
			SysAttachment model =getDataSet().get(i);
			if(id.equals(model.upId)){
				model.upState=state;
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Unlike setUpImageState, this stops at the first match and resets upState to 0 while copying
	 * the server's attaId and url.
	 */
	public void setUpImageSuccess(String id,SysAttachment at){
		for(int i=0;i<getDataSet().size();i++) {
			SysAttachment model =getDataSet().get(i);
			if(id.equals(model.upId)){
				model.attaId=at.attaId;
				model.upState=0;
				model.url=at.url;
				notifyDataSetChanged();
				break;
			}
		}
	}
	public String addUpImage(String path,String pathSource){
		SysAttachment model=new SysAttachment();
		model.upState=1;
		model.localUrl=path;
		// The key is the current millis followed by the path, e.g. 1700 and "/a.jpg" give
		// "1700/a.jpg", so the same file added at different times gets different keys.
		model.upId=new Date(System.currentTimeMillis()).getTime()+ path;
		model.imagePathSource=pathSource;
		getDataSet().add(model);
		notifyDataSetChanged();
		return model.upId;
	}

	public interface OnImageItemClickListener{
		void onItemClick(int position);
		void onOpenGallery();
		void reSend(int position);
	}
	public void setType(int type){
		this.type=type;
	}

	/**
	 * 最多9张，未满9张时多出一项用于添加
	 */
	@Override
	public int getItemCount() {
		if (getDataSet().size() < 9&&type==6) {
			return super.getItemCount() + 1;
		} else {
			return super.getItemCount();
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		protected View rootView;
		UpImageView upImageView;

		public ViewHolder(View view) {
			super(view);
			this.rootView = view;
			this.upImageView = (UpImageView) view.findViewById(R.id.item_upimage_iv);
		}
	}


}
