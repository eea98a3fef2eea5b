package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's receiver base: a BroadcastReceiver that turns the extras of
// an intent into a message or a command result and hands it to the app's overrides. A test or the
// start delivers a push by sending such an intent to the app's receiver, or by calling onReceive.

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * An intent with {@link #EXTRA_COMMAND} is a command result (arguments in
 * {@link #EXTRA_ARGUMENTS}, code in {@link #EXTRA_RESULT_CODE}); any other intent is a message
 * ({@link #EXTRA_CONTENT}, {@link #EXTRA_ALIAS}, {@link #EXTRA_TOPIC}, {@link #EXTRA_DESCRIPTION}).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_COMMAND = "command";
    /** A string array list. */
    public static final String EXTRA_ARGUMENTS = "arguments";
    /** A long; 0 (the default) is success. */
    public static final String EXTRA_RESULT_CODE = "result_code";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // The SDK's receiver takes intents from the push service in its own format; here any
        // intent carrying these plain extras becomes a callback at once, inside onReceive.
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (command != null) {
            ArrayList<String> arguments = intent.getStringArrayListExtra(EXTRA_ARGUMENTS);
            onCommandResult(context, new MiPushCommandMessage(command, arguments, intent.getLongExtra(EXTRA_RESULT_CODE, 0L)));
        } else {
            onReceiveMessage(context, new MiPushMessage(intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_ALIAS),
                    intent.getStringExtra(EXTRA_TOPIC), intent.getStringExtra(EXTRA_DESCRIPTION)));
        }
    }

    /**
     * Called for a push message.
     */
    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    /**
     * Called for the result of a command.
     */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
