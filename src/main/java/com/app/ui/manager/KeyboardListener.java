/*
 * Callback contract for keyboard show/hide changes and animation progress.
 */
package com.app.ui.manager;

public interface KeyboardListener {
        void onKeyboardStateChanged(boolean shouldShowKeyboard, int keyboardHeight, int visibleHeight);
        void onKeyboardAnimating(float currentValue, int keyboardHeight);
    }
