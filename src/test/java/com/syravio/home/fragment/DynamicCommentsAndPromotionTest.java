package com.syravio.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.JobApiService;
import app.punch.UserSession;

import backend.BackendServer;

import com.baidu.location.LocationClient;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.job.SignedIn;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.MyDynamicToHotResultTo;
import com.syravio.module.post.PostTo;
import com.syravio.user.Dynamics;
import com.syravio.user.Social;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dynamics tab: a row's comment count opens the sheet of its comments; promoting one's dynamic spends points. */
@RunWith(RobolectricTestRunner.class)
public class DynamicCommentsAndPromotionTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
        LocationClient.setAgreePrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("syravio.location", "30.25,120.15,杭州市");
    }

    @After
    public void clearLocation() throws Exception {
        TestBackend.settle();
        System.clearProperty("syravio.location");
    }

    @Test
    public void theCommentCountOpensTheSheetOfComments() throws Exception {
        String htId = Dynamics.publish("13910250501", "茶馆老板", "茶馆招茶艺师");
        JobApiService api = ApiClient.createService(JobApiService.class);
        Social.signIn("13910250502", "茶客");
        api.addReply(UserSession.getInstance().getUserId(), htId, 0, "在哪个区？", 0, 0, 0).execute();
        api.addReply(UserSession.getInstance().getUserId(), htId, 0, "要经验吗？", 0, 0, 0).execute();

        DynamicFragContentFragment page = tapCommentCount(htId);
        TestBackend.await(() -> page.moreCommentDialog != null && page.moreCommentDialog.commentAdapter != null
                && comments(page).contains("要经验吗？"));

        assertTrue(comments(page).containsAll(List.of("在哪个区？", "要经验吗？")));
    }

    @Test
    public void aFirstCommentShowsInItsRow() throws Exception {
        String htId = Dynamics.publish("13910250504", "花店老板", "花店招店员");
        Social.signIn("13910250505", "买花人");

        DynamicFragContentFragment page = tapCommentCount(htId);
        PostTo post = page.adapter.findPostById(htId);
        TestBackend.await(() -> page.inputPopup != null && page.inputPopup.isShow());
        page.inputPopup.editText.setText("周末营业吗？");
        page.inputPopup.sendButton.performClick();
        TestBackend.await(() -> post.getPl() != null);

        assertEquals(List.of("周末营业吗？"), post.getPl().stream().map(CommentTo::getHfcontent).collect(Collectors.toList()));
    }

    private static List<String> comments(DynamicFragContentFragment page) {
        return page.moreCommentDialog.commentAdapter.getData().stream().filter(c -> c instanceof CommentTo)
                .map(c -> ((CommentTo) c).getHfcontent()).collect(Collectors.toList());
    }

    @Test
    public void promotingSpendsPointsAndARefusalSaysWhatIsMissing() throws Exception {
        BackendServer server = TestBackend.start();
        String userId = SignedIn.recruiter("13910250503", "HR茶", "岳茶坊").getUser_id();
        JobApiService api = ApiClient.createService(JobApiService.class);
        String htId = api.publishDynamic(userId, "", "岳茶坊招人", "", "", "", "", "", null, "0", "", "", "", 0, 0,
                UserSession.getInstance().getRoleKey()).execute().body().getHt_id();
        assertEquals("renzheng", api.setDynamicHot(userId, htId).blockingFirst().getAct());

        // A certified company with 15 points (set here: the stand-in grants neither); promoting costs 10.
        server.store.record("company", userId).put("renzheng", "1");
        api.getMyPoint(userId, "").execute();
        server.store.record("wallet", userId).put("allpoint", 15);
        MyDynamicToHotResultTo done = api.setDynamicHot(userId, htId).blockingFirst();
        assertEquals(200, done.getCode());
        assertEquals(5, server.store.record("wallet", userId).get("allpoint"));
        assertEquals(htId, api.getHtList("", 1, userId, null, "", "", "1100", null, "", null, null, "com").execute()
                .body().getData().getData().get(0).getHt_id());

        MyDynamicToHotResultTo refused = api.setDynamicHot(userId, htId).blockingFirst();
        assertEquals("buy_point", refused.getAct());
        assertEquals(5, server.store.record("wallet", userId).get("allpoint"));
    }

    /** Opens the feed and taps the comment count of the post's row. */
    private static DynamicFragContentFragment tapCommentCount(String htId) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicMainFragment main = DynamicMainFragmentTest.openFeed(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-to-refresh animation starts the load
        TestBackend.await(() -> DynamicMainFragmentTest.listed(main, htId) != null);
        DynamicFragContentFragment page = DynamicMainFragmentTest.page(main);
        PostTo post = DynamicMainFragmentTest.listed(main, htId);
        int position = page.adapter.getItemPosition(post) + page.adapter.getHeaderLayoutCount();
        RecyclerView list = page.binding.pagerRecyclerView;
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.dynamic_item_report_count).performClick();
        return page;
    }
}
