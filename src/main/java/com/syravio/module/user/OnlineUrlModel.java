/*
 * Identifies an online-status lookup, either by a table id with an update time or by a user id
 * alone, depending on which constructor builds it. equals and hashCode both cover all three fields
 * null-safely through Objects, so instances can serve as keys in hash-based sets and maps.
 */
package com.syravio.module.user;

import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlineUrlModel {
    private String tablesId;
    private String updateTime;
    private String  userId;

    public OnlineUrlModel(String tId,String updateTime){
        this.tablesId = tId;
        this.updateTime = updateTime;
    }

    public OnlineUrlModel(String userId){
        this.userId = userId;
    }

    /**
     * Unset fields stay null and Objects.equals treats two nulls as equal, so two objects made
     * with new OnlineUrlModel("7") are equal even though neither has a table id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnlineUrlModel that = (OnlineUrlModel) o;
        return Objects.equals(userId, that.userId)
                &&  Objects.equals(tablesId, that.tablesId)
                && Objects.equals(updateTime, that.updateTime);
    }

    public String getTablesId() {
        return tablesId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.userId,this.tablesId, this.updateTime);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "OnlineUrlModel{" +
                "userId='" + this.userId + '\'' +
                "tablesId='" + this.tablesId + '\'' +
                "updateTime='" + this.updateTime + '\'' +
                '}';
    }
}
