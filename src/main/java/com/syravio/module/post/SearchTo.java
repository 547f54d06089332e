/*
 * Models a search response made of an int code, two message strings, a plain string list in data
 * and a list of Data2Bean records in data2. Jackson fills it through the setters and through the
 * nested bean's setters, and skips unmapped keys at both levels. An absent list stays null, not
 * empty.
 */
package com.syravio.module.post;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchTo implements Serializable {
    /**
     * Each JSON object in data2 becomes a Data2Bean, and callers must null-check the list because
     * a missing key leaves it null.
     */
    private List<Data2Bean> data2;

    /**
     * code is a primitive int, so a response without it reads 0.
     */
    private int code;
    private String msg;
    private String msg2;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<Data2Bean> getData2() {
        return data2;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    /**
     * Declared static so that Jackson can build it without an enclosing SearchTo instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data2Bean implements Serializable {
        private String face;
        private String nicname;
        private String user_id;
        private String comname;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNicname() {
            return nicname;
        }

        public void setNicname(String nicname) {
            this.nicname = nicname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }
    }
}
