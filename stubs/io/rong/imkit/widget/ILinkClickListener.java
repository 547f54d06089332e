// Stand-in for RongCloud IMKit's ILinkClickListener: a click on a link in message text.
package io.rong.imkit.widget;

public interface ILinkClickListener {
    boolean onLinkClick(String link);
}
