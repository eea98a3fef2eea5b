/*
 * Forwards the push SDK's log calls to android.util.Log: plain lines go out at debug level, and
 * lines with a throwable at warning level. The tag is the last one setTag gave, or "ZZPush" before
 * that.
 */
package com.selnolio.zanzan;

import android.content.Context;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * Writes the push SDK's log lines to the Android log under the tag the SDK sets.
 */
public class PushLogger implements LoggerInterface {

    private String tag = "ZZPush";

    public PushLogger(Context context) {
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String content) {
        Log.d(tag, content);
    }

    @Override
    public void log(String content, Throwable t) {
        Log.w(tag, content, t);
    }
}
