package com.sydevo.config;

import android.content.Context;
import android.widget.ImageView;

import com.sydevo.config.entity.ImageEntity;

import java.io.Serializable;

/**
 * Extends Serializable because ConfigBuild, which is Serializable, keeps the loader in a field.
 */
public interface ImageLoader extends Serializable {

    /**
     * 加载图片
     * @param path 图片路径
     */
    void displayImage(Context context, String path, ImageView ivImage);

    /**
     * 加载图片
     */
    void displayEntity(Context context, ImageEntity entity);
}
