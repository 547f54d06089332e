package com.syravio.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syravio.R;
import com.syravio.databinding.ViewJobManagerTabBinding;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab label with an unread badge (firstTab), a count badge (secondTab) and a title (thirdTab).
 * Color and size are interpolated while the tab strip scrolls.
 */
public class JobManagerTabView extends ConstraintLayout implements IMeasurablePagerTitleView {
    public ViewJobManagerTabBinding binding;
    public int selectedColor;
    public int normalColor;
    public int selectedTextSize = 18;
    public int normalTextSize = 15;
    /**
     * Must equal selectedTextSize - normalTextSize (18 - 15 = 3) so the scroll interpolation ends
     * exactly at each size. Both size setters recompute it.
     */
    public int textSizeDelta = 3;
    public String text;
    public int unReadNumber = 0;
    public int count = 0;
    public boolean selectTextBold=true;
    public boolean allTextBold=false;

    public JobManagerTabView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public JobManagerTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JobManagerTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_job_manager_tab, this, true);
        binding = ViewJobManagerTabBinding.bind(this);
        // Pushes the field defaults into the views: 0 hides the badges, and null text shows "".
        setUnReadNumber(unReadNumber);
        setCount(count);
        setText(text);
    }

    @Override
    public int getContentBottom() {
        return binding.getRoot().getBottom();
    }

    @Override
    public int getContentLeft() {
        return binding.getRoot().getLeft();
    }

    @Override
    public int getContentRight() {
        return binding.getRoot().getRight();
    }

    @Override
    public int getContentTop() {
        return binding.getRoot().getTop();
    }

    @Override
    public void onDeselected(int index, int transitionState) {
        binding.thirdTab.setTextColor(normalColor);
        binding.thirdTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        // allTextBold keeps bold, and selectTextBold resets to normal. With neither set the
        // typeface is left unchanged.
        if (allTextBold){
            binding.thirdTab.setTypeface(Typeface.DEFAULT_BOLD);
        }else if (selectTextBold){
            binding.thirdTab.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onEnter(int index, int transitionState, float percent, boolean isAnimating) {
        int color = ArgbEvaluatorHolder.eval(percent, normalColor, selectedColor);
        binding.thirdTab.setTextColor(color);
        // percent runs 0 to 1, e.g. 15 + 3 × 0.5 = 16.5. setTextSize(float) is in sp, matching the
        // unit used in onSelected and onDeselected.
        float sp = normalTextSize+textSizeDelta*percent;
        binding.thirdTab.setTextSize(sp);
    }

    @Override
    public void onSelected(int index, int transitionState) {
        binding.thirdTab.setTextColor(selectedColor);
        binding.thirdTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        if (allTextBold||selectTextBold){
            binding.thirdTab.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onLeave(int index, int transitionState, float percent, boolean isAnimating) {
        int color = ArgbEvaluatorHolder.eval(percent,selectedColor, normalColor);
        binding.thirdTab.setTextColor(color);
        // Mirror of onEnter: 18 - 3 × 0.5 = 16.5 sp.
        float sp = selectedTextSize-textSizeDelta*percent;
        binding.thirdTab.setTextSize(sp);

    }

    public int getNormaTextSize() {
        return normalTextSize;
    }

    public void setNormaTextSize(int norma_text_size) {
        this.normalTextSize = norma_text_size;
        this.textSizeDelta = selectedTextSize-normalTextSize;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normal_color) {
        this.normalColor = normal_color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selected_color) {
        this.selectedColor = selected_color;
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(int selected_text_size) {
        this.selectedTextSize = selected_text_size;
        this.textSizeDelta = selectedTextSize-normalTextSize;
    }

    public String getText() {
        return text;
    }

    public void setSelectTextBold(boolean selectTextBold) {
        this.selectTextBold = selectTextBold;
    }

    public void setText(String text) {
        this.text = text;
        if (binding!=null){
            if (TextUtils.isEmpty(text)) {
                binding.thirdTab.setText("");
            } else {
                binding.thirdTab.setText(text);
            }
        }
    }

    public void setAllTextBold(boolean allTextBold) {
        this.allTextBold = allTextBold;
    }

    /**
     * The stored value is capped at 99. Before initView binds the views, only the field is set and
     * initView applies it. INVISIBLE keeps the badge's space, so the title does not shift.
     */
    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
        if (this.unReadNumber > 99) {
            this.unReadNumber = 99;
        }
        if (binding!=null){
            if (unReadNumber > 0) {
                binding.firstTab.setText(String.valueOf(unReadNumber));
                binding.firstTab.setVisibility(VISIBLE);
            } else {
                binding.firstTab.setVisibility(INVISIBLE);
            }
        }
    }

    public void setCount(int count) {
        this.count = count;
        if (this.count > 99) {
            this.count = 99;
        }
        if (binding!=null){
            if (count > 0) {
                binding.secondTab.setText(String.valueOf(count));
                binding.secondTab.setVisibility(VISIBLE);
            } else {
                binding.secondTab.setVisibility(INVISIBLE);
            }
        }
    }
}
