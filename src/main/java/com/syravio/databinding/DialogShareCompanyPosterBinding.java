/*
 * Binds a LinearLayoutCompat root to eighteen views: five images, a CircleImageView, a plain View,
 * an inner LinearLayoutCompat, a NestedScrollView and nine text views. bind resolves each by ID in
 * a fixed order, breaking to a single error path on the first null, so the exception names exactly
 * one missing view. Only when all eighteen are found does it cast the root. It then passes every
 * view to the constructor, whose parameter order matches the lookup order.
 */
package com.syravio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.CircleImageView;

public final class DialogShareCompanyPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * iv_head is the only lookup typed as CircleImageView, so the view with that ID must be of that
   * type or a subclass.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * line is typed as plain View, so any view type with that ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * textView1 through textView9 follow lookup order: tv_address, tv_cancel, tv_company,
   * tv_confirm, tv_head, tv_next, tv_phone, tv_qrcode_tips, tv_slogan.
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

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  public DialogShareCompanyPosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull CircleImageView circleImageView, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull View line,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.circleImageView = circleImageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.line = line;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nestedScrollView = nestedScrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCompanyPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image fields are numbered by lookup order: imageView1 is iv_close, imageView2
      // iv_content_bg, imageView3 iv_logo, imageView4 iv_phone and imageView5 iv_qrcode. iv_head
      // falls between them but goes to circleImageView, so the numbering skips it.
      id = R.id.iv_close;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // ll_post is looked up by ID and held in its own field, bound separately from rootView.
      id = R.id.ll_post;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // sv_poster is typed NestedScrollView, so the view with that ID must be a NestedScrollView
      // or a subclass for the cast on assignment to succeed.
      id = R.id.sv_poster;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The ID is written fully qualified here, but com.syravio.R is the same class the import
      // names, so this is the same constant as R.id.tv_head.
      id = com.syravio.R.id.tv_head;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // tv_slogan is the last check, so a layout missing only this view still runs all seventeen
      // earlier lookups before the break.
      id = R.id.tv_slogan;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The nine TextViews and five
      // ImageViews are interchangeable to the compiler, so swapping two would silently bind fields
      // to the wrong views.
      return new DialogShareCompanyPosterBinding((LinearLayoutCompat) rootView, imageView1,
          imageView2, circleImageView, imageView3, imageView4, imageView5, line, linearLayoutCompat,
          nestedScrollView, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9);
    }
    // id holds the first ID whose lookup returned null, e.g. R.id.tv_next if every view before it
    // was found, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
