package com.syravio.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import app.api.ApiClient;
import app.api.JobApi;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.TestBackend;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.module.user.UserTo;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Attachment resumes: a document chosen in the system's file picker goes to storage through the OSS
 * SDK, is added as an attachment (tabinfo/addfujian), then listed by the manager; the file is served
 * back at the address the list gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeAttachUploadActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
    }

    @Test
    public void pickedDocumentIsUploadedAddedAndListed() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo seeker = JobSeeds.seeker("15910000001", "小周");
        byte[] bytes = "%PDF-1.4 周的简历".getBytes(StandardCharsets.UTF_8);
        ResumeAttachUploadActivity screen = Robolectric.buildActivity(ResumeAttachUploadActivity.class).setup().get();

        pick(screen, document("周简历.pdf", bytes));
        TestBackend.await(screen::isFinishing);

        List<Map<String, Object>> attachments = server.store.owned("attach", seeker.getUser_id());
        assertEquals(1, attachments.size());
        assertEquals("周简历", attachments.get(0).get("title"));
        assertEquals("pdf", attachments.get(0).get("filetype"));
        assertEquals(ResumeAttachRenameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ResumeAttachManagerActivity manager = Robolectric.buildActivity(ResumeAttachManagerActivity.class).setup().get();
        TestBackend.await(() -> manager.adapter.getData().size() == 2);
        assertEquals(List.of("周简历.pdf", "一键生成"),
                manager.adapter.getData().stream().map(ResumeAttachTo::buildShowName).collect(Collectors.toList()));
        try (InputStream served = new URL(manager.adapter.getItem(0).getUrl()).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
    }

    @Test
    public void anOversizeFileOrAFullListAddsNothing() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo seeker = JobSeeds.seeker("15910000002", "小吴");
        ResumeAttachUploadActivity screen = Robolectric.buildActivity(ResumeAttachUploadActivity.class).setup().get();

        // More than 20 MB is refused before anything is sent
        Uri big = document("吴简历.pdf", new byte[0]);
        try (RandomAccessFile file = new RandomAccessFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "吴简历.pdf"), "rw")) {
            file.setLength(20 * 1024 * 1024 + 1);
        }
        pick(screen, big);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("附件大小不能超过20M", JobSeeds.lastToast());
        assertTrue(server.store.owned("attach", seeker.getUser_id()).isEmpty());

        // With file_max attachments the manager does not open the upload screen
        JobApi api = ApiClient.createService(JobApi.class);
        for (int i = 0; i < 5; i++) {
            api.addAttachment(seeker.getUser_id(), UserSession.getInstance().getAuth().getTables_id(), "吴简历" + i, "fujian/w" + i + ".doc", "doc", 1).execute();
        }
        ResumeAttachManagerActivity manager = Robolectric.buildActivity(ResumeAttachManagerActivity.class).setup().get();
        TestBackend.await(() -> manager.adapter.getData().size() == 6);
        shadowOf(manager).clearNextStartedActivities();
        manager.binding.tvEmpty.performClick();
        assertEquals("简历附件不能超过 5 个", JobSeeds.lastToast());
        assertNull(shadowOf(manager).getNextStartedActivity());
    }

    /** A file the user has, as the system's file picker hands it over: a content Uri of a document provider. */
    private static Uri document(String name, byte[] bytes) throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), name).toPath(), bytes);
        return new Uri.Builder().scheme("content").authority(Documents.AUTHORITY).appendPath(name).build();
    }

    /** Taps "phone file upload" and answers the document picker it opens with this file. */
    private static void pick(ResumeAttachUploadActivity screen, Uri uri) {
        // the header view is row 0
        screen.binding.rvUpload.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.binding.rvUpload.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
    }

    /** A document provider, as the file picker's: each document is a file in the cache folder, named by the Uri's last segment. */
    public static class Documents extends ContentProvider {
        static final String AUTHORITY = "com.syravio.test.documents";

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file(uri).getName(), file(uri).length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
