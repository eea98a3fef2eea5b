package com.selnolio.zanzan.event;

/**
 * Posted when the home tab is tapped.
 */
public class TabHomeEvent {
}
