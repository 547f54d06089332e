package com.syravio.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.punch.UserSession;

import backend.BackendServer;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.module.job.MyResumePrivacyItemTo;
import com.syravio.module.user.UserTo;
import com.syravio.widget.LoadingDialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resume privacy: "公开简历" shows on a switch; tapping it hides the stored resume and the reloaded row shows it off. */
@RunWith(RobolectricTestRunner.class)
public class MyResumePrivacySetActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void tappingPublicHidesTheResume() throws Exception {
        BackendServer server = TestBackend.start();
        UserTo user = SignedIn.seeker("13290070001", "小于", "于小雨");
        MyResumePrivacySetActivity privacy = Robolectric.buildActivity(MyResumePrivacySetActivity.class).setup().get();
        TestBackend.await(() -> row(privacy, "p_show") != null);
        assertEquals(1, row(privacy, "p_show").getChecked());
        // The row reads its title alone and shows its state on a switch.
        View shown = privacy.binding.recyclerView.getLayoutManager().findViewByPosition(index(privacy, "p_show"));
        assertEquals("公开简历", ((TextView) shown.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.switch_view).getVisibility());
        assertTrue(((SwitchCompat) shown.findViewById(R.id.switch_view)).isChecked());

        shown.performClick();
        TestBackend.await(() -> row(privacy, "p_show") != null && row(privacy, "p_show").getChecked() == 0);

        assertEquals("0", server.store.record("resume", user.getUser_id()).get("p_show"));
        assertEquals(0, row(privacy, "p_show").getChecked());
        shadowOf(Looper.getMainLooper()).idle();
        View hidden = privacy.binding.recyclerView.getLayoutManager().findViewByPosition(index(privacy, "p_show"));
        assertFalse(((SwitchCompat) hidden.findViewById(R.id.switch_view)).isChecked());
    }

    /** A wrong code in the phone check is refused, and its loading view goes with the answer. */
    @Test
    public void aRefusedPhoneCheckClosesItsLoadingView() throws Exception {
        TestBackend.start();
        SignedIn.seeker("13290070002", "小林", "林小雨");
        MyResumePrivacySetActivity privacy = Robolectric.buildActivity(MyResumePrivacySetActivity.class).setup().get();
        TestBackend.await(() -> row(privacy, "p_show") != null);
        privacy.showVerifyDialog();
        shadowOf(Looper.getMainLooper()).idle();
        privacy.verifyDialog.binding.editText.setText("000000");
        privacy.verifyDialog.binding.firstTextView.performClick();
        TestBackend.settle();

        assertFalse(LoadingDialogHelper.loadingPopup != null && LoadingDialogHelper.loadingPopup.isShow());
    }

    private static int index(MyResumePrivacySetActivity privacy, String field) {
        for (int i = 0; i < privacy.adapter.getData().size(); i++) {
            if (field.equals(privacy.adapter.getData().get(i).getField())) return i + privacy.adapter.getHeaderLayoutCount();
        }
        return -1;
    }

    private static MyResumePrivacyItemTo row(MyResumePrivacySetActivity privacy, String field) {
        int i = index(privacy, field);
        return i < 0 ? null : privacy.adapter.getData().get(i - privacy.adapter.getHeaderLayoutCount());
    }
}
