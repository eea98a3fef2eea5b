package com.xiaomi.mipush.sdk;

// Stand-in for the Xiaomi push SDK's message.

/**
 * A push message: content, alias, topic and description.
 */
public class MiPushMessage {
    private final String content;
    private final String alias;
    private final String topic;
    private final String description;

    public MiPushMessage(String content, String alias, String topic, String description) {
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        this.description = description;
    }

    /** The content (JSON with "type" and "pid" for this app). */
    public String getContent() {
        return content;
    }

    /** The alias the message was sent to. */
    public String getAlias() {
        return alias;
    }

    /** The topic the message was sent to. */
    public String getTopic() {
        return topic;
    }

    /** The description shown for a background push. */
    public String f() {
        return description;
    }
}
