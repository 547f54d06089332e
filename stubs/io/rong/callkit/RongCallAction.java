// Stand-in for RongCloud CallKit's RongCallAction: what a call screen is opened for.
package io.rong.callkit;

public enum RongCallAction {
    ACTION_OUTGOING_CALL("ACTION_OUTGOING_CALL"), ACTION_INCOMING_CALL("ACTION_INCOMING_CALL");

    private final String name;

    RongCallAction(String name) { this.name = name; }

    public String getName() { return name; }
}
