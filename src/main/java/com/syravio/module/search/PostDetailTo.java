/*
 * Binds a nested JSON object to plain Jackson beans. PostDetailTo is the root, and each key that
 * holds an object maps to a static nested class, while scalar keys map to String or int fields.
 * Jackson builds each instance through its implicit no-argument constructor and setters, takes
 * each JSON key name from the accessor, and skips keys that no class declares. The classes hold no
 * logic or validation: every field starts as null or 0 and keeps that value when its key is
 * missing. All of them are Serializable, so a filled tree can be written out whole with Java
 * serialization.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Root of the tree. ignoreUnknown covers only keys at this level, because Jackson reads the
 * annotation for each class separately. Each nested class below therefore carries its own copy,
 * and removing one would make an unknown key inside that sub-object throw
 * UnrecognizedPropertyException, unless the ObjectMapper turns off FAIL_ON_UNKNOWN_PROPERTIES. No
 * serialVersionUID is declared here or in any nested class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostDetailTo implements Serializable {
    /**
     * Holds a sub-object bound to PostDetailWarn, and is null when the key is absent or JSON null.
     * The same holds for every object-typed field below, so callers reading through it need a null
     * check.
     */
    private PostDetailWarn tixin;

    private PostDetailInfo1 info1;

    private PostDetailInfo2 info2;

    private PostDetailJobInfo jobinfo;

    private PostDetailPhotoInfo photoinfo;

    private PostDetailContact contact;

    private PostDetailRegInfo reginfo;

    /**
     * Primitive int: under Jackson's defaults a missing key or JSON null leaves 0, so 0 cannot be
     * told apart from absent. A quoted number such as "1" is coerced to 1, but non-numeric text
     * fails the whole deserialization.
     */
    private int shoucang;

    /**
     * String fields take the JSON text as is. A JSON number or boolean is coerced to its text, so
     * 1 becomes "1", and nothing checks the contents.
     */
    private String changyong;

    private String goutong;

    private String toudi;

    private String pl_show;

    /**
     * For a JSON array Jackson creates an ArrayList of PostDetailReport. The getter returns that
     * same list, so a caller's edits change this object.
     */
    private List<PostDetailReport> tousu_list;

    /**
     * A separate key from tousu_list: a titled wrapper whose data list uses the same
     * PostDetailReport shape. Both can be set at once, and nothing here links or reconciles them.
     */
    private PostDetailMapReport tousu_list_map;

    private String login_url;

    private String job_show;

    private String job_timeout;

    private String job_delete;

    private String job_url;

    private String user_id_job;

    private String is_self;

    public PostDetailWarn getTixin() {
        return tixin;
    }

    public void setTixin(PostDetailWarn tixin) {
        this.tixin = tixin;
    }

    public PostDetailInfo1 getInfo1() {
        return info1;
    }

    public void setInfo1(PostDetailInfo1 info1) {
        this.info1 = info1;
    }

    public PostDetailInfo2 getInfo2() {
        return info2;
    }

    public void setInfo2(PostDetailInfo2 info2) {
        this.info2 = info2;
    }

    public PostDetailJobInfo getJobinfo() {
        return jobinfo;
    }

    public void setJobinfo(PostDetailJobInfo jobinfo) {
        this.jobinfo = jobinfo;
    }

    public PostDetailPhotoInfo getPhotoinfo() {
        return photoinfo;
    }

    public void setPhotoinfo(PostDetailPhotoInfo photoinfo) {
        this.photoinfo = photoinfo;
    }

    public PostDetailContact getContact() {
        return contact;
    }

    public void setContact(PostDetailContact contact) {
        this.contact = contact;
    }

    public PostDetailRegInfo getReginfo() {
        return reginfo;
    }

    public void setReginfo(PostDetailRegInfo reginfo) {
        this.reginfo = reginfo;
    }

    public int getShoucang() {
        return shoucang;
    }

    public void setShoucang(int shoucang) {
        this.shoucang = shoucang;
    }

    public String getChangyong() {
        return changyong;
    }

    public void setChangyong(String changyong) {
        this.changyong = changyong;
    }

    public String getGoutong() {
        return goutong;
    }

    public void setGoutong(String goutong) {
        this.goutong = goutong;
    }

    public String getToudi() {
        return toudi;
    }

    public void setToudi(String toudi) {
        this.toudi = toudi;
    }

    /**
     * The underscore names set the JSON keys: Jackson drops "get"/"set" and lowercases leading
     * capitals, so getPl_show and setPl_show bind to "pl_show". Renaming the accessors to camel
     * case, such as getPlShow, would change the key to "plShow" and leave this field unbound.
     */
    public String getPl_show() {
        return pl_show;
    }

    public void setPl_show(String pl_show) {
        this.pl_show = pl_show;
    }

    public List<PostDetailReport> getTousu_list() {
        return tousu_list;
    }

    public void setTousu_list(List<PostDetailReport> tousu_list) {
        this.tousu_list = tousu_list;
    }

    public PostDetailMapReport getTousu_list_map() {
        return tousu_list_map;
    }

    public void setTousu_list_map(PostDetailMapReport tousu_list_map) {
        this.tousu_list_map = tousu_list_map;
    }

    public String getLogin_url() {
        return login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getJob_show() {
        return job_show;
    }

    public void setJob_show(String job_show) {
        this.job_show = job_show;
    }

    public String getJob_timeout() {
        return job_timeout;
    }

    public void setJob_timeout(String job_timeout) {
        this.job_timeout = job_timeout;
    }

    public String getJob_delete() {
        return job_delete;
    }

    public void setJob_delete(String job_delete) {
        this.job_delete = job_delete;
    }

    public String getJob_url() {
        return job_url;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    public String getUser_id_job() {
        return user_id_job;
    }

    public void setUser_id_job(String user_id_job) {
        this.user_id_job = user_id_job;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    /**
     * Static, so Jackson can create it through its no-argument constructor without an outer
     * PostDetailTo, and serializing it drags in no hidden reference to one. The same reasoning
     * holds for each nested class below.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailWarn implements Serializable {
        private String title;

        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Eleven independent String fields. job_zbx and job_zby are kept as two separate strings,
     * whereas FilterBusinessItem in PostSearchFilterTo packs its two values into one comma-joined
     * zb string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailInfo1 implements Serializable {
        private String content;

        private String content2;

        private String job7733_id;

        private String job_group;

        private String job_salary;

        private String job_zby;

        private String job_zbx;

        private String jobname;

        private String jobs_id;

        private String looktab_time;

        private String work_address;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public String getJob7733_id() {
            return job7733_id;
        }

        public void setJob7733_id(String job7733_id) {
            this.job7733_id = job7733_id;
        }

        public String getJob_group() {
            return job_group;
        }

        public void setJob_group(String job_group) {
            this.job_group = job_group;
        }

        public String getJob_salary() {
            return job_salary;
        }

        public void setJob_salary(String job_salary) {
            this.job_salary = job_salary;
        }

        public String getJob_zby() {
            return job_zby;
        }

        public void setJob_zby(String job_zby) {
            this.job_zby = job_zby;
        }

        public String getJob_zbx() {
            return job_zbx;
        }

        public void setJob_zbx(String job_zbx) {
            this.job_zbx = job_zbx;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getLooktab_time() {
            return looktab_time;
        }

        public void setLooktab_time(String looktab_time) {
            this.looktab_time = looktab_time;
        }

        public String getWork_address() {
            return work_address;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }
    }

    /**
     * Eight String fields. zhongjie_bgcolor is kept as raw text that nothing parses or validates.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailInfo2 implements Serializable {
        private String area;

        private String comname;

        private String industry;

        private String liuyan;

        private String logo_txt;

        private String logo_url;

        private String zhongjie;

        private String zhongjie_bgcolor;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getLiuyan() {
            return liuyan;
        }

        public void setLiuyan(String liuyan) {
            this.liuyan = liuyan;
        }

        public String getLogo_txt() {
            return logo_txt;
        }

        public void setLogo_txt(String logo_txt) {
            this.logo_txt = logo_txt;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getZhongjie() {
            return zhongjie;
        }

        public void setZhongjie(String zhongjie) {
            this.zhongjie = zhongjie;
        }

        public String getZhongjie_bgcolor() {
            return zhongjie_bgcolor;
        }

        public void setZhongjie_bgcolor(String zhongjie_bgcolor) {
            this.zhongjie_bgcolor = zhongjie_bgcolor;
        }
    }

    /**
     * fuli here is a list of plain strings, while the key of the same name in PostSearchFilterTo
     * holds FilterBoon objects, so the two payloads cannot share one type. An array of numbers
     * here is coerced to text, but an array of objects fails.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailJobInfo implements Serializable {
        private String content;

        private List<String> fuli;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
        }
    }

    /**
     * Four independent String fields. Nothing ties vod_id to vod_url, so either can be set without
     * the other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailPhotoInfo implements Serializable {
        private String group_add;

        private String photo_url;

        private String vod_id;

        private String vod_url;

        public String getGroup_add() {
            return group_add;
        }

        public void setGroup_add(String group_add) {
            this.group_add = group_add;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getVod_id() {
            return vod_id;
        }

        public void setVod_id(String vod_id) {
            this.vod_id = vod_id;
        }

        public String getVod_url() {
            return vod_url;
        }

        public void setVod_url(String vod_url) {
            this.vod_url = vod_url;
        }
    }

    /**
     * Twelve String fields and one int. link and linktel are read independently of their _com
     * variants, and no getter falls back from one to the other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailContact implements Serializable {

        private String address;

        private String group_info;

        /**
         * Primitive like shoucang: a missing key or JSON null leaves 0.
         */
        private int hidshangquan;

        private String link;

        private String link_com;

        private String linktel;

        private String linktel_com;

        private String pinmiantu_txt;

        private String pinmiantu_url;

        private String showtel;

        private String zb_area;

        private String zbx;

        private String zby;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGroup_info() {
            return group_info;
        }

        public void setGroup_info(String group_info) {
            this.group_info = group_info;
        }

        public int getHidshangquan() {
            return hidshangquan;
        }

        public void setHidshangquan(int hidshangquan) {
            this.hidshangquan = hidshangquan;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_com() {
            return link_com;
        }

        public void setLink_com(String link_com) {
            this.link_com = link_com;
        }

        public String getLinktel() {
            return linktel;
        }

        public void setLinktel(String linktel) {
            this.linktel = linktel;
        }

        public String getLinktel_com() {
            return linktel_com;
        }

        public void setLinktel_com(String linktel_com) {
            this.linktel_com = linktel_com;
        }

        public String getPinmiantu_txt() {
            return pinmiantu_txt;
        }

        public void setPinmiantu_txt(String pinmiantu_txt) {
            this.pinmiantu_txt = pinmiantu_txt;
        }

        public String getPinmiantu_url() {
            return pinmiantu_url;
        }

        public void setPinmiantu_url(String pinmiantu_url) {
            this.pinmiantu_url = pinmiantu_url;
        }

        public String getShowtel() {
            return showtel;
        }

        public void setShowtel(String showtel) {
            this.showtel = showtel;
        }

        public String getZb_area() {
            return zb_area;
        }

        public void setZb_area(String zb_area) {
            this.zb_area = zb_area;
        }

        public String getZbx() {
            return zbx;
        }

        public void setZbx(String zbx) {
            this.zbx = zbx;
        }

        public String getZby() {
            return zby;
        }

        public void setZby(String zby) {
            this.zby = zby;
        }
    }

    /**
     * Three keys share one value shape, PostDetailRegItemInfo, so changing that class changes the
     * binding of all three. Each is null on its own when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailRegInfo implements Serializable {

        private PostDetailRegItemInfo login_date;

        private PostDetailRegItemInfo look_table;

        private PostDetailRegItemInfo reg_date;

        public PostDetailRegItemInfo getLogin_date() {
            return login_date;
        }

        public void setLogin_date(PostDetailRegItemInfo login_date) {
            this.login_date = login_date;
        }

        public PostDetailRegItemInfo getLook_table() {
            return look_table;
        }

        public void setLook_table(PostDetailRegItemInfo look_table) {
            this.look_table = look_table;
        }

        public PostDetailRegItemInfo getReg_date() {
            return reg_date;
        }

        public void setReg_date(PostDetailRegItemInfo reg_date) {
            this.reg_date = reg_date;
        }
    }

    /**
     * num is a String, not a number: a JSON 12 arrives as "12". Callers doing arithmetic must
     * parse it themselves and handle non-numeric text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailRegItemInfo implements Serializable {
        private String num;

        private String txt;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * This txt/val pair is the element type of both tousu_list and PostDetailMapReport.data, so
     * changing it changes how both lists bind.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailReport implements Serializable {
        private String txt;

        private String val;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Wrapper bound to the tousu_list_map key. data stays null, not empty, when its key is
     * missing, so iterating it needs a null check.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PostDetailMapReport implements Serializable {
        private String title;

        private List<PostDetailReport> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<PostDetailReport> getData() {
            return data;
        }

        public void setData(List<PostDetailReport> data) {
            this.data = data;
        }
    }
}
