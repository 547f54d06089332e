package common;

import app.common.JsonUtils;

/**
 * 把 H5 桥传来的原始数据整理成 JsonUtils.parseTree 可解析的 JSON 文本。
 */
public class JsDataUtils {

    public static String normalize(String data) {
        if (data == null) {
            return null;
        }
        String text = data.trim();
        // 页面有时把 JSON 再包成一个字符串传过来，先解开这一层
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            String inner = JsonUtils.parseObject(text, String.class);
            if (inner != null) {
                text = inner.trim();
            }
        }
        return text;
    }
}
