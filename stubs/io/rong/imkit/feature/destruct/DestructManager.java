// Stand-in for RongCloud IMKit's DestructManager: burn-after-reading countdowns. The app sends no
// self-destructing messages (their content flag stays off), so nothing is ever counted down.
package io.rong.imkit.feature.destruct;

import io.rong.imlib.model.Message;

public class DestructManager {
    private static final DestructManager INSTANCE = new DestructManager();

    public static DestructManager getInstance() { return INSTANCE; }

    public void startDestruct(Message message) {
    }

    public void stopDestruct(Message message) {
    }
}
