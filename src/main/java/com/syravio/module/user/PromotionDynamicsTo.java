/*
 * Holds two strings plus an int count and a float amount, mapped from JSON by Jackson with unknown
 * keys ignored.
 */
package com.syravio.module.user;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PromotionDynamicsTo implements Serializable {
    private String danjia;
    /**
     * Primitive fields default to 0 when the JSON key is missing, so a zero here cannot be told
     * apart from an absent value.
     */
    private int numbers;
    private float prices;
    private String zhekou;

    public String getDanjia() {
        return danjia;
    }

    public int getNumbers() {
        return numbers;
    }

    public float getPrices() {
        return prices;
    }

    public String getZhekou() {
        return zhekou;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public void setPrices(float prices) {
        this.prices = prices;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }
}
