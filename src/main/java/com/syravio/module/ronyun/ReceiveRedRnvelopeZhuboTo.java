/*
 * Holds nicname, jybi and user_id from a JSON response, all as Strings. jybi is text rather than a
 * number, so a caller parses it before any arithmetic. Missing fields stay null.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiveRedRnvelopeZhuboTo implements Serializable {

    private String nicname;
    private String jybi;
    private String user_id;

    public String getJybi() {
        return jybi;
    }

    public String getNicname() {
        return nicname;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setJybi(String jybi) {
        this.jybi = jybi;
    }

    public void setNicname(String nicname) {
        this.nicname = nicname;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
