/*
 * Shows a bottom sheet where the user picks a business-area item from a two-level list loaded from
 * the job search filter API. The constructor starts the request and builds a debounced search
 * pipeline. onCreate binds the view, then either builds the two adapters from data that has
 * already arrived or waits for the response to build them. Choosing a first-level entry refills
 * the second list. Typed text feeds searchSubject, and its results replace the second list only
 * while the edit text has focus. Confirm passes the chosen second-level item to callBack and reset
 * calls onCancel; both dismiss the sheet first.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.databinding.DialogHomeNearbyFilterViewBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.widget.adapter.PostSearchBusinessOneDialogAdapter;
import com.syravio.widget.adapter.PostSearchBusinessTwoDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HomeNearbyFilterDialog extends BottomPopupView {

    /**
     * Top-level areas from the last response with code 200. It is null until then, and onCreate
     * uses that null to decide between requesting and building adapters.
     */
    public List<PostSearchFilterTo.FilterBusiness> businesses;
    // 是否正在请求数据
    public boolean isRequesting = false;
    /**
     * XPopup wrapper around this view, created on the first showPopup call and reused by later
     * calls.
     */
    public BasePopupView popupView = null;
    public DialogHomeNearbyFilterViewBinding binding;
    public PostSearchBusinessOneDialogAdapter oneAdapter;
    public PostSearchBusinessTwoDialogAdapter twoAdapter;
    /**
     * Receives the text after each edit. It is created in the constructor, so it exists before any
     * text listener can fire.
     */
    public PublishSubject searchSubject;

    /**
     * Both methods run after dismiss() has already been called on the sheet.
     */
    public interface FilterCallback {
        void onSelected(PostSearchFilterTo.FilterBusinessItem item);

        void onCancel();
    }

    public FilterCallback callBack;

    /**
     * The request starts before the view exists, so the response can arrive before or after
     * onCreate. The isCreated check in onResponse and the null check in onCreate together cover
     * both orders.
     */
    public HomeNearbyFilterDialog(@NonNull Context context) {
        super(context);
        loadFilterData();
        setupSearch();
    }

    /**
     * Needs binding, so it is called only from onCreate or after isCreated is true. The second
     * list starts with the first area's items, and stays empty when businesses is null or empty.
     */
    private void setupAdapters() {
        oneAdapter = new PostSearchBusinessOneDialogAdapter(getContext());
        oneAdapter.setItems(businesses);
        binding.firstRecyclerView.setAdapter(oneAdapter);

        twoAdapter = new PostSearchBusinessTwoDialogAdapter(getContext());
        if (businesses != null && businesses.size() > 0) {
            twoAdapter.setItems(businesses.get(0).getList());
        }
        binding.secondRecyclerView.setAdapter(twoAdapter);

        oneAdapter.setItemSelectedListener((position, item) ->
                onBusinessSelected(position, item));

        // Picking a second-level item does nothing here; onConfirmClick reads
        // twoAdapter.getSelectedItem() instead.
        twoAdapter.setItemSelectedListener((position, item) ->
                {
                });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit queues a debounced list search and also updates the adapter keyword
                // at once.
                emitSearch(editable.toString());
                twoAdapter.setKeyword(editable.toString());
            }
        });

        // Focus turns highlight mode on or off, and applySearchResult only replaces the list while
        // highlight is on.
        binding.editText.setOnFocusChangeListener((v, hasFocus) ->
                onFocusChanged(v, hasFocus));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Checks run in order: adapters built, an item chosen, a non-empty zb. Any failure shows a
     * toast and keeps the sheet open.
     */
    private void onConfirmClick(View v) {
        if (oneAdapter == null || twoAdapter == null) {
            ToastUtil.show("未获取到数据，请稍后");
            return;
        }
        if (twoAdapter.getSelectedItem() == null) {
            ToastUtil.show("请选择位置");
            return;
        }
        if (TextUtils.isEmpty(twoAdapter.getSelectedItem().getZb())) {
            ToastUtil.show("数据错误，请联系管理员！");
            return;
        }
        dismiss();
        if (callBack != null) {
            callBack.onSelected(twoAdapter.getSelectedItem());
        }
    }

    private void onResetClick(View v) {
        dismiss();
        if (callBack != null) {
            callBack.onCancel();
        }
    }

    /**
     * The isRequesting flag stops overlapping requests. For example, if onCreate calls this while
     * the constructor's request is still pending, it returns at once and the pending response
     * builds the adapters.
     */
    private void loadFilterData() {
        if (isRequesting) return;
        isRequesting = true;
        ApiClient.create(JobApiService.class)
                .getJobSearchFilter(null)
                .enqueue(new Callback<MessageTo<PostSearchFilterTo>>() {
                    @Override
                    public void onFailure(@NonNull Call<MessageTo<PostSearchFilterTo>> call, Throwable t) {
                        isRequesting = false;
                        // A failure before the sheet is shown only clears the flag, and businesses
                        // stays null, so the next onCreate requests again.
                        if (isShow()) {
                            dismiss();
                            ToastUtil.show("未获取到筛选条件!");
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call<MessageTo<PostSearchFilterTo>> call, @NonNull retrofit2.Response<MessageTo<PostSearchFilterTo>> response) {
                        isRequesting = false;
                        // A null body or a code other than 200 leaves businesses unchanged, so no
                        // adapters are built.
                        if (response.body() == null) return;
                        if (response.body().getCode() == 200) {
                            businesses = response.body().getData().getShangquan();
                            // Adapters are built here once the view exists.
                            // Otherwise onCreate builds them from the stored list.
                            if (isCreated)
                                setupAdapters();
                        }
                    }
                });
    }

    private void emitSearch(String query) {
        if (searchSubject != null) {
            searchSubject.onNext(query);
        }
    }

    /**
     * Searches only the first area's items. An empty query returns that list as is. Otherwise
     * names are matched with case-sensitive String.contains, and null names never match. With
     * businesses null or empty the result is empty.
     */
    private List<PostSearchFilterTo.FilterBusinessItem> filterItems(String query) {
        List<PostSearchFilterTo.FilterBusinessItem> filtered = new ArrayList<>();
        if (businesses != null && !businesses.isEmpty()) {
            if (TextUtils.isEmpty(query)) return businesses.get(0).getList();
            for (PostSearchFilterTo.FilterBusinessItem item : businesses.get(0).getList()) {
                if (item.getName() != null)
                    if (item.getName().contains(query)) filtered.add(item);
            }
        }
        return filtered;
    }

    // 输入防抖后筛选商圈列表
    private void setupSearch() {
        searchSubject = PublishSubject.create();
        // A query is filtered only after the text stays unchanged for 300 ms, so typing "ab"
        // quickly gives one search for "ab". switchMap drops an older result once a newer query
        // arrives. An error is logged through Timber and ends the RxJava subscription.
        searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(query -> buildSearchResult((String) query))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairSource -> applySearchResult((Pair) pairSource), e -> Timber.e((Throwable) e));
    }

    // 构建并返回搜索结果
    public final ObservableSource buildSearchResult(String query) {
        List<PostSearchFilterTo.FilterBusinessItem> popSourceList = filterItems(query);
        // The query travels with its results, although applySearchResult uses only the list.
        Pair<String, List<PostSearchFilterTo.FilterBusinessItem>> pairSource = new Pair<>(query, popSourceList);
        return Observable.just(pairSource);
    }

    public final void applySearchResult(Pair<String, List<PostSearchFilterTo.FilterBusinessItem>> pairSource) {
        // Results are dropped unless the view is created, shown and in highlight mode. For
        // example, onBusinessSelected clears the text and the focus, so the empty-query result
        // that arrives 300 ms later is ignored instead of replacing the chosen area's list.
        if (isCreated && isShow()) {
            if (twoAdapter != null && twoAdapter.isHighlightEnabled()) {
                twoAdapter.setItems(pairSource.second);
            }
        }
    }

    /**
     * Clears the search state, selection and text, then shows the picked area's items scrolled to
     * the top.
     */
    public final void onBusinessSelected(int position, PostSearchFilterTo.FilterBusiness item) {
        twoAdapter.setHighlightEnabled(false);
        twoAdapter.setKeyword(null);
        twoAdapter.clearSelection();
        binding.editText.setText("");
        binding.editText.clearFocus();
        twoAdapter.setItems(item.getList());
        binding.secondRecyclerView.smoothScrollToPosition(0);
    }

    public final void onFocusChanged(View v, boolean hasFocus) {
        twoAdapter.setHighlightEnabled(hasFocus);
    }

    /**
     * Calling this while the sheet is visible does nothing, because show() runs only when the
     * popup is dismissed.
     */
    public void showPopup() {
        if (popupView == null)
            popupView = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.black_A81E1E1E))
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .moveUpToKeyboard(false)
                    .asCustom(this);
        if (popupView.isDismiss()) popupView.show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_nearby_filter_view;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogHomeNearbyFilterViewBinding.bind(getPopupImplView());
        // If the data arrived before creation, the adapters are built now; otherwise this requests
        // it, which returns at once if the constructor's request is still pending.
        if (businesses == null) loadFilterData();
        else setupAdapters();
        // The third text view resets, the first closes and the second confirms.
        binding.thirdTextView.setOnClickListener(this::onResetClick);
        binding.firstTextView.setOnClickListener(this::onCloseClick);
        binding.secondTextView.setOnClickListener(this::onConfirmClick);
    }

    public void setCallBack(FilterCallback callBack) {
        this.callBack = callBack;
    }
}
