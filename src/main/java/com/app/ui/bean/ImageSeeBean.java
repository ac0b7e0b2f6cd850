/*
 * Serializable list of image URLs plus an int position. setImages swaps in the caller's list, so
 * later addImage calls append to that list.
 */
package com.app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageSeeBean implements Serializable {
    public int position;
    public ArrayList<String> images = new ArrayList<>();

    public void addImage(String url) {
        this.images.add(url);
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

}
