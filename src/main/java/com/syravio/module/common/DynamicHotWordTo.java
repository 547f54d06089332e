/*
 * Extends MessageTo with hot-word data for dynamics. It holds a top_num count and five message
 * strings, plus lists of plain strings, SearchValKeyItemTo items and PopularUsersTo entries.
 * Jackson binds each field through its setter by the exact snake_case or numbered name and ignores
 * keys it does not declare.
 */
package com.syravio.module.common;

import com.syravio.module.post.PopularUsersTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicHotWordTo<T1> extends MessageTo<T1> implements Serializable {
  /**
   * top_num reads 0 when absent, while every string and list field stays null instead.
   */
  private int top_num;
  private String msg3;
  private String msg5;
  private String msg4;
  private String msg6;

  private String msg2;
  private List<String> data3;
  private List<String> topkw;
  /**
   * data4 and data2 are the only lists holding objects rather than strings; Jackson builds each
   * element from a nested JSON object using the element type.
   */
  private List<SearchValKeyItemTo> data4;
  private List<PopularUsersTo> data2;

  private List<String> data5;
  private List<String> data6;

  /**
   * data5 and data6 are declared apart from the other lists but bind the same way through their
   * setters.
   */
  public List<String> getData5() {
    return data5;
  }

  public void setData5(List<String> data5) {
    this.data5 = data5;
  }

  public List<String> getData6() {
    return data6;
  }

  public void setData6(List<String> data6) {
    this.data6 = data6;
  }

  public int getTop_num() {
    return top_num;
  }

  public void setTop_num(int top_num) {
    this.top_num = top_num;
  }

  public String getMsg2() {
    return msg2;
  }

  public String getMsg3() {
    return msg3;
  }

  public String getMsg5() {
    return msg5;
  }

  public String getMsg4() {
    return msg4;
  }

  public String getMsg6() {
    return msg6;
  }

  public List<String> getData3() {
    return data3;
  }

  public List<String> getTopkw() {
    return topkw;
  }

  public List<SearchValKeyItemTo> getData4() {
    return data4;
  }

  public List<PopularUsersTo> getData2() {
    return data2;
  }

  public void setMsg2(String msg2) {
    this.msg2 = msg2;
  }

  public void setMsg3(String msg3) {
    this.msg3 = msg3;
  }

  public void setMsg5(String msg5) {
    this.msg5 = msg5;
  }

  public void setMsg4(String msg4) {
    this.msg4 = msg4;
  }

  public void setMsg6(String msg6) {
    this.msg6 = msg6;
  }

  public void setData3(List<String> data3) {
    this.data3 = data3;
  }

  public void setTopkw(List<String> topkw) {
    this.topkw = topkw;
  }

  public void setData4(List<SearchValKeyItemTo> data4) {
    this.data4 = data4;
  }

  public void setData2(List<PopularUsersTo> data2) {
    this.data2 = data2;
  }
}
