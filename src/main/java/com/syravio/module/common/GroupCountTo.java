/*
 * Extends MessageTo with group details: a name, a member count and a qunzhu int, with unknown JSON
 * keys ignored.
 */
package com.syravio.module.common;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupCountTo<T> extends MessageTo<T> implements Serializable {
  private String groupName;
  /**
   * The explicit 0 matches the int default, so an absent membercount key still reads 0.
   */
  private int membercount = 0;
  private int qunzhu;

  public String getGroupName() {
    return groupName;
  }

  public int getMembercount() {
    return membercount;
  }

  public int getQunzhu() {
    return qunzhu;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setMembercount(int membercount) {
    this.membercount = membercount;
  }

  public void setQunzhu(int qunzhu) {
    this.qunzhu = qunzhu;
  }
}
