/*
 * Shows a bottom input panel with a text field, a send button and an emoji grid, keeps one draft
 * per key, and scrolls or shifts a host content view so an anchor view stays above the keyboard or
 * emoji panel. Values given through setText, setHint and setFilters before onCreate wait in
 * pending fields, and onCreate applies them. showWithScene builds the XPopup wrapper once and
 * reuses it after that. onDismiss saves or removes the draft, undoes the view shift and soft input
 * mode, and stops any repeated delete. Keyboard height callbacks size the emoji panel to the last
 * keyboard height and switch between text and emoji input.
 */
package com.syravio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syravio.R;
import com.syravio.widget.RongEmojiEditText;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.skydoves.balloon.Balloon;

import app.util.ToastUtil;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

import java.util.concurrent.TimeUnit;

import app.common.DraftStore;
import app.common.EmojiRecentList;
import app.common.EmojiRegistry;
import app.common.KvStore;
import app.common.SessionHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.lxj.xpopup.enums.PopupStatus;
import io.reactivex.rxjava3.disposables.Disposable;

public class InputPopup extends BottomPopupView {

    /**
     * TEXT means the soft keyboard is the active input. EMOJI means the emoji panel is visible and
     * the keyboard is hidden; switchInputMode flips between the two.
     */
    public enum InputType {
        TEXT, EMOJI
    }

    public enum PopupScene {
        DynamicComment, RoomChat
    }

    /**
     * SmoothScrollBy scrolls a RecyclerView or NestedScrollView by the computed offset.
     * TranslationY animates the target's translationY instead, and sets the activity to
     * adjust-nothing while the popup is shown.
     */
    public enum ScrollMode {
        SmoothScrollBy, TranslationY
    }

    public InputPopup.InputType inputType = InputPopup.InputType.TEXT;
    public InputPopup.PopupScene popupScene = InputPopup.PopupScene.DynamicComment;
    /**
     * Filters kept until editText exists; a null value becomes an empty filter array.
     */
    public InputFilter[] filters;
    public String pendingText;
    public String pendingHint;
    /**
     * Draft key for the current show. It stays set while the popup is open so onDismiss can save
     * the draft under it, and it is cleared after a send.
     */
    public String pendingKey;

    /**
     * Repeating delete started by scheduleDelete; a tap, a touch release off the button, a cancel
     * or a dismiss ends it.
     */
    public Disposable subscription;

    public View anchorView;        // 固定锚点（输入面板底部贴紧在此 View 下方）
    public View scrollTarget;      // 可滚动内容容器
    /**
     * The target's translationY captured at the first TranslationY adjustment. Null means nothing
     * has been captured yet; onDismiss animates back to it and resets it.
     */
    public Float originalTranslationY = null;
    public InputPopup.ScrollMode scrollMode = InputPopup.ScrollMode.SmoothScrollBy;
    public InputListener listener;

    public Activity activity;
    /**
     * Soft input mode saved in beforeShow and restored in onDismiss, only in TranslationY mode
     * with a scroll target.
     */
    public int savedSoftInputMode;
    /**
     * Wrapper created by the first showWithScene and reused by later calls.
     */
    public BasePopupView popup = null;
    public com.lxj.xpopup.XPopup.Builder builder;

    public InputPopup(@NonNull Context context) {
        super(context);
    }

    public ConstraintLayout rootLayout;           // 主容器
    public ConstraintLayout bottomLayout;         // 底部输入区域
    public View headerView;
    public View dividerView;                // 顶部分割线
    public RongEmojiEditText editText;              // 输入框
    public ImageView emojiToggle;
    public Button sendButton;                  // 发送按钮
    public LinearLayoutCompat emojiPanel;                // 表情面板

    public GridView emojiGrid;
    public EmojiAdapter adapter;
    public ImageButton recentTabButton, allTabButton, deleteButton;
    public ImageView emptyRecentView;


    /**
     * Last non-zero keyboard height, which is also the emoji panel height. onCreate loads it from
     * KvStore and gets 0 if none was stored.
     */
    public int keyboardHeight;
    /**
     * True until the first keyboard callback after a show, which is skipped; onDismiss sets it
     * back to true.
     */
    public boolean ignoreKeyboardChange = true;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public InputPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public InputPopup(Fragment fragment) {
        super(fragment.getContext());
        this.activity = fragment.getActivity();
    }

    public InputPopup(Activity activity, com.lxj.xpopup.XPopup.Builder builder) {
        super(activity);
        this.builder = builder;
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._dialog_comment;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化组件
        rootLayout = findViewById(R.id._root);
        bottomLayout = findViewById(R.id._bottom_layout);
        headerView = findViewById(R.id._top);
        dividerView = findViewById(R.id._top_sep);
        editText = findViewById(R.id._editText);
        emojiToggle = findViewById(R.id._btnEmojj);
        sendButton = findViewById(R.id._btnPost);
        emojiPanel = findViewById(R.id._emojo);
        emojiGrid = findViewById(R.id._gridEmo);

        allTabButton = findViewById(R.id._all_tab);
        recentTabButton = findViewById(R.id._most_tab);
        deleteButton = findViewById(R.id._delete_emoji);
        emptyRecentView = findViewById(R.id._recent_title);
        // Needs the header, divider and send button found above, so it must come after the
        // lookups.
        applyRoomChatStyle();

        // Pending hint and text are applied once and then cleared, so a later onCreate does not
        // reapply them.
        if (!TextUtils.isEmpty(pendingHint)) {
            editText.setHint(pendingHint);
            pendingHint = null;
        }

        if (!TextUtils.isEmpty(pendingText)) {
            editText.setText(pendingText);
            pendingText = null;
        }

        // The draft for pendingKey loads only into an empty field, so text set through setText
        // before creation wins over a saved draft.
        if (!TextUtils.isEmpty(pendingKey) && TextUtils.isEmpty(editText.getText())) {
            applyText(pendingKey);
        }

        if (filters == null) {
            editText.setFilters(new InputFilter[]{});
        } else {
            editText.setFilters(filters);
        }

        // A stored 0 leaves the panel's layout height as it is, because applyKeyboardHeight
        // ignores 0.
        keyboardHeight = KvStore.getInt("sp_key_ime_height", 0);
        applyKeyboardHeight();
        // Matches the default emojiTab of ALL.
        allTabButton.setSelected(true);
        // 事件绑定
        allTabButton.setOnClickListener(this::onAllTabClick);
        recentTabButton.setOnClickListener(this::onRecentTabClick);


        deleteButton.setOnClickListener(this::onDeleteClick);
        // Long press starts the repeated delete. The touch listener and the tap handler stop it.
        deleteButton.setOnLongClickListener(this::onDeleteLongClick);
        deleteButton.setOnTouchListener(this::onDeleteTouch);

        emojiToggle.setOnClickListener(this::onEmojiToggleClick);
        sendButton.setOnClickListener(this::onSendClick);

        // The adapter reads emojiTab on every call, so a tab switch only needs
        // notifyDataSetChanged.
        adapter = new EmojiAdapter();
        emojiGrid.setAdapter(adapter);
        emojiGrid.setOnItemClickListener(this::onEmojiItemClick);
        emojiGrid.setOnItemLongClickListener(this::onEmojiItemLongClick);
    }

    private void onEmojiToggleClick(View v) {

        // Going from keyboard to emoji when the panel is GONE, content is first adjusted with the
        // saved keyboard height, because the panel will take that height.
        if (inputType == InputType.TEXT && emojiPanel.getVisibility() == View.GONE) {
            adjustForKeyboard(keyboardHeight);
        }
        switchInputMode();

    }

    private void onSendClick(View v) {
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtil.show("输入内容不能为空");
            return;
        }
        // Without a listener nothing is sent and the popup stays open. pendingKey is cleared after
        // the draft is removed, so onDismiss does not save the sent text again as a draft.
        if (listener != null) {
            listener.onSend(editText.getText());
            commitPendingText(pendingKey);
            pendingKey = null;
            popup.dismiss();
        }
    }

    /**
     * Current tab; the adapter and both item handlers map grid positions through it.
     */
    public EmojiTab emojiTab = InputPopup.EmojiTab.ALL;

    private void setEmojiTab(EmojiTab tab) {
        // Picking the current tab is a no-op. Otherwise the selection states update, the grid
        // refreshes and scrolls to the top, and an empty recent list shows the empty view instead
        // of the grid.
        if (tab == emojiTab) return;
        emojiTab = tab;
        recentTabButton.setSelected(emojiTab == InputPopup.EmojiTab.RECENT);
        allTabButton.setSelected(emojiTab == InputPopup.EmojiTab.ALL);
        adapter.notifyDataSetChanged();
        emojiGrid.smoothScrollToPositionFromTop(0, 0);
        if (emojiTab == InputPopup.EmojiTab.RECENT && EmojiRecentList.getInstance(getContext()).size() <= 0) {
            emojiGrid.setVisibility(View.GONE);
            emptyRecentView.setVisibility(View.VISIBLE);
        } else {
            emojiGrid.setVisibility(View.VISIBLE);
            emptyRecentView.setVisibility(View.GONE);
        }
    }

    private void onAllTabClick(View v) {
        setEmojiTab(InputPopup.EmojiTab.ALL);
    }

    private void onRecentTabClick(View v) {
        setEmojiTab(InputPopup.EmojiTab.RECENT);
    }

    private void onDeleteClick(View v) {
        // If a repeat is running, the tap only stops it. This is the tap Android delivers on
        // release after a long click returns false.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            return;
        }
        // One backspace is sent as a key event, so the EditText handles the deletion itself.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public final boolean onDeleteLongClick(View v) {
        scheduleDelete();
        // Returning false leaves the long click unconsumed, so the release still fires
        // onDeleteClick, which stops the repeat.
        return false;
    }

    private boolean onDeleteTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // A cancel, or a release with the finger off the button, fires no click, so the repeat has
        // to be stopped here. Returns false so click and long click handling go on.
        if ((action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && !v.isPressed()))
                && subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        return false;
    }

    public final void onEmojiItemClick(AdapterView<?> parent, View v, int position, long id) {
        int emojiCode = 0;
        // On the ALL tab the position maps through AndroidEmoji and the emoji is added to the
        // recent list. On the RECENT tab it is read from that list and not added again.
        if (emojiTab == InputPopup.EmojiTab.ALL) {
            emojiCode = AndroidEmoji.getEmojiCode(position);
            EmojiRecentList.getInstance(getContext()).addRecent(emojiCode);
        } else {
            emojiCode = EmojiRecentList.getInstance(getContext()).get(position);
        }
        // Turns the code point into UTF-16: one char for a BMP code point, a surrogate pair above
        // it, so 0x1F600 gives two chars. The loop appends any chars after the first.
        char[] chars = Character.toChars(emojiCode);
        StringBuilder emoji = new StringBuilder(Character.toString(chars[0]));
        for (int i = 1; i < chars.length; i++) {
            emoji.append(chars[i]);
        }
        // The emoji goes in at the cursor, or at the start of the selection if one exists.
        int selectionStart = editText.getSelectionStart();
        editText.getText().insert(selectionStart, emoji);
    }

    public final boolean onEmojiItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        int emojiCode = 0;
        if (emojiTab == InputPopup.EmojiTab.ALL) {
            emojiCode = AndroidEmoji.getEmojiCode(position);
        } else {
            emojiCode = EmojiRecentList.getInstance(getContext()).get(position);
        }
        // Looks up the same code as the click handler and shows its description in a balloon above
        // the cell for one second. Returns false.
        String desc = parent.getContext().getString(EmojiRegistry.getEmojiDescriptionRes(emojiCode));
        new Balloon.Builder(parent.getContext())
                .setText(desc)
                .setTextSize(16f)
                .setPaddingHorizontal(10)
                .setPaddingVertical(3)
                .setArrowSize(8)
                .setAutoDismissDuration(1000L)
                .build()
                .showAlignTop(v);

        return false;
    }


    public final void scheduleDelete() {
        // Any running repeat is disposed first, so there is only ever one. The first delete comes
        // after 80 ms and then one every 80 ms, on the main thread because it touches the
        // EditText.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = Observable
                .interval(80L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deleteOneChar);

    }

    /**
     * The tick count is not used; each tick deletes one character.
     */
    public final void deleteOneChar(Long ignored) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    // 根据键盘或表情面板的高度移动内容，让锚点 View 留在输入区域上方
    public final void adjustForKeyboard(int keyboardHeight) {

        // Does nothing until attach has supplied both views and the popup is created and showing.
        if (anchorView == null || scrollTarget == null || rootLayout == null || !isCreated || !isShow()) {
            return;
        }

        // Screen y of the anchor's bottom edge.
        float inputTop = getScreenY(anchorView) + anchorView.getHeight();

        // Top of the input area: app screen height plus status bar minus (keyboard or panel height
        // plus input bar height). Example: 2200 + 80 - (800 + 150) = 1330, so an anchor bottom at
        // 1600 gives an offset of 270.
        float keyboardTop = ScreenUtils.getAppScreenHeight() + BarUtils.getStatusBarHeight() - computeOffset( keyboardHeight);
        // On API 35 and later, status and navigation bar heights also come off keyboardTop. With
        // the numbers above and a 60 px nav bar, the offset is 1600 - 1190 = 410.
        int offset = (int) (inputTop - (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ?
                keyboardTop - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight() : keyboardTop));
        // TranslationY mode captures the original translation once and moves only when the offset
        // exceeds it, shifting up by the offset from the current translation. It then returns
        // without scrolling.
        if (scrollMode == InputPopup.ScrollMode.TranslationY) {
            if (originalTranslationY == null)
                originalTranslationY = scrollTarget.getTranslationY();
            if (offset > originalTranslationY) {
                float y = scrollTarget.getTranslationY();
                scrollTarget.animate().translationY(y - offset).setDuration(200).start();
            }
            return;
        }

        // No scrolling while dismissing, or in text mode with the keyboard closed. A RecyclerView
        // the user is dragging or that is settling is left alone, and other view types are not
        // moved.
        if (popupStatus != PopupStatus.Dismissing && popupStatus != PopupStatus.Dismiss && !(inputType == InputType.TEXT && keyboardHeight == 0)
        ) {
            if (scrollTarget instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) scrollTarget;
                if (!(list.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || list.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)) {
                    list.smoothScrollBy(0, offset);
                }
            } else if (scrollTarget instanceof NestedScrollView) {
                ((NestedScrollView) scrollTarget).smoothScrollBy(0, offset);
            }
        }
    }

    /**
     * Text mode uses the height passed in, which is 0 when the keyboard closes. Emoji mode uses
     * the stored keyboardHeight because the panel has that height. Both add the input bar height.
     */
    public final int computeOffset(int keyboardHeight) {
        return inputType == InputType.TEXT ? keyboardHeight + bottomLayout.getHeight() :
                this.keyboardHeight + bottomLayout.getHeight();
    }

    public final void switchInputMode() {
        // Does nothing before onCreate. Switching to text leaves the panel INVISIBLE, not GONE, so
        // its space stays while the keyboard opens.
        if (!isCreated)
            return;
        if (inputType == InputType.TEXT) {
            emojiToggle.setSelected(true);
            inputType = InputType.EMOJI;
            emojiPanel.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(editText);
        } else {
            emojiToggle.setSelected(false);
            inputType = InputType.TEXT;
            emojiPanel.setVisibility(View.INVISIBLE);
            KeyboardUtils.showSoftInput(editText);
        }
    }

    /**
     * Resizes the panel only for a new non-zero height and stores it under "sp_key_ime_height" for
     * the next onCreate.
     */
    public final void applyKeyboardHeight() {
        if (emojiPanel != null) {
            ViewGroup.LayoutParams layoutParams = emojiPanel.getLayoutParams();
            if (layoutParams.height != keyboardHeight && keyboardHeight != 0) {
                layoutParams.height = keyboardHeight;
                emojiPanel.setLayoutParams(layoutParams);
                KvStore.putInt("sp_key_ime_height", keyboardHeight);
            }
        }
    }

    /**
     * Returns the top edge in screen pixels, or 0 for a null view.
     */
    public final float getScreenY(View target) {
        if (target == null) return 0;

        int[] location = new int[2];
        target.getLocationOnScreen(location);

        return location[1];
    }

    @Override
    public void beforeShow() {
        super.beforeShow();
        // In TranslationY mode the window is kept from resizing or panning, so only the
        // translation moves content; the old mode is kept for onDismiss.
        if (scrollMode == InputPopup.ScrollMode.TranslationY && scrollTarget != null && !SessionHelper.isActivityGone(activity)) {
            savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Each show starts in text mode with the keyboard open. The stored height is applied right
        // away because the first keyboard callback is skipped.
        setInputType(InputPopup.InputType.TEXT);
        if (editText != null)
            KeyboardUtils.showSoftInput(editText);
        if (keyboardHeight != 0) {
            adjustForKeyboard(keyboardHeight);
        }
    }

    /**
     * Uses SmoothScrollBy mode.
     */
    public void attachTo(View scrollTarget, View anchorView) {
        attach(InputPopup.ScrollMode.SmoothScrollBy, scrollTarget, anchorView);
    }

    public void attach(InputPopup.ScrollMode scrollMode, View scrollTarget, View anchorView) {
        this.scrollTarget = scrollTarget;
        this.anchorView = anchorView;
        this.scrollMode = scrollMode;
    }

    public void showPopup(String key) {
        showWithScene(PopupScene.DynamicComment, key);
    }

    /**
     * popupScene is read only in onCreate, so it affects styling only on the first show.
     */
    public void showWithScene(InputPopup.PopupScene scene, String key) {
        popupScene = scene;
        pendingKey = key;
        if (emojiPanel != null) {
            emojiPanel.setVisibility(View.INVISIBLE);
        }
        // popup is built once, using the constructor's builder if given. Reuse reloads the
        // draft for key here; on first show onCreate loads it.
        if (popup == null) {
            com.lxj.xpopup.XPopup.Builder popupBuilder = builder;
            if (popupBuilder == null) {
                popupBuilder = new com.lxj.xpopup.XPopup.Builder(getContext())
                        .isLightNavigationBar(!SessionHelper.isDarkMode())
                        .navigationBarColor(ContextCompat.getColor(getContext(), R.color.color_ffffff_20))
                        .autoOpenSoftInput(true).moveUpToKeyboard(false)
                        .enableDrag(false)
                        .hasShadowBg(false);
            }
            popup = popupBuilder.asCustom(this).show();
        } else {
            this.applyText(key);
        }
        // Reopens a wrapper that was dismissed. On the first call it is already showing.
        if (popup.isDismiss())
            popup.show();
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stores the recent emoji list on each dismiss.
        EmojiRecentList.getInstance(getContext()).saveToPrefs();
        // With a key, empty text removes the draft and other text saves it. After a send
        // pendingKey is null, so both steps are skipped.
        if (!TextUtils.isEmpty(pendingKey)) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                DraftStore.getInstance().remove(pendingKey);
            } else {
                DraftStore.getInstance().save(pendingKey, editText.getText().toString());
            }
        }

        if (scrollTarget != null && originalTranslationY != null) {
            scrollTarget.animate().translationY(originalTranslationY).setDuration(200).start();
        }
        originalTranslationY = null;
        // Restores the mode saved in beforeShow under the same condition.
        if (scrollMode == InputPopup.ScrollMode.TranslationY && scrollTarget != null && !SessionHelper.isActivityGone(activity))
            activity.getWindow().setSoftInputMode(savedSoftInputMode);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        ignoreKeyboardChange = true;
    }

    @Override
    public void onKeyboardHeightChange(int height) {
        super.onKeyboardHeightChange(height);

        // 忽略弹窗显示后的首次键盘高度回调
        if (ignoreKeyboardChange) {
            ignoreKeyboardChange = false;
            return;
        }

        // A non-zero height means the keyboard is open: the height is stored, the panel is resized
        // and hidden while keeping its space, and the input is forced to text.
        if (height != 0) {
            keyboardHeight = height;
            applyKeyboardHeight();
            emojiPanel.setVisibility(View.INVISIBLE);
            setInputType(InputPopup.InputType.TEXT);
        } else {
            // On a close in text mode the panel collapses. In emoji mode it stays, since the
            // keyboard was hidden to show it.
            if (inputType == InputType.TEXT)
                emojiPanel.setVisibility(View.GONE);
        }

        adjustForKeyboard(height);
    }

    /**
     * Before onCreate the text waits in pendingText.
     */
    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        } else {
            pendingText = text;
        }
    }

    public void setHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        } else {
            pendingHint = hint;
        }
    }

    /**
     * Loads the saved draft for key and moves the cursor to the end when there is any text.
     */
    public final void applyText(String key) {
        if (editText != null) {
            editText.setText(DraftStore.getInstance().get(key));
            if (editText.getText() != null && editText.getText().length() > 0) {
                editText.setSelection(editText.getText().length());
            }
        }
    }

    public final void applyRoomChatStyle() {
        // Only the RoomChat scene changes the default layout.
        if (popupScene == PopupScene.RoomChat) {
            headerView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            sendButton.setBackgroundResource(R.drawable.btn_single_click);
        }
    }

    /**
     * Clears both the stored draft and the field after a send.
     */
    public final void commitPendingText(String key) {
        DraftStore.getInstance().remove(key);
        setText("");
    }

    /**
     * Same rule as onCreate: null becomes an empty filter array, and before creation the value is
     * kept.
     */
    public void setFilters(InputFilter[] filters) {
        if (editText != null) {
            if (filters == null) {
                editText.setFilters(new InputFilter[]{});
            } else {
                editText.setFilters(filters);
            }
        } else {
            this.filters = filters;
        }
    }

    public void setInputType(InputPopup.InputType inputType) {
        // Switches only on a change. Before onCreate switchInputMode returns early, so the mode
        // stays the same.
        if (this.inputType != inputType) {
            switchInputMode();
        }
    }

    public enum EmojiTab {
        RECENT, ALL
    }

    public interface InputListener {
        void onSend(Editable text);
    }

    /**
     * Count and icons depend on emojiTab. getItem and getItemId return fixed values; the click
     * handlers map positions themselves.
     */
    public class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (emojiTab == InputPopup.EmojiTab.ALL) {
                return AndroidEmoji.getEmojiSize();
            } else {
                return EmojiRecentList.getInstance(getContext()).size();
            }

        }

        @Override
        public Object getItem(int position) {

            return null;

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            InputPopup.EmojiViewHolder holder = null;
            // A new cell is inflated only when there is no recycled view. Either way the holder
            // comes from the tag.
            if (convertView == null) {
                holder = new InputPopup.EmojiViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout._item_emoj, null);
                holder.icon = convertView.findViewById(R.id._emoj_img);
                convertView.setTag(holder);
            }
            holder = (InputPopup.EmojiViewHolder) convertView.getTag();
            if (emojiTab == InputPopup.EmojiTab.ALL) {

                holder.icon.setImageResource(EmojiRegistry.getEmojiAltResId(EmojiRegistry.getEmojiCodeAt(position)));
            } else {
                holder.icon.setImageResource(EmojiRegistry.getEmojiAltResId(EmojiRecentList.getInstance(getContext()).get(position)));

            }

            return convertView;
        }
    }

    public static class EmojiViewHolder {
        public ImageView icon;
    }

}
