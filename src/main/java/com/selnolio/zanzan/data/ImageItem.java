/*
 * Mutable holder for update info. forceUpdate defaults to false and every text field to null, so a
 * missing field reads as null rather than empty.
 */
package com.selnolio.zanzan.data;

/**
 * App update info, as JsonParser.parseUpdateInfo reads it. An empty version means up to date.
 */
public class ImageItem {
    public String description;
    public String message;
    public boolean forceUpdate;
    public String version;
    public String versionName;
    public String url;
    public String downloadUrl;
    public String title;
}
