/*
 * Adds one int, psize, to the MessageTo reply; it reads 0 when the JSON omits it, and unknown keys
 * are ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessagePage2To<T> extends MessageTo<T> implements Serializable {
  private int psize;

  public int getPsize() {
    return psize;
  }

  public void setPsize(int psize) {
    this.psize = psize;
  }
}
