/*
 * Handles the upload-token reply. A reply with "token" stores the token in UserPrefs and starts an
 * UploadResultTask for the images. A network error, or a reply without "token", reports failure to
 * the UploadCallback.
 */
package com.selnolio.zanzan.api;

import android.os.AsyncTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TokenListener implements Response.Listener<String>, Response.ErrorListener {
  final List images;
  final UploadCallback callback;

  TokenListener(List images, UploadCallback callback) {
    this.images = images;
    this.callback = callback;
  }

  @Override public void onResponse(String response) {
    try {
      JSONObject obj = new JSONObject(response);
      String token = obj.getString("token");
      UserPrefs.getInstance(ZZApplication.getInstance()).setQiniuToken(token);
      UploadResultTask updateTask = new UploadResultTask(this, images);
      // The thread pool executor lets this task run in parallel instead of waiting in AsyncTask's
      // serial default queue.
      updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    } catch (JSONException e) {
      // A reply without a "token" field ends the upload as failed.
      e.printStackTrace();
      onErrorResponse(null);
    }
  }

  @Override public void onErrorResponse(VolleyError error) {
    if (callback != null) {
      callback.onFailure();
    }
  }
}
