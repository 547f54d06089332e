/*
 * Passes an already fetched OnlineResultTo through Glide's decode step unchanged: it accepts every
 * source and wraps that same instance in a SimpleResource for delivery to targets.
 */
package onlinestatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.syravio.module.common.OnlineResultTo;

public class OnlineResultTranscoder implements ResourceDecoder<OnlineResultTo,OnlineResultTo> {
    @Override
    public boolean handles(@NonNull OnlineResultTo source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<OnlineResultTo> decode(@NonNull OnlineResultTo source, int width, int height, @NonNull Options options) {
        return new SimpleResource<>(source);
    }
}
