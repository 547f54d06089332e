/*
 * Holds one shared, leniently configured Jackson ObjectMapper and wraps it in helpers that
 * serialize objects and parse strings into trees, lists, maps, or typed objects. Every helper
 * catches any exception, logs it through Timber, and returns null instead of throwing, so callers
 * must treat null as a possible failure.
 */
package app.common;

import com.baidu.mapapi.model.LatLng;

import com.fasterxml.jackson.core.json.JsonReadFeature;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * JSON 配置类
 *
 */

public abstract class JsonUtils {

    /**
     * Configured once in the static block below and shared by every helper except toJsonDefault.
     */
    public final static ObjectMapper mapper;

    static {
        mapper = new ObjectMapper();
        // Parsing is lenient: unknown properties are ignored, and single quotes, unquoted field
        // names, raw control characters and backslash escapes of any character are all accepted.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);// 忽略未知属性
        mapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);// 允许解析未转义的控制字符
        mapper.configure(JsonReadFeature.ALLOW_SINGLE_QUOTES.mappedFeature(), true);
        mapper.configure(JsonReadFeature.ALLOW_UNQUOTED_FIELD_NAMES.mappedFeature(), true);
        mapper.configure(JsonReadFeature.ALLOW_BACKSLASH_ESCAPING_ANY_CHARACTER.mappedFeature(), true);
        // 设置忽略为null属性
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // This writes the same default inclusion setting as the NON_NULL call above and replaces
        // it, so besides nulls, properties holding default values such as 0 or false are left out
        // of output.
        mapper.setDefaultPropertyInclusion(JsonInclude.Include.NON_DEFAULT);
        // LatLng values are serialized and parsed using the annotations declared on LatLngMixIn.
        mapper.addMixIn(LatLng.class, LatLngMixIn.class);
    }

    /**
     * Creates a new, empty, writable object node from the shared mapper for building JSON by hand.
     */
    public static ObjectNode defaultReader() {
        return mapper.createObjectNode();
    }

    public static String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Uses a fresh default ObjectMapper, so none of the settings above apply: nulls and default
     * values are written and the LatLng mix-in is not used.
     */
    public static String toJsonDefault(Object object) {
        try {
            return new ObjectMapper().writeValueAsString(object);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Invalid input is logged and gives null.
     */
    public static JsonNode parseTree(String json) {
        try {
            return mapper.readTree(json);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * The element type is passed explicitly because a generic List<T> cannot be recovered from
     * Class alone; any parse failure gives null.
     */
    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, type));
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Keys are always read as strings and values as klass; any parse failure gives null.
     */
    public static <V> Map<String, V> parseMap(String json, Class<V> klass) {
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, String.class, klass));
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Any parse failure gives null, the same result as parsing a JSON null.
     */
    public static <T> T parseObject(String json, Class<T> klass) {
        try {
            return mapper.readValue(json, klass);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

}
