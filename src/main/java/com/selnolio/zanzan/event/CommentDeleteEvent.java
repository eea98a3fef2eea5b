/*
 * Immutable event: the id is fixed at construction and only read back through getId, so
 * subscribers cannot change it for one another.
 */
package com.selnolio.zanzan.event;

/**
 * Posted when an item's unread badge is cleared; carries the id of the talk, reply or question
 * the poster names.
 */
public class CommentDeleteEvent {

    private final long id;

    public CommentDeleteEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
