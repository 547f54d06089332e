/*
 * Lets the user view, add, reorder and delete locally stored custom emoji images shown in a grid.
 * onCreate loads the emoji list from a key-value store as JSON and puts a blank entry at index 0,
 * which the grid draws as an add tile. Each save removes that entry and writes the rest back as
 * JSON. The options menu toggles edit mode; while it is on, tapping a tile records it in a
 * position-keyed selection map, and the two action buttons reorder or delete the selection, then
 * save and redraw. Back first leaves edit mode, and destroying the activity posts an event so
 * other screens reload their emojis.
 */
package com.syravio.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityCustomEmojiManagerBinding;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.ronyun.CustomEmojiTo;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.rong.imkit.utils.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.MediaPickerHelper;
import app.config.PrefKeys;

public class CustomEmojiManagerActivity extends BaseActivity {

    public ActivityCustomEmojiManagerBinding binding;
    /**
     * Index 0 always holds the placeholder added in initData, so real emojis start at index 1 and
     * each grid position equals its list index.
     */
    public List emojis = new ArrayList<>();
    public EmojiAdapter adapter;
    public MenuItem organizeItem;
    public boolean editMode = false;
    /**
     * Maps a grid position to the emoji at that position, and a non-null value marks that tile as
     * selected. Keys no longer match once the list is reordered, so every action that changes the
     * list also clears this map.
     */
    public Map selected = new HashMap<>();
    public boolean changed = false;

    public static class ViewHolder2 {
        public ImageView image;
        public ImageView checkBox;
    }

    /**
     * Reads straight from emojis by position; getItem and getItemId return null and 0, and the
     * item-click listener indexes emojis itself instead.
     */
    public class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder2 holder = null;
            if (view == null) {
                holder = new ViewHolder2();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_emoji_item, null);
                holder.image = view.findViewById(R.id.image);
                holder.checkBox = view.findViewById(R.id.iamge_checkbox);
                view.setTag(holder);
            } else {
                holder = (ViewHolder2) view.getTag();
            }
            // The checkbox is hidden explicitly because a recycled view may still show it from an
            // earlier emoji tile.
            if (position == 0) {
                // Position 0 is the "add" tile
                holder.image.setImageResource(R.mipmap.chat_pic);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                CustomEmojiTo emoji = (CustomEmojiTo) emojis.get(position);
                Glide.with(viewGroup.getContext()).
                        load(emoji.getPath()).into(holder.image);
                if (editMode) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // Selection is looked up by grid position, matching the keys stored by the
                    // item-click listener.
                    holder.checkBox.setImageResource(selected.get(position) != null? R.drawable.rc_ic_checkbox_full :R.drawable.rc_ic_checkbox_none);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    private void initData() {
        // A missing key yields an empty string, so on first launch the grid shows only the add
        // tile.
        String emojiString = KvStore.getStringOr(PrefKeys.customEmoji, "");
        // Placeholder entry for the "add" tile
        emojis.add(new CustomEmojiTo());
        if (!TextUtils.isEmpty(emojiString)) {
            // For example, stored JSON with two entries gives emojis a size of 3: the placeholder
            // at 0 and the parsed entries at 1 and 2.
            List newEmojis = JsonUtils.parseList(emojiString, CustomEmojiTo.class);
            if (newEmojis != null && newEmojis.size() > 0) {
                emojis.addAll(newEmojis);
            }
        }
    }

    private void initView() {
        binding.toolbar.title.setText("\u7ba1\u7406\u672c\u5730\u8868\u60c5");
        adapter = new EmojiAdapter();
        binding.emojiGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Position 0 opens the picker in either mode; any other tap toggles selection only in edit
        // mode and is ignored otherwise.
        binding.emojiGrid.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i == 0) {
                openPicker();
                return;
            }
            if (editMode) {
                if (selected.get(i) != null) {
                    selected.remove(i);
                } else {
                    selected.put(i, emojis.get(i));
                }
                refreshViews();
            }
        });
    }

    public final void openPicker() {
        pickImages();
    }

    public final void pickImages() {
        MediaPickerHelper.openGifGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    return;
                }
                for (LocalMedia media : result) {
                    // Entries whose MIME type is not an image, or that have no usable path, are
                    // skipped; accepted ones are appended after the existing emojis.
                    if (PictureMimeType.isHasImage(media.getMimeType()) && !TextUtils.isEmpty(media.getAvailablePath())) {
                        CustomEmojiTo emoji = new CustomEmojiTo();
                        emoji.setMimeType(media.getMimeType());
                        emoji.setPath(media.getAvailablePath());

                        emojis.add(emoji);
                    }
                }
                changed = true;
                // Additions are saved at once, so they persist even if the user never taps done.
                saveEmojis();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public final void saveEmojis() {
        // The copy keeps the placeholder in the live list, which the grid still needs at index 0.
        List newEmojis = new ArrayList<>();
        newEmojis.addAll(emojis);
        // Drop the "add" tile placeholder before persisting
        newEmojis.remove(0);
        KvStore.putString(PrefKeys.customEmoji, JsonUtils.toJson(newEmojis));
    }

    /**
     * Returns true when it consumed a back press by leaving edit mode. It does not save, but the
     * action buttons have already saved their changes.
     */
    public final boolean exitEditMode() {
        if (editMode) {
            editMode = false;
            // organizeItem is assigned in onCreateOptionsMenu; this call relies on the menu having
            // been created before edit mode can be entered.
            organizeItem.setTitle("\u6574\u7406");
            selected.clear();

            refreshViews();
            return true;
        }
        return false;
    }

    public final void refreshViews() {
        if (editMode) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            // Both action buttons stay disabled until at least one emoji is selected.
            binding.secondText.setEnabled(selected.size() > 0);
            binding.firstText.setEnabled(selected.size() > 0);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doOnBackPressed() {
        if(!exitEditMode()) {
            super.doOnBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCustomEmojiManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextStyle);
        initToolBar(binding.toolbar.toolbar);

        initData();

        initView();

        // editMode starts false, so this first call hides the action bar.
        refreshViews();
        binding.secondText.setOnClickListener(this::onStartClick);
        binding.firstText.setOnClickListener(this::onStartClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_favorite, menu);
        organizeItem = menu.getItem(0);
        organizeItem.setTitle(editMode? "\u5b8c\u6210":"\u6574\u7406");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Posted on every destroy, whether or not the list changed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Event<>(EventCode.REFRESH_ADD_CUSTOM_EMOJI));
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item with id action_search acts as the organize/done toggle. Leaving edit mode
        // clears the selection and saves the current order.
        if (item.getItemId() == R.id.action_search) {
            if (editMode) {
                selected.clear();
                saveEmojis();
            }
            editMode = !editMode;

            item.setTitle(editMode? "\u5b8c\u6210":"\u6574\u7406");

            refreshViews();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            // After a grant, the picker reopens unless the request code is -1.
            if (requestCode != -1) {
                pickImages();
            }
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(this, permissions, grantResults);
        }
    }

    public void onStartClick(View view) {
        // By the code, the tv_delete button reorders the selection and tv_move removes it.
        switch (view.getId()) {
            case R.id.tv_delete:
                // Move the selected emojis to the front, right after the "add" tile
                emojis.removeAll(selected.values());
                // Inserting at index 1 places the selection right after the placeholder, in the
                // HashMap's iteration order rather than tap order. For example, [add, A, B, C]
                // with A and C selected becomes [add, A, C, B] or [add, C, A, B].
                emojis.addAll(1, selected.values());
                selected.clear();
                saveEmojis();
                refreshViews();
                changed = true;
                break;
            case R.id.tv_move:
                emojis.removeAll(selected.values());
                Iterator iter = selected.values().iterator();
                while (iter.hasNext()) {
                    CustomEmojiTo to = (CustomEmojiTo) iter.next();
                    // After removal from the list, the image file at each stored path is also
                    // deleted from storage.
                    FileUtils.delete(to.getPath());
                }
                selected.clear();
                saveEmojis();
                refreshViews();
                changed = true;
                break;
        }
    }
}
