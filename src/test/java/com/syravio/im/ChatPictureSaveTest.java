package com.syravio.im;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.syravio.R;
import com.syravio.TestBackend;
import com.lxj.xpopup.photoview.PhotoView;
import com.syravio.widget.dialog.RongImageSaveDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A chat picture: tapped in the chat, it opens in the picture viewer; held there, it offers the
 * save sheet, whose "save" copies the picture into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureSaveTest {

    @Before
    public void startMlKit() {
        // The platform starts ML Kit's provider with the app (the save sheet scans the picture for a link),
        // once a process.
        try {
            MlKitContext.getInstance();
        } catch (IllegalStateException notStarted) {
            Robolectric.setupContentProvider(MlKitInitProvider.class, "com.syravio.mlkitinitprovider");
        }
    }

    @Test
    public void aHeldChatPictureIsSavedToTheGallery() throws Exception {
        ConversationActivity chat = openPicture("14830000051", "t-pic-save-1", false).get();
        ShadowLooper.idleMainLooper();
        View decor = chat.getWindow().getDecorView();
        SubsamplingScaleImageView page = find(decor, SubsamplingScaleImageView.class);
        TestBackend.await(page::isReady);

        // A held finger: the viewer's long press comes after the press has lasted.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        RongImageSaveDialog sheet = find(decor, RongImageSaveDialog.class);
        assertNotNull(sheet);
        sheet.findViewById(R.id.save_pic).performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ChatTestUser.find(ShadowToast.getLatestToast().getView(), chat.getString(R.string.jy_picture_save_succeed)));
    }

    @Test
    public void editingABurnAfterReadingPictureSaysSoInsteadOfCrashing() throws Exception {
        // sent as burn-after-reading: the sheet gets no picture address
        ActivityController<ConversationActivity> chatScreen = openPicture("14830000052", "t-pic-save-2", true);
        ConversationActivity chat = chatScreen.get();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        View decor = chat.getWindow().getDecorView();
        View page = find(decor, SubsamplingScaleImageView.class) != null
                ? find(decor, SubsamplingScaleImageView.class) : find(decor, PhotoView.class);
        page.performLongClick();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        RongImageSaveDialog sheet = find(decor, RongImageSaveDialog.class);
        assertNotNull(sheet);
        sheet.findViewById(R.id.edit_pic).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ChatTestUser.find(ShadowToast.getLatestToast().getView(), "数据错误！"));
        assertNull(shadowOf(chat).getNextStartedActivity());
        // Closed, so the viewer's picture loads don't answer into the next test's start
        chatScreen.pause().stop().destroy();
    }

    /** Signs in, has the peer send a picture, opens the chat and taps the picture. */
    private static ActivityController<ConversationActivity> openPicture(String phone, String other, boolean destruct) throws Exception {
        ChatTestUser.clearConversations();
        ChatTestUser.signIn(phone);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), other + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageMessage image = new ImageMessage();
        image.setLocalUri(Uri.fromFile(file));
        image.setDestruct(destruct);
        Message m = Message.obtain(other, Conversation.ConversationType.PRIVATE, image);
        m.setSenderUserId(other);
        RongIMClient.getInstance().deliver(m);
        ActivityController<ConversationActivity> chatScreen = ChatTestUser.chatScreen(other);
        ShadowLooper.idleMainLooper();
        chatScreen.get().findViewById(R.id.rc_image).performClick();
        return chatScreen;
    }
}
