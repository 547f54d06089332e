/*
 * Encodes in-app shares as underscore-joined strings of a type prefix and its fields, turns those
 * strings or plain web URLs back into a ShareLinkTo, and opens the matching screen. parseLink
 * splits off the prefix, and an unknown prefix is treated as a URL that detectLinkType classifies
 * into a JYWeb* type from host and path segments. dispatch blocks most types behind a login check,
 * then switches on the type, reads ids from the URL through getQueryValue and starts an activity.
 * describeLink maps the same types to bracketed labels. The message direction and target id only
 * change the outcome for resume, interview and hire links.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.punch.GroupJoiner;
import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ThreadUtils;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.job.HireDetailActivity;
import com.syravio.job.InterviewDetailActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.module.common.ShareLinkTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.ResumeDetailActivity;
import com.syravio.user.DynamicDetailsActivity;

import app.util.ToastUtil;

import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Has only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class ShareLinkRouter {

    public static String buildDynamicShareLink(String dynamicItem) {
        // "abc" gives "JYDynamicShare_abc", and because parseLink splits this type only once,
        // underscores inside the item survive the round trip.
        return joinShareParts("JYDynamicShare", dynamicItem);
    }

    public static String buildFileShareLink(String fileUrl) {
        // parseLink recognises this type, but dispatch has no branch for it, so opening one does
        // nothing beyond the login check.
        return joinShareParts("JYFileShare", fileUrl);
    }

    public static String buildGroupChatLink(String groupChatId, String groupChatLeaderId) {
        // parseLink splits this type at its first two underscores, so the group id must contain
        // none, while the leader id may.
        return joinShareParts("JYGroupChat", groupChatId, groupChatLeaderId);
    }

    public static String buildPersonLink(String userId, String userName) {
        // The user id must contain no underscore. The name may, for example "JYPerson_u1_Ann_B"
        // parses to "u1" and "Ann_B".
        return joinShareParts("JYPerson", userId, userName);
    }


    public static void open(Context context, ShareLinkTo shareLinkTo) {
        // With no direction, the resume branch opens the native detail page and the interview
        // branch opens the web page.
        dispatch(context, shareLinkTo, null, null);
    }

    /**
     * direction and targetId come from a chat message and are passed through to extras or signed
     * URLs.
     */
    public static void dispatch(Context context, ShareLinkTo shareLinkTo,
            Message.MessageDirection direction, String targetId) {
        if (shareLinkTo == null || TextUtils.isEmpty(shareLinkTo.getType())) {
            return;
        }
        // Web, job, company, person and dynamic links open without login. Every other type needs
        // SessionHelper.requireLoginContext to return true, or nothing opens.
        if (!TextUtils.equals(shareLinkTo.getType(), "JYWeb")
                && !TextUtils.equals(shareLinkTo.getType(), "JYPerson")
                && !TextUtils.equals(shareLinkTo.getType(), "JYDynamicShare")
                && !TextUtils.equals(shareLinkTo.getType(), "JYWeb_Job")
                && !TextUtils.equals(shareLinkTo.getType(), "JYWeb_Company")
                && !SessionHelper.requireLoginContext(context)) {
            return;
        }

        // The type was checked non-empty above, so switching on the string cannot throw.
        switch (shareLinkTo.getType()) {
            case "JYLiveShare":
                // Live shares only show a "not supported, contact support" toast.
                ToastUtil.show("暂不支持该功能，请联系客服");
                break;
            case "JYPerson": {
                Intent intent = new Intent(context, PersonalDetailActivity.class);
                intent.putExtra("user_id", shareLinkTo.getParam1());
                context.startActivity(intent);
            }
            break;
            case "JYGroupChat":
                // Joins as the current session user, with param1 as the group id and param2 as the
                // leader id.
                GroupJoiner.joinGroup(UserSession.getInstance().getUserId(),
                        shareLinkTo.getParam1(), shareLinkTo.getParam2(), context);
                break;
            case "JYDynamicShare": {
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                intent.putExtra("rlitem", shareLinkTo.getParam1());
                context.startActivity(intent);
            }
            break;
            case "JYWeb": {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("isFullScreen", true);
                // For JYWeb, param1 is the whole original URL, because parseLink's default branch
                // stores it there.
                intent.putExtra("URL", shareLinkTo.getParam1());
                context.startActivity(intent);
            }
            break;
            case "JYWeb_Job": {
                // An empty param1 gives a null Uri, and getQueryValue then returns null, so the
                // extras become null instead of throwing.
                Uri uri = parseUri(shareLinkTo.getParam1());
                String title = getQueryValue(uri, "jobname");
                String job7733_id = getQueryValue(uri, "job7733_id");
                String jobs_id = getQueryValue(uri, "jobs_id");
                Intent intent = new Intent(context, PostDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("jobs_id", jobs_id);
                intent.putExtra("job7733_id", job7733_id);
                context.startActivity(intent);
            }
            break;
            case "JYWeb_Company": {
                Uri uri = parseUri(shareLinkTo.getParam1());
                // 解析出来的参数
                String title = getQueryValue(uri, "comname");
                String job7733_id = getQueryValue(uri, "job7733_id");
                String job_group = getQueryValue(uri, "job_group");
                Intent intent = new Intent(context, CompanyDetailActivity.class);
                intent.putExtra("job7733_id", job7733_id);
                intent.putExtra("job_group", job_group);
                intent.putExtra("txtmem_name", title);
                context.startActivity(intent);
            }
            break;
            case "JYWeb_Resume": {
                // 打开简历详情
                Uri uri = parseUri(shareLinkTo.getParam1());
                String person_id = getQueryValue(uri, "person_id");
                String tables_id = getQueryValue(uri, "tables_id");
                String jobs_id = getQueryValue(uri, "jobs_id");
                String wantjob_id = getQueryValue(uri, "wantjob_id");
                Intent intent;
                // A resume that the user sent, that belongs to a personal user and whose tables_id
                // equals the user's own opens as a signed web page. Every other case opens the
                // native resume detail.
                if (direction == Message.MessageDirection.SEND
                        && UserSession.getInstance().isPersonal()
                        && TextUtils.equals(tables_id, UserSession.getInstance().getTablesId())) {
                    // 自己发出的本人简历，用网页打开
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("isFullScreen", true);
                    Map<String, String> arguments = new HashMap<>(16);
                    arguments.put("touser_id", targetId);
                    arguments.put("tables_id", tables_id);
                    // wantjob_id is added only when present, so the signed URL omits the key
                    // otherwise.
                    if (!TextUtils.isEmpty(wantjob_id)) {
                        arguments.put("wantjob_id", wantjob_id);
                    }
                    String url = SessionHelper.buildSignedQueryUrl("https://m.jobsite.example/toudi", new HashMap<>(arguments));
                    intent.putExtra("URL", url);
                    Timber.e(url);
                } else {
                    intent = new Intent(context, ResumeDetailActivity.class);
                    intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, person_id);
                    intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, tables_id);
                    intent.putExtra(ResumeDetailActivity.EXTRA_JOBS_ID, jobs_id);
                    intent.putExtra(ResumeDetailActivity.EXTRA_TARGET_ID, targetId);
                }
                context.startActivity(intent);
            }
            break;
            case "JYWeb_Resume_Interview": {
                Uri uri = parseUri(shareLinkTo.getParam1());
                String interview_id = getQueryValue(uri, "id");
                String tables_id = getQueryValue(uri, "tables_id");
                // 接受面试通知
                if (direction == Message.MessageDirection.RECEIVE
                        && UserSession.getInstance().isPersonal()
                        && TextUtils.equals(tables_id, UserSession.getInstance().getTablesId())) {
                    // 打开原生面试详情页面
                    Intent intent = new Intent(context, InterviewDetailActivity.class);
                    intent.putExtra("interview_id", interview_id);
                    intent.putExtra("tables_id", tables_id);
                    intent.putExtra("send_user_id", targetId);
                    intent.putExtra("longitude", getQueryValue(uri, "longitude"));
                    intent.putExtra("latitude", getQueryValue(uri, "latitude"));
                    intent.putExtra("address", getQueryValue(uri, "address"));
                    context.startActivity(intent);
                } else {
                    // 否则打开公共的 Web 面试详情页面
                    String url = SessionHelper.buildSignedSinglePathUrl(
                            "https://m.jobsite.example/toudi/interview/", "id", interview_id);
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("isFullScreen", true);
                    intent.putExtra("URL", url);
                    context.startActivity(intent);
                }
            }
            break;
            case "JYWeb_Resume_Hire": {
                Uri uri = parseUri(shareLinkTo.getParam1());
                String luyong_id = getQueryValue(uri, "luyong_id");
                String tables_id = getQueryValue(uri, "tables_id");
                Intent intent = new Intent(context, HireDetailActivity.class);
                intent.putExtra("luyong_id", luyong_id);
                intent.putExtra("tables_id", tables_id);
                // targetId travels under the extra name formTargetId.
                intent.putExtra("formTargetId", targetId);
                context.startActivity(intent);
            }
            break;
            case "JYWeb_Search_Job": {
                //搜索
                Uri uri = parseUri(shareLinkTo.getParam1());
                // The search page receives the link's noc_new value with showType 2.
                String nocNew = getQueryValue(uri, "noc_new");
                Intent intent = new Intent(context, HomeSearchResultActivity.class);
                intent.putExtra("showType", 2);
                intent.putExtra("noc_new", nocNew);
                context.startActivity(intent);
                break;
            }
            case "JYWeb_Resume_Center_Or_Register": {
                /**
                 * 个人用户跳转到简历中心，否则跳转到简历注册界面
                 */
                if (UserSession.getInstance().isPersonal()) {
                    String url = SessionHelper.buildSignedSinglePathUrl(
                            "https://m.jobsite.example/changappred/index",
                            "pid", UserSession.getInstance().getTablesId());
                    url += "/mobile/" + UserSession.getInstance().getMobile();
                    BDLocation location = LocationQueryUtil.getLastKnownLocation();
                    url += "/zbx/" + String.valueOf(location.getLongitude());
                    url += "/zby/" + String.valueOf(location.getLatitude());
                    url += "/apptitle/简历中心";
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", url);
                    // If the session reports a company type, it is switched to 1 and
                    // CHANGE_SHEN_FEN is posted, and the page starts 600 ms later. Otherwise it
                    // starts at once.
                    if (UserSession.getInstance().isCompanyType()) {
                        UserSession.getInstance().setUserType(1);
                        EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, true));
                        ToastUtil.show("正在跳转到简历中心...");
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            if (context != null && intent != null) {
                                context.startActivity(intent);
                            }
                        }, 600L);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    // Non-personal users go to resume registration instead.
                    Intent intent = new Intent(context, ResumeRegActivity.class);
                    context.startActivity(intent);
                }
            }
            break;
            default:
                break;
        }
    }

    public static void openUrl(Context context, String url) {
        // Raw share strings and plain web URLs both go through parseLink first.
        dispatch(context, parseLink(url), null, null);
    }

    public static void openUrlWithDirection(Context context, String url,
                                            Message.MessageDirection direction, String targetId) {
        dispatch(context, parseLink(url), direction, targetId);
    }

    /**
     * Tries the query parameter first, then the path segment right after the first segment equal
     * to key, and finally strips a trailing ".html". For example, path /jobv/jobs_id/34.html with
     * key jobs_id yields "34.html" and then "34".
     */
    public static String getQueryValue(Uri data, String key) {
        if (data == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String value = data.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                int index = pathSegments.indexOf(key);
                // If the key is the last segment it has no value, and the result stays null or
                // empty.
                if (index >= 0 && index + 1 < pathSegments.size()) {
                    value = pathSegments.get(index + 1);
                }
            }
        }
        if (!TextUtils.isEmpty(value) && value.endsWith(".html")) {
            return value.substring(0, value.length() - ".html".length());
        }
        return value;
    }

    /**
     * An empty url returns null before parsing.
     */
    public static String getUrlQueryValue(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getQueryValue(parseUri(url), key);
    }

    /**
     * Both parts must hold: the host ends with the site domain, and some path segment equals path
     * exactly rather than containing it.
     */
    public static boolean isSitePathMatch(Uri data, String path) {
        if (data == null || TextUtils.isEmpty(path)) {
            return false;
        }
        String host = data.getHost();
        List<String> pathSegments = data.getPathSegments();
        boolean hostMatch = !TextUtils.isEmpty(host) && host.endsWith("jobsite.example");
        boolean pathMatch = pathSegments != null && pathSegments.contains(path);
        return hostMatch && pathMatch;
    }

    /**
     * Splits at the first underscore to read the prefix. Known prefixes keep the following parts
     * as params, while anything else, such as a web URL, keeps the full url as param1 with a
     * detected type.
     */
    public static ShareLinkTo parseLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ShareLinkTo data = new ShareLinkTo();
        String[] links = url.split("_", 2);
        if (links.length <= 0) {
            return null;
        }
        String type = links[0];
        if (TextUtils.equals(type, "JYGroupChat") || TextUtils.equals(type, "JYPerson")) {
            // Only group and person links carry two fields, so they are split again into at most
            // three parts.
            links = url.split("_", 3);
        }
        // A bare prefix such as "JYPerson" leaves both params unset.
        if (links.length >= 2) {
            data.setParam1(links[1]);
        }
        if (links.length >= 3) {
            data.setParam2(links[2]);
        }
        switch (type) {
            case "JYLiveShare":
                data.setType("JYLiveShare");
                break;
            case "JYDynamicShare":
                data.setType("JYDynamicShare");
                break;
            case "JYFileShare":
                data.setType("JYFileShare");
                break;
            case "JYGroupChat":
                data.setType("JYGroupChat");
                break;
            case "JYPerson":
                data.setType("JYPerson");
                break;
            default:
                data.setType(detectLinkType(url));
                // param2 is cleared because the split may have filled it with URL fragments.
                data.setParam1(url);
                data.setParam2(null);
                break;
        }
        return data;
    }

    public static String describeLink(String url) {
        // parseLink always sets a type, and detectLinkType never returns null, so the switch gets
        // a value whenever data is non-null.
        ShareLinkTo data = parseLink(url);
        if (data != null) {
            switch (data.getType()) {
                case "JYDynamicShare":
                    return "[分享动态]";
                case "JYPerson":
                    return "[分享名片]";
                case "JYGroupChat":
                    return "[分享群聊]";
                case "JYWeb_Job":
                    return "[职位信息]";
                case "JYWeb_Company":
                    return "[公司信息]";
                case "JYWeb_Resume":
                    return "[个人简历]";
                case "JYWeb_Resume_Interview":
                    return "[面试通知]";
                case "JYWeb":
                    return "[链接]";
                case "JYLiveShare":
                    return "[分享直播]";
                case "JYWeb_Resume_Hire":
                    return "[录用通知]";
                case "JYWeb_Search_Job":
                    return "[推荐职位]";
                case "JYWeb_Resume_Center_Or_Register":
                    return "[注册/登录简历]";
                default:
                    break;
            }
        }
        // File shares, null input and any unlisted type get the generic link label.
        return "[链接]";
    }

    /**
     * Checks the rules in order and returns the first match. A site path
     * /jobv/job7733_id/12/jobs_id/34 gives JYWeb_Job, while the same path without jobs_id falls
     * through to JYWeb.
     */
    public static String detectLinkType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "JYWeb";
        }
        Uri data = parseUri(url);
        if (isSitePathMatch(data, "jobv")
                && !TextUtils.isEmpty(getQueryValue(data, "job7733_id"))
                && !TextUtils.isEmpty(getQueryValue(data, "jobs_id"))) {
            return "JYWeb_Job";
        }
        if (isSitePathMatch(data, "jobc")
                && !TextUtils.isEmpty(getQueryValue(data, "job7733_id"))) {
            return "JYWeb_Company";
        }
        if (isSitePathMatch(data, "vtables")
                && !TextUtils.isEmpty(getQueryValue(data, "person_id"))
                && !TextUtils.isEmpty(getQueryValue(data, "tables_id"))) {
            return "JYWeb_Resume";
        }
        // An interview link needs both the toudi and interview segments plus an id.
        if (isSitePathMatch(data, "toudi")
                && isSitePathMatch(data, "interview")
                && !TextUtils.isEmpty(getQueryValue(data, "id"))) {
            return "JYWeb_Resume_Interview";
        }
        // Besides the segment, the raw url text must contain "appluyongred/index".
        if (isSitePathMatch(data, "appluyongred")
                && url.contains("appluyongred/index")
                && !TextUtils.isEmpty(getQueryValue(data, "luyong_id"))
                && !TextUtils.isEmpty(getQueryValue(data, "tables_id"))) {
            return "JYWeb_Resume_Hire";
        }
        if (isSitePathMatch(data, "jobs")
                && url.contains("/jobs/index")) {
            return "JYWeb_Search_Job";
        }
        if (isSitePathMatch(data, "login")
                && TextUtils.equals(getQueryValue(data, "tourl"), "person_reg")) {
            return "JYWeb_Resume_Center_Or_Register";
        }
        return "JYWeb";
    }

    public static String joinShareParts(String prefix, String... values) {
        // Each value is preceded by "_". No values gives the bare prefix, and a null value is
        // appended as the text "null".
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        for (String value : values) {
            builder.append("_").append(value);
        }
        return builder.toString();
    }

    public static Uri parseUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Each '+' is rewritten as %20 before parsing, so it decodes to a space in path segments
        // as well as in query values.
        return Uri.parse(url.replaceAll("\\+", "%20"));
    }
}
