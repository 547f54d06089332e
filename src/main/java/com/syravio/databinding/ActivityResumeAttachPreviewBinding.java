/*
 * Binds the activity_resume_attach_preview layout: a toolbar wrapped in its own
 * MainToolbarBinding, a download button, a preview image and two text views for the file name and
 * size. inflate builds the tree, attaches it only when asked, and hands it to bind. bind checks
 * the toolbar id first, then the four other ids in order, and throws naming the first missing one.
 * llPreviewFooter needs no lookup and refers to the same object as rootView.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class ActivityResumeAttachPreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnPreviewDownload;

    @NonNull
    public final ImageView ivPreviewImage;

    /**
     * Never looked up by id, so it cannot cause a missing-view error; it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayoutCompat llPreviewFooter;

    /**
     * Holds a nested binding; the toolbar's own views are reached through it, not through this
     * class.
     */
    @NonNull
    public final MainToolbarBinding mainToolbar;

    @NonNull
    public final TextView tvPreviewFileName;

    @NonNull
    public final TextView tvPreviewFileSize;

    /**
     * The parameters are in a different order from the fields, with llPreviewFooter last, so
     * positional calls must follow this list. Each argument is assigned to the field of the same
     * name.
     */
    public ActivityResumeAttachPreviewBinding(@NonNull LinearLayoutCompat rootView,
                                              @NonNull MainToolbarBinding mainToolbar,
                                              @NonNull Button btnPreviewDownload, @NonNull ImageView ivPreviewImage,
                                              @NonNull TextView tvPreviewFileName,
                                              @NonNull TextView tvPreviewFileSize,
                                              @NonNull LinearLayoutCompat llPreviewFooter) {
        this.rootView = rootView;
        this.btnPreviewDownload = btnPreviewDownload;
        this.ivPreviewImage = ivPreviewImage;
        this.llPreviewFooter = llPreviewFooter;
        this.mainToolbar = mainToolbar;
        this.tvPreviewFileName = tvPreviewFileName;
        this.tvPreviewFileSize = tvPreviewFileSize;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResumeAttachPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it without
     * a check.
     */
    @NonNull
    public static ActivityResumeAttachPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resume_attach_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResumeAttachPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The toolbar is checked and wrapped before the other views, so a failure inside
            // MainToolbarBinding.bind happens before btn_preview_download is checked.
            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            MainToolbarBinding binding_mainToolbar = MainToolbarBinding.bind(mainToolbar);

            id = R.id.btn_preview_download;
            Button btnPreviewDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnPreviewDownload == null) {
                break missingId;
            }

            id = R.id.iv_preview_image;
            ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewImage == null) {
                break missingId;
            }

            // File name and size are separate required ids; a layout without tv_preview_file_size
            // fails bind even if the name view is present.
            id = R.id.tv_preview_file_name;
            TextView tvPreviewFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewFileName == null) {
                break missingId;
            }

            id = R.id.tv_preview_file_size;
            TextView tvPreviewFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewFileSize == null) {
                break missingId;
            }

            // The footer is the root layout itself
            LinearLayoutCompat llPreviewFooter = (LinearLayoutCompat) rootView;

            // The root is cast twice, once for rootView and once earlier for llPreviewFooter, so
            // both fields hold the same object.
            return new ActivityResumeAttachPreviewBinding((LinearLayoutCompat) rootView, binding_mainToolbar,
                    btnPreviewDownload, ivPreviewImage, tvPreviewFileName, tvPreviewFileSize, llPreviewFooter);
        }
        // Reports only the first missing id, taken from id at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
