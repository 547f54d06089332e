/*
 * Reports one push message event to the HeyTap push SDK's statistics. It builds a single
 * MessageStat, wraps it in a one-element list for StatUtil, and returns StatUtil's result
 * unchanged.
 */
package app.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

import com.heytap.mcssdk.utils.StatUtil;

public abstract class PushStats {

    public static boolean reportMessageStat(Context context, String eventId, DataMessage dataMessage) {
        List messageStats = new ArrayList();
        String packageName = context.getPackageName();
        MessageStat pushSdkStat;
        // With no message, only the package name and event id are recorded. Otherwise the
        // message's type, global id, task id and both extras are included, with null in the sixth
        // argument.
        if (dataMessage == null) {
            pushSdkStat = new MessageStat(packageName, eventId);
        } else {
            pushSdkStat = new MessageStat(
                    dataMessage.getMessageType(),
                    packageName,
                    dataMessage.getGlobalId(),
                    dataMessage.getTaskID(),
                    eventId,
                    null,
                    dataMessage.getStatisticsExtra(),
                    dataMessage.getDataExtra()
            );
        }
        messageStats.add(pushSdkStat);
        return StatUtil.statisticMessage(context, messageStats);
    }
}
