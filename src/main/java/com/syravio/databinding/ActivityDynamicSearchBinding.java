/*
 * Gives typed access to the views of the activity_dynamic_search layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * ten child views by id one after another and casts each to the type of its field. If any lookup
 * comes back empty, bind stops there and throws a NullPointerException naming that id; otherwise
 * it constructs the binding, whose fields then refer to the live views of that hierarchy.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

public final class ActivityDynamicSearchBinding implements ViewBinding {

    public final LinearLayout root;

    /**
     * Found by R.id.image_back.
     */
    public final AppCompatImageView backIcon;

    /**
     * Found by R.id.iv_voice_open and held as a TextView.
     */
    public final TextView cancelText;

    /**
     * Found by R.id.ly_search_id.
     */
    public final LinearLayout searchLayout;

    /**
     * Found by R.id.navigation.
     */
    public final LinearLayoutCompat tagContainer;

    /**
     * Found by R.id.recycler_view.
     */
    public final RecyclerView recyclerView;

    /**
     * Found by R.id.result_fragment_layout.
     */
    public final FrameLayout frameLayout;

    /**
     * Found by R.id.search_et_input.
     */
    public final EditText searchInput;

    /**
     * Found by R.id.search_iv_delete.
     */
    public final ImageView clearIcon;

    /**
     * Found by R.id.search_tx_back and held as an ImageView.
     */
    public final ImageView micIcon;

    /**
     * Found by R.id.tv_search and cast to AppCompatTextView.
     */
    public final AppCompatTextView searchButton;

    /**
     * Stores the references as given, with no checks; bind is the path that ensures none of them
     * is null.
     */
    public ActivityDynamicSearchBinding(LinearLayout root, AppCompatImageView backIcon,
                                        TextView cancelText, LinearLayout searchLayout, LinearLayoutCompat tagContainer,
                                        RecyclerView recyclerView, FrameLayout frameLayout, EditText searchInput,
                                        ImageView clearIcon, ImageView micIcon, AppCompatTextView searchButton) {
        this.root = root;
        this.backIcon = backIcon;
        this.cancelText = cancelText;
        this.searchLayout = searchLayout;
        this.tagContainer = tagContainer;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.micIcon = micIcon;
        this.searchButton = searchButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The locals are typed as View, so each lookup needs no cast. The casts all happen in the
     * constructor call, so a wrong view type fails with ClassCastException only after all ten ids
     * were found.
     */
    public static ActivityDynamicSearchBinding bind(View view) {
        View backIcon;
        View cancelText;
        View searchLayout;
        View tagContainer;
        View recyclerView;
        View frameLayout;
        View searchInput;
        View clearIcon;
        View micIcon;
        View searchButton;
        // Updated before every lookup, so after a null result it still holds the id that failed.
        // For example, if every id up to recycler_view is found but result_fragment_layout is
        // missing, id equals R.id.result_fragment_layout when control reaches the throw.
        int id;
        id = R.id.image_back;
        backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = R.id.iv_voice_open;
            cancelText = ViewBindings.findChildViewById(view, id);
            if (cancelText != null) {
                id = R.id.ly_search_id;
                searchLayout = ViewBindings.findChildViewById(view, id);
                if (searchLayout != null) {
                    id = R.id.navigation;
                    tagContainer = ViewBindings.findChildViewById(view, id);
                    if (tagContainer != null) {
                        id = R.id.recycler_view;
                        recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.result_fragment_layout;
                            frameLayout = ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.search_et_input;
                                searchInput = ViewBindings.findChildViewById(view, id);
                                if (searchInput != null) {
                                    id = R.id.search_iv_delete;
                                    clearIcon = ViewBindings.findChildViewById(view, id);
                                    if (clearIcon != null) {
                                        id = R.id.search_tx_back;
                                        micIcon = ViewBindings.findChildViewById(view, id);
                                        if (micIcon != null) {
                                            id = R.id.tv_search;
                                            searchButton = ViewBindings.findChildViewById(view, id);
                                            if (searchButton != null) {
                                                // The root itself is cast to LinearLayout, so bind
                                                // must be given the root of this layout or another
                                                // view of that class.
                                                return new ActivityDynamicSearchBinding((LinearLayout) view,
                                                        (AppCompatImageView) backIcon,
                                                        (TextView) cancelText,
                                                        (LinearLayout) searchLayout,
                                                        (LinearLayoutCompat) tagContainer,
                                                        (RecyclerView) recyclerView,
                                                        (FrameLayout) frameLayout,
                                                        (EditText) searchInput,
                                                        (ImageView) clearIcon,
                                                        (ImageView) micIcon,
                                                        (AppCompatTextView) searchButton);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityDynamicSearchBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityDynamicSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater only uses parent for layout params; the explicit addView below does the
        // attaching, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dynamic_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
