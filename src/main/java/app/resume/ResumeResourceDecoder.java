/*
 * Identity decoder: it takes the ChatNewResumeResultTo handed over by the fetcher and wraps the
 * same object in a Glide resource without changing it, so the result reaches the target as
 * fetched. It accepts every source and ignores width, height and options.
 */
package app.resume;

import com.bumptech.glide.load.resource.SimpleResource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class ResumeResourceDecoder implements ResourceDecoder<ChatNewResumeResultTo, ChatNewResumeResultTo> {
    @Override
    public boolean handles(@NonNull ChatNewResumeResultTo source, @NonNull Options options) {
        return canHandleResult(source,options);
    }

    public boolean canHandleResult(@NonNull ChatNewResumeResultTo source,
                                           @NonNull Options options){
        return true;
    }

    @Nullable
    @Override
    public Resource<ChatNewResumeResultTo> decode(@NonNull ChatNewResumeResultTo source, int width, int height, @NonNull Options options) {
        return createResource(source,width,height,options);
    }

    public Resource<ChatNewResumeResultTo> createResource(@NonNull ChatNewResumeResultTo source,
                                                        int width,
                                                        int height,
                                                        @NonNull Options options){
        // SimpleResource returns the wrapped object as is and frees nothing when recycled, which
        // suits a plain result value.
        return new SimpleResource<>(source);
    }
}
