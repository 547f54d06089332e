package nosee;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Passes the un-block result through unchanged.
 */
public class NoSeeResourceDecoder implements ResourceDecoder<Boolean, Boolean> {

    @Override
    public boolean handles(@NonNull Boolean source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<Boolean> decode(@NonNull Boolean source, int width, int height, @NonNull Options options) {
        return new SimpleResource<>(source);
    }
}
