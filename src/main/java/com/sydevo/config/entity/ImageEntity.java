package com.sydevo.config.entity;

import java.io.Serializable;

/**
 * One image of the picker. Sent between screens inside Configs and in the result list, so it is
 * Serializable.
 */
public class ImageEntity implements Serializable {

    /**
     * The picked image: its compressed copy when compression is on, otherwise the file itself (or
     * the url of a remote image passed in).
     */
    public String path;
    /**
     * Same as path in a picker result.
     */
    public String imagePath;
    /**
     * The device file the image was picked from, as passed back in selectedPaths to keep it
     * selected.
     */
    public String imagePathSource;
    public String originalPath;
    public String backupPath;
    public String url;

    /* Media store columns, filled by PhotosMnager. */
    public String id;
    public String name;
    public long dateAdded;
    public String bucketId;
    public String bucketName;
    public String mimeType;
    public String size;
    public int longitude;
}
