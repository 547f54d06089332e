package chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r1.i_2;
import r1.k_2;

import t1.v_2;

/**
 * Passes the string through unchanged as the resource. Width, height and options are ignored.
 */
public class StringResourceDecoder implements k_2<String, String> {

    @Override
    public boolean b(@NonNull String source, @NonNull i_2 options) {
        return handlesString(source, options);
    }

    public boolean handlesString(@NonNull String source, @NonNull i_2 options) {
        // Always true, so every source string is accepted.
        return true;
    }

    @Nullable
    @Override
    public v_2<String> a(@NonNull String source, int width, int height, @NonNull i_2 options) {
        return decodeString(source, width, height, options);
    }

    public v_2<String> decodeString(@NonNull String source, int width, int height, @NonNull i_2 options) {
        v_2<String> ret = new z1.b(source);
        return ret;
    }
}
