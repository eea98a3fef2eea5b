/*
 * Downloads one URL into a file on a background thread and reports the saved path to a
 * DownloadCallback. doInBackground delegates to downloadImage, which streams the response body
 * into savePath in 1 KB chunks and publishes a percent after each chunk. onPostExecute routes the
 * result through notifyResult to the callback, while a cancelled task ends in onCancelled and
 * finishDownload, which never reach the callback. A null result stands for any exception while
 * connecting, reading or writing.
 */
package com.selnolio.zanzan.ui.imagepicker;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class ImageDownloadTask extends AsyncTask<Void, Integer, String> {

    private String url;
    private String savePath;
    private DownloadCallback callback;

    public ImageDownloadTask(String url, String savePath, DownloadCallback downloadCallback) {
        this.url = url;
        this.savePath = savePath;
        this.callback = downloadCallback;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    protected String downloadImage(Void... voids) {
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn =(HttpURLConnection)url.openConnection();
            // Two-second connect and read timeouts; a stall past either throws, and the catch
            // below turns that into a null result.
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            conn.setInstanceFollowRedirects(true);
            // This static setter changes the redirect default for every HttpURLConnection created
            // afterwards in the process, not only for this connection.
            HttpURLConnection.setFollowRedirects(true);
            // A fixed Referer header is sent with every request.
            conn.addRequestProperty("Referer", "www.baidu.com");
            conn.connect();
            // getContentLength returns -1 when the response carries no length header.
            int fileSize = conn.getContentLength();

            // The body is read from conn, with its timeouts and Referer.
            InputStream input = new BufferedInputStream(conn.getInputStream());
            // Creates the file at savePath, or truncates it if it already exists.
            OutputStream output = new FileOutputStream(savePath);

            byte data[] = new byte[1024];

            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishProgress 将进度传到 onProgressUpdate()
                int progress = (int) (total * 100 / fileSize);
                this.publishProgress(progress);
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
            // Null is the failure signal that notifyResult passes on to the callback.
            return null;
        }
        return savePath;
    }

    /**
     * Reached only from onCancelled; it does not notify the callback.
     */
    protected void finishDownload(String result) {
        super.onPostExecute(result);
    }

    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    /**
     * The callback is optional; with none set, the result is dropped.
     */
    protected void notifyResult(String result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onDownloaded(result);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    protected String doInBackground(Void... voids) {
        return downloadImage(voids);
    }

    @Override
    protected void onCancelled(String result) {
        finishDownload(result);
    }

    @Override
    protected void onPostExecute(String result) {
        notifyResult(result);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }
}
