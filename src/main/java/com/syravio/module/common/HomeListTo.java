/*
 * Extends MessageTo with home-list paging and switch fields: job_lastdate, page_id, pszie,
 * is_area, is_so_com, soarea and comlogin_url. Jackson matches each field by its exact JSON key,
 * so pszie binds only to a key spelled pszie. Undeclared keys are ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeListTo<T> extends MessageTo<T> implements Serializable {
  private String job_lastdate;

  private String page_id;
  /**
   * The int fields read 0 when their keys are absent, and the string fields stay null.
   */
  private int pszie;
  private int is_area;

  private int is_so_com;

  private int soarea;

  private String comlogin_url;

  public String getComlogin_url() {
    return comlogin_url;
  }

  public void setComlogin_url(String comlogin_url) {
    this.comlogin_url = comlogin_url;
  }

  public int getSoarea() {
    return soarea;
  }

  public void setSoarea(int soarea) {
    this.soarea = soarea;
  }

  public String getJob_lastdate() {
    return job_lastdate;
  }

  public String getPage_id() {
    return page_id;
  }

  public int getPszie() {
    return pszie;
  }

  public int getIs_area() {
    return is_area;
  }

  public int getIs_so_com() {
    return is_so_com;
  }

  public void setJob_lastdate(String job_lastdate) {
    this.job_lastdate = job_lastdate;
  }

  public void setPage_id(String page_id) {
    this.page_id = page_id;
  }

  public void setPszie(int pszie) {
    this.pszie = pszie;
  }

  public void setIs_area(int is_area) {
    this.is_area = is_area;
  }

  public void setIs_so_com(int is_so_com) {
    this.is_so_com = is_so_com;
  }
}
