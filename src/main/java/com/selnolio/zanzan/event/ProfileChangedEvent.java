package com.selnolio.zanzan.event;

/**
 * Posted after the own profile was saved or must be shown again.
 */
public class ProfileChangedEvent {
}
