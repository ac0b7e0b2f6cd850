/*
 * Click callbacks for a dialog's left and right buttons, either plain or with a position.
 */
package com.app.ui.dialog;

/**
 * @description:按钮点击监听
 */

public interface OnDialogClick {
    void onLeftClickAt(int position);

    void onLeftClick();

    void onRightClick();

    void onRightClickAt(int position);
}
