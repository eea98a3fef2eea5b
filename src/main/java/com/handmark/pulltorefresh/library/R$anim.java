package com.handmark.pulltorefresh.library;

/**
 * Animation resource ids. They are assigned in the static block, so they are not compile-time
 * constants and callers read them at run time.
 */
public final class R$anim {
    public static final int slide_in_from_bottom;
    public static final int slide_in_from_top;
    public static final int slide_out_to_bottom;
    public static final int slide_out_to_top;

    static {
        // The four values run in steps of one, from 2130968588 to 2130968591.
        slide_in_from_bottom = 2130968588;
        slide_in_from_top = 2130968589;
        slide_out_to_bottom = 2130968590;
        slide_out_to_top = 2130968591;
    }
}
