package com.app.ui.view.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.ui.view.UpImageView;
import com.app.utiles.other.DensityUtils;
import com.app.utiles.photo.ImageSelectManager;
import com.sydevo.config.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid of up to 9 images, four to a row, with an add tile while there is room. Images come from
 * the server (showImages) or from the picker (setImagesPath); the host uploads the picked ones and
 * reports each upload through setUploadResult.
 */
public class ImagesLayout extends LinearLayout {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 4;

    private Activity activity;
    private ImageSelectManager imageSelectManager;
    /**
     * Square mode picks through the square crop, which cannot preselect, so picks are added to
     * the grid instead of replacing the picked images.
     */
    private boolean isSquare;
    private OnImageTypeListener onImageTypeListener;

    private List<ImagePath> images = new ArrayList<>();
    /**
     * Picker entities of the local images, by local path, handed back to the picker as its
     * selection.
     */
    private Map<String, ImageEntity> entities = new HashMap<>();
    /**
     * Tiles by image, reused across rebuilds so an upload in progress keeps its state.
     */
    private Map<ImagePath, ImageLoadingView> views = new HashMap<>();
    /**
     * Images at positions up to this index cannot be deleted; -1 lets every image be deleted.
     */
    private int noDeleteIndex = -1;

    public ImagesLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void init(Activity activity, boolean isSquare) {
        this.activity = activity;
        this.isSquare = isSquare;
        imageSelectManager = new ImageSelectManager(activity);
        rebuild();
    }

    public void setOnImageTypeListener(OnImageTypeListener listener) {
        this.onImageTypeListener = listener;
    }

    /**
     * Shows server images in place of all current ones.
     *
     * @param noDeleteIndex images up to this index cannot be deleted; -1 for none
     */
    public void showImages(ArrayList<ImagePath> list, int noDeleteIndex) {
        images.clear();
        entities.clear();
        views.clear();
        for (int i = 0; i < list.size() && i < MAX_COUNT; i++) {
            images.add(list.get(i));
        }
        this.noDeleteIndex = noDeleteIndex;
        rebuild();
    }

    /**
     * The picker's result, or null when the result is not the picker's.
     */
    public List<ImageEntity> handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageSelectManager == null) {
            return null;
        }
        return imageSelectManager.getResultPhotos(requestCode, resultCode, data);
    }

    /**
     * Applies a picker result. Server images stay; the picked images become the given list (in
     * square mode the list is added). Images already in the grid keep their upload state.
     */
    public void setImagesPath(List<ImageEntity> list) {
        List<ImagePath> newImages = new ArrayList<>();
        Map<String, ImageEntity> newEntities = new HashMap<>();
        for (ImagePath image : images) {
            if (TextUtils.isEmpty(image.localPath) || isSquare) {
                newImages.add(image);
                if (!TextUtils.isEmpty(image.localPath) && entities.get(image.localPath) != null) {
                    newEntities.put(image.localPath, entities.get(image.localPath));
                }
            }
        }
        for (ImageEntity entity : list) {
            if (newImages.size() >= MAX_COUNT) {
                break;
            }
            String path = entity.path;
            if (TextUtils.isEmpty(path) || newEntities.containsKey(path)) {
                continue;
            }
            ImagePath image = findByLocalPath(path);
            if (image == null) {
                image = new ImagePath(path, path);
            }
            newImages.add(image);
            newEntities.put(path, entity);
        }
        images = newImages;
        entities = newEntities;
        rebuild();
    }

    private ImagePath findByLocalPath(String path) {
        for (ImagePath image : images) {
            if (path.equals(image.localPath)) {
                return image;
            }
        }
        return null;
    }

    /**
     * A snapshot of the images by path; later changes to the grid do not change it.
     */
    public HashMap<String, ImagePath> getImages() {
        HashMap<String, ImagePath> map = new HashMap<>();
        for (ImagePath image : images) {
            String key = image.getPrimaryPath();
            map.put(key == null ? "" : key, image);
        }
        return map;
    }

    /**
     * The images in grid order.
     */
    public List<ImagePath> getImagePaths() {
        return new ArrayList<>(images);
    }

    /**
     * The tile of the image at this grid position.
     */
    public ImageLoadingView getImageView(int index) {
        return getTile(images.get(index));
    }

    /**
     * How many images are still uploading.
     */
    public int getLoadingCount() {
        int count = 0;
        for (ImagePath image : images) {
            ImageLoadingView view = views.get(image);
            if (view != null && view.isLoading()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Result of the upload of the local file at path: the attachment id and url, both empty when
     * the upload failed. The tile stops loading either way.
     */
    public void setUploadResult(String path, String id, String url) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        for (ImagePath image : images) {
            if (TextUtils.isEmpty(image.localPath)) {
                continue;
            }
            if (!path.equals(image.localPath) && !path.equals(new File(image.localPath).getAbsolutePath())) {
                continue;
            }
            if (!TextUtils.isEmpty(id)) {
                image.tag = id;
            }
            if (!TextUtils.isEmpty(url)) {
                image.remoteUrl = url;
            }
            getTile(image).stopLoading();
        }
    }

    private ImageLoadingView getTile(ImagePath image) {
        ImageLoadingView view = views.get(image);
        if (view == null) {
            view = new ImageLoadingView(getContext());
            views.put(image, view);
        }
        return view;
    }

    private void rebuild() {
        removeAllViews();
        // Tiles of removed images are dropped.
        Map<ImagePath, ImageLoadingView> kept = new HashMap<>();
        for (ImagePath image : images) {
            kept.put(image, getTile(image));
        }
        views = kept;

        boolean showAdd = images.size() < MAX_COUNT && activity != null;
        int tileCount = images.size() + (showAdd ? 1 : 0);
        int gap = DensityUtils.dp2px(getContext(), 4);
        LinearLayout row = null;
        for (int i = 0; i < tileCount; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View tile;
            if (i < images.size()) {
                tile = createImageTile(i);
            } else {
                tile = createAddTile();
            }
            if (tile.getParent() != null) {
                ((ViewGroup) tile.getParent()).removeView(tile);
            }
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(tile, lp);
        }
        // Empty slots keep the tiles of the last row at a quarter of the width.
        int rest = tileCount % COLUMNS;
        for (int i = 0; rest != 0 && i < COLUMNS - rest; i++) {
            LayoutParams lp = new LayoutParams(0, 1, 1);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(new View(getContext()), lp);
        }
    }

    private View createImageTile(final int index) {
        final ImagePath image = images.get(index);
        ImageLoadingView view = getTile(image);
        view.setImage(image, index > noDeleteIndex);
        view.setOnDeleteListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(image);
                if (!TextUtils.isEmpty(image.localPath)) {
                    entities.remove(image.localPath);
                }
                rebuild();
            }
        });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageTypeListener != null) {
                    onImageTypeListener.onImageType(1);
                }
                ArrayList<String> paths = new ArrayList<>();
                for (ImagePath path : images) {
                    paths.add(path.getDisplayPath());
                }
                imageSelectManager.previewPhotos(paths, images.indexOf(image));
            }
        });
        return view;
    }

    private View createAddTile() {
        UpImageView addFl = new UpImageView(getContext());
        addFl.setImage("add");
        addFl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2: the picker is about to open.
                if (onImageTypeListener != null) {
                    onImageTypeListener.onImageType(2);
                }
                openPicker();
            }
        });
        return addFl;
    }

    private void openPicker() {
        if (isSquare) {
            imageSelectManager.selectSquareCrop();
            return;
        }
        ArrayList<ImageEntity> selected = new ArrayList<>();
        int serverCount = 0;
        for (ImagePath image : images) {
            ImageEntity entity = TextUtils.isEmpty(image.localPath) ? null : entities.get(image.localPath);
            if (entity != null) {
                selected.add(entity);
            } else if (TextUtils.isEmpty(image.localPath)) {
                serverCount++;
            }
        }
        imageSelectManager.selectEntities(MAX_COUNT - serverCount, selected);
    }

    public interface OnImageTypeListener {
        /**
         * 1 when an image is opened for preview, 2 when the picker is about to open.
         */
        void onImageType(int type);
    }
}
