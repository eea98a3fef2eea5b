package com.selnolio.zanzan.event;

/**
 * Posted when the second tab is tapped.
 */
public class TabTwoEvent {
}
