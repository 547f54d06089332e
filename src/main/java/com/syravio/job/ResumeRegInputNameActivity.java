/*
 * Collects one text value for a resume form and returns it to the caller. onCreate reads a
 * ResumeRegInputTo from the "default" extra to set the titles, the prefilled text and the hint.
 * For six listed type values it also builds a suggestion list; for other types it only toggles the
 * clear icon. Typed text goes from the text watcher through emitQuery into a PublishSubject, which
 * debounces it, then either filters a preloaded list or, for "work_company", queries the server,
 * and hands (query, list) pairs to the adapter on the main thread. Every exit goes through finish,
 * which returns the trimmed text under "result".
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

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.DisposableManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegInputNameBinding;
import com.syravio.job.adapter.PostJobNameRecommentAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeRegInputTo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

public class ResumeRegInputNameActivity extends BaseActivity {

    public ActivityResumeRegInputNameBinding binding;
    /**
     * Suggestions loaded once by loadCandidates; it stays null until that request succeeds, and
     * until then local filtering yields empty lists.
     */
    public List candidates;
    /**
     * Carries query text into the debounced pipeline; it is null when no search list was set up
     * and after onDestroy, and emitQuery checks for both.
     */
    public PublishSubject searchSubject;
    public PostJobNameRecommentAdapter adapter;
    public DisposableManager disposables;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    /**
     * One-shot flag set when a suggestion is picked, so the text change caused by setText does not
     * start a new search; emitQuery clears it on its next call.
     */
    public boolean skipSearch;
    /**
     * True only for "work_company": each query goes to the server instead of the preloaded list,
     * and at least two characters are needed.
     */
    public boolean remoteSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeRegInputNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.llNavTitle);

        Intent intent = getIntent();
        // Without this extra the titles keep their layout values, and no suggestion list or
        // clear-icon watcher is installed.
        ResumeRegInputTo defaultInfo = intent.getParcelableExtra("default");
        initView();
        if (defaultInfo != null) {
            binding.subTitle.setText(defaultInfo.getTitle());
            binding.tvSubTitle.setText(defaultInfo.getTitle());

            if (!TextUtils.isEmpty(defaultInfo.getContent())) {
                binding.nameInput.setText(defaultInfo.getContent());
                binding.nameInput.setSelection(defaultInfo.getContent().length());
            }

            if (!TextUtils.isEmpty(defaultInfo.getHint())) {
                binding.nameInput.setHint(defaultInfo.getHint());
            }

            if (TextUtils.equals("edu_school", defaultInfo.getType()) || TextUtils.equals("p_zhuanyue", defaultInfo.getType()) || TextUtils.equals("p_school", defaultInfo.getType())
                    || TextUtils.equals("work_post", defaultInfo.getType()) || TextUtils.equals("work_company", defaultInfo.getType())
                    || TextUtils.equals("edu_course", defaultInfo.getType()))
            {
                // This must be set before setupSearchList, because setupSearchPipeline picks its
                // scheduler from it. For "work_company" loadCandidates matches no endpoint and
                // does nothing.
                remoteSearch = TextUtils.equals("work_company", defaultInfo.getType());
                setupSearchList();
                loadCandidates(defaultInfo.getType());
            } else {
                binding.nameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        binding.ivClearInput.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
        // -1 is the default when the extra is absent and keeps the layout's input type.
        int inputType = intent.getIntExtra("inputType", -1);
        if (inputType != -1) {
            binding.nameInput.setInputType(inputType);
        }
        // The short delay gives the window time to attach before focus and the keyboard are
        // requested.
        binding.nameInput.postDelayed(this::showKeyboard, 200);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void onClearClicked(View v) {
        binding.nameInput.setText("");
    }

    private void showKeyboard() {
        // A late post that arrives after the activity has started finishing does nothing.
        if (isFinish()) {
            return;
        }
        //为了使EditText能够获取焦点
        binding.nameInput.setFocusable(true);
        binding.nameInput.setFocusableInTouchMode(true);
        //请求获取焦点
        binding.nameInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.nameInput, 0);
    }

    /**
     * Maps the type to an endpoint: both school types use getSchoolTips, "edu_course" and
     * "p_zhuanyue" use getMajorTips, and "work_post" uses getJobTips. Failures are ignored, which
     * leaves candidates null.
     */
    private void loadCandidates(String type) {
        Call<MessageTo<List<String>>> call = null;
        if (TextUtils.equals("edu_school", type) || TextUtils.equals("p_school", type)) {
            call = apiService.getSchoolTips();
        } else if (TextUtils.equals("edu_course", type) || TextUtils.equals("p_zhuanyue", type)) {
            call = apiService.getMajorTips();
        } else if (TextUtils.equals("work_post", type)) {
            call = apiService.getJobTips();
        }
        if (call != null) {
            call.enqueue(new Callback<MessageTo<List<String>>>() {
                @Override
                public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                    if (isFinish()) {
                        return;
                    }
                    // candidates is replaced only when there is a body and it reports success.
                    if (response.body() != null && response.body().isSuccess()) {
                        ResumeRegInputNameActivity.this.candidates = response.body().getData();
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {

                }
            });
        }
    }

    private void initView() {
        binding.icon.setOnClickListener(this::onBackClicked);
        binding.tvNavTitle.setOnClickListener(this::onCancelClicked);
        binding.ivClearInput.setOnClickListener(this::onClearClicked);
    }

    public final void setupSearchList() {
        setupSearchPipeline();
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivClearInput.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Empty text, or fewer than two characters in remote mode, clears the list and
                // sends "". The pipeline's switchMap then moves to an empty source, which drops
                // any older lookup still pending. For example, typing "A" for a company shows
                // nothing, while "Ab" queries the server.
                if (TextUtils.isEmpty(s) || (remoteSearch && s.length() < 2)) {
                    skipSearch = false;
                    if (searchSubject != null) {
                        searchSubject.onNext("");
                    }
                    adapter.setList(null);
                } else {
                    emitQuery(s.toString());
                }
            }
        });

        adapter = new PostJobNameRecommentAdapter();
        adapter.setOnItemClickListener(this::onItemSelected);
        binding.rvTags.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_line));
        binding.rvTags.addItemDecoration(divider);
        binding.rvTags.setVisibility(View.VISIBLE);
    }

    /**
     * Reads from the activity's adapter field rather than the parameter, and always clears the
     * list afterwards.
     */
    public final void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        String name = this.adapter.getItemOrNull(position);
        if (name != null) {
            // setText triggers afterTextChanged, which calls emitQuery; emitQuery sees this flag,
            // resets it and returns, so the chosen name is not searched again.
            skipSearch = true;
            binding.nameInput.setText(name);
            binding.nameInput.setSelection(name.length());
        }
        this.adapter.setList(null);
    }

    private void emitQuery(String query) {
        // The flag is also reset when there is no subject, so a stale selection cannot suppress a
        // later query.
        if (skipSearch || searchSubject == null) {
            skipSearch = false;
            return;
        }
        searchSubject.onNext(query);
    }

    /**
     * 初始化搜索管道
     */
    private void setupSearchPipeline() {
        disposables = new DisposableManager();
        searchSubject = PublishSubject.create();
        // Debounce passes on only the last text after a 300 ms pause. switchMap disposes the
        // previous lookup when newer text arrives and turns "" into an empty source. Results are
        // delivered on the main thread, and errors are logged.
        Disposable disposable = searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .filter(text -> text != null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(text -> ((String) text).length() > 0 ? buildResultObservable((String) text) : Observable.empty())
                .subscribeOn(remoteSearch ? Schedulers.io() : Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showResults((Pair) result), error -> Timber.i((Throwable) error));
        disposables.subscribe(disposable);
    }

    /**
     * 执行搜索过程
     *
     * @param query 关键词
     * @return 返回结果
     */
    private ObservableSource buildResultObservable(String query) {
        // Once the activity is finishing, no lookup starts.
        if (isFinish()) {
            return Observable.empty();
        }
        if (remoteSearch) {
            // The blocking lookup runs on io, and a newer query disposes it through switchMap.
            return Observable.fromCallable(() -> new Pair<>(query, fetchRemoteNames(query))).subscribeOn(Schedulers.io());
        }
        // Local filtering runs synchronously inside switchMap over the preloaded candidates.
        List<String> result = filterCandidates(query);
        return Observable.just(new Pair<>(query, result));
    }

    /**
     * Returns the server's list, or null when the thread is interrupted, the HTTP status is not
     * successful, the body is missing, the body reports failure, or any exception is thrown.
     * call.execute blocks, so this runs on the io scheduler. A null result reaches the adapter as
     * the pair's second element.
     */
    public final List<String> fetchRemoteNames(String query) {
        // Returns before sending a request when the thread is already interrupted.
        if (Thread.currentThread().isInterrupted()) {
            return null;
        }
        try {
            Call<MessageTo<List<String>>> call = apiService.queryComName(query);
            Response<MessageTo<List<String>>> response = call.execute();
            if (response != null && response.isSuccessful() && response.body() != null
                    && response.body().isSuccess()) {
                return response.body().getData();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Uses a case-sensitive substring match, keeps the source order and any duplicates, and skips
     * null entries. For example, with candidates ["Peking University", "Tsinghua University",
     * null], the query "University" returns both names and "university" returns none.
     */
    private List<String> filterCandidates(String query) {
        List<String> result = new ArrayList<>();
        if (this.candidates != null && this.candidates.size() > 0) {
            for (Object o : this.candidates) {
                String flag = (String) o;
                if (flag == null) {
                    continue;
                }
                if (flag.contains(query)) {
                    result.add(flag);
                }
            }
        }
        return result;
    }

    private void showResults(Pair<String, List<String>> result) {
        if (isFinish()) {
            return;
        }
        // 显示结果
        adapter.setKeywordList(result.first, result.second);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables exists only when the search list was set up. Disposing it stops pending
        // debounced or in-flight lookups, and nulling the subject makes later emitQuery calls
        // return early.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.searchSubject = null;
        }
    }

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void finish() {
        // Text that is empty or only whitespace adds no "result" extra, yet RESULT_OK is still set
        // and the incoming intent, with its original extras, is sent back. Back, cancel and the
        // system back action all end up here.
        String text = binding.nameInput.getText().toString().trim();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra("result", text);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
