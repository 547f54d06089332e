// Stand-in for RongCloud IMLib's MultiProcessServiceProvider: binds the IM service process. The
// local client runs in the app's process, so there is nothing to bind.
package io.rong.imlib;

public class MultiProcessServiceProvider {
    public void bindService() {
    }
}
