// Stand-in for RongCloud IMKit's Event: the kit's page events.
package io.rong.imkit.event;

import io.rong.imkit.event.uievent.PageEvent;

public class Event {
    /** A history load has finished; another may start. */
    public static class RefreshEvent implements PageEvent {
    }
}
