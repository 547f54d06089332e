/*
 * Lets the user add, edit or delete one saved phrase of a given word type, and reports the outcome
 * through ChatEventHub before finishing. Intent extras supply the list position, the current text
 * and the type code; a position of -1 means a new entry. For the GREEN type it also requests an AI
 * suggestion whose streamed reply is typed into labelTwo one character at a time, and that
 * suggestion can be regenerated or copied into the editor. A hold-to-talk button feeds speech
 * recognition results into the editor once the user confirms them. The generating flag, the
 * spinner and the disposables tie the network call, the stream and the activity's lifetime
 * together.
 */
package com.syravio.im;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.idst.nui.Constants;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityEditCommonWordsBinding;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.LocalWordsDialog;
import com.syravio.widget.dialog.VoiceInputConfirmDialog;
import com.syravio.widget.voicewaveview.LineType;
import com.syravio.widget.voicewaveview.WaveMode;

import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.common.ClickThrottle;
import app.common.ChatEventHub;
import app.common.DisposableManager;
import app.common.SpeechRecognizer;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.AiContentApi;

public class EditLocalWordsActivity extends BaseActivity {
    public ActivityEditCommonWordsBinding binding;
    /**
     * Built when the activity is constructed; only generate uses it, and only for the GREEN type.
     */
    public AiContentApi aiApi = ApiClient.createService(AiContentApi.class);
    /**
     * -1 means a new entry; any other value is the index sent back by dispatchItem or
     * dispatchCode.
     */
    public int position = -1;
    /**
     * Text from the intent, used to prefill the editor in edit mode; it stays null when the intent
     * has no extras.
     */
    public String text;
    public LocalWordsDialog.WordType wordType = LocalWordsDialog.WordType.COMMON_WORD;
    /**
     * Always 0 or 1; generate flips it before each request, so successive requests alternate
     * between the two modes.
     */
    public int generateMode = 0;
    /**
     * Blocks overlapping requests; it is set in generate and cleared on failure, on a null body,
     * or when the stream ends.
     */
    public boolean generating = false;
    /**
     * Created lazily by consumeStream and disposed in onDestroy; it stays null if no stream was
     * ever read.
     */
    public DisposableManager disposables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditCommonWordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.buttonBar);
        // initData must run first because initView reads position, text and wordType.
        initData();
        initView();
    }

    private void initData() {
        // Without extras the defaults stay in place: position -1, text null and COMMON_WORD, so
        // the screen opens in add mode.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        position = getIntent().getIntExtra("position", -1);
        text = getIntent().getStringExtra("editTxt");
        wordType = LocalWordsDialog.WordType.fromCode(getIntent().getIntExtra("type", 0));
    }

    private void initView() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                // labelFour is the live character counter for the editor.
                binding.labelFour.setText(String.valueOf(chars.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the clear button's space in the layout while
                // the editor is empty.
                binding.labelFive.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Add mode hides the delete icon and shows labelThree as the confirm button; edit mode
        // prefills the text and shows the delete icon, with labelSix as the save button.
        if (position == -1) {
            binding.labelEight.setText("添加" + wordType.getLabel());
            binding.leftIcon.setVisibility(View.GONE);
            binding.labelThree.setVisibility(View.VISIBLE);
            binding.labelSix.setVisibility(View.GONE);
        } else {
            binding.labelEight.setText("编辑" + wordType.getLabel());
            binding.editText.setText(text);
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.labelThree.setVisibility(View.GONE);
            binding.labelSix.setVisibility(View.VISIBLE);
        }
        // The initial count and cursor are capped at 100; for example, a 130-character text shows
        // 100 and puts the cursor at 100.
        int len = (text == null ? 0 : text.length());
        if (len > 100) {
            len = 100;
        }
        binding.labelFour.setText(String.valueOf(len));
        binding.editText.setHint("请输入您的" + wordType.getLabel());
        binding.editText.setSelection(len);
        binding.labelFive.setOnClickListener(this::clearInput);
        binding.clearIcon.setOnClickListener(this::onCloseClick);
        binding.labelThree.setOnClickListener(this::onConfirmClick);
        binding.labelSix.setOnClickListener(this::onGenerateClick);
        binding.leftIcon.setOnClickListener(this::onDeleteClick);
        // Only GREEN shows the AI suggestion area and requests a suggestion at once. Because
        // generate flips the random initial mode, the first request's mode is still random. Other
        // types focus the editor after 200 ms instead.
        if (wordType == LocalWordsDialog.WordType.GREEN) {
            SpeechRecognizer.getInstance().loadTokenAndInit();
            binding.container.setVisibility(View.VISIBLE);
            binding.labelTwo.setVisibility(View.VISIBLE);
            generateMode = Math.random() > 0.5 ? 1 : 0;
            generate();
        } else {
            binding.container.setVisibility(View.GONE);
            binding.labelTwo.setVisibility(View.GONE);
            binding.editText.postDelayed(this::focusInput, 200);
        }
        // Sets up the recording animation with a fixed bar shape; the view stays hidden until a
        // recording starts.
        binding.voiceWave.setShowGravity(Gravity.CENTER);
        binding.voiceWave.setWaveMode(WaveMode.UP_DOWN);
        binding.voiceWave.setLineType(LineType.BAR_CHART);
        binding.voiceWave.setLineWidth(15);
        binding.voiceWave.setLineSpace(10);
        binding.voiceWave.setDuration(200);
        binding.voiceWave.setLineColor(Color.WHITE);
        binding.voiceWave.addHeader(4);
        binding.voiceWave.addBody(27);
        binding.voiceWave.addBody(17);
        binding.voiceWave.addBody(38);
        binding.voiceWave.addBody(70);
        binding.voiceWave.addBody(55);
        binding.voiceWave.addBody(38);
        binding.voiceWave.addBody(24);
        binding.voiceWave.addBody(8);
        binding.voiceWave.addBody(60);
        binding.voiceWave.addBody(14);
        binding.voiceWave.addBody(8);
        binding.voiceWave.addFooter(2);
        // labelOne is the hold-to-talk button, labelSeven regenerates the suggestion, and tapping
        // labelTwo copies it.
        binding.labelOne.setOnTouchListener(voiceTouchListener);
        binding.labelSeven.setOnClickListener(this::onRegenerateClick);
        binding.labelTwo.setOnClickListener(this::onCopyClick);
    }

    private void clearInput(View view) {
        binding.editText.setText("");
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onRegenerateClick(View view) {
        // ClickThrottle drops rapid repeat taps; generate also returns early while a request is
        // running.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        generate();
    }

    /**
     * Despite its name, this saves the text; labelSix is the edit-mode counterpart of labelThree.
     */
    private void onGenerateClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        save();
    }

    public final void onDeleteClick(View view) {
        // deleteWord runs only if the user confirms in the popup.
        new com.lxj.xpopup.XPopup.Builder(this).asCustom(new JYConfirmPopupView(this,
                "温馨提示",
                "是否确定删除该" + wordType.getLabel() + "？",
                "删除",
                this::deleteWord)).show();
    }

    public final void onCopyClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        // Replaces the editor's content with the whole suggestion; the text watcher then updates
        // the counter.
        binding.editText.setText(binding.labelTwo.getText().toString());
    }

    public final void onConfirmClick(View view) {
        save();
    }

    public View.OnTouchListener voiceTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // res and density are computed but never read further on.
            Resources res = v.getContext().getResources();
            float density = res.getDisplayMetrics().density;
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            // Without the microphone permission, only ACTION_DOWN triggers the request (code 100)
            // and is consumed. Later events of the same gesture still fall through, so an
            // ACTION_UP still calls stopRecognition.
            if (!PermissionCheckUtil.checkPermissions(v.getContext(), permissions)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    PermissionCheckUtil.requestPermissions(EditLocalWordsActivity.this, permissions, 100);
                    return true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // If another feature holds the audio hardware, a toast is shown and recording does
                // not start.
                if (RongOperationPermissionUtils.isOnRequestHardwareResource()) {
                    String message = v.getContext().getResources().getString(R.string.rc_voip_occupying);
                    ToastUtils.show(v.getContext(), message, Toast.LENGTH_SHORT);
                    return true;
                }
                binding.voiceWave.setVisibility(View.VISIBLE);
                // 按下时开始录音
                SpeechRecognizer.getInstance().startRecognition(voiceCallback, null, false);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                binding.voiceWave.setVisibility(View.GONE);
                // 松开时停止录音
                SpeechRecognizer.getInstance().stopRecognition();
            }
            // Returning true for every event keeps the later events of the gesture, including
            // ACTION_UP, coming to this listener.
            return true;
        }
    };

    /**
     * Recognition callbacks are routed to the main thread with runOnUiThread before they touch
     * views.
     */
    public SpeechRecognizer.RecognizeListener voiceCallback = new SpeechRecognizer.RecognizeListener() {
        @Override
        public void onPartialResult(String text) {

        }

        @Override
        public void onResult(String text) {
            if (TextUtils.isEmpty(text)) {
                showToast("未识别到文字");
                return;
            }

            // The text is only appended to the editor if the user accepts it in the confirmation
            // dialog.
            runOnUiThread(() -> showConfirm(text));
        }

        @Override
        public void onVolumeChanged(float volume) {
            runOnUiThread(() -> updateVolume(volume));
        }

        @Override
        public void onAudioStateChanged(Constants.AudioState audioState) {
            // Both close and pause stop the wave; other audio states are ignored.
            if (audioState == Constants.AudioState.STATE_CLOSE) {
                runOnUiThread(this::onClosed);
            } else if (audioState == Constants.AudioState.STATE_PAUSE) {
                runOnUiThread(this::onPaused);
            }
        }

        @Override
        public void onError(int err) {

        }

        private void showConfirm(String text) {
            new com.lxj.xpopup.XPopup.Builder(EditLocalWordsActivity.this).isDestroyOnDismiss(false).asCustom(
                    new VoiceInputConfirmDialog(EditLocalWordsActivity.this, text, this::appendText)
            ).show();
        }

        private void appendText(String text) {
            binding.editText.append(text);
        }

        private void updateVolume(float volume) {
            // A volume above -60 starts the wave animation; anything at or below it puts the wave
            // back in its ready state.
            if (volume > -60) {
                binding.voiceWave.start();
            } else {
                binding.voiceWave.ready();
            }
        }

        private void onPaused() {
            binding.voiceWave.stop();
        }

        private void onClosed() {
            binding.voiceWave.stop();
        }
    };

    /**
     * Only an empty string is rejected, because TextUtils.isEmpty does not trim; for example, "  "
     * is saved. A new entry goes out as dispatchText, an edit as dispatchItem with its position,
     * and the activity then finishes.
     */
    public final void save() {
        String text = binding.editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入您的内容");
            return;
        }
        if (position == -1) {
            ChatEventHub.getInstance().dispatchText(text);
        } else {
            ChatEventHub.getInstance().dispatchItem(position, text);
        }
        finish();
    }

    public final void deleteWord() {
        // The delete icon is shown only in edit mode, so position here is normally an existing
        // index.
        ChatEventHub.getInstance().dispatchCode(position);
        finish();
    }

    public final void focusInput() {
        // The check is needed because this runs 200 ms after a postDelayed and the activity may
        // already be closing.
        if (isFinish()) {
            return;
        }
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();
        ((InputMethodManager) binding.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.editText, 0);
    }

    @Override
    public int navigationBarColor() {
        return R.color._F2F2F2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideSoftInput(binding.editText);
        binding.editText.clearFocus();
        // Disposing ends the character stream, so no more views are updated after destruction.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void consumeStream(ResponseBody body) {
        // A null body, which Retrofit returns for an unsuccessful response, clears the busy state
        // instead of reading.
        if (body == null) {
            generating = false;
            stopSpinner();
            return;
        }

        // Read the streamed reply character by character
        Disposable d = Observable.<Character>create(emitter -> {
            // Reads on an IO thread; try-with-resources closes the reader and the body even when
            // the loop breaks early. The isDisposed check stops reading once the subscription is
            // disposed.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream()))) {
                int c;
                while ((c = reader.read()) != -1) {
                    if (emitter.isDisposed()) break;
                    emitter.onNext((char) c);
                }
                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                if (!emitter.isDisposed()) emitter.onError(e);
            }
        }).concatMap(c -> Observable.just(c).delay(20, TimeUnit.MILLISECONDS))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onAiFinished)
                .subscribe(this::appendChar, ex -> Timber.e(ex));
        // Each new stream's disposable is added to the same manager.
        if (disposables == null) {
            disposables = new DisposableManager();
        }
        disposables.subscribe(d);
    }

    public final void appendChar(Character c) {
        if (binding == null || isFinish()) {
            return;
        }
        binding.labelTwo.append(c.toString());
        // Scrolling is posted so that it runs after labelTwo has laid out the new character.
        binding.labelTwo.post(this::scrollToEnd);
    }

    public final void scrollToEnd() {
        if (binding == null || isFinish()) {
            return;
        }
        // Scrolls so that the last line is visible. For example, with a text height of 600, a view
        // height of 400 and padding of 20 on top and bottom, the scrollable height is 360 and the
        // view scrolls to 240.
        int textHeight = binding.labelTwo.getLayout().getHeight();
        int paddingTop = binding.labelTwo.getPaddingTop();
        int paddingBottom = binding.labelTwo.getPaddingBottom();
        int scrollableHeight = binding.labelTwo.getHeight() - paddingTop - paddingBottom;

        if (textHeight > scrollableHeight) {
            binding.labelTwo.scrollTo(0, textHeight - scrollableHeight);
        }
    }

    public final void onAiFinished() {
        // If the activity is finishing, the flag and the spinner are left as they are, since the
        // screen is going away.
        if (binding == null || isFinish()) {
            return;
        }
        generating = false;
        stopSpinner();
    }

    public final void generate() {
        if (generating) {
            return;
        }
        // The trimmed editor text is sent together with the mode. Only GREEN builds a call; any
        // other type shows a toast and leaves generating false.
        String input = binding.editText.getText().toString().trim();
        generateMode = generateMode == 0 ? 1 : 0;
        Call<ResponseBody> call = null;
        if (wordType == LocalWordsDialog.WordType.GREEN) {
            call = aiApi.generateGreeting(input, generateMode);
        }
        if (call == null) {
            showToast("当前类型不支持！");
            return;
        }
        // The busy state is set and the previous suggestion is cleared and scrolled back to the
        // top before the request is sent.
        generating = true;
        startSpinner();
        binding.labelTwo.setText("");
        binding.labelTwo.scrollTo(0, 0);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // If the activity is closing, the body is closed so the connection is released
                // without being read.
                if (isFinish()) {
                    if (response.body() != null) response.body().close();
                    return;
                }
                consumeStream(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t);
                if (isFinish()) {
                    return;
                }
                generating = false;
                stopSpinner();
                showToast("AI 生成失败,请重试");
            }
        });
    }

    public final void startSpinner() {
        // Returns early if an animation is already attached, so repeated calls do not restart it.
        // Otherwise it rotates the icon about its centre every 500 ms, without end.
        if (binding.rightIcon.getAnimation() != null) {
            return;
        }
        RotateAnimation anim = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        binding.rightIcon.startAnimation(anim);
    }

    public final void stopSpinner() {
        // Clearing the animation detaches it, so getAnimation returns null and the next
        // startSpinner can start again.
        binding.rightIcon.clearAnimation();
    }
}
