/*
 * Collects picker options into one Configs object and starts one of three activities with it,
 * passing the object as the Intent extra "config". Each newConfig... method stores a fresh
 * sub-config in Configs and returns it for chained setters, and getConfigBuild on a sub-config
 * leads back to the static instance. startIncident derives the mode flags and merges common bar
 * settings before sending, so every option must be set before a launch. The image loader stays on
 * the builder and is not part of the sent object.
 */
package com.sydevo.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.sydevo.config.entity.ImageEntity;
import com.sydevo.config.operation.ConfigBar;
import com.sydevo.config.operation.ConfigBarCommon;
import com.sydevo.config.operation.ConfigBarCrop;
import com.sydevo.config.operation.ConfigBarPreview;
import com.sydevo.config.operation.ConfigBuildMore;
import com.sydevo.config.operation.ConfigBuiledCrop;
import com.sydevo.photo.DataStore;
import com.sydevo.ui.activity.IncidentActivity;
import com.sydevo.ui.activity.PreviewDeleteActivity;
import com.sydevo.ui.activity.PreviewOnlyActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigBuild implements Serializable {
    private Configs configs = new Configs();
    /**
     * Shared builder returned by getInstance and by every sub-config's getConfigBuild; a builder
     * made with plain new is not stored here, so a chain through getConfigBuild would leave it for
     * the shared one.
     */
    private static ConfigBuild instance;
    private ImageLoader imageLoader;

    /**
     * Replaces the shared instance with a fresh builder, so options from an earlier launch do not
     * carry over.
     */
    public static ConfigBuild newInstance() {
        instance = new ConfigBuild();
        return instance;
    }

    public static ConfigBuild getInstance() {
        // Creates the shared builder lazily; unlike newInstance it keeps any options already set.
        if (instance == null)
            instance = new ConfigBuild();
        return instance;
    }

    /**
     * Calling any newConfig... method again discards the earlier sub-config of that kind together
     * with its settings.
     */
    public ConfigBar newConfigBar() {
        configs.bar = new ConfigBar();
        return configs.bar;
    }

    /**
     * 通用配置
     */
    public ConfigBarCommon newConfigBarCommon(){
        configs.barCommon = new ConfigBarCommon();
        return configs.barCommon;
    }

    public ConfigBarCrop newConfigBarCrop() {
        configs.barCrop = new ConfigBarCrop();
        return configs.barCrop;
    }

    public ConfigBarPreview newConfigBarPreview() {
        configs.barPreview = new ConfigBarPreview();
        return configs.barPreview;
    }

    public ConfigBuildMore newConfigBuildMore() {
        configs.buildMore = new ConfigBuildMore();
        return configs.buildMore;
    }

    public ConfigBuiledCrop newConfigBuiledCrop() {
        configs.builedCrop = new ConfigBuiledCrop();
        return configs.builedCrop;
    }

    /**
     * 设置图片加载器
     */
    public ConfigBuild setImageLoader(ImageLoader imageLoader){
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 加载图片
     * @param path 图片路径
     */
    public void displayImage(Context context, String path, ImageView ivImage){
        // With no loader set the call does nothing, leaving the ImageView as it was.
        if (imageLoader == null)
            return;
        imageLoader.displayImage(context,path, ivImage);
    }

    /**
     * 加载图片
     */
    public void displayEntity(Context context, ImageEntity entity){
        if (imageLoader == null)
            return;
        imageLoader.displayEntity(context, entity);
    }

    public ConfigBuild setSavePath(String savePath) {
        configs.savePath = savePath;
        return this;
    }

    public ConfigBuild setShowCamera(boolean isShowCamera) {
        configs.showCamera = isShowCamera;
        return this;
    }

    public ConfigBuild setMultiSelect(boolean isMultiSelect) {
        configs.multiSelect = isMultiSelect;
        return this;
    }

    public ConfigBuild setSelectedPaths(ArrayList<String> selectedPaths) {
        configs.selectedPaths = selectedPaths;
        return this;
    }

    public ConfigBuild setSelectedImages(ArrayList<ImageEntity> selectedImages) {
        configs.selectedImages = selectedImages;
        return this;
    }

    public ConfigBuild setCompressImage(boolean compressImage) {
        configs.compressImage = compressImage;
        return this;
    }

    public void startIncident(Activity from) {
        // A crop config wins over multi-select: buildMore is cleared first, so the next check
        // cannot switch moreMode on. cropMode is set whenever this object exists, without reading
        // its enabled flag.
        if (configs.builedCrop != null) {
            configs.buildMore = null;//禁用多图复选剪裁
            configs.moreMode = false;
            configs.cropMode = true;
        }
        if (configs.buildMore != null) {
            configs.moreMode = true;
        }

        // applyCommon reads barCommon directly, so newConfigBarCommon must be called before
        // launching whenever a crop or preview bar config exists.
        if (configs.barCrop != null) {
            configs.barCrop.applyCommon(configs.barCommon);
        }

        if (configs.barPreview != null) {
            configs.barPreview.applyCommon(configs.barCommon);
        }

        //重置图片路径
        DataStore.resetPaths(from);

        Intent intent = new Intent(from, IncidentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", configs);
        intent.putExtras(bundle);
        // All three launchers pass REQUEST_CODE_MAIN (200), so onActivityResult sees the same
        // request code whichever screen was opened.
        from.startActivityForResult(intent, Configs.REQUEST_CODE_MAIN);
    }

    /**
     * 仅预览(不能选择)
     */
    public void startPreview(Activity from, int position) {
        // The position travels inside the serialized Configs rather than as a separate extra and
        // is not checked against the list size here; this launcher and startPreviewDelete skip the
        // mode flags and bar merge that startIncident does.
        configs.previewPosition = position;

        //重置图片路径
        DataStore.resetPaths(from);

        Intent intent = new Intent(from, PreviewOnlyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", configs);
        intent.putExtras(bundle);
        from.startActivityForResult(intent, Configs.REQUEST_CODE_MAIN);
    }

    /**
     * 预览带删除
     */
    public void startPreviewDelete(Activity from, int position) {
        configs.previewPosition = position;

        //重置图片路径
        DataStore.resetPaths(from);

        Intent intent = new Intent(from, PreviewDeleteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", configs);
        intent.putExtras(bundle);
        from.startActivityForResult(intent, Configs.REQUEST_CODE_MAIN);
    }
}
