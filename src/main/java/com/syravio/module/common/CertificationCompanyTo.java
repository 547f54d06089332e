/*
 * Jackson-mapped holder for a company certification reply made of three strings: code, comname and
 * msg. JSON keys it does not declare are skipped rather than failing deserialization.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertificationCompanyTo implements Serializable {

  private String code;
  private String comname;
  private String msg;

  public String getCode() {
    return code;
  }

  public String getComname() {
    return comname;
  }

  public String getMsg() {
    return msg;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setComname(String comname) {
    this.comname = comname;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
