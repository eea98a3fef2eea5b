/*
 * Holder for one result page: the images and the position and offset numbers, all public. images
 * is null until set.
 */
package com.selnolio.zanzan.data;

import java.util.List;

/**
 * One page of image search results, as JsonParser.parseGallery reads it.
 */
public class Gallery {
    public long location;
    public List<GalleryImage> images;

    public long nextOffset;
}
