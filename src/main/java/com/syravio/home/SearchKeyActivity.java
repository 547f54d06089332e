/*
 * Search-entry screen that collects a keyword and sends it to results, either by opening
 * HomeSearchResultActivity or by loading DynamicSearchMainFragment in place. The intent extras
 * read in initView fix the mode for the screen's lifetime, and the fromWeb flag and the
 * company-user check together pick the history store, the adapters shown and the hot-word request.
 * Typed text, history, hot words, area and system items, popular users, recommendations and speech
 * input all end in doSearch or in a direct structured-parameter launch. A location query starts
 * the hot-word requests, whose responses fill the adapters. The input is cleared in onResume after
 * any launch that set needClearInput.
 */
package com.syravio.home;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.ConvertUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ConcatAdapter;

import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityDynamicSearchBinding;
import com.syravio.home.adapter.SearchAreaAdapter;
import com.syravio.home.adapter.SearchHisAdapter;
import com.syravio.home.adapter.SearchHotAdapter;
import com.syravio.home.adapter.SearchKeyAIAdapter;
import com.syravio.home.adapter.SystemSearchHotAdapter;
import com.syravio.home.fragment.DynamicSearchMainFragment;
import com.syravio.module.common.CompanyHotWordTo;
import com.syravio.module.common.DynamicHotWordTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.common.SearchValKeyItemTo;
import com.syravio.utils.SafeFlexboxLayoutManager;
import com.syravio.widget.dialog.SearchKeyRecommendDialog;
import com.syravio.widget.dialog.ViceSpeechDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.RecentSearchKeywords;
import app.common.JsonUtils;
import app.common.ClickThrottle;
import app.common.SessionHelper;
import app.common.LocationQueryUtil;
import app.common.SearchHistory;
import app.common.DynamicSearchHistory;
import app.common.HotWordCache;
import app.common.SpeechRecognizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

/**
 * 搜索关键词页面
 * 搜索历史按来源和用户类型区分：
 * - 来自网页：DynamicSearchHistory
 * - 企业用户：SearchHistory
 * - 其他用户：RecentSearchKeywords
 */
public class SearchKeyActivity extends BaseActivity {

    /**
     * Created in onCreate before any other step, because most handlers read views from it.
     */
    private ActivityDynamicSearchBinding binding;
    private SearchHisAdapter historyAdapter;
    private SearchHotAdapter hotAdapter;
    private SystemSearchHotAdapter systemHotAdapter;
    private SearchAreaAdapter searchAreaAdapter;
    private com.syravio.home.adapter.PopularUsersAdapter popularUsersAdapter;
    private SearchKeyRecommendDialog recommendDialog;
    private DynamicSearchMainFragment searchMainFragment;
    /**
     * Created when the activity object is constructed, so it is ready before any hot-word request
     * is sent.
     */
    private JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * Last soft-keyboard height in pixels, set by onKeyboardHeightChanged; it starts at 0 and
     * refreshPopupMargin adds it to the margins it sets.
     */
    private int keyboardHeight;
    /**
     * Taken from the intent and passed unchanged to every HomeSearchResultActivity launch.
     */
    private int showType = 0;
    private String keyWord;
    /**
     * Read from the intent but only passed to the in-place fragment search; the activity launch
     * paths do not use it.
     */
    private String dynamicKeyWord;
    /**
     * Once initView sets it, this flag selects the history store, the adapter set, the hot-word
     * requests and whether the search button searches in place.
     */
    private boolean fromWeb = false;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Set after each launch of the results activity so that onResume clears the input when the
     * user comes back.
     */
    private boolean needClearInput = false; // 跳转后清空输入框标记

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the keyboard listener below can fire, since
        // refreshPopupMargin reads binding.cancelText.
        binding = ActivityDynamicSearchBinding.inflate(LayoutInflater.from(this));

        // 注册 Activity Result Launcher
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSpeechResult(result));

        // The launcher is registered here because AndroidX only allows registerForActivityResult
        // before the activity is started; registering it from a click would throw.
        ImmersionBar.setTitleBar(this, binding.tagContainer);

        KeyboardUtils.registerSoftInputChangedListener(this, height -> onKeyboardHeightChanged(height));

        setContentView(binding.getRoot());

        // initView has to run before bindListeners, which uses the recommendDialog it creates; the
        // reverse order would throw a NullPointerException.
        initView();
        bindListeners();
        // Loads the history list once the adapter exists. On the fromWeb path the save done inside
        // initView could not refresh it, because the adapter did not exist yet.
        refreshHistory();
        requestLocation();

        // 延迟 500ms 自动聚焦弹出键盘
        if (!fromWeb) {
            // focusInputDelayed only shows the keyboard if the input is still empty, so a KeyWord
            // extra already placed in the field stops the keyboard from appearing.
            focusInputDelayed(binding.searchInput, 500L);
        }
    }

    @Override
    public int navigationBarColor() {
        return R.color.windowBackground;
    }

    private void initView() {
        // Created first because the fromWeb branch below searches in place at once, and
        // openSearchResult calls isAdded and updateSearch on it.
        searchMainFragment = new DynamicSearchMainFragment();
        // When fromWeb is set, the search below runs before the adapters and recommendDialog
        // exist. saveSearchHistory's refresh returns early and openSearchResult skips the null
        // dialog. The TextWatcher is not attached yet, so setText fires no popup.
        keyWord = getIntent().getStringExtra("KeyWord");
        dynamicKeyWord = getIntent().getStringExtra("todongtai");
        fromWeb = getIntent().getBooleanExtra("formWeb", false);
        showType = getIntent().getIntExtra("showType", 0);

        if (fromWeb) {
            doSearch(keyWord, true);
        } else if (!TextUtils.isEmpty(keyWord)) {
            binding.searchInput.setText(keyWord);
            binding.searchInput.setSelection(keyWord.length());
        }

        // 搜索历史适配器
        historyAdapter = new SearchHisAdapter();
        historyAdapter.setOnItemClickListener(new SearchHisAdapter.HistoryActionListener() {
            @Override
            public void onItemClick(String word) {
                doSearch(word, false);
            }

            @Override
            public void onClearClick() {
                showClearHistoryDialog();
            }
        });

        // 热搜适配器：来自网页用 SearchHotAdapter()，企业用 SearchHotAdapter(1)
        if (fromWeb) {
            hotAdapter = new SearchHotAdapter();
        } else if (UserSession.getInstance().isCompanyType()) {
            hotAdapter = new SearchHotAdapter(1);
        } else {
            hotAdapter = new SearchHotAdapter();
            hotAdapter.setShowTrailingAction(true);
            hotAdapter.setOnClickTitleTypeListener(() -> {
                openJobTypePage();
            });
            systemHotAdapter = new SystemSearchHotAdapter();
            systemHotAdapter.setOnItemClickListener(this::onSearchValItemClick);
            searchAreaAdapter = new SearchAreaAdapter();
            searchAreaAdapter.setOnItemClickListener(this::onAreaItemClick);
        }
        hotAdapter.setOnItemClickListener(this::onHotItemClick);

        // 构建 ConcatAdapter：搜索历史 → 热门搜索 → 系统热搜 → 地区搜索 → 人气搜索
        ConcatAdapter concatAdapter;
        // Final order, for example for a non-web, non-company user: AI header, history, hot,
        // system hot, area, popular users. A non-web company user gets AI header, history, hot. A
        // web visitor who is not a company user gets history, hot, popular users.
        if (UserSession.getInstance().isCompanyType()) {
            // 企业用户：不展示人气搜索
            concatAdapter = new ConcatAdapter(historyAdapter, hotAdapter);
        } else {
            popularUsersAdapter = new com.syravio.home.adapter.PopularUsersAdapter(this);
            popularUsersAdapter.setOnUserClickListener(to -> onPopularUserClick(to));
            if (fromWeb) {
                concatAdapter = new ConcatAdapter(historyAdapter, hotAdapter, popularUsersAdapter);
            } else {
                concatAdapter = new ConcatAdapter(historyAdapter, hotAdapter, systemHotAdapter, searchAreaAdapter, popularUsersAdapter);
            }
        }

        // 添加 "AI 搜索" 标题作为 ConcatAdapter 第一项
        if (!fromWeb) {
            SearchKeyAIAdapter aiAdapter = new SearchKeyAIAdapter();
            List<String> aiList = new ArrayList<>();
            aiList.add("AI 搜索");
            aiAdapter.setList(aiList);
            // Index 0 puts the single-item AI header before the history section in the shared
            // list.
            concatAdapter.addAdapter(0, aiAdapter);
        }

        // The row-wrapping flexbox layout lets the sections' items flow as chips across rows.
        SafeFlexboxLayoutManager flexboxLayoutManager = new SafeFlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(flexboxLayoutManager);

        binding.recyclerView.setAdapter(concatAdapter);

        recommendDialog = new SearchKeyRecommendDialog(this, binding.tagContainer, UserSession.getInstance().isCompanyType());
        recommendDialog.setOnVoiceClickListen(this::onVoiceClick);
        // The margin is recalculated when the popup appears, because a keyboard height reported
        // while it was hidden did not touch the popup.
        recommendDialog.setXPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
                refreshPopupMargin();
            }
        });

        binding.searchInput.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        // 右侧文本按钮：点击打开语音识别弹窗
        binding.cancelText.setOnClickListener(v -> onSpeechButtonClick(v));
    }

    /** 文本按钮点击回调 */
    private void onSpeechButtonClick(View v) {
        // Repeat taps that ClickThrottle flags are dropped so only one speech dialog opens.
        if (ClickThrottle.isRepeatClick(v)) return;
        showSpeechDialog();
    }

    /** 打开职位类型页面 */
    private void openJobTypePage() {
        // The picked value comes back through onSpeechResult, which runs a normal keyword search.
        resultLauncher.launch(new Intent(this, JobTypeActivity.class));
    }

    /**
     * Area items are not searched as a keyword. The name is wrapped in a one-element parameter
     * list with param "noc_new", sent as paramJson, and it is not saved to history. An empty name
     * does nothing.
     */
    private void onAreaItemClick(Object value) {
        String areaName = (String) value;
        if (TextUtils.isEmpty(areaName)) return;

        com.syravio.module.common.SearchValKeyParamItemTo paramItem = new com.syravio.module.common.SearchValKeyParamItemTo();
        paramItem.setParam("noc_new");
        paramItem.setValue(areaName);

        List<com.syravio.module.common.SearchValKeyParamItemTo> paramList = new ArrayList<>();
        paramList.add(paramItem);

        // The keyboard is hidden, the popup closed and the text cleared before launching, so the
        // screen is reset when the user returns. setShowTag(false) comes before setText so the
        // cleared text does not reopen the popup.
        KeyboardUtils.hideSoftInput(binding.searchInput);
        if (recommendDialog != null) {
            recommendDialog.setShowTag(false);
            recommendDialog.dismiss();
        }
        binding.searchInput.setText("");
        binding.searchInput.clearFocus();

        Intent intent = new Intent(this, HomeSearchResultActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("paramJson", JsonUtils.toJson(paramList));
        startActivity(intent);
        needClearInput = true;
    }

    private void onHotItemClick(Object keyword) {
        doSearch((String) keyword, false);
    }

    private void onPopularUserClick(com.syravio.module.post.PopularUsersTo userItem) {
        doSearch(userItem.getWord(), false);
    }

    /** 处理职位类型页面返回结果 */
    private void onSpeechResult(androidx.activity.result.ActivityResult result) {
        // A cancelled page or a missing result intent leaves the screen unchanged.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String spstring = result.getData().getStringExtra("result");
            // 保存搜索历史并进入搜索结果页
            doSearch(spstring, false);
        }
    }

    private void onSpeechText(String text) {
        // Empty recognition output is ignored. Otherwise the text is shown with the cursor at its
        // end and then searched like a typed keyword.
        if (TextUtils.isEmpty(text)) return;
        binding.searchInput.setText(text);
        binding.searchInput.setSelection(text.length());
        doSearch(text, false);
    }

    private void bindListeners() {
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
        binding.searchButton.setOnClickListener(this::onSearchButtonClick);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (searchMainFragment == null) return;
                // Popup and clear-icon updates run only when consumeShowTag() returns true. Every
                // programmatic navigation path calls setShowTag(false) right before it changes the
                // text.
                if (recommendDialog.consumeShowTag()) {
                    if (s != null && s.length() > 0) {
                        recommendDialog.showPopup(s.toString());
                        // 有输入时显示清空按钮
                        binding.micIcon.setVisibility(View.VISIBLE);
                    } else {
                        recommendDialog.dismiss();
                        // 无输入时隐藏清空按钮
                        binding.micIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        recommendDialog.setOnItemClickListen(this::onRecommendItemClick);
        binding.backIcon.setOnClickListener(this::onBackButtonClick);
        // 清空按钮点击事件
        binding.micIcon.setOnClickListener(this::clearInputText);
    }

    /**
     * Called by the soft-input listener registered in onCreate; the height is kept so later popup
     * shows can reuse it.
     */
    private void onKeyboardHeightChanged(int height) {
        keyboardHeight = height;
        refreshPopupMargin();
    }

    /**
     * The popup's voice margin is the keyboard height plus the navigation bar height. The
     * cancelText bottom margin is 10 dp plus the keyboard height; at density 3 with an 800 px
     * keyboard that is 30 + 800 = 830 px. The button is made visible on every call.
     */
    private void refreshPopupMargin() {
        if (recommendDialog != null && recommendDialog.isShow()) {
            int navigationBar = XPopupUtils.getNavBarHeight(getWindow());
            recommendDialog.updateVoiceMargin(keyboardHeight + navigationBar);
        }
        // 调整语音按钮位置（使用 cancelText 作为语音按钮）
        android.view.ViewGroup.LayoutParams params = binding.cancelText.getLayoutParams();
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams marginParams = (android.view.ViewGroup.MarginLayoutParams) params;
            int bottomMargin = ConvertUtils.dp2px(10.0F) + keyboardHeight;
            marginParams.setMargins(0, 0, 0, bottomMargin);
            binding.cancelText.setLayoutParams(marginParams);
        }
        // 显示语音按钮
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新搜索历史，按来源和用户类型区分：
     * - 来自网页：DynamicSearchHistory
     * - 企业用户：SearchHistory
     * - 其他用户：RecentSearchKeywords
     */
    private void refreshHistory() {
        // The guard covers calls made before initView builds the adapter, such as the save done by
        // the fromWeb search inside initView.
        if (historyAdapter == null) return;
        if (fromWeb) {
            DynamicSearchHistory dynamicHistory = DynamicSearchHistory.getInstance(this);
            historyAdapter.setDatas(dynamicHistory);
        } else if (UserSession.getInstance().isCompanyType()) {
            historyAdapter.setDatas(SearchHistory.getInstance(this));
        } else {
            historyAdapter.setDatas(RecentSearchKeywords.getInstance(this));
        }
    }

    /** 显示清空搜索历史确认弹窗 */
    private void showClearHistoryDialog() {
        // The dialog is not dismissed by touching outside, so only the delete button reaches
        // onClearConfirmed.
        new XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).isDarkTheme(isDarkThemeMode()).asConfirm("确定要删除吗？", null, "取消", "删除", () -> onClearConfirmed(), null, false).show();
    }

    /** 确认清空历史回调 */
    private void onClearConfirmed() {
        // The store is cleared first and then reloaded into the adapter, so the list shows the
        // empty state right away.
        clearSearchHistory();
        refreshHistory();
    }

    /** 保存搜索历史，按来源和用户类型区分存储方式 */
    private void saveSearchHistory(String keyword) {
        // A keyword of exactly ten digits, for example 0123456789, is searched but never stored;
        // nine or eleven digits, or any letter, is stored.
        if (keyword.length() == 10 && keyword.matches("[0-9]+")) return;
        // These branches match the ones in refreshHistory and clearSearchHistory, so saving,
        // showing and clearing always use the same store.
        if (fromWeb) {
            DynamicSearchHistory.getInstance(this).pushAndSave(keyword);
        } else if (UserSession.getInstance().isCompanyType()) {
            SearchHistory.getInstance(this).addAndSave(keyword);
        } else {
            RecentSearchKeywords.getInstance(this).addKeywordAndSave(keyword);
        }
        refreshHistory();
    }

    private void clearSearchHistory() {
        if (fromWeb) {
            DynamicSearchHistory.getInstance(this).clearHistory();
        } else if (UserSession.getInstance().isCompanyType()) {
            SearchHistory.getInstance(this).clearHistory();
        } else {
            RecentSearchKeywords.getInstance(this).clearAll();
        }
    }

    /** 延迟弹出键盘 */
    public void focusInputDelayed(EditText editText, long delay) {
        if (editText == null) return;
        // The delay lets the window settle before focus is requested; the posted action is bound
        // to the view.
        editText.postDelayed(() -> focusAndShowKeyboard(editText), delay);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled here, and it always passes false, so even on the
        // fromWeb screen it opens the results activity. Returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(binding.searchInput.getText().toString(), false);
            return true;
        }
        return false;
    }

    private void onSearchButtonClick(View view) {
        // Only this button passes fromWeb as the in-place flag. On a fromWeb screen it refreshes
        // the embedded fragment, while history, hot and recommendation clicks still open the
        // results activity.
        doSearch(binding.searchInput.getText().toString(), fromWeb);
    }

    private void onRecommendItemClick(String keyword) {
        doSearch(keyword, false);
    }

    private void onBackButtonClick(View view) {
        KeyboardUtils.hideSoftInput(binding.searchInput);
        finish();
    }

    /** 清空搜索框内容 */
    private void clearInputText(View view) {
        binding.searchInput.setText("");
    }

    /**
     * An item that carries a non-empty val list is launched directly with that list as paramJson
     * and is not saved to history. Any other item falls back to a plain keyword search on its txt.
     */
    private void onSearchValItemClick(Object item) {
        SearchValKeyItemTo searchValItem = (SearchValKeyItemTo) item;
        if (searchValItem == null) return;

        if (searchValItem.getVal() != null && !searchValItem.getVal().isEmpty()) {
            KeyboardUtils.hideSoftInput(binding.searchInput);
            if (recommendDialog != null) {
                recommendDialog.setShowTag(false);
                recommendDialog.dismiss();
            }
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();

            Intent intent = new Intent(this, HomeSearchResultActivity.class);
            intent.putExtra("showType", showType);
            intent.putExtra("paramJson", JsonUtils.toJson(searchValItem.getVal()));
            startActivity(intent);
            needClearInput = true;
        } else {
            doSearch(searchValItem.getTxt(), false);
        }
    }

    /**
     * On a fromWeb screen an empty keyword is ignored completely. Otherwise the results are opened
     * even for empty input, and only history saving is skipped; for example an empty input plus
     * the search button opens results with "".
     */
    private void doSearch(String keyword, boolean convertToDoSearch) {
        if (fromWeb) {
            if (!TextUtils.isEmpty(keyword)) {
                saveSearchHistory(keyword);
                openSearchResult(keyword, convertToDoSearch);
            }
            return;
        }
        if (!TextUtils.isEmpty(keyword)) saveSearchHistory(keyword);
        openSearchResult(keyword, convertToDoSearch);
    }

    private void focusAndShowKeyboard(EditText editText) {
        // Skipping this when text is present keeps a prefilled or returned keyword from raising
        // the keyboard; the isFinish() check avoids focusing a closing screen after the delay.
        if (TextUtils.isEmpty(editText.getText()) && !isFinish()) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        String input = binding.searchInput.getText().toString();
        // Regaining focus with existing text reopens the recommendations for that text; an empty
        // field opens nothing.
        if (hasFocus && !TextUtils.isEmpty(input)) {
            recommendDialog.showPopup(input);
        }
    }

    public void showSpeechDialog() {
        // If the speech engine cannot be prepared, for example when checkAndPrepare returns false,
        // no dialog is shown.
        if (!SpeechRecognizer.getInstance().checkAndPrepare(this)) return;
        // The negative offsetY lifts the dialog by 20 dp plus the navigation bar height above its
        // default place, and moveUpToKeyboard keeps it above the keyboard. Recognized text goes to
        // onSpeechText.
        new XPopup.Builder(this).isDestroyOnDismiss(true).moveUpToKeyboard(true).offsetY(-ConvertUtils.dp2px(20.0F) - BarUtils.getNavBarHeight()).asCustom(new ViceSpeechDialog(this, text -> onSpeechText(text), true)).show();
    }

    /** 语音按钮点击回调 */
    private void onVoiceClick() {
        showSpeechDialog();
    }

    @Override
    public void doOnBackPressed() {
        // The first back press only closes an open recommendation popup; the next one leaves the
        // screen.
        if (recommendDialog != null && recommendDialog.isShow()) {
            recommendDialog.dismiss();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the soft-input listener that onCreate registered on this window.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    private void openSearchResult(String keyword, boolean convertToDoSearch) {
        Timber.i("执行搜索");
        // The keyboard and popup are closed before the text is set, and setShowTag(false) ensures
        // the setText below does not reopen the popup.
        KeyboardUtils.hideSoftInput(binding.searchInput);
        if (recommendDialog != null) {
            recommendDialog.setShowTag(false);
            recommendDialog.dismiss();
        }
        binding.searchInput.setText(keyword);
        binding.searchInput.clearFocus();
        if (convertToDoSearch) {
            binding.recyclerView.setVisibility(View.GONE);
            // The isAdded check stops a second add of the same fragment instance on later button
            // searches, which FragmentManager would reject. commitAllowingStateLoss permits the
            // commit even after state is saved.
            if (!searchMainFragment.isAdded()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.searchMainRootLayout, searchMainFragment);
                transaction.commitAllowingStateLoss();
                // The pending add runs at once so the fragment is attached before updateSearch is
                // called on the next line.
                fm.executePendingTransactions();
            }
            searchMainFragment.updateSearch(keyword, dynamicKeyWord, true);
        } else {
            Intent intent = new Intent(this, HomeSearchResultActivity.class);
            intent.putExtra("KeyWord", keyword);
            intent.putExtra("showType", showType);
            startActivity(intent);
            needClearInput = true;
        }
    }

    private void requestLocation() {
        // Hot-word requests start only from this callback, so nothing is requested until the
        // location query answers.
        LocationQueryUtil.queryLocation(this, (source, baiduLocation) -> onLocationReceived(source, baiduLocation));
    }

    /** 定位回调 */
    private void onLocationReceived(LocationQueryUtil.LocationSource source, BDLocation baiduLocation) {
        requestHotWordsByLocation(baiduLocation);
    }

    private void requestHotWordsByLocation(BDLocation baiduLocation) {
        // A fromWeb screen sends both requests, but setDynamicHotWords only fills popular users
        // for it. A company user gets tab hot words, and everyone else gets the dynamic set.
        if (fromWeb) {
            requestHotWords();
            requestDynamicHotWords(baiduLocation);
        } else if (UserSession.getInstance().isCompanyType()) {
            requestCompanyHotWords(baiduLocation);
        } else {
            requestDynamicHotWords(baiduLocation);
        }
    }

    private void requestHotWords() {
        apiService.getHotWordHt().enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {}

            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                // Only a body with code 200 and non-null data replaces the hot list; failures and
                // other codes leave the list as it was.
                if (response.body() != null && response.body().getCode() == 200) {
                    List<String> hotWords = (List) response.body().getData();
                    if (hotWords != null && hotAdapter != null) {
                        hotAdapter.setTitleText("热门搜索");
                        hotAdapter.setDatas(hotWords);
                    }
                }
            }
        });
    }

    private void requestDynamicHotWords(BDLocation baiduLocation) {
        // A null location is replaced by an empty BDLocation, so the request still goes out with
        // that object's default coordinates.
        if (baiduLocation == null) baiduLocation = new BDLocation();
        String bdlongitude = String.valueOf(baiduLocation.getLongitude());
        String bdlatitude = String.valueOf(baiduLocation.getLatitude());
        apiService.getHotWords(mUserHelper.getToken(), bdlongitude, bdlatitude).enqueue(new Callback<DynamicHotWordTo<List<String>>>() {
            @Override
            public void onFailure(Call<DynamicHotWordTo<List<String>>> call, Throwable t) {}

            @Override
            public void onResponse(Call<DynamicHotWordTo<List<String>>> call, Response<DynamicHotWordTo<List<String>>> response) {
                // A response that arrives after the activity is gone is dropped before it touches
                // any adapter or the cache.
                if (SessionHelper.isActivityGone(SearchKeyActivity.this)) return;
                if (response.body() != null && response.body().getCode() == 200) {
                    DynamicHotWordTo dynamicHotWordTo = response.body();
                    setDynamicHotWords(dynamicHotWordTo);
                    HotWordCache.getInstance().setHotWord(dynamicHotWordTo);
                }
            }
        });
    }

    private void setDynamicHotWords(DynamicHotWordTo dynamicHotWordTo) {
        // Each section is filled only when its title is non-empty: msg/data for hot words,
        // msg4/data4 for system items, msg5/data5 for areas. All three are skipped on fromWeb
        // screens.
        if (!TextUtils.isEmpty(dynamicHotWordTo.getMsg()) && !UserSession.getInstance().isCompanyType() && !fromWeb) {
            hotAdapter.setTitleText(dynamicHotWordTo.getMsg());
            List<String> hotWordList = (List) dynamicHotWordTo.getData();
            if (hotWordList != null) hotAdapter.setDatas(hotWordList);
        }
        if (systemHotAdapter != null && !TextUtils.isEmpty(dynamicHotWordTo.getMsg4()) && !UserSession.getInstance().isCompanyType() && !fromWeb) {
            systemHotAdapter.setTitleText(dynamicHotWordTo.getMsg4());
            List data4 = dynamicHotWordTo.getData4();
            if (data4 != null) {
                systemHotAdapter.setDatas(data4);
            }
        }
        if (searchAreaAdapter != null && !TextUtils.isEmpty(dynamicHotWordTo.getMsg5()) && !fromWeb) {
            searchAreaAdapter.setTitle(dynamicHotWordTo.getMsg5());
            List data5 = dynamicHotWordTo.getData5();
            if (data5 != null) {
                searchAreaAdapter.setDatas(data5);
            }
        }
        // 人气搜索（msg2 + data2，非企业用户）
        if (popularUsersAdapter != null && dynamicHotWordTo.getMsg2() != null && !UserSession.getInstance().isCompanyType()) {
            popularUsersAdapter.setTitle(dynamicHotWordTo.getMsg2());
            popularUsersAdapter.setItems(dynamicHotWordTo.getData2());
        }
    }

    private void requestCompanyHotWords(BDLocation baiduLocation) {
        if (baiduLocation == null) baiduLocation = new BDLocation();
        String bdlongitude = String.valueOf(baiduLocation.getLongitude());
        String bdlatitude = String.valueOf(baiduLocation.getLatitude());
        apiService.getTabHotWords(mUserHelper.getToken(), bdlongitude, bdlatitude).enqueue(new Callback<CompanyHotWordTo<List<String>>>() {
            @Override
            public void onFailure(Call<CompanyHotWordTo<List<String>>> call, Throwable t) {}

            @Override
            public void onResponse(Call<CompanyHotWordTo<List<String>>> call, Response<CompanyHotWordTo<List<String>>> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    List<String> hotWords = (List) response.body().getData();
                    setHotWords(hotWords);
                    // The list is cached after the adapter update whenever the response code is
                    // 200, even when setHotWords skipped a null list.
                    HotWordCache.getInstance().setHotWords(hotWords);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从搜索结果页返回后，清空输入框
        if (needClearInput) {
            binding.searchInput.setText("");
            needClearInput = false;
        }
    }

    private void setHotWords(List<String> hotWords) {
        if (hotWords != null && hotAdapter != null) {
            hotAdapter.setTitleText("热门搜索");
            hotAdapter.setDatas(hotWords);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 转发按键事件到搜索结果 Fragment
        if (searchMainFragment != null) {
            // When the fragment reports the key as handled, false is returned without calling
            // super, so the activity's default key handling does not run for that event.
            if (searchMainFragment.dispatchKey(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
