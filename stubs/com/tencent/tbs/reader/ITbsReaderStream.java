/*
 * Stand-in for the TBS file reader (com.tencent.tbs.reader), which no registry serves.
 */
package com.tencent.tbs.reader;

import java.io.InputStream;

public interface ITbsReaderStream {
    void write(InputStream inputStream);
}
