package com.syravio.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.api.ApiClient;
import app.api.RongYunApi;

import backend.BackendServer;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.home.MainActivity;
import com.syravio.job.JobManagerActivityTest;
import com.syravio.module.ronyun.GroupMember;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Group settings: members come from the server's group; the owner may disband, a member quits. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberManagementActivityTest {
    // binding ids of tvChangeGroupName and tvCreateTime
    private static final int MEMBER_COUNT = R.id.text_all_group_members;
    private static final int QUIT = R.id.tv_disbanded_group;
    // binding id of a member row's countText (踢出)
    private static final int KICK = R.id.text_Kick_out_group;

    private static GroupMemberManagementActivity open(String groupId) throws Exception {
        GroupMemberManagementActivity group = Robolectric.buildActivity(GroupMemberManagementActivity.class,
                new Intent().putExtra("mtargetId", groupId).putExtra("title", "仓储群")).setup().get();
        TestBackend.await(() -> ((TextView) group.findViewById(MEMBER_COUNT)).getText().toString().startsWith("全部群成员("));
        return group;
    }

    private static String text(GroupMemberManagementActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerSeesMembersAndAMemberQuits() throws Exception {
        BackendServer server = TestBackend.start();
        String owner = ChatTestUser.signIn("13200090051").getUser_id();
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        String groupId = api.createGroup(owner, "仓储群", "", "").execute().body().getData().getGroupId();
        String member = ChatTestUser.signIn("13200090052").getUser_id();
        api.joinGroup(member, groupId, "仓储群").execute();

        GroupMemberManagementActivity asMember = open(groupId);
        assertEquals("全部群成员(2)", text(asMember, MEMBER_COUNT));
        assertEquals("删除并退出", text(asMember, QUIT));
        asMember.findViewById(QUIT).performClick();
        TestBackend.await(() -> asMember.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null);
        asMember.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(() -> shadowOf(asMember).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(asMember).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(owner), server.store.record("group", groupId).get("members"));

        ChatTestUser.signIn("13200090051");
        GroupMemberManagementActivity asOwner = open(groupId);
        assertEquals("全部群成员(1)", text(asOwner, MEMBER_COUNT));
        assertEquals("解散群", text(asOwner, QUIT));
    }

    @Test
    public void aKickedMemberStaysOutOfTheMemberList() throws Exception {
        String owner = ChatTestUser.signIn("13200090053").getUser_id();
        RongYunApi api = ApiClient.createService(RongYunApi.class);
        String groupId = api.createGroup(owner, "装卸群", "", "").execute().body().getData().getGroupId();
        String member = ChatTestUser.signIn("13200090054").getUser_id();
        api.joinGroup(member, groupId, "装卸群").execute();
        ChatTestUser.signIn("13200090053");

        AllGroupMembersActivity all = Robolectric.buildActivity(AllGroupMembersActivity.class,
                new Intent().putExtra("mtargetId", groupId).putExtra("isGroupAdmin", true)).setup().get();
        TestBackend.await(() -> all.adapter.getData().size() == 2);
        int row = all.adapter.getData().get(0).getId().equals(member) ? 0 : 1;
        all.binding.friendList.findViewHolderForAdapterPosition(row).itemView.findViewById(KICK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JobManagerActivityTest.find(all.getWindow().getDecorView(), ConfirmPopupView.class).getConfirmTextView().performClick();
        TestBackend.await(() -> all.adapter.getData().size() == 1);

        // a search typed and cleared again shows the whole list
        all.binding.searchInput.setText("小");
        all.binding.searchInput.setText("");
        assertEquals(List.of(owner), all.adapter.getData().stream().map(GroupMember::getId).collect(Collectors.toList()));
    }
}
