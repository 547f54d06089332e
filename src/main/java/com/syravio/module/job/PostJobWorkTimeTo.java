/*
 * Holds one work schedule whose type code, work_timetype "1" to "5", decides how many of the slots
 * work_time1 to work_time3 are in use. getShowTxt and getTypeTitle turn the code and slots into
 * display text. toInputItems builds one PostJobInputTimeTo per slot in use through buildInputItem,
 * which calls parseWorkTime to split a "start-end" string. The derived methods carry @JsonIgnore
 * so Jackson does not treat them as properties when writing.
 */
package com.syravio.module.job;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostJobWorkTimeTo implements Serializable {
    @JsonAlias("id")
    private String time_id;

    // 是否默认
    private String def;
    // 工作时间类型：1、上下午，2、两班倒，3、三班倒，4、晚班，5、一班制
    private String work_timetype;
    private String work_time1;
    private String work_time2;
    private String work_time3;

    /**
     * Start and end are set only when parseWorkTime yields two parts; otherwise the item has just
     * its title. Example: "08:00-12:00" gives start "08:00" and end "12:00".
     */
    @JsonIgnore
    public PostJobInputTimeTo buildInputItem(String title, String time) {
        PostJobInputTimeTo to = new PostJobInputTimeTo(title);
        String[] times = parseWorkTime(time);
        if (times != null) {
            to.setStart(times[0]);
            to.setEnd(times[1]);
        }
        return to;
    }

    public String getDef() {
        return def;
    }

    /**
     * Type 1 shows slots 1 and 2, type 2 shows slots 1 and 2, type 3 shows all three, and types 4
     * and 5 show only slot 1. A null slot in use prints as "null" through string concatenation.
     * Any other type, including null, returns an empty string.
     */
    @JsonIgnore
    public String getShowTxt() {
        if (TextUtils.equals("1", work_timetype)) {
            return "上午：" + work_time1 + "\n下午：" + work_time2;
        } else if (TextUtils.equals("2", work_timetype)) {
            return "第一班：" + work_time1 + "\n第二班：" + work_time2;
        } else if (TextUtils.equals("3", work_timetype)) {
            return "第一班：" + work_time1 + "\n第二班：" + work_time2 + "\n第三班：" + work_time3;
        } else if (TextUtils.equals("4", work_timetype)) {
            return "晚班：" + work_time1;
        } else if (TextUtils.equals("5", work_timetype)) {
            return "一班：" + work_time1;
        }
        return "";
    }

    public String getTime_id() {
        return time_id;
    }

    /**
     * Uses the same type codes as getShowTxt; any other value, including null, matches no branch
     * and returns the final fallback label.
     */
    @JsonIgnore
    public String getTypeTitle() {
        if (TextUtils.equals("1", work_timetype)) {
            return "普通";
        } else if (TextUtils.equals("2", work_timetype)) {
            return "两班倒";
        } else if (TextUtils.equals("3", work_timetype)) {
            return "三班倒";
        } else if (TextUtils.equals("4", work_timetype)) {
            return "晚班";
        } else if (TextUtils.equals("5", work_timetype)) {
            return "一班制";
        }
        return "其他";
    }

    public String getWork_time1() {
        return work_time1;
    }

    public String getWork_time2() {
        return work_time2;
    }

    public String getWork_time3() {
        return work_time3;
    }

    public String getWork_timetype() {
        return work_timetype;
    }

    /**
     * True when the type or work_time1 is null or empty; work_time2 and work_time3 are not
     * checked.
     */
    @JsonIgnore
    public boolean isNULL() {
        return TextUtils.isEmpty(work_timetype) || TextUtils.isEmpty(work_time1);
    }

    /**
     * Returns null for null or empty input, or when the split does not give exactly two parts:
     * "8:00-12:00-14:00" gives three. String.split drops trailing empty strings, so "8:00-" yields
     * one part and returns null, while "-12:00" yields an empty start and "12:00".
     */
    @JsonIgnore
    public String[] parseWorkTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] times = time.split("-");
        if (times.length != 2) {
            return null;
        }
        return times;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public void setWork_time1(String work_time1) {
        this.work_time1 = work_time1;
    }

    public void setWork_time2(String work_time2) {
        this.work_time2 = work_time2;
    }

    public void setWork_time3(String work_time3) {
        this.work_time3 = work_time3;
    }

    public void setWork_timetype(String work_timetype) {
        this.work_timetype = work_timetype;
    }

    /**
     * Returns at least one item: an unknown or null type still adds a single item for work_time1
     * under the fallback title. Items follow slot order, for example two items for type 1 and
     * three for type 3.
     */
    @JsonIgnore
    public List<PostJobInputTimeTo> toInputItems() {
        List<PostJobInputTimeTo> times = new ArrayList<>();
        if (TextUtils.equals("1", work_timetype)) {
            times.add(buildInputItem("上午", work_time1));
            times.add(buildInputItem("下午", work_time2));
        } else if (TextUtils.equals("2", work_timetype)) {
            times.add(buildInputItem("第一班", work_time1));
            times.add(buildInputItem("第二班", work_time2));
        } else if (TextUtils.equals("3", work_timetype)) {
            times.add(buildInputItem("第一班", work_time1));
            times.add(buildInputItem("第二班", work_time2));
            times.add(buildInputItem("第三班", work_time3));
        } else if (TextUtils.equals("4", work_timetype)) {
            times.add(buildInputItem("晚班", work_time1));
        } else if (TextUtils.equals("5", work_timetype)) {
            times.add(buildInputItem("一班", work_time1));
        } else {
            times.add(buildInputItem("其他", work_time1));
        }
        return times;
    }
}
