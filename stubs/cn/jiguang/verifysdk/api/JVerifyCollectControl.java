/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 * Which device data the SDK may collect.
 */
package cn.jiguang.verifysdk.api;

public class JVerifyCollectControl {
    private JVerifyCollectControl() { }

    public static class Builder {
        public Builder imei(boolean collect) { return this; }
        public Builder mac(boolean collect) { return this; }
        public Builder cell(boolean collect) { return this; }
        public Builder imsi(boolean collect) { return this; }
        public JVerifyCollectControl build() { return new JVerifyCollectControl(); }
    }
}
