/*
 * Maps one page of a paged job list from JSON. It holds the counters current_page, last_page,
 * per_page and total, plus that page's CompanyDetailTo.CompanyDetailJob entries in data. Jackson
 * binds each field through its setter by the snake_case name, so renaming a setter breaks binding
 * for that key, and unknown keys are ignored.
 */
package com.syravio.module.common;

import com.syravio.module.search.CompanyDetailTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyDetailMoreJobsTo implements Serializable {

  /**
   * The counters are primitives, so each reads 0 when the JSON omits it, while data stays null.
   */
  private int current_page;
  private int last_page;
  private int per_page;
  private int total;
  private List<CompanyDetailTo.CompanyDetailJob> data;

  public int getCurrent_page() {
    return current_page;
  }

  public List<CompanyDetailTo.CompanyDetailJob> getData() {
    return data;
  }

  public int getLast_page() {
    return last_page;
  }

  public int getPer_page() {
    return per_page;
  }

  public int getTotal() {
    return total;
  }

  public void setCurrent_page(int current_page) {
    this.current_page = current_page;
  }

  public void setData(List<CompanyDetailTo.CompanyDetailJob> data) {
    this.data = data;
  }

  public void setLast_page(int last_page) {
    this.last_page = last_page;
  }

  public void setPer_page(int per_page) {
    this.per_page = per_page;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
