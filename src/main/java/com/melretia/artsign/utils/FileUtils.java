/*
 * Writes an OkHttp response body to a file and reports failure and completion through an optional
 * Event. It also has helpers that have the media scanner index a file and that create the app's
 * picture folder.
 */
package com.melretia.artsign.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {
    public static final String TAG = "DownloadUtils";

    /**
     * 下载文件
     */
    public static boolean writeResponseBodyToDisk(Context context, ResponseBody body, String path, Event event) {
        // The outer try catches IOException thrown while closing the streams in the finally block.
        // If a close fails, saveFinish is skipped and saveError reports that failure instead.
        try {
            File futureStudioIconFile = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Each read fills at most 4096 bytes, so a 10000-byte body needs at least three
                // reads.
                byte[] fileReader = new byte[4096];

                // Used only for the progress log; OkHttp gives -1 when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // -1 marks the end of the stream; only the count actually read is written, so
                    // a short last chunk adds no stale bytes.
                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // event may be null. On a read or write failure it gets saveError and then, from
                // finally, saveFinish, which also runs on success after both streams close.
                if(event != null){
                    event.saveError(e);
                }
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
                if(event != null){
                    event.saveFinish();
                }
            }
        } catch (IOException e) {
            if(event != null){
                event.saveError(e);
            }
            return false;
        }
    }




    //插入到相册
    public static void scanPhotos(String filePath, Context context) {
        // The media scanner broadcast makes the file show up in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    //图片保存目录
    public static String getDirectoryDcim(Context context) {
        String rootDir ;
        // Falls back to an artsign folder at the filesystem root when external storage is not a
        // readable directory; the path is returned whether or not mkdirs succeeds.
        if(Environment.getExternalStorageDirectory().isDirectory()
                && Environment.getExternalStorageDirectory().canRead())
            rootDir = Environment.getExternalStorageDirectory() + File.separator + "artsign";
        else
            rootDir = File.separator + "artsign";
        if (!TextUtils.isEmpty(rootDir)) {
            File dirFile = new File(rootDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        return rootDir;
    }

    /**
     * 回调
     */
    public interface Event{

        void saveError(IOException e);

        void saveFinish();
    }
}
