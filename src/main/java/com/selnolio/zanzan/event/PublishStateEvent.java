/*
 * Immutable event whose state is set once in the constructor; its codes are whatever poster and
 * subscriber agree on.
 */
package com.selnolio.zanzan.event;

/**
 * Posted to switch the publish state; carries the state code the poster chose.
 */
public class PublishStateEvent {

    private final int state;

    public PublishStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
