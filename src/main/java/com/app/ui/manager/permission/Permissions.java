package com.app.ui.manager.permission;

import android.Manifest;

/**
 * Request codes and permission groups passed to PermissionManager. The int fields are request
 * codes; the String[] fields are the permissions asked for.
 */
public class Permissions {

    public static final int BASE = 100;
    public static final int COMMON = 101;
    public static final int CAMERA = 102;
    public static final int STORAGE = 103;
    public static final int READ_STORAGE = 104;
    public static final int REQUEST_CODE_STORAGE = 105;

    public static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] WRITE_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read first, then write: callers take [0] and [1].
     */
    public static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * A video room needs the camera and the microphone.
     */
    public static final String[] VIDEO_ROOM = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
