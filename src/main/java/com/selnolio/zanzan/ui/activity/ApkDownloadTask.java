/*
 * Downloads an APK from a URL into a given file path on a background thread and reports percent
 * progress to an optional DownloadProgressDialog. It starts the system installer only when the
 * download returned a path and the archive's signatures match the running app's. Each AsyncTask
 * override delegates: doInBackground to downloadFile, onProgressUpdate to updateProgress, and
 * onPostExecute to finishDownload. onPreExecute gives the dialog a max of 100 and a cancel
 * listener that cancels this task, so the dialog must be passed in before execute for cancelling
 * to work.
 */
package com.selnolio.zanzan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.selnolio.zanzan.ui.DownloadProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

/**
 * 版本apk文件下载任务
 * 
 */
public class ApkDownloadTask extends AsyncTask<Void, Integer, String> {
    /**
     * downloadFile writes to filePath, and finishDownload reads the same path again for the
     * signature check and the install.
     */
    private String url;
    private String filePath;
    /**
     * May be null; every dialog call in this class is guarded by a null check.
     */
    private DownloadProgressDialog progressDialog;
    private Context context;

    public ApkDownloadTask(Context context, String url, String filePath, DownloadProgressDialog dialog) {
        this.url = url;
        this.filePath = filePath;
        this.progressDialog = dialog;
        this.context = context;
    }

    /**
     * 安装apk文件
     * 
     * @param context
     * @param filePath
     */
    private void installApk(Context context, String filePath) {
        // ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
        // NEW_TASK is needed because the stored context may not be an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the downloaded archive parses, carries at least one signature, and
     * equals the installed package's signature array under Arrays.equals, so length and order must
     * both match. Any missing piece or a NameNotFoundException gives false, so finishDownload then
     * never installs.
     */
    private boolean hasSameSignature(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Streams the response in chunks of up to 1 KB into filePath and returns that path, or null
     * after logging any exception. Progress is the cumulative byte count as a percentage of
     * Content-Length: for a 2048-byte body, once 1024 bytes are read it publishes 1024*100/2048 =
     * 50.
     */
    protected String downloadFile(Void... params) {
        try {
            URL requestUrl = new URL(url);
            URLConnection connection = requestUrl.openConnection();
            connection.connect();
            // -1 if no length is given
            int fileLength = connection.getContentLength();
            // download the file
            InputStream input = new BufferedInputStream(connection.getInputStream());
            OutputStream output = new FileOutputStream(this.filePath);
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // total is a long, so total * 100 does not overflow int range on large files
                // before the division.
                total += count;
                // publish the progress....
                publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            return this.filePath;
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Runs on the UI thread after doInBackground. It dismisses the dialog first, then installs
     * only when a path came back and the signatures match. After cancel(), AsyncTask calls
     * onCancelled instead, so nothing is installed.
     */
    protected void finishDownload(String result) {
        super.onPostExecute(result);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result != null && hasSameSignature(context, filePath)) {
            installApk(context, filePath);
        }
    }

    /**
     * Forwards the first published value to the dialog, whose max onPreExecute set to 100.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        if (progressDialog != null) {
            progressDialog.setProgress(progress[0]);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return downloadFile(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishDownload(result);
    }

    /**
     * Runs on the UI thread before the download starts. Outside touches cannot cancel the dialog,
     * while cancelling it with back reaches CancelDownloadListener and stops the task.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null) {
            progressDialog.setMax(100);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new CancelDownloadListener(this));
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }
}
