/*
 * Holds one feed post as Jackson reads it from server JSON, mostly as flat String and int fields
 * plus nested lists of PhotoTo, CommentTo and JobFuli, and is Serializable so the whole object can
 * be passed on. The @JsonIgnore methods near the end derive everything else from those raw fields.
 * A share snippet and a chat quote come from htcontent, shurl and piclist, and the promotion and
 * compose checks come from leixin, tuiguang and img_url. A map point comes from zby, zbx and
 * address, and an ownership check compares user_id with UserSession. The one client-only field,
 * contentSpannable, is never filled by parsing, so callers must set it before reading it.
 */
package com.syravio.module.post;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.punch.UserSession;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON keys that match no field are skipped instead of failing the whole parse, so extra server
 * fields don't break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicsTo implements Serializable {

    private String tab_face_url;
    private String is_unlock;
    private String person_id;
    private String p_zhuanyue;
    /**
     * toPoiInfo splits this on the '·' character, taking the first part as the city and the second
     * as the place name.
     */
    private String address;
    /**
     * Primitive fields such as this one stay 0 when the key is absent from the JSON, while the
     * String fields stay null.
     */
    private int zan_num;
    private String p_leixin;
    private String f;
    private int img_width;
    private int psize;
    private String p_xueli;
    private String p_qq;
    private String zhongjie;
    private String zhibo_url;
    private String p_udate;
    private String p_stature;
    private String reload;
    private int zan;
    private int isclick;
    private String isdizhi;
    private String shurl;
    private int shiming;
    private String p_marriage;
    private String p_drive;
    private String apply_post;
    private String pass;
    private String shtxt;
    private String sex;
    private int img_height;
    private String button_txt;
    private String p_udate_time;
    private String addtime, hf_num;
    private String title;
    private String tables_id;
    private String zhongjie_bgcolor;
    private String more_url;
    /**
     * getConversationReferenceContent treats 1 as video and 0 as pictures; any other value with a
     * non-empty piclist falls through to the generic label.
     */
    private int isvideo;
    private String ht_id;
    /**
     * Kept as text; toPoiInfo parses it to a double and passes it to LatLng as the longitude.
     */
    private String zbx;
    /**
     * Kept as text; toPoiInfo parses it to a double and passes it to LatLng as the latitude.
     */
    private String zby;
    private String txtmem_name;
    private String p_zhenshu;
    private String job7733_id;
    /**
     * Only 1, 2 and 3 change behavior here: 1 and 3 feed isPromotePost and isPromotePostImg, and 2
     * also counts for isComposeItem.
     */
    private int leixin;
    private String age;
    private String nicface;
    private String city;
    private String job_url;
    private String siliao_num;
    private String so_color;
    private String so_tips;
    private String so_weight;
    private String content;
    private String add;
    private String so_url;
    /**
     * Whether this is empty is the only thing that separates isPromotePost from isPromotePostImg;
     * it is also one of the three inputs to getPromoteHash.
     */
    private String img_url;
    private List<PhotoTo> piclist;
    private String htcontent;
    private String so_word;
    private String jobs_id;
    /**
     * isPromote compares this as text, so null, empty and "0" all count as not set.
     */
    private String tuiguang;
    private String islook;
    private String tag;
    private String district;
    private String money;
    private String job_area;
    private String app_status;
    private List<CommentTo> pl;
    private List<JobFuli> job_fuli;
    private String tabtags;
    private String types;
    private String friendaddtime;
    private String lastdate;
    private String lasttime;
    private String user_id;
    private String to_page;
    /**
     * On read, either the job_group key or the job_groupname key fills this field; on write,
     * Jackson uses job_group.
     */
    @JsonAlias("job_groupname")
    private String job_group;
    private String more_txt;
    private int tgid;
    private int count;
    private List<String> live_face;
    private boolean isRefreshing;
    private String looktab_time;

    public String getApp_status() {
        return app_status;
    }

    public void setApp_status(String app_status) {
        this.app_status = app_status;
    }

    public String getP_drive() {
        return p_drive;
    }

    public void setP_drive(String p_drive) {
        this.p_drive = p_drive;
    }

    /**
     * Excluded from both Jackson and Java serialization, so a freshly parsed or deserialized
     * instance holds null here until setContentSpannable is called.
     */
    @JsonIgnore
    private transient SpannableStringBuilder contentSpannable;

    @JsonIgnore
    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    @JsonIgnore
    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    /**
     * Builds a short share text. With no htcontent it returns nickName followed by a fixed suffix.
     * Otherwise it keeps the first 20 chars and appends "..." only when the text is longer.
     * Example: a 25-char htcontent yields its first 20 chars plus "...", while a 20-char one is
     * returned unchanged.
     */
    @JsonIgnore
    public String getShareContent(String nickName) {
        if (TextUtils.isEmpty(getHtcontent())) {
            return nickName + "的动态";
        } else {
            return getHtcontent().length() > 20 ? getHtcontent().substring(0, 20) + "..." : getHtcontent();
        }
    }

    /**
     * Picks one line to quote this post in a conversation, checking in a fixed priority: post
     * text, then link, then video, then pictures, then a generic label. A post with both text and
     * pictures therefore quotes the text.
     */
    @JsonIgnore
    public String getConversationReferenceContent() {
        if (!TextUtils.isEmpty(getHtcontent())) {
            return getHtcontent();
        } else if (!TextUtils.isEmpty(getShurl())) {
            return "[链接] " + getShtxt();
        } else if (getIsvideo() == 1 && getPiclist() != null && getPiclist().size() > 0) {
            return "[视频]";
        } else if (getIsvideo() == 0 && getPiclist() != null && getPiclist().size() > 0) {
            return "[图片]";
        } else {
            return "动态内容";
        }
    }

    /**
     * Under Jackson's bean naming, this pair forms a property called refreshing, so it is read and
     * written under that key.
     */
    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getHf_num() {
        return hf_num;
    }

    public void setHf_num(String hf_num) {
        this.hf_num = hf_num;
    }

    public String getLooktab_time() {
        return looktab_time;
    }

    public void setLooktab_time(String looktab_time) {
        this.looktab_time = looktab_time;
    }

    public String getTab_face_url() {
        return tab_face_url;
    }

    public void setTab_face_url(String tab_face_url) {
        this.tab_face_url = tab_face_url;
    }

    public String getIs_unlock() {
        return is_unlock;
    }

    public void setIs_unlock(String is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getP_zhuanyue() {
        return p_zhuanyue;
    }

    public void setP_zhuanyue(String p_zhuanyue) {
        this.p_zhuanyue = p_zhuanyue;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }

    public String getP_leixin() {
        return p_leixin;
    }

    public void setP_leixin(String p_leixin) {
        this.p_leixin = p_leixin;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public int getImg_width() {
        return img_width;
    }

    public void setImg_width(int img_width) {
        this.img_width = img_width;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public String getP_xueli() {
        return p_xueli;
    }

    public void setP_xueli(String p_xueli) {
        this.p_xueli = p_xueli;
    }

    public String getP_qq() {
        return p_qq;
    }

    public void setP_qq(String p_qq) {
        this.p_qq = p_qq;
    }

    public String getZhongjie() {
        return zhongjie;
    }

    public void setZhongjie(String zhongjie) {
        this.zhongjie = zhongjie;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }

    public String getP_udate() {
        return p_udate;
    }

    public void setP_udate(String p_udate) {
        this.p_udate = p_udate;
    }

    public String getP_stature() {
        return p_stature;
    }

    public void setP_stature(String p_stature) {
        this.p_stature = p_stature;
    }

    public String getReload() {
        return reload;
    }

    public void setReload(String reload) {
        this.reload = reload;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getIsclick() {
        return isclick;
    }

    public void setIsclick(int isclick) {
        this.isclick = isclick;
    }

    public String getIsdizhi() {
        return isdizhi;
    }

    public void setIsdizhi(String isdizhi) {
        this.isdizhi = isdizhi;
    }

    public String getShurl() {
        return shurl;
    }

    public void setShurl(String shurl) {
        this.shurl = shurl;
    }

    public int getShiming() {
        return shiming;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public String getP_marriage() {
        return p_marriage;
    }

    public void setP_marriage(String p_marriage) {
        this.p_marriage = p_marriage;
    }

    public String getApply_post() {
        return apply_post;
    }

    public void setApply_post(String apply_post) {
        this.apply_post = apply_post;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getShtxt() {
        return shtxt;
    }

    public void setShtxt(String shtxt) {
        this.shtxt = shtxt;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public String getButton_txt() {
        return button_txt;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    public String getP_udate_time() {
        return p_udate_time;
    }

    public void setP_udate_time(String p_udate_time) {
        this.p_udate_time = p_udate_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTables_id() {
        return tables_id;
    }

    public void setTables_id(String tables_id) {
        this.tables_id = tables_id;
    }

    public String getZhongjie_bgcolor() {
        return zhongjie_bgcolor;
    }

    public void setZhongjie_bgcolor(String zhongjie_bgcolor) {
        this.zhongjie_bgcolor = zhongjie_bgcolor;
    }

    public String getMore_url() {
        return more_url;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public String getHt_id() {
        return ht_id;
    }

    public void setHt_id(String ht_id) {
        this.ht_id = ht_id;
    }

    public String getZby() {
        return zby;
    }

    public void setZby(String zby) {
        this.zby = zby;
    }

    public String getTxtmem_name() {
        return txtmem_name;
    }

    public void setTxtmem_name(String txtmem_name) {
        this.txtmem_name = txtmem_name;
    }

    public String getP_zhenshu() {
        return p_zhenshu;
    }

    public void setP_zhenshu(String p_zhenshu) {
        this.p_zhenshu = p_zhenshu;
    }

    public String getJob7733_id() {
        return job7733_id;
    }

    public void setJob7733_id(String job7733_id) {
        this.job7733_id = job7733_id;
    }

    public int getLeixin() {
        return leixin;
    }

    public void setLeixin(int leixin) {
        this.leixin = leixin;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNicface() {
        return nicface;
    }

    public void setNicface(String nicface) {
        this.nicface = nicface;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getJob_url() {
        return job_url;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    public String getSiliao_num() {
        return siliao_num;
    }

    public void setSiliao_num(String siliao_num) {
        this.siliao_num = siliao_num;
    }

    public String getSo_color() {
        return so_color;
    }

    public void setSo_color(String so_color) {
        this.so_color = so_color;
    }

    public String getSo_tips() {
        return so_tips;
    }

    public void setSo_tips(String so_tips) {
        this.so_tips = so_tips;
    }

    public String getSo_weight() {
        return so_weight;
    }

    public void setSo_weight(String so_weight) {
        this.so_weight = so_weight;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSo_url() {
        return so_url;
    }

    public void setSo_url(String so_url) {
        this.so_url = so_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<PhotoTo> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PhotoTo> piclist) {
        this.piclist = piclist;
    }

    public String getHtcontent() {
        return htcontent;
    }

    public void setHtcontent(String htcontent) {
        this.htcontent = htcontent;
    }

    public String getSo_word() {
        return so_word;
    }

    public void setSo_word(String so_word) {
        this.so_word = so_word;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public String getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(String tuiguang) {
        this.tuiguang = tuiguang;
    }

    public String getIslook() {
        return islook;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJob_area() {
        return job_area;
    }

    public void setJob_area(String job_area) {
        this.job_area = job_area;
    }

    public List<CommentTo> getPl() {
        return pl;
    }

    public void setPl(List<CommentTo> pl) {
        this.pl = pl;
    }

    public List<JobFuli> getJob_fuli() {
        return job_fuli;
    }

    public void setJob_fuli(List<JobFuli> job_fuli) {
        this.job_fuli = job_fuli;
    }

    public String getTabtags() {
        return tabtags;
    }

    public void setTabtags(String tabtags) {
        this.tabtags = tabtags;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getFriendaddtime() {
        return friendaddtime;
    }

    public void setFriendaddtime(String friendaddtime) {
        this.friendaddtime = friendaddtime;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTo_page() {
        return to_page;
    }

    public void setTo_page(String to_page) {
        this.to_page = to_page;
    }

    public String getJob_group() {
        return job_group;
    }

    public void setJob_group(String job_group) {
        this.job_group = job_group;
    }

    public String getMore_txt() {
        return more_txt;
    }

    public void setMore_txt(String more_txt) {
        this.more_txt = more_txt;
    }

    public int getTgid() {
        return tgid;
    }

    public void setTgid(int tgid) {
        this.tgid = tgid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getLive_face() {
        return live_face;
    }

    public void setLive_face(List<String> live_face) {
        this.live_face = live_face;
    }

    /**
     * isPromotePost and isPromotePostImg differ only in whether img_url is empty, so together they
     * cover leixin 1 and 3 entirely. This is therefore true exactly when leixin is 1, 2 or 3.
     */
    @JsonIgnore
    public boolean isComposeItem() {
        return isPromotePost() || isPromotePostImg() || getLeixin() == 2;
    }

    /**
     * True for any non-empty tuiguang other than "0", so a value such as "2" also counts.
     */
    @JsonIgnore
    public boolean isPromote() {
        return !TextUtils.isEmpty(getTuiguang()) && !"0".equals(getTuiguang());
    }

    /**
     * Same test as isPromote but on f: null, empty and "0" give false, and any other text gives
     * true.
     */
    @JsonIgnore
    public boolean hasTag() {
        return !TextUtils.isEmpty(getF()) && !"0".equals(getF());
    }

    /**
     * Builds a map PoiInfo from this post's coordinates and address. zby and zbx must both be
     * non-null decimal text, because Double.parseDouble throws otherwise.
     */
    @JsonIgnore
    public PoiInfo toPoiInfo() {
        PoiInfo poiInfo = new PoiInfo();
        // Baidu's LatLng takes latitude first, so zby is used as the latitude and zbx as the
        // longitude.
        poiInfo.setLocation(new LatLng(Double.parseDouble(getZby()),
                Double.parseDouble(getZbx())));
        if (!TextUtils.isEmpty(getAddress())) {
            // Example: "A·B" splits to [A, B], giving city A and name B, and "A" gives city A and
            // no name. An address made only of '·' splits to an empty array, which the length
            // check turns into an empty city.
            String[] strs = getAddress().split("·");
            poiInfo.setCity(strs.length == 0 ? "" : strs[0]);
            if (strs.length > 1)
                poiInfo.setName(strs[1]);
        }
        // The full unsplit address is always stored, even after city and name were taken from it,
        // and stays null when address is null.
        poiInfo.setAddress(getAddress());
        return poiInfo;
    }

    public String getZbx() {
        return zbx;
    }

    public void setZbx(String zbx) {
        this.zbx = zbx;
    }

    /**
     * Text-only promote variant: leixin is 1 or 3 and img_url is empty. For those leixin values,
     * exactly one of this and isPromotePostImg holds.
     */
    @JsonIgnore
    public boolean isPromotePost() {
        return (leixin == 1 || leixin == 3) && TextUtils.isEmpty(getImg_url());
    }

    @JsonIgnore
    public boolean isPromotePostImg() {
        return (leixin == 1 || leixin == 3) && !TextUtils.isEmpty(getImg_url());
    }

    /**
     * Combines only job_url, img_url and apply_post, so two posts that differ only in other fields
     * hash alike. Null fields are allowed and hash as 0.
     */
    @JsonIgnore
    public int getPromoteHash() {
        return Objects.hash(job_url, img_url, apply_post);
    }

    /**
     * False when user_id is null or empty, so an unset id never matches; otherwise compares it by
     * equals with the session's current user id.
     */
    @JsonIgnore
    public boolean isSelf() {
        return !TextUtils.isEmpty(getUser_id()) && getUser_id().equals(
                UserSession.getInstance().getUserId());
    }
}
