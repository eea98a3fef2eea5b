package com.selnolio.zanzan.event;

/**
 * Posted when the new-question guide wants the publish form to change its image.
 */
public class ImageChangeEvent {
}
