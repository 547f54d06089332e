/*
 * Maps drawable resource names to fixed int identifiers, held as public static final constants and
 * nothing else: the class has no state or behaviour, is final so it cannot be subclassed, and its
 * private constructor blocks instances. All values share the upper bits 0x7f08 and differ only in
 * the lower 16 bits. They rise strictly in the same order as the field names, so each value
 * belongs to exactly one name. Because these are compile-time constants, Java copies them into
 * every class that reads them, so a changed value reaches callers only after they are recompiled.
 */
package com.lxj.xpopup;

public final class R$drawable {
  /**
   * The first entry, because an underscore sorts before lowercase letters. Its value 0x7f080007 is
   * 2131230727 in decimal: 0x7f080000 is 2130706432 and the lower 16 bits add 7, which is the form
   * a decimal log or debugger would show.
   */
  public static final int _xpopup_close = 0x7f080007;

  /**
   * The abc_ entries run one after another from 0x7f080008 to 0x7f080056, each one higher than the
   * last. Code may compare these values for equality, but it should not depend on their order or
   * spacing.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * The numeric suffixes in names such as _000 and _015 are part of the name only: these two
   * neighbours differ by 1 in value, not by 15, so no frame number or offset can be worked out
   * from the value.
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
   * These two ids are 0x7f080015 and 0x7f080016, one apart even though the suffixes 00001 and
   * 00012 differ by 11, which shows again that suffixes and values are unrelated.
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
   * This is the last of the contiguous abc_ run; the next field jumps from 0x56 to 0x5c in the
   * lower bits, a gap of 6, so adding 1 to one id does not give the id of the next name.
   */
  public static final int abc_vector_test = 0x7f080056;

  /**
   * The two avd_ ids are adjacent (0x5c, 0x5d), and then the next group starts at 0x155, a much
   * larger jump that again rules out computing ids from one another.
   */
  public static final int avd_hide_password = 0x7f08005c;

  public static final int avd_show_password = 0x7f08005d;

  /**
   * The btn_ group runs from 0x155 to 0x15c, eight consecutive values in name order. Each is
   * distinct, so a switch over these constants compiles without duplicate case labels.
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
   * The design_ entries take 0x18d through 0x191 with no gaps.
   */
  public static final int design_fab_background = 0x7f08018d;

  public static final int design_ic_visibility = 0x7f08018e;

  public static final int design_ic_visibility_off = 0x7f08018f;

  public static final int design_password_eye = 0x7f080190;

  public static final int design_snackbar_background = 0x7f080191;

  /**
   * The ic_ entries are not contiguous: ic_call_decline_low is 0x1bc, ic_clock_black_24dp is
   * 0x1bf, and ic_keyboard_black_24dp jumps to 0x1d2.
   */
  public static final int ic_call_answer = 0x7f0801b7;

  public static final int ic_call_answer_low = 0x7f0801b8;

  public static final int ic_call_answer_video = 0x7f0801b9;

  public static final int ic_call_answer_video_low = 0x7f0801ba;

  public static final int ic_call_decline = 0x7f0801bb;

  public static final int ic_call_decline_low = 0x7f0801bc;

  public static final int ic_clock_black_24dp = 0x7f0801bf;

  public static final int ic_keyboard_black_24dp = 0x7f0801d2;

  /**
   * The four ic_mtrl_ entries are consecutive, 0x1df to 0x1e2, and sort after ic_keyboard because
   * 'm' follows 'k'.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801df;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801e0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801e1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801e2;

  /**
   * The material_ entries fill 0x218 to 0x221 in order. Since all these constants are inlined at
   * compile time, a class that switches on one of them keeps the old number until it is rebuilt.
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

  /**
   * The mtrl_ ids start at 0x224, three above the last material_ value, and continue without gaps
   * to 0x22d.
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

  /**
   * navigation_empty_icon is 0x22f, skipping 0x22e between the mtrl_ and navigation_ names.
   */
  public static final int navigation_empty_icon = 0x7f08022f;

  /**
   * The notification_ entries climb from 0x231, with a skip from 0x239 to 0x23b before
   * notification_template_icon_bg, so this group is not contiguous either.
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

  public static final int notification_template_icon_bg = 0x7f08023b;

  public static final int notification_template_icon_low_bg = 0x7f08023c;

  public static final int notification_tile_bg = 0x7f08023d;

  /**
   * notify_ sorts after notification_ because 'y' follows 'i', and its value 0x23e keeps the
   * ascending order.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08023e;

  /**
   * The test_ ids jump to 0x5f8, so the lower 16 bits range in this class from 0x0007 up to
   * 0x05fb.
   */
  public static final int test_custom_background = 0x7f0805f8;

  public static final int test_level_drawable = 0x7f0805f9;

  /**
   * These two are the last and highest values, 0x5fa and 0x5fb, and like every field here they are
   * final, so no code can change them at run time.
   */
  public static final int tooltip_frame_dark = 0x7f0805fa;

  public static final int tooltip_frame_light = 0x7f0805fb;

  /**
   * The private constructor means code cannot create instances; the class exists only as a holder
   * for the static constants above.
   */
  private R$drawable() {
  }
}
