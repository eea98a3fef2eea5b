/*
 * Reports an image upload's outcome: failure, or the uploaded URLs.
 */
package com.selnolio.zanzan.api;

import java.util.List;

interface UploadCallback {
  void onFailure();

  void onSuccess(List<String> urlList);
}
