/*
 * Feeds Glide's ListPreloader with online-status requests for upcoming rows of a BaseQuickAdapter
 * list. For each position it takes the post's user id and builds a request configured like
 * OnlineStatusHelper's view requests, with the same lastRefreshTime signature, so a result loaded
 * ahead can be reused when the row binds.
 */
package onlinestatus;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.module.common.OnlineResultTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.search.PostSearchItemTo;
import com.syravio.module.user.OnlineUrlModel;

import java.util.Collections;
import java.util.List;

public class OnlineStatusPreloadProvider implements ListPreloader.PreloadModelProvider<OnlineUrlModel>{
    public Context context;
    public BaseQuickAdapter adapter;

    public OnlineStatusPreloadProvider(Context context,BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @NonNull
    @Override
    public List<OnlineUrlModel> getPreloadItems(int position) {

        // A missing adapter or an empty position preloads nothing; getItemOrNull guards the
        // getItem calls that follow.
        if(adapter == null || adapter.getItemOrNull(position) == null){
            return Collections.emptyList();
        }

        String userId =null;
        Object post = adapter.getItem(position);

        // Only DynamicsTo and PostSearchItemTo items carry a user id; any other item type leaves
        // userId null and gives an empty list.
        if(post instanceof DynamicsTo){
            userId = ((DynamicsTo) adapter.getItem(position)).getUser_id();
        } else {
            if(post instanceof PostSearchItemTo){
                userId = ((PostSearchItemTo) post).getUser_id();
            }
        }

        // An empty id preloads nothing; an id of "0" still passes here and the fetcher returns
        // null for it.
        if(TextUtils.isEmpty(userId)){
            return Collections.emptyList();
        }

        return Collections.singletonList(new OnlineUrlModel(userId));
    }

    @Nullable
    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(@NonNull OnlineUrlModel onlineUrlModel) {
        return buildRequest(onlineUrlModel);
    }

    public RequestBuilder<OnlineResultTo> buildRequest(@NonNull OnlineUrlModel onlineUrlModel) {
        return Glide.with(context)
                .as(OnlineResultTo.class)
                .load(onlineUrlModel)
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(OnlineStatusHelper.lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
