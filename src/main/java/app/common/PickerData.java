package app.common;

import android.text.TextUtils;
import android.util.Pair;

import com.syravio.module.job.CompanyWorkTimePickerItemTo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 滚轮选择器的数据源：月薪上下限、年龄、工作年限、上班时间类型、时/分，以及公司上下班时间。
 *
 * <p>二级数据的第二列随第一列联动：第二列的第 i 项是第一列第 i 项对应的选项列表。</p>
 */
public class PickerData {

    public static final String ABOVE = "以上";
    public static final String UNLIMITED = "不限";

    public static final String[] SALARIES = {"1000", "2000", "3000", "4000", "5000", "6000", "7000", "8000", "9000",
            "10000", "12000", "15000", "20000", "25000", "30000", "50000"};

    public final List<String> salaryOptions = new ArrayList<>();
    public final List<List<String>> salarySubOptions = new ArrayList<>();
    public final List<String> ageOptions = new ArrayList<>();
    public final List<List<String>> ageSubOptions = new ArrayList<>();
    public final List<String> workAgeOptions = new ArrayList<>();
    public final List<String> types = Arrays.asList("普通", "两班倒", "三班倒", "晚班", "一班制");
    public final List<String> hours = new ArrayList<>();
    public final List<List<String>> minutes = new ArrayList<>();
    public final List<CompanyWorkTimePickerItemTo> startHours = new ArrayList<>();
    public final List<List<CompanyWorkTimePickerItemTo>> endHours = new ArrayList<>();

    public PickerData() {
        // 月薪：上限只能比下限高，最后一项是“以上”
        for (int i = 0; i < SALARIES.length; i++) {
            salaryOptions.add(SALARIES[i]);
            List<String> sub = new ArrayList<>(Arrays.asList(SALARIES).subList(i + 1, SALARIES.length));
            sub.add(ABOVE);
            salarySubOptions.add(sub);
        }
        // 年龄：第一项“不限”；其余第二列第一项是“以上”，之后是更大的年龄
        ageOptions.add(UNLIMITED);
        ageSubOptions.add(new ArrayList<>(Arrays.asList(UNLIMITED)));
        for (int age = 16; age <= 60; age++) {
            ageOptions.add(age + "岁");
            List<String> sub = new ArrayList<>();
            sub.add(ABOVE);
            for (int end = age + 1; end <= 60; end++) {
                sub.add(end + "岁");
            }
            ageSubOptions.add(sub);
        }
        workAgeOptions.add(UNLIMITED);
        for (int year = 1; year <= 10; year++) {
            workAgeOptions.add(year + "年");
        }
        // 时、分：00~23 时，每时对应 00、30 分
        for (int hour = 0; hour < 24; hour++) {
            hours.add(hour < 10 ? "0" + hour : String.valueOf(hour));
            minutes.add(new ArrayList<>(Arrays.asList("00", "30")));
        }
        // 公司上下班：上班 0~23 点，下班为上班之后到 24 点
        for (int start = 0; start < 24; start++) {
            startHours.add(new CompanyWorkTimePickerItemTo(start));
            List<CompanyWorkTimePickerItemTo> ends = new ArrayList<>();
            for (int end = start + 1; end <= 24; end++) {
                ends.add(new CompanyWorkTimePickerItemTo(end));
            }
            endHours.add(ends);
        }
    }

    // region 月薪

    public List<String> getSalaryOptions() {
        return salaryOptions;
    }

    public List<List<String>> getSalarySubOptions() {
        return salarySubOptions;
    }

    public List<String> getFirstColumn() {
        return salaryOptions;
    }

    public List<List<String>> getSecondColumn() {
        return salarySubOptions;
    }

    public List<String> getStartList() {
        return salaryOptions;
    }

    public List<List<String>> getEndList() {
        return salarySubOptions;
    }

    public List<String> getFirstLevel() {
        return salaryOptions;
    }

    public List<List<String>> getSecondLevel() {
        return salarySubOptions;
    }

    public List<String> getLowerOptions() {
        return salaryOptions;
    }

    public List<List<String>> getUpperOptions() {
        return salarySubOptions;
    }

    public List<String> getMinOptions() {
        return salaryOptions;
    }

    public List<List<String>> getMaxOptions() {
        return salarySubOptions;
    }

    /**
     * 把“5000-8000”或“5000以上”拆成滚轮的两个下标；空文本或滚轮里没有的文本（手动输入）返回 null。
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

    // endregion

    // region 年龄、工作年限

    public List<String> getAgeOptions() {
        return ageOptions;
    }

    public List<List<String>> getAgeSubOptions() {
        return ageSubOptions;
    }

    public List<String> getAgeStartList() {
        return ageOptions;
    }

    public List<List<String>> getAgeEndList() {
        return ageSubOptions;
    }

    public List<String> getWorkAgeOptions() {
        return workAgeOptions;
    }

    public List<String> getWorkAgeList() {
        return workAgeOptions;
    }

    // endregion

    // region 上班时间

    public List<String> getTypes() {
        return types;
    }

    public List<String> getTimeTypes() {
        return types;
    }

    public List<String> getHours() {
        return hours;
    }

    public List<List<String>> getMinutes() {
        return minutes;
    }

    public List<String> getKeys() {
        return hours;
    }

    public List<List<String>> getValues() {
        return minutes;
    }

    public List<CompanyWorkTimePickerItemTo> getStartHours() {
        return startHours;
    }

    public List<List<CompanyWorkTimePickerItemTo>> getEndHours() {
        return endHours;
    }

    /**
     * 公司上下班时间“8-18”（整点）转成两个下标；格式不对或超出范围返回 null。
     */
    public Pair<Integer, Integer> findSelection(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        String[] parts = extra.split("-");
        try {
            int start = Integer.parseInt(parts[0].trim());
            int end = Integer.parseInt(parts[1].trim());
            if (start < 0 || start >= startHours.size() || end <= start || end > 24) {
                return null;
            }
            return new Pair<>(start, end - start - 1);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    // endregion
}
