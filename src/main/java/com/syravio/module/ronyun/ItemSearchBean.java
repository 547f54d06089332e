/*
 * Wraps one search result row with a type tag so that a multi-type list adapter can pick a layout
 * for each row through getItemType. The payload in data is untyped.
 */
package com.syravio.module.ronyun;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemSearchBean implements MultiItemEntity {
    /**
     * 数据类型：分组标題
     */
    public static final int TYPE_TITLE=1;
    /**
     * 数据类型：用户
     */
    public static final int TYPE_USER=2;
    /**
     * 数据类型：群组
     */
    public static final int TYPE_GROUP=3;
    /**
     * 数据类型：会话
     */
    public static final int TYPE_CONVERSATION=4;
    /**
     * 数据类型：聊天记录
     */
    public static final int TYPE_MESSAGE=5;
    public int type;
    /**
     * The constructor stores this as given, with no check against type, so a reader must cast it
     * to whatever class the producer paired with that type.
     */
    public Object data;

    public ItemSearchBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }



    /**
     * Returning type unchanged makes the TYPE_ constants 1 to 5 the adapter's view-type keys.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
