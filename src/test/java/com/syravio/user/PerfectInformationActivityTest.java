package com.syravio.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.luck.picture.lib.entity.LocalMedia;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Profile edit: a changed nickname and signature are saved on the server and in the session, and
 * invalid nicknames are not sent; a changed avatar goes to storage through the OSS SDK and its
 * address is saved (info/saveface).
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void pickedAvatarIsStoredAndSaved() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13600000001", "换头像");
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0x00, 0x10, 0x4a, 0x46};
        Files.write(image.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        picked.setMimeType("image/jpeg");
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();

        new AvatarPickCallback(screen).onResult(new ArrayList<>(List.of(picked)));
        TestBackend.await(() -> server.store.userByMobile("13600000001").profile.get("face") != null);

        String face = (String) server.store.userByMobile("13600000001").profile.get("face");
        TestBackend.await(() -> face.equals(UserSession.getInstance().getAvatar()));
        try (InputStream served = new URL(face).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
        assertFalse(screen.uploading);
    }

    @Test
    public void failedUploadSavesNothingAndSaysSo() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13600000002", "传失败");
        LocalMedia gone = new LocalMedia();
        gone.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();

        new AvatarPickCallback(screen).onResult(new ArrayList<>(List.of(gone)));
        TestBackend.await(() -> "图片上传失败，请重试！".equals(JobSeeds.lastToast()));

        assertEquals("图片上传失败，请重试！", JobSeeds.lastToast());
        assertFalse(screen.uploading);
        assertNull(server.store.userByMobile("13600000002").profile.get("face"));
    }

    private static PerfectInformationActivity open(String nickname) throws InterruptedException {
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        TestBackend.await(() -> "女".contentEquals(screen.binding.valueEight.getText()));
        assertEquals(nickname, screen.binding.atvEtNickname.getText().toString());
        return screen;
    }

    @Test
    public void savesChangedNickname() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000001", "老昵称");
        PerfectInformationActivity screen = open("老昵称");

        screen.binding.atvEtNickname.setText("新昵称");
        screen.binding.atvTvWeixin.setText("踏实肯干");
        screen.findViewById(R.id.tv_save).performClick();
        TestBackend.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals("新昵称", server.store.userByMobile("13670000001").profile.get("nicname"));
        assertEquals("踏实肯干", server.store.userByMobile("13670000001").profile.get("signcontent"));
        assertEquals("新昵称", UserSession.getInstance().getNickname());
    }

    @Test
    public void emptyOrReservedNicknameIsNotSent() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000002", "原名");
        PerfectInformationActivity screen = open("原名");

        screen.binding.atvEtNickname.setText("");
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不能为空哦!", JobSeeds.lastToast());

        screen.binding.atvEtNickname.setText("示例招聘网小王");
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不合规，请重新输入！", JobSeeds.lastToast());
        assertEquals("", screen.binding.atvEtNickname.getText().toString());

        assertFalse(screen.isFinishing());
        assertEquals("原名", server.store.userByMobile("13670000002").profile.get("nicname"));
        assertEquals("原名", UserSession.getInstance().getNickname());
    }

    @Test
    public void savingWithoutAGenderAsksForOne() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000003", "无性别");
        ApiClient.createService(ApiService.class).saveInfo(Map.of("user_id", UserSession.getInstance().getUserId(), "sex", "")).execute();
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        TestBackend.await(() -> screen.userInfo != null);

        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择性别!", JobSeeds.lastToast());
        assertFalse(screen.isFinishing());
        assertEquals("", server.store.userByMobile("13670000003").profile.get("sex"));
    }

    @Test
    public void genderPickerOpensAtTheSavedGender() throws Exception {
        BackendServer server = TestBackend.start();
        Social.signIn("13670000004", "阿男");
        ApiClient.createService(ApiService.class).saveInfo(Map.of("user_id", UserSession.getInstance().getUserId(), "sex", "2")).execute();
        PerfectInformationActivity screen = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
        TestBackend.await(() -> screen.userInfo != null && "男".contentEquals(screen.binding.valueEight.getText()));

        screen.binding.valueEight.performClick();
        screen.onGenderPickerConfirm(null);
        assertEquals("男", screen.binding.valueEight.getText().toString());
        screen.findViewById(R.id.tv_save).performClick();
        TestBackend.await(screen::isFinishing);

        assertEquals("2", server.store.userByMobile("13670000004").profile.get("sex"));
    }
}
