/*
 * Binds the activity_conversation layout: a LinearLayoutCompat root and fifteen descendants,
 * including a FrameLayout container, an ImageFilterView, several image views, a LinearLayout and a
 * QMUISpanTouchFixTextView. inflate creates the tree from that layout and delegates to bind, so
 * both entry points share one lookup sequence. bind resolves ids one at a time in a fixed order
 * and leaves the labeled block on the first null, turning that id into a resource name for the
 * exception. Only when all fifteen resolve does it cast the root and call the constructor.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public final class ActivityConversationBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * A plain View bound to compat_status_bar; bind checks only that a view with this id exists
     * below the root.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageFilterView avatarImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Typed as QMUISpanTouchFixTextView, so the view under tv_tips must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final QMUISpanTouchFixTextView messageText;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Sixteen parameters in a fixed order that bind fills by position. Adding, removing or
     * reordering a view means changing this signature and the call in bind together.
     */
    public ActivityConversationBinding(@NonNull LinearLayoutCompat rootView, @NonNull View headerDivider,
            @NonNull FrameLayout container, @NonNull ImageFilterView avatarImage, @NonNull ImageView imageView,
            @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull View separator, @NonNull TextView timeText,
            @NonNull AppCompatTextView nameText, @NonNull QMUISpanTouchFixTextView messageText,
            @NonNull AppCompatTextView badgeText) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.container = container;
        this.avatarImage = avatarImage;
        this.imageView = imageView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.timeText = timeText;
        this.nameText = nameText;
        this.messageText = messageText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added by hand below only when
        // asked. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // Each step overwrites id before it searches, which is what lets the code after the
            // block name the one that failed.
            id = R.id.compat_status_bar;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon_head;
            ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ig_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.iv_tip;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.lin_tips;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.text_corporate_name;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // title_click_placeholder is required like every other id here; if it is removed from
            // the layout, every bind fails.
            id = R.id.title_click_placeholder;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // timeText receives the view under tv_company_tag and nameText the one under
            // tv_online. The ids decide what each field holds, whatever the field names suggest.
            id = R.id.tv_company_tag;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_online;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            QMUISpanTouchFixTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a LinearLayoutCompat fails with
            // ClassCastException only after all fifteen lookups have passed.
            return new ActivityConversationBinding((LinearLayoutCompat) rootView, headerDivider, container, avatarImage,
                    imageView, imageFirst, imageSecond, imageThird, contentLayout, titleText, subtitleText, separator,
                    timeText, nameText, messageText, badgeText);
        }
        // getResourceName returns package:type/entry, so a missing tv_unread gives a message
        // ending in :id/tv_unread. If the id is not known to the resources at all, this call
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
