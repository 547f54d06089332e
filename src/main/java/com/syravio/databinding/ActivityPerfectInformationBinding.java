/*
 * Keeps typed references to the views of the activity_perfect_information layout so callers read
 * fields instead of calling findViewById. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root the caller already has. bind looks up
 * each required ID under the root in a fixed order, stops at the first one that is absent and
 * throws NullPointerException naming it; otherwise it hands every view to the constructor. getRoot
 * returns the LinearLayout root for use as a content view or child. All fields are final and set
 * once, so an instance stays tied to one view tree.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

/**
 * ViewBinding declares only getRoot; every other member here is specific to this layout.
 */
public final class ActivityPerfectInformationBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the supplied root to that class before storing it, and
     * getRoot hands back this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as AppCompatEditText, so callers can read and set input text without casting.
     */
    @NonNull
    public final AppCompatEditText atvEtNickname;

    @NonNull
    public final AppCompatImageView atvIvInput;

    /**
     * Typed as the project's CircleImageView, so the layout must declare that class, or a
     * subclass, under atv_riv_avatar; any other class makes the lookup in bind throw
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView atvRivAvatar;

    @NonNull
    public final ImageView atvIvAdd;

    /**
     * The line views, numbered 5 to 8 and then 1 to 3, are held as plain View, so only View
     * methods such as setVisibility apply without a cast.
     */
    @NonNull
    public final View atvIvLine5;

    @NonNull
    public final View atvIvLine6;

    @NonNull
    public final View atvIvLine7;

    @NonNull
    public final View atvIvLine8;

    @NonNull
    public final View atvIvLine1;

    @NonNull
    public final View atvIvLine2;

    @NonNull
    public final View atvIvLine3;

    /**
     * A LinearLayout container; bind finds it by ID in the same way as the leaf views, and its
     * class must match this declared type.
     */
    @NonNull
    public final LinearLayout atvLayoutAge;

    @NonNull
    public final AppCompatTextView atvTvAge;

    @NonNull
    public final AppCompatTextView atvTvCity;

    @NonNull
    public final AppCompatTextView atvTvExperience;

    @NonNull
    public final AppCompatTextView atvTvGender;

    @NonNull
    public final AppCompatTextView atvTvJob;

    @NonNull
    public final AppCompatTextView atvTvNickname;

    /**
     * The fields ending in Opt are plain TextView, while the entries just above are
     * AppCompatTextView; bind's implicit cast follows each declared type exactly.
     */
    @NonNull
    public final TextView atvTvAgeOpt;

    @NonNull
    public final TextView atvTvCityOpt;

    @NonNull
    public final TextView atvTvExperienceOpt;

    @NonNull
    public final TextView atvTvGenderOpt;

    @NonNull
    public final AppCompatTextView atvTvInfo;

    @NonNull
    public final AppCompatTextView atvTvTip;

    @NonNull
    public final TextView atvTvTitleOpt;

    @NonNull
    public final TextView atvTvTypeOpt;

    /**
     * Another input field typed AppCompatEditText, so its lookup in bind requires that class at
     * atv_tv_weixin.
     */
    @NonNull
    public final AppCompatEditText atvTvWeixin;

    @NonNull
    public final TextView atvTvWorkOpt;

    @NonNull
    public final TextView atvTvWorkOpt1;

    @NonNull
    public final TextView atvTvWorkOpt2;

    @NonNull
    public final TextView atvTvWorkOpt3;

    /**
     * From captionOne to valueTen, the fields typed View offer no text API; valueOne, valueThree,
     * valueSix, valueEight and valueTen are the TextView ones.
     */
    @NonNull
    public final View captionOne;

    @NonNull
    public final View captionTwo;

    @NonNull
    public final View iconImage;

    @NonNull
    public final View labelOne;

    @NonNull
    public final View labelTwo;

    @NonNull
    public final View labelThree;

    @NonNull
    public final View labelFive;

    @NonNull
    public final View labelSix;

    @NonNull
    public final View thumbnailImage;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final View valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final View valueFour;

    @NonNull
    public final TextView valueSix;

    @NonNull
    public final View valueSeven;

    @NonNull
    public final TextView valueEight;

    @NonNull
    public final TextView valueTen;

    public ActivityPerfectInformationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText atvEtNickname, @NonNull AppCompatImageView atvIvInput,
            @NonNull CircleImageView atvRivAvatar, @NonNull ImageView atvIvAdd,
            @NonNull View atvIvLine5, @NonNull View atvIvLine6, @NonNull View atvIvLine7,
            @NonNull View atvIvLine8, @NonNull View atvIvLine1, @NonNull View atvIvLine2,
            @NonNull View atvIvLine3, @NonNull LinearLayout atvLayoutAge,
            @NonNull AppCompatTextView atvTvAge, @NonNull AppCompatTextView atvTvCity,
            @NonNull AppCompatTextView atvTvExperience, @NonNull AppCompatTextView atvTvGender,
            @NonNull AppCompatTextView atvTvJob, @NonNull AppCompatTextView atvTvNickname,
            @NonNull TextView atvTvAgeOpt, @NonNull TextView atvTvCityOpt,
            @NonNull TextView atvTvExperienceOpt, @NonNull TextView atvTvGenderOpt,
            @NonNull AppCompatTextView atvTvInfo, @NonNull AppCompatTextView atvTvTip,
            @NonNull TextView atvTvTitleOpt, @NonNull TextView atvTvTypeOpt,
            @NonNull AppCompatEditText atvTvWeixin, @NonNull TextView atvTvWorkOpt,
            @NonNull TextView atvTvWorkOpt1, @NonNull TextView atvTvWorkOpt2,
            @NonNull TextView atvTvWorkOpt3,
            @NonNull View captionOne,
            @NonNull View captionTwo,
            @NonNull View iconImage,
            @NonNull View labelOne,
            @NonNull View labelTwo,
            @NonNull View labelThree,
            @NonNull View labelFive,
            @NonNull View labelSix,
            @NonNull View thumbnailImage,
            @NonNull TextView valueOne,
            @NonNull View valueTwo,
            @NonNull TextView valueThree,
            @NonNull View valueFour,
            @NonNull TextView valueSix,
            @NonNull View valueSeven,
            @NonNull TextView valueEight,
            @NonNull TextView valueTen) {
        this.rootView = rootView;
        this.atvEtNickname = atvEtNickname;
        this.atvIvInput = atvIvInput;
        this.atvRivAvatar = atvRivAvatar;
        this.atvIvAdd = atvIvAdd;
        this.atvIvLine5 = atvIvLine5;
        this.atvIvLine6 = atvIvLine6;
        this.atvIvLine7 = atvIvLine7;
        this.atvIvLine8 = atvIvLine8;
        this.atvIvLine1 = atvIvLine1;
        this.atvIvLine2 = atvIvLine2;
        this.atvIvLine3 = atvIvLine3;
        this.atvLayoutAge = atvLayoutAge;
        this.atvTvAge = atvTvAge;
        this.atvTvCity = atvTvCity;
        this.atvTvExperience = atvTvExperience;
        this.atvTvGender = atvTvGender;
        this.atvTvJob = atvTvJob;
        this.atvTvNickname = atvTvNickname;
        this.atvTvAgeOpt = atvTvAgeOpt;
        this.atvTvCityOpt = atvTvCityOpt;
        this.atvTvExperienceOpt = atvTvExperienceOpt;
        this.atvTvGenderOpt = atvTvGenderOpt;
        this.atvTvInfo = atvTvInfo;
        this.atvTvTip = atvTvTip;
        this.atvTvTitleOpt = atvTvTitleOpt;
        this.atvTvTypeOpt = atvTvTypeOpt;
        this.atvTvWeixin = atvTvWeixin;
        this.atvTvWorkOpt = atvTvWorkOpt;
        this.atvTvWorkOpt1 = atvTvWorkOpt1;
        this.atvTvWorkOpt2 = atvTvWorkOpt2;
        this.atvTvWorkOpt3 = atvTvWorkOpt3;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.iconImage = iconImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.thumbnailImage = thumbnailImage;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueTen = valueTen;
    }

    /**
     * Returns the same root that inflate created or bind received; the LinearLayout return type
     * spares callers a cast when passing it to setContentView or a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; setContentView supplies its own parent when given this root.
     */
    @NonNull
    public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent's type, while the returned view stays the layout's own root rather than
        // parent, which bind's cast relies on.
        View root = inflater.inflate(R.layout.activity_perfect_information, parent, false);
        // Adding the view here gives the same tree as inflating with attachToRoot true, but root
        // keeps pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required ID is missing the exception comes after
        // root may already be inside parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout holding all the required IDs, whether it
     * came from inflate or was inflated elsewhere.
     */
    @NonNull
    public static ActivityPerfectInformationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block gives every failed lookup one break out to the shared throw below; id
        // is assigned before each lookup, so after a break it still holds the ID that was not
        // found.
        missingId: {
            id = R.id.atv_et_nickname;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this ID; the result is cast to the declared type on assignment, so a view of
            // another class throws ClassCastException here instead of breaking.
            AppCompatEditText atvEtNickname = ViewBindings.findChildViewById(rootView, id);
            if (atvEtNickname == null) {
                break missingId;
            }

            id = R.id.atv_iv_input;
            AppCompatImageView atvIvInput = ViewBindings.findChildViewById(rootView, id);
            if (atvIvInput == null) {
                break missingId;
            }

            id = R.id.atv_riv_avatar;
            // Succeeds only if the view under atv_riv_avatar is a CircleImageView or a subclass of
            // it.
            CircleImageView atvRivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (atvRivAvatar == null) {
                break missingId;
            }

            id = R.id.atv_iv_add;
            ImageView atvIvAdd = ViewBindings.findChildViewById(rootView, id);
            if (atvIvAdd == null) {
                break missingId;
            }

            // Lookups stop at the first miss, so order decides the message: with both atv_iv_line5
            // and atv_iv_line1 absent, the message names atv_iv_line5, which is checked four steps
            // before atv_iv_line1.
            id = R.id.atv_iv_line5;
            View atvIvLine5 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine5 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line6;
            View atvIvLine6 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine6 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line7;
            View atvIvLine7 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine7 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line8;
            View atvIvLine8 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine8 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line1;
            View atvIvLine1 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine1 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line2;
            View atvIvLine2 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine2 == null) {
                break missingId;
            }

            id = R.id.atv_iv_line3;
            View atvIvLine3 = ViewBindings.findChildViewById(rootView, id);
            if (atvIvLine3 == null) {
                break missingId;
            }

            // A LinearLayout is required here; a different container class at this ID fails with
            // ClassCastException, not with the missing-view message.
            id = R.id.atv_layout_age;
            LinearLayout atvLayoutAge = ViewBindings.findChildViewById(rootView, id);
            if (atvLayoutAge == null) {
                break missingId;
            }

            id = R.id.atv_tv_age;
            AppCompatTextView atvTvAge = ViewBindings.findChildViewById(rootView, id);
            if (atvTvAge == null) {
                break missingId;
            }

            id = R.id.atv_tv_city;
            AppCompatTextView atvTvCity = ViewBindings.findChildViewById(rootView, id);
            if (atvTvCity == null) {
                break missingId;
            }

            id = R.id.atv_tv_experience;
            AppCompatTextView atvTvExperience = ViewBindings.findChildViewById(rootView, id);
            if (atvTvExperience == null) {
                break missingId;
            }

            id = R.id.atv_tv_gender;
            AppCompatTextView atvTvGender = ViewBindings.findChildViewById(rootView, id);
            if (atvTvGender == null) {
                break missingId;
            }

            id = R.id.atv_tv_job;
            AppCompatTextView atvTvJob = ViewBindings.findChildViewById(rootView, id);
            if (atvTvJob == null) {
                break missingId;
            }

            id = R.id.atv_tv_nickname;
            AppCompatTextView atvTvNickname = ViewBindings.findChildViewById(rootView, id);
            if (atvTvNickname == null) {
                break missingId;
            }

            id = R.id.atv_tv_age_opt;
            TextView atvTvAgeOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvAgeOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_city_opt;
            TextView atvTvCityOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvCityOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_experience_opt;
            TextView atvTvExperienceOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvExperienceOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_gender_opt;
            TextView atvTvGenderOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvGenderOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_info;
            AppCompatTextView atvTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (atvTvInfo == null) {
                break missingId;
            }

            id = R.id.atv_tv_tip;
            AppCompatTextView atvTvTip = ViewBindings.findChildViewById(rootView, id);
            if (atvTvTip == null) {
                break missingId;
            }

            id = R.id.atv_tv_title_opt;
            TextView atvTvTitleOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvTitleOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_type_opt;
            TextView atvTvTypeOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvTypeOpt == null) {
                break missingId;
            }

            // Cast to AppCompatEditText to match its field, unlike the TextView lookups around it.
            id = R.id.atv_tv_weixin;
            AppCompatEditText atvTvWeixin = ViewBindings.findChildViewById(rootView, id);
            if (atvTvWeixin == null) {
                break missingId;
            }

            id = R.id.atv_tv_work_opt;
            TextView atvTvWorkOpt = ViewBindings.findChildViewById(rootView, id);
            if (atvTvWorkOpt == null) {
                break missingId;
            }

            id = R.id.atv_tv_work_opt1;
            TextView atvTvWorkOpt1 = ViewBindings.findChildViewById(rootView, id);
            if (atvTvWorkOpt1 == null) {
                break missingId;
            }

            id = R.id.atv_tv_work_opt2;
            TextView atvTvWorkOpt2 = ViewBindings.findChildViewById(rootView, id);
            if (atvTvWorkOpt2 == null) {
                break missingId;
            }

            id = R.id.atv_tv_work_opt3;
            TextView atvTvWorkOpt3 = ViewBindings.findChildViewById(rootView, id);
            if (atvTvWorkOpt3 == null) {
                break missingId;
            }
            // The remaining lookups follow the same pattern, and their order again decides which
            // ID is reported when several are absent.
            id = R.id.caption_one;
            View captionOne = ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId;
            }

            id = R.id.caption_two;
            View captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.icon_image;
            View iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_one;
            View labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            View labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            View labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_five;
            View labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            View labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            View thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            // Assigned to plain View, so any view class at value_two passes; only an absent ID can
            // make this step break.
            id = R.id.value_two;
            View valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.value_four;
            View valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_six;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.value_seven;
            View valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            id = R.id.value_eight;
            TextView valueEight = ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }

            // The last check; reaching the return below means every required ID was found.
            id = R.id.value_ten;
            TextView valueTen = ViewBindings.findChildViewById(rootView, id);
            if (valueTen == null) {
                break missingId;
            }


            // The cast needs a LinearLayout root and runs only after all lookups succeed, so when
            // a root has the wrong type and also lacks an ID, the missing ID is reported first.
            // The arguments follow the constructor's parameter list one for one.
            return new ActivityPerfectInformationBinding((LinearLayout) rootView, atvEtNickname,
                    atvIvInput, atvRivAvatar, atvIvAdd, atvIvLine5, atvIvLine6, atvIvLine7,
                    atvIvLine8, atvIvLine1, atvIvLine2, atvIvLine3, atvLayoutAge, atvTvAge,
                    atvTvCity, atvTvExperience, atvTvGender, atvTvJob, atvTvNickname, atvTvAgeOpt,
                    atvTvCityOpt, atvTvExperienceOpt, atvTvGenderOpt, atvTvInfo, atvTvTip,
                    atvTvTitleOpt, atvTvTypeOpt, atvTvWeixin, atvTvWorkOpt, atvTvWorkOpt1,
                    atvTvWorkOpt2, atvTvWorkOpt3,
                    captionOne,
                    captionTwo,
                    iconImage,
                    labelOne,
                    labelTwo,
                    labelThree,
                    labelFive,
                    labelSix,
                    thumbnailImage,
                    valueOne,
                    valueTwo,
                    valueThree,
                    valueFour,
                    valueSix,
                    valueSeven,
                    valueEight,
                    valueTen);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // for example "com.syravio:id/atv_tv_age" when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
