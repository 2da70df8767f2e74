/*
 * Holds 1002 int constants that serve as identifiers. Their values run from 2131230720 to
 * 2131231721 in steps of one, following the case-sensitive character-code order of the field
 * names. Nothing here keeps state or runs logic, so there is no call order to respect. Each field
 * is a compile-time constant, so Java copies its value into every class that reads it. Code
 * compiled against an older copy keeps the old number until it is recompiled.
 */
package com.melretia.artsign;

public final class R$id {
  /**
   * ALT gets the lowest value because uppercase letters have lower character codes than lowercase
   * ones. Each later field is exactly one more than the field above it. So any field's value is
   * 2131230720 plus its zero-based position in this list: ALT is 2131230720 + 0.
   */
  public static final int ALT = 2131230720;
  
  /**
   * All and all are two separate fields with different values, 2131230721 here and 2131230862
   * further down, because Java names are case-sensitive. Typing the wrong one still compiles but
   * yields a different identifier.
   */
  public static final int All = 2131230721;
  
  public static final int BOTTOM_END = 2131230722;
  
  public static final int BOTTOM_START = 2131230723;
  
  /**
   * The BaseQuickAdapter names come after BOTTOM_END and BOTTOM_START. At the second character,
   * 'O' (79) sorts before 'a' (97), so this one lands at position 4, giving 2131230724.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230724;
  
  public static final int BaseQuickAdapter_dragging_support = 2131230725;
  
  public static final int BaseQuickAdapter_swiping_support = 2131230726;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131230727;
  
  /**
   * CTRL follows every name starting with 'B' because its first character is compared first. Its
   * value is 2131230720 + 8 = 2131230728.
   */
  public static final int CTRL = 2131230728;
  
  public static final int FUNCTION = 2131230729;
  
  public static final int FixedBehind = 2131230730;
  
  public static final int FixedFront = 2131230731;
  
  public static final int META = 2131230732;
  
  public static final int MatchLayout = 2131230733;
  
  public static final int SHIFT = 2131230734;
  
  public static final int SYM = 2131230735;
  
  /**
   * Scale comes after SHIFT and SYM because 'c' (99) sorts after 'H' (72) and 'Y' (89). Its value,
   * 2131230736, is unrelated to the lowercase scale further down.
   */
  public static final int Scale = 2131230736;
  
  public static final int TOP_END = 2131230737;
  
  public static final int TOP_START = 2131230738;
  
  public static final int Translate = 2131230739;
  
  /**
   * abfl_detect_layout is the first all-lowercase name, at position 20, so its value is
   * 2131230740. All 20 names that begin with an uppercase letter sit above it.
   */
  public static final int abfl_detect_layout = 2131230740;
  
  public static final int abfl_dialog_content = 2131230741;
  
  public static final int abfl_dialog_content_text = 2131230742;
  
  public static final int abfl_dialog_negative_btn = 2131230743;
  
  public static final int abfl_dialog_positive_btn = 2131230744;
  
  public static final int abfl_dialog_widget_detectaction = 2131230745;
  
  public static final int abfl_widget_camera = 2131230746;
  
  public static final int abfl_widget_camera_surface = 2131230747;
  
  public static final int abfl_widget_da_actionGuidance = 2131230748;
  
  public static final int abfl_widget_da_actionGuidance_desc = 2131230749;
  
  public static final int abfl_widget_da_actionGuidance_image = 2131230750;
  
  public static final int abfl_widget_da_imageImmediateGuidance = 2131230751;
  
  public static final int abfl_widget_da_mainPrompt = 2131230752;
  
  public static final int abfl_widget_da_maskview = 2131230753;
  
  public static final int abfl_widget_da_maskview_blurview = 2131230754;
  
  public static final int abfl_widget_da_name = 2131230755;
  
  public static final int abfl_widget_da_textImmediateGuidance = 2131230756;
  
  public static final int abfl_widget_da_textImmediateGuidance_text = 2131230757;
  
  public static final int abfl_widget_da_waiting = 2131230758;
  
  public static final int abfl_widget_da_waiting_image = 2131230759;
  
  public static final int abfl_widget_da_waiting_scan = 2131230760;
  
  public static final int abfl_widget_da_waiting_scan_line = 2131230761;
  
  public static final int abfl_widget_da_waiting_scan_mask = 2131230762;
  
  public static final int abfl_widget_da_waiting_text = 2131230763;
  
  public static final int abfl_widget_dar_back_btn = 2131230764;
  
  public static final int abfl_widget_dar_btn = 2131230765;
  
  public static final int abfl_widget_dar_content = 2131230766;
  
  public static final int abfl_widget_dar_icon = 2131230767;
  
  public static final int abfl_widget_dar_other_btn = 2131230768;
  
  public static final int abfl_widget_dar_title = 2131230769;
  
  public static final int abfl_widget_detectaction = 2131230770;
  
  public static final int abfl_widget_detectactionresult = 2131230771;
  
  public static final int abfl_widget_dialog_da_actionGuidance = 2131230772;
  
  public static final int abfl_widget_dialog_da_actionGuidance_desc = 2131230773;
  
  public static final int abfl_widget_dialog_da_actionGuidance_image = 2131230774;
  
  public static final int abfl_widget_dialog_da_imageImmediateGuidance = 2131230775;
  
  public static final int abfl_widget_dialog_da_mainPrompt = 2131230776;
  
  public static final int abfl_widget_dialog_da_maskview = 2131230777;
  
  public static final int abfl_widget_dialog_da_maskview_blurview = 2131230778;
  
  public static final int abfl_widget_dialog_da_name = 2131230779;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance = 2131230780;
  
  public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 2131230781;
  
  public static final int abfl_widget_dialog_da_waiting = 2131230782;
  
  public static final int abfl_widget_dialog_da_waiting_image = 2131230783;
  
  public static final int abfl_widget_dialog_da_waiting_scan = 2131230784;
  
  public static final int abfl_widget_dialog_da_waiting_scan_line = 2131230785;
  
  public static final int abfl_widget_dialog_da_waiting_scan_mask = 2131230786;
  
  public static final int abfl_widget_dialog_da_waiting_text = 2131230787;
  
  public static final int abfl_widget_guide = 2131230788;
  
  public static final int abfl_widget_guide_back_btn = 2131230789;
  
  public static final int abfl_widget_guide_btn = 2131230790;
  
  public static final int abfl_widget_guide_copyright = 2131230791;
  
  public static final int abfl_widget_guide_icon = 2131230792;
  
  public static final int abfl_widget_guide_icon_text = 2131230793;
  
  public static final int abfl_widget_guide_subtext = 2131230794;
  
  public static final int abfl_widget_guide_text = 2131230795;
  
  public static final int abfl_widget_pda_bottom_image = 2131230796;
  
  public static final int abfl_widget_pda_image = 2131230797;
  
  public static final int abfl_widget_pda_top_image = 2131230798;
  
  public static final int abfl_widget_predetectaction = 2131230799;
  
  public static final int abfl_widget_tb_close = 2131230800;
  
  public static final int abfl_widget_tb_close_area = 2131230801;
  
  public static final int abfl_widget_tb_sound_switch = 2131230802;
  
  public static final int abfl_widget_tb_sound_switch_area = 2131230803;
  
  public static final int abfl_widget_titlebar = 2131230804;
  
  public static final int accessibility_action_clickable_span = 2131230805;
  
  /**
   * The numbered accessibility actions are ordered character by character, not by number. The
   * suffixes _10 to _19 therefore fall between _1 and _2. So _0 is 2131230806, _1 is 2131230807
   * and _10 is 2131230808.
   */
  public static final int accessibility_custom_action_0 = 2131230806;
  
  public static final int accessibility_custom_action_1 = 2131230807;
  
  public static final int accessibility_custom_action_10 = 2131230808;
  
  public static final int accessibility_custom_action_11 = 2131230809;
  
  public static final int accessibility_custom_action_12 = 2131230810;
  
  public static final int accessibility_custom_action_13 = 2131230811;
  
  public static final int accessibility_custom_action_14 = 2131230812;
  
  public static final int accessibility_custom_action_15 = 2131230813;
  
  public static final int accessibility_custom_action_16 = 2131230814;
  
  public static final int accessibility_custom_action_17 = 2131230815;
  
  public static final int accessibility_custom_action_18 = 2131230816;
  
  public static final int accessibility_custom_action_19 = 2131230817;
  
  /**
   * Because of that textual ordering, _2 is 2131230818, ten above _1 rather than one. Code that
   * computes an action's field value as 2131230806 plus its number gets the wrong id for every
   * suffix from 2 up.
   */
  public static final int accessibility_custom_action_2 = 2131230818;
  
  public static final int accessibility_custom_action_20 = 2131230819;
  
  public static final int accessibility_custom_action_21 = 2131230820;
  
  public static final int accessibility_custom_action_22 = 2131230821;
  
  public static final int accessibility_custom_action_23 = 2131230822;
  
  public static final int accessibility_custom_action_24 = 2131230823;
  
  public static final int accessibility_custom_action_25 = 2131230824;
  
  public static final int accessibility_custom_action_26 = 2131230825;
  
  public static final int accessibility_custom_action_27 = 2131230826;
  
  public static final int accessibility_custom_action_28 = 2131230827;
  
  public static final int accessibility_custom_action_29 = 2131230828;
  
  public static final int accessibility_custom_action_3 = 2131230829;
  
  public static final int accessibility_custom_action_30 = 2131230830;
  
  public static final int accessibility_custom_action_31 = 2131230831;
  
  public static final int accessibility_custom_action_4 = 2131230832;
  
  public static final int accessibility_custom_action_5 = 2131230833;
  
  public static final int accessibility_custom_action_6 = 2131230834;
  
  public static final int accessibility_custom_action_7 = 2131230835;
  
  public static final int accessibility_custom_action_8 = 2131230836;
  
  public static final int accessibility_custom_action_9 = 2131230837;
  
  /**
   * action0 comes before action_bar because the digit '0' (48) sorts before the underscore (95).
   * Its value is 2131230838.
   */
  public static final int action0 = 2131230838;
  
  public static final int action_bar = 2131230839;
  
  public static final int action_bar_activity_content = 2131230840;
  
  public static final int action_bar_container = 2131230841;
  
  public static final int action_bar_root = 2131230842;
  
  public static final int action_bar_spinner = 2131230843;
  
  public static final int action_bar_subtitle = 2131230844;
  
  public static final int action_bar_title = 2131230845;
  
  public static final int action_container = 2131230846;
  
  public static final int action_context_bar = 2131230847;
  
  public static final int action_divider = 2131230848;
  
  public static final int action_image = 2131230849;
  
  public static final int action_menu_divider = 2131230850;
  
  public static final int action_menu_presenter = 2131230851;
  
  public static final int action_mode_bar = 2131230852;
  
  public static final int action_mode_bar_stub = 2131230853;
  
  public static final int action_mode_close_button = 2131230854;
  
  public static final int action_text = 2131230855;
  
  public static final int actions = 2131230856;
  
  public static final int activity_chooser_view_content = 2131230857;
  
  /**
   * Adding or removing a name anywhere in this list shifts the value of every later name by one.
   * Since the values are inlined into readers at compile time, all code that uses these fields
   * must be rebuilt together, or old and new numbers will disagree.
   */
  public static final int add = 2131230858;
  
  public static final int addressView = 2131230859;
  
  public static final int al_top = 2131230860;
  
  public static final int alertTitle = 2131230861;
  
  /**
   * all sits at position 142, giving 2131230862. That is 141 above All, which shows the two
   * spellings are never interchangeable.
   */
  public static final int all = 2131230862;
  
  public static final int always = 2131230863;
  
  public static final int appbar = 2131230864;
  
  public static final int async = 2131230865;
  
  public static final int auto = 2131230866;
  
  public static final int autoFocus = 2131230867;
  
  public static final int back = 2131230868;
  
  public static final int back_tiny = 2131230869;
  
  public static final int bannerContainer = 2131230870;
  
  public static final int bannerDefaultImage = 2131230871;
  
  public static final int bannerTitle = 2131230872;
  
  public static final int bannerViewPager = 2131230873;
  
  public static final int barcode_alpha = 2131230874;
  
  public static final int barcode_scrollView = 2131230875;
  
  public static final int barrier = 2131230876;
  
  public static final int battery_level = 2131230877;
  
  public static final int battery_time_layout = 2131230878;
  
  public static final int bbl = 2131230879;
  
  public static final int beginning = 2131230880;
  
  public static final int block_list = 2131230881;
  
  public static final int blocking = 2131230882;
  
  public static final int bottom = 2131230883;
  
  public static final int bottomBtn = 2131230884;
  
  public static final int bottomFirst = 2131230885;
  
  public static final int bottomSecond = 2131230886;
  
  public static final int bottom_bar_mine = 2131230887;
  
  public static final int bottom_layout = 2131230888;
  
  public static final int bottom_line = 2131230889;
  
  public static final int bottom_progress = 2131230890;
  
  public static final int bottom_seek_progress = 2131230891;
  
  public static final int brightness_progressbar = 2131230892;
  
  public static final int browser_fragment_layout = 2131230893;
  
  public static final int btn = 2131230894;
  
  public static final int btnArtDance = 2131230895;
  
  public static final int btnChinaHandle = 2131230896;
  
  public static final int btnEnd = 2131230897;
  
  public static final int btnExam = 2131230898;
  
  public static final int btnExtraProvince = 2131230899;
  
  public static final int btnFix = 2131230900;
  
  public static final int btnHn = 2131230901;
  
  public static final int btnHouKao = 2131230902;
  
  public static final int btnInterDance = 2131230903;
  
  public static final int btnKnow = 2131230904;
  
  public static final int btnMusic = 2131230905;
  
  public static final int btnNotify = 2131230906;
  
  public static final int btnRuChang = 2131230907;
  
  public static final int btnStart = 2131230908;
  
  public static final int btnStartExam = 2131230909;
  
  public static final int btnStartMain = 2131230910;
  
  public static final int btnState = 2131230911;
  
  public static final int btnSubmit = 2131230912;
  
  public static final int btnSure = 2131230913;
  
  public static final int btnUpload = 2131230914;
  
  public static final int btn_Bind = 2131230915;
  
  public static final int btn_Info = 2131230916;
  
  public static final int btn_address = 2131230917;
  
  public static final int btn_agree_contract = 2131230918;
  
  public static final int btn_answer = 2131230919;
  
  public static final int btn_back = 2131230920;
  
  public static final int btn_bind = 2131230921;
  
  public static final int btn_call = 2131230922;
  
  public static final int btn_cancel = 2131230923;
  
  public static final int btn_check = 2131230924;
  
  public static final int btn_checkZkz = 2131230925;
  
  public static final int btn_close = 2131230926;
  
  public static final int btn_contract_detail = 2131230927;
  
  public static final int btn_copy = 2131230928;
  
  public static final int btn_down = 2131230929;
  
  public static final int btn_enrollNum = 2131230930;
  
  public static final int btn_examTime = 2131230931;
  
  public static final int btn_exam_info = 2131230932;
  
  public static final int btn_finish = 2131230933;
  
  public static final int btn_goPrint = 2131230934;
  
  public static final int btn_header_find = 2131230935;
  
  public static final int btn_know = 2131230936;
  
  public static final int btn_left = 2131230937;
  
  public static final int btn_miniApp = 2131230938;
  
  public static final int btn_next = 2131230939;
  
  public static final int btn_noCode = 2131230940;
  
  public static final int btn_one = 2131230941;
  
  public static final int btn_order = 2131230942;
  
  public static final int btn_order_cancel = 2131230943;
  
  public static final int btn_order_delete = 2131230944;
  
  public static final int btn_pay = 2131230945;
  
  public static final int btn_print = 2131230946;
  
  public static final int btn_profession = 2131230947;
  
  public static final int btn_refresh = 2131230948;
  
  public static final int btn_reset = 2131230949;
  
  public static final int btn_right = 2131230950;
  
  public static final int btn_schoolInfo = 2131230951;
  
  public static final int btn_sure = 2131230952;
  
  public static final int btn_three_down = 2131230953;
  
  public static final int btn_three_print = 2131230954;
  
  public static final int btn_ticket_List = 2131230955;
  
  public static final int btn_update = 2131230956;
  
  public static final int btn_uploadPic = 2131230957;
  
  public static final int btn_xiFen = 2131230958;
  
  public static final int butt = 2131230959;
  
  public static final int buttonPanel = 2131230960;
  
  /**
   * camera, camera1, camera2, cameraView and camera_front get consecutive values from 2131230961
   * to 2131230965. A shorter name sorts before any longer name it is a prefix of. After that, '1'
   * and '2' sort before 'V', which sorts before '_'.
   */
  public static final int camera = 2131230961;
  
  public static final int camera1 = 2131230962;
  
  public static final int camera2 = 2131230963;
  
  public static final int cameraView = 2131230964;
  
  public static final int camera_front = 2131230965;
  
  public static final int cancel = 2131230966;
  
  public static final int cancel_action = 2131230967;
  
  public static final int cancel_button = 2131230968;
  
  public static final int cancel_text = 2131230969;
  
  /**
   * cancle and cancel_text differ after "canc", and 'e' (101) sorts before 'l' (108). So cancle
   * comes after every cancel name and takes 2131230970, one above cancel_text at 2131230969.
   */
  public static final int cancle = 2131230970;
  
  public static final int cardView = 2131230971;
  
  public static final int card_box = 2131230972;
  
  public static final int center = 2131230973;
  
  public static final int center_crop = 2131230974;
  
  public static final int center_horizontal = 2131230975;
  
  public static final int center_inside = 2131230976;
  
  public static final int center_vertical = 2131230977;
  
  public static final int chains = 2131230978;
  
  public static final int check = 2131230979;
  
  public static final int checkbox = 2131230980;
  
  public static final int checked = 2131230981;
  
  public static final int chip = 2131230982;
  
  public static final int chip_group = 2131230983;
  
  public static final int chronometer = 2131230984;
  
  public static final int circleIndicator = 2131230985;
  
  public static final int clarity = 2131230986;
  
  public static final int className = 2131230987;
  
  public static final int clear_text = 2131230988;
  
  public static final int clip_horizontal = 2131230989;
  
  public static final int clip_vertical = 2131230990;
  
  public static final int close = 2131230991;
  
  public static final int cloudy = 2131230992;
  
  public static final int code = 2131230993;
  
  public static final int collapseActionView = 2131230994;
  
  public static final int collapsing = 2131230995;
  
  public static final int confirm_button = 2131230996;
  
  public static final int container = 2131230997;
  
  public static final int content = 2131230998;
  
  public static final int contentPanel = 2131230999;
  
  public static final int content_container = 2131231000;
  
  public static final int coordinator = 2131231001;
  
  public static final int current = 2131231002;
  
  public static final int custom = 2131231003;
  
  public static final int customPanel = 2131231004;
  
  public static final int cut = 2131231005;
  
  public static final int date_picker_actions = 2131231006;
  
  public static final int daylight = 2131231007;
  
  public static final int decor_content_parent = 2131231008;
  
  public static final int default_activity_button = 2131231009;
  
  public static final int delete_close = 2131231010;
  
  public static final int design_bottom_sheet = 2131231011;
  
  public static final int design_menu_item_action_area = 2131231012;
  
  public static final int design_menu_item_action_area_stub = 2131231013;
  
  public static final int design_menu_item_text = 2131231014;
  
  public static final int design_navigation_view = 2131231015;
  
  public static final int detile_parent = 2131231016;
  
  public static final int deviceDefault = 2131231017;
  
  public static final int dialog_button = 2131231018;
  
  public static final int dialogplus_content_container = 2131231019;
  
  public static final int dialogplus_footer_container = 2131231020;
  
  public static final int dialogplus_header_container = 2131231021;
  
  public static final int dialogplus_list = 2131231022;
  
  public static final int dialogplus_outmost_container = 2131231023;
  
  public static final int dialogplus_view_container = 2131231024;
  
  public static final int dimensions = 2131231025;
  
  public static final int direct = 2131231026;
  
  public static final int disableHome = 2131231027;
  
  /**
   * draw3x3, draw4x4 and drawPhi run 2131231028, 2131231029 and 2131231030. Digits sort before
   * uppercase letters, so drawPhi follows both numbered names.
   */
  public static final int draw3x3 = 2131231028;
  
  public static final int draw4x4 = 2131231029;
  
  public static final int drawPhi = 2131231030;
  
  public static final int dropdown_menu = 2131231031;
  
  public static final int duration_image_tip = 2131231032;
  
  public static final int duration_progressbar = 2131231033;
  
  public static final int edit_query = 2131231034;
  
  public static final int email = 2131231035;
  
  public static final int end = 2131231036;
  
  public static final int end_padder = 2131231037;
  
  public static final int enroll = 2131231038;
  
  public static final int enrollResult = 2131231039;
  
  public static final int enrollSite = 2131231040;
  
  public static final int enrollTime = 2131231041;
  
  public static final int enroll_money = 2131231042;
  
  public static final int enterAlways = 2131231043;
  
  public static final int enterAlwaysCollapsed = 2131231044;
  
  public static final int etId = 2131231045;
  
  public static final int etKsh = 2131231046;
  
  public static final int etName = 2131231047;
  
  public static final int etSos = 2131231048;
  
  public static final int et_bottom_line = 2131231049;
  
  public static final int et_code = 2131231050;
  
  public static final int et_email = 2131231051;
  
  public static final int et_examId = 2131231052;
  
  public static final int et_fatherName = 2131231053;
  
  public static final int et_id = 2131231054;
  
  public static final int et_motherName = 2131231055;
  
  public static final int et_name = 2131231056;
  
  public static final int et_phone = 2131231057;
  
  public static final int et_pwd = 2131231058;
  
  public static final int et_pwd1 = 2131231059;
  
  public static final int et_school_name = 2131231060;
  
  public static final int et_search = 2131231061;
  
  public static final int et_singName = 2131231062;
  
  public static final int et_sos_phone = 2131231063;
  
  public static final int et_verify = 2131231064;
  
  public static final int et_yanzheng = 2131231065;
  
  public static final int examId = 2131231066;
  
  public static final int examView = 2131231067;
  
  public static final int exitUntilCollapsed = 2131231068;
  
  public static final int expand_activities_button = 2131231069;
  
  public static final int expanded_menu = 2131231070;
  
  public static final int exposureCorrection = 2131231071;
  
  public static final int extraSchoolInfo = 2131231072;
  
  public static final int face_dialog_widget_contract = 2131231073;
  
  public static final int fade = 2131231074;
  
  public static final int fill = 2131231075;
  
  public static final int fill_horizontal = 2131231076;
  
  public static final int fill_vertical = 2131231077;
  
  public static final int filled = 2131231078;
  
  public static final int filterControl1 = 2131231079;
  
  public static final int filterControl2 = 2131231080;
  
  public static final int filter_chip = 2131231081;
  
  public static final int fitToContents = 2131231082;
  
  public static final int fit_center = 2131231083;
  
  public static final int fit_end = 2131231084;
  
  public static final int fit_start = 2131231085;
  
  public static final int fit_xy = 2131231086;
  
  public static final int fixed = 2131231087;
  
  public static final int flowLayout = 2131231088;
  
  public static final int fluorescent = 2131231089;
  
  public static final int focusMarkerContainer = 2131231090;
  
  public static final int focusMarkerFill = 2131231091;
  
  public static final int footer = 2131231092;
  
  public static final int forever = 2131231093;
  
  public static final int frame_barCode = 2131231094;
  
  public static final int frame_container = 2131231095;
  
  public static final int frame_img = 2131231096;
  
  public static final int frame_layout_content_place = 2131231097;
  
  public static final int front = 2131231098;
  
  public static final int fullscreen = 2131231099;
  
  public static final int ghost_view = 2131231100;
  
  public static final int glSurface = 2131231101;
  
  public static final int gl_surface_view = 2131231102;
  
  public static final int glide_custom_view_target_tag = 2131231103;
  
  public static final int gone = 2131231104;
  
  public static final int group_divider = 2131231105;
  
  public static final int groups = 2131231106;
  
  /**
   * h263 and h264 differ only in their last digit, so they take adjacent values, 2131231107 and
   * 2131231108.
   */
  public static final int h263 = 2131231107;
  
  public static final int h264 = 2131231108;
  
  public static final int headerView = 2131231109;
  
  public static final int hideable = 2131231110;
  
  public static final int home = 2131231111;
  
  public static final int homeAsUp = 2131231112;
  
  public static final int icon = 2131231113;
  
  public static final int icon_group = 2131231114;
  
  public static final int icon_num = 2131231115;
  
  public static final int id = 2131231116;
  
  public static final int ifRoom = 2131231117;
  
  public static final int image = 2131231118;
  
  public static final int img = 2131231119;
  
  public static final int imgAndTxt = 2131231120;
  
  public static final int imgBack = 2131231121;
  
  public static final int imgBg = 2131231122;
  
  public static final int imgClose = 2131231123;
  
  public static final int imgDel = 2131231124;
  
  public static final int imgExam = 2131231125;
  
  public static final int imgGo = 2131231126;
  
  public static final int imgHouKao = 2131231127;
  
  public static final int imgKnow = 2131231128;
  
  public static final int imgRuChang = 2131231129;
  
  public static final int imgSelect = 2131231130;
  
  public static final int imgStu = 2131231131;
  
  public static final int imgStuAgain = 2131231132;
  
  public static final int imgTopic = 2131231133;
  
  public static final int imgUsb = 2131231134;
  
  public static final int img_ad = 2131231135;
  
  public static final int img_agreement = 2131231136;
  
  public static final int img_arrow = 2131231137;
  
  public static final int img_back = 2131231138;
  
  public static final int img_barcode = 2131231139;
  
  public static final int img_bg = 2131231140;
  
  public static final int img_buy = 2131231141;
  
  public static final int img_check = 2131231142;
  
  public static final int img_close = 2131231143;
  
  public static final int img_content = 2131231144;
  
  public static final int img_flag = 2131231145;
  
  public static final int img_go = 2131231146;
  
  public static final int img_icon = 2131231147;
  
  public static final int img_id = 2131231148;
  
  public static final int img_ks = 2131231149;
  
  public static final int img_left = 2131231150;
  
  public static final int img_one = 2131231151;
  
  public static final int img_photo = 2131231152;
  
  public static final int img_progress = 2131231153;
  
  public static final int img_right = 2131231154;
  
  public static final int img_scrollView = 2131231155;
  
  public static final int img_search = 2131231156;
  
  public static final int img_select = 2131231157;
  
  public static final int img_state = 2131231158;
  
  public static final int img_three = 2131231159;
  
  public static final int img_two = 2131231160;
  
  public static final int img_tx = 2131231161;
  
  public static final int img_verify = 2131231162;
  
  public static final int img_wx = 2131231163;
  
  public static final int incandescent = 2131231164;
  
  public static final int indicatorInside = 2131231165;
  
  public static final int info = 2131231166;
  
  public static final int invisible = 2131231167;
  
  public static final int italic = 2131231168;
  
  public static final int item_dis = 2131231169;
  
  public static final int item_touch_helper_previous_elevation = 2131231170;
  
  public static final int iv_close = 2131231171;
  
  public static final int iv_icon = 2131231172;
  
  public static final int iv_left = 2131231173;
  
  public static final int iv_left_parent = 2131231174;
  
  public static final int iv_loading = 2131231175;
  
  public static final int iv_loading_line = 2131231176;
  
  public static final int iv_right_parent = 2131231177;
  
  public static final int iv_right_rss = 2131231178;
  
  public static final int iv_right_rss_parent = 2131231179;
  
  public static final int iv_switch_camera = 2131231180;
  
  public static final int jump = 2131231181;
  
  public static final int labeled = 2131231182;
  
  public static final int largeLabel = 2131231183;
  
  public static final int later = 2131231184;
  
  public static final int layout_bottom = 2131231185;
  
  public static final int layout_top = 2131231186;
  
  public static final int left = 2131231187;
  
  /**
   * line, line1, line3, lineHor, lineVer and line_process run from 2131231188 to 2131231193. The
   * bare prefix comes first, then digits, uppercase and underscore, in rising character-code
   * order.
   */
  public static final int line = 2131231188;
  
  public static final int line1 = 2131231189;
  
  public static final int line3 = 2131231190;
  
  public static final int lineHor = 2131231191;
  
  public static final int lineVer = 2131231192;
  
  public static final int line_process = 2131231193;
  
  public static final int linear = 2131231194;
  
  public static final int listMode = 2131231195;
  
  public static final int list_container = 2131231196;
  
  public static final int list_item = 2131231197;
  
  public static final int llContainer = 2131231198;
  
  public static final int llExamWay = 2131231199;
  
  public static final int llKm = 2131231200;
  
  public static final int llKnow = 2131231201;
  
  public static final int llLimit = 2131231202;
  
  public static final int llNotice = 2131231203;
  
  public static final int llStu = 2131231204;
  
  public static final int llTeacher = 2131231205;
  
  public static final int llTime = 2131231206;
  
  public static final int llTop = 2131231207;
  
  public static final int llVideo = 2131231208;
  
  public static final int llZy = 2131231209;
  
  public static final int ll_UrlNull = 2131231210;
  
  public static final int ll_bg = 2131231211;
  
  public static final int ll_bottom = 2131231212;
  
  public static final int ll_buy = 2131231213;
  
  public static final int ll_check = 2131231214;
  
  public static final int ll_close = 2131231215;
  
  public static final int ll_container = 2131231216;
  
  public static final int ll_download = 2131231217;
  
  public static final int ll_imgLeft = 2131231218;
  
  public static final int ll_imgRight = 2131231219;
  
  public static final int ll_limit = 2131231220;
  
  public static final int ll_login = 2131231221;
  
  public static final int ll_moneyInfo = 2131231222;
  
  public static final int ll_notice = 2131231223;
  
  public static final int ll_one = 2131231224;
  
  public static final int ll_parant_contract_title = 2131231225;
  
  public static final int ll_parent_container = 2131231226;
  
  public static final int ll_shareWx = 2131231227;
  
  public static final int ll_three = 2131231228;
  
  public static final int ll_time = 2131231229;
  
  public static final int ll_title = 2131231230;
  
  public static final int ll_two = 2131231231;
  
  public static final int ll_txt = 2131231232;
  
  public static final int load_more_load_end_view = 2131231233;
  
  public static final int load_more_load_fail_view = 2131231234;
  
  public static final int load_more_loading_view = 2131231235;
  
  public static final int loading = 2131231236;
  
  public static final int loading_progress = 2131231237;
  
  public static final int loading_text = 2131231238;
  
  /**
   * Names with an m prefix and an uppercase second letter, such as mBannerView, come before main.
   * The second character 'B' (66) sorts before 'a' (97), so this one takes 2131231239.
   */
  public static final int mBannerView = 2131231239;
  
  public static final int mBottomBar = 2131231240;
  
  public static final int mChinaVideo = 2131231241;
  
  public static final int mRadioView = 2131231242;
  
  public static final int mRvList = 2131231243;
  
  public static final int mSelectCamera = 2131231244;
  
  public static final int mSelectFinger = 2131231245;
  
  public static final int mSelectOne = 2131231246;
  
  public static final int mSelectSfz = 2131231247;
  
  public static final int mSelectTest = 2131231248;
  
  public static final int mSelectThree = 2131231249;
  
  public static final int mSelectTkz = 2131231250;
  
  public static final int mSelectTwo = 2131231251;
  
  public static final int mSelectZkz = 2131231252;
  
  public static final int mToolbar = 2131231253;
  
  public static final int mVideo = 2131231254;
  
  public static final int mWebView = 2131231255;
  
  /**
   * main follows mWebView because 'W' (87) is lower than 'a' (97). main is 2131231256, seventeen
   * positions past mBannerView.
   */
  public static final int main = 2131231256;
  
  public static final int masked = 2131231257;
  
  public static final int matrix = 2131231258;
  
  public static final int media_actions = 2131231259;
  
  public static final int message = 2131231260;
  
  public static final int middle = 2131231261;
  
  public static final int mini = 2131231262;
  
  public static final int mono = 2131231263;
  
  public static final int month_grid = 2131231264;
  
  public static final int month_navigation_bar = 2131231265;
  
  public static final int month_navigation_fragment_toggle = 2131231266;
  
  public static final int month_navigation_next = 2131231267;
  
  public static final int month_navigation_previous = 2131231268;
  
  public static final int month_title = 2131231269;
  
  public static final int msg_icon = 2131231270;
  
  public static final int msg_school = 2131231271;
  
  public static final int msg_time = 2131231272;
  
  public static final int msg_title = 2131231273;
  
  public static final int mtrl_calendar_day_selector_frame = 2131231274;
  
  public static final int mtrl_calendar_days_of_week = 2131231275;
  
  public static final int mtrl_calendar_frame = 2131231276;
  
  public static final int mtrl_calendar_selection_frame = 2131231277;
  
  public static final int mtrl_calendar_text_input_frame = 2131231278;
  
  public static final int mtrl_calendar_viewpager = 2131231279;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231280;
  
  public static final int mtrl_card_checked_layer_id = 2131231281;
  
  public static final int mtrl_child_content_container = 2131231282;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231283;
  
  public static final int mtrl_picker_fullscreen = 2131231284;
  
  public static final int mtrl_picker_header = 2131231285;
  
  public static final int mtrl_picker_header_selection_text = 2131231286;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231287;
  
  public static final int mtrl_picker_header_toggle = 2131231288;
  
  public static final int mtrl_picker_text_input_date = 2131231289;
  
  public static final int mtrl_picker_text_input_range_end = 2131231290;
  
  public static final int mtrl_picker_text_input_range_start = 2131231291;
  
  public static final int mtrl_picker_title_text = 2131231292;
  
  public static final int multiply = 2131231293;
  
  public static final int my_surfaceView = 2131231294;
  
  public static final int name = 2131231295;
  
  public static final int navigation_header_container = 2131231296;
  
  public static final int never = 2131231297;
  
  public static final int next_button = 2131231298;
  
  public static final int noScroll = 2131231299;
  
  public static final int none = 2131231300;
  
  public static final int normal = 2131231301;
  
  public static final int notification_background = 2131231302;
  
  public static final int notification_main_column = 2131231303;
  
  public static final int notification_main_column_container = 2131231304;
  
  public static final int numIndicator = 2131231305;
  
  public static final int numIndicatorInside = 2131231306;
  
  public static final int off = 2131231307;
  
  public static final int on = 2131231308;
  
  public static final int onlyTxt = 2131231309;
  
  public static final int outline = 2131231310;
  
  public static final int packed = 2131231311;
  
  public static final int parallax = 2131231312;
  
  public static final int parent = 2131231313;
  
  public static final int parentPanel = 2131231314;
  
  public static final int parent_matrix = 2131231315;
  
  public static final int password_toggle = 2131231316;
  
  public static final int pay_ali = 2131231317;
  
  public static final int pay_wx = 2131231318;
  
  public static final int peekHeight = 2131231319;
  
  public static final int percent = 2131231320;
  
  public static final int phone = 2131231321;
  
  public static final int picture = 2131231322;
  
  public static final int pin = 2131231323;
  
  public static final int point_container = 2131231324;
  
  public static final int popup_bg = 2131231325;
  
  public static final int progress = 2131231326;
  
  public static final int progress_circular = 2131231327;
  
  public static final int progress_horizontal = 2131231328;
  
  public static final int pwd = 2131231329;
  
  public static final int radial = 2131231330;
  
  public static final int radio = 2131231331;
  
  public static final int radio_ali = 2131231332;
  
  public static final int radio_wx = 2131231333;
  
  public static final int read = 2131231334;
  
  public static final int refresh = 2131231335;
  
  public static final int reget_button = 2131231336;
  
  public static final int replay_text = 2131231337;
  
  public static final int retry_btn = 2131231338;
  
  public static final int retry_layout = 2131231339;
  
  public static final int right = 2131231340;
  
  public static final int right_icon = 2131231341;
  
  public static final int right_side = 2131231342;
  
  public static final int rlEnroll = 2131231343;
  
  public static final int rlMiniApp = 2131231344;
  
  public static final int rlProgress = 2131231345;
  
  public static final int rlStu = 2131231346;
  
  public static final int rl_address = 2131231347;
  
  public static final int rl_agreement = 2131231348;
  
  public static final int rl_bottom = 2131231349;
  
  public static final int rl_cancel = 2131231350;
  
  public static final int rl_common = 2131231351;
  
  public static final int rl_handle = 2131231352;
  
  public static final int rl_header = 2131231353;
  
  public static final int rl_loading = 2131231354;
  
  public static final int rl_main = 2131231355;
  
  public static final int rl_noTitle = 2131231356;
  
  public static final int rl_paying = 2131231357;
  
  public static final int rl_print = 2131231358;
  
  public static final int rl_print_btn = 2131231359;
  
  public static final int rl_search = 2131231360;
  
  public static final int rl_switch_camera_layout = 2131231361;
  
  public static final int rl_zy_more = 2131231362;
  
  public static final int round = 2131231363;
  
  public static final int rounded = 2131231364;
  
  public static final int rp_preview_layout = 2131231365;
  
  public static final int rp_take_photo_layout = 2131231366;
  
  public static final int rvLimit = 2131231367;
  
  public static final int rvList = 2131231368;
  
  public static final int rvSubject = 2131231369;
  
  public static final int rv_addValue = 2131231370;
  
  public static final int rv_list = 2131231371;
  
  public static final int rv_list_keMu = 2131231372;
  
  public static final int rv_list_limit = 2131231373;
  
  public static final int rv_user = 2131231374;
  
  public static final int save = 2131231375;
  
  public static final int save_image_matrix = 2131231376;
  
  public static final int save_non_transition_alpha = 2131231377;
  
  public static final int save_scale_type = 2131231378;
  
  /**
   * scale is 2131231379, a different value from Scale at 2131230736, 643 positions earlier.
   * Lookups must use the exact case of the name.
   */
  public static final int scale = 2131231379;
  
  public static final int schoolName = 2131231380;
  
  public static final int screen = 2131231381;
  
  public static final int scroll = 2131231382;
  
  public static final int scrollIndicatorDown = 2131231383;
  
  public static final int scrollIndicatorUp = 2131231384;
  
  public static final int scrollView = 2131231385;
  
  public static final int scrollable = 2131231386;
  
  public static final int search = 2131231387;
  
  public static final int search_badge = 2131231388;
  
  public static final int search_bar = 2131231389;
  
  public static final int search_bg = 2131231390;
  
  public static final int search_button = 2131231391;
  
  public static final int search_close_btn = 2131231392;
  
  public static final int search_edit_frame = 2131231393;
  
  public static final int search_go_btn = 2131231394;
  
  public static final int search_mag_icon = 2131231395;
  
  public static final int search_plate = 2131231396;
  
  public static final int search_src_text = 2131231397;
  
  public static final int search_voice_btn = 2131231398;
  
  public static final int select_dialog_listview = 2131231399;
  
  public static final int selected = 2131231400;
  
  public static final int shortcut = 2131231401;
  
  public static final int showCustom = 2131231402;
  
  public static final int showHome = 2131231403;
  
  public static final int showTitle = 2131231404;
  
  public static final int skipCollapsed = 2131231405;
  
  public static final int slide = 2131231406;
  
  public static final int smallLabel = 2131231407;
  
  public static final int snackbar_action = 2131231408;
  
  public static final int snackbar_text = 2131231409;
  
  public static final int snap = 2131231410;
  
  public static final int snapMargins = 2131231411;
  
  public static final int solid = 2131231412;
  
  public static final int solid_line = 2131231413;
  
  public static final int spacer = 2131231414;
  
  public static final int split_action_bar = 2131231415;
  
  public static final int spread = 2131231416;
  
  public static final int spread_inside = 2131231417;
  
  public static final int square = 2131231418;
  
  public static final int src_atop = 2131231419;
  
  public static final int src_in = 2131231420;
  
  public static final int src_over = 2131231421;
  
  public static final int standard = 2131231422;
  
  public static final int start = 2131231423;
  
  public static final int start_layout = 2131231424;
  
  public static final int statusView = 2131231425;
  
  public static final int status_bar = 2131231426;
  
  public static final int status_bar_latest_event_content = 2131231427;
  
  public static final int stereo = 2131231428;
  
  public static final int stretch = 2131231429;
  
  public static final int submenuarrow = 2131231430;
  
  public static final int submit_area = 2131231431;
  
  public static final int sure = 2131231432;
  
  public static final int surface = 2131231433;
  
  public static final int surface_container = 2131231434;
  
  public static final int surface_view = 2131231435;
  
  public static final int surface_view_root = 2131231436;
  
  public static final int sweep = 2131231437;
  
  public static final int swipe = 2131231438;
  
  public static final int tabMode = 2131231439;
  
  public static final int tab_bottom_line = 2131231440;
  
  public static final int tab_strip = 2131231441;
  
  public static final int tag_accessibility_actions = 2131231442;
  
  public static final int tag_accessibility_clickable_spans = 2131231443;
  
  public static final int tag_accessibility_heading = 2131231444;
  
  public static final int tag_accessibility_pane_title = 2131231445;
  
  public static final int tag_screen_reader_focusable = 2131231446;
  
  public static final int tag_transition_group = 2131231447;
  
  public static final int tag_unhandled_key_event_manager = 2131231448;
  
  public static final int tag_unhandled_key_listeners = 2131231449;
  
  public static final int takePicture = 2131231450;
  
  public static final int take_modle_parent = 2131231451;
  
  public static final int take_photo = 2131231452;
  
  public static final int take_photo_background_img = 2131231453;
  
  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textView5 take
   * 2131231454 through 2131231460. The digit '2' sorts before any uppercase letter.
   */
  public static final int text = 2131231454;
  
  public static final int text2 = 2131231455;
  
  public static final int textEnd = 2131231456;
  
  public static final int textSpacerNoButtons = 2131231457;
  
  public static final int textSpacerNoTitle = 2131231458;
  
  public static final int textStart = 2131231459;
  
  public static final int textView5 = 2131231460;
  
  public static final int text_input_end_icon = 2131231461;
  
  public static final int text_input_start_icon = 2131231462;
  
  public static final int textinput_counter = 2131231463;
  
  public static final int textinput_error = 2131231464;
  
  public static final int textinput_helper_text = 2131231465;
  
  public static final int texture = 2131231466;
  
  public static final int texture_view = 2131231467;
  
  /**
   * Every field is one more than the field before it, so no two fields share a value. A switch
   * statement can use any set of these constants as case labels without a duplicate-label compile
   * error.
   */
  public static final int thumb = 2131231468;
  
  public static final int time = 2131231469;
  
  public static final int title = 2131231470;
  
  public static final int titleDividerNoCustom = 2131231471;
  
  public static final int titleView = 2131231472;
  
  public static final int title_template = 2131231473;
  
  public static final int toast_custom_parent = 2131231474;
  
  public static final int toast_icon = 2131231475;
  
  public static final int toast_root = 2131231476;
  
  public static final int toast_text = 2131231477;
  
  public static final int toolbar = 2131231478;
  
  public static final int toolbar_line = 2131231479;
  
  public static final int toolbars = 2131231480;
  
  public static final int top = 2131231481;
  
  public static final int topBar = 2131231482;
  
  public static final int topPanel = 2131231483;
  
  public static final int top_line = 2131231484;
  
  public static final int topbar_line = 2131231485;
  
  public static final int torch = 2131231486;
  
  public static final int total = 2131231487;
  
  public static final int touch_auto_view = 2131231488;
  
  public static final int touch_outside = 2131231489;
  
  public static final int transition_current_scene = 2131231490;
  
  public static final int transition_layout_save = 2131231491;
  
  public static final int transition_position = 2131231492;
  
  public static final int transition_scene_layoutid_cache = 2131231493;
  
  /**
   * tvAudio follows transition_transform because 'v' (118) sorts after 'r' (114) at the second
   * character. Its value is 2131231495.
   */
  public static final int transition_transform = 2131231494;
  
  public static final int tvAudio = 2131231495;
  
  public static final int tvAuditState = 2131231496;
  
  public static final int tvAuthTime = 2131231497;
  
  public static final int tvCamera = 2131231498;
  
  public static final int tvCancel = 2131231499;
  
  public static final int tvChinaAudit = 2131231500;
  
  public static final int tvContent = 2131231501;
  
  public static final int tvDisc = 2131231502;
  
  public static final int tvEndTime = 2131231503;
  
  public static final int tvEnrollTime = 2131231504;
  
  public static final int tvEnrollTitle = 2131231505;
  
  public static final int tvErrorMsg = 2131231506;
  
  public static final int tvErrorTitle = 2131231507;
  
  public static final int tvExamContent = 2131231508;
  
  public static final int tvExamState = 2131231509;
  
  public static final int tvExamTime = 2131231510;
  
  public static final int tvExamTitle = 2131231511;
  
  public static final int tvExamWay = 2131231512;
  
  public static final int tvHeader = 2131231513;
  
  public static final int tvHint = 2131231514;
  
  public static final int tvHkTitle = 2131231515;
  
  public static final int tvImgContent = 2131231516;
  
  public static final int tvImgTitle = 2131231517;
  
  public static final int tvKnowTitle = 2131231518;
  
  public static final int tvKsh = 2131231519;
  
  public static final int tvMajor = 2131231520;
  
  public static final int tvMajorName = 2131231521;
  
  public static final int tvName = 2131231522;
  
  public static final int tvNotice = 2131231523;
  
  public static final int tvPhoto = 2131231524;
  
  public static final int tvPic = 2131231525;
  
  public static final int tvRcTitle = 2131231526;
  
  public static final int tvRecordState = 2131231527;
  
  public static final int tvRight = 2131231528;
  
  public static final int tvSchoolAddress = 2131231529;
  
  public static final int tvSchoolName = 2131231530;
  
  public static final int tvSchoolState = 2131231531;
  
  public static final int tvSchoolTitle = 2131231532;
  
  public static final int tvSecondAudio = 2131231533;
  
  public static final int tvSecondContent = 2131231534;
  
  public static final int tvService = 2131231535;
  
  public static final int tvSubjectIndex = 2131231536;
  
  public static final int tvSubjectName = 2131231537;
  
  public static final int tvThirdContent = 2131231538;
  
  public static final int tvThreeContent = 2131231539;
  
  public static final int tvTime = 2131231540;
  
  public static final int tvTimeTitle = 2131231541;
  
  public static final int tvTimer = 2131231542;
  
  public static final int tvTitle = 2131231543;
  
  public static final int tvTitleInfo = 2131231544;
  
  public static final int tvToastContent = 2131231545;
  
  public static final int tvTxtContent = 2131231546;
  
  public static final int tvUn = 2131231547;
  
  public static final int tvUn2 = 2131231548;
  
  public static final int tvZy = 2131231549;
  
  public static final int tvZyTitle = 2131231550;
  
  /**
   * tv_addValue comes right after tvZyTitle because 'Z' (90) sorts before '_' (95). So all of the
   * camel-case tv names sit above all of the underscore tv names.
   */
  public static final int tv_addValue = 2131231551;
  
  public static final int tv_address_title = 2131231552;
  
  public static final int tv_afterDay = 2131231553;
  
  public static final int tv_agreement = 2131231554;
  
  public static final int tv_allSchool = 2131231555;
  
  public static final int tv_auditTime = 2131231556;
  
  public static final int tv_barcode = 2131231557;
  
  public static final int tv_barcode_address = 2131231558;
  
  public static final int tv_barcode_title = 2131231559;
  
  public static final int tv_beforeDay = 2131231560;
  
  public static final int tv_bottom = 2131231561;
  
  public static final int tv_brightness = 2131231562;
  
  public static final int tv_buy_title = 2131231563;
  
  public static final int tv_camera_type = 2131231564;
  
  public static final int tv_cancel = 2131231565;
  
  public static final int tv_card_tips = 2131231566;
  
  public static final int tv_class = 2131231567;
  
  public static final int tv_className = 2131231568;
  
  public static final int tv_close_examples = 2131231569;
  
  public static final int tv_completeTime = 2131231570;
  
  public static final int tv_content = 2131231571;
  
  public static final int tv_contract_detail = 2131231572;
  
  public static final int tv_copy = 2131231573;
  
  public static final int tv_count = 2131231574;
  
  public static final int tv_createTime = 2131231575;
  
  public static final int tv_current = 2131231576;
  
  public static final int tv_currentDay = 2131231577;
  
  public static final int tv_dealNum = 2131231578;
  
  public static final int tv_deal_count = 2131231579;
  
  public static final int tv_deal_handle = 2131231580;
  
  public static final int tv_deal_majorName = 2131231581;
  
  public static final int tv_deal_money = 2131231582;
  
  public static final int tv_deal_schoolName = 2131231583;
  
  public static final int tv_delete = 2131231584;
  
  public static final int tv_disc = 2131231585;
  
  public static final int tv_duration = 2131231586;
  
  public static final int tv_email = 2131231587;
  
  public static final int tv_empty = 2131231588;
  
  public static final int tv_enrollCount = 2131231589;
  
  public static final int tv_enrollMoney = 2131231590;
  
  public static final int tv_enrollState = 2131231591;
  
  public static final int tv_enrollTitle = 2131231592;
  
  public static final int tv_error = 2131231593;
  
  public static final int tv_examTime = 2131231594;
  
  public static final int tv_exam_point = 2131231595;
  
  public static final int tv_footer = 2131231596;
  
  public static final int tv_forgetpwd = 2131231597;
  
  public static final int tv_fun = 2131231598;
  
  public static final int tv_header_title = 2131231599;
  
  public static final int tv_hint = 2131231600;
  
  public static final int tv_id = 2131231601;
  
  public static final int tv_img_title = 2131231602;
  
  public static final int tv_keMu = 2131231603;
  
  public static final int tv_kh = 2131231604;
  
  public static final int tv_ksh = 2131231605;
  
  public static final int tv_left_back = 2131231606;
  
  public static final int tv_license = 2131231607;
  
  public static final int tv_limit = 2131231608;
  
  public static final int tv_login = 2131231609;
  
  public static final int tv_major = 2131231610;
  
  public static final int tv_majorName = 2131231611;
  
  public static final int tv_major_title = 2131231612;
  
  public static final int tv_money = 2131231613;
  
  public static final int tv_msg = 2131231614;
  
  public static final int tv_name = 2131231615;
  
  public static final int tv_next = 2131231616;
  
  public static final int tv_notice = 2131231617;
  
  public static final int tv_num = 2131231618;
  
  public static final int tv_organization = 2131231619;
  
  public static final int tv_payState = 2131231620;
  
  public static final int tv_payWay = 2131231621;
  
  public static final int tv_phone = 2131231622;
  
  public static final int tv_photo_title = 2131231623;
  
  public static final int tv_point = 2131231624;
  
  public static final int tv_pointAddress = 2131231625;
  
  public static final int tv_point_near = 2131231626;
  
  public static final int tv_popup_title = 2131231627;
  
  public static final int tv_printName = 2131231628;
  
  public static final int tv_printState = 2131231629;
  
  public static final int tv_print_img = 2131231630;
  
  public static final int tv_print_phone = 2131231631;
  
  public static final int tv_print_times = 2131231632;
  
  public static final int tv_progress = 2131231633;
  
  public static final int tv_prompt = 2131231634;
  
  public static final int tv_province = 2131231635;
  
  public static final int tv_reLoad = 2131231636;
  
  public static final int tv_register = 2131231637;
  
  public static final int tv_right = 2131231638;
  
  public static final int tv_right_parent = 2131231639;
  
  public static final int tv_right_search_parent = 2131231640;
  
  public static final int tv_schoolName = 2131231641;
  
  public static final int tv_searchName = 2131231642;
  
  public static final int tv_second = 2131231643;
  
  public static final int tv_selectTicket = 2131231644;
  
  public static final int tv_send = 2131231645;
  
  public static final int tv_service_info = 2131231646;
  
  public static final int tv_service_name = 2131231647;
  
  public static final int tv_sex = 2131231648;
  
  public static final int tv_switch_gesture = 2131231649;
  
  public static final int tv_take_photo_hint = 2131231650;
  
  public static final int tv_text = 2131231651;
  
  public static final int tv_timeOut = 2131231652;
  
  public static final int tv_timeTitle = 2131231653;
  
  public static final int tv_time_title = 2131231654;
  
  public static final int tv_title = 2131231655;
  
  public static final int tv_toolbar_title = 2131231656;
  
  public static final int tv_txt_contents = 2131231657;
  
  public static final int tv_un_print = 2131231658;
  
  public static final int tv_unred_num = 2131231659;
  
  public static final int tv_update_txt = 2131231660;
  
  public static final int tv_volume = 2131231661;
  
  public static final int tv_yanzheng = 2131231662;
  
  public static final int tv_zy_content = 2131231663;
  
  public static final int tv_zy_title = 2131231664;
  
  /**
   * twoImg comes after every tv name because 'w' (119) follows 'v' (118). It takes 2131231665.
   */
  public static final int twoImg = 2131231665;
  
  public static final int un_ali = 2131231666;
  
  public static final int un_barCode = 2131231667;
  
  public static final int un_bottom = 2131231668;
  
  public static final int un_complete = 2131231669;
  
  public static final int un_content = 2131231670;
  
  public static final int un_create = 2131231671;
  
  public static final int un_deal = 2131231672;
  
  public static final int un_email = 2131231673;
  
  public static final int un_exam_address = 2131231674;
  
  public static final int un_go = 2131231675;
  
  public static final int un_img = 2131231676;
  
  public static final int un_major_title = 2131231677;
  
  public static final int un_pay = 2131231678;
  
  public static final int un_time_title = 2131231679;
  
  public static final int un_title = 2131231680;
  
  public static final int un_top = 2131231681;
  
  public static final int un_tv = 2131231682;
  
  public static final int un_wx = 2131231683;
  
  public static final int unchecked = 2131231684;
  
  public static final int uniform = 2131231685;
  
  public static final int unlabeled = 2131231686;
  
  public static final int up = 2131231687;
  
  public static final int update_bg = 2131231688;
  
  public static final int useLogo = 2131231689;
  
  public static final int video = 2131231690;
  
  public static final int videoPlayer = 2131231691;
  
  public static final int video_current_time = 2131231692;
  
  public static final int video_item = 2131231693;
  
  public static final int video_quality_wrapper_area = 2131231694;
  
  public static final int view = 2131231695;
  
  public static final int view_bottom = 2131231696;
  
  public static final int view_examList = 2131231697;
  
  public static final int view_item = 2131231698;
  
  public static final int view_line = 2131231699;
  
  public static final int view_offset_helper = 2131231700;
  
  public static final int view_status_bar_place = 2131231701;
  
  public static final int view_toolHeader = 2131231702;
  
  public static final int view_unRead = 2131231703;
  
  public static final int viewpager = 2131231704;
  
  public static final int visible = 2131231705;
  
  public static final int volume_image_tip = 2131231706;
  
  public static final int volume_progressbar = 2131231707;
  
  /**
   * webView (2131231708) and webview (2131231709) are adjacent but distinct. 'V' (86) sorts before
   * 'v' (118), and no other name falls between them.
   */
  public static final int webView = 2131231708;
  
  public static final int webview = 2131231709;
  
  public static final int widget_abfl_detectaction = 2131231710;
  
  public static final int widget_abfl_detectactionresult = 2131231711;
  
  public static final int widget_abfl_guide = 2131231712;
  
  public static final int widget_dialog_abfl_detectaction = 2131231713;
  
  public static final int widget_pre_detect_action = 2131231714;
  
  public static final int widget_title_bar = 2131231715;
  
  public static final int withText = 2131231716;
  
  public static final int wrap = 2131231717;
  
  public static final int wrap_content = 2131231718;
  
  public static final int wxNumView = 2131231719;
  
  /**
   * zoom comes before zy_line because 'o' (111) sorts before 'y' (121). It is 2131231720, the
   * second-highest value.
   */
  public static final int zoom = 2131231720;
  
  /**
   * zy_line has the highest value, 2131231721, which is offset 1001 and so confirms 1002 fields.
   * The value stays below Integer.MAX_VALUE (2147483647), so every constant fits in an int without
   * overflow.
   */
  public static final int zy_line = 2131231721;
  
  /**
   * This is the only constructor, and it is private, so no instance can be created outside the
   * class. Together with final, that leaves the static fields as the only way to use this class.
   * The body is empty because there is no instance state to set up.
   */
  private R$id() {}
}
