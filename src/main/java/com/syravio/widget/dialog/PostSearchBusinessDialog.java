/*
 * Shows a full-width popup below an anchor view with a two-level picker: a list of business
 * categories, a second list with the items of the chosen category, and a search box that filters
 * the second list. Each text change goes into an RxJava subject set up in the constructor. After a
 * 300 ms pause the text becomes a (text, filtered list) pair, which replaces the second list only
 * while the popup is created and showing and the adapter's highlight flag is on; search box focus
 * sets that flag. Picking a second-level item, or tapping the title, dismisses the popup and
 * reports through ItemSelectListener. Show and dismiss events go through ShowStateListener.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogPostSearchBusinessBinding;
import com.syravio.module.search.PostSearchFilterTo;
import com.syravio.widget.adapter.PostSearchBusinessOneDialogAdapter;
import com.syravio.widget.adapter.PostSearchBusinessTwoDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.SessionHelper;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.SimpleCallback;

import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the popup's own content; showPopup wraps this instance in a BasePopupView, and XPopup then
 * calls getImplLayoutId, the size getters and onCreate.
 */
public class PostSearchBusinessDialog extends PartShadowPopupView {
    public DialogPostSearchBusinessBinding binding;
    /**
     * Built on the first showPopup call and reused afterwards, so the builder options and
     * callbacks below are set only once.
     */
    public BasePopupView popupView = null;

    public PostSearchBusinessOneDialogAdapter oneLevelAdapter;
    public PostSearchBusinessTwoDialogAdapter twoLevelAdapter;
    /**
     * Raw list whose elements are cast to PostSearchFilterTo.FilterBusiness; element 0 fills the
     * second list at creation and is the only category the search scans.
     */
    public List businessList;
    public View anchorView;

    /**
     * 外界监听item被选中事件
     */
    public ItemSelectListener itemSelectListener;

    /**
     * 外界监听弹窗显示状态
     */
    public ShowStateListener showStateListener;

    /**
     * Receives every search text change; only the last text after a 300 ms pause reaches
     * applyFilterResult.
     */
    public PublishSubject searchSubject;

    public PostSearchBusinessDialog(Context context, View anchorView, List businessList) {
        super(context);
        this.anchorView = anchorView;
        this.businessList = businessList;

        // The pipeline is built in the constructor, before onCreate registers the TextWatcher that
        // feeds it.
        setupSearchPipeline();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_post_search_business;
    }

    @Override
    public int getMaxHeight() {
        // 65% of ScreenUtils.getAppScreenHeight(), truncated to int. For example, 2000 gives 1300.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.65);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    /**
     * 展开视图创建回调
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Binding comes first, since the adapters and listeners below all reach the views through
        // it.
        binding = DialogPostSearchBusinessBinding.bind(getPopupImplView());

        // 1级列表适配器
        oneLevelAdapter = new PostSearchBusinessOneDialogAdapter(getContext());
        oneLevelAdapter.setItems(businessList);
        binding.firstRecyclerView.setAdapter(oneLevelAdapter);

        // 2级列表适配器
        twoLevelAdapter = new PostSearchBusinessTwoDialogAdapter(getContext());
        // Guards get(0), so a null or empty list leaves the second list without items.
        if (businessList != null && businessList.size() > 0) {
            twoLevelAdapter.setItems(((PostSearchFilterTo.FilterBusiness) businessList.get(0)).getList());
        }
        binding.secondRecyclerView.setAdapter(twoLevelAdapter);

        // 1级列表适配器点击事件
        oneLevelAdapter.setItemSelectedListener((index, item) -> {
            onOneLevelSelected(index, item);
        });

        // 2级列表适配器点击事件
        twoLevelAdapter.setItemSelectedListener((index, item) -> {
            onTwoLevelSelected(index, item);
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text goes both into the debounced search and straight to the second adapter
                // as its keyword, so the keyword changes at once while the item list is replaced
                // only after the pause.
                emitSearchText(s.toString());
                twoLevelAdapter.setKeyword(s.toString());
            }
        });

        // Focus sets the adapter's highlight flag, which applyFilterResult checks, so filtered
        // results replace the second list only while the search box has focus.
        binding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            onFocusChanged(v, hasFocus);
        });


        binding.titleText.setOnClickListener(v -> {
            onUnlimitedClick(v);
        });
    }

    /**
     * 点击不限的回调
     */
    private void onUnlimitedClick(View v) {
        dismiss();

        // 清除上次选择状态
        int index = twoLevelAdapter.getSelectedIndex();
        twoLevelAdapter.clearSelection();
        twoLevelAdapter.notifyItemChanged(index);

        // 回调给外界
        if (itemSelectListener != null) {
            // Listeners get a null first-level name and a new item whose name is set to "不限".
            PostSearchFilterTo.FilterBusinessItem filterIndustryItem = new PostSearchFilterTo.FilterBusinessItem();
            filterIndustryItem.setName("不限");
            itemSelectListener.onItemSelected(null, filterIndustryItem);
        }
    }

    /**
     * 设置点击回调
     */
    public void setOnItemClickListen(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * 设置显示状态回调
     */
    public void setShowListener(ShowStateListener listener) {
        showStateListener = listener;
    }

    /**
     * 显示弹窗
     */
    public void showPopup() {
        if (popupView == null) {
            // Anchored below anchorView: touches on the anchor do not dismiss it, touches outside
            // pass through, the keyboard neither opens by itself nor moves the popup, and the
            // status bar is light unless dark mode is on.
            popupView = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .atView(anchorView).notDismissWhenTouchInView(anchorView).isTouchThrough(true)
                    .moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false)
                    .isLightStatusBar(!SessionHelper.isDarkMode())
                    .popupPosition(PopupPosition.Bottom).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            if (showStateListener != null) {
                                showStateListener.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            if (showStateListener != null) {
                                showStateListener.onDismiss();
                            }
                        }

                    }).asCustom(this);
        }

        // Shows only from the dismissed state, so calling showPopup while the popup is open does
        // nothing.
        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    /**
     * 刷新2级列表，旨在清除列表中选中状态
     */
    public void refreshTwoLevelAdapter() {
        // The adapter is null until onCreate, so calling this before creation does nothing.
        if (twoLevelAdapter != null) {
            twoLevelAdapter.clearSelection();
            twoLevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 发射搜索文本给数据流
     */
    private void emitSearchText(String text) {
        if (searchSubject != null) {
            searchSubject.onNext(text);
        }
    }

    /**
     * 配置好数据流处理搜索流程
     */
    private void setupSearchPipeline() {
        searchSubject = PublishSubject.create();
        // debounce keeps only the last text of a burst; for example, typing "a" then "ab" within
        // 300 ms searches just "ab". switchMap drops an older search's result once newer text
        // arrives, and results are applied on the main thread. An error is logged and, as in any
        // Rx stream, ends it.
        searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(text -> buildSearchResult((String) text))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applyFilterResult((Pair) result), throwable -> {
                    Timber.e((Throwable) throwable);
                });
    }

    /**
     * 执行过滤搜索结果
     */
    public final ObservableSource buildSearchResult(String text) {
        // Filtering runs synchronously when this is called; the Pair keeps the text beside its
        // result list, though only the list is applied.
        return Observable.just(new Pair<>(text, filterBusinessItems(text)));
    }

    /**
     * 生成过滤结果
     */
    private List filterBusinessItems(String text) {
        List resultList = new ArrayList();

        // No categories gives a new empty list.
        if (businessList == null || businessList.isEmpty()) {
            return resultList;
        }

        // Empty text returns element 0's full item list, restoring the unfiltered second list.
        if (TextUtils.isEmpty(text)) {
            // 不限的列表，直接返回第1个大行业的小类列表
            return ((PostSearchFilterTo.FilterBusiness) businessList.get(0)).getList();
        }

        // 遍历第1个大行业的小类列表，模糊搜索子集
        for (PostSearchFilterTo.FilterBusinessItem businessItem : ((PostSearchFilterTo.FilterBusiness) businessList.get(0)).getList()) {
            // Case-sensitive substring match with String.contains that skips items with a null
            // name: "ab" matches "cabd" but not "AB".
            if (businessItem.getName() != null && businessItem.getName().contains(text)) {
                resultList.add(businessItem);
            }
        }

        return resultList;
    }

    /**
     * 执行展示过滤结果
     */
    public final void applyFilterResult(Pair result) {
        // Drops results that arrive before the popup is created or after it is dismissed.
        if (!isCreated || !isShow()) {
            return;
        }

        // With highlight off, a late result cannot overwrite the items of a category picked in the
        // first list.
        if (twoLevelAdapter != null && twoLevelAdapter.isHighlightEnabled()) {
            twoLevelAdapter.setItems((List) result.second);
        }
    }

    /**
     * 2级列表编辑框获得/失去焦点回调
     */
    public final void onFocusChanged(View v, boolean hasFocus) {
        twoLevelAdapter.setHighlightEnabled(hasFocus);
    }

    /**
     * 1级列表选中回调，根据选中事件动态刷新2级列表
     */
    public final void onOneLevelSelected(int position, PostSearchFilterTo.FilterBusiness filterIndustry) {
        // Highlight is turned off before setText(""), whose TextWatcher call emits an empty
        // search, so that result is ignored. clearFocus keeps the flag off through onFocusChanged,
        // and setItems comes last so the chosen category's items stay.
        twoLevelAdapter.setHighlightEnabled(false);
        twoLevelAdapter.setKeyword(null);
        twoLevelAdapter.clearSelection();
        binding.searchEditText.setText("");
        binding.searchEditText.clearFocus();
        twoLevelAdapter.setItems(filterIndustry.getList());
    }

    /**
     * 2级列表选中回调，完成最终选择回传给注册的监听者
     */
    public final void onTwoLevelSelected(int position, PostSearchFilterTo.FilterBusinessItem filterIndustryItem) {
        // The popup is dismissed before the listener runs; the first-level name comes from
        // oneLevelAdapter's current selection.
        dismiss();
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(oneLevelAdapter.getSelectedName(), filterIndustryItem);
        }
    }

    /**
     * item被选中时监听回调
     */
    public interface ItemSelectListener {
        void onItemSelected(String oneLevelSelectName, PostSearchFilterTo.FilterBusinessItem twoLevelSelectItem);
    }

    /**
     * 弹窗显示状态监听回调
     */
    public interface ShowStateListener {
        void onShow();

        void onDismiss();
    }
}
