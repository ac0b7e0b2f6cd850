/*
 * Serializable holder of a video's title, cover URL, URL, id and description.
 */
package com.app.ui.bean;

import java.io.Serializable;

public class VideoData implements Serializable {
    public String title;
    public String coverUrl;
    public String url;
    public String id;
    public String description;
}
