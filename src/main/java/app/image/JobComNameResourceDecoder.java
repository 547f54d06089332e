package app.image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.job.JobComNameResultTo;

import r1.i_2;
import r1.k_2;

import t1.v_2;

/**
 * Wraps the fetched result in a z1.b without any decoding. width, height and options are ignored.
 */
public class JobComNameResourceDecoder implements k_2<JobComNameResultTo, z1.b> {

    @Nullable
    @Override
    public v_2<z1.b> a(@NonNull JobComNameResultTo source,
                                            int width,
                                            int height,
                                            @NonNull i_2 options) {
        return buildResource(source, width, height, options);
    }

    /**
     * Builds a new object on every call; nothing is cached.
     */
    public v_2<z1.b> buildResource(@NonNull JobComNameResultTo source,
                                            int width,
                                            int height,
                                            @NonNull i_2 options) {
        return new z1.b(source);
    }

    @Override
    public boolean b(@NonNull JobComNameResultTo source, @NonNull i_2 options) {
        return handles(source, options);
    }

    /**
     * Accepts every JobComNameResultTo.
     */
    public boolean handles(@NonNull JobComNameResultTo source, @NonNull i_2 options) {
        return true;
    }
}
