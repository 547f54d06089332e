package job;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.syravio.module.job.JobContactResultTo;
import com.syravio.module.job.JobContactUrlModel;

import app.common.SessionHelper;

/**
 * 职位发布人信息：按职位 id 通过 Glide（MyGlideApp 注册的 JobContactUrlModel 加载器）取回头像、
 * 昵称和在线状态，显示到列表行上。
 */
public class JobDetailBinder {

    public static volatile JobDetailBinder instance;

    /**
     * 缓存签名；后台超过 30 分钟回来时由 refresh() 更新，之后的加载会重新请求。
     */
    public static long lastRefreshTime = System.currentTimeMillis();

    public static JobDetailBinder getInstance() {
        if (instance == null) {
            synchronized (JobDetailBinder.class) {
                if (instance == null) {
                    instance = new JobDetailBinder();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * 职位列表行：头像、发布人昵称，以及发布人状态标签（无状态时标签和分隔线都隐藏）。
     */
    public void bind(String job7733Id, String jobsId, String lookTabTime, ImageView avatar,
                     TextView nameText, TextView tagText, View divider) {
        load(job7733Id, jobsId, lookTabTime, avatar, new ContactTarget(avatar) {
            @Override
            public void show(JobContactResultTo contact) {
                nameText.setText(contact.getNicname());
                boolean hasTag = !TextUtils.isEmpty(contact.getApp_status());
                tagText.setText(contact.getApp_status());
                tagText.setVisibility(hasTag ? View.VISIBLE : View.GONE);
                if (divider != null) {
                    divider.setVisibility(hasTag ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void bindLookInfo(String job7733Id, String jobsId, String lookTabTime, ImageView avatar,
                             TextView nameText, TextView tagText, View divider) {
        bind(job7733Id, jobsId, lookTabTime, avatar, nameText, tagText, divider);
    }

    /**
     * 动态里的职位：头像、昵称、状态文字，在线时显示小圆点。
     */
    public void showStatus(String job7733Id, String jobsId, String lookTabTime, ImageView avatar,
                           TextView nameText, TextView statusText, View dot) {
        load(job7733Id, jobsId, lookTabTime, avatar, new ContactTarget(avatar) {
            @Override
            public void show(JobContactResultTo contact) {
                nameText.setText(contact.getNicname());
                statusText.setText(contact.getApp_status());
                statusText.setVisibility(TextUtils.isEmpty(contact.getApp_status()) ? View.GONE : View.VISIBLE);
                if (dot != null) {
                    dot.setVisibility(contact.getOnline() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public void load(String job7733Id, String jobsId, String lookTabTime, ImageView avatar, ContactTarget target) {
        // An empty job id sends no request.
        if (avatar == null || TextUtils.isEmpty(job7733Id) || TextUtils.isEmpty(jobsId)) {
            return;
        }
        Glide.with(avatar)
                .as(JobContactResultTo.class)
                .load(new JobContactUrlModel(job7733Id, jobsId, lookTabTime))
                .override(1)
                .dontTransform()
                .signature(new ObjectKey(lastRefreshTime))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(target);
    }

    /**
     * 结果到达后先加载头像（按性别的默认头像兜底），再交给 show 填其余视图。
     */
    public abstract static class ContactTarget extends CustomViewTarget<ImageView, JobContactResultTo> {

        public ContactTarget(@NonNull ImageView view) {
            super(view);
        }

        public abstract void show(JobContactResultTo contact);

        @Override
        public void onResourceReady(@NonNull JobContactResultTo resource, @Nullable Transition<? super JobContactResultTo> transition) {
            int defaultFace = SessionHelper.getRoleIconRes(resource.getSex());
            // Posted, because Glide does not allow a new load on this view from inside its callback.
            view.post(() -> Glide.with(view).load(resource.getNicface()).placeholder(defaultFace)
                    .error(defaultFace).circleCrop().into(view));
            show(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
        }
    }
}
