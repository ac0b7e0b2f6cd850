/*
 * Records voice clips in a three-state cycle (1 ready, 2 recording, 3 paused) driven by the
 * header's state button, then merges the paused segments into one clip that is listed and stored
 * through MediaDBManager under the doctor's mobile. One dialogType field records which dialog is
 * showing, so the shared onDialogRightClick and onDialogLeftClick callbacks know what to do; every
 * path that shows a dialog sets it first. The TimeHandek handler counts recorded seconds every
 * 1000 ms and refreshes the volume icon every 200 ms while recording, and pauses by itself at
 * recordTotalTime. Sending a clip with no url uploads it first, and OnBack posts the article event
 * after the upload succeeds.
 */
package com.app.ui.activity.article;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.db.media.MediaDBManager;
import com.app.net.manager.account.UploadingManager;
import com.app.net.res.doc.SysAttachment;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.article.AddArtRecordAdapter;
import com.app.ui.bean.MediaData;
import com.app.ui.dialog.ArtWarnDialog;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.DialogInput;
import com.app.ui.dialog.DialogUploadProgress;
import com.app.ui.event.ArticleCompileEvent;
import com.app.ui.manager.permission.PermissionManager;
import com.app.ui.manager.permission.Permissions;
import com.app.utiles.other.FileUtile;
import com.app.utiles.other.Md5Utile;
import com.app.utiles.other.NumberUtile;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtile;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.sound.SoundMeter;
import com.app.utiles.time.DateUtile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加语音
 */

public class AddArtVoiceActivity extends NormalActionBar {
    /**
     * Filled by ButterKnife.bind in onCreate; the recorder controls are not in the layout but in a
     * header view added to this list.
     */
    @BindView(R.id.lv)
    ListView            lv;


    /**
     * Looked up by hand from the inflated header view in onCreate, not bound by ButterKnife.
     */
    ImageView articleRecordVolumeIv, articleRecordStateIv;
    TextView articleRecordMsgTv, articleRecordRestTv, articleRecordSaveTv;

    private int recordState = 1;//录音状态，1准备录音，2正在录音，3暂停录音（可保存）
    private AddArtRecordAdapter adapter;
    private DialogInput dialogInput;
    /**
     * Which dialog is pending: 1 save new clip, 2 rename, 3 delete, 4 time-limit warning, 5 leave
     * with unsaved recording, 6 cancel upload, 7 re-record.
     */
    private int dialogType;
    /**
     * Adapter position of the item being renamed or deleted, kept while its dialog is open.
     */
    private int indexRecord;
    private String docMobile;
    /**
     * True while an upload started by recordSend is still wanted; cancelling clears it, so a
     * success callback that arrives later does not post the article event.
     */
    private boolean isUplaod = false;
    private UploadingManager uploadingManager;
    /**
     * Record returned by MediaDBManager.updateName after an upload; handler message 3 posts it to
     * the article.
     */
    private MediaData recordData;
    private DialogUploadProgress dialogUploadProgress;
    private ArtWarnDialog artWarnDialog;
    private SoundMeter soundMeter;
    private TimeHandek timeHandek = new TimeHandek();
    /**
     * Seconds recorded across all segments of the current clip; it is reset only when recording
     * starts from state 1, not on resume.
     */
    private int recordTime;
    /**
     * 600 seconds is the limit; the warning time derived below is 580, from which the timer text
     * turns partly red.
     */
    private int recordTotalTime = 600;
    private int recordWarningTime = recordTotalTime - 20;
    /**
     * Segment files collected at each pause, in order, for merging on save; a path already in the
     * list is not added again.
     */
    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_art_voice);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "添加语音");
        setBarBack();
        View headView = LayoutInflater.from(this).inflate(R.layout.item_art_record_head, null);
        articleRecordVolumeIv = (ImageView) headView.findViewById(R.id.article_record_volume_iv);
        articleRecordMsgTv = (TextView) headView.findViewById(R.id.article_record_msg_tv);
        articleRecordStateIv = (ImageView) headView.findViewById(R.id.article_record_state_iv);
        articleRecordRestTv = (TextView) headView.findViewById(R.id.article_record_rest_tv);
        articleRecordSaveTv = (TextView) headView.findViewById(R.id.article_record_save_tv);
        articleRecordVolumeIv.setVisibility(View.GONE);
        articleRecordStateIv.setOnClickListener(this);
        articleRecordSaveTv.setOnClickListener(this);
        articleRecordRestTv.setOnClickListener(this);
        // The header must be added before setAdapter so it shows above the saved clips.
        lv.addHeaderView(headView);
        adapter = new AddArtRecordAdapter(this, lv);
        lv.setAdapter(adapter);
        // The doctor's mobile both selects the stored clips shown here and is written as each new
        // record's filePath.
        docMobile = baseApplication.getSysDoc().docMobile;
        List<MediaData> recordMode = MediaDBManager.findListByPath(docMobile);
        adapter.setItems(recordMode);
        uploadingManager = new UploadingManager(this, true);
        dialogUploadProgress = new DialogUploadProgress(this);
        dialogInput = new DialogInput(this);
        dialogInput.setDialogClickListener(new DialogSelect());
        dialogInput.setTitle("请输入音频标题");
        artWarnDialog = new ArtWarnDialog(this);
        artWarnDialog.setOnDialogClickListener(new DialogSelect());
        dialogUploadProgress = new DialogUploadProgress(this);
        dialogUploadProgress.setDialogClickListener(new DialogSelect());
        dialogUploadProgress.setUploadTitle("音频上传中请耐心等待");
        // One confirm dialog serves leaving, deleting and re-recording; dialogType tells its
        // callbacks which case is showing.
        dialogFunctionSelect=new DialogFunctionSelect(this);
        dialogFunctionSelect.setDialogClickListener(new DialogSelect());
        dialogFunctionSelect.setCountGravity(Gravity.CENTER);
        soundMeter = new SoundMeter();

    }


    @Override
    public void onBackPressed() {
        // An active recording is paused first (state 2 to 3), which stops the timers and keeps the
        // segment path before asking.
        if (recordState == 2)
            onClick(R.id.article_record_state_iv);
        // After the pause above, any unsaved clip needs confirmation; the left button (dialogType
        // 5) discards it and finishes.
        if (recordState == 2 || recordState == 3) {
            dialogType = 5;
            dialogFunctionSelect.setTexts("提示", "当前有未保存的录音，继续返回将失去录音", "继续返回", "暂不返回");
            dialogFunctionSelect.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.article_record_state_iv:
                recordState();
                break;
            case R.id.article_record_rest_tv:
                // Reset and save act only on a paused recording; in states 1 and 2 taps are
                // ignored, matching their grey text.
                if (recordState != 3) return;
                dialogType = 7;
                dialogFunctionSelect.setTexts("提示", "重录不会保存已录的音频，确定吗？", "返回", "我要重录");
                dialogFunctionSelect.show();
                break;
            case R.id.article_record_save_tv:
                if (recordState != 3) return;
                // Clips under 5 seconds cannot be saved, e.g. recordTime 4 only shows a toast.
                if (recordTime < 5) {
                    ToastUtile.showToast("录音时间太短，请继续录音....");
                } else {
                    // The input is cleared so a title left over from a rename does not prefill the
                    // new clip.
                    dialogInput.setText("");
                    dialogType = 1;
                    dialogInput.show();
                }
                break;

        }
    }

    /**
     * 切换录音状态
     */
    private void recordState() {
        switch (recordState) {
            case 1://准备录音
                // Without audio permission this requests it and returns; the result callback calls
                // recordState again once it is granted.
                if (!PermissionManager.getInstance().hasPermissions(this, Permissions.RECORD_AUDIO)) {
                    checkPermission();
                    return;
                }
                long time = System.currentTimeMillis();
                // Each new segment is named from the MD5 of the current millisecond time.
                boolean b = soundMeter.startRecording(Md5Utile.md5("" + time));
                if (!b) {
                    ToastUtile.showToast("录音启动失败");
                    return;
                }
                recordState = 2;
                articleRecordVolumeIv.setVisibility(View.VISIBLE);
                // Starting from state 1 begins a new clip, so the seconds and the segment list are
                // reset here.
                recordTime = 0;
                paths = new ArrayList<>();
                timeHandek.startTimers();
                articleRecordStateIv.setImageResource(R.mipmap.voice_start);
                articleRecordMsgTv.setText("录音中..." + DateUtile.formatSeconds(recordTime));
                adapter.setSelectMode(true);
                break;
            case 2://录音中
                // Pausing stops both timers and the recorder and keeps the segment path; the save
                // and reset text turn dark to show they now work.
                recordState = 3;
                timeHandek.stopTimers();
                articleRecordSaveTv.setTextColor(0xFF333333);
                articleRecordRestTv.setTextColor(0xFF333333);
                soundMeter.pauseRecording();
                String path = soundMeter.filePath;
                if (!paths.contains(path))
                    paths.add(soundMeter.filePath);
                adapter.setSelectMode(false);
                articleRecordStateIv.setImageResource(R.mipmap.record_state_start);
                articleRecordMsgTv.setText("已暂停录音..." + DateUtile.formatSeconds(recordTime));
                break;
            case 3://暂停录音
                // At the limit a paused clip cannot resume; it can only be saved or discarded.
                if (recordTime >= recordTotalTime) {
                    ToastUtile.showToast("录音到达限制时长");
                    return;
                }
                // Resuming continues the same clip: recordTime and paths are kept and keep
                // growing.
                recordState = 2;
                adapter.setSelectMode(true);
                soundMeter.resumeRecording();
                timeHandek.startTimers();
                articleRecordSaveTv.setTextColor(0xFFcccccc);
                articleRecordRestTv.setTextColor(0xFFcccccc);
                articleRecordStateIv.setImageResource(R.mipmap.voice_start);
                articleRecordMsgTv.setText("录音中..." + DateUtile.formatSeconds(recordTime));
                break;
        }
    }

    /**
     * Asks for storage and audio permission together; cancelling the dialog does nothing, so the
     * state stays 1.
     */
    private void checkPermission() {
        PermissionManager.getInstance().requestPermissions(this, new PermissionManager.OnRequestPermissionsListener() {
            @Override
            public void onPermissionsResult(int result, int requestCode) {
                // Result 0 means granted; anything else shows the permission toast and leaves the
                // state at 1.
                if (result != 0)
                    PermissionManager.getInstance().showPermissionToast("");
                else recordState();
            }

            @Override
            public void onDialogCancel(boolean openSetting) {
            }
        }, Permissions.STORAGE, Permissions.RECORD_AUDIO);
    }

    /**
     * 重命名录音
     */
    public void recordRestName(int id) {
        // The position is stored so that case 2 of onDialogRightClick renames the same item after
        // the dialog closes.
        indexRecord = id;
        MediaData record = adapter.getItems().get(id);
        dialogInput.setText(record.fileName);
        dialogType = 2;
        dialogInput.show();
    }

    /**
     * 删除录音
     */
    public void recordDelete(int id) {
        // The position is stored for case 3 of onDialogRightClick, which deletes only after
        // confirmation.
        indexRecord = id;
        dialogFunctionSelect.setTexts("提示", "删除后无法恢复", "取消", "确定删除");
        dialogType = 3;
        dialogFunctionSelect.show();
    }

    /**
     * 录音添加到文章
     */
    public void recordSend(int id) {
        // thumbnailPath holds the local audio file and url the uploaded address; an empty url
        // means the clip is uploaded before it is sent.
        MediaData media = adapter.getItems().get(id);
        String url = media.url;
        String thumbnailPath = media.thumbnailPath;
        File file = new File(thumbnailPath);
        if (!file.exists()) {
            ToastUtile.showToast("无效语音，请删除");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // The file is renamed to the title plus .amr before upload, and the original
            // thumbnailPath is passed along as the second argument.
            File file1 = FileUtile.renameFileExtension(file, media.fileName + ".amr");
            isUplaod = true;
            dialogType = 6;
            dialogUploadProgress.show();
            uploadingManager.uploadAudio(file1, thumbnailPath);
        } else {
            addToArticle(media);
        }
    }

    @Override
    protected void onDialogRightClick() {
        switch (dialogType) {
            case 1://保存录音,合并录音
                // The keyboard is hidden before the input dialog is dismissed.
                setInputMethod(false,dialogInput.getInputView());
                dialogInput.dismiss();
                long time = System.currentTimeMillis();
                // Every paused segment is merged into one file; the record below takes
                // soundMeter.filePath as its audio path, and a failed merge leaves the state at 3.
                boolean b = soundMeter.mergeRecordings(paths, Md5Utile.md5("" + time));
                if (!b) {
                    ToastUtile.showToast("录音启动失败");
                    return;
                }
                String path = dialogInput.takeText();
                MediaData record = new MediaData();
                record.fileName = path;
                record.filePath = docMobile;
                // mediaType holds the clip length in seconds, e.g. 42 for a 42-second clip.
                record.mediaType = recordTime;
                record.thumbnailPath = soundMeter.filePath;
                // New clips go to the top of the list and are saved; the state then returns to 1
                // with the controls reset.
                adapter.insert(0, record);
                MediaDBManager.save(record);
                recordState = 1;
                articleRecordMsgTv.setText("点击按钮开始录音");
                articleRecordVolumeIv.setVisibility(View.GONE);
                articleRecordSaveTv.setTextColor(0xFFcccccc);
                articleRecordRestTv.setTextColor(0xFFcccccc);
                articleRecordStateIv.setImageResource(R.mipmap.record_state_start);
                break;
            case 2://修改名字
                setInputMethod(false,dialogInput.getInputView());
                dialogInput.dismiss();
                String path1 = dialogInput.takeText();
                // The record is read before renaming because its audio path keys the database
                // update.
                MediaData recordMode = adapter.getItems().get(indexRecord);
                adapter.renameRecord(indexRecord, path1);
                MediaDBManager.updatePath(recordMode.thumbnailPath, path1);
                break;
            case 3://删除数据
                // The record is read before it is removed from the adapter, since its path is
                // needed to delete the stored row.
                MediaData record1 = adapter.getItems().get(indexRecord);
                adapter.removeRecord(indexRecord);
                MediaDBManager.deleteByPath(record1.thumbnailPath);
                break;
            case 4://到达限制时长
                // Saving from the limit warning works because the timer already paused to state 3,
                // so the normal save path runs, including the 5-second check.
                onClick(R.id.article_record_save_tv);
                break;
            case 6://取消上传
                // Clearing the flag makes a success callback that still arrives skip the article
                // event.
                isUplaod = false;
                uploadingManager.cancel();
                dialogUploadProgress.dismiss();
                break;
            case 7://重新录音
                // Stops the recorder the same way as leaving and returns to state 1; paths and
                // recordTime are reset only when the next recording starts.
                soundMeter.stopRecording(true);
                recordState = 1;
                articleRecordMsgTv.setText("点击按钮开始录音");
                articleRecordVolumeIv.setVisibility(View.GONE);
                articleRecordSaveTv.setTextColor(0xFFcccccc);
                articleRecordRestTv.setTextColor(0xFFcccccc);
                articleRecordStateIv.setImageResource(R.mipmap.record_state_start);
                break;
        }
    }

    @Override
    protected void onDialogLeftClick() {
        switch (dialogType) {
            case 5:
                // Leaving with an unsaved clip stops the timers and the recorder, then finishes
                // without saving.
                timeHandek.stopTimers();
                soundMeter.stopRecording(true);
                finish();
                break;
        }


    }

    @Override
    public void OnBack(int what, Object object, String msg, String data) {
        switch (what) {
            case UploadingManager.UPLOAD_CODE:
                // On success the record found by data gets the returned url; msg is blanked before
                // the base handler, and the event is posted 1500 ms later by message 3 so the
                // success message shows first.
                recordData = MediaDBManager.updateName(data, ((SysAttachment) object).url);
                msg = "";
                if (isUplaod) {
                    dialogUploadProgress.showDefaultSucceedMessage();
                    timeHandek.sendEmptyMessageDelayed(3, 1500);
                }
                break;
            case UploadingManager.UPLOAD_ERROR_CODE:
                dialogUploadProgress.dismiss();
                break;
            // Progress updates parse msg and data as integers (0 if they cannot be parsed) and
            // return before the base handler.
            case -101:
                dialogUploadProgress.updateProgress(NumberUtile.parseInt(msg, 0), NumberUtile.parseInt(data, 0));
                return;
        }
        super.OnBack(what, object, msg, "");
    }

    /**
     * Posts compileType 2 with the media for AddArtActivity1 over EventBus; this screen stays
     * open.
     */
    private void addToArticle(MediaData media) {
        ArticleCompileEvent compileEvent = new ArticleCompileEvent();
        compileEvent.compileType = 2;
        compileEvent.media = media;
        compileEvent.targetClass = AddArtActivity1.class;
        EventBus.getDefault().post(compileEvent);
        ToastUtile.showToast("上传完成");
    }


    /**
     * Messages: 1 counts a second, 2 refreshes the volume icon, 3 sends the uploaded record and
     * closes the progress dialog.
     */
    class TimeHandek extends Handler {
        /**
         * Each message re-posts itself, so start only from a stopped state; two starts would run
         * two chains and count twice as fast.
         */
        public void startTimers() {
            sendEmptyMessageDelayed(1, 1000);
            sendEmptyMessageDelayed(2, 200);
        }

        public void stopTimers() {
            removeMessages(1);
            removeMessages(2);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    recordTime++;
                    // From 580 s the time part turns red, e.g. at 585 the label shows grey and the
                    // time red.
                    Spanned spanned = recordTime >= recordWarningTime ?
                            StringUtile.getColorSpanned(new String[]{"#999999", "#ff0000"}, new String[]{"录音中...", DateUtile.formatSeconds(recordTime)}) :
                            new SpannableString("录音中..." + DateUtile.formatSeconds(recordTime));
                    // Past the limit the text stops updating.
                    if (recordTime <= recordTotalTime)
                        articleRecordMsgTv.setText(spanned);
                    // At exactly 600 s the state button handler pauses (2 to 3, timers removed)
                    // and the warning with dialogType 4 offers to save; no further tick is posted.
                    if (recordTime == recordTotalTime) {
                        onClick(R.id.article_record_state_iv);
                        dialogType = 4;
                        artWarnDialog.setTextContent("抱歉已达10分钟上限，无法继续录音", "保存到本地");
                        artWarnDialog.show();
                    } else
                        sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    updateVolumeIcon();
                    sendEmptyMessageDelayed(2, 200);
                    break;
                case 3:
                    addToArticle(recordData);
                    dialogUploadProgress.dismiss();
                    break;
            }

        }

        private void updateVolumeIcon() {
            // Levels 1 to 8 pick an icon, with 7 and 8 sharing the last one; any other value
            // leaves the icon unchanged.
            switch (soundMeter.getVoiceLevel(8)) {
                case 1:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_1);
                    break;
                case 2:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_2);
                    break;
                case 3:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_3);
                    break;
                case 4:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_4);
                    break;
                case 5:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_5);
                    break;
                case 6:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_6);
                    break;
                case 7:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_7);
                    break;
                case 8:
                    articleRecordVolumeIv.setImageResource(R.mipmap.record_volume_7);
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers stop first so no queued tick touches the views after destroy; an unsaved
        // recording is then stopped and the state reset.
        timeHandek.stopTimers();
        if (recordState == 2 || recordState == 3) {
            soundMeter.stopRecording(true);
            recordState = 1;
        }
        // Resets the shared player singleton as well.
        MediaManager.getInstance().resetPlayer();
    }

}
