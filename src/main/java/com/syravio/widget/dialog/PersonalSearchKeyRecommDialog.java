/*
 * Shows a full-width panel under an anchor view with tappable keyword chips: the stored search
 * history when it has entries, otherwise hot words fetched from the server. The constructor starts
 * the hot-word request. showPopup wraps this view in an XPopup once and shows it, onCreate builds
 * both adapters when the views are built, and beforeShow reselects the adapter on every later show
 * because the history may have changed. isRecruiter selects which store, SearchHistory or
 * RecentSearchKeywords, is read, shown and cleared. A chip tap dismisses the panel and hands its
 * text to OnSearchKeyClickListener, while voiceButton dismisses it and calls OnVoiceClickListener.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.home.adapter.SearchHisAdapter;
import com.syravio.home.adapter.SearchHotAdapter;
import com.syravio.module.common.CompanyHotWordTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import com.lxj.xpopup.XPopup;

import app.common.ClickThrottle;
import app.common.LocationQueryUtil;
import app.common.RecentSearchKeywords;
import app.common.SearchHistory;
import app.common.SessionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.XPopupCallback;

import app.api.ApiClient;
import app.api.JobApiService;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * 个人端搜索推荐列表dialog
 */
public class PersonalSearchKeyRecommDialog extends PartShadowPopupView {
    public RecyclerView recyclerView;
    public TextView voiceButton;
    public View anchorView;
    /**
     * Only filled in by loadHotWords, from LocationQueryUtil when still null; its longitude and
     * latitude go out with the hot-word request.
     */
    public BDLocation location;
    /**
     * Chooses SearchHistory when true and RecentSearchKeywords when false; showPopup assigns it
     * before calling show.
     */
    public boolean isRecruiter;
    public OnSearchKeyClickListener itemClickListener;
    public OnVoiceClickListener voiceClickListener;
    public SearchHisAdapter historyAdapter;
    public SearchHotAdapter hotAdapter;
    /**
     * Hot words from the last successful request; null until one succeeds, and the hot adapter
     * gets whatever it holds when onCreate runs.
     */
    public List hotWords;
    //监听弹框生命周期接口类
    public XPopupCallback popupCallback;
    /**
     * Built by the first showPopup call and reused afterwards, so builder settings such as
     * popupCallback are read only at that moment.
     */
    public BasePopupView popupView = null;

    /**
     * The hot-word request starts here, before any show, so the words may already be in hotWords
     * by the time onCreate builds the adapter.
     */
    public PersonalSearchKeyRecommDialog(Context context, View view) {
        super(context);
        this.anchorView = view;
        loadHotWords();
    }

    public interface OnSearchKeyClickListener {
        void onItemClick(String item);
    }

    public interface OnVoiceClickListener {
        void onVoiceClick();
    }

    //设置语音监听事件
    public void setOnVoiceClickListen(OnVoiceClickListener listener) {
        voiceClickListener = listener;
    }

    //设置搜索推荐列表监听事件
    public void setOnItemClickListen(OnSearchKeyClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setXPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    /**
     * Hides voiceButton; showBottomBar makes it visible again.
     */
    public void hideBottomBar() {
        if (voiceButton != null) {
            voiceButton.setVisibility(GONE);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.view).setOnClickListener(this::onCloseClick);
        recyclerView = findViewById(R.id.recycler_view);
        voiceButton = findViewById(R.id.iv_voice_open);

        // Row direction with wrapping lays the keywords out as chips that flow onto a new line
        // when a row fills.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);
        historyAdapter = new SearchHisAdapter();
        // onCreate reads isRecruiter, so it must be set before the views are built for the right
        // store to load.
        if (isRecruiter) {
            historyAdapter.setDatas(SearchHistory.getInstance(getContext()));
        } else {
            historyAdapter.setDatas(RecentSearchKeywords.getInstance(getContext()));
        }
        historyAdapter.setOnItemClickListener(new SearchHisAdapter.HistoryActionListener() {
            @Override
            public void onClearClick() {
                showClearHistoryDialog();
            }

            @Override
            public void onItemClick(String item) {
                // The panel is dismissed before the listener runs.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        hotAdapter = new SearchHotAdapter();
        hotAdapter.setSpacing(30);
        hotAdapter.setShowTitle(false);
        hotAdapter.setDatas(hotWords);
        hotAdapter.setOnItemClickListener(this::onHotItemClick);

        // An empty history falls back to the hot words instead of showing an empty list.
        if (historyAdapter.getItemCount() <= 0) {
            recyclerView.setAdapter(hotAdapter);
        } else {
            recyclerView.setAdapter(historyAdapter);
        }

        // voiceButton goes through onBackClick, which ignores repeat taps.
        voiceButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Hot-word items arrive as Object and are cast to String, so the hot adapter's data must hold
     * strings.
     */
    public final void onHotItemClick(Object item) {
        dismiss();
        if (itemClickListener != null) {
            itemClickListener.onItemClick((String) item);
        }
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Each dismissal hides voiceButton; showBottomBar must be called again to bring it back.
        if (voiceButton != null) {
            voiceButton.setVisibility(GONE);
        }
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // recyclerView is null when this runs before onCreate has built the views; onCreate then
        // picks the adapter itself.
        if (null == recyclerView) {
            return;
        }

        // The store is reread on every show because searches made while the panel was hidden
        // change it; isRecruiter from the latest showPopup decides which store.
        if (isRecruiter ? SearchHistory.getInstance(getContext()).isEmpty() : RecentSearchKeywords.getInstance(getContext()).isEmpty()) {
            recyclerView.setAdapter(hotAdapter);
            hotAdapter.notifyDataSetChanged();
            return;
        }

        // The adapter is handed the store again so it sees the current entries before
        // notifyDataSetChanged.
        if (isRecruiter) {
            historyAdapter.setDatas(SearchHistory.getInstance(getContext()));
        } else {
            historyAdapter.setDatas(RecentSearchKeywords.getInstance(getContext()));
        }

        recyclerView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_persional_serach_key_recomm;
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getAppScreenWidth();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackClick(View view) {
        // ClickThrottle drops a tap that comes too soon after the last, so dismiss and the voice
        // callback do not run twice.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        dismiss();
        if (voiceClickListener != null) {
            voiceClickListener.onVoiceClick();
        }
    }

    private void loadHotWords() {
        if (location == null) {
            location = LocationQueryUtil.getLastKnownLocation();
        }
        String lon = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
        JobApiService service = ApiClient.createService(JobApiService.class);
        service.getTabHotWords(UserSession.getInstance().getUserId(), lon, lat).enqueue(new Callback<CompanyHotWordTo<List<String>>>() {
            @Override
            public void onResponse(Call<CompanyHotWordTo<List<String>>> call, Response<CompanyHotWordTo<List<String>>> response) {
                // Only a body with code 200 updates the words; another code, a missing body or a
                // failure leaves hotWords as it was.
                if (response.body() != null && response.body().getCode() == 200) {
                    hotWords = response.body().getData();
                    // hotWords is kept even when the views are not built, and onCreate then picks
                    // it up. The adapter is updated directly once onCreate has built it.
                    if (hotAdapter == null) {
                        return;
                    }
                    hotAdapter.setDatas(hotWords);
                }
            }

            @Override
            public void onFailure(Call<CompanyHotWordTo<List<String>>> call, Throwable t) {

            }
        });
    }


    /**
     * Lifts the button above a bottom inset: the bottom margin becomes paddingBottom plus
     * ConvertUtils.dp2px(10). The margin is only set when the params support margins, but the button is made
     * visible either way.
     */
    public void showBottomBar(int paddingBottom) {
        if (voiceButton != null) {
            ViewGroup.LayoutParams layoutParams = voiceButton.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, paddingBottom + ConvertUtils.dp2px(10));
                voiceButton.setLayoutParams(layoutParams);

            }
            voiceButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Each call updates isRecruiter, so the following beforeShow reads the matching store even
     * when the popup already exists.
     */
    public void showPopup(boolean isRecruiter) {
        this.isRecruiter = isRecruiter;
        if (popupView == null) {
            // The popup sits below anchorView, stays open for touches on the anchor, lets other
            // touches pass through and does not take focus or move for the keyboard.
            popupView = new XPopup.Builder(getContext())
                    .atView(anchorView)
                    .notDismissWhenTouchInView(anchorView)
                    .isViewMode(true)
                    .isTouchThrough(true)
                    .isRequestFocus(false)
                    .moveUpToKeyboard(false)
                    .setPopupCallback(popupCallback)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(this);
        }
        // show runs only while dismissed, so a call while the panel is open just updates
        // isRecruiter.
        if (popupView.isDismiss()) {
            popupView.show();
        }


    }

    private void showClearHistoryDialog() {
        // Touches outside and the back key are ignored, so the confirm dialog closes only through
        // its buttons, and it is destroyed on dismissal.
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .isDarkTheme(SessionHelper.isDarkMode());
        // Only the delete button has an action; cancel just closes the confirm dialog.
        builder.asConfirm("确定要删除历史搜索吗？", null, "取消", "删除", () -> {
            clearHistory();
        }, null, false).show();
    }

    /**
     * Clears whichever store isRecruiter selects and switches the list to hot words, since the
     * history is now empty.
     */
    public final void clearHistory() {
        if (isRecruiter) {
            SearchHistory.getInstance(getContext()).clearHistory();
        } else {
            RecentSearchKeywords.getInstance(getContext()).clearAll();
        }
        recyclerView.setAdapter(hotAdapter);
    }
}
