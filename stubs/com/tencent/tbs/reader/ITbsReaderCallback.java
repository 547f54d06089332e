/*
 * Stand-in for the TBS file reader (com.tencent.tbs.reader), which no registry serves.
 */
package com.tencent.tbs.reader;

public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
