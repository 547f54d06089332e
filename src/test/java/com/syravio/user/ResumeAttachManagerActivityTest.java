package com.syravio.user;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.JobApi;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;
import com.syravio.widget.dialog.ResumeAttachManagerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Attachment resumes: the seeker's stored attachments are listed, one renamed through its menu, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class ResumeAttachManagerActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void attachmentsAreListedRenamedAndDeleted() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo seeker = JobSeeds.seeker("13770010001", "小孙");
        String tables = UserSession.getInstance().getAuth().getTables_id();
        JobApi api = ApiClient.createService(JobApi.class);
        String first = api.addAttachment(seeker.getUser_id(), tables, "孙简历", "https://files.example/a.pdf", "pdf", 1024).execute().body().getData().getId();
        String second = api.addAttachment(seeker.getUser_id(), tables, "孙旧简历", "https://files.example/b.doc", "doc", 2048).execute().body().getData().getId();

        ResumeAttachManagerActivity manager = Robolectric.buildActivity(ResumeAttachManagerActivity.class).setup().get();
        TestBackend.await(() -> manager.adapter.getData().size() == 3);
        assertEquals(List.of("孙简历.pdf", "孙旧简历.doc", "一键生成"),
                manager.adapter.getData().stream().map(ResumeAttachTo::buildShowName).collect(Collectors.toList()));

        // Rename the first through its menu
        menu(manager, 0).binding.textView3.performClick();
        Intent rename = shadowOf(manager).getNextStartedActivity();
        ResumeAttachRenameActivity renamer = Robolectric.buildActivity(ResumeAttachRenameActivity.class, rename).setup().get();
        assertEquals("孙简历", renamer.binding.etNodeName.getText().toString());
        renamer.binding.etNodeName.setText("孙小厨简历");
        renamer.binding.tvSave.performClick();
        TestBackend.await(renamer::isFinishing);
        assertEquals("孙小厨简历", server.store.record("attach", first).get("title"));
        assertTrue(renamer.isFinishing());

        // Delete the second through its menu
        menu(manager, 1).binding.textView2.performClick();
        TestBackend.await(() -> manager.adapter.getData().size() == 2);
        assertNull(server.store.record("attach", second));
        assertEquals(List.of(first, "-1"), manager.adapter.getData().stream().map(ResumeAttachTo::getId).collect(Collectors.toList()));
    }

    @Test
    public void renameRefusesAnEmptyOrOverlongName() throws Exception {
        UserTo seeker = JobSeeds.seeker("13770010002", "小李");
        ResumeAttachTo attach = ApiClient.createService(JobApi.class).addAttachment(seeker.getUser_id(),
                UserSession.getInstance().getAuth().getTables_id(), "李简历", "https://files.example/c.pdf", "pdf", 512).execute().body().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeAttachRenameActivity.class).putExtra("data", attach);
        ResumeAttachRenameActivity renamer = Robolectric.buildActivity(ResumeAttachRenameActivity.class, intent).setup().get();

        renamer.binding.etNodeName.setText("");
        renamer.binding.tvSave.performClick();
        assertEquals("请输入附件名称", JobSeeds.lastToast());
        renamer.binding.etNodeName.setText("一".repeat(31));
        renamer.binding.tvSave.performClick();
        assertEquals("名字长度超过限制", JobSeeds.lastToast());
        assertFalse(renamer.isFinishing());
    }

    /** Taps the row's "more" button and returns the menu it opens. */
    static ResumeAttachManagerDialog menu(ResumeAttachManagerActivity manager, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.binding.rvAttach.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.more_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return find(manager.getWindow().getDecorView(), ResumeAttachManagerDialog.class);
    }
}
