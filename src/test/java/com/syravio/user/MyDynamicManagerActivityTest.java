package com.syravio.user;

import static com.syravio.job.JobManagerActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.post.MyDynamicManagerItemTo;
import com.syravio.user.adapter.MyDynamicManagerAdapter;
import com.syravio.user.fragment.MyDynamicManagerTypeFragment;
import com.syravio.widget.dialog.JYConfirmPopupView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My dynamics: the "全部" tab lists the user's own dynamic; deleting it (after confirming) removes it from the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicManagerActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    /** The list of the "全部" tab once its first load has come back. */
    static RecyclerView allTab(String htId) throws Exception {
        MyDynamicManagerActivity manager = Robolectric.buildActivity(MyDynamicManagerActivity.class).setup().get();
        Fragment all = manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyDynamicManagerTypeFragment && f.requireArguments().getInt("type") == 0).findFirst().get();
        RecyclerView list = all.requireView().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> ids(list).contains(htId));
        return list;
    }

    static List<String> ids(RecyclerView list) {
        return ((MyDynamicManagerAdapter) list.getAdapter()).getData().stream().map(MyDynamicManagerItemTo::getHt_id).toList();
    }

    @Test
    public void listsTheUsersOwnDynamic() throws Exception {
        String htId = Dynamics.publish("13720000101", "阿芳", "周末去面试了两家店");
        RecyclerView list = allTab(htId);
        MyDynamicManagerItemTo item = ((MyDynamicManagerAdapter) list.getAdapter()).getData().get(0);
        assertEquals(htId, item.getHt_id());
        assertEquals("周末去面试了两家店", item.getHtcontent());
    }

    @Test
    public void deletingAfterConfirmRemovesItFromListAndServer() throws Exception {
        BackendServer server = TestBackend.start();
        String htId = Dynamics.publish("13720000102", "阿强", "这条发错了");
        RecyclerView list = allTab(htId);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JYConfirmPopupView confirm = find(list.getRootView(), JYConfirmPopupView.class);
        confirm.getConfirmTextView().performClick();
        TestBackend.await(() -> !ids(list).contains(htId));

        assertTrue(ids(list).isEmpty());
        assertNull(server.store.record("dynamic", htId));
    }
}
