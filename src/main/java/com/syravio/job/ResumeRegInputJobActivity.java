/*
 * Lets the user build a comma-separated list of chosen entries, with initial values, title and
 * type read from the "default" extra. Typed text goes through a debounced search against a
 * suggestion list loaded once per type, and the add button or a suggestion tap moves text into
 * jobHaveAdapter, the chosen list. For the "tabtags" type, a streamed response is appended
 * character by character into selectedText and merged with server-recommended tags in
 * readyAdapter, whose chips toggle entries in and out of the chosen list. When isDirectSave is
 * false, finish() returns the joined list as a "result" extra; otherwise the save button calls
 * requestSave. Subscriptions for the search and the stream are held in disposables and released in
 * onDestroy.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.common.DisposableManager;
import app.punch.UserSession;
import app.api.ApiClient;
import app.api.AiContentApi;
import app.api.JobApiService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegInputJobBinding;
import com.syravio.job.adapter.PostJobNameRecommentAdapter;
import com.syravio.job.adapter.ResumeRegJobHaveAdapter;
import com.syravio.job.adapter.ResumeRegReadyAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.job.ResumeTagReadyMoreResultTo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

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

public class ResumeRegInputJobActivity extends BaseActivity {

    public ActivityResumeRegInputJobBinding binding;

    /**
     * Serves the suggestion lists, the tag check limit and the tag save request.
     */
    public JobApiService resumeApi = ApiClient.createService(JobApiService.class);
    /**
     * Only loadReadyTags uses it, to fetch the body that readCharStream streams.
     */
    public AiContentApi tagApi = ApiClient.createService(AiContentApi.class);
    /**
     * When this is null, onCreate wires listeners only and requestSave refuses to send anything.
     */
    public ResumeRegInputTo input;
    /**
     * When true, the save button calls requestSave and finish() sets no result; when false,
     * finish() hands the chosen list back to the caller.
     */
    public boolean directSave;
    /**
     * Its data is the only source for the count header, duplicate checks, the limit check and
     * every joined "a,b,c" string.
     */
    public ResumeRegJobHaveAdapter jobHaveAdapter;
    public DisposableManager disposables;
    /**
     * Receives typed text for the debounced search; set to null after disposal in onDestroy so
     * pushQuery stops emitting.
     */
    public PublishSubject searchSubject;
    public PostJobNameRecommentAdapter postJobNameAdapter;
    /**
     * Set just before a suggestion is written into the field, so the text change that follows does
     * not start a new search.
     */
    public boolean ignoreNextSearch;
    /**
     * Stays null until loadOptions succeeds; until then filterTags returns an empty list.
     */
    public List allTags;
    public ResumeRegReadyAdapter readyAdapter;
    /**
     * Text received so far from the stream; loadReadyTags resets it to "" before any request.
     */
    public String selectedText = "";
    /**
     * Tags from loadCheckNum, placed after the streamed tags in the ready list.
     */
    public List recommendList;

    @Override
    public int navigationBarColor() {
        return R.color.color_button_priamry;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeRegInputJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this,binding.layoutContainer);

        // Adapters are created here, before the extras are read, because the code below fills
        // jobHaveAdapter and refreshes its header.
        initView();
        input = getIntent().getParcelableExtra("default");
        // Defaults to 5; for "tabtags" loadCheckNum may replace it with the server's check_num.
        maxSelect = getIntent().getIntExtra("maxLimit",5);
        directSave = getIntent().getBooleanExtra("isDirectSave",false);
        if(input!=null){
            binding.textFirstLabel.setText(input.getTitle());
            binding.textFourth.setText(input.getTitle());
            if(!TextUtils.isEmpty(input.getContent())){
                // For example, content "a,b,c" preselects three chips.
                String[] need = input.getContent().split(",");
                jobHaveAdapter.setList(Arrays.asList(need));
            }
            refreshSelectedCount();

            if(!TextUtils.isEmpty(input.getHint())){
                // A hint equal to this marker is swapped for a generic prompt; any other non-empty
                // hint is shown as is.
                if(TextUtils.equals("可选",input.getHint())){
                    binding.editJob.setHint("请输入");
                }else{
                    binding.editJob.setHint(input.getHint());
                }
            }


            // Each loader checks the type itself, so a type it does not know makes no request.
            loadOptions(input.getType());
            loadReadyTags(input.getType());
            loadCheckNum(input.getType());
            if(TextUtils.equals("tabtags",input.getType())){
                // Entries typed for "tabtags" are capped at 10 characters.
                binding.editJob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        }
        // Delayed by 200 ms so the field is attached before it takes focus and asks for the soft
        // keyboard.
        binding.editJob.postDelayed(this::showKeyboard,200);
    }

    /**
     * Builds "已有" + title + "(n)" with only n colored; with a two-character title the prefix is 5
     * characters long, so a count of 3 is colored over the range 5 to 6. When the list is empty,
     * the header and the chip list are hidden.
     */
    private void refreshSelectedCount(){
        if(jobHaveAdapter.getData().size()>0){
            SpannableStringBuilder countSpanned = new SpannableStringBuilder("已有");
            countSpanned.append(input.getTitle()).append("(");
            int start = countSpanned.length();
            countSpanned.append(String.valueOf(jobHaveAdapter.getData().size()));
            countSpanned.setSpan(new ForegroundColorSpan(0xFFF6405C),start,countSpanned.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            countSpanned.append(")");
            binding.textSecond.setText(countSpanned);

            binding.textSecond.setVisibility(View.VISIBLE);
            binding.recyclerSecond.setVisibility(View.VISIBLE);
        }else{
            binding.textSecond.setVisibility(View.GONE);
            binding.recyclerSecond.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the suggestion endpoint by type. Only a successful body replaces allTags; failures
     * are ignored, which leaves the suggestions empty.
     */
    private void loadOptions(String type){

        Call<MessageTo<List<String>>> call = null;
        if(TextUtils.equals("apply_post",type)||
           TextUtils.equals("tojob",type)
        ){
            call = resumeApi.getJobTips();
        }else if(TextUtils.equals("zhengshu",type)||TextUtils.equals("p_zhenshu",type)){
            call = resumeApi.getCertTips();
        }else if(TextUtils.equals("tabtags",type)){
            call = resumeApi.getTagTips();
        }

        if(call!=null){
            call.enqueue(new Callback<MessageTo<List<String>>>() {
                @Override
                public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                    // Drops the response if the screen is already finishing, so no state is
                    // touched after close.
                    if(isFinish()) return;
                    if(response.body()!=null&&response.body().isSuccess()){
                        allTags = response.body().getData();

                    }
                }

                @Override
                public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Exact, case-sensitive match against the chosen list; an empty tag or a missing adapter
     * counts as not chosen.
     */
    private boolean containsSelected(String tag){
        if(TextUtils.isEmpty(tag)) return false;
        if(jobHaveAdapter==null) return false;
        for(String item:jobHaveAdapter.getData()){
            if(TextUtils.equals(tag,item)){
                return true;
            }
        }
        return false;
    }

    private void initView(){
        binding.imageFirst.setOnClickListener(this::onBackClick);
        binding.textThird.setOnClickListener(this::onSaveClick);

        // Runs before the watcher is added so searchSubject exists for the first text change.
        setupSearch();
        binding.editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    if(searchSubject!=null){
                        // Emitting "" replaces any query still waiting out the debounce, and the
                        // filter then drops it, so stale suggestions cannot appear after the field
                        // is cleared.
                        searchSubject.onNext("");
                    }
                    postJobNameAdapter.setList(null);
                    binding.imageSecond.setVisibility(View.GONE);
                    binding.textHint.setVisibility(View.GONE);
                    binding.recyclerFirst.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);

                    // Re-syncs the highlighting of the ready chips with the chosen list.
                    String selected = String.join(",",jobHaveAdapter.getData());
                    readyAdapter.setSelectedValue(selected);

                }else{
                    // pushQuery may skip this text once, right after a suggestion tap.
                    pushQuery(s.toString());
                    binding.imageSecond.setVisibility(View.VISIBLE);
                    binding.textHint.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.imageSecond.setOnClickListener(this::onClearClick);
        binding.textHint.setOnClickListener(this::onAddClick);

        jobHaveAdapter = new ResumeRegJobHaveAdapter();
        // Only the remove icon inside a chosen chip triggers onHaveItemChildClick.
        jobHaveAdapter.addChildClickViewIds(R.id.image_remove);
        jobHaveAdapter.setOnItemChildClickListener((adapter, view, position) -> onHaveItemChildClick(adapter, view,position));
        // Chosen chips flow left to right and wrap onto new rows.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        binding.recyclerSecond.setLayoutManager(layoutManager);
        binding.recyclerSecond.setAdapter(jobHaveAdapter);

        postJobNameAdapter = new PostJobNameRecommentAdapter();
        postJobNameAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendClick(adapter, view,position));
        binding.recyclerFirst.setAdapter(postJobNameAdapter);
        DividerItemDecoration convertDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        convertDivider.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_color_ceceef));
        binding.recyclerFirst.addItemDecoration(convertDivider);

        readyAdapter = new ResumeRegReadyAdapter();
        readyAdapter.setOnItemClickListener((adapter, view, position) -> onReadyItemClick(adapter,view,position));
        FlexboxLayoutManager readyLayoutManager = new FlexboxLayoutManager(this);
        readyLayoutManager.setFlexDirection(FlexDirection.ROW);
        readyLayoutManager.setFlexWrap(FlexWrap.WRAP);
        readyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        readyLayoutManager.setAlignItems(AlignItems.STRETCH);
        binding.recyclerThird.setLayoutManager(readyLayoutManager);
        binding.recyclerThird.setAdapter(readyAdapter);
    }

    /**
     * Waits for 300 ms of quiet, so typing "ab" and then "abc" within that time searches only
     * "abc". switchMap lets a newer query replace an older one, and the Pair of key and matches
     * reaches showRecommend on the main thread. An error is logged and ends the subscription.
     */
    private void setupSearch(){

        disposables = new DisposableManager();
        searchSubject = PublishSubject.create();
        Disposable sub = searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .filter(s-> s!=null&&((String) s).length()>0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(s -> searchRecommend((String) s))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showRecommend((Pair) pair),throwable -> Timber.i((Throwable) throwable));

        disposables.subscribe(sub);
    }

    private void onBackClick(View view){
        finish();
    }

    private void onSaveClick(View view){
        // In direct-save mode only a successful save closes the screen; otherwise finishing
        // returns the list to the caller.
        if(directSave){
            requestSave();
        }else{
            finish();
        }
    }

    private void onClearClick(View view){
        binding.editJob.setText("");
    }

    /**
     * Checks the input and the empty rule, then sends the joined list. Only the "tabtags" type
     * builds a request; for other types call stays null and nothing is sent.
     */
    private void requestSave(){
        if(input==null){
            showToast("参数错误，请退出重试");
            return;
        }
        String have = String.join(",",jobHaveAdapter.getData());
        // An empty list passes only when input allows empty.
        if(TextUtils.isEmpty(have)&&(!input.isAllowEmpty())){
            showToast("请先添加"+input.getTitle());
            return;
        }
        Call<MessageTo<Object>> call = null;

        if(TextUtils.equals("tabtags",input.getType())){
            // The "result" extra must hold the table and person ids that the save request needs.
            ResumeRegPerResultTo tables = (ResumeRegPerResultTo) getIntent().getSerializableExtra("result");
            if(tables==null){
                showToast("参数错误，请退出重试");
                return;
            }
            call = resumeApi.saveTabTags(UserSession.getInstance().getUserId(),tables.getTables_id(),tables.getPerson_id(),have);
        }

        if(call!=null){
            showLoading();
            call.enqueue(new Callback<MessageTo<Object>>() {
                @Override
                public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                    // The server message is shown either way, but the screen closes only on
                    // success.
                    if(isFinish()) return;
                    closeLoading();
                    if(response.body()!=null){
                        showToast(response.body().getMsg());
                        if(response.body().isSuccess()){
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                    if(isFinish()) return;
                    closeLoading();
                    showToast("操作失败，请重试");
                }
            });
        }
    }

    private void onAddClick(View view){
        // Leading and trailing spaces are trimmed, and blank text is ignored.
        String job = binding.editJob.getText().toString().trim();
        if(TextUtils.isEmpty(job)) return;
        addSelection(job);
    }

    private void onHaveItemChildClick(BaseQuickAdapter adapter,View view,int position){
        // Removes the tapped chip, then updates the header and the highlighting of the ready
        // chips.
        adapter.removeAt(position);
        refreshSelectedCount();
        String selected = String.join(",",jobHaveAdapter.getData());
        readyAdapter.setSelectedValue(selected);
    }

    private void onRecommendClick(BaseQuickAdapter adapter,View view,int position){
        String job = postJobNameAdapter.getItemOrNull(position);
        if(job!=null){
            // Set before setText, because setText triggers afterTextChanged straight away, and
            // pushQuery must skip that change.
            ignoreNextSearch = true;
            binding.editJob.setText(job);
            // Puts the cursor after the inserted suggestion.
            binding.editJob.setSelection(job.length());
        }
        postJobNameAdapter.setList(null);
        binding.recyclerFirst.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
    }

    /**
     * Toggles a ready chip: a chosen tag is removed, and any other goes through addSelection with
     * its limit and duplicate checks.
     */
    private void onReadyItemClick(BaseQuickAdapter adapter,View view,int position){
        String tag = readyAdapter.getItemOrNull(position);
        if(containsSelected(tag)){
            jobHaveAdapter.remove(tag);
            refreshSelectedCount();
            String selected = String.join(",",jobHaveAdapter.getData());
            readyAdapter.setSelectedValue(selected);
        }else{
            addSelection(tag);
        }
    }

    private void showKeyboard(){
        // Runs from a delayed post, so the screen may already be closing.
        if(isFinish()) return;
        binding.editJob.setFocusable(true);
        binding.editJob.setFocusableInTouchMode(true);
        binding.editJob.requestFocus();
        InputMethodManager imm = (InputMethodManager)binding.editJob.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editJob,0);
    }

    /**
     * Only "tabtags" fetches a body, using the key from the "readyKey" extra; the buffer is
     * cleared even when no request is made.
     */
    public final void loadReadyTags(String type){
        Call<ResponseBody> call = null;
        if(TextUtils.equals("tabtags",type)){
            String key = getIntent().getStringExtra("readyKey");
            call = tagApi.checkTag(key);
        }

        selectedText = "";
        if(call!=null){
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (isFinish()) return;
                    readCharStream(response.body());
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Reads the body on an io thread. concatMap delays each character by 20 ms in order, so a
     * 50-character body takes at least about a second to appear. Each character reaches appendChar
     * on the main thread, and completion calls onReadComplete. The subscription joins disposables,
     * which is created if needed.
     */
    private void readCharStream(ResponseBody body){
        if(body==null) return;
        // Emits the body one character at a time, each delayed by 20 ms
        Disposable disposable = Observable.create(emitter -> {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(body.byteStream()))) {

                int ch;
                // Checking isDisposed lets onDestroy stop the read loop part way through.
                while ((ch = br.read()) != -1 && !emitter.isDisposed()) {
                    emitter.onNext((char) ch);
                }
                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                // After disposal, the error is only logged and not emitted.
                if(!emitter.isDisposed()){
                    emitter.onError(e);
                }
            }
        }).concatMap(character -> Observable.just((Character) character)
                        .delay(20,TimeUnit.MILLISECONDS)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::onReadComplete)
                .subscribe(charData->appendChar((char)charData),throwable -> Timber.e(throwable));

        if(disposables==null){
            disposables = new DisposableManager();
        }
        disposables.subscribe(disposable);
    }

    /**
     * Upper bound on chosen entries, used by addSelection and addPendingInput.
     */
    public int maxSelect = 5;
    /**
     * For "tabtags", replaces maxSelect with check_num and stores the recommended tags, then
     * rebuilds the ready list while treating the last streamed item as partial.
     */
    public final void loadCheckNum(String type){
        if(TextUtils.equals("tabtags",type)){
            resumeApi.getTagCheckTips().enqueue(new Callback<ResumeTagReadyMoreResultTo>() {
                @Override
                public void onResponse(Call<ResumeTagReadyMoreResultTo> call, Response<ResumeTagReadyMoreResultTo> response) {
                    if(isFinish()) return;
                    if(response.body()!=null&&response.body().isSuccess()){
                        maxSelect = response.body().getCheck_num();
                        recommendList = response.body().getData();
                        updateReadyList(false);
                    }
                }

                @Override
                public void onFailure(Call<ResumeTagReadyMoreResultTo> call, Throwable t) {

                }
            });
        }
    }

    private void onReadComplete(){
        // Skips the work if the view is gone or the screen is finishing.
        if(binding==null||isFinish()) return;
        // The full rebuild keeps the last streamed item, which is now known to be whole.
        updateReadyList(true);
    }

    private void appendChar(char ch){
        if(binding==null||isFinish()) return;
        // Each character triggers a rebuild, so the list grows as the stream arrives.
        selectedText += ch;
        updateReadyList(false);
    }

    /**
     * Does nothing while selectedText is empty, so recommendations alone are not shown. While
     * streaming, "a,b,c" gives [a,b]; when complete, it gives [a,b,c]. With recommendList [b,x], b
     * is removed and the list becomes [a,"-1",b,x]. split drops trailing empty strings, so "a,b,"
     * mid-stream gives only [a].
     */
    public final void updateReadyList(boolean isComplete){
        if(!TextUtils.isEmpty(selectedText)){
            String[] clipeds = selectedText.split(",");
            List<String> readyList = new ArrayList<>(Arrays.asList(clipeds));
            // While streaming, the last item may still be incomplete
            if(!readyList.isEmpty()&&!isComplete){
                readyList.remove(readyList.size()-1);
            }

            if(recommendList!=null&&!recommendList.isEmpty()){
                Iterator<String> iter = readyList.iterator();
                while(iter.hasNext()){
                    String element = iter.next();
                    if(recommendList.contains(element)){
                        iter.remove();
                    }
                }

                // "-1" marks the boundary between streamed and recommended tags
                if(!readyList.isEmpty()){
                    // The marker is added only when some streamed tags remain, so [b] with
                    // recommendations [b,x] gives just [b,x].
                    readyList.add("-1");
                }
                readyList.addAll(recommendList);


            }
            if(readyAdapter!=null){
                String selected = String.join(",",jobHaveAdapter.getData());
                // The highlighting is set before the new list, so the chips bound next show the
                // current selection.
                readyAdapter.setSelectedValue(selected);
                readyAdapter.setList(readyList);
            }
        }
    }

    /**
     * Used on finish to commit text that was typed but not added; unlike addSelection, a full list
     * or a duplicate is skipped without a toast.
     */
    public final void addPendingInput(){
        if(jobHaveAdapter.getData().size()<maxSelect){
            String job = binding.editJob.getText().toString().trim();
            if(!TextUtils.isEmpty(job)){
                if(!containsSelected(job)){
                    jobHaveAdapter.addData(job);
                }
            }
        }
    }

    @Override
    public void finish() {
        // In direct-save mode no result is set, because requestSave has already stored the list.
        if(!directSave){
            addPendingInput();
            // Returns the launching intent, carrying its own extras, with "result" added only when
            // at least one entry was chosen.
            Intent it = getIntent();
            if(jobHaveAdapter.getData().size()>0){
                it.putExtra("result",String.join(",",jobHaveAdapter.getData()));
            }
            setResult(RESULT_OK,it);
        }
        super.finish();
    }

    /**
     * Checks the limit first and then duplicates, with a toast for each. On success it clears the
     * field, which sends "" to the search and hides the suggestions.
     */
    public final void addSelection(String job){
        if(jobHaveAdapter.getData().size()>=maxSelect){
            showToast("最多只能选择"+maxSelect+"项");
            return;
        }
        if(containsSelected(job)){
            showToast("已添加该项内容，请勿重复添加！");
            return;
        }
        jobHaveAdapter.addData(job);
        binding.editJob.setText("");
        refreshSelectedCount();
        String selected = String.join(",",jobHaveAdapter.getData());
        readyAdapter.setSelectedValue(selected);
    }

    private void pushQuery(String key){
        // Consumes the flag set by onRecommendClick, so exactly one text change goes unsearched.
        if(ignoreNextSearch){
            ignoreNextSearch = false;
            return;
        }
        if(searchSubject!=null){
            searchSubject.onNext(key);
        }
    }

    /**
     * filterTags runs when switchMap calls this, and the result is wrapped with its key for
     * showRecommend.
     */
    public final ObservableSource searchRecommend(String key){
        return Observable.just(new Pair<>(key,filterTags(key)));
    }

    /**
     * Case-sensitive substring match, so "ab" matches both "cab" and "abc"; null entries are
     * skipped, and a missing or empty allTags gives an empty list.
     */
    private List filterTags(String key){
        List post = new ArrayList();
        if(allTags==null||allTags.size()==0){
            return post;
        }
        for(String job:(List<String>)allTags){
            if(job!=null&&job.contains(key)){
                post.add(job);
            }
        }
        return post;
    }

    public final void showRecommend(Pair pair){
        if(isFinish()) return;
        // The list and the divider are shown only when there is at least one match.
        postJobNameAdapter.setKeywordList((String) pair.first,(List)pair.second);
        if(pair.second==null||((List)pair.second).isEmpty()){
            binding.recyclerFirst.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }else{
            binding.recyclerFirst.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops both the search pipeline and any running stream, including its read
        // loop.
        if(disposables!=null){
            disposables.dispose();
            searchSubject = null;
        }
    }
}
