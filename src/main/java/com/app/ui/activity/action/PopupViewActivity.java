/*
 * Base activity that shows a photo popup and a single-option popup from the bottom of the screen
 * and passes picked images to subclasses. initSeteleView must run first, because it stores the
 * anchor view and creates the image manager and both popups that showPhoto, showSex and hideRecord
 * use. Images picked through the manager come back in onActivityResult and reach getImage, which
 * subclasses override.
 */
package com.app.ui.activity.action;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.app.ui.popup.OptionSinglePopupView;
import com.app.ui.popup.PhotoPopupView;
import com.app.utiles.other.BackGroundUtile;
import com.app.utiles.photo.ImageSelectManager;
import com.sydevo.config.entity.ImageEntity;

import java.util.List;

public class PopupViewActivity extends NormalActionBar implements OptionSinglePopupView.OptionSingleListener,
		PhotoPopupView.OnDialogListener {
	protected ImageSelectManager imageSelectManager;
	private PhotoPopupView photoPopupMenuView;
	private OptionSinglePopupView sexPopupMenuView;

	/**
	 * Creates the manager at most once, so repeated calls keep the same instance.
	 */
	protected void initImageManager() {
		if (imageSelectManager == null) {
			imageSelectManager = new ImageSelectManager(this);
		}
	}

	private View view;

	public void initSeteleView(View view) {
		this.view = view;
		initImageManager();
		photoPopupMenuView = new PhotoPopupView(this, this, false);
		sexPopupMenuView = new OptionSinglePopupView(this, 1);
		sexPopupMenuView.setOptionListener(this);
	}

	public void showPhoto() {
		photoPopupMenuView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// Dims the activity background to half opacity while the popup is showing.
		BackGroundUtile.setBackgroundAlpha(this, 0.5f);
	}

	public void showSex() {
		sexPopupMenuView.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		BackGroundUtile.setBackgroundAlpha(this, 0.5f);
	}

	public void hideRecord() {
		photoPopupMenuView.hideRecordLine();
	}

	@Override
	public void onOptionSingle(String option) {
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onChoosePhoto() {

	}

	@Override
	public void onTakePhoto() {
		// Uses the manager created in initSeteleView.
		imageSelectManager.selectSinglePhoto();
	}

	@Override
	public void onTakeRecord() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<ImageEntity> resultList = null;
		// The manager exists only after initImageManager, so results that arrive before it is
		// created are ignored, and a null list also skips getImage.
		if (imageSelectManager != null)
			resultList = imageSelectManager.getResultPhotos(requestCode, resultCode, data);
		if (resultList != null) {
			getImage(resultList);
		}
	}

	/**
	 * Empty hook that subclasses override to receive the chosen images.
	 */
	protected void getImage(List<ImageEntity> resultList) {

	}
}
