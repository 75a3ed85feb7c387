/*
 * Declares a fixed table of named int constants and nothing else. The table is a final class with
 * a private constructor, and its public static final int fields each hold a hexadecimal literal
 * whose upper sixteen bits are 0x7f11. No method reads or writes them, so there is no shared
 * mutable state and no call order to respect; other code just names a field. Each field is a
 * compile-time constant, so its number is copied into any class compiled against it. In the
 * listing the names ascend in character-code order and the values climb by one alongside them,
 * with one value out of sequence.
 */
package com.lorlezo.rentelix;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated
 * through normal code, so every member is reached statically, for example as R$string.label_ok.
 * Each field is a constant variable in the Java sense, so it can also serve as a switch case
 * label. Changing a literal here does not reach classes already compiled against the old value,
 * because the compiler copied the old number into them; those classes must be rebuilt.
 */
public final class R$string {
  /**
   * The first value is 0x7f110000, which is 127 * 2^24 + 17 * 2^16 = 2130706432 + 1114112 =
   * 2131820544 in decimal. The last value, 0x7f110439, is 2131821625, so every constant fits in a
   * positive int and signed comparisons behave as expected. The capitalised Inquiry_ names come
   * before the lowercase names because 'I' (0x49) and 'M' (0x4d) sort below 'a' (0x61). They take
   * the sixteen values 0x7f110000 through 0x7f11000f.
   */
  public static final int Inquiry_agree_error = 0x7f110000;

  public static final int Inquiry_category = 0x7f110001;

  public static final int Inquiry_complete_reply_from = 0x7f110002;

  public static final int Inquiry_complete_subtitle_1 = 0x7f110003;

  public static final int Inquiry_complete_subtitle_2 = 0x7f110004;

  public static final int Inquiry_complete_title = 0x7f110005;

  public static final int Inquiry_confirmation_send_button = 0x7f110006;

  public static final int Inquiry_confirmation_title = 0x7f110007;

  public static final int Inquiry_description = 0x7f110008;

  public static final int Inquiry_description_placeholder = 0x7f110009;

  public static final int Inquiry_email_placeholder = 0x7f11000a;

  public static final int Inquiry_exchange_number = 0x7f11000b;

  public static final int Inquiry_subtitle = 0x7f11000c;

  public static final int Inquiry_survey_number = 0x7f11000d;

  public static final int Inquiry_title = 0x7f11000e;

  public static final int Inquiry_title_placeholder = 0x7f11000f;

  /**
   * The two Mymessage_ fields continue directly from the Inquiry_ run with 0x7f110010 and
   * 0x7f110011. They are the last capitalised names before the lowercase block.
   */
  public static final int Mymessage_no_message = 0x7f110010;

  public static final int Mymessage_subtitle = 0x7f110011;

  /**
   * The abc_ fields take 27 consecutive values, 0x7f110012 through 0x7f11002c. A check shows the
   * count matches: 0x2c - 0x12 + 1 = 27, one value per declared field in this run.
   */
  public static final int abc_action_bar_home_description = 0x7f110012;

  public static final int abc_action_bar_up_description = 0x7f110013;

  public static final int abc_action_menu_overflow_description = 0x7f110014;

  public static final int abc_action_mode_done = 0x7f110015;

  public static final int abc_activity_chooser_view_see_all = 0x7f110016;

  public static final int abc_activitychooserview_choose_application = 0x7f110017;

  public static final int abc_capital_off = 0x7f110018;

  public static final int abc_capital_on = 0x7f110019;

  public static final int abc_menu_alt_shortcut_label = 0x7f11001a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11001b;

  public static final int abc_menu_delete_shortcut_label = 0x7f11001c;

  public static final int abc_menu_enter_shortcut_label = 0x7f11001d;

  public static final int abc_menu_function_shortcut_label = 0x7f11001e;

  public static final int abc_menu_meta_shortcut_label = 0x7f11001f;

  public static final int abc_menu_shift_shortcut_label = 0x7f110020;

  public static final int abc_menu_space_shortcut_label = 0x7f110021;

  public static final int abc_menu_sym_shortcut_label = 0x7f110022;

  public static final int abc_prepend_shortcut_label = 0x7f110023;

  public static final int abc_search_hint = 0x7f110024;

  public static final int abc_searchview_description_clear = 0x7f110025;

  public static final int abc_searchview_description_query = 0x7f110026;

  public static final int abc_searchview_description_search = 0x7f110027;

  public static final int abc_searchview_description_submit = 0x7f110028;

  public static final int abc_searchview_description_voice = 0x7f110029;

  public static final int abc_shareactionprovider_share_with = 0x7f11002a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11002b;

  public static final int abc_toolbar_collapse_description = 0x7f11002c;

  /**
   * The access_permission_ run covers twelve values, 0x7f11002d through 0x7f110038. Suffixed
   * variants such as _detail and _detail_ios sit directly after their shorter stems, because a
   * name that is a prefix of another sorts first.
   */
  public static final int access_permission_change_detail = 0x7f11002d;

  public static final int access_permission_change_detail_ios = 0x7f11002e;

  public static final int access_permission_change_title = 0x7f11002f;

  public static final int access_permission_mandatory = 0x7f110030;

  public static final int access_permission_mandatory_nothing = 0x7f110031;

  public static final int access_permission_optional = 0x7f110032;

  public static final int access_permission_optional_note = 0x7f110033;

  public static final int access_permission_optional_type1 = 0x7f110034;

  public static final int access_permission_optional_type1_detail = 0x7f110035;

  public static final int access_permission_optional_type2 = 0x7f110036;

  public static final int access_permission_optional_type2_detail = 0x7f110037;

  public static final int access_permission_title = 0x7f110038;

  public static final int adtargeting_popup_guide_1 = 0x7f110039;

  public static final int adtargeting_popup_guide_2 = 0x7f11003a;

  /**
   * android_credentials_... (0x7f11003b) comes before androidx_... (0x7f11003c) because the
   * underscore, 0x5f, sorts below 'x', 0x78. This mixed-case name sits among lowercase ones
   * because only its first differing character decides its position.
   */
  public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 0x7f11003b;

  public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 0x7f11003c;

  public static final int androidx_startup = 0x7f11003d;

  /**
   * app_display_name and app_name take 0x7f11003e and 0x7f11003f. 'd' sorts before 'n', so the
   * display name gets the lower value.
   */
  public static final int app_display_name = 0x7f11003e;

  public static final int app_name = 0x7f11003f;

  public static final int appbar_scrolling_view_behavior = 0x7f110040;

  public static final int banner_adapter_null_error = 0x7f110041;

  public static final int bottom_sheet_behavior = 0x7f110042;

  public static final int bottomsheet_action_expand_halfway = 0x7f110043;

  /**
   * The four brvah_ fields run from 0x7f110044 to 0x7f110047, ordered complete, end, failed,
   * loading by name and not by any loading sequence.
   */
  public static final int brvah_load_complete = 0x7f110044;

  public static final int brvah_load_end = 0x7f110045;

  public static final int brvah_load_failed = 0x7f110046;

  public static final int brvah_loading = 0x7f110047;

  public static final int button_home = 0x7f110048;

  public static final int character_counter_content_description = 0x7f110049;

  public static final int character_counter_overflowed_content_description = 0x7f11004a;

  public static final int character_counter_pattern = 0x7f11004b;

  /**
   * The check_in_ run spans fourteen values, 0x7f11004c to 0x7f110059. check_in_guidance_note
   * (0x7f110050) comes right before note1 through note5 (0x7f110051 to 0x7f110055) because the
   * bare stem is a prefix of the numbered names. The numeric suffix therefore matches the low
   * digit of the value only by coincidence of position.
   */
  public static final int check_in_banner_trigger = 0x7f11004c;

  public static final int check_in_click_button = 0x7f11004d;

  public static final int check_in_click_done_button = 0x7f11004e;

  public static final int check_in_complete_button = 0x7f11004f;

  public static final int check_in_guidance_note = 0x7f110050;

  public static final int check_in_guidance_note1 = 0x7f110051;

  public static final int check_in_guidance_note2 = 0x7f110052;

  public static final int check_in_guidance_note3 = 0x7f110053;

  public static final int check_in_guidance_note4 = 0x7f110054;

  public static final int check_in_guidance_note5 = 0x7f110055;

  public static final int check_in_menu_button = 0x7f110056;

  public static final int check_in_pop_up_get_lucky_draw_ticket = 0x7f110057;

  public static final int check_in_pop_up_get_lucky_draw_ticket_title = 0x7f110058;

  public static final int check_in_pop_up_go_to_lucky_draw_ticket_button = 0x7f110059;

  /**
   * chip_text (0x7f11005a) follows the check_in_ run because "che" sorts below "chi"; the cint_
   * fields then take 0x7f11005b to 0x7f11005d.
   */
  public static final int chip_text = 0x7f11005a;

  public static final int cint_survey_participation_acceptance_point = 0x7f11005b;

  public static final int cint_survey_permission = 0x7f11005c;

  public static final int cint_survey_title = 0x7f11005d;

  /**
   * This field holds 0x7f11005e, and the next declared field holds 0x7f110060. The value in
   * between, 0x7f11005f, is not skipped; it belongs to a field declared further down, after the
   * following run.
   */
  public static final int clear_text_end_icon_content_description = 0x7f11005e;

  /**
   * A run of 23 consecutive values starts here, from 0x7f110060 through 0x7f110076. It is offset
   * by one from the declaration order because a later-declared field holds 0x7f11005f. Any code
   * that assumes position in this listing equals numeric order will be one off inside this run.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f110060;

  public static final int com_facebook_image_download_unknown_error = 0x7f110061;

  public static final int com_facebook_internet_permission_error_message = 0x7f110062;

  public static final int com_facebook_internet_permission_error_title = 0x7f110063;

  public static final int com_facebook_like_button_liked = 0x7f110064;

  public static final int com_facebook_like_button_not_liked = 0x7f110065;

  public static final int com_facebook_loading = 0x7f110066;

  public static final int com_facebook_loginview_cancel_action = 0x7f110067;

  public static final int com_facebook_loginview_log_in_button = 0x7f110068;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f110069;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f11006a;

  public static final int com_facebook_loginview_log_out_action = 0x7f11006b;

  public static final int com_facebook_loginview_log_out_button = 0x7f11006c;

  public static final int com_facebook_loginview_logged_in_as = 0x7f11006d;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f11006e;

  public static final int com_facebook_send_button_text = 0x7f11006f;

  public static final int com_facebook_share_button_text = 0x7f110070;

  public static final int com_facebook_smart_device_instructions = 0x7f110071;

  public static final int com_facebook_smart_device_instructions_or = 0x7f110072;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110073;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110074;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f110075;

  public static final int com_facebook_tooltip_default = 0x7f110076;

  /**
   * This field is the one exception to the ascending pattern. Its name sorts after the preceding
   * run, since "com_f" is below "com_g", yet its value 0x7f11005f is lower than all 23 values
   * above it. Code that iterates or binary-searches these constants by value must not assume the
   * declaration order.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11005f;

  /**
   * Sequence resumes here at 0x7f110077, one past the last value of the run before the exception.
   * From this point field order and value order agree again. This common_ run takes fifteen values
   * up to 0x7f110085, and "com_" sorts before "comm" because '_' (0x5f) is below 'm' (0x6d).
   */
  public static final int common_google_play_services_enable_button = 0x7f110077;

  public static final int common_google_play_services_enable_text = 0x7f110078;

  public static final int common_google_play_services_enable_title = 0x7f110079;

  public static final int common_google_play_services_install_button = 0x7f11007a;

  public static final int common_google_play_services_install_text = 0x7f11007b;

  public static final int common_google_play_services_install_title = 0x7f11007c;

  public static final int common_google_play_services_notification_channel_name = 0x7f11007d;

  public static final int common_google_play_services_notification_ticker = 0x7f11007e;

  public static final int common_google_play_services_unknown_issue = 0x7f11007f;

  public static final int common_google_play_services_unsupported_text = 0x7f110080;

  public static final int common_google_play_services_update_button = 0x7f110081;

  public static final int common_google_play_services_update_text = 0x7f110082;

  public static final int common_google_play_services_update_title = 0x7f110083;

  public static final int common_google_play_services_updating_text = 0x7f110084;

  public static final int common_google_play_services_wear_update_text = 0x7f110085;

  public static final int common_open_on_phone = 0x7f110086;

  public static final int common_signin_button_text = 0x7f110087;

  public static final int common_signin_button_text_long = 0x7f110088;

  public static final int confirm_password_placeholder = 0x7f110089;

  /**
   * The consent_ fields occupy 0x7f11008a to 0x7f110092, nine values. The confirm-button pair
   * (_btn_no, _btn_yes) sits ahead of the description and notice entries purely by name.
   */
  public static final int consent_confirm_btn_no = 0x7f11008a;

  public static final int consent_confirm_btn_yes = 0x7f11008b;

  public static final int consent_confirm_des_1 = 0x7f11008c;

  public static final int consent_confirm_des_2 = 0x7f11008d;

  public static final int consent_noti_method = 0x7f11008e;

  public static final int consent_noti_others = 0x7f11008f;

  public static final int consent_noti_subtitle = 0x7f110090;

  public static final int consent_noti_survey = 0x7f110091;

  public static final int consent_noti_title = 0x7f110092;

  public static final int copy_toast_msg = 0x7f110093;

  /**
   * These two default_ fields take 0x7f110094 and 0x7f110095. Like every field here they hold only
   * an int identifier and no text.
   */
  public static final int default_notification_channel_id = 0x7f110094;

  public static final int default_web_client_id = 0x7f110095;

  public static final int define_roundedimageview = 0x7f110096;

  /**
   * The delivered_place_after_ group has eight entries, 0x7f110097 to 0x7f11009e. The matching
   * before_ group further down has ten, so the two groups do not pair up one to one. The suffixes
   * _mobile and _paypal appear only on the before_ side, and their offsets within each group
   * differ.
   */
  public static final int delivered_place_after_alipay = 0x7f110097;

  public static final int delivered_place_after_dana = 0x7f110098;

  public static final int delivered_place_after_gopay = 0x7f110099;

  public static final int delivered_place_after_iqiyi = 0x7f11009a;

  public static final int delivered_place_after_jingdong = 0x7f11009b;

  public static final int delivered_place_after_linkaja = 0x7f11009c;

  public static final int delivered_place_after_tmall = 0x7f11009d;

  public static final int delivered_place_after_truemoney = 0x7f11009e;

  /**
   * The delivered_place_before_ group spans 0x7f11009f to 0x7f1100a8. Because it carries two
   * suffixes the after_ group lacks, an index computed in one group cannot be reused for the
   * other. For example, before_tmall is the seventh entry at 0x7f1100a7 while after_tmall is the
   * seventh at 0x7f11009d, but before_truemoney is tenth while after_truemoney is eighth.
   */
  public static final int delivered_place_before_alipay = 0x7f11009f;

  public static final int delivered_place_before_dana = 0x7f1100a0;

  public static final int delivered_place_before_gopay = 0x7f1100a1;

  public static final int delivered_place_before_iqiyi = 0x7f1100a2;

  public static final int delivered_place_before_jingdong = 0x7f1100a3;

  public static final int delivered_place_before_linkaja = 0x7f1100a4;

  public static final int delivered_place_before_mobile = 0x7f1100a5;

  public static final int delivered_place_before_paypal = 0x7f1100a6;

  public static final int delivered_place_before_tmall = 0x7f1100a7;

  public static final int delivered_place_before_truemoney = 0x7f1100a8;

  public static final int denied_des = 0x7f1100a9;

  public static final int denied_title = 0x7f1100aa;

  public static final int domain_panelsite = 0x7f1100ab;

  /**
   * The dormant_activation_ fields take 0x7f1100ac through 0x7f1100af, ordered button, complete,
   * des, title by name.
   */
  public static final int dormant_activation_button = 0x7f1100ac;

  public static final int dormant_activation_complete = 0x7f1100ad;

  public static final int dormant_activation_des = 0x7f1100ae;

  public static final int dormant_activation_title = 0x7f1100af;

  public static final int email_inquiry_attachement = 0x7f1100b0;

  public static final int email_registered = 0x7f1100b1;

  public static final int email_update_subtitle = 0x7f1100b2;

  public static final int email_update_success_subtitle = 0x7f1100b3;

  public static final int email_update_success_toast_popup = 0x7f1100b4;

  public static final int email_update_title = 0x7f1100b5;

  /**
   * Names starting with error_ form the largest block in the first half: 82 values, 0x7f1100b6
   * through 0x7f110107. The count checks: 0x107 - 0xb6 + 1 = 263 - 182 + 1 = 82.
   */
  public static final int error_access_denied = 0x7f1100b6;

  public static final int error_access_denied_1 = 0x7f1100b7;

  public static final int error_access_denied_2 = 0x7f1100b8;

  public static final int error_daily_limit_1 = 0x7f1100b9;

  public static final int error_daily_limit_2 = 0x7f1100ba;

  public static final int error_email_update = 0x7f1100bb;

  /**
   * The error_field_ sub-block starts at 0x7f1100bc and runs 52 values to 0x7f1100ef. It follows
   * error_email_update (0x7f1100bb) because "error_e" sorts below "error_f".
   */
  public static final int error_field_below_300 = 0x7f1100bc;

  public static final int error_field_comment = 0x7f1100bd;

  public static final int error_field_confirm_password = 0x7f1100be;

  public static final int error_field_dormant_activation_failed = 0x7f1100bf;

  public static final int error_field_email_duplicate = 0x7f1100c0;

  public static final int error_field_email_invalid = 0x7f1100c1;

  public static final int error_field_input_birthday = 0x7f1100c2;

  public static final int error_field_input_confirm_password = 0x7f1100c3;

  public static final int error_field_input_email = 0x7f1100c4;

  public static final int error_field_input_gender = 0x7f1100c5;

  public static final int error_field_input_language = 0x7f1100c6;

  public static final int error_field_input_mobile = 0x7f1100c7;

  public static final int error_field_input_mobile_email = 0x7f1100c8;

  public static final int error_field_input_password = 0x7f1100c9;

  public static final int error_field_input_paypal_account = 0x7f1100ca;

  public static final int error_field_input_username = 0x7f1100cb;

  /**
   * error_field_inquiry_1 through _5 hold 0x7f1100cc through 0x7f1100d0. Here the suffix digit n
   * maps to 0x7f1100cb + n. For example, _3 gives 0xcb + 3 = 0xce.
   */
  public static final int error_field_inquiry_1 = 0x7f1100cc;

  public static final int error_field_inquiry_2 = 0x7f1100cd;

  public static final int error_field_inquiry_3 = 0x7f1100ce;

  public static final int error_field_inquiry_4 = 0x7f1100cf;

  public static final int error_field_inquiry_5 = 0x7f1100d0;

  public static final int error_field_invalid_format = 0x7f1100d1;

  public static final int error_field_mobile_age = 0x7f1100d2;

  public static final int error_field_mobile_duplicate = 0x7f1100d3;

  public static final int error_field_mobile_duplicate_signup = 0x7f1100d4;

  public static final int error_field_mobile_invalid = 0x7f1100d5;

  public static final int error_field_mobile_sns_duplicate = 0x7f1100d6;

  public static final int error_field_mobile_unknown_error = 0x7f1100d7;

  public static final int error_field_mobile_withdraw = 0x7f1100d8;

  public static final int error_field_mobile_withdraw_signup = 0x7f1100d9;

  public static final int error_field_not_selected_category = 0x7f1100da;

  public static final int error_field_paypal_account_invalid = 0x7f1100db;

  public static final int error_field_paypal_duplicate = 0x7f1100dc;

  public static final int error_field_reauth = 0x7f1100dd;

  public static final int error_field_reauth_ongoing = 0x7f1100de;

  public static final int error_field_referral_dailylimit = 0x7f1100df;

  public static final int error_field_referral_invalid = 0x7f1100e0;

  public static final int error_field_region = 0x7f1100e1;

  public static final int error_field_report_reason = 0x7f1100e2;

  public static final int error_field_search_closed_quickpoll = 0x7f1100e3;

  public static final int error_field_signin_failure = 0x7f1100e4;

  public static final int error_field_signin_not_found = 0x7f1100e5;

  public static final int error_field_signin_security = 0x7f1100e6;

  public static final int error_field_suggest_choice = 0x7f1100e7;

  public static final int error_field_suggest_choice_description = 0x7f1100e8;

  public static final int error_field_suggest_title = 0x7f1100e9;

  public static final int error_field_unfilled = 0x7f1100ea;

  public static final int error_field_username_duplicated = 0x7f1100eb;

  public static final int error_field_username_format = 0x7f1100ec;

  public static final int error_field_username_min_length = 0x7f1100ed;

  public static final int error_field_veficifation_invalid = 0x7f1100ee;

  public static final int error_field_veficifation_ongoing = 0x7f1100ef;

  /**
   * The error_form_ sub-block runs fifteen values, 0x7f1100f0 to 0x7f1100fe. Its
   * _maintenance_description_1 and _2 (0xf3, 0xf4) precede _maintenance_title (0xf5), again by
   * name.
   */
  public static final int error_form_internal_server_description = 0x7f1100f0;

  public static final int error_form_internal_server_title = 0x7f1100f1;

  public static final int error_form_invalid_user_name = 0x7f1100f2;

  public static final int error_form_maintenance_description_1 = 0x7f1100f3;

  public static final int error_form_maintenance_description_2 = 0x7f1100f4;

  public static final int error_form_maintenance_title = 0x7f1100f5;

  public static final int error_form_not_found_description = 0x7f1100f6;

  public static final int error_form_not_found_title = 0x7f1100f7;

  public static final int error_form_popup_point_exchange_costsurvey = 0x7f1100f8;

  public static final int error_form_popup_point_exchange_daily_maxlimit = 0x7f1100f9;

  public static final int error_form_popup_point_exchange_monthly_maxlimit = 0x7f1100fa;

  public static final int error_form_popup_point_exchange_subtitle = 0x7f1100fb;

  public static final int error_form_upload_file = 0x7f1100fc;

  public static final int error_form_upload_photo = 0x7f1100fd;

  public static final int error_form_vote_not_selected = 0x7f1100fe;

  public static final int error_icon_content_description = 0x7f1100ff;

  public static final int error_otp = 0x7f110100;

  /**
   * The error_request_ fields take five values, 0x7f110101 through 0x7f110105. Their order
   * (bad_request..., general, network, too_many..., unathorized) is alphabetical, not by any
   * severity or status code.
   */
  public static final int error_request_bad_request_conflict_unprocessable = 0x7f110101;

  public static final int error_request_general = 0x7f110102;

  public static final int error_request_network = 0x7f110103;

  public static final int error_request_too_many_request = 0x7f110104;

  public static final int error_request_unathorized = 0x7f110105;

  public static final int error_settings_link_account_duplicated = 0x7f110106;

  public static final int error_try_password = 0x7f110107;

  public static final int event_not_target = 0x7f110108;

  public static final int event_page_subtitle = 0x7f110109;

  public static final int event_winner_description = 0x7f11010a;

  public static final int event_winner_not_ready = 0x7f11010b;

  public static final int exposed_dropdown_menu_content_description = 0x7f11010c;

  public static final int fab_transformation_scrim_behavior = 0x7f11010d;

  public static final int fab_transformation_sheet_behavior = 0x7f11010e;

  /**
   * Several nearby names mention ids, tokens, keys or URLs, but each field is only an int in the
   * 0x7f11 range, here 0x7f11010f and 0x7f110110. The class holds no text for any of them.
   */
  public static final int facebook_app_id = 0x7f11010f;

  public static final int facebook_client_token = 0x7f110110;

  public static final int fallback_menu_item_copy_link = 0x7f110111;

  public static final int fallback_menu_item_open_in_browser = 0x7f110112;

  public static final int fallback_menu_item_share_link = 0x7f110113;

  public static final int fcm_fallback_notification_channel_label = 0x7f110114;

  public static final int firebase_database_url = 0x7f110115;

  public static final int forbidden_quickpoll_comment = 0x7f110116;

  public static final int force_update_btn = 0x7f110117;

  public static final int force_update_description = 0x7f110118;

  public static final int force_update_title = 0x7f110119;

  public static final int forgotpassword_guide = 0x7f11011a;

  /**
   * gcm_defaultSenderId keeps an uppercase S inside its name; that does not move it, since "gc"
   * already sorts below "go". It takes 0x7f11011b just before the run ending at 0x7f11011f.
   */
  public static final int gcm_defaultSenderId = 0x7f11011b;

  public static final int google_api_key = 0x7f11011c;

  public static final int google_app_id = 0x7f11011d;

  public static final int google_crash_reporting_api_key = 0x7f11011e;

  public static final int google_storage_bucket = 0x7f11011f;

  /**
   * The three gravity_ fields hold 0x7f110120 to 0x7f110122 in the order center, left, right,
   * which is alphabetical and has no layout meaning in the numbers.
   */
  public static final int gravity_center = 0x7f110120;

  public static final int gravity_left = 0x7f110121;

  public static final int gravity_right = 0x7f110122;

  public static final int guide_hear_us_soon = 0x7f110123;

  public static final int guide_no_result = 0x7f110124;

  public static final int guide_no_result_subtitle_1 = 0x7f110125;

  public static final int guide_no_result_subtitle_2 = 0x7f110126;

  public static final int guide_no_result_suggestion = 0x7f110127;

  public static final int gwiq_survey_participation_acceptance_point = 0x7f110128;

  public static final int gwiq_survey_permission = 0x7f110129;

  public static final int gwiq_survey_permission_ending = 0x7f11012a;

  public static final int gwiq_survey_title = 0x7f11012b;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11012c;

  public static final int home_notifications_clear_all = 0x7f11012d;

  public static final int home_notifications_mark_all_read = 0x7f11012e;

  public static final int home_notifications_no_notice_1 = 0x7f11012f;

  public static final int home_notifications_no_notice_2 = 0x7f110130;

  public static final int home_survey_list = 0x7f110131;

  public static final int icon_content_description = 0x7f110132;

  public static final int idfa_permission_popup_guide = 0x7f110133;

  public static final int indicator_color_error = 0x7f110134;

  /**
   * These lowercase inquiry_ fields are separate identifiers from the capitalised Inquiry_ ones at
   * the top, because Java names are case sensitive. For example, inquiry_agree is 0x7f110135 while
   * Inquiry_agree_error is 0x7f110000. The lowercase run spans 0x7f110135 to 0x7f110141.
   */
  public static final int inquiry_agree = 0x7f110135;

  public static final int inquiry_agree_body_1 = 0x7f110136;

  public static final int inquiry_agree_body_2 = 0x7f110137;

  public static final int inquiry_agree_body_3 = 0x7f110138;

  public static final int inquiry_agree_body_4 = 0x7f110139;

  public static final int inquiry_agree_body_5 = 0x7f11013a;

  public static final int inquiry_agree_title = 0x7f11013b;

  public static final int inquiry_email_subtitle = 0x7f11013c;

  public static final int inquiry_exchange_number_error = 0x7f11013d;

  public static final int inquiry_exchange_number_placeholder = 0x7f11013e;

  public static final int inquiry_find_number_link = 0x7f11013f;

  public static final int inquiry_survey_number_error = 0x7f110140;

  public static final int inquiry_survey_number_placeholder = 0x7f110141;

  /**
   * intro_benefit_1 to _3 take 0x7f110142 to 0x7f110144, so benefit n equals 0x7f110141 + n;
   * intro_subtitle follows at 0x7f110145.
   */
  public static final int intro_benefit_1 = 0x7f110142;

  public static final int intro_benefit_2 = 0x7f110143;

  public static final int intro_benefit_3 = 0x7f110144;

  public static final int intro_subtitle = 0x7f110145;

  public static final int item_view_role_description = 0x7f110146;

  /**
   * The label_ block is the largest run in the class: 181 values from 0x7f110147 to 0x7f1101fb,
   * since 0x1fb - 0x147 + 1 = 0xb5 = 181. Values follow name order, not meaning. label_1month is
   * 0x7f110147, label_1year is 0x7f110148 and label_6month is 0x7f110149, because "1m" < "1y" <
   * "6". Comparing these numbers says nothing about duration.
   */
  public static final int label_1month = 0x7f110147;

  public static final int label_1year = 0x7f110148;

  public static final int label_6month = 0x7f110149;

  public static final int label_about = 0x7f11014a;

  public static final int label_account = 0x7f11014b;

  public static final int label_age = 0x7f11014c;

  public static final int label_ago = 0x7f11014d;

  public static final int label_all = 0x7f11014e;

  public static final int label_and = 0x7f11014f;

  public static final int label_announcement = 0x7f110150;

  public static final int label_answer = 0x7f110151;

  public static final int label_app_push = 0x7f110152;

  public static final int label_apple = 0x7f110153;

  public static final int label_ask_delete_1 = 0x7f110154;

  public static final int label_ask_delete_2 = 0x7f110155;

  public static final int label_ask_submit_1 = 0x7f110156;

  public static final int label_ask_submit_2 = 0x7f110157;

  public static final int label_back = 0x7f110158;

  public static final int label_back_to_list = 0x7f110159;

  public static final int label_balance = 0x7f11015a;

  public static final int label_cancel = 0x7f11015b;

  public static final int label_category = 0x7f11015c;

  public static final int label_check_in = 0x7f11015d;

  public static final int label_check_winner = 0x7f11015e;

  public static final int label_chrome_browser = 0x7f11015f;

  public static final int label_close = 0x7f110160;

  public static final int label_code = 0x7f110161;

  public static final int label_collapse = 0x7f110162;

  public static final int label_comment = 0x7f110163;

  public static final int label_complete = 0x7f110164;

  public static final int label_confirm = 0x7f110165;

  public static final int label_confirm_password = 0x7f110166;

  public static final int label_congrats = 0x7f110167;

  public static final int label_copied = 0x7f110168;

  public static final int label_copy_url = 0x7f110169;

  public static final int label_customer_support = 0x7f11016a;

  public static final int label_dataspring = 0x7f11016b;

  public static final int label_date_of_birth = 0x7f11016c;

  public static final int label_day = 0x7f11016d;

  public static final int label_delete = 0x7f11016e;

  public static final int label_duration_agreement = 0x7f11016f;

  public static final int label_duration_profile = 0x7f110170;

  public static final int label_email = 0x7f110171;

  public static final int label_english = 0x7f110172;

  public static final int label_entertainment = 0x7f110173;

  public static final int label_event = 0x7f110174;

  public static final int label_event_period = 0x7f110175;

  public static final int label_facebook = 0x7f110176;

  public static final int label_faq = 0x7f110177;

  public static final int label_filter = 0x7f110178;

  public static final int label_find_us_mobile = 0x7f110179;

  public static final int label_forgot_password = 0x7f11017a;

  /**
   * The weekday labels are not in weekday order. label_fri is 0x7f11017b, label_mon 0x7f110194,
   * label_sat 0x7f1101bf, label_sun 0x7f1101d8, label_thu 0x7f1101e5, label_tue 0x7f1101e8 and
   * label_wed 0x7f1101f5. Sorting by value yields fri, mon, sat, sun, thu, tue, wed.
   */
  public static final int label_fri = 0x7f11017b;

  public static final int label_gender = 0x7f11017c;

  public static final int label_gender_female = 0x7f11017d;

  public static final int label_gender_male = 0x7f11017e;

  public static final int label_get_code = 0x7f11017f;

  public static final int label_google = 0x7f110180;

  public static final int label_hello = 0x7f110181;

  public static final int label_hk = 0x7f110182;

  public static final int label_hold_on = 0x7f110183;

  public static final int label_hour = 0x7f110184;

  public static final int label_how_to_participate = 0x7f110185;

  public static final int label_how_to_use = 0x7f110186;

  public static final int label_id = 0x7f110187;

  public static final int label_important = 0x7f110188;

  public static final int label_important_note = 0x7f110189;

  public static final int label_indonesian = 0x7f11018a;

  public static final int label_line = 0x7f11018b;

  public static final int label_loading_pull_down = 0x7f11018c;

  public static final int label_loading_start = 0x7f11018d;

  public static final int label_lucky_draw = 0x7f11018e;

  public static final int label_malay = 0x7f11018f;

  public static final int label_min = 0x7f110190;

  public static final int label_minute = 0x7f110191;

  public static final int label_mobile = 0x7f110192;

  public static final int label_mobile_or_email = 0x7f110193;

  public static final int label_mon = 0x7f110194;

  public static final int label_month = 0x7f110195;

  public static final int label_more = 0x7f110196;

  public static final int label_my = 0x7f110197;

  public static final int label_my_account = 0x7f110198;

  public static final int label_my_friends = 0x7f110199;

  public static final int label_my_message = 0x7f11019a;

  public static final int label_new_password = 0x7f11019b;

  public static final int label_new_password_placeholder = 0x7f11019c;

  public static final int label_next = 0x7f11019d;

  /**
   * label_no (0x7f11019e) comes before label_no_event_list (0x7f11019f) because a name that is a
   * prefix of another sorts first. The same rule puts label_point before label_point_exchange and
   * label_point_exchange before label_point_exchange_history.
   */
  public static final int label_no = 0x7f11019e;

  public static final int label_no_event_list = 0x7f11019f;

  public static final int label_no_event_list_app = 0x7f1101a0;

  public static final int label_no_winner_list = 0x7f1101a1;

  public static final int label_nonrealtime = 0x7f1101a2;

  public static final int label_not_now = 0x7f1101a3;

  public static final int label_notification = 0x7f1101a4;

  public static final int label_number = 0x7f1101a5;

  public static final int label_number_only = 0x7f1101a6;

  public static final int label_ok = 0x7f1101a7;

  public static final int label_ongoing_event = 0x7f1101a8;

  public static final int label_or = 0x7f1101a9;

  public static final int label_others = 0x7f1101aa;

  public static final int label_participate = 0x7f1101ab;

  public static final int label_password = 0x7f1101ac;

  public static final int label_people = 0x7f1101ad;

  public static final int label_ph = 0x7f1101ae;

  public static final int label_photo_gallery = 0x7f1101af;

  public static final int label_point = 0x7f1101b0;

  public static final int label_point_exchange = 0x7f1101b1;

  public static final int label_point_exchange_history = 0x7f1101b2;

  public static final int label_point_history = 0x7f1101b3;

  public static final int label_points = 0x7f1101b4;

  public static final int label_previous = 0x7f1101b5;

  public static final int label_privacy_policy = 0x7f1101b6;

  public static final int label_quickpoll = 0x7f1101b7;

  public static final int label_realtime = 0x7f1101b8;

  public static final int label_register = 0x7f1101b9;

  public static final int label_registered_language = 0x7f1101ba;

  public static final int label_registered_region = 0x7f1101bb;

  public static final int label_reset_password = 0x7f1101bc;

  public static final int label_reward = 0x7f1101bd;

  public static final int label_reward_timing = 0x7f1101be;

  public static final int label_sat = 0x7f1101bf;

  public static final int label_search = 0x7f1101c0;

  public static final int label_search_result = 0x7f1101c1;

  public static final int label_second = 0x7f1101c2;

  public static final int label_see_all = 0x7f1101c3;

  public static final int label_see_detail = 0x7f1101c4;

  public static final int label_select = 0x7f1101c5;

  public static final int label_send_inquiry = 0x7f1101c6;

  public static final int label_sent = 0x7f1101c7;

  public static final int label_service_name = 0x7f1101c8;

  public static final int label_setting = 0x7f1101c9;

  public static final int label_sg = 0x7f1101ca;

  public static final int label_share = 0x7f1101cb;

  public static final int label_share_friend_invitation_description = 0x7f1101cc;

  public static final int label_share_friend_invitation_title = 0x7f1101cd;

  public static final int label_share_ongoing_event = 0x7f1101ce;

  public static final int label_share_quickpoll_result = 0x7f1101cf;

  public static final int label_share_quickpoll_vote = 0x7f1101d0;

  public static final int label_sign_out = 0x7f1101d1;

  public static final int label_signin = 0x7f1101d2;

  public static final int label_signin_first = 0x7f1101d3;

  public static final int label_signup = 0x7f1101d4;

  public static final int label_simplifiedchinese = 0x7f1101d5;

  public static final int label_sms = 0x7f1101d6;

  public static final int label_submit = 0x7f1101d7;

  public static final int label_sun = 0x7f1101d8;

  public static final int label_support = 0x7f1101d9;

  public static final int label_support_name = 0x7f1101da;

  public static final int label_survey = 0x7f1101db;

  public static final int label_survey_duration = 0x7f1101dc;

  public static final int label_survey_history = 0x7f1101dd;

  public static final int label_take_photo = 0x7f1101de;

  public static final int label_temp_unavailable = 0x7f1101df;

  public static final int label_terms_of_use = 0x7f1101e0;

  public static final int label_terms_policy_app = 0x7f1101e1;

  public static final int label_th = 0x7f1101e2;

  public static final int label_thai = 0x7f1101e3;

  public static final int label_thank_you = 0x7f1101e4;

  public static final int label_thu = 0x7f1101e5;

  public static final int label_totays_quickpoll = 0x7f1101e6;

  public static final int label_traditionalchinese = 0x7f1101e7;

  public static final int label_tue = 0x7f1101e8;

  public static final int label_tw = 0x7f1101e9;

  public static final int label_unit_profile_incentive = 0x7f1101ea;

  public static final int label_unit_survey_incentive = 0x7f1101eb;

  public static final int label_update = 0x7f1101ec;

  public static final int label_update_settings = 0x7f1101ed;

  public static final int label_upload_files = 0x7f1101ee;

  public static final int label_upload_files_guide = 0x7f1101ef;

  public static final int label_username = 0x7f1101f0;

  public static final int label_verification_code = 0x7f1101f1;

  public static final int label_verify = 0x7f1101f2;

  public static final int label_vietnamese = 0x7f1101f3;

  public static final int label_vn = 0x7f1101f4;

  public static final int label_wed = 0x7f1101f5;

  public static final int label_week = 0x7f1101f6;

  public static final int label_winner_announcment = 0x7f1101f7;

  public static final int label_year = 0x7f1101f8;

  public static final int label_years_old = 0x7f1101f9;

  public static final int label_years_old_over = 0x7f1101fa;

  public static final int label_yes = 0x7f1101fb;

  /**
   * The nine library_ fields run from 0x7f1101fc through 0x7f110204. Mixed-case suffixes such as
   * _authorWebsite and _isOpenSource sort by their first differing character, which is why _author
   * comes before _authorWebsite.
   */
  public static final int library_roundedimageview_author = 0x7f1101fc;

  public static final int library_roundedimageview_authorWebsite = 0x7f1101fd;

  public static final int library_roundedimageview_isOpenSource = 0x7f1101fe;

  public static final int library_roundedimageview_libraryDescription = 0x7f1101ff;

  public static final int library_roundedimageview_libraryName = 0x7f110200;

  public static final int library_roundedimageview_libraryVersion = 0x7f110201;

  public static final int library_roundedimageview_libraryWebsite = 0x7f110202;

  public static final int library_roundedimageview_licenseId = 0x7f110203;

  public static final int library_roundedimageview_repositoryLink = 0x7f110204;

  public static final int live_quickpoll_list_title = 0x7f110205;

  public static final int live_quickpoll_qualification = 0x7f110206;

  /**
   * The lucky_draw_ fields span 26 values, 0x7f110207 to 0x7f110220. Because 0x220 - 0x207 + 1 =
   * 26, the run has no gaps.
   */
  public static final int lucky_draw_banner_trigger = 0x7f110207;

  public static final int lucky_draw_complete_move_button = 0x7f110208;

  public static final int lucky_draw_complete_popup_subtitle = 0x7f110209;

  public static final int lucky_draw_how_to_get = 0x7f11020a;

  /**
   * Here a bare number sorts before its sub-numbered sibling. _how_to_get_1 (0x7f11020b), _1_1
   * (0x7f11020c), _2 (0x7f11020d), _2_1 (0x7f11020e) and _3 (0x7f11020f) interleave, so a step's
   * value cannot be computed from its number alone.
   */
  public static final int lucky_draw_how_to_get_1 = 0x7f11020b;

  public static final int lucky_draw_how_to_get_1_1 = 0x7f11020c;

  public static final int lucky_draw_how_to_get_2 = 0x7f11020d;

  public static final int lucky_draw_how_to_get_2_1 = 0x7f11020e;

  public static final int lucky_draw_how_to_get_3 = 0x7f11020f;

  public static final int lucky_draw_important_note_1 = 0x7f110210;

  public static final int lucky_draw_important_note_2 = 0x7f110211;

  public static final int lucky_draw_menu_button = 0x7f110212;

  public static final int lucky_draw_prize_detail = 0x7f110213;

  public static final int lucky_draw_prize_detail_1 = 0x7f110214;

  public static final int lucky_draw_prize_detail_2 = 0x7f110215;

  public static final int lucky_draw_prize_detail_3 = 0x7f110216;

  public static final int lucky_draw_prize_detail_4 = 0x7f110217;

  public static final int lucky_draw_prize_detail_5 = 0x7f110218;

  public static final int lucky_draw_prize_pool_insufficient_modal_subtitle = 0x7f110219;

  public static final int lucky_draw_prize_pool_insufficient_modal_title = 0x7f11021a;

  public static final int lucky_draw_prize_pool_title = 0x7f11021b;

  public static final int lucky_draw_subtitle = 0x7f11021c;

  public static final int lucky_draw_user_ticket_draw = 0x7f11021d;

  public static final int lucky_draw_user_ticket_name = 0x7f11021e;

  public static final int lucky_draw_user_ticket_subtitle = 0x7f11021f;

  public static final int lucky_draw_user_ticket_title = 0x7f110220;

  /**
   * The material_ fields take twenty values, 0x7f110221 to 0x7f110234. They are not adjacent to
   * the mtrl_ fields because mobile_ names ("mo") sort between "ma" and "mt".
   */
  public static final int material_clock_display_divider = 0x7f110221;

  public static final int material_clock_toggle_content_description = 0x7f110222;

  public static final int material_hour_selection = 0x7f110223;

  public static final int material_hour_suffix = 0x7f110224;

  public static final int material_minute_selection = 0x7f110225;

  public static final int material_minute_suffix = 0x7f110226;

  public static final int material_motion_easing_accelerated = 0x7f110227;

  public static final int material_motion_easing_decelerated = 0x7f110228;

  public static final int material_motion_easing_emphasized = 0x7f110229;

  public static final int material_motion_easing_linear = 0x7f11022a;

  public static final int material_motion_easing_standard = 0x7f11022b;

  public static final int material_slider_range_end = 0x7f11022c;

  public static final int material_slider_range_start = 0x7f11022d;

  public static final int material_timepicker_am = 0x7f11022e;

  public static final int material_timepicker_clock_mode_description = 0x7f11022f;

  public static final int material_timepicker_hour = 0x7f110230;

  public static final int material_timepicker_minute = 0x7f110231;

  public static final int material_timepicker_pm = 0x7f110232;

  public static final int material_timepicker_select_time = 0x7f110233;

  public static final int material_timepicker_text_input_mode_description = 0x7f110234;

  /**
   * The mobile_ run fills the gap between the two blocks above and below, from 0x7f110235 to
   * 0x7f11023e.
   */
  public static final int mobile_registered = 0x7f110235;

  public static final int mobile_update_before_1month = 0x7f110236;

  public static final int mobile_update_subtitle = 0x7f110237;

  public static final int mobile_update_success_subtitle = 0x7f110238;

  public static final int mobile_update_success_toast_popup = 0x7f110239;

  public static final int mobile_update_title = 0x7f11023a;

  public static final int mobile_verification_logout = 0x7f11023b;

  public static final int mobile_verification_subtitle = 0x7f11023c;

  public static final int mobile_verification_title = 0x7f11023d;

  public static final int mobile_verification_title_email = 0x7f11023e;

  /**
   * The mtrl_ run covers 35 values, 0x7f11023f to 0x7f110261. Its mtrl_picker_ entries make up 31
   * of them, from 0x7f110243 onward.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11023f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110240;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110241;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110242;

  public static final int mtrl_picker_a11y_next_month = 0x7f110243;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110244;

  public static final int mtrl_picker_announce_current_selection = 0x7f110245;

  public static final int mtrl_picker_cancel = 0x7f110246;

  public static final int mtrl_picker_confirm = 0x7f110247;

  public static final int mtrl_picker_date_header_selected = 0x7f110248;

  public static final int mtrl_picker_date_header_title = 0x7f110249;

  public static final int mtrl_picker_date_header_unselected = 0x7f11024a;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11024b;

  public static final int mtrl_picker_invalid_format = 0x7f11024c;

  public static final int mtrl_picker_invalid_format_example = 0x7f11024d;

  public static final int mtrl_picker_invalid_format_use = 0x7f11024e;

  public static final int mtrl_picker_invalid_range = 0x7f11024f;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110250;

  public static final int mtrl_picker_out_of_range = 0x7f110251;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110252;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110253;

  public static final int mtrl_picker_range_header_selected = 0x7f110254;

  public static final int mtrl_picker_range_header_title = 0x7f110255;

  public static final int mtrl_picker_range_header_unselected = 0x7f110256;

  public static final int mtrl_picker_save = 0x7f110257;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110258;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110259;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11025a;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11025b;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11025c;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11025d;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11025e;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11025f;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110260;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110261;

  /**
   * The my_activities_ block covers 43 values, 0x7f110262 to 0x7f11028c. Within it,
   * "point_exchange_history" names come before "point_history" names, because "point_e" sorts
   * below "point_h".
   */
  public static final int my_activities_answer_status_information_complete = 0x7f110262;

  public static final int my_activities_answer_status_information_forwarded = 0x7f110263;

  public static final int my_activities_answer_status_information_qualityterm = 0x7f110264;

  public static final int my_activities_answer_status_information_quotafull = 0x7f110265;

  public static final int my_activities_answer_status_information_screenout = 0x7f110266;

  public static final int my_activities_point_exchange_history_complete_date = 0x7f110267;

  public static final int my_activities_point_exchange_history_estimated_date = 0x7f110268;

  public static final int my_activities_point_exchange_history_filter_title = 0x7f110269;

  public static final int my_activities_point_exchange_history_information_title = 0x7f11026a;

  public static final int my_activities_point_exchange_history_no_history_subtitle = 0x7f11026b;

  public static final int my_activities_point_exchange_history_no_history_title = 0x7f11026c;

  /**
   * The status numbering here is irregular: status1, status2, status2_comment, status3,
   * status3_comment, then status4_comment, with no plain status4. These take 0x7f11026d to
   * 0x7f110272, so the value for a given status number must be looked up by name rather than
   * computed.
   */
  public static final int my_activities_point_exchange_history_status1 = 0x7f11026d;

  public static final int my_activities_point_exchange_history_status2 = 0x7f11026e;

  public static final int my_activities_point_exchange_history_status2_comment = 0x7f11026f;

  public static final int my_activities_point_exchange_history_status3 = 0x7f110270;

  public static final int my_activities_point_exchange_history_status3_comment = 0x7f110271;

  public static final int my_activities_point_exchange_history_status4_comment = 0x7f110272;

  public static final int my_activities_point_history_information_description_app = 0x7f110273;

  public static final int my_activities_point_history_information_title = 0x7f110274;

  public static final int my_activities_point_history_no_history_1 = 0x7f110275;

  public static final int my_activities_point_history_no_history_2 = 0x7f110276;

  public static final int my_activities_subtitle = 0x7f110277;

  /**
   * answer_status1 through answer_status5 are consecutive at 0x7f110278 to 0x7f11027c. Status n
   * maps to 0x7f110277 + n, for example status4 to 0x7f11027b.
   */
  public static final int my_activities_survey_history_answer_status1 = 0x7f110278;

  public static final int my_activities_survey_history_answer_status2 = 0x7f110279;

  public static final int my_activities_survey_history_answer_status3 = 0x7f11027a;

  public static final int my_activities_survey_history_answer_status4 = 0x7f11027b;

  public static final int my_activities_survey_history_answer_status5 = 0x7f11027c;

  public static final int my_activities_survey_history_approval_status_title = 0x7f11027d;

  public static final int my_activities_survey_history_approve = 0x7f11027e;

  public static final int my_activities_survey_history_approve_des = 0x7f11027f;

  public static final int my_activities_survey_history_ars_off = 0x7f110280;

  public static final int my_activities_survey_history_feedback_button = 0x7f110281;

  public static final int my_activities_survey_history_information = 0x7f110282;

  public static final int my_activities_survey_history_information_2_subtitle = 0x7f110283;

  public static final int my_activities_survey_history_information_2_title = 0x7f110284;

  public static final int my_activities_survey_history_pending = 0x7f110285;

  public static final int my_activities_survey_history_pending_des = 0x7f110286;

  public static final int my_activities_survey_history_rejected = 0x7f110287;

  public static final int my_activities_survey_history_rejected_des = 0x7f110288;

  public static final int my_activities_survey_history_report_button = 0x7f110289;

  public static final int my_activities_survey_no_history = 0x7f11028a;

  public static final int my_activities_title = 0x7f11028b;

  public static final int my_activities_title_app_menu = 0x7f11028c;

  /**
   * The my_friends_ fields take 34 values, 0x7f11028d to 0x7f1102ae. The _how_to_invite_1 to _4
   * entries (0x292 to 0x295) precede _message_box_... and _step1 to _step3 because digits sort
   * below letters.
   */
  public static final int my_friends_banner_trigger = 0x7f11028d;

  public static final int my_friends_code_how = 0x7f11028e;

  public static final int my_friends_code_how_1 = 0x7f11028f;

  public static final int my_friends_code_how_2 = 0x7f110290;

  public static final int my_friends_code_not_available = 0x7f110291;

  public static final int my_friends_how_to_invite_1 = 0x7f110292;

  public static final int my_friends_how_to_invite_2 = 0x7f110293;

  public static final int my_friends_how_to_invite_3 = 0x7f110294;

  public static final int my_friends_how_to_invite_4 = 0x7f110295;

  public static final int my_friends_how_to_invite_message_box_not_qualified = 0x7f110296;

  public static final int my_friends_how_to_invite_step1 = 0x7f110297;

  public static final int my_friends_how_to_invite_step2 = 0x7f110298;

  public static final int my_friends_how_to_invite_step3 = 0x7f110299;

  public static final int my_friends_how_to_invite_title = 0x7f11029a;

  public static final int my_friends_invite_code = 0x7f11029b;

  public static final int my_friends_invite_qr = 0x7f11029c;

  public static final int my_friends_invite_url = 0x7f11029d;

  public static final int my_friends_list_friends_sign_up_date = 0x7f11029e;

  public static final int my_friends_list_friends_status_p131 = 0x7f11029f;

  public static final int my_friends_list_friends_status_p131_answer = 0x7f1102a0;

  public static final int my_friends_list_friends_status_p131_not_answer = 0x7f1102a1;

  public static final int my_friends_list_friends_status_p131_qualified = 0x7f1102a2;

  public static final int my_friends_list_friends_username = 0x7f1102a3;

  public static final int my_friends_list_guide_1 = 0x7f1102a4;

  public static final int my_friends_list_guide_2 = 0x7f1102a5;

  public static final int my_friends_list_guide_3 = 0x7f1102a6;

  public static final int my_friends_my_inviter_code_duration = 0x7f1102a7;

  public static final int my_friends_my_inviter_code_input = 0x7f1102a8;

  public static final int my_friends_my_inviter_title = 0x7f1102a9;

  public static final int my_friends_my_inviter_updated = 0x7f1102aa;

  public static final int my_friends_rewards_1 = 0x7f1102ab;

  public static final int my_friends_rewards_2 = 0x7f1102ac;

  public static final int my_friends_share_sns = 0x7f1102ad;

  public static final int my_friends_subtitle = 0x7f1102ae;

  /**
   * These two my_frinends_ names come after the whole my_friends_ block because "frin" sorts above
   * "frie". They take 0x7f1102af and 0x7f1102b0, separate from the my_friends_ run.
   */
  public static final int my_frinends_no_list_1 = 0x7f1102af;

  public static final int my_frinends_no_list_2 = 0x7f1102b0;

  public static final int noti_urgent_tag = 0x7f1102b1;

  /**
   * The password_ fields run twelve values, 0x7f1102b2 to 0x7f1102bd. The condition entries (_lc,
   * _length, _number, _repeat, _same, _uc) are listed alphabetically, not in any checking order.
   */
  public static final int password_condition_lc = 0x7f1102b2;

  public static final int password_condition_length = 0x7f1102b3;

  public static final int password_condition_number = 0x7f1102b4;

  public static final int password_condition_repeat = 0x7f1102b5;

  public static final int password_condition_same = 0x7f1102b6;

  public static final int password_condition_uc = 0x7f1102b7;

  public static final int password_placeholder = 0x7f1102b8;

  public static final int password_reset_des = 0x7f1102b9;

  public static final int password_reset_done_des = 0x7f1102ba;

  public static final int password_reset_done_title = 0x7f1102bb;

  public static final int password_toggle_content_description = 0x7f1102bc;

  public static final int password_validation_ok = 0x7f1102bd;

  public static final int past_quickpoll_list = 0x7f1102be;

  public static final int past_quickpoll_search_filter_apply_button = 0x7f1102bf;

  public static final int past_quickpoll_search_filter_cancel = 0x7f1102c0;

  public static final int past_quickpoll_search_filter_no_result = 0x7f1102c1;

  public static final int past_quickpoll_search_placeholder = 0x7f1102c2;

  /**
   * The path_password_ fields (0x7f1102c3 to 0x7f1102c6) are separated from the password_ block by
   * past_quickpoll_ names, because "pass" < "past" < "path".
   */
  public static final int path_password_eye = 0x7f1102c3;

  public static final int path_password_eye_mask_strike_through = 0x7f1102c4;

  public static final int path_password_eye_mask_visible = 0x7f1102c5;

  public static final int path_password_strike_through = 0x7f1102c6;

  public static final int paypal_account_placeholder = 0x7f1102c7;

  public static final int paypal_account_title = 0x7f1102c8;

  public static final int paypal_account_update_subtitle = 0x7f1102c9;

  public static final int paypal_account_update_title = 0x7f1102ca;

  public static final int paypal_update_success_subtitle = 0x7f1102cb;

  public static final int paypal_update_success_toast_popup = 0x7f1102cc;

  public static final int photo_update_option_1 = 0x7f1102cd;

  public static final int photo_update_option_2 = 0x7f1102ce;

  /**
   * The eight pickerview_ fields take 0x7f1102cf to 0x7f1102d6. Their unit names (day, hours,
   * minutes, month, seconds, year) sit in name order, not from largest to smallest unit.
   */
  public static final int pickerview_cancel = 0x7f1102cf;

  public static final int pickerview_day = 0x7f1102d0;

  public static final int pickerview_hours = 0x7f1102d1;

  public static final int pickerview_minutes = 0x7f1102d2;

  public static final int pickerview_month = 0x7f1102d3;

  public static final int pickerview_seconds = 0x7f1102d4;

  public static final int pickerview_submit = 0x7f1102d5;

  public static final int pickerview_year = 0x7f1102d6;

  public static final int placeholder_search_by_keyword = 0x7f1102d7;

  /**
   * The point_exchange_ run spans 25 values, 0x7f1102d8 to 0x7f1102f0. A prefix sorts before its
   * extensions, so _quantity (0x2e8) comes before _quantity_count (0x2e9) and _quantity_counts
   * (0x2ea).
   */
  public static final int point_exchange_app_menu = 0x7f1102d8;

  public static final int point_exchange_arrival_estimate = 0x7f1102d9;

  public static final int point_exchange_button = 0x7f1102da;

  public static final int point_exchange_complete_subtitle = 0x7f1102db;

  public static final int point_exchange_complete_title = 0x7f1102dc;

  public static final int point_exchange_confirmation_important_1 = 0x7f1102dd;

  public static final int point_exchange_confirmation_important_2 = 0x7f1102de;

  public static final int point_exchange_confirmation_important_3 = 0x7f1102df;

  public static final int point_exchange_delivery_estimate_days = 0x7f1102e0;

  public static final int point_exchange_delivery_place = 0x7f1102e1;

  public static final int point_exchange_go_to_exchange_history = 0x7f1102e2;

  public static final int point_exchange_important_information_agree = 0x7f1102e3;

  public static final int point_exchange_important_term_agree_app = 0x7f1102e4;

  public static final int point_exchange_item_hot_deal = 0x7f1102e5;

  public static final int point_exchange_item_new = 0x7f1102e6;

  public static final int point_exchange_page_subtitle = 0x7f1102e7;

  public static final int point_exchange_quantity = 0x7f1102e8;

  public static final int point_exchange_quantity_count = 0x7f1102e9;

  public static final int point_exchange_quantity_counts = 0x7f1102ea;

  public static final int point_exchange_remain_points = 0x7f1102eb;

  public static final int point_exchange_sort_highest_price = 0x7f1102ec;

  public static final int point_exchange_sort_lowest_price = 0x7f1102ed;

  public static final int point_exchange_sort_popularity = 0x7f1102ee;

  public static final int point_exchange_stock = 0x7f1102ef;

  public static final int point_exchange_subtotal = 0x7f1102f0;

  public static final int policy_agreement_btn_no = 0x7f1102f1;

  public static final int policy_agreement_btn_yes = 0x7f1102f2;

  public static final int policy_agreement_description = 0x7f1102f3;

  public static final int policy_agreement_title = 0x7f1102f4;

  public static final int policy_version = 0x7f1102f5;

  public static final int pop_up_ios_photo_library = 0x7f1102f6;

  public static final int privacy_current = 0x7f1102f7;

  public static final int privacy_history_subtitle = 0x7f1102f8;

  public static final int privacy_previous = 0x7f1102f9;

  public static final int project_id = 0x7f1102fa;

  /**
   * The ps_ block holds 76 consecutive values, 0x7f1102fb to 0x7f110346. The count checks: 0x346 -
   * 0x2fb + 1 = 0x4c = 76.
   */
  public static final int ps_all_audio = 0x7f1102fb;

  public static final int ps_audio = 0x7f1102fc;

  public static final int ps_audio_empty = 0x7f1102fd;

  public static final int ps_audio_error = 0x7f1102fe;

  public static final int ps_camera = 0x7f1102ff;

  public static final int ps_camera_roll = 0x7f110300;

  public static final int ps_camera_roll_num = 0x7f110301;

  public static final int ps_cancel = 0x7f110302;

  public static final int ps_choose_limit_seconds = 0x7f110303;

  public static final int ps_choose_max_seconds = 0x7f110304;

  public static final int ps_choose_min_seconds = 0x7f110305;

  public static final int ps_completed = 0x7f110306;

  public static final int ps_confirm = 0x7f110307;

  public static final int ps_current_month = 0x7f110308;

  public static final int ps_current_week = 0x7f110309;

  public static final int ps_data_exception = 0x7f11030a;

  public static final int ps_data_null = 0x7f11030b;

  public static final int ps_default_original_image = 0x7f11030c;

  public static final int ps_done = 0x7f11030d;

  public static final int ps_done_front_num = 0x7f11030e;

  public static final int ps_editor = 0x7f11030f;

  public static final int ps_empty = 0x7f110310;

  public static final int ps_empty_audio_title = 0x7f110311;

  public static final int ps_empty_title = 0x7f110312;

  public static final int ps_error = 0x7f110313;

  public static final int ps_gif_tag = 0x7f110314;

  public static final int ps_go_setting = 0x7f110315;

  public static final int ps_jurisdiction = 0x7f110316;

  public static final int ps_know = 0x7f110317;

  public static final int ps_long_chart = 0x7f110318;

  public static final int ps_message_audio_max_num = 0x7f110319;

  public static final int ps_message_max_num = 0x7f11031a;

  public static final int ps_message_video_max_num = 0x7f11031b;

  public static final int ps_min_audio_num = 0x7f11031c;

  public static final int ps_min_img_num = 0x7f11031d;

  public static final int ps_min_video_num = 0x7f11031e;

  public static final int ps_not_crop_data = 0x7f11031f;

  public static final int ps_original_image = 0x7f110320;

  public static final int ps_pause_audio = 0x7f110321;

  public static final int ps_photograph = 0x7f110322;

  public static final int ps_play_audio = 0x7f110323;

  public static final int ps_please = 0x7f110324;

  public static final int ps_please_select = 0x7f110325;

  public static final int ps_preview = 0x7f110326;

  public static final int ps_preview_image_num = 0x7f110327;

  public static final int ps_preview_num = 0x7f110328;

  public static final int ps_prompt = 0x7f110329;

  public static final int ps_prompt_audio_content = 0x7f11032a;

  public static final int ps_prompt_image_content = 0x7f11032b;

  public static final int ps_prompt_video_content = 0x7f11032c;

  public static final int ps_quit_audio = 0x7f11032d;

  public static final int ps_record_video = 0x7f11032e;

  public static final int ps_rule = 0x7f11032f;

  public static final int ps_save_audio_error = 0x7f110330;

  public static final int ps_save_image_error = 0x7f110331;

  public static final int ps_save_success = 0x7f110332;

  public static final int ps_save_video_error = 0x7f110333;

  public static final int ps_select = 0x7f110334;

  public static final int ps_select_audio_max_second = 0x7f110335;

  public static final int ps_select_audio_min_second = 0x7f110336;

  public static final int ps_select_max_size = 0x7f110337;

  public static final int ps_select_min_size = 0x7f110338;

  public static final int ps_select_no_support = 0x7f110339;

  public static final int ps_select_video_max_second = 0x7f11033a;

  public static final int ps_select_video_min_second = 0x7f11033b;

  public static final int ps_send = 0x7f11033c;

  public static final int ps_send_num = 0x7f11033d;

  public static final int ps_stop_audio = 0x7f11033e;

  public static final int ps_take_picture = 0x7f11033f;

  public static final int ps_tape = 0x7f110340;

  public static final int ps_use_camera = 0x7f110341;

  public static final int ps_use_sound = 0x7f110342;

  public static final int ps_video_error = 0x7f110343;

  public static final int ps_video_toast = 0x7f110344;

  public static final int ps_warning = 0x7f110345;

  public static final int ps_webp_tag = 0x7f110346;

  /**
   * The quickpoll_ fields span 36 values, 0x7f110347 to 0x7f11036a. They sit well after
   * past_quickpoll_ and before suggest_quickpoll_, because only the leading characters decide
   * placement.
   */
  public static final int quickpoll_back_to_vote_button = 0x7f110347;

  public static final int quickpoll_best_comment_tag = 0x7f110348;

  public static final int quickpoll_comment_arrangement_latest = 0x7f110349;

  public static final int quickpoll_comment_arrangement_like = 0x7f11034a;

  public static final int quickpoll_comment_deleted_area = 0x7f11034b;

  public static final int quickpoll_comment_hide = 0x7f11034c;

  public static final int quickpoll_comment_like = 0x7f11034d;

  public static final int quickpoll_comment_none_closed = 0x7f11034e;

  public static final int quickpoll_comment_none_trigger = 0x7f11034f;

  public static final int quickpoll_comment_replies_view = 0x7f110350;

  public static final int quickpoll_comment_reply = 0x7f110351;

  public static final int quickpoll_comment_reply_view = 0x7f110352;

  public static final int quickpoll_comment_report = 0x7f110353;

  public static final int quickpoll_comment_report_guidance1 = 0x7f110354;

  public static final int quickpoll_comment_report_guidance2 = 0x7f110355;

  public static final int quickpoll_comment_report_reason = 0x7f110356;

  /**
   * report_reason_option1 to option5 hold 0x7f110357 to 0x7f11035b, so option n equals 0x7f110356
   * + n. The _others_placeholder entry follows at 0x7f11035c because it extends the bare "option"
   * stem after the digits.
   */
  public static final int quickpoll_comment_report_reason_option1 = 0x7f110357;

  public static final int quickpoll_comment_report_reason_option2 = 0x7f110358;

  public static final int quickpoll_comment_report_reason_option3 = 0x7f110359;

  public static final int quickpoll_comment_report_reason_option4 = 0x7f11035a;

  public static final int quickpoll_comment_report_reason_option5 = 0x7f11035b;

  public static final int quickpoll_comment_report_reason_option_others_placeholder = 0x7f11035c;

  public static final int quickpoll_comment_report_title = 0x7f11035d;

  public static final int quickpoll_comment_submit_button = 0x7f11035e;

  public static final int quickpoll_comment_view = 0x7f11035f;

  public static final int quickpoll_comment_withdrawn_username = 0x7f110360;

  public static final int quickpoll_leave_comment_placeholder = 0x7f110361;

  public static final int quickpoll_leave_comment_placeholder_after_vote = 0x7f110362;

  public static final int quickpoll_leave_comment_placeholder_before_vote = 0x7f110363;

  public static final int quickpoll_result_button = 0x7f110364;

  public static final int quickpoll_suggested_user = 0x7f110365;

  public static final int quickpoll_upload_files_button_web = 0x7f110366;

  public static final int quickpoll_upload_files_web = 0x7f110367;

  public static final int quickpoll_upload_image_button = 0x7f110368;

  public static final int quickpoll_vote_button = 0x7f110369;

  public static final int quickpoll_withdrawn_user_comment = 0x7f11036a;

  public static final int reauth_mobile_place_holder = 0x7f11036b;

  public static final int reauth_subtitle = 0x7f11036c;

  public static final int reauth_title = 0x7f11036d;

  public static final int region_language_placeholder = 0x7f11036e;

  public static final int region_language_select = 0x7f11036f;

  public static final int search_menu_title = 0x7f110370;

  public static final int see_contents = 0x7f110371;

  /**
   * The settings_ fields take 37 values, 0x7f110372 to 0x7f110396. The _aboutapp_ entries come
   * first and the _update_password pair last, by name.
   */
  public static final int settings_aboutapp = 0x7f110372;

  public static final int settings_aboutapp_appversion = 0x7f110373;

  public static final int settings_aboutapp_review = 0x7f110374;

  public static final int settings_aboutapp_review_ask = 0x7f110375;

  public static final int settings_aboutapp_review_complement_1 = 0x7f110376;

  public static final int settings_aboutapp_review_complement_2 = 0x7f110377;

  public static final int settings_aboutapp_review_inquiry_1 = 0x7f110378;

  public static final int settings_aboutapp_review_inquiry_2 = 0x7f110379;

  public static final int settings_aboutapp_review_satisfied = 0x7f11037a;

  public static final int settings_aboutapp_review_unsatisfied = 0x7f11037b;

  public static final int settings_delete_account_complete_subtitle = 0x7f11037c;

  public static final int settings_delete_account_complete_title = 0x7f11037d;

  public static final int settings_delete_account_confirmation_subtitle = 0x7f11037e;

  public static final int settings_delete_account_confirmation_title = 0x7f11037f;

  public static final int settings_delete_account_delete_button = 0x7f110380;

  /**
   * delete_account_reason_1 to _5 map to 0x7f110381 to 0x7f110385, and _5_placeholder follows at
   * 0x7f110386. Reason n equals 0x7f110380 + n, for example reason 3 gives 0x7f110383.
   */
  public static final int settings_delete_account_reason_1 = 0x7f110381;

  public static final int settings_delete_account_reason_2 = 0x7f110382;

  public static final int settings_delete_account_reason_3 = 0x7f110383;

  public static final int settings_delete_account_reason_4 = 0x7f110384;

  public static final int settings_delete_account_reason_5 = 0x7f110385;

  public static final int settings_delete_account_reason_5_placeholder = 0x7f110386;

  public static final int settings_delete_account_subtitle_1 = 0x7f110387;

  public static final int settings_delete_account_subtitle_2 = 0x7f110388;

  public static final int settings_delete_account_title = 0x7f110389;

  public static final int settings_delete_account_warning_subtitle = 0x7f11038a;

  public static final int settings_link_account_complete = 0x7f11038b;

  public static final int settings_link_account_link_account = 0x7f11038c;

  public static final int settings_link_account_linked = 0x7f11038d;

  public static final int settings_link_account_title = 0x7f11038e;

  public static final int settings_notifications_promotion_title = 0x7f11038f;

  public static final int settings_notifications_title = 0x7f110390;

  public static final int settings_notifications_type_app_push = 0x7f110391;

  public static final int settings_notifications_type_chrome = 0x7f110392;

  public static final int settings_service = 0x7f110393;

  public static final int settings_service_adtargeting = 0x7f110394;

  public static final int settings_update_password = 0x7f110395;

  public static final int settings_update_password_complete = 0x7f110396;

  /**
   * The signin_ fields hold 0x7f110397 to 0x7f11039f. The signup_ fields continue at 0x7f1103a0,
   * since "signi" sorts below "signu".
   */
  public static final int signin_6digit = 0x7f110397;

  public static final int signin_agreement = 0x7f110398;

  public static final int signin_captcha_des = 0x7f110399;

  public static final int signin_captcha_title = 0x7f11039a;

  public static final int signin_not_member = 0x7f11039b;

  public static final int signin_password = 0x7f11039c;

  public static final int signin_stay_signed_in = 0x7f11039d;

  public static final int signin_verification_code = 0x7f11039e;

  public static final int signin_welcome_back = 0x7f11039f;

  /**
   * The agreement suffixes _1_app, _2, _7 and _all are not consecutive numbers, yet their values
   * are consecutive, 0x7f1103a0 to 0x7f1103a3. The suffix digit gives no arithmetic route to the
   * value.
   */
  public static final int signup_agreement_1_app = 0x7f1103a0;

  public static final int signup_agreement_2 = 0x7f1103a1;

  public static final int signup_agreement_7 = 0x7f1103a2;

  public static final int signup_agreement_all = 0x7f1103a3;

  public static final int signup_birthday = 0x7f1103a4;

  public static final int signup_complete_des = 0x7f1103a5;

  public static final int signup_complete_profiling = 0x7f1103a6;

  public static final int signup_complete_title = 0x7f1103a7;

  public static final int signup_get_started = 0x7f1103a8;

  public static final int signup_identification = 0x7f1103a9;

  public static final int signup_language = 0x7f1103aa;

  public static final int signup_referral_code = 0x7f1103ab;

  public static final int signup_referral_code_guide = 0x7f1103ac;

  public static final int signup_referral_placeholder = 0x7f1103ad;

  public static final int signup_region = 0x7f1103ae;

  public static final int signup_subtitle = 0x7f1103af;

  public static final int signup_title = 0x7f1103b0;

  public static final int signup_username_placeholder = 0x7f1103b1;

  public static final int signup_with_email = 0x7f1103b2;

  public static final int signup_with_mobile = 0x7f1103b3;

  public static final int sop_profile_q004 = 0x7f1103b4;

  public static final int sop_profile_q010 = 0x7f1103b5;

  public static final int srl_component_falsify = 0x7f1103b6;

  public static final int srl_content_empty = 0x7f1103b7;

  public static final int status_bar_notification_info_overflow = 0x7f1103b8;

  /**
   * The suggest_quickpoll_ block spans 34 values, 0x7f1103b9 to 0x7f1103da. Singular stems precede
   * their extensions, so _answer_option (0x3c2) comes before _answer_type and its four variants.
   */
  public static final int suggest_quickpoll_add_answer = 0x7f1103b9;

  public static final int suggest_quickpoll_age = 0x7f1103ba;

  /**
   * For the age entries, name order happens to match decade order. _age_10s is 0x7f1103bb and each
   * step of ten years adds one, up to _age_70s at 0x7f1103c1. In this run only, value order and
   * numeric meaning agree.
   */
  public static final int suggest_quickpoll_age_10s = 0x7f1103bb;

  public static final int suggest_quickpoll_age_20s = 0x7f1103bc;

  public static final int suggest_quickpoll_age_30s = 0x7f1103bd;

  public static final int suggest_quickpoll_age_40s = 0x7f1103be;

  public static final int suggest_quickpoll_age_50s = 0x7f1103bf;

  public static final int suggest_quickpoll_age_60s = 0x7f1103c0;

  public static final int suggest_quickpoll_age_70s = 0x7f1103c1;

  public static final int suggest_quickpoll_answer_option = 0x7f1103c2;

  public static final int suggest_quickpoll_answer_type = 0x7f1103c3;

  public static final int suggest_quickpoll_answer_type_multiple = 0x7f1103c4;

  public static final int suggest_quickpoll_answer_type_quiz = 0x7f1103c5;

  public static final int suggest_quickpoll_answer_type_single = 0x7f1103c6;

  public static final int suggest_quickpoll_answer_type_star = 0x7f1103c7;

  public static final int suggest_quickpoll_button = 0x7f1103c8;

  /**
   * category1 to category8 are consecutive, 0x7f1103c9 to 0x7f1103d0, so category n equals
   * 0x7f1103c8 + n. This holds only because there is no category10 or higher, which would sort
   * between category1 and category2.
   */
  public static final int suggest_quickpoll_category1 = 0x7f1103c9;

  public static final int suggest_quickpoll_category2 = 0x7f1103ca;

  public static final int suggest_quickpoll_category3 = 0x7f1103cb;

  public static final int suggest_quickpoll_category4 = 0x7f1103cc;

  public static final int suggest_quickpoll_category5 = 0x7f1103cd;

  public static final int suggest_quickpoll_category6 = 0x7f1103ce;

  public static final int suggest_quickpoll_category7 = 0x7f1103cf;

  public static final int suggest_quickpoll_category8 = 0x7f1103d0;

  public static final int suggest_quickpoll_choices = 0x7f1103d1;

  public static final int suggest_quickpoll_description = 0x7f1103d2;

  public static final int suggest_quickpoll_field_title = 0x7f1103d3;

  public static final int suggest_quickpoll_image = 0x7f1103d4;

  public static final int suggest_quickpoll_image_note = 0x7f1103d5;

  public static final int suggest_quickpoll_quiz_choice = 0x7f1103d6;

  public static final int suggest_quickpoll_quiz_description = 0x7f1103d7;

  public static final int suggest_quickpoll_quiz_guide = 0x7f1103d8;

  public static final int suggest_quickpoll_subtitle = 0x7f1103d9;

  public static final int suggest_quickpoll_title = 0x7f1103da;

  public static final int support_category = 0x7f1103db;

  public static final int support_category_entertainment = 0x7f1103dc;

  public static final int support_send_inquiry_subtitle_1 = 0x7f1103dd;

  public static final int support_send_inquiry_subtitle_2 = 0x7f1103de;

  public static final int support_subtitle = 0x7f1103df;

  public static final int support_title = 0x7f1103e0;

  public static final int survey_answer_on_desktop = 0x7f1103e1;

  public static final int survey_answer_on_desktop_or_mobile = 0x7f1103e2;

  public static final int survey_answer_on_desktop_or_tablet = 0x7f1103e3;

  public static final int survey_answer_on_mobile = 0x7f1103e4;

  public static final int survey_answer_on_tablet = 0x7f1103e5;

  /**
   * survey_category_Imported (0x7f1103e6) precedes survey_category_cost (0x7f1103e7) because
   * uppercase 'I' (0x49) sorts below lowercase 'c' (0x63). The capital letter changes its position
   * compared with a lowercase spelling.
   */
  public static final int survey_category_Imported = 0x7f1103e6;

  public static final int survey_category_cost = 0x7f1103e7;

  public static final int survey_category_expense = 0x7f1103e8;

  public static final int survey_category_profile = 0x7f1103e9;

  public static final int survey_delete = 0x7f1103ea;

  public static final int survey_geo_alert = 0x7f1103eb;

  public static final int survey_loading_error = 0x7f1103ec;

  public static final int survey_no_available = 0x7f1103ed;

  public static final int survey_notice_profile = 0x7f1103ee;

  public static final int survey_notice_type_cost = 0x7f1103ef;

  public static final int survey_notice_type_expense = 0x7f1103f0;

  public static final int survey_notice_type_imported = 0x7f1103f1;

  public static final int survey_notice_type_profile = 0x7f1103f2;

  public static final int survey_title_api = 0x7f1103f3;

  public static final int survey_title_dynata = 0x7f1103f4;

  /**
   * Every survey_ name comes before the surveycover_ run (from 0x7f1103f5) because '_' (0x5f)
   * sorts below 'c' (0x63). Likewise surveycover_ comes before surveyending_ since 'c' < 'e'.
   */
  public static final int surveycover_dynata_note_1 = 0x7f1103f5;

  public static final int surveycover_dynata_note_2 = 0x7f1103f6;

  public static final int surveycover_dynata_note_3 = 0x7f1103f7;

  public static final int surveycover_dynata_note_4 = 0x7f1103f8;

  public static final int surveycover_dynata_note_5 = 0x7f1103f9;

  public static final int surveycover_note_1 = 0x7f1103fa;

  public static final int surveycover_note_2 = 0x7f1103fb;

  public static final int surveycover_note_3 = 0x7f1103fc;

  public static final int surveycover_note_4 = 0x7f1103fd;

  public static final int surveycover_note_nonrealtime = 0x7f1103fe;

  public static final int surveycover_note_profiling_1 = 0x7f1103ff;

  public static final int surveycover_note_profiling_2 = 0x7f110400;

  public static final int surveycover_note_realtime = 0x7f110401;

  /**
   * The surveyending_ fields hold 0x7f110402 to 0x7f11040d, twelve values, ordered by name from
   * _agreement_no to _terminate_title.
   */
  public static final int surveyending_agreement_no = 0x7f110402;

  public static final int surveyending_agreement_yes = 0x7f110403;

  public static final int surveyending_complete_description = 0x7f110404;

  public static final int surveyending_complete_nonrealtime = 0x7f110405;

  public static final int surveyending_complete_realtime = 0x7f110406;

  public static final int surveyending_complete_title = 0x7f110407;

  public static final int surveyending_note_duplicated = 0x7f110408;

  public static final int surveyending_note_quotafull = 0x7f110409;

  public static final int surveyending_note_screenout = 0x7f11040a;

  public static final int surveyending_note_speeder = 0x7f11040b;

  public static final int surveyending_profile = 0x7f11040c;

  public static final int surveyending_terminate_title = 0x7f11040d;

  public static final int terms_current = 0x7f11040e;

  public static final int terms_history_subtitle = 0x7f11040f;

  public static final int terms_previous = 0x7f110410;

  public static final int toast_popup_quickpoll_comment_delete_done = 0x7f110411;

  public static final int toast_popup_quickpoll_comment_report_done = 0x7f110412;

  public static final int toast_popup_quickpoll_comment_submit_done = 0x7f110413;

  public static final int toast_popup_suggest_quickpoll_done = 0x7f110414;

  /**
   * The ten ucrop_ fields take 0x7f110415 to 0x7f11041e, consecutive and without gaps.
   */
  public static final int ucrop_crop = 0x7f110415;

  public static final int ucrop_error_input_data_is_absent = 0x7f110416;

  public static final int ucrop_gif_tag = 0x7f110417;

  public static final int ucrop_label_edit_photo = 0x7f110418;

  public static final int ucrop_label_original = 0x7f110419;

  public static final int ucrop_menu_crop = 0x7f11041a;

  public static final int ucrop_mutate_exception_hint = 0x7f11041b;

  public static final int ucrop_not_crop = 0x7f11041c;

  public static final int ucrop_rotate = 0x7f11041d;

  public static final int ucrop_scale = 0x7f11041e;

  public static final int update_enter_code = 0x7f11041f;

  public static final int update_success_title = 0x7f110420;

  public static final int upload_files_condition = 0x7f110421;

  public static final int user_locale = 0x7f110422;

  public static final int username_message_before_14days = 0x7f110423;

  public static final int username_update_subtitle = 0x7f110424;

  public static final int username_update_success_toast_popup = 0x7f110425;

  public static final int username_update_title = 0x7f110426;

  public static final int verification_mobile_sms = 0x7f110427;

  public static final int version_history = 0x7f110428;

  public static final int winner_no_subtitle = 0x7f110429;

  public static final int winner_no_title = 0x7f11042a;

  public static final int winner_not_paricipated_subtitle = 0x7f11042b;

  public static final int winner_not_paricipated_title = 0x7f11042c;

  public static final int winner_yes_subtitle = 0x7f11042d;

  public static final int winner_yes_title = 0x7f11042e;

  /**
   * The x_recycler_ fields (0x7f11042f to 0x7f110433) sort before the xpopup_ fields because '_'
   * (0x5f) is below 'p' (0x70).
   */
  public static final int x_recycler_click_load_more = 0x7f11042f;

  public static final int x_recycler_data_empty = 0x7f110430;

  public static final int x_recycler_load_error = 0x7f110431;

  public static final int x_recycler_load_more_message = 0x7f110432;

  public static final int x_recycler_more_not = 0x7f110433;

  /**
   * The xpopup_ run finishes the table. Its last field, xpopup_saved_to_gallery, holds 0x7f110439,
   * the highest value in the class, or 2131821625 in decimal.
   */
  public static final int xpopup_cancel = 0x7f110434;

  public static final int xpopup_image_not_exist = 0x7f110435;

  public static final int xpopup_ok = 0x7f110436;

  public static final int xpopup_save = 0x7f110437;

  public static final int xpopup_saved_fail = 0x7f110438;

  public static final int xpopup_saved_to_gallery = 0x7f110439;

  /**
   * An empty private constructor is the only constructor, so no code outside the class can create
   * an instance with new. Together with the final modifier, this keeps the class a holder of
   * static constants only.
   */
  private R$string() {}
}
