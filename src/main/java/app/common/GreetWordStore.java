/*
 * Holds greeting texts in itself as a list, persisted as JSON in KvStore under "sp_personal_greet"
 * and loaded when the singleton is built. loadGreetIfNeeded fetches an AI greeting only when
 * nothing is stored under PrefKeys.sendResumeComment. fetchGreet calls AiContentApi, and
 * parseStream collects the streamed body one character at a time. When the stream ends,
 * saveIfValid hands the text to saveGreet, which stores it as the latest greeting and puts it at
 * the front of the list.
 */
package app.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;
import android.content.Context;
import android.text.TextUtils;

import app.api.AiContentApi;
import app.api.ApiClient;
import app.config.PrefKeys;

import com.blankj.utilcode.util.ArrayUtils;
import com.syravio.widget.dialog.LocalWordsDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * SP 里缓存AI打招呼语
 */
public class GreetWordStore extends ArrayList<String> {
    public static volatile GreetWordStore instance;
    public Context appContext;
    public static final Object lock = new Object();

    public GreetWordStore(Context context) {
        appContext = context.getApplicationContext();
        loadFromPrefs();
    }

    public static GreetWordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new GreetWordStore(context);
                }
            }
        }
        return instance;
    }

    public void loadGreetIfNeeded() {
        String value = KvStore.getString(PrefKeys.sendResumeComment);
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        fetchGreet();
    }

    public final void fetchGreet() {
        // Picks 0 or 1 with equal odds as the second argument for generateGreeting.
        int number = Math.random() > 0.5 ? 1 : 0;
        ApiClient.createService(AiContentApi.class)
                .generateGreeting("", number)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        Timber.e(t);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        // Retrofit gives a null body for a non-success response, so parseStream
                        // then returns without saving anything.
                        ResponseBody bodyStream = response.body();
                        parseStream(bodyStream);
                    }
                });
    }

    public final void saveIfValid(AtomicReference<String> responseText) {
        // Trimmed before the checks, so whitespace-only output counts as empty.
        String text = responseText.get().trim();
        if (!TextUtils.isEmpty(text) && SessionHelper.isResponseInvalid(text)) {
            saveGreet(text);
        }
    }

    public final void loadFromPrefs() {
        String json = KvStore.getString("sp_personal_greet");
        // A stored literal "null" is treated as no data, and a null parse result adds nothing.
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            List list = JsonUtils.parseList(json, String.class);
            if (null != list) {
                addAll(list);
            }
        }
    }

    public final void parseStream(ResponseBody bodyStream) {
        if (bodyStream == null) {
            return;
        }
        AtomicReference<String> responseText = new AtomicReference<>("");
        // 逐字符读取流式响应，读完后再保存
        Observable.create((emitter) -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(bodyStream.byteStream()))) {
                int ch;
                while ((ch = reader.read()) != -1 && !emitter.isDisposed()) {
                    emitter.onNext((char) ch);
                }
                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> saveIfValid(responseText))
                .subscribe(
                        (charValue) -> {
                            responseText.updateAndGet(current -> current + charValue);
                        },
                        (throwable) -> {
                            Timber.e(throwable);
                        }
                );
    }

    public final void saveGreet(String text) {
        Timber.d("save AI打招呼语: %s", text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> prefsList = new ArrayList<>(this);
        KvStore.putString(PrefKeys.sendResumeComment, text);
        // With no greetings yet, the defaults from LocalWordsDialog are seeded first, so the first
        // saved text lands at index 0 ahead of them.
        if (prefsList.isEmpty()) {
            prefsList.addAll(ArrayUtils.asList(LocalWordsDialog.DEFAULT_GREEN_WORDS));
        }
        // Texts are not deduplicated: saving the same text twice gives two entries, and with three
        // stored greetings the list grows to four with the new one first.
        prefsList.add(0, text);
        setGreetings(prefsList);
    }

    public void setGreetings(List<String> items) {
        // Clears and refills this list, then persists it, so memory and KvStore hold the same
        // sequence that loadFromPrefs later reads back.
        clear();
        addAll(items);
        KvStore.putString("sp_personal_greet", JsonUtils.toJson(this));
    }
}
