// Stand-in for RongCloud IMLib's MessageConfig: per-message send options.
package io.rong.imlib.model;

public class MessageConfig {
    private boolean disableNotification;

    MessageConfig(boolean disableNotification) { this.disableNotification = disableNotification; }

    public boolean isDisableNotification() { return disableNotification; }

    public void setDisableNotification(boolean b) { disableNotification = b; }

    public static class Builder {
        private boolean disableNotification;

        public Builder setDisableNotification(boolean b) {
            disableNotification = b;
            return this;
        }

        public Message.MessageConfig build() { return new Message.MessageConfig(disableNotification); }
    }
}
