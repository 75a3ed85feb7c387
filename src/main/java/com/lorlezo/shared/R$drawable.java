/*
 * Gives each drawable name a fixed int id and holds nothing but these static fields. Most fields
 * are compile-time constants, while a subset are blank finals that get their values in the static
 * initializer at the end, so reading one of those first initializes this class. Taken in
 * declaration order, with the static-block values slotted in by name, the ids strictly increase
 * from 0x7f070006 to 0x7f070260, so no two fields share a value. The sequence has holes, so an id
 * must always be taken from its named field and never worked out from a neighbour.
 */
package com.lorlezo.shared;

/**
 * Holds the integer ids of the drawable resources in the com.lorlezo.shared package. An id only
 * has meaning against the resource table packaged with the app, so every value here must agree
 * with that table.
 */
public final class R$drawable {
    /**
     * Every value in this class shares the upper 16 bits 0x7f07 and differs only in the low 16
     * bits; here that is 0x0006, the smallest of all. This field, like every other one with an
     * initializer, is a constant variable, so the Java compiler copies its value into any class
     * that reads it. A class compiled against an older copy of this file keeps the old number
     * until it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    /**
     * The opening run has no gaps: each field is one above the previous, from 0x7f070006 up to
     * avd_show_password at 0x7f070056, which is 0x50 steps, or 81 fields.
     */
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;

    /**
     * The two star entries sit inside that gap-free run, at 0x45 and 0x46, between
     * abc_spinner_textfield_background_material at 0x44 and abc_switch_thumb_material at 0x47; the
     * blank lines around them do not mark a break in the numbering.
     */
    public static final int abc_star_black_48dp = 0x7f070045;
    public static final int abc_star_half_black_48dp = 0x7f070046;

    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * avd_show_password at 0x7f070056 is one above this field; the next id, 0x7f070057, belongs to
     * the blank final bg_disable_edit just below.
     */
    public static final int avd_hide_password = 0x7f070055;
    public static final int avd_show_password = 0x7f070056;
    /**
     * Having no initializer, this is a blank final whose value, 0x7f070057, is set in the static
     * block. As it is not a constant variable, it cannot be used as a switch case label or an
     * annotation element value, and reading it triggers initialization of this class if that has
     * not happened yet.
     */
    public static final int bg_disable_edit;
    public static final int bg_gradient;

    /**
     * At 0x7f070059 this continues straight on from bg_gradient's 0x7f070058 in the static block,
     * so the two forms of field share one ascending sequence ordered by name.
     */
    public static final int bg_label_checked = 0x7f070059;
    public static final int bg_label_normal = 0x7f07005a;
    /**
     * bg_stroke takes 0x7f07005b, the single slot between bg_label_normal at 0x5a and
     * btn_checkbox_checked_mtrl at 0x5c.
     */
    public static final int bg_stroke;

    /**
     * The eight btn_ entries run without a gap from 0x7f07005c to 0x7f070063.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07005c;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07005d;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07005e;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07005f;
    public static final int btn_radio_off_mtrl = 0x7f070060;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070061;
    public static final int btn_radio_on_mtrl = 0x7f070062;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070063;
    /**
     * Here the sequence jumps: the field above holds 0x7f070063 and this one holds 0x7f07008a, so
     * no field in this class holds 0x7f070064 through 0x7f070089. Adding an offset to a known id,
     * for example 0x7f070063 + 1, yields a number that none of these names stands for.
     */
    public static final int compat_splash_screen = 0x7f07008a;
    public static final int compat_splash_screen_no_icon_background = 0x7f07008b;
    /**
     * The design_ entries fill 0x90 to 0x94 with no holes, after
     * compat_splash_screen_no_icon_background at 0x8b.
     */
    public static final int design_fab_background = 0x7f070090;
    public static final int design_ic_visibility = 0x7f070091;
    public static final int design_ic_visibility_off = 0x7f070092;
    public static final int design_password_eye = 0x7f070093;
    public static final int design_snackbar_background = 0x7f070094;
    /**
     * Starts at 0x7f070097, so no field here uses 0x95 or 0x96.
     */
    public static final int ic_activities = 0x7f070097;
    public static final int ic_activities_color = 0x7f070098;

    /**
     * These three blank finals take 0x7f070099 to 0x7f07009b in the static block. No field holds
     * 0x9c, so ic_arrow_right_sm at 0x7f07009d is two above ic_arrow_right, not one.
     */
    public static final int ic_arrow_circle_down;
    public static final int ic_arrow_circle_up;
    public static final int ic_arrow_right;

    public static final int ic_arrow_right_sm = 0x7f07009d;
    public static final int ic_attention = 0x7f07009e;

    /**
     * The three back icons are blank finals at 0x9f, 0xa0 and 0xa1, packed between ic_attention at
     * 0x9e and ic_calendar_color at 0xa2.
     */
    public static final int ic_back_black;
    public static final int ic_back_color;
    public static final int ic_back_white;

    /**
     * From here to ic_copy_color the constants climb one step at a time, 0xa2 through 0xb2.
     */
    public static final int ic_calendar_color = 0x7f0700a2;
    public static final int ic_calendar_grey = 0x7f0700a3;
    public static final int ic_calendar_star_color = 0x7f0700a4;
    public static final int ic_calendar_star_grey = 0x7f0700a5;
    public static final int ic_calendar_star_sm = 0x7f0700a6;
    public static final int ic_check = 0x7f0700a7;
    public static final int ic_check_nomargin = 0x7f0700a8;
    public static final int ic_checkbox_checked = 0x7f0700a9;
    public static final int ic_checkbox_focused = 0x7f0700aa;
    public static final int ic_checkbox_unchecked = 0x7f0700ab;
    public static final int ic_clock_black_24dp = 0x7f0700ac;
    public static final int ic_close_black = 0x7f0700ad;
    public static final int ic_close_circle = 0x7f0700ae;
    public static final int ic_close_color = 0x7f0700af;
    public static final int ic_close_white = 0x7f0700b0;
    public static final int ic_comment = 0x7f0700b1;
    public static final int ic_copy_color = 0x7f0700b2;

    /**
     * The crown pair and the default profile photo continue that run at 0xb3 to 0xb5 after the
     * blank line; spacing in the source has no bearing on the ids.
     */
    public static final int ic_crown_1 = 0x7f0700b3;
    public static final int ic_crown_2 = 0x7f0700b4;
    public static final int ic_default_profile_photo = 0x7f0700b5;

    /**
     * Both delete icons are assigned in the static block, at 0xb6 and 0xb7, so ic_delivery below
     * resumes at 0xb8.
     */
    public static final int ic_delete_color;
    public static final int ic_delete_white;

    public static final int ic_delivery = 0x7f0700b8;
    public static final int ic_desktop = 0x7f0700b9;
    public static final int ic_download_color = 0x7f0700ba;
    public static final int ic_edit_color = 0x7f0700bb;
    public static final int ic_edit_profile_photo = 0x7f0700bc;
    public static final int ic_edit_white = 0x7f0700bd;
    public static final int ic_email_color = 0x7f0700be;
    public static final int ic_event = 0x7f0700bf;
    public static final int ic_event_color = 0x7f0700c0;
    public static final int ic_exchange = 0x7f0700c1;
    public static final int ic_exchange_color = 0x7f0700c2;
    /**
     * ic_filter_color, at 0x7f0700c3, is the last id before a hole: no field here holds 0xc4 to
     * 0xcb.
     */
    public static final int ic_filter_color = 0x7f0700c3;

    /**
     * Gets 0x7f0700cc from the static block, nine above ic_filter_color.
     */
    public static final int ic_gallery_color;

    /**
     * ic_help_color at 0xcd sits between two static-block groups: ic_gallery_color at 0xcc and the
     * home notification icons from 0xce.
     */
    public static final int ic_help_color = 0x7f0700cd;

    /**
     * Five blank finals at 0xce through 0xd2. ic_info_color follows at 0xd4, so no field in this
     * class holds 0xd3.
     */
    public static final int ic_home_notification_notice;
    public static final int ic_home_notification_others;
    public static final int ic_home_notification_promotion;
    public static final int ic_home_notification_quickpoll;
    public static final int ic_home_notification_survey;

    public static final int ic_info_color = 0x7f0700d4;
    public static final int ic_keyboard_black_24dp = 0x7f0700d5;
    public static final int ic_like = 0x7f0700d6;
    public static final int ic_like_color = 0x7f0700d7;
    public static final int ic_link_color = 0x7f0700d8;
    public static final int ic_logout_color = 0x7f0700d9;
    public static final int ic_loi = 0x7f0700da;
    public static final int ic_luckydraw_prize_first = 0x7f0700db;
    public static final int ic_luckydraw_ticket = 0x7f0700dc;
    public static final int ic_message_color = 0x7f0700dd;

    /**
     * Assigned 0x7f0700de, between ic_message_color at 0xdd and ic_mobile at 0xdf;
     * ic_plus_left_aligned below is its counterpart at 0xf6.
     */
    public static final int ic_minus_left_aligned;

    public static final int ic_mobile = 0x7f0700df;
    public static final int ic_mobile_color = 0x7f0700e0;
    public static final int ic_more = 0x7f0700e1;
    public static final int ic_mtrl_checked_circle = 0x7f0700e2;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700e3;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700e4;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700e5;
    public static final int ic_myaccount_checkin = 0x7f0700e6;
    public static final int ic_myaccount_myfriend = 0x7f0700e7;
    public static final int ic_myaccount_ticket = 0x7f0700e8;
    public static final int ic_myaccount_white = 0x7f0700e9;
    /**
     * The two notification icons end a run at 0xeb; ic_password_color below starts again at 0xef,
     * so 0xec to 0xee have no field.
     */
    public static final int ic_notification_color = 0x7f0700ea;
    public static final int ic_notification_white = 0x7f0700eb;

    public static final int ic_password_color = 0x7f0700ef;

    /**
     * These four blank finals fill 0xf0 to 0xf3, directly after ic_password_color at 0xef and
     * before ic_permission_camera at 0xf4.
     */
    public static final int ic_password_hide;
    public static final int ic_password_invalid;
    public static final int ic_password_show;
    public static final int ic_password_valid;

    public static final int ic_permission_camera = 0x7f0700f4;
    public static final int ic_permission_storage = 0x7f0700f5;

    public static final int ic_plus_left_aligned;

    /**
     * ic_point resumes at 0xf7 after ic_plus_left_aligned's 0xf6, and the constants stay gap-free
     * up to ic_setting_white at 0x108.
     */
    public static final int ic_point = 0x7f0700f7;
    public static final int ic_point_white = 0x7f0700f8;
    public static final int ic_prizepool_point = 0x7f0700f9;
    public static final int ic_quickpoll = 0x7f0700fa;
    public static final int ic_quickpoll_color = 0x7f0700fb;
    public static final int ic_radio_selected = 0x7f0700fc;
    public static final int ic_radio_unselected = 0x7f0700fd;
    public static final int ic_reply = 0x7f0700fe;
    public static final int ic_round_minus = 0x7f0700ff;
    public static final int ic_round_minus_disabled = 0x7f070100;
    public static final int ic_round_minus_pressed = 0x7f070101;
    public static final int ic_round_plus = 0x7f070102;
    public static final int ic_round_plus_disabled = 0x7f070103;
    public static final int ic_round_plus_pressed = 0x7f070104;
    public static final int ic_search_color = 0x7f070105;
    public static final int ic_selectbox_arrow_down = 0x7f070106;
    public static final int ic_setting_color = 0x7f070107;
    public static final int ic_setting_white = 0x7f070108;

    /**
     * ic_share_color (0x109) and ic_share_white (0x10b) are blank finals on either side of the
     * constant ic_share_copy_link (0x10a), so within one name group the two forms of field can
     * alternate.
     */
    public static final int ic_share_color;

    public static final int ic_share_copy_link = 0x7f07010a;

    public static final int ic_share_white;
    /**
     * The five star fields take 0x116 to 0x11a in the static block; no field holds the values
     * between ic_share_white and ic_star, 0x10c to 0x115.
     */
    public static final int ic_star;
    public static final int ic_star_big;
    public static final int ic_star_big_filled;
    public static final int ic_star_big_filled_half;
    public static final int ic_star_filled;

    /**
     * At 0x11b this is one above ic_star_filled from the static block and closes the star group.
     */
    public static final int ic_star_filled_half = 0x7f07011b;
    public static final int ic_store_review_color = 0x7f07011c;
    public static final int ic_survey = 0x7f07011d;
    public static final int ic_survey_color = 0x7f07011e;
    public static final int ic_tablet = 0x7f07011f;
    public static final int ic_time = 0x7f070120;
    public static final int ic_timer = 0x7f070121;
    public static final int ic_toast_check = 0x7f070122;
    /**
     * ic_vote_num takes 0x124 while ic_toast_check above has 0x122, so no field holds 0x123.
     */
    public static final int ic_vote_num = 0x7f070124;

    public static final int icon_background = 0x7f070125;

    /**
     * img_checkin_banner at 0x127 is followed by the first check-in day at 0x129, so no field
     * holds 0x128.
     */
    public static final int img_characters_hold_megaphone = 0x7f070126;
    public static final int img_checkin_banner = 0x7f070127;
    /**
     * Each day series is contiguous: day N is day1 plus N - 1, so day9 = 0x7f070129 + 8 =
     * 0x7f070131. The default, highlight and stamp series for this name also follow one another
     * without holes, ending at 0x7f070143. That arithmetic holds only while the resource table
     * keeps this ordering, so the named fields remain the way to refer to an image.
     */
    public static final int img_checkin_ello_default_day1 = 0x7f070129;
    public static final int img_checkin_ello_default_day2 = 0x7f07012a;
    public static final int img_checkin_ello_default_day3 = 0x7f07012b;
    public static final int img_checkin_ello_default_day4 = 0x7f07012c;
    public static final int img_checkin_ello_default_day5 = 0x7f07012d;
    public static final int img_checkin_ello_default_day6 = 0x7f07012e;
    public static final int img_checkin_ello_default_day7 = 0x7f07012f;
    public static final int img_checkin_ello_default_day8 = 0x7f070130;
    public static final int img_checkin_ello_default_day9 = 0x7f070131;

    /**
     * The highlight series begins at 0x7f070132, right after default day9 at 0x131, and runs to
     * 0x13a.
     */
    public static final int img_checkin_ello_highlight_day1 = 0x7f070132;
    public static final int img_checkin_ello_highlight_day2 = 0x7f070133;
    public static final int img_checkin_ello_highlight_day3 = 0x7f070134;
    public static final int img_checkin_ello_highlight_day4 = 0x7f070135;
    public static final int img_checkin_ello_highlight_day5 = 0x7f070136;
    public static final int img_checkin_ello_highlight_day6 = 0x7f070137;
    public static final int img_checkin_ello_highlight_day7 = 0x7f070138;
    public static final int img_checkin_ello_highlight_day8 = 0x7f070139;
    public static final int img_checkin_ello_highlight_day9 = 0x7f07013a;

    /**
     * Stamp days start at 0x13b and end with day9 at 0x143.
     */
    public static final int img_checkin_ello_stamp_day1 = 0x7f07013b;
    public static final int img_checkin_ello_stamp_day2 = 0x7f07013c;
    public static final int img_checkin_ello_stamp_day3 = 0x7f07013d;
    public static final int img_checkin_ello_stamp_day4 = 0x7f07013e;
    public static final int img_checkin_ello_stamp_day5 = 0x7f07013f;
    public static final int img_checkin_ello_stamp_day6 = 0x7f070140;
    public static final int img_checkin_ello_stamp_day7 = 0x7f070141;
    public static final int img_checkin_ello_stamp_day8 = 0x7f070142;
    public static final int img_checkin_ello_stamp_day9 = 0x7f070143;

    /**
     * The gift box pair, at 0x144 and 0x145 from the static block, sits between two character
     * series. So stepping one past ello stamp day9 (0x143 + 1 = 0x144) lands on
     * img_checkin_gift_box_close, not on paneo default day1, which is at 0x146.
     */
    public static final int img_checkin_gift_box_close;
    public static final int img_checkin_gift_box_open;

    /**
     * The paneo series repeats the same default, highlight and stamp pattern, gap-free from 0x146
     * to 0x160, the same 27 entries as the ello series.
     */
    public static final int img_checkin_paneo_default_day1 = 0x7f070146;
    public static final int img_checkin_paneo_default_day2 = 0x7f070147;
    public static final int img_checkin_paneo_default_day3 = 0x7f070148;
    public static final int img_checkin_paneo_default_day4 = 0x7f070149;
    public static final int img_checkin_paneo_default_day5 = 0x7f07014a;
    public static final int img_checkin_paneo_default_day6 = 0x7f07014b;
    public static final int img_checkin_paneo_default_day7 = 0x7f07014c;
    public static final int img_checkin_paneo_default_day8 = 0x7f07014d;
    public static final int img_checkin_paneo_default_day9 = 0x7f07014e;

    public static final int img_checkin_paneo_highlight_day1 = 0x7f07014f;
    public static final int img_checkin_paneo_highlight_day2 = 0x7f070150;
    public static final int img_checkin_paneo_highlight_day3 = 0x7f070151;
    public static final int img_checkin_paneo_highlight_day4 = 0x7f070152;
    public static final int img_checkin_paneo_highlight_day5 = 0x7f070153;
    public static final int img_checkin_paneo_highlight_day6 = 0x7f070154;
    public static final int img_checkin_paneo_highlight_day7 = 0x7f070155;
    public static final int img_checkin_paneo_highlight_day8 = 0x7f070156;
    public static final int img_checkin_paneo_highlight_day9 = 0x7f070157;

    public static final int img_checkin_paneo_stamp_day1 = 0x7f070158;
    public static final int img_checkin_paneo_stamp_day2 = 0x7f070159;
    public static final int img_checkin_paneo_stamp_day3 = 0x7f07015a;
    public static final int img_checkin_paneo_stamp_day4 = 0x7f07015b;
    public static final int img_checkin_paneo_stamp_day5 = 0x7f07015c;
    public static final int img_checkin_paneo_stamp_day6 = 0x7f07015d;
    public static final int img_checkin_paneo_stamp_day7 = 0x7f07015e;
    public static final int img_checkin_paneo_stamp_day8 = 0x7f07015f;
    public static final int img_checkin_paneo_stamp_day9 = 0x7f070160;
    /**
     * img_checkin_top at 0x161 splits the paneo stamps, which end at 0x160, from the urvi
     * defaults, which start at 0x162, so no single offset reaches the same day across different
     * character series.
     */
    public static final int img_checkin_top = 0x7f070161;
    /**
     * The urvi default, highlight and stamp days run gap-free from 0x162 to 0x17c, again 27
     * entries.
     */
    public static final int img_checkin_urvi_default_day1 = 0x7f070162;
    public static final int img_checkin_urvi_default_day2 = 0x7f070163;
    public static final int img_checkin_urvi_default_day3 = 0x7f070164;
    public static final int img_checkin_urvi_default_day4 = 0x7f070165;
    public static final int img_checkin_urvi_default_day5 = 0x7f070166;
    public static final int img_checkin_urvi_default_day6 = 0x7f070167;
    public static final int img_checkin_urvi_default_day7 = 0x7f070168;
    public static final int img_checkin_urvi_default_day8 = 0x7f070169;
    public static final int img_checkin_urvi_default_day9 = 0x7f07016a;

    public static final int img_checkin_urvi_highlight_day1 = 0x7f07016b;
    public static final int img_checkin_urvi_highlight_day2 = 0x7f07016c;
    public static final int img_checkin_urvi_highlight_day3 = 0x7f07016d;
    public static final int img_checkin_urvi_highlight_day4 = 0x7f07016e;
    public static final int img_checkin_urvi_highlight_day5 = 0x7f07016f;
    public static final int img_checkin_urvi_highlight_day6 = 0x7f070170;
    public static final int img_checkin_urvi_highlight_day7 = 0x7f070171;
    public static final int img_checkin_urvi_highlight_day8 = 0x7f070172;
    public static final int img_checkin_urvi_highlight_day9 = 0x7f070173;

    public static final int img_checkin_urvi_stamp_day1 = 0x7f070174;
    public static final int img_checkin_urvi_stamp_day2 = 0x7f070175;
    public static final int img_checkin_urvi_stamp_day3 = 0x7f070176;
    public static final int img_checkin_urvi_stamp_day4 = 0x7f070177;
    public static final int img_checkin_urvi_stamp_day5 = 0x7f070178;
    public static final int img_checkin_urvi_stamp_day6 = 0x7f070179;
    public static final int img_checkin_urvi_stamp_day7 = 0x7f07017a;
    public static final int img_checkin_urvi_stamp_day8 = 0x7f07017b;
    public static final int img_checkin_urvi_stamp_day9 = 0x7f07017c;

    /**
     * Six blank finals at 0x17d through 0x182. Profile image i has id 0x7f07017c + i, so
     * img_default_profile_6 is 0x7f070182, directly below img_delete_account at 0x183.
     */
    public static final int img_default_profile_1;
    public static final int img_default_profile_2;
    public static final int img_default_profile_3;
    public static final int img_default_profile_4;
    public static final int img_default_profile_5;
    public static final int img_default_profile_6;

    public static final int img_delete_account = 0x7f070183;
    public static final int img_ello_appear = 0x7f070184;
    public static final int img_ello_error = 0x7f070185;

    /**
     * img_ello_fly (0x186) and img_ello_run (0x188) are blank finals interleaved with the constant
     * img_ello_okay (0x187).
     */
    public static final int img_ello_fly;

    public static final int img_ello_okay = 0x7f070187;

    public static final int img_ello_run;

    /**
     * The three error images take 0x189 to 0x18b; img_exchange_top follows at 0x18f, leaving 0x18c
     * to 0x18e without a field.
     */
    public static final int img_error_403 = 0x7f070189;
    public static final int img_error_404 = 0x7f07018a;
    public static final int img_error_500 = 0x7f07018b;
    public static final int img_exchange_top = 0x7f07018f;
    public static final int img_force_update = 0x7f070190;
    public static final int img_friend_invitation_banner = 0x7f070191;

    /**
     * The two how-to steps are 0x192 and 0x193, between img_friend_invitation_banner at 0x191 and
     * img_friend_invitation_nocode at 0x194.
     */
    public static final int img_friend_invitation_how_to_step1;
    public static final int img_friend_invitation_how_to_step2;

    public static final int img_friend_invitation_nocode = 0x7f070194;
    public static final int img_friend_invitation_top = 0x7f070195;
    /**
     * img_inquiry_complete at 0x197 follows img_friend_invitation_top at 0x195, so no field holds
     * 0x196.
     */
    public static final int img_inquiry_complete = 0x7f070197;
    public static final int img_inquiry_urvi = 0x7f070198;
    public static final int img_luckydraw_banner = 0x7f070199;
    public static final int img_luckydraw_top = 0x7f07019a;
    public static final int img_maintenance_notice = 0x7f07019b;
    public static final int img_paneo_appear = 0x7f07019c;

    /**
     * Blank finals at 0x19d and 0x19e, right after img_paneo_appear at 0x19c.
     */
    public static final int img_paneo_congrats_half;
    public static final int img_paneo_dismay_half;

    /**
     * Assigned 0x7f0701a0, skipping 0x19f; img_reauth_paneo below jumps to 0x1ad, so no field
     * holds 0x1a1 through 0x1ac.
     */
    public static final int img_paneo_sad;

    public static final int img_reauth_paneo = 0x7f0701ad;
    public static final int img_signup_complete = 0x7f0701ae;

    /**
     * The three slides are 0x1af, 0x1b0 and 0x1b1, between img_signup_complete at 0x1ae and the
     * suggested quickpoll banners from 0x1b2.
     */
    public static final int img_slide1;
    public static final int img_slide2;
    public static final int img_slide3;

    public static final int img_suggested_quickpoll_banner = 0x7f0701b2;
    public static final int img_suggested_quickpoll_banner_sm = 0x7f0701b3;

    /**
     * Six support category images at 0x1b4 to 0x1b9, all set in the static block, followed by the
     * constant img_support_search_noresult at 0x1ba.
     */
    public static final int img_support_category_account;
    public static final int img_support_category_entertainment;
    public static final int img_support_category_others;
    public static final int img_support_category_points;
    public static final int img_support_category_quickpoll;
    public static final int img_support_category_survey;

    public static final int img_support_search_noresult = 0x7f0701ba;
    public static final int img_support_urvi_top = 0x7f0701bb;

    /**
     * This group switches form entry by entry: 0x1bd to 0x1c2 are set in the static block,
     * img_survey_ending_error keeps 0x1c3 as a constant, img_survey_ending_profile gets 0x1c4 from
     * the static block, img_survey_ending_quality_term is a constant at 0x1c5, and the last three
     * return to the static block at 0x1c6 to 0x1c8. A field's form cannot be inferred from its
     * neighbours; check for an initializer before using one where a constant expression is
     * required.
     */
    public static final int img_survey_cost;
    public static final int img_survey_cover_cost;
    public static final int img_survey_cover_event;
    public static final int img_survey_cover_partner;
    public static final int img_survey_cover_profile;
    public static final int img_survey_ending;

    public static final int img_survey_ending_error = 0x7f0701c3;

    public static final int img_survey_ending_profile;

    public static final int img_survey_ending_quality_term = 0x7f0701c5;
    public static final int img_survey_event;
    public static final int img_survey_partner;
    public static final int img_survey_profile;

    /**
     * img_urvi_appear starts at 0x1cc after img_survey_profile's 0x1c8, and from here the ids run
     * without a hole up to ps_view_press at 0x231, with one static-block value,
     * ps_image_placeholder, inside that stretch.
     */
    public static final int img_urvi_appear = 0x7f0701cc;
    public static final int img_urvi_megaphone = 0x7f0701cd;
    public static final int img_urvi_rating = 0x7f0701ce;
    public static final int img_urvi_rating_high = 0x7f0701cf;
    public static final int img_urvi_rating_low = 0x7f0701d0;
    public static final int img_urvi_thinking = 0x7f0701d1;
    public static final int list_divider = 0x7f0701d2;
    public static final int material_cursor_drawable = 0x7f0701d3;
    public static final int material_ic_calendar_black_24dp = 0x7f0701d4;
    public static final int material_ic_clear_black_24dp = 0x7f0701d5;
    public static final int material_ic_edit_black_24dp = 0x7f0701d6;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701d7;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701d8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701d9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701da;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701db;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701dc;
    /**
     * The mtrl_ entries continue that run at 0x1dd to 0x1e6.
     */
    public static final int mtrl_dialog_background = 0x7f0701dd;
    public static final int mtrl_dropdown_arrow = 0x7f0701de;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0701df;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0701e0;
    public static final int mtrl_ic_cancel = 0x7f0701e1;
    public static final int mtrl_ic_error = 0x7f0701e2;
    public static final int mtrl_navigation_bar_item_background = 0x7f0701e3;
    public static final int mtrl_popupmenu_background = 0x7f0701e4;
    public static final int mtrl_popupmenu_background_dark = 0x7f0701e5;
    public static final int mtrl_tabs_default_indicator = 0x7f0701e6;
    public static final int navigation_empty_icon = 0x7f0701e7;
    /**
     * The notification entries hold 0x1e8 to 0x1f3 with no holes.
     */
    public static final int notification_action_background = 0x7f0701e8;
    public static final int notification_bg = 0x7f0701e9;
    public static final int notification_bg_low = 0x7f0701ea;
    public static final int notification_bg_low_normal = 0x7f0701eb;
    public static final int notification_bg_low_pressed = 0x7f0701ec;
    public static final int notification_bg_normal = 0x7f0701ed;
    public static final int notification_bg_normal_pressed = 0x7f0701ee;
    public static final int notification_icon_background = 0x7f0701ef;
    public static final int notification_template_icon_bg = 0x7f0701f0;
    public static final int notification_template_icon_low_bg = 0x7f0701f1;
    public static final int notification_tile_bg = 0x7f0701f2;
    public static final int notify_panel_notification_icon_bg = 0x7f0701f3;

    /**
     * The ps_ group spans 0x1f4 to 0x231; the blank lines between its sub-groups do not mark
     * breaks in the ids.
     */
    public static final int ps_album_bg = 0x7f0701f4;

    public static final int ps_anim_progress = 0x7f0701f5;
    public static final int ps_audio_placeholder = 0x7f0701f6;

    public static final int ps_btn_left_bottom_selector = 0x7f0701f7;
    public static final int ps_btn_left_normal = 0x7f0701f8;
    public static final int ps_btn_left_select = 0x7f0701f9;
    public static final int ps_btn_right_bottom_selector = 0x7f0701fa;
    public static final int ps_btn_right_normal = 0x7f0701fb;
    public static final int ps_btn_right_select = 0x7f0701fc;

    public static final int ps_btn_selector = 0x7f0701fd;
    public static final int ps_cancel_default_bg = 0x7f0701fe;
    public static final int ps_checkbox_selector = 0x7f0701ff;
    public static final int ps_default_num_oval_normal = 0x7f070200;
    public static final int ps_default_num_oval_selected = 0x7f070201;
    public static final int ps_default_num_selector = 0x7f070202;

    public static final int ps_dialog_loading_bg = 0x7f070203;
    public static final int ps_dialog_shadow = 0x7f070204;

    public static final int ps_gif_tag = 0x7f070205;
    public static final int ps_ic_audio = 0x7f070206;
    public static final int ps_ic_audio_placeholder = 0x7f070207;
    public static final int ps_ic_audio_play = 0x7f070208;

    public static final int ps_ic_audio_play_cover = 0x7f070209;
    public static final int ps_ic_audio_stop = 0x7f07020a;
    public static final int ps_ic_back = 0x7f07020b;
    public static final int ps_ic_black_back = 0x7f07020c;

    public static final int ps_ic_camera = 0x7f07020d;
    public static final int ps_ic_default_arrow = 0x7f07020e;
    public static final int ps_ic_delete = 0x7f07020f;
    public static final int ps_ic_editor = 0x7f070210;
    public static final int ps_ic_fast_play = 0x7f070211;
    public static final int ps_ic_grey_arrow = 0x7f070212;
    public static final int ps_ic_no_data = 0x7f070213;
    public static final int ps_ic_normal = 0x7f070214;
    public static final int ps_ic_normal_back = 0x7f070215;
    public static final int ps_ic_placeholder = 0x7f070216;
    public static final int ps_ic_preview_selected = 0x7f070217;
    public static final int ps_ic_progress = 0x7f070218;
    public static final int ps_ic_seek_bar_thumb = 0x7f070219;
    public static final int ps_ic_selected = 0x7f07021a;

    public static final int ps_ic_shadow_bg = 0x7f07021b;
    public static final int ps_ic_slow_audio = 0x7f07021c;
    public static final int ps_ic_trans_1px = 0x7f07021d;
    public static final int ps_ic_video = 0x7f07021e;
    public static final int ps_ic_video_play = 0x7f07021f;

    /**
     * The only blank final in the ps_ group, assigned 0x7f070220 between ps_ic_video_play at 0x21f
     * and ps_item_select_bg at 0x221.
     */
    public static final int ps_image_placeholder;

    public static final int ps_item_select_bg = 0x7f070221;
    public static final int ps_layer_progress = 0x7f070222;
    public static final int ps_num_oval = 0x7f070223;

    public static final int ps_orange_oval = 0x7f070224;

    public static final int ps_original_checkbox = 0x7f070225;
    public static final int ps_original_wechat_normal = 0x7f070226;
    public static final int ps_original_wechat_selected = 0x7f070227;

    public static final int ps_preview_checkbox_selector = 0x7f070228;
    public static final int ps_preview_gallery_bg = 0x7f070229;
    public static final int ps_preview_gallery_frame = 0x7f07022a;

    public static final int ps_seek_bar_thumb_normal = 0x7f07022b;
    public static final int ps_seek_bar_thumb_pressed = 0x7f07022c;

    public static final int ps_select_complete_bg = 0x7f07022d;
    public static final int ps_select_complete_normal_bg = 0x7f07022e;
    public static final int ps_transparent_space = 0x7f07022f;
    public static final int ps_view_normal = 0x7f070230;
    public static final int ps_view_press = 0x7f070231;

    /**
     * selector_bg_label starts at 0x233 while ps_view_press above ends at 0x231, so no field holds
     * 0x232.
     */
    public static final int selector_bg_label = 0x7f070233;
    public static final int selector_button = 0x7f070234;
    public static final int selector_checkbox = 0x7f070235;
    public static final int selector_label_text_color = 0x7f070236;
    public static final int selector_minus = 0x7f070237;
    public static final int selector_navigation_activities = 0x7f070238;
    public static final int selector_navigation_event = 0x7f070239;
    public static final int selector_navigation_exchange = 0x7f07023a;
    public static final int selector_navigation_quickpoll = 0x7f07023b;
    public static final int selector_navigation_survey = 0x7f07023c;
    public static final int selector_pickerview_btn = 0x7f07023d;
    public static final int selector_plus = 0x7f07023e;
    public static final int selector_quickpoll_choice = 0x7f07023f;
    public static final int selector_radio = 0x7f070240;
    public static final int selector_tab_text_color = 0x7f070241;
    public static final int shape_corner_up = 0x7f070242;
    public static final int shape_dash = 0x7f070243;
    public static final int shape_quickpoll_choice_check = 0x7f070244;
    public static final int shape_quickpoll_choice_uncheck = 0x7f070245;
    public static final int shape_result_tag = 0x7f070246;
    public static final int shape_spinner_drop_down = 0x7f070247;
    /**
     * The test_ entries sit at 0x248 and 0x249 in the same gap-free run as their neighbours.
     */
    public static final int test_custom_background = 0x7f070248;
    public static final int test_level_drawable = 0x7f070249;
    public static final int tooltip_frame_dark = 0x7f07024a;
    public static final int tooltip_frame_light = 0x7f07024b;
    /**
     * The closing run climbs without a gap from 0x24c to 0x260.
     */
    public static final int ucrop_crop = 0x7f07024c;
    public static final int ucrop_gallery_bg = 0x7f07024d;
    public static final int ucrop_gallery_current = 0x7f07024e;
    public static final int ucrop_ic_angle = 0x7f07024f;
    public static final int ucrop_ic_crop = 0x7f070250;
    public static final int ucrop_ic_crop_unselected = 0x7f070251;
    public static final int ucrop_ic_cross = 0x7f070252;
    public static final int ucrop_ic_done = 0x7f070253;
    public static final int ucrop_ic_next = 0x7f070254;
    public static final int ucrop_ic_reset = 0x7f070255;
    public static final int ucrop_ic_rotate = 0x7f070256;
    public static final int ucrop_ic_rotate_unselected = 0x7f070257;
    public static final int ucrop_ic_scale = 0x7f070258;
    public static final int ucrop_ic_scale_unselected = 0x7f070259;
    public static final int ucrop_rotate = 0x7f07025a;
    public static final int ucrop_scale = 0x7f07025b;
    public static final int ucrop_shadow_upside = 0x7f07025c;
    public static final int ucrop_vector_ic_crop = 0x7f07025d;
    public static final int ucrop_vector_loader = 0x7f07025e;
    public static final int ucrop_vector_loader_animated = 0x7f07025f;
    /**
     * 0x7f070260 is the highest id in this class; with the lowest at 0x7f070006, every id here
     * lies in that range, though not every value in the range belongs to a field.
     */
    public static final int ucrop_wrapper_controls_shape = 0x7f070260;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Runs once, when the class is initialized, and is the only place these fields get values.
        // Java requires each blank final static field to be assigned exactly once here, so a new
        // field declared without an initializer needs a matching line in this block. The
        // assignments follow the same ascending order as the declarations, starting at 0x7f070057.
        bg_disable_edit = 0x7f070057;
        bg_gradient = 0x7f070058;
        bg_stroke = 0x7f07005b;
        ic_arrow_circle_down = 0x7f070099;
        ic_arrow_circle_up = 0x7f07009a;
        ic_arrow_right = 0x7f07009b;
        ic_back_black = 0x7f07009f;
        ic_back_color = 0x7f0700a0;
        ic_back_white = 0x7f0700a1;
        ic_delete_color = 0x7f0700b6;
        ic_delete_white = 0x7f0700b7;
        ic_gallery_color = 0x7f0700cc;
        ic_home_notification_notice = 0x7f0700ce;
        ic_home_notification_others = 0x7f0700cf;
        ic_home_notification_promotion = 0x7f0700d0;
        ic_home_notification_quickpoll = 0x7f0700d1;
        ic_home_notification_survey = 0x7f0700d2;
        ic_minus_left_aligned = 0x7f0700de;
        ic_password_hide = 0x7f0700f0;
        ic_password_invalid = 0x7f0700f1;
        ic_password_show = 0x7f0700f2;
        ic_password_valid = 0x7f0700f3;
        ic_plus_left_aligned = 0x7f0700f6;
        ic_share_color = 0x7f070109;
        ic_share_white = 0x7f07010b;
        ic_star = 0x7f070116;
        ic_star_big = 0x7f070117;
        ic_star_big_filled = 0x7f070118;
        ic_star_big_filled_half = 0x7f070119;
        ic_star_filled = 0x7f07011a;
        img_checkin_gift_box_close = 0x7f070144;
        img_checkin_gift_box_open = 0x7f070145;
        img_default_profile_1 = 0x7f07017d;
        img_default_profile_2 = 0x7f07017e;
        img_default_profile_3 = 0x7f07017f;
        img_default_profile_4 = 0x7f070180;
        img_default_profile_5 = 0x7f070181;
        img_default_profile_6 = 0x7f070182;
        img_ello_fly = 0x7f070186;
        img_ello_run = 0x7f070188;
        img_friend_invitation_how_to_step1 = 0x7f070192;
        img_friend_invitation_how_to_step2 = 0x7f070193;
        img_paneo_congrats_half = 0x7f07019d;
        img_paneo_dismay_half = 0x7f07019e;
        // img_paneo_sad takes 0x1a0 rather than 0x19f, the value right after
        // img_paneo_dismay_half.
        img_paneo_sad = 0x7f0701a0;
        img_slide1 = 0x7f0701af;
        img_slide2 = 0x7f0701b0;
        img_slide3 = 0x7f0701b1;
        img_support_category_account = 0x7f0701b4;
        img_support_category_entertainment = 0x7f0701b5;
        img_support_category_others = 0x7f0701b6;
        img_support_category_points = 0x7f0701b7;
        img_support_category_quickpoll = 0x7f0701b8;
        img_support_category_survey = 0x7f0701b9;
        img_survey_cost = 0x7f0701bd;
        img_survey_cover_cost = 0x7f0701be;
        img_survey_cover_event = 0x7f0701bf;
        img_survey_cover_partner = 0x7f0701c0;
        img_survey_cover_profile = 0x7f0701c1;
        img_survey_ending = 0x7f0701c2;
        img_survey_ending_profile = 0x7f0701c4;
        img_survey_event = 0x7f0701c6;
        img_survey_partner = 0x7f0701c7;
        img_survey_profile = 0x7f0701c8;
        // The last assignment and the only one for a ps_ field; its 0x7f070220 is the highest
        // value set in this block.
        ps_image_placeholder = 0x7f070220;
    }

    /**
     * With the constructor private and the class final, no code outside this class can create an
     * instance or a subclass, so every use goes through the static fields.
     */
    private R$drawable() {
    }
}
