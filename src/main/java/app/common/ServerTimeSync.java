/*
 * Turns a single server-time response into an offset from the monotonic clock, so later reads of
 * server time do not depend on the wall clock.
 */
package app.common;

import android.os.SystemClock;

import com.syravio.module.common.MessageTo;
import com.syravio.module.common.ServerTimeTo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 基于系统运行时间 {@link SystemClock#elapsedRealtime()} 同步服务器时间，
 * 不受用户手动修改系统时间影响。
 * <p>
 * 通过一次 HTTP 请求获取服务器时间，结合本地运行时间计算出偏移量，
 * 后续通过 elapsedRealtime() 推算当前服务器时间。
 */
public class ServerTimeSync {

    public static volatile ServerTimeSync instance;

    /**
     * 服务器时间戳（毫秒）与本地 elapsedRealtime（毫秒）的差值
     * offset = serverTimeMs - localElapsedMs
     * 当前服务器时间 = offset + SystemClock.elapsedRealtime()
     */
    public volatile long offsetMs = -1;

    public static ServerTimeSync getInstance() {
        if (instance == null) {
            synchronized (ServerTimeSync.class) {
                if (instance == null) {
                    instance = new ServerTimeSync();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前服务器时间戳（秒），不受系统时间修改影响
     */
    public long getServerTimeSeconds() {
        if (offsetMs == -1) {
            // 未同步过，降级用系统时间
            return System.currentTimeMillis() / 1000;
        }
        long elapsed = SystemClock.elapsedRealtime();
        // Example: the server reports 1,000,000 s, so serverMs is 1,000,000,000; if
        // elapsedRealtime was then 50,000, the offset is 999,950,000. Ten seconds later (elapsed
        // 60,000) this returns 1,000,010 s.
        return (elapsed + offsetMs) / 1000;
    }

    /**
     * 检查系统时间是否与服务器时间差距过大（超过5分钟）
     */
    public boolean isClockSkewed() {
        if (offsetMs == -1) return false;
        // 系统时间与推算的服务器时间相差超过 ±5 分钟说明系统时间被调过
        long skewMs = System.currentTimeMillis() - (SystemClock.elapsedRealtime() + offsetMs);
        // The limit is 300,000 ms either way; a wall clock 6 minutes ahead of the computed server
        // time gives skewMs of 360,000, which returns true.
        return skewMs > 5 * 60 * 1000 || skewMs < -5 * 60 * 1000;
    }

    /**
     * 同步服务器时间。
     *
     * @param onComplete 同步完成回调（成功或失败都回调）
     */
    public void syncServerTime(Runnable onComplete) {
        JobApiService service = ApiClient.createService(JobApiService.class);
        Call<MessageTo<ServerTimeTo>> call = service.getServerTime();
        call.enqueue(new Callback<MessageTo<ServerTimeTo>>() {
            @Override
            public void onResponse(Call<MessageTo<ServerTimeTo>> call, Response<MessageTo<ServerTimeTo>> response) {
                // The offset is updated only for a 200 code with data; any other response keeps
                // the previous offset, which may be -1.
                if (response.body() != null && response.body().getData() != null && response.body().getCode() == 200) {
                    long serverMs = response.body().getData().getTime() * 1000L;
                    long localElapsedMs = SystemClock.elapsedRealtime();
                    // Both values are in milliseconds because the server time arrives in seconds
                    // and is multiplied by 1000 above.
                    offsetMs = serverMs - localElapsedMs;
                }
                if (onComplete != null) {
                    // onComplete runs whether or not the offset changed, so callers must check
                    // offsetMs or rely on the fallback to tell success from failure.
                    onComplete.run();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<ServerTimeTo>> call, Throwable t) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }
}
