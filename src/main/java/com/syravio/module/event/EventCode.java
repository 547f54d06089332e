/*
 * Collects int constants used as codes, each a bare number with no logic attached, plus the
 * STATUS_NORMAL and STATUS_RECYCLE pair. Code that receives one can only compare the int, so a new
 * code must not reuse a value already taken here. Most codes have eight digits, but some have nine
 * or ten, such as USER_TXCOUNT at 201900010 and NO_READING_OF_DYNAMIC_MESSAGE at 2021083001; every
 * code must stay at or below 2147483647, the largest int, or its literal will not compile.
 */
package com.syravio.module.event;

public class EventCode {

    public static final int NOTICE_ON_OFFICIAL_WEBSITE = 20200718;

    public static final int WECHA_LOGN_INFO_DATA=20190005;

    public static final int SET_VIEWPAGER_CURRENT=20190002;
    public static final int SET_RELSASE_REFRESH=20190003;
    public static final int SET_CURRENT_PAGER_CHANGE=20190009;
    public static final int SET_PERFECT_INFORMATION=20190008;

    public static final int REFRESH_HOME = 20190007;
    public static final int NUMBER_OF_OFFICIAL_WEBSITE_MESSAGES = 20210830;

    //关于提现
    public static final int USER_TXCOUNT = 201900010;
    /**
     * Nine digits like its two neighbors, so it is not in order with eight-digit codes such as
     * 20190021.
     */
    public static final int USER_WX_CODE = 201900011;
    public static final int USER_SUCCESSFUL_WITHDRAWALS= 201900012;

    public static final int SET_UNREAD_COMMENTS= 20190021;

    public static final int WEB_AUTH_LOGIN_SUCCESS = 202012020;

    public static final int SET_MESSAGEBLOCK = 20220118;//消息屏蔽

    public static final int SET_NEARBY=20190024;

    public static final int RELOAD_WEB_PAGE=20201207;

    public static final int REFRESH_OFFICIAL_WEBSITE = 20201218;

    public static final int USER_OPEN_MESSAGE=20200006;

    public static final int REMOVE_RED_DOT = 20201211;

    public static final int LOGIN_SUCCESSFUL_REFRESH = 20200719;

    /**
     * Ten digits, close to the int limit of 2147483647, which leaves little room for a longer code
     * in this form.
     */
    public static final int NO_READING_OF_DYNAMIC_MESSAGE = 2021083001;//动态未读消息

    public static final int WE_CHAT_PAY_SUCCESS =20190001;//微信支付

    /**
     * Also ten digits; still below the int limit.
     */
    public static final int GET_THE_NUMBER_OF_NEW_FANS =2021083003;

    public static final int LOGINOUT=20211029;

    //退出IM房间
    public final static int IM_QUIT_GROUP = 202191617;

    /**
     * The trailing comments in this block and below are notes on individual codes only; the
     * compiler ignores them, and nothing checks that a code matches its note.
     */
    public static final int ADD_LINK_SUCCESS = 20220411;//添加群聊
    public static final int SEND_RED_ENVELOPES = 20220407;//发送红包
    public static final int REFRESH_THE_GROUP_IOINED = 20220419;
    public static final int WEB_LOGOUT = 20220413;//打开web退出后，刷新群聊列表
    public static final int LOOK_CHAT_LINK = 20220412;

    //会员开通成功
    public static final int PAYMENT_COMPLETD = 20210318;

    public static final int REFRESH_ADD_CUSTOM_EMOJI = 20220302;

    public static final int HOME_TAB_UNREAD_ME = 20220909;

    //同步动态点赞
    public static final int SYNC_DYNAMIC_ZAN = 20220607;

    //同步动态点赞列表详情
    public static final int SYNC_DYNAMIC_ZAN_LIST_ALL = 20220609;

    //同步动态黑名单状态
    public static final int SYNC_DYNAMIC_BLACK = 20221206;


    //刷新动态列表
    public static final int REFRESH_DYNAMIC = 20221213;

    //动态搜索刷新
    public static final int REFRESH_DYNAMIC_SEARCH = 20220325;

    public static final int AUTH_CHANGE = 20220610;

    //已经操作了获取认证信息
    public static final int GET_AUTH_MSG = 20230219;

    //修改了身份认证信息
    public static final int CHANGE_SHEN_FEN = 20220830;

    public static final int SYNC_RESUME_MSG_TO_WEB = 20221028;//同步简历数据给web

    public static final int SHEN_FEN_CHECK_TRUE = 20220928;//身份认证审核通过

    //子菜单首页刷新
    public static final int SUBMENU_TO_REFRESH = 20230106;
    //提示
    public static final int HIDE_TIPS = 20220714;

    public final static int APPLY_RESUME = 20240829;

    //查看会话人投递的简历
    public final static int CONVERSATION_SEND_RESUME = 20241010;

    //会话黑名单变化
    public final static int CONVERSATION_BLACK_STATUS = 20250430;

    //修改未登陆底部导航
    public final static int CHANGE_UNLOGIN_MENU = 20250507;

    public final static int UPDATE_RONG_MARK = 20250811; //更新融云标注

    public final static int UPDATE_PERSONAL_REAL_AUTH_SUCCESS = 20250812;//个人实名认证成功

    public final static int WX_UPLOAD_ATTACH_SUCCESS = 20230818;

    public final static int SYNC_ADD_COMMON_WORDS_DIALOG = 20230720;

    public final static int SYNC_POST_CHAT = 20230511;

    public final static int UPDATE_HOME_SUBMENU = 20231212;
    public static final int UPDATE_DYNAMIC_TIPS = 20231211;

    public final static int DYNAMIC_DELETE = 20251212;

    public final static int UPDATE_MY_HOME_LAT_LNG = 20231226;

    //滚动到顶部刷新
    public final static int SCROLL_TOP_HOME = 20240319;
    //滚动到顶部刷新
    public final static int SCROLL_TOP_DYNAMIC = 20240320;
    //刷新常用词弹窗
    public final static int CLICK_COMMON_WORDS = 20240422;

    /**
     * This code and HOME_TAB_UNREAD_DOT_ME carry the same trailing note but different values, so
     * they are two separate codes.
     */
    public static final int OFFICIAL_WEB_UNREAD = 20230129;//站内信未读提示
    //主界面小红点
    public static final int HOME_TAB_UNREAD_DOT_ME = 20230330;//站内信未读提示

    /**
     * Status values 1 and -1 sit apart from the long event codes, so they cannot collide with any
     * of them.
     */
    public final static int STATUS_NORMAL=1;
    public final static int STATUS_RECYCLE=-1;

}
