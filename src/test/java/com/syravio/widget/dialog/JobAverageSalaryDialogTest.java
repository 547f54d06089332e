package com.syravio.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.punch.UserSession;

import com.lxj.xpopup.XPopup;
import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Salary estimate: the dialog streams the AI answer built from the stored jobs' salaries. */
@RunWith(RobolectricTestRunner.class)
public class JobAverageSalaryDialogTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void showsTheSalariesOfStoredJobsWithThatName() throws Exception {
        JobSeeds.postJob("13440020501", "鲜果铺", "果切师", "5500", "果切");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobAverageSalaryDialog dialog = new JobAverageSalaryDialog(host, "果切师");
        new XPopup.Builder(host).isDestroyOnDismiss(true).asCustom(dialog).show();
        String expected = "果切师的薪资：5500";
        TestBackend.await(() -> expected.contentEquals(((TextView) dialog.findViewById(R.id.tv_content)).getText()));
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }
}
