package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.syravio.TestBackend;
import com.syravio.im.search.SearchMessageActivity;
import com.syravio.module.ronyun.ItemSearchBean;

import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

import java.util.List;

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
        ChatTestUser.signIn("13250090041");
        RongImManager.sendPrivateMessage(TextMessage.obtain("仓库管理员岗位还招吗"), "t-chat-search-1");
        RongImManager.sendPrivateMessage(TextMessage.obtain("仓库管理员需要夜班"), "t-chat-search-1");
        RongImManager.sendPrivateMessage(TextMessage.obtain("别的话题"), "t-chat-search-2");

        SearchMessageActivity search = Robolectric.buildActivity(SearchMessageActivity.class).setup().get();
        search.binding.searchmessage.setText("");
        search.binding.searchmessage.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ChatTestUser.shows(ShadowToast.getLatestToast().getView(), "请输入搜索关键字"));

        search.binding.searchmessage.setText("仓库管理员");
        search.binding.searchmessage.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> search.adapter.getData().size() == 2);

        List<ItemSearchBean> found = search.adapter.getData();
        assertEquals("聊天记录", found.get(0).data);
        SearchConversationResult result = (SearchConversationResult) found.get(1).data;
        assertEquals("t-chat-search-1", result.getConversation().getTargetId());
        assertEquals(2, result.getMatchCount());
    }
}
