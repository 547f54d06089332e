/*
 * Loads four parallel resource arrays through initialize, which must run before any getter, into
 * index-ordered lists and into maps keyed by emoji code, all held in static fields. The getters
 * then look up a code by position or a resource id by code.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.syravio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class EmojiRegistry {

    /**
     * The three lists share indexes: entry i of each comes from position i of the code, image and
     * alternate image arrays.
     */
    public static ArrayList emojiCodes = new ArrayList();
    public static ArrayList emojiResIds = new ArrayList();
    public static ArrayList emojiAltResIds = new ArrayList();
    public static Map emojiDescriptionMap;
    public static Map emojiResMap;
    public static Map emojiAltResMap;
    public static Context appContext;


    public static int getEmojiCodeAt(int n) {
        return ((Integer) emojiCodes.get(n)).intValue();
    }

    /**
     * The map is keyed by the int code, so the argument is a code such as one from getEmojiCodeAt,
     * not a position; an unknown code gives null.
     */
    public static Integer getEmojiDescriptionRes(int n) {
        return (Integer) emojiDescriptionMap.get(n);
    }

    public static Map getEmojiResMap() {
        return emojiResMap;
    }

    public static Integer getEmojiAltResId(int n) {
        return (Integer) emojiAltResMap.get(n);
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        Resources realm = appContext.getResources();
        int[] xmlEmojiCode = realm.getIntArray(R.array.rc_emoji_code);
        TypedArray xmlEmojiRes = realm.obtainTypedArray(R.array.rc_emoji_res);
        TypedArray xmlAltEmojiRes = realm.obtainTypedArray(R.array.rc_emoji_alt_res);
        TypedArray xmlEmojiDes = realm.obtainTypedArray(R.array.rc_emoji_description);
        // A length mismatch between codes and images aborts loading, and the typed arrays are
        // recycled before the exception is thrown.
        if (xmlEmojiCode.length != xmlEmojiRes.length()) {
            xmlEmojiRes.recycle();
            xmlAltEmojiRes.recycle();
            xmlEmojiDes.recycle();
            throw new IndexOutOfBoundsException("Code and resource are not match in Emoji xml.");
        }
        emojiResMap = new HashMap();
        emojiAltResMap = new HashMap();
        emojiDescriptionMap = new HashMap();
        for (int i = 0; i < xmlEmojiCode.length; i++) {
            emojiCodes.add(xmlEmojiCode[i]);
            // An entry that is not a resource reference yields -1.
            emojiResIds.add(xmlEmojiRes.getResourceId(i, -1));
            emojiAltResIds.add(xmlAltEmojiRes.getResourceId(i, -1));
            emojiDescriptionMap.put(xmlEmojiCode[i], xmlEmojiDes.getResourceId(i, -1));
            emojiResMap.put(xmlEmojiCode[i], xmlEmojiRes.getResourceId(i, -1));
            emojiAltResMap.put(xmlEmojiCode[i], xmlAltEmojiRes.getResourceId(i, -1));
        }
        xmlEmojiRes.recycle();
        xmlAltEmojiRes.recycle();
        xmlEmojiDes.recycle();
    }

}
