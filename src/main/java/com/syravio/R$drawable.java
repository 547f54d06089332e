/*
 * Defines 1,702 int identifiers, one per drawable-resource name, so other code can refer to each
 * drawable through a named Java constant. The class has only public static final int fields and a
 * private constructor, so there are no instances, no changing state and no required call order.
 * Fields are declared in lexicographic order of their names. Their values rise by one per field,
 * from 0x7f080007 on the first field to 0x7f0806ac on the last. Each initializer is a compile-time
 * constant, so the Java compiler copies the number into every class that reads it instead of
 * loading it from here at run time.
 */
package com.syravio;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated; every
 * member is reached statically as R$drawable.name. All 1,702 values fall between 0x7f080007 and
 * 0x7f0806ac and share the same upper 16 bits, 0x7f08, so two fields can be told apart by their
 * low 16 bits alone. Because each field is a static final int with a literal initializer, it also
 * works as a case label in a switch statement.
 */
public final class R$drawable {
  /**
   * Smallest value in the class and the first field, because the underscore (code 0x5F) sorts
   * before any lowercase letter (0x61 and up) in the name ordering. For example, _xpopup_close
   * sorts ahead of abc_ab_share_pack_mtrl_alpha, and its value 0x7f080007 is one below that
   * field's 0x7f080008.
   */
  public static final int _xpopup_close = 0x7f080007;
  
  /**
   * Opens the abc_ prefixed run, which ends at abc_vector_test. From 0x7f080008 to 0x7f080056 that
   * is 0x56 - 0x08 + 1 = 0x4f, or 79 consecutive fields. All fields sharing a prefix sit in one
   * unbroken block like this one because the declarations are in sorted name order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
  
  public static final int abc_action_bar_item_background_material = 0x7f080009;
  
  public static final int abc_btn_borderless_material = 0x7f08000a;
  
  /**
   * A base name sorts before any longer name that starts with it. So abc_btn_check_material gets
   * 0x7f08000b and abc_btn_check_material_anim gets the next value, 0x7f08000c, even though they
   * are separate identifiers with nothing linking them except the shared text.
   */
  public static final int abc_btn_check_material = 0x7f08000b;
  
  public static final int abc_btn_check_material_anim = 0x7f08000c;
  
  /**
   * The zero-padded suffixes _000 and _015 keep string order and numeric order in step. "000"
   * sorts before "015", so the values 0x7f08000d and 0x7f08000e follow the numbers. Unpadded
   * suffixes in this class do not keep numeric order; see the refresh fields.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
  
  public static final int abc_btn_colored_material = 0x7f08000f;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080010;
  
  public static final int abc_btn_radio_material = 0x7f080011;
  
  public static final int abc_btn_radio_material_anim = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
  
  /**
   * The five-digit suffixes _00001 and _00012 are also zero-padded. So the field ending 00001 gets
   * 0x7f080015 and the one ending 00012 gets 0x7f080016, again matching numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
  
  public static final int abc_cab_background_internal_bg = 0x7f080017;
  
  public static final int abc_cab_background_top_material = 0x7f080018;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
  
  public static final int abc_control_background_material = 0x7f08001a;
  
  public static final int abc_dialog_material_background = 0x7f08001b;
  
  public static final int abc_edit_text_material = 0x7f08001c;
  
  public static final int abc_ic_ab_back_material = 0x7f08001d;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
  
  public static final int abc_ic_clear_material = 0x7f08001f;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
  
  public static final int abc_ic_go_search_api_material = 0x7f080021;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080024;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
  
  public static final int abc_ic_search_api_material = 0x7f080028;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080029;
  
  public static final int abc_item_background_holo_dark = 0x7f08002a;
  
  public static final int abc_item_background_holo_light = 0x7f08002b;
  
  public static final int abc_list_divider_material = 0x7f08002c;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
  
  public static final int abc_list_focused_holo = 0x7f08002e;
  
  public static final int abc_list_longpressed_holo = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080030;
  
  public static final int abc_list_pressed_holo_light = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
  
  public static final int abc_list_selector_holo_dark = 0x7f080036;
  
  public static final int abc_list_selector_holo_light = 0x7f080037;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080039;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003a;
  
  public static final int abc_ratingbar_material = 0x7f08003b;
  
  public static final int abc_ratingbar_small_material = 0x7f08003c;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
  
  public static final int abc_seekbar_thumb_material = 0x7f080042;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080043;
  
  public static final int abc_seekbar_track_material = 0x7f080044;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080046;
  
  public static final int abc_star_black_48dp = 0x7f080047;
  
  public static final int abc_star_half_black_48dp = 0x7f080048;
  
  public static final int abc_switch_thumb_material = 0x7f080049;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
  
  public static final int abc_tab_indicator_material = 0x7f08004b;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
  
  public static final int abc_text_cursor_material = 0x7f08004d;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004e;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004f;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f080050;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
  
  public static final int abc_textfield_search_material = 0x7f080055;
  
  /**
   * Last field of the abc_ run at 0x7f080056. The next field, agreement_not_shape_btn_bg, takes
   * 0x7f080057, so no gap separates the groups.
   */
  public static final int abc_vector_test = 0x7f080056;
  
  /**
   * At the first differing character, agreement_not_ comes before agreement_shape_ because 'n'
   * sorts before 's'. That gives this field 0x7f080057 and agreement_shape_btn_bg 0x7f080058,
   * whatever order the names might have in any UI that uses them.
   */
  public static final int agreement_not_shape_btn_bg = 0x7f080057;
  
  public static final int agreement_shape_btn_bg = 0x7f080058;
  
  public static final int ai_analyze_evaluate_start = 0x7f080059;
  
  public static final int auth_login_check_nomal = 0x7f08005a;
  
  public static final int auth_login_check_select = 0x7f08005b;
  
  public static final int avd_hide_password = 0x7f08005c;
  
  public static final int avd_show_password = 0x7f08005d;
  
  public static final int back = 0x7f08005e;
  
  public static final int balloon_arrow_drawable = 0x7f08005f;
  
  /**
   * Opens the bg_ run, the second-largest prefix group. It runs from bg_add_friendon at 0x7f080060
   * to bg_zhongjie at 0x7f080154, which is 0x154 - 0x60 + 1 = 0xF5, or 245 consecutive fields.
   * Smaller sub-prefixes such as bg_dialog_, bg_job_ and bg_post_ sit inside it as contiguous
   * blocks of their own.
   */
  public static final int bg_add_friendon = 0x7f080060;
  
  public static final int bg_adjust_seek_bar = 0x7f080061;
  
  public static final int bg_ai_analyze_job_top_divie = 0x7f080062;
  
  public static final int bg_ai_analyze_resume_go = 0x7f080063;
  
  public static final int bg_ai_analyze_resume_tip = 0x7f080064;
  
  public static final int bg_ai_btn = 0x7f080065;
  
  public static final int bg_ai_btn_cancel = 0x7f080066;
  
  public static final int bg_ai_btn_chat = 0x7f080067;
  
  public static final int bg_ai_btn_chat_cancel = 0x7f080068;
  
  public static final int bg_ai_custom_btn = 0x7f080069;
  
  public static final int bg_ai_load_more_btn = 0x7f08006a;
  
  public static final int bg_ai_proxy_cancel = 0x7f08006b;
  
  public static final int bg_ai_proxying = 0x7f08006c;
  
  public static final int bg_ai_proxying_custom = 0x7f08006d;
  
  public static final int bg_ai_search_hint = 0x7f08006e;
  
  public static final int bg_ai_search_keyword_item = 0x7f08006f;
  
  /**
   * A name and the same name with _dark appended get adjacent values: bg_auth_login_main is
   * 0x7f080070 and bg_auth_login_main_dark is 0x7f080071. The pairing exists only in the names;
   * nothing in this class maps one to the other.
   */
  public static final int bg_auth_login_main = 0x7f080070;
  
  public static final int bg_auth_login_main_dark = 0x7f080071;
  
  public static final int bg_base_spinner = 0x7f080072;
  
  public static final int bg_bottom_drag_line = 0x7f080073;
  
  public static final int bg_btn_chat_request_resume_look = 0x7f080074;
  
  public static final int bg_btn_joblist_item_type = 0x7f080075;
  
  public static final int bg_btn_joblist_more_type = 0x7f080076;
  
  public static final int bg_btn_login = 0x7f080077;
  
  public static final int bg_btn_login_unpass = 0x7f080078;
  
  public static final int bg_btn_message_quick_question = 0x7f080079;
  
  public static final int bg_btn_person_detail_edit = 0x7f08007a;
  
  public static final int bg_btn_photo_editor = 0x7f08007b;
  
  public static final int bg_btn_recruitment_filter = 0x7f08007c;
  
  public static final int bg_btn_recruitment_share = 0x7f08007d;
  
  public static final int bg_btn_resume_yn = 0x7f08007e;
  
  public static final int bg_buy_big_vip_no = 0x7f08007f;
  
  public static final int bg_buy_big_vip_yes = 0x7f080080;
  
  public static final int bg_cancel_friend = 0x7f080081;
  
  public static final int bg_chat_request_resume_btn = 0x7f080082;
  
  public static final int bg_chat_select_location = 0x7f080083;
  
  public static final int bg_chat_send_voice_or_txt = 0x7f080084;
  
  public static final int bg_chat_send_wechat_title = 0x7f080085;
  
  public static final int bg_chat_send_wechat_title_sel = 0x7f080086;
  
  public static final int bg_chat_voice_record_popup = 0x7f080087;
  
  public static final int bg_choose_tag = 0x7f080088;
  
  public static final int bg_code_login_wechat_button = 0x7f080089;
  
  public static final int bg_common_words_edit = 0x7f08008a;
  
  public static final int bg_company_detail_kefu_info = 0x7f08008b;
  
  public static final int bg_company_detail_top = 0x7f08008c;
  
  public static final int bg_company_detail_top_shadow = 0x7f08008d;
  
  public static final int bg_company_job_area_label = 0x7f08008e;
  
  public static final int bg_company_license_mark = 0x7f08008f;
  
  public static final int bg_company_tab_count = 0x7f080090;
  
  public static final int bg_complaint_normel = 0x7f080091;
  
  public static final int bg_complaint_sel = 0x7f080092;
  
  public static final int bg_complete_basic = 0x7f080093;
  
  public static final int bg_conversation_ai_proxy_clear = 0x7f080094;
  
  public static final int bg_conversation_ai_tag = 0x7f080095;
  
  public static final int bg_conversation_ai_tag_custom = 0x7f080096;
  
  public static final int bg_conversation_unread = 0x7f080097;
  
  public static final int bg_department_main_tag = 0x7f080098;
  
  public static final int bg_department_normal = 0x7f080099;
  
  public static final int bg_department_select_current = 0x7f08009a;
  
  /**
   * The bg_dialog_ sub-block runs from 0x7f08009b to bg_dialog_voice_speech_finish at 0x7f0800a9,
   * so 0xa9 - 0x9b + 1 = 15 fields.
   */
  public static final int bg_dialog_agreement_tip_login = 0x7f08009b;
  
  public static final int bg_dialog_bottom_btn_left = 0x7f08009c;
  
  public static final int bg_dialog_bottom_btn_right = 0x7f08009d;
  
  public static final int bg_dialog_chat_ai_reply_content = 0x7f08009e;
  
  public static final int bg_dialog_confirm_btn_left = 0x7f08009f;
  
  public static final int bg_dialog_confirm_btn_right = 0x7f0800a0;
  
  public static final int bg_dialog_default_bottom = 0x7f0800a1;
  
  public static final int bg_dialog_default_center = 0x7f0800a2;
  
  public static final int bg_dialog_default_top = 0x7f0800a3;
  
  public static final int bg_dialog_input_comm = 0x7f0800a4;
  
  public static final int bg_dialog_input_over_comm = 0x7f0800a5;
  
  public static final int bg_dialog_more_comment_look_new = 0x7f0800a6;
  
  public static final int bg_dialog_personal_search = 0x7f0800a7;
  
  public static final int bg_dialog_privacy_version_look = 0x7f0800a8;
  
  public static final int bg_dialog_voice_speech_finish = 0x7f0800a9;
  
  public static final int bg_driver_normal = 0x7f0800aa;
  
  public static final int bg_driver_select = 0x7f0800ab;
  
  public static final int bg_dynamic_edit_or_chat = 0x7f0800ac;
  
  public static final int bg_dynamic_link = 0x7f0800ad;
  
  public static final int bg_dynamic_live_look = 0x7f0800ae;
  
  public static final int bg_dynamic_promotion_tag = 0x7f0800af;
  
  public static final int bg_dynamic_search_edittext = 0x7f0800b0;
  
  public static final int bg_dynamic_template = 0x7f0800b1;
  
  public static final int bg_dynamic_template_nomal = 0x7f0800b2;
  
  public static final int bg_dynamic_template_press = 0x7f0800b3;
  
  public static final int bg_dynamic_top = 0x7f0800b4;
  
  public static final int bg_dynamics_search_key_dialog = 0x7f0800b5;
  
  public static final int bg_edit_brush_set_reset = 0x7f0800b6;
  
  public static final int bg_ext_input_voice_retry = 0x7f0800b7;
  
  public static final int bg_fans_add_follow = 0x7f0800b8;
  
  public static final int bg_hire_detail_chat = 0x7f0800b9;
  
  public static final int bg_hire_reject = 0x7f0800ba;
  
  public static final int bg_home_filter_area = 0x7f0800bb;
  
  public static final int bg_home_filter_menu_selector = 0x7f0800bc;
  
  public static final int bg_home_more_filter_clear = 0x7f0800bd;
  
  public static final int bg_home_more_filter_comfirm = 0x7f0800be;
  
  public static final int bg_input_button = 0x7f0800bf;
  
  public static final int bg_input_button_center = 0x7f0800c0;
  
  public static final int bg_input_button_left = 0x7f0800c1;
  
  public static final int bg_input_button_right = 0x7f0800c2;
  
  public static final int bg_input_popup_input = 0x7f0800c3;
  
  public static final int bg_input_salary_edit = 0x7f0800c4;
  
  public static final int bg_input_search = 0x7f0800c5;
  
  public static final int bg_interview_detail_top_color = 0x7f0800c6;
  
  public static final int bg_interview_sign_dialog = 0x7f0800c7;
  
  public static final int bg_item_dynamic = 0x7f0800c8;
  
  public static final int bg_item_dynamic_bottom = 0x7f0800c9;
  
  public static final int bg_item_dynamic_live = 0x7f0800ca;
  
  public static final int bg_item_dynamic_middle = 0x7f0800cb;
  
  public static final int bg_item_dynamic_top = 0x7f0800cc;
  
  public static final int bg_item_job_browse_history = 0x7f0800cd;
  
  public static final int bg_item_my_resume_detail_bottom = 0x7f0800ce;
  
  public static final int bg_item_my_resume_detail_top = 0x7f0800cf;
  
  public static final int bg_item_setting = 0x7f0800d0;
  
  /**
   * The bg_job_ sub-block covers 0x7f0800d1 through bg_job_voice_input at 0x7f0800dd, so 13
   * fields. The name bg_job_danmu sorts first because 'd' precedes the 'm' of bg_job_manager_.
   */
  public static final int bg_job_danmu = 0x7f0800d1;
  
  public static final int bg_job_detail_comment = 0x7f0800d2;
  
  public static final int bg_job_manager_add_btn = 0x7f0800d3;
  
  public static final int bg_job_manager_btn = 0x7f0800d4;
  
  public static final int bg_job_manager_btn_time = 0x7f0800d5;
  
  public static final int bg_job_manager_button_btn = 0x7f0800d6;
  
  public static final int bg_job_manager_current = 0x7f0800d7;
  
  public static final int bg_job_manager_hot_height = 0x7f0800d8;
  
  public static final int bg_job_manager_hot_nomal = 0x7f0800d9;
  
  public static final int bg_job_manager_search = 0x7f0800da;
  
  public static final int bg_job_type = 0x7f0800db;
  
  public static final int bg_job_type_content = 0x7f0800dc;
  
  public static final int bg_job_voice_input = 0x7f0800dd;
  
  public static final int bg_load_last_anawer = 0x7f0800de;
  
  public static final int bg_login_send_code = 0x7f0800df;
  
  public static final int bg_main_viewpager = 0x7f0800e0;
  
  /**
   * The bg_map_ sub-block holds 8 fields, 0x7f0800e1 through bg_map_top_route_plan_address at
   * 0x7f0800e8.
   */
  public static final int bg_map_drag = 0x7f0800e1;
  
  public static final int bg_map_flool_plan = 0x7f0800e2;
  
  public static final int bg_map_mode_select = 0x7f0800e3;
  
  public static final int bg_map_mode_type = 0x7f0800e4;
  
  public static final int bg_map_report = 0x7f0800e5;
  
  public static final int bg_map_route_plan_bus_num = 0x7f0800e6;
  
  public static final int bg_map_route_plan_nav = 0x7f0800e7;
  
  public static final int bg_map_top_route_plan_address = 0x7f0800e8;
  
  /**
   * The bg_me_ sub-block runs from 0x7f0800e9 to bg_me_top at 0x7f0800f2, so 10 fields.
   */
  public static final int bg_me_banner_btn = 0x7f0800e9;
  
  public static final int bg_me_bottom_go_company_tip = 0x7f0800ea;
  
  public static final int bg_me_company_cad_level = 0x7f0800eb;
  
  public static final int bg_me_company_cad_up_level = 0x7f0800ec;
  
  public static final int bg_me_company_card = 0x7f0800ed;
  
  public static final int bg_me_complete_resume = 0x7f0800ee;
  
  public static final int bg_me_kefu_chat = 0x7f0800ef;
  
  public static final int bg_me_more_and_switch = 0x7f0800f0;
  
  public static final int bg_me_personal_card = 0x7f0800f1;
  
  public static final int bg_me_top = 0x7f0800f2;
  
  public static final int bg_msg_hire_look_btn = 0x7f0800f3;
  
  public static final int bg_msg_item_center_bubble = 0x7f0800f4;
  
  public static final int bg_msg_location_option_result = 0x7f0800f5;
  
  public static final int bg_msg_search = 0x7f0800f6;
  
  public static final int bg_my_dynamic_manager_btn = 0x7f0800f7;
  
  public static final int bg_my_dynamic_manager_status = 0x7f0800f8;
  
  public static final int bg_my_dynamic_reply_btn = 0x7f0800f9;
  
  public static final int bg_new_jobs_menu = 0x7f0800fa;
  
  public static final int bg_new_jobs_menu_nomal = 0x7f0800fb;
  
  public static final int bg_new_jobs_menu_passed = 0x7f0800fc;
  
  public static final int bg_new_jobs_nearby_edit = 0x7f0800fd;
  
  public static final int bg_notify_tips_open = 0x7f0800fe;
  
  public static final int bg_opt_post_cancel = 0x7f0800ff;
  
  public static final int bg_personal_resume_refresh_tag = 0x7f080100;
  
  public static final int bg_picture_selection_num = 0x7f080101;
  
  /**
   * The bg_post_ sub-block spans 0x7f080102 through bg_post_tag_large at 0x7f080118, so 0x118 -
   * 0x102 + 1 = 23 fields. The bg_post_detail_, bg_post_job_ and bg_post_search_ names nest inside
   * it in sorted order.
   */
  public static final int bg_post_detail_chat = 0x7f080102;
  
  public static final int bg_post_detail_comm = 0x7f080103;
  
  public static final int bg_post_detail_comm_btn = 0x7f080104;
  
  public static final int bg_post_detail_comment_reply = 0x7f080105;
  
  public static final int bg_post_detail_floor = 0x7f080106;
  
  public static final int bg_post_detail_push = 0x7f080107;
  
  public static final int bg_post_detail_send_resume = 0x7f080108;
  
  public static final int bg_post_dynamic_switch_company = 0x7f080109;
  
  public static final int bg_post_job_day_one = 0x7f08010a;
  
  public static final int bg_post_job_day_two = 0x7f08010b;
  
  public static final int bg_post_job_input_day_buy = 0x7f08010c;
  
  public static final int bg_post_job_input_day_nomal = 0x7f08010d;
  
  public static final int bg_post_job_input_day_press = 0x7f08010e;
  
  public static final int bg_post_job_load_last = 0x7f08010f;
  
  public static final int bg_post_job_next = 0x7f080110;
  
  public static final int bg_post_job_next_nomal = 0x7f080111;
  
  public static final int bg_post_job_next_unenable = 0x7f080112;
  
  public static final int bg_post_search_district_cancel = 0x7f080113;
  
  public static final int bg_post_search_location_btn_no = 0x7f080114;
  
  public static final int bg_post_search_location_btn_yes = 0x7f080115;
  
  public static final int bg_post_stop_btn = 0x7f080116;
  
  public static final int bg_post_tag = 0x7f080117;
  
  public static final int bg_post_tag_large = 0x7f080118;
  
  public static final int bg_punch_in_button = 0x7f080119;
  
  public static final int bg_punch_in_company = 0x7f08011a;
  
  public static final int bg_rb_map_checked = 0x7f08011b;
  
  public static final int bg_rb_map_nomal = 0x7f08011c;
  
  public static final int bg_rb_map_selector = 0x7f08011d;
  
  public static final int bg_rb_resume_reg_sex_checked = 0x7f08011e;
  
  public static final int bg_rb_resume_reg_sex_nomal = 0x7f08011f;
  
  public static final int bg_rb_resume_reg_sex_selector = 0x7f080120;
  
  public static final int bg_rc_conversation_tag = 0x7f080121;
  
  public static final int bg_recruitment_data = 0x7f080122;
  
  public static final int bg_recruitment_data_poster_line = 0x7f080123;
  
  public static final int bg_recruitment_data_small = 0x7f080124;
  
  /**
   * The bg_resume_ sub-block spans 0x7f080125 through bg_resume_tag_large at 0x7f08013a, so 22
   * fields.
   */
  public static final int bg_resume_attach_one_click_generation = 0x7f080125;
  
  public static final int bg_resume_attacth_upload_recommend = 0x7f080126;
  
  public static final int bg_resume_detail_card_button = 0x7f080127;
  
  public static final int bg_resume_detail_card_top = 0x7f080128;
  
  public static final int bg_resume_detail_mark_label = 0x7f080129;
  
  public static final int bg_resume_detail_opt_down = 0x7f08012a;
  
  public static final int bg_resume_detail_opt_result = 0x7f08012b;
  
  public static final int bg_resume_detail_post = 0x7f08012c;
  
  public static final int bg_resume_detail_post_status = 0x7f08012d;
  
  public static final int bg_resume_detail_tips = 0x7f08012e;
  
  public static final int bg_resume_hire = 0x7f08012f;
  
  public static final int bg_resume_reg_job_have = 0x7f080130;
  
  public static final int bg_resume_reg_next = 0x7f080131;
  
  public static final int bg_resume_reg_next_nomal = 0x7f080132;
  
  public static final int bg_resume_reg_next_unenable = 0x7f080133;
  
  public static final int bg_resume_reg_skip = 0x7f080134;
  
  public static final int bg_resume_search = 0x7f080135;
  
  public static final int bg_resume_search_card = 0x7f080136;
  
  public static final int bg_resume_search_inner = 0x7f080137;
  
  public static final int bg_resume_search_normel = 0x7f080138;
  
  public static final int bg_resume_tag = 0x7f080139;
  
  public static final int bg_resume_tag_large = 0x7f08013a;
  
  public static final int bg_rong_float_auth_tip = 0x7f08013b;
  
  public static final int bg_search = 0x7f08013c;
  
  public static final int bg_search_filter_boon_cancel = 0x7f08013d;
  
  public static final int bg_search_filter_boon_confirm = 0x7f08013e;
  
  public static final int bg_search_key_top_confirm = 0x7f08013f;
  
  public static final int bg_search_resume_lable = 0x7f080140;
  
  public static final int bg_select_post_search_business = 0x7f080141;
  
  public static final int bg_share_tag = 0x7f080142;
  
  public static final int bg_switch_comapny_cancel = 0x7f080143;
  
  public static final int bg_switch_company_item = 0x7f080144;
  
  public static final int bg_top = 0x7f080145;
  
  public static final int bg_top_word_operate_btn = 0x7f080146;
  
  public static final int bg_top_word_operate_dialog = 0x7f080147;
  
  public static final int bg_turn_on_notify_cancel = 0x7f080148;
  
  public static final int bg_turn_on_notify_wechat = 0x7f080149;
  
  public static final int bg_txt_danger = 0x7f08014a;
  
  public static final int bg_txt_head = 0x7f08014b;
  
  public static final int bg_txt_head_stroke = 0x7f08014c;
  
  public static final int bg_upload_business = 0x7f08014d;
  
  public static final int bg_user_offline = 0x7f08014e;
  
  public static final int bg_user_online = 0x7f08014f;
  
  public static final int bg_user_online_dynamic_list = 0x7f080150;
  
  public static final int bg_version_update_btn = 0x7f080151;
  
  public static final int bg_voice_open = 0x7f080152;
  
  public static final int bg_white = 0x7f080153;
  
  /**
   * Last field of the bg_ run at 0x7f080154. The btn_ run starts at the very next value, because
   * "bg_" sorts before "btn" ('g' precedes 't').
   */
  public static final int bg_zhongjie = 0x7f080154;
  
  /**
   * The btn_ group holds 8 fields, 0x7f080155 through 0x7f08015c. Each checkbox and radio name
   * appears as two stand-alone states plus two _animation names, one for each direction.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080155;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080156;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080157;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080158;
  
  public static final int btn_radio_off_mtrl = 0x7f080159;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08015a;
  
  public static final int btn_radio_on_mtrl = 0x7f08015b;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08015c;
  
  /**
   * The callkit_ group spans 0x7f08015d through callkit_voip_iphone at 0x7f080169, so 13 fields.
   */
  public static final int callkit_ic_nav_back_x = 0x7f08015d;
  
  public static final int callkit_ic_search = 0x7f08015e;
  
  public static final int callkit_ic_search_delete_x = 0x7f08015f;
  
  public static final int callkit_ic_search_focused_x = 0x7f080160;
  
  public static final int callkit_ic_search_x = 0x7f080161;
  
  public static final int callkit_mult_video_user_clo_camera = 0x7f080162;
  
  public static final int callkit_mult_video_user_mute = 0x7f080163;
  
  public static final int callkit_mult_video_user_status = 0x7f080164;
  
  public static final int callkit_multiaudiouesrinfocontners = 0x7f080165;
  
  public static final int callkit_mute_unavailable = 0x7f080166;
  
  public static final int callkit_select_ic_nav_back_x = 0x7f080167;
  
  public static final int callkit_selector_icon_search = 0x7f080168;
  
  public static final int callkit_voip_iphone = 0x7f080169;
  
  public static final int checkbox_normal = 0x7f08016a;
  
  public static final int checkbox_pressed = 0x7f08016b;
  
  public static final int checked_unchecked_shape_btn_bg = 0x7f08016c;
  
  public static final int checkedimg_icon = 0x7f08016d;
  
  public static final int comment_btn_send_bg = 0x7f08016e;
  
  public static final int common_dialog_bg = 0x7f08016f;
  
  public static final int common_dialog_negative_seletor = 0x7f080170;
  
  public static final int common_dialog_positive_seletor = 0x7f080171;
  
  public static final int common_dialog_single_positive_seletor = 0x7f080172;
  
  public static final int common_edit_bg = 0x7f080173;
  
  public static final int common_full_open_on_phone = 0x7f080174;
  
  /**
   * The common_google_signin_btn_ group holds 18 fields, 0x7f080175 through 0x7f080186. For each
   * of icon and text there are nine names: dark and light, each as a base name plus _focused,
   * _normal and _normal_background, and one _disabled name. That gives 2 × (4 + 4 + 1) = 18.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080175;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080176;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080177;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080178;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f080179;
  
  public static final int common_google_signin_btn_icon_light = 0x7f08017a;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f08017b;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f08017c;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08017d;
  
  public static final int common_google_signin_btn_text_dark = 0x7f08017e;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f08017f;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080180;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080181;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f080182;
  
  public static final int common_google_signin_btn_text_light = 0x7f080183;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f080184;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f080185;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080186;
  
  public static final int common_toast_bg = 0x7f080187;
  
  public static final int company_reg_result_divider = 0x7f080188;
  
  public static final int compat_splash_screen = 0x7f080189;
  
  public static final int compat_splash_screen_no_icon_background = 0x7f08018a;
  
  public static final int complain_shape_btn_bg = 0x7f08018b;
  
  public static final int def_gif_bg = 0x7f08018c;
  
  /**
   * The design_ group holds 5 fields, 0x7f08018d through design_snackbar_background at 0x7f080191.
   */
  public static final int design_fab_background = 0x7f08018d;
  
  public static final int design_ic_visibility = 0x7f08018e;
  
  public static final int design_ic_visibility_off = 0x7f08018f;
  
  public static final int design_password_eye = 0x7f080190;
  
  public static final int design_snackbar_background = 0x7f080191;
  
  public static final int dialog_button_gray_bg = 0x7f080192;
  
  public static final int dialog_button_white_bg = 0x7f080193;
  
  public static final int divider = 0x7f080194;
  
  public static final int divider_me_source = 0x7f080195;
  
  public static final int divider_privacy_source = 0x7f080196;
  
  public static final int drive_divider = 0x7f080197;
  
  public static final int driver_selector = 0x7f080198;
  
  public static final int dynamic_bitmap = 0x7f080199;
  
  public static final int dynamic_bitmap_video = 0x7f08019a;
  
  public static final int dynamic_dialog_post_click_bg = 0x7f08019b;
  
  public static final int dynamic_filter_menu_bg = 0x7f08019c;
  
  public static final int dynamic_icon_comment_list = 0x7f08019d;
  
  public static final int dynamic_icon_zan_list = 0x7f08019e;
  
  public static final int dynamic_icon_zan_pass_list = 0x7f08019f;
  
  public static final int dynamic_list_tag_bg = 0x7f0801a0;
  
  public static final int dynamic_search_bg = 0x7f0801a1;
  
  public static final int dynamic_tab_indicator = 0x7f0801a2;
  
  public static final int dynamic_tip_bg = 0x7f0801a3;
  
  public static final int dynamic_tip_btn_bg = 0x7f0801a4;
  
  public static final int emoji_tab_bg_color = 0x7f0801a5;
  
  public static final int fire = 0x7f0801a6;
  
  public static final int flex_diver_company_edit_banner = 0x7f0801a7;
  
  public static final int flex_divider = 0x7f0801a8;
  
  /**
   * The three focus_ fields, failed, focused and focusing, take 0x7f0801a9 to 0x7f0801ab in
   * alphabetical order, not in any order of states.
   */
  public static final int focus_failed = 0x7f0801a9;
  
  public static final int focus_focused = 0x7f0801aa;
  
  public static final int focus_focusing = 0x7f0801ab;
  
  public static final int googleg_disabled_color_18 = 0x7f0801ac;
  
  public static final int googleg_standard_color_18 = 0x7f0801ad;
  
  public static final int group_notice = 0x7f0801ae;
  
  public static final int home_filter_location_to_open = 0x7f0801af;
  
  public static final int home_filter_menu_bg = 0x7f0801b0;
  
  public static final int home_filter_menu_press_bg = 0x7f0801b1;
  
  /**
   * Opens the ic_ run, which ends at ic_wechat_yn. From 0x7f0801b2 to 0x7f0801ef that is 0x3e, or
   * 62 fields. "ic_" sorts before "icon_" because the underscore (0x5F) comes before 'o' (0x6F),
   * which is why the icon_ group follows immediately at 0x7f0801f0.
   */
  public static final int ic_ai_analyze_job_header_bg = 0x7f0801b2;
  
  public static final int ic_ai_analyze_number_bg = 0x7f0801b3;
  
  public static final int ic_ai_proxy = 0x7f0801b4;
  
  public static final int ic_brush = 0x7f0801b5;
  
  public static final int ic_brush_press = 0x7f0801b6;
  
  /**
   * Four related names take 0x7f0801b7 to 0x7f0801ba in this order: ic_call_answer,
   * ic_call_answer_low, ic_call_answer_video, ic_call_answer_video_low. Each base name sorts just
   * ahead of its _low form.
   */
  public static final int ic_call_answer = 0x7f0801b7;
  
  public static final int ic_call_answer_low = 0x7f0801b8;
  
  public static final int ic_call_answer_video = 0x7f0801b9;
  
  public static final int ic_call_answer_video_low = 0x7f0801ba;
  
  public static final int ic_call_decline = 0x7f0801bb;
  
  public static final int ic_call_decline_low = 0x7f0801bc;
  
  public static final int ic_chat_ai_reply = 0x7f0801bd;
  
  public static final int ic_chat_ai_tag = 0x7f0801be;
  
  public static final int ic_clock_black_24dp = 0x7f0801bf;
  
  public static final int ic_close = 0x7f0801c0;
  
  public static final int ic_dynamic_list_delete = 0x7f0801c1;
  
  public static final int ic_dynamic_location = 0x7f0801c2;
  
  public static final int ic_emoji_people_light = 0x7f0801c3;
  
  public static final int ic_emoji_people_light_activated = 0x7f0801c4;
  
  public static final int ic_emoji_people_light_normal = 0x7f0801c5;
  
  public static final int ic_emoji_recent_light = 0x7f0801c6;
  
  public static final int ic_emoji_recent_light_activated = 0x7f0801c7;
  
  public static final int ic_emoji_recent_light_normal = 0x7f0801c8;
  
  public static final int ic_eraser = 0x7f0801c9;
  
  public static final int ic_eraser_press = 0x7f0801ca;
  
  public static final int ic_flash_auto = 0x7f0801cb;
  
  public static final int ic_flash_off = 0x7f0801cc;
  
  public static final int ic_flash_on = 0x7f0801cd;
  
  public static final int ic_icon_more_hot_up = 0x7f0801ce;
  
  public static final int ic_icon_more_report = 0x7f0801cf;
  
  public static final int ic_icon_more_share = 0x7f0801d0;
  
  public static final int ic_job_detail_warn = 0x7f0801d1;
  
  public static final int ic_keyboard_black_24dp = 0x7f0801d2;
  
  public static final int ic_launcher_background = 0x7f0801d3;
  
  public static final int ic_launcher_foreground = 0x7f0801d4;
  
  public static final int ic_launcher_no_sign = 0x7f0801d5;
  
  public static final int ic_map_route_plan_end = 0x7f0801d6;
  
  public static final int ic_map_route_plan_start = 0x7f0801d7;
  
  public static final int ic_me_my_company = 0x7f0801d8;
  
  public static final int ic_me_register_company = 0x7f0801d9;
  
  public static final int ic_me_register_resume = 0x7f0801da;
  
  public static final int ic_me_resume_center = 0x7f0801db;
  
  public static final int ic_me_switch = 0x7f0801dc;
  
  public static final int ic_mosaic = 0x7f0801dd;
  
  public static final int ic_mosaic_small = 0x7f0801de;
  
  public static final int ic_mtrl_checked_circle = 0x7f0801df;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0801e0;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801e1;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0801e2;
  
  public static final int ic_my_dynamic = 0x7f0801e3;
  
  public static final int ic_personal_auth_real_no = 0x7f0801e4;
  
  public static final int ic_personal_auth_real_yes = 0x7f0801e5;
  
  public static final int ic_personal_auth_real_yes2 = 0x7f0801e6;
  
  public static final int ic_redo = 0x7f0801e7;
  
  public static final int ic_remove = 0x7f0801e8;
  
  public static final int ic_resume_reg_sex_man = 0x7f0801e9;
  
  public static final int ic_resume_reg_sex_woman = 0x7f0801ea;
  
  public static final int ic_setting = 0x7f0801eb;
  
  public static final int ic_splash_foreground = 0x7f0801ec;
  
  public static final int ic_text_fields = 0x7f0801ed;
  
  public static final int ic_undo = 0x7f0801ee;
  
  public static final int ic_wechat_yn = 0x7f0801ef;
  
  /**
   * The icon_ group spans 0x7f0801f0 through icon_webview_close at 0x7f080201, so 18 fields.
   */
  public static final int icon_applet_cover = 0x7f0801f0;
  
  public static final int icon_auth_login_close = 0x7f0801f1;
  
  public static final int icon_auth_login_close_dark = 0x7f0801f2;
  
  public static final int icon_back = 0x7f0801f3;
  
  public static final int icon_background = 0x7f0801f4;
  
  public static final int icon_close = 0x7f0801f5;
  
  public static final int icon_job_type_left = 0x7f0801f6;
  
  public static final int icon_more_follow = 0x7f0801f7;
  
  public static final int icon_more_follow_clean = 0x7f0801f8;
  
  public static final int icon_radio_normal = 0x7f0801f9;
  
  public static final int icon_radio_selected = 0x7f0801fa;
  
  public static final int icon_search = 0x7f0801fb;
  
  public static final int icon_search_empty = 0x7f0801fc;
  
  public static final int icon_see_more = 0x7f0801fd;
  
  public static final int icon_splash_v26 = 0x7f0801fe;
  
  public static final int icon_splash_v26_layer = 0x7f0801ff;
  
  public static final int icon_web_full_close_bg = 0x7f080200;
  
  public static final int icon_webview_close = 0x7f080201;
  
  public static final int information_shape_btn_bg = 0x7f080202;
  
  public static final int input_editor_bg = 0x7f080203;
  
  public static final int input_editor_bg_hover = 0x7f080204;
  
  public static final int input_emoji = 0x7f080205;
  
  public static final int input_emoji_hover = 0x7f080206;
  
  /**
   * The inset_ group holds 7 fields, 0x7f080207 through 0x7f08020d. Their names overlap with the
   * sel_rb_ and bg_rb_ fields later in the class, but those have their own values.
   */
  public static final int inset_rb_bus = 0x7f080207;
  
  public static final int inset_rb_drive = 0x7f080208;
  
  public static final int inset_rb_nomal = 0x7f080209;
  
  public static final int inset_rb_ride = 0x7f08020a;
  
  public static final int inset_rb_walk = 0x7f08020b;
  
  public static final int inset_sex_man = 0x7f08020c;
  
  public static final int inset_sex_woman = 0x7f08020d;
  
  public static final int job_fuli_bg = 0x7f08020e;
  
  public static final int job_fuli_divider = 0x7f08020f;
  
  public static final int job_manager_tab_indicator = 0x7f080210;
  
  public static final int jverify_dialog_bg = 0x7f080211;
  
  public static final int lib_update_app_info_bg = 0x7f080212;
  
  public static final int list_arrow = 0x7f080213;
  
  public static final int live_send_shape_btn_bg = 0x7f080214;
  
  public static final int loading_dialog_bg = 0x7f080215;
  
  public static final int local_temp_post_item_bg = 0x7f080216;
  
  public static final int login_shape_btn_bg = 0x7f080217;
  
  /**
   * The material_ group holds 10 fields, 0x7f080218 through 0x7f080221. The four keyboard-arrow
   * names are ordered left, next, previous, right by spelling, not by direction.
   */
  public static final int material_cursor_drawable = 0x7f080218;
  
  public static final int material_ic_calendar_black_24dp = 0x7f080219;
  
  public static final int material_ic_clear_black_24dp = 0x7f08021a;
  
  public static final int material_ic_edit_black_24dp = 0x7f08021b;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08021c;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08021d;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08021e;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08021f;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080220;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080221;
  
  public static final int message_search_bg = 0x7f080222;
  
  public static final int mlogin_shape_btn_bg = 0x7f080223;
  
  /**
   * The mtrl_ group holds 10 fields, 0x7f080224 through mtrl_tabs_default_indicator at 0x7f08022d.
   * It is separate from the ic_mtrl_ and abc_ names that contain the same text.
   */
  public static final int mtrl_dialog_background = 0x7f080224;
  
  public static final int mtrl_dropdown_arrow = 0x7f080225;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f080226;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080227;
  
  public static final int mtrl_ic_cancel = 0x7f080228;
  
  public static final int mtrl_ic_error = 0x7f080229;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f08022a;
  
  public static final int mtrl_popupmenu_background = 0x7f08022b;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f08022c;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08022d;
  
  public static final int my_join_group_sub_selector = 0x7f08022e;
  
  public static final int navigation_empty_icon = 0x7f08022f;
  
  public static final int navigation_selection_shape_btn_bg = 0x7f080230;
  
  /**
   * The notification_ group spans 0x7f080231 through notification_tile_bg at 0x7f08023d, so 13
   * fields. notify_panel_notification_icon_bg at 0x7f08023e follows because "notif" sorts before
   * "notify".
   */
  public static final int notification_action_background = 0x7f080231;
  
  public static final int notification_bg = 0x7f080232;
  
  public static final int notification_bg_low = 0x7f080233;
  
  public static final int notification_bg_low_normal = 0x7f080234;
  
  public static final int notification_bg_low_pressed = 0x7f080235;
  
  public static final int notification_bg_normal = 0x7f080236;
  
  public static final int notification_bg_normal_pressed = 0x7f080237;
  
  public static final int notification_icon_background = 0x7f080238;
  
  public static final int notification_oversize_large_icon_bg = 0x7f080239;
  
  public static final int notification_small_icon = 0x7f08023a;
  
  public static final int notification_template_icon_bg = 0x7f08023b;
  
  public static final int notification_template_icon_low_bg = 0x7f08023c;
  
  public static final int notification_tile_bg = 0x7f08023d;
  
  public static final int notify_panel_notification_icon_bg = 0x7f08023e;
  
  public static final int num_oval_blue = 0x7f08023f;
  
  /**
   * Opens the p-prefixed run of short names, which ends at p2b50. From 0x7f080240 to 0x7f0802c1 is
   * 0x82, or 130 fields. The names are used exactly as spelled here. Their order is string order,
   * not numeric order.
   */
  public static final int p1f004 = 0x7f080240;
  
  public static final int p1f30f = 0x7f080241;
  
  public static final int p1f319 = 0x7f080242;
  
  public static final int p1f332 = 0x7f080243;
  
  public static final int p1f339 = 0x7f080244;
  
  public static final int p1f33b = 0x7f080245;
  
  public static final int p1f349 = 0x7f080246;
  
  public static final int p1f356 = 0x7f080247;
  
  public static final int p1f35a = 0x7f080248;
  
  public static final int p1f366 = 0x7f080249;
  
  public static final int p1f36b = 0x7f08024a;
  
  public static final int p1f377 = 0x7f08024b;
  
  public static final int p1f37b = 0x7f08024c;
  
  public static final int p1f381 = 0x7f08024d;
  
  public static final int p1f382 = 0x7f08024e;
  
  public static final int p1f384 = 0x7f08024f;
  
  public static final int p1f389 = 0x7f080250;
  
  public static final int p1f393 = 0x7f080251;
  
  public static final int p1f3a4 = 0x7f080252;
  
  public static final int p1f3b2 = 0x7f080253;
  
  public static final int p1f3b5 = 0x7f080254;
  
  public static final int p1f3c0 = 0x7f080255;
  
  public static final int p1f3c2 = 0x7f080256;
  
  public static final int p1f3e1 = 0x7f080257;
  
  public static final int p1f434 = 0x7f080258;
  
  public static final int p1f436 = 0x7f080259;
  
  public static final int p1f437 = 0x7f08025a;
  
  public static final int p1f44a = 0x7f08025b;
  
  public static final int p1f44c = 0x7f08025c;
  
  public static final int p1f44d = 0x7f08025d;
  
  public static final int p1f44e = 0x7f08025e;
  
  public static final int p1f44f = 0x7f08025f;
  
  public static final int p1f451 = 0x7f080260;
  
  public static final int p1f46a = 0x7f080261;
  
  public static final int p1f46b = 0x7f080262;
  
  public static final int p1f47b = 0x7f080263;
  
  public static final int p1f47c = 0x7f080264;
  
  public static final int p1f47d = 0x7f080265;
  
  public static final int p1f47f = 0x7f080266;
  
  public static final int p1f484 = 0x7f080267;
  
  public static final int p1f48a = 0x7f080268;
  
  public static final int p1f48b = 0x7f080269;
  
  public static final int p1f48d = 0x7f08026a;
  
  public static final int p1f494 = 0x7f08026b;
  
  public static final int p1f4a1 = 0x7f08026c;
  
  public static final int p1f4a2 = 0x7f08026d;
  
  public static final int p1f4a3 = 0x7f08026e;
  
  public static final int p1f4a4 = 0x7f08026f;
  
  public static final int p1f4a9 = 0x7f080270;
  
  public static final int p1f4aa = 0x7f080271;
  
  public static final int p1f4b0 = 0x7f080272;
  
  public static final int p1f4da = 0x7f080273;
  
  public static final int p1f4de = 0x7f080274;
  
  public static final int p1f4e2 = 0x7f080275;
  
  public static final int p1f525 = 0x7f080276;
  
  public static final int p1f52b = 0x7f080277;
  
  public static final int p1f556 = 0x7f080278;
  
  public static final int p1f600 = 0x7f080279;
  
  public static final int p1f601 = 0x7f08027a;
  
  public static final int p1f602 = 0x7f08027b;
  
  public static final int p1f603 = 0x7f08027c;
  
  public static final int p1f605 = 0x7f08027d;
  
  public static final int p1f606 = 0x7f08027e;
  
  public static final int p1f607 = 0x7f08027f;
  
  public static final int p1f608 = 0x7f080280;
  
  public static final int p1f609 = 0x7f080281;
  
  public static final int p1f60a = 0x7f080282;
  
  public static final int p1f60b = 0x7f080283;
  
  public static final int p1f60c = 0x7f080284;
  
  public static final int p1f60d = 0x7f080285;
  
  public static final int p1f60e = 0x7f080286;
  
  public static final int p1f60f = 0x7f080287;
  
  public static final int p1f611 = 0x7f080288;
  
  public static final int p1f612 = 0x7f080289;
  
  public static final int p1f613 = 0x7f08028a;
  
  public static final int p1f614 = 0x7f08028b;
  
  public static final int p1f615 = 0x7f08028c;
  
  public static final int p1f616 = 0x7f08028d;
  
  public static final int p1f618 = 0x7f08028e;
  
  public static final int p1f61a = 0x7f08028f;
  
  public static final int p1f61c = 0x7f080290;
  
  public static final int p1f61d = 0x7f080291;
  
  public static final int p1f61e = 0x7f080292;
  
  public static final int p1f61f = 0x7f080293;
  
  public static final int p1f621 = 0x7f080294;
  
  public static final int p1f622 = 0x7f080295;
  
  public static final int p1f623 = 0x7f080296;
  
  public static final int p1f624 = 0x7f080297;
  
  public static final int p1f628 = 0x7f080298;
  
  public static final int p1f629 = 0x7f080299;
  
  public static final int p1f62a = 0x7f08029a;
  
  public static final int p1f62b = 0x7f08029b;
  
  public static final int p1f62c = 0x7f08029c;
  
  public static final int p1f62d = 0x7f08029d;
  
  public static final int p1f62f = 0x7f08029e;
  
  public static final int p1f630 = 0x7f08029f;
  
  public static final int p1f631 = 0x7f0802a0;
  
  public static final int p1f632 = 0x7f0802a1;
  
  public static final int p1f633 = 0x7f0802a2;
  
  public static final int p1f634 = 0x7f0802a3;
  
  public static final int p1f635 = 0x7f0802a4;
  
  public static final int p1f636 = 0x7f0802a5;
  
  public static final int p1f637 = 0x7f0802a6;
  
  public static final int p1f648 = 0x7f0802a7;
  
  public static final int p1f649 = 0x7f0802a8;
  
  public static final int p1f64a = 0x7f0802a9;
  
  public static final int p1f64f = 0x7f0802aa;
  
  public static final int p1f680 = 0x7f0802ab;
  
  public static final int p1f6ab = 0x7f0802ac;
  
  public static final int p1f6bf = 0x7f0802ad;
  
  public static final int p1f91d = 0x7f0802ae;
  
  /**
   * p23f0 follows p1f91d because names compare character by character. The '2' at index 1 beats
   * '1', even though p1f91d has more characters, so its value is one above at 0x7f0802af.
   */
  public static final int p23f0 = 0x7f0802af;
  
  public static final int p23f3 = 0x7f0802b0;
  
  public static final int p2600 = 0x7f0802b1;
  
  public static final int p2601 = 0x7f0802b2;
  
  public static final int p2614 = 0x7f0802b3;
  
  public static final int p2615 = 0x7f0802b4;
  
  public static final int p261d = 0x7f0802b5;
  
  public static final int p263a = 0x7f0802b6;
  
  public static final int p26a1 = 0x7f0802b7;
  
  public static final int p26bd = 0x7f0802b8;
  
  public static final int p26c4 = 0x7f0802b9;
  
  public static final int p26c5 = 0x7f0802ba;
  
  public static final int p270a = 0x7f0802bb;
  
  public static final int p270b = 0x7f0802bc;
  
  public static final int p270c = 0x7f0802bd;
  
  public static final int p270f = 0x7f0802be;
  
  public static final int p2744 = 0x7f0802bf;
  
  public static final int p2764 = 0x7f0802c0;
  
  public static final int p2b50 = 0x7f0802c1;
  
  /**
   * The four picture_ic_ fields take 0x7f0802c2 to 0x7f0802c5. They follow the p run directly
   * because "pi" sorts after "p2" (digits precede letters).
   */
  public static final int picture_ic_camera = 0x7f0802c2;
  
  public static final int picture_ic_flash_auto = 0x7f0802c3;
  
  public static final int picture_ic_flash_off = 0x7f0802c4;
  
  public static final int picture_ic_flash_on = 0x7f0802c5;
  
  public static final int post_detail_fuli_divider = 0x7f0802c6;
  
  public static final int post_dynamic_tag_bg = 0x7f0802c7;
  
  public static final int post_dynamic_tag_press_bg = 0x7f0802c8;
  
  public static final int post_dynamic_tag_select = 0x7f0802c9;
  
  public static final int post_dynamics_edit = 0x7f0802ca;
  
  public static final int profile_btn_contact_blue = 0x7f0802cb;
  
  public static final int profile_btn_contact_blue_hover = 0x7f0802cc;
  
  public static final int profile_btn_contact_white = 0x7f0802cd;
  
  public static final int profile_btn_contact_white_hover = 0x7f0802ce;
  
  public static final int profile_ic_grid_member_add = 0x7f0802cf;
  
  public static final int profile_ic_grid_member_delete = 0x7f0802d0;
  
  public static final int progress_bar_bg = 0x7f0802d1;
  
  /**
   * The ps_ group runs from ps_album_bg at 0x7f0802d2 to ps_view_press at 0x7f080310, which is
   * 0x3f, or 63 fields.
   */
  public static final int ps_album_bg = 0x7f0802d2;
  
  public static final int ps_anim_progress = 0x7f0802d3;
  
  public static final int ps_audio_placeholder = 0x7f0802d4;
  
  public static final int ps_btn_dynamic_add_select = 0x7f0802d5;
  
  public static final int ps_btn_left_bottom_selector = 0x7f0802d6;
  
  public static final int ps_btn_left_normal = 0x7f0802d7;
  
  public static final int ps_btn_left_select = 0x7f0802d8;
  
  public static final int ps_btn_right_bottom_selector = 0x7f0802d9;
  
  public static final int ps_btn_right_normal = 0x7f0802da;
  
  public static final int ps_btn_right_select = 0x7f0802db;
  
  public static final int ps_btn_selector = 0x7f0802dc;
  
  public static final int ps_cancel_default_bg = 0x7f0802dd;
  
  public static final int ps_checkbox_selector = 0x7f0802de;
  
  public static final int ps_default_num_oval_normal = 0x7f0802df;
  
  public static final int ps_default_num_oval_selected = 0x7f0802e0;
  
  public static final int ps_default_num_selector = 0x7f0802e1;
  
  public static final int ps_dialog_loading_bg = 0x7f0802e2;
  
  public static final int ps_dialog_shadow = 0x7f0802e3;
  
  public static final int ps_gif_tag = 0x7f0802e4;
  
  public static final int ps_ic_audio = 0x7f0802e5;
  
  public static final int ps_ic_audio_placeholder = 0x7f0802e6;
  
  public static final int ps_ic_audio_play = 0x7f0802e7;
  
  public static final int ps_ic_audio_play_cover = 0x7f0802e8;
  
  public static final int ps_ic_audio_stop = 0x7f0802e9;
  
  public static final int ps_ic_back = 0x7f0802ea;
  
  public static final int ps_ic_black_back = 0x7f0802eb;
  
  public static final int ps_ic_camera = 0x7f0802ec;
  
  public static final int ps_ic_default_arrow = 0x7f0802ed;
  
  public static final int ps_ic_delete = 0x7f0802ee;
  
  public static final int ps_ic_editor = 0x7f0802ef;
  
  public static final int ps_ic_fast_play = 0x7f0802f0;
  
  public static final int ps_ic_grey_arrow = 0x7f0802f1;
  
  public static final int ps_ic_no_data = 0x7f0802f2;
  
  public static final int ps_ic_normal = 0x7f0802f3;
  
  public static final int ps_ic_normal_back = 0x7f0802f4;
  
  public static final int ps_ic_placeholder = 0x7f0802f5;
  
  public static final int ps_ic_preview_selected = 0x7f0802f6;
  
  public static final int ps_ic_progress = 0x7f0802f7;
  
  public static final int ps_ic_seek_bar_thumb = 0x7f0802f8;
  
  public static final int ps_ic_selected = 0x7f0802f9;
  
  public static final int ps_ic_shadow_bg = 0x7f0802fa;
  
  public static final int ps_ic_slow_audio = 0x7f0802fb;
  
  public static final int ps_ic_trans_1px = 0x7f0802fc;
  
  public static final int ps_ic_video = 0x7f0802fd;
  
  public static final int ps_ic_video_play = 0x7f0802fe;
  
  public static final int ps_image_placeholder = 0x7f0802ff;
  
  public static final int ps_item_select_bg = 0x7f080300;
  
  public static final int ps_layer_progress = 0x7f080301;
  
  public static final int ps_num_oval = 0x7f080302;
  
  public static final int ps_orange_oval = 0x7f080303;
  
  public static final int ps_original_checkbox = 0x7f080304;
  
  public static final int ps_original_wechat_normal = 0x7f080305;
  
  public static final int ps_original_wechat_selected = 0x7f080306;
  
  public static final int ps_preview_checkbox_selector = 0x7f080307;
  
  public static final int ps_preview_gallery_bg = 0x7f080308;
  
  public static final int ps_preview_gallery_frame = 0x7f080309;
  
  public static final int ps_seek_bar_thumb_normal = 0x7f08030a;
  
  public static final int ps_seek_bar_thumb_pressed = 0x7f08030b;
  
  public static final int ps_select_complete_bg = 0x7f08030c;
  
  public static final int ps_select_complete_normal_bg = 0x7f08030d;
  
  public static final int ps_transparent_space = 0x7f08030e;
  
  public static final int ps_view_normal = 0x7f08030f;
  
  public static final int ps_view_press = 0x7f080310;
  
  /**
   * Opens the rc_ run, the largest prefix group. It ends at rc_white_bg_shape, and from 0x7f080311
   * to 0x7f080595 is 0x285, or 645 fields. Groups such as rc_cs_, rc_ext_, rc_picture_ and
   * rc_voip_ each occupy a contiguous block inside it.
   */
  public static final int rc_ac_audio_file_icon = 0x7f080311;
  
  public static final int rc_ac_btn_file_download_open_button = 0x7f080312;
  
  public static final int rc_ac_btn_file_download_open_uncheck = 0x7f080313;
  
  public static final int rc_ac_file_preview = 0x7f080314;
  
  public static final int rc_ac_other_file_icon = 0x7f080315;
  
  public static final int rc_ac_ram_icon = 0x7f080316;
  
  public static final int rc_ac_sd_card_icon = 0x7f080317;
  
  public static final int rc_ac_text_file_icon = 0x7f080318;
  
  public static final int rc_ac_video_file_icon = 0x7f080319;
  
  public static final int rc_action_bar_back_icon = 0x7f08031a;
  
  public static final int rc_action_bar_back_press = 0x7f08031b;
  
  public static final int rc_action_bar_back_selector = 0x7f08031c;
  
  public static final int rc_action_bar_search_icon = 0x7f08031d;
  
  public static final int rc_ad_list_audio_icon = 0x7f08031e;
  
  public static final int rc_ad_list_file_checked = 0x7f08031f;
  
  public static final int rc_ad_list_file_icon = 0x7f080320;
  
  public static final int rc_ad_list_file_unchecked = 0x7f080321;
  
  public static final int rc_ad_list_folder_icon = 0x7f080322;
  
  public static final int rc_ad_list_key_disable_icon = 0x7f080323;
  
  public static final int rc_ad_list_key_icon = 0x7f080324;
  
  public static final int rc_ad_list_numbers_disable_icon = 0x7f080325;
  
  public static final int rc_ad_list_numbers_icon = 0x7f080326;
  
  public static final int rc_ad_list_other_icon = 0x7f080327;
  
  public static final int rc_ad_list_pages_diable_icon = 0x7f080328;
  
  public static final int rc_ad_list_pages_icon = 0x7f080329;
  
  public static final int rc_ad_list_pdf_icon = 0x7f08032a;
  
  public static final int rc_ad_list_ppt_icon = 0x7f08032b;
  
  public static final int rc_ad_list_video_icon = 0x7f08032c;
  
  public static final int rc_add_friend = 0x7f08032d;
  
  public static final int rc_add_member = 0x7f08032e;
  
  public static final int rc_add_people = 0x7f08032f;
  
  public static final int rc_an_voice_receive = 0x7f080330;
  
  public static final int rc_an_voice_send = 0x7f080331;
  
  public static final int rc_an_voice_sent = 0x7f080332;
  
  public static final int rc_apply_accept_bg = 0x7f080333;
  
  public static final int rc_apply_reject_bg = 0x7f080334;
  
  public static final int rc_audio_toggle = 0x7f080335;
  
  public static final int rc_audio_toggle_hover = 0x7f080336;
  
  public static final int rc_back_icon = 0x7f080337;
  
  public static final int rc_bg_black_cover = 0x7f080338;
  
  public static final int rc_bg_file_message_receive = 0x7f080339;
  
  public static final int rc_bg_file_message_send = 0x7f08033a;
  
  public static final int rc_bg_item = 0x7f08033b;
  
  public static final int rc_bg_mentionlist_item = 0x7f08033c;
  
  public static final int rc_bg_menu = 0x7f08033d;
  
  public static final int rc_bg_sidebar = 0x7f08033e;
  
  public static final int rc_bg_sight_message = 0x7f08033f;
  
  public static final int rc_bg_toast = 0x7f080340;
  
  public static final int rc_bg_voice_popup = 0x7f080341;
  
  public static final int rc_bottom_dialog_bg = 0x7f080342;
  
  public static final int rc_bottom_menu_dialog_style = 0x7f080343;
  
  public static final int rc_broken = 0x7f080344;
  
  public static final int rc_btn_download_cancel = 0x7f080345;
  
  public static final int rc_btn_input = 0x7f080346;
  
  public static final int rc_btn_pub_service_enter_hover = 0x7f080347;
  
  public static final int rc_btn_pub_service_enter_normal = 0x7f080348;
  
  public static final int rc_btn_pub_service_follow_hover = 0x7f080349;
  
  public static final int rc_btn_pub_service_follow_normal = 0x7f08034a;
  
  public static final int rc_btn_public_service_enter_selector = 0x7f08034b;
  
  public static final int rc_btn_public_service_unfollow_selector = 0x7f08034c;
  
  public static final int rc_btn_send = 0x7f08034d;
  
  public static final int rc_btn_send_hover = 0x7f08034e;
  
  public static final int rc_btn_send_normal = 0x7f08034f;
  
  public static final int rc_btn_voice = 0x7f080350;
  
  public static final int rc_btn_voice_hover = 0x7f080351;
  
  public static final int rc_btn_voice_normal = 0x7f080352;
  
  public static final int rc_bubble_gif = 0x7f080353;
  
  public static final int rc_bubble_image = 0x7f080354;
  
  public static final int rc_bubble_location = 0x7f080355;
  
  public static final int rc_bubble_open_claw = 0x7f080356;
  
  public static final int rc_bubble_resume = 0x7f080357;
  
  public static final int rc_cb_select_friend_pic_btn_selected = 0x7f080358;
  
  public static final int rc_checkbox_disable = 0x7f080359;
  
  public static final int rc_checkbox_none = 0x7f08035a;
  
  public static final int rc_checkbox_select = 0x7f08035b;
  
  public static final int rc_close = 0x7f08035c;
  
  public static final int rc_complete = 0x7f08035d;
  
  public static final int rc_complete_hover = 0x7f08035e;
  
  public static final int rc_conner_gray_shape = 0x7f08035f;
  
  public static final int rc_conner_white_shape = 0x7f080360;
  
  public static final int rc_conversation_list_empty = 0x7f080361;
  
  public static final int rc_conversation_list_msg_send_failure = 0x7f080362;
  
  public static final int rc_conversation_list_msg_sending = 0x7f080363;
  
  public static final int rc_conversation_list_new_resume_tag = 0x7f080364;
  
  public static final int rc_conversation_newmsg = 0x7f080365;
  
  public static final int rc_conversationlist_notice_connecting_animated = 0x7f080366;
  
  public static final int rc_corner_location_style = 0x7f080367;
  
  public static final int rc_corner_popup_dialog_style = 0x7f080368;
  
  public static final int rc_corner_style = 0x7f080369;
  
  public static final int rc_corner_voice_style = 0x7f08036a;
  
  public static final int rc_count_down_message_bubble = 0x7f08036b;
  
  public static final int rc_count_down_preview_count = 0x7f08036c;
  
  public static final int rc_count_down_preview_no_count = 0x7f08036d;
  
  /**
   * The rc_cs_ sub-block spans 0x7f08036e through rc_cs_yes_selector at 0x7f08039e, so 0x31, or 49
   * fields. Many names come in base, _hover and _selector triples with adjacent values, such as
   * rc_cs_admin, rc_cs_admin_hover and rc_cs_admin_selector at 0x36e, 0x36f and 0x370.
   */
  public static final int rc_cs_admin = 0x7f08036e;
  
  public static final int rc_cs_admin_hover = 0x7f08036f;
  
  public static final int rc_cs_admin_selector = 0x7f080370;
  
  public static final int rc_cs_back_icon = 0x7f080371;
  
  public static final int rc_cs_back_press = 0x7f080372;
  
  public static final int rc_cs_back_selector = 0x7f080373;
  
  public static final int rc_cs_button_bg = 0x7f080374;
  
  public static final int rc_cs_button_bg_hover = 0x7f080375;
  
  public static final int rc_cs_close = 0x7f080376;
  
  public static final int rc_cs_comment_bg = 0x7f080377;
  
  public static final int rc_cs_corner_single_check_style = 0x7f080378;
  
  public static final int rc_cs_default_portrait = 0x7f080379;
  
  public static final int rc_cs_delete = 0x7f08037a;
  
  public static final int rc_cs_evaluate_plugin = 0x7f08037b;
  
  public static final int rc_cs_evaluate_plugin_hover = 0x7f08037c;
  
  public static final int rc_cs_evaluate_selector = 0x7f08037d;
  
  public static final int rc_cs_follow = 0x7f08037e;
  
  public static final int rc_cs_follow_hover = 0x7f08037f;
  
  public static final int rc_cs_group_cancel_normal = 0x7f080380;
  
  public static final int rc_cs_group_cancel_pressed = 0x7f080381;
  
  public static final int rc_cs_group_check = 0x7f080382;
  
  public static final int rc_cs_group_checkbox_selector = 0x7f080383;
  
  public static final int rc_cs_group_dialog_cancel_selector = 0x7f080384;
  
  public static final int rc_cs_group_dialog_ok_selector = 0x7f080385;
  
  public static final int rc_cs_group_list_divide_line = 0x7f080386;
  
  public static final int rc_cs_group_ok_disabled = 0x7f080387;
  
  public static final int rc_cs_group_ok_normal = 0x7f080388;
  
  public static final int rc_cs_group_ok_pressed = 0x7f080389;
  
  public static final int rc_cs_group_ok_text_selector = 0x7f08038a;
  
  public static final int rc_cs_group_uncheck = 0x7f08038b;
  
  public static final int rc_cs_leave_message_bg = 0x7f08038c;
  
  public static final int rc_cs_leave_message_bg_hover = 0x7f08038d;
  
  public static final int rc_cs_leave_message_btn = 0x7f08038e;
  
  public static final int rc_cs_list_divider_style = 0x7f08038f;
  
  public static final int rc_cs_no_btn = 0x7f080390;
  
  public static final int rc_cs_no_btn_hover = 0x7f080391;
  
  public static final int rc_cs_no_selector = 0x7f080392;
  
  public static final int rc_cs_ratingbar = 0x7f080393;
  
  public static final int rc_cs_resolved = 0x7f080394;
  
  public static final int rc_cs_resolved_hover = 0x7f080395;
  
  public static final int rc_cs_star = 0x7f080396;
  
  public static final int rc_cs_star_hover = 0x7f080397;
  
  public static final int rc_cs_star_selector = 0x7f080398;
  
  public static final int rc_cs_submit_comment = 0x7f080399;
  
  public static final int rc_cs_unresolved = 0x7f08039a;
  
  public static final int rc_cs_unresolved_hover = 0x7f08039b;
  
  public static final int rc_cs_yes_btn = 0x7f08039c;
  
  public static final int rc_cs_yes_btn_hover = 0x7f08039d;
  
  public static final int rc_cs_yes_selector = 0x7f08039e;
  
  public static final int rc_custom_bubble_left = 0x7f08039f;
  
  public static final int rc_custom_bubble_right = 0x7f0803a0;
  
  public static final int rc_default_chatroom_portrait = 0x7f0803a1;
  
  public static final int rc_default_cs_portrait = 0x7f0803a2;
  
  public static final int rc_default_discussion_portrait = 0x7f0803a3;
  
  public static final int rc_default_group_portrait = 0x7f0803a4;
  
  public static final int rc_default_portrait = 0x7f0803a5;
  
  /**
   * The rc_destruct_ sub-block holds 12 fields, 0x7f0803a6 through
   * rc_destruct_voice_toggle_selector at 0x7f0803b1.
   */
  public static final int rc_destruct_edit_text_background_selector = 0x7f0803a6;
  
  public static final int rc_destruct_emotion_toggle_selector = 0x7f0803a7;
  
  public static final int rc_destruct_ext_panel_cancel_icon = 0x7f0803a8;
  
  public static final int rc_destruct_ext_panel_img_icon = 0x7f0803a9;
  
  public static final int rc_destruct_ext_panel_key_icon = 0x7f0803aa;
  
  public static final int rc_destruct_ext_panel_voice_icon = 0x7f0803ab;
  
  public static final int rc_destruct_ext_send_btn_shape = 0x7f0803ac;
  
  public static final int rc_destruct_ext_voice_btn_shape = 0x7f0803ad;
  
  public static final int rc_destruct_keyboard_selector = 0x7f0803ae;
  
  public static final int rc_destruct_plugin_toggle_selector = 0x7f0803af;
  
  public static final int rc_destruct_video_play = 0x7f0803b0;
  
  public static final int rc_destruct_voice_toggle_selector = 0x7f0803b1;
  
  public static final int rc_ed_pub_service_search_hover = 0x7f0803b2;
  
  public static final int rc_ed_pub_service_search_normal = 0x7f0803b3;
  
  public static final int rc_ed_public_service_search_selector = 0x7f0803b4;
  
  public static final int rc_edit_text_background = 0x7f0803b5;
  
  public static final int rc_edit_text_background_hover = 0x7f0803b6;
  
  public static final int rc_edit_text_background_selector = 0x7f0803b7;
  
  public static final int rc_editor_bg_selector = 0x7f0803b8;
  
  public static final int rc_emoji_grid_item_selector = 0x7f0803b9;
  
  public static final int rc_emoji_selector = 0x7f0803ba;
  
  public static final int rc_emotion_toggle = 0x7f0803bb;
  
  public static final int rc_emotion_toggle_hover = 0x7f0803bc;
  
  public static final int rc_emotion_toggle_selector = 0x7f0803bd;
  
  public static final int rc_encrypted_conversation_portrait = 0x7f0803be;
  
  /**
   * The rc_ext_ sub-block spans 0x7f0803bf through rc_ext_voice_touched_button at 0x7f0803f1, so
   * 0x33, or 51 fields.
   */
  public static final int rc_ext_back = 0x7f0803bf;
  
  public static final int rc_ext_bar_button_divider = 0x7f0803c0;
  
  public static final int rc_ext_bg_edit_text_white = 0x7f0803c1;
  
  public static final int rc_ext_extension_quick_btn_shape = 0x7f0803c2;
  
  public static final int rc_ext_fire_img = 0x7f0803c3;
  
  public static final int rc_ext_fire_img_hover = 0x7f0803c4;
  
  public static final int rc_ext_fire_plugin_toggle = 0x7f0803c5;
  
  public static final int rc_ext_fire_plugin_toggle_hover = 0x7f0803c6;
  
  public static final int rc_ext_indicator = 0x7f0803c7;
  
  public static final int rc_ext_indicator_hover = 0x7f0803c8;
  
  public static final int rc_ext_input_et_bg = 0x7f0803c9;
  
  public static final int rc_ext_input_panel_add = 0x7f0803ca;
  
  public static final int rc_ext_input_panel_emoji = 0x7f0803cb;
  
  public static final int rc_ext_location_marker = 0x7f0803cc;
  
  public static final int rc_ext_location_tip = 0x7f0803cd;
  
  public static final int rc_ext_locator = 0x7f0803ce;
  
  public static final int rc_ext_menu_trangle = 0x7f0803cf;
  
  public static final int rc_ext_my_locator = 0x7f0803d0;
  
  public static final int rc_ext_panel_editbox_background = 0x7f0803d1;
  
  public static final int rc_ext_plugin_fire = 0x7f0803d2;
  
  public static final int rc_ext_plugin_fire_pressed = 0x7f0803d3;
  
  public static final int rc_ext_plugin_fire_selector = 0x7f0803d4;
  
  public static final int rc_ext_plugin_image = 0x7f0803d5;
  
  public static final int rc_ext_plugin_image_pressed = 0x7f0803d6;
  
  public static final int rc_ext_plugin_image_selector = 0x7f0803d7;
  
  public static final int rc_ext_plugin_location = 0x7f0803d8;
  
  public static final int rc_ext_plugin_location_pressed = 0x7f0803d9;
  
  public static final int rc_ext_plugin_location_selector = 0x7f0803da;
  
  public static final int rc_ext_plugin_sight = 0x7f0803db;
  
  public static final int rc_ext_plugin_sight_hover = 0x7f0803dc;
  
  public static final int rc_ext_plugin_sight_selector = 0x7f0803dd;
  
  public static final int rc_ext_plugin_toggle = 0x7f0803de;
  
  public static final int rc_ext_plugin_toggle_hover = 0x7f0803df;
  
  public static final int rc_ext_public_service_input_mode = 0x7f0803e0;
  
  public static final int rc_ext_public_service_menu_mode = 0x7f0803e1;
  
  public static final int rc_ext_realtime_default_avatar = 0x7f0803e2;
  
  public static final int rc_ext_search_cancel = 0x7f0803e3;
  
  public static final int rc_ext_search_loading = 0x7f0803e4;
  
  public static final int rc_ext_tab_add = 0x7f0803e5;
  
  public static final int rc_ext_tab_setting = 0x7f0803e6;
  
  public static final int rc_ext_toggle_keyboard = 0x7f0803e7;
  
  public static final int rc_ext_toggle_keyboard_btn = 0x7f0803e8;
  
  public static final int rc_ext_toggle_keyboard_hover = 0x7f0803e9;
  
  public static final int rc_ext_toggle_voice = 0x7f0803ea;
  
  public static final int rc_ext_toggle_voice_btn = 0x7f0803eb;
  
  public static final int rc_ext_toggle_voice_hover = 0x7f0803ec;
  
  public static final int rc_ext_voice_btn_hover = 0x7f0803ed;
  
  public static final int rc_ext_voice_btn_normal = 0x7f0803ee;
  
  public static final int rc_ext_voice_idle_button = 0x7f0803ef;
  
  public static final int rc_ext_voice_input_btn = 0x7f0803f0;
  
  public static final int rc_ext_voice_touched_button = 0x7f0803f1;
  
  public static final int rc_file_disable_icon_key = 0x7f0803f2;
  
  public static final int rc_file_disable_icon_numbers = 0x7f0803f3;
  
  public static final int rc_file_disable_icon_pages = 0x7f0803f4;
  
  /**
   * The rc_file_icon_ sub-block holds 14 fields, 0x7f0803f5 through rc_file_icon_word at
   * 0x7f080402, in alphabetical order of the file-kind suffix.
   */
  public static final int rc_file_icon_apk = 0x7f0803f5;
  
  public static final int rc_file_icon_audio = 0x7f0803f6;
  
  public static final int rc_file_icon_cancel = 0x7f0803f7;
  
  public static final int rc_file_icon_else = 0x7f0803f8;
  
  public static final int rc_file_icon_excel = 0x7f0803f9;
  
  public static final int rc_file_icon_file = 0x7f0803fa;
  
  public static final int rc_file_icon_key = 0x7f0803fb;
  
  public static final int rc_file_icon_numbers = 0x7f0803fc;
  
  public static final int rc_file_icon_pages = 0x7f0803fd;
  
  public static final int rc_file_icon_pdf = 0x7f0803fe;
  
  public static final int rc_file_icon_picture = 0x7f0803ff;
  
  public static final int rc_file_icon_ppt = 0x7f080400;
  
  public static final int rc_file_icon_video = 0x7f080401;
  
  public static final int rc_file_icon_word = 0x7f080402;
  
  /**
   * The rc_fire names span 0x7f080403 through rc_fire_sender_album_selector at 0x7f08040e, so 12
   * fields. The bare rc_fire comes first because it is a prefix of all the others.
   */
  public static final int rc_fire = 0x7f080403;
  
  public static final int rc_fire_audio_toggle = 0x7f080404;
  
  public static final int rc_fire_audio_toggle_hover = 0x7f080405;
  
  public static final int rc_fire_bg = 0x7f080406;
  
  public static final int rc_fire_edit_text_background_hover = 0x7f080407;
  
  public static final int rc_fire_keyboard = 0x7f080408;
  
  public static final int rc_fire_keyboard_hover = 0x7f080409;
  
  public static final int rc_fire_receiver_album = 0x7f08040a;
  
  public static final int rc_fire_sender_album = 0x7f08040b;
  
  public static final int rc_fire_sender_album_n = 0x7f08040c;
  
  public static final int rc_fire_sender_album_p = 0x7f08040d;
  
  public static final int rc_fire_sender_album_selector = 0x7f08040e;
  
  public static final int rc_fr_file_list_ad_icon_file = 0x7f08040f;
  
  public static final int rc_fr_file_list_ad_icon_folder = 0x7f080410;
  
  public static final int rc_grid_camera = 0x7f080411;
  
  public static final int rc_grid_image_default = 0x7f080412;
  
  public static final int rc_group_default = 0x7f080413;
  
  public static final int rc_hq_loading = 0x7f080414;
  
  public static final int rc_hq_voice_message_download_error = 0x7f080415;
  
  public static final int rc_hq_voice_message_downloading_style = 0x7f080416;
  
  public static final int rc_ic_bubble_left = 0x7f080417;
  
  public static final int rc_ic_bubble_left_file = 0x7f080418;
  
  public static final int rc_ic_bubble_no_left = 0x7f080419;
  
  public static final int rc_ic_bubble_no_right = 0x7f08041a;
  
  public static final int rc_ic_bubble_right = 0x7f08041b;
  
  public static final int rc_ic_bubble_right_file = 0x7f08041c;
  
  public static final int rc_ic_bubble_white = 0x7f08041d;
  
  public static final int rc_ic_checkbox_full = 0x7f08041e;
  
  public static final int rc_ic_checkbox_none = 0x7f08041f;
  
  public static final int rc_ic_def_coversation_portrait = 0x7f080420;
  
  public static final int rc_ic_def_msg_portrait = 0x7f080421;
  
  public static final int rc_ic_def_rich_content = 0x7f080422;
  
  public static final int rc_ic_destruct_video_play_n = 0x7f080423;
  
  public static final int rc_ic_destruct_video_play_p = 0x7f080424;
  
  public static final int rc_ic_destruct_video_play_selector = 0x7f080425;
  
  public static final int rc_ic_emoji_block = 0x7f080426;
  
  public static final int rc_ic_error_notice = 0x7f080427;
  
  public static final int rc_ic_files_normal = 0x7f080428;
  
  public static final int rc_ic_files_pressed = 0x7f080429;
  
  public static final int rc_ic_files_selector = 0x7f08042a;
  
  public static final int rc_ic_location = 0x7f08042b;
  
  public static final int rc_ic_location_item_default = 0x7f08042c;
  
  public static final int rc_ic_location_normal = 0x7f08042d;
  
  public static final int rc_ic_location_pressed = 0x7f08042e;
  
  public static final int rc_ic_message_block = 0x7f08042f;
  
  public static final int rc_ic_multi_delete = 0x7f080430;
  
  public static final int rc_ic_multi_delete_enable = 0x7f080431;
  
  public static final int rc_ic_no = 0x7f080432;
  
  public static final int rc_ic_no_hover = 0x7f080433;
  
  public static final int rc_ic_no_selector = 0x7f080434;
  
  public static final int rc_ic_notice_loading = 0x7f080435;
  
  public static final int rc_ic_notice_point = 0x7f080436;
  
  public static final int rc_ic_notice_process = 0x7f080437;
  
  public static final int rc_ic_notice_wraning = 0x7f080438;
  
  public static final int rc_ic_phone_normal = 0x7f080439;
  
  public static final int rc_ic_phone_pressed = 0x7f08043a;
  
  public static final int rc_ic_phone_selector = 0x7f08043b;
  
  public static final int rc_ic_point_quotation_normal = 0x7f08043c;
  
  public static final int rc_ic_point_quotation_pressed = 0x7f08043d;
  
  public static final int rc_ic_point_qutitaion_selecter = 0x7f08043e;
  
  public static final int rc_ic_reference_delete = 0x7f08043f;
  
  public static final int rc_ic_setting_friends_add = 0x7f080440;
  
  public static final int rc_ic_setting_friends_delete = 0x7f080441;
  
  public static final int rc_ic_sight_close = 0x7f080442;
  
  public static final int rc_ic_sight_list = 0x7f080443;
  
  public static final int rc_ic_sight_nav_back = 0x7f080444;
  
  public static final int rc_ic_sight_pause = 0x7f080445;
  
  public static final int rc_ic_sight_play = 0x7f080446;
  
  public static final int rc_ic_sight_player_paly = 0x7f080447;
  
  public static final int rc_ic_sight_record_pause = 0x7f080448;
  
  public static final int rc_ic_sight_record_play = 0x7f080449;
  
  public static final int rc_ic_sight_record_retry = 0x7f08044a;
  
  public static final int rc_ic_sight_record_submit = 0x7f08044b;
  
  public static final int rc_ic_sight_seek_bar_thumb = 0x7f08044c;
  
  public static final int rc_ic_sight_switch = 0x7f08044d;
  
  public static final int rc_ic_sight_try_download_again = 0x7f08044e;
  
  public static final int rc_ic_sight_video = 0x7f08044f;
  
  public static final int rc_ic_star = 0x7f080450;
  
  public static final int rc_ic_star_hover = 0x7f080451;
  
  public static final int rc_ic_star_selector = 0x7f080452;
  
  public static final int rc_ic_translation_bubble_left = 0x7f080453;
  
  public static final int rc_ic_translation_bubble_right = 0x7f080454;
  
  public static final int rc_ic_video_selector = 0x7f080455;
  
  public static final int rc_ic_vip_quotation_normal = 0x7f080456;
  
  public static final int rc_ic_vip_quotation_pressed = 0x7f080457;
  
  public static final int rc_ic_vip_qutitaion_selecter = 0x7f080458;
  
  public static final int rc_ic_voice_receive = 0x7f080459;
  
  public static final int rc_ic_voice_send_play1 = 0x7f08045a;
  
  public static final int rc_ic_voice_send_play2 = 0x7f08045b;
  
  public static final int rc_ic_voice_send_play3 = 0x7f08045c;
  
  public static final int rc_ic_voice_sent = 0x7f08045d;
  
  /**
   * The level fields rc_ic_volume_0 to rc_ic_volume_8 are nine consecutive values, 0x7f08045e to
   * 0x7f080466. Adding a level n to rc_ic_volume_0 gives rc_ic_volume_n only for n from 0 to 8.
   * With n = 9 the sum, 0x7f080467, is rc_ic_volume_cancel.
   */
  public static final int rc_ic_volume_0 = 0x7f08045e;
  
  public static final int rc_ic_volume_1 = 0x7f08045f;
  
  public static final int rc_ic_volume_2 = 0x7f080460;
  
  public static final int rc_ic_volume_3 = 0x7f080461;
  
  public static final int rc_ic_volume_4 = 0x7f080462;
  
  public static final int rc_ic_volume_5 = 0x7f080463;
  
  public static final int rc_ic_volume_6 = 0x7f080464;
  
  public static final int rc_ic_volume_7 = 0x7f080465;
  
  public static final int rc_ic_volume_8 = 0x7f080466;
  
  public static final int rc_ic_volume_cancel = 0x7f080467;
  
  public static final int rc_ic_volume_wraning = 0x7f080468;
  
  public static final int rc_ic_warning = 0x7f080469;
  
  public static final int rc_ic_yes = 0x7f08046a;
  
  public static final int rc_ic_yes_hover = 0x7f08046b;
  
  public static final int rc_ic_yes_selector = 0x7f08046c;
  
  public static final int rc_icon_admin = 0x7f08046d;
  
  public static final int rc_icon_admin_hover = 0x7f08046e;
  
  public static final int rc_icon_emoji_delete = 0x7f08046f;
  
  public static final int rc_icon_fire_video_play = 0x7f080470;
  
  public static final int rc_icon_rt_message_left = 0x7f080471;
  
  public static final int rc_icon_rt_message_right = 0x7f080472;
  
  public static final int rc_icon_video_play = 0x7f080473;
  
  public static final int rc_icon_video_tag = 0x7f080474;
  
  public static final int rc_image_circle_default_bg = 0x7f080475;
  
  public static final int rc_image_default = 0x7f080476;
  
  public static final int rc_image_download = 0x7f080477;
  
  public static final int rc_image_download_failed = 0x7f080478;
  
  public static final int rc_image_error = 0x7f080479;
  
  public static final int rc_image_msg_count_down = 0x7f08047a;
  
  public static final int rc_img_camera = 0x7f08047b;
  
  public static final int rc_input_sub_menu_bg = 0x7f08047c;
  
  public static final int rc_item_fire_t = 0x7f08047d;
  
  public static final int rc_item_list_selector = 0x7f08047e;
  
  public static final int rc_item_message_system_default_bg = 0x7f08047f;
  
  public static final int rc_item_top_list_selector = 0x7f080480;
  
  public static final int rc_keyboard = 0x7f080481;
  
  public static final int rc_keyboard_hover = 0x7f080482;
  
  public static final int rc_keyboard_selector = 0x7f080483;
  
  public static final int rc_loading = 0x7f080484;
  
  public static final int rc_location_bubble = 0x7f080485;
  
  public static final int rc_location_marker = 0x7f080486;
  
  public static final int rc_location_white_bg = 0x7f080487;
  
  public static final int rc_mebmer_delete = 0x7f080488;
  
  public static final int rc_mention_select_list_item = 0x7f080489;
  
  public static final int rc_menu_background_selector = 0x7f08048a;
  
  public static final int rc_menu_keyboard = 0x7f08048b;
  
  public static final int rc_menu_keyboard_hover = 0x7f08048c;
  
  public static final int rc_menu_keyboard_selector = 0x7f08048d;
  
  public static final int rc_menu_text = 0x7f08048e;
  
  public static final int rc_menu_text_hover = 0x7f08048f;
  
  public static final int rc_menu_text_selector = 0x7f080490;
  
  public static final int rc_menu_trangle = 0x7f080491;
  
  public static final int rc_message_checkbox = 0x7f080492;
  
  public static final int rc_more_action_multi_delete = 0x7f080493;
  
  public static final int rc_multi_forward = 0x7f080494;
  
  public static final int rc_multi_forward_enable = 0x7f080495;
  
  public static final int rc_nearby_checked = 0x7f080496;
  
  public static final int rc_no = 0x7f080497;
  
  public static final int rc_no_disturb = 0x7f080498;
  
  public static final int rc_no_hover = 0x7f080499;
  
  public static final int rc_notification = 0x7f08049a;
  
  public static final int rc_notification_connecting = 0x7f08049b;
  
  public static final int rc_notification_connecting_animated = 0x7f08049c;
  
  public static final int rc_notification_network_available = 0x7f08049d;
  
  public static final int rc_origin_check_nor = 0x7f08049e;
  
  public static final int rc_origin_check_sel = 0x7f08049f;
  
  public static final int rc_pb_file_download_progress = 0x7f0804a0;
  
  public static final int rc_pb_file_download_progress_background = 0x7f0804a1;
  
  public static final int rc_pb_file_download_progress_progress = 0x7f0804a2;
  
  public static final int rc_picsel_back_normal = 0x7f0804a3;
  
  public static final int rc_picsel_back_pressed = 0x7f0804a4;
  
  public static final int rc_picsel_catalog_pic_shadow = 0x7f0804a5;
  
  public static final int rc_picsel_catalog_selected = 0x7f0804a6;
  
  public static final int rc_picsel_empty_pic = 0x7f0804a7;
  
  public static final int rc_picsel_pictype_normal = 0x7f0804a8;
  
  /**
   * The rc_picture_ sub-block spans 0x7f0804a9 through rc_picture_wechat_select_cb at 0x7f0804e4,
   * so 0x3c, or 60 fields.
   */
  public static final int rc_picture_album_bg = 0x7f0804a9;
  
  public static final int rc_picture_anim_progress = 0x7f0804aa;
  
  public static final int rc_picture_btn_left_bottom_selector = 0x7f0804ab;
  
  public static final int rc_picture_btn_left_false = 0x7f0804ac;
  
  public static final int rc_picture_btn_left_true = 0x7f0804ad;
  
  public static final int rc_picture_btn_music_shape = 0x7f0804ae;
  
  public static final int rc_picture_btn_right_bottom_selector = 0x7f0804af;
  
  public static final int rc_picture_btn_right_false = 0x7f0804b0;
  
  public static final int rc_picture_btn_right_true = 0x7f0804b1;
  
  public static final int rc_picture_check_green = 0x7f0804b2;
  
  public static final int rc_picture_check_normal = 0x7f0804b3;
  
  public static final int rc_picture_check_selected = 0x7f0804b4;
  
  public static final int rc_picture_check_selector = 0x7f0804b5;
  
  public static final int rc_picture_checkbox_selector = 0x7f0804b6;
  
  public static final int rc_picture_dialog_custom_bg = 0x7f0804b7;
  
  public static final int rc_picture_dialog_shadow = 0x7f0804b8;
  
  public static final int rc_picture_gif_tag = 0x7f0804b9;
  
  public static final int rc_picture_icon_back = 0x7f0804ba;
  
  public static final int rc_picture_icon_black_delete = 0x7f0804bb;
  
  public static final int rc_picture_icon_blue_org_normal = 0x7f0804bc;
  
  public static final int rc_picture_icon_camera = 0x7f0804bd;
  
  public static final int rc_picture_icon_checked = 0x7f0804be;
  
  public static final int rc_picture_icon_close = 0x7f0804bf;
  
  public static final int rc_picture_icon_data_error = 0x7f0804c0;
  
  public static final int rc_picture_icon_def = 0x7f0804c1;
  
  public static final int rc_picture_icon_def_qq = 0x7f0804c2;
  
  public static final int rc_picture_icon_delete = 0x7f0804c3;
  
  public static final int rc_picture_icon_delete_photo = 0x7f0804c4;
  
  public static final int rc_picture_icon_grey_org_normal = 0x7f0804c5;
  
  public static final int rc_picture_icon_no_data = 0x7f0804c6;
  
  public static final int rc_picture_icon_placeholder = 0x7f0804c7;
  
  public static final int rc_picture_icon_progress = 0x7f0804c8;
  
  public static final int rc_picture_icon_sel = 0x7f0804c9;
  
  public static final int rc_picture_icon_sel_qq = 0x7f0804ca;
  
  public static final int rc_picture_icon_shadow_bg = 0x7f0804cb;
  
  public static final int rc_picture_icon_video = 0x7f0804cc;
  
  public static final int rc_picture_icon_video_play = 0x7f0804cd;
  
  public static final int rc_picture_icon_wechat_check = 0x7f0804ce;
  
  public static final int rc_picture_icon_wechat_down = 0x7f0804cf;
  
  public static final int rc_picture_icon_wechat_up = 0x7f0804d0;
  
  public static final int rc_picture_image_placeholder = 0x7f0804d1;
  
  public static final int rc_picture_item_select_bg = 0x7f0804d2;
  
  public static final int rc_picture_layer_progress = 0x7f0804d3;
  
  public static final int rc_picture_num_oval = 0x7f0804d4;
  
  public static final int rc_picture_num_oval_blue = 0x7f0804d5;
  
  public static final int rc_picture_orange_oval = 0x7f0804d6;
  
  public static final int rc_picture_original_blue_checkbox = 0x7f0804d7;
  
  public static final int rc_picture_original_checkbox = 0x7f0804d8;
  
  public static final int rc_picture_original_normal = 0x7f0804d9;
  
  public static final int rc_picture_original_selected = 0x7f0804da;
  
  public static final int rc_picture_original_wechat_checkbox = 0x7f0804db;
  
  public static final int rc_picture_original_wechat_normal = 0x7f0804dc;
  
  public static final int rc_picture_original_wechat_selected = 0x7f0804dd;
  
  public static final int rc_picture_preview_gallery_border_bg = 0x7f0804de;
  
  public static final int rc_picture_sb_thumb = 0x7f0804df;
  
  public static final int rc_picture_seek_bar_thumb_normal = 0x7f0804e0;
  
  public static final int rc_picture_seek_bar_thumb_pressed = 0x7f0804e1;
  
  public static final int rc_picture_send_button_bg = 0x7f0804e2;
  
  public static final int rc_picture_send_button_default_bg = 0x7f0804e3;
  
  public static final int rc_picture_wechat_select_cb = 0x7f0804e4;
  
  public static final int rc_plugin_default = 0x7f0804e5;
  
  public static final int rc_plugin_toggle_selector = 0x7f0804e6;
  
  public static final int rc_popup_dialog_corner_style = 0x7f0804e7;
  
  public static final int rc_praise = 0x7f0804e8;
  
  public static final int rc_praise_hover = 0x7f0804e9;
  
  public static final int rc_profile_btn_contact_blue_selector = 0x7f0804ea;
  
  public static final int rc_profile_btn_contact_white_selector = 0x7f0804eb;
  
  public static final int rc_progress_sending_style = 0x7f0804ec;
  
  public static final int rc_public_service_menu_bg = 0x7f0804ed;
  
  public static final int rc_radio_button_off = 0x7f0804ee;
  
  public static final int rc_radio_button_on = 0x7f0804ef;
  
  public static final int rc_read_receipt = 0x7f0804f0;
  
  public static final int rc_read_receipt_request = 0x7f0804f1;
  
  public static final int rc_read_receipt_request_button = 0x7f0804f2;
  
  public static final int rc_read_receipt_request_hover = 0x7f0804f3;
  
  public static final int rc_real_time_location_exit = 0x7f0804f4;
  
  public static final int rc_real_time_location_hide = 0x7f0804f5;
  
  /**
   * Alphabetical order puts these three as one, three, two. rc_receive_voice_one is 0x7f0804f6,
   * _three is 0x7f0804f7 and _two is 0x7f0804f8. Stepping by one from _one therefore reaches
   * _three, not _two.
   */
  public static final int rc_receive_voice_one = 0x7f0804f6;
  
  public static final int rc_receive_voice_three = 0x7f0804f7;
  
  public static final int rc_receive_voice_two = 0x7f0804f8;
  
  public static final int rc_received_thumb_image_broken = 0x7f0804f9;
  
  public static final int rc_red_dot = 0x7f0804fa;
  
  public static final int rc_red_dot_home_bottom = 0x7f0804fb;
  
  public static final int rc_red_dot_large = 0x7f0804fc;
  
  public static final int rc_reference_cancel_btn = 0x7f0804fd;
  
  public static final int rc_refresh = 0x7f0804fe;
  
  public static final int rc_remove_member = 0x7f0804ff;
  
  public static final int rc_right_arrow = 0x7f080500;
  
  public static final int rc_round_corner_background = 0x7f080501;
  
  public static final int rc_rt_loc_myself = 0x7f080502;
  
  public static final int rc_rt_loc_other = 0x7f080503;
  
  public static final int rc_rt_location_arrow = 0x7f080504;
  
  public static final int rc_rt_location_bar = 0x7f080505;
  
  public static final int rc_search_bg = 0x7f080506;
  
  public static final int rc_search_gray = 0x7f080507;
  
  public static final int rc_search_icon = 0x7f080508;
  
  public static final int rc_sel_picsel_toolbar_back = 0x7f080509;
  
  public static final int rc_sel_picsel_toolbar_send = 0x7f08050a;
  
  public static final int rc_select_check_nor = 0x7f08050b;
  
  public static final int rc_select_check_sel = 0x7f08050c;
  
  public static final int rc_select_conversation_checkbox = 0x7f08050d;
  
  public static final int rc_select_multi_delete = 0x7f08050e;
  
  public static final int rc_selected = 0x7f08050f;
  
  public static final int rc_selector_grid_camera_mask = 0x7f080510;
  
  public static final int rc_selector_item_hover = 0x7f080511;
  
  public static final int rc_selector_item_hover_bottom = 0x7f080512;
  
  public static final int rc_selector_item_hover_top = 0x7f080513;
  
  public static final int rc_selector_item_radius = 0x7f080514;
  
  public static final int rc_selector_item_radius_blue = 0x7f080515;
  
  public static final int rc_selector_item_radius_gray = 0x7f080516;
  
  public static final int rc_selector_multi_forward = 0x7f080517;
  
  public static final int rc_selector_selected = 0x7f080518;
  
  public static final int rc_selector_title_back_press = 0x7f080519;
  
  public static final int rc_selector_title_pic_back_press = 0x7f08051a;
  
  public static final int rc_send_background = 0x7f08051b;
  
  public static final int rc_send_thumb_image_broken = 0x7f08051c;
  
  public static final int rc_send_toggle = 0x7f08051d;
  
  public static final int rc_send_toggle_hover = 0x7f08051e;
  
  public static final int rc_send_toggle_selector = 0x7f08051f;
  
  /**
   * The same one, three, two ordering applies here. rc_send_voice_one is 0x7f080520, _three is
   * 0x7f080521 and _two is 0x7f080522.
   */
  public static final int rc_send_voice_one = 0x7f080520;
  
  public static final int rc_send_voice_three = 0x7f080521;
  
  public static final int rc_send_voice_two = 0x7f080522;
  
  public static final int rc_setting_item_selector = 0x7f080523;
  
  public static final int rc_shape_bg_vertical_bar = 0x7f080524;
  
  public static final int rc_sidebar_letter_popup_bg = 0x7f080525;
  
  public static final int rc_sight_selector_item_hover = 0x7f080526;
  
  public static final int rc_sp_grid_mask = 0x7f080527;
  
  public static final int rc_switch_btn = 0x7f080528;
  
  public static final int rc_switchbtn_check_selector = 0x7f080529;
  
  public static final int rc_switchbtn_thumb = 0x7f08052a;
  
  public static final int rc_tab_custom_emoji = 0x7f08052b;
  
  public static final int rc_tab_emoji = 0x7f08052c;
  
  public static final int rc_title_bar_back = 0x7f08052d;
  
  public static final int rc_title_bar_more = 0x7f08052e;
  
  public static final int rc_unread_count_bg = 0x7f08052f;
  
  public static final int rc_unread_count_bg_large = 0x7f080530;
  
  public static final int rc_unread_count_bg_normal = 0x7f080531;
  
  public static final int rc_unread_msg_arrow = 0x7f080532;
  
  public static final int rc_unread_msg_bg_style = 0x7f080533;
  
  public static final int rc_unread_remind_list_count = 0x7f080534;
  
  public static final int rc_unread_remind_without_count = 0x7f080535;
  
  public static final int rc_unselected = 0x7f080536;
  
  public static final int rc_voice_cancel_background = 0x7f080537;
  
  public static final int rc_voice_hq_loading = 0x7f080538;
  
  public static final int rc_voice_hq_message_download_error = 0x7f080539;
  
  public static final int rc_voice_icon_left = 0x7f08053a;
  
  public static final int rc_voice_icon_right = 0x7f08053b;
  
  public static final int rc_voice_input_selector = 0x7f08053c;
  
  public static final int rc_voice_input_toggle = 0x7f08053d;
  
  public static final int rc_voice_input_toggle_hover = 0x7f08053e;
  
  /**
   * Unlike the spelled-out names above, the digit suffixes play1 to play3 sort in numeric order.
   * rc_voice_receive_play1 to play3 are 0x7f08053f to 0x7f080541, and rc_voice_send_play1 to play3
   * are 0x7f080543 to 0x7f080545, with rc_voice_record_popup_bg between them at 0x7f080542.
   */
  public static final int rc_voice_receive_play1 = 0x7f08053f;
  
  public static final int rc_voice_receive_play2 = 0x7f080540;
  
  public static final int rc_voice_receive_play3 = 0x7f080541;
  
  public static final int rc_voice_record_popup_bg = 0x7f080542;
  
  public static final int rc_voice_send_play1 = 0x7f080543;
  
  public static final int rc_voice_send_play2 = 0x7f080544;
  
  public static final int rc_voice_send_play3 = 0x7f080545;
  
  public static final int rc_voice_toggle_selector = 0x7f080546;
  
  public static final int rc_voice_unread = 0x7f080547;
  
  /**
   * This level run has seven steps, not the nine of rc_ic_volume_. rc_voice_volume_0 to
   * rc_voice_volume_6 are 0x7f080548 to 0x7f08054e, so adding 7 to rc_voice_volume_0 lands on
   * rc_voice_volume_cancel at 0x7f08054f.
   */
  public static final int rc_voice_volume_0 = 0x7f080548;
  
  public static final int rc_voice_volume_1 = 0x7f080549;
  
  public static final int rc_voice_volume_2 = 0x7f08054a;
  
  public static final int rc_voice_volume_3 = 0x7f08054b;
  
  public static final int rc_voice_volume_4 = 0x7f08054c;
  
  public static final int rc_voice_volume_5 = 0x7f08054d;
  
  public static final int rc_voice_volume_6 = 0x7f08054e;
  
  public static final int rc_voice_volume_cancel = 0x7f08054f;
  
  public static final int rc_voice_volume_warning = 0x7f080550;
  
  public static final int rc_voide_message_unread = 0x7f080551;
  
  /**
   * The rc_voip_ sub-block spans 0x7f080552 through rc_voip_whiteboard at 0x7f080591, so 0x40, or
   * 64 fields.
   */
  public static final int rc_voip_add = 0x7f080552;
  
  public static final int rc_voip_audio_answer = 0x7f080553;
  
  public static final int rc_voip_audio_answer_hover = 0x7f080554;
  
  public static final int rc_voip_audio_answer_selector = 0x7f080555;
  
  public static final int rc_voip_audio_answer_selector_new = 0x7f080556;
  
  public static final int rc_voip_audio_left_cancel = 0x7f080557;
  
  public static final int rc_voip_audio_left_connected = 0x7f080558;
  
  public static final int rc_voip_audio_right_cancel = 0x7f080559;
  
  public static final int rc_voip_audio_right_connected = 0x7f08055a;
  
  public static final int rc_voip_camera = 0x7f08055b;
  
  public static final int rc_voip_camera_hover = 0x7f08055c;
  
  public static final int rc_voip_camera_selector = 0x7f08055d;
  
  public static final int rc_voip_checkbox = 0x7f08055e;
  
  public static final int rc_voip_dialog_bg = 0x7f08055f;
  
  public static final int rc_voip_disable_camera = 0x7f080560;
  
  public static final int rc_voip_disable_camera_hover = 0x7f080561;
  
  public static final int rc_voip_disable_camera_selector = 0x7f080562;
  
  public static final int rc_voip_float_audio = 0x7f080563;
  
  public static final int rc_voip_float_bg = 0x7f080564;
  
  public static final int rc_voip_float_video = 0x7f080565;
  
  public static final int rc_voip_handfree = 0x7f080566;
  
  public static final int rc_voip_handfree_hover = 0x7f080567;
  
  public static final int rc_voip_handup = 0x7f080568;
  
  public static final int rc_voip_hang_up = 0x7f080569;
  
  public static final int rc_voip_hang_up_hover = 0x7f08056a;
  
  public static final int rc_voip_hangup_selector = 0x7f08056b;
  
  public static final int rc_voip_icon_add = 0x7f08056c;
  
  public static final int rc_voip_icon_camera = 0x7f08056d;
  
  public static final int rc_voip_icon_checkbox_checked = 0x7f08056e;
  
  public static final int rc_voip_icon_checkbox_hover = 0x7f08056f;
  
  public static final int rc_voip_icon_checkbox_normal = 0x7f080570;
  
  public static final int rc_voip_icon_input_video = 0x7f080571;
  
  public static final int rc_voip_icon_input_video_pressed = 0x7f080572;
  
  public static final int rc_voip_iphone = 0x7f080573;
  
  public static final int rc_voip_iphone_hover = 0x7f080574;
  
  public static final int rc_voip_item_selector = 0x7f080575;
  
  public static final int rc_voip_menu_bg = 0x7f080576;
  
  public static final int rc_voip_minimize = 0x7f080577;
  
  public static final int rc_voip_more = 0x7f080578;
  
  public static final int rc_voip_mute = 0x7f080579;
  
  public static final int rc_voip_mute_hover = 0x7f08057a;
  
  public static final int rc_voip_mute_selector = 0x7f08057b;
  
  public static final int rc_voip_notification_answer = 0x7f08057c;
  
  public static final int rc_voip_notification_hangup = 0x7f08057d;
  
  public static final int rc_voip_phone = 0x7f08057e;
  
  /**
   * Six signal fields, rc_voip_signal_1 to rc_voip_signal_6, take 0x7f08057f to 0x7f080584. The
   * numbering starts at 1, so with n from 1 to 6, rc_voip_signal_1 + (n - 1) gives
   * rc_voip_signal_n.
   */
  public static final int rc_voip_signal_1 = 0x7f08057f;
  
  public static final int rc_voip_signal_2 = 0x7f080580;
  
  public static final int rc_voip_signal_3 = 0x7f080581;
  
  public static final int rc_voip_signal_4 = 0x7f080582;
  
  public static final int rc_voip_signal_5 = 0x7f080583;
  
  public static final int rc_voip_signal_6 = 0x7f080584;
  
  public static final int rc_voip_single_audio_answer = 0x7f080585;
  
  public static final int rc_voip_single_audio_answer_hover = 0x7f080586;
  
  public static final int rc_voip_speaker_selector = 0x7f080587;
  
  public static final int rc_voip_switch_camera = 0x7f080588;
  
  public static final int rc_voip_vedio_answer_selector = 0x7f080589;
  
  public static final int rc_voip_vedio_answer_selector_new = 0x7f08058a;
  
  public static final int rc_voip_video_answer = 0x7f08058b;
  
  public static final int rc_voip_video_answer_hover = 0x7f08058c;
  
  public static final int rc_voip_video_answer_hover_new = 0x7f08058d;
  
  public static final int rc_voip_video_answer_new = 0x7f08058e;
  
  public static final int rc_voip_video_left = 0x7f08058f;
  
  public static final int rc_voip_video_right = 0x7f080590;
  
  public static final int rc_voip_whiteboard = 0x7f080591;
  
  public static final int rc_web_load_fail = 0x7f080592;
  
  public static final int rc_web_loading = 0x7f080593;
  
  public static final int rc_web_loading_style = 0x7f080594;
  
  /**
   * Last field of the rc_ run at 0x7f080595. rce_staff_unvisible_background follows at 0x7f080596
   * because "rc_" sorts before "rce" (the underscore precedes 'e').
   */
  public static final int rc_white_bg_shape = 0x7f080595;
  
  public static final int rce_staff_unvisible_background = 0x7f080596;
  
  /**
   * String order puts 10dp before 5dp because '1' sorts before '5'. So recyclerview_divider_10dp
   * is 0x7f080597 and recyclerview_divider_5dp is 0x7f080598.
   */
  public static final int recyclerview_divider_10dp = 0x7f080597;
  
  public static final int recyclerview_divider_5dp = 0x7f080598;
  
  public static final int recyclerview_divider_department_jobs = 0x7f080599;
  
  public static final int recyclerview_divider_dynamic_menu = 0x7f08059a;
  
  public static final int recyclerview_divider_dynamic_search_key = 0x7f08059b;
  
  public static final int recyclerview_divider_line = 0x7f08059c;
  
  public static final int recyclerview_divider_system_permission = 0x7f08059d;
  
  /**
   * This field, spelled recycleview_ without the second 'r', comes after all the recyclerview_
   * fields. At the eighth character 'r' sorts before 'v', so this value, 0x7f08059e, is separate
   * from that block.
   */
  public static final int recycleview_divider_horizontal_10dp = 0x7f08059e;
  
  public static final int reference_content_shape_bg = 0x7f08059f;
  
  /**
   * The refresh fields sort as strings, not numbers: refresh1, refresh10, refresh11, refresh12,
   * refresh2 and so on up to refresh9. refresh1 is 0x7f0805a0, refresh10 is 0x7f0805a1 and
   * refresh2 is 0x7f0805a4. So refresh1 + 1 is refresh10, and refresh9 at 0x7f0805ab is the
   * highest of the twelve.
   */
  public static final int refresh1 = 0x7f0805a0;
  
  public static final int refresh10 = 0x7f0805a1;
  
  public static final int refresh11 = 0x7f0805a2;
  
  public static final int refresh12 = 0x7f0805a3;
  
  public static final int refresh2 = 0x7f0805a4;
  
  public static final int refresh3 = 0x7f0805a5;
  
  public static final int refresh4 = 0x7f0805a6;
  
  public static final int refresh5 = 0x7f0805a7;
  
  public static final int refresh6 = 0x7f0805a8;
  
  public static final int refresh7 = 0x7f0805a9;
  
  public static final int refresh8 = 0x7f0805aa;
  
  public static final int refresh9 = 0x7f0805ab;
  
  public static final int release_news_shape_btn_bg = 0x7f0805ac;
  
  public static final int resume_common_divider = 0x7f0805ad;
  
  public static final int rong_float_post_expand_bg = 0x7f0805ae;
  
  public static final int rong_float_post_send_bg = 0x7f0805af;
  
  public static final int rounded_border_tv = 0x7f0805b0;
  
  public static final int rounded_corner_search_box = 0x7f0805b1;
  
  public static final int rsb_default_thumb = 0x7f0805b2;
  
  /**
   * The scankit_ group spans 0x7f0805b3 through scankit_scan_tail at 0x7f0805c6, so 20 fields.
   */
  public static final int scankit_appbar_pressed_selected = 0x7f0805b3;
  
  public static final int scankit_appbar_pressed_shape = 0x7f0805b4;
  
  public static final int scankit_back = 0x7f0805b5;
  
  public static final int scankit_dialog_bg = 0x7f0805b6;
  
  public static final int scankit_divider_h = 0x7f0805b7;
  
  public static final int scankit_flash_selected_selector2 = 0x7f0805b8;
  
  public static final int scankit_flash_selector = 0x7f0805b9;
  
  public static final int scankit_flashlight_layer_off = 0x7f0805ba;
  
  public static final int scankit_flashlight_layer_on = 0x7f0805bb;
  
  public static final int scankit_flashlight_off = 0x7f0805bc;
  
  public static final int scankit_flashlight_on = 0x7f0805bd;
  
  public static final int scankit_hivision_light = 0x7f0805be;
  
  public static final int scankit_ic_back = 0x7f0805bf;
  
  public static final int scankit_ic_back_mirroring = 0x7f0805c0;
  
  public static final int scankit_ic_light_off = 0x7f0805c1;
  
  public static final int scankit_ic_light_on = 0x7f0805c2;
  
  public static final int scankit_ic_photo = 0x7f0805c3;
  
  public static final int scankit_photo = 0x7f0805c4;
  
  public static final int scankit_scan_light = 0x7f0805c5;
  
  public static final int scankit_scan_tail = 0x7f0805c6;
  
  public static final int search_ynamic_btn_bg = 0x7f0805c7;
  
  /**
   * The sel_ group holds 20 fields, 0x7f0805c8 through sel_rb_walk at 0x7f0805db. The names
   * sel_rb_bus, drive, ride and walk are the last four, in alphabetical order.
   */
  public static final int sel_ai_send = 0x7f0805c8;
  
  public static final int sel_bg_btn_login = 0x7f0805c9;
  
  public static final int sel_brush = 0x7f0805ca;
  
  public static final int sel_checkbox = 0x7f0805cb;
  
  public static final int sel_company_detail_media_menu_bg = 0x7f0805cc;
  
  public static final int sel_eraser = 0x7f0805cd;
  
  public static final int sel_item_buy_big_vip = 0x7f0805ce;
  
  public static final int sel_item_list_default = 0x7f0805cf;
  
  public static final int sel_map_mode_type = 0x7f0805d0;
  
  public static final int sel_menu_dynamic = 0x7f0805d1;
  
  public static final int sel_menu_me = 0x7f0805d2;
  
  public static final int sel_menu_message = 0x7f0805d3;
  
  public static final int sel_menu_post = 0x7f0805d4;
  
  public static final int sel_menu_resume = 0x7f0805d5;
  
  public static final int sel_post_search_location_btn = 0x7f0805d6;
  
  public static final int sel_punch_in = 0x7f0805d7;
  
  public static final int sel_rb_bus = 0x7f0805d8;
  
  public static final int sel_rb_drive = 0x7f0805d9;
  
  public static final int sel_rb_ride = 0x7f0805da;
  
  public static final int sel_rb_walk = 0x7f0805db;
  
  public static final int selector_item_copy_bg = 0x7f0805dc;
  
  public static final int selector_pickerview_btn = 0x7f0805dd;
  
  public static final int selector_switch_template_type_bg = 0x7f0805de;
  
  /**
   * The shape_ group spans 0x7f0805df through shape_white_stroke_4_bg at 0x7f0805f0, so 18 fields.
   */
  public static final int shape_btn_sidegreyinwhite_bg = 0x7f0805df;
  
  public static final int shape_comment_gray_bg = 0x7f0805e0;
  
  public static final int shape_comment_white_bg = 0x7f0805e1;
  
  public static final int shape_dialog_white_12_bg = 0x7f0805e2;
  
  public static final int shape_fans_grey_dot = 0x7f0805e3;
  
  public static final int shape_gray_5dp_bg = 0x7f0805e4;
  
  public static final int shape_head = 0x7f0805e5;
  
  public static final int shape_item_current_add_bg = 0x7f0805e6;
  
  public static final int shape_item_search_hot_flow_bg = 0x7f0805e7;
  
  public static final int shape_item_search_hot_top_flow_bg = 0x7f0805e8;
  
  public static final int shape_item_search_persion_area_sel__bg = 0x7f0805e9;
  
  public static final int shape_job_swipe = 0x7f0805ea;
  
  public static final int shape_job_type_title_select = 0x7f0805eb;
  
  public static final int shape_map_item_select = 0x7f0805ec;
  
  public static final int shape_online_red = 0x7f0805ed;
  
  public static final int shape_red_dot = 0x7f0805ee;
  
  public static final int shape_white_12_bg = 0x7f0805ef;
  
  public static final int shape_white_stroke_4_bg = 0x7f0805f0;
  
  public static final int splash_screen_v31 = 0x7f0805f1;
  
  /**
   * The switch_button_ group holds 6 fields, 0x7f0805f2 to 0x7f0805f7: two thumb names followed by
   * four track names, because "thumb" sorts before "track".
   */
  public static final int switch_button_thumb = 0x7f0805f2;
  
  public static final int switch_button_thumb_post_job = 0x7f0805f3;
  
  public static final int switch_button_track = 0x7f0805f4;
  
  public static final int switch_button_track_me = 0x7f0805f5;
  
  public static final int switch_button_track_post_job = 0x7f0805f6;
  
  public static final int switch_button_track_rad = 0x7f0805f7;
  
  public static final int test_custom_background = 0x7f0805f8;
  
  public static final int test_level_drawable = 0x7f0805f9;
  
  public static final int tooltip_frame_dark = 0x7f0805fa;
  
  public static final int tooltip_frame_light = 0x7f0805fb;
  
  /**
   * Opens the u-prefixed run, which ends at u2b50. From 0x7f0805fc to 0x7f080680 is 0x85, or 133
   * fields, three more than the p-prefixed run. A u field and the p field with the same suffix
   * share nothing except the suffix text. For example, u1f004 is 0x7f0805fc and p1f004 is
   * 0x7f080240.
   */
  public static final int u1f004 = 0x7f0805fc;
  
  /**
   * u1f12 has no p-prefixed counterpart. It sorts between u1f004 and u1f30f because at index 3,
   * '1' is greater than '0' but less than '3'. Every u field after it therefore sits one further
   * from its p twin than u1f004 does.
   */
  public static final int u1f12 = 0x7f0805fd;
  
  public static final int u1f30f = 0x7f0805fe;
  
  public static final int u1f319 = 0x7f0805ff;
  
  public static final int u1f332 = 0x7f080600;
  
  public static final int u1f339 = 0x7f080601;
  
  public static final int u1f33b = 0x7f080602;
  
  public static final int u1f349 = 0x7f080603;
  
  public static final int u1f356 = 0x7f080604;
  
  public static final int u1f35a = 0x7f080605;
  
  public static final int u1f366 = 0x7f080606;
  
  public static final int u1f36b = 0x7f080607;
  
  public static final int u1f377 = 0x7f080608;
  
  public static final int u1f37b = 0x7f080609;
  
  public static final int u1f381 = 0x7f08060a;
  
  public static final int u1f382 = 0x7f08060b;
  
  public static final int u1f384 = 0x7f08060c;
  
  public static final int u1f389 = 0x7f08060d;
  
  public static final int u1f393 = 0x7f08060e;
  
  public static final int u1f3a4 = 0x7f08060f;
  
  public static final int u1f3b2 = 0x7f080610;
  
  public static final int u1f3b5 = 0x7f080611;
  
  public static final int u1f3c0 = 0x7f080612;
  
  public static final int u1f3c2 = 0x7f080613;
  
  public static final int u1f3e1 = 0x7f080614;
  
  public static final int u1f434 = 0x7f080615;
  
  public static final int u1f436 = 0x7f080616;
  
  public static final int u1f437 = 0x7f080617;
  
  public static final int u1f44a = 0x7f080618;
  
  public static final int u1f44c = 0x7f080619;
  
  public static final int u1f44d = 0x7f08061a;
  
  public static final int u1f44e = 0x7f08061b;
  
  public static final int u1f44f = 0x7f08061c;
  
  public static final int u1f451 = 0x7f08061d;
  
  public static final int u1f46a = 0x7f08061e;
  
  public static final int u1f46b = 0x7f08061f;
  
  public static final int u1f47b = 0x7f080620;
  
  public static final int u1f47c = 0x7f080621;
  
  public static final int u1f47d = 0x7f080622;
  
  public static final int u1f47f = 0x7f080623;
  
  public static final int u1f484 = 0x7f080624;
  
  public static final int u1f48a = 0x7f080625;
  
  public static final int u1f48b = 0x7f080626;
  
  public static final int u1f48d = 0x7f080627;
  
  public static final int u1f494 = 0x7f080628;
  
  public static final int u1f4a1 = 0x7f080629;
  
  public static final int u1f4a2 = 0x7f08062a;
  
  public static final int u1f4a3 = 0x7f08062b;
  
  public static final int u1f4a4 = 0x7f08062c;
  
  public static final int u1f4a9 = 0x7f08062d;
  
  public static final int u1f4aa = 0x7f08062e;
  
  public static final int u1f4b0 = 0x7f08062f;
  
  public static final int u1f4da = 0x7f080630;
  
  public static final int u1f4de = 0x7f080631;
  
  public static final int u1f4e2 = 0x7f080632;
  
  public static final int u1f525 = 0x7f080633;
  
  public static final int u1f52b = 0x7f080634;
  
  public static final int u1f556 = 0x7f080635;
  
  public static final int u1f600 = 0x7f080636;
  
  public static final int u1f601 = 0x7f080637;
  
  public static final int u1f602 = 0x7f080638;
  
  public static final int u1f603 = 0x7f080639;
  
  public static final int u1f605 = 0x7f08063a;
  
  public static final int u1f606 = 0x7f08063b;
  
  public static final int u1f607 = 0x7f08063c;
  
  public static final int u1f608 = 0x7f08063d;
  
  public static final int u1f609 = 0x7f08063e;
  
  public static final int u1f60a = 0x7f08063f;
  
  public static final int u1f60b = 0x7f080640;
  
  public static final int u1f60c = 0x7f080641;
  
  public static final int u1f60d = 0x7f080642;
  
  public static final int u1f60e = 0x7f080643;
  
  public static final int u1f60f = 0x7f080644;
  
  public static final int u1f611 = 0x7f080645;
  
  public static final int u1f612 = 0x7f080646;
  
  public static final int u1f613 = 0x7f080647;
  
  public static final int u1f614 = 0x7f080648;
  
  public static final int u1f615 = 0x7f080649;
  
  public static final int u1f616 = 0x7f08064a;
  
  public static final int u1f618 = 0x7f08064b;
  
  public static final int u1f61a = 0x7f08064c;
  
  public static final int u1f61c = 0x7f08064d;
  
  public static final int u1f61d = 0x7f08064e;
  
  public static final int u1f61e = 0x7f08064f;
  
  public static final int u1f61f = 0x7f080650;
  
  public static final int u1f621 = 0x7f080651;
  
  public static final int u1f622 = 0x7f080652;
  
  public static final int u1f623 = 0x7f080653;
  
  public static final int u1f624 = 0x7f080654;
  
  public static final int u1f628 = 0x7f080655;
  
  public static final int u1f629 = 0x7f080656;
  
  public static final int u1f62a = 0x7f080657;
  
  public static final int u1f62b = 0x7f080658;
  
  public static final int u1f62c = 0x7f080659;
  
  public static final int u1f62d = 0x7f08065a;
  
  /**
   * u1f62e has no p-prefixed counterpart; the p run goes straight from p1f62d to p1f62f. Code that
   * pairs the two runs by suffix has to allow for suffixes that exist in only one of them.
   */
  public static final int u1f62e = 0x7f08065b;
  
  public static final int u1f62f = 0x7f08065c;
  
  public static final int u1f630 = 0x7f08065d;
  
  public static final int u1f631 = 0x7f08065e;
  
  public static final int u1f632 = 0x7f08065f;
  
  public static final int u1f633 = 0x7f080660;
  
  public static final int u1f634 = 0x7f080661;
  
  public static final int u1f635 = 0x7f080662;
  
  public static final int u1f636 = 0x7f080663;
  
  public static final int u1f637 = 0x7f080664;
  
  public static final int u1f648 = 0x7f080665;
  
  public static final int u1f649 = 0x7f080666;
  
  public static final int u1f64a = 0x7f080667;
  
  public static final int u1f64f = 0x7f080668;
  
  public static final int u1f680 = 0x7f080669;
  
  public static final int u1f6ab = 0x7f08066a;
  
  /**
   * u1f6b2 is the third u name with no p-prefixed counterpart; the p run goes from p1f6ab straight
   * to p1f6bf. With u1f12 and u1f62e, this accounts for the 133 versus 130 field counts.
   */
  public static final int u1f6b2 = 0x7f08066b;
  
  public static final int u1f6bf = 0x7f08066c;
  
  public static final int u1f91d = 0x7f08066d;
  
  public static final int u23f0 = 0x7f08066e;
  
  public static final int u23f3 = 0x7f08066f;
  
  public static final int u2600 = 0x7f080670;
  
  public static final int u2601 = 0x7f080671;
  
  public static final int u2614 = 0x7f080672;
  
  public static final int u2615 = 0x7f080673;
  
  public static final int u261d = 0x7f080674;
  
  public static final int u263a = 0x7f080675;
  
  public static final int u26a1 = 0x7f080676;
  
  public static final int u26bd = 0x7f080677;
  
  public static final int u26c4 = 0x7f080678;
  
  public static final int u26c5 = 0x7f080679;
  
  public static final int u270a = 0x7f08067a;
  
  public static final int u270b = 0x7f08067b;
  
  public static final int u270c = 0x7f08067c;
  
  public static final int u270f = 0x7f08067d;
  
  public static final int u2744 = 0x7f08067e;
  
  public static final int u2764 = 0x7f08067f;
  
  public static final int u2b50 = 0x7f080680;
  
  /**
   * The ucrop_ group holds 21 fields, 0x7f080681 through ucrop_wrapper_controls_shape at
   * 0x7f080695. The _unselected names sit right after their base names, for example ucrop_ic_crop
   * at 0x685 and ucrop_ic_crop_unselected at 0x686.
   */
  public static final int ucrop_crop = 0x7f080681;
  
  public static final int ucrop_gallery_bg = 0x7f080682;
  
  public static final int ucrop_gallery_current = 0x7f080683;
  
  public static final int ucrop_ic_angle = 0x7f080684;
  
  public static final int ucrop_ic_crop = 0x7f080685;
  
  public static final int ucrop_ic_crop_unselected = 0x7f080686;
  
  public static final int ucrop_ic_cross = 0x7f080687;
  
  public static final int ucrop_ic_done = 0x7f080688;
  
  public static final int ucrop_ic_next = 0x7f080689;
  
  public static final int ucrop_ic_reset = 0x7f08068a;
  
  public static final int ucrop_ic_rotate = 0x7f08068b;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f08068c;
  
  public static final int ucrop_ic_scale = 0x7f08068d;
  
  public static final int ucrop_ic_scale_unselected = 0x7f08068e;
  
  public static final int ucrop_rotate = 0x7f08068f;
  
  public static final int ucrop_scale = 0x7f080690;
  
  public static final int ucrop_shadow_upside = 0x7f080691;
  
  public static final int ucrop_vector_ic_crop = 0x7f080692;
  
  public static final int ucrop_vector_loader = 0x7f080693;
  
  public static final int ucrop_vector_loader_animated = 0x7f080694;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f080695;
  
  /**
   * The umcsdk_ group spans 0x7f080696 through umcsdk_uncheck_image at 0x7f0806a9, so 20 fields.
   */
  public static final int umcsdk_check_image = 0x7f080696;
  
  public static final int umcsdk_dialog_loading = 0x7f080697;
  
  public static final int umcsdk_exception_bg = 0x7f080698;
  
  public static final int umcsdk_exception_icon = 0x7f080699;
  
  public static final int umcsdk_get_smscode_btn_bg = 0x7f08069a;
  
  public static final int umcsdk_load_complete_w = 0x7f08069b;
  
  public static final int umcsdk_load_dot_white = 0x7f08069c;
  
  public static final int umcsdk_loading = 0x7f08069d;
  
  public static final int umcsdk_login_btn_bg = 0x7f08069e;
  
  public static final int umcsdk_login_btn_normal = 0x7f08069f;
  
  public static final int umcsdk_login_btn_press = 0x7f0806a0;
  
  public static final int umcsdk_login_btn_unable = 0x7f0806a1;
  
  public static final int umcsdk_mobile_logo = 0x7f0806a2;
  
  public static final int umcsdk_return_bg = 0x7f0806a3;
  
  public static final int umcsdk_shape_input = 0x7f0806a4;
  
  public static final int umcsdk_sms_normal = 0x7f0806a5;
  
  public static final int umcsdk_sms_press = 0x7f0806a6;
  
  public static final int umcsdk_sms_unable = 0x7f0806a7;
  
  public static final int umcsdk_toast_bg = 0x7f0806a8;
  
  public static final int umcsdk_uncheck_image = 0x7f0806a9;
  
  public static final int unread_comments_bg = 0x7f0806aa;
  
  public static final int utils_toast_bg = 0x7f0806ab;
  
  /**
   * Last and highest field at 0x7f0806ac. Counting from _xpopup_close at 0x7f080007 gives 0x6ac -
   * 0x007 + 1 = 0x6a6, or 1,702 fields with no gaps.
   */
  public static final int web_load_refresh_btn_bg = 0x7f0806ac;
  
  /**
   * Private, so the class cannot be instantiated from outside. Since it is also final and every
   * member is static, no object of this type is ever needed.
   */
  private R$drawable() {}
}
