package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's message, under the short name its callers use.

/**
 * A push message: content, alias, topic and description.
 */
public class h {
    private final String content;
    private final String alias;
    private final String topic;
    private final String description;

    public h(String content, String alias, String topic, String description) {
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        this.description = description;
    }

    /** The content (JSON with "type" and "pid" for this app). */
    public String b() {
        return content;
    }

    /** The alias the message was sent to. */
    public String c() {
        return alias;
    }

    /** The topic the message was sent to. */
    public String d() {
        return topic;
    }

    /** The description shown for a background push. */
    public String f() {
        return description;
    }
}
