package com.handmark.pulltorefresh.library;

/**
 * Drawable resource ids. The fields with initializers are inlined by callers. Those set in the
 * static block are read from this class at run time.
 */
public final class R$drawable {
    public static final int ad_button_015_refresh_down_arrow = 2130837531;
    public static final int arrow = 2130837532;
    public static final int default_ptr_flip;
    public static final int default_ptr_rotate;
    public static final int indicator_arrow;
    public static final int indicator_bg_bottom;
    public static final int indicator_bg_top;
    public static final int updating = 2130837868;
    public static final int updating_spinner = 2130837869;

    static {
        default_ptr_flip = 2130837564;
        default_ptr_rotate = 2130837565;
        // The three indicator ids are consecutive, 2130837713 to 2130837715, while
        // default_ptr_flip and default_ptr_rotate are 2130837564 and 2130837565.
        indicator_arrow = 2130837713;
        indicator_bg_bottom = 2130837714;
        indicator_bg_top = 2130837715;
    }
}
