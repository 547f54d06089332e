package com.syravio.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.TestBackend;
import com.syravio.databinding.ActivityMyColleagueBinding;
import com.syravio.search.JobSeeds;
import com.syravio.module.user.MyColleagueItemTo;

import io.rong.imkit.utils.RouteUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Colleagues: the company's accounts are listed under their group, and a tap opens a chat with one. */
@RunWith(RobolectricTestRunner.class)
public class MyColleagueActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    static int colleagueRow(List<?> rows) {
        for (int i = 0; i < rows.size(); i++) if (rows.get(i) instanceof MyColleagueItemTo) return i;
        return -1;
    }

    @Test
    public void listsTheCompanysAccountsAndOpensAChat() throws Exception {
        // A returning recruiter: the app's IM kit is started (it routes the chat)
        JobSeeds.postJob("14780000001", "秦记", "跑堂", "5000", "");
        String boss = JobSeeds.refreshAuth().getUser_id();
        MyColleagueActivity screen = Robolectric.buildActivity(MyColleagueActivity.class).setup().get();
        ActivityMyColleagueBinding views = ActivityMyColleagueBinding.bind(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) views.recyclerView.getAdapter();
        TestBackend.await(() -> colleagueRow(rows.getData()) >= 0);

        int row = colleagueRow(rows.getData());
        assertEquals("HR0001", ((MyColleagueItemTo) rows.getData().get(row)).getNicname());
        views.recyclerView.findViewHolderForAdapterPosition(row + rows.getHeaderLayoutCount()).itemView.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(boss, chat.getStringExtra(RouteUtils.TARGET_ID));
        assertEquals("HR0001", chat.getStringExtra("title"));
    }
}
