/*
 * Public fields only; total and count are separate ints, and the name and image stay null until
 * set.
 */
package com.selnolio.zanzan.data;

/**
 * A count with the first entry's name and image, as JsonParser.parseSummary reads it.
 */
public class ListSummary {
    public int total;
    public String firstName;
    public String firstImage;

    public int count;
}
