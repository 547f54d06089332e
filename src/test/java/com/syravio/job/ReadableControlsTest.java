package com.syravio.job;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityAiSearchBinding;
import com.syravio.module.job.AISearchJobItemTo;
import com.syravio.module.search.AITxtItemTo;
import com.syravio.search.JobSeeds;
import com.syravio.search.PostDetailActivity;
import com.syravio.widget.dialog.AIJobBachInfoDialog;
import com.syravio.widget.dialog.ShareDialog;
import com.syravio.widget.dialog.SharePostPosterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Words and colours a person reads on a control: each says what its tap does, and its text stands
 * out from its ground.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ReadableControlsTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        PostJobActivity.submitting = false;
    }

    /** Post a job: the 提供月薪 row's 查看岗位平均工资 reads on its ground. */
    @Test
    public void theSalaryRowsAidLinkIsReadable() throws Exception {
        TestBackend.start();
        SignedIn.recruiter("13940000021", "韩经理", "韩记烧腊");
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        TestBackend.await(() -> post.adapter != null && !post.adapter.getData().isEmpty());
        int row = post.adapter.findPositionByType("job_salary") + post.adapter.getHeaderLayoutCount();
        TextView aid = WorkTimeManagerActivityTest.row(post.binding.recyclerView, row).findViewById(R.id.aid_text_view);
        assertEquals("查看岗位平均工资", aid.getText().toString());
        assertReadable(aid);
    }

    /**
     * AI search, as a seeker: the sentence sent reads on its bubble, and the AI batch delivery to
     * the picked jobs asks for what goes to the recruiters.
     */
    @Test
    public void aSeekersSentenceAndBatchDeliveryRead() throws Exception {
        JobSeeds.postJob("13940000031", "老城豆花", "豆花师傅", "6000", "磨豆、点豆花");
        JobSeeds.seeker("13940000032", "小豆");
        AISearchActivity search = AISearchActivityTest.open();
        String sentence = "想找豆花师傅的工作";
        AISearchActivityTest.ask(search, sentence);
        TestBackend.await(() -> AISearchActivityTest.answerTo(search, sentence) != null
                && AISearchActivityTest.answerTo(search, sentence).stream().anyMatch(r -> r instanceof AISearchJobItemTo));

        RecyclerView list = search.findViewById(R.id.recycler_view);
        List<Object> rows = AISearchActivityTest.rows(search);
        int job = rows.size() - 1;
        while (!(rows.get(job) instanceof AISearchJobItemTo)) job--;
        int sent = job;
        while (!(rows.get(sent) instanceof AITxtItemTo && ((AITxtItemTo) rows.get(sent)).isSend())) sent--;
        TextView bubble = WorkTimeManagerActivityTest.row(list, sent).findViewById(R.id.text_message);
        assertEquals(sentence, bubble.getText().toString());
        assertReadable(bubble);

        ResumeRegActivityTest.tap(WorkTimeManagerActivityTest.row(list, job).findViewById(R.id.item_layout));
        ActivityAiSearchBinding views = ReflectionHelpers.getField(search, "mBinding");
        ResumeRegActivityTest.tap(views.tagText4);
        TestBackend.await(() -> find(search.getWindow().getDecorView(), AIJobBachInfoDialog.class) != null);
        EditText content = find(search.getWindow().getDecorView(), AIJobBachInfoDialog.class).findViewById(R.id.et_content);
        assertEquals("请输入要发给招聘者的求职信息", content.getHint().toString());
    }

    /** A job's share sheet: the choice that makes the job's poster says so. */
    @Test
    public void theShareSheetNamesThePoster() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("13940000041", "河畔酒家", "传菜员", "5000", "传菜、摆台");
        JobSeeds.seeker("13940000042", "小河");
        Intent open = new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, open).setup().get();
        TestBackend.await(() -> "传菜员".contentEquals(detail.binding.viewTitleName.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResumeRegActivityTest.tap(detail.binding.ivTitleMore);
        TestBackend.await(() -> find(detail.getWindow().getDecorView(), ShareDialog.class) != null);

        ResumeRegActivityTest.tap(WorkTimeManagerActivityTest.word(find(detail.getWindow().getDecorView(), ShareDialog.class), "生成海报"));
        TestBackend.await(() -> find(detail.getWindow().getDecorView(), SharePostPosterDialog.class) != null);
        assertNotNull(find(detail.getWindow().getDecorView(), SharePostPosterDialog.class));
    }

    /** The text's colour stands out from the middle of its ground (contrast 3:1, large text's least). */
    private static void assertReadable(TextView view) {
        Bitmap ground = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.getBackground().setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getBackground().draw(new Canvas(ground));
        int back = ground.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        double contrast = ColorUtils.calculateContrast(view.getCurrentTextColor(), ColorUtils.compositeColors(back, 0xFFFFFFFF));
        assertTrue(String.format("%08X on %08X: %.2f", view.getCurrentTextColor(), back, contrast), contrast >= 3);
    }
}
