/*
 * Callbacks for tapping or deleting an image, given its position.
 */
package com.app.ui.view;

public interface OnUpImageViewClickListener {
    /**
     * 图片点击回调
     */
    void onImageClick(int position);
    /**
     * 图片删除回掉
     */
    void onImageDelete(int position);
}
