// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by the registry): a
// dialog with up to three wheels (linked, each following the one before, or independent); returnData() gives
// the picked rows to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final FrameLayout contentContainer;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[3];
    private final String[] labels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private List<T> nOptions2Items, nOptions3Items;
    private boolean linked;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        labels = new String[]{builder.label1, builder.label2, builder.label3};
        dialog = new Dialog(builder.context);
        FrameLayout root = new FrameLayout(builder.context);
        contentContainer = new FrameLayout(builder.context);
        contentContainer.setBackgroundColor(builder.bgColor);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = builder.layoutRes != 0
                ? LayoutInflater.from(builder.context).inflate(builder.layoutRes, contentContainer, false)
                : new LinearLayout(builder.context);
        contentContainer.addView(contentView);
        List<WheelView> found = new ArrayList<>();
        collectWheels(contentView, found);
        LinearLayout row = null;
        for (int i = 0; i < 3; i++) {
            if (i < found.size()) {
                wheels[i] = found.get(i);
            } else {
                if (row == null) {
                    row = new LinearLayout(builder.context);
                    if (contentView instanceof ViewGroup) ((ViewGroup) contentView).addView(row);
                }
                wheels[i] = new WheelView(builder.context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.textColorCenter != 0) wheels[i].setTextColor(builder.textColorCenter);
            wheels[i].setVerticalFadingEdgeEnabled(builder.alphaGradient);
            wheels[i].setVisibility(View.GONE);
            final int index = i;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (linked && index < 2) refill(index + 1, options.restoreItem ? 0 : wheels[index + 1].getValue());
            });
        }
        if (builder.customListener != null) builder.customListener.customLayout(contentView);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            if (!builder.isDialog) window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private List<T> itemsOf(int wheel) {
        if (wheel == 0) return options1Items;
        if (!linked) return wheel == 1 ? nOptions2Items : nOptions3Items;
        int o1 = wheels[0].getValue();
        if (wheel == 1) return options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1);
        int o2 = wheels[1].getValue();
        if (options3Items == null || o1 >= options3Items.size() || o2 >= options3Items.get(o1).size()) return null;
        return options3Items.get(o1).get(o2);
    }

    /** Fills wheel with its rows at the given row, then the wheels that follow it. */
    private void refill(int wheel, int selected) {
        List<T> items = itemsOf(wheel);
        WheelView view = wheels[wheel];
        view.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            view.setMinValue(0);
            view.setMaxValue(0);
            view.setVisibility(View.GONE);
        } else {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                T item = items.get(i);
                texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item))
                        + (labels[wheel] == null ? "" : labels[wheel]);
            }
            view.setMinValue(0);
            view.setMaxValue(texts.length - 1);
            view.setDisplayedValues(texts);
            view.setWrapSelectorWheel(options.cyclic);
            view.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
            view.setVisibility(View.VISIBLE);
        }
        if (linked && wheel < 2) refill(wheel + 1, wheel == 0 ? options.option2 : options.option3);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the rows of wheel 2 depend on wheel 1's row, those of wheel 3 on both. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refill(0, options.option1);
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        this.options1Items = options1Items;
        nOptions2Items = options2Items;
        nOptions3Items = options3Items;
        for (int i = 0; i < 3; i++) refill(i, i == 0 ? options.option1 : i == 1 ? options.option2 : options.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        if (options1Items == null) return;
        if (linked) {
            refill(0, option1);
        } else {
            for (int i = 0; i < 3; i++) refill(i, i == 0 ? option1 : i == 1 ? option2 : option3);
        }
    }

    /** Gives the picked rows to the listener (the caller's confirm button calls it). */
    public void returnData() {
        if (options.listener != null) {
            options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), contentView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
