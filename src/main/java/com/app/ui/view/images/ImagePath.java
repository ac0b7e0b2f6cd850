/*
 * Holds one image's references and picks which one to use. The constructor sorts a url into
 * remoteUrl or localPath by its http or https prefix. getDisplayPath prefers remoteUrl, and
 * getPrimaryPath falls back from path to localPath to remoteUrl.
 */
package com.app.ui.view.images;

import android.text.TextUtils;

import java.io.Serializable;

public class ImagePath implements Serializable {

    public String path;
    public String localPath;
    public String remoteUrl;

    public String tag;

    public ImagePath() {
    }

    public ImagePath(String path, String url) {
        this.path = path;

        // A null url becomes empty, so it fails both prefix tests and is stored as localPath.
        if (url == null) url = "";
        if (url.startsWith("http://") || url.startsWith("https://"))
            this.remoteUrl = url;
        else
            this.localPath = url;

    }

    public void setTagAndUrl(String tag, String remoteUrl) {
        this.tag = tag;
        this.remoteUrl = remoteUrl;
    }

    public String getDisplayPath() {
        return TextUtils.isEmpty(remoteUrl) ? localPath : remoteUrl;
    }

    public String getPrimaryPath() {
        String primaryPath = path;
        if (TextUtils.isEmpty(primaryPath))
            primaryPath = localPath;
        if (TextUtils.isEmpty(primaryPath))
            primaryPath = remoteUrl;
        return primaryPath;
    }

}
