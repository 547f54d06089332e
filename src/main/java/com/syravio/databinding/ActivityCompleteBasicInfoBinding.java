/*
 * Binds the activity_complete_basic_info layout, whose LinearLayoutCompat root holds an edit
 * field, two image views, a CircleImageView and five text views. The inflate overloads create the
 * tree and hand its root to bind, which can also be called on a root inflated elsewhere. bind
 * fetches nine views by id and stops at the first absent one, reporting it by resource name.
 * Otherwise it passes the views and the cast root to the constructor, which only stores them.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class ActivityCompleteBasicInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Typed as the app's CircleImageView, so the view under iv_head must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The parameter order must match the order bind passes the views in. Each one is stored as
     * given, with no null or type checks here.
     */
    public ActivityCompleteBasicInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText editText, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull CircleImageView avatarImage, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
            @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.editText = editText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, the same as calling the three-argument form
        // with null and false. The root gets no layout parameters from a container, and the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complete_basic_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteBasicInfoBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.et_name;
            AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // rb_man and rb_waman go to firstText and secondText, in that order. The lookup id,
            // not the field name, decides which view each field holds.
            id = R.id.rb_man;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.rb_waman;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.tv_head_tips;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.tv_year;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // LinearLayoutCompat is cast only here, after every child lookup has passed, so a root
            // of another type throws ClassCastException instead of the missing-view error.
            return new ActivityCompleteBasicInfoBinding((LinearLayoutCompat) rootView, edit, firstImage, secondImage,
                    avatarImage, firstText, secondText, firstLabel, secondLabel, thirdText);
        }
        // If et_name is present but iv_back is absent, id still holds iv_back's value here and the
        // message names iv_back, even if later ids such as tv_year are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
