package app.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 按简历记下“今天已处理”，第二天自动失效。
 */
public class PromoteCloseStore {
    public static final PromoteCloseStore instance = new PromoteCloseStore();

    public static PromoteCloseStore getInstance() {
        return instance;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public boolean isClosed(String id) {
        return TextUtils.equals(today(), KvStore.getString("promote_close_" + id));
    }

    public void closeToday(String id) {
        KvStore.putString("promote_close_" + id, today());
    }
}
