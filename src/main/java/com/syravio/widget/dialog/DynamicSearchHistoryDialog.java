/*
 * Shows a full-width drop-down under an anchor view that lists saved search keywords and popular
 * keywords, and reports the chosen keyword or a cancel to an OnSearchActionListener. The
 * constructor starts fetching popular keywords at once. The reply is stored in hotSearchList and
 * is pushed into hotAdapter only if the popup has already been created; otherwise onCreate picks
 * up the stored list. Choosing any keyword dismisses the popup, pushes the keyword onto the shared
 * history store and saves it before the listener is told. showPopup builds the XPopup wrapper once
 * and reuses it for later shows.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.home.adapter.SearchHisAdapter;
import com.syravio.home.adapter.SearchHotAdapter;
import com.syravio.module.common.MessageTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.DynamicSearchHistory;
import app.common.SessionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicSearchHistoryDialog extends PartShadowPopupView {

    public View anchorView;              // 锚点 View（决定弹窗位置）
    public RecyclerView historyRecyclerView;  // 搜索历史 RecyclerView
    public SearchHisAdapter historyAdapter;    // 搜索历史 Adapter
    /**
     * Set from DynamicSearchHistory.getInstance in onCreate, so it is null until the popup is
     * created.
     */
    public DynamicSearchHistory historyStore;   // 搜索历史存储
    public SearchHotAdapter hotAdapter;  // 热门搜索 Adapter
    public OnSearchActionListener listener;  // 用户选择监听器
    /**
     * Null until the hot-word request succeeds; it is written from the network callback and read
     * in onCreate.
     */
    public List hotSearchList;  // 热门搜索列表
    public ConcatAdapter concatAdapter;
    /**
     * Built on first use by showPopup and kept so that later calls reuse the same wrapper.
     */
    public BasePopupView popupView=null;

    public DynamicSearchHistoryDialog(Context context, View anchorView) {
        super(context);
        this.anchorView = anchorView;

        // The request starts before any view exists; the callback checks isCreated and hotAdapter
        // before touching the adapter.
        loadHotSearch();
    }

    /**
     * 获取布局 ID
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_search_history;
    }

    @Override
    public int getPopupWidth() {
        // The popup spans the full app screen width, whatever the width of the anchor.
        return ScreenUtils.getAppScreenWidth();
    }

    /**
     * 显示前刷新历史数据并设置锚点
     */
    @Override
    public void beforeShow() {
        super.beforeShow();
        // Both are null until onCreate has run; once they exist, each show reloads the adapter
        // from historyStore so keywords added since the last show appear.
        if (historyRecyclerView != null && historyAdapter != null) {
            historyAdapter.setDatas(historyStore);

            // The anchor's on-screen rect is added only when the list is null or empty, so
            // repeated shows do not add it again; it is captured once and not updated if the
            // anchor later moves.
            if (popupInfo.notDismissWhenTouchInside == null || popupInfo.notDismissWhenTouchInside.isEmpty()) {
                if (popupInfo.notDismissWhenTouchInside == null) {
                    popupInfo.notDismissWhenTouchInside = new ArrayList<>();
                }
                // 添加锚点 View
                popupInfo.notDismissWhenTouchInside.add(XPopupUtils.getViewRect(anchorView));
            }
        }
    }

    @Override
    public void doAttach() {
        super.doAttach();
        // 点击弹窗外部时的处理
        attachPopupContainer.setOnClickOutsideListener(this::handleOutsideClick);
    }

    @Override
    public void onCreate() {
        super.onCreate();



        // 初始化历史存储
        historyStore = DynamicSearchHistory.getInstance(getContext());

        // 搜索历史 RecyclerView
        historyRecyclerView = findViewById(R.id.recyclerView);
        // Keywords flow left to right and wrap onto new rows.
        FlexboxLayoutManager flexboxLayoutManager=new FlexboxLayoutManager(getContext(),
                FlexDirection.ROW,FlexWrap.WRAP);
        historyRecyclerView.setLayoutManager(flexboxLayoutManager);

        // 初始化 Adapter
        historyAdapter = new SearchHisAdapter();
        historyAdapter.setDatas(historyStore);
        // Tapping a history keyword dismisses the popup, then pushes and saves the keyword before
        // the listener sees it, so it is in the history on the next show.
        historyAdapter.setOnItemClickListener(new SearchHisAdapter.HistoryActionListener() {
            @Override
            public void onClearClick() {
                showClearHistoryConfirm();
            }

            @Override
            public void onItemClick(String keyword) {
                dismiss();
                historyStore.push(keyword);
                historyStore.save();
                if (listener != null) {
                    listener.onItemClick(keyword);
                }
            }
        });


        // hotSearchList may still be null here if the request has not returned; loadHotSearch
        // fills the adapter when the reply arrives.
        hotAdapter = new SearchHotAdapter();
        hotAdapter.setShowTrailingAction(false);
        hotAdapter.setDatas(hotSearchList);
        hotAdapter.setSpacing(20);
        hotAdapter.setOnItemClickListener(item -> onHotItemClick(item));

        if(historyStore==null||historyStore.isEmpty()){
            historyRecyclerView.setAdapter(hotAdapter);
        }else {
            historyRecyclerView.setAdapter(historyAdapter);
        }

        // The adapter set last stacks the history section above the hot section in one list and
        // replaces whichever adapter the check above chose.
        concatAdapter = new ConcatAdapter(historyAdapter,hotAdapter);
        historyRecyclerView.setAdapter(concatAdapter);
    }


    /**
     * 处理外部点击事件
     */
    public final void handleOutsideClick() {
        // Outside taps do nothing unless popupInfo.isDismissOnBackPressed is set. onCancel fires only together with a
        // dismiss.
        if(popupInfo.isDismissOnBackPressed){
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }




    public final void onHotItemClick(Object item) {
        dismiss();
        // The cast relies on hot items being Strings, which holds while hotSearchList comes from
        // the List<String> reply in loadHotSearch.
        String keyword = (String) item;
        historyStore.push(keyword);
        historyStore.save();
        if (listener != null) {
            listener.onItemClick(keyword);
        }
    }

    /**
     * 清除历史记录
     */
    public final void clearHistory() {
        // Only the history adapter is refreshed; the hot section is left unchanged.
        historyStore.clearHistory();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 显示清除历史确认弹窗
     */
    private void showClearHistoryConfirm() {
        // A new confirm popup is built each time and destroyed on dismiss; back and outside taps
        // cannot close it, so the user must press cancel or delete, and only delete runs
        // clearHistory.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .isDarkTheme(SessionHelper.isDarkMode())
                .asConfirm("确定要删除历史搜索吗？", null, "取消", "删除",
                        () -> clearHistory(), null, false)
                .show();
    }

    public final void loadHotSearch(){
        JobApiService apiService = ApiClient.createService(JobApiService.class);
        Call<MessageTo<List<String>>> call = apiService.getHotWordHt();
        call.enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                // Only a non-null body with code 200 is accepted; other codes and network failures
                // leave hotSearchList unchanged.
                if(response.body()!=null && response.body().getCode()==200){
                    hotSearchList=response.body().getData();
                    // Before onCreate the list is only stored for onCreate to read; after creation
                    // the section title and the data are pushed straight into hotAdapter.
                    if (isCreated && hotAdapter!=null) {
                            hotAdapter.setTitleText("热门搜索");
                            hotAdapter.setDatas(hotSearchList);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
                // 不处理
            }
        });
    }

    public interface OnSearchActionListener {
        void onCancel();
        void onItemClick(String keyword);
    }
    /**
     * Without a listener, choosing a keyword still updates and saves the history, but nobody is
     * notified.
     */
    public void setOnItemClickListen(OnSearchActionListener listener){
        this.listener=listener;
    }

    public void showPopup() {
        // The builder runs only on the first call; later calls re-show the same wrapper only when
        // it is dismissed and do nothing while it is showing.
        if(popupView==null){
            popupView = new XPopup.Builder(getContext())
                    .atView(anchorView)
                    .isViewMode(true)
                    .isRequestFocus(true)
                    .isClickThrough(false)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(this);
        }
        if(popupView.isDismiss()){
            popupView.show();
        }
    }
}
