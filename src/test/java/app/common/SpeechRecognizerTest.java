package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.NativeNui;
import com.syravio.TestBackend;
import com.syravio.utils.TestSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Voice input: the engine starts with the server's speech token and reports that the speech gateway can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        TestBackend.start();
        TestSignIn.callbacksOnMainThread();
        SpeechRecognizer.instance = null;
    }

    @Test
    public void recognitionReportsTheGatewayError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without the microphone permission it asks for it and does not start.
        assertFalse(SpeechRecognizer.getInstance().checkAndPrepare(activity));

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechRecognizer.getInstance().loadTokenAndInit();
        TestBackend.await(() -> SpeechRecognizer.getInstance().isReady());
        assertTrue(SpeechRecognizer.getInstance().checkAndPrepare(activity));

        boolean started = SpeechRecognizer.getInstance().startRecognition(collectErrors(), "", true);
        TestBackend.await(() -> !errors.isEmpty());

        assertTrue(started);
        assertEquals(1, errors.size());
    }

    @Test
    public void aSecondDialogRecordsAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechRecognizer.getInstance().loadTokenAndInit();
        TestBackend.await(() -> SpeechRecognizer.getInstance().isReady());
        assertTrue(SpeechRecognizer.getInstance().checkAndPrepare(activity));

        SpeechRecognizer.getInstance().startRecognition(collectErrors(), "", true);
        TestBackend.await(() -> errors.size() == 1);
        assertTrue(SpeechRecognizer.getInstance().startRecognition(collectErrors(), "", true));
        TestBackend.await(() -> errors.size() >= 2);

        // The second dialog reads the microphone like the first: only the gateway's error, no mic error.
        assertEquals(List.of(NativeNui.ERROR_GATEWAY_UNREACHABLE, NativeNui.ERROR_GATEWAY_UNREACHABLE), errors);
    }

    private SpeechRecognizer.RecognizeListener collectErrors() {
        return new SpeechRecognizer.RecognizeListener() {
            @Override
            public void onResult(String text) {
            }

            @Override
            public void onPartialResult(String partial) {
            }

            @Override
            public void onError(int resultCode) {
                errors.add(resultCode);
            }

            @Override
            public void onAudioStateChanged(Constants.AudioState state) {
            }

            @Override
            public void onVolumeChanged(float vol) {
            }
        };
    }
}
