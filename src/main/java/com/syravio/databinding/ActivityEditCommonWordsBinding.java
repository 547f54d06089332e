/*
 * Binds the activity_edit_common_words layout, a LinearLayoutCompat root with fifteen child views:
 * a ConstraintLayout, an AppCompatEditText, three image views, a LinearLayoutCompat, eight
 * TextViews and a VoiceWaveView. bind walks the fifteen ids in one fixed order, holding each hit
 * as a View. It returns a binding only when all are found, casting each view to its field type at
 * the end. The first missing id stops the walk and is reported through a NullPointerException
 * carrying its resource name. Both inflate overloads inflate the layout and finish through bind.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.voicewaveview.VoiceWaveView;

public final class ActivityEditCommonWordsBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    /**
     * Found by R.id.cl_voice_ai.
     */
    public final ConstraintLayout container;

    /**
     * Found by R.id.et_content.
     */
    public final AppCompatEditText editText;

    /**
     * Found by R.id.image_return and cast to AppCompatImageView.
     */
    public final AppCompatImageView clearIcon;

    /**
     * Found by R.id.iv_del.
     */
    public final ImageView leftIcon;

    /**
     * Found by R.id.iv_refresh.
     */
    public final ImageView rightIcon;

    /**
     * Found by R.id.navigation.
     */
    public final LinearLayoutCompat buttonBar;

    /**
     * Found by R.id.press_to_speech_btn.
     */
    public final TextView labelOne;

    /**
     * Found by R.id.tv_ai.
     */
    public final TextView labelTwo;

    /**
     * Found by R.id.tv_confirm.
     */
    public final TextView labelThree;

    /**
     * Found by R.id.tv_count.
     */
    public final TextView labelFour;

    /**
     * Found by R.id.tv_delete.
     */
    public final TextView labelFive;

    /**
     * Found by R.id.tv_edit_confirm.
     */
    public final TextView labelSix;

    /**
     * Found by R.id.tv_refresh.
     */
    public final TextView labelSeven;

    /**
     * Found by R.id.tv_title.
     */
    public final TextView labelEight;

    /**
     * Found by R.id.voice_input_view and cast to VoiceWaveView.
     */
    public final VoiceWaveView voiceWave;

    /**
     * Takes the root plus the fifteen children in field order and assigns them unchanged. Callers
     * other than bind must pass non-null views themselves, since nothing here checks them.
     */
    public ActivityEditCommonWordsBinding(LinearLayoutCompat root, ConstraintLayout container,
                                          AppCompatEditText editText, AppCompatImageView clearIcon, ImageView leftIcon,
                                          ImageView rightIcon, LinearLayoutCompat buttonBar, TextView labelOne,
                                          TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                          TextView labelSix, TextView labelSeven, TextView labelEight, VoiceWaveView voiceWave) {
        this.root = root;
        this.container = container;
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.buttonBar = buttonBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.voiceWave = voiceWave;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * The lookup order matters for error reporting: the first id found missing is the one named,
     * and no later id is searched. For example, with every view through tv_count present but
     * tv_delete absent, eleven lookups run and the message names R.id.tv_delete.
     */
    public static ActivityEditCommonWordsBinding bind(View view) {
        View container;
        View editText;
        View clearIcon;
        View leftIcon;
        View rightIcon;
        View buttonBar;
        View labelOne;
        View labelTwo;
        View labelThree;
        View labelFour;
        View labelFive;
        View labelSix;
        View labelSeven;
        View labelEight;
        View voiceWave;
        // Always the id of the lookup most recently attempted, which after a null result is the
        // missing one.
        int id;
        id = R.id.cl_voice_ai;
        container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.et_content;
            editText = ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.image_return;
                clearIcon = ViewBindings.findChildViewById(view, id);
                if (clearIcon != null) {
                    id = R.id.iv_del;
                    leftIcon = ViewBindings.findChildViewById(view, id);
                    if (leftIcon != null) {
                        id = R.id.iv_refresh;
                        rightIcon = ViewBindings.findChildViewById(view, id);
                        if (rightIcon != null) {
                            id = R.id.navigation;
                            buttonBar = ViewBindings.findChildViewById(view, id);
                            if (buttonBar != null) {
                                // From here on, eight consecutive lookups fill the TextView fields
                                // in the order labelOne to labelEight, matching the constructor's
                                // parameter order.
                                id = R.id.press_to_speech_btn;
                                labelOne = ViewBindings.findChildViewById(view, id);
                                if (labelOne != null) {
                                    id = R.id.tv_ai;
                                    labelTwo = ViewBindings.findChildViewById(view, id);
                                    if (labelTwo != null) {
                                        id = R.id.tv_confirm;
                                        labelThree = ViewBindings.findChildViewById(view, id);
                                        if (labelThree != null) {
                                            id = R.id.tv_count;
                                            labelFour = ViewBindings.findChildViewById(view, id);
                                            if (labelFour != null) {
                                                id = R.id.tv_delete;
                                                labelFive = ViewBindings.findChildViewById(view, id);
                                                if (labelFive != null) {
                                                    id = R.id.tv_edit_confirm;
                                                    labelSix = ViewBindings.findChildViewById(view, id);
                                                    if (labelSix != null) {
                                                        id = R.id.tv_refresh;
                                                        labelSeven = ViewBindings.findChildViewById(view, id);
                                                        if (labelSeven != null) {
                                                            id = R.id.tv_title;
                                                            labelEight = ViewBindings.findChildViewById(view, id);
                                                            if (labelEight != null) {
                                                                id = R.id.voice_input_view;
                                                                // Last of the fifteen lookups; only when it succeeds
                                                                // does control reach the constructor.
                                                                voiceWave = ViewBindings.findChildViewById(view, id);
                                                                if (voiceWave != null) {
                                                                    // All sixteen casts, the root's included, happen in
                                                                    // this call. A class mismatch throws
                                                                    // ClassCastException even though every id was found,
                                                                    // so the root must be a LinearLayoutCompat.
                                                                    return new ActivityEditCommonWordsBinding((LinearLayoutCompat) view,
                                                                            (ConstraintLayout) container,
                                                                            (AppCompatEditText) editText,
                                                                            (AppCompatImageView) clearIcon,
                                                                            (ImageView) leftIcon,
                                                                            (ImageView) rightIcon,
                                                                            (LinearLayoutCompat) buttonBar,
                                                                            (TextView) labelOne,
                                                                            (TextView) labelTwo,
                                                                            (TextView) labelThree,
                                                                            (TextView) labelFour,
                                                                            (TextView) labelFive,
                                                                            (TextView) labelSix,
                                                                            (TextView) labelSeven,
                                                                            (TextView) labelEight,
                                                                            (VoiceWaveView) voiceWave);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup, because the success path returns from inside the
        // nesting. getResourceName turns the int id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityEditCommonWordsBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityEditCommonWordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is used by the inflater only for layout params; addView below attaches the root,
        // and it needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_common_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
