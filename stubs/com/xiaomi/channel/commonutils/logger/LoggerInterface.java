package com.xiaomi.channel.commonutils.logger;

// Stand-in for the Xiaomi push SDK's logger interface, which the app's PushLogger implements.

/**
 * Receives the push SDK's log lines.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
