/*
 * Provides a full-width drop-down panel that collects every resume search filter into one list,
 * then turns the user's picks into a ResumeSearchParamModel for SearchParamListener. onCreate
 * builds one adapter row for each non-empty section of the ResumeSearchFilterTo. Picking a "最新简历"
 * entry starts a server check, which may open a purchase or web page flow before the pick is
 * stored in the row. showPopup builds the XPopup wrapper around this view only once and reuses it
 * later, forwarding show and dismiss events to ShowStateListener. Every network callback first
 * checks isShow(), so no UI work runs after the panel is closed.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogResumeSearchAllBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeSearchFilterAllItemTo;
import com.syravio.module.post.ResumeSearchParamModel;
import com.syravio.module.search.BigDataTo;
import com.syravio.module.search.BuyBigDataItemBean;
import com.syravio.module.search.ResumeSearchFilterTo;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.adapter.ResumeSearchFilterAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

import timber.log.Timber;

public class ResumeSearchFilterAllDialog extends PartShadowPopupView {

    public DialogResumeSearchAllBinding binding;
    /**
     * Holds the server-supplied filter options. requestBigDataUnlock and purchaseItem index into
     * its newtab list as well, so it must stay the same list that built the rows.
     */
    public ResumeSearchFilterTo filterTo;
    public View anchor;

    public ResumeSearchFilterAdapter adapter;
    /**
     * Stays null until the first showPopup call, then keeps the same wrapper for every later show.
     */
    public BasePopupView popup = null;
    public SearchParamListener itemClickListener;
    public ShowStateListener showListener;
    public JobApiService api;

    public ResumeSearchFilterAllDialog(Context context, View anchor, ResumeSearchFilterTo filterTo) {
        super(context);
        api = ApiClient.createService(JobApiService.class);
        this.anchor = anchor;
        this.filterTo = filterTo;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_resume_search_all;
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getAppScreenHeight() * 0.65);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogResumeSearchAllBinding.bind(getPopupImplView());
        adapter = new ResumeSearchFilterAdapter();
        // Rows appear in this fixed order, and a section is skipped when it is null or empty. With
        // no options at all the list is empty and confirming sends an empty model.
        List<ResumeSearchFilterAllItemTo> list = new ArrayList<>();
        if (filterTo.getNewtab() != null && !filterTo.getNewtab().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("最新简历", "(大数据会员专属)", 1, filterTo.getNewtab()));
        }
        if (filterTo.getGjrc() != null && !filterTo.getGjrc().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("高级人才", filterTo.getGjrc()));
        }
        if (filterTo.getDiqu() != null && !filterTo.getDiqu().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("工作地区", 3, filterTo.getDiqu()));
        }
        if (filterTo.getPhoto() != null && !filterTo.getPhoto().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("相片", filterTo.getPhoto()));
        }
        if (filterTo.getXueli() != null && !filterTo.getXueli().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("学历", filterTo.getXueli()));
        }
        if (filterTo.getMarr() != null && !filterTo.getMarr().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("婚姻", filterTo.getMarr()));
        }
        if (filterTo.getDrive() != null && !filterTo.getDrive().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("驾驶证", filterTo.getDrive()));
        }
        if (filterTo.getIsgraduate() != null && !filterTo.getIsgraduate().isEmpty()) {
            list.add(new ResumeSearchFilterAllItemTo("应届生", filterTo.getIsgraduate()));
        }
        // A range row is added only when start differs from end. A range such as 18 to 18 is
        // treated as having nothing to choose and is left out.
        if (filterTo.getAge() != null && filterTo.getAge().getStart() != filterTo.getAge().getEnd()) {
            list.add(new ResumeSearchFilterAllItemTo("年龄", filterTo.getAge()));
        }
        if (filterTo.getShgao() != null && filterTo.getShgao().getStart() != filterTo.getShgao().getEnd()) {
            list.add(new ResumeSearchFilterAllItemTo("身高", filterTo.getShgao()));
        }
        adapter.setList(list);
        adapter.setOnExpandListener(this::onExpandChanged);
        // position is the adapter row, and itemPosition indexes filterTo.getNewtab(). Both are
        // captured for use in the async callbacks.
        adapter.setOnNewResumeListener((position, itemPosition) -> requestBigDataUnlock(position, itemPosition));
        binding.resultList.setAdapter(adapter);

        // moreText clears every row's result. emptyText confirms and sends the search.
        binding.moreText.setOnClickListener(view -> ResumeSearchFilterAllDialog.this.onResetClick(view));
        binding.emptyText.setOnClickListener(view -> ResumeSearchFilterAllDialog.this.onConfirmClick(view));
    }

    /**
     * Clears the picks in the adapter only. No search is sent until confirm is pressed.
     */
    private void onResetClick(View view) {
        adapter.clearResults();
    }

    private void onConfirmClick(View view) {
        ResumeSearchParamModel paramModel = new ResumeSearchParamModel();
        // Rows without a result add nothing, so the matching model field keeps whatever default
        // ResumeSearchParamModel gives it.
        for (ResumeSearchFilterAllItemTo item : adapter.getData()) {
            if (item.getResult() == null) {
                continue;
            }
            // Rows are told apart by their title string, so each title here must match the literal
            // used in onCreate, or that filter is silently dropped.
            if (item.getTitle().equals("最新简历")) {
                paramModel.setBigdata(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("高级人才")) {
                paramModel.setGjrc(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("工作地区")) {
                // The area result is a list of strings joined with commas; for example, two picked
                // areas "a" and "b" become "a,b".
                paramModel.setToarea(String.join(",", (List<String>) item.getResult()));
            } else if (item.getTitle().equals("相片")) {
                paramModel.setP_photo(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("学历")) {
                paramModel.setP_edu(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("婚姻")) {
                paramModel.setP_mar(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("驾驶证")) {
                paramModel.setP_drive(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("应届生")) {
                paramModel.setIsgraduate(((ResumeSearchFilterTo.FilterKeyVal) item.getResult()).getVal());
            } else if (item.getTitle().equals("年龄")) {
                // Float bounds are rounded to whole numbers; for example, a picked range of 22.4
                // to 35.6 becomes "22-36".
                Pair<Float, Float> pair = ((Pair<Float, Float>) item.getResult());
                paramModel.setP_age(Math.round(pair.first) + "-" + Math.round(pair.second));
            } else if (item.getTitle().equals("身高")) {
                Pair<Float, Float> pair = ((Pair<Float, Float>) item.getResult());
                paramModel.setP_shg(Math.round(pair.first) + "-" + Math.round(pair.second));
            }
        }
        // The panel is dismissed before the listener runs, so the listener sees it already
        // closing.
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onSearch(paramModel);
        }
    }

    public void setOnItemClickListen(SearchParamListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowListener(ShowStateListener showListener) {
        this.showListener = showListener;
    }

    /**
     * 根据position 找到对应的项，滚动显示
     */
    public final void scrollToItem(int position) {
        // Returns early when the panel is hidden, because the delayed call from onExpandChanged
        // can arrive after dismissal.
        if (!isShow())
            return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.resultList.getLayoutManager();
        // Only completely visible rows count, so a row that is partly cut off still gets scrolled
        // to.
        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // 判断是否在可见项中
        if (position < firstVisibleItem || position > lastVisibleItem) {
            binding.resultList.smoothScrollToPosition(position);
        }
    }

    /**
     * Collapsing needs no scroll. After an expand, the 100 ms delay lets the list lay out the new
     * content before the visible range is measured.
     */
    public void onExpandChanged(boolean isExpand, int position) {
        if (!isExpand)
            return;
        if (binding.resultList.getLayoutManager() instanceof LinearLayoutManager) {
            binding.resultList.postDelayed(() -> {
                scrollToItem(position);
            }, 100);
        }
    }

    /**
     * Shows a loading dialog, then asks the server about access for the current company job id. A
     * 200 code with a timeout of 0 writes the chosen newtab entry straight into the row. Any other
     * timeout opens ResumeBigDataVipDialog instead.
     */
    public final void requestBigDataUnlock(int position, int itemPosition) {
        LoadingDialogHelper.showLoading(getContext());
        String jobId = UserSession.getInstance().getCompanyJobId();
        api.getBigDataInfo(jobId).enqueue(new Callback<MessageTo<BigDataTo>>() {
            @Override
            public void onResponse(Call<MessageTo<BigDataTo>> call, Response<MessageTo<BigDataTo>> response) {
                if (isShow()) {
                    LoadingDialogHelper.dismissLoading(getContext());
                    // A missing body or any code other than 200 shows a retry toast and leaves the
                    // row unchanged.
                    if (response.body() == null || !(response.body().getCode() == 200)) {
                        ToastUtil.show("勾选失败，请重试！");
                        return;
                    }
                    BigDataTo bigDataTo = response.body().getData();
                    if (bigDataTo.getTimeout() == 0) {
                        adapter.getData().get(position).setResult(filterTo.getNewtab().get(itemPosition));
                        adapter.notifyItemChanged(position);
                        return;
                    }
                    // A callback type of 1 starts purchaseItem for the same row and entry. Any
                    // other type opens the item's URL full screen in WebViewActivity.
                    ResumeBigDataVipDialog dialog = new ResumeBigDataVipDialog(getContext(), bigDataTo, (type, item) -> {
                        if (type == 1) {
                            purchaseItem(position, itemPosition, item);
                        } else {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("URL", item.getUrl());
                            intent.putExtra("isFullScreen", true);
                            getContext().startActivity(intent);
                        }
                    });
                    new XPopup.Builder(getContext())
                            .asCustom(dialog)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<BigDataTo>> call, Throwable t) {
                Timber.e(t);
                if (isShow()) {
                    LoadingDialogHelper.dismissLoading(getContext());
                    ToastUtil.show("勾选失败，请重试！");
                }
            }
        });
    }

    /**
     * Sends the chosen purchase value for the current job id. On a 200 code it stores the same
     * newtab entry in the row, just as the timeout 0 path does.
     */
    public final void purchaseItem(int position, int itemPosition, BuyBigDataItemBean item) {
        LoadingDialogHelper.showLoading(getContext());
        String jobId = UserSession.getInstance().getCompanyJobId();
        api.setBigData(jobId, item.getVal()).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isShow()) {
                    LoadingDialogHelper.dismissLoading(getContext());
                    if (response.body() == null || !(response.body().getCode() == 200)) {
                        // Shows the server's own message when it is present and non-empty, and a
                        // generic failure text otherwise.
                        ToastUtil.show(response.body() != null && !TextUtils.isEmpty(response.body().getMsg()) ? response.body().getMsg() : "开通失败，请重试！");
                        return;
                    }
                    adapter.getData().get(position).setResult(filterTo.getNewtab().get(itemPosition));
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
                if (isShow()) {
                    LoadingDialogHelper.dismissLoading(getContext());
                    ToastUtil.show("开通失败，请重试！");
                }
            }
        });
    }

    /**
     * The first call builds the wrapper anchored below the anchor view. Touches on the anchor do
     * not dismiss the panel, and touches elsewhere pass through to the screen behind it.
     */
    public void showPopup() {
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .atView(anchor)
                    .notDismissWhenTouchInView(anchor)
                    .isTouchThrough(true)
                    .isRequestFocus(false)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .moveUpToKeyboard(Boolean.FALSE)
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            if (showListener != null) {
                                showListener.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (showListener != null) {
                                showListener.onDismiss();
                            }
                        }
                    })
                    .asCustom(ResumeSearchFilterAllDialog.this);
        }
        // Shows the panel only when it is dismissed, so calling this while the panel is already
        // open does nothing.
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    public interface ShowStateListener {
        void onShow();

        void onDismiss();
    }

    public interface SearchParamListener {
        void onSearch(ResumeSearchParamModel model);
    }
}
