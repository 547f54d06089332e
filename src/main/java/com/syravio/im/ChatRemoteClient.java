package com.syravio.im;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.punch.UserSession;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * AI 代聊的远程发送: 消息交给服务端, 由服务端以当前账号发给会话对象。
 */
public class ChatRemoteClient {

    public static abstract class InstanceHolder {
        public static ChatRemoteClient instance = new ChatRemoteClient();
    }

    public static ChatRemoteClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * profileType 是 "com" 或 "per", type 是代聊类型; 返回体只用来释放连接。
     */
    public void postBasic(String targetId, String profileType, String jobsId, String content, String type) {
        ApiClient.createService(RongYunApi.class)
                .sendAiMessage(UserSession.getInstance().getUserId(), targetId, content, type, profileType, jobsId, "")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Timber.e(t);
                    }
                });
    }
}
