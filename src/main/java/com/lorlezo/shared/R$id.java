/*
 * Maps a fixed set of names to int values, one public static final int per name, with no methods
 * and no mutable state. Callers read the values through the class, for example R$id.tv_title
 * yields 2131297287. The final class and the private constructor leave no instance or subclass to
 * work with. Each initializer is a constant expression, so Java inlines the number into any class
 * that reads it. A changed value therefore reaches another class only once that class is
 * recompiled. The same property lets these names serve as case labels in a switch on an int.
 */
package com.lorlezo.shared;

/**
 * Names are declared in character-code order: upper-case letters first, then '_', then lower-case
 * letters. In the stretch shown, the values climb along that order, for example TRIANGLE
 * 2131296287, Translate 2131296288, _ll_temp 2131296289, accelerate 2131296290. Comparing two of
 * these numbers therefore shows only how their names compare as text, not any other relation
 * between them.
 */
public final class R$id {
   /**
    * The smallest value in the class; zero_corner_chip holds the largest, 2131297350, so every
    * constant lies in a span 1093 wide. BLOCK and blocking (2131296381) share letters but are
    * unrelated constants 124 apart, because case decides where a name sorts.
    */
   public static final int BLOCK = 2131296257;

   public static final int BOTH = 2131296258;

   /**
    * Java names are case-sensitive, so BOTTOM (2131296259) and bottom (2131296382) are two
    * separate constants with different values. Swapping one for the other compiles without
    * complaint but yields a different number. The same holds for LEFT/left, RIGHT/right, TOP/top,
    * NONE/none, NORMAL/normal, Scale/scale and TRIANGLE/triangle.
    */
   public static final int BOTTOM = 2131296259;

   /**
    * "_END" sorts before "_START" because 'E' precedes 'S', so BOTTOM_END is exactly one below
    * BOTTOM_START (2131296260 vs 2131296261). TOP_END and TOP_START below follow the same pattern
    * (2131296285 vs 2131296286).
    */
   public static final int BOTTOM_END = 2131296260;

   public static final int BOTTOM_START = 2131296261;

   /**
    * The four BaseQuickAdapter_ names hold consecutive values, 2131296262 through 2131296265, in
    * the order databinding, dragging, swiping, viewholder. That order comes only from their
    * suffixes compared as text.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131296262;

   public static final int BaseQuickAdapter_dragging_support = 2131296263;

   public static final int BaseQuickAdapter_swiping_support = 2131296264;

   public static final int BaseQuickAdapter_viewholder_support = 2131296265;

   public static final int FixedBehind = 2131296268;

   public static final int FixedFront = 2131296269;

   /**
    * LEFT is 2131296270 while left is 2131296721. The two numbers happen to share digits in a
    * different order, but nothing ties them together, so a mistyped case silently selects the
    * other value.
    */
   public static final int LEFT = 2131296270;

   public static final int MatchLayout = 2131296272;

   /**
    * NONE (2131296273) and none (2131296837) differ by 564. NORMAL (2131296274) and normal
    * (2131296838) also differ by 564, only because both pairs sit next to each other in both
    * halves of the sort order. No code relies on that spacing.
    */
   public static final int NONE = 2131296273;

   public static final int NORMAL = 2131296274;

   public static final int NO_DEBUG = 2131296275;

   public static final int RIGHT = 2131296276;

   public static final int SELECT = 2131296277;

   public static final int SHOW_ALL = 2131296279;

   public static final int SHOW_PATH = 2131296280;

   public static final int SHOW_PROGRESS = 2131296281;

   /**
    * Scale sorts after SHOW_PROGRESS and before TOP because its second letter is lower-case 'c',
    * which comes after every upper-case letter. Its lower-case twin scale is 2131296939, a
    * different number.
    */
   public static final int Scale = 2131296283;

   public static final int TOP = 2131296284;

   public static final int TOP_END = 2131296285;

   public static final int TOP_START = 2131296286;

   public static final int TRIANGLE = 2131296287;

   /**
    * Translate (2131296288) comes after TRIANGLE because lower-case 'r' follows upper-case 'R' in
    * character order. It is also the last name starting with an upper-case letter before the '_'
    * entry.
    */
   public static final int Translate = 2131296288;

   /**
    * A leading underscore is a legal start for a Java identifier, so _ll_temp is referenced
    * exactly as written. It sits between Translate (2131296288) and accelerate (2131296290)
    * because '_' falls between the upper- and lower-case letters in character order.
    */
   public static final int _ll_temp = 2131296289;

   public static final int accelerate = 2131296290;

   /**
    * accessibility_action_clickable_span (2131296291) precedes the custom-action series because
    * "action_" sorts before "custom_". Its value is exactly one below
    * accessibility_custom_action_0.
    */
   public static final int accessibility_action_clickable_span = 2131296291;

   /**
    * The 32 accessibility_custom_action_ constants occupy every value from 2131296292 to
    * 2131296323. Their order is textual, though, so the suffix is not an offset from _0. Adding 2
    * to accessibility_custom_action_0 gives 2131296294, which is accessibility_custom_action_10,
    * not _2 (2131296304). Code needing the constant for index n has to name it or look it up in an
    * explicit table, not compute it.
    */
   public static final int accessibility_custom_action_0 = 2131296292;

   public static final int accessibility_custom_action_1 = 2131296293;

   /**
    * _10 through _19 follow _1 directly, taking 2131296294 to 2131296303, because "10" sorts
    * before "2" as text. That pushes _2 ten places further on than its digit suggests.
    */
   public static final int accessibility_custom_action_10 = 2131296294;

   public static final int accessibility_custom_action_11 = 2131296295;

   public static final int accessibility_custom_action_12 = 2131296296;

   public static final int accessibility_custom_action_13 = 2131296297;

   public static final int accessibility_custom_action_14 = 2131296298;

   public static final int accessibility_custom_action_15 = 2131296299;

   public static final int accessibility_custom_action_16 = 2131296300;

   public static final int accessibility_custom_action_17 = 2131296301;

   public static final int accessibility_custom_action_18 = 2131296302;

   public static final int accessibility_custom_action_19 = 2131296303;

   /**
    * accessibility_custom_action_2 is 2131296304, twelve above _0 rather than two: the ten-value
    * run _10 to _19 lies between _1 and _2.
    */
   public static final int accessibility_custom_action_2 = 2131296304;

   public static final int accessibility_custom_action_20 = 2131296305;

   public static final int accessibility_custom_action_21 = 2131296306;

   public static final int accessibility_custom_action_22 = 2131296307;

   public static final int accessibility_custom_action_23 = 2131296308;

   public static final int accessibility_custom_action_24 = 2131296309;

   public static final int accessibility_custom_action_25 = 2131296310;

   public static final int accessibility_custom_action_26 = 2131296311;

   public static final int accessibility_custom_action_27 = 2131296312;

   public static final int accessibility_custom_action_28 = 2131296313;

   public static final int accessibility_custom_action_29 = 2131296314;

   public static final int accessibility_custom_action_3 = 2131296315;

   /**
    * After _3 (2131296315) come _30 and _31 (2131296316 and 2131296317), then _4 at 2131296318.
    * The highest index, _31, therefore does not hold the highest value in the series; _9 does, at
    * 2131296323.
    */
   public static final int accessibility_custom_action_30 = 2131296316;

   public static final int accessibility_custom_action_31 = 2131296317;

   public static final int accessibility_custom_action_4 = 2131296318;

   public static final int accessibility_custom_action_5 = 2131296319;

   public static final int accessibility_custom_action_6 = 2131296320;

   public static final int accessibility_custom_action_7 = 2131296321;

   public static final int accessibility_custom_action_8 = 2131296322;

   public static final int accessibility_custom_action_9 = 2131296323;

   public static final int account_section = 2131296324;

   /**
    * action0, actionDown, actionDownUp and actionUp (2131296325 to 2131296328) precede action_bar,
    * because '0', 'D' and 'U' all sort before '_'. A name that is a prefix of another sorts first,
    * which is why actionDown is one below actionDownUp.
    */
   public static final int action0 = 2131296325;

   public static final int actionDown = 2131296326;

   public static final int actionDownUp = 2131296327;

   public static final int actionUp = 2131296328;

   /**
    * The seven action_bar names form one consecutive run, 2131296329 to 2131296335. Inside the
    * run, action_bar itself comes first, since it is a prefix of the other six.
    */
   public static final int action_bar = 2131296329;

   public static final int action_bar_activity_content = 2131296330;

   public static final int action_bar_container = 2131296331;

   public static final int action_bar_root = 2131296332;

   public static final int action_bar_spinner = 2131296333;

   public static final int action_bar_subtitle = 2131296334;

   public static final int action_bar_title = 2131296335;

   public static final int action_container = 2131296336;

   public static final int action_context_bar = 2131296337;

   public static final int action_divider = 2131296338;

   public static final int action_image = 2131296339;

   public static final int action_menu_divider = 2131296340;

   public static final int action_menu_presenter = 2131296341;

   public static final int action_mode_bar = 2131296342;

   public static final int action_mode_bar_stub = 2131296343;

   public static final int action_mode_close_button = 2131296344;

   public static final int action_text = 2131296345;

   public static final int actions = 2131296346;

   public static final int activity = 2131296347;

   public static final int activity_chooser_view_content = 2131296348;

   public static final int add = 2131296349;

   public static final int alertTitle = 2131296352;

   public static final int aligned = 2131296354;

   public static final int allStates = 2131296356;

   public static final int animateToEnd = 2131296358;

   public static final int animateToStart = 2131296359;

   public static final int antiClockwise = 2131296360;

   public static final int anticipate = 2131296361;

   public static final int arc = 2131296362;

   public static final int asConfigured = 2131296363;

   public static final int async = 2131296364;

   public static final int attachPopupContainer = 2131296365;

   public static final int auto = 2131296366;

   public static final int autoComplete = 2131296367;

   public static final int autoCompleteToEnd = 2131296368;

   public static final int autoCompleteToStart = 2131296369;

   /**
    * banner (2131296371) is one below banner_data_key (2131296372), which is one below
    * banner_pos_key (2131296373). This reflects only that the longer names extend the shorter one.
    */
   public static final int banner = 2131296371;

   public static final int banner_data_key = 2131296372;

   public static final int banner_pos_key = 2131296373;

   public static final int barrier = 2131296374;

   public static final int baseline = 2131296375;

   public static final int bestChoice = 2131296378;

   public static final int bg_splash = 2131296379;

   public static final int bg_top = 2131296380;

   public static final int blocking = 2131296381;

   public static final int bottom = 2131296382;

   public static final int bottomPopupContainer = 2131296383;

   public static final int bottom_border = 2131296384;

   public static final int bottom_line = 2131296385;

   public static final int bottom_nar_bar = 2131296386;

   public static final int bottom_recyclerView = 2131296387;

   public static final int bottom_view = 2131296388;

   public static final int bounce = 2131296389;

   /**
    * btnCancel (2131296399) and btn_cancel (2131296405) are separate constants, and one never
    * stands in for the other. The same applies to btnOk/btn_ok (2131296401/2131296411) and
    * btnSubmit/btn_submit (2131296402/2131296417). The camel-case forms come first because 'C',
    * 'O' and 'S' sort before '_'.
    */
   public static final int btnCancel = 2131296399;

   public static final int btnCheck = 2131296400;

   public static final int btnOk = 2131296401;

   public static final int btnSubmit = 2131296402;

   /**
    * btn_add_answer (2131296403) and tv_add_answer (2131297101) share a suffix but differ by 698.
    * Prefixes decide placement, so related-looking names are not near each other numerically.
    */
   public static final int btn_add_answer = 2131296403;

   public static final int btn_answer = 2131296404;

   public static final int btn_cancel = 2131296405;

   public static final int btn_close = 2131296406;

   public static final int btn_commit = 2131296407;

   public static final int btn_confirm = 2131296408;

   public static final int btn_getCode = 2131296409;

   public static final int btn_login = 2131296410;

   public static final int btn_ok = 2131296411;

   public static final int btn_reactivate = 2131296412;

   public static final int btn_register_email = 2131296414;

   public static final int btn_send = 2131296416;

   public static final int btn_submit = 2131296417;

   public static final int btn_switch = 2131296418;

   public static final int btn_update = 2131296419;

   public static final int btn_upload_file = 2131296420;

   public static final int btn_upload_image = 2131296421;

   public static final int btn_verify = 2131296422;

   public static final int btn_withdraw = 2131296423;

   public static final int bubbleContainer = 2131296424;

   public static final int button = 2131296425;

   public static final int buttonPanel = 2131296426;

   public static final int callMeasure = 2131296428;

   public static final int cancel_action = 2131296429;

   public static final int cancel_button = 2131296430;

   public static final int cardBox = 2131296431;

   public static final int carryVelocity = 2131296432;

   /**
    * catalogueLogout (2131296433) comes before catalogue_bank (2131296434) because upper-case 'L'
    * sorts before '_'. The catalogue names then run consecutively through catalogue_version at
    * 2131296446.
    */
   public static final int catalogueLogout = 2131296433;

   public static final int catalogue_bank = 2131296434;

   public static final int catalogue_delete_account = 2131296435;

   public static final int catalogue_delivery_place = 2131296436;

   public static final int catalogue_email = 2131296437;

   public static final int catalogue_link = 2131296438;

   public static final int catalogue_mobile = 2131296439;

   public static final int catalogue_my_message = 2131296440;

   public static final int catalogue_notification = 2131296441;

   public static final int catalogue_setting = 2131296442;

   public static final int catalogue_store = 2131296443;

   public static final int catalogue_support = 2131296444;

   public static final int catalogue_update_password = 2131296445;

   public static final int catalogue_version = 2131296446;

   /**
    * cb_confirm, cb_original and cb_termofuse hold 2131296447, 2131296449 and 2131296451. These
    * numbers are not consecutive, so code should not step from one to the next by adding 1.
    */
   public static final int cb_confirm = 2131296447;

   public static final int cb_original = 2131296449;

   public static final int cb_termofuse = 2131296451;

   public static final int center = 2131296452;

   public static final int centerPopupContainer = 2131296453;

   public static final int chain = 2131296456;

   public static final int chain2 = 2131296457;

   /**
    * check_in_1 to check_in_9 hold the consecutive values 2131296459 to 2131296467. With only
    * single-digit suffixes, textual and numeric order agree here, so check_in_1 + 4 = 2131296463 =
    * check_in_5. That holds only for the nine shown; the accessibility_custom_action_ series shows
    * how two-digit suffixes break such arithmetic.
    */
   public static final int check_in_1 = 2131296459;

   public static final int check_in_2 = 2131296460;

   public static final int check_in_3 = 2131296461;

   public static final int check_in_4 = 2131296462;

   public static final int check_in_5 = 2131296463;

   public static final int check_in_6 = 2131296464;

   public static final int check_in_7 = 2131296465;

   public static final int check_in_8 = 2131296466;

   public static final int check_in_9 = 2131296467;

   public static final int check_view = 2131296468;

   public static final int checkbox = 2131296469;

   public static final int checked = 2131296470;

   /**
    * chip (2131296471) is followed by chip1, chip2 and chip3 (2131296472 to 2131296474), so chip +
    * n equals chipN for n from 1 to 3. chip_group follows at 2131296475, since '_' sorts after the
    * digits.
    */
   public static final int chip = 2131296471;

   public static final int chip1 = 2131296472;

   public static final int chip2 = 2131296473;

   public static final int chip3 = 2131296474;

   public static final int chip_group = 2131296475;

   public static final int chronometer = 2131296476;

   public static final int circle_center = 2131296477;

   public static final int clamp = 2131296478;

   public static final int clauses_view = 2131296479;

   public static final int clear_text = 2131296480;

   /**
    * clockwise (2131296483), counterclockwise (2131296511) and antiClockwise (2131296360) are
    * three distinct constants. dragClockwise (2131296546) and dragAnticlockwise (2131296545) form
    * a fourth and fifth, with a different capitalization from antiClockwise.
    */
   public static final int clockwise = 2131296483;

   public static final int closest = 2131296484;

   public static final int code_container = 2131296485;

   /**
    * confirm_button (2131296497), btn_confirm (2131296408), cb_confirm (2131296447) and tv_confirm
    * (2131297135) each hold their own value. Choosing among them depends on the exact name, not on
    * the shared word.
    */
   public static final int confirm_button = 2131296497;

   public static final int constraint = 2131296499;

   public static final int container = 2131296500;

   public static final int content = 2131296502;

   public static final int contentPanel = 2131296503;

   public static final int content_container = 2131296504;

   public static final int contiguous = 2131296505;

   public static final int continuousVelocity = 2131296506;

   public static final int controls_shadow = 2131296507;

   public static final int controls_wrapper = 2131296508;

   public static final int coordinator = 2131296509;

   public static final int cos = 2131296510;

   public static final int counterclockwise = 2131296511;

   public static final int cover = 2131296512;

   public static final int currentState = 2131296513;

   public static final int custom = 2131296514;

   public static final int customPanel = 2131296515;

   public static final int cut = 2131296516;

   public static final int dataBinding = 2131296518;

   /**
    * date, day, hour, month, second, time and year are ordered by spelling alone, giving year
    * (2131297349) the highest value and date (2131296519) the lowest. The numbers carry no
    * calendar meaning.
    */
   public static final int date = 2131296519;

   public static final int date_picker_actions = 2131296520;

   public static final int day = 2131296521;

   public static final int decelerate = 2131296522;

   public static final int decelerateAndComplete = 2131296523;

   public static final int decor_content_parent = 2131296524;

   public static final int default_activity_button = 2131296525;

   public static final int deltaRelative = 2131296526;

   public static final int design_bottom_sheet = 2131296528;

   public static final int design_menu_item_action_area = 2131296529;

   public static final int design_menu_item_action_area_stub = 2131296530;

   public static final int design_menu_item_text = 2131296531;

   public static final int design_navigation_view = 2131296532;

   public static final int dialog_button = 2131296533;

   public static final int disjoint = 2131296540;

   public static final int divider = 2131296542;

   public static final int divider_line = 2131296543;

   public static final int dot = 2131296544;

   /**
    * The eight drag names hold consecutive values from dragAnticlockwise 2131296545 to dragUp
    * 2131296552. The order is Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up, which
    * follows spelling rather than direction.
    */
   public static final int dragAnticlockwise = 2131296545;

   public static final int dragClockwise = 2131296546;

   public static final int dragDown = 2131296547;

   public static final int dragEnd = 2131296548;

   public static final int dragLeft = 2131296549;

   public static final int dragRight = 2131296550;

   public static final int dragStart = 2131296551;

   public static final int dragUp = 2131296552;

   public static final int drawerContentContainer = 2131296553;

   public static final int drawerLayout = 2131296554;

   public static final int dropdown_menu = 2131296555;

   public static final int easeIn = 2131296556;

   public static final int easeInOut = 2131296557;

   public static final int easeOut = 2131296558;

   /**
    * east (2131296559), north (2131296839), south (2131296984) and west (2131297333) rise in
    * alphabetical order. Neighbouring compass points are therefore not neighbouring numbers.
    */
   public static final int east = 2131296559;

   /**
    * edit_confirm_password (2131296560) and edit_password (2131296562) are distinct from
    * set_confirm_password (2131296967), set_password (2131296968), et_password (2131296583),
    * tv_password (2131297230) and tv_repassword (2131297251). Each of these seven names reads a
    * separate number.
    */
   public static final int edit_confirm_password = 2131296560;

   public static final int edit_input = 2131296561;

   public static final int edit_password = 2131296562;

   public static final int edit_query = 2131296563;

   public static final int edit_referral_code = 2131296564;

   public static final int edit_username = 2131296565;

   public static final int elastic = 2131296566;

   public static final int emptyView = 2131296567;

   public static final int end = 2131296568;

   public static final int endToStart = 2131296569;

   public static final int end_padder = 2131296570;

   public static final int et_account = 2131296573;

   public static final int et_code = 2131296574;

   public static final int et_description = 2131296576;

   public static final int et_identity = 2131296577;

   public static final int et_input = 2131296578;

   public static final int et_mobile = 2131296579;

   public static final int et_name = 2131296580;

   /**
    * et_num (2131296581) and et_number (2131296582) are adjacent only because one name is a prefix
    * of the other. They remain separate constants.
    */
   public static final int et_num = 2131296581;

   public static final int et_number = 2131296582;

   public static final int et_password = 2131296583;

   public static final int et_placeholder = 2131296584;

   public static final int et_search = 2131296585;

   public static final int et_specification = 2131296586;

   public static final int et_title = 2131296587;

   public static final int et_username = 2131296588;

   public static final int event = 2131296589;

   public static final int exchange = 2131296590;

   public static final int expand_activities_button = 2131296592;

   public static final int expanded_menu = 2131296593;

   public static final int fade = 2131296594;

   public static final int faqRecv = 2131296595;

   public static final int fill = 2131296596;

   public static final int filled = 2131296599;

   public static final int first_image = 2131296600;

   public static final int fixed = 2131296602;

   public static final int flip = 2131296603;

   public static final int floating = 2131296604;

   public static final int flowLayout = 2131296605;

   public static final int folder_list = 2131296606;

   public static final int forever = 2131296607;

   public static final int fragment_container = 2131296608;

   public static final int fragment_container_view_tag = 2131296609;

   public static final int frame = 2131296611;

   public static final int frost = 2131296612;

   public static final int fullPopupContainer = 2131296613;

   public static final int ghost_view = 2131296614;

   public static final int ghost_view_holder = 2131296615;

   public static final int gifImg = 2131296616;

   public static final int glide_custom_view_target_tag = 2131296617;

   public static final int gone = 2131296618;

   public static final int gridView = 2131296621;

   public static final int group_action = 2131296622;

   public static final int group_divider = 2131296623;

   public static final int group_success = 2131296624;

   public static final int guideline = 2131296627;

   public static final int header_title = 2131296629;

   public static final int home = 2131296631;

   public static final int honorRequest = 2131296633;

   public static final int horizontal = 2131296634;

   public static final int horizontal_only = 2131296635;

   public static final int hour = 2131296636;

   public static final int icon = 2131296637;

   public static final int icon_group = 2131296638;

   public static final int identity_container = 2131296640;

   public static final int ignore = 2131296642;

   public static final int ignoreRequest = 2131296643;

   public static final int image = 2131296644;

   public static final int image_view_crop = 2131296645;

   public static final int image_view_logo = 2131296646;

   public static final int image_view_state_aspect_ratio = 2131296647;

   public static final int image_view_state_rotate = 2131296648;

   public static final int image_view_state_scale = 2131296649;

   public static final int img_delete_account = 2131296650;

   public static final int img_ello_error = 2131296651;

   public static final int img_exchange_top = 2131296652;

   public static final int img_survey_cover = 2131296653;

   public static final int img_top = 2131296654;

   public static final int img_urvi_megaphone = 2131296655;

   public static final int immediateStop = 2131296656;

   public static final int immersion_fits_layout_overlap = 2131296657;

   public static final int immersion_navigation_bar_view = 2131296658;

   public static final int immersion_status_bar_view = 2131296659;

   public static final int included = 2131296660;

   public static final int indicator = 2131296661;

   public static final int info = 2131296662;

   public static final int invisible = 2131296664;

   public static final int inward = 2131296665;

   public static final int italic = 2131296666;

   public static final int item_touch_helper_previous_elevation = 2131296667;

   /**
    * ivEditor, ivImage, ivPicture and ivPlay (2131296668 to 2131296671) come before every iv_ name
    * because their third character is upper-case. iv_arrowIcon starts the underscore group at
    * 2131296674.
    */
   public static final int ivEditor = 2131296668;

   public static final int ivImage = 2131296669;

   public static final int ivPicture = 2131296670;

   public static final int ivPlay = 2131296671;

   public static final int iv_arrowIcon = 2131296674;

   public static final int iv_avatar = 2131296675;

   public static final int iv_back = 2131296676;

   public static final int iv_check = 2131296677;

   public static final int iv_clear = 2131296678;

   public static final int iv_close = 2131296679;

   public static final int iv_cover = 2131296680;

   public static final int iv_delete = 2131296681;

   public static final int iv_download = 2131296682;

   public static final int iv_edit_photo = 2131296683;

   public static final int iv_edit_username = 2131296684;

   public static final int iv_filter = 2131296686;

   public static final int iv_gift_box = 2131296688;

   public static final int iv_icon = 2131296690;

   public static final int iv_image = 2131296691;

   public static final int iv_menu = 2131296692;

   public static final int iv_minus = 2131296693;

   public static final int iv_mobile = 2131296694;

   public static final int iv_more = 2131296695;

   public static final int iv_pc = 2131296696;

   public static final int iv_photo = 2131296697;

   public static final int iv_play_back = 2131296698;

   public static final int iv_play_fast = 2131296699;

   public static final int iv_play_video = 2131296700;

   public static final int iv_plus = 2131296701;

   public static final int iv_qrcode = 2131296702;

   public static final int iv_search = 2131296703;

   public static final int iv_sticker = 2131296704;

   public static final int iv_tab_icon = 2131296705;

   public static final int iv_tablet = 2131296706;

   public static final int iv_thumbnail = 2131296707;

   public static final int iv_top_eye = 2131296708;

   public static final int iv_warning = 2131296709;

   public static final int jumpToEnd = 2131296710;

   public static final int jumpToStart = 2131296711;

   public static final int label_find_here = 2131296712;

   public static final int label_number = 2131296713;

   public static final int labeled = 2131296714;

   public static final int layer = 2131296716;

   public static final int layout = 2131296717;

   public static final int layout_aspect_ratio = 2131296718;

   public static final int layout_rotate_wheel = 2131296719;

   public static final int layout_scale_wheel = 2131296720;

   public static final int left = 2131296721;

   public static final int leftToRight = 2131296722;

   /**
    * line1 (2131296726) and line3 (2131296727) are consecutive, so the value right after line1
    * belongs to line3. A digit suffix here is part of the name, not a position in a sequence.
    */
   public static final int line1 = 2131296726;

   public static final int line3 = 2131296727;

   public static final int linear = 2131296728;

   public static final int listMode = 2131296729;

   public static final int listView = 2131296730;

   public static final int list_item = 2131296731;

   public static final int ll_content = 2131296734;

   public static final int ll_description = 2131296735;

   public static final int ll_important_note = 2131296736;

   /**
    * ll_important_note (2131296736) and ll_important_notes (2131296737) differ only by a trailing
    * 's' and by one in value. tv_important_note (2131297184) is a third, separate constant.
    */
   public static final int ll_important_notes = 2131296737;

   public static final int ll_input = 2131296738;

   public static final int ll_password = 2131296739;

   public static final int ll_play_menu = 2131296740;

   public static final int ll_tap = 2131296741;

   public static final int loadProgress = 2131296743;

   /**
    * The four load_more_ names run consecutively, from load_more_load_complete_view (2131296744)
    * to load_more_loading_view (2131296747). "load_" sorts before "loadi", which is why
    * loading_view comes last.
    */
   public static final int load_more_load_complete_view = 2131296744;

   public static final int load_more_load_end_view = 2131296745;

   public static final int load_more_load_fail_view = 2131296746;

   public static final int load_more_loading_view = 2131296747;

   public static final int loading = 2131296748;

   public static final int loading_progress = 2131296749;

   public static final int loading_text = 2131296750;

   public static final int loadview = 2131296751;

   public static final int lv_choices = 2131296752;

   public static final int magical = 2131296753;

   public static final int margin = 2131296754;

   public static final int marginView = 2131296755;

   public static final int masked = 2131296756;

   public static final int match_constraint = 2131296757;

   public static final int match_parent = 2131296758;

   /**
    * The material_ names fill the run 2131296759 to 2131296777. material_clock_period_am_button
    * and material_clock_period_pm_button are one apart (2131296762 and 2131296763) only because
    * 'a' sorts before 'p'.
    */
   public static final int material_clock_display = 2131296759;

   public static final int material_clock_face = 2131296760;

   public static final int material_clock_hand = 2131296761;

   public static final int material_clock_period_am_button = 2131296762;

   public static final int material_clock_period_pm_button = 2131296763;

   public static final int material_clock_period_toggle = 2131296764;

   public static final int material_hour_text_input = 2131296765;

   public static final int material_hour_tv = 2131296766;

   public static final int material_label = 2131296767;

   public static final int material_minute_text_input = 2131296768;

   public static final int material_minute_tv = 2131296769;

   public static final int material_textinput_timepicker = 2131296770;

   public static final int material_timepicker_cancel_button = 2131296771;

   public static final int material_timepicker_container = 2131296772;

   public static final int material_timepicker_edit_text = 2131296773;

   public static final int material_timepicker_mode_button = 2131296774;

   public static final int material_timepicker_ok_button = 2131296775;

   public static final int material_timepicker_view = 2131296776;

   public static final int material_value_index = 2131296777;

   public static final int media_actions = 2131296778;

   public static final int menu_crop = 2131296779;

   public static final int menu_explain = 2131296780;

   public static final int menu_loader = 2131296781;

   public static final int message = 2131296782;

   public static final int middle = 2131296783;

   public static final int min = 2131296784;

   public static final int mini = 2131296785;

   public static final int mirror = 2131296786;

   public static final int mobile_container = 2131296787;

   public static final int month = 2131296788;

   public static final int month_grid = 2131296789;

   public static final int month_navigation_bar = 2131296790;

   public static final int month_navigation_fragment_toggle = 2131296791;

   public static final int month_navigation_next = 2131296792;

   public static final int month_navigation_previous = 2131296793;

   public static final int month_title = 2131296794;

   public static final int motion_base = 2131296795;

   /**
    * The mtrl_ names occupy the consecutive values 2131296796 to 2131296818, ordered by the text
    * after the prefix. mtrl_anchor_parent comes first and mtrl_view_tag_bottom_padding last.
    */
   public static final int mtrl_anchor_parent = 2131296796;

   public static final int mtrl_calendar_day_selector_frame = 2131296797;

   public static final int mtrl_calendar_days_of_week = 2131296798;

   public static final int mtrl_calendar_frame = 2131296799;

   public static final int mtrl_calendar_main_pane = 2131296800;

   public static final int mtrl_calendar_months = 2131296801;

   public static final int mtrl_calendar_selection_frame = 2131296802;

   public static final int mtrl_calendar_text_input_frame = 2131296803;

   public static final int mtrl_calendar_year_selector_frame = 2131296804;

   public static final int mtrl_card_checked_layer_id = 2131296805;

   public static final int mtrl_child_content_container = 2131296806;

   public static final int mtrl_internal_children_alpha_tag = 2131296807;

   public static final int mtrl_motion_snapshot_view = 2131296808;

   public static final int mtrl_picker_fullscreen = 2131296809;

   public static final int mtrl_picker_header = 2131296810;

   public static final int mtrl_picker_header_selection_text = 2131296811;

   public static final int mtrl_picker_header_title_and_selection = 2131296812;

   public static final int mtrl_picker_header_toggle = 2131296813;

   public static final int mtrl_picker_text_input_date = 2131296814;

   public static final int mtrl_picker_text_input_range_end = 2131296815;

   public static final int mtrl_picker_text_input_range_start = 2131296816;

   public static final int mtrl_picker_title_text = 2131296817;

   public static final int mtrl_view_tag_bottom_padding = 2131296818;

   public static final int multiply = 2131296819;

   public static final int music_seek_bar = 2131296820;

   public static final int my_account = 2131296821;

   public static final int navi = 2131296822;

   public static final int navigationToolbar = 2131296823;

   public static final int navigation_bar_item_icon_view = 2131296824;

   public static final int navigation_bar_item_labels_group = 2131296825;

   public static final int navigation_bar_item_large_label_view = 2131296826;

   public static final int navigation_bar_item_small_label_view = 2131296827;

   public static final int navigation_header_container = 2131296828;

   public static final int navigation_toolbar = 2131296829;

   public static final int nestedScrollView = 2131296830;

   public static final int neverCompleteToEnd = 2131296832;

   public static final int neverCompleteToStart = 2131296833;

   public static final int noState = 2131296836;

   public static final int none = 2131296837;

   public static final int normal = 2131296838;

   public static final int north = 2131296839;

   public static final int notification = 2131296840;

   public static final int notification_background = 2131296841;

   public static final int notification_main_column = 2131296842;

   public static final int notification_main_column_container = 2131296843;

   public static final int off = 2131296844;

   public static final int on = 2131296845;

   /**
    * options1 to options3 hold 2131296848 to 2131296850, so options1 + n − 1 gives optionsN for n
    * from 1 to 3. optionspicker follows at 2131296851 because letters sort after digits.
    */
   public static final int options1 = 2131296848;

   public static final int options2 = 2131296849;

   public static final int options3 = 2131296850;

   public static final int optionspicker = 2131296851;

   public static final int other_notes = 2131296852;

   public static final int other_notes_divider = 2131296853;

   public static final int outline = 2131296854;

   public static final int outmost_container = 2131296855;

   public static final int outward = 2131296856;

   public static final int overshoot = 2131296857;

   public static final int packed = 2131296858;

   public static final int pager = 2131296860;

   public static final int panel = 2131296861;

   public static final int parallax = 2131296862;

   public static final int parent = 2131296863;

   public static final int parentPanel = 2131296864;

   public static final int parentRelative = 2131296865;

   public static final int parent_matrix = 2131296866;

   public static final int password_toggle = 2131296867;

   public static final int path = 2131296868;

   public static final int pathRelative = 2131296869;

   public static final int percent = 2131296872;

   public static final int photoViewContainer = 2131296873;

   public static final int pill_how_to_participate = 2131296874;

   public static final int pill_rewards = 2131296875;

   public static final int pin = 2131296876;

   public static final int placeholderView = 2131296877;

   public static final int position = 2131296878;

   public static final int positionPopupContainer = 2131296879;

   public static final int postLayout = 2131296880;

   public static final int preview_image = 2131296881;

   public static final int progress = 2131296882;

   public static final int progress_bar = 2131296883;

   public static final int progress_circular = 2131296884;

   public static final int progress_horizontal = 2131296885;

   /**
    * The 16 ps_ names hold every value from 2131296886 to 2131296901. ps_complete_select leads
    * because "c" sorts before "i", "r" and "t".
    */
   public static final int ps_complete_select = 2131296886;

   public static final int ps_iv_arrow = 2131296887;

   public static final int ps_iv_delete = 2131296888;

   public static final int ps_iv_left_back = 2131296889;

   public static final int ps_rl_album_bg = 2131296890;

   public static final int ps_rl_album_click = 2131296891;

   public static final int ps_tv_cancel = 2131296892;

   public static final int ps_tv_complete = 2131296893;

   public static final int ps_tv_editor = 2131296894;

   public static final int ps_tv_photo = 2131296895;

   public static final int ps_tv_preview = 2131296896;

   public static final int ps_tv_select_num = 2131296897;

   public static final int ps_tv_selected = 2131296898;

   public static final int ps_tv_selected_word = 2131296899;

   public static final int ps_tv_title = 2131296900;

   public static final int ps_tv_video = 2131296901;

   public static final int quickpoll = 2131296902;

   public static final int radio = 2131296903;

   public static final int radioGroup = 2131296904;

   public static final int rb_check_in = 2131296906;

   public static final int rb_my_friends = 2131296907;

   public static final int rb_ticket = 2131296908;

   public static final int rect_account = 2131296909;

   public static final int rect_code = 2131296910;

   /**
    * rectangle (2131296911) and rectangles (2131296912) are separate constants one apart.
    * type_rect (2131297297) and type_round_rect (2131297298) form another, unrelated pair.
    */
   public static final int rectangle = 2131296911;

   public static final int rectangles = 2131296912;

   /**
    * recycler (2131296913), recyclerView (2131296914) and recycler_gallery (2131296915) are three
    * constants, and bottom_recyclerView (2131296387) is a fourth. Reading one of them never yields
    * another's value.
    */
   public static final int recycler = 2131296913;

   public static final int recyclerView = 2131296914;

   public static final int recycler_gallery = 2131296915;

   public static final int refreshHorizontalLayout = 2131296916;

   public static final int refreshLayout = 2131296917;

   public static final int regionStub = 2131296918;

   public static final int repeat = 2131296919;

   public static final int reverseSawtooth = 2131296920;

   public static final int right = 2131296921;

   public static final int rightToLeft = 2131296922;

   public static final int right_icon = 2131296923;

   public static final int right_side = 2131296924;

   public static final int rl_title_bar = 2131296926;

   public static final int rootView = 2131296927;

   public static final int rootViewBg = 2131296928;

   public static final int rotate_scroll_wheel = 2131296929;

   public static final int round_group = 2131296930;

   public static final int rounded = 2131296931;

   public static final int row_index_key = 2131296932;

   public static final int rtv_msg_tip = 2131296933;

   public static final int rv_choices = 2131296934;

   public static final int rv_topbar = 2131296935;

   public static final int save_non_transition_alpha = 2131296936;

   public static final int save_overlay_view = 2131296937;

   public static final int sawtooth = 2131296938;

   public static final int scale = 2131296939;

   public static final int scale_scroll_wheel = 2131296940;

   public static final int screen = 2131296941;

   public static final int scrollIndicatorDown = 2131296943;

   public static final int scrollIndicatorUp = 2131296944;

   public static final int scrollView = 2131296945;

   public static final int scrollable = 2131296946;

   public static final int search = 2131296947;

   public static final int searchView = 2131296948;

   public static final int search_badge = 2131296949;

   public static final int search_bar = 2131296950;

   public static final int search_button = 2131296951;

   public static final int search_close_btn = 2131296952;

   public static final int search_edit_frame = 2131296953;

   public static final int search_go_btn = 2131296954;

   public static final int search_mag_icon = 2131296955;

   public static final int search_plate = 2131296956;

   public static final int search_src_text = 2131296957;

   public static final int search_voice_btn = 2131296958;

   public static final int second = 2131296959;

   public static final int section_inviter = 2131296960;

   public static final int section_inviter_title = 2131296961;

   public static final int segmentTab = 2131296962;

   public static final int select_click_area = 2131296963;

   public static final int select_dialog_listview = 2131296964;

   public static final int selected = 2131296965;

   public static final int selection_type = 2131296966;

   public static final int set_confirm_password = 2131296967;

   public static final int set_password = 2131296968;

   public static final int sharedValueSet = 2131296969;

   public static final int sharedValueUnset = 2131296970;

   public static final int shortcut = 2131296971;

   public static final int sin = 2131296975;

   public static final int skipped = 2131296977;

   public static final int slide = 2131296978;

   public static final int snackbar_action = 2131296980;

   public static final int snackbar_text = 2131296981;

   public static final int south = 2131296984;

   public static final int space = 2131296985;

   public static final int spacer = 2131296986;

   public static final int special_effects_controller_view_tag = 2131296987;

   public static final int splashscreen_icon_view = 2131296988;

   public static final int spline = 2131296989;

   public static final int split_action_bar = 2131296990;

   public static final int spread = 2131296991;

   public static final int spread_inside = 2131296992;

   public static final int spring = 2131296993;

   public static final int square = 2131296994;

   public static final int src_atop = 2131296995;

   public static final int src_in = 2131296996;

   public static final int src_over = 2131296997;

   public static final int srl_classics_progress = 2131296998;

   public static final int srl_classics_title = 2131296999;

   public static final int srl_tag = 2131297000;

   public static final int standard = 2131297001;

   public static final int start = 2131297002;

   public static final int startHorizontal = 2131297003;

   public static final int startToEnd = 2131297004;

   public static final int startVertical = 2131297005;

   /**
    * state_aspect_ratio (2131297006) is not the same constant as image_view_state_aspect_ratio
    * (2131296647). The same split holds for the rotate and scale pairs, 2131297007/2131296648 and
    * 2131297008/2131296649.
    */
   public static final int state_aspect_ratio = 2131297006;

   public static final int state_rotate = 2131297007;

   public static final int state_scale = 2131297008;

   public static final int staticLayout = 2131297009;

   public static final int staticPostLayout = 2131297010;

   public static final int status_bar_latest_event_content = 2131297011;

   public static final int stop = 2131297012;

   public static final int stretch = 2131297013;

   public static final int submenuarrow = 2131297014;

   public static final int submit_area = 2131297015;

   public static final int support_container = 2131297017;

   public static final int survey = 2131297018;

   public static final int swipe_content = 2131297019;

   public static final int swipe_image = 2131297020;

   public static final int swipe_left = 2131297021;

   public static final int swipe_right = 2131297022;

   public static final int switchBtn = 2131297023;

   public static final int tab = 2131297024;

   public static final int tabMode = 2131297025;

   public static final int tag = 2131297026;

   /**
    * The 17 tag_ names cover every value from 2131297027 to 2131297043. Because they are ordered
    * by spelling, tag_accessibility_actions is the lowest and tag_window_insets_animation_callback
    * the highest.
    */
   public static final int tag_accessibility_actions = 2131297027;

   public static final int tag_accessibility_clickable_spans = 2131297028;

   public static final int tag_accessibility_heading = 2131297029;

   public static final int tag_accessibility_pane_title = 2131297030;

   public static final int tag_age_group = 2131297031;

   public static final int tag_answer_type = 2131297032;

   public static final int tag_category = 2131297033;

   public static final int tag_gender = 2131297034;

   public static final int tag_on_apply_window_listener = 2131297035;

   public static final int tag_on_receive_content_listener = 2131297036;

   public static final int tag_on_receive_content_mime_types = 2131297037;

   public static final int tag_screen_reader_focusable = 2131297038;

   public static final int tag_state_description = 2131297039;

   public static final int tag_transition_group = 2131297040;

   public static final int tag_unhandled_key_event_manager = 2131297041;

   public static final int tag_unhandled_key_listeners = 2131297042;

   public static final int tag_window_insets_animation_callback = 2131297043;

   public static final int test_checkbox_android_button_tint = 2131297044;

   public static final int test_checkbox_app_button_tint = 2131297045;

   public static final int test_radiobutton_android_button_tint = 2131297046;

   public static final int test_radiobutton_app_button_tint = 2131297047;

   public static final int text = 2131297048;

   /**
    * text1 (2131297049) and text2 (2131297050) follow text (2131297048) directly. Here text + 1 =
    * text1 and text + 2 = text2, a relation that holds only because no other name falls between
    * them.
    */
   public static final int text1 = 2131297049;

   public static final int text2 = 2131297050;

   public static final int textSpacerNoButtons = 2131297052;

   public static final int textSpacerNoTitle = 2131297053;

   public static final int text_input_end_icon = 2131297056;

   public static final int text_input_error_icon = 2131297057;

   public static final int text_input_start_icon = 2131297058;

   public static final int text_view_crop = 2131297059;

   public static final int text_view_rotate = 2131297060;

   public static final int text_view_scale = 2131297061;

   public static final int textinput_counter = 2131297062;

   public static final int textinput_error = 2131297063;

   public static final int textinput_helper_text = 2131297064;

   public static final int textinput_placeholder = 2131297065;

   public static final int textinput_prefix_text = 2131297066;

   public static final int textinput_suffix_text = 2131297067;

   public static final int time = 2131297068;

   public static final int timepicker = 2131297069;

   public static final int title = 2131297070;

   public static final int titleDividerNoCustom = 2131297071;

   public static final int title_bar = 2131297072;

   public static final int title_bar_line = 2131297073;

   public static final int title_template = 2131297074;

   public static final int toast_icon = 2131297075;

   public static final int toast_root = 2131297076;

   public static final int toast_text = 2131297077;

   public static final int toolbar = 2131297079;

   public static final int toolbar_title = 2131297080;

   public static final int top = 2131297081;

   public static final int topPanel = 2131297082;

   public static final int top_border = 2131297083;

   public static final int top_divider = 2131297084;

   public static final int top_line = 2131297085;

   public static final int top_status_bar = 2131297086;

   public static final int top_view = 2131297087;

   public static final int touch_outside = 2131297088;

   public static final int transition_current_scene = 2131297091;

   public static final int transition_layout_save = 2131297092;

   public static final int transition_position = 2131297093;

   public static final int transition_scene_layoutid_cache = 2131297094;

   public static final int transition_transform = 2131297095;

   public static final int triangle = 2131297096;

   /**
    * tvCamera, tvCheck and tvTitle (2131297097 to 2131297099) precede the tv_ group. tvCheck
    * differs from tv_check (2131297122), and tvTitle differs from tv_title (2131297287) and from
    * title (2131297070).
    */
   public static final int tvCamera = 2131297097;

   public static final int tvCheck = 2131297098;

   public static final int tvTitle = 2131297099;

   public static final int tv_account = 2131297100;

   public static final int tv_add_answer = 2131297101;

   public static final int tv_age = 2131297102;

   public static final int tv_agree = 2131297103;

   public static final int tv_answer = 2131297104;

   public static final int tv_answer_status = 2131297105;

   public static final int tv_answer_survey = 2131297106;

   public static final int tv_apply = 2131297107;

   public static final int tv_approval_status = 2131297108;

   public static final int tv_arrival_date = 2131297110;

   public static final int tv_audio_name = 2131297111;

   public static final int tv_author = 2131297112;

   public static final int tv_average = 2131297113;

   public static final int tv_balance = 2131297115;

   public static final int tv_basic_profile = 2131297116;

   /**
    * tv_birth_day, tv_birth_month and tv_birth_year hold 2131297117 to 2131297119. Their
    * alphabetical order happens to match day, month, year, but only through the spelling of the
    * suffixes.
    */
   public static final int tv_birth_day = 2131297117;

   public static final int tv_birth_month = 2131297118;

   public static final int tv_birth_year = 2131297119;

   public static final int tv_cancel = 2131297120;

   public static final int tv_category = 2131297121;

   public static final int tv_check = 2131297122;

   public static final int tv_check_in = 2131297123;

   public static final int tv_choice_error_message = 2131297124;

   public static final int tv_clear = 2131297125;

   public static final int tv_clear_all = 2131297126;

   /**
    * The five tv_condition_ names hold 2131297130 to 2131297134 in the order lc, length, number,
    * repeat, uc. "lc" precedes "length" because 'c' sorts before 'e'.
    */
   public static final int tv_condition_lc = 2131297130;

   public static final int tv_condition_length = 2131297131;

   public static final int tv_condition_number = 2131297132;

   public static final int tv_condition_repeat = 2131297133;

   public static final int tv_condition_uc = 2131297134;

   public static final int tv_confirm = 2131297135;

   public static final int tv_content = 2131297136;

   public static final int tv_correct_hint = 2131297137;

   public static final int tv_countdown_timer = 2131297138;

   public static final int tv_current_data_time = 2131297140;

   public static final int tv_current_time = 2131297141;

   public static final int tv_data_empty = 2131297142;

   public static final int tv_date = 2131297143;

   public static final int tv_deadline = 2131297144;

   /**
    * tv_deliveryPlace (2131297145) comes before tv_delivery_date (2131297146), and
    * tv_delivery_place follows at 2131297147. Upper-case 'P' sorts ahead of '_', so the two place
    * names are not adjacent.
    */
   public static final int tv_deliveryPlace = 2131297145;

   public static final int tv_delivery_date = 2131297146;

   public static final int tv_delivery_place = 2131297147;

   public static final int tv_desc_error_message = 2131297148;

   public static final int tv_description = 2131297149;

   public static final int tv_detail = 2131297150;

   public static final int tv_disagree = 2131297151;

   public static final int tv_divider = 2131297152;

   public static final int tv_dot_1 = 2131297153;

   public static final int tv_dot_2 = 2131297154;

   public static final int tv_draw = 2131297155;

   public static final int tv_duration = 2131297156;

   public static final int tv_email = 2131297157;

   public static final int tv_email_title = 2131297158;

   /**
    * tv_errorMsg (2131297159) and tv_error_message (2131297167) are separate constants. The
    * camel-case one sorts first because 'M' precedes '_'.
    */
   public static final int tv_errorMsg = 2131297159;

   public static final int tv_error_description = 2131297161;

   public static final int tv_error_empty_category = 2131297162;

   public static final int tv_error_empty_email = 2131297163;

   public static final int tv_error_less_than_5 = 2131297166;

   public static final int tv_error_message = 2131297167;

   public static final int tv_estimate_date = 2131297168;

   public static final int tv_estimate_delivery_date = 2131297169;

   public static final int tv_event_period = 2131297170;

   public static final int tv_event_period_title = 2131297171;

   public static final int tv_expand = 2131297172;

   public static final int tv_fileName = 2131297174;

   public static final int tv_filter = 2131297175;

   public static final int tv_folder_name = 2131297176;

   public static final int tv_forgot_password = 2131297177;

   public static final int tv_gender = 2131297178;

   public static final int tv_history = 2131297180;

   public static final int tv_how_to_get_code = 2131297181;

   public static final int tv_how_to_participate = 2131297182;

   public static final int tv_identity = 2131297183;

   public static final int tv_important_note = 2131297184;

   public static final int tv_input_tips = 2131297185;

   public static final int tv_inquiry = 2131297186;

   public static final int tv_inquiry_title = 2131297187;

   public static final int tv_intro = 2131297188;

   public static final int tv_invitation_code = 2131297189;

   public static final int tv_invitation_code_title = 2131297190;

   public static final int tv_invitation_link = 2131297191;

   public static final int tv_invitation_link_title = 2131297192;

   public static final int tv_inviter = 2131297193;

   public static final int tv_is_realtime_reward = 2131297194;

   public static final int tv_label = 2131297195;

   /**
    * tv_label (2131297195) is followed by tv_label1 to tv_label3 (2131297196 to 2131297198), so
    * tv_label + n gives tv_labelN for n from 1 to 3.
    */
   public static final int tv_label1 = 2131297196;

   public static final int tv_label2 = 2131297197;

   public static final int tv_label3 = 2131297198;

   public static final int tv_load_more_message = 2131297202;

   public static final int tv_login = 2131297203;

   public static final int tv_loi = 2131297204;

   public static final int tv_media_tag = 2131297206;

   public static final int tv_message = 2131297207;

   public static final int tv_message_title = 2131297208;

   public static final int tv_miss_category = 2131297209;

   public static final int tv_month = 2131297210;

   public static final int tv_name = 2131297211;

   public static final int tv_next = 2131297212;

   public static final int tv_no = 2131297213;

   public static final int tv_no_business = 2131297214;

   public static final int tv_no_code = 2131297215;

   public static final int tv_no_content = 2131297216;

   public static final int tv_no_result = 2131297217;

   public static final int tv_note = 2131297218;

   public static final int tv_note_content_1 = 2131297219;

   public static final int tv_note_content_2 = 2131297220;

   public static final int tv_number = 2131297221;

   /**
    * tv_number_one (2131297222) precedes tv_number_two (2131297223) because "one" sorts before
    * "two". tv_number (2131297221) sits one below both.
    */
   public static final int tv_number_one = 2131297222;

   public static final int tv_number_two = 2131297223;

   public static final int tv_ok = 2131297224;

   public static final int tv_order_date = 2131297225;

   public static final int tv_order_number = 2131297226;

   public static final int tv_page_title = 2131297227;

   public static final int tv_pager_indicator = 2131297228;

   public static final int tv_participate = 2131297229;

   public static final int tv_password = 2131297230;

   public static final int tv_percentage = 2131297231;

   public static final int tv_point = 2131297232;

   public static final int tv_point_exchange = 2131297233;

   public static final int tv_pound_sign = 2131297235;

   public static final int tv_prefix = 2131297236;

   public static final int tv_privacy_policy = 2131297237;

   public static final int tv_profile = 2131297238;

   public static final int tv_prompt = 2131297240;

   public static final int tv_qrcode_title = 2131297242;

   public static final int tv_qualification = 2131297243;

   public static final int tv_quantity = 2131297244;

   public static final int tv_question = 2131297245;

   public static final int tv_quiz_guide = 2131297246;

   public static final int tv_read_all = 2131297247;

   public static final int tv_remark = 2131297249;

   public static final int tv_reminder = 2131297250;

   public static final int tv_repassword = 2131297251;

   public static final int tv_rest_point = 2131297254;

   public static final int tv_reward_info = 2131297257;

   public static final int tv_save = 2131297258;

   public static final int tv_select_tag = 2131297259;

   public static final int tv_sort = 2131297260;

   public static final int tv_statement = 2131297261;

   /**
    * The six tv_status_ names hold 2131297263 to 2131297268 in alphabetical order: approved,
    * failed, pending, processing, rejected, success. Comparing two of them numerically says
    * nothing about any progression between the states they name.
    */
   public static final int tv_status = 2131297262;

   public static final int tv_status_approved = 2131297263;

   public static final int tv_status_failed = 2131297264;

   public static final int tv_status_pending = 2131297265;

   public static final int tv_status_processing = 2131297266;

   public static final int tv_status_rejected = 2131297267;

   public static final int tv_status_success = 2131297268;

   public static final int tv_step_subtitle = 2131297269;

   public static final int tv_step_title = 2131297270;

   public static final int tv_stock = 2131297271;

   public static final int tv_subtitle = 2131297273;

   public static final int tv_subtotal = 2131297274;

   public static final int tv_survey = 2131297275;

   public static final int tv_survey_ending_title = 2131297276;

   public static final int tv_survey_no = 2131297277;

   public static final int tv_survey_title = 2131297278;

   public static final int tv_symbol = 2131297279;

   public static final int tv_tab_title = 2131297280;

   public static final int tv_termsofuse = 2131297281;

   public static final int tv_text = 2131297282;

   public static final int tv_ticket_number = 2131297283;

   public static final int tv_timer = 2131297284;

   /**
    * tv_tip (2131297285) and tv_tips (2131297286) are distinct constants one apart. tv_tip sorts
    * first because it is a prefix of tv_tips.
    */
   public static final int tv_tip = 2131297285;

   public static final int tv_tips = 2131297286;

   public static final int tv_title = 2131297287;

   public static final int tv_total_duration = 2131297288;

   public static final int tv_total_point = 2131297289;

   public static final int tv_unread_count = 2131297290;

   public static final int tv_username = 2131297291;

   public static final int tv_vote = 2131297292;

   /**
    * tv_vote (2131297292) and tv_voteCount (2131297293) are separate. Either name selects only its
    * own value.
    */
   public static final int tv_voteCount = 2131297293;

   public static final int tv_winner_announcement_date = 2131297294;

   public static final int tv_winner_announcement_date_title = 2131297295;

   public static final int type_rect = 2131297297;

   public static final int type_round_rect = 2131297298;

   public static final int ucrop = 2131297299;

   public static final int ucrop_frame = 2131297300;

   public static final int ucrop_multiple = 2131297301;

   public static final int ucrop_photobox = 2131297302;

   public static final int unchecked = 2131297303;

   public static final int underline = 2131297304;

   public static final int uniform = 2131297305;

   public static final int unlabeled = 2131297307;

   public static final int up = 2131297308;

   public static final int vertical = 2131297310;

   public static final int vertical_only = 2131297311;

   public static final int video_line = 2131297312;

   public static final int view = 2131297313;

   public static final int viewBorder = 2131297314;

   public static final int viewStub = 2131297315;

   /**
    * viewStub (2131297315) precedes its four underscore-suffixed relatives, which hold 2131297316
    * to 2131297319 in the order how_get_invitation_code, icp, invitation_code, my_friends.
    */
   public static final int viewStub_how_get_invitation_code = 2131297316;

   public static final int viewStub_icp = 2131297317;

   public static final int viewStub_invitation_code = 2131297318;

   public static final int viewStub_my_friends = 2131297319;

   public static final int view_current_select = 2131297320;

   public static final int view_offset_helper = 2131297321;

   public static final int view_overlay = 2131297322;

   public static final int view_transition = 2131297323;

   /**
    * The four view_tree_ names hold 2131297324 to 2131297327. Their order, lifecycle,
    * on_back_pressed, saved_state, view_model, comes from the letters after the prefix.
    */
   public static final int view_tree_lifecycle_owner = 2131297324;

   public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297325;

   public static final int view_tree_saved_state_registry_owner = 2131297326;

   public static final int view_tree_view_model_store_owner = 2131297327;

   public static final int visible = 2131297328;

   public static final int visible_removing_fragment_view_tag = 2131297329;

   public static final int vp = 2131297330;

   public static final int vv_divider = 2131297331;

   public static final int webView = 2131297332;

   public static final int west = 2131297333;

   public static final int withinBounds = 2131297336;

   public static final int wrap = 2131297337;

   public static final int wrap_content = 2131297338;

   public static final int wrap_content_constrained = 2131297339;

   public static final int wrapper_controls = 2131297340;

   public static final int wrapper_reset_rotate = 2131297341;

   public static final int wrapper_rotate_by_angle = 2131297342;

   public static final int wrapper_states = 2131297343;

   public static final int x_left = 2131297344;

   public static final int x_right = 2131297345;

   /**
    * xpopup_divider (2131297346) is followed by xpopup_divider1 and xpopup_divider2 (2131297347
    * and 2131297348), so adding 1 or 2 to the base gives the numbered names.
    */
   public static final int xpopup_divider = 2131297346;

   public static final int xpopup_divider1 = 2131297347;

   public static final int xpopup_divider2 = 2131297348;

   public static final int year = 2131297349;

   /**
    * The largest value in the class. It leaves 2147483647 − 2131297350 = 16186297 below
    * Integer.MAX_VALUE, so int arithmetic that adds more than that to it wraps to a negative
    * number.
    */
   public static final int zero_corner_chip = 2131297350;

   /**
    * The only constructor is private, and nothing in the class body calls it, so no R$id object is
    * ever created. Every constant is reached through the class name instead.
    */
   private R$id() {
   }
}
