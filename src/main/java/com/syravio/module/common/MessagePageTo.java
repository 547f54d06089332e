/*
 * Adds the paging counters all_page and total to the MessageTo reply; both are ints that read 0
 * when absent, and unknown JSON keys are ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessagePageTo<T> extends MessageTo<T> implements Serializable {
  private int all_page;
  private int total;

  public int getAll_page() {
    return all_page;
  }

  public int getTotal() {
    return total;
  }

  public void setAll_page(int all_page) {
    this.all_page = all_page;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
