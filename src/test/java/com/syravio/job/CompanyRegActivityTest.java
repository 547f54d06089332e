package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.CompanyRegInputTo;
import com.syravio.module.user.UserTo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Company registration: the filled form is stored as the user's company; a missing name is refused. */
@RunWith(RobolectricTestRunner.class)
public class CompanyRegActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void theFilledFormRegistersTheCompanyAndSwitchesToRecruiter() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13260020001", "老周");
        CompanyRegActivity reg = open();
        fillAll(reg, "星河餐饮");
        reg.binding.noteText.performClick();
        TestBackend.await(() -> shadowOf(reg).peekNextStartedActivity() != null);

        assertEquals("星河餐饮", server.store.record("company", user.getUser_id()).get("comname"));
        assertEquals(2, UserSession.getInstance().getUserType());
        assertEquals(CompanyRegResultActivity.class.getName(),
                shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingNameIsRefusedAndNothingIsStored() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.as("13260020002", "老吴");
        CompanyRegActivity reg = open();
        fillAll(reg, "");
        reg.binding.noteText.performClick();
        TestBackend.await(() -> false);

        assertNull(server.store.record("company", user.getUser_id()));
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertEquals(1, UserSession.getInstance().getUserType());
    }

    @Test
    public void theAddressScreenSavesTheTypedAddress() throws Exception {
        SignedIn.as("13260020004", "老郑");
        CompanyRegActivity reg = open();
        for (int i = 0; i < reg.adapter.getData().size(); i++) {
            if ("txtaddress".equals(reg.adapter.getData().get(i).getType())) reg.openEditItem(i);
        }
        CompanyRegInputAddressActivity address = Robolectric.buildActivity(CompanyRegInputAddressActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup().get();
        ((EditText) address.findViewById(R.id.et_content)).setText("深圳市南山区科技园");
        address.findViewById(R.id.tv_save).performClick();

        assertTrue(address.isFinishing());
        assertEquals("深圳市南山区科技园", shadowOf(address).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void editingShowsThePictureRowsAndSavesTheChange() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.recruiter("13260020003", "老郑", "郑记茶楼");
        CompanyRegActivity edit = Robolectric.buildActivity(CompanyRegActivity.class, new Intent().putExtra("isEdit", true)).setup().get();
        TestBackend.await(() -> edit.adapter.indexOfType("banner") >= 0);

        // The pictures row draws its thumbs (the last one adds a picture).
        int banner = edit.adapter.indexOfType("banner");
        edit.binding.recyclerView.scrollToPosition(banner);
        TestBackend.await(() -> edit.binding.recyclerView.findViewHolderForAdapterPosition(banner) != null);
        ViewGroup thumbs = edit.binding.recyclerView.findViewHolderForAdapterPosition(banner).itemView.findViewById(R.id.flex_box);
        assertTrue(thumbs.getChildAt(0).findViewById(R.id.image).getWidth() > 0);

        for (CompanyRegInputTo row : edit.adapter.getData()) {
            if ("linkman".equals(row.getType())) row.setContent("郑小明");
            else if (!"banner".equals(row.getType()) && !"video".equals(row.getType())
                    && (row.getContent() == null || row.getContent().isEmpty())) row.setContent("1");
        }
        edit.binding.noteText.performClick();
        TestBackend.await(edit::isFinishing);
        assertEquals("郑小明", server.store.record("company", user.getUser_id()).get("linkman"));
    }

    private static CompanyRegActivity open() throws Exception {
        CompanyRegActivity reg = Robolectric.buildActivity(CompanyRegActivity.class).setup().get();
        TestBackend.await(() -> !reg.adapter.getData().isEmpty());
        return reg;
    }

    private static void fillAll(CompanyRegActivity reg, String name) {
        for (CompanyRegInputTo row : reg.adapter.getData()) {
            row.setContent("txtmem_name".equals(row.getType()) ? name : "1");
        }
    }
}
