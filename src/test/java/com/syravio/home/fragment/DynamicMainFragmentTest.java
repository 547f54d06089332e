package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import com.baidu.location.LocationClient;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.module.post.DynamicTipsTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostTo;
import com.syravio.user.Dynamics;
import com.syravio.user.Social;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dynamics tab: the first menu page lists another user's stored dynamic; tapping its like is stored.
 * When the page's first load fails, its no-network view offers a retry that lists the dynamics.
 * An own post edited from its 编辑 keeps its pictures (none, or the two it was posted with).
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicMainFragmentTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        // A returning user who let the app locate the device, here in Hangzhou.
        LocationClient.setAgreePrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("syravio.location", "30.25,120.15,杭州市");
    }

    @After
    public void clearLocation() {
        System.clearProperty("syravio.location");
    }

    static DynamicFragContentFragment page(DynamicMainFragment main) {
        if (main.tabAdapter == null) return null;
        return (DynamicFragContentFragment) main.getChildFragmentManager()
                .findFragmentByTag("f" + main.tabAdapter.getItemId(main.binding.viewPager.getCurrentItem()));
    }

    /** The dynamics tab in the host, its first menu page resumed. */
    static DynamicMainFragment openFeed(FragmentActivity host) throws Exception {
        DynamicMainFragment main = new DynamicMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        TestBackend.await(() -> page(main) != null && page(main).isResumed());
        return main;
    }

    static PostTo listed(DynamicMainFragment main, String htId) {
        DynamicFragContentFragment page = page(main);
        return page == null || page.adapter == null ? null : page.adapter.findPostById(htId);
    }

    @Test
    public void listsAStoredDynamicAndStoresALike() throws Exception {
        String htId = Dynamics.publish("13710000101", "面馆老板", "面馆招学徒，包吃住");
        Social.signIn("13710000102", "路人甲");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicMainFragment main = openFeed(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> listed(main, htId) != null);
        PostTo post = listed(main, htId);
        assertNotNull(post);
        assertEquals("面馆招学徒，包吃住", post.getHtcontent());

        DynamicFragContentFragment page = page(main);
        int position = page.adapter.getItemPosition(post) + page.adapter.getHeaderLayoutCount();
        RecyclerView list = page.binding.pagerRecyclerView;
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.dynamic_item_zan_count).performClick();
        TestBackend.await(() -> post.getZan() == 1);

        assertEquals(1, Dynamics.detail(htId).getZan());
    }

    @Test
    public void aFailedFirstLoadOffersARetryThatListsTheDynamics() throws Exception {
        String htId = Dynamics.publish("13710000103", "粉店老板", "粉店招帮工");
        Social.signIn("13710000104", "路人乙");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobApiService online = ApiClient.createService(JobApiService.class);
        JobApiService offline = ApiClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/apis/").build().create(JobApiService.class); // no network
        // The page has no network from its creation, so its first load fails however early it starts.
        host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                if (f instanceof DynamicFragContentFragment) ((DynamicFragContentFragment) f).api = offline;
            }
        }, true);
        DynamicMainFragment main = openFeed(host);
        DynamicFragContentFragment page = page(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> page.emptyView != null && page.emptyView.isShown());

        page.api = online;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the failed refresh has closed
        page.emptyView.findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.await(() -> listed(main, htId) != null);

        assertNotNull(listed(main, htId));
        assertFalse(page.emptyView.isShown());
    }

    @Test
    public void ownRowsOfferTheirEditAndEveryRowShowsItsTime() throws Exception {
        String other = Dynamics.publish("13960000701", "茶馆老板", "茶馆招服务员");
        String mine = Dynamics.publish("13960000702", "小严", "找一份早班工作");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicMainFragment main = openFeed(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> listed(main, mine) != null && listed(main, other) != null);

        View mineRow = row(main, mine), otherRow = row(main, other);
        assertFalse(otherRow.findViewById(R.id.tv_edit_or_follow).isShown());
        assertFalse(((TextView) otherRow.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        TextView edit = mineRow.findViewById(R.id.tv_edit_or_follow);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PostDynamicsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mine, ((PostTo) next.getSerializableExtra("name_myitem")).getHt_id());
    }

    @Test
    public void editingFromTheFeedKeepsEachPostsPictures() throws Exception {
        String userId = Social.signIn("13960000703", "小菊").getUser_id();
        JobApiService api = ApiClient.createService(JobApiService.class);
        String text = api.publishDynamic(userId, "", "找一份晚班工作", "120.15", "30.25", "杭州·西湖", "", "", null, "1", "", "", "", 0, 0,
                UserSession.getInstance().getRoleKey()).execute().body().getHt_id();
        String pictures = api.publishDynamic(userId, "", "店里新装修", "120.15", "30.25", "杭州·西湖", "", "", List.of("20261/a.jpg", "20261/b.jpg"),
                "1", "", "", "", 0, 0, UserSession.getInstance().getRoleKey()).execute().body().getHt_id();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicMainFragment main = openFeed(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> listed(main, text) != null && listed(main, pictures) != null);

        for (String htId : List.of(text, pictures)) {
            List<String> before = Dynamics.detail(htId).getPiclist().stream().map(PhotoTo::getBig).toList();
            row(main, htId).findViewById(R.id.tv_edit_or_follow).performClick();
            PostDynamicsActivity edit = Robolectric.buildActivity(PostDynamicsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            edit.binding.etContent.setText("改过的内容");
            edit.binding.errorText.performClick();
            TestBackend.await(edit::isFinishing);

            PostTo after = Dynamics.detail(htId);
            assertEquals("改过的内容", after.getHtcontent());
            assertEquals(before, after.getPiclist().stream().map(PhotoTo::getBig).toList());
        }
        assertEquals(2, Dynamics.detail(pictures).getPiclist().size());
    }

    /** With replies pinned on top, the top row's tips go on their close tap; a promoted picture that comes without its size shows. */
    @Test
    public void closedTipsLeaveTheTopRowAndASizelessPictureShows() throws Exception {
        Social.signIn("13960000704", "小柯");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicMainFragment main = openFeed(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.settle();
        DynamicFragContentFragment page = page(main);
        DynamicTipsTo tips = new DynamicTipsTo();
        tips.setTxt("完善资料，让更多人看到你");
        page.setDynamicTips(tips);
        page.adapter.setPinnedCount(2);
        assertTrue(row(main, "view_type_top_flag").findViewById(R.id.ll_tips).isShown());
        row(main, "view_type_top_flag").findViewById(R.id.iv_dynamc_tips_close).performClick();
        assertFalse(row(main, "view_type_top_flag").findViewById(R.id.ll_tips).isShown());

        PostTo picture = new PostTo();
        picture.setHt_id("promoted-picture");
        picture.setLeixin(1);
        picture.setImg_url("https://img.example/promoted.png");
        page.adapter.addData(picture);
        assertTrue(row(main, "promoted-picture").isShown());
    }

    static View row(DynamicMainFragment main, String htId) throws Exception {
        DynamicFragContentFragment page = page(main);
        int position = page.adapter.getItemPosition(listed(main, htId)) + page.adapter.getHeaderLayoutCount();
        RecyclerView list = page.binding.pagerRecyclerView;
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
