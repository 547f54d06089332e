// Stand-in for RongCloud IMKit's RongExtension: the chat input bar. A text field with a send
// button (text goes out through IMCenter), an emoticon toggle that opens the board of the
// registered emoticon tabs and a "+" button that opens the board of the app's plugins; an attach
// slot above the bar holds e.g. a quoted message.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.reference.ReferenceManager;
import io.rong.imkit.widget.RongEditText;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    public enum ContainerType { ATTACH, INPUT, BOARD }

    /** The input row. */
    public class InputPanel {
        public View getRootView() { return inputRow; }
    }

    /** The grid of plugin buttons. */
    public class PluginBoard {
        private final List<IPluginModule> plugins = new ArrayList<>();

        public void addPlugin(IPluginModule plugin) {
            plugins.add(plugin);
            int index = plugins.size() - 1;
            Context c = getContext();
            LinearLayout cell = new LinearLayout(c);
            cell.setOrientation(VERTICAL);
            ImageView icon = new ImageView(c);
            icon.setImageDrawable(plugin.obtainDrawable(c));
            cell.addView(icon, new LayoutParams(dp(48), dp(48)));
            TextView title = new TextView(c);
            title.setText(plugin.obtainTitle(c));
            cell.addView(title);
            cell.setOnClickListener(v -> plugin.onClick(fragment, RongExtension.this, index));
            boardView.addView(cell);
        }

        public List<IPluginModule> getPluginModules() { return plugins; }
    }

    /** The emoticon tabs by name: a button per tab above the selected tab's page. */
    public class EmoticonBoard {
        Map<String, List<IEmoticonTab>> tabs;
        private final List<IEmoticonTab> all = new ArrayList<>();

        public List<IEmoticonTab> getTabList(String tag) { return tabs == null ? null : tabs.get(tag); }

        void addTabs(Map<String, List<IEmoticonTab>> tabs) {
            this.tabs = tabs;
            for (List<IEmoticonTab> list : tabs.values()) {
                for (IEmoticonTab tab : list) {
                    int index = all.size();
                    all.add(tab);
                    ImageView icon = new ImageView(getContext());
                    icon.setImageDrawable(tab.obtainTabDrawable(getContext()));
                    icon.setContentDescription("表情" + (index + 1));
                    icon.setOnClickListener(v -> select(index));
                    tabRow.addView(icon, new LayoutParams(dp(48), dp(40)));
                }
            }
        }

        /** The first tab, the first time the board opens. */
        void open() {
            if (page.getChildCount() == 0 && !all.isEmpty()) select(0);
        }

        void select(int index) {
            page.removeAllViews();
            page.addView(all.get(index).obtainTabPager(getContext(), page));
            all.get(index).onTableSelected(index);
        }
    }

    private final FrameLayout attach, board, page;
    private final LinearLayout inputRow, emoticons, tabRow;
    private final GridLayout boardView;
    private final RongEditText editText;
    private final InputPanel inputPanel = new InputPanel();
    private final PluginBoard pluginBoard = new PluginBoard();
    private final EmoticonBoard emoticonBoard = new EmoticonBoard();
    private Fragment fragment;
    private RongExtensionViewModel viewModel;
    private Conversation.ConversationType type;
    private String targetId;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        attach = new FrameLayout(context);
        addView(attach);
        // Like the kit, the app may override its input panel layout by name; those views sit above
        // the input row.
        int panel = getResources().getIdentifier("rc_extension_input_panel", "layout", context.getPackageName());
        if (panel != 0) LayoutInflater.from(context).inflate(panel, this, true);
        inputRow = new LinearLayout(context);
        editText = new RongEditText(context);
        inputRow.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button emoticon = new Button(context);
        emoticon.setText("表情");
        emoticon.setOnClickListener(v -> {
            emoticonBoard.open();
            viewModel.getInputModeLiveData().setValue(
                    viewModel.getInputModeLiveData().getValue() == InputMode.EmoticonMode ? InputMode.TextInput : InputMode.EmoticonMode);
        });
        inputRow.addView(emoticon);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> viewModel.getInputModeLiveData().setValue(
                viewModel.getInputModeLiveData().getValue() == InputMode.PluginMode ? InputMode.TextInput : InputMode.PluginMode));
        inputRow.addView(plus);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputRow.addView(send);
        addView(inputRow);
        board = new FrameLayout(context);
        boardView = new GridLayout(context);
        boardView.setColumnCount(4);
        board.addView(boardView);
        board.setVisibility(GONE);
        addView(board);
        emoticons = new LinearLayout(context);
        emoticons.setOrientation(VERTICAL);
        page = new FrameLayout(context);
        emoticons.addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        tabRow = new LinearLayout(context);
        emoticons.addView(tabRow);
        emoticons.setVisibility(GONE);
        addView(emoticons);
    }

    private int dp(int v) { return Math.round(v * getResources().getDisplayMetrics().density); }

    /** Binds the bar to its chat: plugins and emoticon tabs come from the extension config. */
    public void bind(Fragment fragment, RongExtensionViewModel viewModel, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.type = type;
        this.targetId = targetId;
        viewModel.editText = editText;
        DefaultExtensionConfig config = RongExtensionManager.getInstance().getExtensionConfig();
        for (IPluginModule p : config.getPluginModules(type, targetId)) pluginBoard.addPlugin(p);
        emoticonBoard.addTabs(config.getEmoticonTabs(type, targetId));
        viewModel.getInputModeLiveData().observe(fragment.getViewLifecycleOwner(), mode -> {
            board.setVisibility(mode == InputMode.PluginMode ? VISIBLE : GONE);
            emoticons.setVisibility(mode == InputMode.EmoticonMode ? VISIBLE : GONE);
        });
    }

    private void sendText() {
        String text = editText.getText() == null ? "" : editText.getText().toString();
        if (text.trim().isEmpty()) return;
        ReferenceMessage reference = ReferenceManager.getInstance().getReferenceMessage();
        Message message = Message.obtain(targetId, type, reference != null ? reference.setEditSendText(text) : TextMessage.obtain(text));
        ReferenceManager.getInstance().hideReferenceView();
        setAttachedInfo(null);
        for (IExtensionEventWatcher w : RongExtensionManager.getInstance().getExtensionEventWatcher()) w.onSendToggleClick(message);
        IMCenter.getInstance().sendMessage(message, null, null, null);
        editText.setText("");
    }

    public Conversation.ConversationType getConversationType() { return type; }

    public String getTargetId() { return targetId; }

    public InputPanel getInputPanel() { return inputPanel; }

    public PluginBoard getPluginBoard() { return pluginBoard; }

    public EmoticonBoard getEmoticonBoard() { return emoticonBoard; }

    public RongEditText getInputEditText() { return editText; }

    public ViewGroup getContainer(ContainerType type) {
        return type == ContainerType.ATTACH ? attach : type == ContainerType.INPUT ? inputRow : board;
    }

    public void setAttachedInfo(View view) {
        attach.removeAllViews();
        if (view != null) attach.addView(view);
    }

    public void collapseExtension() { viewModel.getInputModeLiveData().setValue(InputMode.TextInput); }

    /** A plugin's request code carries the plugin's place so that its result finds it again. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = pluginBoard.plugins.indexOf(plugin);
        fragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < pluginBoard.plugins.size()) {
            pluginBoard.plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
