/*
 * Reads the clipboard text for a caller on any thread by posting the read to the UI thread and
 * blocking on a latch until it finishes, and registers clipboard-change listeners after emptying
 * the clipboard. The last text read is kept in a shared static field.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.concurrent.CountDownLatch;

public class ClipboardUtils {
    /**
     * Volatile so the value written on the UI thread is seen by the waiting caller; it keeps the
     * previous text when the clipboard currently has none.
     */
    private static volatile String clipboardText = "";
    private static ClipboardManager clipboardManager;

    public static String getClipboardText(final Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        final CountDownLatch latch = new CountDownLatch(1);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    clipboardManager = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboardManager.getText() != null) {
                        clipboardText = clipboardManager.getText().toString();
                    }
                } finally {
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return clipboardText;
    }

    public static void addClipboardListener(Context context, ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);//获取剪切板服务。

        cm.setPrimaryClip(ClipData.newPlainText("", ""));  //开启时把剪切板置空

        cm.addPrimaryClipChangedListener(listener);//添加剪切板变化监听
    }


}
