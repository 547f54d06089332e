/*
 * Collects one name for a job posting from a text field, offers matching suggestions from a
 * server-loaded list, and returns the trimmed text to the caller. The launching intent's "default"
 * extra sets the title, starting text and hint, and its type picks which suggestion list loadNames
 * fetches. Each edit goes through the text watcher into a debounced PublishSubject. The subject
 * filters the cached names and hands the matches to the adapter on the main thread. Tapping a
 * suggestion fills the field and sets suppressSearch, so that fill does not start a new search.
 * finish always reports RESULT_OK with the typed name.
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
import com.syravio.databinding.ActivityPostJobInputNameBinding;
import com.syravio.job.adapter.PostJobNameRecommentAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.PostJobInputTo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.DisposableManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import timber.log.Timber;

public class PostJobInputNameActivity extends BaseActivity {
    public ActivityPostJobInputNameBinding binding;

    /**
     * Suggestion source, filled only by a successful loadNames response. It stays null for other
     * types or failed requests, and filterNames then yields an empty list.
     */
    public List names;

    /**
     * One-shot flag. onItemClick sets it before its own setText, and emitSearch clears it after
     * skipping exactly one emission.
     */
    public boolean suppressSearch;
    /**
     * Created in setupSearchPipeline and set to null in onDestroy, so callers check for null
     * before emitting.
     */
    public PublishSubject searchSubject;
    public DisposableManager disposables;
    public PostJobNameRecommentAdapter adapter;
    public JobApiService jobApi = ApiClient.createService(JobApiService.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPostJobInputNameBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, this.binding.navTitleLayout);

        this.initView();

        Intent intent = this.getIntent();
        // Optional launch settings. Without them the screen keeps the layout defaults and never
        // loads suggestions.
        PostJobInputTo input = intent.getParcelableExtra("default");
        if (input != null) {
            this.binding.titleText.setText(input.getTitle());
            this.binding.confirmText.setText(input.getTitle());
            if (!TextUtils.isEmpty(input.getContent())) {
                this.binding.editText.setText(input.getContent());
                this.binding.editText.setSelection(input.getContent().length());
            }
            if (!TextUtils.isEmpty(input.getHint())) {
                // Exactly this hint text is replaced by a generic prompt. Any other non-empty hint
                // is shown as given.
                if (TextUtils.equals("可选", input.getHint())) {
                    this.binding.editText.setHint("请输入");

                } else {
                    this.binding.editText.setHint(input.getHint());
                }

            }
            this.loadNames(input.getType());
        }
        // The 200 ms delay lets the field finish attaching before focus and the soft keyboard are
        // requested. showKeyboard drops the request if the screen is already finishing.
        this.binding.editText.postDelayed(() -> {
            this.showKeyboard();
        }, 200);
    }

    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void finish() {
        // Every exit path (back icon, cancel, system finish) goes through here, so the name is
        // always offered to the caller.
        String name = this.binding.editText.getText().toString().trim();
        Intent intent = this.getIntent();
        // A blank or whitespace-only entry adds no "result" extra. The launching intent, including
        // its "default" extra, is still returned with RESULT_OK.
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("result", name);
        }
        this.setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Case-sensitive substring match that keeps list order, e.g. names ["cook", "line cook",
     * "driver"] with keyword "cook" gives ["cook", "line cook"].
     */
    private List filterNames(String keyword) {
        List result = new ArrayList();
        if (this.names != null && this.names.size() > 0) {
            for (Object name : this.names) {
                if (((String) name).contains(keyword)) {
                    result.add(name);
                }
            }
        }
        return result;
    }

    /**
     * When suppressed, the keyword is dropped and the flag reset, so only the next real edit
     * searches again.
     */
    private void emitSearch(String keyword) {
        if (!this.suppressSearch && this.searchSubject != null) {
            this.searchSubject.onNext(keyword);
        } else {
            this.suppressSearch = false;
        }
    }

    private void setupSearchPipeline() {
        this.disposables = new DisposableManager();
        // debounce emits a keyword only after 300 ms without newer input, and the filter then
        // drops empty keywords. switchMap replaces any in-flight query with the newest one.
        // Results are delivered on the main thread because showResults touches the adapter.
        Disposable disposable = (this.searchSubject = PublishSubject.create()).debounce(300L, TimeUnit.MILLISECONDS)
                .filter(keyword -> keyword != null && ((String) keyword).length() > 0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(keyword -> this.queryNames((String) keyword))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    this.showResults((Pair) result);
                }, throwable -> {
                    Timber.i((Throwable) throwable);
                });
        // Held so onDestroy can dispose the subscription together with the activity.
        this.disposables.subscribe(disposable);
    }

    private ObservableSource queryNames(String keyword) {
        // Pairs the keyword with its matches so the adapter can highlight the same keyword it
        // filtered by.
        return Observable.just(new Pair(keyword, this.filterNames(keyword)));
    }

    private void showResults(Pair pair) {
        // The debounced result can arrive after the screen started finishing, so late results are
        // ignored.
        if (this.isFinish()) {
            return;
        }
        this.adapter.setKeywordList((String) pair.first, (List) pair.second);
    }

    private void initView() {
        this.binding.leftIcon.setOnClickListener((view) -> {
            this.onCancelClick(view);
        });
        this.binding.hintText.setOnClickListener((view) -> {
            this.onBackClick(view);
        });
        this.setupSearchPipeline();
        this.binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (TextUtils.isEmpty(text)) {
                    // Sending "" makes debounce discard any keyword still waiting, and the filter
                    // then drops the "". A stale list therefore cannot reappear after the field is
                    // cleared.
                    if (searchSubject != null) {
                        searchSubject.onNext("");
                    }
                    adapter.setList(null);
                    binding.rightIcon.setVisibility(View.GONE);
                } else {
                    emitSearch(text.toString());
                    binding.rightIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        this.binding.rightIcon.setOnClickListener((view) -> {
            this.onClearClick(view);
        });

        this.adapter = new PostJobNameRecommentAdapter();
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            this.onItemClick(adapter, view, position);
        });
        this.binding.recyclerView.setAdapter(this.adapter);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider_line));
        this.binding.recyclerView.addItemDecoration(divider);
    }

    private void onCancelClick(View view) {
        this.finish();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onClearClick(View view) {
        this.binding.editText.setText("");
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without suppressSearch, the setText below would fire afterTextChanged and search again
        // for the chosen name, reopening the list just cleared.
        String name = this.adapter.getItemOrNull(position);
        if (name != null) {
            this.suppressSearch = true;
            this.binding.editText.setText(name);
            this.binding.editText.setSelection(name.length());
        }
        this.adapter.setList(null);
    }

    public final void loadNames(String type) {
        Call<MessageTo<List<String>>> call = null;
        // Only "apply_post" and "zhengshu" trigger a request. Any other type leaves names null, so
        // no suggestions appear.
        if (TextUtils.equals("apply_post", type)) {
            call = this.jobApi.getJobTips();
        } else if (TextUtils.equals("zhengshu", type)) {
            call = this.jobApi.getCertTips();
        }
        if (call != null) {
            call.enqueue(new Callback<MessageTo<List<String>>>() {
                @Override
                public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                    if (isFinish()) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            // Replaces the whole list only on a successful body. A failed or
                            // unsuccessful response keeps the previous value.
                            names = response.body().getData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
                }
            });
        }
    }

    private void showKeyboard() {
        if (this.isFinish()) return;
        this.binding.editText.setFocusable(true);
        this.binding.editText.setFocusableInTouchMode(true);
        this.binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editText, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the debounce timer. Nulling the subject makes later text callbacks skip
        // emitting.
        if (disposables != null) {
            this.disposables.dispose();
            this.searchSubject = null;
        }
    }

}
