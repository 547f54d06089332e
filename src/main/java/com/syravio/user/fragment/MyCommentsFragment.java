/*
 * Shows comments in one of three lists chosen by type: 0 is received comments, 1 is my comments,
 * and any other value is all of my comments. Each list is fetched page by page into
 * MyCommentsAdapter. Lazy loading calls fetchData, pull to refresh reloads page 1, and the
 * adapter's load-more module requests the next page. Replying runs in order: the shared input
 * popup is created once, then a permission request for the comment's post decides whether the
 * input opens at once or after a tip popup. Finally the submitted text is posted as a reply to
 * selectedComment, using rank and n from powerInfo.
 */
package com.syravio.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.syravio.base.LazyFragment;
import com.syravio.databinding.FragmentAllcommentsBinding;
import com.syravio.module.common.MessageInComePerTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.user.CommentsReceivedTo;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.user.adapter.MyCommentsAdapter;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.dialog.InputPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Collection;

import app.common.ClickThrottle;
import app.common.PostViewBinder;
import app.common.SessionHelper;

import app.api.ApiClient;
import app.api.JobApi;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MyCommentsFragment extends LazyFragment implements MyCommentsAdapter.MyCommentsListener {

    public FragmentAllcommentsBinding binding;
    public MyCommentsAdapter adapter;
    /**
     * The comment being replied to; set in onReplyClick and read by sendReply when the popup
     * submits text.
     */
    public CommentsReceivedTo selectedComment;

    public int type = 0;

    public InputPopup inputPopup;
    public BasePopupView popup;

    public int page = 1;
    /**
     * Latest successful permission result from checkReplyPermission. postReply reads its rank and
     * n, and the input only opens after this has been set.
     */
    public TiPowerTo powerInfo;
    public JobApi api = ApiClient.createService(JobApi.class);
    public JobApiService jobService = ApiClient.createService(JobApiService.class);

    public static MyCommentsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCommentsFragment fragment = new MyCommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reply mode comes from type, which onCreate has already read from the arguments, since
     * onCreateView runs after onCreate.
     */
    private void initView() {
        this.adapter = new MyCommentsAdapter();
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recCommented.setLayoutManager(layoutManager);
        binding.recCommented.setAdapter(adapter);
        this.adapter.setReplyMode(this.type);

        binding.srlCommented.setEnableScrollContentWhenLoaded(false);
        binding.srlCommented.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.srlCommented.setOnRefreshListener(this::onRefresh);

        // Paging runs through the adapter's load-more module, not the refresh layout; the module
        // starts disabled and preloads two items before the end.
        binding.srlCommented.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            type = getArguments().getInt("type");
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadComments(1);
    }

    /**
     * Advances the field before requesting; both failure paths step it back so the same page is
     * asked for again.
     */
    private void onLoadMore() {
        page++;
        loadComments(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAllcommentsBinding.inflateAttach(inflater, container, false);
        // Set before initView, which builds the layout manager from mContext.
        mContext = getActivity();
        initView();

        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        page = 1;
        loadComments(1);
    }

    /**
     * The page parameter shadows the field. The callback's page == 1 test uses the requested page,
     * while the rollback and the last-page test read the field through MyCommentsFragment.this.
     */
    public final void loadComments(int page) {
        Call call;

        // Any type other than 0 or 1, for example 2, falls through to getAllMyComments.
        if (type == 0) {
            call = api.getCommentsReceived(mUserHelper.getUserId(), page);
        } else if (type == 1) {
            call = api.getMyComments(mUserHelper.getUserId(), page);
        } else {
            call = api.getAllMyComments(mUserHelper.getUserId(), page);
        }
        call.enqueue(new Callback<MessageInComePerTo>() {
            @Override
            public void onFailure(Call call, Throwable t) {

                // Callbacks that arrive while the fragment is finishing are dropped, so no view is
                // touched.
                if(isFinish()){
                    return;
                }

                if (MyCommentsFragment.this.page > 1) {
                    MyCommentsFragment.this.page--;
                }
                binding.srlCommented.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(!isFinish()) {
                    binding.srlCommented.finishRefresh();
                    if (response.body() != null && ((MessageInComePerTo) response.body()).getCode() == 200) {

                        // A request for page 1 replaces the list even when the body has no data;
                        // later pages append only when data is non-null.
                        if (page == 1) {
                            adapter.setList((Collection) ((MessageInComePerTo) response.body()).getData());
                        } else {
                            if(((MessageInComePerTo) response.body()).getData()!=null){
                                adapter.addData((Collection) ((MessageInComePerTo) response.body()).getData());
                            }
                        }

                        // For example, with all_page 4, loading ends after page 4, and after page
                        // 2 it completes so the next page can load.
                        if (((MessageInComePerTo) response.body()).getAll_page() <= MyCommentsFragment.this.page) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }

                        binding.EvaluateNoData.emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // A server rejection is handled like a network failure for paging: page
                        // goes back by one and load-more shows its failed state.
                        if (MyCommentsFragment.this.page > 1) {
                            MyCommentsFragment.this.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();

                        // A toast appears only when the body carries a non-empty msg; otherwise
                        // the only sign of the failure is the load-more state.
                        String msg = null;
                        if (null != response.body()){
                            if (!TextUtils.isEmpty(((MessageInComePerTo) response.body()).getMsg())) {
                                msg = ((MessageInComePerTo) response.body()).getMsg();
                            }
                        }

                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, CommentsReceivedTo item) {
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("rlitem", item.getHt_id());
        intent.putExtra("hfid", item.getHf_id());
        intent.putExtra("position", position);
        intent.putExtra("duifanguserid", item.getUser_id());
        startActivity(intent);

        item.setIsview("1");
        adapter.notifyItemChanged(position);

    }

    /**
     * Created once and reused; its submit listener always goes through sendReply.
     */
    private void initInputPopup() {
        if (inputPopup == null) {
            inputPopup = new InputPopup(this);
            inputPopup.setListener(editable -> sendReply(editable));
        }
    }

    @Override
    public void onReplyClick(int position, View view, CommentsReceivedTo item) {
        // The popup must exist before the permission callback can reach showReplyInput, which
        // attaches it. selectedComment is assigned right after the request is enqueued, and the
        // input opens only from that request's callback.
        initInputPopup();
        checkReplyPermission(position, view, item);
        selectedComment = item;
    }

    public final void sendReply(Editable editable) {
        postReply(selectedComment, editable.toString());
    }

    /**
     * Does nothing unless requireLoginFragment returns true, and taps on the same view within one
     * second are ignored.
     */
    public final void showReplyInput(int position, String tipTo, View v) {
        if (SessionHelper.requireLoginFragment(this)) {

            if(null!=v) {
                boolean repeat = ClickThrottle.isRepeatClickWithin(v, 1000L);
                if (repeat) {
                    Timber.i("是否重复点击了");
                    return;
                }
            }

            InputPopup.ScrollMode scrollMode = InputPopup.ScrollMode.SmoothScrollBy;

            // Rows near the end use TranslationY. For example, with 20 items, positions 16 to 19
            // use TranslationY and position 15 still scrolls smoothly.
            if (position >  adapter.getItemCount() - 5){
                scrollMode = InputPopup.ScrollMode.TranslationY;
            }

            inputPopup.attach(scrollMode, binding.recCommented, v);
            inputPopup.setHint("回复（请文明用语）");
            inputPopup.showPopup(tipTo);
        }
    }

    /**
     * Returns silently when no user is signed in; otherwise permission is requested for the
     * comment's post id.
     */
    public final void checkReplyPermission(int position, View v, final CommentsReceivedTo item) {
        if (mUserHelper.getUser() == null || TextUtils.isEmpty(mUserHelper.getUserId())) {
            return;
        }

        jobService.getLiuyanPower(mUserHelper.getUserId(), item.getHt_id())
                .enqueue(new Callback<MessageTo<TiPowerTo>>() {
                    @Override
                    public void onFailure(Call<MessageTo<TiPowerTo>> call, Throwable t) {
                        if (isFinish()) {
                            return;
                        }
                        showToast("网络错误，请重试！");
                    }

                    @Override
                    public void onResponse(Call<MessageTo<TiPowerTo>> call, Response<MessageTo<TiPowerTo>> response) {
                        if (isFinish()) {
                            return;
                        }

                        // A failed or non-200 response leaves powerInfo unchanged and opens
                        // nothing.
                        if (response.body() == null || response.body().getCode() != 200) {
                            return;
                        }

                        powerInfo = response.body().getData();
                        // Rank 0 opens the input at once; any other rank first shows a tip popup,
                        // whose callback opens the input 300 ms later.
                        if(powerInfo.getRank() == 0) {
                            showReplyInput(position, item.getHt_id(), v);
                            return;
                        }

                        popup = PostViewBinder.showTipPopup(getActivity(), powerInfo, () -> {
                            retryLater(position, item, v);
                        });
                        popup.show();
                    }

                    // Checks isFinish again because it runs after the delay, when the fragment may
                    // already be finishing.
                    private void openReply(int position, CommentsReceivedTo it, View v){
                        if(isFinish()){
                            return;
                        }
                        showReplyInput(position, it.getHt_id(), v);
                    }

                    private void retryLater(int position, CommentsReceivedTo it, View v){
                        new Handler().postDelayed(() -> {
                            openReply(position, it, v);
                        }, 300);
                    }
                });
    }

    public final void postReply(final CommentsReceivedTo item, String content) {
        // When hf_id is present it is parsed as the parent reply id; empty or null gives 0.
        // Integer.parseInt throws NumberFormatException when hf_id or user_id is not a decimal
        // integer.
        int parentId = 0;
        if(!TextUtils.isEmpty(item.getHf_id())){
            parentId = Integer.parseInt(item.getHf_id());
        }
        jobService.addReply(mUserHelper.getUserId(), item.getHt_id(), Integer.parseInt(item.getUser_id()), content, powerInfo.getRank(), powerInfo.getN(), parentId)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        showToast("回复失败，请重试！");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        if(!isFinish()) {
                            // showToastByResponseMsg runs before the code check, so it is called
                            // for both accepted and rejected replies.
                            showToastByResponseMsg(response);
                            if (response.body() == null || ((MessageTo) response.body()).getCode() != 200) {
                                return;
                            }

                            // On success the adapter receives the post id as the selected reply
                            // id, and only the row holding this item is redrawn.
                            adapter.setSelectedReplyId(item.getHt_id());
                            int index = adapter.getItemPosition(item);

                            adapter.notifyItemChanged(index);
                        }
                    }
                });
    }
}
