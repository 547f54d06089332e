package com.syravio.module.ronyun;

import java.io.Serializable;

import android.net.Uri;
import android.text.TextUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import io.rong.imlib.model.UserInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreategroupTo implements Serializable {

    private String groupId;
    private String groupName;
    private String face;
    private String nicname;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNicname() {
        return nicname;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    /**
     * The user's card in this group: the group nickname and face, with an empty face as Uri.EMPTY.
     */
    public UserInfo toRongUserInfo(String userId) {
        return new UserInfo(userId, TextUtils.isEmpty(nicname) ? "" : nicname,
                TextUtils.isEmpty(face) ? Uri.EMPTY : Uri.parse(face));
    }
}
