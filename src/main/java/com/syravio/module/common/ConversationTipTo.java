/*
 * Extends MessageTo with the tip data for a chat conversation. It holds display strings, a
 * registration text and link, a list of clickable tips, and interview, hire and list-tip
 * sub-objects. It also holds an address with map data, job groups, two ids and a set of int flags.
 * Jackson fills it through setters from matching JSON keys and skips unknown ones. The two
 * JsonIgnore methods turn flags into booleans for callers and stay out of JSON binding.
 */
package com.syravio.module.common;

import com.syravio.module.ronyun.AddMapTo;
import com.syravio.module.ronyun.ConversationListTipTo;
import com.syravio.module.ronyun.ConversationTipHireTo;
import com.syravio.module.ronyun.ConversationTipInterviewTo;
import com.syravio.module.ronyun.GroupAddMapTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationTipTo<T> extends MessageTo<T> implements Serializable {
  /**
   * message, str and strong are independent strings, and nothing here combines or derives one from
   * another.
   */
  private String message;

  private String str;
  private String strong;

  private String reg_txt;
  private String reg_url;
  /**
   * Null when the JSON has no tip key; Jackson builds each ConversationTipClickTo from a nested
   * object.
   */
  private List<ConversationTipClickTo> tip;
  private ConversationTipInterviewTo mianshi;
  private ConversationTipHireTo luyong;
  private ConversationListTipTo list_tip;
  private String address;
  /**
   * address and map are bound separately, and nothing here keeps the text address and the map data
   * consistent.
   */
  private AddMapTo map;

  /**
   * Holds GroupAddMapTo entries; like the other lists it stays null when the key is absent.
   */
  private List<GroupAddMapTo> job_group;
  private String tables_id;
  private String person_id;

  /**
   * All flags are primitive ints, so a missing key reads as 0, which both boolean helpers treat as
   * off.
   */
  private int getmsg;
  private int iszhuxiao;
  private int msg_n;
  private int edit_tab;
  private int look_tab;
  private int istab;
  private int is_kefu;

  /** 是否可以发送报价 */
  public @JsonIgnore boolean canSendQuotation() {
    // Any positive is_kefu allows it: 1 or 3 gives true, while 0 and -1 give false.
    return is_kefu > 0;
  }

  public @JsonIgnore boolean needAddCompleteResume() {
    // True for any positive edit_tab; 0, which is also the value when the key is absent, gives
    // false.
    return edit_tab > 0;
  }

  public String getMessage() {
    return message;
  }

  public String getStr() {
    return str;
  }

  public String getStrong() {
    return strong;
  }

  public String getReg_txt() {
    return reg_txt;
  }

  public String getReg_url() {
    return reg_url;
  }

  public List<ConversationTipClickTo> getTip() {
    return tip;
  }

  public ConversationTipInterviewTo getMianshi() {
    return mianshi;
  }

  public ConversationTipHireTo getLuyong() {
    return luyong;
  }

  public ConversationListTipTo getList_tip() {
    return list_tip;
  }

  public String getAddress() {
    return address;
  }

  public AddMapTo getMap() {
    return map;
  }

  public List<GroupAddMapTo> getJob_group() {
    return job_group;
  }

  public String getTables_id() {
    return tables_id;
  }

  public String getPerson_id() {
    return person_id;
  }

  /**
   * Jackson derives the property name getmsg from this getter and setter pair, which matches the
   * field and JSON key despite the doubled prefix.
   */
  public int getGetmsg() {
    return getmsg;
  }

  public int getIszhuxiao() {
    return iszhuxiao;
  }

  public int getMsg_n() {
    return msg_n;
  }

  public int getEdit_tab() {
    return edit_tab;
  }

  public int getLook_tab() {
    return look_tab;
  }

  public int getIstab() {
    return istab;
  }

  public int getIs_kefu() {
    return is_kefu;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStr(String str) {
    this.str = str;
  }

  public void setStrong(String strong) {
    this.strong = strong;
  }

  public void setReg_txt(String reg_txt) {
    this.reg_txt = reg_txt;
  }

  public void setReg_url(String reg_url) {
    this.reg_url = reg_url;
  }

  public void setTip(List<ConversationTipClickTo> tip) {
    this.tip = tip;
  }

  public void setMianshi(ConversationTipInterviewTo mianshi) {
    this.mianshi = mianshi;
  }

  public void setLuyong(ConversationTipHireTo luyong) {
    this.luyong = luyong;
  }

  public void setList_tip(ConversationListTipTo list_tip) {
    this.list_tip = list_tip;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setMap(AddMapTo map) {
    this.map = map;
  }

  public void setJob_group(List<GroupAddMapTo> job_group) {
    this.job_group = job_group;
  }

  public void setTables_id(String tables_id) {
    this.tables_id = tables_id;
  }

  public void setPerson_id(String person_id) {
    this.person_id = person_id;
  }

  public void setGetmsg(int getmsg) {
    this.getmsg = getmsg;
  }

  public void setIszhuxiao(int iszhuxiao) {
    this.iszhuxiao = iszhuxiao;
  }

  public void setMsg_n(int msg_n) {
    this.msg_n = msg_n;
  }

  public void setEdit_tab(int edit_tab) {
    this.edit_tab = edit_tab;
  }

  public void setLook_tab(int look_tab) {
    this.look_tab = look_tab;
  }

  public void setIstab(int istab) {
    this.istab = istab;
  }

  public void setIs_kefu(int is_kefu) {
    this.is_kefu = is_kefu;
  }
}
