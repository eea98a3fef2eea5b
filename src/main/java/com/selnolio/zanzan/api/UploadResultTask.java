/*
 * Delivers an upload result for a TokenListener. The callback gets onSuccess only when the URL
 * count equals the listener's image count, and gets onFailure otherwise, with no retry.
 */
package com.selnolio.zanzan.api;

import java.util.List;

class UploadResultTask extends com.c.a.a_2 {
    final TokenListener parent;

    UploadResultTask(TokenListener parent, List params) {
      super(params);
      this.parent = parent;
    }

    @Override protected void a(List<String> urlList) {
      if (urlList != null && urlList.size() == parent.images.size()) {
        if (parent.callback != null) {
          parent.callback.onSuccess(urlList);
        }
      } else if (parent.callback != null) {
        parent.callback.onFailure();
      }
    }

    @Override protected void onPostExecute(Object result) {
      a((List) result);
    }
  }
