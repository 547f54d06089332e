/*
 * Searches the user's IM data for a typed keyword and lists the hits in sections of one adapter.
 * The keyboard's search action runs searchContacts, which matches private and group conversation
 * names from getConversationList. Only from inside that callback does it run searchChatRecords for
 * message hits, so sections append in the order contacts, groups, chat records. The empty-data
 * layout is shown only when all of them add nothing. The keyboard is raised by posted
 * showSoftInput calls, both on open and after the field is cleared.
 */
package com.syravio.im.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivitySearchmessageBinding;
import com.syravio.im.adapter.SearchMessageAdapter;
import com.syravio.module.ronyun.ItemSearchBean;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchMessageActivity extends BaseActivity {
    public ActivitySearchmessageBinding binding;
    /**
     * Holds the last submitted text. searchContacts and its callbacks work from their own
     * parameter instead.
     */
    public String keyword;
    public SearchMessageAdapter adapter;

    /**
     * 搜索清空按钮点击事件
     */
    private void onClearClick(View v) {
        binding.searchmessage.setText("");
        // A delay of 0 still posts the request. showSoftInput acts only because the field has
        // just been emptied.
        focusDelayed(binding.searchmessage, 0);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        KeyboardUtils.hideSoftInput(binding.searchmessage);
        finish();
    }

    private void initView() {
        adapter = new SearchMessageAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.searchmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                binding.backs.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        binding.backs.setOnClickListener(this::onClearClick);
        binding.searchmessage.setOnEditorActionListener(this::onEditorAction);
        binding.searchText.setOnClickListener(this::onBackClick);
    }

    /**
     * Returning true consumes the search action. Any other action returns false and gets the
     * default handling.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = binding.searchmessage.getText().toString();
            // An empty keyword shows a prompt to enter one and starts no search.
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入搜索关键字");
            } else {
                searchContacts(keyword);
            }
            return true;
        }
        return false;
    }

    /**
     * 显示输入法
     */
    public final void showSoftInput(final EditText editText) {
        // Acts only while the field is empty and isFinish() is false. A delayed post that runs
        // after text was entered, or while the activity is closing, does nothing.
        if (TextUtils.isEmpty(editText.getText().toString()) && !isFinish()) {
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * 聊天列表
     *
     * @param keyword 搜索关键字
     */
    public final void searchContacts(String keyword) {
        KeyboardUtils.hideSoftInput(binding.searchmessage);
        binding.searchmessage.clearFocus();

        // Clearing first matters because both callbacks only append with addData. Without it, rows
        // from the previous search would stay above the new ones.
        adapter.removeEmptyView();
        adapter.setList(null);
        adapter.setKeyword(keyword);
        // The anonymous callbacks read the keyword parameter, which hides the field of the same
        // name. Each search therefore matches against the text it was started with.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<ItemSearchBean> contacts = new ArrayList<>();
                List<ItemSearchBean> groups = new ArrayList<>();
                if (null != conversations && conversations.size() > 0) {
                    for (Conversation conversation : conversations) {
                        // Only private and group conversations are considered. A target whose user
                        // or group info RongUserInfoManager does not return is skipped.
                        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                            if (null == user)
                                continue;
                            String userName = user.getName();
                            // Matches when the name, its lower-case form or its upper-case form
                            // contains the keyword exactly as typed. For the name Anna, the
                            // keyword anna matches through the lower-case form, while aNNa matches
                            // none of the three.
                            if (userName.contains(keyword)
                                    || userName.toLowerCase().contains(keyword)
                                    || userName.toUpperCase().contains(keyword)) {
                                contacts.add(new ItemSearchBean(2, user));
                            }
                        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                            if (null == group)
                                continue;
                            String groupName = group.getName();
                            if (groupName.contains(keyword)
                                    || groupName.toLowerCase().contains(keyword)
                                    || groupName.toUpperCase().contains(keyword)) {
                                groups.add(new ItemSearchBean(3, group));
                            }
                        }
                    }
                }

                // A type 1 row holding the heading text goes before each non-empty section. Type 2
                // rows carry a UserInfo and type 3 rows carry a Group.
                if (contacts.size() > 0) {
                    adapter.addData(new ItemSearchBean(1, "联系人"));
                    adapter.addData(contacts);
                }

                if (groups.size() > 0) {
                    adapter.addData(new ItemSearchBean(1, "群组"));
                    adapter.addData(groups);
                }

                //开始搜索聊天记录
                searchChatRecords(keyword);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Logged, then the chat-record search still runs and may show the empty view.
                Timber.e("getConversationList onError: %s", errorCode.code);
                searchChatRecords(keyword);
            }
        });
    }

    /**
     * 聊天记录
     */
    public final void searchChatRecords(String keyword) {
        // Searches private and group conversations for messages of three object names: the
        // library's text message, the tag of StartChatMessage, and one more custom tag.
        RongIMClient.getInstance().searchConversations(keyword, new
                        Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.GROUP},
                new String[]{"RC:TxtMsg", "JY:Single:ChatFromWebSiliao", "JY:Chatroom:JobInfo"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> conversations) {
                        List<ItemSearchBean> msgList = new ArrayList<>();
                        if (null != conversations && conversations.size() > 0) {
                            for (SearchConversationResult conversation : conversations) {
                                // Type 4 rows carry the whole SearchConversationResult, the same
                                // type that SearchMessageListActivity.start takes.
                                msgList.add(new ItemSearchBean(4, conversation));
                            }
                        }

                        if (msgList.size() > 0) {
                            adapter.addData(new ItemSearchBean(1, "聊天记录"));
                            adapter.addData(msgList);
                        }

                        // The list is empty here only when contacts, groups and chat records all
                        // found nothing. setList(null) then resets the adapter before the empty
                        // layout is set.
                        if (adapter.getData().size() == 0) {
                            adapter.setList(null);
                            adapter.setEmptyView(R.layout.framework_no_data);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Only logs. Contact and group rows already added stay, and no empty
                        // layout is set in this path.
                        Timber.e("searchConversations onError: %s", errorCode.code);
                    }
                });
    }

    /**
     * 跳至焦点输入框
     */
    public void focusDelayed(final EditText editText, long delay) {
        if (editText != null) {
            // postDelayed runs the lambda on the UI thread after delay milliseconds. A null field
            // posts nothing.
            editText.postDelayed(() -> showSoftInput(editText), delay);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned inside the call, and ls is adjusted by ImmersionBar so it
        // clears the status bar.
        ImmersionBar.setTitleBar(this, (binding = ActivitySearchmessageBinding.inflate(getLayoutInflater())).ls);
        setContentView(binding.getRoot());

        initView();

        // After 200 ms the keyboard is raised on the still-empty field.
        focusDelayed(binding.searchmessage, 200);
    }
}
