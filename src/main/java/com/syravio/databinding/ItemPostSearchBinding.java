/*
 * Binds a search-result row whose ConstraintLayout root holds a Barrier, two plain Views, a
 * FlexboxLayout, a RoundImageView and ten text views. bind looks up these fifteen children in a
 * fixed order, with each lookup nested inside the success of the one before. It calls the
 * constructor only when every child is found. Any miss falls out of the nesting to a single throw
 * that reports the id last attempted. rootLayout and contentLayout end up as the same root object.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.RoundImageView;

public final class ItemPostSearchBinding implements ViewBinding {
    public final RoundImageView avatarImage;
    public final Barrier barrier;
    public final View bottomDivider;
    public final TextView subtitleText;
    public final TextView addressText;
    public final AppCompatTextView countText;
    /**
     * Holds the root view cast to ConstraintLayout, the same object as rootLayout, because bind
     * passes the root for both.
     */
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final TextView infoText;
    public final FlexboxLayout flexLayout;
    public final TextView priceText;
    public final TextView remarkText;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final AppCompatTextView tagText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations. Each view must be passed
     * in its matching position, as bind does, or fields silently swap views of compatible types.
     */
    public ItemPostSearchBinding(ConstraintLayout rootLayout, Barrier barrier, View dividerView,
            FlexboxLayout flexLayout, RoundImageView avatarImage, ConstraintLayout contentLayout,
            TextView titleText, TextView subtitleText, TextView infoText, TextView priceText,
            TextView addressText, AppCompatTextView tagText, TextView timeText, AppCompatTextView countText,
            TextView statusText, TextView remarkText, View bottomDivider) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.dividerView = dividerView;
        this.flexLayout = flexLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Ids map to fields as follows: tv_area to titleText, tv_company to subtitleText,
     * tv_group_name to infoText, tv_money to priceText, tv_nicname to addressText,
     * tv_online_status to tagText, tv_post_address to timeText, tv_post_name to countText, tv_tag
     * to statusText, tv_zhong_jie_tag to remarkText, view_online_red to bottomDivider.
     * barrier_img, dialog_divider, flex_fuli and iv_post_img go to barrier, dividerView,
     * flexLayout and avatarImage.
     */
    public static ItemPostSearchBinding bind(View root) {
        // id is reassigned just before each lookup, so when the chain breaks it names the view
        // that was being searched for.
        int id = R.id.barrier_img;
        Barrier barrier = ViewBindings.findChildViewById(root, R.id.barrier_img);
        if (barrier != null) {
            id = R.id.dialog_divider;
            View dividerView = ViewBindings.findChildViewById(root, R.id.dialog_divider);
            if (dividerView != null) {
                id = R.id.flex_fuli;
                FlexboxLayout flexLayout = ViewBindings.findChildViewById(root, R.id.flex_fuli);
                if (flexLayout != null) {
                    id = R.id.iv_post_img;
                    RoundImageView avatarImage = ViewBindings.findChildViewById(root, R.id.iv_post_img);
                    if (avatarImage != null) {
                        // The cast comes after four lookups. A root that is not a ConstraintLayout
                        // therefore throws ClassCastException only once barrier_img,
                        // dialog_divider, flex_fuli and iv_post_img are all present.
                        ConstraintLayout contentLayout = (ConstraintLayout) root;
                        id = R.id.tv_area;
                        TextView titleText = ViewBindings.findChildViewById(root, R.id.tv_area);
                        if (titleText != null) {
                            id = R.id.tv_company;
                            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.tv_company);
                            if (subtitleText != null) {
                                id = R.id.tv_group_name;
                                TextView infoText = ViewBindings.findChildViewById(root, R.id.tv_group_name);
                                if (infoText != null) {
                                    id = R.id.tv_money;
                                    TextView priceText = ViewBindings.findChildViewById(root, R.id.tv_money);
                                    if (priceText != null) {
                                        id = R.id.tv_nicname;
                                        TextView addressText = ViewBindings.findChildViewById(root, R.id.tv_nicname);
                                        if (addressText != null) {
                                            id = R.id.tv_online_status;
                                            // findChildViewById is generic, so its result is cast
                                            // to the declared type on assignment. The views with
                                            // ids tv_online_status and tv_post_name must be
                                            // AppCompatTextView or this throws ClassCastException.
                                            AppCompatTextView tagText = ViewBindings.findChildViewById(root, R.id.tv_online_status);
                                            if (tagText != null) {
                                                id = R.id.tv_post_address;
                                                TextView timeText = ViewBindings.findChildViewById(root, R.id.tv_post_address);
                                                if (timeText != null) {
                                                    id = R.id.tv_post_name;
                                                    AppCompatTextView countText = ViewBindings.findChildViewById(root, R.id.tv_post_name);
                                                    if (countText != null) {
                                                        id = R.id.tv_tag;
                                                        TextView statusText = ViewBindings.findChildViewById(root, R.id.tv_tag);
                                                        if (statusText != null) {
                                                            id = R.id.tv_zhong_jie_tag;
                                                            TextView remarkText = ViewBindings.findChildViewById(root, R.id.tv_zhong_jie_tag);
                                                            if (remarkText != null) {
                                                                id = R.id.view_online_red;
                                                                View bottomDivider = ViewBindings.findChildViewById(root, R.id.view_online_red);
                                                                if (bottomDivider != null) {
                                                                    // contentLayout is passed as both the first and the
                                                                    // sixth argument, so rootLayout and contentLayout
                                                                    // refer to the same root.
                                                                    return new ItemPostSearchBinding(contentLayout, barrier, dividerView, flexLayout,
                                                                        avatarImage, contentLayout, titleText, subtitleText, infoText,
                                                                        priceText, addressText, tagText, timeText, countText, statusText,
                                                                        remarkText, bottomDivider);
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
        // Reached from any failed null check. Example: if every lookup through tv_online_status
        // succeeds and tv_post_address is absent, id was set to tv_post_address just before that
        // lookup. The message then ends with that resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
