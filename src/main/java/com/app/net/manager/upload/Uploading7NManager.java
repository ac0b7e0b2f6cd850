/*
 * Uploads one file to Qiniu storage through the SDK and reports progress, success and failure
 * through BaseManager's onBack. startUpload uses the file name as the storage key and creates a
 * new cancellation signal. It then gives the SDK a ProgressHandler and a CompletionHandler, both
 * carrying the caller's callbackValue. fileKey and cancellationSignal are shared by all uploads
 * from one instance: a later startUpload replaces both, so progress for an earlier key is dropped
 * and cancelUpload reaches only the latest upload. Completion is moved onto the main thread before
 * onBack runs.
 */
package com.app.net.manager.upload;

import android.os.Handler;
import android.os.Looper;

import com.app.net.common.BaseManager;
import com.app.net.common.RequestBack;
import com.app.utiles.other.DLog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Uploading7NManager extends BaseManager {

    /**
     * Codes passed to onBack. PROGRESS carries the percent and the size as strings, SUCCESS
     * carries the key and the file path, and CANCELLED carries a message and the file path.
     */
    public static final int STATUS_SUCCESS = 500;
    public static final int STATUS_CANCELLED = 501;
    public static final int STATUS_PROGRESS = 502;//进展

    private UploadManager uploadManager;
    private CancellationSignal cancellationSignal;
    private String fileKey;

    public Uploading7NManager(RequestBack requestBack) {
        super(requestBack);

        // Files above 1 MiB (putThreshhold) are sent in 512 KiB chunks over HTTPS to a fixed zone,
        // with a connect timeout of 10 and a response timeout of 60.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone0)
                .build();
        uploadManager = new UploadManager(config);
    }

    public void startUpload(String token, File uploadFile, long fileSize, long callbackValue) {
        // The key is only the file's name without its directory, so same-named files from
        // different folders get the same key. ProgressHandler compares incoming keys against this
        // field.
        fileKey = uploadFile.getName();
        DLog.logError("qiniu", "key:" + fileKey);
        // A new signal is made for each upload. The previous signal is replaced without being
        // cancelled, so an earlier upload keeps running but its progress is filtered out.
        cancellationSignal = new CancellationSignal();

        // Passes no extra params, no MIME type and no CRC check, and attaches the progress handler
        // and the cancellation signal.
        UploadOptions options = new UploadOptions(null, null, false, new ProgressHandler(fileSize, callbackValue), cancellationSignal);
        uploadManager.put(uploadFile, fileKey, token, new CompletionHandler(uploadFile.getPath(), callbackValue), options);
    }

    /**
     * Returns at once when no upload was started or it was already cancelled; clearing the field
     * makes a second call a no-op. Once the SDK sees isCancelled() return true, the upload ends as
     * not OK and, unless the server reports "file exists", is reported as STATUS_CANCELLED.
     */
    public void cancelUpload() {
        if (cancellationSignal == null) {
            return;
        }
        cancellationSignal.cancel();
        cancellationSignal = null;
    }

    class ProgressHandler implements UpProgressHandler {

        private long fileSize;
        private long callbackValue;

        public ProgressHandler(long fileSize, long callbackValue) {
            this.fileSize = fileSize;
            this.callbackValue = callbackValue;
        }

        @Override
        public void progress(String key, double percent) {

            DLog.logError("Uploading7NManager", "key:" + key + " 进度：" + percent + " size：" + fileSize);
            //只有当前文件才调用回调
            if (!key.equals(fileKey)) {
                return;
            }

            // Only the current key gets here. For example, with fileKey "a.mp4" and percent 0.25,
            // onBack receives "0.25" and the fileSize given to startUpload as a string.
            Uploading7NManager.this.onBack(STATUS_PROGRESS, callbackValue,
                    String.valueOf(percent), String.valueOf(fileSize), false);
        }
    }

    class CompletionHandler implements UpCompletionHandler {

        private String filePath;
        private long callbackValue;

        public CompletionHandler(String filePath, long callbackValue) {
            this.filePath = filePath;
            this.callbackValue = callbackValue;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void complete(final String key, final ResponseInfo info, final JSONObject response) {
            // Qiniu reports a last failed retry on its own network thread; the screen is told on
            // the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Re-posts the same call with the same arguments to the main looper. On that
                // second pass the looper check succeeds and the body runs once.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        complete(key, info, response);
                    }
                });
                return;
            }

            // On success the first string is the storage key and the second is the local path
            // given to the constructor.
            if (info.isOK()) {
                Uploading7NManager.this.onBack(STATUS_SUCCESS, callbackValue,
                        key, filePath, false);
                DLog.logError("Uploading7NManager", "上传成功：key=" + key);
                return;
            }

            String error = "";
            if (response != null) {
                try {
                    // Reads the server's error field. A null response, or a missing field that
                    // throws JSONException, leaves error as the empty string.
                    error = (String) response.get("error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //文件已存在时按上传成功处理
            if ("file exists".equals(error)) {
                Uploading7NManager.this.onBack(STATUS_SUCCESS, callbackValue,
                        key, filePath, false);
                DLog.logError("Uploading7NManager", "文件存在：key=" + key);
                return;
            }

            // Every other failure, including a cancel, ends here with STATUS_CANCELLED and a fixed
            // cancelled message in place of the key.
            Uploading7NManager.this.onBack(STATUS_CANCELLED, callbackValue,
                    "上传已取消", filePath, false);

            DLog.logError("Uploading7NManager", "上传失败 key:" + key + " error:" + error);
        }

    }

    class CancellationSignal implements UpCancellationSignal {

        /**
         * volatile because cancel runs on the caller's thread while the SDK may read isCancelled
         * from another thread.
         */
        private volatile boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

}
