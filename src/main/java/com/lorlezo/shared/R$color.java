/*
 * Maps colour names to int resource IDs for the Android resource system. Each public static final
 * field is only a key: code passes it to a lookup such as ContextCompat.getColor or
 * ContextCompat.getColorStateList to get the real colour for the current configuration. There is
 * no state, no method and no call order to respect, and reading a field never touches resources.
 * The fields run in ASCII order of their names, and their values rise along that order.
 */
package com.lorlezo.shared;

/**
 * Every field is a constant variable in the Java sense, so javac copies its value into each class
 * that reads it instead of loading it from here. If a value in this class changes, callers
 * compiled earlier keep the old number until they are rebuilt. The same property lets these fields
 * appear as case labels in a switch over an int resource ID.
 */
public final class R$color {
    /**
     * W (87) sorts before _ (95) and a (97), so White takes the lowest value, 2131034112. It comes
     * ahead of _xpopup_content_color at 2131034113 and
     * abc_background_cache_hint_selector_material_dark at 2131034120. White is its own ID,
     * distinct from colorWhite (2131034226) and _xpopup_white_color (2131034119). Two different
     * IDs can still resolve to the same colour, so compare resolved ints, not IDs, when checking
     * whether two colours match.
     */
    public static final int White = 2131034112;
    /**
     * The seven _xpopup_ entries hold the unbroken run 2131034113 to 2131034119 in name order.
     * list_dark_divider comes before list_divider because a precedes i after list_d.
     */
    public static final int _xpopup_content_color = 2131034113;
    public static final int _xpopup_dark_color = 2131034114;
    public static final int _xpopup_light_color = 2131034115;
    public static final int _xpopup_list_dark_divider = 2131034116;
    public static final int _xpopup_list_divider = 2131034117;
    public static final int _xpopup_title_color = 2131034118;
    public static final int _xpopup_white_color = 2131034119;
    /**
     * If the resource behind an ID is a colour state list, ContextCompat.getColor returns just its
     * default colour, while ContextCompat.getColorStateList keeps the colour for each state.
     * Choose the lookup by what the resource is, since the int here carries no type information of
     * its own.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034120;
    public static final int abc_background_cache_hint_selector_material_light = 2131034121;
    public static final int abc_btn_colored_borderless_text_material = 2131034122;
    public static final int abc_btn_colored_text_material = 2131034123;
    public static final int abc_color_highlight_material = 2131034124;
    public static final int abc_decor_view_status_guard = 2131034125;
    /**
     * Within each _dark/_light pair the dark name sorts first because d precedes l, so
     * abc_hint_foreground_material_dark is 2131034127 and its light twin is 2131034128. The
     * pairing exists in the names only; nothing in this class picks one of the pair for the active
     * theme.
     */
    public static final int abc_decor_view_status_guard_light = 2131034126;
    public static final int abc_hint_foreground_material_dark = 2131034127;
    public static final int abc_hint_foreground_material_light = 2131034128;
    public static final int abc_primary_text_disable_only_material_dark = 2131034129;
    public static final int abc_primary_text_disable_only_material_light = 2131034130;
    public static final int abc_primary_text_material_dark = 2131034131;
    public static final int abc_primary_text_material_light = 2131034132;
    public static final int abc_search_url_text = 2131034133;
    public static final int abc_search_url_text_normal = 2131034134;
    public static final int abc_search_url_text_pressed = 2131034135;
    public static final int abc_search_url_text_selected = 2131034136;
    public static final int abc_secondary_text_material_dark = 2131034137;
    public static final int abc_secondary_text_material_light = 2131034138;
    public static final int abc_tint_btn_checkable = 2131034139;
    public static final int abc_tint_default = 2131034140;
    public static final int abc_tint_edittext = 2131034141;
    public static final int abc_tint_seek_thumb = 2131034142;
    public static final int abc_tint_spinner = 2131034143;
    public static final int abc_tint_switch_track = 2131034144;
    public static final int accent_material_dark = 2131034145;
    public static final int accent_material_light = 2131034146;
    public static final int androidx_core_ripple_material_light = 2131034147;
    public static final int androidx_core_secondary_text_default_material_light = 2131034148;
    public static final int background_floating_material_dark = 2131034149;
    public static final int background_floating_material_light = 2131034150;
    public static final int background_material_dark = 2131034151;
    public static final int background_material_light = 2131034152;
    /**
     * The values are not dense: barColor is 2131034153 but the next name, bg_pill_profile, is
     * 2131034155. No ID in this class may be reached by adding an offset to another or by
     * iterating a numeric range.
     */
    public static final int barColor = 2131034153;
    public static final int bg_pill_profile = 2131034155;
    public static final int bg_profile_survey = 2131034156;
    public static final int bg_survey = 2131034157;
    /**
     * black (2131034158), colorBlack (2131034190), ps_color_black (2131034433) and
     * ucrop_color_black (2131034483) are four separate IDs. A switch case or equality test on one
     * of them will not match the other three.
     */
    public static final int black = 2131034158;
    public static final int bright_foreground_disabled_material_dark = 2131034159;
    public static final int bright_foreground_disabled_material_light = 2131034160;
    public static final int bright_foreground_inverse_material_dark = 2131034161;
    public static final int bright_foreground_inverse_material_light = 2131034162;
    public static final int bright_foreground_material_dark = 2131034163;
    public static final int bright_foreground_material_light = 2131034164;
    /**
     * Another jump: bright_foreground_material_light is 2131034164 and button_material_dark is
     * 2131034169, a difference of five between neighbouring names.
     */
    public static final int button_material_dark = 2131034169;
    public static final int button_material_light = 2131034170;
    public static final int cardview_dark_background = 2131034171;
    public static final int cardview_light_background = 2131034172;
    public static final int cardview_shadow_end_color = 2131034173;
    public static final int cardview_shadow_start_color = 2131034174;
    public static final int checkbox_themeable_attribute_color = 2131034175;
    /**
     * Digits (48 to 57) sort before capitals, so the color10 to color80 family precedes colorAqua:
     * color10Green is 2131034176, color80TextDark is 2131034187 and colorAqua is 2131034188.
     * Inside the family the text after the number decides, as in color10Red before color10SoftGrey
     * because R precedes S.
     */
    public static final int color10Green = 2131034176;
    public static final int color10Orange = 2131034177;
    public static final int color10Red = 2131034178;
    public static final int color10SoftGrey = 2131034179;
    public static final int color50Theme = 2131034180;
    public static final int color50White = 2131034181;
    public static final int color55White = 2131034182;
    public static final int color66White = 2131034183;
    public static final int color75TextDark = 2131034184;
    public static final int color75White = 2131034185;
    public static final int color80SoftGrey = 2131034186;
    public static final int color80TextDark = 2131034187;
    public static final int colorAqua = 2131034188;
    public static final int colorBackground = 2131034189;
    public static final int colorBlack = 2131034190;
    public static final int colorBlueButtonDisable = 2131034191;
    public static final int colorCoral = 2131034192;
    public static final int colorDarkAqua = 2131034193;
    public static final int colorDarkGrey = 2131034194;
    public static final int colorDisableGrey = 2131034195;
    public static final int colorEditDisable = 2131034196;
    public static final int colorErrorRed = 2131034197;
    public static final int colorForeground = 2131034198;
    public static final int colorGreen = 2131034199;
    public static final int colorGreyButtonDisable = 2131034200;
    public static final int colorInactiveButton = 2131034201;
    public static final int colorInactiveText = 2131034202;
    public static final int colorIndicator = 2131034203;
    public static final int colorLabelChecked = 2131034204;
    public static final int colorLayer = 2131034205;
    public static final int colorLightAqua = 2131034206;
    public static final int colorLightGrey = 2131034207;
    public static final int colorLightSky = 2131034208;
    /**
     * colorLightSky is 2131034208 and colorLime is 2131034210, so even inside one family
     * neighbouring names can be two apart.
     */
    public static final int colorLime = 2131034210;
    public static final int colorLoading = 2131034211;
    public static final int colorMedium = 2131034212;
    public static final int colorNavigationTextCheck = 2131034213;
    public static final int colorOrange = 2131034214;
    public static final int colorPink = 2131034215;
    public static final int colorPurple = 2131034216;
    public static final int colorRed = 2131034217;
    public static final int colorSemiHigh = 2131034218;
    public static final int colorSky = 2131034219;
    public static final int colorSoftGrey = 2131034220;
    /**
     * Comparison goes character by character, not word by word. colorTextDark (2131034221) and
     * colorTextDisable (2131034222) come before colorTheme (2131034223) because e precedes h at
     * the seventh character.
     */
    public static final int colorTextDark = 2131034221;
    public static final int colorTextDisable = 2131034222;
    public static final int colorTheme = 2131034223;
    public static final int colorWarm = 2131034224;
    public static final int colorWheat = 2131034225;
    public static final int colorWhite = 2131034226;
    public static final int colorYellow = 2131034227;
    /**
     * After colorYellow at 2131034227 the sequence resumes at 2131034252, a jump of 25. The
     * highest value of one name group says nothing about where the next group starts.
     */
    public static final int design_bottom_navigation_shadow_color = 2131034252;
    public static final int design_box_stroke_color = 2131034253;
    /**
     * design_dark_default_ names sort before design_default_ names because after design_d the
     * letter a precedes e. That is why the dark set occupies 2131034254 to 2131034266 and the
     * plain set 2131034267 to 2131034279.
     */
    public static final int design_dark_default_color_background = 2131034254;
    public static final int design_dark_default_color_error = 2131034255;
    public static final int design_dark_default_color_on_background = 2131034256;
    public static final int design_dark_default_color_on_error = 2131034257;
    public static final int design_dark_default_color_on_primary = 2131034258;
    public static final int design_dark_default_color_on_secondary = 2131034259;
    public static final int design_dark_default_color_on_surface = 2131034260;
    public static final int design_dark_default_color_primary = 2131034261;
    public static final int design_dark_default_color_primary_dark = 2131034262;
    public static final int design_dark_default_color_primary_variant = 2131034263;
    public static final int design_dark_default_color_secondary = 2131034264;
    public static final int design_dark_default_color_secondary_variant = 2131034265;
    public static final int design_dark_default_color_surface = 2131034266;
    public static final int design_default_color_background = 2131034267;
    public static final int design_default_color_error = 2131034268;
    public static final int design_default_color_on_background = 2131034269;
    public static final int design_default_color_on_error = 2131034270;
    public static final int design_default_color_on_primary = 2131034271;
    public static final int design_default_color_on_secondary = 2131034272;
    public static final int design_default_color_on_surface = 2131034273;
    public static final int design_default_color_primary = 2131034274;
    public static final int design_default_color_primary_dark = 2131034275;
    public static final int design_default_color_primary_variant = 2131034276;
    public static final int design_default_color_secondary = 2131034277;
    public static final int design_default_color_secondary_variant = 2131034278;
    public static final int design_default_color_surface = 2131034279;
    /**
     * design_error (2131034280) and mtrl_error (2131034356) are different IDs even though both
     * names mention an error. colorErrorRed (2131034197), error_color_material_dark (2131034294)
     * and error_color_material_light (2131034295) are further separate keys.
     */
    public static final int design_error = 2131034280;
    public static final int design_fab_shadow_end_color = 2131034281;
    public static final int design_fab_shadow_mid_color = 2131034282;
    public static final int design_fab_shadow_start_color = 2131034283;
    public static final int design_fab_stroke_end_inner_color = 2131034284;
    public static final int design_fab_stroke_end_outer_color = 2131034285;
    public static final int design_fab_stroke_top_inner_color = 2131034286;
    public static final int design_fab_stroke_top_outer_color = 2131034287;
    public static final int design_icon_tint = 2131034288;
    public static final int design_snackbar_background_color = 2131034289;
    public static final int dim_foreground_disabled_material_dark = 2131034290;
    public static final int dim_foreground_disabled_material_light = 2131034291;
    public static final int dim_foreground_material_dark = 2131034292;
    public static final int dim_foreground_material_light = 2131034293;
    public static final int error_color_material_dark = 2131034294;
    public static final int error_color_material_light = 2131034295;
    public static final int foreground_material_dark = 2131034296;
    public static final int foreground_material_light = 2131034297;
    public static final int greyBackground = 2131034298;
    public static final int highlighted_text_material_dark = 2131034299;
    public static final int highlighted_text_material_light = 2131034300;
    public static final int hintTextColor = 2131034301;
    public static final int material_blue_grey_800 = 2131034303;
    public static final int material_blue_grey_900 = 2131034304;
    public static final int material_blue_grey_950 = 2131034305;
    public static final int material_cursor_color = 2131034306;
    public static final int material_deep_teal_200 = 2131034307;
    public static final int material_deep_teal_500 = 2131034308;
    /**
     * Numeric suffixes compare as text. material_grey_50 (2131034311) therefore sits after
     * material_grey_300 (2131034310) and before material_grey_600 (2131034312), decided by the
     * first differing characters 3, 5 and 6.
     */
    public static final int material_grey_100 = 2131034309;
    public static final int material_grey_300 = 2131034310;
    public static final int material_grey_50 = 2131034311;
    public static final int material_grey_600 = 2131034312;
    public static final int material_grey_800 = 2131034313;
    public static final int material_grey_850 = 2131034314;
    public static final int material_grey_900 = 2131034315;
    public static final int material_on_background_disabled = 2131034316;
    public static final int material_on_background_emphasis_high_type = 2131034317;
    public static final int material_on_background_emphasis_medium = 2131034318;
    public static final int material_on_primary_disabled = 2131034319;
    public static final int material_on_primary_emphasis_high_type = 2131034320;
    public static final int material_on_primary_emphasis_medium = 2131034321;
    public static final int material_on_surface_disabled = 2131034322;
    public static final int material_on_surface_emphasis_high_type = 2131034323;
    public static final int material_on_surface_emphasis_medium = 2131034324;
    public static final int material_on_surface_stroke = 2131034325;
    public static final int material_slider_active_tick_marks_color = 2131034326;
    public static final int material_slider_active_track_color = 2131034327;
    public static final int material_slider_halo_color = 2131034328;
    public static final int material_slider_inactive_tick_marks_color = 2131034329;
    public static final int material_slider_inactive_track_color = 2131034330;
    public static final int material_slider_thumb_color = 2131034331;
    public static final int material_timepicker_button_background = 2131034332;
    public static final int material_timepicker_button_stroke = 2131034333;
    public static final int material_timepicker_clock_text_color = 2131034334;
    public static final int material_timepicker_clockface = 2131034335;
    public static final int material_timepicker_modebutton_tint = 2131034336;
    /**
     * Every mtrl_ entry follows every material_ entry because t (116) is greater than a (97) at
     * the second letter. So mtrl_btn_bg_color_selector, at 2131034337, comes right after
     * material_timepicker_modebutton_tint at 2131034336.
     */
    public static final int mtrl_btn_bg_color_selector = 2131034337;
    public static final int mtrl_btn_ripple_color = 2131034338;
    public static final int mtrl_btn_stroke_color_selector = 2131034339;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131034340;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034341;
    public static final int mtrl_btn_text_color_disabled = 2131034342;
    public static final int mtrl_btn_text_color_selector = 2131034343;
    public static final int mtrl_btn_transparent_bg_color = 2131034344;
    public static final int mtrl_calendar_item_stroke_color = 2131034345;
    public static final int mtrl_calendar_selected_range = 2131034346;
    public static final int mtrl_card_view_foreground = 2131034347;
    public static final int mtrl_card_view_ripple = 2131034348;
    public static final int mtrl_chip_background_color = 2131034349;
    public static final int mtrl_chip_close_icon_tint = 2131034350;
    public static final int mtrl_chip_surface_color = 2131034351;
    public static final int mtrl_chip_text_color = 2131034352;
    public static final int mtrl_choice_chip_background_color = 2131034353;
    public static final int mtrl_choice_chip_ripple_color = 2131034354;
    public static final int mtrl_choice_chip_text_color = 2131034355;
    public static final int mtrl_error = 2131034356;
    public static final int mtrl_fab_bg_color_selector = 2131034357;
    public static final int mtrl_fab_icon_text_color_selector = 2131034358;
    public static final int mtrl_fab_ripple_color = 2131034359;
    public static final int mtrl_filled_background_color = 2131034360;
    public static final int mtrl_filled_icon_tint = 2131034361;
    public static final int mtrl_filled_stroke_color = 2131034362;
    public static final int mtrl_indicator_text_color = 2131034363;
    /**
     * mtrl_navigation_bar_colored_item_tint (2131034364) sorts before
     * mtrl_navigation_bar_item_tint (2131034366) because c precedes i after mtrl_navigation_bar_.
     * The ripple entry between them takes 2131034365.
     */
    public static final int mtrl_navigation_bar_colored_item_tint = 2131034364;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131034365;
    public static final int mtrl_navigation_bar_item_tint = 2131034366;
    public static final int mtrl_navigation_bar_ripple_color = 2131034367;
    public static final int mtrl_navigation_item_background_color = 2131034368;
    public static final int mtrl_navigation_item_icon_tint = 2131034369;
    public static final int mtrl_navigation_item_text_color = 2131034370;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034371;
    public static final int mtrl_on_surface_ripple_color = 2131034372;
    public static final int mtrl_outlined_icon_tint = 2131034373;
    public static final int mtrl_outlined_stroke_color = 2131034374;
    public static final int mtrl_popupmenu_overlay_color = 2131034375;
    public static final int mtrl_scrim_color = 2131034376;
    public static final int mtrl_tabs_colored_ripple_color = 2131034377;
    public static final int mtrl_tabs_icon_color_selector = 2131034378;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034379;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034380;
    public static final int mtrl_tabs_ripple_color = 2131034381;
    public static final int mtrl_text_btn_text_color_selector = 2131034382;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034383;
    public static final int mtrl_textinput_disabled_color = 2131034384;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034385;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131034386;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034387;
    public static final int notification_action_color_filter = 2131034388;
    public static final int notification_icon_bg_color = 2131034389;
    public static final int notification_material_background_media_default_color = 2131034390;
    /**
     * Capitals sort before the underscore, with C at 67 and _ at 95. So pickerview_bgColor_default
     * (2131034391) and pickerview_bgColor_overlay (2131034392) come before pickerview_bg_topbar
     * (2131034393).
     */
    public static final int pickerview_bgColor_default = 2131034391;
    public static final int pickerview_bgColor_overlay = 2131034392;
    public static final int pickerview_bg_topbar = 2131034393;
    public static final int pickerview_timebtn_nor = 2131034394;
    public static final int pickerview_timebtn_pre = 2131034395;
    public static final int pickerview_topbar_title = 2131034396;
    public static final int pickerview_wheelview_textcolor_center = 2131034397;
    public static final int pickerview_wheelview_textcolor_divider = 2131034398;
    public static final int pickerview_wheelview_textcolor_out = 2131034399;
    public static final int pillBackground = 2131034400;
    public static final int primary_dark_material_dark = 2131034401;
    public static final int primary_dark_material_light = 2131034402;
    public static final int primary_material_dark = 2131034403;
    public static final int primary_material_light = 2131034404;
    public static final int primary_text_default_material_dark = 2131034405;
    public static final int primary_text_default_material_light = 2131034406;
    public static final int primary_text_disabled_material_dark = 2131034407;
    public static final int primary_text_disabled_material_light = 2131034408;
    public static final int profileTextColor = 2131034409;
    public static final int progressBackground = 2131034410;
    /**
     * progressBackground at 2131034410 is followed by ps_color_0077F6 at 2131034412. The ps_color_
     * suffixes are ordinary name text and sort as such: ps_color_0077F6 precedes ps_color_20, and
     * ps_color_529BeA precedes ps_color_53575e. ps_color_E4E4E4 (2131034427) precedes ps_color_a83
     * (2131034428) because capitals come first.
     */
    public static final int ps_color_0077F6 = 2131034412;
    public static final int ps_color_20 = 2131034413;
    public static final int ps_color_20c064 = 2131034414;
    public static final int ps_color_33 = 2131034415;
    public static final int ps_color_394a3e = 2131034416;
    public static final int ps_color_4d = 2131034417;
    public static final int ps_color_4e4d4e = 2131034418;
    public static final int ps_color_529BeA = 2131034419;
    public static final int ps_color_53575e = 2131034420;
    public static final int ps_color_66 = 2131034421;
    public static final int ps_color_70 = 2131034422;
    public static final int ps_color_80 = 2131034423;
    public static final int ps_color_8D57FC = 2131034424;
    /**
     * These fields are IDs, not colours, whatever their names look like.
     * View.setBackgroundColor(ps_color_99_black) compiles because both are int, but it paints
     * 2131034425 read as ARGB bits. Pass the ID through ContextCompat.getColor first.
     */
    public static final int ps_color_99_black = 2131034425;
    public static final int ps_color_9b = 2131034426;
    public static final int ps_color_E4E4E4 = 2131034427;
    public static final int ps_color_a83 = 2131034428;
    public static final int ps_color_aab2bd = 2131034429;
    public static final int ps_color_ba3 = 2131034430;
    public static final int ps_color_bd = 2131034431;
    public static final int ps_color_bfe85d = 2131034432;
    public static final int ps_color_black = 2131034433;
    public static final int ps_color_blue = 2131034434;
    public static final int ps_color_e = 2131034435;
    public static final int ps_color_e0ff6100 = 2131034436;
    public static final int ps_color_eb = 2131034437;
    public static final int ps_color_ec = 2131034438;
    public static final int ps_color_f0 = 2131034439;
    public static final int ps_color_f2 = 2131034440;
    public static final int ps_color_fa = 2131034441;
    public static final int ps_color_fa632d = 2131034442;
    public static final int ps_color_ff572e = 2131034443;
    public static final int ps_color_ffd042 = 2131034444;
    public static final int ps_color_ffe85d = 2131034445;
    public static final int ps_color_grey = 2131034446;
    public static final int ps_color_grey_3e = 2131034447;
    public static final int ps_color_half_grey = 2131034448;
    public static final int ps_color_half_white = 2131034449;
    public static final int ps_color_light_grey = 2131034450;
    /**
     * ps_color_transparent is a prefix of ps_color_transparent_e0db and
     * ps_color_transparent_white, and a string that is a prefix of another sorts first. This gives
     * them 2131034451, 2131034452 and 2131034453 in that order.
     */
    public static final int ps_color_transparent = 2131034451;
    public static final int ps_color_transparent_e0db = 2131034452;
    public static final int ps_color_transparent_white = 2131034453;
    public static final int ps_color_white = 2131034454;
    /**
     * radiobutton_themeable_attribute_color (2131034455) parallels
     * checkbox_themeable_attribute_color (2131034175) in name only. Their values sit far apart
     * because sorting starts from the first letter.
     */
    public static final int radiobutton_themeable_attribute_color = 2131034455;
    public static final int redDotColor = 2131034456;
    public static final int redDotTextColor = 2131034457;
    public static final int ripple_material_dark = 2131034458;
    public static final int ripple_material_light = 2131034459;
    public static final int secondary_text_default_material_dark = 2131034460;
    public static final int secondary_text_default_material_light = 2131034461;
    public static final int secondary_text_disabled_material_dark = 2131034462;
    public static final int secondary_text_disabled_material_light = 2131034463;
    public static final int shadow = 2131034464;
    public static final int stroke_pill_profile = 2131034465;
    public static final int switch_thumb_disabled_material_dark = 2131034466;
    public static final int switch_thumb_disabled_material_light = 2131034467;
    public static final int switch_thumb_material_dark = 2131034468;
    public static final int switch_thumb_material_light = 2131034469;
    public static final int switch_thumb_normal_material_dark = 2131034470;
    public static final int switch_thumb_normal_material_light = 2131034471;
    public static final int test_mtrl_calendar_day = 2131034472;
    public static final int test_mtrl_calendar_day_selected = 2131034473;
    public static final int themeGreyBackground = 2131034474;
    public static final int thinTheme = 2131034475;
    public static final int todayQuickpollBackground = 2131034476;
    public static final int tooltip_background_dark = 2131034477;
    public static final int tooltip_background_light = 2131034478;
    /**
     * ucrop_color_20 and ucrop_color_80 open the ucrop_ group at 2131034479 and 2131034480 because
     * digits sort before letters. The group then runs without a gap to
     * ucrop_scale_text_view_selector at 2131034506.
     */
    public static final int ucrop_color_20 = 2131034479;
    public static final int ucrop_color_80 = 2131034480;
    public static final int ucrop_color_active_aspect_ratio = 2131034481;
    public static final int ucrop_color_active_controls_color = 2131034482;
    public static final int ucrop_color_black = 2131034483;
    public static final int ucrop_color_blaze_orange = 2131034484;
    public static final int ucrop_color_crop_background = 2131034485;
    public static final int ucrop_color_default_crop_frame = 2131034486;
    public static final int ucrop_color_default_crop_grid = 2131034487;
    public static final int ucrop_color_default_dimmed = 2131034488;
    public static final int ucrop_color_default_logo = 2131034489;
    public static final int ucrop_color_divider_line = 2131034490;
    public static final int ucrop_color_ebony_clay = 2131034491;
    public static final int ucrop_color_heather = 2131034492;
    public static final int ucrop_color_inactive_aspect_ratio = 2131034493;
    public static final int ucrop_color_inactive_controls_color = 2131034494;
    public static final int ucrop_color_progress_wheel_line = 2131034495;
    public static final int ucrop_color_statusbar = 2131034496;
    public static final int ucrop_color_toolbar = 2131034497;
    public static final int ucrop_color_toolbar_widget = 2131034498;
    public static final int ucrop_color_white = 2131034499;
    public static final int ucrop_color_widget = 2131034500;
    public static final int ucrop_color_widget_active = 2131034501;
    public static final int ucrop_color_widget_background = 2131034502;
    public static final int ucrop_color_widget_rotate_angle = 2131034503;
    public static final int ucrop_color_widget_rotate_mid_line = 2131034504;
    public static final int ucrop_color_widget_text = 2131034505;
    public static final int ucrop_scale_text_view_selector = 2131034506;
    public static final int underlineColor = 2131034507;
    public static final int validCharColor = 2131034508;
    /**
     * The three x_recycler_color_loading_colorN entries are consecutive, 2131034509 to 2131034511,
     * but only because of how the names sort. Reference each name directly rather than computing
     * loading_color1 plus an index.
     */
    public static final int x_recycler_color_loading_color1 = 2131034509;
    public static final int x_recycler_color_loading_color2 = 2131034510;
    public static final int x_recycler_color_loading_color3 = 2131034511;
    /**
     * x_recycler_color_text_gray, 2131034512, has the last name in sort order and therefore the
     * largest value in this class.
     */
    public static final int x_recycler_color_text_gray = 2131034512;

    /**
     * This private constructor is the only one, so outside code cannot create an instance with new
     * and all access goes through the static fields.
     */
    private R$color() {
    }
}
