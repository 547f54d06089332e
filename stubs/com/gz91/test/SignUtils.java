/*
 * Stand-in for the app's native key and signature library (com.gz91.test.SignUtils), which
 * can't be had here; nothing of it is decoded. The SDK keys come from settings (system properties
 * "syravio.key.<name>", empty when unset). sign() is a plain signature: the MD5 of the parameters
 * sorted by name as "name=value&" pairs followed by the signing secret (setting
 * "syravio.key.sign"); the backend stand-in checks it the same way.
 */
package com.gz91.test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    public static String getWechatKey() { return key("wechat"); }

    public static String getWechatMiniProgramOriginalId() { return key("wechatMiniProgram"); }

    public static String getRongCloudAppKey() { return key("rongcloud"); }

    public static String getBaiduMapAK() { return key("baiduMap"); }

    public static String getBuglyAppId() { return key("bugly"); }

    public static String getTbsLicenseKey() { return key("tbsLicense"); }

    public static String sign(Map map) {
        StringBuilder text = new StringBuilder();
        for (Object name : new TreeMap<Object, Object>(map).keySet()) {
            text.append(name).append('=').append(map.get(name)).append('&');
        }
        return MD5(text.append(key("sign")).toString());
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String name) { return System.getProperty("syravio.key." + name, ""); }
}
