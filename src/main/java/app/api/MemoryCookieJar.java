/*
 * Keeps cookies in memory, keyed by host name only, so every path on a host shares them and all of
 * them are lost when the process ends.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class MemoryCookieJar implements CookieJar {
    public final ConcurrentHashMap<String, List<Cookie>> cookies = new ConcurrentHashMap<>();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = this.cookies.get(url.host());
        List<Cookie> valid = new ArrayList<>();
        if (cookies != null) {
            long now = System.currentTimeMillis();
            for (Cookie cookie : cookies) {
                // Expired cookies are dropped from the returned list but stay in the map until the
                // next save for that host.
                if (cookie.expiresAt() > now) {
                    valid.add(cookie);
                }
            }
        }
        return valid;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each response's list replaces the whole stored list for the host rather than merging
        // with it.
        this.cookies.put(url.host(), cookies);
    }
}
