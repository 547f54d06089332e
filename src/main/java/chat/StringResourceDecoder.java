/*
 * Pass-through decoder that accepts every String and wraps it unchanged in a SimpleResource, so a
 * fetched String can be handed on as the final resource; width, height and options have no effect.
 */
package chat;

import com.bumptech.glide.load.resource.SimpleResource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class StringResourceDecoder implements ResourceDecoder<String, String> {

    @Override
    public boolean handles(@NonNull String source, @NonNull Options options) {
        return handlesString(source, options);
    }

    public boolean handlesString(@NonNull String source, @NonNull Options options) {
        // Returning true for any source means this decoder never declines a String.
        return true;
    }

    @Nullable
    @Override
    public Resource<String> decode(@NonNull String source, int width, int height, @NonNull Options options) {
        return decodeString(source, width, height, options);
    }

    public Resource<String> decodeString(@NonNull String source, int width, int height, @NonNull Options options) {
        Resource<String> ret = new SimpleResource(source);
        return ret;
    }
}
