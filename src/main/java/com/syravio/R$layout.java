/*
 * Maps 894 layout names to fixed int identifiers, each held as a public static final field of one
 * class that is never instantiated. The values run without gaps from 0x7f0c0000 to 0x7f0c037d,
 * ordered by the ASCII sort order of the field names. As a result, a field's low 16 bits equal the
 * number of names that sort before it. Callers read a field and pass the int to whichever Android
 * API takes a layout resource id; nothing here holds state, runs code or needs calls in any order.
 * Every field is a compile-time constant, so javac copies the number into each class that reads
 * it, and classes compiled against different copies of this table can disagree about which number
 * means which layout.
 */
package com.syravio;

/**
 * Declared final, and its only constructor is private, so the type can be neither subclassed nor
 * instantiated from other classes; it serves purely as a namespace for the constants below. The
 * dollar sign is an ordinary identifier character in Java, so other source must spell the type
 * exactly as R$layout.
 */
public final class R$layout {
  /**
   * Entry zero of the table. A leading underscore is 0x5F in ASCII, which is below every lowercase
   * letter, so the underscore-prefixed names take the lowest entries before any name that starts
   * with a letter. Read as a signed Java int, this value is 2,131,492,864, which is how it appears
   * in decimal logs. The high byte 0x7f leaves the sign bit clear, so every constant in the class
   * is positive.
   */
  public static final int _xpopup_adapter_text=0x7f0c0000;

  /**
   * When one name extends another, the longer one sorts directly after it, because the shorter
   * string wins the comparison once it runs out of characters. Here the added _match suffix puts
   * this name at entry 0x0001, right after _xpopup_adapter_text at 0x0000. The same rule places
   * every suffixed variant in this class just after its base name.
   */
  public static final int _xpopup_adapter_text_match=0x7f0c0001;

  public static final int _xpopup_attach_impl_list=0x7f0c0002;

  public static final int _xpopup_attach_popup_view=0x7f0c0003;

  public static final int _xpopup_bottom_impl_list=0x7f0c0004;

  public static final int _xpopup_bottom_popup_view=0x7f0c0005;

  /**
   * The third character of the second word decides this position. _xpopup_bottom_ and
   * _xpopup_bubble_ agree up to the 'b', then 'o' (0x6F) is below 'u' (0x75), so both bottom names
   * come first at 0x0004 and 0x0005. This name takes 0x0006, ahead of the _center_ names, because
   * 'b' is below 'c'.
   */
  public static final int _xpopup_bubble_attach_popup_view=0x7f0c0006;

  public static final int _xpopup_center_impl_confirm=0x7f0c0007;

  public static final int _xpopup_center_impl_list=0x7f0c0008;

  public static final int _xpopup_center_impl_loading=0x7f0c0009;

  public static final int _xpopup_center_popup_view=0x7f0c000a;

  public static final int _xpopup_custom_bottom_popup_view=0x7f0c000b;

  public static final int _xpopup_divider=0x7f0c000c;

  public static final int _xpopup_drawer_popup_view=0x7f0c000d;

  public static final int _xpopup_fullscreen_popup_view=0x7f0c000e;

  public static final int _xpopup_image_viewer_popup_view=0x7f0c000f;

  public static final int _xpopup_partshadow_popup_view=0x7f0c0010;

  /**
   * Entry 0x11, which is 17, closes the underscore group, so 18 names occupy entries 0 through 17.
   * As long as the gap-free sorted numbering is kept, any name added to this group pushes every
   * later constant, from the abc_ block to the end, up by one.
   */
  public static final int _xpopup_position_popup_view=0x7f0c0011;

  /**
   * First of the 28 abc_ constants, which span entries 0x12 through 0x2d (18 through 45). The
   * second letters 'b' and 'c' decide the order, so every abc_ name comes before every activity_
   * name, even though both groups start with 'a'.
   */
  public static final int abc_action_bar_title_item=0x7f0c0012;

  public static final int abc_action_bar_up_container=0x7f0c0013;

  public static final int abc_action_menu_item_layout=0x7f0c0014;

  public static final int abc_action_menu_layout=0x7f0c0015;

  public static final int abc_action_mode_bar=0x7f0c0016;

  public static final int abc_action_mode_close_item_material=0x7f0c0017;

  public static final int abc_activity_chooser_view=0x7f0c0018;

  public static final int abc_activity_chooser_view_list_item=0x7f0c0019;

  public static final int abc_alert_dialog_button_bar_material=0x7f0c001a;

  public static final int abc_alert_dialog_material=0x7f0c001b;

  public static final int abc_alert_dialog_title_material=0x7f0c001c;

  public static final int abc_cascading_menu_item_layout=0x7f0c001d;

  public static final int abc_dialog_title_material=0x7f0c001e;

  public static final int abc_expanded_menu_layout=0x7f0c001f;

  public static final int abc_list_menu_item_checkbox=0x7f0c0020;

  public static final int abc_list_menu_item_icon=0x7f0c0021;

  public static final int abc_list_menu_item_layout=0x7f0c0022;

  public static final int abc_list_menu_item_radio=0x7f0c0023;

  public static final int abc_popup_menu_header_item_layout=0x7f0c0024;

  public static final int abc_popup_menu_item_layout=0x7f0c0025;

  public static final int abc_screen_content_include=0x7f0c0026;

  public static final int abc_screen_simple=0x7f0c0027;

  public static final int abc_screen_simple_overlay_action_mode=0x7f0c0028;

  public static final int abc_screen_toolbar=0x7f0c0029;

  /**
   * The digit in _2line never takes part in this comparison. abc_search_dropdown_item_icons_2line
   * and abc_search_view are already ordered at 'd' versus 'v', so the digit cannot change the
   * entry. Digits matter only when two names are identical up to that character.
   */
  public static final int abc_search_dropdown_item_icons_2line=0x7f0c002a;

  public static final int abc_search_view=0x7f0c002b;

  public static final int abc_select_dialog_material=0x7f0c002c;

  /**
   * Entry 0x2d, which is 45, is the last abc_ value, and 0x2e follows at once for the first
   * activity_ name. The boundary between prefix groups shows only as a change of name prefix; the
   * numbers themselves carry no gap or marker at that point.
   */
  public static final int abc_tooltip=0x7f0c002d;

  /**
   * Begins the activity_ run. Each value here differs from its neighbour by exactly one, so no two
   * fields in the class share a number. A duplicated value would make two layouts
   * indistinguishable wherever the int is the only thing passed around.
   */
  public static final int activity_about_me=0x7f0c002e;

  public static final int activity_account_manager=0x7f0c002f;

  public static final int activity_ai_analyze_job=0x7f0c0030;

  public static final int activity_ai_analyze_resume=0x7f0c0031;

  public static final int activity_ai_search=0x7f0c0032;

  public static final int activity_allgroup_members=0x7f0c0033;

  public static final int activity_auth_login=0x7f0c0034;

  public static final int activity_auto_reply_edit=0x7f0c0035;

  public static final int activity_auto_reply_list=0x7f0c0036;

  /**
   * The trailing digit does not attach this name to any other. It sorts among the activity_ca
   * names purely by its letters, after activity_auto_reply_list at 0x36, and this class has no
   * field of the same name without the 2. Callers must therefore use the name exactly as written.
   */
  public static final int activity_call_select_member2=0x7f0c0037;

  public static final int activity_changemobile=0x7f0c0038;

  public static final int activity_changepassword=0x7f0c0039;

  public static final int activity_chat_location_select=0x7f0c003a;

  public static final int activity_check_status=0x7f0c003b;

  public static final int activity_company_detail=0x7f0c003c;

  public static final int activity_company_no_see=0x7f0c003d;

  public static final int activity_company_reg=0x7f0c003e;

  public static final int activity_company_reg_input_address=0x7f0c003f;

  public static final int activity_company_reg_input_area=0x7f0c0040;

  public static final int activity_company_reg_input_introduction=0x7f0c0041;

  public static final int activity_company_reg_input_name=0x7f0c0042;

  public static final int activity_company_reg_result=0x7f0c0043;

  public static final int activity_complaint=0x7f0c0044;

  public static final int activity_complaint_item=0x7f0c0045;

  public static final int activity_complete_basic_info=0x7f0c0046;

  /**
   * Entry 0x47, which is 71. Tracing that: 18 underscore names, 28 abc_ names and 25 earlier
   * activity_ names all sort ahead of it, and 18 + 28 + 25 = 71. Counting preceding names this way
   * gives any field's low 16 bits without reading its literal.
   */
  public static final int activity_conversation=0x7f0c0047;

  public static final int activity_custom_emoji_manager=0x7f0c0048;

  public static final int activity_department_edit=0x7f0c0049;

  public static final int activity_drift_bottle=0x7f0c004a;

  public static final int activity_dynamic_manager=0x7f0c004b;

  public static final int activity_dynamic_search=0x7f0c004c;

  public static final int activity_dynamic_tag=0x7f0c004d;

  public static final int activity_dynamic_template=0x7f0c004e;

  public static final int activity_dynamic_template_input=0x7f0c004f;

  public static final int activity_dynamicdetails=0x7f0c0050;

  public static final int activity_edit_common_words=0x7f0c0051;

  public static final int activity_endisable_service=0x7f0c0052;

  public static final int activity_find_friend=0x7f0c0053;

  public static final int activity_friendslist=0x7f0c0054;

  public static final int activity_group_detail=0x7f0c0055;

  public static final int activity_hire_detail=0x7f0c0056;

  public static final int activity_interview_detail=0x7f0c0057;

  public static final int activity_job_browse_history=0x7f0c0058;

  public static final int activity_job_manager=0x7f0c0059;

  public static final int activity_job_type=0x7f0c005a;

  public static final int activity_junit_test=0x7f0c005b;

  public static final int activity_login=0x7f0c005c;

  /**
   * Entry 0x5d, which is 93. Subtracting the activity_ block start 0x2e leaves 0x2f, so this is
   * the 48th activity_ name, zero-based position 47. The same subtraction turns any value in the
   * class into a position inside its prefix group, which lets a number seen at runtime be matched
   * back to a name.
   */
  public static final int activity_main=0x7f0c005d;

  public static final int activity_map=0x7f0c005e;

  public static final int activity_my_colleague=0x7f0c005f;

  public static final int activity_my_dynamic=0x7f0c0060;

  public static final int activity_my_dynamic_zan=0x7f0c0061;

  /**
   * The nine activity_my_resume_ names fill 0x62 through 0x6a with no other name between them,
   * because they share the longest common prefix in this stretch. A new name that sorted inside
   * this run would shift all nine together with everything after them.
   */
  public static final int activity_my_resume_ban=0x7f0c0062;

  public static final int activity_my_resume_ban_add=0x7f0c0063;

  public static final int activity_my_resume_detail=0x7f0c0064;

  public static final int activity_my_resume_edit=0x7f0c0065;

  public static final int activity_my_resume_edit_mobile=0x7f0c0066;

  public static final int activity_my_resume_no_see=0x7f0c0067;

  public static final int activity_my_resume_preview=0x7f0c0068;

  public static final int activity_my_resume_privacy_set=0x7f0c0069;

  public static final int activity_my_resume_to_job=0x7f0c006a;

  public static final int activity_myfriend=0x7f0c006b;

  public static final int activity_mysetup=0x7f0c006c;

  public static final int activity_new_jobs=0x7f0c006d;

  public static final int activity_new_resume=0x7f0c006e;

  public static final int activity_password_login=0x7f0c006f;

  public static final int activity_perfect_information=0x7f0c0070;

  public static final int activity_personal_auth_real=0x7f0c0071;

  public static final int activity_personal_management=0x7f0c0072;

  public static final int activity_personal_search=0x7f0c0073;

  public static final int activity_personaldetail=0x7f0c0074;

  public static final int activity_photo_editor=0x7f0c0075;

  public static final int activity_post_detail=0x7f0c0076;

  /**
   * activity_post_job sits at 0x77, and its nine longer variants follow immediately, from _confirm
   * at 0x78 to _success at 0x80, giving ten contiguous constants. Each _input_ name sorts between
   * _edit and _success because 'i' falls between 'e' and 's'.
   */
  public static final int activity_post_job=0x7f0c0077;

  public static final int activity_post_job_confirm=0x7f0c0078;

  public static final int activity_post_job_edit=0x7f0c0079;

  public static final int activity_post_job_input_address=0x7f0c007a;

  public static final int activity_post_job_input_boon=0x7f0c007b;

  public static final int activity_post_job_input_day=0x7f0c007c;

  public static final int activity_post_job_input_description=0x7f0c007d;

  public static final int activity_post_job_input_name=0x7f0c007e;

  public static final int activity_post_job_input_time=0x7f0c007f;

  public static final int activity_post_job_success=0x7f0c0080;

  public static final int activity_punch_in=0x7f0c0081;

  public static final int activity_recruitment_data=0x7f0c0082;

  public static final int activity_relatedtometab=0x7f0c0083;

  public static final int activity_releasedynamics=0x7f0c0084;

  public static final int activity_reset_password=0x7f0c0085;

  public static final int activity_resume_attach_manager=0x7f0c0086;

  public static final int activity_resume_attach_preview=0x7f0c0087;

  public static final int activity_resume_attach_rename=0x7f0c0088;

  public static final int activity_resume_attach_upload=0x7f0c0089;

  public static final int activity_resume_detail=0x7f0c008a;

  /**
   * The eight activity_resume_reg names take 0x8b through 0x92. The base name comes first, and the
   * suffixes follow in plain letter order: _edu, _evaluation, the three _input_ names, _to_job and
   * _work. In _edu versus _evaluation, 'd' (0x64) is below 'v' (0x76).
   */
  public static final int activity_resume_reg=0x7f0c008b;

  public static final int activity_resume_reg_edu=0x7f0c008c;

  public static final int activity_resume_reg_evaluation=0x7f0c008d;

  public static final int activity_resume_reg_input_address=0x7f0c008e;

  public static final int activity_resume_reg_input_job=0x7f0c008f;

  public static final int activity_resume_reg_input_name=0x7f0c0090;

  public static final int activity_resume_reg_to_job=0x7f0c0091;

  public static final int activity_resume_reg_work=0x7f0c0092;

  public static final int activity_scanresults=0x7f0c0093;

  public static final int activity_search_place=0x7f0c0094;

  public static final int activity_searchmessage=0x7f0c0095;

  public static final int activity_searchmessage_list=0x7f0c0096;

  public static final int activity_splash=0x7f0c0097;

  public static final int activity_switch_shen_fen=0x7f0c0098;

  public static final int activity_switch_tag=0x7f0c0099;

  public static final int activity_system_permission=0x7f0c009a;

  public static final int activity_tbs_preview=0x7f0c009b;

  public static final int activity_top_manage=0x7f0c009c;

  public static final int activity_webview=0x7f0c009d;

  public static final int activity_work_time_edit=0x7f0c009e;

  public static final int activity_work_time_manager=0x7f0c009f;

  /**
   * Entry 0xa0, which is 160, ends the activity_ names, so the block holds 0xa0 minus 0x2e plus
   * one, that is 115 constants. That makes it the third largest prefix group in the class.
   */
  public static final int activity_zxing_layout=0x7f0c00a0;

  /**
   * The three balloon_ names take 0xa1 through 0xa3. base_xpopup_center_impl_confirm follows at
   * 0xa4 because balloon and base agree on 'ba' and then 'l' is below 's'. The later xpopup part
   * of that name has no effect on where it sorts.
   */
  public static final int balloon_layout_body=0x7f0c00a1;

  public static final int balloon_layout_overlay=0x7f0c00a2;

  public static final int balloon_maybe_send_image=0x7f0c00a3;

  public static final int base_xpopup_center_impl_confirm=0x7f0c00a4;

  public static final int brvah_quick_view_load_more=0x7f0c00a5;

  public static final int brvah_quick_view_load_more_margin=0x7f0c00a6;

  /**
   * The six callkit_ constants run from 0xa7 to 0xac. They come after the two brvah_ names,
   * because 'b' is below 'c', and before camera_view at 0xad, because 'cal' is below 'cam'.
   */
  public static final int callkit_actionbar_option_text_layout=0x7f0c00a7;

  public static final int callkit_conference_search_top_layout=0x7f0c00a8;

  public static final int callkit_multivideo_gaussianblur=0x7f0c00a9;

  public static final int callkit_rc_voip_activity_select_member=0x7f0c00aa;

  public static final int callkit_rc_voip_activity_select_member_layout=0x7f0c00ab;

  public static final int callkit_view_search_bar_layout=0x7f0c00ac;

  /**
   * A name with no siblings still uses exactly one entry, so single names like this keep the
   * sequence gap-free just as the large groups do.
   */
  public static final int camera_view=0x7f0c00ad;

  public static final int common_dialog_simple_input=0x7f0c00ae;

  public static final int common_toast=0x7f0c00af;

  public static final int custom_dialog=0x7f0c00b0;

  public static final int custom_emoji_manager_item=0x7f0c00b1;

  /**
   * The fifteen design_ constants span 0xb2 through 0xc0. The range 0xc0 minus 0xb2 is 14, and
   * counting both ends gives 15.
   */
  public static final int design_bottom_navigation_item=0x7f0c00b2;

  public static final int design_bottom_sheet_dialog=0x7f0c00b3;

  public static final int design_layout_snackbar=0x7f0c00b4;

  public static final int design_layout_snackbar_include=0x7f0c00b5;

  public static final int design_layout_tab_icon=0x7f0c00b6;

  public static final int design_layout_tab_text=0x7f0c00b7;

  public static final int design_menu_item_action_area=0x7f0c00b8;

  public static final int design_navigation_item=0x7f0c00b9;

  public static final int design_navigation_item_header=0x7f0c00ba;

  public static final int design_navigation_item_separator=0x7f0c00bb;

  public static final int design_navigation_item_subheader=0x7f0c00bc;

  public static final int design_navigation_menu=0x7f0c00bd;

  public static final int design_navigation_menu_item=0x7f0c00be;

  /**
   * The _end_icon variant takes 0xbf, ahead of _start_icon at 0xc0, only because 'e' is below 's';
   * any pairing of names here comes from spelling alone.
   */
  public static final int design_text_input_end_icon=0x7f0c00bf;

  public static final int design_text_input_start_icon=0x7f0c00c0;

  /**
   * Opens the 111 dialog_ constants, entries 0xc1 through 0x12f, which is 193 through 303. During
   * this run the low 16 bits first pass 0xff, with no effect on the shared 0x7f0c upper half.
   */
  public static final int dialog_add_top=0x7f0c00c1;

  public static final int dialog_agreement=0x7f0c00c2;

  public static final int dialog_agreement_tip=0x7f0c00c3;

  public static final int dialog_ai_job_bach_info=0x7f0c00c4;

  public static final int dialog_ai_key_word_history=0x7f0c00c5;

  public static final int dialog_ai_resume_bach_info=0x7f0c00c6;

  public static final int dialog_ai_search_key_recommend=0x7f0c00c7;

  public static final int dialog_apply_senior_talent=0x7f0c00c8;

  public static final int dialog_auto_reply_filter_job=0x7f0c00c9;

  public static final int dialog_chat_ai_proxy_start=0x7f0c00ca;

  public static final int dialog_chat_ai_reply=0x7f0c00cb;

  public static final int dialog_chat_group_map=0x7f0c00cc;

  public static final int dialog_chat_invite_error_tip=0x7f0c00cd;

  public static final int dialog_chat_request_resume=0x7f0c00ce;

  public static final int dialog_chat_send_job=0x7f0c00cf;

  public static final int dialog_chat_send_resuem_view=0x7f0c00d0;

  public static final int dialog_chat_send_wechat=0x7f0c00d1;

  public static final int dialog_choice_agreement=0x7f0c00d2;

  public static final int dialog_choice_post_way=0x7f0c00d3;

  public static final int dialog_common_words=0x7f0c00d4;

  public static final int dialog_delete=0x7f0c00d5;

  public static final int dialog_department_more_jobs=0x7f0c00d6;

  public static final int dialog_drift_bottle_history=0x7f0c00d7;

  /**
   * dialog_dynaic_more_operate sorts before every dialog_dynamic_ name. The two prefixes agree up
   * to 'dyna', and then 'i' (0x69) is below 'm' (0x6D). The numbering follows the characters
   * exactly as spelled.
   */
  public static final int dialog_dynaic_more_operate=0x7f0c00d8;

  public static final int dialog_dynamic_filter_view=0x7f0c00d9;

  public static final int dialog_dynamic_menu=0x7f0c00da;

  public static final int dialog_dynamic_more_post=0x7f0c00db;

  public static final int dialog_dynamic_search_history=0x7f0c00dc;

  public static final int dialog_dynamic_select_location_view=0x7f0c00dd;

  /**
   * Placed at 0xde, after dialog_dynamic_select_location_view at 0xdd. Both continue with 'se',
   * and then 'l' is below 'r'. dialog_dynamic_template_input follows at 0xdf because 't' is above
   * 's'.
   */
  public static final int dialog_dynamic_serach_key=0x7f0c00de;

  public static final int dialog_dynamic_template_input=0x7f0c00df;

  public static final int dialog_edit_company_name_tip=0x7f0c00e0;

  public static final int dialog_edit_greet=0x7f0c00e1;

  public static final int dialog_edit_post_view=0x7f0c00e2;

  public static final int dialog_first_login=0x7f0c00e3;

  public static final int dialog_fragment_interview_sign=0x7f0c00e4;

  public static final int dialog_fragment_post_search_change_location=0x7f0c00e5;

  public static final int dialog_getgroupannouncement=0x7f0c00e6;

  public static final int dialog_global_notification=0x7f0c00e7;

  public static final int dialog_groupannouncement=0x7f0c00e8;

  public static final int dialog_home_filter_view=0x7f0c00e9;

  public static final int dialog_home_more_filter_view=0x7f0c00ea;

  public static final int dialog_home_more_resume_filter_view=0x7f0c00eb;

  public static final int dialog_home_nearby_filter_view=0x7f0c00ec;

  public static final int dialog_job_average_salary=0x7f0c00ed;

  public static final int dialog_job_manager_more_operate=0x7f0c00ee;

  public static final int dialog_job_manager_time=0x7f0c00ef;

  public static final int dialog_job_voice_input=0x7f0c00f0;

  public static final int dialog_more_comment=0x7f0c00f1;

  public static final int dialog_my_resume_detail_more=0x7f0c00f2;

  public static final int dialog_my_resume_privacy_verify=0x7f0c00f3;

  public static final int dialog_nav=0x7f0c00f4;

  public static final int dialog_open_post=0x7f0c00f5;

  public static final int dialog_permission_tips=0x7f0c00f6;

  public static final int dialog_persional_serach_area=0x7f0c00f7;

  public static final int dialog_persional_serach_key_recomm=0x7f0c00f8;

  public static final int dialog_post_chat=0x7f0c00f9;

  public static final int dialog_post_detail_push=0x7f0c00fa;

  public static final int dialog_post_job_department=0x7f0c00fb;

  public static final int dialog_post_job_error=0x7f0c00fc;

  public static final int dialog_post_job_input_boon=0x7f0c00fd;

  public static final int dialog_post_job_input_wheel=0x7f0c00fe;

  /**
   * The four dialog_post_search_ names run from 0xff to 0x102, across the carry from 0xff to
   * 0x100. The carry stays inside the low 16 bits, which can grow to 0xffff, that is 65,536
   * values, before the shared upper half would have to change.
   */
  public static final int dialog_post_search_boon=0x7f0c00ff;

  public static final int dialog_post_search_business=0x7f0c0100;

  public static final int dialog_post_search_industry=0x7f0c0101;

  public static final int dialog_post_search_wage=0x7f0c0102;

  public static final int dialog_post_stop=0x7f0c0103;

  public static final int dialog_privacy_version=0x7f0c0104;

  public static final int dialog_progress=0x7f0c0105;

  public static final int dialog_quick_question=0x7f0c0106;

  public static final int dialog_quick_reply=0x7f0c0107;

  public static final int dialog_recruitment_data_poster=0x7f0c0108;

  public static final int dialog_report_post=0x7f0c0109;

  /**
   * The digit places this name between its neighbours. dialog_report_post is 0x109, this name is
   * 0x10a and dialog_report_post_about is 0x10b, because '2' (0x32) is below '_' (0x5F), and any
   * name is below its own extensions.
   */
  public static final int dialog_report_post2=0x7f0c010a;

  public static final int dialog_report_post_about=0x7f0c010b;

  /**
   * Begins the sixteen dialog_resume_ constants, 0x10c through 0x11b. The _report and _report2
   * pair at 0x117 and 0x118 is ordered just like the report_post pair above, with the plain name
   * first.
   */
  public static final int dialog_resume_attach_manager=0x7f0c010c;

  public static final int dialog_resume_big_data_vip=0x7f0c010d;

  public static final int dialog_resume_deatil_opt_post=0x7f0c010e;

  public static final int dialog_resume_detail_comfirm=0x7f0c010f;

  public static final int dialog_resume_error=0x7f0c0110;

  public static final int dialog_resume_hire=0x7f0c0111;

  public static final int dialog_resume_invite=0x7f0c0112;

  public static final int dialog_resume_list=0x7f0c0113;

  public static final int dialog_resume_mark=0x7f0c0114;

  public static final int dialog_resume_opt=0x7f0c0115;

  public static final int dialog_resume_reg_upload_head=0x7f0c0116;

  public static final int dialog_resume_report=0x7f0c0117;

  public static final int dialog_resume_report2=0x7f0c0118;

  public static final int dialog_resume_search_all=0x7f0c0119;

  public static final int dialog_resume_search_filter_common=0x7f0c011a;

  public static final int dialog_resume_search_filter_expand=0x7f0c011b;

  public static final int dialog_rong_ai_reply_operate=0x7f0c011c;

  public static final int dialog_rong_mark_edit=0x7f0c011d;

  public static final int dialog_rong_save_image=0x7f0c011e;

  public static final int dialog_salary_input=0x7f0c011f;

  public static final int dialog_search_key=0x7f0c0120;

  public static final int dialog_search_key_top=0x7f0c0121;

  public static final int dialog_select_dynamic_tag_item_view=0x7f0c0122;

  public static final int dialog_select_dynamic_tag_view=0x7f0c0123;

  public static final int dialog_send_resume=0x7f0c0124;

  public static final int dialog_share_company_poster=0x7f0c0125;

  public static final int dialog_share_file=0x7f0c0126;

  public static final int dialog_share_post_poster=0x7f0c0127;

  public static final int dialog_share_url=0x7f0c0128;

  public static final int dialog_switch_company=0x7f0c0129;

  public static final int dialog_top_word_operate=0x7f0c012a;

  public static final int dialog_turn_on_notify=0x7f0c012b;

  public static final int dialog_upload_avater=0x7f0c012c;

  public static final int dialog_voice_speech=0x7f0c012d;

  public static final int dialog_web_botton=0x7f0c012e;

  /**
   * Entry 0x12f, which is 303, closes the dialog_ names. 303 minus 193 plus one gives 111, the
   * fourth largest prefix group.
   */
  public static final int dialog_web_job_msg=0x7f0c012f;

  /**
   * The five dynamic_common_ constants, 0x130 through 0x134, follow the dialog_ block because 'dy'
   * is above 'di'. The trailing words button, comment, content, header and item_comment fix their
   * inner order.
   */
  public static final int dynamic_common_button=0x7f0c0130;

  public static final int dynamic_common_comment=0x7f0c0131;

  public static final int dynamic_common_content=0x7f0c0132;

  public static final int dynamic_common_header=0x7f0c0133;

  public static final int dynamic_common_item_comment=0x7f0c0134;

  public static final int fill_tip_view=0x7f0c0135;

  /**
   * Starts the thirteen fragment_ constants, 0x136 through 0x142. The three frament_ names follow
   * at 0x143 to 0x145 rather than mixing in, because after 'fra' the 'g' of fragment is below the
   * 'm' of frament.
   */
  public static final int fragment_all_unread_message=0x7f0c0136;

  public static final int fragment_allcomments=0x7f0c0137;

  public static final int fragment_center=0x7f0c0138;

  public static final int fragment_dyanmic_zan_tab=0x7f0c0139;

  public static final int fragment_dynamic=0x7f0c013a;

  public static final int fragment_dynamic_frag_content=0x7f0c013b;

  public static final int fragment_dynamic_searchresult_content=0x7f0c013c;

  public static final int fragment_home=0x7f0c013d;

  public static final int fragment_home_content=0x7f0c013e;

  public static final int fragment_message=0x7f0c013f;

  public static final int fragment_my_dynamic_manager_type=0x7f0c0140;

  public static final int fragment_post_search=0x7f0c0141;

  public static final int fragment_resume_search=0x7f0c0142;

  public static final int frament_dynamic_web=0x7f0c0143;

  public static final int frament_home_web=0x7f0c0144;

  public static final int frament_me=0x7f0c0145;

  /**
   * hwpush_trans_activity, the two ime_ names and include_pickerview_topbar each take one entry,
   * 0x146 through 0x149, in letter order between the frament_ and item_ groups.
   */
  public static final int hwpush_trans_activity=0x7f0c0146;

  public static final int ime_base_split_test_activity=0x7f0c0147;

  public static final int ime_secondary_split_test_activity=0x7f0c0148;

  public static final int include_pickerview_topbar=0x7f0c0149;

  /**
   * Opens the item_ run, the second largest prefix group: entries 0x14a through 0x20a, which is
   * 330 through 522, giving 193 constants. A single inserted item_ name here would renumber
   * roughly 560 fields that come after it.
   */
  public static final int item_account_manager=0x7f0c014a;

  public static final int item_account_manager_add=0x7f0c014b;

  /**
   * The fourteen item_ai_ constants span 0x14c through 0x159. The two item_account_manager names
   * come first because after 'item_a' the 'c' is below 'i'.
   */
  public static final int item_ai_analyze_content=0x7f0c014c;

  public static final int item_ai_analyze_evaluzte=0x7f0c014d;

  public static final int item_ai_analyze_job_complete=0x7f0c014e;

  public static final int item_ai_analyze_job_header=0x7f0c014f;

  public static final int item_ai_analyze_radar_chart=0x7f0c0150;

  public static final int item_ai_analyze_resume_complete=0x7f0c0151;

  public static final int item_ai_analyze_resume_tip=0x7f0c0152;

  public static final int item_ai_key_word_history=0x7f0c0153;

  public static final int item_ai_search_job=0x7f0c0154;

  public static final int item_ai_search_keyword=0x7f0c0155;

  public static final int item_ai_search_load_more=0x7f0c0156;

  public static final int item_ai_search_resume=0x7f0c0157;

  public static final int item_ai_search_tip=0x7f0c0158;

  public static final int item_ai_search_txt=0x7f0c0159;

  public static final int item_allgroupmembers=0x7f0c015a;

  public static final int item_auto_reply_filter_job=0x7f0c015b;

  public static final int item_auto_reply_list=0x7f0c015c;

  public static final int item_base_spinner=0x7f0c015d;

  public static final int item_base_unknown=0x7f0c015e;

  public static final int item_chat_group_map_dialog=0x7f0c015f;

  public static final int item_chat_send_resume=0x7f0c0160;

  public static final int item_chat_send_resume_online=0x7f0c0161;

  public static final int item_chat_send_resume_reg=0x7f0c0162;

  public static final int item_common_words_dialog=0x7f0c0163;

  public static final int item_company_detail_comment=0x7f0c0164;

  public static final int item_company_detail_job=0x7f0c0165;

  public static final int item_company_detail_job_dividing=0x7f0c0166;

  public static final int item_company_detail_job_title=0x7f0c0167;

  public static final int item_company_detail_media=0x7f0c0168;

  public static final int item_company_edit_input_banner=0x7f0c0169;

  public static final int item_company_edit_input_name=0x7f0c016a;

  public static final int item_company_no_see=0x7f0c016b;

  public static final int item_company_reg_input=0x7f0c016c;

  public static final int item_company_reg_show_tel=0x7f0c016d;

  public static final int item_complaint=0x7f0c016e;

  public static final int item_current_add_top=0x7f0c016f;

  public static final int item_current_top=0x7f0c0170;

  public static final int item_default=0x7f0c0171;

  public static final int item_dialog_post_job_department=0x7f0c0172;

  public static final int item_drift_bottle_history=0x7f0c0173;

  /**
   * Starts the nineteen item_dynamic_ constants, 0x174 through 0x186. item_dynamic_post and
   * item_dynamic_post_expand at 0x17c and 0x17d show the same base-then-suffix ordering seen
   * elsewhere.
   */
  public static final int item_dynamic_default=0x7f0c0174;

  public static final int item_dynamic_filter_menu=0x7f0c0175;

  public static final int item_dynamic_filter_tag=0x7f0c0176;

  public static final int item_dynamic_history_search_title=0x7f0c0177;

  public static final int item_dynamic_hot_search_title=0x7f0c0178;

  public static final int item_dynamic_live=0x7f0c0179;

  public static final int item_dynamic_menu_dialog=0x7f0c017a;

  public static final int item_dynamic_normal_tip=0x7f0c017b;

  public static final int item_dynamic_post=0x7f0c017c;

  public static final int item_dynamic_post_expand=0x7f0c017d;

  public static final int item_dynamic_promote_img=0x7f0c017e;

  public static final int item_dynamic_resume=0x7f0c017f;

  public static final int item_dynamic_search_job=0x7f0c0180;

  public static final int item_dynamic_search_key=0x7f0c0181;

  public static final int item_dynamic_search_popularuser=0x7f0c0182;

  public static final int item_dynamic_sticky_tip=0x7f0c0183;

  public static final int item_dynamic_template=0x7f0c0184;

  public static final int item_dynamic_type=0x7f0c0185;

  public static final int item_dynamic_zan_tab=0x7f0c0186;

  public static final int item_edit_greet=0x7f0c0187;

  public static final int item_empty_ban_company=0x7f0c0188;

  public static final int item_empty_route_plan_view=0x7f0c0189;

  public static final int item_fans=0x7f0c018a;

  public static final int item_find_friend=0x7f0c018b;

  public static final int item_friend=0x7f0c018c;

  public static final int item_home_filter_all_menu=0x7f0c018d;

  public static final int item_home_filter_menu=0x7f0c018e;

  public static final int item_home_nearby_range=0x7f0c018f;

  public static final int item_home_normal_tip=0x7f0c0190;

  public static final int item_home_sticky_tips=0x7f0c0191;

  public static final int item_image=0x7f0c0192;

  public static final int item_interview_detail_reword=0x7f0c0193;

  public static final int item_job_browse_history=0x7f0c0194;

  public static final int item_job_danmu=0x7f0c0195;

  public static final int item_job_manager=0x7f0c0196;

  public static final int item_job_manager_tips=0x7f0c0197;

  public static final int item_job_type_content=0x7f0c0198;

  public static final int item_job_type_title=0x7f0c0199;

  public static final int item_joblist_type=0x7f0c019a;

  public static final int item_load_route_plan_view=0x7f0c019b;

  /**
   * The six item_map_ constants take 0x19c through 0x1a1. The three item_map_top_ names fall at
   * the end because 't' is above 'p' and 'r', which place item_map_poi and the
   * item_map_route_plan_ names first.
   */
  public static final int item_map_poi=0x7f0c019c;

  public static final int item_map_route_plan_comm=0x7f0c019d;

  public static final int item_map_route_plan_mass_transit=0x7f0c019e;

  public static final int item_map_top_poi=0x7f0c019f;

  public static final int item_map_top_route_plan=0x7f0c01a0;

  public static final int item_map_top_route_plan_address=0x7f0c01a1;

  public static final int item_message_notify_tips=0x7f0c01a2;

  public static final int item_my_colleague=0x7f0c01a3;

  public static final int item_my_colleague_group=0x7f0c01a4;

  public static final int item_my_dynamic_manger_type=0x7f0c01a5;

  public static final int item_my_join_group=0x7f0c01a6;

  public static final int item_my_join_group_sub=0x7f0c01a7;

  public static final int item_my_resume_ban=0x7f0c01a8;

  public static final int item_my_resume_ban_add=0x7f0c01a9;

  public static final int item_my_resume_deatil_title=0x7f0c01aa;

  public static final int item_my_resume_detail_edu=0x7f0c01ab;

  public static final int item_my_resume_detail_work=0x7f0c01ac;

  public static final int item_my_resume_edit_phone=0x7f0c01ad;

  public static final int item_my_resume_optimize=0x7f0c01ae;

  public static final int item_my_resume_preview_edu=0x7f0c01af;

  public static final int item_my_resume_preview_title=0x7f0c01b0;

  public static final int item_my_resume_preview_work=0x7f0c01b1;

  public static final int item_my_resume_privacy_set=0x7f0c01b2;

  public static final int item_mycomments=0x7f0c01b3;

  public static final int item_new_jobs_menu=0x7f0c01b4;

  public static final int item_new_jobs_nearby=0x7f0c01b5;

  public static final int item_open_claw_loading=0x7f0c01b6;

  public static final int item_personal_detail_job=0x7f0c01b7;

  public static final int item_personal_search_area=0x7f0c01b8;

  public static final int item_personaldetail=0x7f0c01b9;

  public static final int item_place=0x7f0c01ba;

  public static final int item_post=0x7f0c01bb;

  public static final int item_post_detail_comment=0x7f0c01bc;

  public static final int item_post_detail_user=0x7f0c01bd;

  public static final int item_post_job_description_template=0x7f0c01be;

  /**
   * The eleven item_post_job_input names run from 0x1bf to 0x1c9. The base name comes first,
   * followed by suffixes sorted by their first differing letter: address, boon, the two dya names,
   * filter, group, show_tel, the two time names and work_time_batch_edit.
   */
  public static final int item_post_job_input=0x7f0c01bf;

  public static final int item_post_job_input_address=0x7f0c01c0;

  public static final int item_post_job_input_boon=0x7f0c01c1;

  public static final int item_post_job_input_dya_one=0x7f0c01c2;

  public static final int item_post_job_input_dya_two=0x7f0c01c3;

  public static final int item_post_job_input_filter=0x7f0c01c4;

  public static final int item_post_job_input_group=0x7f0c01c5;

  public static final int item_post_job_input_show_tel=0x7f0c01c6;

  public static final int item_post_job_input_time_one=0x7f0c01c7;

  public static final int item_post_job_input_time_two=0x7f0c01c8;

  public static final int item_post_job_input_work_time_batch_edit=0x7f0c01c9;

  public static final int item_post_job_load_last=0x7f0c01ca;

  public static final int item_post_job_name_recomment=0x7f0c01cb;

  public static final int item_post_search=0x7f0c01cc;

  public static final int item_post_search_business_one=0x7f0c01cd;

  public static final int item_post_search_business_two=0x7f0c01ce;

  public static final int item_post_search_company=0x7f0c01cf;

  public static final int item_post_search_drive=0x7f0c01d0;

  public static final int item_post_search_location=0x7f0c01d1;

  public static final int item_post_search_normal_tip=0x7f0c01d2;

  public static final int item_quick_empty_space=0x7f0c01d3;

  public static final int item_quick_empty_view=0x7f0c01d4;

  public static final int item_quick_load_view=0x7f0c01d5;

  public static final int item_quick_question=0x7f0c01d6;

  public static final int item_quick_reply=0x7f0c01d7;

  public static final int item_recruitment_data=0x7f0c01d8;

  public static final int item_report_post=0x7f0c01d9;

  public static final int item_resume_attach_manager=0x7f0c01da;

  public static final int item_resume_attach_one_click_generation=0x7f0c01db;

  public static final int item_resume_attach_upload=0x7f0c01dc;

  public static final int item_resume_big_data_vip=0x7f0c01dd;

  public static final int item_resume_detail_title=0x7f0c01de;

  public static final int item_resume_edu=0x7f0c01df;

  public static final int item_resume_error_btn=0x7f0c01e0;

  public static final int item_resume_evaluate=0x7f0c01e1;

  public static final int item_resume_mark=0x7f0c01e2;

  public static final int item_resume_message=0x7f0c01e3;

  public static final int item_resume_reg_input=0x7f0c01e4;

  public static final int item_resume_reg_input_more_lable=0x7f0c01e5;

  public static final int item_resume_reg_input_name=0x7f0c01e6;

  public static final int item_resume_reg_input_school_time=0x7f0c01e7;

  public static final int item_resume_reg_input_sex=0x7f0c01e8;

  public static final int item_resume_reg_job_have=0x7f0c01e9;

  public static final int item_resume_reg_ready=0x7f0c01ea;

  public static final int item_resume_reg_tips=0x7f0c01eb;

  /**
   * The six item_resume_search_ constants occupy 0x1ec through 0x1f1. Within them, _filter_all is
   * followed by _filter_all_range and _filter_all_title before _filter_common, following the
   * shorter-first rule and then 'a' below 'c'.
   */
  public static final int item_resume_search_card=0x7f0c01ec;

  public static final int item_resume_search_filter_all=0x7f0c01ed;

  public static final int item_resume_search_filter_all_range=0x7f0c01ee;

  public static final int item_resume_search_filter_all_title=0x7f0c01ef;

  public static final int item_resume_search_filter_common=0x7f0c01f0;

  public static final int item_resume_search_list=0x7f0c01f1;

  public static final int item_resume_work=0x7f0c01f2;

  public static final int item_resume_yn_message=0x7f0c01f3;

  public static final int item_search_conversation=0x7f0c01f4;

  public static final int item_search_hot_flow=0x7f0c01f5;

  public static final int item_search_key_ai_item=0x7f0c01f6;

  public static final int item_search_key_expand=0x7f0c01f7;

  public static final int item_search_key_line=0x7f0c01f8;

  public static final int item_search_key_top=0x7f0c01f9;

  public static final int item_search_message_empty=0x7f0c01fa;

  public static final int item_search_message_title=0x7f0c01fb;

  public static final int item_searchresult_dynamic_default=0x7f0c01fc;

  public static final int item_select_color=0x7f0c01fd;

  public static final int item_select_location_poi=0x7f0c01fe;

  public static final int item_select_post_view=0x7f0c01ff;

  public static final int item_selectlocation=0x7f0c0200;

  public static final int item_share_company_post=0x7f0c0201;

  public static final int item_shareperson_custom_message=0x7f0c0202;

  public static final int item_sub_menu=0x7f0c0203;

  public static final int item_system_permission=0x7f0c0204;

  public static final int item_top_default_recommend=0x7f0c0205;

  public static final int item_top_manager_recommend_dialog=0x7f0c0206;

  public static final int item_work_time_edit=0x7f0c0207;

  public static final int item_work_time_edit_set_default=0x7f0c0208;

  public static final int item_work_time_edit_type=0x7f0c0209;

  /**
   * Entry 0x20a, which is 522, is the last item_ name. 522 minus 330 plus one gives 193.
   */
  public static final int item_work_time_manager=0x7f0c020a;

  public static final int layout_basepickerview=0x7f0c020b;

  public static final int layout_dynamic_detail_head_view=0x7f0c020c;

  public static final int list_item_map=0x7f0c020d;

  /**
   * Like every field in the class, this is a constant expression, so it can serve directly as a
   * case label when a switch dispatches on a layout id. It also never changes while the program
   * runs.
   */
  public static final int main_toolbar=0x7f0c020e;

  /**
   * Starts the fourteen material_ constants, 0x20f through 0x21c. They all precede the mtrl_ names
   * because after 'm' the 'a' is below 't'.
   */
  public static final int material_chip_input_combo=0x7f0c020f;

  public static final int material_clock_display=0x7f0c0210;

  public static final int material_clock_display_divider=0x7f0c0211;

  public static final int material_clock_period_toggle=0x7f0c0212;

  /**
   * The _land variant takes 0x213, one above material_clock_period_toggle at 0x212. As with the
   * other suffixed names, it extends the shorter name and so sorts directly after it.
   */
  public static final int material_clock_period_toggle_land=0x7f0c0213;

  public static final int material_clockface_textview=0x7f0c0214;

  public static final int material_clockface_view=0x7f0c0215;

  public static final int material_radial_view_group=0x7f0c0216;

  public static final int material_textinput_timepicker=0x7f0c0217;

  public static final int material_time_chip=0x7f0c0218;

  public static final int material_time_input=0x7f0c0219;

  public static final int material_timepicker=0x7f0c021a;

  public static final int material_timepicker_dialog=0x7f0c021b;

  public static final int material_timepicker_textinput_display=0x7f0c021c;

  /**
   * Opens the 29 mtrl_ constants, 0x21d through 0x239. 0x239 minus 0x21d is 0x1c, which is 28, and
   * adding one for the inclusive range gives 29.
   */
  public static final int mtrl_alert_dialog=0x7f0c021d;

  public static final int mtrl_alert_dialog_actions=0x7f0c021e;

  public static final int mtrl_alert_dialog_title=0x7f0c021f;

  public static final int mtrl_alert_select_dialog_item=0x7f0c0220;

  public static final int mtrl_alert_select_dialog_multichoice=0x7f0c0221;

  public static final int mtrl_alert_select_dialog_singlechoice=0x7f0c0222;

  public static final int mtrl_calendar_day=0x7f0c0223;

  public static final int mtrl_calendar_day_of_week=0x7f0c0224;

  public static final int mtrl_calendar_days_of_week=0x7f0c0225;

  public static final int mtrl_calendar_horizontal=0x7f0c0226;

  public static final int mtrl_calendar_month=0x7f0c0227;

  public static final int mtrl_calendar_month_labeled=0x7f0c0228;

  public static final int mtrl_calendar_month_navigation=0x7f0c0229;

  public static final int mtrl_calendar_months=0x7f0c022a;

  public static final int mtrl_calendar_vertical=0x7f0c022b;

  public static final int mtrl_calendar_year=0x7f0c022c;

  public static final int mtrl_layout_snackbar=0x7f0c022d;

  public static final int mtrl_layout_snackbar_include=0x7f0c022e;

  public static final int mtrl_navigation_rail_item=0x7f0c022f;

  public static final int mtrl_picker_actions=0x7f0c0230;

  public static final int mtrl_picker_dialog=0x7f0c0231;

  public static final int mtrl_picker_fullscreen=0x7f0c0232;

  public static final int mtrl_picker_header_dialog=0x7f0c0233;

  public static final int mtrl_picker_header_fullscreen=0x7f0c0234;

  public static final int mtrl_picker_header_selection_text=0x7f0c0235;

  public static final int mtrl_picker_header_title_text=0x7f0c0236;

  public static final int mtrl_picker_header_toggle=0x7f0c0237;

  public static final int mtrl_picker_text_input_date=0x7f0c0238;

  public static final int mtrl_picker_text_input_date_range=0x7f0c0239;

  /**
   * The fifteen notification_ constants span 0x23a through 0x248. notification_action_tombstone
   * follows notification_action directly and comes before notification_media_action, because the
   * base-name rule applies before 'a' versus 'm' is compared.
   */
  public static final int notification_action=0x7f0c023a;

  public static final int notification_action_tombstone=0x7f0c023b;

  public static final int notification_media_action=0x7f0c023c;

  public static final int notification_media_cancel_action=0x7f0c023d;

  public static final int notification_template_big_media=0x7f0c023e;

  public static final int notification_template_big_media_custom=0x7f0c023f;

  public static final int notification_template_big_media_narrow=0x7f0c0240;

  public static final int notification_template_big_media_narrow_custom=0x7f0c0241;

  public static final int notification_template_custom_big=0x7f0c0242;

  public static final int notification_template_icon_group=0x7f0c0243;

  public static final int notification_template_lines_media=0x7f0c0244;

  public static final int notification_template_media=0x7f0c0245;

  public static final int notification_template_media_custom=0x7f0c0246;

  public static final int notification_template_part_chronometer=0x7f0c0247;

  public static final int notification_template_part_time=0x7f0c0248;

  public static final int pager_navigator_layout=0x7f0c0249;

  public static final int pager_navigator_layout_no_scroll=0x7f0c024a;

  public static final int pickerview_options=0x7f0c024b;

  public static final int pickerview_time=0x7f0c024c;

  public static final int picture_camera_view=0x7f0c024d;

  public static final int popup_permission_tips=0x7f0c024e;

  public static final int popup_view_copy_and_call=0x7f0c024f;

  public static final int popup_view_input=0x7f0c0250;

  public static final int popup_view_post_dynamic_emoji_input=0x7f0c0251;

  public static final int popupwindow_share=0x7f0c0252;

  public static final int profile_item_grid_group_member=0x7f0c0253;

  /**
   * Starts the 23 ps_ constants, 0x254 through 0x26a. They sort after
   * profile_item_grid_group_member at 0x253 because 's' is above 'r' in the second position.
   */
  public static final int ps_activity_container=0x7f0c0254;

  public static final int ps_album_folder_item=0x7f0c0255;

  public static final int ps_alert_dialog=0x7f0c0256;

  public static final int ps_bottom_nav_bar=0x7f0c0257;

  public static final int ps_common_dialog=0x7f0c0258;

  public static final int ps_complete_selected_layout=0x7f0c0259;

  public static final int ps_custom_preview_image=0x7f0c025a;

  public static final int ps_dialog_camera_selected=0x7f0c025b;

  public static final int ps_empty=0x7f0c025c;

  public static final int ps_fragment_preview=0x7f0c025d;

  public static final int ps_fragment_selector=0x7f0c025e;

  public static final int ps_item_grid_audio=0x7f0c025f;

  public static final int ps_item_grid_camera=0x7f0c0260;

  public static final int ps_item_grid_image=0x7f0c0261;

  public static final int ps_item_grid_video=0x7f0c0262;

  public static final int ps_preview_audio=0x7f0c0263;

  public static final int ps_preview_gallery_item=0x7f0c0264;

  public static final int ps_preview_image=0x7f0c0265;

  public static final int ps_preview_video=0x7f0c0266;

  public static final int ps_remind_dialog=0x7f0c0267;

  public static final int ps_reselection_bar=0x7f0c0268;

  public static final int ps_title_bar=0x7f0c0269;

  public static final int ps_window_folder=0x7f0c026a;

  /**
   * Opens the largest prefix group: 198 rc_ constants from 0x26b to 0x330, which is 619 through
   * 816. That is a little over a fifth of the 894 fields.
   */
  public static final int rc_ac_file_download=0x7f0c026b;

  public static final int rc_ac_file_preview_content=0x7f0c026c;

  public static final int rc_ac_webview=0x7f0c026d;

  public static final int rc_activity=0x7f0c026e;

  public static final int rc_activity_forward_select=0x7f0c026f;

  public static final int rc_activity_sight_list=0x7f0c0270;

  public static final int rc_activity_sight_player=0x7f0c0271;

  public static final int rc_activity_sight_record=0x7f0c0272;

  public static final int rc_base_activity=0x7f0c0273;

  public static final int rc_base_activity_layout=0x7f0c0274;

  public static final int rc_combine_webview=0x7f0c0275;

  public static final int rc_commom_dialog_base=0x7f0c0276;

  public static final int rc_common_dialog_simple_input=0x7f0c0277;

  public static final int rc_contact_item=0x7f0c0278;

  public static final int rc_contact_list_component=0x7f0c0279;

  public static final int rc_conversation_activity=0x7f0c027a;

  public static final int rc_conversation_fragment=0x7f0c027b;

  public static final int rc_conversationlist_activity=0x7f0c027c;

  public static final int rc_conversationlist_aiproxy_clear=0x7f0c027d;

  public static final int rc_conversationlist_aiproxy_empty_view=0x7f0c027e;

  public static final int rc_conversationlist_empty_view=0x7f0c027f;

  public static final int rc_conversationlist_fragment=0x7f0c0280;

  public static final int rc_conversationlist_item=0x7f0c0281;

  public static final int rc_conversationlist_notice_view=0x7f0c0282;

  public static final int rc_conversationlist_unread_empty_view=0x7f0c0283;

  public static final int rc_cs_alert_human_evaluation=0x7f0c0284;

  public static final int rc_cs_alert_robot_evaluation=0x7f0c0285;

  public static final int rc_cs_alert_warning=0x7f0c0286;

  public static final int rc_cs_evaluate=0x7f0c0287;

  public static final int rc_cs_item_single_choice=0x7f0c0288;

  public static final int rc_cs_leave_message=0x7f0c0289;

  public static final int rc_cs_single_choice_layout=0x7f0c028a;

  public static final int rc_destruct_input_panel=0x7f0c028b;

  public static final int rc_dialog_bottom=0x7f0c028c;

  public static final int rc_dialog_bottom_select=0x7f0c028d;

  public static final int rc_dialog_destruct_hint=0x7f0c028e;

  public static final int rc_dialog_destruct_image=0x7f0c028f;

  public static final int rc_dialog_popup_options=0x7f0c0290;

  public static final int rc_dialog_popup_options_item=0x7f0c0291;

  public static final int rc_dialog_popup_prompt=0x7f0c0292;

  public static final int rc_dialog_popup_prompt_warning=0x7f0c0293;

  public static final int rc_dynamic_quick_view=0x7f0c0294;

  /**
   * Starts the nineteen rc_ext_ constants, 0x295 through 0x2a7. They follow rc_dynamic_quick_view
   * at 0x294 because 'e' is above 'd'.
   */
  public static final int rc_ext_custom_emoji_item=0x7f0c0295;

  public static final int rc_ext_emoji_grid_view=0x7f0c0296;

  public static final int rc_ext_emoji_item=0x7f0c0297;

  public static final int rc_ext_emoji_pager=0x7f0c0298;

  public static final int rc_ext_emoticon_pager_item=0x7f0c0299;

  public static final int rc_ext_emoticon_tab_container=0x7f0c029a;

  public static final int rc_ext_emoticon_tab_item=0x7f0c029b;

  public static final int rc_ext_extension_bar=0x7f0c029c;

  public static final int rc_ext_indicator=0x7f0c029d;

  public static final int rc_ext_menu_item=0x7f0c029e;

  public static final int rc_ext_plugin_grid_view=0x7f0c029f;

  public static final int rc_ext_plugin_item=0x7f0c02a0;

  public static final int rc_ext_plugin_pager=0x7f0c02a1;

  public static final int rc_ext_public_service_menu=0x7f0c02a2;

  public static final int rc_ext_quick_reply_icon=0x7f0c02a3;

  public static final int rc_ext_quick_reply_list=0x7f0c02a4;

  public static final int rc_ext_quick_reply_list_item=0x7f0c02a5;

  public static final int rc_ext_sub_menu_container=0x7f0c02a6;

  public static final int rc_ext_sub_menu_item=0x7f0c02a7;

  public static final int rc_extension_board=0x7f0c02a8;

  public static final int rc_extension_input_panel=0x7f0c02a9;

  public static final int rc_fr_image=0x7f0c02aa;

  public static final int rc_fr_photo=0x7f0c02ab;

  public static final int rc_fr_public_service_inf=0x7f0c02ac;

  public static final int rc_fr_public_service_sub_list=0x7f0c02ad;

  /**
   * This name and rc_fragment_sight_player below it differ only in the order of two letters, yet
   * they are separate constants with adjacent values, 0x2ae and 0x2af. Calling code that picks the
   * wrong spelling still compiles and selects the neighbouring layout.
   */
  public static final int rc_fragment_sight_palyer=0x7f0c02ae;

  public static final int rc_fragment_sight_player=0x7f0c02af;

  public static final int rc_gif_preview=0x7f0c02b0;

  public static final int rc_head_component=0x7f0c02b1;

  public static final int rc_history_chat_post_view=0x7f0c02b2;

  public static final int rc_image_message_item=0x7f0c02b3;

  /**
   * Opens the 32 rc_item_ constants, 0x2b4 through 0x2d3. 0x2d3 minus 0x2b4 is 0x1f, which is 31,
   * and adding one gives 32.
   */
  public static final int rc_item_apply_friend=0x7f0c02b4;

  public static final int rc_item_combine_message=0x7f0c02b5;

  public static final int rc_item_complete_resume=0x7f0c02b6;

  public static final int rc_item_contact_selectable=0x7f0c02b7;

  public static final int rc_item_contact_title=0x7f0c02b8;

  public static final int rc_item_conversation=0x7f0c02b9;

  public static final int rc_item_destruct_hq_voice_message=0x7f0c02ba;

  public static final int rc_item_destruct_image_message=0x7f0c02bb;

  public static final int rc_item_destruct_sight_message=0x7f0c02bc;

  public static final int rc_item_destruct_text_message=0x7f0c02bd;

  public static final int rc_item_destruct_voice_message=0x7f0c02be;

  public static final int rc_item_edit_greet_message=0x7f0c02bf;

  public static final int rc_item_file_message=0x7f0c02c0;

  public static final int rc_item_find_user_empty=0x7f0c02c1;

  public static final int rc_item_gif_message=0x7f0c02c2;

  public static final int rc_item_group_application=0x7f0c02c3;

  public static final int rc_item_group_info=0x7f0c02c4;

  public static final int rc_item_group_information_notification_message=0x7f0c02c5;

  public static final int rc_item_group_member=0x7f0c02c6;

  public static final int rc_item_hq_voice_message=0x7f0c02c7;

  public static final int rc_item_information_notification_message=0x7f0c02c8;

  public static final int rc_item_local_temp_post_message=0x7f0c02c9;

  public static final int rc_item_location_message=0x7f0c02ca;

  public static final int rc_item_new_message_divider=0x7f0c02cb;

  public static final int rc_item_public_service_list=0x7f0c02cc;

  public static final int rc_item_public_service_message=0x7f0c02cd;

  public static final int rc_item_public_service_multi_rich_content_message=0x7f0c02ce;

  public static final int rc_item_public_service_rich_content_message=0x7f0c02cf;

  public static final int rc_item_reference_message=0x7f0c02d0;

  public static final int rc_item_rich_content_message=0x7f0c02d1;

  public static final int rc_item_sight_message=0x7f0c02d2;

  public static final int rc_item_voice_message=0x7f0c02d3;

  public static final int rc_keyboard_popupwindow=0x7f0c02d4;

  public static final int rc_link_message_item=0x7f0c02d5;

  public static final int rc_list_component=0x7f0c02d6;

  public static final int rc_listitem_forward_select_member=0x7f0c02d7;

  public static final int rc_mention_list_item=0x7f0c02d8;

  public static final int rc_mention_select_activity=0x7f0c02d9;

  public static final int rc_message_item=0x7f0c02da;

  public static final int rc_message_reference=0x7f0c02db;

  public static final int rc_more_input_panel=0x7f0c02dc;

  public static final int rc_notification_message_item=0x7f0c02dd;

  /**
   * Starts the 26 rc_page_ constants, 0x2de through 0x2f7. The friend_ names come before the
   * group_ names, which come before my_, update_ and user_, in plain letter order.
   */
  public static final int rc_page_friend_list=0x7f0c02de;

  public static final int rc_page_friend_list_add=0x7f0c02df;

  public static final int rc_page_friend_list_apply=0x7f0c02e0;

  public static final int rc_page_friend_search=0x7f0c02e1;

  public static final int rc_page_friend_select=0x7f0c02e2;

  public static final int rc_page_group_add_member=0x7f0c02e3;

  public static final int rc_page_group_applications=0x7f0c02e4;

  public static final int rc_page_group_create=0x7f0c02e5;

  public static final int rc_page_group_follows=0x7f0c02e6;

  public static final int rc_page_group_list=0x7f0c02e7;

  public static final int rc_page_group_management=0x7f0c02e8;

  public static final int rc_page_group_manager_list=0x7f0c02e9;

  public static final int rc_page_group_member_list=0x7f0c02ea;

  public static final int rc_page_group_member_selection=0x7f0c02eb;

  public static final int rc_page_group_name=0x7f0c02ec;

  public static final int rc_page_group_nickname=0x7f0c02ed;

  public static final int rc_page_group_notice=0x7f0c02ee;

  public static final int rc_page_group_profile=0x7f0c02ef;

  public static final int rc_page_group_remark=0x7f0c02f0;

  public static final int rc_page_group_remove_member=0x7f0c02f1;

  public static final int rc_page_group_search=0x7f0c02f2;

  public static final int rc_page_group_transfer=0x7f0c02f3;

  public static final int rc_page_my_profile=0x7f0c02f4;

  public static final int rc_page_update_gender=0x7f0c02f5;

  public static final int rc_page_update_nickname=0x7f0c02f6;

  public static final int rc_page_user_profile=0x7f0c02f7;

  /**
   * The twelve rc_picture_ constants take 0x2f8 through 0x303, directly after
   * rc_page_user_profile. At the fifth character the 'i' of picture is above the 'a' of page.
   */
  public static final int rc_picture_activity_video_play=0x7f0c02f8;

  public static final int rc_picture_album_folder_item=0x7f0c02f9;

  public static final int rc_picture_alert_dialog=0x7f0c02fa;

  public static final int rc_picture_camera_pop_layout=0x7f0c02fb;

  public static final int rc_picture_empty=0x7f0c02fc;

  public static final int rc_picture_image_grid_item=0x7f0c02fd;

  public static final int rc_picture_image_preview=0x7f0c02fe;

  public static final int rc_picture_item_camera=0x7f0c02ff;

  public static final int rc_picture_preview=0x7f0c0300;

  public static final int rc_picture_selector=0x7f0c0301;

  public static final int rc_picture_wind_base_dialog_xml=0x7f0c0302;

  public static final int rc_picture_window_folder=0x7f0c0303;

  public static final int rc_pop_apply_list=0x7f0c0304;

  public static final int rc_pop_group_applications_category=0x7f0c0305;

  public static final int rc_reference_ext_attach_view=0x7f0c0306;

  public static final int rc_reference_popupwindow=0x7f0c0307;

  public static final int rc_refresh_header=0x7f0c0308;

  public static final int rc_search_component=0x7f0c0309;

  public static final int rc_share_location_message=0x7f0c030a;

  public static final int rc_sight_list_item=0x7f0c030b;

  public static final int rc_sight_play_control=0x7f0c030c;

  public static final int rc_sight_play_progress=0x7f0c030d;

  public static final int rc_start_chat_message_item=0x7f0c030e;

  public static final int rc_subconversationlist_activity=0x7f0c030f;

  public static final int rc_text_message_item=0x7f0c0310;

  public static final int rc_tip_alert_dialog=0x7f0c0311;

  public static final int rc_title_bar=0x7f0c0312;

  public static final int rc_translate_text_message_item=0x7f0c0313;

  public static final int rc_view_reference=0x7f0c0314;

  public static final int rc_voice_record_popup=0x7f0c0315;

  /**
   * Opens the 26 rc_voip_ constants, 0x316 through 0x32f, which are the last rc_ names apart from
   * rc_widget_setting_item, because 'v' is below 'w'.
   */
  public static final int rc_voip_ac_muti_audio=0x7f0c0316;

  public static final int rc_voip_activity_select_member=0x7f0c0317;

  public static final int rc_voip_activity_single_call=0x7f0c0318;

  public static final int rc_voip_audio_call_user_info=0x7f0c0319;

  public static final int rc_voip_audio_call_user_info_incoming=0x7f0c031a;

  public static final int rc_voip_call_bottom_connected_button_layout=0x7f0c031b;

  public static final int rc_voip_call_bottom_incoming_button_layout=0x7f0c031c;

  public static final int rc_voip_call_user_info_incoming=0x7f0c031d;

  public static final int rc_voip_contact_container=0x7f0c031e;

  public static final int rc_voip_dialog_popup_prompt=0x7f0c031f;

  public static final int rc_voip_float_box=0x7f0c0320;

  public static final int rc_voip_item_incoming_maudio=0x7f0c0321;

  public static final int rc_voip_item_outgoing_maudio=0x7f0c0322;

  public static final int rc_voip_listitem_select_member=0x7f0c0323;

  public static final int rc_voip_msg_multi_call_end=0x7f0c0324;

  public static final int rc_voip_multi_video_call=0x7f0c0325;

  public static final int rc_voip_multi_video_calling_bottom_view=0x7f0c0326;

  /**
   * The _rtl variant takes 0x327, directly after rc_voip_multi_video_calling_bottom_view at 0x326,
   * and before rc_voip_multi_video_top_view, because 'c' is below 't' in calling versus top.
   */
  public static final int rc_voip_multi_video_calling_bottom_view_rtl=0x7f0c0327;

  public static final int rc_voip_multi_video_top_view=0x7f0c0328;

  public static final int rc_voip_observer_hint=0x7f0c0329;

  public static final int rc_voip_pop_menu=0x7f0c032a;

  public static final int rc_voip_user_info=0x7f0c032b;

  public static final int rc_voip_user_info_mutlaudio=0x7f0c032c;

  public static final int rc_voip_user_portrait=0x7f0c032d;

  public static final int rc_voip_video_call_user_info=0x7f0c032e;

  public static final int rc_voip_viewlet_remote_user=0x7f0c032f;

  /**
   * Entry 0x330, which is 816, closes the rc_ names. 816 minus 619 plus one gives 198.
   */
  public static final int rc_widget_setting_item=0x7f0c0330;

  /**
   * The seven scankit_ constants run from 0x331 to 0x337. The three scankit_zxl_capture names fall
   * last, with the plain one first, then _customed, then _new, because 'c' is below 'n'.
   */
  public static final int scankit_dialog_custom=0x7f0c0331;

  public static final int scankit_dialog_layout=0x7f0c0332;

  public static final int scankit_layout=0x7f0c0333;

  public static final int scankit_title_landscape=0x7f0c0334;

  public static final int scankit_zxl_capture=0x7f0c0335;

  public static final int scankit_zxl_capture_customed=0x7f0c0336;

  public static final int scankit_zxl_capture_new=0x7f0c0337;

  public static final int search_main_fragment_dynamic=0x7f0c0338;

  public static final int select_dialog_item_material=0x7f0c0339;

  public static final int select_dialog_multichoice_material=0x7f0c033a;

  public static final int select_dialog_singlechoice_material=0x7f0c033b;

  public static final int splash_screen_view=0x7f0c033c;

  public static final int srl_classics_footer=0x7f0c033d;

  public static final int srl_classics_header=0x7f0c033e;

  public static final int srl_default_header=0x7f0c033f;

  public static final int support_simple_spinner_dropdown_item=0x7f0c0340;

  /**
   * Starts the ten test_ constants, 0x341 through 0x34a. Together with the other fields they
   * follow the same gap-free sorted numbering, with nothing in the values to set them apart.
   */
  public static final int test_action_chip=0x7f0c0341;

  public static final int test_chip_zero_corner_radius=0x7f0c0342;

  public static final int test_design_checkbox=0x7f0c0343;

  public static final int test_design_radiobutton=0x7f0c0344;

  public static final int test_navigation_bar_item_layout=0x7f0c0345;

  public static final int test_reflow_chipgroup=0x7f0c0346;

  public static final int test_toolbar=0x7f0c0347;

  public static final int test_toolbar_custom_background=0x7f0c0348;

  public static final int test_toolbar_elevation=0x7f0c0349;

  public static final int test_toolbar_surface=0x7f0c034a;

  /**
   * The five text_view_ constants span 0x34b through 0x34f. The three _from_ names come before
   * with_theme_line_height, because 'l' in line is below 't' in theme. All the with_ names precede
   * without_line_height, because '_' (0x5F) is below 'o' (0x6F).
   */
  public static final int text_view_with_line_height_from_appearance=0x7f0c034b;

  public static final int text_view_with_line_height_from_layout=0x7f0c034c;

  public static final int text_view_with_line_height_from_style=0x7f0c034d;

  public static final int text_view_with_theme_line_height=0x7f0c034e;

  public static final int text_view_without_line_height=0x7f0c034f;

  /**
   * The nine ucrop_ constants take 0x350 through 0x358. updata_app_dialog and utils_toast_view
   * then follow singly at 0x359 and 0x35a, in order of their second letters 'c', 'p' and 't'.
   */
  public static final int ucrop_activity_multiple=0x7f0c0350;

  public static final int ucrop_activity_photobox=0x7f0c0351;

  public static final int ucrop_aspect_ratio=0x7f0c0352;

  public static final int ucrop_controls=0x7f0c0353;

  public static final int ucrop_fragment_photobox=0x7f0c0354;

  public static final int ucrop_gallery_adapter_item=0x7f0c0355;

  public static final int ucrop_layout_rotate_wheel=0x7f0c0356;

  public static final int ucrop_layout_scale_wheel=0x7f0c0357;

  public static final int ucrop_view=0x7f0c0358;

  public static final int updata_app_dialog=0x7f0c0359;

  public static final int utils_toast_view=0x7f0c035a;

  /**
   * Opens the 34 view_ constants, 0x35b through 0x37c. 0x37c minus 0x35b is 0x21, which is 33, and
   * adding one gives 34.
   */
  public static final int view_company_detail_top=0x7f0c035b;

  public static final int view_company_tab=0x7f0c035c;

  public static final int view_conversation_top_search=0x7f0c035d;

  public static final int view_dynamic_tag_header=0x7f0c035e;

  public static final int view_dynamic_top=0x7f0c035f;

  public static final int view_dynamic_zan_number=0x7f0c0360;

  public static final int view_expandable_text_view=0x7f0c0361;

  public static final int view_footer=0x7f0c0362;

  public static final int view_home_filter=0x7f0c0363;

  public static final int view_home_switch_all=0x7f0c0364;

  public static final int view_interview_detail_top=0x7f0c0365;

  public static final int view_job_error=0x7f0c0366;

  public static final int view_job_manager_tab=0x7f0c0367;

  public static final int view_map_drag=0x7f0c0368;

  public static final int view_my_colleague_footer=0x7f0c0369;

  public static final int view_my_resume_detail_top=0x7f0c036a;

  public static final int view_my_resume_preview_bottom=0x7f0c036b;

  public static final int view_my_resume_preview_top=0x7f0c036c;

  public static final int view_not_network=0x7f0c036d;

  public static final int view_person_detail_top=0x7f0c036e;

  public static final int view_photo_edit_add_txt=0x7f0c036f;

  public static final int view_photo_edit_brush_set=0x7f0c0370;

  public static final int view_photo_editor_image=0x7f0c0371;

  public static final int view_photo_editor_text=0x7f0c0372;

  public static final int view_post_detail_top=0x7f0c0373;

  public static final int view_post_detail_top_common=0x7f0c0374;

  public static final int view_post_detail_top_swipe=0x7f0c0375;

  public static final int view_resume_detail_top=0x7f0c0376;

  public static final int view_resume_error=0x7f0c0377;

  public static final int view_rong_float_auth_tip=0x7f0c0378;

  public static final int view_rong_float_post=0x7f0c0379;

  public static final int view_select_location_company_header=0x7f0c037a;

  public static final int view_sync_status_webview=0x7f0c037b;

  public static final int view_video_player=0x7f0c037c;

  /**
   * The last and highest value, with entry 0x37d, which is 893, so the class holds 894 constants
   * numbered 0 through 893. In decimal this is 2,131,493,757. The name sorts last because 'x' is
   * above 'v'.
   */
  public static final int xpopup_video_viewer_popup_view=0x7f0c037d;

  /**
   * Private and empty, so no code outside the class can create an instance. Nothing inside the
   * class calls it either, so every use goes through the static fields.
   */
  private R$layout() {
  }
}
