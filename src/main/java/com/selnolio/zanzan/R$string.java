package com.selnolio.zanzan;

/**
 * Holds one int ID per string resource, with the same 0xPPTTEEEE packing and type byte 0x09 shared
 * by every entry. As with the other ID classes, these constants are copied into callers at compile
 * time. A reader that was built against different numbers would resolve to another string, or fail
 * to find one.
 */
public final class R$string {
    /**
     * Names are sorted by character code, so the names starting with capital UM all come before
     * any lower-case name. That is why index 0 goes to UMAppUpdate rather than an activity_
     * string.
     */
    public static final int UMAppUpdate=0x7f090000;
    public static final int UMBreak_Network=0x7f090001;
    public static final int UMDialog_InstallAPK=0x7f090002;
    public static final int UMGprsCondition=0x7f090003;
    public static final int UMIgnore=0x7f090004;
    public static final int UMNewVersion=0x7f090005;
    public static final int UMNotNow=0x7f090006;
    public static final int UMTargetSize=0x7f090007;
    public static final int UMToast_IsUpdating=0x7f090008;
    public static final int UMUpdateCheck=0x7f090009;
    public static final int UMUpdateContent=0x7f09000a;
    public static final int UMUpdateNow=0x7f09000b;
    public static final int UMUpdateSize=0x7f09000c;
    public static final int UMUpdateTitle=0x7f09000d;
    /**
     * The fourteen UM names take entries 0x00 through 0x0d, so numbering picks up at 0x0e with the
     * first lower-case name.
     */
    public static final int activity_change_nickname_button=0x7f09000e;
    public static final int activity_change_nickname_edittext_nickname_hint=0x7f09000f;
    public static final int activity_change_nickname_edittext_notename_hint=0x7f090010;
    public static final int activity_friends_add_topbar_title=0x7f090011;
    public static final int activity_friends_create_talk_failed=0x7f090012;
    public static final int activity_friends_topbar_title=0x7f090013;
    public static final int activity_image_crop_button=0x7f090014;
    public static final int activity_image_picker_topbar_label=0x7f090015;
    public static final int activity_login_3rd_login_label=0x7f090016;
    public static final int activity_login_button_getcode_text=0x7f090017;
    public static final int activity_login_button_getcode_text_2=0x7f090018;
    public static final int activity_login_no_code_dialog_cancel=0x7f090019;
    public static final int activity_login_no_code_dialog_content=0x7f09001a;
    public static final int activity_login_no_code_dialog_ok=0x7f09001b;
    public static final int activity_login_no_code_dialog_title=0x7f09001c;
    public static final int activity_login_no_code_label=0x7f09001d;
    public static final int activity_login_progress_dialog_title=0x7f09001e;
    public static final int activity_main_dialog_logout_title=0x7f09001f;
    public static final int activity_personal_post_dialog_remove_follow_cancel=0x7f090020;
    public static final int activity_personal_post_dialog_remove_follow_ok=0x7f090021;
    public static final int activity_personal_post_talk_message=0x7f090022;
    public static final int activity_profile_setting_name_hint=0x7f090023;
    public static final int activity_profile_setting_portrait=0x7f090024;
    public static final int activity_profile_setting_title=0x7f090025;
    public static final int activity_set_name_topbar_title_name=0x7f090026;
    public static final int activity_set_name_topbar_title_nickname=0x7f090027;
    public static final int activity_talk_list_title=0x7f090028;
    public static final int activity_talk_message_send_button=0x7f090029;
    /**
     * Worked value: 0x7f09002a has entry 0x002a, which is 42, making app_name the forty-third
     * string in the table.
     */
    public static final int app_name=0x7f09002a;
    public static final int content_loading_question=0x7f09002b;
    public static final int current_env=0x7f09002c;
    public static final int dialog_app_upgrade_cancel=0x7f09002d;
    public static final int dialog_app_upgrade_ok=0x7f09002e;
    public static final int dialog_app_upgrade_progress_text_label=0x7f09002f;
    public static final int dialog_app_upgrade_progress_title=0x7f090030;
    public static final int dialog_app_upgrade_title=0x7f090031;
    public static final int dialog_cancel_ok_button_cancel_text=0x7f090032;
    public static final int dialog_cancel_ok_button_ok_text=0x7f090033;
    public static final int dialog_detail_involver_profile=0x7f090034;
    public static final int dialog_detail_involver_sell=0x7f090035;
    public static final int dialog_detail_involver_talk=0x7f090036;
    public static final int dialog_pre_login_button_back=0x7f090037;
    public static final int dialog_pre_login_button_login=0x7f090038;
    public static final int dialog_pre_login_description=0x7f090039;
    public static final int dialog_pre_login_title=0x7f09003a;
    public static final int dialog_publish_post_progress=0x7f09003b;
    public static final int error_authentication_failed=0x7f09003c;
    public static final int error_network_failed=0x7f09003d;
    public static final int error_parse_failed=0x7f09003e;
    public static final int error_server_failed=0x7f09003f;
    public static final int error_timeout_failed=0x7f090040;
    public static final int format_code_error=0x7f090041;
    public static final int format_phonenumber_error=0x7f090042;
    public static final int log=0x7f090043;
    public static final int netork_not_availale_hint=0x7f090044;
    public static final int official_env=0x7f090045;
    public static final int ok_cancel_dilaog_cancel=0x7f090046;
    public static final int ok_cancel_dilaog_profile_photo_cancel=0x7f090047;
    public static final int ok_cancel_dilaog_profile_photo_remove=0x7f090048;
    public static final int ok_cancel_dilaog_report=0x7f090049;
    public static final int ok_cancel_dilaog_resend=0x7f09004a;
    public static final int pause_push=0x7f09004b;
    /**
     * The ptr_ names sort after pause_push and before the pull_to_refresh_ names because of the
     * character after "p". Renaming any of them can move its index and the index of every entry
     * between the old and new positions.
     */
    public static final int ptr_last_updated=0x7f09004c;
    public static final int ptr_loading=0x7f09004d;
    public static final int ptr_pull_to_refresh=0x7f09004e;
    public static final int ptr_release_to_refresh=0x7f09004f;
    public static final int pull_to_refresh_bottom_finish_label=0x7f090050;
    public static final int pull_to_refresh_bottom_pull_label=0x7f090051;
    public static final int pull_to_refresh_bottom_refresh_label=0x7f090052;
    public static final int pull_to_refresh_bottom_release_label=0x7f090053;
    public static final int pull_to_refresh_finish_label=0x7f090054;
    public static final int pull_to_refresh_from_bottom_finish_label=0x7f090055;
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f090056;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f090057;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f090058;
    public static final int pull_to_refresh_pull_label=0x7f090059;
    public static final int pull_to_refresh_refresh_label=0x7f09005a;
    public static final int pull_to_refresh_refreshing_label=0x7f09005b;
    public static final int pull_to_refresh_release_label=0x7f09005c;
    public static final int recv_message=0x7f09005d;
    public static final int register_fail=0x7f09005e;
    public static final int register_success=0x7f09005f;
    public static final int sandbox_env=0x7f090060;
    public static final int set_accept_time=0x7f090061;
    public static final int set_accept_time_fail=0x7f090062;
    public static final int set_accept_time_success=0x7f090063;
    public static final int set_alias=0x7f090064;
    public static final int set_alias_fail=0x7f090065;
    public static final int set_alias_success=0x7f090066;
    public static final int set_env=0x7f090067;
    public static final int subscribe_topic=0x7f090068;
    public static final int subscribe_topic_fail=0x7f090069;
    public static final int subscribe_topic_success=0x7f09006a;
    public static final int time_format_days=0x7f09006b;
    public static final int time_format_hours=0x7f09006c;
    public static final int time_format_minus=0x7f09006d;
    public static final int toast_fail_to_loading_image=0x7f09006e;
    public static final int toast_main_activity_back_pressed=0x7f09006f;
    public static final int toast_publish_failed_hint=0x7f090070;
    public static final int toast_send_code=0x7f090071;
    public static final int umeng_common_action_cancel=0x7f090072;
    public static final int umeng_common_action_continue=0x7f090073;
    public static final int umeng_common_action_info_exist=0x7f090074;
    public static final int umeng_common_action_pause=0x7f090075;
    public static final int umeng_common_download_failed=0x7f090076;
    public static final int umeng_common_download_finish=0x7f090077;
    public static final int umeng_common_download_notification_prefix=0x7f090078;
    public static final int umeng_common_icon=0x7f090079;
    public static final int umeng_common_info_interrupt=0x7f09007a;
    public static final int umeng_common_network_break_alert=0x7f09007b;
    public static final int umeng_common_patch_finish=0x7f09007c;
    public static final int umeng_common_pause_notification_prefix=0x7f09007d;
    public static final int umeng_common_silent_download_finish=0x7f09007e;
    public static final int umeng_common_start_download_notification=0x7f09007f;
    public static final int umeng_common_start_patch_notification=0x7f090080;
    public static final int umeng_fb_back=0x7f090081;
    public static final int umeng_fb_contact_info=0x7f090082;
    public static final int umeng_fb_contact_info_hint=0x7f090083;
    public static final int umeng_fb_contact_title=0x7f090084;
    public static final int umeng_fb_contact_update_at=0x7f090085;
    public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f090086;
    public static final int umeng_fb_notification_content_formatter_single_msg=0x7f090087;
    public static final int umeng_fb_notification_ticker_text=0x7f090088;
    public static final int umeng_fb_powered_by=0x7f090089;
    public static final int umeng_fb_reply_content_default=0x7f09008a;
    public static final int umeng_fb_reply_content_hint=0x7f09008b;
    public static final int umeng_fb_reply_date_default=0x7f09008c;
    public static final int umeng_fb_send=0x7f09008d;
    public static final int umeng_fb_title=0x7f09008e;
    public static final int unset_alias=0x7f09008f;
    public static final int unset_alias_fail=0x7f090090;
    public static final int unset_alias_success=0x7f090091;
    public static final int unsubscribe_topic=0x7f090092;
    public static final int unsubscribe_topic_fail=0x7f090093;
    public static final int unsubscribe_topic_success=0x7f090094;
    /**
     * This field holds only the resource ID 0x7f090095, not a version number. The text has to be
     * read by resolving the ID at run time, and it may differ from anything written in the code.
     */
    public static final int version_code=0x7f090095;
    /**
     * The last entry is 0x0096, which is 150, so this table holds 151 strings.
     */
    public static final int version_name=0x7f090096;
}
