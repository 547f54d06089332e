/*
 * Tab title for a magicindicator navigator that, besides colour, scales its text between
 * normalTextSize and selectedTextSize as pages scroll. onEnter and onLeave interpolate the size by
 * scroll fraction, while onSelected and onDeselected snap to the end sizes and set the typeface.
 * With linearColor, the colour comes from a horizontal gradient shader instead of the superclass
 * colour blend. sizeDelta has to track both sizes, which the two size setters keep in step.
 */
package com.syravio.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SizeTransitionPagerTitleView  extends ColorTransitionPagerTitleView {
    public int normalTextSize = 18;
    public int selectedTextSize = 21;
    /**
     * Computed once from the defaults; only setNormaTextSize and setSelectedTextSize update it
     * afterwards, so assigning the public size fields directly leaves it unchanged.
     */
    public int sizeDelta = selectedTextSize - normalTextSize;
    public boolean selectBold = true;
    public boolean allBold = false;
    public boolean animateSize = true;
    public boolean linearColor = false;

    public SizeTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (!linearColor) setTextColor(mNormalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        // Deselected text is bold only under allBold. With selectBold it returns to normal weight,
        // and with both off the typeface is left as it is.
        if (allBold)  setTypeface(Typeface.DEFAULT_BOLD);
        else if (selectBold) setTypeface(Typeface.DEFAULT);
        if (linearColor) { applyGradient(); }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // With linearColor the superclass colour blending is skipped, because the gradient shader
        // sets the colour.
        if (!linearColor) super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (animateSize) {
            // setTextSize(float) uses sp, matching the snapped sizes: with 18 and 21, an
            // enterPercent of 0.5 gives 19.5sp.
            setTextSize(normalTextSize + (sizeDelta * enterPercent));
            if (linearColor) { applyGradient(); }
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (!linearColor) setTextColor(mSelectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        if (allBold || selectBold) setTypeface(Typeface.DEFAULT_BOLD);
        if (linearColor) { applyGradient(); }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (!linearColor) super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (animateSize) {
            // The mirror of onEnter: a leavePercent of 0.5 takes 21sp down to 19.5sp.
            setTextSize(selectedTextSize - (sizeDelta * leavePercent));
            if (linearColor) { applyGradient(); }
        }
    }

    public final void applyGradient() {
        // The gradient width is estimated as text size times character count rather than measured,
        // and beyond it CLAMP holds the selected colour. Example: 20px text of 4 characters spans
        // 80px.
        float width = this.getTextSize() * this.getText().length();
        this.setTextColor(mNormalColor);
        this.getPaint().setShader(new LinearGradient(0, 0, width, 0, mNormalColor, mSelectedColor, Shader.TileMode.CLAMP));
    }

    public int getNormaTextSize() {
        return normalTextSize;
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setAllTextBold(boolean allTextBold) {
        allBold = allTextBold;
    }

    public void setAnimaSize(boolean animaSize) {
        animateSize = animaSize;
    }


    public void setLinearColor(boolean linearColor) {
        this.linearColor = linearColor;
        // A gradient title is held to one line through maxLines rather than single-line mode.
        if (linearColor) {
            setSingleLine(false);
            setMaxLines(1);
        }
    }

    public void setNormaTextSize(int normaTextSize) {
        normalTextSize = normaTextSize;
        sizeDelta = selectedTextSize - normaTextSize;
    }

    public void setSelectTextBold(boolean selectBold) {
        this.selectBold = selectBold;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        sizeDelta = selectedTextSize - normalTextSize;
    }
}
