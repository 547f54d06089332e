/*
 * Bottom popup for entering a search term with live suggestions. The constructor starts an
 * asynchronous request for suggestion strings, choosing the endpoint by UserSession's company
 * check, and builds an RxJava pipeline. Text typed into inputEdit is pushed in through
 * emitSearchText, debounced, matched against searchKeys by key or pinyin, and delivered as a
 * (text, matches) Pair to showResults, which fills the adapter. Picking a suggestion sets
 * allowSearch to false so the resulting text change does not reopen the list. The confirm button
 * hands the trimmed text to searchListener and dismisses. searchKeys stays empty until the request
 * succeeds, so earlier typing finds nothing.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.punch.UserSession;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.databinding.DialogAddTopBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.post.SearchKeyTo;
import com.syravio.widget.adapter.TopManagerRecommendDialogAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

import app.util.ToastUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * @description: 搜索词输入弹出框
 */
public class AddTopDialog extends BottomPopupView {

    //绑定视图binding
    public DialogAddTopBinding binding;
    //回调监听
    public app.config.Callback searchListener;
    /**
     * Invoked with no arguments when firstText is tapped; may be null.
     */
    public ClickCallback clickListener;
    //适配器
    public TopManagerRecommendDialogAdapter adapter;
    //数据源
    public List<SearchKeyTo> searchKeys = new ArrayList<>();
    //响应监听
    public PublishSubject searchSubject;

    //是否可以接收搜索词
    public boolean allowSearch = true;

    /**
     * 自定义弹出框的点击接口
     */
    public interface ClickCallback{
        void onClick();
    }

    /**
     * Leaves both listeners and searchSubject null: no suggestions are loaded, emitSearchText does
     * nothing, and confirm only dismisses.
     */
    public AddTopDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The network request and the Rx pipeline both start here, before onCreate, so neither may
     * touch binding directly. showResults also checks isShow before using it.
     */
    public AddTopDialog(Context context, app.config.Callback listener, ClickCallback clickListener) {
        super(context);
        this.searchListener = listener;
        this.clickListener = clickListener;
        //设置加载数据
        loadSearchKeys();
        //开始响应搜索
        startSearchPipeline();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_add_top;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 80% of the app screen height, e.g. 1800 px gives 1440 px.
        return (int) (0.8 * ScreenUtils.getAppScreenHeight());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogAddTopBinding.bind(getPopupImplView());
        //根据身份决定在输入框显示的文字
        String hint;
        // Same company check as loadSearchKeys, so the hint matches the kind of suggestions that
        // were requested.
        if (UserSession.getInstance().isCompanyType()){
            hint = "请输入简历搜索词";
        }else{
            hint = "请输入意向职位";
        }
        binding.inputEdit.setHint(hint);

        binding.closeImage.setOnClickListener(this::onClearClick);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable vectorDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.dialog_recommend_like_job_divider);
        itemDecoration.setDrawable(vectorDrawable);
        binding.recyclerView.addItemDecoration(itemDecoration);

        //适配器
        adapter = new TopManagerRecommendDialogAdapter(getContext());
        adapter.setManagerKeyClickListener(this::onKeyItemSelected);
        binding.recyclerView.setAdapter(adapter);

        String finalHint = hint;
        // finalHint doubles as the toast text shown when confirm is pressed with empty input.
        binding.confirmImage.setOnClickListener(v-> onSearchClick(finalHint,v));

        binding.firstText.setOnClickListener(this::onCustomClick);

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A false allowSearch marks a change made by onKeyItemSelected. The flag is reset
                // and this one change skips the search, so the next keystroke searches again.
                if (editable != null && editable.length() > 0){
                    binding.closeImage.setVisibility(View.VISIBLE);
                    if (!allowSearch){
                        allowSearch = true;
                        return;
                    }

                    //传递请求过去
                    AddTopDialog.this.emitSearchText(editable.toString());
                }else{
                    // Clearing the field empties the suggestions immediately, without waiting for
                    // the debounce; the pipeline's filter drops empty text anyway.
                    adapter.setItems(new ArrayList<>());
                    binding.closeImage.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 当显示前
     */
    @Override
    public void beforeShow() {
        super.beforeShow();
        // binding is null until onCreate has run, so the cursor step is skipped before that.
        if (binding != null){
            //设置光标
            AppCompatEditText edt = binding.inputEdit;
            edt.setSelection(edt.length());
        }
    }

    /**
     * 当关闭后
     */
    @Override
    public void doAfterDismiss() {
        super.doAfterDismiss();
        if (binding != null){
            // The keyboard is hidden after dismissal finishes, whichever path closed the popup.
            KeyboardUtils.hideSoftInput(binding.inputEdit);
        }
    }

    /**
     * 点击清除监听 清空输入框后调用键盘工具
     * @param v 传来的view
     */
    private void onClearClick(View v){
        // Setting "" drives the watcher's empty branch, which clears the list and hides this clear
        // icon.
        binding.inputEdit.setText("");
        KeyboardUtils.showSoftInput(binding.inputEdit);
    }

    /**
     * 回调 点击选取item
     * @param position
     * @param item
     */
    public final void onKeyItemSelected(int position, SearchKeyTo item){
        // Must be set before setText below so the watcher sees it and does not search for the
        // chosen suggestion.
        allowSearch = false;

        //清空列表
        adapter.setItems(new ArrayList<>());
        //设置输入框内容为item内容 同时把键盘移走
        KeyboardUtils.hideSoftInput(binding.inputEdit);
        binding.inputEdit.setText(item.getKey());
        binding.inputEdit.setSelection(item.getKey().length());
        // Dropping focus goes with hiding the keyboard, so the picked text sits unedited until the
        // user taps the field again.
        binding.inputEdit.clearFocus();
    }

    /**
     * 点击搜索监听
     * @param tip 传来的提示
     * @param v 视图
     */
    public final void onSearchClick(String tip, View v){
        // Whitespace-only input trims to empty and gets the hint toast instead of a callback.
        String text = binding.inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(text)){
            //隐藏键盘
            KeyboardUtils.hideSoftInput(binding.inputEdit);
            //调用回调
            if (searchListener != null){
                searchListener.onResult(text);
            }
            this.dismiss();
        }else{
            ToastUtil.show(tip);
        }
    }

    /**
     * 自定义触发回调
     * @param v
     */
    public final void onCustomClick(View v){
        if (null!= clickListener){
            clickListener.onClick();
        }
    }

    /**
     * 加载搜索词
     */
    public final void loadSearchKeys(){

        //请求对象 先判断身份
        Call<MessageTo<List<String>>> call;

        if (UserSession.getInstance().isCompanyType()){
            call = ApiClient.createService(JobApiService.class).
                    getTipsTab();
        }else{
            call = ApiClient.createService(JobApiService.class).
                    getTips();
        }

        // On failure, or on a response whose body is null or not successful, nothing changes:
        // searchKeys keeps its previous content.
        call.enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                if (response.body() != null &&
                        response.body().isSuccess() ){
                    List<String> result = response.body().getData();
                    parseSearchKey(result);
                }
            }
        });

    }

    /**
     * 把搜索词送入搜索流
     * @param text
     */
    public final void emitSearchText(String text){
        if (searchSubject != null){
            searchSubject.onNext(text);
        }
    }

    /**
     * 解析搜索词
     * @param keys
     */
    public final void parseSearchKey(List<String> keys){
        if (keys != null && !keys.isEmpty()){
            List<SearchKeyTo> parsedKeys = new ArrayList<>();
            for (String s : keys){
                SearchKeyTo searchKey;
                // Only a string split by '?' into exactly two parts, e.g. "a?b" giving "a" and
                // "b", fills the third constructor slot. "a?" (the trailing empty part is dropped,
                // leaving one part) and "a?b?c" (three parts) both fall back to the whole string
                // twice with null.
                if (s.contains("?")){
                    String[] parts = s.split("\\?");
                    if (parts.length == 2){
                        searchKey = new SearchKeyTo(s,parts[0],parts[1]);
                    }else{
                        searchKey = new SearchKeyTo(s,s,null);
                    }
                }else{
                    searchKey = new SearchKeyTo(s,s,null);
                }
                parsedKeys.add(searchKey);
            }
            //清空数据
            searchKeys.clear();
            //添加内容
            searchKeys.addAll(parsedKeys);
        }
    }

    /**
     * 设置输入框内容
     * @param text
     */
    public void setInput(CharSequence text){
        // Has no effect before onCreate because binding is still null.
        if (binding != null){
            binding.inputEdit.setText(text);
        }
    }

    /**
     * 过滤关键词
     * @param text
     * @return
     */
    public final List filterKeys(String text){
        List result = new ArrayList<>();

        for (SearchKeyTo item : searchKeys){
            boolean match = false;

            //先判断key
            if (item.getKey() != null && item.getKey().contains(text)){
                match = true;
            }

            //再拼音
            if (item.getPinyin() != null && item.getPinyin().contains(text.toLowerCase())){
                match = true;
            }

            //匹配则加进结果集
            if (match){
                // An item matching on both key and pinyin is added only once, in searchKeys order.
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 初始化搜索工作
     */
    public final void startSearchPipeline() {

        // The subject must exist before emitSearchText is called; until then typed text is
        // dropped.
        searchSubject = PublishSubject.create();

        //先构建流 之后再订阅进接口
        searchSubject
                // 间隔 300ms
                .debounce(300, TimeUnit.MILLISECONDS)
                // 0. 过滤空字符串
                .filter(text -> text != null && ((String) text).length() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                // 1. 切换线程
                .subscribeOn(AndroidSchedulers.mainThread())
                // 2. 过滤：只保留 key 或 pinyin 包含 text 的项
                .switchMap(text -> buildSearchResult((String) text))
                // 3. 切回主线程更新 UI
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                // 4. 订阅
                .subscribe(
                        resultPair -> showResults((Pair) resultPair),
                        error -> Timber.e(((Throwable) error).toString())
                );
    }

    /**
     * 辅助方法：构建 Pair（text + 过滤后的列表）
     */
    public final ObservableSource buildSearchResult(String text) {
        // The list of matches is built synchronously from searchKeys at the moment the text
        // arrives.
        List matched = filterKeys(text);
        return Observable.just(new Pair<>(text, matched));
    }

    /**
     * 辅助方法：更新 UI
     * @param pair
     */
    public final void showResults(Pair pair) {
        // Results that arrive after the popup was dismissed, or before it has shown, are dropped.
        if (getContext() == null || !isShow()) return;

        // Also clears the list when the field was emptied after this debounced text was emitted,
        // so stale matches never show under an empty field.
        if (((List<?>) pair.second).isEmpty()||
                TextUtils.isEmpty(binding.inputEdit.getText().toString())
        ) {
            adapter.setItems(new ArrayList<>());
        } else {
            // The adapter receives the whole pair, both the search text and its matches.
            adapter.setData(pair);
        }
    }
}
