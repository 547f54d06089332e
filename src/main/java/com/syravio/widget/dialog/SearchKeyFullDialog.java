/*
 * Full-screen search screen that shows recent searches, hot words and, for non-company users,
 * popular users in one wrapping list, and passes typed text to a SearchKeyRecommendDialog for live
 * suggestions. onCreate builds the adapters and the suggestion popup, wires the input listeners,
 * then loads history from local storage and requests hot words from the server. Every way of
 * picking a word (keyboard search, suggestion, history chip, hot word, popular user) ends in
 * search, which fills the input, closes both popups and saves the word. UserSession's company flag
 * picks the history store, the hot-word endpoint and whether popular users appear.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.LocationQueryUtil;
import app.common.RecentSearchKeywords;
import app.common.SearchHistory;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.databinding.DialogSearchKeyBinding;
import com.syravio.home.adapter.PopularUsersAdapter;
import com.syravio.home.adapter.SearchHisAdapter;
import com.syravio.home.adapter.SearchHotAdapter;
import com.syravio.module.common.CompanyHotWordTo;
import com.syravio.module.common.DynamicHotWordTo;
import com.syravio.module.post.PopularUsersTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 搜索弹窗
 */
@Deprecated
public class SearchKeyFullDialog extends FullScreenPopupView {
    /**
     * Bound in onCreate and null before then, which the network callbacks and onShow check for.
     */
    public DialogSearchKeyBinding binding;

    /**
     * Retrofit service used by both hot-word requests.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    public BasePopupView popup = null;

    /**
     * Suggestion drop-down anchored under the header row; it is created in setupRecyclerView, so
     * setupListeners must run after that.
     */
    public SearchKeyRecommendDialog recommendDialog;
    public SearchHisAdapter hisAdapter;
    public SearchHotAdapter hotAdapter;  // 搜索热词
    /**
     * Only created for non-company users and stays null for company users, so code that fills it
     * checks for null first.
     */
    public PopularUsersAdapter popularUsersAdapter; // 热门用户

    public SearchKeyFullDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnSearchKeyItemClickListener listener) {
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_search_key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding must exist before the helper calls below, which all reach their views
        // through it.
        binding = DialogSearchKeyBinding.bind(getPopupImplView());

        // Order matters: setupListeners registers listeners on recommendDialog, which
        // setupRecyclerView creates.
        setupRecyclerView();
        setupListeners();

        // 刷新搜索记录
        refreshHistory();

        // 加载热词 和 动态搜索词
        loadHotWords();
    }

    private void setupRecyclerView() {
        // Pushes the header row down by the status-bar height, since this popup covers the whole
        // screen.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.linearLayoutCompat);

        // 创建搜索记录适配器
        hisAdapter = new SearchHisAdapter();
        // A history chip runs a search directly; the clear action goes through a confirmation
        // dialog first.
        hisAdapter.setOnItemClickListener(new SearchHisAdapter.HistoryActionListener() {
            @Override
            public void onItemClick(String historyItem) {
                search(historyItem);
            }

            @Override
            public void onClearClick() {
                confirmClearHistory();
            }
        });

        // 创建热词适配器
        hotAdapter = new SearchHotAdapter();
        hotAdapter.setOnItemClickListener(this::onHotWordClick);

        ConcatAdapter concatAdapter;

        // Company users get history and hot words only; others also get a popular-users section
        // after them, and the adapter order is the on-screen order.
        if (UserSession.getInstance().isCompanyType()) {
            concatAdapter = new ConcatAdapter(hisAdapter, hotAdapter);
        } else {
            // 创建热门用户适配器
            popularUsersAdapter = new PopularUsersAdapter(getContext());
            popularUsersAdapter.setOnUserClickListener(this::onPopularUserClick);
            concatAdapter = new ConcatAdapter(hisAdapter, hotAdapter, popularUsersAdapter);
        }
        // 设置RecyclerView
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        // Row direction with wrapping places short chips side by side and starts a new line when a
        // row is full.
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);

        binding.recyclerView.setAdapter(concatAdapter);

        // 设置建议处理器
        recommendDialog = new SearchKeyRecommendDialog(getContext(), binding.linearLayoutCompat, UserSession.getInstance().isCompanyType());

        // 搜索框焦点监听
        binding.editText.setOnFocusChangeListener(this::onSearchFocusChange);
    }

    /**
     * Needs binding and recommendDialog from setupRecyclerView; called before them it would throw
     * on the null recommendDialog.
     */
    public final void setupListeners() {
        // 搜索框编辑器动作监听
        binding.editText.setOnEditorActionListener(this::onEditorAction);

        // 搜索框文本变化监听
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // consumeShowTag returns the flag and resets it to true, so a change made after
                // setShowTag(false), as in applySearchText, is skipped once, and the next edit
                // shows suggestions again.
                if (!recommendDialog.consumeShowTag()) {
                    return;
                }

                // Non-empty text opens or updates the suggestions and shows the clear icon; empty
                // text, such as after the clear icon sets "", closes them and hides the icon.
                if (s != null && s.length() > 0) {
                    recommendDialog.showPopup(s.toString());
                    binding.imageView3.setVisibility(View.VISIBLE);
                } else {
                    recommendDialog.dismiss();
                    binding.imageView3.setVisibility(View.GONE);
                }
            }
        });

        // 推荐项点击监听
        recommendDialog.setOnItemClickListen(this::onRecommendClick);

        // 关闭按钮点击监听
        binding.imageView1.setOnClickListener(this::onCloseClick);

        // 清空按钮 监听
        binding.imageView3.setOnClickListener(this::onClearClick);
    }

    // ==================== 事件处理方法 ====================

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action triggers a search, and empty text is ignored; false is
        // returned so the action is not reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = binding.editText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                search(text);
            }
        }
        return false;
    }

    public final void onSearchFocusChange(View v, boolean hasFocus) {
        String text = binding.editText.getText().toString();
        // Refocusing the field while it still holds text reopens the suggestions for that text.
        if (hasFocus && !TextUtils.isEmpty(text)) {
            recommendDialog.showPopup(text);
        }
    }

    public final void onRecommendClick(String searchText) {
        search(searchText);
    }

    public final void onCloseClick(View v) {
        KeyboardUtils.hideSoftInput(binding.editText);
        dismiss();
    }

    public final void onClearClick(View v){
        // Setting empty text fires afterTextChanged, which closes the suggestions and hides this
        // clear icon.
        binding.editText.setText("");

    }

    public final void onHotWordClick(@NonNull Object item) {
        // Hot-word items arrive as Object and are cast to String; an item of another type would
        // throw ClassCastException here.
        String searchText = (String) item;
        search(searchText);
    }


    public final void onPopularUserClick(@NonNull PopularUsersTo userTo) {
        // The user's word, not any user identifier, is what gets searched.
        String searchText = userTo.getWord();
        search(searchText);
    }

    // ==================== 核心业务方法 ====================

    /**
     * 将搜索词填入输入框并关闭弹窗
     */
    public final void applySearchText(String text) {
        // Order matters: showTag is set false before setText, so the afterTextChanged that setText
        // fires does not reopen the suggestions just dismissed.
        KeyboardUtils.hideSoftInput(binding.editText);
        if (recommendDialog != null) {
            recommendDialog.setShowTag(false);
            recommendDialog.dismiss();
        }
        binding.editText.setText(text);
        binding.editText.clearFocus();
        dismiss();
    }

    public final void saveAndRefresh(String keyword) {
        // Company and personal users keep separate history stores; the same flag picks the store
        // in refreshHistory and clearHistory, so all three must stay in step.
        if (UserSession.getInstance().isCompanyType()) {
            SearchHistory searchHistory = SearchHistory.getInstance(getContext());
            searchHistory.addAndSave(keyword);
        } else {
            RecentSearchKeywords recentSearchKeywords = RecentSearchKeywords.getInstance(getContext());
            recentSearchKeywords.addKeywordAndSave(keyword);
        }
        refreshHistory();
    }

    public final void refreshHistory() {
        // Runs from onCreate and after every save or clear; returns early if the history adapter
        // has not been built yet.
        if (hisAdapter == null) return;
        if (UserSession.getInstance().isCompanyType()) {
            SearchHistory searchHistory = SearchHistory.getInstance(getContext());
            hisAdapter.setDatas(searchHistory);
        } else {
            RecentSearchKeywords recentSearchKeywords = RecentSearchKeywords.getInstance(getContext());
            hisAdapter.setDatas(recentSearchKeywords);
        }
    }

    /**
     * Clears storage only; the caller refreshes the adapter afterwards, as onClearHistoryConfirmed
     * does.
     */
    public final void clearHistory(){
        if (UserSession.getInstance().isCompanyType()) {
            SearchHistory searchHistory = SearchHistory.getInstance(getContext());
            searchHistory.clearHistory();
        } else {
            RecentSearchKeywords recentSearchKeywords = RecentSearchKeywords.getInstance(getContext());
            recentSearchKeywords.clearAll();
        }
    }

    public final void loadHotWords() {
        if (UserSession.getInstance().isCompanyType()) {
            loadCompanyHotWords();
        } else {
            loadDynamicHotWords();
        }
    }

    /**
     * 企业用户
     * 加载热词
     */
    public final void loadCompanyHotWords() {
        // The last known location is sent as longitude and latitude strings together with the user
        // id.
        BDLocation loc = LocationQueryUtil.getLastKnownLocation();
        String lon = String.valueOf(loc.getLongitude());
        String lat = String.valueOf(loc.getLatitude());

        Call<CompanyHotWordTo<List<String>>> call = api.getTabHotWords(UserSession.getInstance().getUserId(), lon, lat);
        call.enqueue(new Callback<CompanyHotWordTo<List<String>>>() {
            @Override
            public void onResponse(Call<CompanyHotWordTo<List<String>>> call, Response<CompanyHotWordTo<List<String>>> response) {
                // Ignored unless a body with code 200 arrives; the binding check covers a response
                // that lands before onCreate has bound the views.
                if (binding == null || response.body() == null || response.body().getCode() != 200) {
                    return;
                }

                List<String> hotWords = response.body().getData();
                if (hotWords == null) return;

                // Company hot words always get this fixed title instead of one sent by the server.
                if (hotAdapter != null) {
                    hotAdapter.setTitleText("热门搜索");
                    hotAdapter.setDatas(hotWords);
                }
            }

            @Override
            public void onFailure(Call<CompanyHotWordTo<List<String>>> call, Throwable t) {

            }
        });
    }

    /**
     * 个人用户
     * 动态热词和热门用户
     */
    public final void loadDynamicHotWords() {
        BDLocation loc = LocationQueryUtil.getLastKnownLocation();
        String lon = String.valueOf(loc.getLongitude());
        String lat = String.valueOf(loc.getLatitude());


        Call<DynamicHotWordTo<List<String>>> call = api.getHotWords(UserSession.getInstance().getUserId(), lon, lat);
        call.enqueue(new Callback<DynamicHotWordTo<List<String>>>() {
            @Override
            public void onResponse(Call<DynamicHotWordTo<List<String>>> call, Response<DynamicHotWordTo<List<String>>> response) {
                // Same gate as the company request: a body with code 200 and a bound view.
                if (binding == null || response.body() == null || response.body().getCode() != 200) {
                    return;
                }

                DynamicHotWordTo<List<String>> dynamicHotWordTo = response.body();
                // The msg field serves as the section title; when it is null the hot words are not
                // shown at all.
                String title = dynamicHotWordTo.getMsg();
                if (title != null) {
                    hotAdapter.setTitleText(title);
                    List hotWords = dynamicHotWordTo.getData();
                    if (hotWords != null) {
                        hotAdapter.setDatas(hotWords);
                    }
                }

                // 设置热门用户
                if (popularUsersAdapter != null) {
                    // msg2 titles the popular-users section and data2 fills it; a null msg2 leaves
                    // that section as it was.
                    String popularUsersTitle = dynamicHotWordTo.getMsg2();
                    if (popularUsersTitle == null) return;
                    popularUsersAdapter.setTitle(popularUsersTitle);
                    popularUsersAdapter.setItems(dynamicHotWordTo.getData2());
                }
            }

            @Override
            public void onFailure(Call<DynamicHotWordTo<List<String>>> call, Throwable t) {

            }
        });
    }

    public final void confirmClearHistory() {
        // The confirm dialog cannot be closed by an outside touch or Back, is destroyed when
        // dismissed, follows the app's dark mode, and only its delete button calls
        // onClearHistoryConfirmed.
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .isDarkTheme(SessionHelper.isDarkMode())
                .asConfirm("确定要删除吗？", null, "取消", "删除", this::onClearHistoryConfirmed, null, false).show();
    }

    public final void onClearHistoryConfirmed() {
        clearHistory();
        refreshHistory();
    }

    public final void search(String text) {
        // Null or empty text is ignored; applySearchText fills the field and closes both popups
        // first, then saveAndRefresh stores the word and reloads the history list.
        if (TextUtils.isEmpty(text)) return;
        applySearchText(text);
        saveAndRefresh(text);
    }

    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();

        // The suggestion popup is closed together with this screen, and showTag stays false until
        // the next afterTextChanged consumes it.
        if (recommendDialog != null) {
            recommendDialog.setShowTag(false);
            recommendDialog.dismiss();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        if (binding != null) {
            // Moves the cursor after any text still in the field when the screen reopens.
            binding.editText.setSelection(binding.editText.getText().length());
        }
    }

    // ==================== 接口定义 ====================

    public interface OnSearchKeyItemClickListener {
    }
}
