package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.widget.dialog.RongSightViewerPopupView;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.SightMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * The chat input's 表情 toggle opens the emoticon tabs the app registers
 * (system emoji into the input, its own saved emoticons); a 小视频 sent from the "+" board is drawn
 * as its first frame with its duration, and a tap opens the app's sight viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatInputBoardsTest {

    private static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theEmoticonToggleShowsTheRegisteredTabs() throws Exception {
        ChatTestUser.signIn("13950030001");
        ConversationActivity chat = ChatTestUser.openChat("t-chat-emoticon-1");
        RongExtension bar = chat.conversationFragment.getRongExtension();
        String smile = new String(Character.toChars(AndroidEmoji.getEmojiCode(0)));

        ChatTestUser.find(bar, "表情").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View emoji = ChatTestUser.find(bar, smile);
        assertTrue(emoji.isShown() && emoji.getWidth() > 0);
        emoji.performClick();
        assertEquals(smile, bar.getInputEditText().getText().toString());

        ArrayList<View> tabs = new ArrayList<>();
        bar.findViewsWithText(tabs, "表情2", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tabs.get(0).performClick();
        first(bar, GridLayout.class).getChildAt(0).performClick(); // the custom tab's 管理 cell
        assertEquals(CustomEmojiManagerActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSightFromThePlusBoardShowsItsFrameAndDurationAndOpensTheViewer() throws Exception {
        ChatTestUser.signIn("13950030002");
        String other = "t-chat-sight-1";
        ActivityController<ConversationActivity> chatScreen = ChatTestUser.chatScreen(other);
        ConversationActivity chat = chatScreen.get();
        RongExtension bar = chat.conversationFragment.getRongExtension();
        ChatTestUser.find(bar, "+").performClick();
        ((View) ChatTestUser.find(bar, "小视频").getParent()).performClick();
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;

        File video = new File(chat.getCacheDir(), "sight.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Uri uri = Uri.fromFile(video);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(chat, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(chat, uri), 0, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(uri));
        TestBackend.await(() -> !RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, other).isEmpty());
        assertTrue(RongIMClient.getInstance().messagesOf(Conversation.ConversationType.PRIVATE, other).get(0).getContent() instanceof SightMessage);

        View screen = chat.conversationFragment.getView();
        TestBackend.await(() -> ChatTestUser.shows(screen, "0:05"));
        View sight = (View) ChatTestUser.find(screen, "0:05").getParent();
        assertTrue(sight.findViewById(R.id.rc_img).getWidth() > 0);
        sight.performClick();
        assertNotNull(first(chat.getWindow().getDecorView(), RongSightViewerPopupView.class));
        // Closed, so the viewer's snapshot load doesn't answer into the next test's start
        chatScreen.pause().stop().destroy();
    }
}
