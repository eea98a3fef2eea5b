/*
 * Immutable carrier for one push. The type, pid and content are set once in the constructor and
 * only read afterwards, so every subscriber to one posted event sees the same values.
 */
package com.selnolio.zanzan.event;

/**
 * Posted for a push received while the app is in the foreground: its type, the product id and
 * the raw message content.
 */
public class PushEvent {

    private final long type;
    private final long pid;
    private final String content;

    public PushEvent(long type, long pid, String content) {
        this.type = type;
        this.pid = pid;
        this.content = content;
    }

    public long getType() {
        return type;
    }

    public long getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }
}
