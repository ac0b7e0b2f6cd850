/*
 * Fetches a remote image on a pool thread through Glide and copies the resulting file to the
 * launch document path. The URL is saved in preferences so that the same URL is not fetched twice
 * in a row. download filters out empty and already-saved URLs on the caller's thread, then hands a
 * Download task to NetSourceThreadPool. The task does the blocking fetch and the copy, and records
 * the URL only after the copy call returns.
 */
package com.app.ui.manager;

import android.content.Context;
import android.text.TextUtils;

import com.app.net.common.thread.NetSourceThreadPool;
import com.app.ui.bean.Constant;
import com.app.utiles.other.DataSave;
import com.app.utiles.other.FileUtile;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageDownload {

    private static ImageDownload instance;
    /**
     * Created lazily on the first call and kept in a static field for the life of the process.
     */
    public static  ImageDownload getInstance(){
        if(instance==null){
            instance = new ImageDownload();
        }
        return instance;
    }

    /**
     * Returns at once when url is empty or equals the URL stored after the last completed copy.
     */
    public void download(Context c,String url,String savePath){
        if(TextUtils.isEmpty(url))
            return;
        String lastUrl = DataSave.getPreference(DataSave.launchKey);
        if(url.equals(lastUrl))
            return;
        NetSourceThreadPool.getInstance().execute(new Download(c,url,savePath));
    }

    private class Download implements Runnable{

        private Context context;
        private String url;
        private String savePath;
        public Download(Context context,String url,String savePath){
            this.url=url;
            this.context=context;
            this.savePath=savePath;
        }

        @Override
        public void run() {
            try {
                // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the image is
                // not resized. get() blocks this pool thread until the file is ready or the load
                // fails.
                File file = Glide.with(context).download(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                String desPath = Constant.getLaunchDocPath();
                FileUtile.copyFile(file,new File(desPath));
                // The URL is stored last, so a fetch that throws leaves the previous value in
                // place and a later download call with the same URL tries again.
                DataSave.putPreference(DataSave.launchKey, url);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }
}
