// Stand-in for RongCloud IMKit's RefreshState: the state of a refresh layout.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState { None, Refreshing, Loading }
