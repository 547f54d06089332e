/*
 * Acts as a collapsible group node for the BaseRecyclerViewAdapterHelper tree adapter. It holds a
 * title and a list of MyColleagueItemTo entries, which the adapter reads as children through
 * getChildNode.
 */
package com.syravio.module.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyColleagueGroupItemTo extends BaseExpandNode implements Serializable {

    private String title;
    private List<MyColleagueItemTo> data;


    /**
     * Jackson builds instances through this no-argument constructor, so groups decoded from JSON
     * start collapsed as well.
     */
    public MyColleagueGroupItemTo() {
        setExpanded(false);//默认关闭
    }

    @Override
    public @Nullable List<BaseNode> getChildNode() {
        // The raw cast hands back the same list object, not a copy, which works because each
        // MyColleagueItemTo is a BaseNode. Null data yields null, meaning no children.
        return data == null ? null : (List) data;
    }

    public List<MyColleagueItemTo> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<MyColleagueItemTo> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Used when a group is built in code. It stores the given list by reference.
     */
    public MyColleagueGroupItemTo(String title, List<MyColleagueItemTo> data) {
        this.title = title;
        this.data = data;
        setExpanded(false);//默认关闭
    }
}
