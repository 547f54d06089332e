package app.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;

import com.bumptech.glide.Glide;
import com.syravio.im.CustomEmojiManagerActivity;
import com.syravio.module.ronyun.CustomEmojiTo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * 自定义表情 Tab：本地保存的表情图片网格，第 0 格进入表情管理，点击表情以图片消息发给当前会话。
 */
public class CustomEmoticonTab implements IEmoticonTab {

    private static final int COLUMNS = 4;

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private GridLayout grid;

    public CustomEmoticonTab(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getDrawable(android.R.drawable.ic_menu_gallery);
    }

    @Override
    public View obtainTabPager(Context context, ViewGroup parent) {
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        refresh();
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        return scroll;
    }

    @Override
    public void onTableSelected(int position) {
    }

    /** 表情管理页保存后重新读取本地表情 */
    public void refresh() {
        if (grid == null) {
            return;
        }
        Context context = grid.getContext();
        grid.removeAllViews();
        int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        ImageView add = new ImageView(context);
        add.setImageResource(android.R.drawable.ic_input_add);
        add.setOnClickListener(v -> context.startActivity(new Intent(context, CustomEmojiManagerActivity.class)));
        grid.addView(add, new ViewGroup.LayoutParams(size, size));
        for (CustomEmojiTo emoji : loadEmojis()) {
            ImageView item = new ImageView(context);
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(emoji.getPath()).into(item);
            item.setOnClickListener(v -> send(emoji));
            grid.addView(item, new ViewGroup.LayoutParams(size, size));
        }
    }

    private static List<CustomEmojiTo> loadEmojis() {
        String emojiString = KvStore.getStringOr(PrefKeys.customEmoji, "");
        List<CustomEmojiTo> list = TextUtils.isEmpty(emojiString) ? null : JsonUtils.parseList(emojiString, CustomEmojiTo.class);
        return list == null ? new ArrayList<>() : list;
    }

    private void send(CustomEmojiTo emoji) {
        if (TextUtils.isEmpty(emoji.getPath())) {
            return;
        }
        Uri uri = emoji.getPath().startsWith("content:") || emoji.getPath().startsWith("file:")
                ? Uri.parse(emoji.getPath()) : Uri.fromFile(new File(emoji.getPath()));
        Message message = Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, uri, true));
        IMCenter.getInstance().sendMediaMessage(message, null, null, null);
    }
}
