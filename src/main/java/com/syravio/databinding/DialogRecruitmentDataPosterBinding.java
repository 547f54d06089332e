/*
 * Binds a poster dialog layout, whose root is a LinearLayoutCompat, to typed fields. bind resolves
 * nine children by ID one after another, casts the root, and hands all ten views to the
 * constructor, which keeps them in public final fields. Callers reach the views through these
 * fields and the root through getRoot. The first ID that resolves to no view aborts binding with a
 * NullPointerException carrying that ID's resource name, so a partly bound object is never
 * returned.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogRecruitmentDataPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * layout is the child with ID constraint_layout_content, not the root; the root is the
   * LinearLayoutCompat kept in rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * textView1 through textView5 are, in order, the views with IDs tv_cancel, tv_confirm,
   * tv_in_91_year, tv_name and tv_time. The numbers follow the lookup order in bind, so
   * renumbering means changing bind and the constructor together.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  public DialogRecruitmentDataPosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout layout, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.layout = layout;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitmentDataPosterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A null result breaks out of this block
    // with id naming the failing view, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.constraint_layout_content;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The NestedScrollView comes from sv_poster; a different scroll container type in the layout
      // would not match this field's declared type.
      id = R.id.sv_poster;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_in_91_year;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the passed root to be a
      // LinearLayoutCompat, or it throws ClassCastException.
      return new DialogRecruitmentDataPosterBinding((LinearLayoutCompat) rootView, layout, lineView,
          recyclerView, scrollView, textView1, textView2, textView3, textView4, textView5);
    }
    // For example, if tv_name is absent, the earlier seven lookups pass, id equals R.id.tv_name,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
