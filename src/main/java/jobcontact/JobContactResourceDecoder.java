package jobcontact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.syravio.module.job.JobContactResultTo;

/**
 * Passes the fetched contact through unchanged.
 */
public class JobContactResourceDecoder implements ResourceDecoder<JobContactResultTo, JobContactResultTo> {

    @Override
    public boolean handles(@NonNull JobContactResultTo source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<JobContactResultTo> decode(@NonNull JobContactResultTo source, int width, int height, @NonNull Options options) {
        return new SimpleResource<>(source);
    }
}
