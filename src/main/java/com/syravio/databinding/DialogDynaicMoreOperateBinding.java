/*
 * Binds a scrolling options sheet, with a NestedScrollView root, to four divider views and six
 * option text views. The static bind method finds all ten children by id under an inflated root,
 * dividers first and then options one to six. It builds the binding only when every lookup
 * succeeds, and otherwise throws with the resource name of the first missing id. The public final
 * fields let the caller reach each option and divider, for example to set click handlers or hide a
 * row together with its divider.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;

public final class DialogDynaicMoreOperateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View extraDivider;

  @NonNull
  public final TextView option1View;

  @NonNull
  public final TextView option2View;

  @NonNull
  public final TextView option3View;

  @NonNull
  public final TextView option4View;

  @NonNull
  public final TextView option5View;

  @NonNull
  public final TextView option6View;

  /**
   * Takes ten children positionally, four Views then six TextViews, so their order must match
   * bind's return statement; a swap between options compiles but wires the wrong rows.
   */
  public DialogDynaicMoreOperateBinding(@NonNull NestedScrollView rootView,
      @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider,
      @NonNull View extraDivider, @NonNull TextView option1View, @NonNull TextView option2View,
      @NonNull TextView option3View, @NonNull TextView option4View, @NonNull TextView option5View,
      @NonNull TextView option6View) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.extraDivider = extraDivider;
    this.option1View = option1View;
    this.option2View = option2View;
    this.option3View = option3View;
    this.option4View = option4View;
    this.option5View = option5View;
    this.option6View = option6View;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Ten sequential lookups: with option3View missing, the first six succeed and the seventh breaks
   * out, so the error names option3View even if later options are also absent.
   */
  @NonNull
  public static DialogDynaicMoreOperateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The dividers are typed as plain View, so any view type under these ids satisfies the
      // lookup.
      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.extraDivider;
      View extraDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraDivider == null) {
        break missingId;
      }

      // Options are typed as TextView, so a non-text view under any option id throws
      // ClassCastException on assignment rather than being reported as missing.
      id = R.id.option1View;
      TextView option1View = ViewBindings.findChildViewById(rootView, id);
      if (option1View == null) {
        break missingId;
      }

      id = R.id.option2View;
      TextView option2View = ViewBindings.findChildViewById(rootView, id);
      if (option2View == null) {
        break missingId;
      }

      id = R.id.option3View;
      TextView option3View = ViewBindings.findChildViewById(rootView, id);
      if (option3View == null) {
        break missingId;
      }

      id = R.id.option4View;
      TextView option4View = ViewBindings.findChildViewById(rootView, id);
      if (option4View == null) {
        break missingId;
      }

      id = R.id.option5View;
      TextView option5View = ViewBindings.findChildViewById(rootView, id);
      if (option5View == null) {
        break missingId;
      }

      id = R.id.option6View;
      TextView option6View = ViewBindings.findChildViewById(rootView, id);
      if (option6View == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; the cast runs only after all ten children are found.
      return new DialogDynaicMoreOperateBinding((NestedScrollView) rootView, topDivider,
          middleDivider, bottomDivider, extraDivider, option1View, option2View, option3View,
          option4View, option5View, option6View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
