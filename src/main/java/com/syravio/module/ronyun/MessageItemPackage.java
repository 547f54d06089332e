/*
 * Bundles a RongIM MessageContent with two flags, disableNotification and insertOutgoing, so a
 * message and its send options travel as one object. Each constructor sets one more field than the
 * last, in a fixed order: content, then disableNotification, then insertOutgoing. Any flag not
 * passed stays false.
 */
package com.syravio.module.ronyun;

import io.rong.imlib.model.MessageContent;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageItemPackage {
    private MessageContent messageContent;//消息体
    private boolean disableNotification;//是否禁用Notification
    private boolean insertOutgoing;//是否插入本地库

    public boolean isDisableNotification() {
        return disableNotification;
    }

    public boolean isInsertOutgoing() {
        return insertOutgoing;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setDisableNotification(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }

    public void setInsertOutgoing(boolean insertOutgoing) {
        this.insertOutgoing = insertOutgoing;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Leaves messageContent null and both flags false, so setMessageContent must be called before
     * the package carries anything.
     */
    public MessageItemPackage(){

    }

    /**
     * Both flags stay false, so notification is not disabled and insertOutgoing is off.
     */
    public MessageItemPackage(MessageContent messageContent){
        this.messageContent=messageContent;
    }

    public MessageItemPackage(MessageContent messageContent,boolean disableNotification){
        this.messageContent=messageContent;
        this.disableNotification=disableNotification;
    }

    public MessageItemPackage(MessageContent messageContent,boolean disableNotification,boolean insertOutgoing){
        this.messageContent=messageContent;
        this.disableNotification=disableNotification;
        this.insertOutgoing=insertOutgoing;
    }
}
