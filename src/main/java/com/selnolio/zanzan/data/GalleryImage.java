/*
 * Public string fields for the URLs of one result, each null until set; nothing here chooses
 * between them.
 */
package com.selnolio.zanzan.data;

/**
 * One image search result with its thumbnail and original URLs.
 */
public class GalleryImage {
    public String thumbUrl;
    public String originUrl;

    public String fallbackUrl;
    public String imageUrl;
    public String url;
}
