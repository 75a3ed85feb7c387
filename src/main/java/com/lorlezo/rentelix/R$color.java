/*
 * Gives each color resource name a fixed int ID, one public static final int per name, so a color
 * can be named in code by an int instead of a string. Every value shares the high half 0x7f05. The
 * low half counts up by one per line, from 0x0000 at White to 0x0190 at
 * x_recycler_color_text_gray. That gives 401 IDs with no gap and no duplicate. The lines follow
 * the names sorted by raw character code, so list order and numbering always agree, and the class
 * holds no state beyond these constants.
 */
package com.lorlezo.rentelix;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; it is read only through its static fields. Each field has a constant
 * literal initializer, which makes it a compile-time constant. Java copies such constants into
 * every class that uses them, so a changed value reaches a caller only after that caller is
 * recompiled too. A field like this can also serve directly as a switch case label.
 */
public final class R$color {
    /**
     * In the Android resource ID layout 0xPPTTEEEE, 0x7f050000 splits into package byte 0x7f, type
     * byte 0x05 and entry 0x0000. White takes entry 0 because capital letters sort before the
     * underscore and before every lowercase letter: 'W' is 0x57, '_' is 0x5F and 'a' is 0x61. In
     * decimal the value is 2131034112. It is positive because the top byte 0x7f is below 0x80, so
     * it fits a signed int without turning negative.
     */
    public static final int White = 0x7f050000;
    /**
     * The _xpopup_ names take entries 0x0001 to 0x0007. The underscore sorts after every capital
     * and before every lowercase letter, so they fall between White and the abc_ names. Within the
     * group the word after the prefix decides the order. list_dark_divider comes before
     * list_divider because after "list_d" the next letters compare as 'a' against 'i'.
     */
    public static final int _xpopup_content_color = 0x7f050001;
    public static final int _xpopup_dark_color = 0x7f050002;
    public static final int _xpopup_light_color = 0x7f050003;
    public static final int _xpopup_list_dark_divider = 0x7f050004;
    public static final int _xpopup_list_divider = 0x7f050005;
    public static final int _xpopup_title_color = 0x7f050006;
    public static final int _xpopup_white_color = 0x7f050007;
    /**
     * Each _dark/_light pair lands on two consecutive entries with dark first, because 'd' sorts
     * before 'l'. Here that puts dark at 0x0008 and light at 0x0009. The same pattern repeats for
     * every such pair in the list, for example accent_material_dark 0x0021 and
     * accent_material_light 0x0022.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f050008;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f050009;
    public static final int abc_btn_colored_borderless_text_material = 0x7f05000a;
    public static final int abc_btn_colored_text_material = 0x7f05000b;
    public static final int abc_color_highlight_material = 0x7f05000c;
    public static final int abc_decor_view_status_guard = 0x7f05000d;
    public static final int abc_decor_view_status_guard_light = 0x7f05000e;
    public static final int abc_hint_foreground_material_dark = 0x7f05000f;
    public static final int abc_hint_foreground_material_light = 0x7f050010;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f050011;
    public static final int abc_primary_text_disable_only_material_light = 0x7f050012;
    public static final int abc_primary_text_material_dark = 0x7f050013;
    public static final int abc_primary_text_material_light = 0x7f050014;
    /**
     * A name that is a prefix of another sorts first, so the bare abc_search_url_text takes 0x0015
     * and its _normal, _pressed and _selected forms follow at 0x0016 to 0x0018. Those three are
     * ordered by the letters 'n', 'p' and 's'.
     */
    public static final int abc_search_url_text = 0x7f050015;
    public static final int abc_search_url_text_normal = 0x7f050016;
    public static final int abc_search_url_text_pressed = 0x7f050017;
    public static final int abc_search_url_text_selected = 0x7f050018;
    public static final int abc_secondary_text_material_dark = 0x7f050019;
    public static final int abc_secondary_text_material_light = 0x7f05001a;
    public static final int abc_tint_btn_checkable = 0x7f05001b;
    public static final int abc_tint_default = 0x7f05001c;
    public static final int abc_tint_edittext = 0x7f05001d;
    public static final int abc_tint_seek_thumb = 0x7f05001e;
    public static final int abc_tint_spinner = 0x7f05001f;
    public static final int abc_tint_switch_track = 0x7f050020;
    public static final int accent_material_dark = 0x7f050021;
    public static final int accent_material_light = 0x7f050022;
    public static final int androidx_core_ripple_material_light = 0x7f050023;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f050024;
    public static final int background_floating_material_dark = 0x7f050025;
    public static final int background_floating_material_light = 0x7f050026;
    public static final int background_material_dark = 0x7f050027;
    public static final int background_material_light = 0x7f050028;

    /**
     * The blank lines around some fields carry no meaning for the numbers. barColor takes 0x0029,
     * the entry right after background_material_light at 0x0028, because "background" and
     * "barColor" first differ at 'c' against 'r'.
     */
    public static final int barColor = 0x7f050029;

    public static final int bgBestComment = 0x7f05002a;

    /**
     * bgBestComment at 0x002A comes before bg_pill_profile at 0x002B because capital 'B' (0x42)
     * sorts before '_' (0x5F). Names are therefore ordered by raw character code, not case-folded.
     * Mixed-case and underscore names interleave by that rule rather than by how they read.
     */
    public static final int bg_pill_profile = 0x7f05002b;
    public static final int bg_profile_survey = 0x7f05002c;

    public static final int bg_survey = 0x7f05002d;
    public static final int black = 0x7f05002e;
    public static final int bright_foreground_disabled_material_dark = 0x7f05002f;
    public static final int bright_foreground_disabled_material_light = 0x7f050030;
    public static final int bright_foreground_inverse_material_dark = 0x7f050031;
    public static final int bright_foreground_inverse_material_light = 0x7f050032;
    public static final int bright_foreground_material_dark = 0x7f050033;
    public static final int bright_foreground_material_light = 0x7f050034;
    public static final int browser_actions_bg_grey = 0x7f050035;
    public static final int browser_actions_divider_color = 0x7f050036;
    public static final int browser_actions_text_color = 0x7f050037;
    public static final int browser_actions_title_color = 0x7f050038;
    public static final int button_material_dark = 0x7f050039;
    public static final int button_material_light = 0x7f05003a;
    public static final int cardview_dark_background = 0x7f05003b;
    public static final int cardview_light_background = 0x7f05003c;
    public static final int cardview_shadow_end_color = 0x7f05003d;
    public static final int cardview_shadow_start_color = 0x7f05003e;
    public static final int checkbox_themeable_attribute_color = 0x7f05003f;
    /**
     * Digits sort before letters ('1' is 0x31, 'A' is 0x41), so the twelve color followed by
     * number names take 0x0040 to 0x004B before colorAqua at 0x004C. Among them the digit pairs
     * decide first and the following word second. That is why color75TextDark (0x0048) precedes
     * color75White (0x0049).
     */
    public static final int color10Green = 0x7f050040;

    public static final int color10Orange = 0x7f050041;

    public static final int color10Red = 0x7f050042;

    public static final int color10SoftGrey = 0x7f050043;

    public static final int color50Theme = 0x7f050044;

    public static final int color50White = 0x7f050045;

    public static final int color55White = 0x7f050046;

    public static final int color66White = 0x7f050047;

    public static final int color75TextDark = 0x7f050048;

    public static final int color75White = 0x7f050049;

    public static final int color80SoftGrey = 0x7f05004a;

    public static final int color80TextDark = 0x7f05004b;

    public static final int colorAqua = 0x7f05004c;

    /**
     * colorBackground at 0x004D precedes colorBlack at 0x004E because the two names first differ
     * at 'a' against 'l'. Shared leading letters never decide the order; only the first differing
     * character does.
     */
    public static final int colorBackground = 0x7f05004d;

    public static final int colorBlack = 0x7f05004e;

    public static final int colorBlueButtonDisable = 0x7f05004f;

    public static final int colorCoral = 0x7f050050;

    public static final int colorDarkAqua = 0x7f050051;

    public static final int colorDarkGrey = 0x7f050052;

    public static final int colorDisableGrey = 0x7f050053;

    public static final int colorEditDisable = 0x7f050054;

    public static final int colorErrorRed = 0x7f050055;

    public static final int colorForeground = 0x7f050056;

    public static final int colorGreen = 0x7f050057;

    public static final int colorGreyButtonDisable = 0x7f050058;

    public static final int colorInactiveButton = 0x7f050059;

    public static final int colorInactiveText = 0x7f05005a;

    public static final int colorIndicator = 0x7f05005b;

    public static final int colorLabelChecked = 0x7f05005c;

    public static final int colorLayer = 0x7f05005d;

    public static final int colorLightAqua = 0x7f05005e;

    public static final int colorLightGrey = 0x7f05005f;

    public static final int colorLightSky = 0x7f050060;

    public static final int colorLightTheme = 0x7f050061;

    public static final int colorLime = 0x7f050062;

    public static final int colorLoading = 0x7f050063;

    public static final int colorMedium = 0x7f050064;

    public static final int colorNavigationTextCheck = 0x7f050065;

    public static final int colorOrange = 0x7f050066;

    public static final int colorPink = 0x7f050067;

    public static final int colorPurple = 0x7f050068;

    public static final int colorRed = 0x7f050069;

    public static final int colorSemiHigh = 0x7f05006a;

    public static final int colorSky = 0x7f05006b;

    public static final int colorSoftGrey = 0x7f05006c;

    public static final int colorTextDark = 0x7f05006d;

    public static final int colorTextDisable = 0x7f05006e;

    public static final int colorTheme = 0x7f05006f;

    public static final int colorWarm = 0x7f050070;

    public static final int colorWheat = 0x7f050071;

    public static final int colorWhite = 0x7f050072;

    public static final int colorYellow = 0x7f050073;

    /**
     * com_facebook_blue at 0x0074 follows colorYellow at 0x0073 because "col" and "com" differ at
     * 'l' against 'm'. Later, com_smart_login_code at 0x0080 sits before
     * common_google_signin_btn_text_dark at 0x0081. That is because '_' (0x5F) sorts below 'm'
     * (0x6D).
     */
    public static final int com_facebook_blue = 0x7f050074;

    public static final int com_facebook_button_background_color = 0x7f050075;
    public static final int com_facebook_button_background_color_disabled = 0x7f050076;
    public static final int com_facebook_button_background_color_pressed = 0x7f050077;
    public static final int com_facebook_button_text_color = 0x7f050078;
    public static final int com_facebook_device_auth_text = 0x7f050079;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f05007a;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f05007b;
    public static final int com_facebook_likeview_text_color = 0x7f05007c;
    public static final int com_facebook_primary_button_disabled_text_color = 0x7f05007d;
    public static final int com_facebook_primary_button_pressed_text_color = 0x7f05007e;
    public static final int com_facebook_primary_button_text_color = 0x7f05007f;
    public static final int com_smart_login_code = 0x7f050080;
    public static final int common_google_signin_btn_text_dark = 0x7f050081;
    public static final int common_google_signin_btn_text_dark_default = 0x7f050082;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f050083;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f050084;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f050085;
    public static final int common_google_signin_btn_text_light = 0x7f050086;
    public static final int common_google_signin_btn_text_light_default = 0x7f050087;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f050088;
    public static final int common_google_signin_btn_text_light_focused = 0x7f050089;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f05008a;
    public static final int common_google_signin_btn_tint = 0x7f05008b;
    /**
     * design_bottom_navigation_shadow_color (0x008C) precedes design_box_stroke_color (0x008D) on
     * 't' against 'x'. The design_dark_default_ group (0x008E to 0x009A) then comes before the
     * design_default_ group (0x009B to 0x00A7), because "dar" sorts before "def". Both groups hold
     * the same thirteen suffixes in the same order. So, while the names stay matched, a dark entry
     * plus 13 gives its plain counterpart: design_dark_default_color_error 0x008F plus 0x000D is
     * 0x009C, design_default_color_error.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f05008c;
    public static final int design_box_stroke_color = 0x7f05008d;
    public static final int design_dark_default_color_background = 0x7f05008e;
    public static final int design_dark_default_color_error = 0x7f05008f;
    public static final int design_dark_default_color_on_background = 0x7f050090;
    public static final int design_dark_default_color_on_error = 0x7f050091;
    public static final int design_dark_default_color_on_primary = 0x7f050092;
    public static final int design_dark_default_color_on_secondary = 0x7f050093;
    public static final int design_dark_default_color_on_surface = 0x7f050094;
    public static final int design_dark_default_color_primary = 0x7f050095;
    public static final int design_dark_default_color_primary_dark = 0x7f050096;
    public static final int design_dark_default_color_primary_variant = 0x7f050097;
    public static final int design_dark_default_color_secondary = 0x7f050098;
    public static final int design_dark_default_color_secondary_variant = 0x7f050099;
    public static final int design_dark_default_color_surface = 0x7f05009a;
    public static final int design_default_color_background = 0x7f05009b;
    public static final int design_default_color_error = 0x7f05009c;
    public static final int design_default_color_on_background = 0x7f05009d;
    public static final int design_default_color_on_error = 0x7f05009e;
    public static final int design_default_color_on_primary = 0x7f05009f;
    public static final int design_default_color_on_secondary = 0x7f0500a0;
    public static final int design_default_color_on_surface = 0x7f0500a1;
    public static final int design_default_color_primary = 0x7f0500a2;
    public static final int design_default_color_primary_dark = 0x7f0500a3;
    public static final int design_default_color_primary_variant = 0x7f0500a4;
    public static final int design_default_color_secondary = 0x7f0500a5;
    public static final int design_default_color_secondary_variant = 0x7f0500a6;
    public static final int design_default_color_surface = 0x7f0500a7;
    public static final int design_error = 0x7f0500a8;
    public static final int design_fab_shadow_end_color = 0x7f0500a9;
    public static final int design_fab_shadow_mid_color = 0x7f0500aa;
    public static final int design_fab_shadow_start_color = 0x7f0500ab;
    public static final int design_fab_stroke_end_inner_color = 0x7f0500ac;
    public static final int design_fab_stroke_end_outer_color = 0x7f0500ad;
    public static final int design_fab_stroke_top_inner_color = 0x7f0500ae;
    public static final int design_fab_stroke_top_outer_color = 0x7f0500af;
    public static final int design_icon_tint = 0x7f0500b0;
    public static final int design_snackbar_background_color = 0x7f0500b1;
    public static final int dim_foreground_disabled_material_dark = 0x7f0500b2;
    public static final int dim_foreground_disabled_material_light = 0x7f0500b3;
    public static final int dim_foreground_material_dark = 0x7f0500b4;
    public static final int dim_foreground_material_light = 0x7f0500b5;
    public static final int error_color_material_dark = 0x7f0500b6;
    public static final int error_color_material_light = 0x7f0500b7;
    public static final int foreground_material_dark = 0x7f0500b8;
    public static final int foreground_material_light = 0x7f0500b9;

    /**
     * greyBackground at 0x00BA follows foreground_material_light at 0x00B9 with no gap.
     * highlighted_text_material_dark then precedes hintTextColor at 0x00BD, because "hig" sorts
     * before "hin".
     */
    public static final int greyBackground = 0x7f0500ba;
    public static final int highlighted_text_material_dark = 0x7f0500bb;
    public static final int highlighted_text_material_light = 0x7f0500bc;
    public static final int hintTextColor = 0x7f0500bd;
    public static final int ic_launcher_background = 0x7f0500be;
    public static final int material_blue_grey_800 = 0x7f0500bf;
    public static final int material_blue_grey_900 = 0x7f0500c0;
    public static final int material_blue_grey_950 = 0x7f0500c1;
    public static final int material_cursor_color = 0x7f0500c2;
    public static final int material_deep_teal_200 = 0x7f0500c3;
    public static final int material_deep_teal_500 = 0x7f0500c4;
    /**
     * Names are compared as characters, not as numbers. material_grey_50 at 0x00C7 therefore sits
     * between material_grey_300 (0x00C6) and material_grey_600 (0x00C8), since '5' falls between
     * '3' and '6'. A numeric reading would put 50 first, but the ID order does not.
     */
    public static final int material_grey_100 = 0x7f0500c5;
    public static final int material_grey_300 = 0x7f0500c6;
    public static final int material_grey_50 = 0x7f0500c7;
    public static final int material_grey_600 = 0x7f0500c8;
    public static final int material_grey_800 = 0x7f0500c9;
    public static final int material_grey_850 = 0x7f0500ca;
    public static final int material_grey_900 = 0x7f0500cb;
    public static final int material_on_background_disabled = 0x7f0500cc;
    public static final int material_on_background_emphasis_high_type = 0x7f0500cd;
    public static final int material_on_background_emphasis_medium = 0x7f0500ce;
    public static final int material_on_primary_disabled = 0x7f0500cf;
    public static final int material_on_primary_emphasis_high_type = 0x7f0500d0;
    public static final int material_on_primary_emphasis_medium = 0x7f0500d1;
    public static final int material_on_surface_disabled = 0x7f0500d2;
    public static final int material_on_surface_emphasis_high_type = 0x7f0500d3;
    public static final int material_on_surface_emphasis_medium = 0x7f0500d4;
    public static final int material_on_surface_stroke = 0x7f0500d5;
    public static final int material_slider_active_tick_marks_color = 0x7f0500d6;
    public static final int material_slider_active_track_color = 0x7f0500d7;
    public static final int material_slider_halo_color = 0x7f0500d8;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0500d9;
    public static final int material_slider_inactive_track_color = 0x7f0500da;
    public static final int material_slider_thumb_color = 0x7f0500db;
    public static final int material_timepicker_button_background = 0x7f0500dc;
    public static final int material_timepicker_button_stroke = 0x7f0500dd;
    public static final int material_timepicker_clock_text_color = 0x7f0500de;
    public static final int material_timepicker_clockface = 0x7f0500df;
    public static final int material_timepicker_modebutton_tint = 0x7f0500e0;
    /**
     * The mtrl_ block follows the material_ block because "ma" sorts before "mt". It runs from
     * 0x00E1 to 0x0113, which is 51 entries. Inside it, mtrl_btn_ names come before mtrl_calendar_
     * names, and names sharing a longer prefix cluster together. An example is the five
     * mtrl_textinput_ entries ending at 0x0113.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0500e1;
    public static final int mtrl_btn_ripple_color = 0x7f0500e2;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0500e3;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0500e4;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0500e5;
    public static final int mtrl_btn_text_color_disabled = 0x7f0500e6;
    public static final int mtrl_btn_text_color_selector = 0x7f0500e7;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0500e8;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0500e9;
    public static final int mtrl_calendar_selected_range = 0x7f0500ea;
    public static final int mtrl_card_view_foreground = 0x7f0500eb;
    public static final int mtrl_card_view_ripple = 0x7f0500ec;
    public static final int mtrl_chip_background_color = 0x7f0500ed;
    public static final int mtrl_chip_close_icon_tint = 0x7f0500ee;
    public static final int mtrl_chip_surface_color = 0x7f0500ef;
    public static final int mtrl_chip_text_color = 0x7f0500f0;
    public static final int mtrl_choice_chip_background_color = 0x7f0500f1;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0500f2;
    public static final int mtrl_choice_chip_text_color = 0x7f0500f3;
    public static final int mtrl_error = 0x7f0500f4;
    public static final int mtrl_fab_bg_color_selector = 0x7f0500f5;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0500f6;
    public static final int mtrl_fab_ripple_color = 0x7f0500f7;
    public static final int mtrl_filled_background_color = 0x7f0500f8;
    public static final int mtrl_filled_icon_tint = 0x7f0500f9;
    public static final int mtrl_filled_stroke_color = 0x7f0500fa;
    public static final int mtrl_indicator_text_color = 0x7f0500fb;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0500fc;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0500fd;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0500fe;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0500ff;
    public static final int mtrl_navigation_item_background_color = 0x7f050100;
    public static final int mtrl_navigation_item_icon_tint = 0x7f050101;
    public static final int mtrl_navigation_item_text_color = 0x7f050102;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f050103;
    public static final int mtrl_on_surface_ripple_color = 0x7f050104;
    public static final int mtrl_outlined_icon_tint = 0x7f050105;
    public static final int mtrl_outlined_stroke_color = 0x7f050106;
    public static final int mtrl_popupmenu_overlay_color = 0x7f050107;
    public static final int mtrl_scrim_color = 0x7f050108;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f050109;
    public static final int mtrl_tabs_icon_color_selector = 0x7f05010a;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f05010b;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f05010c;
    public static final int mtrl_tabs_ripple_color = 0x7f05010d;
    public static final int mtrl_text_btn_text_color_selector = 0x7f05010e;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f05010f;
    public static final int mtrl_textinput_disabled_color = 0x7f050110;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f050111;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f050112;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f050113;
    public static final int notification_action_color_filter = 0x7f050114;
    public static final int notification_icon_bg_color = 0x7f050115;
    public static final int notification_material_background_media_default_color = 0x7f050116;
    /**
     * The pickerview_ names take 0x0117 to 0x011F. pillBackground follows at 0x0120 because "pic"
     * sorts before "pil". Within the group, pickerview_bgColor_default precedes
     * pickerview_bg_topbar because 'C' (0x43) sorts below '_' (0x5F).
     */
    public static final int pickerview_bgColor_default = 0x7f050117;
    public static final int pickerview_bgColor_overlay = 0x7f050118;
    public static final int pickerview_bg_topbar = 0x7f050119;
    public static final int pickerview_timebtn_nor = 0x7f05011a;
    public static final int pickerview_timebtn_pre = 0x7f05011b;
    public static final int pickerview_topbar_title = 0x7f05011c;
    public static final int pickerview_wheelview_textcolor_center = 0x7f05011d;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f05011e;
    public static final int pickerview_wheelview_textcolor_out = 0x7f05011f;

    public static final int pillBackground = 0x7f050120;
    public static final int primary_dark_material_dark = 0x7f050121;
    public static final int primary_dark_material_light = 0x7f050122;
    public static final int primary_material_dark = 0x7f050123;
    public static final int primary_material_light = 0x7f050124;
    public static final int primary_text_default_material_dark = 0x7f050125;
    public static final int primary_text_default_material_light = 0x7f050126;
    public static final int primary_text_disabled_material_dark = 0x7f050127;
    public static final int primary_text_disabled_material_light = 0x7f050128;

    /**
     * profileTextColor at 0x0129 precedes progressBackground at 0x012A on 'f' against 'g'. Both
     * come after the primary_ names because "pri" sorts before "pro".
     */
    public static final int profileTextColor = 0x7f050129;

    public static final int progressBackground = 0x7f05012a;

    public static final int progressUnreachedColor = 0x7f05012b;
    /**
     * The ps_color_ names take 0x012C to 0x0156, which is 43 entries. Digits sort first, then
     * capitals, then lowercase, so ps_color_E4E4E4 at 0x013B precedes ps_color_a83 at 0x013C.
     * ps_color_9b follows ps_color_99_black because '9' sorts before 'b'. ps_color_e at 0x0143
     * precedes ps_color_e0ff6100 at 0x0144 as its prefix.
     */
    public static final int ps_color_0077F6 = 0x7f05012c;
    public static final int ps_color_20 = 0x7f05012d;
    public static final int ps_color_20c064 = 0x7f05012e;
    public static final int ps_color_33 = 0x7f05012f;
    public static final int ps_color_394a3e = 0x7f050130;
    public static final int ps_color_4d = 0x7f050131;
    public static final int ps_color_4e4d4e = 0x7f050132;
    public static final int ps_color_529BeA = 0x7f050133;
    public static final int ps_color_53575e = 0x7f050134;
    public static final int ps_color_66 = 0x7f050135;
    public static final int ps_color_70 = 0x7f050136;
    public static final int ps_color_80 = 0x7f050137;
    public static final int ps_color_8D57FC = 0x7f050138;
    public static final int ps_color_99_black = 0x7f050139;
    public static final int ps_color_9b = 0x7f05013a;
    public static final int ps_color_E4E4E4 = 0x7f05013b;
    public static final int ps_color_a83 = 0x7f05013c;
    public static final int ps_color_aab2bd = 0x7f05013d;
    public static final int ps_color_ba3 = 0x7f05013e;
    public static final int ps_color_bd = 0x7f05013f;
    public static final int ps_color_bfe85d = 0x7f050140;
    public static final int ps_color_black = 0x7f050141;
    public static final int ps_color_blue = 0x7f050142;
    public static final int ps_color_e = 0x7f050143;
    public static final int ps_color_e0ff6100 = 0x7f050144;
    public static final int ps_color_eb = 0x7f050145;
    public static final int ps_color_ec = 0x7f050146;
    public static final int ps_color_f0 = 0x7f050147;
    public static final int ps_color_f2 = 0x7f050148;
    public static final int ps_color_fa = 0x7f050149;
    public static final int ps_color_fa632d = 0x7f05014a;
    public static final int ps_color_ff572e = 0x7f05014b;
    public static final int ps_color_ffd042 = 0x7f05014c;
    public static final int ps_color_ffe85d = 0x7f05014d;
    public static final int ps_color_grey = 0x7f05014e;
    public static final int ps_color_grey_3e = 0x7f05014f;
    public static final int ps_color_half_grey = 0x7f050150;
    public static final int ps_color_half_white = 0x7f050151;
    public static final int ps_color_light_grey = 0x7f050152;
    public static final int ps_color_transparent = 0x7f050153;
    public static final int ps_color_transparent_e0db = 0x7f050154;
    public static final int ps_color_transparent_white = 0x7f050155;
    public static final int ps_color_white = 0x7f050156;
    public static final int radiobutton_themeable_attribute_color = 0x7f050157;

    /**
     * redDotColor (0x0158) precedes redDotTextColor (0x0159) because capital 'C' sorts below
     * capital 'T'. Both follow radiobutton_themeable_attribute_color because "ra" sorts before
     * "re".
     */
    public static final int redDotColor = 0x7f050158;

    public static final int redDotTextColor = 0x7f050159;

    public static final int ripple_material_dark = 0x7f05015a;
    public static final int ripple_material_light = 0x7f05015b;

    public static final int secondary_text_default_material_dark = 0x7f05015c;
    public static final int secondary_text_default_material_light = 0x7f05015d;
    public static final int secondary_text_disabled_material_dark = 0x7f05015e;
    public static final int secondary_text_disabled_material_light = 0x7f05015f;
    public static final int shadow = 0x7f050160;

    /**
     * stroke_pill_profile at 0x0161 falls between shadow (0x0160) and the switch_thumb_ names
     * (0x0162 to 0x0167). "sh" sorts before "st", which sorts before "sw".
     */
    public static final int stroke_pill_profile = 0x7f050161;
    public static final int switch_thumb_disabled_material_dark = 0x7f050162;
    public static final int switch_thumb_disabled_material_light = 0x7f050163;
    public static final int switch_thumb_material_dark = 0x7f050164;
    public static final int switch_thumb_material_light = 0x7f050165;
    public static final int switch_thumb_normal_material_dark = 0x7f050166;
    public static final int switch_thumb_normal_material_light = 0x7f050167;
    /**
     * test_mtrl_calendar_day takes 0x0168 and test_mtrl_calendar_day_selected takes 0x0169. The
     * shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int test_mtrl_calendar_day = 0x7f050168;
    public static final int test_mtrl_calendar_day_selected = 0x7f050169;

    /**
     * themeGreyBackground (0x016A), thinTheme (0x016B) and todayQuickpollBackground (0x016C) are
     * ordered by "the" against "thi" and then "th" against "to". todayQuickpollBackground comes
     * before tooltip_ because 'd' sorts below 'o'.
     */
    public static final int themeGreyBackground = 0x7f05016a;
    public static final int thinTheme = 0x7f05016b;
    public static final int todayQuickpollBackground = 0x7f05016c;
    public static final int tooltip_background_dark = 0x7f05016d;
    public static final int tooltip_background_light = 0x7f05016e;
    /**
     * The ucrop_color_ names take 0x016F to 0x0189, and ucrop_scale_text_view_selector follows at
     * 0x018A. ucrop_color_white at 0x0183 precedes ucrop_color_widget at 0x0184 because 'h' sorts
     * below 'i'.
     */
    public static final int ucrop_color_20 = 0x7f05016f;
    public static final int ucrop_color_80 = 0x7f050170;
    public static final int ucrop_color_active_aspect_ratio = 0x7f050171;
    public static final int ucrop_color_active_controls_color = 0x7f050172;
    public static final int ucrop_color_black = 0x7f050173;
    public static final int ucrop_color_blaze_orange = 0x7f050174;
    public static final int ucrop_color_crop_background = 0x7f050175;
    public static final int ucrop_color_default_crop_frame = 0x7f050176;
    public static final int ucrop_color_default_crop_grid = 0x7f050177;
    public static final int ucrop_color_default_dimmed = 0x7f050178;
    public static final int ucrop_color_default_logo = 0x7f050179;
    public static final int ucrop_color_divider_line = 0x7f05017a;
    public static final int ucrop_color_ebony_clay = 0x7f05017b;
    public static final int ucrop_color_heather = 0x7f05017c;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f05017d;
    public static final int ucrop_color_inactive_controls_color = 0x7f05017e;
    public static final int ucrop_color_progress_wheel_line = 0x7f05017f;
    public static final int ucrop_color_statusbar = 0x7f050180;
    public static final int ucrop_color_toolbar = 0x7f050181;
    public static final int ucrop_color_toolbar_widget = 0x7f050182;
    public static final int ucrop_color_white = 0x7f050183;
    public static final int ucrop_color_widget = 0x7f050184;
    public static final int ucrop_color_widget_active = 0x7f050185;
    public static final int ucrop_color_widget_background = 0x7f050186;
    public static final int ucrop_color_widget_rotate_angle = 0x7f050187;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f050188;
    public static final int ucrop_color_widget_text = 0x7f050189;
    public static final int ucrop_scale_text_view_selector = 0x7f05018a;

    /**
     * underlineColor at 0x018B follows every ucrop_ name because "uc" sorts before "un".
     */
    public static final int underlineColor = 0x7f05018b;

    public static final int validCharColor = 0x7f05018c;
    /**
     * The x_recycler_ names close the list at 0x018D to 0x0190. To keep numbering in sorted order,
     * a new name sorting before them would push each later entry up by one. Since callers hold
     * inlined copies of these values, those callers must then be rebuilt together with this class.
     */
    public static final int x_recycler_color_loading_color1 = 0x7f05018d;
    public static final int x_recycler_color_loading_color2 = 0x7f05018e;
    public static final int x_recycler_color_loading_color3 = 0x7f05018f;
    public static final int x_recycler_color_text_gray = 0x7f050190;

    /**
     * Declaring this private constructor suppresses the public no-argument constructor Java would
     * otherwise add. As a result, no instance of the class is created from outside it.
     */
    private R$color() {
    }
}
