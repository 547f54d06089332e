/*
 * Holds isover, money and tip from a JSON response, all as Strings. Any sum or comparison on money
 * needs parsing first, and isover must be checked as text.
 */
package com.syravio.module.ronyun;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiveRedRnvelopeTo implements Serializable {

    private String isover;
    private String money;
    private String tip;

    public String getIsover() {
        return isover;
    }

    public String getMoney() {
        return money;
    }

    public String getTip() {
        return tip;
    }

    public void setIsover(String isover) {
        this.isover = isover;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
