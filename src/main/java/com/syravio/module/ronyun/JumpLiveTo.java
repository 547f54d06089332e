/*
 * Holds the fields used to jump into a live room. These are the room and live identifiers and
 * names, coverIndex, userFace, pubUserId, mcuUrl and key. It is a plain Jackson-mapped bean with
 * no logic. Every field is a String and stays null when the JSON omits it.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JumpLiveTo implements Serializable {
    /**
     * roomId/roomName and liveId/liveName are separate pairs, and nothing here links or checks one
     * against the other.
     */
    private String roomId;
    private String roomName;
    /**
     * Kept as a String despite its name, so no numeric parsing or range check happens here.
     */
    private String coverIndex;
    private String userFace;
    private String liveId;
    private String liveName;
    private String pubUserId;
    private String mcuUrl;
    private String key;

    public String getCoverIndex() {
        return coverIndex;
    }

    public String getKey() {
        return key;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getMcuUrl() {
        return mcuUrl;
    }

    public String getPubUserId() {
        return pubUserId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setCoverIndex(String coverIndex) {
        this.coverIndex = coverIndex;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setMcuUrl(String mcuUrl) {
        this.mcuUrl = mcuUrl;
    }

    public void setPubUserId(String pubUserId) {
        this.pubUserId = pubUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }
}
