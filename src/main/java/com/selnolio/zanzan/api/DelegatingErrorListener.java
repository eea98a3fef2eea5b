/*
 * Forwards each Volley error to a wrapped listener; a null delegate turns errors into no-ops, so
 * callers may pass null.
 */
package com.selnolio.zanzan.api;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class DelegatingErrorListener implements Response.ErrorListener {
  final Response.ErrorListener delegate;

  DelegatingErrorListener(Response.ErrorListener errorListener) {
    this.delegate = errorListener;
  }

  @Override public void onErrorResponse(VolleyError volleyError) {
    if (delegate != null) {
      delegate.onErrorResponse(volleyError);
    }
  }
}
