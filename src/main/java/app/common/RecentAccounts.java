/*
 * Ordered list of accounts that have logged in, most recent first, mirrored as JSON under
 * "sp_account_recent". Accounts are matched by user id, not object equality, so re-adding an
 * account replaces its old entry. Each mutator except addCurrentUser writes the list back at once.
 */
package app.common;

import android.text.TextUtils;

import app.punch.UserSession;

import com.syravio.module.user.UserTo;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近登录过的用户信息
 */
public class RecentAccounts extends ArrayList<UserTo> {

    public static volatile RecentAccounts instance;
    public static final Object lock = new Object();

    public static RecentAccounts getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RecentAccounts();
                }
            }
        }
        return instance;
    }

    public RecentAccounts() {
        loadFromPrefs();
    }

    /**
     * 保存最新的用户信息
     * @param user 用户信息
     */
    public void addRecent(UserTo user) {
        // Removing any entry with the same id before inserting at the front keeps ids unique. For
        // example [A, B, C] with addRecent(C') becomes [C', A, B].
        int index = indexOfUser(user);
        if (index != -1) {
            this.remove(index);
        }
        this.add(0, user);
        save();
    }

    /**
     * 将当前用户信息放到列表第一位
     */
    public void addCurrentUser() {
        // The current user is inserted only in memory. Nothing is saved until another method calls
        // save.
        if (!containsCurrentUser() && UserSession.getInstance().isLoggedIn()) {
            this.add(0, UserSession.getInstance().getUser());
        }
    }

    public final int indexOfUser(UserTo user) {
        for (int i = 0; i < this.size(); i++) {
            // TextUtils.equals treats two null ids as equal, so an account without an id matches
            // the first other account without an id.
            if (TextUtils.equals(user.getUser_id(), this.get(i).getUser_id())) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsCurrentUser() {
        for (int i = 0; i < this.size(); i++) {
            if (TextUtils.equals(UserSession.getInstance().getUserId(), this.get(i).getUser_id())) {
                return true;
            }
        }
        return false;
    }

    public RecentAccounts loadFromPrefs() {
        this.clear();
        String json = KvStore.getString("sp_account_recent");
        if (!TextUtils.isEmpty(json) && !TextUtils.equals("null", json)) {
            List<UserTo> list = JsonUtils.parseList(json, UserTo.class);
            if (list != null) {
                this.addAll(list);
            }
        }
        // Returns the static field. During the first instance's constructor that field is still
        // null, and the constructor ignores the return value.
        return instance;
    }

    /**
     * 移除用户信息
     */
    public void removeUser(UserTo user) {
        int index = indexOfUser(user);
        if (index != -1) {
            this.remove(index);
        }
        // Saves even when the user was not in the list.
        save();
    }

    /**
     * 保存用户信息到缓存
     */
    public void save() {
        KvStore.putString("sp_account_recent", JsonUtils.toJson(this));
    }

    /**
     * Unlike addRecent, an account that is not already listed is left out and nothing is saved.
     */
    public void moveToTop(UserTo user) {
        int index = indexOfUser(user);
        if (index != -1) {
            this.remove(index);
            this.add(0, user);
            save();
        }
    }

    /**
     * 更新已保存账号的信息，位置不变；列表里没有该账号时不做任何事。
     */
    public void updateAccount(UserTo user) {
        int index = indexOfUser(user);
        if (index != -1) {
            this.set(index, user);
            save();
        }
    }
}
