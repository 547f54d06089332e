package com.syravio.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syravio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The salary picker (on the PickerView stand-in) hands the rows shown when confirmed to its listener. */
@RunWith(RobolectricTestRunner.class)
public class SalaryPickerBuilderTest {

    @Test
    public void confirmReturnsThePickedRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] picked = new int[3];
        OptionsPickerView<String>[] holder = new OptionsPickerView[1];
        SalaryPickerBuilder builder = new SalaryPickerBuilder(activity, "期望薪资", "手动输入薪资", new SalaryPickerBuilder.Listener() {
            @Override
            public void onManualInput() {
            }

            @Override
            public void onOptionsSelected(int options1, int options2, int options3) {
                picked[0] = options1;
                picked[1] = options2;
                picked[2] = options3;
            }

            @Override
            public void cancel() {
                holder[0].dismiss();
            }

            @Override
            public void confirm() {
                holder[0].returnData();
                holder[0].dismiss();
            }
        });
        holder[0] = builder.build();
        List<String> lows = Arrays.asList("1000", "2000", "3000");
        List<List<String>> highs = Arrays.asList(Arrays.asList("2000", "3000"), Arrays.asList("3000", "4000"), Arrays.asList("4000", "以上"));
        holder[0].setPicker(lows, highs);
        holder[0].setSelectOptions(2, 1);
        holder[0].show();
        shadowOf(Looper.getMainLooper()).idle();

        holder[0].getDialog().findViewById(R.id.tvEnsure).performClick();

        assertArrayEquals(new int[]{2, 1, 0}, picked);
    }
}
