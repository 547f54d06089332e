package com.syravio.im;

import android.text.TextUtils;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.JsonUtils;
import app.common.KvStore;
import app.punch.UserSession;

import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.AIProxyInfoTo;
import com.syravio.module.ronyun.AIProxyStartResultTo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * AI 代聊管理类: 每个会话对象的代聊状态、代聊信息、职位 id 和表参数都放在这里统一管理。
 * 状态 0 表示未开启, 大于 0 表示代聊中; 状态缓存在 KvStore 里, 登录后由 loadStatusCache 读回。
 */
public class AIProxyManager {
    public static final String KEY_STATUS = "ai_proxy_status";

    public final Map<String, Integer> statusMap = new ConcurrentHashMap<>();
    public final Map<String, AIProxyInfoTo> infoMap = new ConcurrentHashMap<>();
    public final Map<String, String> jobsIdMap = new ConcurrentHashMap<>();
    // targetId -> {job7733_id, tables_id, aidaili}
    public final Map<String, String[]> tableMap = new ConcurrentHashMap<>();

    public interface StatusCallback {
        void onStatus(int status);
    }

    public interface StartResultCallback extends StatusCallback {
        void onStartResult(AIProxyStartResultTo result);
    }

    //region 单例模式
    public static abstract class InstanceHolder {
        public static AIProxyManager instance = new AIProxyManager();
    }

    public static AIProxyManager getInstance() {
        return InstanceHolder.instance;
    }
    //endregion

    public RongYunApi api() {
        return ApiClient.createService(RongYunApi.class);
    }

    //region 代聊状态
    public boolean isProxyActive(String targetId) {
        Integer status = targetId == null ? null : statusMap.get(targetId);
        return status != null && status > 0;
    }

    public void saveStatus(String targetId, int status) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        statusMap.put(targetId, status);
        KvStore.putString(KEY_STATUS, JsonUtils.toJson(statusMap));
    }

    public void loadStatusCache() {
        statusMap.clear();
        String json = KvStore.getString(KEY_STATUS);
        if (!TextUtils.isEmpty(json)) {
            Map<String, Integer> map = JsonUtils.parseMap(json, Integer.class);
            if (map != null) {
                statusMap.putAll(map);
            }
        }
    }

    public void clearAll() {
        statusMap.clear();
        infoMap.clear();
        jobsIdMap.clear();
        tableMap.clear();
        KvStore.remove(KEY_STATUS);
    }
    //endregion

    //region 代聊信息
    public AIProxyInfoTo getProxyInfo(String targetId) {
        return targetId == null ? null : infoMap.get(targetId);
    }

    // 客服代聊: 会话对象的 aidaili 或代聊信息的登录类型为 kefu
    public boolean isKefuMode(String targetId) {
        String[] table = targetId == null ? null : tableMap.get(targetId);
        AIProxyInfoTo info = getProxyInfo(targetId);
        return (table != null && "kefu".equals(table[2])) || (info != null && "kefu".equals(info.getLogintype()));
    }

    public boolean isTargetAi(String targetId) {
        AIProxyInfoTo info = getProxyInfo(targetId);
        return info != null && info.targetAIStatus();
    }

    public int getDelayTime(String targetId) {
        AIProxyInfoTo info = getProxyInfo(targetId);
        return info == null ? 0 : info.getDelayTime();
    }

    // 代聊信息请求失败时服务端给的提示, 有提示就不能开启代聊
    public String getBlockTip(String targetId) {
        AIProxyInfoTo info = getProxyInfo(targetId);
        return info != null && info.getCode() != 200 ? info.getMsg() : null;
    }

    // 企业身份还没有职位时, 要先选职位
    public boolean needJobList(String targetId) {
        return UserSession.getInstance().isCompanyType() && TextUtils.isEmpty(getJobsId(targetId));
    }

    public void setJobsId(String targetId, String jobsId) {
        if (!TextUtils.isEmpty(targetId)) {
            jobsIdMap.put(targetId, jobsId == null ? "" : jobsId);
        }
    }

    public String getJobsId(String targetId) {
        String jobsId = targetId == null ? null : jobsIdMap.get(targetId);
        return jobsId == null ? "" : jobsId;
    }

    public void setTableParams(String targetId, String job7733Id, String tablesId, String aidaili) {
        if (!TextUtils.isEmpty(targetId)) {
            tableMap.put(targetId, new String[]{job7733Id, tablesId, aidaili});
        }
    }

    public void fetchProxyInfo(String targetId, StatusCallback callback) {
        String[] table = tableMap.get(targetId);
        api().getAiBaseInfo(UserSession.getInstance().getUserId(), targetId, getJobsId(targetId),
                table == null ? "" : table[0], table == null ? "" : table[1]).enqueue(new Callback<AIProxyInfoTo>() {
            @Override
            public void onResponse(Call<AIProxyInfoTo> call, Response<AIProxyInfoTo> response) {
                AIProxyInfoTo info = response.body();
                if (info == null) {
                    return;
                }
                infoMap.put(targetId, info);
                saveStatus(targetId, info.selfAIStatus() ? 1 : 0);
                if (callback != null) {
                    callback.onStatus(info.selfAIStatus() ? 1 : 0);
                }
            }

            @Override
            public void onFailure(Call<AIProxyInfoTo> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    // 会话里收到的 AI 命令消息: 重新拉取代聊信息
    public void handleAiEvent(String targetId, String name) {
        Timber.i("ai event %s %s", targetId, name);
        fetchProxyInfo(targetId, null);
    }
    //endregion

    //region 开启/关闭代聊
    public void startAiSession(String targetId, String status, String type, String jobName, String jobsId, String address,
                               String longitude, String latitude, String link, String history, StartResultCallback callback) {
        int autoMode = TextUtils.isDigitsOnly(status) && !TextUtils.isEmpty(status) ? Integer.parseInt(status) : 1;
        api().addAiProxy(UserSession.getInstance().getUserId(), targetId, type, autoMode, history, jobsId, address, longitude, latitude, link)
                .enqueue(new Callback<AIProxyStartResultTo>() {
                    @Override
                    public void onResponse(Call<AIProxyStartResultTo> call, Response<AIProxyStartResultTo> response) {
                        AIProxyStartResultTo result = response.body();
                        if (result != null && result.getCode() == 200) {
                            setJobsId(targetId, jobsId);
                            saveStatus(targetId, 1);
                            callback.onStatus(1);
                        }
                        callback.onStartResult(result);
                    }

                    @Override
                    public void onFailure(Call<AIProxyStartResultTo> call, Throwable t) {
                        Timber.e(t);
                        callback.onStartResult(null);
                    }
                });
    }

    public void stopAiSession(String targetId, StatusCallback callback) {
        api().deleteProxy(UserSession.getInstance().getUserId(), targetId).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    saveStatus(targetId, 0);
                    callback.onStatus(0);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
    //endregion
}
