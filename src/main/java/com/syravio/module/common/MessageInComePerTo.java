/*
 * Extends MessagePagePerTo with txcount and an int total. txcount is kept as a string with no
 * numeric parsing, and total reads 0 when absent. Unknown JSON keys are ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInComePerTo<T> extends MessagePagePerTo<T> implements Serializable {
  private String txcount;

  public String getTxcount() {
    return txcount;
  }

  public void setTxcount(String txcount) {
    this.txcount = txcount;
  }

  private int total;

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
