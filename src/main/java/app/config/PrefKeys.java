/*
 * Holds storage key names and day-length durations in milliseconds as static fields on an abstract
 * holder. The fields are not final, so they are not compile-time constants: callers read them at
 * run time and each one could be reassigned. Renaming a field leaves its key unchanged, but
 * editing a string value changes the key itself. Anything stored under the old value would then no
 * longer be found through this field.
 */
package app.config;

public abstract class PrefKeys {
    /**
     * Each value is only a plain string; uses and types of the stored data are decided by callers,
     * not here.
     */
    public static String newJobLookLastId = "new_job_look_last_id";
    public static String newResumeLookLastId = "new_resume_look_last_id";
    public static String myHomeLatLngV2 = "my_home_lat_lng_v2";
    public static String routePlanType = "route_plan_type";
    public static String postJobDefaultGroup = "post_job_default_group";
    public static String inviteDefaultGroup = "invite_default_group";
    /**
     * Several values end in an underscore separator, unlike most others; that trailing character
     * is part of the string and must be kept when editing.
     */
    public static String homeFilterIsAboutResume = "home_filter_is_about_resume_";
    public static String homeFilterIsAboutJob = "home_filter_is_about_job_";
    public static String privacyVersionLookV2 = "privacy_version_look_v2";
    public static String privacyVersionLookTime = "privacy_version_look_time_";
    public static String privacyVersionShowTime = "privacy_version_show_time_";

    /**
     * The product is computed in int arithmetic and then widened: 24*60*60*1000 = 86,400,000, well
     * within int range.
     */
    public static long oneDayMillis = 24 * 60 * 60 * 1000;
    /**
     * Static fields initialize in textual order, so this must stay below oneDayMillis; moved above
     * it, it would read 0. Here 3 * 86,400,000 = 259,200,000.
     */
    public static long threeDayMillis = 3 * oneDayMillis;
    /**
     * Because oneDayMillis is a long, the multiplication runs in long: 30 * 86,400,000 =
     * 2,592,000,000, which exceeds the int maximum of 2,147,483,647 and would overflow as an int
     * literal product.
     */
    public static long Thirty_day = 30 * oneDayMillis;

    public static String resumeInviteTime = "sp_key_resume_invite_time";
    public static String resumeHireInputContent = "resume_hire_input_content";
    public static String jobDanmuSwitch = "job_danmu_switch";
    public static String jobKeywordMatch = "job_keyword_match_";
    public static String aliSpeechToken = "ali_speech_token";
    public static String aiVoiceInput = "ai_voice_input";
    public static String personalGreetEnable = "personal_greet_enable_";
    public static String rongTxtDanger = "rong_txt_danger";
    public static String themeMode = "theme_mode";
    public static String rongFilterMatch = "rong_filter_match";
    public static String chatSendApplyWechat = "chat_send_apply_wecaht";
    public static String conversationListAiStatus = "conversation_list_ai_status_";
    public static String userData = "user_data";
    public static String userAuthData = "user_auth_data_";

    public static String rongYunUserIdToken = "rong_yun_user_id_token";
    public static String userPostLocationData = "user_post_location_data";

    public static String remoteServiceLocation = "remote_service_location";
    public static String saveSaveImport = "save_save_import";
    public static String tabInfo = "TabInfo";
    public static String homeTabInfoV2 = "HomeTabInfo_V2";

    public static String customEmoji = "sp_key_custom_emoji";

    public static String groupPromptCountdown = "group_prompt_countdown";
    public static String userInfoShenFen = "user_info_shen_fen";
    public static String microsignaling = "microsignaling";

    public static String sendMobileNumber = "sendMobileNumber";

    public static String webResStyle = "key_web_res_style";
    public static String searchResumeCardMode = "search_resume_card_mode";

    public static String resumeInputContentV2 = "resume_input_content_v2";
    public static String resumeRank = "resume_rank";
    public static String postJobRank = "post_job_rank";
    public static String autoPunchInSwitch = "auto_punch_in_switch";
    public static String messageNotifyTipsClose = "message_notify_tips_close";
    public static String sendResumeComment = "send_resume_comment";
    public static String chatSendDefaultPhone = "chat_send_default_phone";
    public static String chatInterviewSignContent = "chat_interview_sign_content";
    public static String homeLookAreaV2 = "home_look_area_v2";
    public static String homeLookAreaCompanyV2 = "home_look_area_company_v2";

    public static String locationPermissionChecked = "sp_key_is_check_location_permission";

}
