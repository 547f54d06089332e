package app.hosts;

import java.nio.charset.Charset;

public abstract class HostConstants {
    public static final String[] hostPackages = {"com.tencent.mm", "com.tencent.mobileqq", "com.tencent.tbs"};
    /**
     * Looked up once; it is the same charset as StandardCharsets.UTF_8.
     */
    public static final Charset utf8Charset = Charset.forName("UTF-8");
}
