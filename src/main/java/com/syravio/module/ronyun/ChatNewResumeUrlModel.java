package com.syravio.module.ronyun;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @desc: 对应本类：  会话对方的新简历 URL 模型，按会话 id 加载
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatNewResumeUrlModel implements Serializable {

    private String targetId;

    public ChatNewResumeUrlModel() {
    }

    public ChatNewResumeUrlModel(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Equality uses only targetId, so two models with the same id match as map keys, and a null
     * id equals another null id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChatNewResumeUrlModel that = (ChatNewResumeUrlModel) obj;
        return Objects.equals(targetId, that.targetId);

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares; change both together.
        return Objects.hash(targetId);
    }
}
