package com.selnolio.zanzan;

/**
 * Each constant is an Android view id in the 0xPPTTEEEE layout: the top byte 0x7f is the app's own
 * package, the next byte 0x07 is the id type, and the low 16 bits are the entry index. The fields
 * are static final int constants, so the Java compiler copies their values into every class that
 * reads them. Changing a value here without recompiling those classes leaves them holding the old
 * number.
 */
public final class R$id {
    /**
     * Worked example: 0x7f0700d9 splits into package 0x7f, type 0x07 and entry 0x00d9, which is
     * 217. The top byte 0x7f leaves the sign bit clear, so every value in this class is positive
     * and none equals View.NO_ID (-1) or 0. A check such as "id > 0" therefore accepts all of
     * them.
     */
    public static final int about_frame = 0x7f0700d9;
    /**
     * The fields are listed alphabetically, not by value. Entry indices are independent of that
     * order: about_frame is 0xd9 but the next field, action_area, is 0xa9. Neighbouring names give
     * no guide to neighbouring numbers, so don't infer ranges from position in the file.
     */
    public static final int action_area = 0x7f0700a9;
    public static final int action_result_image = 0x7f07007c;
    public static final int activity_images_search_search = 0x7f07005f;
    public static final int activity_images_search_search_text = 0x7f070060;
    public static final int activity_images_search_start = 0x7f07005e;
    public static final int activity_main_fragment_container = 0x7f070098;
    public static final int activity_main_navbar_explore = 0x7f0700e9;
    public static final int activity_main_navbar_explore_image = 0x7f0700ea;
    public static final int activity_main_navbar_explore_text = 0x7f0700eb;
    public static final int activity_main_navbar_profile = 0x7f0700f3;
    public static final int activity_main_navbar_profile_image = 0x7f0700f4;
    public static final int activity_main_navbar_profile_text = 0x7f0700f6;
    public static final int activity_main_navbar_profile_unread = 0x7f0700f5;
    public static final int activity_main_navbar_publish = 0x7f0700ec;
    public static final int activity_main_navbar_publish_image = 0x7f0700ed;
    public static final int activity_main_navbar_publish_text = 0x7f0700ee;
    public static final int activity_main_navbar_result = 0x7f0700ef;
    public static final int activity_main_navbar_result_image = 0x7f0700f0;
    public static final int activity_main_navbar_result_text = 0x7f0700f2;
    public static final int activity_main_navbar_result_unread = 0x7f0700f1;
    public static final int activity_main_navbar_zanzan = 0x7f0700e6;
    public static final int activity_main_navbar_zanzan_image = 0x7f0700e7;
    public static final int activity_main_navbar_zanzan_text = 0x7f0700e8;
    public static final int add_friend_frame = 0x7f0700aa;
    public static final int added_friends_status_text_false = 0x7f070140;
    public static final int added_friends_status_text_true = 0x7f070141;
    /**
     * Names such as afterDescendants, beforeDescendants and blocksDescendants share the id type
     * with the view ids. A second field with one of these names in this class would not compile.
     * Two different names holding the same value would make those ids identical in findViewById
     * lookups, and as case labels in one switch they fail with a duplicate-label error.
     */
    public static final int afterDescendants = 0x7f070035;
    public static final int age_frame = 0x7f070044;
    public static final int all = 0x7f070033;
    public static final int always = 0x7f07001b;
    public static final int alwaysScroll = 0x7f070002;
    public static final int anchor = 0x7f070064;
    public static final int animation = 0x7f070031;
    public static final int answer_frame = 0x7f0700b0;
    public static final int anyRtl = 0x7f070028;
    public static final int auto = 0x7f070018;
    public static final int beforeDescendants = 0x7f070034;
    public static final int big_image = 0x7f070143;
    public static final int blocksDescendants = 0x7f070036;
    public static final int bmap_view = 0x7f070112;
    public static final int both = 0x7f070009;
    public static final int bottom_input = 0x7f0700e0;
    public static final int bottombar = 0x7f0700e5;
    public static final int break_line = 0x7f07005c;
    public static final int bt_logout = 0x7f0700dd;
    public static final int button_cancel = 0x7f070102;
    public static final int button_cancel_upgrade = 0x7f0700fc;
    public static final int button_done = 0x7f0700a1;
    public static final int button_next = 0x7f070067;
    public static final int button_ok = 0x7f07003f;
    public static final int button_ok_upgrade = 0x7f0700fd;
    public static final int button_switch_to_publish = 0x7f070086;
    public static final int center = 0x7f07002c;
    public static final int comment = 0x7f070178;
    public static final int comment_count = 0x7f0700b1;
    public static final int comment_frame = 0x7f07016f;
    public static final int comment_no_talk = 0x7f070175;
    public static final int comment_opnion = 0x7f070171;
    public static final int comment_star = 0x7f070172;
    public static final int comment_talk_frame = 0x7f070174;
    public static final int comment_user_gender = 0x7f070177;
    public static final int comment_user_icon = 0x7f070173;
    public static final int comment_user_name = 0x7f070176;
    public static final int container = 0x7f07003b;
    public static final int content_frame = 0x7f07015a;
    public static final int content_loading = 0x7f070053;
    public static final int count_text = 0x7f070051;
    public static final int defaultPosition = 0x7f07001e;
    public static final int dialog_content = 0x7f0700fe;
    public static final int dialog_descpriton = 0x7f07010e;
    public static final int dialog_input = 0x7f070108;
    public static final int dialog_list_frame = 0x7f07010c;
    public static final int dialog_list_item_text = 0x7f07010d;
    public static final int dialog_ontent = 0x7f0700fb;
    public static final int dialog_title = 0x7f0700fa;
    /**
     * This field has entry index 0x0000, the lowest in the class (0x7f070000). It is still nonzero
     * and positive as a whole int, because the package and type bytes are set.
     */
    public static final int disabled = 0x7f070000;
    public static final int down_image = 0x7f070083;
    public static final int download_progress = 0x7f070101;
    public static final int download_progressbar = 0x7f070100;
    public static final int edit_profile = 0x7f07015d;
    public static final int edittext_nickname = 0x7f07003e;
    public static final int explore_home = 0x7f070113;
    public static final int explore_random = 0x7f070114;
    public static final int expression_frame = 0x7f07007a;
    public static final int expression_input = 0x7f070078;
    public static final int expression_switch = 0x7f070079;
    public static final int fading_image = 0x7f070054;
    public static final int fading_image1 = 0x7f070091;
    public static final int fading_image2 = 0x7f070092;
    public static final int feedback_edittext = 0x7f07004d;
    public static final int feedback_frame = 0x7f070182;
    public static final int feedback_image = 0x7f07015f;
    public static final int feedback_text = 0x7f07015e;
    public static final int female_frame = 0x7f070058;
    public static final int female_selected = 0x7f070059;
    public static final int firends_recommend_list_content = 0x7f0700d8;
    public static final int firstStrong = 0x7f070027;
    public static final int fl_inner = 0x7f070160;
    public static final int flip = 0x7f07000e;
    public static final int fragment_publish_button_publish = 0x7f070133;
    public static final int fragment_publish_button_vote = 0x7f070135;
    public static final int fragment_publish_continue_publish = 0x7f070136;
    public static final int fragment_publish_image_add = 0x7f07012f;
    public static final int fragment_publish_question_content = 0x7f070131;
    public static final int fragment_publish_question_content_count = 0x7f070132;
    public static final int fragment_publish_text_frame = 0x7f070130;
    public static final int fragment_publish_view_done = 0x7f070134;
    public static final int fragment_publish_view_publish = 0x7f07012e;
    /**
     * Code refers to these ids by the exact spelling shown, such as friends_arrorw. Changing the
     * spelling of a field here alone breaks every R$id.friends_arrorw reference. The same holds
     * for the other names listed with this spelling, such as header_arrorw and message_arrorw.
     */
    public static final int friends_arrorw = 0x7f07011b;
    public static final int friends_frame = 0x7f07011d;
    public static final int friends_image = 0x7f07011e;
    public static final int friends_new_count = 0x7f070120;
    public static final int friends_new_go = 0x7f07011f;
    public static final int friends_status_icon = 0x7f0700ab;
    public static final int friends_status_text = 0x7f0700ac;
    public static final int friends_text = 0x7f07011c;
    public static final int gender_frame = 0x7f070046;
    public static final int gender_image = 0x7f0700b9;
    public static final int gender_selection = 0x7f0700a0;
    public static final int gone = 0x7f070011;
    public static final int gravity = 0x7f070029;
    public static final int grid_content = 0x7f070110;
    public static final int gridview = 0x7f070037;
    public static final int hardware = 0x7f070022;
    public static final int header_arrorw = 0x7f070050;
    public static final int header_back = 0x7f0700a3;
    public static final int header_hint = 0x7f0700d7;
    public static final int header_more = 0x7f0700a4;
    public static final int high = 0x7f07001a;
    public static final int hint_frame = 0x7f070104;
    public static final int hint_image = 0x7f070107;
    public static final int hint_subtitle = 0x7f070106;
    public static final int hint_title = 0x7f070105;
    public static final int horizontal = 0x7f070012;
    public static final int horoscope_frame = 0x7f0700bd;
    public static final int icon = 0x7f07004f;
    public static final int ifContentScrolls = 0x7f07001c;
    public static final int image = 0x7f070093;
    public static final int image_grid = 0x7f07005b;
    public static final int image_icon_frame = 0x7f070040;
    public static final int image_search_empty_image = 0x7f070062;
    public static final int image_search_empty_result_text = 0x7f070063;
    public static final int image_search_frame = 0x7f07005d;
    public static final int image_search_init_hint = 0x7f070061;
    public static final int imageview_crop = 0x7f07005a;
    public static final int imageview_loading = 0x7f070103;
    public static final int imageview_result = 0x7f07019c;
    public static final int indicator_container = 0x7f070055;
    public static final int inherit = 0x7f070025;
    public static final int insideInset = 0x7f070015;
    public static final int insideOverlay = 0x7f070014;
    public static final int introduction_question_list = 0x7f070068;
    public static final int invisible = 0x7f070010;
    public static final int item_head = 0x7f070148;
    public static final int label_description = 0x7f07014d;
    public static final int label_frame = 0x7f07004b;
    public static final int label_image = 0x7f07014b;
    public static final int label_list = 0x7f07004c;
    public static final int label_name = 0x7f07014c;
    public static final int label_text = 0x7f07016c;
    public static final int last_message_user_icon = 0x7f07013e;
    public static final int left = 0x7f07001f;
    public static final int line1 = 0x7f070189;
    public static final int line2 = 0x7f07018a;
    public static final int line3 = 0x7f07018b;
    public static final int loading_image = 0x7f0700f7;
    public static final int loading_progress = 0x7f0700f9;
    public static final int loading_text = 0x7f0700f8;
    public static final int locale = 0x7f070026;
    public static final int location = 0x7f0700c8;
    public static final int location_list = 0x7f070087;
    public static final int login = 0x7f070096;
    public static final int login_button = 0x7f07008c;
    public static final int login_button_get_code = 0x7f07008b;
    public static final int login_button_login_qq = 0x7f07008e;
    public static final int login_button_login_wechat = 0x7f07008f;
    public static final int login_button_login_weibo = 0x7f070090;
    public static final int login_edittext_code = 0x7f07008a;
    public static final int login_edittext_phonenumber = 0x7f070088;
    public static final int login_textview_code = 0x7f070089;
    public static final int login_textview_no_code_action = 0x7f07008d;
    public static final int low = 0x7f070019;
    public static final int ltr = 0x7f070023;
    public static final int male_frame = 0x7f070056;
    public static final int male_selected = 0x7f070057;
    public static final int manualOnly = 0x7f07000a;
    public static final int message_arrorw = 0x7f070116;
    public static final int message_content = 0x7f070151;
    public static final int message_count = 0x7f07013f;
    public static final int message_frame = 0x7f07013d;
    public static final int message_input = 0x7f0700e1;
    public static final int message_mine = 0x7f070197;
    public static final int message_other = 0x7f070192;
    public static final int message_send = 0x7f0700e2;
    public static final int message_text = 0x7f070117;
    public static final int message_time = 0x7f070191;
    public static final int more_frame = 0x7f07016d;
    public static final int more_text = 0x7f07016e;
    public static final int multipleChoice = 0x7f070005;
    public static final int multipleChoiceModal = 0x7f070006;
    public static final int my_answer_frame = 0x7f07013a;
    public static final int my_answer_indicator = 0x7f07013c;
    public static final int my_answer_text = 0x7f07013b;
    public static final int my_comment_empty_frame = 0x7f07012d;
    public static final int my_comment_frame = 0x7f07012b;
    public static final int my_comment_indicator = 0x7f07012c;
    /**
     * Like comment_opnion, quest_opnion and vote_opnion, this spelling is the identifier in use.
     * Keep it unchanged unless every reference changes with it.
     */
    public static final int my_opnion = 0x7f070153;
    public static final int my_post_empty_frame = 0x7f0700c5;
    public static final int my_post_frame = 0x7f0700c0;
    public static final int my_post_image = 0x7f070154;
    public static final int my_post_indicator = 0x7f0700c1;
    public static final int my_post_shadow = 0x7f070155;
    public static final int my_profile_frame = 0x7f0700c2;
    public static final int my_profile_indicator = 0x7f0700c3;
    public static final int my_question_frame = 0x7f070137;
    public static final int my_question_indicator = 0x7f070139;
    public static final int my_question_text = 0x7f070138;
    public static final int my_user_icon = 0x7f070198;
    public static final int my_user_message = 0x7f070199;
    public static final int my_user_message_failed = 0x7f07019b;
    public static final int my_user_message_progress = 0x7f07019a;
    public static final int name = 0x7f07014f;
    public static final int name_frame = 0x7f070042;
    public static final int navigationbar = 0x7f070097;
    public static final int network_error_bar = 0x7f0701a4;
    public static final int network_icon = 0x7f0701a5;
    public static final int network_text = 0x7f0701a6;
    public static final int never = 0x7f07001d;
    public static final int new_friends = 0x7f07004e;
    public static final int new_friends_frame = 0x7f07011a;
    public static final int new_message_frame = 0x7f070115;
    public static final int new_user_publish_guide_1 = 0x7f070099;
    public static final int new_user_publish_guide_1_button = 0x7f07009a;
    public static final int new_user_publish_guide_2 = 0x7f07009b;
    public static final int new_user_publish_guide_2_intro = 0x7f07009c;
    public static final int next_question_item_left = 0x7f07006d;
    public static final int next_question_item_right = 0x7f07006c;
    public static final int nick_frame = 0x7f070048;
    public static final int no = 0x7f070030;
    public static final int none = 0x7f070003;
    public static final int normal = 0x7f070001;
    public static final int number = 0x7f070158;
    public static final int opnion_star = 0x7f070170;
    public static final int other_user_icon = 0x7f070193;
    public static final int other_user_message = 0x7f070194;
    public static final int other_user_message_failed = 0x7f070196;
    public static final int other_user_message_progress = 0x7f070195;
    public static final int outsideInset = 0x7f070017;
    public static final int outsideOverlay = 0x7f070016;
    public static final int personal_page = 0x7f0700b5;
    public static final int product_version = 0x7f07003d;
    public static final int profile = 0x7f070109;
    public static final int profile_arrorw = 0x7f070118;
    public static final int profile_content_frame = 0x7f0700c4;
    public static final int profile_grid_view = 0x7f0700bf;
    public static final int profile_image = 0x7f0700b8;
    public static final int profile_page = 0x7f0700a2;
    public static final int profile_signature = 0x7f0700bc;
    public static final int profile_text = 0x7f070119;
    public static final int ptr_id_arrow = 0x7f07016a;
    public static final int ptr_id_header = 0x7f070166;
    public static final int ptr_id_header_container = 0x7f070165;
    public static final int ptr_id_last_updated = 0x7f070169;
    public static final int ptr_id_spinner = 0x7f07016b;
    public static final int ptr_id_text = 0x7f070168;
    public static final int ptr_id_textwrapper = 0x7f070167;
    public static final int published_image_content = 0x7f070144;
    public static final int pullDownFromTop = 0x7f07000b;
    public static final int pullFromEnd = 0x7f070008;
    public static final int pullFromStart = 0x7f070007;
    public static final int pullUpFromBottom = 0x7f07000c;
    public static final int pull_to_refresh_image = 0x7f070161;
    public static final int pull_to_refresh_progress = 0x7f070162;
    public static final int pull_to_refresh_sub_text = 0x7f070164;
    public static final int pull_to_refresh_text = 0x7f070163;
    public static final int push_setting_frame = 0x7f0700db;
    public static final int push_setting_switch = 0x7f0700dc;
    public static final int quest_arrow_frame = 0x7f070186;
    public static final int quest_comment = 0x7f070185;
    public static final int quest_content = 0x7f07017e;
    public static final int quest_down_rate = 0x7f070180;
    public static final int quest_image = 0x7f070150;
    public static final int quest_opnion = 0x7f070184;
    public static final int quest_opnion_frame = 0x7f070152;
    public static final int quest_owner = 0x7f07017d;
    public static final int quest_result_up_image = 0x7f070188;
    public static final int quest_star = 0x7f0700b3;
    public static final int quest_total_votes = 0x7f070181;
    public static final int quest_up_rate = 0x7f07017f;
    /**
     * The double underscore is part of the identifier. question__empty_frame and a
     * single-underscore form would be two distinct names.
     */
    public static final int question__empty_frame = 0x7f070085;
    public static final int question_action_frame = 0x7f07006f;
    public static final int question_answer = 0x7f070066;
    public static final int question_arrow = 0x7f070187;
    public static final int question_boring = 0x7f07006e;
    public static final int question_comment = 0x7f070075;
    public static final int question_comment_count = 0x7f070076;
    public static final int question_comment_frame = 0x7f070073;
    public static final int question_comment_hint = 0x7f070077;
    public static final int question_content = 0x7f0700cb;
    public static final int question_content_frame = 0x7f0700ca;
    public static final int question_count = 0x7f0700af;
    public static final int question_detail_list = 0x7f0700c6;
    public static final int question_frame = 0x7f070069;
    public static final int question_hint = 0x7f070065;
    public static final int question_image = 0x7f0700c9;
    public static final int question_image_frame = 0x7f07006a;
    public static final int question_item = 0x7f07006b;
    public static final int question_title = 0x7f07014a;
    public static final int question_title_end = 0x7f070149;
    public static final int report_frame = 0x7f070183;
    public static final int report_image = 0x7f07015c;
    public static final int report_text = 0x7f07015b;
    public static final int result_down_frame = 0x7f070082;
    public static final int result_down_image = 0x7f0700d3;
    public static final int result_down_indicator = 0x7f07007e;
    public static final int result_down_rate = 0x7f070084;
    public static final int result_frame = 0x7f07007b;
    public static final int result_frame_left = 0x7f0700cd;
    public static final int result_frame_right = 0x7f0700d2;
    public static final int result_list_content = 0x7f07009d;
    public static final int result_neutral_frame = 0x7f0700d4;
    public static final int result_selection_frame = 0x7f070111;
    public static final int result_up_frame = 0x7f07007f;
    public static final int result_up_image = 0x7f0700ce;
    public static final int result_up_indicator = 0x7f07007d;
    public static final int result_up_rate = 0x7f070081;
    public static final int result_vote_frame = 0x7f0700cf;
    public static final int right = 0x7f070020;
    public static final int rotate = 0x7f07000d;
    public static final int rtl = 0x7f070024;
    public static final int scrapped_view = 0x7f070038;
    public static final int scrolling = 0x7f070032;
    public static final int scrollview = 0x7f070039;
    public static final int selection_mark = 0x7f070146;
    public static final int selection_mask = 0x7f070145;
    public static final int sell = 0x7f07010b;
    public static final int setting_arrorw = 0x7f070129;
    public static final int setting_frame = 0x7f070126;
    public static final int setting_image = 0x7f070127;
    public static final int setting_text = 0x7f070128;
    public static final int setting_unread_count = 0x7f07012a;
    public static final int signature = 0x7f0700de;
    public static final int signature_count = 0x7f0700df;
    public static final int signature_frame = 0x7f0700bb;
    public static final int singleChoice = 0x7f070004;
    public static final int single_number = 0x7f070157;
    public static final int small_iamge = 0x7f070142;
    public static final int software = 0x7f070021;
    public static final int splash = 0x7f0700e4;
    public static final int star_count = 0x7f0700b4;
    public static final int star_frame = 0x7f0700b2;
    public static final int talk = 0x7f07010a;
    public static final int talk_arrorw = 0x7f070124;
    public static final int talk_content = 0x7f070190;
    public static final int talk_frame = 0x7f070121;
    public static final int talk_icon_frame = 0x7f07018c;
    public static final int talk_image = 0x7f070122;
    public static final int talk_list_content = 0x7f070052;
    public static final int talk_message_frame = 0x7f0700ad;
    public static final int talk_message_icon = 0x7f0700ae;
    public static final int talk_text = 0x7f070123;
    public static final int talk_time = 0x7f07018f;
    public static final int talk_unread_count = 0x7f070125;
    public static final int talk_user_icon = 0x7f07018d;
    public static final int talk_user_name = 0x7f07018e;
    public static final int text = 0x7f07014e;
    public static final int text1 = 0x7f070094;
    public static final int text2 = 0x7f070095;
    public static final int textEnd = 0x7f07002b;
    public static final int textStart = 0x7f07002a;
    public static final int text_hint = 0x7f070147;
    public static final int text_left = 0x7f0700ff;
    public static final int textview_title = 0x7f07010f;
    public static final int topbar = 0x7f07003c;
    public static final int topbar_left_action_frame = 0x7f07019d;
    public static final int topbar_left_action_image = 0x7f07019e;
    public static final int topbar_left_action_text = 0x7f07019f;
    public static final int topbar_right_action_frame = 0x7f0701a1;
    public static final int topbar_right_action_image = 0x7f0701a3;
    public static final int topbar_right_action_text = 0x7f0701a2;
    public static final int topbar_title = 0x7f0701a0;
    /**
     * The umeng_ ids share the same 0x7f07 package and type prefix as the app's other ids. They
     * are distinguished only by their entry index, here 0x01a7 onward.
     */
    public static final int umeng_common_icon_view = 0x7f0701a7;
    public static final int umeng_common_notification = 0x7f0701ab;
    public static final int umeng_common_notification_controller = 0x7f0701a8;
    public static final int umeng_common_progress_bar = 0x7f0701ae;
    public static final int umeng_common_progress_text = 0x7f0701ad;
    public static final int umeng_common_rich_notification_cancel = 0x7f0701aa;
    public static final int umeng_common_rich_notification_continue = 0x7f0701a9;
    public static final int umeng_common_title = 0x7f0701ac;
    public static final int umeng_fb_back = 0x7f0701b0;
    public static final int umeng_fb_contact_header = 0x7f0701af;
    public static final int umeng_fb_contact_info = 0x7f0701b2;
    public static final int umeng_fb_contact_update_at = 0x7f0701b3;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f0701b4;
    public static final int umeng_fb_list_reply_header = 0x7f0701b5;
    public static final int umeng_fb_reply_content = 0x7f0701b7;
    public static final int umeng_fb_reply_date = 0x7f0701b6;
    public static final int umeng_fb_save = 0x7f0701b1;
    public static final int umeng_update_content = 0x7f0701ba;
    public static final int umeng_update_id_cancel = 0x7f0701bd;
    public static final int umeng_update_id_check = 0x7f0701bb;
    public static final int umeng_update_id_close = 0x7f0701b9;
    public static final int umeng_update_id_ignore = 0x7f0701be;
    public static final int umeng_update_id_ok = 0x7f0701bc;
    public static final int umeng_update_wifi_indicator = 0x7f0701b8;
    public static final int up_image = 0x7f070080;
    public static final int upgrade_frame = 0x7f0700da;
    public static final int upload_portrait = 0x7f07009e;
    public static final int userImage = 0x7f070159;
    public static final int user_age = 0x7f070045;
    public static final int user_frame = 0x7f0700b7;
    public static final int user_gender = 0x7f070047;
    public static final int user_header = 0x7f0701bf;
    public static final int user_horoscope = 0x7f0700be;
    public static final int user_icon = 0x7f0700a5;
    public static final int user_icon_list = 0x7f070041;
    public static final int user_image = 0x7f0700c7;
    public static final int user_image_pager = 0x7f0700b6;
    public static final int user_location = 0x7f0700a7;
    public static final int user_location_image = 0x7f0700ba;
    public static final int user_location_img = 0x7f0700a6;
    public static final int user_name = 0x7f070043;
    public static final int user_name_setting = 0x7f07009f;
    public static final int user_sig = 0x7f07004a;
    public static final int user_sig_lebel = 0x7f070049;
    public static final int user_signatrue = 0x7f0700a8;
    public static final int vertical = 0x7f070013;
    public static final int viewEnd = 0x7f07002e;
    public static final int viewStart = 0x7f07002d;
    public static final int visible = 0x7f07000f;
    public static final int visit_time = 0x7f0701c0;
    public static final int vote = 0x7f070156;
    public static final int vote_action_frame = 0x7f070070;
    public static final int vote_count = 0x7f0700d1;
    public static final int vote_count_hint = 0x7f0700d0;
    public static final int vote_down = 0x7f070072;
    public static final int vote_frame = 0x7f070074;
    public static final int vote_neutral_count = 0x7f0700d6;
    public static final int vote_neutral_hint = 0x7f0700d5;
    public static final int vote_opnion = 0x7f070179;
    public static final int vote_result = 0x7f0700cc;
    public static final int vote_up = 0x7f070071;
    public static final int vote_user_gender = 0x7f07017c;
    public static final int vote_user_icon = 0x7f07017a;
    public static final int vote_user_name = 0x7f07017b;
    public static final int web_content = 0x7f0700e3;
    public static final int webview = 0x7f07003a;
    public static final int yes = 0x7f07002f;
    public static final int zz_gender_female_image = 0x7f0701c6;
    public static final int zz_gender_female_seperator = 0x7f0701c7;
    public static final int zz_gender_female_text = 0x7f0701c8;
    public static final int zz_gender_male_image = 0x7f0701c3;
    public static final int zz_gender_male_seperator = 0x7f0701c4;
    public static final int zz_gender_male_text = 0x7f0701c5;
    public static final int zz_gender_swtich = 0x7f0701c1;
    public static final int zz_gender_thumb = 0x7f0701c2;
    /**
     * This holds the highest entry index in the class, 0x01ca, which is 458. A new id that takes a
     * value above it must still fit in the low 16 bits; past 0xffff it would overflow into the
     * type byte.
     */
    public static final int zz_swtich = 0x7f0701c9;
    public static final int zz_swtich_indicator = 0x7f0701ca;
}
