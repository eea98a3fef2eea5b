package com.c.a;

// Stand-in for the image-upload task base of api.UploadCheckTask and api.UploadResultTask: uploads
// each local image file to the backend stand-in (POST <ApiConfig.baseUrl>/qiniu/upload, multipart
// with the saved upload token) and hands the URLs back in order.

import android.os.AsyncTask;

import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.config.ApiConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the local image paths given to the constructor. The result is the list of their URLs in
 * the same order, or null when the token is missing or any upload fails.
 */
public abstract class a_2 extends AsyncTask<Void, Void, Object> {

    private static final String BOUNDARY = "----ZanzanUploadBoundary7d93";
    private static final String LINE_END = "\r\n";

    private final List<?> paths;

    protected a_2(List<?> paths) {
        this.paths = paths;
    }

    /**
     * Called on the main thread with the uploaded URLs, or null.
     */
    protected abstract void a(List<String> urlList);

    @Override
    protected Object doInBackground(Void... params) {
        String token = UserPrefs.getInstance(ZZApplication.getInstance()).getQiniuToken();
        if (token == null || paths == null) {
            return null;
        }
        List<String> urls = new ArrayList<String>();
        for (Object path : paths) {
            String url = upload(new File(String.valueOf(path)), token);
            if (url == null) {
                return null;
            }
            urls.add(url);
        }
        return urls;
    }

    /**
     * Posts one file with the token; returns the answer's "url", or null on any failure.
     */
    private static String upload(File file, String token) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + "/qiniu/upload").openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            OutputStream out = connection.getOutputStream();
            try {
                writeText(out, "--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"token\"" + LINE_END + LINE_END
                        + token + LINE_END);
                writeText(out, "--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\""
                        + LINE_END + "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                writeText(out, LINE_END + "--" + BOUNDARY + "--" + LINE_END);
            } finally {
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                copy(in, body);
            } finally {
                in.close();
            }
            String url = new JSONObject(body.toString("UTF-8")).optString("url", null);
            return url == null || url.length() == 0 ? null : url;
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
