package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's client: there is no push service here, it only keeps the
// registration state.

import android.content.Context;

/**
 * Push registration of this process.
 */
public class MiPushClient {

    /** Command name of a topic subscription. */
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    /** Command name of a topic unsubscription. */
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscribe-topic";

    private static volatile boolean registered = false;

    MiPushClient() {
    }

    /**
     * The SDK registers asynchronously and reports the outcome through onCommandResult; this stub
     * only sets the flag.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        registered = true;
    }

    public static void unregisterPush(Context context) {
        registered = false;
    }

    /**
     * Whether registerPush was called more recently than unregisterPush.
     */
    public static boolean isRegistered() {
        return registered;
    }
}
