/*
 * Extends MessageTo with the fields of a created room: id, job7733_id, comname and ctime. All four
 * are kept as strings, so ctime is not parsed into a time value here. Unknown JSON keys are
 * ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateRoomTo<T> extends MessageTo<T> implements Serializable {

  private String id;
  private String job7733_id;
  private String comname;
  private String ctime;

  public String getId() {
    return id;
  }

  public String getJob7733_id() {
    return job7733_id;
  }

  public String getComname() {
    return comname;
  }

  public String getCtime() {
    return ctime;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setJob7733_id(String job7733_id) {
    this.job7733_id = job7733_id;
  }

  public void setComname(String comname) {
    this.comname = comname;
  }

  public void setCtime(String ctime) {
    this.ctime = ctime;
  }
}
