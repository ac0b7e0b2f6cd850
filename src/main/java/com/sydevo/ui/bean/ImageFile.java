package com.sydevo.ui.bean;

import com.sydevo.config.entity.ImageEntity;

import java.util.List;

/**
 * One folder (media store bucket) of images, or the all-images entry.
 */
public class ImageFile {
    public String folderName;
    public String folderPath;
    public String coverPath;
    public int imageCount;
    public List<ImageEntity> images;
}
