/*
 * A bottom popup that lists canned chat phrases of one of four kinds, lets the user pick, add or
 * edit them, and saves each change to the store for that kind. onCreate fills the list through
 * getDefaultList, which reads the local store or falls back to built-in defaults. For company
 * users with the common-word kind, it loads the list from the server instead. Add and edit actions
 * open EditLocalWordsActivity with a type code. While the popup is showing, the ChatEventHub
 * listener set in beforeShow sends insert, remove and edit events to insertWord, removeWord and
 * editWord, and onDismiss clears that listener. Each of those methods changes the list, calls
 * persistWords, refreshes the adapter and re-syncs the greeting selection.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.databinding.DialogCommonWordsBinding;
import com.syravio.im.EditLocalWordsActivity;
import com.syravio.job.MyResumePrivacySetActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.AddMapTo;
import com.syravio.widget.adapter.CommonWordsDialogAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.ChatEventHub;
import app.common.CommonWordCache;
import app.common.CommonWords;
import app.common.GreetWordStore;
import app.common.InterviewReplyCache;
import app.common.JsonUtils;
import app.common.KvStore;
import app.common.QuickReplyCache;
import app.config.PrefKeys;
import com.lxj.xpopup.XPopup;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.blankj.utilcode.util.ArrayUtils;

/**
 * Holds the phrase list for one WordType and keeps it in sync with its store, the adapter and the
 * saved greeting selection.
 */
public class LocalWordsDialog extends BottomPopupView {

    /**
     * Fallback phrases used only when the store for a kind is empty: DEFAULT_COMMON_WORDS for
     * non-company common words, DEFAULT_REMOTE_WORDS for company common words, and one array each
     * for greetings, resume replies and interview replies.
     */
    public static final String[] DEFAULT_COMMON_WORDS = {"你好，这个职位还在招吗？我想了解下", "我什么时候方便去公司面试呢?", "抱歉，该职位不太适合我，祝您早日招到合适的人才", "我可以简单的了解一下公司的福利待遇吗？", "这个岗位的主要工作内容是做什么的呢？"};
    public static final String[] DEFAULT_REMOTE_WORDS = {"你好，你的简历挺适合我们公司的，可以聊一聊吗？", "你明天方便来公司面试一下吗?", "你有什么想要了解的呢？", "这个岗位在急招，你可以随时到岗吗？"};
    public static final String[] DEFAULT_GREEN_WORDS = {"您好，我对这个职位很感兴趣，可以聊一下吗？", "您好，我对这个岗位很感兴趣，希望您能看看我的简历，盼回复。", "您好，不知道这个职位是否还在招，觉得自己比较适合，希望能得到您的回复。", "您好，方便沟通吗？我对您发布的岗位挺感兴趣。", "我觉得我很适合这个岗位，是否可以聊聊？", "希望可以深入了解一下您公司的岗位，有时间吗？", "弱弱的问一句，公司的这个岗位还在招聘吗？看看我的简历合适吗？", "我对你们公司很感兴趣，看一下我的简历，有需要随时联系我。", "很喜欢贵公司的工作环境，希望有幸加入！", "您好，希望能加入你们公司，我就喜欢你们公司！"};
    public static final String[] DEFAULT_INTERVIEW_REPLIES = {"好嘞，我会过去面试的👌", "这个岗位每个月工资可以拿多少？", "我找谁面试呢？", "好的，发一个面试的定位给我。", "这个岗位主要是做什么的？", "我考虑下，谢谢😀"};
    public static final String[] DEFAULT_RESUME_REPLIES = {"感觉你挺合适的，什么时候可以来面试？", "你有什么想要了解的呢？", "你之前有没有从事过相关工作？", "这个岗位在急招，你可以随时到岗吗？", "我对你的简历很感兴趣，方便说一说你的工作经历吗？", "与岗位要求不太符合，感谢你的投递。祝你早日找到心仪的工作。"};

    public CommonWordsDialogAdapter adapter;
    public DialogCommonWordsBinding binding;
    public WordListener listener;
    /**
     * Raw list handed to the adapter in onCreate; every method that changes it afterwards calls
     * notifyDataSetChanged.
     */
    public List words = new ArrayList<String>();
    /**
     * Built on the first showPopup call and reused by later calls.
     */
    public BasePopupView popup = null;
    public WordType wordType = WordType.COMMON_WORD;
    /**
     * Passed to the adapter only for company users with the COMMON_WORD kind, together with
     * addressActionVisible.
     */
    public AddMapTo addressTo;
    public boolean addressActionVisible;

    public LocalWordsDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Kind and listener are set before onCreate runs, and onCreate reads wordType to choose the
     * data source and the adapter.
     */
    public LocalWordsDialog( Context context, WordType type,  WordListener listener) {
        super(context);
        this.wordType = type;
        this.listener = listener;
    }

    public LocalWordsDialog( Context context, WordType type, AddMapTo addressTo, boolean addressActionVisible,  WordListener listener) {
        super(context);
        this.wordType = type;
        this.addressTo = addressTo;
        this.addressActionVisible = addressActionVisible;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_words;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binding must exist before getDefaultList, because loadRemoteWords shows the loading
        // view through it.
        binding = DialogCommonWordsBinding.bind(getPopupImplView());
        getPopupImplView().setBackgroundResource(R.drawable.common_words_bg);
        binding.emptyView.setText(wordType.getLabel());
        // For company common words, this only starts an async load, so the list is still empty
        // when the adapter is built; the callback fills it later and notifies the adapter.
        getDefaultList();
        if (wordType==WordType.COMMON_WORD && UserSession.getInstance().isCompanyType()){
            adapter = new CommonWordsDialogAdapter(getContext(), addressTo,addressActionVisible);
        }else {
            adapter = new CommonWordsDialogAdapter(getContext());
        }
        adapter.setItems(words);
        adapter.setListener(new CommonWordsDialogAdapter.WordActionListener() {
            @Override
            public void onWordClick(int position, String word) {
                if (null != listener) {
                    listener.onWordClick(position, word, LocalWordsDialog.this);
                }
            }

            @Override
            public void onAddressDelete(int position) {
                // Address events reach the caller only if the listener implements
                // AddressWordListener; otherwise they are dropped.
                if (null!=listener && listener instanceof AddressWordListener){
                    ((AddressWordListener)listener).onAddressDelete(position,LocalWordsDialog.this);
                }
            }

            @Override
            public void onWordDelete(int position, String word) {
                // Leaves edit mode and brings back the right-hand button before opening the editor
                // with the item's position, text and type code.
                adapter.exitEditMode();
                binding.rightLayout.setVisibility(View.VISIBLE);

                Intent intent = new Intent(getContext(), EditLocalWordsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("editTxt", word);
                intent.putExtra("type", WordType.codeOf(wordType));
                getContext().startActivity(intent);
            }

            @Override
            public void onAddressClick(int pos, AddMapTo addressTo) {
                if (null!=listener && listener instanceof AddressWordListener){
                    ((AddressWordListener)listener).onAddressClick(pos,addressTo,LocalWordsDialog.this);
                }
            }
        });
        binding.wordsList.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_words_recyclerview_divider));
        binding.wordsList.addItemDecoration(itemDecoration);

        // The right button switches the list into edit mode, the left one adds a phrase, and the
        // icon closes the popup.
        binding.rightLayout.setOnClickListener(this::onDoneClick);
        binding.leftLayout.setOnClickListener(this::onAddClick);
        binding.iconView.setOnClickListener(this::onCloseClick);

        // The title link to resume privacy settings shows only for the greeting kind and
        // non-company users.
        boolean visibility = wordType==WordType.GREEN && !UserSession.getInstance().isCompanyType();
        binding.titleView.setVisibility(visibility?View.VISIBLE:View.GONE);
        binding.titleView.setOnClickListener(this::onPrivacyClick);
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // The hub holds one listener, so setting it here sends editor results to this dialog while
        // it is shown. onCode is treated as the index of the word to remove.
        ChatEventHub.getInstance().setListener(new ChatEventHub.Listener() {
            @Override
            public void onItem(int position, String word) {
                editWord(position, word);
            }

            @Override
            public void onCode(int code) {
                removeWord(code);
            }

            @Override
            public void onText(String text) {
                insertWord(text);
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Clearing the listener stops events from reaching a dismissed dialog.
        ChatEventHub.getInstance().setListener(null);
    }

    @Override
    public void onShow() {
        super.onShow();
        refreshSelection();
    }

    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Resets edit mode so the next show starts in browse mode; the null check covers a dismiss
        // before onCreate has built the adapter.
        if (null!=adapter){
            adapter.exitEditMode();
            binding.rightLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onDoneClick(View v) {
        // The button hides itself while in edit mode and is shown again wherever exitEditMode is
        // called.
        binding.rightLayout.setVisibility(View.GONE);
        adapter.enterEditMode();
    }

    private void onAddClick(View v) {
        // Enforces the per-kind limit before opening the editor. For example, with 15 greetings
        // and a limit of 15, a toast built from the label and the limit appears and nothing opens.
        if (words.size() >= getMaxLimit()) {
            ToastUtil.show(WordType.labelOf(wordType) + "最多添加" + getMaxLimit() + "条!");
            return;
        }
        adapter.exitEditMode();
        binding.rightLayout.setVisibility(View.VISIBLE);

        Intent intent = new Intent(getContext(), EditLocalWordsActivity.class);
        intent.putExtra("type", WordType.codeOf(wordType));
        getContext().startActivity(intent);
    }

    private void onPrivacyClick(View v) {
        Intent intent = new Intent(getContext(), MyResumePrivacySetActivity.class);
        getContext().startActivity(intent);
    }

    private void getDefaultList() {
        if (wordType == WordType.COMMON_WORD) {
            if (UserSession.getInstance().isCompanyType()){
                loadRemoteWords();
                return;
            }
            // Each store is added in full; if it is empty, the matching default array is used, so
            // the list is never empty for these four kinds.
            words.addAll(CommonWordCache.getInstance(getContext()));
            if (words.size()<=0){
                words.addAll(ArrayUtils.asList(DEFAULT_COMMON_WORDS));
            }
        } else if (wordType == WordType.GREEN) {
            words.addAll(GreetWordStore.getInstance(getContext()));
            if (words.size()<=0){
                words.addAll(ArrayUtils.asList(DEFAULT_GREEN_WORDS));
            }

        }else if (wordType == WordType.RECEIVE_RESUME_QUICK_REPLY){
            words.addAll(QuickReplyCache.getInstance(getContext()));
            if (words.size()<=0){
                words.addAll(ArrayUtils.asList(DEFAULT_RESUME_REPLIES));
            }

        }else if (wordType == WordType.RECEIVE_INTERVIEW_QUICK_REPLY){
            words.addAll(InterviewReplyCache.getInstance(getContext()));
            if (words.size()<=0){
                words.addAll(ArrayUtils.asList(DEFAULT_INTERVIEW_REPLIES));
            }
        }
    }

    /**
     * Limit used by onAddClick and insertWord: 20 for common words, 15 for greetings, 10 for both
     * quick-reply kinds.
     */
    private int getMaxLimit() {
        if (wordType == WordType.COMMON_WORD) {
            return 20;
        } else if (wordType == WordType.GREEN) {
            return 15;
        } else {
            return 10;
        }
    }

    // Loads the word list from the server, falling back to the cached or default words
    private void loadRemoteWords() {
        if (null!=binding)binding.loadingView.setVisibility(View.VISIBLE);
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        api.getMsgWordList(UserSession.getInstance().getUserId(),UserSession.getInstance().getCompanyJobId()).enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                // Success needs a body, its success flag and non-empty data. Only then is the
                // server list used and cached in CommonWords; otherwise the CommonWords cache is
                // used, then DEFAULT_REMOTE_WORDS.
                if (null!=response.body() && response.body().isSuccess() && null!=response.body().getData() && !response.body().getData().isEmpty()){
                    words.addAll(response.body().getData());
                    CommonWords.getInstance(getContext()).saveWords(response.body().getData());
                }else {
                    words.addAll(CommonWords.getInstance(getContext()));
                    if (words.size()<=0){
                        words.addAll(ArrayUtils.asList(DEFAULT_REMOTE_WORDS));
                    }
                }
                if (null!=adapter)adapter.notifyDataSetChanged();
                if (null!=binding)binding.loadingView.setVisibility(View.GONE);

                // The data arrives after the popup may already be visible, so the show animation
                // is run again with the filled list.
                if (LocalWordsDialog.this.isShow()){
                    doShowAnimation();
                }
            }

            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable t) {
                // A network failure takes the same fallback chain as an unsuccessful response.
                if (null!=binding)binding.loadingView.setVisibility(View.GONE);
                words.addAll(CommonWords.getInstance(getContext()));
                if (words.size()<=0){
                    words.addAll(ArrayUtils.asList(DEFAULT_REMOTE_WORDS));
                }
                if (null!=adapter)adapter.notifyDataSetChanged();

                if (LocalWordsDialog.this.isShow()){
                    doShowAnimation();
                }
            }
        });
    }

    /**
     * Writes the whole list to the store for the current kind. Company common words go to
     * CommonWords, not CommonWordCache, and are also posted to the server as a JSON array, with
     * the reply ignored.
     */
    public final void persistWords() {
        if (wordType == WordType.COMMON_WORD) {
            if (UserSession.getInstance().isCompanyType()){
                CommonWords.getInstance(getContext()).saveWords(words);

                RongYunApi api = ApiClient.createService(RongYunApi.class);
                api.saveMsgWord(UserSession.getInstance().getUserId(),UserSession.getInstance().getCompanyJobId(),JsonUtils.toJson(words)).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                    }
                });
                return;
            }
            CommonWordCache.getInstance(getContext()).saveWords(words);

        } else if (wordType == WordType.GREEN) {
            GreetWordStore.getInstance(getContext()).setGreetings(words);

        }else if (wordType == WordType.RECEIVE_RESUME_QUICK_REPLY){
            QuickReplyCache.getInstance(getContext()).saveQuickReplies(words);

        }else if (wordType == WordType.RECEIVE_INTERVIEW_QUICK_REPLY){
            InterviewReplyCache.getInstance(getContext()).saveReplies(words);
        }
    }

    /**
     * Shows the popup only when it is dismissed, so repeated calls do not stack instances.
     */
    public void showPopup() {
        if (null == popup) {
            popup = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(LocalWordsDialog.this);
        }
        if (popup.isDismiss()) {
            popup.show();
        }
    }

    /**
     * Unlike insertWord, this appends without checking the limit or persisting; it only refreshes
     * the display and the selection.
     */
    public void appendWord(String word) {
        words.add(word);
        if (null!=adapter){
            adapter.notifyDataSetChanged();
        }
        refreshSelection();
    }

    // Selects the saved greeting in the list, or the first item when none is saved or found
    public final void refreshSelection() {
        // Only the greeting kind tracks a selection, and nothing is done before onCreate has
        // created the adapter.
        if (null == adapter || wordType!=WordType.GREEN) return;
        String text = KvStore.getString(PrefKeys.sendResumeComment);
        if (TextUtils.isEmpty(text)) {
            adapter.setSelectPosition(0);
        } else {
            // Uses equals on the saved text, so a greeting changed elsewhere no longer matches and
            // the selection falls back to index 0.
            int index = words.indexOf(text);
            adapter.setSelectPosition(index!=-1?index:0);
        }
    }

    /**
     * Called from the hub's onText. Common words are added at the top and other kinds at the end.
     * The limit is checked first, so a 10th resume reply is kept but an 11th is rejected with a
     * toast.
     */
    public void insertWord(String word) {
        if (words.size() >= getMaxLimit()) {
            ToastUtil.show(WordType.labelOf(wordType) + "最多添加" + getMaxLimit() + "条!");
            return;
        }
        if (wordType == WordType.COMMON_WORD) {
            words.add(0, word);
        } else {
            words.add(word);
        }
        persistWords();

        // The adapter is refreshed only while the popup is visible.
        if (LocalWordsDialog.this.isShow()){
            adapter.notifyDataSetChanged();
        }
        refreshSelection();
    }

    public void removeWord(int position) {
        if (wordType == WordType.GREEN) {
            String selectedWord = KvStore.getString(PrefKeys.sendResumeComment);
            // Removing the selected greeting clears the saved key, so refreshSelection then
            // selects index 0. The cast is needed because words is a raw List.
            if (TextUtils.equals(selectedWord, (CharSequence) words.get(position))) {
                KvStore.putString(PrefKeys.sendResumeComment, "");
            }
        }
        // Removes by index, so position must be within the list; the hub's onCode value is used
        // here directly.
        words.remove(position);
        persistWords();

        if (LocalWordsDialog.this.isShow()){
            adapter.notifyDataSetChanged();
        }
        refreshSelection();
    }

    public void editWord(int position, String word) {
        if (wordType == WordType.GREEN) {
            String selectedWord = KvStore.getString(PrefKeys.sendResumeComment);
            // If the edited greeting was the selected one, the saved key is moved to the new text
            // so the selection stays on it.
            if (TextUtils.equals(selectedWord, (CharSequence) words.get(position))) {
                KvStore.putString(PrefKeys.sendResumeComment, word);
            }
        }
        words.remove(position);
        // An edited common word moves to the top, while other kinds keep their place. For example,
        // editing index 3 of common words puts the new text at 0, and the old items 0 to 2 become
        // 1 to 3.
        if (wordType == WordType.COMMON_WORD) {
            words.add(0, word);
        } else {
            words.add(position, word);
        }
        persistWords();

        if (LocalWordsDialog.this.isShow()){
            adapter.notifyDataSetChanged();
        }
        refreshSelection();
    }

    /**
     * The numeric code is what goes into the editor's "type" intent extra; both quick-reply kinds
     * share the same label.
     */
    public enum WordType {
        COMMON_WORD(1, "常用语"),

        GREEN(2, "招呼语"),

        RECEIVE_RESUME_QUICK_REPLY(3, "极速回复"),

        RECEIVE_INTERVIEW_QUICK_REPLY(4, "极速回复");

        public int code;
        public String label;

        WordType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Returns the four kinds in declaration order.
         */
        static public WordType[] all() {
            return new WordType[]{WordType.COMMON_WORD, WordType.GREEN,
                    WordType.RECEIVE_RESUME_QUICK_REPLY,WordType.RECEIVE_INTERVIEW_QUICK_REPLY};
        }

        /**
         * An unknown code, such as 9, maps to COMMON_WORD instead of null.
         */
        public static WordType fromCode(int code) {
            for (WordType type : WordType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return WordType.COMMON_WORD;
        }

        public static int codeOf(WordType type) {
            return type.code;
        }

        public static String labelOf(WordType type) {
            return type.label;
        }

        public String getLabel() {
            return label;
        }
    }

    public interface WordListener {
        /**
         * Receives the position, the text and the dialog itself.
         */
        void onWordClick(int position, String text, LocalWordsDialog dialog);
    }

    /**
     * Listeners implementing this subinterface also receive the address item's click and delete
     * events.
     */
    public interface AddressWordListener extends WordListener{
        void onAddressClick(int pos,AddMapTo addressTo, LocalWordsDialog dialog);
        void onAddressDelete(int pos, LocalWordsDialog dialog);
    }
}
