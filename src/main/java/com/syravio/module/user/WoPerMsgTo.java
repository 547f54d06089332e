/*
 * Holds a per-user message summary that Jackson reads from JSON, ignoring unknown properties, and
 * turns it into two badge values. The menu entries and the luyong object are split by showtype: a
 * showtype of 1 feeds the boolean red dot, and a showtype of 2 feeds the numeric count.
 * flush_status and liuyan are added only to the count. Both badge methods are marked @JsonIgnore,
 * so they are never written out as properties.
 */
package com.syravio.module.user;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnore;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoPerMsgTo implements Serializable {
    private List<WoMenuTo> menu;
    private WoResumeStatusTo flush_status;
    private WoMsgHireTo luyong;
    private int interview;
    private int liuyan;
    private int visit;
    private int p_show;
    private String repType;
    private WoAdInfoTo ad_info;

    public void setMenu(List<WoMenuTo> menu) {
        this.menu = menu;
    }

    public void setFlush_status(WoResumeStatusTo flush_status) {
        this.flush_status = flush_status;
    }

    public void setLuyong(WoMsgHireTo luyong) {
        this.luyong = luyong;
    }

    public void setInterview(int interview) {
        this.interview = interview;
    }

    public void setLiuyan(int liuyan) {
        this.liuyan = liuyan;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setP_show(int p_show) {
        this.p_show = p_show;
    }

    public void setRepType(String repType) {
        this.repType = repType;
    }

    public void setAd_info(WoAdInfoTo ad_info) {
        this.ad_info = ad_info;
    }

    public WoResumeStatusTo getFlush_status() {
        return flush_status;
    }

    public WoMsgHireTo getLuyong() {
        return luyong;
    }

    public int getInterview() {
        return interview;
    }

    public int getLiuyan() {
        return liuyan;
    }

    public int getVisit() {
        return visit;
    }

    public int getP_show() {
        return p_show;
    }

    public String getRepType() {
        return repType;
    }

    public WoAdInfoTo getAd_info() {
        return ad_info;
    }

    public List<WoMenuTo> getMenu() {
        return menu;
    }

    /**
     * 是否展示未读红点
     */
    @JsonIgnore
    public boolean hasUnReadDot() {
        // A luyong entry with showtype 1 and a positive num turns the dot on before the menu is
        // scanned.
        if (luyong != null && luyong.getShowtype() == 1 && luyong.getNum() > 0) {
            return true;
        }
        // A null menu is skipped. The first item with showtype 1 and a positive noread returns
        // true.
        if (menu != null) {
            for (WoMenuTo item : menu) {
                if (item.getShowtype() == 1 && item.getNoread() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @JsonIgnore
    public int countMeTabUnRead() {
        int count = 0;
        if (menu != null) {
            for (WoMenuTo item : menu) {
                // Only showtype 2 items add their noread. For example, items with (showtype,
                // noread) of (2,3), (1,5) and (2,1) add 4.
                if (item.getShowtype() == 2) {
                    count += item.getNoread();
                }
            }
        }
        // This is the same test as WoResumeStatusTo.showNumber(): flushtab is not 0, num is 1 and
        // showtype is 2. It adds one.
        if (flush_status != null
                && flush_status.getFlushtab() != 0
                && flush_status.getNum() == 1
                && flush_status.getShowtype() == 2) {
            count += 1;
        }

        if (luyong != null) {
            if (luyong.getShowtype() == 2) {
                // A luyong num of zero or less adds nothing, even when its showtype is 2.
                if (luyong.getNum() > 0) {
                    count += luyong.getNum();
                }
            }
        }
        // liuyan is added with no showtype check. For example, menu 4 + flush 1 + luyong 2 +
        // liuyan 3 gives 10.
        count += liuyan;
        return count;
    }
}
