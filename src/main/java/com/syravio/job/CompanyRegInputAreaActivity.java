/*
 * Lets the user pick one string from a two-level list: groups parsed from the "listJson" extra
 * fill the left list, the chosen group's strings fill the right list, and an optional search box
 * filters across every group. onCreate runs initData and then initView, which builds both adapters
 * and the search pipeline, and only after that touches the adapters; it closes the screen when no
 * groups were parsed. Typed text goes through a debounced PublishSubject that filters allItems,
 * and the matches go to the right-hand adapter on the main thread. The item selected in the right
 * list when finish runs is returned as the "result" extra.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyRegInputAreaBinding;
import com.syravio.job.adapter.CompanyRegAreaOneAdapter;
import com.syravio.job.adapter.CompanyRegAreaTwoAdapter;
import com.syravio.module.job.CompanyRegAreaTo;
import com.syravio.module.job.CompanyRegInputTo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.DisposableManager;
import app.common.JsonUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import timber.log.Timber;

public class CompanyRegInputAreaActivity extends BaseActivity {

    public ActivityCompanyRegInputAreaBinding binding;

    public CompanyRegInputTo defaultInput;
    public List<CompanyRegAreaTo> areaList;
    /**
     * Flat copy of every group's strings, in group order, searched by filterItems; it stays null
     * when parsing produced no groups.
     */
    public List<String> allItems;
    /**
     * Read from the "isShowSearch" extra; it shows the search layout, sets the search hint text
     * and lets typing reposition that hint.
     */
    public boolean showSearch;

    public CompanyRegAreaOneAdapter oneAdapter;
    public CompanyRegAreaTwoAdapter twoAdapter;

    public DisposableManager subscriptions;
    public PublishSubject searchSubject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRegInputAreaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.container);

        // Must run before initView, which reads defaultInput and showSearch.
        initData();

        initView();

        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardChanged);

        // Finishing here still goes through the overridden finish, which reads twoAdapter;
        // initView has already created it.
        if (areaList == null || areaList.isEmpty()) {
            finish();
            return;
        }

        // init area list
        oneAdapter.setList(areaList);

        // Example: if the default content equals item 1 of group 2, the left list selects 2 and
        // the right list shows group 2 with item 1 selected. The break leaves only the inner loop,
        // so if a later group holds the same string, that later match wins.
        if (defaultInput != null) {
            boolean hasDefault = false;
            for (int i = 0; i < areaList.size(); i++) {
                CompanyRegAreaTo areaTo = areaList.get(i);
                List<String> list = areaTo.getList();
                for (int j = 0; j < list.size(); j++) {
                    if (TextUtils.equals(defaultInput.getContent(), list.get(j))) {
                        // find default value position
                        oneAdapter.setSelectedPosition(i);
                        twoAdapter.setList(areaList.get(i).getList());
                        twoAdapter.setSelectedPosition(j);
                        hasDefault = true;
                        break;
                    }
                }
            }
            // When nothing matches, the first group is shown with no item selected.
            if (!hasDefault) {
                twoAdapter.setList(areaList.get(0).getList());
            }
        } else {
            twoAdapter.setList(areaList.get(0).getList());
        }
    }

    private void initData() {
        defaultInput = getIntent().getParcelableExtra("default");

        // parse json
        String json = getIntent().getStringExtra("listJson");
        areaList = JsonUtils.parseList(json, CompanyRegAreaTo.class);

        showSearch = getIntent().getBooleanExtra("isShowSearch", false);

        if (areaList != null && areaList.size() > 0) {
            // convert list to all items
            allItems = new ArrayList<>();
            for (CompanyRegAreaTo to : areaList) {
                allItems.addAll(to.getList());
            }
        } else {
            // onCreate then sees the empty or null list and finishes.
            showToast("数据错误！");
        }
    }

    private void initView() {

        if (defaultInput != null) {
            binding.titleText.setText(defaultInput.getTitle());

            if (showSearch) {
                // confirmText acts as a hint over the input; with title T it reads "搜索" followed
                // by T.
                binding.confirmText.setText("搜索" + defaultInput.getTitle());
            }
        }

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.cancelText.setOnClickListener(this::onCloseClick);

        setupSearch();
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            @Override
            public void afterTextChanged(Editable s) {

                // Emptying the box returns to browse mode: the left list reappears and the right
                // list is reloaded from the currently selected group, replacing any search
                // results.
                if (TextUtils.isEmpty(s)) {
                    binding.clearButton.setVisibility(View.GONE);
                    twoAdapter.setList(null);
                    binding.listView.setVisibility(View.VISIBLE);
                    twoAdapter.setList(areaList.get(oneAdapter.getSelectedPosition()).getList());
                } else {
                    // While results are shown in the right list, the left list is hidden, and the
                    // keyword goes through the debounced subject.
                    binding.clearButton.setVisibility(View.VISIBLE);
                    binding.listView.setVisibility(View.GONE);

                    searchSubject.onNext(s.toString());
                }

                if (showSearch) {
                    updateHintPosition();
                }
            }
        });
        binding.clearButton.setOnClickListener(this::onClearClick);
        binding.addressInput.setOnFocusChangeListener(this::onFocusChanged);

        if (showSearch) {
            binding.layout.setVisibility(View.VISIBLE);
        }

        oneAdapter = new CompanyRegAreaOneAdapter();
        oneAdapter.setOnItemClickListener(this::onOneItemClick);
        binding.listView.setAdapter(oneAdapter);

        twoAdapter = new CompanyRegAreaTwoAdapter();
        twoAdapter.setOnItemClickListener(this::onTwoItemClick);
        binding.areaList.setAdapter(twoAdapter);
    }

    private void setupSearch() {
        subscriptions = new DisposableManager();

        // Search
        searchSubject = PublishSubject.create();
        // Only a keyword left unchanged for 300 ms passes, so quickly typing "a" then "ab" gives
        // one search for "ab". debounce emits on its own timer thread, so filterItems runs off the
        // main thread, and observeOn brings the result back. switchMap lets a newer keyword
        // replace an older one. An error is logged and ends the stream.
        Disposable disposable = searchSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .filter((keywords) -> (keywords != null && ((String) keywords).length() > 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(keyword -> buildSearchResult((String) keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showSearchResult((Pair<String, List<String>>) pair),
                        e -> Timber.i((Throwable) e));
        // Registered so that onDestroy can dispose it.
        subscriptions.subscribe(disposable);
    }

    /**
     * Filters synchronously and pairs the keyword with its matches, as setKeywordAndList expects
     * both.
     */
    public final ObservableSource buildSearchResult(String keyword) {
        List<String> result = filterItems(keyword);
        Pair<String, List<String>> pair = new Pair<>(keyword, result);
        return Observable.just(pair);
    }

    public final void showSearchResult(Pair<String, List<String>> pair) {
        // A debounced result can arrive after the screen has started closing.
        if (isFinish()) { return; }

        // show result
        twoAdapter.setKeywordAndList(pair.first, pair.second);
    }

    /**
     * Case-sensitive substring match that keeps allItems order: keyword "ab" matches "xaby" but
     * not "AB". Returns an empty list when there are no items or no matches.
     */
    private List<String> filterItems(String keyword) {
        List<String> result = new ArrayList<>();
        if (allItems != null && allItems.size() > 0) {
            for (String s: allItems) {
                if (s != null && s.contains(keyword)) {
                    result.add(s);
                }
            }
        }
        return result;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onClearClick(View view) {
        binding.addressInput.setText("");
    }

    public final void onFocusChanged(View view, boolean hasFocus) {
        updateHintPosition();
    }

    /**
     * A height of zero or less means the keyboard is hidden; clearing focus fires onFocusChanged,
     * which re-centres the hint.
     */
    private void onKeyboardChanged(int height) {
        if (height <= 0) {
            binding.addressInput.clearFocus();
        }
    }

    private void onOneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        oneAdapter.setSelectedPosition(position);
        twoAdapter.setList(areaList.get(position).getList());
    }

    public final void onTwoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        twoAdapter.setSelectedPosition(position);
    }

    /**
     * With text present, the hint is hidden. When the input is empty and focused,
     * CENTER_HORIZONTAL is removed so the hint sits at the start. When it is empty and unfocused,
     * the hint is centred. setLayoutParams is needed for the changed rule to take effect.
     */
    private void updateHintPosition() {
        int length = binding.addressInput.getText().length();
        boolean focus = binding.addressInput.isFocused();
        if (length > 0) {
            binding.confirmText.setVisibility(View.GONE);
            return;
        } else {
            binding.confirmText.setVisibility(View.VISIBLE);
        }

        // update position
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.confirmText.getLayoutParams();
        if (params == null) {
            return;
        }

        // if has focus, switch to left
        if (focus) {
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        binding.confirmText.setLayoutParams(params);
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, for back and cancel alike. The launching intent is
        // returned with its own extras, and "result" is added only when an item is selected.
        String result = twoAdapter.getSelectedItem();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("result", result);
        }
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    public void onDestroy() {
        // Disposing stops any pending debounced search. The keyboard listener is removed by window
        // because it was registered per activity.
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.dispose();
            searchSubject = null;
        }
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }
}
