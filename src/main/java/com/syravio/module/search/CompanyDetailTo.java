/*
 * Models a company detail response: counts and URL strings at the top, plus static nested types
 * for the header, an auth video, the address, registration entries, group info, and lists of
 * videos, photos and jobs. Jackson builds the whole tree through the setters and skips unknown
 * keys at every level, since each nested type carries the same annotation. Each type here
 * implements Serializable, and only CompanyDetailJob's transient areaBuilder is left out of Java
 * serialization. CompanyDetailVod, CompanyDetailAuthVod and CompanyDetailGroupInfo each offer
 * checkNull(), which returns true when that section lacks its key fields.
 */
package com.syravio.module.search;

import android.text.TextUtils;

import com.syravio.module.post.JobFuli;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * <p> 企业详情Bean </p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyDetailTo implements Serializable {

    /**
     * Header data. It is null when info1 is absent, so callers check it before reading its fields.
     */
    private CompanyDetailInfo1 info1;
    /**
     * A single video object, unlike vod_list; its checkNull() tells whether it has a vurl.
     */
    private CompanyDetailAuthVod vod_info;
    /**
     * Stays 0 when the key is missing. Nothing here ties it to the size of job_list, so the two
     * are read separately.
     */
    private int jobscount;//企业招聘的岗位数
    /**
     * Reuses the report type nested in PostDetailTo, so any change to that type also changes the
     * shape of this response.
     */
    private PostDetailTo.PostDetailMapReport tousu_list_map;
    /**
     * Stays 0 when the key is missing.
     */
    private int liuyancount;
    /**
     * v_url, login_url and kefu_url are kept as raw strings with no format check, and each is null
     * when its key is absent.
     */
    private String v_url;
    private String login_url;
    private String kefu_url;
    private String pl_show;// 评价信息
    private String com_info;
    /**
     * vod_list, photo_list and job_list are null, not empty, when their keys are absent, so
     * iterate them only after a null check.
     */
    private List<CompanyDetailVod> vod_list;
    private List<CompanyDetailPhoto> photo_list;
    private List<CompanyDetailJob> job_list;
    /**
     * The company address. The group has its own CompanyGroupAddress under group_info, which uses
     * address in place of txtaddress.
     */
    private CompanyDetailAddress address_info;
    /**
     * Holds three registration entries, and any of them may be null.
     */
    private CompanyDetailRegInfo reg_info;
    /**
     * The group section; call its checkNull() before using group_name or contact.
     */
    private CompanyDetailGroupInfo group_info;

    public CompanyDetailAddress getAddress_info() {
        return address_info;
    }

    public String getCom_info() {
        return com_info;
    }

    public CompanyDetailGroupInfo getGroup_info() {
        return group_info;
    }

    public CompanyDetailInfo1 getInfo1() {
        return info1;
    }

    /**
     * Returns the stored list itself, not a copy made here, so changes a caller makes are seen by
     * every other holder of this object.
     */
    public List<CompanyDetailJob> getJob_list() {
        return job_list;
    }

    public int getJobscount() {
        return jobscount;
    }

    public String getKefu_url() {
        return kefu_url;
    }

    public int getLiuyancount() {
        return liuyancount;
    }

    public String getLogin_url() {
        return login_url;
    }

    /**
     * Same sharing rule as getJob_list: the stored list is handed out directly.
     */
    public List<CompanyDetailPhoto> getPhoto_list() {
        return photo_list;
    }

    public String getPl_show() {
        return pl_show;
    }

    public CompanyDetailRegInfo getReg_info() {
        return reg_info;
    }

    public PostDetailTo.PostDetailMapReport getTousu_list_map() {
        return tousu_list_map;
    }

    public String getV_url() {
        return v_url;
    }

    public CompanyDetailAuthVod getVod_info() {
        return vod_info;
    }

    public List<CompanyDetailVod> getVod_list() {
        return vod_list;
    }

    public void setAddress_info(CompanyDetailAddress address_info) {
        this.address_info = address_info;
    }

    public void setCom_info(String com_info) {
        this.com_info = com_info;
    }

    public void setGroup_info(CompanyDetailGroupInfo group_info) {
        this.group_info = group_info;
    }

    public void setInfo1(CompanyDetailInfo1 info1) {
        this.info1 = info1;
    }

    public void setJob_list(List<CompanyDetailJob> job_list) {
        this.job_list = job_list;
    }

    public void setJobscount(int jobscount) {
        this.jobscount = jobscount;
    }

    public void setKefu_url(String kefu_url) {
        this.kefu_url = kefu_url;
    }

    public void setLiuyancount(int liuyancount) {
        this.liuyancount = liuyancount;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public void setPhoto_list(List<CompanyDetailPhoto> photo_list) {
        this.photo_list = photo_list;
    }

    public void setPl_show(String pl_show) {
        this.pl_show = pl_show;
    }

    public void setReg_info(CompanyDetailRegInfo reg_info) {
        this.reg_info = reg_info;
    }

    public void setTousu_list_map(PostDetailTo.PostDetailMapReport tousu_list_map) {
        this.tousu_list_map = tousu_list_map;
    }

    public void setV_url(String v_url) {
        this.v_url = v_url;
    }

    public void setVod_info(CompanyDetailAuthVod vod_info) {
        this.vod_info = vod_info;
    }

    public void setVod_list(List<CompanyDetailVod> vod_list) {
        this.vod_list = vod_list;
    }

    /**
     * One job in the company's list: salary, title, address and coordinates as strings, plus
     * job_fuli entries and an areaBuilder that never leaves the object through serialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailJob implements Serializable {
        private String job_salary;//薪资
        /**
         * jobs_id and job7733_id are two separate id strings; neither is derived from the other
         * here.
         */
        private String jobs_id;
        /**
         * Arrives as one preformatted string; nothing here splits it into its parts.
         */
        private String job_lastdate;//长沙 | 3天前
        private String job_groupname;//招聘的岗位名称（如：传菜员、服务员等）
        private String apply_post;//当前岗位的投递数量
        private String job7733_id;
        /**
         * work_address is free text, and the coordinates come separately in zby and zbx.
         */
        private String work_address;//地址
        /**
         * As Strings, these can't be used as coordinates until they are parsed, and a missing key
         * leaves them null.
         */
        private String zby;//latitude	地址的纬度
        private String zbx;//longitude	地址的经度
        /**
         * Null when the key is absent.
         */
        private List<JobFuli> job_fuli;
        @JsonIgnore
        private transient StringBuilder areaBuilder;

        public String getApply_post() {
            return apply_post;
        }

        /**
         * Marked again on the accessor so Jackson does not pick up areaBuilder through the getter.
         */
        @JsonIgnore
        public StringBuilder getAreaBuilder() {
            return areaBuilder;
        }

        public String getJob7733_id() {
            return job7733_id;
        }

        public List<JobFuli> getJob_fuli() {
            return job_fuli;
        }

        public String getJob_groupname() {
            return job_groupname;
        }

        public String getJob_lastdate() {
            return job_lastdate;
        }

        public String getJob_salary() {
            return job_salary;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public String getWork_address() {
            return work_address;
        }

        public String getZbx() {
            return zbx;
        }

        public String getZby() {
            return zby;
        }

        public void setApply_post(String apply_post) {
            this.apply_post = apply_post;
        }

        /**
         * Likewise ignored, so a JSON areaBuilder key cannot reach this setter.
         */
        @JsonIgnore
        public void setAreaBuilder(StringBuilder areaBuilder) {
            this.areaBuilder = areaBuilder;
        }

        public void setJob7733_id(String job7733_id) {
            this.job7733_id = job7733_id;
        }

        public void setJob_fuli(List<JobFuli> job_fuli) {
            this.job_fuli = job_fuli;
        }

        public void setJob_groupname(String job_groupname) {
            this.job_groupname = job_groupname;
        }

        public void setJob_lastdate(String job_lastdate) {
            this.job_lastdate = job_lastdate;
        }

        public void setJob_salary(String job_salary) {
            this.job_salary = job_salary;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }

        public void setZbx(String zbx) {
            this.zbx = zbx;
        }

        public void setZby(String zby) {
            this.zby = zby;
        }
    }

    /**
     * One company photo, as a URL and id pair.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailPhoto implements Serializable {
        private String photo_url;
        private String photo_id;

        public String getPhoto_id() {
            return photo_id;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_id(String photo_id) {
            this.photo_id = photo_id;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }
    }

    /**
     * One entry of vod_list, with a cover image, the id and vid strings, and the video URL vurl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailVod implements Serializable {
        private String cover_url;
        private String id;
        private String vid;
        private String vurl;

        /**
         * Returns true when vurl is null or empty, since TextUtils.isEmpty checks both. cover_url,
         * id and vid play no part, so an entry with only a cover still counts as empty.
         */
        @JsonIgnore
        public boolean checkNull() {
            return TextUtils.isEmpty(vurl);
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getId() {
            return id;
        }

        public String getVid() {
            return vid;
        }

        public String getVurl() {
            return vurl;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setVurl(String vurl) {
            this.vurl = vurl;
        }
    }

    /**
     * The group section, with its own address, introduction text, contact and name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailGroupInfo implements Serializable {
        private CompanyGroupAddress address_info;
        private String introduction;
        private CompanyGroupContact contact;
        private String group_name;

        /**
         * Returns true when group_name or contact is null. An empty group_name "" counts as
         * present, unlike the TextUtils checks in the video types, and address_info and
         * introduction are not checked.
         */
        @JsonIgnore
        public boolean checkNull() {
            return group_name == null || contact == null;
        }

        public CompanyGroupAddress getAddress_info() {
            return address_info;
        }

        public CompanyGroupContact getContact() {
            return contact;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setAddress_info(CompanyGroupAddress address_info) {
            this.address_info = address_info;
        }

        public void setContact(CompanyGroupContact contact) {
            this.contact = contact;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * The group address, with the same coordinate and pinmiantu fields as CompanyDetailAddress but
     * address instead of txtaddress and no hidshangquan.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyGroupAddress implements Serializable {
        private String address;
        /**
         * zbx and zby are Strings here too, so callers parse them before use.
         */
        private String zbx;
        private String zby;
        private String pinmiantu_url;
        private String pinmiantu_txt;

        public String getAddress() {
            return address;
        }

        public String getPinmiantu_txt() {
            return pinmiantu_txt;
        }

        public String getPinmiantu_url() {
            return pinmiantu_url;
        }

        public String getZbx() {
            return zbx;
        }

        public String getZby() {
            return zby;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPinmiantu_txt(String pinmiantu_txt) {
            this.pinmiantu_txt = pinmiantu_txt;
        }

        public void setPinmiantu_url(String pinmiantu_url) {
            this.pinmiantu_url = pinmiantu_url;
        }

        public void setZbx(String zbx) {
            this.zbx = zbx;
        }

        public void setZby(String zby) {
            this.zby = zby;
        }
    }

    /**
     * The group contact person and number, both Strings that are null when their keys are missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyGroupContact implements Serializable {
        private String linkman;//联系人
        private String linktel;//联系人号码

        public String getLinkman() {
            return linkman;
        }

        public String getLinktel() {
            return linktel;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setLinktel(String linktel) {
            this.linktel = linktel;
        }
    }

    /**
     * Three named registration entries, each a CompanyDetailRegItemInfo; a missing key leaves that
     * entry null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailRegInfo implements Serializable {
        private CompanyDetailRegItemInfo login_date;
        private CompanyDetailRegItemInfo dengji;
        private CompanyDetailRegItemInfo reg_date;

        public CompanyDetailRegItemInfo getDengji() {
            return dengji;
        }

        public CompanyDetailRegItemInfo getLogin_date() {
            return login_date;
        }

        public CompanyDetailRegItemInfo getReg_date() {
            return reg_date;
        }

        public void setDengji(CompanyDetailRegItemInfo dengji) {
            this.dengji = dengji;
        }

        public void setLogin_date(CompanyDetailRegItemInfo login_date) {
            this.login_date = login_date;
        }

        public void setReg_date(CompanyDetailRegItemInfo reg_date) {
            this.reg_date = reg_date;
        }
    }

    /**
     * A txt and num pair. num is a String, so any parsing of it happens in the caller, not here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailRegItemInfo implements Serializable {
        private String txt;
        private String num;

        public String getNum() {
            return num;
        }

        public String getTxt() {
            return txt;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }

    /**
     * The company address: text, two coordinate strings, pinmiantu data and the int hidshangquan.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailAddress implements Serializable {
        private String zbx;
        private String zby;
        /**
         * The only int in this type; it becomes 0 when the key is missing, and also by Jackson's
         * default for a JSON null.
         */
        private int hidshangquan;
        private String txtaddress;
        private String pinmiantu_url;
        private String pinmiantu_txt;

        public int getHidshangquan() {
            return hidshangquan;
        }

        public String getPinmiantu_txt() {
            return pinmiantu_txt;
        }

        public String getPinmiantu_url() {
            return pinmiantu_url;
        }

        public String getTxtaddress() {
            return txtaddress;
        }

        public String getZbx() {
            return zbx;
        }

        public String getZby() {
            return zby;
        }

        public void setHidshangquan(int hidshangquan) {
            this.hidshangquan = hidshangquan;
        }

        public void setPinmiantu_txt(String pinmiantu_txt) {
            this.pinmiantu_txt = pinmiantu_txt;
        }

        public void setPinmiantu_url(String pinmiantu_url) {
            this.pinmiantu_url = pinmiantu_url;
        }

        public void setTxtaddress(String txtaddress) {
            this.txtaddress = txtaddress;
        }

        public void setZbx(String zbx) {
            this.zbx = zbx;
        }

        public void setZby(String zby) {
            this.zby = zby;
        }
    }

    /**
     * The single video under vod_info, with vod_id and vurl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailAuthVod implements Serializable {
        private String vod_id;
        private String vurl;

        /**
         * Same rule as CompanyDetailVod.checkNull(): returns true when vurl is null or empty,
         * whatever vod_id holds.
         */
        @JsonIgnore
        public boolean checkNull() {
            return TextUtils.isEmpty(vurl);
        }

        public String getVod_id() {
            return vod_id;
        }

        public String getVurl() {
            return vurl;
        }

        public void setVod_id(String vod_id) {
            this.vod_id = vod_id;
        }

        public void setVurl(String vurl) {
            this.vurl = vurl;
        }
    }

    /**
     * Header strings for the company: logo text and URL, txtmem_name, yyzz_comname, area, jphoto,
     * zhongjie, zhongjie_bgcolor and industry.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CompanyDetailInfo1 implements Serializable {
        private String logo_txt;
        private String logo_url;
        /**
         * txtmem_name and yyzz_comname are separate name fields, and nothing here falls back from
         * one to the other.
         */
        private String txtmem_name;
        private String yyzz_comname;//公司名称
        private String area;
        private String jphoto;
        private String zhongjie;
        /**
         * Kept as the raw string; nothing here parses it.
         */
        private String zhongjie_bgcolor;
        private String industry;

        public String getArea() {
            return area;
        }

        public String getIndustry() {
            return industry;
        }

        public String getJphoto() {
            return jphoto;
        }

        public String getLogo_txt() {
            return logo_txt;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getTxtmem_name() {
            return txtmem_name;
        }

        public String getYyzz_comname() {
            return yyzz_comname;
        }

        public String getZhongjie() {
            return zhongjie;
        }

        public String getZhongjie_bgcolor() {
            return zhongjie_bgcolor;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setJphoto(String jphoto) {
            this.jphoto = jphoto;
        }

        public void setLogo_txt(String logo_txt) {
            this.logo_txt = logo_txt;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setTxtmem_name(String txtmem_name) {
            this.txtmem_name = txtmem_name;
        }

        public void setYyzz_comname(String yyzz_comname) {
            this.yyzz_comname = yyzz_comname;
        }

        public void setZhongjie(String zhongjie) {
            this.zhongjie = zhongjie;
        }

        public void setZhongjie_bgcolor(String zhongjie_bgcolor) {
            this.zhongjie_bgcolor = zhongjie_bgcolor;
        }
    }
}
