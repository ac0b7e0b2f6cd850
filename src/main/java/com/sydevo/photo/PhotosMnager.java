/*
 * Loads device images from MediaStore, newest first, and groups them by bucket into ImageFile
 * folders for a single shared instance. Index 0 of the result is a combined folder of every image,
 * followed by one folder per bucket. loadImages runs the query on a new thread and hands the list
 * to ImagesHandle, which calls the listener. The Loader callbacks build the same list inline and
 * call the listener directly. Both paths skip rows whose path is empty or whose file is missing,
 * and both optionally prepend a blank camera placeholder to every folder.
 */
package com.sydevo.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;

import com.sydevo.config.entity.ImageEntity;
import com.sydevo.ui.bean.ImageFile;
import com.sydevo.unmix.ImageLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 本地图片管理器
 *
 */
public class PhotosMnager {

    /**
     * Created lazily by the first getInstance call; every later call returns the same object.
     */
    private static PhotosMnager instance;
    /**
     * Read at delivery time, not at load start, so a listener set after a load begins still
     * receives its result.
     */
    private OnLoadingListener loadingListener;
    private Loader loader;
    private List<ImageFile> imageFiles;
    /**
     * Written only by Loader.onLoadFinished; ImagesThread groups into a local map instead.
     */
    private HashMap<String, List<ImageEntity>> imagesByBucket;
    /**
     * Column order matters: cursorToEntity reads entries 0 to 8 by position, and entry 2
     * (DATE_ADDED) is the sort column for both load paths.
     */
    private final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.LONGITUDE};

    private final int startIndex = 0;
    /**
     * Handler() binds to the Looper of the thread that constructs the singleton. That thread must
     * therefore have a Looper, and handleMessage, and so the listener, runs there.
     */
    private ImagesHandle handler = new ImagesHandle();

    /**
     * The thread path delivers an empty list when the query fails; the Loader path delivers null
     * when its cursor is null.
     */
    public interface OnLoadingListener {

        public void onImagesLoaded(List<ImageFile> imageFiles);
    }

    public static PhotosMnager getInstance() {
        if (instance == null) {
            instance = new PhotosMnager();
        }
        return instance;
    }

    public void setImageFiles(List<ImageFile> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public List<ImageFile> getImageFiles() {
        return imageFiles;
    }

    /**
     * Throws if setImageFiles was never called or the index is out of range. The list includes the
     * camera placeholder at position 0 if it was built with showCamera.
     */
    public List<ImageEntity> getEntitiesAt(int index) {
        return imageFiles.get(index).images;
    }

    /**
     * Only the first row is used, and null is returned for a null or empty cursor. The cursor is
     * closed in finally even if mapping throws.
     */
    public ImageEntity queryEntity(Context context, Uri uri) {
        ImageEntity entity = null;
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    entity = cursorToEntity(cursor);
                }
            } finally {
                cursor.close();
            }
        }

        return entity;
    }

    /**
     * The null projection requests every column, but cursorToEntity still needs all nine
     * projection columns. getColumnIndexOrThrow throws IllegalArgumentException if any is absent.
     */
    public ImageEntity queryFullEntity(Context context, Uri uri) {
        ImageEntity entity = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    entity = cursorToEntity(cursor);
                }
            } finally {
                cursor.close();
            }
        }

        return entity;
    }

    /**
     * Takes name, cover and folder path from the first entity, which is the newest given the DESC
     * sort; an empty list leaves them unset. imageCount is taken before the placeholder is added.
     * For example, 3 entities with showCamera give imageCount 3 but 4 images, with a blank entity
     * first. Type 0 overrides the name with the label for the combined folder.
     */
    public ImageFile buildImageFile(List<ImageEntity> imageEntitys, boolean showCamera, int type) {
        ImageFile imageFile = new ImageFile();
        imageFile.imageCount = imageEntitys.size();

        if (imageFile.imageCount != 0) {
            ImageEntity imageEntity = imageEntitys.get(0);
            imageFile.folderName = imageEntity.bucketName;
            imageFile.coverPath = imageEntity.path;
            imageFile.folderPath = new File(imageEntity.path).getParent();
        }

        if (showCamera) {
            // This mutates the caller's list. Each list in the load paths therefore gets its own
            // placeholder, while the real entity objects are shared between the combined list and
            // the bucket lists.
            imageEntitys.add(0, new ImageEntity());
        }
        imageFile.images = imageEntitys;

        if (type == 0) {
            imageFile.folderName = "全部";
        }

        return imageFile;
    }

    public void setLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Reads from the cursor's current row, so the caller must position it first.
     */
    private ImageEntity cursorToEntity(Cursor cursor) {

        ImageEntity imageEntity = new ImageEntity();
        imageEntity.path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
        imageEntity.name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
        imageEntity.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
        imageEntity.id = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));
        imageEntity.bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[4]));
        imageEntity.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[5]));
        imageEntity.size = cursor.getString(cursor.getColumnIndexOrThrow(projection[6]));
        imageEntity.bucketId = cursor.getString(cursor.getColumnIndexOrThrow(projection[7]));
        imageEntity.longitude = cursor.getInt(cursor.getColumnIndexOrThrow(projection[8]));

        return imageEntity;
    }

    /**
     * Each call starts a separate thread; overlapping calls each deliver their own result.
     */
    public void loadImages(FragmentActivity context, boolean showCamera) {
        new ImagesThread(context, showCamera).start();
    }

    class ImagesThread extends Thread {

        private boolean showCamera;
        private Context context;

        public ImagesThread(Context context, boolean showCamera) {
            this.context = context;
            this.showCamera = showCamera;
        }

        public void run() {
            ContentResolver contentResolver = context.getContentResolver();
            // Runs off the main thread; sorted by DATE_ADDED, newest first.
            Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    projection[2] + " DESC");

            if (cursor == null) {
                // With no obj, the handler substitutes an empty list for the listener.
                handler.sendEmptyMessage(1);
                return;
            }

            int count = cursor.getCount();
            HashMap<String, List<ImageEntity>> imagesByBucket = new HashMap<>();
            List<ImageEntity> allImageEntitys = new ArrayList<>();

            if (count > 0) {
                cursor.moveToFirst();

                // 遍历
                do {
                    // continue in this do-while jumps to the moveToNext condition, so skipped rows
                    // still advance the cursor.
                    ImageEntity imageEntity = cursorToEntity(cursor);
                    String imagePath = imageEntity.path;
                    if (imagePath == null || imagePath.equals("") || imagePath.length() == 0) {
                        continue;
                    }

                    File file = new File(imagePath);
                    if (!file.exists()) {
                        ImageLog.log("文件不存在：" + imagePath);
                        continue;
                    }

                    // HashMap iteration order decides the order of bucket folders after index 0,
                    // so that order is not defined. A null bucketId still forms its own group.
                    List<ImageEntity> imageEntities = imagesByBucket.get(imageEntity.bucketId);
                    if (imageEntities == null) {
                        imageEntities = new ArrayList<ImageEntity>();
                    }
                    imageEntities.add(imageEntity);
                    imagesByBucket.put(imageEntity.bucketId, imageEntities);

                    allImageEntitys.add(imageEntity);

                } while (cursor.moveToNext());

            }
            cursor.close();
            Set<String> keys = imagesByBucket.keySet();

            List<ImageFile> imageFiles = new ArrayList<ImageFile>();
            // The combined folder is built first so it always sits at index 0.
            imageFiles.add(buildImageFile(allImageEntitys, showCamera, 0));

            for (String key : keys) {
                List<ImageEntity> entities = imagesByBucket.get(key);
                imageFiles.add(buildImageFile(entities, showCamera, 1));
            }
            Message message = new Message();
            // handleMessage ignores what, so the failure message and this one differ only in obj.
            message.what = 1;
            message.obj = imageFiles;
            handler.sendMessage(message);
        }
    }

    /**
     * An alternative path driven by LoaderManager that calls the listener directly from
     * onLoadFinished, without going through the handler.
     */
    class Loader implements LoaderManager.LoaderCallbacks<Cursor> {

        private Context context;
        private boolean showCamera;

        public Loader(Context context, boolean showCamera) {
            this.context = context;
            this.showCamera = showCamera;
        }

        @Override
        public android.support.v4.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                    projection[2] + " DESC");
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor cursor) {

            // The listener gets null here, unlike the empty list delivered by the thread path; the
            // next check then returns.
            if ((cursor == null) && (loadingListener != null)) {
                loadingListener.onImagesLoaded(null);
            }

            // A closed cursor returns without notifying the listener at all.
            if ((cursor == null) || cursor.isClosed()) {
                return;
            }

            int count = cursor.getCount();
            imagesByBucket = new HashMap<>();
            List<ImageEntity> allImageEntitys = new ArrayList<>();

            if (count > 0) {
                cursor.moveToFirst();

                // 遍历
                do {
                    ImageEntity imageEntity = cursorToEntity(cursor);
                    String imagePath = imageEntity.path;
                    if (imagePath == null || imagePath.equals("") || imagePath.length() == 0) {
                        continue;
                    }

                    File file = new File(imagePath);
                    if (!file.exists()) {
                        ImageLog.log("文件不存在：" + imagePath);
                        continue;
                    }

                    List<ImageEntity> imageEntities = imagesByBucket.get(imageEntity.bucketId);
                    if (imageEntities == null) {
                        imageEntities = new ArrayList<ImageEntity>();
                    }
                    imageEntities.add(imageEntity);
                    imagesByBucket.put(imageEntity.bucketId, imageEntities);

                    allImageEntitys.add(imageEntity);

                } while (cursor.moveToNext());
                cursor.close();

            }

            // The bucket map is still kept in the field even when nobody is listening.
            if (loadingListener == null) {
                return;
            }
            Set<String> keys = imagesByBucket.keySet();

            List<ImageFile> imageFiles = new ArrayList<ImageFile>();
            imageFiles.add(buildImageFile(allImageEntitys, showCamera, 0));

            for (String key : keys) {
                List<ImageEntity> entities = imagesByBucket.get(key);
                imageFiles.add(buildImageFile(entities, showCamera, 1));
            }

            loadingListener.onImagesLoaded(imageFiles);
        }

        /**
         * No cursor reference is held, so there is nothing to release on reset.
         */
        @Override
        public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
        }
    }

    /**
     * Turns a missing obj into an empty list, so a listener reached through this path never
     * receives null.
     */
    class ImagesHandle extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<ImageFile> imageFiles = new ArrayList<ImageFile>();
            if (msg.obj != null) {
                // An unchecked cast; it relies on ImagesThread being the only sender of this
                // message.
                imageFiles = (List<ImageFile>) msg.obj;
            }
            if (loadingListener == null) {
                return;
            }
            loadingListener.onImagesLoaded(imageFiles);
        }

    }
}
