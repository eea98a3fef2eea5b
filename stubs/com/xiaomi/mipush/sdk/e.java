package com.xiaomi.mipush.sdk;

// Stand-in for a member of the Xiaomi push SDK's client that the receiver reaches under the short
// name e: a call made after registering, one of the client's (Context, String, String) calls.

import android.content.Context;

public class e extends MiPushClient {

    private e() {
    }

    /**
     * Called with empty arguments after a successful registration; there is nothing to set here.
     */
    public static void b(Context context, String first, String second) {
    }
}
