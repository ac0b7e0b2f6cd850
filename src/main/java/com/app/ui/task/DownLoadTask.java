package com.app.ui.task;

import android.content.Context;
import android.text.TextUtils;

import com.app.utiles.other.DLog;
import com.app.utiles.other.FileUtile;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves the image at url into the app's image folder under fileName and lets the gallery see it.
 * Runs on a worker thread (it blocks while downloading).
 */
public class DownLoadTask implements Runnable {

    private Context context;
    private String url;
    private String fileName;

    public DownLoadTask(Context context, String url, String fileName) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Glide fetches the file, or finds it in its disk cache when the viewer already
            // showed it.
            File source = Glide.with(context).downloadOnly().load(url).submit().get();
            File target = new File(FileUtile.getImageDir(), fileName);
            FileUtile.copyFile(source, target);
            List<String> paths = new ArrayList<>();
            paths.add(target.getAbsolutePath());
            FileUtile.scanMediaFiles(context, paths);
        } catch (Exception e) {
            DLog.logError("DownLoadTask", "" + e.getMessage());
        }
    }
}
