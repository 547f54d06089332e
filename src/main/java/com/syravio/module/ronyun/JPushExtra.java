/*
 * Carries the extra fields of a tapped push (id, topath, user_id, nicname), read from a JSON
 * string by parseJson, and turns the tap into navigation in doClickEvent. The topath value picks
 * the action. It can open a private RongIM conversation, open a details screen, go back to the
 * main screen and post an event, or show a toast. Any other value opens id as a page in a
 * full-screen web view. No call order is required beyond having the fields set before doClickEvent
 * runs.
 */
package com.syravio.module.ronyun;

import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.user.DynamicDetailsActivity;

import app.util.ToastUtil;

import app.common.JsonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JPushExtra implements Serializable {
    private String id;
    private String topath;
    private String user_id;
    private String nicname;

    public String getId() {
        return id;
    }

    public String getTopath() {
        return topath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopath(String topath) {
        this.topath = topath;
    }

    @JsonIgnore
    public static JPushExtra parseJson(String extra){
        // Delegates to JsonUtils.parseObject with JPushExtra as the target type; what happens on
        // empty or malformed input is up to that helper.
        return JsonUtils.parseObject(extra,JPushExtra.class);
    }

    /**
     * Routes a tapped push by topath. A null topath is routed like an empty one.
     */
    @JsonIgnore
    public void doClickEvent(Context context){
        switch (getTopath() == null ? "" : getTopath()){
            // This case reads user_id as the conversation target and nicname as the title, and it
            // does not read id.
            case "imxx":
                //IM会话
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, getUser_id(), getNicname());
                break;

            // Passes id to the details screen under the rlitem key.
            case "pinglun":
                Intent intent = new Intent(context, DynamicDetailsActivity.class);
                intent.putExtra("rlitem", getId());
                context.startActivity(intent);
                break;

            case "guangbo":
                //回到首页并发送事件
                ActivityUtils.finishToActivity(MainActivity.class, false);
                EventBus.getDefault().post(new Event<>(EventCode.SET_CURRENT_PAGER_CHANGE, 3));
                break;
            case "livetuiguang":
                ToastUtil.show("暂不支持该功能，请联系客服");
                break;
            // Null or empty topath lands here through the null guard in the switch, so an unset
            // topath still opens id as a URL.
            default:
                //打开网页
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", getId());
                intent.putExtra("isFullScreen", true);
                intent.putExtra("customUA", " mypagecenter_withoutnav_gz91com_anzhuo_2.7.6");
                context.startActivity(intent);
                break;
        }

    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }
}
