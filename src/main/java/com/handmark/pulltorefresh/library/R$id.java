package com.handmark.pulltorefresh.library;

/**
 * View id resource ids. Most are compile-time constants that can be switch case labels. The six
 * assigned in the static block cannot be.
 */
public final class R$id {
    public static final int afterDescendants = 2131165237;
    public static final int all = 2131165235;
    public static final int always = 2131165211;
    public static final int alwaysScroll = 2131165186;
    public static final int anchor = 2131165284;
    public static final int animation = 2131165233;
    public static final int anyRtl = 2131165224;
    public static final int auto = 2131165208;
    public static final int beforeDescendants = 2131165236;
    public static final int blocksDescendants = 2131165238;
    public static final int both = 2131165193;
    public static final int center = 2131165228;
    public static final int defaultPosition = 2131165214;
    public static final int disabled = 2131165184;
    public static final int firstStrong = 2131165223;
    public static final int fl_inner;
    public static final int flip = 2131165198;
    public static final int gone = 2131165201;
    public static final int gravity = 2131165225;
    public static final int gridview;
    public static final int hardware = 2131165218;
    public static final int high = 2131165210;
    public static final int horizontal = 2131165202;
    public static final int ifContentScrolls = 2131165212;
    public static final int inherit = 2131165221;
    public static final int insideInset = 2131165205;
    public static final int insideOverlay = 2131165204;
    public static final int invisible = 2131165200;
    public static final int left = 2131165215;
    public static final int locale = 2131165222;
    public static final int low = 2131165209;
    public static final int ltr = 2131165219;
    public static final int manualOnly = 2131165194;
    public static final int multipleChoice = 2131165189;
    public static final int multipleChoiceModal = 2131165190;
    public static final int never = 2131165213;
    public static final int no = 2131165232;
    public static final int none = 2131165187;
    public static final int normal = 2131165185;
    public static final int outsideInset = 2131165207;
    public static final int outsideOverlay = 2131165206;
    /**
     * The four pull_to_refresh ids are set below. pull_to_refresh_text is 2131165539 and
     * pull_to_refresh_sub_text is 2131165540, so their value order differs from their name order.
     */
    public static final int pull_to_refresh_image;
    public static final int pull_to_refresh_progress;
    public static final int pull_to_refresh_sub_text;
    public static final int pull_to_refresh_text;
    /**
     * The seven ptr_id values run from 2131165541 (ptr_id_header_container) to 2131165547
     * (ptr_id_spinner), directly after pull_to_refresh_sub_text.
     */
    public static final int ptr_id_arrow = 2131165546;
    public static final int ptr_id_header = 2131165542;
    public static final int ptr_id_header_container = 2131165541;
    public static final int ptr_id_last_updated = 2131165545;
    public static final int ptr_id_spinner = 2131165547;
    public static final int ptr_id_text = 2131165544;
    public static final int ptr_id_textwrapper = 2131165543;
    public static final int pullDownFromTop = 2131165195;
    public static final int pullFromEnd = 2131165192;
    public static final int pullFromStart = 2131165191;
    public static final int pullUpFromBottom = 2131165196;
    public static final int right = 2131165216;
    public static final int rotate = 2131165197;
    public static final int rtl = 2131165220;
    public static final int scrapped_view = 2131165240;
    public static final int scrolling = 2131165234;
    public static final int scrollview = 2131165241;
    public static final int singleChoice = 2131165188;
    public static final int software = 2131165217;
    public static final int textEnd = 2131165227;
    public static final int textStart = 2131165226;
    public static final int vertical = 2131165203;
    public static final int viewEnd = 2131165230;
    public static final int viewStart = 2131165229;
    public static final int visible = 2131165199;
    public static final int webview = 2131165242;
    public static final int yes = 2131165231;

    static {
        // fl_inner is 2131165536, one below pull_to_refresh_image at 2131165537.
        fl_inner = 2131165536;
        gridview = 2131165239;
        pull_to_refresh_image = 2131165537;
        pull_to_refresh_progress = 2131165538;
        pull_to_refresh_sub_text = 2131165540;
        pull_to_refresh_text = 2131165539;
    }
}
