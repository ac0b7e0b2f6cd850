/*
 * Wraps an image-picker library for one activity: each entry point fills a ConfigBuild chain (bar
 * colours and labels, ImageShowType as loader, compression, then a selection limit, preselection
 * or crop size) and opens the picker or the preview, while takePhoto opens the system camera
 * instead. The select methods that need storage first record which of them was called in
 * pendingAction, together with their arguments. If the permission is missing they ask for it, and
 * on a grant runPendingAction calls the same method again. getResultPhotos turns the returned
 * extras, or the file written by the last takePhoto, into ImageEntity lists.
 */
package com.app.utiles.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.widget.ImageView;

import com.app.ui.activity.base.BaseApplication;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.DensityUtils;
import com.app.utiles.other.ToastUtile;
import com.bumptech.glide.Glide;
import com.gj.doctor.R;
import com.sydevo.config.ConfigBuild;
import com.sydevo.config.Configs;
import com.sydevo.config.ImageLoader;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectManager {
	/**
	 * Selection limit and preselected paths or entities saved by selectPhotos and selectEntities,
	 * so runPendingAction can repeat the call with the same arguments after the permission grant.
	 */
	private int maxCount;
	private ArrayList<String> selectedPaths;
	private ArrayList<ImageEntity> selectedEntities;
	/**
	 * Code of the select method waiting for permission: 1 selectPhotos, 2 selectEntities, 3
	 * selectSinglePhoto, 4 selectSquareCrop, 5 selectSquareCropOnce; -1 means nothing is pending.
	 */
	private int pendingAction = -1;
	private int titleBarHeight;
	private Activity activity;
	private static final int CAMERA_REQUEST_CODE = 201;
	/**
	 * Target of the last takePhoto; getResultPhotos reads it for CAMERA_REQUEST_CODE, so a second
	 * takePhoto before the result arrives replaces the file that will be reported.
	 */
	private File cameraFile;
	public static final int DEFAULT_MAX_COUNT = 400;

	public ImageSelectManager(Activity activity) {
		this.activity = activity;
		// 42 dp in pixels; applyDimension multiplies by the display density, so at density 3.0
		// this is 126.
		titleBarHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, activity.getResources()
				.getDisplayMetrics()));
	}

	/** 检查选择图片所需的权限 */
	public boolean checkPermission() {
		// Tests storage only; takePhoto launches the camera without going through this check.
		return PermissionManager.getInstance().hasPermissions(activity, Permissions.PERMISSIONS_STORAGE);
	}

	/** 多选的图片 */
	public void selectPhotos(int maxCount, ArrayList<String> selectedPaths) {
		// Recorded before the check so that a request which is denied first and granted later can
		// replay this exact call.
		pendingAction = 1;
		this.maxCount = maxCount;
		this.selectedPaths = selectedPaths;
		if (!checkPermission()) {
			requestPermissions();
			return;
		}
		// Multi-select picker: maxCount caps how many images can be chosen and selectedPaths are
		// shown as already picked.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarCommon().setLeftText("返回").setTitleText("选择图片").setRightText("完成")
				.getConfigBuild().newConfigBarPreview()
				.setRightText("发送").getConfigBuild().setImageLoader(new ImageShowType()).setCompressImage(true).newConfigBuildMore()
				.setMoreValue(maxCount).getConfigBuild().setSelectedPaths(selectedPaths).startIncident(activity);
	}

	public void selectEntities(int maxCount, ArrayList<ImageEntity> selectedEntities) {
		pendingAction = 2;
		this.maxCount = maxCount;
		this.selectedEntities = selectedEntities;
		if (!checkPermission()) {
			requestPermissions();
			return;
		}
		// Same picker as selectPhotos, but the preselection is handed over as ImageEntity objects
		// through setSelectedImages.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarCommon().setLeftText("返回").setTitleText("选择图片").setRightText("完成")
				.getConfigBuild().newConfigBarPreview()
				.setRightText("发送").getConfigBuild().setImageLoader(new ImageShowType()).setCompressImage(true).newConfigBuildMore()
				.setMoreValue(maxCount).getConfigBuild().setSelectedImages(selectedEntities).startIncident(activity);
	}

	/** 不支持裁剪的 仅仅在某个界面单独需要选择图片 */
	public void selectSinglePhoto() {
		pendingAction = 3;
		if (!checkPermission()) {
			requestPermissions();
			return;
		}
		// No bars, limit or crop are configured here; only the loader, compression and single
		// selection are set.
		ConfigBuild.newInstance().setImageLoader(new ImageShowType()).setCompressImage(true).setMultiSelect(false)
				.startIncident(activity);
	}

	/** 拍照: the camera writes one photo, which getResultPhotos returns. */
	public void takePhoto() {
		// A fresh millisecond-stamped name per shot keeps earlier captures from being overwritten;
		// the file sits in the app's external cache directory.
		cameraFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			uri = FileProvider.getUriForFile(activity, activity.getPackageName(), cameraFile);
		} else {
			uri = Uri.fromFile(cameraFile);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}

	/** 拍照, for screens that pass the selection as they do to selectPhotos: one photo is taken. */
	public void takePhoto(int maxCount, ArrayList<String> selectedPaths) {
		takePhoto();
	}

	/** 有裁剪 正方形的 可以发送多个 */
	public void selectSquareCrop() {
		pendingAction = 4;
		if (!checkPermission()) {
			requestPermissions();
			return;
		}
		startSquareCrop(true);
	}

	public void previewPhotos(ArrayList<String> selectedPaths, int currentItem) {
		// Preview only: no right button is set, and startPreview opens at index currentItem of
		// selectedPaths.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarPreview().setLeftText("返回").setTitleText("预览").getConfigBuild().setSelectedPaths(selectedPaths)
				.setImageLoader(new ImageShowType()).setCompressImage(true).startPreview(activity, currentItem);
	}

	public void previewPhotosAndDelete(ArrayList<String> selectedPaths, int currentItem) {
		// Adds a 删除 button and calls startPreviewDelete; that is the only difference from
		// previewPhotos.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarPreview().setLeftText("返回").setTitleText("预览").setRightText("删除").getConfigBuild()
				.setSelectedPaths(selectedPaths)
				.setImageLoader(new ImageShowType()).setCompressImage(true).startPreviewDelete(activity, currentItem);
	}

	/** 预览的时候 带有删除按钮 */
	public void previewEntities(ArrayList<ImageEntity> paths, int currentItem) {
		// Same as previewPhotosAndDelete, but the list is handed over as ImageEntity objects.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarPreview().setLeftText("返回").setTitleText("预览").setRightText("删除").getConfigBuild()
				.setSelectedImages(paths)
				.setImageLoader(new ImageShowType()).setCompressImage(true).startPreviewDelete(activity, currentItem);
	}

	public void selectSquareCropOnce() {
		pendingAction = 5;
		if (!checkPermission()) {
			requestPermissions();
			return;
		}
		startSquareCrop(false);
	}

	/**
	 * Fixed 600x600 pixel crop; multiSelect is the only difference between
	 * selectSquareCrop and selectSquareCropOnce.
	 */
	private void startSquareCrop(boolean multiSelect) {
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarCommon().setLeftText("返回").setTitleText("选择图片").setRightText("完成")
				.getConfigBuild().newConfigBarCrop()
				.setTitleText("裁剪").setRightText("发送").getConfigBuild().newConfigBuiledCrop().setEnabled(true).setCropSize(600, 600)
				.getConfigBuild()
				.setImageLoader(new ImageShowType()).setCompressImage(true).setMultiSelect(multiSelect)
				.startIncident(activity);
	}

	/** 599x378 的宽幅裁剪 */
	public void startWideCrop(boolean multiSelect) {
		// No permission check and no pendingAction here, unlike selectSquareCrop; multiSelect is
		// passed straight to the library.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarCommon().setLeftText("返回").setTitleText("选择图片").setRightText("完成")
				.getConfigBuild().newConfigBarCrop()
				.setTitleText("裁剪").setRightText("发送").getConfigBuild().newConfigBuiledCrop().setEnabled(true).setCropSize(599, 378)
				.getConfigBuild().setImageLoader(new ImageShowType()).setCompressImage(true)
				.setMultiSelect(multiSelect).startIncident(activity);
	}

	/**
	 * Unlike the other crops, these sizes come from dip2px on the application context rather than
	 * fixed pixel numbers.
	 */
	public void startCardCrop(boolean multiSelect) {
		// Also opens without a permission check or pendingAction.
		ConfigBuild.newInstance().newConfigBar().setTitleColor(Color.WHITE).setBarColor(0xFF7DB2FD)
				.getConfigBuild().newConfigBarCommon().setLeftText("返回").setTitleText("选择图片").setRightText("完成")
				.getConfigBuild().newConfigBarCrop()
				.setTitleText("裁剪").setRightText("发送").getConfigBuild().newConfigBuiledCrop().setEnabled(true)
				.setCropSize(DensityUtils.dip2px(BaseApplication.appContext, 330), DensityUtils.dip2px(BaseApplication.appContext, 205))
				.getConfigBuild().setImageLoader(new ImageShowType()).setCompressImage(true)
				.setMultiSelect(multiSelect).startIncident(activity);
	}

	@SuppressWarnings("unchecked")
	public List<ImageEntity> getResultPhotos(int requestCode, int resultCode, Intent data) {
		// Only the picker's 200 and the camera's 201 are handled; any other code returns null.
		switch (requestCode) {
		case CAMERA_REQUEST_CODE:
			// A cancelled capture, a cameraFile that was never set or a camera that wrote nothing
			// each give null.
			if (resultCode != Activity.RESULT_OK || cameraFile == null || !cameraFile.exists()) return null;
			ImageEntity photo = new ImageEntity();
			photo.path = cameraFile.getPath();
			// url is set to the same local path, so callers can read either field.
			photo.url = photo.path;
			List<ImageEntity> taken = new ArrayList<ImageEntity>();
			taken.add(photo);
			return taken;
		case Configs.REQUEST_CODE_MAIN:
			// resultCode 203 returns null before data is read.
			if (resultCode == 203) return null;
			if (data == null) return null;
			List<ImageEntity> photos = (ArrayList<ImageEntity>) data.getExtras().get(Configs.RESULT_KEY);
			// An empty list is returned as it is, not turned into null.
			if (photos == null || photos.size() == 0) return photos;
			// Under 202 the entities come back with url left as the picker set it.
			if (resultCode == 202) return photos;
			for (ImageEntity t : photos) {
				String url = t.path;
				if (url.startsWith("http://")) {
					t.url = url;
				} else {
					t.url = t.path;
				}
			}
			return photos;
		}
		return null;
	}

	/**
	 * Loader handed to every ConfigBuild call: displayImage loads a path or URL with Glide and
	 * shows image_select_default until it arrives, and displayEntity only shows a toast and
	 * changes nothing.
	 */
	class ImageShowType implements ImageLoader {

		@Override
		public void displayImage(Context context, String path, ImageView imageView) {
			Glide.with(context).load(path).placeholder(R.mipmap.image_select_default).into(imageView);
		}

		@Override
		public void displayEntity(Context context, ImageEntity entity) {
			ToastUtile.showToast("当前图片无法删除");
		}
	}

	private void requestPermissions() {
		// Asks for storage, the permission checkPermission tests, under the camera request code.
		PermissionManager.getInstance().requestPermissions(activity, new PermissionManager.OnRequestPermissionsListener() {
			@Override
			public void onPermissionsResult(int resultCode, int requestCode) {
				// Only resultCode 0 replays the stored action; any other value shows the toast
				// and leaves pendingAction unchanged.
				if (resultCode != 0) {
					PermissionManager.getInstance().showPermissionToast("");
				} else {
					runPendingAction();
				}
			}

			// Closing the permission dialog leaves pendingAction set, so the action is replayed
			// only if a later request is granted.
			@Override
			public void onDialogCancel(boolean isFinishing) {}
		}, Permissions.CAMERA, Permissions.PERMISSIONS_STORAGE);
	}

	/**
	 * Repeats the recorded call with the arguments saved in the fields.
	 */
	private void runPendingAction() {
		switch (pendingAction) {
		case 1:
			selectPhotos(maxCount, selectedPaths);
			break;
		case 2:
			selectEntities(maxCount, selectedEntities);
			break;
		case 3:
			selectSinglePhoto();
			break;
		case 4:
			selectSquareCrop();
			break;
		case 5:
			selectSquareCropOnce();
			break;
		default:
			break;
		}
		// Cleared after the switch so that one grant replays at most one action; the replayed
		// method sets pendingAction again, and this line clears it.
		pendingAction = -1;
	}
}
