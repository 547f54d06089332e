/*
 * Retrofit callback for the punch-in submission that turns the AddPunchIn reply into exactly one
 * user message, delivered through PunchInHelper.sendMessage.
 */
package app.punch;

import android.text.TextUtils;

import com.syravio.module.ronyun.AddPunchIn;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPunchInCallback implements Callback {
    public final PunchInHelper helper;

    /**
     * The helper is only used as the target whose showNotification displays the result.
     */
    public AddPunchInCallback(PunchInHelper instance) {
        this.helper = instance;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        PunchInHelper.sendMessage(helper, "无法提交打卡信息，自动打卡失败！");
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Default failure text, kept when the body is null or a failed body carries no message.
        String message = "无法提交打卡信息，自动打卡失败！";
        // A failed body with msg "X" produces "X,自动打卡失败！"; only a non-null body whose isSuccess is
        // true gives the success text.
        if (response.body() == null || !((AddPunchIn) response.body()).isSuccess()) {
            if (response.body() != null && !TextUtils.isEmpty(((AddPunchIn) response.body()).getMsg())) {
                message = ((AddPunchIn) response.body()).getMsg() + ",自动打卡失败！";
            }
        } else {
            message = "恭喜你，自动打卡成功！";
        }
        PunchInHelper.sendMessage(helper, message);
    }
}
