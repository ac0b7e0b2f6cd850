/*
 * Records microphone audio to AMR-NB files in the sound cache and reports loudness while
 * recording. From Android 7.0, pause and resume act on the same recorder and file. Before that,
 * pausing stops the recorder and resuming starts a new file under a hash-of-time name, so one take
 * ends up as several files. mergeRecordings joins such a list into one file and deletes the parts;
 * filePath names the latest output.
 */
package com.app.utiles.sound;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.app.utiles.other.DLog;
import com.app.utiles.other.FileUtile;
import com.app.utiles.other.Md5Utile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SoundMeter {
    private MediaRecorder recorder = null;
    /**
     * Reassigned by startRecording and mergeRecordings and cleared when stopping fails; callers
     * read the resulting file from here.
     */
    public String filePath;

    public boolean startRecording(String fileName) {
        // Set before the storage check, so a false return still leaves filePath naming a file that
        // was never created.
        filePath = FileUtile.getSoundCachePath(fileName) + ".amr";

        // 检查状态
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            DLog.logError("录音", "sd卡储存紧张");
            return false;
        }
        // 检查资源
        if (recorder == null) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        }
        recorder.setOutputFile(filePath);

        try {
            recorder.prepare();
            recorder.start();
            return true;
        } catch (IllegalStateException e) {
            DLog.logError("录音start1", e.getMessage());
        } catch (IOException e) {
            DLog.logError("录音start2", e.getMessage());
        }
        return false;
    }

    public void pauseRecording() {
        // On API 24 and later this dereferences recorder directly, so a recording must have been
        // started first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder.pause();
        else {
            stopRecording(false);
        }
    }

    public void resumeRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) recorder.resume();
        else {
            // Each resumed segment gets a new name from the MD5 of the current time, and filePath
            // moves to it, so the previous path has to be collected before this call for a later
            // merge.
            startRecording(Md5Utile.md5(System.currentTimeMillis() + ""));
        }
    }

    public void stopRecording(boolean manual) {
        if (recorder == null) return;
        try {
            // stop throws if nothing was recorded; the catch below still releases the recorder and
            // drops it, so the next start builds a new one.
            recorder.setOnErrorListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
            recorder.release();
            recorder = null;
        } catch (Exception e) {
            // Cleared here, so after a failed stop the delete below is skipped even when manual is
            // true.
            filePath = "";
            recorder.release();
            recorder = null;
            DLog.logError("录音错误" + e.getMessage(), "------------");
        }

        // manual 为 true 时删除录音文件
        if (!manual) return;
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        if (file.exists()) file.delete();
    }

    /** 合并声音文件，第二个起的文件跳过前6个字节的文件头 */
    public boolean mergeRecordings(List<String> listFiles, String fileName) {
        // Only on API 24 and later does merging stop the recorder first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopRecording(false);
        // A single part is adopted as it is, with no copy and no deletion. An empty list passes
        // this check and yields an empty merged file and true.
        if (listFiles.size() == 1) {
            filePath = listFiles.get(0);
            return true;
        }
        DLog.logError("SoundMeter", "写入合并");
        filePath = FileUtile.getSoundCachePath(fileName) + ".amr";
        File file;
        FileInputStream in = null;
        BufferedOutputStream mediaOutput = null;
        try {
            mediaOutput = new BufferedOutputStream(new FileOutputStream(filePath));
            for (int i = 0; i < listFiles.size(); i++) {
                file = new File(listFiles.get(i));
                in = new FileInputStream(file);
                // Buffer sized from available(), which for a local file is its remaining length,
                // so one read normally takes the whole file.
                byte[] fialBytes = new byte[in.available()];
                int off = 0;
                // Later parts drop their first 6 bytes, the AMR header; parts of 1000, 800 and 900
                // bytes give 1000 + 794 + 894 = 2688 bytes.
                if (i > 0) {
                    off = 6;
                }
                while (in.read(fialBytes) > 0) {
                    mediaOutput.write(fialBytes, off, fialBytes.length - off);
                    off = 0;
                }
                mediaOutput.flush();
                in.close();
            }
            mediaOutput.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            DLog.logError("SoundMeter", "写入合并异常" + e1.getMessage());
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            DLog.logError("SoundMeter", "写入合并异常" + e2.getMessage());
            return false;
        } finally {
            FileUtile.closeQuietly(in);
            FileUtile.closeQuietly(mediaOutput);
        }
        //删除原有的
        for (int i = 0; i < listFiles.size(); i++) {
            File f = new File(listFiles.get(i));
            if (f.exists()) f.delete();
        }
        return true;
    }

    // 只在录的时候调用
    public double getVolume() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since its previous call, so calling either volume
            // method resets it for the other; a peak of 5400 gives 2.0.
            return (recorder.getMaxAmplitude()) / 2700.0;
        }
        return 0;
    }

    // 只在录的时候调用
    public int getVoiceLevel(int maxLevel) {
        double ratio = 0.0d;
        if (recorder != null) ratio = recorder.getMaxAmplitude() / 7000.0;
        // Scaled by 7000 and truncated, then raised to at least 1 but not capped: maxLevel 7 with
        // peak 3500 gives 3, with 0 gives 1, and with 14000 gives 14.
        int result = (int) (maxLevel * ratio);
        if (result < 1) result = 1;

        return result;
    }
}
