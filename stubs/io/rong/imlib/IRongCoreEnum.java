// Stand-in for RongCloud IMLib's IRongCoreEnum: error codes of the core API.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode { UNKNOWN, PARAMETER_ERROR }
}
