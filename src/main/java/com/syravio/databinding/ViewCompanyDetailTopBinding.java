/*
 * Turns the view_company_detail_top layout into typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id in a fixed order and passes them
 * all to the constructor, which only stores them. All fields are final and set once, so one
 * binding always reflects a single inflated tree, and another tree needs a fresh inflate or bind.
 * If any child is absent, bind throws before any binding exists and names the first absent id. The
 * root must be a LinearLayoutCompat, because bind casts it.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravio.R;
import com.syravio.widget.JobExpandableTextView;

/**
 * Holds one final field per required child, so the set of bound views never changes after
 * construction. Callers read these fields directly instead of searching the tree again.
 */
public final class ViewCompanyDetailTopBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, and getRoot returns it. bind casts whatever view it
   * receives to LinearLayoutCompat. A layout with a different root class therefore fails with
   * ClassCastException, not with the NullPointerException used for absent children.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Space views carry no content, yet bind still requires them. Removing bottomSpace, spaceOne or
   * spaceTwo from the layout makes bind throw for that id.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceTwo;

  /**
   * Each of the four containers must be declared in the layout as a ConstraintLayout or a subclass
   * of it. Another class under the same id fails when bind assigns the lookup result to this type.
   */
  @NonNull
  public final ConstraintLayout containerOne;

  @NonNull
  public final ConstraintLayout containerTwo;

  @NonNull
  public final ConstraintLayout containerThree;

  @NonNull
  public final ConstraintLayout containerFour;

  /**
   * It is typed as plain View, so bind accepts any widget class under the lineView id.
   */
  @NonNull
  public final View lineView;

  /**
   * The view under id editText must be an AppCompatEditText or a subclass. The generic lookup
   * result is cast to this type when it is assigned inside bind.
   */
  @NonNull
  public final AppCompatEditText editText;

  /**
   * iconFour and iconSix are ImageFilterView, while the other icons are ImageView. The layout must
   * keep each class, because bind assigns every lookup result to the declared field type.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageFilterView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageFilterView iconSix;

  /**
   * line1 and line2 are typed as plain View, so any widget under those ids satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * reference and unreference, like referenceOne, referenceTwo and search, are LinearLayoutCompat
   * containers looked up by ids that match their field names.
   */
  @NonNull
  public final LinearLayoutCompat reference;

  @NonNull
  public final LinearLayoutCompat unreference;

  /**
   * It is looked up by id layout_three, not layoutThree. The snake-case id differs from the
   * camel-case field name, so a search for the field name will not find the id in the layout.
   */
  @NonNull
  public final LinearLayoutCompat layoutThree;

  @NonNull
  public final LinearLayoutCompat layoutFour;

  @NonNull
  public final LinearLayoutCompat referenceOne;

  @NonNull
  public final LinearLayoutCompat referenceTwo;

  @NonNull
  public final LinearLayoutCompat search;

  /**
   * Only the group itself is bound here. None of its buttons has a field, so callers reach them
   * through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only the view is bound. Nothing in this class sets an adapter or a layout manager on it, so
   * the caller must attach them before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvHeight through tvThirdText, apart from the expandable tvIntro and tvDesc, are plain
   * TextViews looked up by ids that match their field names.
   */
  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  /**
   * 可折叠的文字
   */
  @NonNull
  public final JobExpandableTextView tvIntro;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvThirdText;

  /**
   * 可折叠的文字
   */
  @NonNull
  public final JobExpandableTextView tvDesc;

  /**
   * bottomText1 through bottomText15 are bound from ids with the same names, one lookup each, in
   * numeric order.
   */
  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final TextView bottomText3;

  @NonNull
  public final TextView bottomText4;

  @NonNull
  public final TextView bottomText5;

  @NonNull
  public final TextView bottomText6;

  @NonNull
  public final TextView bottomText7;

  @NonNull
  public final TextView bottomText8;

  @NonNull
  public final TextView bottomText9;

  @NonNull
  public final TextView bottomText10;

  @NonNull
  public final TextView bottomText11;

  @NonNull
  public final TextView bottomText12;

  @NonNull
  public final TextView bottomText13;

  @NonNull
  public final TextView bottomText14;

  @NonNull
  public final TextView bottomText15;

  /**
   * The detailText fields are bound from snake-case ids detail_text1 and so on. The field and id
   * names therefore differ in form, though their numbers match except for detailText21.
   */
  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  @NonNull
  public final TextView detailText4;

  @NonNull
  public final TextView detailText5;

  @NonNull
  public final TextView detailText6;

  @NonNull
  public final TextView detailText7;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView detailText9;

  @NonNull
  public final TextView detailText10;

  @NonNull
  public final TextView detailText11;

  @NonNull
  public final TextView detailText12;

  @NonNull
  public final TextView detailText13;

  @NonNull
  public final TextView detailText14;

  @NonNull
  public final TextView detailText15;

  @NonNull
  public final TextView detailText16;

  @NonNull
  public final TextView detailText17;

  @NonNull
  public final TextView detailText18;

  @NonNull
  public final TextView detailText19;

  @NonNull
  public final TextView detailText20;

  /**
   * This field is filled from id text_show_more_one. bind never looks up detail_text21.
   */
  @NonNull
  public final TextView detailText21;

  @NonNull
  public final TextView detailText22;

  @NonNull
  public final TextView detailText23;

  @NonNull
  public final TextView detailText24;

  /**
   * It is bound from id layout_one. layoutOne and layoutSix are typed LinearLayoutCompat, while
   * layoutTwo, layoutFive and layoutSeven are plain View and accept any widget class.
   */
  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final View layoutTwo;

  @NonNull
  public final View layoutFive;

  @NonNull
  public final LinearLayoutCompat layoutSix;

  @NonNull
  public final View layoutSeven;

  public ViewCompanyDetailTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Space bottomSpace, @NonNull Space spaceOne, @NonNull Space spaceTwo,
      @NonNull ConstraintLayout containerOne, @NonNull ConstraintLayout containerTwo,
      @NonNull ConstraintLayout containerThree, @NonNull ConstraintLayout containerFour,
      @NonNull View lineView, @NonNull AppCompatEditText editText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageFilterView iconFour,
      @NonNull ImageView iconFive, @NonNull ImageFilterView iconSix, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayoutCompat reference,
      @NonNull LinearLayoutCompat unreference, @NonNull LinearLayoutCompat layoutThree,
      @NonNull LinearLayoutCompat layoutFour, @NonNull LinearLayoutCompat referenceOne,
      @NonNull LinearLayoutCompat referenceTwo, @NonNull LinearLayoutCompat search,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeight, @NonNull TextView tvWeight,
      @NonNull JobExpandableTextView tvIntro, @NonNull TextView tvProfession,
      @NonNull TextView tvCareer, @NonNull TextView tvAddress, @NonNull TextView tvOther,
      @NonNull TextView tvSex, @NonNull TextView tvAge, @NonNull TextView tvThirdText,
      @NonNull JobExpandableTextView tvDesc, @NonNull TextView bottomText1,
      @NonNull TextView bottomText2, @NonNull TextView bottomText3,
      @NonNull TextView bottomText4, @NonNull TextView bottomText5,
      @NonNull TextView bottomText6, @NonNull TextView bottomText7,
      @NonNull TextView bottomText8, @NonNull TextView bottomText9,
      @NonNull TextView bottomText10, @NonNull TextView bottomText11,
      @NonNull TextView bottomText12, @NonNull TextView bottomText13,
      @NonNull TextView bottomText14, @NonNull TextView bottomText15,
      @NonNull TextView detailText1,
      @NonNull TextView detailText2,
      @NonNull TextView detailText3,
      @NonNull TextView detailText4,
      @NonNull TextView detailText5,
      @NonNull TextView detailText6,
      @NonNull TextView detailText7,
      @NonNull TextView detailText8,
      @NonNull TextView detailText9,
      @NonNull TextView detailText10,
      @NonNull TextView detailText11,
      @NonNull TextView detailText12,
      @NonNull TextView detailText13,
      @NonNull TextView detailText14,
      @NonNull TextView detailText15,
      @NonNull TextView detailText16,
      @NonNull TextView detailText17,
      @NonNull TextView detailText18,
      @NonNull TextView detailText19,
      @NonNull TextView detailText20,
      @NonNull TextView detailText21,
      @NonNull TextView detailText22,
      @NonNull TextView detailText23,
      @NonNull TextView detailText24,
      @NonNull LinearLayoutCompat layoutOne,
      @NonNull View layoutTwo,
      @NonNull View layoutFive,
      @NonNull LinearLayoutCompat layoutSix,
      @NonNull View layoutSeven) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.containerFour = containerFour;
    this.lineView = lineView;
    this.editText = editText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.line1 = line1;
    this.line2 = line2;
    this.reference = reference;
    this.unreference = unreference;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.referenceOne = referenceOne;
    this.referenceTwo = referenceTwo;
    this.search = search;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.tvIntro = tvIntro;
    this.tvProfession = tvProfession;
    this.tvCareer = tvCareer;
    this.tvAddress = tvAddress;
    this.tvOther = tvOther;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.tvThirdText = tvThirdText;
    this.tvDesc = tvDesc;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.bottomText3 = bottomText3;
    this.bottomText4 = bottomText4;
    this.bottomText5 = bottomText5;
    this.bottomText6 = bottomText6;
    this.bottomText7 = bottomText7;
    this.bottomText8 = bottomText8;
    this.bottomText9 = bottomText9;
    this.bottomText10 = bottomText10;
    this.bottomText11 = bottomText11;
    this.bottomText12 = bottomText12;
    this.bottomText13 = bottomText13;
    this.bottomText14 = bottomText14;
    this.bottomText15 = bottomText15;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
  }

  /**
   * Returns the stored LinearLayoutCompat root, the same view that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Combines inflation and binding in one step. It returns a fully bound instance or throws if the
   * layout lacks any required child.
   */
  @NonNull
  public static ViewCompanyDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent. When parent is non-null, the root also gets layout params generated from parent.
    View root = inflater.inflate(R.layout.view_company_detail_top, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must not be
    // null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayoutCompat. Each required id is
   * searched among the descendants of rootView. On success it returns a new binding; on the first
   * failed lookup it throws, and nothing is cached between calls.
   */
  @NonNull
  public static ViewCompanyDetailTopBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported.
    int id;
    // A failed lookup breaks out of the labeled block and skips the constructor call. id is
    // assigned before each lookup, so when the break happens it still holds the id that failed.
    missingId: {
      // Lookup order decides only which id the error names. If bottomSpace and tvAge are both
      // absent, bind stops at bottomSpace, which is checked first, and never looks up tvAge.
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.spaceOne;
      Space spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.spaceTwo;
      Space spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = R.id.containerOne;
      ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerOne == null) {
        break missingId;
      }

      id = R.id.containerTwo;
      ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerTwo == null) {
        break missingId;
      }

      id = R.id.containerThree;
      ConstraintLayout containerThree = ViewBindings.findChildViewById(rootView, id);
      if (containerThree == null) {
        break missingId;
      }

      id = R.id.containerFour;
      ConstraintLayout containerFour = ViewBindings.findChildViewById(rootView, id);
      if (containerFour == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // A view of another class under this id makes the assignment throw ClassCastException here,
      // before the null check runs.
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // This lookup expects an ImageFilterView, unlike iconOne through iconThree, so the layout's
      // class for iconFour matters.
      id = R.id.iconFour;
      ImageFilterView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      ImageFilterView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.reference;
      LinearLayoutCompat reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.unreference;
      LinearLayoutCompat unreference = ViewBindings.findChildViewById(rootView, id);
      if (unreference == null) {
        break missingId;
      }

      // The home-address row and the more-jobs text carry the ids CompanyDetailActivity.onClick
      // switches on (layout_three, text_show_more_one).
      id = R.id.layout_three;
      LinearLayoutCompat layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // layoutFour uses the camel-case id layoutFour, while its neighbour uses layout_three. The
      // layout mixes both naming styles, so check each id against its own lookup line.
      id = R.id.layoutFour;
      LinearLayoutCompat layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.referenceOne;
      LinearLayoutCompat referenceOne = ViewBindings.findChildViewById(rootView, id);
      if (referenceOne == null) {
        break missingId;
      }

      id = R.id.referenceTwo;
      LinearLayoutCompat referenceTwo = ViewBindings.findChildViewById(rootView, id);
      if (referenceTwo == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayoutCompat search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The class must be JobExpandableTextView or a subclass of it. A plain TextView under
      // tvIntro would fail the cast on assignment.
      id = R.id.tvIntro;
      JobExpandableTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvCareer;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvThirdText;
      TextView tvThirdText = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      JobExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.bottomText1;
      TextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.bottomText2;
      TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.bottomText3;
      TextView bottomText3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText3 == null) {
        break missingId;
      }

      id = R.id.bottomText4;
      TextView bottomText4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText4 == null) {
        break missingId;
      }

      id = R.id.bottomText5;
      TextView bottomText5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText5 == null) {
        break missingId;
      }

      id = R.id.bottomText6;
      TextView bottomText6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText6 == null) {
        break missingId;
      }

      id = R.id.bottomText7;
      TextView bottomText7 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText7 == null) {
        break missingId;
      }

      id = R.id.bottomText8;
      TextView bottomText8 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText8 == null) {
        break missingId;
      }

      id = R.id.bottomText9;
      TextView bottomText9 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText9 == null) {
        break missingId;
      }

      id = R.id.bottomText10;
      TextView bottomText10 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText10 == null) {
        break missingId;
      }

      id = R.id.bottomText11;
      TextView bottomText11 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText11 == null) {
        break missingId;
      }

      id = R.id.bottomText12;
      TextView bottomText12 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText12 == null) {
        break missingId;
      }

      id = R.id.bottomText13;
      TextView bottomText13 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText13 == null) {
        break missingId;
      }

      id = R.id.bottomText14;
      TextView bottomText14 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText14 == null) {
        break missingId;
      }

      id = R.id.bottomText15;
      TextView bottomText15 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText15 == null) {
        break missingId;
      }
      // From here the detail texts use snake-case ids. Renaming a detail_textN id in the layout
      // means changing the matching lookup line here.
      id = R.id.detail_text1;
      TextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detail_text2;
      TextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detail_text3;
      TextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detail_text4;
      TextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detail_text5;
      TextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detail_text6;
      TextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detail_text7;
      TextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detail_text8;
      TextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detail_text9;
      TextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.detail_text10;
      TextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.detail_text11;
      TextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detail_text12;
      TextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.detail_text13;
      TextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.detail_text14;
      TextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.detail_text15;
      TextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.detail_text16;
      TextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.detail_text17;
      TextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.detail_text18;
      TextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = R.id.detail_text19;
      TextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = R.id.detail_text20;
      TextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      // The id differs from the detail_textN pattern, but the view is still stored as
      // detailText21. Callers reading detailText21 get the view with id text_show_more_one.
      id = R.id.text_show_more_one;
      TextView detailText21 = ViewBindings.findChildViewById(rootView, id);
      if (detailText21 == null) {
        break missingId;
      }

      id = R.id.detail_text22;
      TextView detailText22 = ViewBindings.findChildViewById(rootView, id);
      if (detailText22 == null) {
        break missingId;
      }

      id = R.id.detail_text23;
      TextView detailText23 = ViewBindings.findChildViewById(rootView, id);
      if (detailText23 == null) {
        break missingId;
      }

      id = R.id.detail_text24;
      TextView detailText24 = ViewBindings.findChildViewById(rootView, id);
      if (detailText24 == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // layoutTwo, layoutFive and layoutSeven are assigned to View, so these three lookups never
      // fail on class, only on absence.
      id = R.id.layout_two;
      View layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_five;
      View layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_six;
      LinearLayoutCompat layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_seven;
      View layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }


      // Reached only after every lookup is non-null. The arguments must follow the constructor's
      // parameter order exactly, because many neighbouring parameters share the same type.
      return new ViewCompanyDetailTopBinding((LinearLayoutCompat) rootView, bottomSpace, spaceOne,
          spaceTwo, containerOne, containerTwo, containerThree, containerFour, lineView, editText,
          iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, line1, line2, reference,
          unreference, layoutThree, layoutFour, referenceOne, referenceTwo, search, radioGroup,
          recyclerView, tvHeight, tvWeight, tvIntro, tvProfession, tvCareer, tvAddress, tvOther,
          tvSex, tvAge, tvThirdText, tvDesc, bottomText1, bottomText2, bottomText3, bottomText4,
          bottomText5, bottomText6, bottomText7, bottomText8, bottomText9, bottomText10,
          bottomText11, bottomText12, bottomText13, bottomText14, bottomText15,
          detailText1,
          detailText2,
          detailText3,
          detailText4,
          detailText5,
          detailText6,
          detailText7,
          detailText8,
          detailText9,
          detailText10,
          detailText11,
          detailText12,
          detailText13,
          detailText14,
          detailText15,
          detailText16,
          detailText17,
          detailText18,
          detailText19,
          detailText20,
          detailText21,
          detailText22,
          detailText23,
          detailText24,
          layoutOne,
          layoutTwo,
          layoutFive,
          layoutSix,
          layoutSeven);
    }
    // Reached only through a break, and id then holds the lookup that failed. getResourceName
    // returns the full resource name, so an absent tvAge yields a message ending in id/tvAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
