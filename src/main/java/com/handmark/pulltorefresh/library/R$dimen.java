package com.handmark.pulltorefresh.library;

/**
 * Dimension resource ids from 2131230720 to 2131230728. The first seven are constants that callers
 * inline. The last two are set in the static block.
 */
public final class R$dimen {
    public static final int footer_bottom_padding = 2131230720;
    public static final int footer_top_padding = 2131230721;
    public static final int header_bottom_padding = 2131230722;
    public static final int header_footer_left_right_padding = 2131230723;
    public static final int header_footer_top_bottom_padding = 2131230724;
    public static final int header_top_padding = 2131230725;
    public static final int indicator_corner_radius = 2131230726;
    public static final int indicator_internal_padding;
    public static final int indicator_right_padding;

    static {
        // These two continue the run at 2131230727 and 2131230728. Because they are not constants,
        // they cannot be switch case labels.
        indicator_internal_padding = 2131230727;
        indicator_right_padding = 2131230728;
    }
}
