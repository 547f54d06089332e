// Stand-in for RongCloud IMLib's RongCommonDefine: shared constants.
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection { FRONT, BEHIND }
}
