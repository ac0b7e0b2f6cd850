/*
 * Offers three ways to add a video: recording one with the camera app, listing videos known to the
 * media store, or scanning external storage folders for mp4 files before listing. The selection
 * popup appears through handler message 3 shortly after creation, and the type popup opens from
 * the more-videos button. Folder scans run on a worker thread, hand the files found to the media
 * scanner, then post message 2, which reloads the list through initData. A recorded clip returns
 * in onActivityResult and is read into a VideoData passed to AddVideoDetailActivity.
 */
package com.app.ui.activity.article;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.article.AddArtVideoAdapter;
import com.app.ui.adapter.base.RVItemVideoDecoration;
import com.app.ui.bean.VideoData;
import com.app.ui.popup.VideoTypePopUp;
import com.app.ui.popup.VideoUpSelectPopUp;
import com.app.utiles.other.ActivityUtile;
import com.app.utiles.other.FileUtile;
import com.app.utiles.other.ToastUtile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddArtVideoActivity extends NormalActionBar {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.scan_content_tv)
    TextView scanContentTv;
    @BindView(R.id.scan_video_ll)
    LinearLayout scanVideoLl;

    @BindView(R.id.more_video_tv)
    TextView moreVideoTv;
    private AddArtVideoAdapter adapter;
    VideoUpSelectPopUp videoUpSelectPopUp;
    VideoTypePopUp videoTypePopUp;
    @BindView(R.id.content_rt)
    RelativeLayout contentRt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_art_voideo);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "添加视频");
        setBarBack();
        adapter = new AddArtVideoAdapter(this);
        // Videos are laid out three per row.
        GridLayoutManager layout = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layout);
        rv.addItemDecoration(new RVItemVideoDecoration());
        adapter.setOnItemClickListener(true);
        rv.setAdapter(adapter);

        View view = View.inflate(this, R.layout.scan_video_dialog_layout, null);

        videoUpSelectPopUp = new VideoUpSelectPopUp(view, this);
        // The popup is shown from the handler 100 ms later rather than inside onCreate, so it
        // appears after creation finishes.
        getActivityHandler().sendEmptyMessageDelayed(3, 100L);

        View view1 = View.inflate(this, R.layout.video_select_type_pop, null);
        videoTypePopUp = new VideoTypePopUp(view1, this);
    }

    /**
     * Queries every external video in the media store, ordered by title, and turns each row into a
     * VideoData for the adapter. A null cursor only hides the scanning panel. Otherwise the panel
     * is hidden, the more-videos button is shown, and the empty image appears only when no row was
     * found.
     */
    private void initData() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = this.getContentResolver();
        String sortOrder = MediaStore.Video.Media.TITLE; //视频标题排序
        Cursor cursor = mContentResolver.query(uri, null, null, null, sortOrder);
        if (cursor == null) {
            scanVideoLl.setVisibility(View.GONE);
            return;
        }
        ArrayList<VideoData> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String proName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));//视频名称
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
            String dise = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
            String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            // The id gets the display name, url and title get the file path, coverUrl gets the
            // size and description gets the duration.
            VideoData data1 = new VideoData();
            data1.id = proName;
            data1.url = path;
            data1.title = title;
            data1.coverUrl = size;
            data1.description = duration;
            list.add(data1);


        }
        cursor.close();
        int visibility = list.size() == 0 ? View.VISIBLE : View.GONE;
        findViewById(R.id.video_empty_iv).setVisibility(visibility);

        scanVideoLl.setVisibility(View.GONE);

        moreVideoTv.setVisibility(View.VISIBLE);
        adapter.setData(list);
    }

    @Override
    @OnClick(R.id.more_video_tv)
    public void onClick(View view) {
        // Besides the bound more_video_tv, the switch handles the cancel, record, album and
        // folder-scan ids; both cancel ids close the activity.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.more_video_tv:
                videoTypePopUp.showAtLocationDimmed(this, contentRt, Gravity.BOTTOM);
                break;
            case R.id.cancel_tv:
            case R.id.cancel_rl:
                finish();
                break;
            case R.id.record_video_tv://录制
                startVideo();
                break;
            // Shows the scanning panel first; initData hides it again when loading ends.
            case R.id.up_video_tv://从相册上传
                scanContentTv.setText("正在加载相册中的视频");
                scanVideoLl.setVisibility(View.VISIBLE);
                initData();
                break;
            case R.id.weixin_type_ll:
                satrtScan(1);
                break;

            case R.id.all_type_ll:
                satrtScan(2);
                break;

        }
    }

    /**
     * Opens the camera app for a clip of at most 30 seconds; request code 2 is what
     * onActivityResult checks for.
     */
    protected void startVideo() {
        final String path = FileUtile.getVideoCachePath("" + System.currentTimeMillis()) + ".mp4";
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 2:
                if (data != null) {
                    Uri uri = data.getData();
                    handleVideo(uri);
                } else {
                    ToastUtile.showToast("无视频");
                }
                break;
        }
    }

    /**
     * Reads the captured clip's name, size, duration and path from its content Uri; a null or
     * empty result shows a failure toast instead. Columns 3 and 4 both come from DATA, so url and
     * title both get the file path.
     */
    private void handleVideo(Uri uri) {
        Cursor mCursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATA}, null, null, null);

        if (mCursor == null || !mCursor.moveToFirst()) {
            if (mCursor != null) {
                mCursor.close();
            }
            ToastUtile.showToast("录制失败");
            return;
        }
        String videoName = mCursor.getString(0);
        String filePath = mCursor.getString(4);
        String coverPath = mCursor.getString(3);
        long size = mCursor.getLong(1);
        long duration = mCursor.getLong(2);
        VideoData data = new VideoData();
        data.id = videoName;
        data.url = filePath;
        data.title = coverPath;
        data.coverUrl = size + "";
        data.description = duration + "";

        // The clip goes to AddVideoDetailActivity through ActivityUtile, and the cursor is closed
        // only afterwards.
        ActivityUtile.startActivityWithSerializable(AddVideoDetailActivity.class, data);
        mCursor.close();
    }


    @Override
    public void activityHandleMessage(Message msg) {
        // Message 2 comes from a finished folder scan, message 3 from onCreate.
        switch (msg.what) {
            case 2:
                initData();
                break;
            case 3:
                videoUpSelectPopUp.showAtLocationDimmed(this, contentRt, Gravity.CENTER);
                break;
        }
    }

    /**
     * Type 1 scans the tencent folder under external storage; any other type scans the whole
     * external storage root. Both show the scanning panel and start a worker thread.
     */
    private void satrtScan(int type) {
        scanVideoLl.setVisibility(View.VISIBLE);
        File SDCardRoot = Environment.getExternalStorageDirectory();
        String path = SDCardRoot.toString();
        String scanpath = "";
        if (type == 1) {
            scanContentTv.setText("正在扫描QQ、微信文件夹中的视频");
            scanpath = path + "/tencent";
            new Thread(new AddArtVideoActivity.MyScanFileRunnable(scanpath)).start();
        } else {
            scanContentTv.setText("正在扫描手机内全部视频");
            scanpath = path;
            new Thread(new AddArtVideoActivity.MyScanFileRunnable(scanpath)).start();
        }
    }

    /**
     * Runs on its own thread: collects mp4 files under path, passes them to the media scanner, and
     * posts message 2 after 2000 ms so that initData queries the media store again.
     */
    class MyScanFileRunnable implements Runnable {
        String path;

        public MyScanFileRunnable(String filePath) {
            path = filePath;
        }

        @Override
        public void run() {
            File file = new File(path);
            List<String> files = FileUtile.listFilesByExtensions(file, new String[]{"mp4"}, true);
            FileUtile.scanMediaFiles(getApplicationContext(), files);
            getActivityHandler().sendEmptyMessageDelayed(2, 2000L);
        }
    }

}
