/*
 * Shows search keywords as wrapping chips in a popup and lets the user pin or unpin each one
 * through an asynchronous API call. onCreate binds the layout and seeds the adapter with keys and
 * the size of topKeys. A chip click goes through onItemClick to setTopKey or cancelTopKey. On
 * success those callbacks reorder the shared keys and topKeys lists and push them back to the
 * adapter. keys, topKeys and api must be assigned before the popup is created, because the
 * callbacks use them without null checks.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.punch.UserSession;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.databinding.DialogSearchKeyTopBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SetTopKeyResultTo;
import com.syravio.widget.adapter.SearchKeyTopAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.JobApiService;

@Deprecated
public class SearchKeyTopEditDialog extends PartShadowPopupView {

    public SearchKeyTopAdapter adapter;
    public DialogSearchKeyTopBinding binding;
    /**
     * Set to true on every chip click before the request is sent, so it stays true even when the
     * server rejects the change; nothing here resets it.
     */
    public boolean changed = false;

    /**
     * Every keyword shown, with pinned ones kept at the front: pinning inserts at index 0 and
     * unpinning reinserts at index topKeys.size().
     */
    public List keys;
    public List topKeys;
    public JobApiService api;

    protected SearchKeyTopEditDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_search_key_top;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogSearchKeyTopBinding.bind(getPopupImplView());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new SearchKeyTopAdapter();
        adapter.setOnItemClickListener((key, isTop) -> {
            onItemClick(key, isTop);
        });
        // The selected count tells the adapter how many leading entries are pinned; a null topKeys
        // counts as zero only here, since the callbacks call topKeys methods directly.
        adapter.setSelectedCount(topKeys == null ? 0 : topKeys.size());
        adapter.setDatas(keys);

        binding.recyclerView.setAdapter(adapter);

        binding.textView1.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void onItemClick(String key, boolean isTop) {
        changed = true;

        if (isTop) {
            setTopKey(key);
        } else {
            cancelTopKey(key);
        }
    }

    private void setTopKey(final String keyword) {
        api.setTopKeyword(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keyword).enqueue(new Callback<SetTopKeyResultTo<Object>>() {
            @Override
            public void onResponse(Call<SetTopKeyResultTo<Object>> call, Response<SetTopKeyResultTo<Object>> response) {
                // Late responses are dropped once the popup is no longer showing, so a closed
                // dialog's lists and adapter are left untouched.
                if (!isShow()) return;

                if (response.body() != null && response.body().getCode() == 200) {
                    // Worked trace: keys [a,b,c] and topKeys [a]; pinning c gives topKeys [c,a]
                    // and keys [c,a,b], so c becomes the first chip and the pinned count rises to
                    // 2.
                    topKeys.add(0, keyword);
                    keys.remove(keyword);
                    keys.add(0, keyword);
                    adapter.setSelectedCount(topKeys.size());
                    adapter.setDatas(keys);
                } else {
                    // Uses the server message when one is present, otherwise the fixed pin-failed
                    // text.
                    ToastUtil.show(response.body() == null || TextUtils.isEmpty(response.body().getMsg()) ? "置顶失败，请重试!" : response.body().getMsg());

                    // Only a non-null body whose rs is 0 leads to adapter.addKey; in that case
                    // keys and topKeys stay unchanged.
                    if (response.body() != null && response.body().getRs() == 0) {
                        adapter.addKey(keyword);
                    }
                }
            }

            @Override
            public void onFailure(Call<SetTopKeyResultTo<Object>> call, Throwable t) {
                if (!isShow()) return;

                ToastUtil.show("置顶失败，请重试!");
            }
        });
    }

    public final void cancelTopKey(String keyword) {
        api.deleteTopKeyword(UserSession.getInstance().getRoleKey(), UserSession.getInstance().getUserId(), keyword).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (!isShow()) return;

                if (response.body() != null && response.body().getCode() == 200) {
                    topKeys.remove(keyword);
                    keys.remove(keyword);
                    // Worked trace: keys [c,a,b] and topKeys [c,a]; unpinning c leaves topKeys
                    // [a], keys becomes [a,b], and c is inserted at index 1, giving [a,c,b], so c
                    // becomes the first unpinned chip.
                    keys.add(topKeys.size(), keyword);
                    adapter.setSelectedCount(topKeys.size());
                    // The adapter first drops the keyword from its own state, then receives the
                    // reordered list.
                    adapter.removeKey(keyword);
                    adapter.setDatas(keys);
                } else {
                    ToastUtil.show(response.body() == null || TextUtils.isEmpty(response.body().getMsg()) ? "取消失败，请重试!" : response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (!isShow()) return;

                ToastUtil.show("取消失败，请重试!");
            }
        });
    }

    public void setOnItemClickListen(SearchKeyTopEditDialog.OnItemClickListener listener) {

    }

    public interface OnItemClickListener {
    }
}
