package com.xiaomi.mipush.sdk;

// Stand-in for members of the Xiaomi push SDK's client that the receiver reaches under the short
// name e: the subscribe/unsubscribe command names and a call made after registering.

import android.content.Context;

public class e extends MiPushClient {

    /** Command name of a topic subscription. */
    public static final String a = "subscribe-topic";
    /** Command name of a topic unsubscription. */
    public static final String b = "unsubscribe-topic";

    private e() {
    }

    /**
     * Called with empty arguments after a successful registration; there is nothing to set here.
     */
    public static void b(Context context, String first, String second) {
    }
}
