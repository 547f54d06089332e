/*
 * Extends MessageTo with isshow and pagesize from JSON. showNew is true only when isshow is
 * exactly 1, so 0, 2 or a missing key all give false.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicCommentTo<T> extends MessageTo<T> implements Serializable {
  private int isshow;
  private int pagesize;

  public int getIsshow() {
    return isshow;
  }

  public int getPagesize() {
    return pagesize;
  }

  public void setIsshow(int isshow) {
    this.isshow = isshow;
  }

  public void setPagesize(int pagesize) {
    this.pagesize = pagesize;
  }

  public boolean showNew() {
    return isshow == 1;
  }
}
