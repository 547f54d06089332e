/*
 * Binds the views of the activity_photo_editor layout to final fields once, so an activity can
 * reach its PhotoEditorView, buttons and RecyclerView without repeated id lookups. inflate
 * produces the root, and bind then checks each required id under it in a fixed order. The first
 * absent id stops the checks and is named in a NullPointerException. The two included views,
 * addTxtView and brushSetView, are wrapped in their own bindings before the constructor receives
 * them. Field names do not follow the ids that fill them, so bind is the place to read which view
 * each field holds.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syravio.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityPhotoEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included addTxtView, built in bind before the constructor runs.
   */
  @NonNull
  public final ViewPhotoEditAddTxtBinding brAddvieh;

  @NonNull
  public final ViewPhotoEditBrushSetBinding brBrushsetvieh;

  @NonNull
  public final ImageView brBrushtxtiv;

  @NonNull
  public final ImageView brBrushtxttv;

  /**
   * A ConstraintLayout Group: it draws nothing of its own and sets the visibility of the views it
   * references.
   */
  @NonNull
  public final Group brFrapliggro;

  @NonNull
  public final ImageView brImgiv;

  /**
   * Holds the view with id iv_brush_set despite its name; brSaveTv below holds iv_close.
   */
  @NonNull
  public final ImageView brSaveIv;

  @NonNull
  public final ImageView brSaveTv;

  @NonNull
  public final ImageView brTextTv;

  @NonNull
  public final ImageView brUndoTv;

  @NonNull
  public final PhotoEditorView brVin;

  @NonNull
  public final RecyclerView brimgRv;

  @NonNull
  public final TextView brmoreTv;

  @NonNull
  public final TextView brtxtTv;

  /**
   * The view with id view_shadow, kept as a plain View.
   */
  @NonNull
  public final View v;

  /**
   * Stores the references as given, with no checks; bind is what guarantees that none is null.
   */
  public ActivityPhotoEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPhotoEditAddTxtBinding brAddvieh,
      @NonNull ViewPhotoEditBrushSetBinding brBrushsetvieh, @NonNull ImageView brBrushtxtiv,
      @NonNull ImageView brBrushtxttv, @NonNull Group brFrapliggro, @NonNull ImageView brImgiv,
      @NonNull ImageView brSaveIv, @NonNull ImageView brSaveTv, @NonNull ImageView brTextTv,
      @NonNull ImageView brUndoTv, @NonNull PhotoEditorView brVin,
      @NonNull RecyclerView brimgRv, @NonNull TextView brmoreTv, @NonNull TextView brtxtTv,
      @NonNull View v) {
    this.rootView = rootView;
    this.brAddvieh = brAddvieh;
    this.brBrushsetvieh = brBrushsetvieh;
    this.brBrushtxtiv = brBrushtxtiv;
    this.brBrushtxttv = brBrushtxttv;
    this.brFrapliggro = brFrapliggro;
    this.brImgiv = brImgiv;
    this.brSaveIv = brSaveIv;
    this.brSaveTv = brSaveTv;
    this.brTextTv = brTextTv;
    this.brUndoTv = brUndoTv;
    this.brVin = brVin;
    this.brimgRv = brimgRv;
    this.brmoreTv = brmoreTv;
    this.brtxtTv = brtxtTv;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters for the root. Attaching happens below, and
    // with attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves id on the failed lookup and skips the return. Lookups run top to bottom, so
    // only the first missing view is named.
    missingId: {
      id = R.id.addTxtView;
      View brAddvieh = ViewBindings.findChildViewById(rootView, id);
      if (brAddvieh == null) {
        break missingId;
      }
      // The included root is wrapped before the next lookup; the nested binding, not the raw view,
      // goes to the constructor.
      ViewPhotoEditAddTxtBinding bindAddTxt = ViewPhotoEditAddTxtBinding.bind(brAddvieh);

      id = R.id.brushSetView;
      View brBrushsetvieh = ViewBindings.findChildViewById(rootView, id);
      if (brBrushsetvieh == null) {
        break missingId;
      }
      ViewPhotoEditBrushSetBinding bindBrushset = ViewPhotoEditBrushSetBinding.bind(brBrushsetvieh);

      id = R.id.btn_eraser;
      ImageView brBrushtxtiv = ViewBindings.findChildViewById(rootView, id);
      if (brBrushtxtiv == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      ImageView brBrushtxttv = ViewBindings.findChildViewById(rootView, id);
      if (brBrushtxttv == null) {
        break missingId;
      }

      id = R.id.group_tools;
      // As with every lookup here, a view of another class under this id throws ClassCastException
      // at the assignment, not the missing-view error.
      Group brFrapliggro = ViewBindings.findChildViewById(rootView, id);
      if (brFrapliggro == null) {
        break missingId;
      }

      id = R.id.iv_brush;
      ImageView brImgiv = ViewBindings.findChildViewById(rootView, id);
      if (brImgiv == null) {
        break missingId;
      }

      id = R.id.iv_brush_set;
      ImageView brSaveIv = ViewBindings.findChildViewById(rootView, id);
      if (brSaveIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView brSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (brSaveTv == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView brTextTv = ViewBindings.findChildViewById(rootView, id);
      if (brTextTv == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView brUndoTv = ViewBindings.findChildViewById(rootView, id);
      if (brUndoTv == null) {
        break missingId;
      }

      id = R.id.photo_edit_view;
      PhotoEditorView brVin = ViewBindings.findChildViewById(rootView, id);
      if (brVin == null) {
        break missingId;
      }

      id = R.id.recycler_color;
      RecyclerView brimgRv = ViewBindings.findChildViewById(rootView, id);
      if (brimgRv == null) {
        break missingId;
      }

      id = R.id.tv_corp;
      TextView brmoreTv = ViewBindings.findChildViewById(rootView, id);
      if (brmoreTv == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView brtxtTv = ViewBindings.findChildViewById(rootView, id);
      if (brtxtTv == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a ConstraintLayout fails only after all ids
      // have been found.
      return new ActivityPhotoEditorBinding((ConstraintLayout) rootView, bindAddTxt, bindBrushset,
          brBrushtxtiv, brBrushtxttv, brFrapliggro, brImgiv, brSaveIv, brSaveTv, brTextTv, brUndoTv,
          brVin, brimgRv, brmoreTv, brtxtTv, v);
    }
    // Resolves id to its package:id/entry name for the message, e.g. one ending in id/view_shadow
    // if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
