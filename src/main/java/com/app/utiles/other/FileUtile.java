/*
 * Resolves the app's folders under external storage, falling back to the app cache folder when
 * storage is not mounted, and provides file helpers: saving bitmaps and text, copying, renaming,
 * recursive delete, listing by extension, size lookup, asset extraction into the db folder and
 * media-scanner broadcasts. Paths are fixed once at class load, the directory getters create
 * folders on demand, and streams are closed through closeQuietly. Most failures are printed and
 * reported as an empty path, null or false rather than thrown.
 */
package com.app.utiles.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.app.ui.activity.base.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 内容存储为文件方法:提供创建目录,判定SDcard存在,判定存在否等
 */

public class FileUtile {

    /**
     * All paths hang below externalDir/gj; documentDir and fileDir resolve to the same folder.
     */
    private static final String dbDir;
    private static final String documentDir;
    private static final String txtDir;
    private static final String soundDir;
    public static final String imageDir;
    public static final String externalDir;
    public static final String fileDir;
    public static final String appDir;


    static {
        // Computed once when the class loads, so a later change of storage location is not picked
        // up.
        externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        appDir = externalDir + File.separator + "gj";
        fileDir = appDir + File.separator + "file";
        imageDir = appDir + File.separator + "image";
        dbDir = appDir + File.separator + "db";
        documentDir = appDir + File.separator + "file";
        txtDir = appDir + File.separator + "txt";
        soundDir = appDir + File.separator + "sound";
    }

    /**
     * 判断sd卡是否存在
     */
    public static boolean isExternalStorageMounted() {
        // Returns false if the state query throws, so callers take their fallback paths.
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取存放文件的目录
     */
    public static String getImageDir() {
        // Creates the external image folder when mounted; the cache fallback is only built as a
        // path, not created here.
        String dir = "";
        if (isExternalStorageMounted()) {
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            dir = file.getPath();
        } else {
            dir = BaseApplication.appContext.getCacheDir().getPath() + File.separator + "image";
        }
        return dir;
    }

    /**
     * 用于数据库存储保存路径
     */
    public static String getDbFilePath(String filePath) {
        // Uses the external db folder without checking the mount state; e.g. "app.db" gives
        // <externalDir>/gj/db/app.db.
        File f = new File(dbDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return dbDir + File.separator + filePath;
    }

    /**
     * @param bitmap
     * @param imageName
     * @param addPngSuffix 生成文件类型:false 为无结尾的 “.png”,true为有
     * @return
     */
    public static String saveBitmap(Bitmap bitmap, String imageName, boolean addPngSuffix) {
        // Returns the written path, or "" when the file cannot be opened or written. PNG is lossless, so
        // quality 100 has no effect.
        String dir = getImageDir();
        String path = dir + File.separator + imageName;
        if (addPngSuffix) {
            path = path + ".png";//必须加上.png结尾,否则无法显示本地图片
        }
        File file = new File(path);
        // Creates the parent folder, which covers the cache fallback that getImageDir does not
        // create.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return path;
    }

    /**
     * 保存为本地文件
     *
     * @param content  中 String content：文件内容；String fileName：文件名称
     */

    public static void saveTxtFile(String content, String fileName) {
        // Overwrites any file of that name in the txt folder; bytes come from the platform default
        // charset. Failures are printed only.
        File file = new File(txtDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = txtDir + File.separator + fileName;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(content.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again after the close above is harmless and covers the exception paths.
            closeQuietly(fos);
        }
    }

    /**
     * 复制文件
     *
     * @param sourceFile      源文件
     * @param destinationFile 目标文件
     */
    public static void copyFile(File sourceFile, File destinationFile) {
        // Does nothing for null arguments or a missing source; otherwise creates the destination's
        // parent folders and overwrites the destination.
        if (sourceFile == null || destinationFile == null) {
            return;
        }
        if (!sourceFile.exists()) {
            return;
        }
        FileInputStream fin = null;
        FileOutputStream fileOutputStream = null;
        try {

            String rootDir = destinationFile.getParent();
            File rootFile = new File(rootDir);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            fin = new FileInputStream(sourceFile);
            // 构建输出流
            fileOutputStream = new FileOutputStream(destinationFile);
            byte[] bytes = new byte[1024];
            // read returns -1 at end of stream, ending the loop; each pass writes only the n bytes
            // actually read.
            int n = 0;

            // 读入与写出直至读入流尾部
            while ((n = fin.read(bytes)) > 0) {
                fileOutputStream.write(bytes, 0, n);
            }

            // 关闭输入/输出流
            fin.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fin);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Copies a file from the assets directory into the db directory.
     * <p/>
     * If the file already exists and overWriteExisting is set, it is removed
     * first and copied again from the assets.
     */
    public static File getAssetFile(Context context, String dbName, String assetDBName, boolean overWriteExisting) {

        // The local copy lives in the db folder under dbName, while assetDBName names the asset to
        // read.
        String localDBFile = FileUtile.getDbFilePath(dbName);

        File file = new File(localDBFile);
        boolean dbExist = file.exists();

        // When overwriting, a failed delete leaves dbExist true, so the old file is kept and
        // returned.
        if (overWriteExisting && dbExist) {
            // Delete existing database first
            if (file.delete()) {
                dbExist = false;
            } else {
                dbExist = true; // must have failed to delete
            }
        }

        // The copy runs only when no local file is present after the delete step.
        if (!dbExist) {
            try {

                // Open the file in our assets directory
                InputStream inputStream = context.getAssets().open(assetDBName);
                // Write the file to the local directory.
                writeStreamToFile(inputStream, dbName);
            } catch (IOException e) {
                DLog.logError("写入失败", "-----------");
                e.printStackTrace();
                return null;
            }
        }
        // writeStreamToFile reports no failure itself but deletes a partial file, so this
        // existence check is what turns a failed copy into null.
        String fileStr = FileUtile.getDbFilePath(dbName);
        File fileObj = new File(fileStr);
        if (fileObj.exists()) {
            return fileObj;
        } else {
            return null;
        }
    }

    /**
     * Writes into the db directory under fileName. The input is always closed, and a partial
     * file is removed when the copy fails.
     */
    private static void writeStreamToFile(InputStream input, String fileName) {
        // The path comes from getDbFilePath, which also creates the db folder.
        String outFileStr = FileUtile.getDbFilePath(fileName);
        FileOutputStream output = null;
        try {
            // Open the empty database as the output stream.
            output = new FileOutputStream(outFileStr);

            // Transfer bytes from the input stream to the output stream.
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = input.read(buffer)) > 0) {
                output.write(buffer, 0, size);
            }

            // Close the streams..
            output.flush();
            input.close();
            output.close();

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            // A FileNotFoundException comes from opening the output, so output is still null here.
            new File(outFileStr).delete();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(output);
            new File(outFileStr).delete();
        } finally {
            // The finally closes input on every path, including when the output could not be
            // opened.
            closeQuietly(input);
            closeQuietly(output);
        }
    }


    /**
     * 递归删除文件或目录
     */
    public static void deleteRecursively(File file) {
        // A path that is neither a file nor a directory, such as one that does not exist, is left
        // alone.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable folder; the folder itself is still tried
            // for deletion.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }

            // Children go first because File.delete removes only empty directories.
            for (File child : files)
                deleteRecursively(child);

            // delete the directory itself
            file.delete();
        }
    }


    /**
     * The external path is the same sound folder that getSoundCachePath uses; only the cache
     * fallback subfolder differs (video versus sound). A null or empty url yields the folder path
     * followed by a separator.
     */
    public static String getVideoCachePath(String url) {
        String realPath = getOrCreateDir(soundDir, "video");
        String md5url = "";
        if (url == null || url.length() == 0) {
            md5url = "";
        } else {
            // Names the file by Md5Utile.getMd5 of the url.
            md5url = Md5Utile.getMd5(url);
        }
        return realPath + File.separator + md5url;
    }

    public static String getSoundCachePath(String url) {
        String realPath = getOrCreateDir(soundDir, "sound");
        String md5url = "";
        if (url == null || url.length() == 0) {
            md5url = "";
        } else {
            md5url = Md5Utile.getMd5(url);
        }
        return realPath + File.separator + md5url;
    }

    /**
     * When mounted, dirPath is created and returned; otherwise the cache path plus subDir is
     * returned without being created.
     */
    private static String getOrCreateDir(String dirPath, String subDir) {
        String dir = "";
        if (isExternalStorageMounted()) {
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            dir = file.getPath();
        } else {
            dir = BaseApplication.appContext.getCacheDir().getPath() + File.separator + subDir;
        }
        return dir;
    }

    /**
     * Returns 0 for null, a missing file or a read error; otherwise the size is taken from
     * available() on a freshly opened stream.
     */
    public static long getFileSize(File file) {
        long fileSize = 0;
        if (file == null) {
            return fileSize;
        }
        if (!file.exists()) {
            return fileSize;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            fileSize = fis.available();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        return fileSize;
    }

    /**
     * Accepts null; an IOException on close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建外部公共存储的目录
     */
    public static String getFileDirPath(String filePath) {
        // Same folder as fileDir; creates it and appends filePath, e.g. "a.pdf" gives
        // <appDir>/file/a.pdf.
        File f = new File(documentDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return documentDir + File.separator + filePath;
    }

    /**
     * 给文件设置名字和后缀
     *
     * @param newName 带后缀的名字 例如 xxx.mp4
     */
    public static File renameFileExtension(File file, String newName) {
        // newName is a whole file name, e.g. "/d/clip" with "clip.mp4" gives "/d/clip.mp4".
        // Returns the original file when the rename fails.
        if (file == null || !file.exists() || TextUtils.isEmpty(newName)) {
            return file;
        }
        String oldFilePath = file.getAbsolutePath();
        // Drops the old name from the absolute path, keeping the parent with its trailing
        // separator.
        String newFilePath = oldFilePath.substring(0, oldFilePath.length() - file.getName().length()) + newName;
        boolean isSuccess = renameFileTo(oldFilePath, newFilePath);
        if (isSuccess) {
            return new File(newFilePath);
        } else {
            return file;
        }
    }

    /**
     * False for an empty path on either side or when File.renameTo fails.
     */
    public static boolean renameFileTo(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)) {
            return false;
        }
        if (TextUtils.isEmpty(newPath)) {
            return false;
        }
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        return oldFile.renameTo(newFile);
    }

    /**
     * 按照后缀列出文件
     */
    public static List<String> listFilesByExtensions(File folder, String[] extensions ,boolean isAll) {
        // Each extension lacking a dot gets one, so "mp4" matches names ending in ".mp4".
        // Top-level matches are always collected, and subfolders are searched only when isAll is
        // true. Extensions are processed in turn, so a repeated extension lists its files again.
        List<String> arr = new ArrayList<String>();
        for (int i = 0; i < extensions.length; i++) {
            String extension = extensions[i];
            if (!extension.contains(".")) {
                extension = "." + extension;
            }
            // A null listing from an unreadable folder is skipped.
            File[] topFiles = folder.listFiles();
            if (topFiles != null) {
                for (File t : topFiles) {
                    if (t.getName().endsWith(extension)) {
                        arr.add(folder.getAbsolutePath() + "/" + t.getName());
                    }
                }
            }
            getFiles(folder, arr, extension, isAll);
        }
        return arr;
    }

    /**
     * 搜索某文件夹下某后缀的所有的文件
     */
    private static void getFiles(File folder, List<String> arr, final String extension,final boolean isAll) {
        // Does nothing unless isAll is true. For each subfolder it adds the names ending with the
        // extension, which can include folder names, then recurses; files directly in folder are
        // added by the caller.
        File[] folders = folder.listFiles();
        if (folders == null) {
            return;
        }
        for (File f : folders) {
            if (f.isDirectory() && isAll) {
                String[] names = f.list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.endsWith(extension);
                    }
                });
                //找到子目录中所有匹配后缀的文件
                int fileSize = names == null ? 0 : names.length;
                for (int j = 0; j < fileSize; j++) {
                    arr.add(f.getAbsolutePath() + "/" + names[j]);
                }
                //递归搜索子目录
                getFiles(f, arr, extension,isAll);
            }
        }
    }

    /**
     * Sends one media-scanner broadcast per path, reusing one Intent whose data is replaced before
     * each send.
     */
    public static void scanMediaFiles(Context context, List<String> filePaths) {
        String action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;
        Intent scanSdCardIntent = new Intent(action);
        for (int i = 0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            scanSdCardIntent.setData(Uri.fromFile(new File(filePath)));
            context.sendBroadcast(scanSdCardIntent);
        }
    }
}
