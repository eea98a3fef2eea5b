package com.handmark.pulltorefresh.library;

/**
 * String resource ids. The first five are inlined constants. The pull_to_refresh labels are set in
 * the static block.
 */
public final class R$string {
    public static final int app_name = 2131296298;
    public static final int ptr_last_updated = 2131296332;
    public static final int ptr_loading = 2131296333;
    public static final int ptr_pull_to_refresh = 2131296334;
    public static final int ptr_release_to_refresh = 2131296335;
    public static final int pull_to_refresh_finish_label;
    public static final int pull_to_refresh_from_bottom_finish_label;
    public static final int pull_to_refresh_from_bottom_pull_label;
    public static final int pull_to_refresh_from_bottom_refreshing_label;
    public static final int pull_to_refresh_from_bottom_release_label;
    public static final int pull_to_refresh_pull_label;
    public static final int pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label;

    static {
        pull_to_refresh_finish_label = 2131296340;
        pull_to_refresh_from_bottom_finish_label = 2131296341;
        pull_to_refresh_from_bottom_pull_label = 2131296342;
        pull_to_refresh_from_bottom_refreshing_label = 2131296343;
        pull_to_refresh_from_bottom_release_label = 2131296344;
        pull_to_refresh_pull_label = 2131296345;
        // No field here takes 2131296346, the value between pull_to_refresh_pull_label at
        // 2131296345 and this one at 2131296347.
        pull_to_refresh_refreshing_label = 2131296347;
        pull_to_refresh_release_label = 2131296348;
    }
}
