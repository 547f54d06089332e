/*
 * Holds typed references to the views of a poster-sharing dialog layout, so callers can reach them
 * without repeated lookups. The static bind method takes a root that is already inflated and looks
 * up each required child by resource id in a fixed order. When every child is found, bind passes
 * them all to the constructor. If any child is absent, bind stops at the first one missing and
 * throws. getRoot returns the root as a LinearLayoutCompat, and every field is final, so a binding
 * never changes which views it points to.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

/**
 * Fields follow the constructor's parameter order, and many names do not match the ids they are
 * bound to: textOne is found under tv_address, imageOne under iv_arrow and imageView under
 * iv_head. Check bind to see which view a field really holds.
 */
public final class DialogSharePostPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * The view found under iv_head must be the project's CircleImageView or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Assigns each argument to its field as given and does no lookup or null check of its own. bind
   * is the path that guarantees every argument is a real view.
   */
  public DialogSharePostPosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull CircleImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull View line,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.line = line;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root passed to the constructor, already typed as LinearLayoutCompat, so
    // callers need no cast.
    return rootView;
  }

  /**
   * Resolves 22 children, plus the root itself, into one binding, or throws at the first child
   * that cannot be found.
   */
  @NonNull
  public static DialogSharePostPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and lands
    // on the error code below while id still names the missing view. For example, if cl_poster is
    // absent, the barrier check passes, id becomes R.id.cl_poster, the break runs, and the message
    // names cl_poster.
    missingId: {
      id = R.id.barrier_tag_bottom;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its generic result is cast to Barrier at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier_tag_bottom);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_poster;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.cl_poster);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, R.id.iv_content_bg);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.iv_phone);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.iv_qrcode);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView textOne = ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textTwo = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView textThree = ViewBindings.findChildViewById(rootView, R.id.tv_company);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (textView4 == null) {
        break missingId;
      }

      // com.syravio.R is the same class imported above as R, so this lookup behaves exactly like
      // the others.
      id = com.syravio.R.id.tv_head;
      TextView textView5 = ViewBindings.findChildViewById(rootView, com.syravio.R.id.tv_head);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.tv_money);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.tv_post_name);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.tv_qrcode_tips);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.tv_slogan);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view. The cast assumes the root is a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new DialogSharePostPosterBinding((LinearLayoutCompat) rootView, barrier,
          constraintLayout, imageOne, imageTwo, imageThree, imageView, imageView2, imageView3,
          imageView4, line, textOne, textTwo, textThree, textView4, textView5, textView6, textView7,
          textView8, textView9, textView10, textView11, textView12);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a binding with some
    // views left out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
