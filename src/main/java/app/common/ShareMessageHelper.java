/*
 * Turns a JSON share result into an instant-message content object and sends it to a conversation.
 * buildShareMessage reads currentUrl, titleContent and photo, lets ShareLinkRouter work out the
 * link type from the URL, and builds a message for that type. sendShareMessage checks the target
 * conversation type before handing the message to RongImManager. shareContent chains the two steps
 * together, so a share that cannot be parsed simply returns false.
 */
package app.common;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.syravio.base.MainApp;
import com.syravio.im.message.ChatroomSharePerson;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.im.message.SingleResume;
import com.syravio.im.RongImManager;
import com.syravio.module.common.ShareLinkTo;

import app.util.ToastUtil;

import com.fasterxml.jackson.databind.JsonNode;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;

public abstract class ShareMessageHelper {

    /**
     * 根据分享结果构建消息内容
     *
     * @param share_result 分享结果（JSON）
     */
    public static MessageContent buildShareMessage(String share_result) {
        if (TextUtils.isEmpty(share_result)) {
            return null;
        }
        // A null result means the text could not be parsed into a JSON tree, and nothing is built.
        JsonNode jsonNode = JsonUtils.parseTree(share_result);
        if (jsonNode == null) {
            return null;
        }
        // Jackson's path() returns a missing node for an absent key, and asText() on that node
        // gives an empty string, so these values are never null.
        String currentUrl = jsonNode.path("currentUrl").asText();
        String titleContent = jsonNode.path("titleContent").asText();
        String photo = jsonNode.path("photo").asText();
        ShareLinkTo link = ShareLinkRouter.parseLink(currentUrl);
        // An unknown or empty link type stops here; any type not matched below falls through to
        // the final null.
        if (link == null || TextUtils.isEmpty(link.getType())) {
            return null;
        }
        if (TextUtils.equals("JYPerson", link.getType())) {
            ChatroomSharePerson message = new ChatroomSharePerson();
            // The person card takes its user id and name from the link's parsed params, not from
            // the JSON fields.
            message.setUserid(link.getParam1());
            message.setName(link.getParam2());
            message.setPhoto(titleContent);
            return message;
        } else if (TextUtils.equals("JYGroupChat", link.getType())) {
            JYLinkMessage message = new JYLinkMessage();
            message.setUrl(currentUrl);
            message.setTitle(titleContent);
            message.setContent("加入群聊");
            return message;
        } else if (TextUtils.equals("JYLiveShare", link.getType())) {
            JYLinkMessage message = new JYLinkMessage();
            message.setUrl(currentUrl);
            message.setTitle(titleContent);
            message.setContent("正在直播中...");
            return message;
        } else if (TextUtils.equals("JYDynamicShare", link.getType())) {
            JYLinkMessage message = new JYLinkMessage();
            message.setUrl(currentUrl);
            message.setTitle(titleContent);
            message.setContent("查看动态");
            return message;
        } else if (TextUtils.equals("JYFileShare", link.getType())) {
            // 分享文件
            Uri uri = Uri.parse(titleContent);
            FileMessage fileMessage = FileMessage.obtain(MainApp.getInstance(), uri);
            return fileMessage;
        } else if (TextUtils.equals("JYWeb", link.getType())) {
            // 分享远程网页
            JYLinkMessage message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                message = new JYLinkMessage();
                message.setUrl(currentUrl);
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                // The title and content are trimmed because splitting on "_" or "-" can leave
                // spaces at the edges; a fixed default text is used when no description was split
                // off.
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("查看网页");
                } else {
                    message.setContent(pair.second.trim());
                }
            }
            return message;
        } else if (TextUtils.equals("JYWeb_Job", link.getType())) {
            // 分享职位
            if (!TextUtils.isEmpty(titleContent)) {
                JYLinkMessage message = new JYLinkMessage();
                message.setUrl(currentUrl);
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("查看职位");
                } else {
                    message.setContent(pair.second.trim());
                }
                // Only the job, resume and person branches set a photo; the other link messages
                // carry only URL, title and content.
                message.setPhoto(photo);
                return message;
            }
            return null;
        } else if (TextUtils.equals("JYWeb_Company", link.getType())) {
            // 分享公司
            if (!TextUtils.isEmpty(titleContent)) {
                JYLinkMessage message = new JYLinkMessage();
                message.setUrl(currentUrl);
                // Company shares keep the whole titleContent as the title without splitting it.
                message.setTitle(titleContent);
                message.setContent("查看公司");
                return message;
            }
            return null;
        } else if (TextUtils.equals("JYWeb_Resume", link.getType())) {
            // 分享简历
            SingleResume message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                message = new SingleResume();
                message.setUrl(currentUrl);
                message.setTitle(titleContent);
                message.setPhoto(photo);
                // Resume shares read two more JSON keys, tips and jobName, that the other types
                // ignore.
                String tips = jsonNode.path("tips").asText();
                String jobName = jsonNode.path("jobName").asText();
                message.setTips(tips);
                message.setJobName(jobName);
            }
            return message;
        } else if (TextUtils.equals("JYWeb_Resume_Interview", link.getType())) {
            // 面试
            JYLinkMessage message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                message = new JYLinkMessage();
                message.setUrl(currentUrl);
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("点击查看详情");
                } else {
                    message.setContent(pair.second.trim());
                }
            }
            return message;
        } else if (TextUtils.equals("JYWeb_Resume_Hire", link.getType())) {
            // 录用
            JYLinkMessage message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                message = new JYLinkMessage();
                message.setUrl(currentUrl);
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("查看详情");
                } else {
                    message.setContent(pair.second.trim());
                }
            }
            return message;
        } else if (TextUtils.equals("JYWeb_Search_Job", link.getType())) {
            // 搜职位
            JYLinkMessage message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                message = new JYLinkMessage();
                message.setUrl(currentUrl);
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("点击查看详情");
                } else {
                    message.setContent(pair.second.trim());
                }
            }
            return message;
        } else if (TextUtils.equals("JYWeb_Resume_Center_Or_Register", link.getType())) {
            // 简历中心
            JYLinkMessage message = null;
            if (!TextUtils.isEmpty(titleContent)) {
                Pair<String, String> pair = splitTitleAndDesc(titleContent);
                message = new JYLinkMessage();
                message.setUrl(currentUrl);
                message.setTitle(pair.first.trim());
                if (TextUtils.isEmpty(pair.second)) {
                    message.setContent("点击登录个人简历");
                } else {
                    message.setContent(pair.second.trim());
                }
            }
            return message;
        }
        return null;
    }

    /**
     * Needs a non-null input; callers only call it after checking titleContent is not empty.
     */
    public static Pair<String, String> splitTitleAndDesc(String titleOriginal) {
        String title = titleOriginal;
        String content = null;
        // Splits on the last "_" first. Example: "Engineer_Acme" becomes ("Engineer", "Acme").
        int _index = title.lastIndexOf("_");
        if (_index > -1) {
            content = title.substring(_index + 1);
            title = title.substring(0, _index);
        }
        // The "-" split runs on what is left of the title and replaces any content found before.
        // Example: "A-B_C" first becomes ("A-B", "C") and then ("A", "B"), so "C" is dropped.
        int n_index = title.lastIndexOf("-");
        if (n_index > -1) {
            content = title.substring(n_index + 1);
            title = title.substring(0, n_index);
        }
        return new Pair<>(title, content);
    }

    /**
     * 发送消息
     */
    public static boolean sendShareMessage(MessageContent content, Conversation.ConversationType conversationType, String targetId) {
        if (content == null) {
            return false;
        }
        // Person cards can only go to private chats; the user sees a toast and the method returns
        // false.
        if (content instanceof ChatroomSharePerson && conversationType != Conversation.ConversationType.PRIVATE) {
            ToastUtil.show("[个人名片]只能分享给个人！");
            return false;
        }
        if (conversationType == Conversation.ConversationType.SYSTEM) {
            ToastUtil.show("不能分享给系统消息！");
            return false;
        }
        // Returns true once the message has been handed to the manager; delivery is not waited
        // for.
        RongImManager.sendMessageTo(targetId, conversationType, content);
        return true;
    }

    /**
     * 外部调用
     */
    public static boolean shareContent(String share_result, Conversation.ConversationType conversationType, String targetId) {
        return sendShareMessage(buildShareMessage(share_result), conversationType, targetId);
    }

}
