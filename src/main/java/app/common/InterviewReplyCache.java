package app.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到面试邀请时的快捷回复
 */
public class InterviewReplyCache extends ArrayList<String> {

    public static volatile InterviewReplyCache instance;
    public static final Object lock = new Object();

    public Context context;

    /**
     * The context is used only on first creation; later calls return the existing instance
     * whatever context they pass.
     */
    public static InterviewReplyCache getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InterviewReplyCache(context);
                }
            }
        }
        return instance;
    }

    public InterviewReplyCache(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity.
        this.context = context.getApplicationContext();
        loadWords();
    }

    /**
     * 本地读取常用语
     */
    public final void loadWords() {
        String json = KvStore.getString("sp_interview_quick_replies");
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            List<String> list = JsonUtils.parseList(json, String.class);
            if (list != null) {
                this.addAll(list);
            }
        }
    }

    /**
     * 保存常用语列表到本地
     */
    public void saveReplies(List<String> words) {
        // Replaces the whole list, then stores it as JSON under one fixed key.
        this.clear();
        this.addAll(words);
        KvStore.putString("sp_interview_quick_replies", JsonUtils.toJson(this));
    }

}
