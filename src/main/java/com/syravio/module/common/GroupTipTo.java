/*
 * Extends MessageTo with group tip strings, the int flags shiping and jinyan, and jinyan_str text,
 * with unknown JSON keys ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupTipTo<T> extends MessageTo<T> implements Serializable {
  private String tip;
  private int shiping;
  private String str2;
  /**
   * No boolean helper exists for jinyan, so callers read the raw int.
   */
  private int jinyan;
  private String jinyan_str;

  /** 是否可以发送视频 */
  public @JsonIgnore boolean canSendVideo() {
    // Only the exact value 1 allows video; 0 (the value when absent), 2 or a negative value give
    // false.
    return 1 == shiping;
  }

  public int getJinyan() {
    return jinyan;
  }

  public String getJinyan_str() {
    return jinyan_str;
  }

  public int getShiping() {
    return shiping;
  }

  public String getStr2() {
    return str2;
  }

  public String getTip() {
    return tip;
  }

  public void setJinyan(int jinyan) {
    this.jinyan = jinyan;
  }

  public void setJinyan_str(String jinyan_str) {
    this.jinyan_str = jinyan_str;
  }

  public void setShiping(int shiping) {
    this.shiping = shiping;
  }

  public void setStr2(String str2) {
    this.str2 = str2;
  }

  public void setTip(String tip) {
    this.tip = tip;
  }
}
