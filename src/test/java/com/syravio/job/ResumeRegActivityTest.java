package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.user.UserTo;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** Resume wizard: the basic info and the intention go to the server together (tabsmanage/perinfosave). */
@RunWith(RobolectricTestRunner.class)
public class ResumeRegActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void basicInfoAndIntentionAreSavedAsTheResume() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13320010001", "阿明");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        type(row(reg, 0).findViewById(R.id.etContent), "王明");
        row(reg, 1).findViewById(R.id.radio_female).performClick();
        year(reg, "1995");
        reg.binding.textView.performClick();
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(ResumeRegToJobActivity.class.getName(), next.getComponent().getClassName());

        ResumeRegToJobActivity toJob = Robolectric.buildActivity(ResumeRegToJobActivity.class, next).setup().get();
        Map<String, String> intention = Map.of("p_leixin", "全职", "tojob", "厨师", "toarea", "广州", "tosalary", "8000");
        for (ResumeRegInputTo row : toJob.adapter.getData()) fill(row, intention.get(row.getType()), null);
        toJob.binding.tvTitle2.performClick();
        TestBackend.await(() -> shadowOf(toJob).peekNextStartedActivity() != null);

        Map<String, Object> resume = server.store.record("resume", user.getUser_id());
        assertEquals("王明", resume.get("p_name"));
        assertEquals("1", String.valueOf(resume.get("p_sex")));
        assertEquals("1995", resume.get("p_year"));
        assertEquals("厨师", resume.get("tojob"));
        assertEquals(user.getUser_id(), UserSession.getInstance().getTablesId());
        assertEquals(ResumeRegEduActivity.class.getName(), shadowOf(toJob).getNextStartedActivity().getComponent().getClassName());
    }

    /** Pages opened without their data close; the evaluation, opened before the resume's ids are known, loads without them. */
    @Test
    public void pagesWithoutTheirDataCloseOrLoadWithoutIt() throws Exception {
        TestBackend.start();
        SignedIn.as("13320010009", "阿华");
        assertTrue(Robolectric.buildActivity(MyResumeEditActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ResumeRegEvaluationActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(ResumeRegInputAddressActivity.class).setup().get().isFinishing());

        Intent noResult = new Intent(RuntimeEnvironment.getApplication(), ResumeRegEvaluationActivity.class)
                .putExtra("result", (java.io.Serializable) null).putExtra("isFormReg", false);
        ResumeRegEvaluationActivity evaluation = Robolectric.buildActivity(ResumeRegEvaluationActivity.class, noResult).setup().get();
        TestBackend.settle();
        assertFalse(evaluation.isFinishing());
    }

    @Test
    public void aMissingNameStopsTheWizardBeforeAnythingIsSent() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13320010002", "阿红");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        row(reg, 1).findViewById(R.id.radio_male).performClick();
        year(reg, "1998");
        reg.binding.textView.performClick();

        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNull(server.store.record("resume", user.getUser_id()));
    }

    /**
     * The wizard's option pickers, on a phone: the birth year's dialog-mode picker is as wide as the
     * screen, so its 确定 takes a tap; the job type wheel shows the types by name.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void thePickersShowTheirRowsAndTakeTheTappedChoice() throws Exception {
        TestBackend.start();
        SignedIn.as("13940000001", "阿青");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        type(row(reg, 0).findViewById(R.id.etContent), "林青");
        row(reg, 1).findViewById(R.id.radio_female).performClick();
        tap(row(reg, 2));
        Dialog years = ShadowDialog.getLatestDialog();
        turn(years, "1990年");
        tap(years.findViewById(R.id.tv_confirm));
        assertEquals("1990", reg.adapter.getData().get(2).getContent());

        reg.binding.textView.performClick();
        ResumeRegToJobActivity toJob = Robolectric.buildActivity(ResumeRegToJobActivity.class, shadowOf(reg).getNextStartedActivity()).setup().get();
        int leixin = 0;
        while (!"p_leixin".equals(toJob.adapter.getData().get(leixin).getType())) leixin++;
        tap(toJob.binding.rvTags.findViewHolderForAdapterPosition(leixin + toJob.adapter.getHeaderLayoutCount()).itemView);
        Dialog types = ShadowDialog.getLatestDialog();
        turn(types, "兼职");
        tap(types.findViewById(R.id.pickview_confirm));
        assertEquals("兼职", toJob.adapter.getData().get(leixin).getContent());
    }

    /** A saved birth year at the start of the range is the one the year picker opens on and keeps. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theYearPickerKeepsASavedFirstYear() throws Exception {
        TestBackend.start();
        SignedIn.as("13940000002", "阿秋");
        ResumeRegActivity reg = Robolectric.buildActivity(ResumeRegActivity.class).setup().get();
        TestBackend.await(() -> reg.initInfo != null);
        String first = String.valueOf(reg.initInfo.getP_year().get(0));
        year(reg, first);
        tap(row(reg, 2));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(first, reg.adapter.getData().get(2).getContent());
    }

    /** A finger's tap on the middle of the view, through its window: a view with no size there gets none. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the picker's first wheel to the row that reads this text (it fails if no row does). */
    static void turn(Dialog picker, String text) {
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class);
        int row = Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        assertTrue(Arrays.toString(wheel.getDisplayedValues()), row >= 0);
        wheel.setValue(row);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The basic-info row at this data index, as the list shows it (below its header). */
    private static View row(ResumeRegActivity reg, int index) {
        return reg.binding.recyclerView.findViewHolderForAdapterPosition(index + reg.adapter.getHeaderLayoutCount()).itemView;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /**
     * The year goes in as the year row's picker would put it: the picker reads p_year as a [first,
     * last] pair, which this branch's backend stand-in does not answer yet (it sends every year).
     */
    private static void year(ResumeRegActivity reg, String year) {
        fill(reg.adapter.getData().get(2), year, null);
    }

    private static void fill(ResumeRegInputTo row, String content, String extra) {
        row.setContent(content);
        if (extra != null) row.setExtra(extra);
    }
}
