package com.selnolio.zanzan;

/**
 * Holds one int ID per layout resource. Each value packs three fields as 0xPPTTEEEE: package byte
 * 0x7f, type byte 0x03 (shared by every layout here), then a 16-bit entry index. These are static
 * final ints set from constants, so Java copies their values into every class that reads them. A
 * changed number takes effect only where the reading classes are recompiled as well.
 */
public final class R$layout {
    /**
     * Entry indices start at 0x0000 and run upward without gaps, in the same order as the names
     * sorted alphabetically, so activity_about gets entry 0.
     */
    public static final int activity_about=0x7f030000;
    public static final int activity_change_nickname=0x7f030001;
    public static final int activity_edit_profile=0x7f030002;
    public static final int activity_feedback=0x7f030003;
    public static final int activity_friends_list=0x7f030004;
    public static final int activity_gallery=0x7f030005;
    public static final int activity_gender=0x7f030006;
    public static final int activity_image_crop=0x7f030007;
    public static final int activity_images_pick=0x7f030008;
    public static final int activity_images_search=0x7f030009;
    public static final int activity_images_search_empty=0x7f03000a;
    public static final int activity_introduction_question=0x7f03000b;
    public static final int activity_introduction_question_list=0x7f03000c;
    public static final int activity_label_content=0x7f03000d;
    public static final int activity_location=0x7f03000e;
    public static final int activity_login=0x7f03000f;
    public static final int activity_login_landing=0x7f030010;
    /**
     * Worked value: 0x7f030011 splits into package 0x7f, type 0x03 and entry 0x0011, which is 17,
     * so activity_main is the eighteenth layout in the table.
     */
    public static final int activity_main=0x7f030011;
    public static final int activity_messages=0x7f030012;
    public static final int activity_networ_error=0x7f030013;
    public static final int activity_new_user_profile=0x7f030014;
    public static final int activity_personal_profile=0x7f030015;
    public static final int activity_personal_profile_1=0x7f030016;
    public static final int activity_personal_profile_new=0x7f030017;
    public static final int activity_personal_profile_new_header=0x7f030018;
    public static final int activity_question_detail=0x7f030019;
    public static final int activity_question_detail_explore_header=0x7f03001a;
    public static final int activity_question_detail_header=0x7f03001b;
    public static final int activity_question_detail_new=0x7f03001c;
    public static final int activity_question_detail_zanzan_header=0x7f03001d;
    public static final int activity_recommendation_friends_list=0x7f03001e;
    public static final int activity_settings=0x7f03001f;
    public static final int activity_signature=0x7f030020;
    public static final int activity_stared=0x7f030021;
    public static final int activity_talk_list=0x7f030022;
    public static final int activity_talk_message_list=0x7f030023;
    public static final int activity_visitors_list=0x7f030024;
    public static final int activity_web=0x7f030025;
    public static final int activity_welcome=0x7f030026;
    /**
     * Ordering depends on the name alone, not on any prefix, so bottom_bar comes right after
     * activity_welcome (entry 0x26, then 0x27).
     */
    public static final int bottom_bar=0x7f030027;
    public static final int content_loading=0x7f030028;
    public static final int dialog_app_upgrade=0x7f030029;
    public static final int dialog_app_upgrade_progress=0x7f03002a;
    public static final int dialog_cancel_ok=0x7f03002b;
    public static final int dialog_content_loading=0x7f03002c;
    public static final int dialog_hint=0x7f03002d;
    public static final int dialog_input_cancel_ok=0x7f03002e;
    public static final int dialog_involver_handle=0x7f03002f;
    public static final int dialog_list=0x7f030030;
    public static final int dialog_list_item=0x7f030031;
    public static final int dialog_login_or_not=0x7f030032;
    public static final int dialog_ok=0x7f030033;
    public static final int dialog_ok_cancel=0x7f030034;
    public static final int dialog_progress=0x7f030035;
    public static final int fragment_explore=0x7f030036;
    public static final int fragment_explore_new=0x7f030037;
    public static final int fragment_explore_new_header=0x7f030038;
    public static final int fragment_message=0x7f030039;
    public static final int fragment_message_header=0x7f03003a;
    public static final int fragment_profile=0x7f03003b;
    public static final int fragment_profile_new=0x7f03003c;
    public static final int fragment_profile_new_header=0x7f03003d;
    public static final int fragment_publish=0x7f03003e;
    public static final int fragment_result=0x7f03003f;
    public static final int fragment_zanzan=0x7f030040;
    public static final int fragment_zanzan_new=0x7f030041;
    public static final int friends_list_item=0x7f030042;
    public static final int friends_recommendation_list_item=0x7f030043;
    public static final int gallery_item_view=0x7f030044;
    public static final int gridview_item=0x7f030045;
    public static final int hint_result=0x7f030046;
    public static final int hint_toast=0x7f030047;
    public static final int image_search_gridview_item=0x7f030048;
    public static final int introduction_question_list_item=0x7f030049;
    public static final int label_list_item=0x7f03004a;
    public static final int listview_empty=0x7f03004b;
    public static final int location_item=0x7f03004c;
    public static final int message_list_item=0x7f03004d;
    public static final int my_comment_grid_view_item=0x7f03004e;
    public static final int my_post_grid_view_item=0x7f03004f;
    public static final int new_explore_item=0x7f030050;
    public static final int new_zanzan_item=0x7f030051;
    public static final int number_indicator_14=0x7f030052;
    public static final int number_indicator_20=0x7f030053;
    public static final int profile_image_list_item=0x7f030054;
    public static final int profile_window=0x7f030055;
    public static final int pull_to_refresh_footer_horizontal=0x7f030056;
    public static final int pull_to_refresh_footer_vertical=0x7f030057;
    public static final int pull_to_refresh_header=0x7f030058;
    public static final int pull_to_refresh_header_horizontal=0x7f030059;
    public static final int pull_to_refresh_header_vertical=0x7f03005a;
    public static final int question_content_item=0x7f03005b;
    public static final int question_detail_item=0x7f03005c;
    public static final int question_talk_header=0x7f03005d;
    public static final int report_feedback_window=0x7f03005e;
    public static final int report_window=0x7f03005f;
    public static final int result_answer_item=0x7f030060;
    public static final int result_question_item=0x7f030061;
    public static final int smiley_input_page=0x7f030062;
    public static final int tag_list_item=0x7f030063;
    public static final int talk_list_item=0x7f030064;
    public static final int talk_message_list_item=0x7f030065;
    public static final int toast_result_success=0x7f030066;
    public static final int top_bar=0x7f030067;
    /**
     * Names starting with umeng_ share the same type byte and numbering as every other layout.
     * Adding a name that sorts before any entry shifts that entry and all later indices up by one.
     */
    public static final int umeng_common_download_notification=0x7f030068;
    public static final int umeng_fb_activity_contact=0x7f030069;
    public static final int umeng_fb_list_header=0x7f03006a;
    public static final int umeng_fb_list_item=0x7f03006b;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f03006c;
    public static final int umeng_update_dialog=0x7f03006d;
    public static final int user_icon_list_item=0x7f03006e;
    public static final int visitors_list_item=0x7f03006f;
    public static final int zz_gender_switch=0x7f030070;
    /**
     * The last entry is 0x0071, so there are 114 layouts in all. The 16-bit entry field could hold
     * indices up to 0xFFFF.
     */
    public static final int zz_switch=0x7f030071;
}
