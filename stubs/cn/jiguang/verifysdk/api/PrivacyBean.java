/*
 * Stand-in for the Jiguang one-key sign-in SDK (cn.jiguang.verifysdk), a sign-in service that can't be had here.
 * An agreement named on the sign-in page.
 */
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getSeparator() { return separator; }
}
