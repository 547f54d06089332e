/*
 * Process-wide holder of the logged-in user, the user's verification record (auth), the chosen
 * role (userType 1 or 2) and two chat ids. The constructor restores the user, that user's auth and
 * the role from KvStore. Setting a user reloads that user's auth from the store, saves the user,
 * refreshes the IM and crash-report user data and, by default, works out the role again. User data
 * lives under one fixed key, while auth and role use keys that end with the user id.
 */
package app.punch;

import android.text.TextUtils;

import com.syravio.base.MainApp;
import com.syravio.im.RongImManager;
import com.syravio.module.common.RenZhengBean;
import com.syravio.module.post.WoTo;
import com.syravio.module.user.UserTo;

import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;

/**
 * 当前用户会话管理器，统一维护用户登录状态、身份信息、权限等数据
 */
public class UserSession {

    public static volatile UserSession instance;
    public UserTo user;
    public RenZhengBean auth;
    public String channelId;
    public String peerId;
    /**
     * 1 is the default; 2 is treated as the company role, for example "com" from getRoleKey.
     */
    public int userType = 1;

    /**
     * Reads storage at construction, so the first getInstance call does storage work.
     */
    public UserSession() {
        loadFromStorage();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    // ==================== 用户数据 ====================

    public UserTo getUser() {
        return user;
    }

    public void setUser(UserTo user) {
        setUserAndRefresh(user, true);
    }

    /**
     * 设置用户数据，另外可以不用刷新身份选项
     */
    public void setUserAndRefresh(UserTo user, boolean isUserType) {
        // Cleared first so a null user leaves no auth behind; otherwise the stored auth for the
        // new user id is loaded.
        this.auth = null;
        if (user != null) {
            String s = KvStore.getStringOr(PrefKeys.userAuthData + user.getUser_id(), "");
            auth = JsonUtils.parseObject(s, RenZhengBean.class);
        }
        this.user = user;
        saveUser(user);

        RongImManager.getInstance().refreshCurrentUserCache();
        // Passing false keeps the current userType; updateCompanyInfo does that.
        if (isUserType) {
            loadUserType();
        }

        MainApp.getInstance().updateCrashUserId();
    }

    public String getUserId() {
        // Returns the empty string rather than null, so it can be joined into storage keys safely.
        return user != null ? user.getUser_id() : "";
    }

    public boolean isLoggedIn() {
        return user != null && user.isLogin();
    }

    public String getToken() {
        return user != null ? user.getToken() : "";
    }

    public String getMobile() {
        return user != null ? user.getMobile() : "";
    }

    public String getPassword() {
        return user != null ? user.getPassword() : "";
    }

    public String getAvatar() {
        return user != null ? user.getFace() : "";
    }

    public String getNickname() {
        return user != null ? user.getNicname() : "";
    }

    // ==================== 认证信息 ====================

    public RenZhengBean getAuth() {
        return auth;
    }

    /**
     * 更新用户认证信息并保存到本地
     */
    public void updateAuth(RenZhengBean renzheng, String userId) {
        // Memory auth changes only when the id matches the current user. The store is written for
        // any id, so setUser can pick up that user's record later. A null record is not stored.
        if (user != null && TextUtils.equals(userId, user.getUser_id())) {
            auth = renzheng;
        }
        if (renzheng != null) {
            KvStore.putString(PrefKeys.userAuthData + userId, JsonUtils.toJson(renzheng));
        }
    }

    /**
     * 清除用户的企业信息及认证中的职位ID
     */
    public void clearJob() {
        // setUser reloads auth from the store, so the job id below is cleared on that reloaded
        // object, in memory only.
        if (user != null) {
            user.setComname("");
            user.setCom_url("");
            user.setRenzheng("0");
            setUser(user);
        }
        if (auth == null) {
            auth = new RenZhengBean();
        }
        auth.setJob7733_id(null);
    }

    // ==================== 身份判断（核心） ====================

    /**
     * 求职类型：个人用户 or 企业用户
     */
    public String getRoleKey() {
        // Null when logged out. The answer depends on userType, not on auth.
        if (!isLoggedIn()) return null;
        return userType == 2 ? "com" : "per";
    }

    public boolean isPersonal() {
        return auth != null && auth.isPersonal();
    }

    public boolean isCompany() {
        return auth != null && auth.isCompany();
    }

    public boolean isKefu() {
        return auth != null && auth.isKefu();
    }

    // ==================== AI 权限 ====================

    public boolean canShowAiProxy() {
        return auth != null && auth.canShowAIProxy();
    }

    public boolean canShowAiCustomer() {
        return auth != null && auth.canShowAICustomer();
    }

    // ==================== ID 获取 ====================

    public String getTablesId() {
        // Returns an id only when auth reports the matching role; otherwise null.
        if (auth != null && auth.isPersonal()) {
            return auth.getTables_id();
        }
        return null;
    }

    public String getPersonId() {
        if (auth != null && auth.isPersonal()) {
            return auth.getPerson_id();
        }
        return null;
    }

    public String getCompanyJobId() {
        if (auth != null && auth.isCompany()) {
            return auth.getJob7733_id();
        }
        return null;
    }

    /**
     * 更新企业信息
     */
    public void updateCompanyInfo(WoTo wTo) {
        if (user != null && wTo != null) {
            user.setComname(wTo.getComname());
            user.setRenzheng(wTo.getRenzheng());
            if (!wTo.isEmptyUCCom()) {
                user.setCom_url(wTo.getUccom().getUrl());
            }
            user.setTabname(wTo.getTabname());
            // setUserAndRefresh reloads auth from the store, so the ids set after it land on that
            // fresh object and are not written back.
            setUserAndRefresh(user, false);
            if (auth == null) {
                auth = new RenZhengBean();
            }
            auth.setTables_id(wTo.getTables_id());
            auth.setJob7733_id(wTo.getJob7733_id());
        }
    }

    public void setJobId(String job7733Id) {
        if (auth == null) {
            auth = new RenZhengBean();
        }
        auth.setJob7733_id(job7733Id);
    }

    public void setTablesAndPerson(String tables_id, String person_id) {
        if (auth == null) {
            auth = new RenZhengBean();
        }
        auth.setTables_id(tables_id);
        auth.setPerson_id(person_id);
    }

    /**
     * False when auth is null, even if both arguments are null.
     */
    public boolean isSameTablesAndPerson(String tablesId, String personId) {
        if (auth == null) {
            return false;
        }
        return TextUtils.equals(tablesId, auth.getTables_id()) &&
                TextUtils.equals(personId, auth.getPerson_id());
    }

    // ==================== 用户类型（身份选择） ====================

    public int getUserType() {
        return userType;
    }

    /**
     * 设置用户类型并保存
     */
    public void setUserType(int type) {
        // Ignored when logged out, so the role there stays as loadUserType set it.
        if (isLoggedIn()) {
            this.userType = type;
            saveUserType();
        }
    }

    public boolean isCompanyType() {
        return userType == 2;
    }

    // ==================== 会话相关 ====================

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public boolean isCurrentPeer(String otherPeerId) {
        // Empty on either side gives false, so two empty ids never match.
        if (TextUtils.isEmpty(peerId) || TextUtils.isEmpty(otherPeerId)) return false;
        return TextUtils.equals(peerId, otherPeerId);
    }


    // ==================== 持久化 ====================

    public final void loadFromStorage() {
        String userData = KvStore.getStringOr(PrefKeys.userData, "");
        if (!TextUtils.isEmpty(userData)) {
            user = JsonUtils.parseObject(userData, UserTo.class);
        }
        // Runs after user is restored, so getUserId picks the right key. The text "null" is
        // skipped.
        String authData = KvStore.getStringOr(PrefKeys.userAuthData + getUserId(), "");
        if (!TextUtils.isEmpty(authData) && !TextUtils.equals("null", authData)) {
            auth = JsonUtils.parseObject(authData, RenZhengBean.class);
        }

        // 刷新userType类型
        loadUserType();
    }

    /**
     * 加载用户身份并验证权限
     */
    public final void loadUserType() {
        if (isLoggedIn()) {
            // -1 means nothing stored, so the role comes from company authentication. A stored 2
            // falls back to 1 when the user is not company-authenticated; that fallback is not
            // written back. Any other stored value is kept as it is.
            int stored = KvStore.getInt(PrefKeys.userInfoShenFen + "_" + getUserId(), -1);
            if (stored == -1) {
                // 没有状态，默认根据企业身份认证情况确定用户身份
                if (user.isAuthCompany()) {
                    this.userType = 2;
                } else {
                    this.userType = 1;
                }
            } else {
                // 有状态本地类型
                this.userType = stored;
                // 再做一次验证
                if (stored == 2) {
                    if (!user.isAuthCompany()) {
                        this.userType = 1;
                    }
                }
            }
        } else {
            // 未登录，必然是个人用户
            this.userType = 1;
        }
    }

    public final void saveUser(UserTo user) {
        KvStore.putString(PrefKeys.userData, JsonUtils.toJson(user));
    }

    public void saveUserType() {
        // Same key that loadUserType reads: the prefix, "_" and the user id.
        KvStore.putInt(PrefKeys.userInfoShenFen + "_" + getUserId(), this.userType);
    }

    /**
     * 是否认证了招聘方（企业）
     */
    public boolean isCompanyCertified() {
        // Based on the user data, unlike isCompany, which reads auth.
        return user != null && user.isAuthCompany();
    }
}
