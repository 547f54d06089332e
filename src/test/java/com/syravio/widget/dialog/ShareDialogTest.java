package com.syravio.widget.dialog;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ShareLinkRouter;
import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.FriendsListActivity;
import com.syravio.im.ChatTestUser;
import com.syravio.im.RongImManager;
import com.syravio.im.message.JYLinkMessage;
import com.syravio.search.JobSeeds;
import com.syravio.search.PostDetailActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Sharing a job from its detail page: WeChat is asked through its OpenSDK (no WeChat on this
 * device, so the app says so); sharing to a friend lists the user's conversations and sends the
 * job card to the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void aJobGoesToWeChatOrToAFriendInChat() throws Exception {
        BackendServer server = JobSeeds.start();
        String jobId = JobSeeds.postJob("15810000001", "海湾茶餐厅", "点心师傅", "7500", "早班");
        ChatTestUser.clearConversations();
        ChatTestUser.signIn("15810000002");
        String friend = "t-share-friend-1";
        RongImManager.sendPrivateMessage(TextMessage.obtain("明早见"), friend);
        Intent open = new Intent().putExtra("jobs_id", jobId)
                .putExtra("job7733_id", String.valueOf(server.store.record("job", jobId).get("job7733_id")));
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, open).setup().get();
        TestBackend.await(() -> "点心师傅".contentEquals(detail.binding.viewTitleName.getText()));

        share(detail, R.id.textView4);
        assertEquals("您还未安装微信客户端!", JobSeeds.lastToast());

        share(detail, R.id.textView11);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(FriendsListActivity.class.getName(), next.getComponent().getClassName());
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class, next).setup().get();
        View root = friends.getWindow().getDecorView();
        // Conversations that earlier tests' messages still reach may come first: the list scrolls to the friend's.
        RecyclerView list = find(root, RecyclerView.class);
        TestBackend.await(() -> {
            if (ChatTestUser.shows(root, "明早见")) return true;
            list.scrollBy(0, 400);
            return false;
        });
        View row = ChatTestUser.find(root, "明早见");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        Conversation chat = RongIMClient.getInstance().conversation(Conversation.ConversationType.PRIVATE, friend, false);
        JYLinkMessage card = (JYLinkMessage) chat.getLatestMessage();
        assertTrue(card.getTitle().contains("点心师傅"));
        assertEquals("JYWeb_Job", ShareLinkRouter.detectLinkType(card.getUrl()));
        assertTrue(friends.isFinishing());
    }

    /** Taps the detail page's share button, then the given choice in the share sheet. */
    static void share(PostDetailActivity detail, int choice) throws InterruptedException {
        // The page takes one tap of a button per 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.binding.ivTitleMore.performClick();
        TestBackend.await(() -> find(detail.getWindow().getDecorView(), ShareDialog.class) != null);
        find(detail.getWindow().getDecorView(), ShareDialog.class).findViewById(choice).performClick();
        TestBackend.await(() -> find(detail.getWindow().getDecorView(), ShareDialog.class) == null);
    }
}
