/*
 * Immutable event; the comment id is set once in the constructor and read through getId.
 */
package com.selnolio.zanzan.event;

/**
 * Posted when a comment got a star (flower); carries the comment id.
 */
public class StarEvent {

    private final long id;

    public StarEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
