/*
 * Jackson model for a menu configuration. It holds two lists of the nested MenuBean type (menu and
 * morelist), a list of SubmenuTo, an optional DynamicTipsTo tip and a few scalar fields. MenuBean
 * also serves as a list item for the BaseRecyclerViewAdapterHelper multi-type adapters, whose
 * getItemType picks each item's type. Fields are bound through getters and setters, and unknown
 * keys are skipped.
 */
package com.syravio.module.broadcast;

import android.text.TextUtils;

import app.punch.UserSession;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syravio.module.post.DynamicTipsTo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NumberTo implements Serializable {
    private List<MenuBean> menu;
    private String kf_user_id;
    /**
     * This is a primitive int, so it reads 0 when the key is missing.
     */
    private int show_fabu;
    private List<MenuBean> morelist;
    /**
     * waidi_txt and tip are public fields that also have accessors. Jackson merges each field and
     * its accessors into a single property.
     */
    public  String  waidi_txt;

    public String getKf_user_id() {
        return kf_user_id;
    }

    public void setKf_user_id(String kf_user_id) {
        this.kf_user_id = kf_user_id;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public void setWaidi_txt(String waidi_txt) {
        this.waidi_txt = waidi_txt;
    }

    public String getWaidi_txt() {
        return waidi_txt;
    }

    public List<SubmenuTo> getSubmenu() {
        return submenu;
    }

    public void setSubmenu(List<SubmenuTo> submenu) {
        this.submenu = submenu;
    }

    public DynamicTipsTo getTip() {
        return tip;
    }

    public void setTip(DynamicTipsTo tip) {
        this.tip = tip;
    }

    private List<SubmenuTo> submenu;
    public DynamicTipsTo tip;

    public void setShow_fabu(int show_fabu) {
        this.show_fabu = show_fabu;
    }

    public int getShow_fabu() {
        return show_fabu;
    }

    public void setMorelist(List<MenuBean> morelist) {
        this.morelist = morelist;
    }
    public List<MenuBean> getMorelist() {
        return morelist;
    }

    @Override
    public String toString() {
        return "NumberTo{" +

                ", menu=" + menu +
                '}';
    }

    /**
     * 栏目
     */

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuBean implements Serializable, MultiItemEntity {
        private String id;
        private String name;
        private String isurl;
        private String isicon;
        private int select_ext;
        /**
         * Jackson derives the property name "local" from setLocal and isLocal. When no such key
         * arrives, the field keeps its false default.
         */
        private boolean isLocal = false;

        public int getSelect_ext() {
            return select_ext;
        }

        public void setSelect_ext(int select_ext) {
            this.select_ext = select_ext;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public void setLocal(boolean local) {
            isLocal = local;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsurl() {
            return isurl;
        }

        public void setIsurl(String isurl) {
            this.isurl = isurl;
        }

        public String getIsicon() {
            return isicon;
        }

        public void setIsicon(String isicon) {
            this.isicon = isicon;
        }

        @Override
        public int getItemType() {
            // Returns -1 only when id exactly equals this literal, and 0 for every other id,
            // including null. A multi-type adapter uses this value to choose which layout the item
            // gets.
            if(TextUtils.equals(id,"city赣州市")){
                return -1;
            }
            return 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, name, isurl, isicon,select_ext, UserSession.getInstance().getRoleKey());
        }

        @Override
        public String toString() {
            return "MenuBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", isurl='" + isurl + '\'' +
                    ", isicon='" + isicon + '\'' +
                    '}';
        }
    }

}
