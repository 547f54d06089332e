/*
 * Wraps one process-wide MMKV store behind static typed accessors. init must run before any other
 * method: it sets up MMKV under the app's files directory, routes MMKV's log output to Timber,
 * opens a multi-process store, and moves two SharedPreferences files into it, clearing them after
 * the import. The put and get methods delegate straight to the store. Objects are stored either as
 * Parcelable or as JSON text produced by JsonUtils, and getObject reads them back by the same
 * rule.
 */
package app.common;

import com.tencent.mmkv.MMKVHandler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

import timber.log.Timber;

/**
 * kv 存储
 *
 */

public abstract class KvStore {

    /**
     * Null until init runs; every accessor dereferences it, so calling one before init throws
     * NullPointerException.
     */
    public static MMKV store;

    public static void init(final Context context) {
        MMKV.initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv", null, MMKVLogLevel.LevelInfo, new MMKVHandler() {
            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
                message = "<" + file + ":" + line + "::" + function + "> " + message;
                switch (level) {
                    case LevelDebug:
                        Timber.d(message);
                        break;
                    case LevelInfo:
                        Timber.i(message);
                        break;
                    case LevelWarning:
                        Timber.w(message);
                        break;
                    case LevelError:
                        Timber.e(message);
                        break;
                    // Messages at level None are logged as verbose.
                    case LevelNone:
                        Timber.v(message);
                        break;
                }
            }

            @Override
            public boolean wantLogRedirecting() {
                // Returning true sends MMKV's logs to mmkvLog above.
                return true;
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String path) {
                return null;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String path) {
                return null;
            }
        });
        // Multi-process mode lets several processes of the app open the same store file.
        store = MMKV.mmkvWithID("gz91", MMKV.MULTI_PROCESS_MODE);

        // 导入 SharedPreferences 中的数据后清空
        SharedPreferences sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Runs on every init. Because the preferences are cleared synchronously with commit right
        // after the import, later inits find them empty and import nothing.
        int setting = store.importFromSharedPreferences(sp);
        sp.edit().clear().commit();
        Timber.d("importFromSharedPreferences setting result: %s", setting);

        SharedPreferences sp2 = context.getSharedPreferences("manger_app", Context.MODE_PRIVATE);
        int manger_app = store.importFromSharedPreferences(sp2);
        sp2.edit().clear().commit();
        Timber.d("importFromSharedPreferences manger_app result: %s", manger_app);
    }

    public static void putString(String key, String value) {
        // A null value removes the key, so later reads return the caller's default rather than a
        // stored null.
        if (value == null) {
            store.removeValueForKey(key);
        } else {
            store.encode(key, value);
        }
    }

    public static void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    public static void putInt(String key, int value) {
        store.encode(key, value);
    }

    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defVal) {
        return store.decodeBool(key, defVal);
    }

    public static int getInt(String key, int defVal) {
        return store.decodeInt(key, defVal);
    }

    public static long getLong(String key) {
        // A missing key reads as 0.
        return store.decodeLong(key, 0L);
    }

    public static long getLongOr(String key, long defVal) {
        return store.decodeLong(key, defVal);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, not null.
        return store.decodeString(key, "");
    }

    public static String getStringOr(String key, String defVal) {
        return store.decodeString(key, defVal);
    }

    public static void remove(String key) {
        store.removeValueForKey(key);
    }

    /**
     * Removes every key in this store, including the imported preferences.
     */
    public static void clearAll() {
        store.clearAll();
    }

    /**
     * Parcelable objects are stored natively and everything else as JSON text. The returned flag
     * is the store's result for the write.
     */
    public static boolean putObject(String key, Object object) {
        if (object instanceof Parcelable) {
            return store.encode(key, (Parcelable) object);
        } else {
            return store.encode(key, JsonUtils.toJson(object));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Class<T> klass) {
        // Uses the same rule as putObject, chosen by class: Parcelable types are decoded directly;
        // other types are read as a string and parsed. A missing key, an empty string or a parse
        // failure gives null.
        if (Parcelable.class.isAssignableFrom(klass)) {
            return (T) store.decodeParcelable(key, (Class<? extends Parcelable>) klass);
        } else {
            String json = store.decodeString(key, null);
            if (!TextUtils.isEmpty(json)) {
                return JsonUtils.parseObject(json, klass);
            }
        }
        return null;
    }

}
