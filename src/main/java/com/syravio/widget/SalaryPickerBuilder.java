package com.syravio.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syravio.R;

/**
 * Builds the two-column salary picker (minimum, maximum). Its top bar has cancel, confirm, the
 * title and a link to type the salary by hand; every action goes to the listener, which also
 * receives the chosen rows after returnData().
 */
public class SalaryPickerBuilder {

    public interface Listener {
        void onManualInput();

        void onOptionsSelected(int options1, int options2, int options3);

        void cancel();

        void confirm();
    }

    public final Context context;
    public final String title;
    public final String manualText;
    public final Listener listener;

    public SalaryPickerBuilder(Context context, String title, String manualText, Listener listener) {
        this.context = context;
        this.title = title;
        this.manualText = manualText;
        this.listener = listener;
    }

    public OptionsPickerView build() {
        return new OptionsPickerBuilder(context, (options1, options2, options3, v) -> listener.onOptionsSelected(options1, options2, options3))
                .setLayoutRes(R.layout.pickerview_custom_options, this::bindTopBar)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.wheelViewTextColorCenter))
                .setTextColorOut(ContextCompat.getColor(context, R.color.wheelViewTextColorOut))
                .setDividerColor(ContextCompat.getColor(context, R.color.wheelViewDividerColor))
                .setLineSpacingMultiplier(2.5F)
                .build();
    }

    public final void bindTopBar(View v) {
        TextView tvCancel = v.findViewById(R.id.tvCancel);
        TextView tvEnsure = v.findViewById(R.id.tvEnsure);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        TextView tvDot = v.findViewById(R.id.tv_dot);
        TextView tvManual = v.findViewById(R.id.tv_manual_input);
        tvTitle.setText(title);
        tvDot.setVisibility(View.VISIBLE);
        tvDot.setText("－");
        tvCancel.setOnClickListener(view -> listener.cancel());
        tvEnsure.setOnClickListener(view -> listener.confirm());
        if (tvManual != null) {
            tvManual.setVisibility(View.VISIBLE);
            tvManual.setText(manualText);
            tvManual.setOnClickListener(view -> listener.onManualInput());
        }
    }
}
