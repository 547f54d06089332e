/*
 * Binds the activity_personal_management layout into final typed fields: a LinearLayout root, a
 * ConstraintLayout, a RoundImageView, a nested MainToolbarBinding, image and text views, three
 * ToggleButton controls and a run of plain View and TextView rows. inflate inflates the layout and
 * passes the root to bind. bind resolves each ID in a fixed order and wraps the view found under
 * apm_t in its own binding, then either builds the instance or throws NullPointerException naming
 * the first missing ID. Several fields come from IDs whose names differ from the field names, so
 * the lookup in bind decides which view a field holds.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.RoundImageView;
import com.zcw.togglebutton.ToggleButton;

public final class ActivityPersonalManagementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout apmConla;

    /**
     * Filled from the view with ID atv_riv_avatar, which in this layout must be a RoundImageView.
     */
    @NonNull
    public final RoundImageView apmRi1;

    /**
     * A nested binding for the included toolbar rather than a View; bind builds it with
     * MainToolbarBinding.bind on the view found under apm_t.
     */
    @NonNull
    public final MainToolbarBinding apmT;

    @NonNull
    public final AppCompatImageView apmV1;

    /**
     * apmV2 to apmV6 are plain View, so any view class at those IDs passes the lookup.
     */
    @NonNull
    public final View apmV2;

    @NonNull
    public final View apmV3;

    @NonNull
    public final View apmV4;

    @NonNull
    public final View apmV5;

    @NonNull
    public final View apmV6;

    /**
     * apmV7 to apmV9 must be RelativeLayout containers in the layout.
     */
    @NonNull
    public final RelativeLayout apmV7;

    @NonNull
    public final RelativeLayout apmV8;

    @NonNull
    public final RelativeLayout apmV9;

    /**
     * Toggle controls from the imported togglebutton library; apmV19 below is the third of them.
     */
    @NonNull
    public final ToggleButton apmV10;

    @NonNull
    public final ToggleButton apmV11;

    @NonNull
    public final AppCompatTextView apmV12;

    @NonNull
    public final AppCompatTextView apmV13;

    @NonNull
    public final AppCompatTextView apmV14;

    @NonNull
    public final AppCompatTextView apmV15;

    @NonNull
    public final AppCompatTextView apmV16;

    @NonNull
    public final AppCompatTextView apmV17;

    @NonNull
    public final AppCompatTextView apmV18;

    @NonNull
    public final ToggleButton apmV19;

    @NonNull
    public final AppCompatTextView apmV20;

    @NonNull
    public final AppCompatTextView apmV21;

    @NonNull
    public final AppCompatTextView apmV22;

    /**
     * btnProfile, itemComplaint, itemProfile, itemClearHistory and itemShare are filled from the
     * IDs btn_sure, tvb_6, tvb_7, clear_chat_history and share_user, in that order.
     */
    @NonNull
    public final View btnProfile;

    @NonNull
    public final View itemComplaint;

    @NonNull
    public final View itemProfile;

    @NonNull
    public final View itemClearHistory;

    @NonNull
    public final View itemShare;

    /**
     * tvRemark is read from tv_set_remark, while tvCompany and tvName use IDs that match their
     * names.
     */
    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvName;

    /**
     * rowView1 to rowView7 are plain View, looked up through row_view1 to row_view7.
     */
    @NonNull
    public final View rowView1;

    @NonNull
    public final View rowView2;

    @NonNull
    public final View rowView3;

    @NonNull
    public final View rowView4;

    @NonNull
    public final View rowView5;

    @NonNull
    public final View rowView6;

    @NonNull
    public final View rowView7;

    /**
     * Assigns each argument to its field without checks. apmT takes an already built toolbar
     * binding, so a caller other than bind must build that binding itself. The argument order must
     * match bind's return, where many adjacent parameters share a type.
     */
    public ActivityPersonalManagementBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout apmConla, @NonNull RoundImageView apmRi1,
            @NonNull MainToolbarBinding apmT, @NonNull AppCompatImageView apmV1,
            @NonNull View apmV2, @NonNull View apmV3, @NonNull View apmV4, @NonNull View apmV5,
            @NonNull View apmV6, @NonNull RelativeLayout apmV7, @NonNull RelativeLayout apmV8,
            @NonNull RelativeLayout apmV9, @NonNull ToggleButton apmV10,
            @NonNull ToggleButton apmV11, @NonNull AppCompatTextView apmV12,
            @NonNull AppCompatTextView apmV13, @NonNull AppCompatTextView apmV14,
            @NonNull AppCompatTextView apmV15, @NonNull AppCompatTextView apmV16,
            @NonNull AppCompatTextView apmV17, @NonNull AppCompatTextView apmV18,
            @NonNull ToggleButton apmV19, @NonNull AppCompatTextView apmV20,
            @NonNull AppCompatTextView apmV21, @NonNull AppCompatTextView apmV22,
            @NonNull View btnProfile,
            @NonNull View itemComplaint,
            @NonNull View itemProfile,
            @NonNull View itemClearHistory,
            @NonNull View itemShare,
            @NonNull TextView tvRemark,
            @NonNull TextView tvCompany,
            @NonNull TextView tvName,
            @NonNull View rowView1,
            @NonNull View rowView2,
            @NonNull View rowView3,
            @NonNull View rowView4,
            @NonNull View rowView5,
            @NonNull View rowView6,
            @NonNull View rowView7) {
        this.rootView = rootView;
        this.apmConla = apmConla;
        this.apmRi1 = apmRi1;
        this.apmT = apmT;
        this.apmV1 = apmV1;
        this.apmV2 = apmV2;
        this.apmV3 = apmV3;
        this.apmV4 = apmV4;
        this.apmV5 = apmV5;
        this.apmV6 = apmV6;
        this.apmV7 = apmV7;
        this.apmV8 = apmV8;
        this.apmV9 = apmV9;
        this.apmV10 = apmV10;
        this.apmV11 = apmV11;
        this.apmV12 = apmV12;
        this.apmV13 = apmV13;
        this.apmV14 = apmV14;
        this.apmV15 = apmV15;
        this.apmV16 = apmV16;
        this.apmV17 = apmV17;
        this.apmV18 = apmV18;
        this.apmV19 = apmV19;
        this.apmV20 = apmV20;
        this.apmV21 = apmV21;
        this.apmV22 = apmV22;
        this.btnProfile = btnProfile;
        this.itemComplaint = itemComplaint;
        this.itemProfile = itemProfile;
        this.itemClearHistory = itemClearHistory;
        this.itemShare = itemShare;
        this.tvRemark = tvRemark;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.rowView1 = rowView1;
        this.rowView2 = rowView2;
        this.rowView3 = rowView3;
        this.rowView4 = rowView4;
        this.rowView5 = rowView5;
        this.rowView6 = rowView6;
        this.rowView7 = rowView7;
    }

    /**
     * Returns the LinearLayout root that bind was given, with no cast needed by callers.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root is inflated without container layout params and left unattached.
     */
    @NonNull
    public static ActivityPersonalManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so root is the layout's own top view; attachToParent true
        // needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.activity_personal_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the binding wraps the same view that may now sit in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalManagementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in this order and end at the first null; id always holds the ID of the
        // current lookup, which the throw below reports.
        missingId: {
            id = R.id.apm_conla;
            ConstraintLayout apmConla = ViewBindings.findChildViewById(rootView, id);
            if (apmConla == null) {
                break missingId;
            }

            // Uses atv_riv_avatar rather than an apm_ ID; the view there must be a RoundImageView,
            // or the assignment throws ClassCastException.
            id = R.id.atv_riv_avatar;
            RoundImageView apmRi1 = ViewBindings.findChildViewById(rootView, id);
            if (apmRi1 == null) {
                break missingId;
            }

            id = R.id.apm_t;
            View apmT = ViewBindings.findChildViewById(rootView, id);
            if (apmT == null) {
                break missingId;
            }
            // The toolbar binding is created as soon as its view is found, before the apm_v
            // lookups, and only binding_apmT reaches the constructor.
            MainToolbarBinding binding_apmT = MainToolbarBinding.bind(apmT);

            id = R.id.apm_v1;
            AppCompatImageView apmV1 = ViewBindings.findChildViewById(rootView, id);
            if (apmV1 == null) {
                break missingId;
            }

            id = R.id.apm_v2;
            View apmV2 = ViewBindings.findChildViewById(rootView, id);
            if (apmV2 == null) {
                break missingId;
            }

            id = R.id.apm_v3;
            View apmV3 = ViewBindings.findChildViewById(rootView, id);
            if (apmV3 == null) {
                break missingId;
            }

            id = R.id.apm_v4;
            View apmV4 = ViewBindings.findChildViewById(rootView, id);
            if (apmV4 == null) {
                break missingId;
            }

            id = R.id.apm_v5;
            View apmV5 = ViewBindings.findChildViewById(rootView, id);
            if (apmV5 == null) {
                break missingId;
            }

            id = R.id.apm_v6;
            View apmV6 = ViewBindings.findChildViewById(rootView, id);
            if (apmV6 == null) {
                break missingId;
            }

            // apm_v7 to apm_v9 must hold RelativeLayout views; another class fails by
            // ClassCastException, not by the missing-view message.
            id = R.id.apm_v7;
            RelativeLayout apmV7 = ViewBindings.findChildViewById(rootView, id);
            if (apmV7 == null) {
                break missingId;
            }

            id = R.id.apm_v8;
            RelativeLayout apmV8 = ViewBindings.findChildViewById(rootView, id);
            if (apmV8 == null) {
                break missingId;
            }

            id = R.id.apm_v9;
            RelativeLayout apmV9 = ViewBindings.findChildViewById(rootView, id);
            if (apmV9 == null) {
                break missingId;
            }

            // A ToggleButton is required at apm_v10, and the same holds for apm_v11 and apm_v19.
            id = R.id.apm_v10;
            ToggleButton apmV10 = ViewBindings.findChildViewById(rootView, id);
            if (apmV10 == null) {
                break missingId;
            }

            id = R.id.apm_v11;
            ToggleButton apmV11 = ViewBindings.findChildViewById(rootView, id);
            if (apmV11 == null) {
                break missingId;
            }

            id = R.id.apm_v12;
            AppCompatTextView apmV12 = ViewBindings.findChildViewById(rootView, id);
            if (apmV12 == null) {
                break missingId;
            }

            id = R.id.apm_v13;
            AppCompatTextView apmV13 = ViewBindings.findChildViewById(rootView, id);
            if (apmV13 == null) {
                break missingId;
            }

            id = R.id.apm_v14;
            AppCompatTextView apmV14 = ViewBindings.findChildViewById(rootView, id);
            if (apmV14 == null) {
                break missingId;
            }

            id = R.id.apm_v15;
            AppCompatTextView apmV15 = ViewBindings.findChildViewById(rootView, id);
            if (apmV15 == null) {
                break missingId;
            }

            id = R.id.apm_v16;
            AppCompatTextView apmV16 = ViewBindings.findChildViewById(rootView, id);
            if (apmV16 == null) {
                break missingId;
            }

            id = R.id.apm_v17;
            AppCompatTextView apmV17 = ViewBindings.findChildViewById(rootView, id);
            if (apmV17 == null) {
                break missingId;
            }

            id = R.id.apm_v18;
            AppCompatTextView apmV18 = ViewBindings.findChildViewById(rootView, id);
            if (apmV18 == null) {
                break missingId;
            }

            id = R.id.apm_v19;
            ToggleButton apmV19 = ViewBindings.findChildViewById(rootView, id);
            if (apmV19 == null) {
                break missingId;
            }

            id = R.id.apm_v20;
            AppCompatTextView apmV20 = ViewBindings.findChildViewById(rootView, id);
            if (apmV20 == null) {
                break missingId;
            }

            id = R.id.apm_v21;
            AppCompatTextView apmV21 = ViewBindings.findChildViewById(rootView, id);
            if (apmV21 == null) {
                break missingId;
            }

            id = R.id.apm_v22;
            AppCompatTextView apmV22 = ViewBindings.findChildViewById(rootView, id);
            if (apmV22 == null) {
                break missingId;
            }
            // btn_sure supplies btnProfile; renaming the field does not change which view is
            // found.
            id = R.id.btn_sure;
            View btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            // tvb_6 and tvb_7 supply itemComplaint and itemProfile, in that order.
            id = R.id.tvb_6;
            View itemComplaint = ViewBindings.findChildViewById(rootView, id);
            if (itemComplaint == null) {
                break missingId;
            }

            id = R.id.tvb_7;
            View itemProfile = ViewBindings.findChildViewById(rootView, id);
            if (itemProfile == null) {
                break missingId;
            }

            id = R.id.clear_chat_history;
            View itemClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (itemClearHistory == null) {
                break missingId;
            }

            id = R.id.share_user;
            View itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            // Cast to TextView, so any TextView subclass at tv_set_remark is accepted.
            id = R.id.tv_set_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The seven row lookups accept any View class, so they fail only when an ID is absent.
            id = R.id.row_view1;
            View rowView1 = ViewBindings.findChildViewById(rootView, id);
            if (rowView1 == null) {
                break missingId;
            }

            id = R.id.row_view2;
            View rowView2 = ViewBindings.findChildViewById(rootView, id);
            if (rowView2 == null) {
                break missingId;
            }

            id = R.id.row_view3;
            View rowView3 = ViewBindings.findChildViewById(rootView, id);
            if (rowView3 == null) {
                break missingId;
            }

            id = R.id.row_view4;
            View rowView4 = ViewBindings.findChildViewById(rootView, id);
            if (rowView4 == null) {
                break missingId;
            }

            id = R.id.row_view5;
            View rowView5 = ViewBindings.findChildViewById(rootView, id);
            if (rowView5 == null) {
                break missingId;
            }

            id = R.id.row_view6;
            View rowView6 = ViewBindings.findChildViewById(rootView, id);
            if (rowView6 == null) {
                break missingId;
            }

            // The last lookup; getting past it means every required ID was found.
            id = R.id.row_view7;
            View rowView7 = ViewBindings.findChildViewById(rootView, id);
            if (rowView7 == null) {
                break missingId;
            }


            // Casts the root only after every lookup succeeds, so it must be a LinearLayout;
            // binding_apmT, not the raw toolbar view, fills the apmT slot.
            return new ActivityPersonalManagementBinding((LinearLayout) rootView, apmConla, apmRi1,
                    binding_apmT, apmV1, apmV2, apmV3, apmV4, apmV5, apmV6, apmV7, apmV8, apmV9,
                    apmV10, apmV11, apmV12, apmV13, apmV14, apmV15, apmV16, apmV17, apmV18, apmV19,
                    apmV20, apmV21, apmV22,
                    btnProfile,
                    itemComplaint,
                    itemProfile,
                    itemClearHistory,
                    itemShare,
                    tvRemark,
                    tvCompany,
                    tvName,
                    rowView1,
                    rowView2,
                    rowView3,
                    rowView4,
                    rowView5,
                    rowView6,
                    rowView7);
        }
        // Reached only through a break. The message carries the full resource name, for example
        // "com.syravio:id/apm_v10" if that toggle is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
