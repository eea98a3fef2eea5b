/*
 * Finishes an image post once the uploads succeed. It writes the uploaded URLs into the image
 * list, joins the list into the "image" parameter and queues a multipart request on the shared
 * request queue. Failure reaches the error listener with a null error.
 */
package com.selnolio.zanzan.api;

import com.android.volley.Response;
import com.selnolio.zanzan.RequestQueueHolder;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ImageUploadCallback implements UploadCallback {
  final ArrayList images;
  final Map params;
  final String url;
  final Response.Listener listener;
  final Response.ErrorListener errorListener;

  ImageUploadCallback(ArrayList images, Map params, String url, Response.Listener listener,
      Response.ErrorListener errorListener) {
    this.images = images;
    this.params = params;
    this.url = url;
    this.listener = listener;
    this.errorListener = errorListener;
  }

  @Override public void onFailure() {
    if (errorListener != null) {
      errorListener.onErrorResponse(null);
    }
  }

  @Override public void onSuccess(List<String> urls) {
    // Each URL replaces the first entry that CommonUtils.isHttpUrl rejects, so the URLs fill the
    // local entries in list order.
    for (String url : urls) {
      int index = 0;
      for (int i = 0; i < images.size(); i++) {
        if (CommonUtils.isHttpUrl((String) images.get(i))) {
          continue;
        }
        index = i;
        break;
      }
      images.set(index, url);
    }
    if (images != null && images.size() > 0) {
      // Entries are joined with commas: for example a, b, c become "a,b,c".
      StringBuilder sb = new StringBuilder();
      sb.append((String) images.get(0));
      for (int i = 1; i < images.size(); i++) {
        sb.append(",").append((String) images.get(i));
      }
      params.put("image", sb.toString());
    }
    // Here url is the field again, the request endpoint, because the loop variable is out of
    // scope.
    MapMultipartRequest request = RequestApi.createRequest(url, listener, errorListener, params);
    RequestQueueHolder.getRequestQueue().add(request);
  }
}
