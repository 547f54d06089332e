/*
 * This is the final Glide stage for job company-name results. It hands the object fetched by
 * JobComNameDataFetcher straight to the request as a resource, so no bytes are parsed here.
 */
package app.image;

import com.bumptech.glide.load.resource.SimpleResource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.job.JobComNameResultTo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps the fetched result in a SimpleResource without any decoding. width, height and options are ignored.
 */
public class JobComNameResourceDecoder implements ResourceDecoder<JobComNameResultTo, JobComNameResultTo> {

    @Nullable
    @Override
    public Resource<JobComNameResultTo> decode(@NonNull JobComNameResultTo source,
                                            int width,
                                            int height,
                                            @NonNull Options options) {
        return buildResource(source, width, height, options);
    }

    public Resource<JobComNameResultTo> buildResource(@NonNull JobComNameResultTo source,
                                            int width,
                                            int height,
                                            @NonNull Options options) {
        // SimpleResource returns the same object from get and frees nothing on recycle.
        return new SimpleResource<>(source);
    }

    @Override
    public boolean handles(@NonNull JobComNameResultTo source, @NonNull Options options) {
        return canHandle(source, options);
    }

    /**
     * Returns true, so this decoder accepts every source regardless of options.
     */
    public boolean canHandle(@NonNull JobComNameResultTo source, @NonNull Options options) {
        return true;
    }
}
