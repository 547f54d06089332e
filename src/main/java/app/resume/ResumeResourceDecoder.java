package app.resume;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravio.module.ronyun.ChatNewResumeResultTo;

import r1.i_2;
import r1.k_2;

import t1.v_2;

public class ResumeResourceDecoder implements k_2<ChatNewResumeResultTo, ChatNewResumeResultTo> {
    @Override
    public boolean b(@NonNull ChatNewResumeResultTo source, @NonNull i_2 options) {
        return canHandleResult(source,options);
    }

    public boolean canHandleResult(@NonNull ChatNewResumeResultTo source,
                                           @NonNull i_2 options){
        return true;
    }

    @Nullable
    @Override
    public v_2<ChatNewResumeResultTo> a(@NonNull ChatNewResumeResultTo source, int width, int height, @NonNull i_2 options) {
        return createResource(source,width,height,options);
    }

    public v_2<ChatNewResumeResultTo> createResource(@NonNull ChatNewResumeResultTo source,
                                                        int width,
                                                        int height,
                                                        @NonNull i_2 options){
        return new z1.b<>(source);
    }
}
