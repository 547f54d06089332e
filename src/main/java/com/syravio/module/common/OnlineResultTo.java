/*
 * Jackson-mapped online-state reply holding online and status alongside two int color fields. It
 * stands alone rather than extending MessageTo, and unknown keys are ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlineResultTo implements Serializable {
  /** 灰色背景色 */
  private int gray_bgcolor;
  /**
   * online reads 0 when absent, and no helper here turns it into a boolean.
   */
  private int online;

  /** 红颜色 */
  private int red_color;
  private String status;

  public int getGray_bgcolor() {
    return gray_bgcolor;
  }

  public int getOnline() {
    return online;
  }

  public int getRed_color() {
    return red_color;
  }

  public String getStatus() {
    return status;
  }

  public void setGray_bgcolor(int gray_bgcolor) {
    this.gray_bgcolor = gray_bgcolor;
  }

  public void setOnline(int online) {
    this.online = online;
  }

  public void setRed_color(int red_color) {
    this.red_color = red_color;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
