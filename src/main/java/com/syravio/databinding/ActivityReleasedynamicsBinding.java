/*
 * Wraps the inflated activity_releasedynamics layout and hands out typed references to its views.
 * Both inflate overloads build the view tree from the layout resource without letting the inflater
 * attach it, add it to a parent themselves if asked, and then pass the root to bind. bind looks up
 * every required id in a fixed order, stops at the first one that is absent, and otherwise calls
 * the constructor, which only stores the references. getRoot returns the same LinearLayoutCompat
 * that bind received, and nothing changes the fields after construction.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.NoScrollGridView;

/**
 * Fields are public, final and set only in the constructor, and there are no setters, so a binding
 * stays tied to the view tree it was built from; binding another tree means calling bind or
 * inflate again.
 */
public final class ActivityReleasedynamicsBinding implements ViewBinding {
    /**
     * The root of the layout: the object bind received, cast to LinearLayoutCompat, and the value
     * getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Found under R.id.et_content. The rename screen's binding uses the same id for a plain
     * EditText, so each layout decides which widget class stands behind it.
     */
    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final FlexboxLayout fvTags;

    @NonNull
    public final NoScrollGridView imageGridView;

    /**
     * Bound from R.id.icon_share rather than an id that matches the field name, so look for that
     * id when editing this view in the layout.
     */
    @NonNull
    public final ImageFilterView ivBack;

    @NonNull
    public final View lineContentHeader;

    @NonNull
    public final View lineInputCenter;

    /**
     * Found under R.id.ll_content; like every looked-up field it is guaranteed non-null only
     * because bind throws before construction if the id is missing.
     */
    @NonNull
    public final LinearLayoutCompat llContent;

    /**
     * The three item rows are declared one, three, two here, while the constructor and bind take
     * them one, two, three; each is assigned by name, so the order of the declarations has no
     * effect.
     */
    @NonNull
    public final LinearLayout llItemOne;

    @NonNull
    public final LinearLayout llItemThree;

    @NonNull
    public final LinearLayout llItemTwo;

    /**
     * Not looked up by id: bind casts the root view itself, so this field and rootView always
     * refer to the same object.
     */
    @NonNull
    public final LinearLayoutCompat llRootView;

    @NonNull
    public final NestedScrollView nsvView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * A SwitchCompat under R.id.visible; the visible_* text views below each have their own id and
     * are separate views from this switch.
     */
    @NonNull
    public final SwitchCompat visible;

    @NonNull
    public final AppCompatTextView visibleAll;

    @NonNull
    public final AppCompatTextView visibleAllFriend;

    @NonNull
    public final AppCompatTextView visibleDeliver;

    /**
     * visibleDis7, visibleDis30 and visibleDis365 map to ids visible_dis7, visible_dis30 and
     * visible_dis365, and visibleMoreThan365 maps to visible_more_than_365.
     */
    @NonNull
    public final AppCompatTextView visibleDis7;

    @NonNull
    public final AppCompatTextView visibleDis30;

    @NonNull
    public final AppCompatTextView visibleDis365;

    @NonNull
    public final AppCompatTextView visibleMoreThan365;

    @NonNull
    public final AppCompatTextView visibleSearch;

    @NonNull
    public final AppCompatTextView visibleTwoWay;

    /**
     * visibleValue through visibleValue7 map to ids visible_value through visible_value7; the
     * first id has no numeric suffix, and the rest run from 2 to 7.
     */
    @NonNull
    public final TextView visibleValue;

    @NonNull
    public final TextView visibleValue2;

    @NonNull
    public final TextView visibleValue3;

    @NonNull
    public final TextView visibleValue4;

    @NonNull
    public final TextView visibleValue5;

    @NonNull
    public final TextView visibleValue6;

    @NonNull
    public final TextView visibleValue7;

    /**
     * view1 to view6 are typed as plain View, so bind only checks that each exists and does not
     * care about its class.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    /**
     * The text fields from captionText to badgeText are plain TextViews, each required like the
     * rest; removing one of their ids from the layout makes bind throw.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView labelPrimary;

    @NonNull
    public final TextView labelSecondary;

    @NonNull
    public final TextView labelQuaternary;

    @NonNull
    public final TextView labelQuinary;

    @NonNull
    public final TextView labelSenary;

    @NonNull
    public final TextView labelSeptenary;

    @NonNull
    public final TextView labelOctonary;

    @NonNull
    public final TextView labelNonary;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView badgeText;

    /**
     * Typed as plain View, so a caller must cast it to reach any methods of the concrete widget in
     * the layout.
     */
    @NonNull
    public final View switchLayout;

    /**
     * Stores each argument in the field of the same name and checks nothing, so the non-null
     * promise rests on bind. The parameters do not follow the field order (llItemTwo comes before
     * llItemThree), so a direct caller must follow the parameter list, not the declarations.
     */
    public ActivityReleasedynamicsBinding(@NonNull LinearLayoutCompat rootView,
                                          @NonNull AppCompatEditText etContent, @NonNull FlexboxLayout fvTags,
                                          @NonNull NoScrollGridView imageGridView, @NonNull ImageFilterView ivBack,
                                          @NonNull View lineContentHeader, @NonNull View lineInputCenter,
                                          @NonNull LinearLayoutCompat llContent, @NonNull LinearLayout llItemOne,
                                          @NonNull LinearLayout llItemTwo, @NonNull LinearLayout llItemThree,
                                          @NonNull LinearLayoutCompat llRootView, @NonNull NestedScrollView nsvView,
                                          @NonNull AppCompatTextView tvTitle, @NonNull SwitchCompat visible,
                                          @NonNull AppCompatTextView visibleAll,
                                          @NonNull AppCompatTextView visibleAllFriend,
                                          @NonNull AppCompatTextView visibleDeliver,
                                          @NonNull AppCompatTextView visibleDis7,
                                          @NonNull AppCompatTextView visibleDis30,
                                          @NonNull AppCompatTextView visibleDis365,
                                          @NonNull AppCompatTextView visibleMoreThan365,
                                          @NonNull AppCompatTextView visibleSearch,
                                          @NonNull AppCompatTextView visibleTwoWay, @NonNull TextView visibleValue,
                                          @NonNull TextView visibleValue2, @NonNull TextView visibleValue3,
                                          @NonNull TextView visibleValue4, @NonNull TextView visibleValue5,
                                          @NonNull TextView visibleValue6, @NonNull TextView visibleValue7,
                                          @NonNull View view1, @NonNull View view2, @NonNull View view3,
                                          @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull TextView captionText, @NonNull TextView labelPrimary, @NonNull TextView labelSecondary, @NonNull TextView labelQuaternary, @NonNull TextView labelQuinary, @NonNull TextView labelSenary, @NonNull TextView labelSeptenary, @NonNull TextView labelOctonary, @NonNull TextView labelNonary, @NonNull TextView detailText, @NonNull TextView helperText, @NonNull TextView footerText, @NonNull TextView summaryText, @NonNull TextView errorText, @NonNull TextView badgeText, @NonNull View switchLayout) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.fvTags = fvTags;
        this.imageGridView = imageGridView;
        this.ivBack = ivBack;
        this.lineContentHeader = lineContentHeader;
        this.lineInputCenter = lineInputCenter;
        this.llContent = llContent;
        this.llItemOne = llItemOne;
        this.llItemThree = llItemThree;
        this.llItemTwo = llItemTwo;
        this.llRootView = llRootView;
        this.nsvView = nsvView;
        this.tvTitle = tvTitle;
        this.visible = visible;
        this.visibleAll = visibleAll;
        this.visibleAllFriend = visibleAllFriend;
        this.visibleDeliver = visibleDeliver;
        this.visibleDis7 = visibleDis7;
        this.visibleDis30 = visibleDis30;
        this.visibleDis365 = visibleDis365;
        this.visibleMoreThan365 = visibleMoreThan365;
        this.visibleSearch = visibleSearch;
        this.visibleTwoWay = visibleTwoWay;
        this.visibleValue = visibleValue;
        this.visibleValue2 = visibleValue2;
        this.visibleValue3 = visibleValue3;
        this.visibleValue4 = visibleValue4;
        this.visibleValue5 = visibleValue5;
        this.visibleValue6 = visibleValue6;
        this.visibleValue7 = visibleValue7;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.captionText = captionText;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.labelQuaternary = labelQuaternary;
        this.labelQuinary = labelQuinary;
        this.labelSenary = labelSenary;
        this.labelSeptenary = labelSeptenary;
        this.labelOctonary = labelOctonary;
        this.labelNonary = labelNonary;
        this.detailText = detailText;
        this.helperText = helperText;
        this.footerText = footerText;
        this.summaryText = summaryText;
        this.errorText = errorText;
        this.badgeText = badgeText;
        this.switchLayout = switchLayout;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower LinearLayoutCompat return type, so callers
     * get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater has no parent to
     * resolve the root's XML layout params against.
     */
    @NonNull
    public static ActivityReleasedynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityReleasedynamicsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so parent is used only to build the root's layout
        // params; attaching is done in the next step, and either way the same root goes to bind.
        View root = inflater.inflate(R.layout.activity_releasedynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws for a missing id, the root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Checks the ids one at a time in the order written. Each lookup returns null when the id is
     * not found below rootView. A view that is found but is of another class makes the generic
     * assignment throw ClassCastException instead.
     */
    @NonNull
    public static ActivityReleasedynamicsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a check fails, the break leaves it set to that
        // missing id, which the error path turns into its message.
        int id;
        // A labeled block used as a forward jump: every break skips the return and lands on the
        // error path after the block, so only the first missing id is reported even when several
        // are absent.
        missingId:
        {
            // Example: if et_content is found but fv_tags is not, id is R.id.fv_tags at the break,
            // and the exception names fv_tags.
            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fv_tags;
            FlexboxLayout fvTags = ViewBindings.findChildViewById(rootView, id);
            if (fvTags == null) {
                break missingId;
            }

            id = R.id.imageGridView;
            NoScrollGridView imageGridView = ViewBindings.findChildViewById(rootView, id);
            if (imageGridView == null) {
                break missingId;
            }

            // The field is called ivBack, but the id checked and reported here is icon_share.
            id = R.id.icon_share;
            ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.lineContentHeader;
            View lineContentHeader = ViewBindings.findChildViewById(rootView, id);
            if (lineContentHeader == null) {
                break missingId;
            }

            id = R.id.lineInputCenter;
            View lineInputCenter = ViewBindings.findChildViewById(rootView, id);
            if (lineInputCenter == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_item_one;
            LinearLayout llItemOne = ViewBindings.findChildViewById(rootView, id);
            if (llItemOne == null) {
                break missingId;
            }

            id = R.id.ll_item_two;
            LinearLayout llItemTwo = ViewBindings.findChildViewById(rootView, id);
            if (llItemTwo == null) {
                break missingId;
            }

            id = R.id.ll_item_three;
            LinearLayout llItemThree = ViewBindings.findChildViewById(rootView, id);
            if (llItemThree == null) {
                break missingId;
            }

            // Cast rather than looked up, since the root needs no id. If the root is not a
            // LinearLayoutCompat, the ClassCastException is thrown here, and only after the ten
            // lookups above have all succeeded.
            LinearLayoutCompat llRootView = (LinearLayoutCompat) rootView;

            // The scroll view is looked up by id under the root, like the views inside it; how
            // deeply the views are nested in the layout does not change the lookup.
            id = R.id.nsv_view;
            NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
            if (nsvView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.visible;
            SwitchCompat visible = ViewBindings.findChildViewById(rootView, id);
            if (visible == null) {
                break missingId;
            }

            id = R.id.visible_all;
            AppCompatTextView visibleAll = ViewBindings.findChildViewById(rootView, id);
            if (visibleAll == null) {
                break missingId;
            }

            id = R.id.visible_all_friend;
            AppCompatTextView visibleAllFriend = ViewBindings.findChildViewById(rootView, id);
            if (visibleAllFriend == null) {
                break missingId;
            }

            id = R.id.visible_deliver;
            AppCompatTextView visibleDeliver = ViewBindings.findChildViewById(rootView, id);
            if (visibleDeliver == null) {
                break missingId;
            }

            // The distance lookups and visible_more_than_365 follow the same pattern; moving them
            // only changes which id is reported first when more than one is missing.
            id = R.id.visible_dis7;
            AppCompatTextView visibleDis7 = ViewBindings.findChildViewById(rootView, id);
            if (visibleDis7 == null) {
                break missingId;
            }

            id = R.id.visible_dis30;
            AppCompatTextView visibleDis30 = ViewBindings.findChildViewById(rootView, id);
            if (visibleDis30 == null) {
                break missingId;
            }

            id = R.id.visible_dis365;
            AppCompatTextView visibleDis365 = ViewBindings.findChildViewById(rootView, id);
            if (visibleDis365 == null) {
                break missingId;
            }

            id = R.id.visible_more_than_365;
            AppCompatTextView visibleMoreThan365 = ViewBindings.findChildViewById(rootView, id);
            if (visibleMoreThan365 == null) {
                break missingId;
            }

            id = R.id.visible_search;
            AppCompatTextView visibleSearch = ViewBindings.findChildViewById(rootView, id);
            if (visibleSearch == null) {
                break missingId;
            }

            id = R.id.visible_two_way;
            AppCompatTextView visibleTwoWay = ViewBindings.findChildViewById(rootView, id);
            if (visibleTwoWay == null) {
                break missingId;
            }

            // The seven visible_value lookups run in numeric order, so a layout without
            // visible_value3 is reported as missing visible_value3 even if later ones are also
            // absent.
            id = R.id.visible_value;
            TextView visibleValue = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue == null) {
                break missingId;
            }

            id = R.id.visible_value2;
            TextView visibleValue2 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue2 == null) {
                break missingId;
            }

            id = R.id.visible_value3;
            TextView visibleValue3 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue3 == null) {
                break missingId;
            }

            id = R.id.visible_value4;
            TextView visibleValue4 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue4 == null) {
                break missingId;
            }

            id = R.id.visible_value5;
            TextView visibleValue5 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue5 == null) {
                break missingId;
            }

            id = R.id.visible_value6;
            TextView visibleValue6 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue6 == null) {
                break missingId;
            }

            id = R.id.visible_value7;
            TextView visibleValue7 = ViewBindings.findChildViewById(rootView, id);
            if (visibleValue7 == null) {
                break missingId;
            }

            // view1 to view6 are assigned to View, so there is no class check here; any widget
            // carrying these ids passes.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The remaining text ids are checked after all the visibility views, so a missing
            // caption_text is reported only if everything above it was found.
            id = R.id.caption_text;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
              break missingId;
            }

            id = R.id.label_primary;
            TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) {
              break missingId;
            }

            id = R.id.label_secondary;
            TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) {
              break missingId;
            }

            id = R.id.label_quaternary;
            TextView labelQuaternary = ViewBindings.findChildViewById(rootView, id);
            if (labelQuaternary == null) {
              break missingId;
            }

            id = R.id.label_quinary;
            TextView labelQuinary = ViewBindings.findChildViewById(rootView, id);
            if (labelQuinary == null) {
              break missingId;
            }

            id = R.id.label_senary;
            TextView labelSenary = ViewBindings.findChildViewById(rootView, id);
            if (labelSenary == null) {
              break missingId;
            }

            id = R.id.label_septenary;
            TextView labelSeptenary = ViewBindings.findChildViewById(rootView, id);
            if (labelSeptenary == null) {
              break missingId;
            }

            id = R.id.label_octonary;
            TextView labelOctonary = ViewBindings.findChildViewById(rootView, id);
            if (labelOctonary == null) {
              break missingId;
            }

            id = R.id.label_nonary;
            TextView labelNonary = ViewBindings.findChildViewById(rootView, id);
            if (labelNonary == null) {
              break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
              break missingId;
            }

            id = R.id.helper_text;
            TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText == null) {
              break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
              break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
              break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
              break missingId;
            }

            id = R.id.badge_text;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
              break missingId;
            }

            // Last lookup; once it passes, every local used by the constructor call is non-null.
            id = R.id.switch_layout;
            View switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
              break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again and passed both as
            // rootView and as llRootView, so the two fields hold the same object.
            return new ActivityReleasedynamicsBinding((LinearLayoutCompat) rootView, etContent, fvTags,
                    imageGridView, ivBack, lineContentHeader, lineInputCenter, llContent, llItemOne, llItemTwo,
                    llItemThree, llRootView, nsvView, tvTitle, visible, visibleAll, visibleAllFriend,
                    visibleDeliver, visibleDis7, visibleDis30, visibleDis365, visibleMoreThan365, visibleSearch,
                    visibleTwoWay, visibleValue, visibleValue2, visibleValue3, visibleValue4, visibleValue5,
                    visibleValue6, visibleValue7, view1, view2, view3, view4, view5, view6, captionText, labelPrimary, labelSecondary, labelQuaternary, labelQuinary, labelSenary, labelSeptenary, labelOctonary, labelNonary, detailText, helperText, footerText, summaryText, errorText, badgeText, switchLayout);
        }
        // getResourceName gives the full package:type/entry name for the failing id. The string is
        // built only on this failure path, so a successful bind does no string work.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message carries the resource
        // name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
