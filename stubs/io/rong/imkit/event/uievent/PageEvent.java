// Stand-in for RongCloud IMKit's PageEvent: an event the chat's view model sends to its screen.
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
