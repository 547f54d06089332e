/*
 * Bottom popup for filtering resumes by up to four option groups (photo, gjrc, sex and age), with
 * options fetched from the resume search filter endpoint. A row is built only for a group the
 * server returns with content, and each row's chosen result is either a FilterKeyVal or, for age,
 * a Float pair. getSelectVal turns those results into a ResumeSearchParamModel for the
 * ResumeConfirmListener, and showWithSelection does the reverse, mapping a saved model back onto
 * the rows. The row title string links the two directions, so building, reading and restoring must
 * all use the same titles.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;

import app.api.ApiClient;
import app.api.JobApiService;

import com.syravio.R;
import com.syravio.databinding.DialogHomeMoreResumeFilterViewBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeSearchFilterAllItemTo;
import com.syravio.module.post.ResumeSearchParamModel;
import com.syravio.module.search.ResumeSearchFilterTo;
import com.syravio.widget.adapter.ResumeSearchFilterAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFilterMoreResumeDialog extends BottomPopupView {

    public DialogHomeMoreResumeFilterViewBinding binding;
    public boolean isLoading = false;
    public ResumeSearchFilterAdapter resumeAdapter;
    public ResumeSearchFilterTo filterData;
    public BasePopupView popupView = null;
    public ResumeConfirmListener callBack;
    public boolean isConfirm;

    /**
     * Returns null before the data loads; otherwise returns a model in which only the fields whose
     * row has a result are set, matched by row title. Age example: a Pair of 18.4f and 35.6f is
     * rounded to the string 18-36.
     */
    private ResumeSearchParamModel getSelectVal() {
        if (filterData == null) {
            return null;
        }
        ResumeSearchParamModel searchParamModel = new ResumeSearchParamModel();
        for (ResumeSearchFilterAllItemTo resultObj : resumeAdapter.getData()) {
            if (resultObj.getResult() == null) {
                continue;
            }
            if(resultObj.getTitle().equals("相片")){
                searchParamModel.setP_photo(((ResumeSearchFilterTo.FilterKeyVal) resultObj.getResult()).getVal());
            }else if(resultObj.getTitle().equals("高级人才")){
                searchParamModel.setGjrc(((ResumeSearchFilterTo.FilterKeyVal) resultObj.getResult()).getVal());
            }else if(resultObj.getTitle().equals("性别")){
                searchParamModel.setP_sex(((ResumeSearchFilterTo.FilterKeyVal) resultObj.getResult()).getVal());
            }else if(resultObj.getTitle().equals("年龄")){
                Pair<Float, Float> range = (Pair<Float, Float>) resultObj.getResult();
                searchParamModel.setP_age(Math.round(range.first) + "-" + Math.round(range.second));
            }
        }
        return searchParamModel;
    }

    /**
     * The fetch starts at construction so the options can be ready by the first show.
     */
    public HomeFilterMoreResumeDialog(@NonNull Context context) {
        super(context);
        loadFilterData();
    }


    /**
     * Row order is photo, gjrc, sex, age; a missing or empty group gets no row, so the adapter can
     * hold fewer than four rows.
     */
    private void initAdapterData() {
        List<ResumeSearchFilterAllItemTo> data = new ArrayList<>();
        if (filterData.getPhoto() != null && !filterData.getPhoto().isEmpty()) {
            data.add(new ResumeSearchFilterAllItemTo("相片", filterData.getPhoto(), true));
        }

        if (filterData.getGjrc() != null && !filterData.getGjrc().isEmpty()) {
            data.add(new ResumeSearchFilterAllItemTo("高级人才", filterData.getGjrc(), true));
        }

        if (filterData.getSex() != null && !filterData.getSex().isEmpty()) {
            data.add(new ResumeSearchFilterAllItemTo("性别", filterData.getSex(), true));
        }

        // An age range of 0-0 means no age filter is offered
        if (filterData.getAge() != null
                && !(filterData.getAge().getStart() == 0 && filterData.getAge().getEnd() == 0)) {
            data.add(new ResumeSearchFilterAllItemTo("年龄", filterData.getAge(), true));
        }
        resumeAdapter.setList(data);
    }

    private void onResetClick(View view) {
        if (filterData == null) {
            ToastUtil.show("未获取到数据，请稍后");
            return;
        }
        // Clears only the chosen results; the option rows stay.
        resumeAdapter.clearResults();
    }

    private void onConfirmClick(View view) {
        if (filterData == null) {
            ToastUtil.show("未获取到数据，请稍后");
            return;
        }
        // Cleared before dismiss so that beforeDismiss stays silent, which leaves the call below
        // as the single report for this tap.
        isConfirm = false;
        dismiss();
        if (callBack != null) {
            callBack.onConfirm(getSelectVal());
        }
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Only isConfirm preset by showWithSelection reports a result here; a confirm reports from onConfirmClick.
        if (callBack == null || !isConfirm) {
            return;
        }
        callBack.onConfirm(getSelectVal());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_more_resume_filter_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogHomeMoreResumeFilterViewBinding.bind(getPopupImplView());

        // Created whatever the data state, so initAdapterData, when called from the response
        // callback, has an adapter once isCreated is true.
        resumeAdapter = new ResumeSearchFilterAdapter();
        binding.recyclerView.setAdapter(resumeAdapter);
        if (filterData == null) {
            loadFilterData();
        } else {
            initAdapterData();
        }
        binding.firstTextView.setOnClickListener(this::onResetClick);
        binding.secondTextView.setOnClickListener(this::onConfirmClick);
    }

    private void loadFilterData() {
        // Blocks a second request while one is in flight, since both the constructor and onCreate
        // call this.
        if (isLoading) {
            return;
        }
        isLoading = true;
        JobApiService postApiService = ApiClient.createService(JobApiService.class);
        postApiService.getResumeSearchFilter()
                .enqueue(new Callback<MessageTo<ResumeSearchFilterTo>>() {

                    @Override
                    public void onFailure(Call<MessageTo<ResumeSearchFilterTo>> call, Throwable t) {
                        isLoading = false;
                        // Only a visible popup is closed on failure; otherwise filterData stays
                        // null and onCreate requests it again.
                        if (isShow()) {
                            dismiss();
                            ToastUtil.show("未获取到筛选条件!");
                        }
                    }

                    @Override
                    public void onResponse(Call<MessageTo<ResumeSearchFilterTo>> call, Response<MessageTo<ResumeSearchFilterTo>> response) {
                        isLoading = false;
                        // A missing body or any code other than 200 leaves filterData unchanged.
                        if (response.body() != null && response.body().getCode() == 200) {
                            filterData = response.body().getData();
                            // Before onCreate there is no binding or adapter yet, and onCreate
                            // builds the rows itself once data is present.
                            if (isCreated) {
                                initAdapterData();
                            }
                        }
                    }
                });
    }

    public void setCallBack(ResumeConfirmListener callBack) {
        this.callBack = callBack;
    }

    public void showWithSelection(boolean isConfirm, ResumeSearchParamModel searchParamModel) {
        this.isConfirm = isConfirm;
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .asCustom(this);
        } else {
            // Restoring needs loaded rows, a model and the option lists; otherwise the popup shows
            // with whatever results the rows already hold.
            if (resumeAdapter != null && searchParamModel != null && filterData != null) {
                for (ResumeSearchFilterAllItemTo item : resumeAdapter.getData()) {
                    switch (item.getTitle()) {
                        case "相片":
                            // findKeyVal returns null when the stored value matches no option,
                            // which clears that row's result.
                            item.setResult(findKeyVal(searchParamModel.getP_photo(), filterData.getPhoto()));
                            break;
                        case "高级人才":
                            item.setResult(findKeyVal(searchParamModel.getGjrc(), filterData.getGjrc()));
                            break;
                        case "性别":
                            item.setResult(findKeyVal(searchParamModel.getP_sex(), filterData.getSex()));
                            break;
                        case "年龄":
                            String ageRange = searchParamModel.getP_age();
                            // Example: 18-36 splits into 18 and 36 and becomes Pair(18f, 36f); 18-
                            // splits into one part because trailing empty parts are dropped, so
                            // the row is left unchanged. Float.parseFloat throws
                            // NumberFormatException for a non-numeric part.
                            if(!TextUtils.isEmpty(ageRange) && ageRange.contains("-")){
                                String[] ages = ageRange.split("-");
                                if(ages.length != 2){
                                    break;
                                }
                                float smallNumber = Float.parseFloat(ages[0]);
                                float largeNumber = Float.parseFloat(ages[1]);
                                item.setResult(new Pair<>(smallNumber,largeNumber));
                            }
                            break;
                    }
                }
                // The results were changed on the row objects directly, so the whole list is
                // redrawn.
                resumeAdapter.notifyDataSetChanged();
            }
        }
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    /**
     * Linear search by val using TextUtils.equals; the first match wins when values repeat, and a
     * null val, a null or empty list, or no match gives null.
     */
    public final ResumeSearchFilterTo.FilterKeyVal findKeyVal(String val, List<ResumeSearchFilterTo.FilterKeyVal> vals) {
        if (vals == null || vals.isEmpty() || val == null) {
            return null;
        }
        for (ResumeSearchFilterTo.FilterKeyVal item : vals) {
            if (TextUtils.equals(val, item.getVal())) {
                return item;
            }
        }
        return null;
    }


    public interface ResumeConfirmListener {
        void onConfirm(ResumeSearchParamModel result);
    }

}
