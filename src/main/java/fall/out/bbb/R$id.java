/*
 * Holds a table of named int constants, one per identifier name, so other code can refer to each
 * value by name instead of by a raw number. The values are dense: the field at position n in
 * declaration order, counting from zero, holds 0x7f080000 + n. The 1927 fields therefore fill
 * 0x7f080000 through 0x7f080786 with no gap and no repeat. Fields appear in code-point order of
 * their names, which is why capitalised names come first and why numbered suffixes often do not
 * line up with their values. Nothing changes at run time: the class only supplies constants and
 * cannot be instantiated.
 */
package fall.out.bbb;

/**
 * Declared final, and its fields are static final ints set from constant expressions, so every
 * field is a compile-time constant. Java copies the literal into each class that reads it, and any
 * of these fields can serve as a case label in a switch. A changed value therefore reaches only
 * the callers that are recompiled against this class. Callers built earlier keep the old number,
 * and this table and they would then disagree silently.
 */
public final class R$id {
  /**
   * Position 0 of the table, so it holds the base value itself: 0x7f080000, which is 2131230720 in
   * decimal (127 × 16777216 + 8 × 65536). The top byte 0x7f is below 0x80, so the sign bit is
   * clear and every value here is a positive int. A log that prints these values in decimal shows
   * numbers from 2131230720 up to 2131232646.
   */
  public static final int ALT = 0x7f080000;

  /**
   * Names that begin with a capital sort before all lowercase names, because the order compares
   * UTF-16 code units and 'A'–'Z' (0x41–0x5A) come below 'a'–'z' (0x61–0x7A). That places this
   * block of 40 capitalised names, from ALT at position 0 to TriangleSkewSpin at position 39
   * (0x27), ahead of every lowercase name.
   */
  public static final int BallBeat = 0x7f080001;

  public static final int BallClipRotate = 0x7f080002;

  /**
   * A name that is a prefix of another sorts first, and its longer forms follow in their own
   * order. So BallClipRotate (0x02) precedes BallClipRotateMultiple (0x03) and BallClipRotatePulse
   * (0x04). The same rule places BallScale, BallScaleMultiple, BallScaleRipple and
   * BallScaleRippleMultiple at 0x0b to 0x0e.
   */
  public static final int BallClipRotateMultiple = 0x7f080003;

  public static final int BallClipRotatePulse = 0x7f080004;

  public static final int BallGridBeat = 0x7f080005;

  public static final int BallGridPulse = 0x7f080006;

  public static final int BallPulse = 0x7f080007;

  public static final int BallPulseRise = 0x7f080008;

  public static final int BallPulseSync = 0x7f080009;

  public static final int BallRotate = 0x7f08000a;

  public static final int BallScale = 0x7f08000b;

  public static final int BallScaleMultiple = 0x7f08000c;

  public static final int BallScaleRipple = 0x7f08000d;

  public static final int BallScaleRippleMultiple = 0x7f08000e;

  public static final int BallSpinFadeLoader = 0x7f08000f;

  public static final int BallTrianglePath = 0x7f080010;

  public static final int BallZigZag = 0x7f080011;

  public static final int BallZigZagDeflect = 0x7f080012;

  public static final int BaseQuickAdapter_databinding_support = 0x7f080013;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080014;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080015;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080016;

  /**
   * CTRL lands between BallZigZagDeflect and CubeTransition because its second character 'T'
   * (0x54) is smaller than 'u' (0x75). A case-insensitive sort would have put it after
   * CubeTransition. Its value 0x7f080017 is position 23.
   */
  public static final int CTRL = 0x7f080017;

  public static final int CubeTransition = 0x7f080018;

  public static final int FILE = 0x7f080019;

  public static final int FUNCTION = 0x7f08001a;

  public static final int LineScale = 0x7f08001b;

  public static final int LineScaleParty = 0x7f08001c;

  public static final int LineScalePulseOut = 0x7f08001d;

  public static final int LineScalePulseOutRapid = 0x7f08001e;

  public static final int LineSpinFadeLoader = 0x7f08001f;

  public static final int META = 0x7f080020;

  public static final int Pacman = 0x7f080021;

  /**
   * The S names follow the same rule. SHIFT, STROKE and SYM, with second letters 'H', 'T' and 'Y',
   * precede SemiCircleSpin and SquareSpin, whose second letters are 'e' and 'q'. The five names
   * take 0x22 through 0x26 in that order.
   */
  public static final int SHIFT = 0x7f080022;

  public static final int STROKE = 0x7f080023;

  public static final int SYM = 0x7f080024;

  public static final int SemiCircleSpin = 0x7f080025;

  public static final int SquareSpin = 0x7f080026;

  public static final int TriangleSkewSpin = 0x7f080027;

  /**
   * First lowercase name, at position 40 (0x28): exactly the 40 capitalised names sit below it. If
   * the dense ordered layout is kept, adding one more capitalised name would shift this value and
   * every later one up by one. Callers that still hold old inlined numbers would then point at the
   * wrong names.
   */
  public static final int accessibility_action_clickable_span = 0x7f080028;

  /**
   * The 32 custom-action names with suffixes 0 to 31 run from 0x7f080029 to 0x7f080048, in string
   * order rather than numeric order. After _1 come _10 through _19, then _2, then _20 through _29,
   * then _3, _30 and _31, and finally _4 through _9. Base-plus-offset arithmetic gives the wrong
   * name here: 0x7f080029 + 2 is 0x7f08002b, which is the value of _10, while _2 holds 0x7f080035.
   */
  public static final int accessibility_custom_action_0 = 0x7f080029;

  public static final int accessibility_custom_action_1 = 0x7f08002a;

  public static final int accessibility_custom_action_10 = 0x7f08002b;

  public static final int accessibility_custom_action_11 = 0x7f08002c;

  public static final int accessibility_custom_action_12 = 0x7f08002d;

  public static final int accessibility_custom_action_13 = 0x7f08002e;

  public static final int accessibility_custom_action_14 = 0x7f08002f;

  public static final int accessibility_custom_action_15 = 0x7f080030;

  public static final int accessibility_custom_action_16 = 0x7f080031;

  public static final int accessibility_custom_action_17 = 0x7f080032;

  public static final int accessibility_custom_action_18 = 0x7f080033;

  public static final int accessibility_custom_action_19 = 0x7f080034;

  /**
   * Position 53 (0x35), eleven above _1 (0x2a), because the ten names _10 to _19 sort between _1
   * and _2.
   */
  public static final int accessibility_custom_action_2 = 0x7f080035;

  public static final int accessibility_custom_action_20 = 0x7f080036;

  public static final int accessibility_custom_action_21 = 0x7f080037;

  public static final int accessibility_custom_action_22 = 0x7f080038;

  public static final int accessibility_custom_action_23 = 0x7f080039;

  public static final int accessibility_custom_action_24 = 0x7f08003a;

  public static final int accessibility_custom_action_25 = 0x7f08003b;

  public static final int accessibility_custom_action_26 = 0x7f08003c;

  public static final int accessibility_custom_action_27 = 0x7f08003d;

  public static final int accessibility_custom_action_28 = 0x7f08003e;

  public static final int accessibility_custom_action_29 = 0x7f08003f;

  public static final int accessibility_custom_action_3 = 0x7f080040;

  public static final int accessibility_custom_action_30 = 0x7f080041;

  public static final int accessibility_custom_action_31 = 0x7f080042;

  /**
   * From _4 onward the single-digit suffixes are consecutive, because no two-digit suffix above 31
   * sorts between them. So _4 is 0x43 and _9 is 0x48, exactly five apart.
   */
  public static final int accessibility_custom_action_4 = 0x7f080043;

  public static final int accessibility_custom_action_5 = 0x7f080044;

  public static final int accessibility_custom_action_6 = 0x7f080045;

  public static final int accessibility_custom_action_7 = 0x7f080046;

  public static final int accessibility_custom_action_8 = 0x7f080047;

  public static final int accessibility_custom_action_9 = 0x7f080048;

  /**
   * action0 sorts ahead of action_bar because '0' (0x30) is below '_' (0x5F). The
   * underscore-separated action_ names that follow fill 0x4a through 0x5a.
   */
  public static final int action0 = 0x7f080049;

  public static final int action_bar = 0x7f08004a;

  public static final int action_bar_activity_content = 0x7f08004b;

  public static final int action_bar_container = 0x7f08004c;

  public static final int action_bar_root = 0x7f08004d;

  public static final int action_bar_spinner = 0x7f08004e;

  public static final int action_bar_subtitle = 0x7f08004f;

  public static final int action_bar_title = 0x7f080050;

  public static final int action_container = 0x7f080051;

  public static final int action_context_bar = 0x7f080052;

  public static final int action_divider = 0x7f080053;

  public static final int action_image = 0x7f080054;

  public static final int action_menu_divider = 0x7f080055;

  public static final int action_menu_presenter = 0x7f080056;

  public static final int action_mode_bar = 0x7f080057;

  public static final int action_mode_bar_stub = 0x7f080058;

  public static final int action_mode_close_button = 0x7f080059;

  public static final int action_text = 0x7f08005a;

  /**
   * actionbarLayoutId comes after action_text rather than beside action_bar, because the
   * underscore (0x5F) sorts below 'b' (0x62). actions follows at 0x5c, since 'b' < 's'. Scanning
   * near action_bar for this name will not find it.
   */
  public static final int actionbarLayoutId = 0x7f08005b;

  public static final int actions = 0x7f08005c;

  public static final int activity_chooser_view_content = 0x7f08005d;

  public static final int add = 0x7f08005e;

  public static final int after_once_tv = 0x7f08005f;

  public static final int alertTitle = 0x7f080060;

  public static final int alert_message = 0x7f080061;

  public static final int all = 0x7f080062;

  public static final int always = 0x7f080063;

  public static final int async = 0x7f080064;

  public static final int auto = 0x7f080065;

  public static final int backward = 0x7f080066;

  public static final int barrier = 0x7f080067;

  public static final int beginning = 0x7f080068;

  public static final int blocking = 0x7f080069;

  public static final int bottom = 0x7f08006a;

  public static final int bt_sure = 0x7f08006b;

  /**
   * btnCancel and btnSubmit (0x6c, 0x6d) are different names from btn_cancel (0x7b). Capitals sort
   * before the underscore, so this camel-case pair precedes every btn_ name. Code that mixes the
   * two spellings refers to two different values.
   */
  public static final int btnCancel = 0x7f08006c;

  public static final int btnSubmit = 0x7f08006d;

  /**
   * Suffix digits compare character by character. This run therefore reads btn_100, btn_1000,
   * btn_10000, btn_15, btn_30, btn_500, btn_5000 at 0x6e through 0x74, and btn_15 lands after
   * btn_10000. Value order says nothing about the size of the number in the name.
   */
  public static final int btn_100 = 0x7f08006e;

  public static final int btn_1000 = 0x7f08006f;

  public static final int btn_10000 = 0x7f080070;

  public static final int btn_15 = 0x7f080071;

  public static final int btn_30 = 0x7f080072;

  public static final int btn_500 = 0x7f080073;

  public static final int btn_5000 = 0x7f080074;

  public static final int btn_about = 0x7f080075;

  public static final int btn_ali_captcha = 0x7f080076;

  public static final int btn_bet = 0x7f080077;

  public static final int btn_bet_show = 0x7f080078;

  public static final int btn_bind_wallet = 0x7f080079;

  public static final int btn_bind_wallet_pay = 0x7f08007a;

  public static final int btn_cancel = 0x7f08007b;

  public static final int btn_change = 0x7f08007c;

  public static final int btn_clear = 0x7f08007d;

  public static final int btn_clear_cache = 0x7f08007e;

  public static final int btn_close = 0x7f08007f;

  public static final int btn_close_song = 0x7f080080;

  public static final int btn_close_tip_song = 0x7f080081;

  public static final int btn_code = 0x7f080082;

  public static final int btn_code_http = 0x7f080083;

  public static final int btn_commit = 0x7f080084;

  public static final int btn_copy = 0x7f080085;

  public static final int btn_dai_li_register = 0x7f080086;

  public static final int btn_detail = 0x7f080087;

  public static final int btn_edzh = 0x7f080088;

  public static final int btn_entry = 0x7f080089;

  public static final int btn_entry_app = 0x7f08008a;

  public static final int btn_entry_h5 = 0x7f08008b;

  public static final int btn_entry_open_other = 0x7f08008c;

  /**
   * The three btn_huiyuan_list_ names follow the spelling of their last word: next, page and prev
   * at 0x8d, 0x8e and 0x8f. Their value order comes from that spelling only.
   */
  public static final int btn_huiyuan_list_next = 0x7f08008d;

  public static final int btn_huiyuan_list_page = 0x7f08008e;

  public static final int btn_huiyuan_list_prev = 0x7f08008f;

  public static final int btn_hyfs = 0x7f080090;

  public static final int btn_jfyj = 0x7f080091;

  public static final int btn_log_exit = 0x7f080092;

  public static final int btn_merge = 0x7f080093;

  public static final int btn_more = 0x7f080094;

  public static final int btn_near3 = 0x7f080095;

  public static final int btn_next = 0x7f080096;

  public static final int btn_ok = 0x7f080097;

  public static final int btn_one_get_money = 0x7f080098;

  public static final int btn_page = 0x7f080099;

  public static final int btn_press_to_speak = 0x7f08009a;

  public static final int btn_prev = 0x7f08009b;

  public static final int btn_prize = 0x7f08009c;

  public static final int btn_protect = 0x7f08009d;

  public static final int btn_refresh = 0x7f08009e;

  public static final int btn_refresh_kefu = 0x7f08009f;

  public static final int btn_refresh_pay = 0x7f0800a0;

  public static final int btn_retry = 0x7f0800a1;

  public static final int btn_rule = 0x7f0800a2;

  public static final int btn_send = 0x7f0800a3;

  public static final int btn_set_mode_keyboard = 0x7f0800a4;

  public static final int btn_set_mode_voice = 0x7f0800a5;

  public static final int btn_setting = 0x7f0800a6;

  public static final int btn_share = 0x7f0800a7;

  public static final int btn_start_guide = 0x7f0800a8;

  public static final int btn_tgzq = 0x7f0800a9;

  public static final int btn_today = 0x7f0800aa;

  public static final int btn_tqjj = 0x7f0800ab;

  public static final int btn_transfer = 0x7f0800ac;

  public static final int btn_tzjl = 0x7f0800ad;

  public static final int btn_update_card = 0x7f0800ae;

  public static final int btn_update_login_pwd = 0x7f0800af;

  public static final int btn_update_withdraw_pwd = 0x7f0800b0;

  public static final int btn_vip_equity = 0x7f0800b1;

  public static final int btn_week = 0x7f0800b2;

  public static final int btn_yesterday = 0x7f0800b3;

  public static final int btn_yuebao = 0x7f0800b4;

  public static final int btn_zjjy = 0x7f0800b5;

  public static final int bubble = 0x7f0800b6;

  public static final int button2 = 0x7f0800b7;

  public static final int buttonPanel = 0x7f0800b8;

  public static final int calendar_grid = 0x7f0800b9;

  public static final int calendar_view = 0x7f0800ba;

  public static final int cancel_action = 0x7f0800bb;

  public static final int cb_big = 0x7f0800bc;

  public static final int cb_big_even = 0x7f0800bd;

  public static final int cb_big_odd = 0x7f0800be;

  public static final int cb_blue = 0x7f0800bf;

  public static final int cb_box = 0x7f0800c0;

  /**
   * Two-digit, zero-padded suffixes 00 to 27 make string order match numeric order, so cb_cao_NN
   * equals 0x7f0800c1 + NN. For example, cb_cao_12 is 0xc1 + 12 = 0xcd and cb_cao_27 is 0xc1 + 27
   * = 0xdc, both matching their declarations.
   */
  public static final int cb_cao_00 = 0x7f0800c1;

  public static final int cb_cao_01 = 0x7f0800c2;

  public static final int cb_cao_02 = 0x7f0800c3;

  public static final int cb_cao_03 = 0x7f0800c4;

  public static final int cb_cao_04 = 0x7f0800c5;

  public static final int cb_cao_05 = 0x7f0800c6;

  public static final int cb_cao_06 = 0x7f0800c7;

  public static final int cb_cao_07 = 0x7f0800c8;

  public static final int cb_cao_08 = 0x7f0800c9;

  public static final int cb_cao_09 = 0x7f0800ca;

  public static final int cb_cao_10 = 0x7f0800cb;

  public static final int cb_cao_11 = 0x7f0800cc;

  public static final int cb_cao_12 = 0x7f0800cd;

  public static final int cb_cao_13 = 0x7f0800ce;

  public static final int cb_cao_14 = 0x7f0800cf;

  public static final int cb_cao_15 = 0x7f0800d0;

  public static final int cb_cao_16 = 0x7f0800d1;

  public static final int cb_cao_17 = 0x7f0800d2;

  public static final int cb_cao_18 = 0x7f0800d3;

  public static final int cb_cao_19 = 0x7f0800d4;

  public static final int cb_cao_20 = 0x7f0800d5;

  public static final int cb_cao_21 = 0x7f0800d6;

  public static final int cb_cao_22 = 0x7f0800d7;

  public static final int cb_cao_23 = 0x7f0800d8;

  public static final int cb_cao_24 = 0x7f0800d9;

  public static final int cb_cao_25 = 0x7f0800da;

  public static final int cb_cao_26 = 0x7f0800db;

  public static final int cb_cao_27 = 0x7f0800dc;

  /**
   * cb_cao_empty_1 and cb_cao_empty_2 follow cb_cao_27 because 'e' (0x65) sorts above every digit.
   * They sit just past the 0xc1–0xdc numeric run, so a loop over 0..27 from the base never reaches
   * them.
   */
  public static final int cb_cao_empty_1 = 0x7f0800dd;

  public static final int cb_cao_empty_2 = 0x7f0800de;

  public static final int cb_even = 0x7f0800df;

  public static final int cb_eye = 0x7f0800e0;

  /**
   * The single-digit suffixes 0 to 9 have no two-digit neighbours in this group, so the run is
   * consecutive: cb_first_n is 0x7f0800e1 + n, and cb_first_7 = 0xe1 + 7 = 0xe8. The word suffixes
   * follow the digits, starting with cb_first_big at 0xeb, because letters sort above '0'–'9'.
   */
  public static final int cb_first_0 = 0x7f0800e1;

  public static final int cb_first_1 = 0x7f0800e2;

  public static final int cb_first_2 = 0x7f0800e3;

  public static final int cb_first_3 = 0x7f0800e4;

  public static final int cb_first_4 = 0x7f0800e5;

  public static final int cb_first_5 = 0x7f0800e6;

  public static final int cb_first_6 = 0x7f0800e7;

  public static final int cb_first_7 = 0x7f0800e8;

  public static final int cb_first_8 = 0x7f0800e9;

  public static final int cb_first_9 = 0x7f0800ea;

  public static final int cb_first_big = 0x7f0800eb;

  public static final int cb_first_long_and_hu_he = 0x7f0800ec;

  public static final int cb_first_max = 0x7f0800ed;

  public static final int cb_first_min = 0x7f0800ee;

  public static final int cb_first_small = 0x7f0800ef;

  public static final int cb_green = 0x7f0800f0;

  public static final int cb_leopard = 0x7f0800f1;

  public static final int cb_max = 0x7f0800f2;

  public static final int cb_min = 0x7f0800f3;

  public static final int cb_odd = 0x7f0800f4;

  public static final int cb_pair = 0x7f0800f5;

  public static final int cb_red = 0x7f0800f6;

  public static final int cb_small = 0x7f0800f7;

  public static final int cb_small_even = 0x7f0800f8;

  public static final int cb_small_odd = 0x7f0800f9;

  public static final int cb_straight = 0x7f0800fa;

  public static final int center = 0x7f0800fb;

  public static final int center_horizontal = 0x7f0800fc;

  public static final int center_vertical = 0x7f0800fd;

  public static final int chains = 0x7f0800fe;

  /**
   * chart_line_number precedes the chart_type_ names because 'l' < 't'. Within chart_type_, each
   * plain name is followed by its _another form, so the two interleave. chart_type_n is 0x7f080100
   * + 2 × (n − 1) and its _another twin is one higher: chart_type_4 = 0x100 + 6 = 0x106 and
   * chart_type_4_another = 0x107. chart_type_ll comes last at 0x10c, since letters sort after
   * digits.
   */
  public static final int chart_line_number = 0x7f0800ff;

  public static final int chart_type_1 = 0x7f080100;

  public static final int chart_type_1_another = 0x7f080101;

  public static final int chart_type_2 = 0x7f080102;

  public static final int chart_type_2_another = 0x7f080103;

  public static final int chart_type_3 = 0x7f080104;

  public static final int chart_type_3_another = 0x7f080105;

  public static final int chart_type_4 = 0x7f080106;

  public static final int chart_type_4_another = 0x7f080107;

  public static final int chart_type_5 = 0x7f080108;

  public static final int chart_type_5_another = 0x7f080109;

  public static final int chart_type_6 = 0x7f08010a;

  public static final int chart_type_6_another = 0x7f08010b;

  public static final int chart_type_ll = 0x7f08010c;

  public static final int chat_menu_container = 0x7f08010d;

  public static final int chat_swipe_layout = 0x7f08010e;

  public static final int chatting_content_iv = 0x7f08010f;

  public static final int chatting_length_iv = 0x7f080110;

  public static final int chatting_size_iv = 0x7f080111;

  public static final int chatting_status_btn = 0x7f080112;

  public static final int chatting_video_data_area = 0x7f080113;

  /**
   * checkBox1 (0x114) and checkbox (0x115) differ only in the case of one letter. Java names are
   * case-sensitive, so both exist side by side, and 'B' (0x42) sorting before 'b' (0x62) decides
   * their order.
   */
  public static final int checkBox1 = 0x7f080114;

  public static final int checkbox = 0x7f080115;

  public static final int checked = 0x7f080116;

  public static final int chronometer = 0x7f080117;

  public static final int clip_horizontal = 0x7f080118;

  public static final int clip_vertical = 0x7f080119;

  public static final int collapseActionView = 0x7f08011a;

  public static final int container = 0x7f08011b;

  public static final int content = 0x7f08011c;

  public static final int contentPanel = 0x7f08011d;

  public static final int content_container = 0x7f08011e;

  public static final int content_ly = 0x7f08011f;

  public static final int coordinator = 0x7f080120;

  public static final int coordlayout = 0x7f080121;

  public static final int copy_qr_iv = 0x7f080122;

  public static final int ctl_root = 0x7f080123;

  public static final int cur_term_tv = 0x7f080124;

  public static final int custom = 0x7f080125;

  public static final int customPanel = 0x7f080126;

  public static final int cv_close = 0x7f080127;

  public static final int cv_deposit = 0x7f080128;

  public static final int cv_other_avatar = 0x7f080129;

  public static final int cv_valid_bet = 0x7f08012a;

  public static final int data_analysis_frame = 0x7f08012b;

  public static final int day = 0x7f08012c;

  public static final int decor_content_parent = 0x7f08012d;

  public static final int default_activity_button = 0x7f08012e;

  public static final int design_bottom_sheet = 0x7f08012f;

  public static final int design_menu_item_action_area = 0x7f080130;

  public static final int design_menu_item_action_area_stub = 0x7f080131;

  public static final int design_menu_item_text = 0x7f080132;

  public static final int design_navigation_view = 0x7f080133;

  public static final int dialog_button = 0x7f080134;

  public static final int dimensions = 0x7f080135;

  public static final int direct = 0x7f080136;

  public static final int disableHome = 0x7f080137;

  public static final int down_qr_iv = 0x7f080138;

  public static final int draggableFrameLayout = 0x7f080139;

  public static final int draggableLayout = 0x7f08013a;

  /**
   * dwbv_first, dwbv_second and dwbv_three (0x13b–0x13d) happen to sort in the order of their
   * words, but only because 'f' < 's' < 't'. The values come from spelling, not from any ordinal
   * meaning.
   */
  public static final int dwbv_first = 0x7f08013b;

  public static final int dwbv_second = 0x7f08013c;

  public static final int dwbv_three = 0x7f08013d;

  public static final int ed_login_verification_code = 0x7f08013e;

  /**
   * editText1 to editText9 are consecutive: editTextN = 0x7f08013f + (N − 1), so editText5 is
   * 0x143. edit_query follows at 0x148 because 'T' (0x54) sorts below '_' (0x5F).
   */
  public static final int editText1 = 0x7f08013f;

  public static final int editText2 = 0x7f080140;

  public static final int editText3 = 0x7f080141;

  public static final int editText4 = 0x7f080142;

  public static final int editText5 = 0x7f080143;

  public static final int editText6 = 0x7f080144;

  public static final int editText7 = 0x7f080145;

  public static final int editText8 = 0x7f080146;

  public static final int editText9 = 0x7f080147;

  public static final int edit_query = 0x7f080148;

  public static final int edittext_layout = 0x7f080149;

  public static final int emojicon = 0x7f08014a;

  public static final int emojicon_menu_container = 0x7f08014b;

  public static final int end = 0x7f08014c;

  public static final int end_padder = 0x7f08014d;

  public static final int enterAlways = 0x7f08014e;

  public static final int enterAlwaysCollapsed = 0x7f08014f;

  public static final int et_address = 0x7f080150;

  public static final int et_hash = 0x7f080151;

  public static final int et_hy_money = 0x7f080152;

  public static final int et_income = 0x7f080153;

  public static final int et_input = 0x7f080154;

  public static final int et_mobile = 0x7f080155;

  public static final int et_money = 0x7f080156;

  public static final int et_money_other = 0x7f080157;

  public static final int et_msg = 0x7f080158;

  public static final int et_nick = 0x7f080159;

  public static final int et_qq = 0x7f08015a;

  public static final int et_search_game = 0x7f08015b;

  public static final int et_sendmessage = 0x7f08015c;

  public static final int et_text = 0x7f08015d;

  public static final int et_truth_name = 0x7f08015e;

  public static final int et_verification_code = 0x7f08015f;

  public static final int et_wechat = 0x7f080160;

  public static final int et_wx_zfb_user_money = 0x7f080161;

  public static final int et_wx_zfb_user_name = 0x7f080162;

  public static final int et_yh_name = 0x7f080163;

  public static final int exitUntilCollapsed = 0x7f080164;

  public static final int expand_activities_button = 0x7f080165;

  public static final int expanded_menu = 0x7f080166;

  public static final int extend_menu = 0x7f080167;

  public static final int extend_menu_container = 0x7f080168;

  /**
   * filled sorts after fill_vertical instead of next to fill, because '_' (0x5F) is below 'e'
   * (0x65). The result is fill 0x169, fill_horizontal 0x16a, fill_vertical 0x16b and filled 0x16c.
   */
  public static final int fill = 0x7f080169;

  public static final int fill_horizontal = 0x7f08016a;

  public static final int fill_vertical = 0x7f08016b;

  public static final int filled = 0x7f08016c;

  public static final int fixed = 0x7f08016d;

  public static final int fl_banner = 0x7f08016e;

  public static final int fl_bot_bar = 0x7f08016f;

  public static final int fl_container = 0x7f080170;

  public static final int fl_gif_root = 0x7f080171;

  public static final int fl_line_down_pay = 0x7f080172;

  public static final int fl_log = 0x7f080173;

  public static final int fl_mid_root = 0x7f080174;

  public static final int fl_money_tag = 0x7f080175;

  public static final int fl_mystery_root = 0x7f080176;

  public static final int fl_nick = 0x7f080177;

  public static final int fl_one_leve = 0x7f080178;

  public static final int fl_red_package = 0x7f080179;

  public static final int fl_root = 0x7f08017a;

  public static final int fl_tab_content = 0x7f08017b;

  public static final int fl_theri_leve = 0x7f08017c;

  public static final int fl_two_leve = 0x7f08017d;

  public static final int fl_type_sum = 0x7f08017e;

  public static final int foot_ly = 0x7f08017f;

  public static final int forever = 0x7f080180;

  public static final int forward = 0x7f080181;

  public static final int frameLayout = 0x7f080182;

  public static final int fullWebView = 0x7f080183;

  public static final int fv_root = 0x7f080184;

  /**
   * The 52 names from 0x185 to 0x1b8 share one prefix and follow the same code-point rule. An
   * inner capital therefore sorts before lowercase continuations at the same position, as the
   * _notification_L names further down show.
   */
  public static final int getui_big_bigtext_defaultView = 0x7f080185;

  public static final int getui_big_bigview_defaultView = 0x7f080186;

  public static final int getui_big_defaultView = 0x7f080187;

  public static final int getui_big_default_Content = 0x7f080188;

  public static final int getui_big_imageView_headsup = 0x7f080189;

  public static final int getui_big_imageView_headsup2 = 0x7f08018a;

  public static final int getui_big_notification = 0x7f08018b;

  public static final int getui_big_notification_content = 0x7f08018c;

  public static final int getui_big_notification_date = 0x7f08018d;

  public static final int getui_big_notification_icon = 0x7f08018e;

  public static final int getui_big_notification_icon2 = 0x7f08018f;

  public static final int getui_big_notification_title = 0x7f080190;

  public static final int getui_big_notification_title_center = 0x7f080191;

  public static final int getui_big_text_headsup = 0x7f080192;

  public static final int getui_bigview_banner = 0x7f080193;

  public static final int getui_bigview_expanded = 0x7f080194;

  public static final int getui_headsup_banner = 0x7f080195;

  public static final int getui_icon_headsup = 0x7f080196;

  public static final int getui_message_headsup = 0x7f080197;

  /**
   * The _notification_L name and its _L_ extensions (0x198–0x19f) precede
   * _notification__style2_title (0x1a0), which in turn precedes _notification_bg (0x1a1). 'L' is
   * 0x4C, '_' is 0x5F and 'b' is 0x62, so the double underscore falls between the capital and the
   * lowercase names. The same rule puts _download_L (0x1a3) ahead of _download_content (0x1a4).
   */
  public static final int getui_notification_L = 0x7f080198;

  public static final int getui_notification_L_context = 0x7f080199;

  public static final int getui_notification_L_icon = 0x7f08019a;

  public static final int getui_notification_L_line1 = 0x7f08019b;

  public static final int getui_notification_L_line2 = 0x7f08019c;

  public static final int getui_notification_L_line3 = 0x7f08019d;

  public static final int getui_notification_L_right_icon = 0x7f08019e;

  public static final int getui_notification_L_time = 0x7f08019f;

  public static final int getui_notification__style2_title = 0x7f0801a0;

  public static final int getui_notification_bg = 0x7f0801a1;

  public static final int getui_notification_date = 0x7f0801a2;

  public static final int getui_notification_download_L = 0x7f0801a3;

  public static final int getui_notification_download_content = 0x7f0801a4;

  public static final int getui_notification_download_content_L = 0x7f0801a5;

  public static final int getui_notification_download_info_L = 0x7f0801a6;

  public static final int getui_notification_download_progressBar_L = 0x7f0801a7;

  public static final int getui_notification_download_progressbar = 0x7f0801a8;

  public static final int getui_notification_download_title_L = 0x7f0801a9;

  public static final int getui_notification_headsup = 0x7f0801aa;

  public static final int getui_notification_icon = 0x7f0801ab;

  public static final int getui_notification_icon2 = 0x7f0801ac;

  public static final int getui_notification_l_layout = 0x7f0801ad;

  public static final int getui_notification_style1 = 0x7f0801ae;

  public static final int getui_notification_style1_content = 0x7f0801af;

  public static final int getui_notification_style1_title = 0x7f0801b0;

  public static final int getui_notification_style2 = 0x7f0801b1;

  public static final int getui_notification_style3 = 0x7f0801b2;

  public static final int getui_notification_style3_content = 0x7f0801b3;

  public static final int getui_notification_style4 = 0x7f0801b4;

  public static final int getui_notification_title_L = 0x7f0801b5;

  public static final int getui_root_view = 0x7f0801b6;

  public static final int getui_time_headsup = 0x7f0801b7;

  public static final int getui_title_headsup = 0x7f0801b8;

  public static final int ghost_view = 0x7f0801b9;

  public static final int gif_root_ll = 0x7f0801ba;

  public static final int git_iv = 0x7f0801bb;

  public static final int gone = 0x7f0801bc;

  public static final int gridview = 0x7f0801bd;

  public static final int group_divider = 0x7f0801be;

  public static final int groups = 0x7f0801bf;

  public static final int gv_content = 0x7f0801c0;

  public static final int head_ly = 0x7f0801c1;

  public static final int home = 0x7f0801c2;

  public static final int homeAsUp = 0x7f0801c3;

  /**
   * home_ag_live and home_bbin_live (0x1c4, 0x1c5) sort before the home_game_ names because 'a'
   * and 'b' precede 'g'. home_ob_live (0x1ce) lands after home_live_more (0x1cd) because 'o' >
   * 'l', so the three _live names are not contiguous.
   */
  public static final int home_ag_live = 0x7f0801c4;

  public static final int home_bbin_live = 0x7f0801c5;

  /**
   * home_game_ag through home_game_pt (0x1c6–0x1cc) and ll_dz_ag through ll_dz_pt (0x2b9–0x2bf)
   * list their suffixes in the same order, so each pair is currently 0xf3 apart. That distance
   * holds only while no name is added between either pair, so match the two groups by name.
   */
  public static final int home_game_ag = 0x7f0801c6;

  public static final int home_game_bbin = 0x7f0801c7;

  public static final int home_game_collect = 0x7f0801c8;

  public static final int home_game_cq = 0x7f0801c9;

  public static final int home_game_mg = 0x7f0801ca;

  public static final int home_game_pg = 0x7f0801cb;

  public static final int home_game_pt = 0x7f0801cc;

  public static final int home_live_more = 0x7f0801cd;

  public static final int home_ob_live = 0x7f0801ce;

  public static final int horizontal = 0x7f0801cf;

  public static final int hour = 0x7f0801d0;

  public static final int hsv_root = 0x7f0801d1;

  public static final int ib_emoji_btn = 0x7f0801d2;

  public static final int ib_marquee = 0x7f0801d3;

  public static final int ib_mobile = 0x7f0801d4;

  public static final int ib_money = 0x7f0801d5;

  public static final int ib_qq = 0x7f0801d6;

  public static final int ib_truth_name = 0x7f0801d7;

  public static final int ib_verification_code = 0x7f0801d8;

  public static final int ib_wechat = 0x7f0801d9;

  public static final int icon = 0x7f0801da;

  public static final int icon_1 = 0x7f0801db;

  public static final int icon_2 = 0x7f0801dc;

  public static final int icon_3 = 0x7f0801dd;

  public static final int icon_group = 0x7f0801de;

  public static final int id_recorder_anim = 0x7f0801df;

  public static final int ifRoom = 0x7f0801e0;

  public static final int im_top = 0x7f0801e1;

  public static final int image = 0x7f0801e2;

  /**
   * imageButtonN = 0x7f0801e3 + (N − 1) for N from 1 to 9, so imageButton9 is 0x1eb. imageView1
   * follows because 'V' (0x56) sorts after 'B' (0x42).
   */
  public static final int imageButton1 = 0x7f0801e3;

  public static final int imageButton2 = 0x7f0801e4;

  public static final int imageButton3 = 0x7f0801e5;

  public static final int imageButton4 = 0x7f0801e6;

  public static final int imageButton5 = 0x7f0801e7;

  public static final int imageButton6 = 0x7f0801e8;

  public static final int imageButton7 = 0x7f0801e9;

  public static final int imageButton8 = 0x7f0801ea;

  public static final int imageButton9 = 0x7f0801eb;

  public static final int imageView1 = 0x7f0801ec;

  public static final int imageView_start = 0x7f0801ed;

  public static final int imgRichpushBtnBack = 0x7f0801ee;

  public static final int imgView = 0x7f0801ef;

  public static final int indicator_view = 0x7f0801f0;

  public static final int info = 0x7f0801f1;

  public static final int input_menu = 0x7f0801f2;

  public static final int invisible = 0x7f0801f3;

  public static final int italic = 0x7f0801f4;

  public static final int item_last_line = 0x7f0801f5;

  public static final int item_longclicked_saveImage = 0x7f0801f6;

  public static final int item_touch_helper_previous_elevation = 0x7f0801f7;

  public static final int iv_ag_arrow = 0x7f0801f8;

  public static final int iv_ag_game = 0x7f0801f9;

  public static final int iv_all_status = 0x7f0801fa;

  public static final int iv_all_way = 0x7f0801fb;

  public static final int iv_app_pay_wenhao = 0x7f0801fc;

  public static final int iv_arrow = 0x7f0801fd;

  public static final int iv_avatar = 0x7f0801fe;

  public static final int iv_bank_way_hy = 0x7f0801ff;

  public static final int iv_banner = 0x7f080200;

  public static final int iv_bbin_sport = 0x7f080201;

  public static final int iv_bg = 0x7f080202;

  public static final int iv_big_banner = 0x7f080203;

  public static final int iv_bt_arr = 0x7f080204;

  public static final int iv_btn_update = 0x7f080205;

  public static final int iv_chat_room = 0x7f080206;

  public static final int iv_check_show_wx_zfb = 0x7f080207;

  public static final int iv_check_show_yh = 0x7f080208;

  public static final int iv_close = 0x7f080209;

  public static final int iv_collect = 0x7f08020a;

  public static final int iv_data = 0x7f08020b;

  public static final int iv_del_word_emoji = 0x7f08020c;

  /**
   * iv_delect (0x20d) and iv_delete (0x20e) are two distinct names one value apart. A one-letter
   * difference in spelling selects a different value.
   */
  public static final int iv_delect = 0x7f08020d;

  public static final int iv_delete = 0x7f08020e;

  public static final int iv_dialog_meng_ceng = 0x7f08020f;

  public static final int iv_digital_help = 0x7f080210;

  public static final int iv_dingwei_ball = 0x7f080211;

  public static final int iv_emoji = 0x7f080212;

  public static final int iv_empty = 0x7f080213;

  public static final int iv_equity_icon = 0x7f080214;

  public static final int iv_exp_btn = 0x7f080215;

  public static final int iv_expression = 0x7f080216;

  public static final int iv_face_checked = 0x7f080217;

  public static final int iv_face_normal = 0x7f080218;

  public static final int iv_filter = 0x7f080219;

  public static final int iv_fire = 0x7f08021a;

  public static final int iv_game_new = 0x7f08021b;

  public static final int iv_game_pic = 0x7f08021c;

  public static final int iv_gentou = 0x7f08021d;

  public static final int iv_home = 0x7f08021e;

  public static final int iv_home_line_arrow = 0x7f08021f;

  public static final int iv_hot = 0x7f080220;

  public static final int iv_ib_msg = 0x7f080221;

  public static final int iv_icon = 0x7f080222;

  public static final int iv_icon_class = 0x7f080223;

  public static final int iv_icon_pay = 0x7f080224;

  public static final int iv_img = 0x7f080225;

  public static final int iv_in_balance = 0x7f080226;

  public static final int iv_init_bg = 0x7f080227;

  public static final int iv_kefu = 0x7f080228;

  public static final int iv_kefu_icon = 0x7f080229;

  public static final int iv_kefu_wake_icon = 0x7f08022a;

  public static final int iv_ky_back = 0x7f08022b;

  /**
   * The iv_line_pic_ names are ordered four, one, three, two (0x22c–0x22f) by spelling. The number
   * word in a name does not map to its place in value order.
   */
  public static final int iv_line_pic_four = 0x7f08022c;

  public static final int iv_line_pic_one = 0x7f08022d;

  public static final int iv_line_pic_three = 0x7f08022e;

  public static final int iv_line_pic_two = 0x7f08022f;

  public static final int iv_login_verification_code = 0x7f080230;

  public static final int iv_logo_big = 0x7f080231;

  public static final int iv_marquee = 0x7f080232;

  public static final int iv_menu = 0x7f080233;

  public static final int iv_mian_zhuan = 0x7f080234;

  public static final int iv_mine = 0x7f080235;

  public static final int iv_mine_avatar = 0x7f080236;

  public static final int iv_more_bank_arrow = 0x7f080237;

  public static final int iv_next = 0x7f080238;

  public static final int iv_one = 0x7f080239;

  public static final int iv_other_avatar = 0x7f08023a;

  public static final int iv_out_balance = 0x7f08023b;

  public static final int iv_pay = 0x7f08023c;

  public static final int iv_pay_date = 0x7f08023d;

  public static final int iv_pay_qr = 0x7f08023e;

  public static final int iv_person = 0x7f08023f;

  /**
   * The iv_pic_ run follows spelling too: five, four, one, sev, six, three, two, then two_one,
   * two_three and two_two (0x240–0x249). iv_pic_two (0x246) comes before its extensions because a
   * prefix sorts first. The extensions again follow spelling, so two_three (0x248) precedes
   * two_two (0x249).
   */
  public static final int iv_pic_five = 0x7f080240;

  public static final int iv_pic_four = 0x7f080241;

  public static final int iv_pic_one = 0x7f080242;

  public static final int iv_pic_sev = 0x7f080243;

  public static final int iv_pic_six = 0x7f080244;

  public static final int iv_pic_three = 0x7f080245;

  public static final int iv_pic_two = 0x7f080246;

  public static final int iv_pic_two_one = 0x7f080247;

  public static final int iv_pic_two_three = 0x7f080248;

  public static final int iv_pic_two_two = 0x7f080249;

  public static final int iv_pwd = 0x7f08024a;

  public static final int iv_qr = 0x7f08024b;

  public static final int iv_qr_pay = 0x7f08024c;

  public static final int iv_qrcode = 0x7f08024d;

  public static final int iv_room_line_arrow_room = 0x7f08024e;

  public static final int iv_room_list_arrow = 0x7f08024f;

  public static final int iv_sale = 0x7f080250;

  public static final int iv_scratch_view_item_2 = 0x7f080251;

  public static final int iv_select_bank = 0x7f080252;

  public static final int iv_select_bank_address = 0x7f080253;

  public static final int iv_select_bank_name_yh = 0x7f080254;

  public static final int iv_sendPicture_add = 0x7f080255;

  public static final int iv_show = 0x7f080256;

  public static final int iv_sport_ob = 0x7f080257;

  /**
   * iv_tab_one, iv_tab_tema, iv_tab_three and iv_tab_two take 0x258–0x25b, with tema between one
   * and three because 'e' < 'h'. The rl_tab_ names repeat this word order at 0x423–0x426, 0x1cb
   * higher. The tv_tab_ group has different members, so no fixed offset links it to the other two
   * groups.
   */
  public static final int iv_tab_one = 0x7f080258;

  public static final int iv_tab_tema = 0x7f080259;

  public static final int iv_tab_three = 0x7f08025a;

  public static final int iv_tab_two = 0x7f08025b;

  public static final int iv_three = 0x7f08025c;

  public static final int iv_title_close = 0x7f08025d;

  public static final int iv_two = 0x7f08025e;

  public static final int iv_unread_voice = 0x7f08025f;

  public static final int iv_userhead = 0x7f080260;

  public static final int iv_username = 0x7f080261;

  public static final int iv_verification_code = 0x7f080262;

  public static final int iv_vertify = 0x7f080263;

  public static final int iv_vip_detail = 0x7f080264;

  public static final int iv_vip_level = 0x7f080265;

  public static final int iv_wheel = 0x7f080266;

  public static final int labeled = 0x7f080267;

  public static final int largeLabel = 0x7f080268;

  public static final int last_refresh_time = 0x7f080269;

  public static final int layout_bottom = 0x7f08026a;

  public static final int layout_title = 0x7f08026b;

  public static final int left = 0x7f08026c;

  public static final int leftTrendView = 0x7f08026d;

  public static final int left_image = 0x7f08026e;

  public static final int left_layout = 0x7f08026f;

  /**
   * line, line1, line3, line_1 to line_3, line_one, line_three, line_two, line_view and
   * line_yuebao take 0x270–0x27a. Digits directly after 'line' sort before the underscore forms.
   * Among the underscore forms, digit suffixes come before word suffixes.
   */
  public static final int line = 0x7f080270;

  public static final int line1 = 0x7f080271;

  public static final int line3 = 0x7f080272;

  public static final int line_1 = 0x7f080273;

  public static final int line_2 = 0x7f080274;

  public static final int line_3 = 0x7f080275;

  public static final int line_one = 0x7f080276;

  public static final int line_three = 0x7f080277;

  public static final int line_two = 0x7f080278;

  public static final int line_view = 0x7f080279;

  public static final int line_yuebao = 0x7f08027a;

  public static final int list = 0x7f08027b;

  public static final int listMode = 0x7f08027c;

  public static final int listView1 = 0x7f08027d;

  public static final int listView_message = 0x7f08027e;

  public static final int listView_notice = 0x7f08027f;

  public static final int list_drop = 0x7f080280;

  public static final int list_item = 0x7f080281;

  public static final int listview_header_arrow = 0x7f080282;

  public static final int listview_header_content = 0x7f080283;

  public static final int listview_header_progressbar = 0x7f080284;

  public static final int listview_header_text = 0x7f080285;

  public static final int llSettingItem = 0x7f080286;

  public static final int llSettingPayRoot = 0x7f080287;

  /**
   * Zero-padded two-digit numbers keep ll_05_time, ll_10_time, ll_15_time and ll_20_time in
   * numeric order (0x288–0x28b). The ll_28_ names follow from 0x28c, because '8' > '0' in the
   * second digit.
   */
  public static final int ll_05_time = 0x7f080288;

  public static final int ll_10_time = 0x7f080289;

  public static final int ll_15_time = 0x7f08028a;

  public static final int ll_20_time = 0x7f08028b;

  public static final int ll_28_bj = 0x7f08028c;

  public static final int ll_28_jnaxi = 0x7f08028d;

  public static final int ll_28_jnd = 0x7f08028e;

  public static final int ll_28_tw_bg = 0x7f08028f;

  public static final int ll_addr_root = 0x7f080290;

  public static final int ll_ag_app = 0x7f080291;

  public static final int ll_ag_h5 = 0x7f080292;

  public static final int ll_ag_item_root = 0x7f080293;

  public static final int ll_ag_laohuji_type = 0x7f080294;

  public static final int ll_all_game = 0x7f080295;

  public static final int ll_all_status = 0x7f080296;

  public static final int ll_all_way = 0x7f080297;

  public static final int ll_app_pay = 0x7f080298;

  public static final int ll_bank_address = 0x7f080299;

  public static final int ll_bank_info = 0x7f08029a;

  public static final int ll_bank_root = 0x7f08029b;

  public static final int ll_bot_layout = 0x7f08029c;

  public static final int ll_bottom = 0x7f08029d;

  public static final int ll_bottom_content = 0x7f08029e;

  public static final int ll_bottom_view = 0x7f08029f;

  public static final int ll_bt_cur_number = 0x7f0802a0;

  public static final int ll_bt_number_root = 0x7f0802a1;

  public static final int ll_btb_sc_car = 0x7f0802a2;

  public static final int ll_btb_yf_car_2 = 0x7f0802a3;

  public static final int ll_cgp1_add = 0x7f0802a4;

  public static final int ll_change = 0x7f0802a5;

  public static final int ll_chat_room = 0x7f0802a6;

  public static final int ll_check_box = 0x7f0802a7;

  public static final int ll_check_new = 0x7f0802a8;

  public static final int ll_chess_ky = 0x7f0802a9;

  public static final int ll_chess_th = 0x7f0802aa;

  public static final int ll_chess_vg = 0x7f0802ab;

  public static final int ll_col_five = 0x7f0802ac;

  public static final int ll_col_three = 0x7f0802ad;

  public static final int ll_content = 0x7f0802ae;

  public static final int ll_content_empty = 0x7f0802af;

  public static final int ll_content_root = 0x7f0802b0;

  public static final int ll_cover = 0x7f0802b1;

  public static final int ll_danshuang = 0x7f0802b2;

  public static final int ll_data_xls = 0x7f0802b3;

  public static final int ll_date = 0x7f0802b4;

  public static final int ll_daxiao = 0x7f0802b5;

  public static final int ll_delete = 0x7f0802b6;

  public static final int ll_dingwei_root = 0x7f0802b7;

  public static final int ll_drop_menu = 0x7f0802b8;

  public static final int ll_dz_ag = 0x7f0802b9;

  public static final int ll_dz_bbin = 0x7f0802ba;

  public static final int ll_dz_collect = 0x7f0802bb;

  public static final int ll_dz_cq_9 = 0x7f0802bc;

  public static final int ll_dz_mg = 0x7f0802bd;

  public static final int ll_dz_pg = 0x7f0802be;

  public static final int ll_dz_pt = 0x7f0802bf;

  public static final int ll_edit_root = 0x7f0802c0;

  public static final int ll_emoji_text = 0x7f0802c1;

  public static final int ll_error_view = 0x7f0802c2;

  public static final int ll_exp_tab_root = 0x7f0802c3;

  public static final int ll_expect_chess = 0x7f0802c4;

  public static final int ll_face_container = 0x7f0802c5;

  public static final int ll_filter = 0x7f0802c6;

  public static final int ll_gfc_btb_yf_2 = 0x7f0802c7;

  public static final int ll_gfc_btb_yf_car_2 = 0x7f0802c8;

  public static final int ll_gfc_jnd_28_2 = 0x7f0802c9;

  public static final int ll_gfc_mall = 0x7f0802ca;

  public static final int ll_git_bot_root = 0x7f0802cb;

  public static final int ll_guide_banner = 0x7f0802cc;

  public static final int ll_header_five = 0x7f0802cd;

  public static final int ll_header_three = 0x7f0802ce;

  public static final int ll_help = 0x7f0802cf;

  public static final int ll_home = 0x7f0802d0;

  public static final int ll_home_line_select = 0x7f0802d1;

  public static final int ll_hongbao = 0x7f0802d2;

  public static final int ll_huiyuan_list = 0x7f0802d3;

  public static final int ll_item = 0x7f0802d4;

  /**
   * ll_item_01 to ll_item_10 are consecutive because of the zero padding: ll_item_NN = 0x7f0802d5
   * + (NN − 1), so ll_item_10 = 0x2d5 + 9 = 0x2de. ll_item_content comes next at 0x2df, since
   * letters sort above digits.
   */
  public static final int ll_item_01 = 0x7f0802d5;

  public static final int ll_item_02 = 0x7f0802d6;

  public static final int ll_item_03 = 0x7f0802d7;

  public static final int ll_item_04 = 0x7f0802d8;

  public static final int ll_item_05 = 0x7f0802d9;

  public static final int ll_item_06 = 0x7f0802da;

  public static final int ll_item_07 = 0x7f0802db;

  public static final int ll_item_08 = 0x7f0802dc;

  public static final int ll_item_09 = 0x7f0802dd;

  public static final int ll_item_10 = 0x7f0802de;

  public static final int ll_item_content = 0x7f0802df;

  public static final int ll_item_money_pay = 0x7f0802e0;

  public static final int ll_item_root = 0x7f0802e1;

  public static final int ll_item_rootiv_wake = 0x7f0802e2;

  public static final int ll_items = 0x7f0802e3;

  public static final int ll_jdc_jnd_pc_28 = 0x7f0802e4;

  public static final int ll_jdc_jndxy_5 = 0x7f0802e5;

  public static final int ll_jdc_mall = 0x7f0802e6;

  public static final int ll_jdc_xglhc = 0x7f0802e7;

  public static final int ll_jdc_xyft = 0x7f0802e8;

  public static final int ll_jdc_yf_2 = 0x7f0802e9;

  public static final int ll_jump_pay = 0x7f0802ea;

  public static final int ll_kaijiang = 0x7f0802eb;

  public static final int ll_kefu = 0x7f0802ec;

  public static final int ll_kefu_online_cgp_usdt = 0x7f0802ed;

  public static final int ll_kefu_tip = 0x7f0802ee;

  public static final int ll_ky_chess = 0x7f0802ef;

  public static final int ll_layout = 0x7f0802f0;

  public static final int ll_level_info = 0x7f0802f1;

  public static final int ll_level_legend = 0x7f0802f2;

  public static final int ll_live_ag = 0x7f0802f3;

  public static final int ll_live_bbin = 0x7f0802f4;

  public static final int ll_live_ob = 0x7f0802f5;

  public static final int ll_loading = 0x7f0802f6;

  public static final int ll_lottery = 0x7f0802f7;

  public static final int ll_lottery_muber = 0x7f0802f8;

  public static final int ll_mark = 0x7f0802f9;

  public static final int ll_marquee = 0x7f0802fa;

  public static final int ll_menu_close = 0x7f0802fb;

  public static final int ll_middle_content = 0x7f0802fc;

  public static final int ll_mine_bets = 0x7f0802fd;

  public static final int ll_mine_msg = 0x7f0802fe;

  public static final int ll_mine_msg_emoji = 0x7f0802ff;

  public static final int ll_mine_time = 0x7f080300;

  public static final int ll_more_bank_one = 0x7f080301;

  public static final int ll_mystery_top_root = 0x7f080302;

  public static final int ll_name = 0x7f080303;

  public static final int ll_next_plan = 0x7f080304;

  public static final int ll_notice_content = 0x7f080305;

  public static final int ll_open_other = 0x7f080306;

  public static final int ll_other_bets = 0x7f080307;

  public static final int ll_other_msg = 0x7f080308;

  public static final int ll_other_msg_emoji = 0x7f080309;

  public static final int ll_other_time = 0x7f08030a;

  public static final int ll_pay = 0x7f08030b;

  public static final int ll_pay_date = 0x7f08030c;

  public static final int ll_pay_item = 0x7f08030d;

  public static final int ll_pay_recording_unselect = 0x7f08030e;

  public static final int ll_pay_top_root = 0x7f08030f;

  public static final int ll_pay_type_way = 0x7f080310;

  public static final int ll_play_title = 0x7f080311;

  public static final int ll_pop = 0x7f080312;

  public static final int ll_protect = 0x7f080313;

  public static final int ll_protect_kefu = 0x7f080314;

  public static final int ll_protocol = 0x7f080315;

  public static final int ll_qr_pay = 0x7f080316;

  public static final int ll_quick_word_root = 0x7f080317;

  public static final int ll_recharge = 0x7f080318;

  public static final int ll_recoment_collect = 0x7f080319;

  public static final int ll_regist_phone = 0x7f08031a;

  public static final int ll_regist_qq = 0x7f08031b;

  public static final int ll_regist_sp_show = 0x7f08031c;

  public static final int ll_regist_verification_code = 0x7f08031d;

  public static final int ll_regist_wechat = 0x7f08031e;

  public static final int ll_right_content = 0x7f08031f;

  public static final int ll_room_top_result = 0x7f080320;

  public static final int ll_roor_tuiguang = 0x7f080321;

  public static final int ll_root = 0x7f080322;

  public static final int ll_root_app_pay = 0x7f080323;

  public static final int ll_root_card_wx = 0x7f080324;

  public static final int ll_root_card_yh = 0x7f080325;

  public static final int ll_root_card_zfb = 0x7f080326;

  public static final int ll_root_ips = 0x7f080327;

  public static final int ll_root_ips_app = 0x7f080328;

  public static final int ll_root_ips_h5 = 0x7f080329;

  public static final int ll_root_item = 0x7f08032a;

  public static final int ll_root_item_2 = 0x7f08032b;

  public static final int ll_root_item_home_line = 0x7f08032c;

  public static final int ll_root_jiangjin = 0x7f08032d;

  public static final int ll_root_jump_pay = 0x7f08032e;

  public static final int ll_root_menu = 0x7f08032f;

  public static final int ll_root_open_other = 0x7f080330;

  public static final int ll_root_qr_pay = 0x7f080331;

  public static final int ll_root_room_list = 0x7f080332;

  public static final int ll_root_select_number = 0x7f080333;

  public static final int ll_root_sure = 0x7f080334;

  public static final int ll_root_user_message = 0x7f080335;

  public static final int ll_root_user_message_yh = 0x7f080336;

  public static final int ll_sale = 0x7f080337;

  public static final int ll_sele_a_root = 0x7f080338;

  public static final int ll_sele_money = 0x7f080339;

  public static final int ll_select_number_select_column = 0x7f08033a;

  public static final int ll_sport_ag = 0x7f08033b;

  public static final int ll_sport_bbin = 0x7f08033c;

  public static final int ll_sport_ob = 0x7f08033d;

  public static final int ll_sport_saba = 0x7f08033e;

  public static final int ll_test = 0x7f08033f;

  public static final int ll_th_chess = 0x7f080340;

  public static final int ll_three_step = 0x7f080341;

  public static final int ll_tip_bt_root = 0x7f080342;

  public static final int ll_title_root = 0x7f080343;

  public static final int ll_top = 0x7f080344;

  public static final int ll_top_1 = 0x7f080345;

  public static final int ll_top_2 = 0x7f080346;

  public static final int ll_top_btn_view = 0x7f080347;

  public static final int ll_top_content = 0x7f080348;

  public static final int ll_top_title = 0x7f080349;

  public static final int ll_transfer_channel = 0x7f08034a;

  public static final int ll_trend_root = 0x7f08034b;

  public static final int ll_trend_tab_root = 0x7f08034c;

  public static final int ll_user_level = 0x7f08034d;

  public static final int ll_version_word = 0x7f08034e;

  public static final int ll_vg_chess = 0x7f08034f;

  public static final int ll_view = 0x7f080350;

  public static final int ll_wallet = 0x7f080351;

  public static final int ll_wallet_address = 0x7f080352;

  public static final int ll_wallet_type = 0x7f080353;

  public static final int ll_water_item_other = 0x7f080354;

  public static final int ll_water_item_root = 0x7f080355;

  public static final int ll_water_root_fail = 0x7f080356;

  public static final int ll_water_root_number = 0x7f080357;

  public static final int ll_withdraw = 0x7f080358;

  public static final int ll_yh_pay_way = 0x7f080359;

  public static final int ll_yh_select_bank = 0x7f08035a;

  public static final int ll_yuebao = 0x7f08035b;

  public static final int ll_zh_game = 0x7f08035c;

  public static final int llt_vip_detail = 0x7f08035d;

  public static final int load_more_load_end_view = 0x7f08035e;

  public static final int load_more_load_fail_view = 0x7f08035f;

  public static final int load_more_loading_view = 0x7f080360;

  public static final int loading_layout = 0x7f080361;

  public static final int loading_progress = 0x7f080362;

  public static final int loading_text = 0x7f080363;

  /**
   * lockHeadView (0x364), lockHeadView_ScrollView, lockHeadView_Text, lockScrollView_parent and
   * lock_linearlayout (0x368) show the capital-before-underscore rule twice. 'H' < 'S' < '_'
   * decides the order at the fifth character, and '_' < 'l' within the lockHeadView extensions.
   */
  public static final int lockHeadView = 0x7f080364;

  public static final int lockHeadView_ScrollView = 0x7f080365;

  public static final int lockHeadView_Text = 0x7f080366;

  public static final int lockScrollView_parent = 0x7f080367;

  public static final int lock_linearlayout = 0x7f080368;

  public static final int lock_recyclerview = 0x7f080369;

  public static final int lock_text = 0x7f08036a;

  public static final int look_promotion_money_tv = 0x7f08036b;

  public static final int lv_msg = 0x7f08036c;

  public static final int lv_quick_reply = 0x7f08036d;

  public static final int main_recyclerview = 0x7f08036e;

  public static final int marquee_view_ad = 0x7f08036f;

  public static final int masked = 0x7f080370;

  public static final int media_actions = 0x7f080371;

  public static final int menuLayout = 0x7f080372;

  public static final int menu_btn_bet_detail = 0x7f080373;

  public static final int menu_btn_dlzc = 0x7f080374;

  public static final int menu_btn_edzh = 0x7f080375;

  public static final int menu_btn_hongbao_jiangjin = 0x7f080376;

  public static final int menu_btn_jfyj = 0x7f080377;

  public static final int menu_btn_message = 0x7f080378;

  public static final int menu_btn_mine = 0x7f080379;

  public static final int menu_btn_qd = 0x7f08037a;

  public static final int menu_btn_tc = 0x7f08037b;

  public static final int menu_btn_tzjl = 0x7f08037c;

  public static final int message = 0x7f08037d;

  public static final int message_list = 0x7f08037e;

  public static final int mic_image = 0x7f08037f;

  public static final int middle = 0x7f080380;

  public static final int min = 0x7f080381;

  public static final int mini = 0x7f080382;

  public static final int month = 0x7f080383;

  public static final int ms_root = 0x7f080384;

  public static final int msg_mine_err = 0x7f080385;

  public static final int msg_status = 0x7f080386;

  public static final int mtrl_child_content_container = 0x7f080387;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080388;

  public static final int multiply = 0x7f080389;

  public static final int mystery_icon_top = 0x7f08038a;

  public static final int mystery_scrollview = 0x7f08038b;

  public static final int navigation_header_container = 0x7f08038c;

  public static final int never = 0x7f08038d;

  public static final int no_data_root = 0x7f08038e;

  public static final int none = 0x7f08038f;

  public static final int normal = 0x7f080390;

  public static final int notification_background = 0x7f080391;

  public static final int notification_main_column = 0x7f080392;

  public static final int notification_main_column_container = 0x7f080393;

  public static final int ns_mystery_root = 0x7f080394;

  public static final int ns_mystery_root_t = 0x7f080395;

  public static final int off = 0x7f080396;

  public static final int on = 0x7f080397;

  public static final int options1 = 0x7f080398;

  public static final int options2 = 0x7f080399;

  public static final int options3 = 0x7f08039a;

  public static final int optionspicker = 0x7f08039b;

  public static final int other_rl_msg = 0x7f08039c;

  public static final int outline = 0x7f08039d;

  public static final int outmost_container = 0x7f08039e;

  public static final int packed = 0x7f08039f;

  public static final int pager_textview = 0x7f0803a0;

  public static final int pager_view = 0x7f0803a1;

  public static final int parallax = 0x7f0803a2;

  public static final int parent = 0x7f0803a3;

  public static final int parentPanel = 0x7f0803a4;

  public static final int parent_matrix = 0x7f0803a5;

  /**
   * The 13 pb_balance_ names (0x3a7–0x3b3) share suffixes with the tv_balance_ names, but
   * tv_balance_ also has _in and _out mixed in by spelling. The distance between matching pairs is
   * therefore not fixed: 0x517 − 0x3a7 = 0x170 for _ag, 0x51b − 0x3aa = 0x171 for _main, and 0x525
   * − 0x3b3 = 0x172 for _vg. Pair them by name, not by adding an offset.
   */
  public static final int pb_ajax = 0x7f0803a6;

  public static final int pb_balance_ag = 0x7f0803a7;

  public static final int pb_balance_bbin = 0x7f0803a8;

  public static final int pb_balance_cq9 = 0x7f0803a9;

  public static final int pb_balance_main = 0x7f0803aa;

  public static final int pb_balance_mg = 0x7f0803ab;

  public static final int pb_balance_ob_live = 0x7f0803ac;

  public static final int pb_balance_ob_sport = 0x7f0803ad;

  public static final int pb_balance_pg = 0x7f0803ae;

  public static final int pb_balance_pt = 0x7f0803af;

  public static final int pb_balance_qipai = 0x7f0803b0;

  public static final int pb_balance_saba = 0x7f0803b1;

  public static final int pb_balance_th = 0x7f0803b2;

  public static final int pb_balance_vg = 0x7f0803b3;

  public static final int pb_deposit = 0x7f0803b4;

  public static final int pb_load_local = 0x7f0803b5;

  public static final int pb_sending = 0x7f0803b6;

  public static final int pb_valid_bet = 0x7f0803b7;

  public static final int percent = 0x7f0803b8;

  public static final int percentage = 0x7f0803b9;

  public static final int pin = 0x7f0803ba;

  public static final int point = 0x7f0803bb;

  public static final int popLayoutId = 0x7f0803bc;

  public static final int primary_menu = 0x7f0803bd;

  public static final int primary_menu_container = 0x7f0803be;

  /**
   * progressBar (0x3bf), progressBar1 (0x3c0) and progress_bar (0x3c1) are three separate names
   * with three values. Only the exact spelling picks one of them.
   */
  public static final int progressBar = 0x7f0803bf;

  public static final int progressBar1 = 0x7f0803c0;

  public static final int progress_bar = 0x7f0803c1;

  public static final int progress_circular = 0x7f0803c2;

  public static final int progress_horizontal = 0x7f0803c3;

  public static final int pushPrograssBar = 0x7f0803c4;

  public static final int push_notification_bg = 0x7f0803c5;

  public static final int push_notification_big_icon = 0x7f0803c6;

  public static final int push_notification_content = 0x7f0803c7;

  public static final int push_notification_date = 0x7f0803c8;

  public static final int push_notification_dot = 0x7f0803c9;

  public static final int push_notification_layout_lefttop = 0x7f0803ca;

  public static final int push_notification_small_icon = 0x7f0803cb;

  public static final int push_notification_title = 0x7f0803cc;

  public static final int push_root_view = 0x7f0803cd;

  public static final int radio = 0x7f0803ce;

  /**
   * radio0 to radio2 are consecutive (0x3cf–0x3d1) and sit right after radio at 0x3ce. radioGroup1
   * follows at 0x3d2 because 'G' (0x47) is above '2' (0x32).
   */
  public static final int radio0 = 0x7f0803cf;

  public static final int radio1 = 0x7f0803d0;

  public static final int radio2 = 0x7f0803d1;

  public static final int radioGroup1 = 0x7f0803d2;

  public static final int random_nick = 0x7f0803d3;

  /**
   * Four-digit zero padding keeps rb_chip_0001 through rb_chip_1000 in numeric order
   * (0x3d4–0x3da). The five-digit rb_chip_10000 (0x3db) compares '1' against '5', so it lands
   * before rb_chip_5000 (0x3dc). Value order matches the number in the name only up to 1000.
   */
  public static final int rb_chip_0001 = 0x7f0803d4;

  public static final int rb_chip_0005 = 0x7f0803d5;

  public static final int rb_chip_0010 = 0x7f0803d6;

  public static final int rb_chip_0050 = 0x7f0803d7;

  public static final int rb_chip_0100 = 0x7f0803d8;

  public static final int rb_chip_0500 = 0x7f0803d9;

  public static final int rb_chip_1000 = 0x7f0803da;

  public static final int rb_chip_10000 = 0x7f0803db;

  public static final int rb_chip_5000 = 0x7f0803dc;

  public static final int recording_hint = 0x7f0803dd;

  public static final int rect = 0x7f0803de;

  public static final int refresh_btn = 0x7f0803df;

  public static final int refresh_status_textview = 0x7f0803e0;

  public static final int relativeLayout1 = 0x7f0803e1;

  public static final int repet_continuous = 0x7f0803e2;

  public static final int repet_interval = 0x7f0803e3;

  public static final int repet_oncetime = 0x7f0803e4;

  public static final int result_bet_tv = 0x7f0803e5;

  public static final int result_bet_tv_1 = 0x7f0803e6;

  public static final int result_bet_tv_2 = 0x7f0803e7;

  public static final int result_bet_tv_3 = 0x7f0803e8;

  public static final int result_term_tv = 0x7f0803e9;

  public static final int rg_banner = 0x7f0803ea;

  public static final int rg_chip_root = 0x7f0803eb;

  public static final int rg_root_btn = 0x7f0803ec;

  public static final int rg_root_date = 0x7f0803ed;

  public static final int right = 0x7f0803ee;

  public static final int rightTrendView = 0x7f0803ef;

  public static final int right_icon = 0x7f0803f0;

  public static final int right_image = 0x7f0803f1;

  public static final int right_layout = 0x7f0803f2;

  public static final int right_side = 0x7f0803f3;

  /**
   * rlRichpushTitleBar (0x3f4) sorts before every rl_ name because 'R' (0x52) is below '_' (0x5F).
   * The first underscore name, rl_balance_in, follows at 0x3f5.
   */
  public static final int rlRichpushTitleBar = 0x7f0803f4;

  public static final int rl_balance_in = 0x7f0803f5;

  public static final int rl_balance_out = 0x7f0803f6;

  public static final int rl_bank = 0x7f0803f7;

  public static final int rl_bank_card_yh = 0x7f0803f8;

  public static final int rl_beijing_eb = 0x7f0803f9;

  public static final int rl_bottom = 0x7f0803fa;

  public static final int rl_card_wx_zfb = 0x7f0803fb;

  public static final int rl_card_yh = 0x7f0803fc;

  public static final int rl_choose_line_content = 0x7f0803fd;

  public static final int rl_close = 0x7f0803fe;

  public static final int rl_content = 0x7f0803ff;

  public static final int rl_dt_gfc = 0x7f080400;

  public static final int rl_dt_jdc = 0x7f080401;

  public static final int rl_dz_game = 0x7f080402;

  public static final int rl_empty = 0x7f080403;

  public static final int rl_err_kefu_web = 0x7f080404;

  public static final int rl_face = 0x7f080405;

  public static final int rl_guide_trend_root = 0x7f080406;

  public static final int rl_img_content = 0x7f080407;

  public static final int rl_jnd_eb = 0x7f080408;

  public static final int rl_jndx_eb = 0x7f080409;

  public static final int rl_kefu_root = 0x7f08040a;

  public static final int rl_kefu_root_qq_wx_zfb = 0x7f08040b;

  public static final int rl_kefu_root_yuyin = 0x7f08040c;

  public static final int rl_ky_game = 0x7f08040d;

  public static final int rl_layout_root = 0x7f08040e;

  public static final int rl_live_game = 0x7f08040f;

  public static final int rl_live_man_baijial_bbin = 0x7f080410;

  public static final int rl_live_man_see_ag = 0x7f080411;

  public static final int rl_live_man_see_ob = 0x7f080412;

  public static final int rl_live_more = 0x7f080413;

  public static final int rl_login_verification_code = 0x7f080414;

  public static final int rl_mine = 0x7f080415;

  public static final int rl_mine_mianzhuan = 0x7f080416;

  public static final int rl_nice_name_root = 0x7f080417;

  public static final int rl_other = 0x7f080418;

  public static final int rl_rocket_img = 0x7f080419;

  public static final int rl_room_table = 0x7f08041a;

  public static final int rl_root = 0x7f08041b;

  public static final int rl_root_chat = 0x7f08041c;

  public static final int rl_root_meng = 0x7f08041d;

  public static final int rl_root_outside = 0x7f08041e;

  public static final int rl_search_game_input = 0x7f08041f;

  public static final int rl_sele_game_type = 0x7f080420;

  public static final int rl_sport_game = 0x7f080421;

  public static final int rl_system = 0x7f080422;

  public static final int rl_tab_one = 0x7f080423;

  public static final int rl_tab_tema = 0x7f080424;

  public static final int rl_tab_three = 0x7f080425;

  public static final int rl_tab_two = 0x7f080426;

  public static final int rl_taiwan_eb = 0x7f080427;

  public static final int rl_three_title = 0x7f080428;

  public static final int rl_top = 0x7f080429;

  public static final int rl_trend_root = 0x7f08042a;

  public static final int rl_type = 0x7f08042b;

  public static final int root = 0x7f08042c;

  public static final int root_bet_fl = 0x7f08042d;

  public static final int root_message_ll = 0x7f08042e;

  public static final int root_no_data = 0x7f08042f;

  public static final int root_page_show = 0x7f080430;

  public static final int root_play_room = 0x7f080431;

  public static final int root_sv = 0x7f080432;

  public static final int round = 0x7f080433;

  public static final int round_rect = 0x7f080434;

  public static final int rv_ag_game_list = 0x7f080435;

  public static final int rv_ag_game_sele_root = 0x7f080436;

  public static final int rv_all_lottery_result = 0x7f080437;

  public static final int rv_avatar_show = 0x7f080438;

  public static final int rv_bank_all = 0x7f080439;

  public static final int rv_bet = 0x7f08043a;

  public static final int rv_bot_h_item = 0x7f08043b;

  public static final int rv_bt_number = 0x7f08043c;

  public static final int rv_bt_number_list = 0x7f08043d;

  public static final int rv_content = 0x7f08043e;

  public static final int rv_da_lu_zhu_root = 0x7f08043f;

  public static final int rv_dingwei_ball = 0x7f080440;

  public static final int rv_emoji_layout = 0x7f080441;

  public static final int rv_equity_list = 0x7f080442;

  public static final int rv_history_bet_detail = 0x7f080443;

  public static final int rv_home_head_line_select = 0x7f080444;

  public static final int rv_integral_list = 0x7f080445;

  public static final int rv_ips = 0x7f080446;

  public static final int rv_item_three = 0x7f080447;

  public static final int rv_item_two = 0x7f080448;

  public static final int rv_kefu_list = 0x7f080449;

  public static final int rv_kefu_second = 0x7f08044a;

  public static final int rv_lottery_result = 0x7f08044b;

  public static final int rv_money_pay = 0x7f08044c;

  public static final int rv_pay_recording = 0x7f08044d;

  public static final int rv_pay_type_root = 0x7f08044e;

  public static final int rv_pc_game = 0x7f08044f;

  public static final int rv_play_data = 0x7f080450;

  public static final int rv_select_room_table = 0x7f080451;

  public static final int rv_tema = 0x7f080452;

  public static final int rv_top_data = 0x7f080453;

  public static final int rv_topbar = 0x7f080454;

  public static final int rv_two_dragon_root = 0x7f080455;

  public static final int rv_type_sum = 0x7f080456;

  public static final int rv_zd_detail = 0x7f080457;

  public static final int rv_zhupanlu = 0x7f080458;

  public static final int save_image_matrix = 0x7f080459;

  public static final int save_non_transition_alpha = 0x7f08045a;

  public static final int save_scale_type = 0x7f08045b;

  public static final int scratch_view = 0x7f08045c;

  public static final int scratch_view_item = 0x7f08045d;

  public static final int screen = 0x7f08045e;

  public static final int scroll = 0x7f08045f;

  public static final int scrollIndicatorDown = 0x7f080460;

  public static final int scrollIndicatorUp = 0x7f080461;

  /**
   * scrollView (0x462) and scroll_view (0x463) are distinct names and hold distinct values. The
   * camel-case form precedes the underscore form because 'V' (0x56) < '_' (0x5F).
   */
  public static final int scrollView = 0x7f080462;

  public static final int scroll_view = 0x7f080463;

  public static final int scrollable = 0x7f080464;

  public static final int search_badge = 0x7f080465;

  public static final int search_bar = 0x7f080466;

  public static final int search_button = 0x7f080467;

  public static final int search_close_btn = 0x7f080468;

  public static final int search_edit_frame = 0x7f080469;

  public static final int search_go_btn = 0x7f08046a;

  public static final int search_mag_icon = 0x7f08046b;

  public static final int search_plate = 0x7f08046c;

  public static final int search_src_text = 0x7f08046d;

  public static final int search_voice_btn = 0x7f08046e;

  public static final int second = 0x7f08046f;

  public static final int select_dialog_listview = 0x7f080470;

  public static final int selected = 0x7f080471;

  public static final int shop_details_title_new = 0x7f080472;

  public static final int shortcut = 0x7f080473;

  public static final int showCustom = 0x7f080474;

  public static final int showHome = 0x7f080475;

  public static final int showTitle = 0x7f080476;

  public static final int smallLabel = 0x7f080477;

  public static final int snackbar_action = 0x7f080478;

  public static final int snackbar_text = 0x7f080479;

  public static final int snap = 0x7f08047a;

  public static final int snapMargins = 0x7f08047b;

  public static final int snv_number = 0x7f08047c;

  public static final int spacer = 0x7f08047d;

  public static final int split_action_bar = 0x7f08047e;

  public static final int spread = 0x7f08047f;

  public static final int spread_inside = 0x7f080480;

  public static final int src_atop = 0x7f080481;

  public static final int src_in = 0x7f080482;

  public static final int src_over = 0x7f080483;

  public static final int standard = 0x7f080484;

  public static final int start = 0x7f080485;

  public static final int status_bar_latest_event_content = 0x7f080486;

  public static final int status_term_tv = 0x7f080487;

  public static final int statusbarutil_fake_status_bar_view = 0x7f080488;

  public static final int statusbarutil_translucent_view = 0x7f080489;

  public static final int stretch = 0x7f08048a;

  public static final int submenuarrow = 0x7f08048b;

  public static final int submit_area = 0x7f08048c;

  public static final int sv_content = 0x7f08048d;

  public static final int sv_dingwei_root = 0x7f08048e;

  public static final int sv_home_root = 0x7f08048f;

  public static final int sv_pay_root = 0x7f080490;

  public static final int sv_register_root = 0x7f080491;

  public static final int sv_root = 0x7f080492;

  public static final int sv_root_ben = 0x7f080493;

  public static final int sv_root_pay = 0x7f080494;

  public static final int sv_tema_root = 0x7f080495;

  public static final int sv_trend_root = 0x7f080496;

  public static final int swipe_content = 0x7f080497;

  public static final int swipe_left = 0x7f080498;

  public static final int swipe_refresh = 0x7f080499;

  public static final int swipe_right = 0x7f08049a;

  public static final int tabMode = 0x7f08049b;

  public static final int tab_bar = 0x7f08049c;

  public static final int tab_container = 0x7f08049d;

  public static final int tablayout = 0x7f08049e;

  public static final int table_scrollView = 0x7f08049f;

  public static final int tag_accessibility_actions = 0x7f0804a0;

  public static final int tag_accessibility_clickable_spans = 0x7f0804a1;

  public static final int tag_accessibility_heading = 0x7f0804a2;

  public static final int tag_accessibility_pane_title = 0x7f0804a3;

  /**
   * tag_first (0x4a4) and tag_second (0x4a6) are not adjacent. tag_screen_reader_focusable sorts
   * between them at 0x4a5, because 'c' < 'e' at the second letter after the prefix.
   */
  public static final int tag_first = 0x7f0804a4;

  public static final int tag_screen_reader_focusable = 0x7f0804a5;

  public static final int tag_second = 0x7f0804a6;

  public static final int tag_transition_group = 0x7f0804a7;

  public static final int tag_unhandled_key_event_manager = 0x7f0804a8;

  public static final int tag_unhandled_key_listeners = 0x7f0804a9;

  public static final int tb_ajax = 0x7f0804aa;

  public static final int tb_back = 0x7f0804ab;

  public static final int tb_balance = 0x7f0804ac;

  public static final int tb_kefu = 0x7f0804ad;

  public static final int tb_layout = 0x7f0804ae;

  public static final int tb_logged_no = 0x7f0804af;

  public static final int tb_logged_yes = 0x7f0804b0;

  public static final int tb_login = 0x7f0804b1;

  public static final int tb_menu = 0x7f0804b2;

  public static final int tb_regist = 0x7f0804b3;

  public static final int tb_room = 0x7f0804b4;

  public static final int tb_table = 0x7f0804b5;

  public static final int tb_title = 0x7f0804b6;

  public static final int tb_username = 0x7f0804b7;

  public static final int tc_chat = 0x7f0804b8;

  public static final int text = 0x7f0804b9;

  public static final int text2 = 0x7f0804ba;

  public static final int textSpacerNoButtons = 0x7f0804bb;

  public static final int textSpacerNoTitle = 0x7f0804bc;

  public static final int textStart = 0x7f0804bd;

  public static final int textView = 0x7f0804be;

  public static final int textView1 = 0x7f0804bf;

  public static final int textView2 = 0x7f0804c0;

  public static final int textView3 = 0x7f0804c1;

  public static final int textView4 = 0x7f0804c2;

  public static final int textView5 = 0x7f0804c3;

  public static final int textView6 = 0x7f0804c4;

  public static final int text_input_password_toggle = 0x7f0804c5;

  public static final int text_item = 0x7f0804c6;

  public static final int textinput_counter = 0x7f0804c7;

  public static final int textinput_error = 0x7f0804c8;

  public static final int textinput_helper_text = 0x7f0804c9;

  public static final int the_way = 0x7f0804ca;

  public static final int time = 0x7f0804cb;

  public static final int timepicker = 0x7f0804cc;

  public static final int timestamp = 0x7f0804cd;

  public static final int tip_nest_ll = 0x7f0804ce;

  public static final int title = 0x7f0804cf;

  public static final int titleDividerNoCustom = 0x7f0804d0;

  public static final int title_bar = 0x7f0804d1;

  public static final int title_template = 0x7f0804d2;

  public static final int tl_tab_name = 0x7f0804d3;

  public static final int top = 0x7f0804d4;

  public static final int topPanel = 0x7f0804d5;

  public static final int top_once_tv = 0x7f0804d6;

  public static final int top_view = 0x7f0804d7;

  public static final int touch_outside = 0x7f0804d8;

  public static final int tr_game_type = 0x7f0804d9;

  public static final int tr_game_type_one = 0x7f0804da;

  public static final int tr_game_type_three = 0x7f0804db;

  public static final int tr_game_type_two = 0x7f0804dc;

  public static final int transition_current_scene = 0x7f0804dd;

  public static final int transition_layout_save = 0x7f0804de;

  public static final int transition_position = 0x7f0804df;

  public static final int transition_scene_layoutid_cache = 0x7f0804e0;

  public static final int transition_transform = 0x7f0804e1;

  /**
   * tv1 to tv8 interleave with tv4_code to tv8_code because a prefix sorts before its extension.
   * tv1–tv3 are 0x4e2–0x4e4; from tv4 on, tvN = 0x4e5 + 2 × (N − 4) and tvN_code is one higher.
   * For example, tv8 = 0x4e5 + 8 = 0x4ed and tv8_code = 0x4ee.
   */
  public static final int tv1 = 0x7f0804e2;

  public static final int tv2 = 0x7f0804e3;

  public static final int tv3 = 0x7f0804e4;

  public static final int tv4 = 0x7f0804e5;

  public static final int tv4_code = 0x7f0804e6;

  public static final int tv5 = 0x7f0804e7;

  public static final int tv5_code = 0x7f0804e8;

  public static final int tv6 = 0x7f0804e9;

  public static final int tv6_code = 0x7f0804ea;

  public static final int tv7 = 0x7f0804eb;

  public static final int tv7_code = 0x7f0804ec;

  public static final int tv8 = 0x7f0804ed;

  public static final int tv8_code = 0x7f0804ee;

  /**
   * tvAdrBind, tvContent, tvRichpushTitle and tvTitle (0x4ef–0x4f2) come after the digit forms and
   * before the tv_ names. Digits (0x30–0x39) sort below capitals (0x41–0x5A), which sort below '_'
   * (0x5F).
   */
  public static final int tvAdrBind = 0x7f0804ef;

  public static final int tvContent = 0x7f0804f0;

  public static final int tvRichpushTitle = 0x7f0804f1;

  public static final int tvTitle = 0x7f0804f2;

  /**
   * tv_2 is a prefix of the tv_28_ names, so those eight names sit between tv_2 (0x4f4) and tv_3
   * (0x4fd) at 0x4f5–0x4fc. tv_3 is therefore nine above tv_2, not one.
   */
  public static final int tv_1 = 0x7f0804f3;

  public static final int tv_2 = 0x7f0804f4;

  public static final int tv_28_bj = 0x7f0804f5;

  public static final int tv_28_bj_countdown = 0x7f0804f6;

  public static final int tv_28_jnd = 0x7f0804f7;

  public static final int tv_28_jnd_countdown = 0x7f0804f8;

  public static final int tv_28_jnd_xi = 0x7f0804f9;

  public static final int tv_28_jnd_xi_countdown = 0x7f0804fa;

  public static final int tv_28_tw_bg = 0x7f0804fb;

  public static final int tv_28_tw_bg_countdown = 0x7f0804fc;

  public static final int tv_3 = 0x7f0804fd;

  public static final int tv_4 = 0x7f0804fe;

  public static final int tv_5 = 0x7f0804ff;

  public static final int tv_ack = 0x7f080500;

  public static final int tv_activity_start_time = 0x7f080501;

  public static final int tv_add_bank = 0x7f080502;

  public static final int tv_addr_text = 0x7f080503;

  public static final int tv_address = 0x7f080504;

  public static final int tv_ag_app = 0x7f080505;

  public static final int tv_ag_h5 = 0x7f080506;

  public static final int tv_ag_laohuji_type = 0x7f080507;

  public static final int tv_ag_name = 0x7f080508;

  public static final int tv_ag_sport = 0x7f080509;

  public static final int tv_ag_type = 0x7f08050a;

  public static final int tv_all_game = 0x7f08050b;

  public static final int tv_all_income = 0x7f08050c;

  public static final int tv_all_money = 0x7f08050d;

  public static final int tv_all_money_sure = 0x7f08050e;

  public static final int tv_all_status = 0x7f08050f;

  public static final int tv_all_unread = 0x7f080510;

  public static final int tv_all_water_fail_money = 0x7f080511;

  public static final int tv_all_water_number_and_fail_money = 0x7f080512;

  public static final int tv_all_water_number_money = 0x7f080513;

  public static final int tv_all_way = 0x7f080514;

  public static final int tv_award_info = 0x7f080515;

  public static final int tv_balance = 0x7f080516;

  public static final int tv_balance_ag = 0x7f080517;

  public static final int tv_balance_bbin = 0x7f080518;

  public static final int tv_balance_cq9 = 0x7f080519;

  public static final int tv_balance_in = 0x7f08051a;

  public static final int tv_balance_main = 0x7f08051b;

  public static final int tv_balance_mg = 0x7f08051c;

  public static final int tv_balance_ob_live = 0x7f08051d;

  public static final int tv_balance_ob_sport = 0x7f08051e;

  public static final int tv_balance_out = 0x7f08051f;

  public static final int tv_balance_pg = 0x7f080520;

  public static final int tv_balance_pt = 0x7f080521;

  public static final int tv_balance_qipai = 0x7f080522;

  public static final int tv_balance_saba = 0x7f080523;

  public static final int tv_balance_th = 0x7f080524;

  public static final int tv_balance_vg = 0x7f080525;

  public static final int tv_bank = 0x7f080526;

  public static final int tv_bank_address = 0x7f080527;

  public static final int tv_bank_number = 0x7f080528;

  public static final int tv_bank_text = 0x7f080529;

  public static final int tv_beijing_eb_name = 0x7f08052a;

  public static final int tv_beijing_eb_status = 0x7f08052b;

  public static final int tv_bet = 0x7f08052c;

  public static final int tv_bet_all_money = 0x7f08052d;

  public static final int tv_bet_all_money_detail = 0x7f08052e;

  public static final int tv_bet_all_number = 0x7f08052f;

  public static final int tv_bet_content = 0x7f080530;

  public static final int tv_bet_money = 0x7f080531;

  public static final int tv_bet_number = 0x7f080532;

  public static final int tv_bet_odds = 0x7f080533;

  public static final int tv_bet_own_all_money = 0x7f080534;

  public static final int tv_bet_own_money = 0x7f080535;

  public static final int tv_bet_type = 0x7f080536;

  public static final int tv_big_rule = 0x7f080537;

  public static final int tv_big_rule_big = 0x7f080538;

  public static final int tv_big_rule_big_how = 0x7f080539;

  public static final int tv_big_rule_double = 0x7f08053a;

  public static final int tv_big_rule_double_how = 0x7f08053b;

  public static final int tv_big_rule_single = 0x7f08053c;

  public static final int tv_big_rule_single_how = 0x7f08053d;

  public static final int tv_big_rule_small = 0x7f08053e;

  public static final int tv_big_rule_small_how = 0x7f08053f;

  public static final int tv_bill_com = 0x7f080540;

  public static final int tv_binding_bank_name = 0x7f080541;

  public static final int tv_binding_bank_name_number = 0x7f080542;

  public static final int tv_binding_bank_time = 0x7f080543;

  public static final int tv_binding_bank_user_name = 0x7f080544;

  public static final int tv_binding_number = 0x7f080545;

  public static final int tv_binding_time = 0x7f080546;

  public static final int tv_binding_user_name = 0x7f080547;

  public static final int tv_bot = 0x7f080548;

  public static final int tv_bot_tip_about_us = 0x7f080549;

  public static final int tv_bot_tip_no_pro = 0x7f08054a;

  public static final int tv_bot_tip_t_zhichi = 0x7f08054b;

  public static final int tv_bot_tip_www = 0x7f08054c;

  public static final int tv_bottom_home = 0x7f08054d;

  public static final int tv_bottom_info = 0x7f08054e;

  public static final int tv_bottom_inv_friends = 0x7f08054f;

  public static final int tv_bottom_line = 0x7f080550;

  public static final int tv_bottom_mine = 0x7f080551;

  public static final int tv_bottom_odd = 0x7f080552;

  public static final int tv_bottom_pay = 0x7f080553;

  public static final int tv_bottom_red_pag = 0x7f080554;

  public static final int tv_bottom_rout = 0x7f080555;

  public static final int tv_bt_title = 0x7f080556;

  public static final int tv_bt_title_2 = 0x7f080557;

  public static final int tv_bt_title_3 = 0x7f080558;

  public static final int tv_btb_sc_car = 0x7f080559;

  public static final int tv_btb_yf = 0x7f08055a;

  public static final int tv_btb_yf_car = 0x7f08055b;

  public static final int tv_cancel = 0x7f08055c;

  public static final int tv_channel = 0x7f08055d;

  public static final int tv_chat = 0x7f08055e;

  public static final int tv_chat_room = 0x7f08055f;

  public static final int tv_chatcontent = 0x7f080560;

  public static final int tv_check_gift = 0x7f080561;

  public static final int tv_chu_kuan = 0x7f080562;

  public static final int tv_code = 0x7f080563;

  public static final int tv_code_http = 0x7f080564;

  /**
   * tv_colN and tv_colN_01 interleave: tv_colN = 0x7f080565 + 2 × (N − 1) for N = 1 to 5. For
   * example, tv_col3 = 0x565 + 4 = 0x569, and tv_col5 ends the run at 0x56d.
   */
  public static final int tv_col1 = 0x7f080565;

  public static final int tv_col1_01 = 0x7f080566;

  public static final int tv_col2 = 0x7f080567;

  public static final int tv_col2_01 = 0x7f080568;

  public static final int tv_col3 = 0x7f080569;

  public static final int tv_col3_01 = 0x7f08056a;

  public static final int tv_col4 = 0x7f08056b;

  public static final int tv_col4_01 = 0x7f08056c;

  public static final int tv_col5 = 0x7f08056d;

  public static final int tv_con_kefu = 0x7f08056e;

  public static final int tv_condition = 0x7f08056f;

  public static final int tv_content = 0x7f080570;

  public static final int tv_content_str = 0x7f080571;

  public static final int tv_content_str_3 = 0x7f080572;

  /**
   * tv_copy_1 to tv_copy_4 are consecutive (0x573–0x576), so tv_copy_n = 0x573 + (n − 1). The word
   * forms account, address and name follow from 0x577, since letters sort above digits.
   */
  public static final int tv_copy_1 = 0x7f080573;

  public static final int tv_copy_2 = 0x7f080574;

  public static final int tv_copy_3 = 0x7f080575;

  public static final int tv_copy_4 = 0x7f080576;

  public static final int tv_copy_account = 0x7f080577;

  public static final int tv_copy_address = 0x7f080578;

  public static final int tv_copy_name = 0x7f080579;

  public static final int tv_copyright = 0x7f08057a;

  public static final int tv_countdown = 0x7f08057b;

  /**
   * tv_da_lu_1 to tv_da_lu_6 are consecutive single-digit names: tv_da_lu_n = 0x57c + (n − 1),
   * ending at 0x581.
   */
  public static final int tv_da_lu_1 = 0x7f08057c;

  public static final int tv_da_lu_2 = 0x7f08057d;

  public static final int tv_da_lu_3 = 0x7f08057e;

  public static final int tv_da_lu_4 = 0x7f08057f;

  public static final int tv_da_lu_5 = 0x7f080580;

  public static final int tv_da_lu_6 = 0x7f080581;

  public static final int tv_dasheng = 0x7f080582;

  public static final int tv_data_size_time = 0x7f080583;

  public static final int tv_date = 0x7f080584;

  public static final int tv_day_percent = 0x7f080585;

  public static final int tv_delivered = 0x7f080586;

  public static final int tv_deposit = 0x7f080587;

  public static final int tv_dingwei_ball = 0x7f080588;

  public static final int tv_dt_gfc = 0x7f080589;

  public static final int tv_dt_jdc = 0x7f08058a;

  public static final int tv_dz_game = 0x7f08058b;

  public static final int tv_dz_view_more = 0x7f08058c;

  public static final int tv_effect_betting = 0x7f08058d;

  public static final int tv_effect_betting_number = 0x7f08058e;

  public static final int tv_equity_name = 0x7f08058f;

  public static final int tv_equity_status = 0x7f080590;

  public static final int tv_err_net_ask = 0x7f080591;

  public static final int tv_errow_msg = 0x7f080592;

  public static final int tv_expect_chess = 0x7f080593;

  public static final int tv_file_name = 0x7f080594;

  public static final int tv_file_size = 0x7f080595;

  public static final int tv_file_state = 0x7f080596;

  public static final int tv_filter = 0x7f080597;

  public static final int tv_filter_all = 0x7f080598;

  public static final int tv_filter_in = 0x7f080599;

  public static final int tv_filter_income = 0x7f08059a;

  public static final int tv_filter_out = 0x7f08059b;

  public static final int tv_first = 0x7f08059c;

  public static final int tv_five = 0x7f08059d;

  public static final int tv_fourth = 0x7f08059e;

  public static final int tv_game_countdown = 0x7f08059f;

  public static final int tv_game_name = 0x7f0805a0;

  public static final int tv_game_name_and_date = 0x7f0805a1;

  public static final int tv_game_team = 0x7f0805a2;

  public static final int tv_game_team_item = 0x7f0805a3;

  public static final int tv_game_team_no_data = 0x7f0805a4;

  public static final int tv_game_type = 0x7f0805a5;

  public static final int tv_game_type_item = 0x7f0805a6;

  public static final int tv_game_type_sum = 0x7f0805a7;

  public static final int tv_gf_btb_yf_car = 0x7f0805a8;

  public static final int tv_gf_jnd_28 = 0x7f0805a9;

  public static final int tv_gf_more = 0x7f0805aa;

  public static final int tv_gf_tb_yf = 0x7f0805ab;

  public static final int tv_gfc_view_more = 0x7f0805ac;

  public static final int tv_go_bet = 0x7f0805ad;

  public static final int tv_haoyuan = 0x7f0805ae;

  public static final int tv_help = 0x7f0805af;

  public static final int tv_history_result = 0x7f0805b0;

  public static final int tv_home = 0x7f0805b1;

  public static final int tv_home_line_number = 0x7f0805b2;

  public static final int tv_home_line_select = 0x7f0805b3;

  public static final int tv_home_speed = 0x7f0805b4;

  public static final int tv_hot = 0x7f0805b5;

  public static final int tv_huiyuan_none = 0x7f0805b6;

  public static final int tv_huiyuan_slef_uid = 0x7f0805b7;

  /**
   * Zero-padded suffixes 01 to 40 keep these 40 names consecutive: tv_huiyuan_user_NN = 0x7f0805b8
   * + (NN − 1). So _20 is 0x5b8 + 19 = 0x5cb and _40 is 0x5df. Computing them from the base works
   * only while this dense order holds.
   */
  public static final int tv_huiyuan_user_01 = 0x7f0805b8;

  public static final int tv_huiyuan_user_02 = 0x7f0805b9;

  public static final int tv_huiyuan_user_03 = 0x7f0805ba;

  public static final int tv_huiyuan_user_04 = 0x7f0805bb;

  public static final int tv_huiyuan_user_05 = 0x7f0805bc;

  public static final int tv_huiyuan_user_06 = 0x7f0805bd;

  public static final int tv_huiyuan_user_07 = 0x7f0805be;

  public static final int tv_huiyuan_user_08 = 0x7f0805bf;

  public static final int tv_huiyuan_user_09 = 0x7f0805c0;

  public static final int tv_huiyuan_user_10 = 0x7f0805c1;

  public static final int tv_huiyuan_user_11 = 0x7f0805c2;

  public static final int tv_huiyuan_user_12 = 0x7f0805c3;

  public static final int tv_huiyuan_user_13 = 0x7f0805c4;

  public static final int tv_huiyuan_user_14 = 0x7f0805c5;

  public static final int tv_huiyuan_user_15 = 0x7f0805c6;

  public static final int tv_huiyuan_user_16 = 0x7f0805c7;

  public static final int tv_huiyuan_user_17 = 0x7f0805c8;

  public static final int tv_huiyuan_user_18 = 0x7f0805c9;

  public static final int tv_huiyuan_user_19 = 0x7f0805ca;

  public static final int tv_huiyuan_user_20 = 0x7f0805cb;

  public static final int tv_huiyuan_user_21 = 0x7f0805cc;

  public static final int tv_huiyuan_user_22 = 0x7f0805cd;

  public static final int tv_huiyuan_user_23 = 0x7f0805ce;

  public static final int tv_huiyuan_user_24 = 0x7f0805cf;

  public static final int tv_huiyuan_user_25 = 0x7f0805d0;

  public static final int tv_huiyuan_user_26 = 0x7f0805d1;

  public static final int tv_huiyuan_user_27 = 0x7f0805d2;

  public static final int tv_huiyuan_user_28 = 0x7f0805d3;

  public static final int tv_huiyuan_user_29 = 0x7f0805d4;

  public static final int tv_huiyuan_user_30 = 0x7f0805d5;

  public static final int tv_huiyuan_user_31 = 0x7f0805d6;

  public static final int tv_huiyuan_user_32 = 0x7f0805d7;

  public static final int tv_huiyuan_user_33 = 0x7f0805d8;

  public static final int tv_huiyuan_user_34 = 0x7f0805d9;

  public static final int tv_huiyuan_user_35 = 0x7f0805da;

  public static final int tv_huiyuan_user_36 = 0x7f0805db;

  public static final int tv_huiyuan_user_37 = 0x7f0805dc;

  public static final int tv_huiyuan_user_38 = 0x7f0805dd;

  public static final int tv_huiyuan_user_39 = 0x7f0805de;

  public static final int tv_huiyuan_user_40 = 0x7f0805df;

  public static final int tv_in = 0x7f0805e0;

  public static final int tv_in_tip = 0x7f0805e1;

  public static final int tv_income = 0x7f0805e2;

  public static final int tv_income_calculator = 0x7f0805e3;

  public static final int tv_income_detail = 0x7f0805e4;

  public static final int tv_invite_friend = 0x7f0805e5;

  public static final int tv_ip_line = 0x7f0805e6;

  public static final int tv_ip_speed = 0x7f0805e7;

  public static final int tv_ip_status = 0x7f0805e8;

  public static final int tv_item_1 = 0x7f0805e9;

  public static final int tv_item_2 = 0x7f0805ea;

  public static final int tv_item_agree = 0x7f0805eb;

  public static final int tv_item_agree_content = 0x7f0805ec;

  public static final int tv_item_back_water = 0x7f0805ed;

  public static final int tv_item_back_water_other = 0x7f0805ee;

  public static final int tv_item_back_water_sum = 0x7f0805ef;

  public static final int tv_item_combinbetradio = 0x7f0805f0;

  public static final int tv_item_date = 0x7f0805f1;

  public static final int tv_item_date_other = 0x7f0805f2;

  public static final int tv_item_effect_betting = 0x7f0805f3;

  public static final int tv_item_effect_betting_other = 0x7f0805f4;

  public static final int tv_item_effect_betting_sum = 0x7f0805f5;

  public static final int tv_item_fail_win = 0x7f0805f6;

  public static final int tv_item_fail_win_sum = 0x7f0805f7;

  public static final int tv_jdc_view_more = 0x7f0805f8;

  public static final int tv_jiaoyan = 0x7f0805f9;

  public static final int tv_jingdian_more = 0x7f0805fa;

  public static final int tv_jnd_eb_name = 0x7f0805fb;

  public static final int tv_jnd_eb_status = 0x7f0805fc;

  public static final int tv_jnd_luck_5 = 0x7f0805fd;

  public static final int tv_jnd_pc_28 = 0x7f0805fe;

  public static final int tv_jndx_eb_name = 0x7f0805ff;

  public static final int tv_jndx_eb_status = 0x7f080600;

  public static final int tv_kaijiang = 0x7f080601;

  public static final int tv_kaijiang_te = 0x7f080602;

  public static final int tv_kefu = 0x7f080603;

  public static final int tv_kefu_content_wake = 0x7f080604;

  public static final int tv_kefu_name = 0x7f080605;

  public static final int tv_kefu_name_wake = 0x7f080606;

  public static final int tv_ky_chess = 0x7f080607;

  public static final int tv_ky_game = 0x7f080608;

  public static final int tv_ky_view_more = 0x7f080609;

  public static final int tv_last_refresh_time = 0x7f08060a;

  public static final int tv_last_refresh_tip = 0x7f08060b;

  public static final int tv_length = 0x7f08060c;

  /**
   * tv_levelNN and tv_levelNN_2 interleave, giving tv_levelNN = 0x60d + 2 × (NN − 1); tv_level03 =
   * 0x611. tv_level_after and tv_level_before follow at 0x613 and 0x614, because '_' sorts above
   * digits and 'a' < 'b'.
   */
  public static final int tv_level01 = 0x7f08060d;

  public static final int tv_level01_2 = 0x7f08060e;

  public static final int tv_level02 = 0x7f08060f;

  public static final int tv_level02_2 = 0x7f080610;

  public static final int tv_level03 = 0x7f080611;

  public static final int tv_level03_2 = 0x7f080612;

  public static final int tv_level_after = 0x7f080613;

  public static final int tv_level_before = 0x7f080614;

  public static final int tv_lhc_hongkong = 0x7f080615;

  public static final int tv_line = 0x7f080616;

  public static final int tv_line1 = 0x7f080617;

  public static final int tv_line2 = 0x7f080618;

  public static final int tv_line3 = 0x7f080619;

  public static final int tv_line_choice = 0x7f08061a;

  public static final int tv_line_msg = 0x7f08061b;

  public static final int tv_line_or_selected = 0x7f08061c;

  public static final int tv_linedown = 0x7f08061d;

  public static final int tv_live_game = 0x7f08061e;

  public static final int tv_live_view_more = 0x7f08061f;

  public static final int tv_location = 0x7f080620;

  public static final int tv_login = 0x7f080621;

  public static final int tv_lottery_dxds = 0x7f080622;

  public static final int tv_lottery_four = 0x7f080623;

  public static final int tv_lottery_ing = 0x7f080624;

  public static final int tv_lottery_lottery = 0x7f080625;

  public static final int tv_lottery_one = 0x7f080626;

  public static final int tv_lottery_qishu = 0x7f080627;

  public static final int tv_lottery_three = 0x7f080628;

  public static final int tv_lottery_time = 0x7f080629;

  public static final int tv_lottery_two = 0x7f08062a;

  public static final int tv_luck_airship = 0x7f08062b;

  public static final int tv_maintain = 0x7f08062c;

  public static final int tv_maintain_qq_wx = 0x7f08062d;

  public static final int tv_maintain_yuyin = 0x7f08062e;

  public static final int tv_mark = 0x7f08062f;

  public static final int tv_mine = 0x7f080630;

  public static final int tv_mine_ag_money = 0x7f080631;

  public static final int tv_mine_avatar = 0x7f080632;

  public static final int tv_mine_bbin_money = 0x7f080633;

  public static final int tv_mine_fraction = 0x7f080634;

  public static final int tv_mine_h8_money = 0x7f080635;

  public static final int tv_mine_ky_money = 0x7f080636;

  public static final int tv_mine_level = 0x7f080637;

  public static final int tv_mine_mane = 0x7f080638;

  public static final int tv_mine_mg_money = 0x7f080639;

  public static final int tv_mine_money = 0x7f08063a;

  public static final int tv_mine_msg = 0x7f08063b;

  public static final int tv_mine_name = 0x7f08063c;

  public static final int tv_mine_nick = 0x7f08063d;

  public static final int tv_mine_price = 0x7f08063e;

  public static final int tv_mine_pt_money = 0x7f08063f;

  public static final int tv_mine_qishu = 0x7f080640;

  public static final int tv_mine_status_message = 0x7f080641;

  public static final int tv_mine_time = 0x7f080642;

  public static final int tv_mine_vg_money = 0x7f080643;

  public static final int tv_mipai = 0x7f080644;

  public static final int tv_money = 0x7f080645;

  /**
   * The tv_money_ suffixes sort as text: _1, _100, _1000, _2, _3, _3000, _50 and _500 at
   * 0x646–0x64d. So _2 lands after _1000 and _50 after _3000. The word suffixes follow from
   * tv_money_com at 0x64e.
   */
  public static final int tv_money_1 = 0x7f080646;

  public static final int tv_money_100 = 0x7f080647;

  public static final int tv_money_1000 = 0x7f080648;

  public static final int tv_money_2 = 0x7f080649;

  public static final int tv_money_3 = 0x7f08064a;

  public static final int tv_money_3000 = 0x7f08064b;

  public static final int tv_money_50 = 0x7f08064c;

  public static final int tv_money_500 = 0x7f08064d;

  public static final int tv_money_com = 0x7f08064e;

  public static final int tv_money_ok = 0x7f08064f;

  public static final int tv_money_result_tip = 0x7f080650;

  public static final int tv_money_tag = 0x7f080651;

  public static final int tv_money_tip = 0x7f080652;

  public static final int tv_more_bank_name = 0x7f080653;

  public static final int tv_must_intro = 0x7f080654;

  public static final int tv_must_phone = 0x7f080655;

  public static final int tv_must_qq = 0x7f080656;

  public static final int tv_must_wx = 0x7f080657;

  public static final int tv_my_collect = 0x7f080658;

  public static final int tv_n_num = 0x7f080659;

  public static final int tv_n_s_points = 0x7f08065a;

  public static final int tv_name = 0x7f08065b;

  public static final int tv_name_com = 0x7f08065c;

  public static final int tv_next_team_sum = 0x7f08065d;

  public static final int tv_nickname = 0x7f08065e;

  public static final int tv_none = 0x7f08065f;

  public static final int tv_notice = 0x7f080660;

  public static final int tv_notice_content = 0x7f080661;

  public static final int tv_notice_del = 0x7f080662;

  public static final int tv_notice_title = 0x7f080663;

  public static final int tv_null = 0x7f080664;

  public static final int tv_num = 0x7f080665;

  public static final int tv_num2 = 0x7f080666;

  public static final int tv_number = 0x7f080667;

  public static final int tv_odds = 0x7f080668;

  public static final int tv_ok = 0x7f080669;

  public static final int tv_one = 0x7f08066a;

  public static final int tv_one_room_detail = 0x7f08066b;

  public static final int tv_order = 0x7f08066c;

  public static final int tv_other_avatar = 0x7f08066d;

  public static final int tv_other_level = 0x7f08066e;

  public static final int tv_other_msg = 0x7f08066f;

  public static final int tv_other_name = 0x7f080670;

  public static final int tv_other_qishu = 0x7f080671;

  public static final int tv_other_time = 0x7f080672;

  public static final int tv_out = 0x7f080673;

  public static final int tv_out_tip = 0x7f080674;

  public static final int tv_pay = 0x7f080675;

  public static final int tv_pay_date = 0x7f080676;

  public static final int tv_pay_marks = 0x7f080677;

  public static final int tv_pay_money = 0x7f080678;

  public static final int tv_pay_online = 0x7f080679;

  public static final int tv_pay_qr_text = 0x7f08067a;

  public static final int tv_pay_recording = 0x7f08067b;

  public static final int tv_pay_recording_unselect = 0x7f08067c;

  public static final int tv_pay_status = 0x7f08067d;

  public static final int tv_pay_time = 0x7f08067e;

  public static final int tv_pay_type_item = 0x7f08067f;

  public static final int tv_pay_underline = 0x7f080680;

  public static final int tv_pay_url = 0x7f080681;

  public static final int tv_pay_way = 0x7f080682;

  public static final int tv_points = 0x7f080683;

  public static final int tv_prompt = 0x7f080684;

  public static final int tv_protocol = 0x7f080685;

  public static final int tv_qi_hao = 0x7f080686;

  public static final int tv_qishu_now = 0x7f080687;

  public static final int tv_quick_replay = 0x7f080688;

  public static final int tv_rate = 0x7f080689;

  public static final int tv_reason = 0x7f08068a;

  public static final int tv_recoment_collect = 0x7f08068b;

  public static final int tv_refresh = 0x7f08068c;

  public static final int tv_refresh_title = 0x7f08068d;

  public static final int tv_remind_1 = 0x7f08068e;

  public static final int tv_remind_info = 0x7f08068f;

  public static final int tv_remind_msg = 0x7f080690;

  public static final int tv_result_trend = 0x7f080691;

  public static final int tv_retry = 0x7f080692;

  public static final int tv_rmb = 0x7f080693;

  public static final int tv_rule = 0x7f080694;

  public static final int tv_rule_blue_ball = 0x7f080695;

  public static final int tv_rule_blue_ball_txt = 0x7f080696;

  public static final int tv_rule_red_ball = 0x7f080697;

  public static final int tv_rule_red_ball_txt = 0x7f080698;

  public static final int tv_s_points = 0x7f080699;

  public static final int tv_sale = 0x7f08069a;

  /**
   * tv_sale_01 to _10 (0x69b–0x6a4) and tv_save_01 to _10 (0x6a5–0x6ae) are each consecutive and
   * sit back to back, so tv_save_NN − tv_sale_NN is 10 for each NN. That holds only because no
   * other name sorts between tv_sale_10 and tv_save_01.
   */
  public static final int tv_sale_01 = 0x7f08069b;

  public static final int tv_sale_02 = 0x7f08069c;

  public static final int tv_sale_03 = 0x7f08069d;

  public static final int tv_sale_04 = 0x7f08069e;

  public static final int tv_sale_05 = 0x7f08069f;

  public static final int tv_sale_06 = 0x7f0806a0;

  public static final int tv_sale_07 = 0x7f0806a1;

  public static final int tv_sale_08 = 0x7f0806a2;

  public static final int tv_sale_09 = 0x7f0806a3;

  public static final int tv_sale_10 = 0x7f0806a4;

  public static final int tv_save_01 = 0x7f0806a5;

  public static final int tv_save_02 = 0x7f0806a6;

  public static final int tv_save_03 = 0x7f0806a7;

  public static final int tv_save_04 = 0x7f0806a8;

  public static final int tv_save_05 = 0x7f0806a9;

  public static final int tv_save_06 = 0x7f0806aa;

  public static final int tv_save_07 = 0x7f0806ab;

  public static final int tv_save_08 = 0x7f0806ac;

  public static final int tv_save_09 = 0x7f0806ad;

  public static final int tv_save_10 = 0x7f0806ae;

  public static final int tv_second = 0x7f0806af;

  public static final int tv_sele_arae = 0x7f0806b0;

  public static final int tv_sele_bth = 0x7f0806b1;

  public static final int tv_sele_m = 0x7f0806b2;

  public static final int tv_sele_w = 0x7f0806b3;

  public static final int tv_select_type = 0x7f0806b4;

  public static final int tv_select_yh = 0x7f0806b5;

  public static final int tv_send_desc = 0x7f0806b6;

  public static final int tv_send_emoji = 0x7f0806b7;

  public static final int tv_send_price_new = 0x7f0806b8;

  public static final int tv_set_avater = 0x7f0806b9;

  public static final int tv_seven = 0x7f0806ba;

  public static final int tv_show_name = 0x7f0806bb;

  public static final int tv_six = 0x7f0806bc;

  public static final int tv_sport_game = 0x7f0806bd;

  public static final int tv_sport_saba = 0x7f0806be;

  public static final int tv_sport_view_more = 0x7f0806bf;

  public static final int tv_status = 0x7f0806c0;

  public static final int tv_sum = 0x7f0806c1;

  public static final int tv_sure_title = 0x7f0806c2;

  public static final int tv_sure_title_team = 0x7f0806c3;

  public static final int tv_switch_emoji = 0x7f0806c4;

  public static final int tv_switch_emoji_gif = 0x7f0806c5;

  public static final int tv_switch_word = 0x7f0806c6;

  public static final int tv_system_content = 0x7f0806c7;

  public static final int tv_system_content_xian_e = 0x7f0806c8;

  public static final int tv_system_title = 0x7f0806c9;

  public static final int tv_tab_four = 0x7f0806ca;

  public static final int tv_tab_one = 0x7f0806cb;

  public static final int tv_tab_status_message = 0x7f0806cc;

  public static final int tv_tab_three = 0x7f0806cd;

  public static final int tv_tab_two = 0x7f0806ce;

  public static final int tv_taiwan_eb_name = 0x7f0806cf;

  public static final int tv_taiwan_eb_status = 0x7f0806d0;

  public static final int tv_team = 0x7f0806d1;

  public static final int tv_team_time = 0x7f0806d2;

  public static final int tv_tema = 0x7f0806d3;

  public static final int tv_test_again = 0x7f0806d4;

  public static final int tv_text_1 = 0x7f0806d5;

  public static final int tv_text_add_bank = 0x7f0806d6;

  public static final int tv_text_add_bank_hit = 0x7f0806d7;

  public static final int tv_text_name = 0x7f0806d8;

  public static final int tv_text_part_pay = 0x7f0806d9;

  public static final int tv_text_pay_way = 0x7f0806da;

  public static final int tv_text_tip = 0x7f0806db;

  public static final int tv_text_trend_type = 0x7f0806dc;

  public static final int tv_th_chess = 0x7f0806dd;

  public static final int tv_third = 0x7f0806de;

  public static final int tv_thire_room_detail = 0x7f0806df;

  public static final int tv_three = 0x7f0806e0;

  public static final int tv_three_open = 0x7f0806e1;

  public static final int tv_time = 0x7f0806e2;

  /**
   * Padded tv_time_01 to _09 (0x6e3–0x6eb) and unpadded tv_time_1, _10, _2 and _3 (0x6ec–0x6ef)
   * are different names, so tv_time_01 holds 0x6e3 while tv_time_1 holds 0x6ec. The only
   * tv_time_10 is the unpadded one at 0x6ed, between _1 and _2.
   */
  public static final int tv_time_01 = 0x7f0806e3;

  public static final int tv_time_02 = 0x7f0806e4;

  public static final int tv_time_03 = 0x7f0806e5;

  public static final int tv_time_04 = 0x7f0806e6;

  public static final int tv_time_05 = 0x7f0806e7;

  public static final int tv_time_06 = 0x7f0806e8;

  public static final int tv_time_07 = 0x7f0806e9;

  public static final int tv_time_08 = 0x7f0806ea;

  public static final int tv_time_09 = 0x7f0806eb;

  public static final int tv_time_1 = 0x7f0806ec;

  public static final int tv_time_10 = 0x7f0806ed;

  public static final int tv_time_2 = 0x7f0806ee;

  public static final int tv_time_3 = 0x7f0806ef;

  public static final int tv_time_com = 0x7f0806f0;

  public static final int tv_tip = 0x7f0806f1;

  public static final int tv_tip_kefu_err_net = 0x7f0806f2;

  public static final int tv_tip_pay = 0x7f0806f3;

  public static final int tv_tip_pay_way = 0x7f0806f4;

  public static final int tv_tips = 0x7f0806f5;

  public static final int tv_title = 0x7f0806f6;

  public static final int tv_title_award = 0x7f0806f7;

  public static final int tv_title_config = 0x7f0806f8;

  public static final int tv_title_mark = 0x7f0806f9;

  public static final int tv_title_update = 0x7f0806fa;

  public static final int tv_today_all_combinbetradio = 0x7f0806fb;

  public static final int tv_today_team_sum = 0x7f0806fc;

  public static final int tv_top_countdown = 0x7f0806fd;

  public static final int tv_top_game_all_term = 0x7f0806fe;

  public static final int tv_top_game_name = 0x7f0806ff;

  public static final int tv_top_game_switch = 0x7f080700;

  public static final int tv_top_game_term = 0x7f080701;

  public static final int tv_top_open_game = 0x7f080702;

  public static final int tv_transfer = 0x7f080703;

  public static final int tv_transfer_info = 0x7f080704;

  public static final int tv_transfer_money = 0x7f080705;

  public static final int tv_transfer_msg = 0x7f080706;

  public static final int tv_transfer_unselect = 0x7f080707;

  public static final int tv_trends = 0x7f080708;

  public static final int tv_two = 0x7f080709;

  public static final int tv_two_room_detail = 0x7f08070a;

  public static final int tv_type = 0x7f08070b;

  public static final int tv_type_text = 0x7f08070c;

  public static final int tv_unit = 0x7f08070d;

  public static final int tv_up_data = 0x7f08070e;

  public static final int tv_usdt = 0x7f08070f;

  public static final int tv_usdt_mark = 0x7f080710;

  /**
   * tv_user_NN = 0x711 + (NN − 1) for 01 to 10, so tv_user_10 is 0x71a. tv_user_name_pay follows
   * at 0x71b because 'n' sorts above every digit.
   */
  public static final int tv_user_01 = 0x7f080711;

  public static final int tv_user_02 = 0x7f080712;

  public static final int tv_user_03 = 0x7f080713;

  public static final int tv_user_04 = 0x7f080714;

  public static final int tv_user_05 = 0x7f080715;

  public static final int tv_user_06 = 0x7f080716;

  public static final int tv_user_07 = 0x7f080717;

  public static final int tv_user_08 = 0x7f080718;

  public static final int tv_user_09 = 0x7f080719;

  public static final int tv_user_10 = 0x7f08071a;

  public static final int tv_user_name_pay = 0x7f08071b;

  public static final int tv_userid = 0x7f08071c;

  public static final int tv_username = 0x7f08071d;

  public static final int tv_valid_bet = 0x7f08071e;

  public static final int tv_version = 0x7f08071f;

  public static final int tv_vg_chess = 0x7f080720;

  public static final int tv_vip_detail = 0x7f080721;

  public static final int tv_wallet = 0x7f080722;

  public static final int tv_wallet_address = 0x7f080723;

  public static final int tv_wallet_cgp_addr = 0x7f080724;

  public static final int tv_wallet_type = 0x7f080725;

  public static final int tv_wanshan_password = 0x7f080726;

  public static final int tv_water_back_money = 0x7f080727;

  public static final int tv_water_back_money_number = 0x7f080728;

  public static final int tv_water_game_type_name = 0x7f080729;

  public static final int tv_water_game_type_name_number = 0x7f08072a;

  public static final int tv_water_three_water = 0x7f08072b;

  public static final int tv_water_win_or_lose = 0x7f08072c;

  public static final int tv_way_hy = 0x7f08072d;

  public static final int tv_win_fail = 0x7f08072e;

  public static final int tv_winning_instructions = 0x7f08072f;

  public static final int tv_won_the_prize = 0x7f080730;

  public static final int tv_yh_address = 0x7f080731;

  public static final int tv_yh_card_name = 0x7f080732;

  public static final int tv_yh_card_number = 0x7f080733;

  public static final int tv_yh_copy_card_name = 0x7f080734;

  public static final int tv_yh_copy_card_number = 0x7f080735;

  public static final int tv_yh_name = 0x7f080736;

  public static final int tv_yuebao = 0x7f080737;

  public static final int tv_zfb_or_wx_account = 0x7f080738;

  public static final int tv_zfb_wx_account_commit = 0x7f080739;

  public static final int tv_zfb_wx_money_commit = 0x7f08073a;

  public static final int tv_zh_game = 0x7f08073b;

  public static final int tv_zhudan = 0x7f08073c;

  public static final int tv_zhupanlu = 0x7f08073d;

  public static final int ultraviewpager_page_container = 0x7f08073e;

  /**
   * unLockHeadView (0x73f) and unlockHeadView_ScrollView (0x743) are separated by unchecked,
   * uniform and unlabeled. At the third letter 'L' (0x4C) < 'c' < 'i' < 'l', and within the 'l'
   * names 'a' < 'o'. Despite the similar spelling, the two are not neighbours.
   */
  public static final int unLockHeadView = 0x7f08073f;

  public static final int unchecked = 0x7f080740;

  public static final int uniform = 0x7f080741;

  public static final int unlabeled = 0x7f080742;

  public static final int unlockHeadView_ScrollView = 0x7f080743;

  public static final int unlock_linearlayout = 0x7f080744;

  public static final int up = 0x7f080745;

  public static final int useLogo = 0x7f080746;

  /**
   * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView take 0x747–0x74a in
   * the order B < L < R < T. Their value order follows the first letter of the word, not a spatial
   * order.
   */
  public static final int utvBottomIconView = 0x7f080747;

  public static final int utvLeftIconView = 0x7f080748;

  public static final int utvRightIconView = 0x7f080749;

  public static final int utvTopIconView = 0x7f08074a;

  public static final int v_1 = 0x7f08074b;

  public static final int v_2 = 0x7f08074c;

  public static final int v_3 = 0x7f08074d;

  public static final int v_bg_black = 0x7f08074e;

  public static final int v_bg_show_item = 0x7f08074f;

  public static final int v_bottom = 0x7f080750;

  public static final int v_bottom_line = 0x7f080751;

  public static final int v_line = 0x7f080752;

  public static final int v_line_green = 0x7f080753;

  public static final int v_line_main = 0x7f080754;

  public static final int v_line_orange = 0x7f080755;

  public static final int v_mine_null = 0x7f080756;

  public static final int v_other_null = 0x7f080757;

  /**
   * v_shadow_left, then its _dalu and _zhupanlu extensions, then v_shadow_line, then the
   * v_shadow_right forms take 0x758–0x75e. 'left' sorts before 'line' because 'e' < 'i', and
   * 'line' before 'right' because 'l' < 'r'.
   */
  public static final int v_shadow_left = 0x7f080758;

  public static final int v_shadow_left_dalu = 0x7f080759;

  public static final int v_shadow_left_zhupanlu = 0x7f08075a;

  public static final int v_shadow_line = 0x7f08075b;

  public static final int v_shadow_right = 0x7f08075c;

  public static final int v_shadow_right_dalu = 0x7f08075d;

  public static final int v_shadow_right_zhupanlu = 0x7f08075e;

  public static final int v_shape_circle = 0x7f08075f;

  public static final int vertical = 0x7f080760;

  /**
   * viewPager (0x761), viewPager1 (0x762), view_pager (0x76e) and viewpager (0x773) are four
   * separate names with four values. The camel-case pair sorts before all view_ names. The
   * all-lowercase form comes after every view_ name because 'p' (0x70) is above '_' (0x5F).
   */
  public static final int viewPager = 0x7f080761;

  public static final int viewPager1 = 0x7f080762;

  public static final int viewTop = 0x7f080763;

  public static final int view_bg = 0x7f080764;

  public static final int view_line = 0x7f080765;

  public static final int view_line_1 = 0x7f080766;

  public static final int view_line_2 = 0x7f080767;

  public static final int view_line_3 = 0x7f080768;

  public static final int view_line_4 = 0x7f080769;

  /**
   * view_line_1 to view_line_4 are consecutive, view_line_N = 0x766 + (N − 1), and they follow
   * view_line at 0x765. The word forms one, three and two follow at 0x76a–0x76c in spelling order.
   */
  public static final int view_line_one = 0x7f08076a;

  public static final int view_line_three = 0x7f08076b;

  public static final int view_line_two = 0x7f08076c;

  public static final int view_offset_helper = 0x7f08076d;

  public static final int view_pager = 0x7f08076e;

  public static final int view_space = 0x7f08076f;

  public static final int view_space_1 = 0x7f080770;

  public static final int view_space_2 = 0x7f080771;

  public static final int view_top_line = 0x7f080772;

  public static final int viewpager = 0x7f080773;

  public static final int visible = 0x7f080774;

  public static final int vp_banner = 0x7f080775;

  public static final int vp_guide = 0x7f080776;

  /**
   * webView1 (0x777) and webview (0x778) differ in case and in the trailing digit, and they hold
   * adjacent but different values. 'V' (0x56) < 'v' (0x76) puts the camel-case form first.
   */
  public static final int webView1 = 0x7f080777;

  public static final int webview = 0x7f080778;

  public static final int withText = 0x7f080779;

  public static final int wrap = 0x7f08077a;

  public static final int wrap_content = 0x7f08077b;

  public static final int wvPopwin = 0x7f08077c;

  public static final int wv_root = 0x7f08077d;

  /**
   * The eight xscrollview_header_ names run from 0x77e to 0x785, ordered by the spelling after the
   * prefix. The choose_ names come first because 'ch' sorts below 'co'. They are the last block
   * before year.
   */
  public static final int xscrollview_header_choose_line = 0x7f08077e;

  public static final int xscrollview_header_choose_rocket_fire = 0x7f08077f;

  public static final int xscrollview_header_choose_success_text = 0x7f080780;

  public static final int xscrollview_header_choose_success_view = 0x7f080781;

  public static final int xscrollview_header_content = 0x7f080782;

  public static final int xscrollview_header_desc = 0x7f080783;

  public static final int xscrollview_header_img_bg = 0x7f080784;

  public static final int xscrollview_header_text = 0x7f080785;

  /**
   * Last field, at position 1926 (0x786), so the table holds 1927 values. In decimal this is
   * 2131230720 + 1926 = 2131232646. An int with the 0x7f08 high half but a low half above 0x786
   * matches no name in this class.
   */
  public static final int year = 0x7f080786;

  /**
   * Private and empty, so no R$id instance can be created from outside the class. Every field is
   * static and constant, so callers need no instance and no setup order.
   */
  private R$id() {}
}
