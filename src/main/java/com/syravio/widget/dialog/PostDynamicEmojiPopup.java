/*
 * Bottom panel that stands in for the soft keyboard under an EditText, letting the user switch
 * between the keyboard and an emoji grid with All and Recent tabs. showForInput binds the EditText
 * through a SoftReference and builds the XPopup once; onCreate wires the views and sizes the panel
 * from the stored keyboard height. onKeyboardHeightChange then decides whether the grid shows,
 * stays hidden or the panel closes. A grid tap inserts the emoji at the cursor, the delete button
 * sends DEL key events and repeats them while held, and onDismiss hides the keyboard, saves the
 * recent list and releases the EditText.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.skydoves.balloon.Balloon;

import com.syravio.R;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;

import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import app.common.ClickThrottle;
import app.common.EmojiRecentList;
import app.common.EmojiRegistry;
import app.common.KvStore;

import io.reactivex.rxjava3.core.Observable;

import com.lxj.xpopup.XPopup;

import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class PostDynamicEmojiPopup extends BottomPopupView {
    public EmojiAdapter emojiAdapter;
    public BasePopupView popupView = null;
    //标记当前选中的emoji类型
    public InputPopup.EmojiTab emojiTab = InputPopup.EmojiTab.ALL;
    public LinearLayoutCompat emotionLayout;
    public GridView emojiGrid;
    public LinearLayout recentContainer;
    public ImageView emptyView;
    public TextView actionButton;
    public ImageView toggleButton;
    public ImageButton allTabButton;
    public ImageButton recentTabButton;
    public ImageButton deleteButton;

    /**
     * Subscription of the repeating delete started by a long press; live only while the button is
     * held.
     */
    public Disposable deleteDisposable;
    /**
     * 0 means no height is known yet, in which case adjustHeight leaves the panel size alone.
     */
    public int keyboardHeight;//键盘的高度
    /**
     * Set by the toggle button so the next keyboard hide shows the grid instead of dismissing;
     * cleared after each handled height change.
     */
    public boolean toggleClicked = false;//是否点击了切换按钮
    public boolean keyboardShowing = false;//键盘是否显示
    /**
     * Raw SoftReference to the bound EditText, hence the casts at each use; it is null before
     * showForInput and after onDismiss, and get may return null, so each use checks both.
     */
    public SoftReference inputRef;
    public OnEmojiPopupCallback callback;

    public PostDynamicEmojiPopup(@NonNull Context context) {
        super(context);
    }

    public PostDynamicEmojiPopup(Context context, OnEmojiPopupCallback listener) {
        super(context);
        this.callback = listener;
    }

    public interface OnEmojiPopupCallback {
        public void onCallback();

    }

    /**
     * Serves either every emoji or the recent list depending on emojiTab; getItem and getItemId
     * carry no data, so the click handlers look the code point up by position.
     */
    public class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return (emojiTab == InputPopup.EmojiTab.ALL) ? AndroidEmoji.getEmojiSize() : EmojiRecentList.getInstance(getContext()).size();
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

            EmojiViewHolder viewHolder;

            if (convertView == null) {
                viewHolder = new EmojiViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.rc_ext_emoji_item, null);
                viewHolder.icon = convertView.findViewById(R.id.rc_ext_emoji_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (EmojiViewHolder) convertView.getTag();
            }
            if (emojiTab == InputPopup.EmojiTab.ALL) {
                viewHolder.icon.setImageResource(EmojiRegistry.getEmojiAltResId(EmojiRegistry.getEmojiCodeAt(position)));
            } else {
                viewHolder.icon.setImageResource(EmojiRegistry.getEmojiAltResId(EmojiRecentList.getInstance(getContext()).get(position)));
            }
            return convertView;
        }
    }

    public void showForInput(EditText editText) {
        inputRef = new SoftReference<>(editText);
        if (popupView == null) {
            // Built and shown on the first call and reused later; the input view is exempt from
            // outside-touch dismissal and touches elsewhere pass through.
            popupView = new XPopup.Builder(getContext())
                    .navigationBarColor(ContextCompat.getColor(getContext(), R.color.popInputBg))
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .isViewMode(true)
                    .dismissOnTouchOutside(true)
                    .isTouchThrough(true)
                    .notDismissWhenTouchInView((View) inputRef.get())
                    .isRequestFocus(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .asCustom(this)
                    .show();
        } else {
            //重新指定依附的view区域
            if (popupView.popupInfo.notDismissWhenTouchInside != null) {
                popupView.popupInfo.notDismissWhenTouchInside.clear();
            }
            if (inputRef.get() != null) {
                popupView.popupInfo.notDismissWhenTouchInside.add(XPopupUtils.getViewRect((View) inputRef.get()));
            }
        }
        // The panel opens expecting the keyboard, so the grid starts hidden; INVISIBLE rather than
        // GONE keeps its space in the layout.
        setEmojiVisibility(INVISIBLE);

        if (popupView.isDismiss()) {
            popupView.show();
        }
    }

    public final void setEmojiVisibility(int visibility) {
        // Views are null until onCreate, so a call from the first showForInput does nothing.
        if (emojiGrid == null || recentContainer == null || emptyView == null) {
            return;
        }

        emojiGrid.setVisibility(visibility);
        // On the Recent tab an empty recent list shows emptyView and hides recentContainer; in
        // every other case emptyView is hidden and recentContainer takes the requested visibility.
        if (visibility == VISIBLE && emojiTab == InputPopup.EmojiTab.RECENT) {
            if (EmojiRecentList.getInstance(getContext()).size() > 0) {
                emptyView.setVisibility(GONE);
                recentContainer.setVisibility(VISIBLE);
            } else {
                emptyView.setVisibility(VISIBLE);
                recentContainer.setVisibility(GONE);
            }
        } else {
            emptyView.setVisibility(GONE);
            recentContainer.setVisibility(visibility);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        emotionLayout = findViewById(R.id.ll_emoji_content);
        emojiGrid = findViewById(R.id.grid_view);
        recentContainer = findViewById(R.id.emojis_tab);
        emptyView = findViewById(R.id.iv_no_emoji_tips);
        toggleButton = findViewById(R.id.ivEmo);
        actionButton = findViewById(R.id.iv_voice_open);
        allTabButton = findViewById(R.id.emojis_tab_all);
        recentTabButton = findViewById(R.id.emojis_tab_recent);
        deleteButton = findViewById(R.id.emojis_delete);
        //SP中取键盘高度
        this.keyboardHeight = KvStore.getInt("sp_key_ime_height", 0);
        // Sizes the panel from the height adjustHeight stored earlier, so it matches the keyboard
        // before the first height change arrives; a stored 0 leaves the layout size.
        adjustHeight();

        //点击emoji
        allTabButton.setSelected(true);
        allTabButton.setOnClickListener(this::onAllTabClick);
        recentTabButton.setOnClickListener(this::onRecentTabClick);
        toggleButton.setOnClickListener(this::onEmojiToggleClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
        deleteButton.setOnLongClickListener(this::onDeleteLongClick);
        // The touch listener returns false, so click and long click still fire on the same button.
        deleteButton.setOnTouchListener(this::onDeleteTouch);
        actionButton.setOnClickListener(this::onClearRecentClick);

        emojiAdapter = new EmojiAdapter();
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(this::onEmojiItemClick);
        emojiGrid.setOnItemLongClickListener(this::onEmojiLongClick);
    }


    /**
     * 键盘高度变化时回调在这个方法里面处理,
     */
    @Override
    public void onKeyboardHeightChange(int height) {
        super.onKeyboardHeightChange(height);
        //键盘展示
        keyboardShowing = height != 0;
        Timber.d("onKeyboardHeightChange:" + height);
        // A non-zero height means the keyboard is up, so the grid hides and the panel takes its
        // height; zero without a toggle tap means the keyboard was closed another way, so the
        // panel closes; zero after a toggle tap shows the grid in its place.
        if (keyboardShowing) {
            //展示键盘
            toggleButton.setImageResource(R.drawable.rc_ext_input_panel_emoji);
            //把emoji表情隐藏
            setEmojiVisibility(INVISIBLE);
            // For example a keyboard of 800 px replaces a stored 700, and adjustHeight writes the
            // new value back.
            keyboardHeight = height;
            adjustHeight();
        } else if (!toggleClicked) {
            //隐藏
            dismiss();
            return;
        } else {
            //展示emoji
            setEmojiVisibility(VISIBLE);
            toggleButton.setImageResource(R.drawable.rc_ext_toggle_keyboard);
        }
        // A toggle tap covers only the one height change it causes.
        toggleClicked = false;
    }


    private void adjustHeight() {
        View contentView = emotionLayout;
        if (contentView == null) return;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // A height of 0 is unknown and leaves the layout alone; otherwise the panel also covers
        // the navigation bar, so an 800 px keyboard with a 120 px bar gives 920 px, while only the
        // 800 is stored.
        if (params.height != keyboardHeight && keyboardHeight != 0) {
            //设置底部导航栏高度
            params.height = keyboardHeight + ImmersionBar.getNavigationBarHeight(getActivity());
            emotionLayout.setLayoutParams(params);
            //设置键盘高度保存到sp
            KvStore.putInt("sp_key_ime_height", keyboardHeight);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_view_post_dynamic_emoji_input;
    }

    private void setEmojiTab(InputPopup.EmojiTab tab) {
        if (tab == emojiTab) return;
        emojiTab = tab;
        recentTabButton.setSelected(emojiTab == InputPopup.EmojiTab.RECENT);
        allTabButton.setSelected(emojiTab == InputPopup.EmojiTab.ALL);
        emojiAdapter.notifyDataSetChanged();
        emojiGrid.smoothScrollToPositionFromTop(0, 0);

        // An empty Recent tab shows emptyView in place of the grid.
        if (tab == InputPopup.EmojiTab.RECENT && EmojiRecentList.getInstance(getContext()).size() <= 0) {
            emojiGrid.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        } else {
            emojiGrid.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        }
    }

    private void onAllTabClick(View view) {
        setEmojiTab(InputPopup.EmojiTab.ALL);
    }

    private void onRecentTabClick(View view) {
        setEmojiTab(InputPopup.EmojiTab.RECENT);
    }

    private void onEmojiToggleClick(View view) {
        // Set first so onKeyboardHeightChange treats the keyboard hide this tap causes as a switch
        // to the grid rather than a close.
        toggleClicked = true;
        if (inputRef == null || inputRef.get() == null) {
            return;
        }
        // With the keyboard up the grid is shown and the keyboard hidden; with it down the grid is
        // hidden and the keyboard requested.
        if (keyboardShowing) {
            //显示emoji
            setEmojiVisibility(VISIBLE);
            KeyboardUtils.hideSoftInput((View) inputRef.get());
        } else {
            //显示键盘
            setEmojiVisibility(INVISIBLE);
            KeyboardUtils.showSoftInput((View) inputRef.get());
        }
    }

    private void onDeleteClick(View view) {
        // A click while a repeat is running is the release of a long press, so it stops the repeat
        // instead of deleting one more character.
        if (deleteDisposable == null || deleteDisposable.isDisposed()) {
            if (inputRef == null || inputRef.get() == null) {
                return;
            }
            ((EditText) inputRef.get()).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            deleteDisposable.dispose();
        }
    }

    public final boolean onDeleteLongClick(View view) {
        startRepeatDelete();
        // Returning false leaves the long press unconsumed, so the click on release reaches
        // onDeleteClick, which disposes the repeat started here. A release off the button gives
        // no click; onDeleteTouch disposes it then.
        return false;
    }

    private boolean onDeleteTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Stops the repeat on a cancelled gesture or a release outside the button, where no click
        // reaches onDeleteClick.
        if ((action == MotionEvent.ACTION_CANCEL || (action == MotionEvent.ACTION_UP && !view.isPressed()))
                && deleteDisposable != null && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        return false;
    }

    private void startRepeatDelete() {
        // Any earlier repeat is stopped first so only one interval deletes at a time.
        if (deleteDisposable != null && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        // interval emits its first tick after 80 ms and then every 80 ms, about 12 deletions a
        // second; ticks move to the main thread because they edit the EditText.
        deleteDisposable = Observable.interval(80L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteTick);
    }

    private void onDeleteTick(Long ignored) {
        // The EditText may have been released while the repeat runs; the tick is then skipped.
        if (inputRef == null || inputRef.get() == null) {
            return;
        }
        ((EditText) inputRef.get()).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    private void onEmojiItemClick(AdapterView<?> parent, View view, int position, long id) {
        int codePoint;
        if (emojiTab == InputPopup.EmojiTab.ALL) {
            // Picking from All also records the emoji in the recent list, even when the input is
            // gone; picking from Recent does not add it again.
            codePoint = AndroidEmoji.getEmojiCode(position);
            EmojiRecentList.getInstance(getContext()).addRecent(codePoint);
        } else {
            codePoint = EmojiRecentList.getInstance(getContext()).get(position);
        }

        // A code point above U+FFFF becomes a surrogate pair of two chars, and both are appended
        // so the emoji stays whole.
        char[] chars = Character.toChars(codePoint);
        StringBuilder builder = new StringBuilder(Character.toString(chars[0]));
        for (int i = 1; i < chars.length; i++) {
            builder.append(chars[i]);
        }
        if (inputRef == null || inputRef.get() == null) {
            return;
        }
        // Inserted at the selection start without replacing any selected text.
        int cursor = ((EditText) inputRef.get()).getSelectionStart();
        ((EditText) inputRef.get()).getText().insert(cursor, builder);
    }

    private boolean onEmojiLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        int codePoint;
        if (emojiTab == InputPopup.EmojiTab.ALL) {
            codePoint = AndroidEmoji.getEmojiCode(position);
        } else {
            codePoint = EmojiRecentList.getInstance(getContext()).get(position);
        }
        // The long press shows the emoji's description string in a balloon above the cell, closing
        // after 1000 ms.
        String desc = adapterView.getContext().getString(EmojiRegistry.getEmojiDescriptionRes(codePoint));
        new Balloon.Builder(adapterView.getContext())
                .setText(desc)
                .setTextSize(16f)
                .setPaddingHorizontal(10)
                .setPaddingVertical(3)
                .setArrowSize(8)
                .setAutoDismissDuration(1000)
                .build()
                .showAlignTop(view);
        return false;
    }

    public static class EmojiViewHolder {
        public ImageView icon;
    }

    private void onClearRecentClick(View view) {
        // Repeat taps are dropped; otherwise the optional callback runs and the popup does nothing
        // else.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        if (callback != null) callback.onCallback();
    }


    @Override
    public void beforeDismiss() {
        super.beforeDismiss();
        // Focus leaves the EditText as the panel starts closing.
        if (inputRef != null && inputRef.get() != null) {
            ((EditText) inputRef.get()).clearFocus();
        }
    }

    @Override
    public void onDismiss() {
        // The keyboard is hidden while inputRef still holds the view, since inputRef is cleared at
        // the end.
        if (inputRef != null && inputRef.get() != null) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput((View) inputRef.get());
        }

        super.onDismiss();
        // The recent list is written out on every dismissal, so picks from this session persist.
        EmojiRecentList.getInstance(getContext()).saveToPrefs();

        // A repeat delete still running when the panel closes mid-press is stopped.
        if (deleteDisposable != null && !deleteDisposable.isDisposed()) {
            deleteDisposable.dispose();
        }
        // Toggle state and icon return to their starting values and the EditText is released, so
        // the next showForInput must bind one again.
        toggleClicked = false;
        toggleButton.setImageResource(R.drawable.rc_ext_input_panel_emoji);
        inputRef = null;
    }

}
