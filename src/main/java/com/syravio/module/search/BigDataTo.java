/*
 * Wraps a timeout and one BigDataBean, which holds a list of BuyBigDataItemBean rows and an
 * all_point string; Jackson fills both levels and skips unknown keys.
 */
package com.syravio.module.search;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BigDataTo implements Serializable {

    /**
     * Stays 0 when the key is absent.
     */
    private int timeout;
    /**
     * Typed as a single BigDataBean, so the JSON value under list must be an object holding arr
     * and all_point, not an array.
     */
    private BigDataBean list;

    public BigDataBean getList() {
        return list;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setList(BigDataBean list) {
        this.list = list;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BigDataBean implements Serializable {

        private List<BuyBigDataItemBean> arr;
        private String all_point;

        public String getAll_point() {
            return all_point;
        }

        public List<BuyBigDataItemBean> getArr() {
            return arr;
        }

        public void setAll_point(String all_point) {
            this.all_point = all_point;
        }

        public void setArr(List<BuyBigDataItemBean> arr) {
            this.arr = arr;
        }
    }
}
