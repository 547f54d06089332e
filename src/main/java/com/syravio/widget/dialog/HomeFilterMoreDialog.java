/*
 * Bottom popup offering two filter groups, a benefits list and a salary list, loaded from the job
 * search filter endpoint. Loading starts in the constructor, so the adapters are built either in
 * onCreate, when data has already arrived, or in the response callback once the view exists.
 * Confirm sets isConfirm and dismisses; beforeDismiss then reads both adapters' selections and
 * passes them to the ConfirmListener. showWithSelection wraps the popup on first use and, on later
 * calls, restores the given selections before showing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.JobApiService;

import com.syravio.R;
import com.syravio.databinding.DialogHomeMoreFilterViewBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.PostJobBoonItemDecoration;
import com.syravio.widget.adapter.HomeFilterSalaryDialogAdapter;
import com.syravio.widget.adapter.PostSearchBoonDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFilterMoreDialog extends BottomPopupView {

    public DialogHomeMoreFilterViewBinding binding;
    public boolean isLoading = false;
    public PostSearchBoonDialogAdapter boonDialogAdapter;
    public HomeFilterSalaryDialogAdapter salaryDialogAdapter;
    public PostSearchFilterTo filterData;
    public BasePopupView popupView = null;
    public ConfirmListener callBack;
    /**
     * When true, any dismissal reports the current selection from beforeDismiss; onConfirmClick
     * sets it, and showWithSelection can preset it.
     */
    public boolean isConfirm;

    public HomeFilterMoreDialog(@NonNull Context context) {
        super(context);
        // Starts fetching before the view exists so that the options may be ready by the first
        // show.
        loadFilterData();
    }

    /**
     * Needs both binding and filterData; the benefits decoration is built from the same benefit
     * list that the adapter shows.
     */
    private void initAdapters() {
        binding.list.addItemDecoration(new PostJobBoonItemDecoration(filterData.getFuli()));
        boonDialogAdapter = new PostSearchBoonDialogAdapter(getContext());
        boonDialogAdapter.setItems(filterData.getFuli());
        binding.list.setAdapter(boonDialogAdapter);

        binding.rv.addItemDecoration(new BaseHVItemDecoration());
        salaryDialogAdapter = new HomeFilterSalaryDialogAdapter(getContext());
        salaryDialogAdapter.setItems(filterData.getGongzi());
        binding.rv.setAdapter(salaryDialogAdapter);
    }

    private void onResetClick(View view) {
        // Null adapters mean the filter data has not arrived yet.
        if (boonDialogAdapter == null || salaryDialogAdapter == null) {
            ToastUtil.show("未获取到数据，请稍后");
            return;
        }
        boonDialogAdapter.clearSelection();
        salaryDialogAdapter.clearSelection();
    }

    private void onConfirmClick(View view) {
        if (boonDialogAdapter == null || salaryDialogAdapter == null) {
            ToastUtil.show("未获取到数据，请稍后");
            return;
        }
        isConfirm = true;
        dismiss();
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Without a preset or a confirm tap, closing the popup in any other way reports nothing.
        if (callBack == null || !isConfirm) {
            return;
        }
        if (boonDialogAdapter == null || salaryDialogAdapter == null) {
            // Reports two nulls when isConfirm is set but the data never loaded.
            callBack.onConfirm(null, null);
            return;
        }
        callBack.onConfirm(boonDialogAdapter.getSelectedValues(), salaryDialogAdapter.getSelectedItem());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_more_filter_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogHomeMoreFilterViewBinding.bind(getPopupImplView());

        if (filterData == null) {
            loadFilterData();
        } else {
            initAdapters();
        }
        // title is the left button tv_cancel (重置), tvReset the right one tv_confirm (确定).
        binding.title.setOnClickListener(this::onResetClick);
        binding.tvReset.setOnClickListener(this::onConfirmClick);
    }

    public final void loadFilterData() {
        // Blocks a second request while one is in flight, since both the constructor and onCreate
        // call this.
        if (isLoading) {
            return;
        }
        isLoading = true;
        JobApiService postApiService = ApiClient.createService(JobApiService.class);
        postApiService.getJobSearchFilter(null)
                .enqueue(new Callback<MessageTo<PostSearchFilterTo>>() {

                    @Override
                    public void onFailure(Call<MessageTo<PostSearchFilterTo>> call, Throwable t) {
                        isLoading = false;
                        // Only a visible popup is closed on failure; a failure before showing
                        // leaves filterData null, so onCreate requests it again.
                        if (isShow()) {
                            dismiss();
                            ToastUtil.show("未获取到筛选条件!");
                        }
                    }

                    @Override
                    public void onResponse(Call<MessageTo<PostSearchFilterTo>> call, Response<MessageTo<PostSearchFilterTo>> response) {
                        isLoading = false;
                        // A missing body or any code other than 200 leaves filterData unchanged.
                        if (response.body() != null && response.body().getCode() == 200) {
                            filterData = response.body().getData();
                            // Before onCreate there is no binding yet, and onCreate calls
                            // initAdapters itself once the data is present.
                            if (isCreated) {
                                initAdapters();
                            }
                        }
                    }
                });
    }

    public void setCallBack(ConfirmListener callBack) {
        this.callBack = callBack;
    }

    public void showWithSelection(boolean isConfirm, String boonSelected, String salarySelected) {
        this.isConfirm = isConfirm;
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .asCustom(this);
        } else {
            // Selections are pushed only into adapters that already exist; before the data loads,
            // the given values are not kept.
            if (boonDialogAdapter != null) {
                boonDialogAdapter.restoreSelection(boonSelected);
            }
            if (salaryDialogAdapter != null) {
                salaryDialogAdapter.setSelectedValue(salarySelected);
            }
        }
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    public interface ConfirmListener {
        void onConfirm(String boonValues, String salaryValue);
    }

}
