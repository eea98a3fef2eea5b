package com.selnolio.zanzan.api;

import com.a.a.aa;
import com.a.a.u;

/**
 * Error listener that drops every error without taking any action.
 */
final class EmptyErrorListener implements u {
  @Override public void a(aa volleyError) {
  }
}
