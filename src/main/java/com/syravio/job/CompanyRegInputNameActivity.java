/*
 * Single-line text editor that returns its trimmed input as the "result" extra, taking title,
 * hint, initial content and an optional input type from intent extras. Only when the "default"
 * input's type is "txtmem_name" does it turn on name recommendations. In that mode,
 * afterTextChanged pushes text of two or more characters into a debounced PublishSubject,
 * switchMap runs a blocking queryComName call on the IO scheduler, and the matches fill
 * recommendAdapter on the main thread. Picking a recommendation writes it into the input, and
 * suppressSearch keeps that write from starting a new query.
 */
package com.syravio.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCompanyRegInputNameBinding;
import com.syravio.job.adapter.PostJobNameRecommentAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyRegInputTo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.api.JobApiService;

import app.common.DisposableManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import timber.log.Timber;

public class CompanyRegInputNameActivity extends BaseActivity {

    public ActivityCompanyRegInputNameBinding binding;

    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    public PostJobNameRecommentAdapter recommendAdapter;

    /**
     * One-shot flag set by onRecommendClick and cleared by the next search call.
     */
    public boolean suppressSearch;
    public DisposableManager subscriptions;
    public PublishSubject searchSubject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRegInputNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.container);

        CompanyRegInputTo defaultInput = getIntent().getParcelableExtra("default");

        // Update & Setup UI
        boolean isRecommend = (defaultInput != null && TextUtils.equals("txtmem_name", defaultInput.getType()));
        setupViews(isRecommend);
        // -1 means the extra was not given, so the input keeps the layout's input type.
        int inputType = getIntent().getIntExtra("inputType", -1);
        if (inputType != -1) {
            binding.nameInput.setInputType(inputType);
        }

        if (defaultInput != null) {
            binding.titleText.setText(defaultInput.getTitle());
            binding.cancelText.setText(defaultInput.getTitle());
            if (!TextUtils.isEmpty(defaultInput.getHint())) {
                binding.nameInput.setHint(defaultInput.getHint());
            }
            // setupViews has already registered the watcher, so in recommend mode pre-filled
            // content of two or more characters starts an initial search.
            if (!TextUtils.isEmpty(defaultInput.getContent())) {
                // set default content
                binding.nameInput.setText(defaultInput.getContent());
                binding.nameInput.setSelection(defaultInput.getContent().length());
            }
        }

        binding.nameInput.postDelayed(this::showKeyboard, 200);
    }

    /**
     * Blocks on execute, so it is only called inside fromCallable on the IO scheduler. It returns
     * null on an IO error, an HTTP failure, an empty body or isSuccess false, and that null list
     * is passed on to the adapter.
     */
    private List<String> requestRecommendations(String keyword) {
        Response response = null;
        try {
            response = apiService.queryComName(keyword).execute();
        } catch (IOException e) {
            Timber.e(e);
        }
        if (response != null && response.isSuccessful() &&
                response.body() != null && ((MessageTo) response.body()).isSuccess()) {
            return (List<String>) ((MessageTo) response.body()).getData();
        } else {
            return null;
        }
    }

    private void setupSearch() {
        subscriptions = new DisposableManager();

        // Search
        searchSubject = PublishSubject.create();
        // Empty strings pass the filter here and switchMap maps them to Observable.empty().
        // Because switchMap drops the previous inner source, sending "" cancels a request still
        // running, so clearing the input cannot be followed by a stale list.
        Disposable disposable = searchSubject.debounce(300L, TimeUnit.MILLISECONDS)
                .filter((keywords) -> keywords != null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(keyword -> ((String) keyword).length() > 0 ? buildSearchResult((String) keyword) : Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showSearchResult((Pair<String, List<String>>) pair),
                        e -> Timber.i((Throwable) e));
        subscriptions.subscribe(disposable);
    }

    private ObservableSource buildSearchResult(String keyword) {
        // fromCallable defers the network call until subscription. Errors are logged and turned
        // into an empty source, so a failed call does not end the outer subscription.
        return Observable.fromCallable(() -> {
            List<String> result = requestRecommendations(keyword);
            Pair<String, List<String>> pair = new Pair<>(keyword, result);
            return pair;
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(e -> {
                    Timber.i(e);
                    return Observable.empty();
                });
    }

    private void showSearchResult(Pair<String, List<String>> pair) {
        if (isFinish()) { return; }

        // show result
        recommendAdapter.setKeywordList(pair.first, pair.second);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onClearClick(View view) {
        binding.nameInput.setText("");
    }

    private void onRecommendClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Null for a position outside the list.
        String value = recommendAdapter.getItemOrNull(position);
        if (value != null) {
            // Only suppress once
            suppressSearch = true;

            // setText fires afterTextChanged at once; for values of two or more characters, its
            // search call consumes the flag instead of querying.
            binding.nameInput.setText(value);
            binding.nameInput.setSelection(value.length());
        }
        if (searchSubject != null) {
            // Cancels any pending or running query before the list is cleared.
            searchSubject.onNext("");
        }
        recommendAdapter.setList(null);
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK, for back and confirm alike; whitespace-only input adds
        // no "result" to the returned launching intent.
        String result = binding.nameInput.getText().toString().trim();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("result", result);
        }
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    private void showKeyboard() {
        if (isFinish()) {
            return;
        }
        binding.nameInput.setFocusable(true);
        binding.nameInput.setFocusableInTouchMode(true);
        binding.nameInput.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) binding.nameInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.nameInput, 0);
    }

    /**
     * recommendAdapter and the subject exist only when showRecommend is true, and the watcher
     * reaches them only inside that branch.
     */
    public final void setupViews(boolean showRecommend) {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.confirmText.setOnClickListener(this::onCloseClick);
        binding.clearButton.setOnClickListener(this::onClearClick);

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }

            @Override
            public void afterTextChanged(Editable s) {

                binding.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);

                if (showRecommend) {
                    // Empty or one-character text clears the list and sends "" to cancel any query
                    // in progress.
                    if (TextUtils.isEmpty(s) || s.length() < 2) {
                        // reset list
                        if (searchSubject != null) {
                            searchSubject.onNext("");
                        }
                        recommendAdapter.setList(null);
                    } else {
                        String text = s.toString();
                        search(text);
                    }
                }
            }
        });

        if (showRecommend) {
            setupSearch();

            recommendAdapter = new PostJobNameRecommentAdapter();
            recommendAdapter.setOnItemClickListener(this::onRecommendClick);
            binding.listView.setAdapter(recommendAdapter);

            // divider line
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_line));
            binding.listView.addItemDecoration(divider);
        } else {
            binding.listView.setVisibility(View.GONE);
        }
    }

    public final void search(String keyword) {
        // The flag is cleared on every skipped call, including when no subject exists.
        if (suppressSearch || searchSubject == null) {
            suppressSearch = false;
            return;
        }

        searchSubject.onNext(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriptions is set only in recommend mode; nulling the subject makes search and
        // onRecommendClick skip their sends.
        if (subscriptions != null) {
            subscriptions.dispose();
            searchSubject = null;
        }
    }
}
