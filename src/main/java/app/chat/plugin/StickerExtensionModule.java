package app.chat.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab;

/**
 * 默认表情 Tab：系统 emoji 网格，点击把表情插入输入框光标处。
 */
public class StickerExtensionModule implements IEmoticonTab {

    private static final int COLUMNS = 8;

    @Override
    public Drawable obtainTabDrawable(Context context) {
        return context.getDrawable(android.R.drawable.btn_star);
    }

    @Override
    public View obtainTabPager(Context context, ViewGroup parent) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        int size = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int i = 0; i < AndroidEmoji.getEmojiSize(); i++) {
            String emoji = new String(Character.toChars(AndroidEmoji.getEmojiCode(i)));
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(24);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> insert(parent, emoji));
            grid.addView(item, new ViewGroup.LayoutParams(size, size));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);
        return scroll;
    }

    @Override
    public void onTableSelected(int position) {
    }

    /** 找到所在的输入栏，在光标处插入表情 */
    private static void insert(ViewGroup parent, String emoji) {
        ViewParent p = parent;
        while (p != null && !(p instanceof RongExtension)) {
            p = p.getParent();
        }
        if (p == null) {
            return;
        }
        EditText editText = ((RongExtension) p).getInputEditText();
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, emoji);
    }
}
