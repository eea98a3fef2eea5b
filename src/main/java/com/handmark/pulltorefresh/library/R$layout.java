package com.handmark.pulltorefresh.library;

/**
 * Layout resource ids. pull_to_refresh_header is the only constant. Its value 2130903128 sits
 * between footer_vertical at 2130903127 and header_horizontal at 2130903129.
 */
public final class R$layout {
    public static final int pull_to_refresh_footer_horizontal;
    public static final int pull_to_refresh_footer_vertical;
    public static final int pull_to_refresh_header = 2130903128;
    public static final int pull_to_refresh_header_horizontal;
    public static final int pull_to_refresh_header_vertical;

    static {
        pull_to_refresh_footer_horizontal = 2130903126;
        pull_to_refresh_footer_vertical = 2130903127;
        pull_to_refresh_header_horizontal = 2130903129;
        pull_to_refresh_header_vertical = 2130903130;
    }
}
