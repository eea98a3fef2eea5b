/*
 * Orders map entries by their String keys in natural lexicographic order for signing. A non-entry
 * argument makes the cast throw ClassCastException.
 */
package com.selnolio.zanzan.api;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator{
    public int compareEntries(Map.Entry<String, String> left, Map.Entry<String, String> right) {

        return left.getKey().compareTo(right.getKey());
    }

    @Override
    public int compare(Object left, Object right) {
        return compareEntries((Map.Entry<String, String>) left,
                (Map.Entry<String, String>) right);
    }
}
