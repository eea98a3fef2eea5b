/*
 * Mutable holder. A three-second clip has duration 3000, while a clip shown for one day has
 * endTime minus startTime equal to 86400.
 */
package com.selnolio.zanzan.data;

/**
 * A splash clip, as JsonParser.parseClips reads it. duration is in milliseconds, the times in
 * epoch seconds.
 */
public class SplashInfo {
    public int id;
    public long duration;
    public long startTime;
    public long endTime;
    public String image;

    public long start;
    public long end;
}
