package com.selnolio.zanzan.api;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error listener that drops every error without taking any action.
 */
final class EmptyErrorListener implements Response.ErrorListener {
  @Override public void onErrorResponse(VolleyError volleyError) {
  }
}
