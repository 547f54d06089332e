package com.syravio.im;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.syravio.R;
import com.syravio.module.ronyun.CustomEmojiTo;

import app.common.JsonUtils;
import app.common.KvStore;
import app.config.PrefKeys;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Local emoji manager: the add tile and the saved emojis are drawn in the grid, each tile an image with its selection mark. */
@RunWith(RobolectricTestRunner.class)
public class CustomEmojiManagerActivityTest {

    @Test
    public void showsTheAddTileAndTheSavedEmojis() throws Exception {
        ChatTestUser.signIn("14830000001");
        CustomEmojiTo saved = new CustomEmojiTo();
        saved.setMimeType("image/gif");
        saved.setPath("/sdcard/emoji-1.gif");
        KvStore.putString(PrefKeys.customEmoji, JsonUtils.toJson(List.of(saved)));

        CustomEmojiManagerActivity screen = Robolectric.buildActivity(CustomEmojiManagerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(2, screen.binding.emojiGrid.getChildCount());
        View addTile = screen.binding.emojiGrid.getChildAt(0);
        assertEquals(View.GONE, addTile.findViewById(R.id.iamge_checkbox).getVisibility());
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());
    }
}
