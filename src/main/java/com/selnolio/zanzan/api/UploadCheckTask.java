/*
 * Checks an upload result against the expected image list. A URL list of the same length goes to
 * the callback's onSuccess. A null, shorter or longer result restarts the upload of the expected
 * images with the same callback.
 */
package com.selnolio.zanzan.api;

import java.util.List;

final class UploadCheckTask extends com.c.a.a_2 {
  final List expected;
  final UploadCallback callback;

  UploadCheckTask(List params, List expected, UploadCallback callback) {
    super(params);
    this.expected = expected;
    this.callback = callback;
  }

  @Override protected void a(List<String> urlList) {
    if (urlList != null && urlList.size() == expected.size()) {
      if (callback != null) {
        callback.onSuccess(urlList);
      } else if (callback != null) {
        callback.onFailure();
      }
    } else {
      RequestApi.uploadImagesWithCallback(expected, callback);
    }
  }

  @Override protected void onPostExecute(Object result) {
    a((List) result);
  }
}
