/*
 * Extends the shared MessageTo reply with company hot-word data: a top_num count, two message
 * strings and three string lists. Jackson fills the object through its setters by the exact
 * snake_case or numbered names and ignores keys it does not declare.
 */
package com.syravio.module.common;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** 企业热词 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyHotWordTo<T1> extends MessageTo<T1> implements Serializable {
  /**
   * top_num reads 0 when absent, while the strings and lists stay null, so callers that iterate
   * data3, data6 or topkw need a null check.
   */
  private int top_num;
  private String msg3;
  private String msg6;
  private List<String> data3;
  private List<String> data6;
  private List<String> topkw;

  public int getTop_num() {
    return top_num;
  }

  public String getMsg3() {
    return msg3;
  }

  public String getMsg6() {
    return msg6;
  }

  public List<String> getData3() {
    return data3;
  }

  public List<String> getData6() {
    return data6;
  }

  public List<String> getTopkw() {
    return topkw;
  }

  public void setTop_num(int top_num) {
    this.top_num = top_num;
  }

  public void setMsg3(String msg3) {
    this.msg3 = msg3;
  }

  public void setMsg6(String msg6) {
    this.msg6 = msg6;
  }

  public void setData3(List<String> data3) {
    this.data3 = data3;
  }

  public void setData6(List<String> data6) {
    this.data6 = data6;
  }

  public void setTopkw(List<String> topkw) {
    this.topkw = topkw;
  }
}
