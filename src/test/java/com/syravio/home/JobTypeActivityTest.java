package com.syravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import com.syravio.R;
import com.syravio.TestBackend;
import com.syravio.search.JobSeeds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job category picker: a category's types show on the right, and tapping one hands it back. */
@RunWith(RobolectricTestRunner.class)
public class JobTypeActivityTest {

    @Before
    public void freshProcess() {
        UserSession.instance = null;
    }

    @Test
    public void tappedTypeIsHandedBack() throws Exception {
        JobSeeds.start();
        JobSeeds.seeker("13170030001", "小吴");
        JobTypeActivity picker = Robolectric.buildActivity(JobTypeActivity.class).setup().get();
        RecyclerView categories = picker.findViewById(R.id.recycler_view);
        RecyclerView types = picker.findViewById(R.id.recycler_view_content);
        TestBackend.await(() -> categories.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();

        categories.findViewHolderForAdapterPosition(1).itemView.performClick(); // 餐饮
        shadowOf(Looper.getMainLooper()).idle();
        TextView chef = (TextView) types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("厨师", chef.getText().toString());
        chef.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("厨师", shadowOf(picker).getResultIntent().getStringExtra("result"));
    }
}
