/*
 * Wraps a NativeNui speech-recognition engine as a singleton that records 16 kHz mono 16-bit PCM
 * from the microphone, feeds it to the engine, optionally writes it through an AudioEncoder, and
 * reports to a RecognizeListener. Nothing starts until loadTokenAndInit has run: it sizes the
 * record buffer and gets a token from KvStore or the server, after which initEngine creates the
 * engine with a callback that routes results, errors, audio state and volume. checkAndPrepare
 * verifies lifecycle, RECORD_AUDIO permission and engine readiness. startRecognition opens the
 * writer and recorder and starts a dialog, after which the engine pulls audio through
 * onNuiNeedAudioData.
 */
package app.common;

import com.fasterxml.jackson.databind.JsonNode;
import android.Manifest;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.JobApiService;
import app.config.PrefKeys;
import app.punch.UserSession;
import app.util.ToastUtil;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.AliSpeechTokenTo;

import io.rong.imkit.utils.PermissionCheckUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SpeechRecognizer {
    public static volatile SpeechRecognizer instance;
    /**
     * Null until initialize returns 0; isReady and every dialog call test it, and initEngine does
     * nothing once it is set.
     */
    public com.alibaba.idst.nui.NativeNui nui;
    /**
     * Token from KvStore or the server; buildTokenJson and initEngine use it only while
     * isTokenValid holds.
     */
    public AliSpeechTokenTo token;
    /**
     * Created by createRecorder, started and stopped by audio state events, and released and
     * nulled when the engine reports STATE_CLOSE.
     */
    public AudioRecord recorder;
    /**
     * Optional copy of the recorded PCM; null when no file name was given.
     */
    public AudioEncoder audioWriter;
    /**
     * Set by startRecognition and kept after the dialog ends, so the last listener keeps receiving
     * engine events.
     */
    public RecognizeListener listener;
    /**
     * Minimum record buffer for 16000 Hz mono 16-bit, filled by loadTokenAndInit; before that it
     * is 0, and createRecorder uses it as it stands.
     */
    public int bufferSize = 0;

    public static SpeechRecognizer getInstance() {
        if (instance == null) {
            synchronized (SpeechRecognizer.class) {
                if (instance == null) {
                    instance = new SpeechRecognizer();
                }
            }
        }
        return instance;
    }

    public final String buildTokenJson() {
        JSONObject tokenObj = new JSONObject();
        // A missing or invalid token yields "{}", so startDialog gets no token field.
        if (token != null && token.isTokenValid()) {
            try {
                tokenObj.put("token", token.getToken());
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return tokenObj.toString();
    }

    public final String buildDialogParams(boolean enableVoiceDetection) {
        JSONObject nlsConfig = new JSONObject();
        try {
            nlsConfig.put("enable_intermediate_result", true);
            nlsConfig.put("enable_punctuation_prediction", false);
            nlsConfig.put("enable_inverse_text_normalization", true);
            nlsConfig.put("sr_format", "pcm");
            // The 16000 rate and pcm format must match the AudioRecord format used in
            // createRecorder and loadTokenAndInit.
            nlsConfig.put("sample_rate", 16000);
            //是否启用VAD
            nlsConfig.put("enable_voice_detection", enableVoiceDetection);
            if (enableVoiceDetection) {
                //VAD开启之后，首句静音时长 单位ms
                nlsConfig.put("max_start_silence", 10000);
                //VAD开启之后，句尾静音时长 单位ms
                nlsConfig.put("max_end_silence", 2000);
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("service_type", 0);
            parameters.put("nls_config", nlsConfig);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return parameters.toString();
    }

    public void cancelDialog() {
        if (nui != null) {
            nui.cancelDialog();
        }
    }

    private static final int REQUEST_CODE_RECORD_AUDIO = 100;

    public boolean checkAndPrepare(Activity activity) {
        if (SessionHelper.isActivityGone(activity)) {
            return false;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // A missing permission starts the system request with code 100 and returns false; the
        // caller has to try again after the result arrives.
        if (!PermissionCheckUtil.checkPermissions(activity, permissions)) {
            PermissionCheckUtil.requestPermissions(activity, permissions, REQUEST_CODE_RECORD_AUDIO);
            return false;
        }
        if (!SpeechRecognizer.getInstance().isReady()) {
            ToastUtil.show("语音识别引擎错误，请联系管理员");
            return false;
        }
        return true;
    }

    public boolean checkAndPrepare(Fragment fragment) {
        if (SessionHelper.isFragmentGone(fragment)) {
            return false;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // Same checks as the activity overload, but the permission is checked on the fragment's
        // context and requested through the fragment.
        if (!PermissionCheckUtil.checkPermissions(fragment.getContext(), permissions)) {
            PermissionCheckUtil.requestPermissions(fragment, permissions, REQUEST_CODE_RECORD_AUDIO);
            return false;
        }
        if (!isReady()) {
            ToastUtil.show("语音识别引擎错误，请联系管理员");
            return false;
        }
        return true;
    }

    public void loadTokenAndInit() {
        // Computed before any recorder exists, since createRecorder passes it straight to
        // AudioRecord.
        bufferSize = AudioRecord.getMinBufferSize(16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        token = KvStore.getObject(PrefKeys.aliSpeechToken, AliSpeechTokenTo.class);
        // A cached valid token goes straight to initEngine; otherwise requestToken fetches one and
        // calls initEngine from its response.
        if (token == null || !token.isTokenValid()) {
            requestToken();
        } else {
            initEngine();
        }
    }

    public final void initEngine() {
        // Runs only while no engine exists and the token is valid, so repeated calls after success
        // do nothing.
        if (nui == null) {
            if (token == null || !token.isTokenValid()) {
                return;
            }
            NativeNui engine = com.alibaba.idst.nui.NativeNui.GetInstance();
            JSONObject parameters = new JSONObject();
            try {
                String device = android.os.Build.MODEL;
                if (UserSession.getInstance().isLoggedIn()) {
                    // The device id is the model alone, or the model plus "_" and the user id when
                    // logged in.
                    device += "_" + UserSession.getInstance().getUserId();
                }
                parameters.put("app_key", "YOUR_APP_KEY")
                        .put("token", token.getToken())
                        .put("device_id", device)
                        .put("url", "wss://nls-gateway-cn-shenzhen.aliyuncs.com/ws/v1")
                        .put("service_mode", "4");
            } catch (JSONException e) {
                Timber.e(e);
            }
            Constants.LogLevel logLevel = Constants.LogLevel.LOG_LEVEL_ERROR;
            boolean isSaveLog = false;
            int ret = engine.initialize(new INativeNuiCallback() {
                @Override
                public void onNuiEventCallback(Constants.NuiEvent nuiEvent, final int resultCode, final int arg2, KwsResult kwsResult, final AsrResult asrResult) {
                    Timber.d("onNuiEventCallback: " + nuiEvent.toString() + " resultCode:" + resultCode);
                    if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        // A final-result event without text reports null to the listener; a JSON
                        // body without payload.result reports nothing.
                        if (asrResult != null && !TextUtils.isEmpty(asrResult.asrResult)) {
                            JsonNode tree = JsonUtils.parseTree(asrResult.asrResult);
                            if (tree != null && tree.has("payload") && tree.get("payload").has("result")) {
                                String text = tree.get("payload").get("result").asText();
                                if (listener != null) {
                                    listener.onResult(text);
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onResult(null);
                            }
                        }
                    } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                        // Partial results are forwarded only when payload.result exists; empty
                        // partials are dropped.
                        if (asrResult != null && !TextUtils.isEmpty(asrResult.asrResult)) {
                            JsonNode tree = JsonUtils.parseTree(asrResult.asrResult);
                            if (tree != null && tree.has("payload") && tree.get("payload").has("result")) {
                                String text = tree.get("payload").get("result").asText();
                                if (listener != null) {
                                    listener.onPartialResult(text);
                                }
                            }
                        }
                    } else if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
                        Timber.e("阿里云语音识别错误：%d", resultCode);
                        if (listener != null) {
                            listener.onError(resultCode);
                        }
                        // On code 240068 the token is dropped and loadTokenAndInit runs again,
                        // which, with token now null, goes to requestToken and stores a new token.
                        if (resultCode == 240068) {
                            token = null;
                            loadTokenAndInit();
                        }
                    } else if (nuiEvent == Constants.NuiEvent.EVENT_MIC_ERROR) {
                        Timber.e("阿里云语音识别错误：%d", resultCode);
                        if (listener != null) {
                            listener.onError(resultCode);
                        }
                    }
                }

                @Override
                public int onNuiNeedAudioData(byte[] bytes, int length) {
                    // The engine asks for up to length bytes; the recorder fills that same array,
                    // and the count read is returned and also passed to the writer.
                    if (recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                        int len = recorder.read(bytes, 0, length);
                        if (audioWriter != null) {
                            try {
                                audioWriter.encode(bytes, len);
                            } catch (IllegalStateException e) {
                                Timber.e(e);
                            }
                        }
                        return len;
                    } else {
                        // Without an initialized recorder, the listener gets error 240052.
                        if (listener != null) {
                            listener.onError(240052);
                        }
                        return -1; //返回-1，通知SDK录音失败
                    }
                }

                @Override
                public void onNuiAudioStateChanged(Constants.AudioState state) {
                    // With no initialized recorder the event is ignored and the listener is not
                    // told.
                    if (recorder == null || recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                        return;
                    }
                    if (state == Constants.AudioState.STATE_OPEN) {
                        recorder.startRecording();
                    } else if (state == Constants.AudioState.STATE_CLOSE) {
                        // Close releases the recorder for good, so the next startRecognition has
                        // createRecorder build a new one; pause only stops it and keeps it for
                        // reuse.
                        recorder.release();
                        recorder = null;
                        closeWriter();
                    } else if (state == Constants.AudioState.STATE_PAUSE) {
                        recorder.stop();
                        closeWriter();
                    }
                    // Also reached after a close, even though recorder is now null.
                    if (listener != null) {
                        listener.onAudioStateChanged(state);
                    }
                }

                @Override
                public void onNuiVprEventCallback(Constants.NuiVprEvent nuiVprEvent) {
                }

                @Override
                public void onNuiAudioRMSChanged(float vol) {
                    if (listener != null) {
                        listener.onVolumeChanged(vol);
                    }
                }
            }, parameters.toString(), logLevel, isSaveLog);

            // Any nonzero code leaves nui null, so isReady stays false and checkAndPrepare shows
            // the engine error toast.
            if (ret == 0) {
                nui = engine;
            } else {
                nui = null;
                Timber.e("阿里云语音识别初始化失败：%d", ret);
            }
        }
    }

    public final boolean createRecorder() {
        // An existing recorder is reused; a new one is made on the first call, after a failed
        // construction, or after a closed dialog released the previous one.
        if (recorder == null) {
            try {
                // Uses the 16000 Hz mono 16-bit format that buildDialogParams announces to the
                // engine.
                recorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        16000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
                recorder = null;
                return false;
            }
        }
        return true;
    }

    public final boolean openWriter(String audioSaveFileName) {
        // An empty file name skips the writer and counts as success, so recognition runs without
        // saving audio.
        if (!TextUtils.isEmpty(audioSaveFileName)) {
            audioWriter = new AudioEncoder();
            try {
                audioWriter.init(audioSaveFileName);
            } catch (IOException e) {
                Timber.e(e);
                return false;
            }
        }
        return true;
    }

    public boolean isReady() {
        return nui != null;
    }

    public final void requestToken() {
        ApiClient.createService(JobApiService.class)
                .getSpeechToken()
                .enqueue(new retrofit2.Callback<MessageTo<AliSpeechTokenTo>>() {
                    @Override
                    public void onFailure(retrofit2.Call<MessageTo<AliSpeechTokenTo>> call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<MessageTo<AliSpeechTokenTo>> call, retrofit2.Response<MessageTo<AliSpeechTokenTo>> response) {
                        // Only a successful HTTP response whose body reports isSuccess replaces
                        // the token. Network failures are logged, unsuccessful responses are
                        // ignored, and neither calls initEngine.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().isSuccess()) {
                                token = response.body().getData();
                                // Persisted so the next loadTokenAndInit can skip the request
                                // while the token stays valid.
                                KvStore.putObject(PrefKeys.aliSpeechToken, token);
                                initEngine();
                            }
                        }
                    }
                });
    }

    public final void closeWriter() {
        if (audioWriter != null) {
            try {
                // Release errors are logged and the writer is dropped anyway, so a later
                // openWriter starts fresh.
                audioWriter.release();
            } catch (Exception e) {
                Timber.e(e);
            }
            audioWriter = null;
        }
    }

    /**
     * Returns false without touching audio when the engine is missing, and also when the writer or
     * recorder cannot be opened.
     */
    public boolean startRecognition(RecognizeListener listener, String saveFile, boolean enableVoiceDetection) {
        if (nui == null) {
            return false;
        }
        this.listener = listener;
        // The writer opens before the recorder so a recorder failure can close it again; the
        // listener set above stays even if the start fails.
        if (!openWriter(saveFile)) {
            return false;
        }
        if (!createRecorder()) {
            closeWriter();
            return false;
        }
        // Dialog parameters are set on each start, so voice detection can differ between calls.
        nui.setParams(buildDialogParams(enableVoiceDetection));
        // Returns true only when the engine accepts the dialog. A writer opened above is closed
        // if it refuses.
        int ret = nui.startDialog(Constants.VadMode.TYPE_P2T, buildTokenJson());
        if (ret != 0) {
            closeWriter();
        }
        return ret == 0;
    }

    public void stopRecognition() {
        if (nui != null) {
            nui.stopDialog();
        }
    }

    /**
     * Receives engine callbacks: final text (or null when empty), partial text, error codes from
     * the engine plus 240052 for a missing recorder, audio state changes while a recorder exists,
     * and volume levels.
     */
    public interface RecognizeListener {
        void onResult(String text);

        void onPartialResult(String partial);

        void onError(int resultCode);

        void onAudioStateChanged(Constants.AudioState state);

        void onVolumeChanged(float vol);
    }
}
