/*
 * Stand-in for the HeyTap push SDK's statistics helper (com.heytap.mcssdk), a push service that
 * can't be had here: there is no push server to report to, so nothing is sent.
 */
package com.heytap.mcssdk.utils;

import android.content.Context;

import com.heytap.msp.push.mode.MessageStat;

import java.util.List;

public class StatUtil {
    public static boolean statisticMessage(Context context, List<MessageStat> stats) {
        return false;
    }
}
