/*
 * Serializable holder of every picker option, filled by ConfigBuild and carried to the launched
 * activity; getImageEntities turns the selected path strings into ImageEntity objects added to the
 * selected image list.
 */
package com.sydevo.config;

import android.text.TextUtils;

import com.sydevo.config.entity.ImageEntity;
import com.sydevo.config.operation.ConfigBar;
import com.sydevo.config.operation.ConfigBarCommon;
import com.sydevo.config.operation.ConfigBarCrop;
import com.sydevo.config.operation.ConfigBarPreview;
import com.sydevo.config.operation.ConfigBuildMore;
import com.sydevo.config.operation.ConfigBuiledCrop;

import java.io.Serializable;
import java.util.ArrayList;

public class Configs implements Serializable {

    public static Configs instance;

    public static final String RESULT_KEY = "result";

    /**
     * ConfigBuild's launchers all pass REQUEST_CODE_MAIN.
     */
    public static final int REQUEST_CODE_MAIN = 200;
    public static final int REQUEST_CODE_PREVIEW = 201;
    public static final int REQUEST_CODE_CROP = 202;
    public static final int REQUEST_CODE_DELETE = 203;
    public static final int REQUEST_CODE_OTHER = 204;

    /**
     * Default used unless ConfigBuild.setSavePath replaces it.
     */
    public String savePath = "/temp/pictures";//保存路径
    public boolean showCamera;//是否显示相机
    public boolean multiSelect;//是否多选
    /**
     * moreMode and cropMode have no setter on ConfigBuild; startIncident derives them from
     * buildMore and builedCrop.
     */
    public boolean moreMode;//多图选是否开启
    public boolean cropMode;//是否开启剪裁
    public boolean compressImage;//是否压缩图片

    public ArrayList<String> selectedPaths;
    public ArrayList<ImageEntity> selectedImages;
    public int previewPosition;

    public ConfigBar bar;//状态条样式
    public ConfigBarCommon barCommon;
    public ConfigBarCrop barCrop;
    public ConfigBarPreview barPreview;
    public ConfigBuildMore buildMore;//多图选样式
    public ConfigBuiledCrop builedCrop;//剪裁样式

    /**
     * 转成 ImageEntity
     */
    public ArrayList<ImageEntity> getImageEntities() {
        // A null image list is replaced by an empty one and kept in the field, so the result is
        // never null.
        if (selectedImages == null) {
            selectedImages = new ArrayList<ImageEntity>();
        }
        if (selectedPaths == null) {
            return selectedImages;
        }

        ImageEntity imageEntity;
        String path;
        for (int i = 0; i < selectedPaths.size(); i++) {
            path = selectedPaths.get(i);
            imageEntity = new ImageEntity();
            imageEntity.path = path;
            // TextUtils.isEmpty skips both null and "" paths; e.g. paths ["a.jpg", "", null] with
            // an empty image list give one entity with path "a.jpg". Entities are appended to the
            // stored list, so a second call adds the same paths again.
            if (!TextUtils.isEmpty(path)) {
                selectedImages.add(imageEntity);
            }
        }
        return selectedImages;
    }
}
