/*
 * Holds one resume detail response as Jackson reads it: top-level lists and strings plus the
 * nested Tab, TabsView and ResumeBtn objects, which carry further nested types of their own. Every
 * class here ignores JSON keys it has no setter for, so extra keys in a response are skipped
 * instead of failing the whole read. Jackson fills each object through its public setters and
 * serializes it through its getters. The two derived checks, isUnlock and hasToItem, only read
 * fields that binding has already filled. All types here implement Serializable, so the whole tree
 * can go through Java serialization as one object graph.
 */
package com.syravio.module.search;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, a key that matches no setter is dropped; Jackson's default would instead
 * throw UnrecognizedPropertyException on the first such key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResumeDetailTo implements Serializable {

    /**
     * Like every list field here, this stays null when the key is absent from the response, so
     * callers must check for null before iterating.
     */
    private List<String> beizhu;
    /**
     * tuosu and reword share the ResumeKVTo element type, but they bind from different keys and
     * are never merged.
     */
    private List<ResumeKVTo> tuosu;
    private List<ResumeWorkItemTo> work;
    /**
     * Nested object; null when the response has no "tab" key, and every Tab accessor then needs a
     * guard first.
     */
    private Tab tab;
    private List<ResumeEduItemTo> edu;
    /**
     * Null when the response has no "btn" key.
     */
    private ResumeBtn btn;
    private List<ResumeKVTo> reword;
    private String title;
    private String tip;
    /**
     * iscc and isccstr are kept as raw strings; nothing in this class compares or converts them.
     */
    private String iscc;
    private String isccstr;
    /**
     * isUnlock reads is_unlock through this reference; while it is null, isUnlock answers false.
     */
    private TabsView tabsview;

    /**
     * Jackson names each property after its accessor, so getBeizhu and setBeizhu bind to the key
     * "beizhu"; renaming an accessor changes the JSON key it reads.
     */
    public List<String> getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(List<String> beizhu) {
        this.beizhu = beizhu;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     */
    public List<ResumeKVTo> getTuosu() {
        return tuosu;
    }

    public void setTuosu(List<ResumeKVTo> tuosu) {
        this.tuosu = tuosu;
    }

    public List<ResumeWorkItemTo> getWork() {
        return work;
    }

    public void setWork(List<ResumeWorkItemTo> work) {
        this.work = work;
    }

    public Tab getTab() {
        return tab;
    }

    public void setTab(Tab tab) {
        this.tab = tab;
    }

    public List<ResumeEduItemTo> getEdu() {
        return edu;
    }

    public void setEdu(List<ResumeEduItemTo> edu) {
        this.edu = edu;
    }

    public ResumeBtn getBtn() {
        return btn;
    }

    public void setBtn(ResumeBtn btn) {
        this.btn = btn;
    }

    /**
     * Top-level reword is a list, while TabsView has a String field of the same name; each binds
     * at its own nesting level.
     */
    public List<ResumeKVTo> getReword() {
        return reword;
    }

    public void setReword(List<ResumeKVTo> reword) {
        this.reword = reword;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getIscc() {
        return iscc;
    }

    public void setIscc(String iscc) {
        this.iscc = iscc;
    }

    public String getIsccstr() {
        return isccstr;
    }

    public void setIsccstr(String isccstr) {
        this.isccstr = isccstr;
    }

    /**
     * Getter and setter pair for the object that isUnlock depends on; replacing it with null turns
     * isUnlock false.
     */
    public TabsView getTabsview() {
        return tabsview;
    }

    public void setTabsview(TabsView tabsview) {
        this.tabsview = tabsview;
    }

    @JsonIgnore
    public boolean isUnlock() {
        // Both steps are null-safe: a null tabsview short-circuits to false, and TextUtils.equals
        // treats a null is_unlock as unequal to "1". Only the exact string "1" counts, so "0", "
        // 1" or "true" all give false.
        return tabsview != null && TextUtils.equals("1", tabsview.getIs_unlock());
    }

    /**
     * Profile data for the resume; except for shiming, every field is a string that is stored
     * exactly as sent, with no date or number parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Tab implements Serializable {

        /**
         * A primitive int, so when the key is absent it stays 0 rather than null.
         */
        private int shiming;
        /**
         * tables_id also appears in TabsView and TabsMark; each copy is bound separately, and
         * nothing here keeps them equal.
         */
        private String tables_id;
        private String toarea;
        private String tojob;
        private String tosalary;
        private String is_shenhe;
        private String mobile_shenhe;
        /**
         * shenhe_date, p_udate and p_fdate stay plain text; any date handling happens outside this
         * class.
         */
        private String shenhe_date;
        private String shenhe_user;
        private String p_show;
        private String p_address;
        private String p_name;
        private String p_year;
        private String p_xueli;
        private String p_marriage;
        private String p_mobile;
        private String p_sex;
        private String p_sex_str;
        private String p_qq;
        private String p_email;
        private String person_id;
        private String p_stature;
        private String p_school;
        private String p_zhuanyue;
        private String p_day;
        private String p_leixin;
        private String p_jiguan;
        private String p_pingjia;
        private String p_photo;
        private String p_drive;
        private String p_zhenshu;
        private String tabtags;
        private String p_udate;
        private String p_fdate;
        private String p_weixin;

        public String getTojob() {
            return tojob;
        }

        public void setTojob(String tojob) {
            this.tojob = tojob;
        }

        public String getToarea() {
            return toarea;
        }

        public void setToarea(String toarea) {
            this.toarea = toarea;
        }

        public String getTosalary() {
            return tosalary;
        }

        public void setTosalary(String tosalary) {
            this.tosalary = tosalary;
        }

        @JsonIgnore
        public boolean hasToItem() {
            // Returns true when at least one of tojob, toarea, tosalary or p_leixin is non-empty.
            // TextUtils.isEmpty treats both null and "" as empty, but a single space counts as
            // content. For example, tojob=null, toarea="", tosalary=" " gives true through
            // tosalary. When all four are null the result is false.
            return !TextUtils.isEmpty(tojob) || !TextUtils.isEmpty(toarea) || !TextUtils.isEmpty(tosalary)
                    || !TextUtils.isEmpty(p_leixin);
        }

        /**
         * Returns 0 both when the key is missing and when the response sends 0; the two cases
         * can't be told apart.
         */
        public int getShiming() {
            return shiming;
        }

        public void setShiming(int shiming) {
            this.shiming = shiming;
        }

        /**
         * Jackson lowercases the leading capital of the accessor suffix, so getP_weixin and
         * setP_weixin bind to the key "p_weixin", underscore included.
         */
        public String getP_weixin() {
            return p_weixin;
        }

        public void setP_weixin(String p_weixin) {
            this.p_weixin = p_weixin;
        }

        public String getP_fdate() {
            return p_fdate;
        }

        public void setP_fdate(String p_fdate) {
            this.p_fdate = p_fdate;
        }

        public String getP_udate() {
            return p_udate;
        }

        public void setP_udate(String p_udate) {
            this.p_udate = p_udate;
        }

        public String getP_day() {
            return p_day;
        }

        public void setP_day(String p_day) {
            this.p_day = p_day;
        }

        public String getP_zhuanyue() {
            return p_zhuanyue;
        }

        public void setP_zhuanyue(String p_zhuanyue) {
            this.p_zhuanyue = p_zhuanyue;
        }

        public String getTabtags() {
            return tabtags;
        }

        public void setTabtags(String tabtags) {
            this.tabtags = tabtags;
        }

        public String getP_zhenshu() {
            return p_zhenshu;
        }

        public void setP_zhenshu(String p_zhenshu) {
            this.p_zhenshu = p_zhenshu;
        }

        public String getP_drive() {
            return p_drive;
        }

        public void setP_drive(String p_drive) {
            this.p_drive = p_drive;
        }

        public String getP_photo() {
            return p_photo;
        }

        public void setP_photo(String p_photo) {
            this.p_photo = p_photo;
        }

        public String getP_pingjia() {
            return p_pingjia;
        }

        public void setP_pingjia(String p_pingjia) {
            this.p_pingjia = p_pingjia;
        }

        public String getP_jiguan() {
            return p_jiguan;
        }

        public void setP_jiguan(String p_jiguan) {
            this.p_jiguan = p_jiguan;
        }

        /**
         * p_leixin is not read by the three to-fields' getters, but hasToItem does count it.
         */
        public String getP_leixin() {
            return p_leixin;
        }

        public void setP_leixin(String p_leixin) {
            this.p_leixin = p_leixin;
        }

        public String getP_school() {
            return p_school;
        }

        public void setP_school(String p_school) {
            this.p_school = p_school;
        }

        /**
         * Same key name as TabsView.tables_id and TabsMark.tables_id, yet each is a separate value
         * with no shared state.
         */
        public String getTables_id() {
            return tables_id;
        }

        public void setTables_id(String tables_id) {
            this.tables_id = tables_id;
        }

        public String getIs_shenhe() {
            return is_shenhe;
        }

        public void setIs_shenhe(String is_shenhe) {
            this.is_shenhe = is_shenhe;
        }

        public String getMobile_shenhe() {
            return mobile_shenhe;
        }

        public void setMobile_shenhe(String mobile_shenhe) {
            this.mobile_shenhe = mobile_shenhe;
        }

        public String getShenhe_date() {
            return shenhe_date;
        }

        public void setShenhe_date(String shenhe_date) {
            this.shenhe_date = shenhe_date;
        }

        public String getShenhe_user() {
            return shenhe_user;
        }

        public void setShenhe_user(String shenhe_user) {
            this.shenhe_user = shenhe_user;
        }

        public String getP_show() {
            return p_show;
        }

        public void setP_show(String p_show) {
            this.p_show = p_show;
        }

        public String getP_address() {
            return p_address;
        }

        public void setP_address(String p_address) {
            this.p_address = p_address;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_year() {
            return p_year;
        }

        public void setP_year(String p_year) {
            this.p_year = p_year;
        }

        public String getP_xueli() {
            return p_xueli;
        }

        public void setP_xueli(String p_xueli) {
            this.p_xueli = p_xueli;
        }

        public String getP_marriage() {
            return p_marriage;
        }

        public void setP_marriage(String p_marriage) {
            this.p_marriage = p_marriage;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public void setP_mobile(String p_mobile) {
            this.p_mobile = p_mobile;
        }

        /**
         * p_sex and p_sex_str are two separate keys; nothing here derives one from the other.
         */
        public String getP_sex() {
            return p_sex;
        }

        public void setP_sex(String p_sex) {
            this.p_sex = p_sex;
        }

        public String getP_sex_str() {
            return p_sex_str;
        }

        public void setP_sex_str(String p_sex_str) {
            this.p_sex_str = p_sex_str;
        }

        public String getP_qq() {
            return p_qq;
        }

        public void setP_qq(String p_qq) {
            this.p_qq = p_qq;
        }

        public String getP_email() {
            return p_email;
        }

        public void setP_email(String p_email) {
            this.p_email = p_email;
        }

        /**
         * Independent of the person_id fields in TabsView and TabsMark.
         */
        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getP_stature() {
            return p_stature;
        }

        public void setP_stature(String p_stature) {
            this.p_stature = p_stature;
        }
    }

    /**
     * Field declarations are interleaved with accessors here; their position changes nothing for
     * Java or for Jackson, which binds through the accessor names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TabsView implements Serializable {

        private String user_id;
        private String person_id;
        private String tables_id;
        private String msg;
        /**
         * Nested ResumeKefu object; null when the key is absent.
         */
        private ResumeKefu kefu;
        private String nicname;
        private String txtmem_name;
        private String vip;
        private String ismobile;
        /**
         * Read by ResumeDetailTo.isUnlock, which compares it against the exact string "1".
         */
        private String is_unlock;
        private String status;
        private String code;
        /**
         * day and fl are primitive ints: a missing key leaves 0, and a numeric JSON string such as
         * "3" is coerced to 3 by Jackson's default settings.
         */
        private int day;
        private String to_pay;
        private int fl;
        private String sharename;

        /**
         * Declared above its field look_on_off; it still binds to the key "look_on_off".
         */
        public String getLook_on_off() {
            return look_on_off;
        }

        public void setLook_on_off(String look_on_off) {
            this.look_on_off = look_on_off;
        }

        private String look_on_off;
        private String look_date;

        public String getJob_status() {
            return job_status;
        }

        public void setJob_status(String job_status) {
            this.job_status = job_status;
        }

        private String job_status;

        /**
         * jobs_id is declared further down, but the accessor pair works wherever the field sits.
         */
        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        private String shareurl;

        public String getSharename() {
            return sharename;
        }

        public void setSharename(String sharename) {
            this.sharename = sharename;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }


        public String getTo_pay() {
            return to_pay;
        }

        public void setTo_pay(String to_pay) {
            this.to_pay = to_pay;
        }

        private String jobs_id;

        private String job_enddate;
        private String job_salary;
        private String msgtip;
        private String reword;
        /**
         * A list of ResumeErrorUrls; null when absent, so it must be checked before use.
         */
        private List<ResumeErrorUrls> urls;
        private String comurl;
        private String reword_str;

        public String getJob_enddate() {
            return job_enddate;
        }

        public void setJob_enddate(String job_enddate) {
            this.job_enddate = job_enddate;
        }

        public String getJob_salary() {
            return job_salary;
        }

        public void setJob_salary(String job_salary) {
            this.job_salary = job_salary;
        }

        public String getJob_groupname() {
            return job_groupname;
        }

        public void setJob_groupname(String job_groupname) {
            this.job_groupname = job_groupname;
        }

        private String job_groupname;

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        private String cc;

        public String getMsgtip() {
            return msgtip;
        }

        public void setMsgtip(String msgtip) {
            this.msgtip = msgtip;
        }

        public String getTips_ok() {
            return tips_ok;
        }

        public void setTips_ok(String tips_ok) {
            this.tips_ok = tips_ok;
        }

        /**
         * Primitive int, so an absent key reads as 0.
         */
        public int getJob_status_btn() {
            return job_status_btn;
        }

        public void setJob_status_btn(int job_status_btn) {
            this.job_status_btn = job_status_btn;
        }

        public String getJob_show() {
            return job_show;
        }

        public void setJob_show(String job_show) {
            this.job_show = job_show;
        }

        private String tips_ok;
        private int job_status_btn;
        private String job_show;
        private String want91;
        private String wantjob_id;
        private String rank;
        /**
         * Declared as an int, so only a JSON number or a numeric string binds here; a missing key
         * leaves 0.
         */
        private int yyzz_url;
        private String job_color;
        private String job7733_id;
        /**
         * A TabsMark object, unlike the top-level beizhu, which is List<String>; the same key name
         * maps to different types at the two levels.
         */
        private TabsMark beizhu;
        private String apply_post;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getTables_id() {
            return tables_id;
        }

        public void setTables_id(String tables_id) {
            this.tables_id = tables_id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ResumeKefu getKefu() {
            return kefu;
        }

        public void setKefu(ResumeKefu kefu) {
            this.kefu = kefu;
        }

        public String getNicname() {
            return nicname;
        }

        public void setNicname(String nicname) {
            this.nicname = nicname;
        }

        public String getTxtmem_name() {
            return txtmem_name;
        }

        public void setTxtmem_name(String txtmem_name) {
            this.txtmem_name = txtmem_name;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getIsmobile() {
            return ismobile;
        }

        public void setIsmobile(String ismobile) {
            this.ismobile = ismobile;
        }

        /**
         * Binds to the key "is_unlock". Any value other than "1" leaves isUnlock false.
         */
        public String getIs_unlock() {
            return is_unlock;
        }

        public void setIs_unlock(String is_unlock) {
            this.is_unlock = is_unlock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public List<ResumeErrorUrls> getUrls() {
            return urls;
        }

        public void setUrls(List<ResumeErrorUrls> urls) {
            this.urls = urls;
        }

        public int getFl() {
            return fl;
        }

        public void setFl(int fl) {
            this.fl = fl;
        }
        /**
         * The digits in the accessor name are kept as they are, so this binds to the key
         * "job7733_id".
         */
        public String getJob7733_id() {
            return job7733_id;
        }

        public void setJob7733_id(String job7733_id) {
            this.job7733_id = job7733_id;
        }

        public String getComurl() {
            return comurl;
        }

        public void setComurl(String comurl) {
            this.comurl = comurl;
        }

        public String getReword() {
            return reword;
        }

        public void setReword(String reword) {
            this.reword = reword;
        }

        public String getReword_str() {
            return reword_str;
        }

        public void setReword_str(String reword_str) {
            this.reword_str = reword_str;
        }

        public String getWant91() {
            return want91;
        }

        public void setWant91(String want91) {
            this.want91 = want91;
        }

        public String getWantjob_id() {
            return wantjob_id;
        }

        public void setWantjob_id(String wantjob_id) {
            this.wantjob_id = wantjob_id;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getYyzz_url() {
            return yyzz_url;
        }

        public void setYyzz_url(int yyzz_url) {
            this.yyzz_url = yyzz_url;
        }

        public String getJob_color() {
            return job_color;
        }

        public void setJob_color(String job_color) {
            this.job_color = job_color;
        }

        /**
         * Returns the nested TabsMark, which can be null; its fields are reached only through this
         * reference.
         */
        public TabsMark getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(TabsMark beizhu) {
            this.beizhu = beizhu;
        }

        public String getApply_post() {
            return apply_post;
        }

        public void setApply_post(String apply_post) {
            this.apply_post = apply_post;
        }

        public String getLook_date() {
            return look_date;
        }

        public void setLook_date(String look_date) {
            this.look_date = look_date;
        }
    }

    /**
     * Plain holder for the object under TabsView's "beizhu" key; all of its fields are strings
     * stored as received.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TabsMark implements Serializable {

        private String tables_id;
        private String f_date;
        private String id;
        private String job7733_id;
        private String person_id;
        private String zy;
        /**
         * table_ps is bound like the other fields, through its own getter and setter pair.
         */
        private String table_ps;

        public String getTables_id() {
            return tables_id;
        }

        public void setTables_id(String tables_id) {
            this.tables_id = tables_id;
        }

        public String getF_date() {
            return f_date;
        }

        public void setF_date(String f_date) {
            this.f_date = f_date;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJob7733_id() {
            return job7733_id;
        }

        public void setJob7733_id(String job7733_id) {
            this.job7733_id = job7733_id;
        }

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getTable_ps() {
            return table_ps;
        }

        public void setTable_ps(String table_ps) {
            this.table_ps = table_ps;
        }

        private String apply_post;

        public void setApply_post(String apply_post) {
            this.apply_post = apply_post;
        }
    }

    /**
     * Holder for TabsView's "kefu" object; both tel and mobile are stored, and nothing here picks
     * between them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeKefu implements Serializable {

        private String pname;
        private String tel;
        private String mobile;
        private String photo;
        private String appuser_id;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAppuser_id() {
            return appuser_id;
        }

        public void setAppuser_id(String appuser_id) {
            this.appuser_id = appuser_id;
        }
    }

    /**
     * Element type of TabsView.urls; each element carries its own display strings and an int flag.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeErrorUrls implements Serializable {
        private String name;
        private String color;
        private String background;
        private String url;
        /**
         * Primitive int, so an element that omits "flag" gets 0.
         */
        private int flag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Groups one text field with two nested objects, arr and btntxt, each of which is null when
     * its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeBtn implements Serializable {

        private String luyongtxt;
        /**
         * Holds one ResumeBtnArr object rather than a list.
         */
        private ResumeBtnArr arr;
        private ResumeBtnTxt btntxt;

        public String getLuyongtxt() {
            return luyongtxt;
        }

        public void setLuyongtxt(String luyongtxt) {
            this.luyongtxt = luyongtxt;
        }

        public ResumeBtnArr getArr() {
            return arr;
        }

        public void setArr(ResumeBtnArr arr) {
            this.arr = arr;
        }

        public ResumeBtnTxt getBtntxt() {
            return btntxt;
        }

        public void setBtntxt(ResumeBtnTxt btntxt) {
            this.btntxt = btntxt;
        }
    }

    /**
     * name, color and background are kept as strings; value and redpoint are ints that default to
     * 0 when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeBtnArr implements Serializable {

        private String name;
        private String color;
        private String background;
        private int value;
        /**
         * Like value, a missing key here cannot be told apart from a sent 0.
         */
        private int redpoint;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getRedpoint() {
            return redpoint;
        }

        public void setRedpoint(int redpoint) {
            this.redpoint = redpoint;
        }
    }

    /**
     * Holds button text, an int event that defaults to 0, and three separate colour strings;
     * nothing here chooses between color, color_dark and color2.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResumeBtnTxt implements Serializable {

        private String name;
        private int event;
        private String color;
        private String color_dark;
        private String color2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getEvent() {
            return event;
        }

        public void setEvent(int event) {
            this.event = event;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor_dark() {
            return color_dark;
        }

        public void setColor_dark(String color_dark) {
            this.color_dark = color_dark;
        }

        public String getColor2() {
            return color2;
        }

        public void setColor2(String color2) {
            this.color2 = color2;
        }
    }
}
