package com.selnolio.zanzan.ui.main;

import com.selnolio.zanzan.data.Talk;

import java.util.Comparator;

class TimeDescComparator implements Comparator<Talk> {
    final FeedListFragment owner;

    TimeDescComparator(FeedListFragment fragment) {
        owner = fragment;
    }

    /**
     * Later time sorts first. For first.time 100 and second.time 200 the result is > 0, so first
     * goes after second.
     */
    public int compareByTime(Talk first, Talk second) {
        return Long.compare(second.time, first.time);
    }

    @Override
    public int compare(Talk first, Talk second) {
        return compareByTime(first, second);
    }
}
