/*
 * Routes a raw Volley string reply by its JSON "status" field. Status 0 passes the untouched
 * string to the success listener. Status 101 ends the session and opens the login screen. Status
 * 200 and above reports an error and shows the server's "msg" as a toast. Unparseable replies, or
 * replies without a status, also reach the error listener, and every error path passes null as the
 * VolleyError.
 */
package com.selnolio.zanzan.api;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.login.LoginActivity;
import com.selnolio.zanzan.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ResponseHandler implements Response.Listener<String> {
  final Response.Listener successListener;
  final Response.ErrorListener errorListener;
  final String url;

  ResponseHandler(Response.Listener successListener, Response.ErrorListener errorListener, String url) {
    this.successListener = successListener;
    this.errorListener = errorListener;
    this.url = url;
  }

  @Override public void onResponse(String response) {
    try {
      JSONObject obj = new JSONObject(response);
      int status = obj.getInt("status");
      if (status == 0) {
        if (successListener != null) {
          successListener.onResponse(response);
        }
      } else if (status == 101) {
        if (errorListener != null) {
          errorListener.onErrorResponse(null);
        }
        ZZApplication.clearCaches();
        Intent intent = new Intent(ZZApplication.getInstance(), LoginActivity.class);
        // This flag is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZZApplication.getInstance().startActivity(intent);
      } else if (status >= 200) {
        // show error message
        if (errorListener != null) {
          errorListener.onErrorResponse(null);
        }
        CommonUtils.showToastText(ZZApplication.getInstance(), obj.getString("msg"), Toast.LENGTH_SHORT);
      } else {
        if (successListener != null) {
          successListener.onResponse(response);
        }
      }
    } catch (JSONException e) {
      if (errorListener != null) {
        errorListener.onErrorResponse(null);
      }
    }
  }
}
