/*
 * Drop-down of search suggestions shown under an anchor view while the user types. The constructor
 * downloads a keyword list, company or personal by flag, and parses each entry off the main thread
 * into SearchKeyTo objects. showPopup wraps this view in an XPopup once and feeds each query into
 * a PublishSubject that is debounced, stripped of empty queries and matched by prefix; showResults
 * then opens, fills or closes the popup. A one-shot showTag flag lets the host screen skip a
 * single text change.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.ClickThrottle;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.module.common.MessageTo;
import com.syravio.module.post.SearchKeyTo;
import com.syravio.widget.adapter.SearchKeyRecommendDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.XPopupCallback;

import timber.log.Timber;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.lxj.xpopup.enums.PopupPosition;
import io.reactivex.rxjava3.disposables.Disposable;

public class SearchKeyRecommendDialog extends PartShadowPopupView {
    public static final String TAG = SearchKeyRecommendDialog.class.getName();

    public RecyclerView recyclerView;
    public SearchKeyRecommendDialogAdapter adapter;
    public TextView voiceButton;

    public OnRecommendItemClickListener itemClickListener;
    public SearchKeyRecommendDialog.OnVoiceClickListener voiceClickListener;  //语音按钮
    /**
     * Replaced by setSearchKeys. Until keywords arrive it is empty and no query matches.
     */
    public List<SearchKeyTo> searchKeys = new ArrayList<>();

    public XPopupCallback popupCallback;
    /**
     * XPopup wrapper built by the first showPopup and reused afterwards, so its builder options
     * are applied only once.
     */
    public BasePopupView popup = null;  //搜索建议弹窗
    public View anchor;
    public boolean isCompany;

    /**
     * Holds the keyword-parsing subscription; it is replaced on each parse and disposed in
     * onDestroy.
     */
    public Disposable disposable;
    public PublishSubject searchSubject;
    /**
     * A match result that arrived before onCreate built the adapter; beforeShow hands it to the
     * adapter and clears it.
     */
    public Pair pendingResult;

    /**
     * One-shot flag: consumeShowTag returns it and resets it to true.
     */
    public boolean showTag= true;


    public SearchKeyRecommendDialog(Context context, View anchor,boolean isCompany) {
        super(context);
        this.anchor = anchor;
        this.isCompany=isCompany;

        // isCompany must be assigned before this call because it selects the endpoint.
        loadRecommendations();
        setupQuerySubscription();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_search_key_recommend;
    }

    @Override
    public int getPopupWidth() {
        // Spans the full app screen width rather than the anchor's width.
        return ScreenUtils.getAppScreenWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 关闭按钮
        findViewById(R.id.close_btn).setOnClickListener(this::onCloseClick);

        recyclerView = findViewById(R.id.recyclerView);
        voiceButton = findViewById(R.id.voice_btn);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider));
        recyclerView.addItemDecoration(itemDecoration);

        // 创建适配器
        adapter = new SearchKeyRecommendDialogAdapter(getContext());
        adapter.setKeyClickListener(this::onItemClick);

        recyclerView.setAdapter(adapter);

        // 语音按钮
        voiceButton.setOnClickListener(this::onVoiceClick);
    }

    @Override
    public void beforeShow() {
        super.beforeShow();

        // The adapter is built only in onCreate, so a result from showResults may wait here until
        // the popup is about to appear.
        if (adapter != null && pendingResult != null) {
            adapter.setData(pendingResult);
            pendingResult = null;
        }

    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();

        // 清除 adapter 的数据
        if (adapter != null) {
            // The list is cleared in place so the next opening starts empty until new matches
            // arrive.
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The voice button is hidden on every dismissal; updateVoiceMargin has to run again to
        // show it.
        if (voiceButton != null)
            voiceButton.setVisibility(GONE);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down inside the popup hides the keyboard, then the touch is dispatched as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 关闭键盘
            KeyboardUtils.hideSoftInput(getHostWindow());
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a keyword parse still running when the popup is destroyed.
        if (disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onItemClick(int position, SearchKeyTo item) {
        // The popup closes before the listener receives the item's key.
        dismiss();
        if (itemClickListener != null) {
            String itemSelectText = item.getKey();
            itemClickListener.onItemClick(itemSelectText);
        }
    }

    private void onVoiceClick(View view) {
        // Repeated taps caught by ClickThrottle are dropped before anything is closed.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        dismiss();
        if (voiceClickListener != null) {
            voiceClickListener.onClick();
        }
    }

    /**
     * 加载搜索建议词条
     */
    private void loadRecommendations() {
        Call<MessageTo<List<String>>> call;

        // Company users read the tips-tab list and others the general tips list; a null or
        // unsuccessful body leaves searchKeys unchanged.
        if (isCompany) {
            call = ApiClient.createService(JobApiService.class).getTipsTab();
        } else {
            call = ApiClient.createService(JobApiService.class).getTips();
        }


        call.enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }

                List<String> data = response.body().getData();
                parseSearchKey(data);
            }

            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {

            }
        });
    }


    private void emitQuery(String query) {
        // Queries go through the debounced pipeline instead of being filtered straight away.
        if (searchSubject != null) {
            searchSubject.onNext(query);
        }
    }

    private void showResults(Pair<String, List<SearchKeyTo>> pair) {
        if (anchor == null || getContext() == null) return;

        List<SearchKeyTo> matches = pair.second;
        // No matches closes the popup if it is open, so suggestions from an earlier query are not
        // left showing.
        if (matches.isEmpty()) {
            if (this.isShow()) {
                dismiss();
            }
            return;
        }

        // The popup is shown before the adapter is filled; if onCreate has not run yet the adapter
        // is null and the pair waits in pendingResult.
        if (!isShow()) {
            show();
        }

        if (adapter == null) {
            pendingResult = pair;
            return;
        }
        adapter.setData(pair);
    }

    private void parseSearchKey(List<String> keywords) {
        // A null or empty list keeps the current keywords and any parse already running.
        if (keywords == null || keywords.isEmpty()) return;

        // A parse still in flight is cancelled so an older list cannot overwrite a newer one
        // through setSearchKeys.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Observable.just(keywords)
                .subscribeOn(Schedulers.io())
                .map(keywords1 -> {
                    List<SearchKeyTo> searchKeyList = new ArrayList<>();
                    for (String key : keywords) {
                        SearchKeyTo searchKeyTo;
                        // 检查是否包含?分隔符
                        if (key.contains("?")) {
                            // Splits entries of the form word?pinyin: "abc?xyz" gives [abc, xyz],
                            // passed as the second and third arguments. "a?b?c" gives three parts
                            // and "abc?" gives one, since split drops trailing empty strings, so
                            // both keep the whole entry as the second argument with a null third.
                            String[] parts = key.split("\\?");
                            if (parts.length == 2) {
                                searchKeyTo = new SearchKeyTo(key, parts[0], parts[1]);
                            } else {
                                // 如果分割后不是2部分，视为无拼音
                                searchKeyTo = new SearchKeyTo(key, key, null);
                            }
                        } else {
                            // 没有?分隔符，视为无拼音
                            searchKeyTo = new SearchKeyTo(key, key, null);
                        }
                        searchKeyList.add(searchKeyTo);
                    }

                    return searchKeyList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> setSearchKeys((List) result), throwable -> Timber.e((Throwable) throwable));
    }

    private List<SearchKeyTo> filterSearchKeys(String query) {
        List<SearchKeyTo> matches = new ArrayList<>();
        for (SearchKeyTo item : searchKeys) {
            // The key must start with the query exactly, case included; the pinyin is compared
            // with the lowercased query, so "Be" matches a pinyin of "beijing" but not one of
            // "Beijing".
            boolean keyMatch = item.getKey() != null && item.getKey().startsWith(query);
            boolean pinyinMatch = item.getPinyin() != null && item.getPinyin().startsWith(query.toLowerCase());
            if (keyMatch || pinyinMatch) {
                matches.add(item);
            }
        }
        return matches;
    }

    private void setupQuerySubscription() {
        searchSubject = PublishSubject.create();
        // Typing "a", "ab" and "abc" less than 300 ms apart emits only "abc"; empty queries are
        // dropped, switchMap discards the result of a query replaced by a newer one, and results
        // are observed on the main thread because showResults touches views.
        searchSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .filter(query -> lambdaKeywordNotEmpty((String) query))
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(query -> findMatches((String) query))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showResults((Pair) result), throwable -> {
                    Log.e(TAG, throwable.toString());
                });
    }

    private static boolean lambdaKeywordNotEmpty(String query) {
        return query != null && query.length() > 0;
    }

    private ObservableSource findMatches(String query) {
        // Pairs the query with its matches so the adapter receives both.
        List<SearchKeyTo> matches = filterSearchKeys(query);
        return Observable.just(new Pair<>(query, matches));
    }

    public final void setSearchKeys(List<SearchKeyTo> searchKeys) {
        // A new list is assigned so a filterSearchKeys run in progress keeps iterating the old one.
        this.searchKeys = new ArrayList<>(searchKeys);
    }

    /**
     * 调整语音按钮的 bottomMargin
     */
    public void updateVoiceMargin(int bottomMargin) {
        // Does nothing until onCreate has found the button.
        if (voiceButton == null) return;

        ViewGroup.LayoutParams layoutParams = voiceButton.getLayoutParams();
        // Left, top and right margins are set to zero; with other layout params the margins are
        // left as they are, but the button is still made visible.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The margin is bottomMargin plus ConvertUtils.dp2px(10.0f), not bottomMargin alone.
            marginLayoutParams.setMargins(0, 0, 0, bottomMargin + ConvertUtils.dp2px(10.0f));
            voiceButton.setLayoutParams(marginLayoutParams);
        }

        voiceButton.setVisibility(VISIBLE);
    }

    public boolean consumeShowTag() {
        // Example: after setShowTag(false) the first call returns false and every later call
        // returns true until the flag is set false again.
        boolean currentValue = this.showTag;
        this.showTag = true;
        return currentValue;
    }

    public void hideVoiceButton() {
        if (voiceButton != null) {
            voiceButton.setVisibility(GONE);
        }
    }

    // =============================Setters and Getters=============================
    public void setOnItemClickListen(OnRecommendItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnVoiceClickListen(OnVoiceClickListener listener) {
        this.voiceClickListener = listener;
    }

    public void setXPopupCallback(XPopupCallback callback) {
        this.popupCallback = callback;
    }

    public void showPopup(String query) {
        // The builder runs once and popupCallback is read only here, so setXPopupCallback must be
        // called before the first showPopup to take effect; touches on the anchor don't dismiss,
        // touches pass through, and focus is not requested, so the input keeps typing and its
        // keyboard.
        if (this.popup == null) {
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext())
                    .atView(anchor)
                    .notDismissWhenTouchInView(anchor)
                    .isViewMode(true)
                    .isTouchThrough(true).isRequestFocus(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(popupCallback)
                    .popupPosition(PopupPosition.Bottom);
            popup = builder.asCustom(this);
        }
        // The popup is not shown here; showResults shows it once debounced matches exist.
        emitQuery(query);
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public boolean getShowTag(){
        return showTag;
    }

    // =============================接口类=============================
    public interface OnRecommendItemClickListener {
        void onItemClick(String item);
    }

    public interface OnVoiceClickListener {
        void onClick();
    }
}
