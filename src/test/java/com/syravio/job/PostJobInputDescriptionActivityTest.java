package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.punch.UserSession;

import com.syravio.TestBackend;
import com.syravio.module.job.PostJobInputTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** AI writing: the job description page writes a description for the job name and hands it back to the form. */
@RunWith(RobolectricTestRunner.class)
public class PostJobInputDescriptionActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        PostJobActivity.submitting = false;
    }

    @Test
    public void theWrittenDescriptionFillsTheJobForm() throws Exception {
        SignedIn.recruiter("15830000001", "周经理", "南湖面馆");
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        TestBackend.await(() -> post.adapter != null && !post.adapter.getData().isEmpty());
        int requirement = row(post, "requirement");
        post.adapter.getData().get(row(post, "apply_post")).setContent("面点师");
        post.binding.recyclerView.scrollToPosition(requirement);
        TestBackend.await(() -> post.binding.recyclerView.findViewHolderForAdapterPosition(requirement) != null);
        post.binding.recyclerView.findViewHolderForAdapterPosition(requirement).itemView.performClick();
        Intent open = shadowOf(post).getNextStartedActivity();

        PostJobInputDescriptionActivity write = Robolectric.buildActivity(PostJobInputDescriptionActivity.class, open).setup().get();
        // The answer streams in a character at a time.
        TestBackend.await(() -> !write.generating && write.binding.counterText.length() > 0);
        String written = write.binding.counterText.getText().toString();
        assertTrue(written, written.startsWith("岗位：面点师\n岗位职责："));

        write.binding.counterText.performClick();
        assertEquals(written.trim(), write.binding.descriptionEdit.getText().toString().trim());
        write.binding.fourthText.performClick();
        assertTrue(write.isFinishing());
        shadowOf(post).receiveResult(open, Activity.RESULT_OK, shadowOf(write).getResultIntent());
        assertEquals(written.trim(), post.adapter.getData().get(requirement).getContent());
    }

    @Test
    public void writingNeedsAJobNameOrAKeyword() throws Exception {
        SignedIn.recruiter("15830000002", "吴主管", "北坡快餐");
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        TestBackend.await(() -> post.adapter != null && !post.adapter.getData().isEmpty());
        int requirement = row(post, "requirement");
        post.binding.recyclerView.scrollToPosition(requirement);
        TestBackend.await(() -> post.binding.recyclerView.findViewHolderForAdapterPosition(requirement) != null);
        post.binding.recyclerView.findViewHolderForAdapterPosition(requirement).itemView.performClick();
        assertEquals("请先填写职位名称", JobSeeds.lastToast());
        assertNull(shadowOf(post).getNextStartedActivity());

        // Opened without a keyword (as the resume pages may), regenerating an empty text asks for one.
        PostJobInputDescriptionActivity write = Robolectric.buildActivity(PostJobInputDescriptionActivity.class,
                new Intent().putExtra("type", "requirement")).setup().get();
        write.binding.thirdText.performClick();
        assertEquals("请输入关键词", JobSeeds.lastToast());
        assertFalse(write.generating);
    }

    @Test
    public void theTemplateAndAiButtonsSwitchBetweenTemplatesAndTheWrittenText() throws Exception {
        SignedIn.recruiter("15830000003", "郑店长", "东坡小馆");
        ArrayList<String> templates = new ArrayList<>(List.of("岗位职责：备菜", "岗位职责：配菜"));
        PostJobInputDescriptionActivity write = Robolectric.buildActivity(PostJobInputDescriptionActivity.class,
                new Intent().putExtra("type", "requirement").putExtra("list", templates)).setup().get();

        write.binding.secondRadio.performClick();
        assertFalse(write.isRegenerateMode);
        assertEquals(View.VISIBLE, write.binding.listView.getVisibility());
        assertEquals("换一换", write.binding.thirdText.getText().toString());

        write.binding.firstRadio.performClick();
        assertTrue(write.isRegenerateMode);
        assertEquals(View.VISIBLE, write.binding.counterText.getVisibility());
        assertEquals("重新生成", write.binding.thirdText.getText().toString());
    }

    @Test
    public void theTextStopsAtTheGivenLength() throws Exception {
        SignedIn.recruiter("15830000004", "冯店长", "西街小馆");
        // The work and dynamic pages open it with a limit of 1000.
        PostJobInputDescriptionActivity write = Robolectric.buildActivity(PostJobInputDescriptionActivity.class,
                new Intent().putExtra("type", "requirement").putExtra("maxLength", 1000)).setup().get();
        write.binding.descriptionEdit.setText("备".repeat(1200));
        assertEquals(1000, write.binding.descriptionEdit.length());
    }

    static int row(PostJobActivity post, String type) {
        for (int i = 0; i < post.adapter.getData().size(); i++) {
            PostJobInputTo input = post.adapter.getData().get(i);
            if (type.equals(input.getType())) return i;
        }
        return -1;
    }
}
