/*
 * Buffers drift-bottle job items from JobApiService and hands them out one at a time, chiefly to
 * open a post detail screen. preLoad tops the buffer up while fewer than 3 items remain, sending
 * job_lastdate and is_all from the last successful reply as paging cursors. pollNext takes the
 * head, reports it as viewed and calls preLoad again. refresh clears buffer and cursors, shows a
 * loading dialog and opens the head item once its fetch answers.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.syravio.module.job.DriftBottleItemTo;
import com.syravio.module.job.DriftBottleMessageTo;
import com.syravio.module.job.JobSwipeItemTo;
import com.syravio.search.PostDetailActivity;
import com.syravio.widget.LoadingDialogHelper;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DriftBottleQueue {
    public static volatile DriftBottleQueue instance;
    public JobApiService api;
    /**
     * Paging cursors copied from the last successful reply. They are null before the first reply
     * and after reset or refresh, so the next request sends null for both.
     */
    public Integer is_all = null;
    public Integer job_lastdate = null;
    /**
     * Items are kept in arrival order; index 0 is the next one handed out.
     */
    public List items = new ArrayList();
    /**
     * Set when a request is sent and cleared by either callback; while it is set, preLoad without
     * a callback sends nothing.
     */
    private boolean loading = false;

    public static DriftBottleQueue getInstance() {
        if (instance == null) {
            synchronized (DriftBottleQueue.class) {
                if (instance == null) {
                    instance = new DriftBottleQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Peeks at the head without removing or reporting it, and returns null when the buffer is
     * empty.
     */
    public JobSwipeItemTo toSwipeItem() {
        if (this.items.isEmpty()) {
            return null;
        }
        JobSwipeItemTo jobSwipeItemTo = new JobSwipeItemTo();
        DriftBottleItemTo driftBottleItemTo = (DriftBottleItemTo) this.items.get(0);
        jobSwipeItemTo.setJobs_id(driftBottleItemTo.getJobs_id());
        jobSwipeItemTo.setJob7733_id(driftBottleItemTo.getJob7733_id());
        jobSwipeItemTo.setApply_post(driftBottleItemTo.getApply_post());
        jobSwipeItemTo.setTxtmem_name(driftBottleItemTo.getTxtmem_name());
        return jobSwipeItemTo;
    }

    /**
     * Example: with 3 buffered items, polling leaves 2, so preLoad sends a request. On an empty
     * buffer it only starts a fetch and returns null.
     */
    public DriftBottleItemTo pollNext() {
        if (this.items.isEmpty()) {
            preLoad(null);
            return null;
        }
        DriftBottleItemTo driftBottleItemTo = (DriftBottleItemTo) this.items.get(0);
        notifyItemSeen(driftBottleItemTo);
        this.items.remove(0);
        preLoad(null);
        return driftBottleItemTo;
    }

    public final void openDetail(Context context) {
        // Dismissed first so the dialog shown by refresh closes on every path, including the
        // failure toasts.
        LoadingDialogHelper.dismissLoading(context);
        if (this.items.isEmpty()) {
            ToastUtil.show("数据获取失败，请重试！");
            return;
        }
        DriftBottleItemTo nextItem = getInstance().pollNext();
        if (nextItem == null) {
            ToastUtil.show("数据获取失败，请重试！");
            return;
        }
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("title", nextItem.getApply_post());
        intent.putExtra("jobs_id", nextItem.getJobs_id());
        intent.putExtra("job7733_id", nextItem.getJob7733_id());
        intent.putExtra("is_bottle", true);
        context.startActivity(intent);
    }

    public void notifyItemSeen(DriftBottleItemTo driftBottleItemTo) {
        // Logged-out users and null items send nothing, and the reply is ignored either way.
        if (!UserSession.getInstance().isLoggedIn() || driftBottleItemTo == null) {
            return;
        }
        if (this.api == null) {
            this.api = ApiClient.createService(JobApiService.class);
        }
        this.api.viewDriftBottle(UserSession.getInstance().getUserId(), driftBottleItemTo.getJobs_id(), driftBottleItemTo.getJob7733_id()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    /**
     * Clearing loading lets the following preLoad send even if an older request is still pending.
     * That older reply can still append items and overwrite the cursors when it arrives.
     */
    public void reset() {
        this.items.clear();
        this.job_lastdate = null;
        this.is_all = null;
        this.loading = false;
        preLoad(null);
    }

    public void fetchStatus() {
        if (this.api == null) {
            this.api = ApiClient.createService(JobApiService.class);
        }
        this.api.countDriftBottle().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    /**
     * Does nothing for a null context. It leaves loading as it is, but the callback it passes
     * makes preLoad send even while another request is in flight.
     */
    public void refresh(final Context context) {
        if (context == null) {
            return;
        }
        this.items.clear();
        this.job_lastdate = null;
        this.is_all = null;
        LoadingDialogHelper.showLoadingWithMessage(context, "");
        // Runs after success or failure alike. With nothing buffered, openDetail shows the failure
        // toast instead of navigating.
        preLoad(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                openDetail(context);
            }
        });
        fetchStatus();
    }

    /**
     * Fetches only when fewer than 3 items are buffered. With 3 or more, no request is made and
     * confirmCallback never runs. Without a callback, no request is made while one is in flight.
     */
    public void preLoad(final OnConfirmListener confirmCallback) {
        if (this.items.size() < 3 && (!this.loading || confirmCallback != null)) {
            this.loading = true;
            if (this.api == null) {
                this.api = ApiClient.createService(JobApiService.class);
            }
            // New data is appended behind whatever is still buffered.
            this.api.getDriftBottleMessage(UserSession.getInstance().getUserId(), UserSession.getInstance().getTablesId(), this.job_lastdate, this.is_all).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable th) {
                    DriftBottleQueue.this.loading = false;
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    DriftBottleQueue.this.loading = false;
                    // A null or unsuccessful body leaves buffer and cursors untouched, yet the
                    // callback below still runs. On success the cursors are replaced even when
                    // data is null.
                    if (response.body() != null && ((DriftBottleMessageTo) response.body()).isSuccess()) {
                        if (((DriftBottleMessageTo) response.body()).getData() != null) {
                            DriftBottleQueue.this.items.addAll(((DriftBottleMessageTo) response.body()).getData());
                        }
                        DriftBottleQueue.this.job_lastdate = ((DriftBottleMessageTo) response.body()).getJob_lastdate();
                        DriftBottleQueue.this.is_all = ((DriftBottleMessageTo) response.body()).getIs_all();
                    }
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                }
            });
        }
    }
}
