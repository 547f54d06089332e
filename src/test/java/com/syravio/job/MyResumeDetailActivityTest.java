package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityMyResumeDetailBinding;
import com.syravio.databinding.ViewMyResumeDetailTopBinding;
import com.syravio.job.adapter.MyResumeDetailAdapter;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.search.ResumeEduItemTo;
import com.syravio.widget.dialog.JYConfirmPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * My resume: shows the stored resume and its wanted job; a saved education opens filled in and is
 * deleted from its row; an account without a resume is sent away.
 */
@RunWith(RobolectricTestRunner.class)
public class MyResumeDetailActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheStoredResume() throws Exception {
        SignedIn.seeker("13280050001", "小范", "范晓明");
        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).setup().get();
        TestBackend.await(() -> name(detail) != null && name(detail).length() > 0);

        assertEquals("范晓明", name(detail).getText().toString());
        ViewMyResumeDetailTopBinding top = ReflectionHelpers.getField(detail, "topBinding");
        assertEquals("厨师", top.fifthText.getText().toString()); // the wanted job (and salary)
        assertTrue(top.thirdText.getText().toString().startsWith("女")); // p_sex 1, as the resume wizard stores a woman
    }

    @Test
    public void aSavedEducationOpensFilledInForEditing() throws Exception {
        SignedIn.seeker("13280050003", "小岑", "岑晓华");
        // Saved as ResumeRegEduActivity sends it: the period's two ends apart, the degree by its code.
        Map<String, String> edu = new HashMap<>(Map.of("edu_school", "岭南大学", "edu_course", "烹饪", "edu_date", "2014.09",
                "edu_date2", "2018.06", "edu_xueli", "5", "user_id", UserSession.getInstance().getUserId()));
        edu.put("tables_id", UserSession.getInstance().getTablesId());
        edu.put("person_id", UserSession.getInstance().getPersonId());
        ApiClient.create(JobApiService.class).savePerEdu(edu).execute();

        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).setup().get();
        MyResumeDetailAdapter list = ReflectionHelpers.getField(detail, "adapter");
        TestBackend.await(() -> list.getData().stream().anyMatch(ResumeEduItemTo.class::isInstance)
                && ReflectionHelpers.getField(detail, "filter") != null);
        int position = list.getData().indexOf(list.getData().stream().filter(ResumeEduItemTo.class::isInstance).findFirst().get())
                + list.getHeaderLayoutCount();
        RecyclerView recycler = list.getRecyclerView();
        recycler.scrollToPosition(position);
        TestBackend.await(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        ResumeRegEduActivity editor = Robolectric.buildActivity(ResumeRegEduActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        Map<String, ResumeRegInputTo> rows = new HashMap<>();
        for (ResumeRegInputTo input : editor.adapter.getData()) rows.put(input.getType(), input);
        assertEquals("本科", rows.get("edu_xueli").getContent());
        assertEquals("2014.09", rows.get("edu_date").getContent());
        assertEquals("2018.06", rows.get("edu_date").getExtra());
    }

    @Test
    public void anAccountWithoutResumeIsSentAway() throws Exception {
        SignedIn.as("13280050002", "小郭");
        // A device skips onStart/onResume of an activity that finishes in onCreate.
        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(detail.isFinishing());
        assertEquals("未检测到简历，请先注册", toast());
    }

    @Test
    public void anEducationIsDeletedFromItsRow() throws Exception {
        BackendServer server = TestBackend.start();
        String me = SignedIn.seeker("13280050004", "小钱", "钱多多").getUser_id();
        ApiClient.createService(JobApiService.class).savePerEdu(Map.of("edu_school", "南山中学", "edu_xueli", "高中", "edu_date", "2012-2015", "edu_course", "理科")).execute();
        MyResumeDetailActivity detail = Robolectric.buildActivity(MyResumeDetailActivity.class).setup().get();
        RecyclerView list = ActivityMyResumeDetailBinding.bind(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0)).recyclerView;
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestBackend.await(() -> rows.getData().stream().anyMatch(ResumeEduItemTo.class::isInstance));
        int row = rows.getHeaderLayoutCount() + rows.getData().indexOf(rows.getData().stream().filter(ResumeEduItemTo.class::isInstance).findFirst().get());

        WorkTimeManagerActivityTest.row(list, row).findViewById(R.id.tv_delete_edu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        JobManagerActivityTest.find(detail.getWindow().getDecorView(), JYConfirmPopupView.class).confirmView.performClick();
        TestBackend.await(() -> server.store.list("edu").stream().noneMatch(e -> me.equals(e.get("user_id"))));

        assertTrue(server.store.list("edu").stream().noneMatch(e -> me.equals(e.get("user_id"))));
    }

    /** The text of the last toast (the app's toast helper shows it in its own view). */
    static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static TextView name(MyResumeDetailActivity detail) {
        return detail.findViewById(R.id.tv_name);
    }
}
