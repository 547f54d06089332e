/*
 * Lets the user write or pick a description and returns it to the launching screen when the
 * activity finishes. A radio group switches between two modes. The AI mode streams generated text
 * from a server call, one character at a time, into a scrolling result view. The template mode
 * shows a snap-paged list of templates, loaded from the server for the "dynamic" type or taken
 * from the "list" extra otherwise. Holding the title view starts speech input, and recognized text
 * reaches the editor through a confirmation dialog. The `generating` flag and the lazily created
 * disposables link generate, streamResponse and onStreamFinished, and finish disposes any running
 * stream before it writes the trimmed text as the "result" extra.
 */
package com.syravio.job;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.idst.nui.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobInputDescriptionBinding;
import com.syravio.home.TemplateInputActivity;
import com.syravio.job.adapter.PostJobDescriptionTemplateAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.syravio.widget.voicewaveview.LineType;
import com.syravio.widget.voicewaveview.WaveMode;

import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import app.api.AiContentApi;
import app.api.ApiClient;
import app.api.JobApiService;
import app.common.DisposableManager;
import app.common.SpeechRecognizer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.lxj.xpopup.XPopup;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

public class PostJobInputDescriptionActivity extends BaseActivity {

    public ActivityPostJobInputDescriptionBinding binding;
    public ActivityResultLauncher<Intent> templateLauncher;

    public AiContentApi postJobApi;
    public PostJobDescriptionTemplateAdapter templateAdapter;
    /**
     * Starts true, so the AI result view is what updateModeViews shows first; onModeChanged
     * rewrites it and every mode-dependent view reads it.
     */
    public boolean isRegenerateMode = true;
    /**
     * Keyword sent to generate; onCreate sets it from the "AIKeyWork" extra, which can leave it
     * null, and TextUtils.isEmpty treats null as empty; for the "dynamic" type every edit of the
     * editor overwrites it.
     */
    public String aiKeyword;
    /**
     * Chooses the endpoint in generate and whether templates come from the server; it is null when
     * the extra is absent, which TextUtils.equals handles.
     */
    public String type = null;
    /**
     * Either 0 or 1; it is passed to the review, resume and job-description calls and flips on
     * each regenerate, so consecutive requests alternate.
     */
    public int variant = 0;
    /**
     * Editor text captured when a voice press begins.
     */
    public String lastInput = "";
    /**
     * Set before a request is sent and cleared when the stream ends or the request fails; while it
     * is true, generate returns at once, so only one stream runs.
     */
    public boolean generating = false;
    /**
     * Created on the first stream and reused for later ones; finish disposes it.
     */
    public DisposableManager disposables; // 管理流的销毁

    /**
     * The AI service exists before onCreate, so generate can run as soon as the view is set up.
     */
    public PostJobInputDescriptionActivity() {
        postJobApi = ApiClient.createService(AiContentApi.class);
        aiKeyword = "";
    }


    @Override
    public int navigationBarColor() {
        return R.color.lightBackground;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobInputDescriptionBinding.inflate(getLayoutInflater());
        // Prepares the recognizer early so a hold-to-talk press on the title can start recognition
        // right away.
        SpeechRecognizer.getInstance().loadTokenAndInit();
        // Activity result launchers must be registered before the activity is started, so this is
        // done in onCreate and not on click.
        templateLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onTemplateResult
        );
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        type = getIntent().getStringExtra("type");
        aiKeyword = getIntent().getStringExtra("AIKeyWork");
        // Must come before templateAdapter.setList, because initView creates the adapter, and
        // before the default text is set, so that the watcher already exists to update the
        // counter, the clear button and, for "dynamic", aiKeyword.
        initView();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.labelText.setText(title);
        }
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            binding.descriptionEdit.setHint(hint);
        }
        // Defaults to 5000 characters; the length filter cuts longer input and the side label
        // shows the limit, for example "/5000".
        int maxLength = getIntent().getIntExtra("maxLength", 5000);
        binding.descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.secondText.setText("/" + maxLength);
        String defString = getIntent().getStringExtra("default");
        if (!TextUtils.isEmpty(defString)) {
            binding.descriptionEdit.setText(defString);
            binding.descriptionEdit.setSelection(defString.length());
        }

        // Only the "dynamic" type fetches templates from the server; the other types take them
        // from the "list" extra.
        if (TextUtils.equals("dynamic", type)) {
            loadTemplates();
        } else {
            ArrayList<String> list = getIntent().getStringArrayListExtra("list");
            templateAdapter.setList(list);
        }
        updateModeViews();
        // With a keyword passed in, generation starts at once; Math.random() > 0.5 gives variant 1
        // about half the time and 0 otherwise.
        if (!TextUtils.isEmpty(aiKeyword)) {
            variant = Math.random() > 0.5 ? 1 : 0;
            generate(aiKeyword);
        }

    }




    @Override
    public void finish() {
        // Disposing stops further characters from being appended after the screen starts closing.
        if (disposables != null) {
            disposables.dispose();
        }
        // The launching intent is reused, so its own extras go back along with "result"; the code
        // returns RESULT_OK even when the text is empty and no "result" is added.
        String description = binding.descriptionEdit.getText().toString().trim();
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(description)) {
            intent.putExtra("result", description);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    private void initView(){
        binding.firstIcon.setOnClickListener(this::onBackClicked);
        binding.fourthText.setOnClickListener(this::onCloseClicked);
        binding.optionGroup.setOnCheckedChangeListener(this::onModeChanged);

        // 模板列表
        templateAdapter = new PostJobDescriptionTemplateAdapter();
        templateAdapter.setOnItemClickListener(this::onTemplateItemClicked);
        binding.listView.setAdapter(templateAdapter);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.listView);

        // TextView 可滚动
        binding.counterText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.counterText.setOnClickListener(this::onResultClicked);

        binding.thirdText.setOnClickListener(this::onRefreshClicked);
        binding.secondIcon.setOnClickListener(this::onNextClicked);
        binding.thirdIcon.setOnClickListener(this::onPrevClicked);
        // Once scrolling settles, the previous and next arrows are updated: with 3 items, index 0
        // hides previous, index 2 hides next, and index 1 shows both; with one item or none, both
        // stay hidden.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (templateAdapter.getItemCount() <= 1) {
                        binding.thirdIcon.setVisibility(View.GONE);
                        binding.secondIcon.setVisibility(View.GONE);
                        return;
                    }
                    int index = findFirstVisibleItem();
                    binding.thirdIcon.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                    binding.secondIcon.setVisibility(index == templateAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
            }
        });
        binding.descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length, and the clear button appears only while
                // there is text.
                binding.firstText.setText(String.valueOf(s.length()));
                binding.hintText.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // For the "dynamic" type the typed text becomes the keyword, so regenerating uses
                // what the user typed.
                if (TextUtils.equals("dynamic", type)) {
                    aiKeyword = s.toString();
                }
            }
        });
        binding.hintText.setOnClickListener(this::onClearClicked);
        binding.voiceWaveView.setShowGravity(Gravity.CENTER);                              //音浪摆放位置
        binding.voiceWaveView.setWaveMode(WaveMode.UP_DOWN);                               //音浪主题样式
        binding.voiceWaveView.setLineType(LineType.BAR_CHART);                              //音浪 bar
        binding.voiceWaveView.setLineWidth(15f);                                           //音线宽度
        binding.voiceWaveView.setLineSpace(10f);                                           //音线间距
        binding.voiceWaveView.setDuration(200);                                      //动画时长
        binding.voiceWaveView.setLineColor(Color.WHITE);                                   //音线颜色

        // Bar heights for the wave: one header bar, eleven body bars and one footer bar.
        binding.voiceWaveView.addHeader(4);
        binding.voiceWaveView.addBody(27);
        binding.voiceWaveView.addBody(17);
        binding.voiceWaveView.addBody(38);
        binding.voiceWaveView.addBody(70);
        binding.voiceWaveView.addBody(55);
        binding.voiceWaveView.addBody(38);
        binding.voiceWaveView.addBody(24);
        binding.voiceWaveView.addBody(8);
        binding.voiceWaveView.addBody(60);
        binding.voiceWaveView.addBody(14);
        binding.voiceWaveView.addBody(8);

        //添加一条酷酷的尾巴
        binding.voiceWaveView.addFooter(2);

        // Speech input is hold-to-talk on the title view, handled by touchListener.
        binding.titleText.setOnTouchListener(touchListener);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onCloseClicked(@Nullable View v) {
        finish();
    }

    /**
     * A template that contains both "{{" and "}}" goes to the fill-in screen, and onTemplateResult
     * receives its text; any other template replaces the editor text directly, with the cursor
     * moved to the end.
     */
    private void onTemplateItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String template = templateAdapter.getItemOrNull(position);
        if (template != null) {
            if (template.contains("{{") && template.contains("}}")) {
                Intent intent = new Intent(this, TemplateInputActivity.class);
                intent.putExtra("template", template);
                intent.putExtra("title", "填写描述");
                templateLauncher.launch(intent);
            } else {
                binding.descriptionEdit.setText(template);
                binding.descriptionEdit.setSelection(template.length());
            }
        }
    }

    /**
     * Copies the AI result into the editor, replacing its contents; nothing happens while the
     * result is empty.
     */
    private void onResultClicked(View v) {
        String text = binding.counterText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            binding.descriptionEdit.setText(text);
            binding.descriptionEdit.setSelection(text.length());
        }
    }

    /**
     * In AI mode, flips variant (0 to 1 or 1 to 0) and generates from aiKeyword, or from the
     * trimmed editor text when there is no keyword; if both are empty it shows a toast and stops.
     * In template mode the same button moves to the next template.
     */
    private void onRefreshClicked(View v) {
        if (isRegenerateMode) {
            variant = variant == 0 ? 1 : 0;
            if (TextUtils.isEmpty(aiKeyword)) {
                String text = binding.descriptionEdit.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入关键词");
                    return;
                }
                generate(text);
                return;
            }
            generate(aiKeyword);
        } else {
            scrollToItem(1);
        }
    }

    private void onNextClicked(View v) {
        scrollToItem(1);
    }

    private void onPrevClicked(View v) {
        scrollToItem(-1);
    }

    private void onClearClicked(View v) {
        binding.descriptionEdit.setText("");
    }

    /**
     * The filled-in text from the template screen replaces the editor contents, but only for
     * RESULT_OK with data.
     */
    private void onTemplateResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String text = result.getData().getStringExtra("result");
            binding.descriptionEdit.setText(text);
            binding.descriptionEdit.setSelection(text.length());
        }
    }

    /**
     * 流完成或取消，释放占位
     */
    private void onStreamFinished() {
        // Skipped once the view is gone or the activity is finishing, because it touches views.
        if (binding != null && !isFinish()) {
            generating = false;
            stopLoadingAnimation();
        }
    }


    /**
     * Reads the body on an I/O thread one character at a time and delivers each character to the
     * main thread about 20 ms after the previous one, which gives a typing effect; 100 characters
     * take at least about 2 seconds. doFinally calls onStreamFinished on completion, error or
     * dispose.
     */
    private void streamResponse(ResponseBody body) {
        if (body == null) return;

        Observable<Character> charStream = Observable.create(emitter -> {
            // try-with-resources closes the reader, and with it the response stream, whether
            // reading ends, fails or stops early.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream()))) {
                int c;
                while ((c = reader.read()) != -1) {
                    // Stops reading the network stream once the subscription has been disposed,
                    // for example by finish.
                    if (emitter.isDisposed()) break;
                    emitter.onNext((char) c); // 推字
                }
                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                if (!emitter.isDisposed()) emitter.onError(e);
            }
        });

        // concatMap waits for each delayed character before it starts the next, so the characters
        // keep their order and their spacing.
        Disposable subscribe = charStream.concatMap(c ->
                        Observable.just(c)
                                .delay(20, TimeUnit.MILLISECONDS)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onStreamFinished)
                .subscribe(this::appendResultChunk, throwable -> Timber.e(throwable));
        if (disposables == null) {
            disposables = new DisposableManager();
        }
        disposables.subscribe(subscribe);
    }

    /**
     * Asynchronous Retrofit call; on success the list of template strings fills the adapter,
     * otherwise the server message is shown; on failure nothing is shown.
     */
    public final void loadTemplates() {
        ApiClient.createService(JobApiService.class).getHtTemplates(mUserHelper.getUserId()).enqueue(new Callback<>() {
            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                if (binding == null || isFinish()) return;
                if (response.body() != null && response.body().isSuccess()) {
                    templateAdapter.setList(response.body().getData());
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
                if (binding == null || isFinish()) return;
            }
        });

    }

    /**
     * Moves through templates with wrap-around. With 3 items at index 2 and offset +1, the target
     * is 3, which has no item, so the list jumps to 0; at index 0 with offset -1, the target is
     * -1, so it jumps to the last item, 2. A valid target scrolls smoothly. It does nothing when
     * the list is empty or no item is visible.
     */
    public final void scrollToItem(int offset) {
        int index = findFirstVisibleItem();
        if (templateAdapter.getItemCount() <= 0 || index == -1) {
            return;
        }
        int target = index + offset;
        if (templateAdapter.getItemOrNull(target) == null) {
            if (target >= templateAdapter.getItemCount()) {
                binding.listView.scrollToPosition(0);
            } else {
                binding.listView.scrollToPosition(templateAdapter.getItemCount() - 1);
            }
        } else {
            binding.listView.smoothScrollToPosition(target);
        }
    }

    /**
     * Returns -1 when the layout manager is not linear, and LinearLayoutManager also returns -1
     * when no item is visible.
     */
    public final int findFirstVisibleItem() {
        if (binding.listView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) binding.listView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        return -1;
    }

    public final void onModeChanged(RadioGroup group, int checkedId) {
        // The AI button (rb_switch_ai) selects regenerate mode; any other checked id selects template mode.
        isRegenerateMode = checkedId == R.id.rb_switch_ai;
        updateModeViews();
    }

    /**
     * Scrolls so that the last line is shown. Example: layout height 900, view height 400 and
     * padding 20 on top and bottom give 360 visible pixels, so scrollY is 540; text that fits
     * needs no scroll.
     */
    public final void scrollResultToBottom() {
        if (binding == null || binding.counterText.getLayout() == null || isFinish()) return;
        int contentHeight = binding.counterText.getLayout().getHeight();
        int paddingTop = binding.counterText.getPaddingTop();
        int paddingBottom = binding.counterText.getPaddingBottom();
        int visibleHeight = binding.counterText.getHeight() - paddingTop - paddingBottom;
        if (contentHeight > visibleHeight) {
            int scrollY = contentHeight - visibleHeight;
            binding.counterText.scrollTo(0, scrollY);
        }
    }

    /**
     * The scroll is posted so it runs after the appended text has been laid out and the layout
     * height includes it.
     */
    public final void appendResultChunk(Character c) {
        if (binding == null || isFinish()) return;
        binding.counterText.append(c.toString());
        binding.counterText.post(this::scrollResultToBottom);
    }

    /**
     * The bold radio marks the active mode. AI mode shows the result text and hides the list and
     * both arrows. Template mode shows the list and sets the arrows from the first visible item,
     * using the same rule as the scroll listener.
     */
    public final void updateModeViews() {
        if (isRegenerateMode) {
            binding.thirdText.setText("重新生成");
            binding.firstRadio.setTypeface(Typeface.DEFAULT_BOLD);
            binding.secondRadio.setTypeface(Typeface.DEFAULT);

            binding.listView.setVisibility(View.GONE);
            binding.counterText.setVisibility(View.VISIBLE);

            binding.thirdIcon.setVisibility(View.GONE);
            binding.secondIcon.setVisibility(View.GONE);
        } else {
            binding.thirdText.setText("换一换");
            binding.firstRadio.setTypeface(Typeface.DEFAULT);
            binding.secondRadio.setTypeface(Typeface.DEFAULT_BOLD);

            binding.listView.setVisibility(View.VISIBLE);
            binding.counterText.setVisibility(View.GONE);

            if (templateAdapter.getItemCount() <= 1) {
                binding.thirdIcon.setVisibility(View.GONE);
                binding.secondIcon.setVisibility(View.GONE);
            } else {
                int index = findFirstVisibleItem();
                binding.thirdIcon.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                binding.secondIcon.setVisibility(index == templateAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * `title` is the keyword. Each known type maps to one endpoint: "dynamic" sends the user id
     * and ignores both the description and variant, while the other three send the trimmed editor
     * text and variant. Any other type gets no call, and nothing changes.
     */
    public final void generate(String title) {
        if (generating) return;

        String description = binding.descriptionEdit.getText().toString().trim();
        Call<ResponseBody> callObj = null;
        if (TextUtils.equals("p_pingjia", type)) {
            callObj = postJobApi.generateResumeReview(title, description, variant);
        } else if (TextUtils.equals("work_reason", type)) {
            callObj = postJobApi.generateResume(title, description, variant);
        } else if (TextUtils.equals("requirement", type)) {
            callObj = postJobApi.generateJobDescription(title, description, variant);
        } else if (TextUtils.equals("dynamic", type)) {
            callObj = postJobApi.fetchDynamic(title, mUserHelper.getUserId());
        }
        if (callObj == null) return;
        // 标记正在生成流
        generating = true;
        startLoadingAnimation();
        binding.counterText.setText("");
        binding.counterText.scrollTo(0, 0);
        callObj.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // If the screen is already closing, the body is closed so the connection is
                // released and not left open.
                if (isFinish()) {
                    if (body != null) body.close();
                    return;
                }
                // Retrofit gives a null body for unsuccessful responses; the flag and the spinner
                // are reset so the user can try again.
                if (body == null) {
                    onStreamFinished();
                    showToast("AI 生成失败,请重试");
                    return;
                }
                streamResponse(body);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Timber.e(t);
                if (isFinish()) return;
                // Resets the same state that onStreamFinished resets, because no stream was
                // started.
                generating = false;
                stopLoadingAnimation();
                showToast("AI 生成失败,请重试");
            }
        });
    }

    /**
     * Volume level above which the wave animates; at or below it the wave is set to ready.
     */
    final float THRESHOLD = -60.0f;
    /**
     * Always returns true so the view keeps receiving the rest of the gesture. On press it
     * requests microphone permission if it is missing (request code 100) and stops there. If
     * hardware is busy it shows a toast; otherwise it shows the wave and starts recognition.
     * Release or cancel hides the wave and stops recognition.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            DisplayMetrics displayMetrics = v.getContext().getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            if (!PermissionCheckUtil.checkPermissions(v.getContext(), permissions) && event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(PostJobInputDescriptionActivity.this, permissions, 100);
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    String toast = v.getContext().getResources().getString(R.string.rc_voip_occupying);
                    ToastUtils.show(v.getContext(), toast, Toast.LENGTH_SHORT);
                    return true;
                }

                lastInput = binding.descriptionEdit.getText().toString();
                binding.voiceWaveView.setVisibility(View.VISIBLE);
                SpeechRecognizer.getInstance().startRecognition(recognizerListener, null, false);

            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                binding.voiceWaveView.setVisibility(View.GONE);
                SpeechRecognizer.getInstance().stopRecognition();
            }
            return true;
        }
    };
    /**
     * Callbacks that touch views are moved to the main thread with runOnUiThread.
     */
    public SpeechRecognizer.RecognizeListener recognizerListener = new SpeechRecognizer.RecognizeListener() {
        @Override
        public void onError(int errorCode) {
            //语音识别失败
        }

        @Override
        public void onResult(String result) {
            //语音识别到结果
            if (TextUtils.isEmpty(result)) {
                showToast("未识别到文字");
            } else {
                runOnUiThread(() -> showConfirmDialog(result));
            }
        }

        @Override
        public void onPartialResult(String result) {
        }

        // Touching outside does not dismiss the dialog; confirmed text is appended to the editor
        // and does not replace it.
        private void showConfirmDialog(String result) {
            new XPopup.Builder(PostJobInputDescriptionActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new VoiceInputConfirmDialog(PostJobInputDescriptionActivity.this, result,
                            confirmed -> appendRecognizedText(confirmed)))
                    .show();
        }

        @Override
        public void onVolumeChanged(float volume) {
            runOnUiThread(() -> updateVolumeLevel(volume));
        }

        // A volume of -45 starts the wave, and -70 sets it to ready.
        private void updateVolumeLevel(float volume) {
            //当前设备的音量
            if (volume > THRESHOLD) {
                binding.voiceWaveView.start();
            } else {
                binding.voiceWaveView.ready();
            }
        }

        // Close and pause both stop the wave animation.
        @Override
        public void onAudioStateChanged(Constants.AudioState state) {
            //引用RecognizeListener类，监听录音状态，状态为关闭或暂停时，停止动画效果。
            if (state == Constants.AudioState.STATE_CLOSE) {
                runOnUiThread(() -> stopRecordingUi());
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                runOnUiThread(() -> pauseRecordingUi());
            }
        }

        private void stopRecordingUi() {
            binding.voiceWaveView.stop();
        }

        private void pauseRecordingUi() {
            binding.voiceWaveView.stop();
        }

        private void appendRecognizedText(String result) {
            binding.descriptionEdit.append(result);
        }
    };

    /**
     * The guard keeps repeat calls from restarting the spin. The icon turns 360 degrees around its
     * centre every 500 ms, without end, until stopLoadingAnimation clears it.
     */
    private void startLoadingAnimation() {
        if (binding.fourthIcon.getAnimation() != null) return;
        RotateAnimation rotate = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration(500);
        rotate.setRepeatCount(Animation.INFINITE);
        binding.fourthIcon.startAnimation(rotate);
    }

    private void stopLoadingAnimation() {
        binding.fourthIcon.clearAnimation();
    }
}
