package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Pinned keywords: a pinned word is stored on the server and shown again; pinning it twice is refused. */
@RunWith(RobolectricTestRunner.class)
public class TopManageActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void pinnedKeywordIsStoredAndADuplicateIsRefused() throws Exception {
        BackendServer server = JobSeeds.start();
        String userId = JobSeeds.seeker("13160020201", "小郑").getUser_id();
        TopManageActivity top = Robolectric.buildActivity(TopManageActivity.class).setup().get();
        TestBackend.await(() -> !top.hotSearchAdapter.items.isEmpty());

        suggested(top, "厨师").performClick();
        TestBackend.await(() -> top.currentTopAdapter.containsItem("厨师"));
        assertEquals(List.of("厨师"), server.store.record("topkw", userId).get("list"));

        shadowOf(Looper.getMainLooper()).idle();
        suggested(top, "厨师").performClick();
        assertEquals("已添加该置顶项，请勿重复添加！", JobSeeds.lastToast());

        TopManageActivity again = Robolectric.buildActivity(TopManageActivity.class).setup().get();
        TestBackend.await(() -> again.currentTopAdapter.containsItem("厨师"));
        assertTrue(again.currentTopAdapter.containsItem("厨师"));
    }

    /** The suggested word's chip in the hot words section, scrolled into sight. */
    private static View suggested(TopManageActivity top, String word) {
        int position = 1 + top.hotSearchAdapter.items.indexOf(word);
        for (RecyclerView.Adapter<?> section : top.concatAdapter.getAdapters()) {
            if (section == top.hotSearchAdapter) break;
            position += section.getItemCount();
        }
        RecyclerView list = top.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        TextView chip = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_view);
        assertEquals(word, chip.getText().toString());
        return chip;
    }
}
