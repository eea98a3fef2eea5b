package com.selnolio.zanzan.api;

import com.a.a.aa;
import com.a.a.u;

/**
 * Forwards errors unchanged. With a null delegate they are silently dropped.
 */
final class DelegatingErrorListener implements u {
  final u delegate;

  DelegatingErrorListener(u errorListener) {
    this.delegate = errorListener;
  }

  @Override public void a(aa volleyError) {
    if (delegate != null) {
      delegate.a(volleyError);
    }
  }
}
