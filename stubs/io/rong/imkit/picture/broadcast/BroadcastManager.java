// Stand-in for RongCloud IMKit's picture BroadcastManager: broadcasts inside the app between the
// picture screens, on androidx's LocalBroadcastManager.
package io.rong.imkit.picture.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastManager {
    private final LocalBroadcastManager manager;
    private Intent intent;

    private BroadcastManager(Context context) { manager = LocalBroadcastManager.getInstance(context); }

    public static BroadcastManager getInstance(Context context) { return new BroadcastManager(context); }

    public BroadcastManager action(String action) {
        intent = new Intent(action);
        return this;
    }

    public BroadcastManager extras(Bundle extras) {
        intent.putExtras(extras);
        return this;
    }

    public void broadcast() {
        if (intent != null) manager.sendBroadcast(intent);
    }

    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        manager.registerReceiver(receiver, filter);
    }

    /** LocalBroadcastManager drops the receiver from all its actions. */
    public void unregisterReceiver(BroadcastReceiver receiver, String... actions) { manager.unregisterReceiver(receiver); }
}
