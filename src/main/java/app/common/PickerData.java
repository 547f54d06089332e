package app.common;

import android.text.TextUtils;
import android.util.Pair;

import com.syravio.module.job.CompanyWorkTimePickerItemTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择器的本地选项数据：月薪、年龄、工作年限、时间（时/分）、工作时间类型、公司上下班时间
 * - 二级联动的第二列按第一列下标取对应列表
 * - 月薪与年龄的上限列含“以上”，年龄的“以上”在第 0 位
 */
public class PickerData {

    private static final String ABOVE = "以上";
    private static final String UNLIMITED = "不限";
    private static final String[] SALARIES = {"1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000",
            "9000", "10000", "12000", "15000", "20000", "25000", "30000"};
    private static final int AGE_MIN = 16;
    private static final int AGE_MAX = 60;

    private final List<String> salaryOptions = new ArrayList<>(Arrays.asList(SALARIES));
    private final List<List<String>> salarySubOptions = new ArrayList<>();
    private final List<String> ageOptions = new ArrayList<>();
    private final List<List<String>> ageSubOptions = new ArrayList<>();
    private final List<String> workAgeOptions = new ArrayList<>();
    private final List<String> hours = new ArrayList<>();
    private final List<List<String>> minutes = new ArrayList<>();
    private final List<String> timeTypes = Arrays.asList("普通", "两班倒", "三班倒", "晚班", "一班制");
    private final List<CompanyWorkTimePickerItemTo> startHours = new ArrayList<>();
    private final List<List<CompanyWorkTimePickerItemTo>> endHours = new ArrayList<>();

    public PickerData() {
        // 月薪：上限为高于下限的各档，最后是“以上”
        for (int i = 0; i < SALARIES.length; i++) {
            List<String> upper = new ArrayList<>(Arrays.asList(SALARIES).subList(i + 1, SALARIES.length));
            upper.add(ABOVE);
            salarySubOptions.add(upper);
        }
        // 年龄：第 0 项“不限”，上限列先是“以上”，再是高于下限的各岁
        ageOptions.add(UNLIMITED);
        ageSubOptions.add(new ArrayList<>(Arrays.asList(UNLIMITED)));
        for (int age = AGE_MIN; age <= AGE_MAX; age++) {
            ageOptions.add(age + "岁");
            List<String> upper = new ArrayList<>();
            upper.add(ABOVE);
            for (int end = age + 1; end <= AGE_MAX; end++) {
                upper.add(end + "岁");
            }
            ageSubOptions.add(upper);
        }
        // 工作年限：“不限”、1年 ~ 10年
        workAgeOptions.add(UNLIMITED);
        for (int year = 1; year <= 10; year++) {
            workAgeOptions.add(year + "年");
        }
        // 时间：00 ~ 23 时，每时 00 ~ 50 分（10 分钟一档）
        for (int hour = 0; hour < 24; hour++) {
            hours.add(String.format("%02d", hour));
            List<String> mins = new ArrayList<>();
            for (int minute = 0; minute < 60; minute += 10) {
                mins.add(String.format("%02d", minute));
            }
            minutes.add(mins);
        }
        // 公司上下班时间：上班 0 ~ 23 点，下班为其后至 24 点
        for (int start = 0; start < 24; start++) {
            startHours.add(new CompanyWorkTimePickerItemTo(start));
            List<CompanyWorkTimePickerItemTo> ends = new ArrayList<>();
            for (int end = start + 1; end <= 24; end++) {
                ends.add(new CompanyWorkTimePickerItemTo(end));
            }
            endHours.add(ends);
        }
    }

    public List<String> getSalaryOptions() {
        return salaryOptions;
    }

    public List<List<String>> getSalarySubOptions() {
        return salarySubOptions;
    }

    /**
     * 月薪文本（“5000-8000”或“5000以上”）在两列中的下标；不是滚轮里的值（手动输入）时返回 null
     */
    public Pair<Integer, Integer> findSalaryIndex(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String lower;
        String upper;
        if (content.endsWith(ABOVE)) {
            lower = content.substring(0, content.length() - ABOVE.length());
            upper = ABOVE;
        } else {
            String[] parts = content.split("-");
            if (parts.length != 2) {
                return null;
            }
            lower = parts[0];
            upper = parts[1];
        }
        int first = salaryOptions.indexOf(lower);
        if (first == -1) {
            return null;
        }
        int second = salarySubOptions.get(first).indexOf(upper);
        return second == -1 ? null : new Pair<>(first, second);
    }

    public List<String> getAgeOptions() {
        return ageOptions;
    }

    public List<List<String>> getAgeSubOptions() {
        return ageSubOptions;
    }

    public List<String> getWorkAgeOptions() {
        return workAgeOptions;
    }

    public List<String> getHours() {
        return hours;
    }

    public List<List<String>> getMinutes() {
        return minutes;
    }

    public List<String> getTimeTypes() {
        return timeTypes;
    }

    public List<CompanyWorkTimePickerItemTo> getStartHours() {
        return startHours;
    }

    public List<List<CompanyWorkTimePickerItemTo>> getEndHours() {
        return endHours;
    }

    /**
     * 上下班时间值（“8-18”）在两列中的下标；解析不了时返回 null
     */
    public Pair<Integer, Integer> findSelection(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            int start = Integer.parseInt(parts[0].trim());
            int end = Integer.parseInt(parts[1].trim());
            if (start < 0 || start >= startHours.size() || end <= start || end > 24) {
                return null;
            }
            return new Pair<>(start, end - start - 1);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // 以下为各页面使用的同一数据的别名

    public List<String> getFirstColumn() {
        return getSalaryOptions();
    }

    public List<List<String>> getSecondColumn() {
        return getSalarySubOptions();
    }

    public List<String> getStartList() {
        return getSalaryOptions();
    }

    public List<List<String>> getEndList() {
        return getSalarySubOptions();
    }

    public List<String> getFirstLevel() {
        return getSalaryOptions();
    }

    public List<List<String>> getSecondLevel() {
        return getSalarySubOptions();
    }

    public List<String> getLowerOptions() {
        return getSalaryOptions();
    }

    public List<List<String>> getUpperOptions() {
        return getSalarySubOptions();
    }

    public List<String> getMinOptions() {
        return getSalaryOptions();
    }

    public List<List<String>> getMaxOptions() {
        return getSalarySubOptions();
    }

    public Pair<Integer, Integer> findPosition(String content) {
        return findSalaryIndex(content);
    }

    public Pair<Integer, Integer> findSalaryOptions(String content) {
        return findSalaryIndex(content);
    }

    public Pair<Integer, Integer> parseRange(String content) {
        return findSalaryIndex(content);
    }

    public Pair<Integer, Integer> parseSalary(String content) {
        return findSalaryIndex(content);
    }

    public List<String> getAgeStartList() {
        return getAgeOptions();
    }

    public List<List<String>> getAgeEndList() {
        return getAgeSubOptions();
    }

    public List<String> getWorkAgeList() {
        return getWorkAgeOptions();
    }

    public List<String> getKeys() {
        return getHours();
    }

    public List<List<String>> getValues() {
        return getMinutes();
    }

    public List<String> getTypes() {
        return getTimeTypes();
    }
}
