/*
 * Downloads a URL into a file under external storage with OkHttp and reports progress through a
 * listener. One lazily created instance holds a single OkHttpClient. download enqueues an
 * asynchronous call. Its response callback resolves the target directory, takes the file name from
 * the last URL segment and replaces any old file. It then streams the body in 2 KB chunks, calling
 * the listener for each chunk and then for success or failure. Each download overwrites filePath
 * with the path of the file being written.
 */
package com.jalnolin.bestseller.download;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.jalnolin.bestseller.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载工具类
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    public  String              filePath;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so all
     * callers share one OkHttpClient.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }


    /**
     * @param url              下载连接
     * @param saveDir          储存下载文件的目录
     * @param listener         下载监听
     */
    public void download(final String url, final String saveDir,
                         final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so the
        // listener methods are not invoked on the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is     = null;
                byte[]      buf    = new byte[2048];
                int         len    = 0;
                FileOutputStream fos    = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an exception so that the catch block below reports
                    // it through onDownloadFailed, the same way as a transport failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // 储存下载文件的目录
                    String           isExist= isExistDir(saveDir);
                    // contentLength is -1 when the server sends no length, and that value is
                    // passed unchanged to onDownloading as total.
                    long      total = response.body().contentLength();
                    File      file  = new File(isExist, getNameFromUrl(url));
                    // Any earlier file with the same name is deleted before the new body is
                    // written.
                    if (file.exists()) {
                        file.delete();
                    }
                    filePath=file.getPath();
                    System.out.print(filePath);
                    if (file.exists()){
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // sum is the running byte count. For example, a 5000-byte body read as 2048,
                    // 2048 and 904 bytes reports 2048, 4096 and 5000 against total.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        LogUtils.e("sum:"+sum+"\ntotal:"+total);
                        // 下载中
                        listener.onDownloading(sum, total);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Reached for HTTP errors and for any failure while resolving the directory,
                    // writing or reporting progress; onDownloadSuccess is not reached after such a
                    // failure.
                    listener.onDownloadFailed();
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failing close of one does not
                    // skip the other; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 判断下载目录是否存在，返回其绝对路径
     */
    private String isExistDir(String saveDir) throws IOException {
        //下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        // mkdirs returns false when the directory already exists or cannot be made. In that case
        // createNewFile is tried and its result is ignored, and the absolute path is returned
        // either way.
        boolean mkdir     = downloadFile.mkdirs();
        if (!mkdir) {
            boolean newFile = downloadFile.createNewFile();
        }
        String savePath    = downloadFile.getAbsolutePath();
        return savePath;
    }

    /**
     * @return 从下载连接中解析出文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Callback contract for download: onDownloading may be called many times, followed by
     * onDownloadSuccess or onDownloadFailed.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String filePath);
        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(long progress,long total);
        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
