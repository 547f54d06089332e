package app.hosts;

import java.nio.charset.Charset;

import okhttp3.HttpUrl;

public abstract class HostConstants {
    public static final String[] hostPackages = {"com.tencent.mm", "com.tencent.mobileqq", "com.tencent.tbs"};
    /**
     * Looked up once; it is the same charset as StandardCharsets.UTF_8.
     */
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * The backend's base URL. The setting "syravio.baseUrl" (a system property) points the app at
     * another server, such as the local stand-in; by default it is the given address.
     */
    public static final String baseUrl = System.getProperty("syravio.baseUrl", "https://app.jobsite.example/apis/");

    /**
     * The host to use for one of the backend's hosts (app., m., www.): the setting's host when it
     * is set, so that every page and API host is served by the same server.
     */
    public static String host(String givenHost) {
        return System.getProperty("syravio.baseUrl") == null ? givenHost : HttpUrl.get(baseUrl).host();
    }
}
