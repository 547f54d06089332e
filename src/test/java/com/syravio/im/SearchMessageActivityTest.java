package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.syravio.TestBackend;
import com.syravio.im.search.SearchMessageActivity;
import com.syravio.im.search.SearchMessageListActivity;

import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching chat records finds stored messages by keyword; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessageActivityTest {

    @Test
    public void storedMessagesAreFoundByKeyword() throws Exception {
        ChatTestUser.signIn("13900090041");
        RongImManager.sendPrivateMessage(TextMessage.obtain("仓库管理员岗位还招吗"), "t-chat-search-1");
        RongImManager.sendPrivateMessage(TextMessage.obtain("仓库管理员需要夜班"), "t-chat-search-1");
        RongImManager.sendPrivateMessage(TextMessage.obtain("别的话题"), "t-chat-search-2");

        SearchMessageActivity search = Robolectric.buildActivity(SearchMessageActivity.class).setup().get();
        search.binding.searchmessage.setText("");
        search.onEditorAction(search.binding.searchmessage, EditorInfo.IME_ACTION_SEARCH, null);
        assertTrue(ChatTestUser.shows(ShadowToast.getLatestToast().getView(), "请输入搜索关键字"));

        search.binding.searchmessage.setText("仓库管理员");
        search.onEditorAction(search.binding.searchmessage, EditorInfo.IME_ACTION_SEARCH, null);
        TestBackend.await(() -> ChatTestUser.shows(search.binding.recyclerView, "2条相关记录"));
        assertTrue(ChatTestUser.shows(search.binding.recyclerView, "聊天记录"));

        ChatTestUser.find(search.binding.recyclerView, "2条相关记录").performClick();
        assertEquals(SearchMessageListActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
