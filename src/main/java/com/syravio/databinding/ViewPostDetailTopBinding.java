/*
 * Collects typed, final references to the widgets of one large layout so callers can fill and wire
 * them. The root comes from inflate, which inflates view_post_detail_top, may attach it, and
 * passes it on, or from bind applied to an existing view. bind looks up each child by id in the
 * order of the constructor's parameters. It stops at the first id with no match and throws naming
 * it; otherwise it hands every found view to the constructor. Several fields do not share their
 * id's name, so the lookups in bind, not the field names, show which id each field holds.
 */
package com.syravio.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.widget.JobExpandableTextView;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public final class ViewPostDetailTopBinding implements ViewBinding {
  /**
   * The only field not found by id: it is the view inflate produced or the one passed to bind,
   * cast to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Holds the view with id cl_map, so search the layout for that id, not for clJobCard, when
   * changing it.
   */
  @NonNull
  public final ConstraintLayout clJobCard;

  @NonNull
  public final ConstraintLayout clJobNet;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatEditText etOption;

  /**
   * The view at id flTopicList must be the flexbox library's FlexboxLayout or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flTopicList;

  @NonNull
  public final ImageView ivBusinessCard;

  /**
   * Typed as AppCompatImageView, as is ivContactUser, while ivBusinessCard and ivContactQrCode
   * only need to be ImageViews.
   */
  @NonNull
  public final AppCompatImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivContactQrCode;

  @NonNull
  public final AppCompatImageView ivContactUser;

  /**
   * Typed as the ConstraintLayout utility ImageFilterView, so a plain ImageView at this id does
   * not satisfy bind.
   */
  @NonNull
  public final ImageFilterView ivCoverPublisher;

  @NonNull
  public final LinearLayoutCompat llContact;

  @NonNull
  public final LinearLayoutCompat llContactDes;

  /**
   * Filled from id ll_distance_home, a LinearLayoutCompat, rather than from an id named after the
   * field.
   */
  @NonNull
  public final LinearLayoutCompat llGender;

  /**
   * The view at id mExpandableText must be a JobExpandableTextView. bind checks only its class,
   * nothing else about it.
   */
  @NonNull
  public final JobExpandableTextView mExpandableText;

  /**
   * spaceOne and spaceTwo are the first two lookups, while spaceThree comes much later, after
   * cvCover, following the constructor's order.
   */
  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceThree;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final SwitchCompat switchAnonymous;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView tvAuthenticationJob;

  @NonNull
  public final TextView tvAuthenticationPerson;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentString;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvContentUrl;

  @NonNull
  public final TextView tvContentUrlSchool;

  @NonNull
  public final TextView tvContentWeb;

  @NonNull
  public final TextView tvEmailLeft;

  /**
   * Typed as QMUISpanTouchFixTextView, unlike tvEmailLeft, which is a plain TextView, so the two
   * need different classes in the layout.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvEmailRight;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvJobHot;

  @NonNull
  public final TextView tvJobSalary;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneLeft;

  @NonNull
  public final TextView tvPhoneRight;

  @NonNull
  public final TextView tvWxLeft;

  @NonNull
  public final TextView tvWxRight;

  /**
   * Bound from id line1 and typed as plain View, so any widget there passes and only its presence
   * is checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View vOptionEmpty;

  /**
   * Bound from id web_video and must be a TextureView. A view of any other class at that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextureView webVideo;

  /**
   * The label fields are filled by position from labelOne to labelTwentyTwo. Most come from
   * label_* ids, but labelThree, labelEight, labelEleven, labelTwelve, labelSixteen and
   * labelTwenty come from tv_company, tv_distance_my, tv_flool, tv_group, tv_look_resume_number
   * and tv_submit_comment. Renaming one of those ids changes what these fields hold.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelTwelve;

  @NonNull
  public final TextView labelThirteen;

  @NonNull
  public final TextView labelFourteen;

  @NonNull
  public final TextView labelFifteen;

  @NonNull
  public final TextView labelSixteen;

  @NonNull
  public final TextView labelSeventeen;

  @NonNull
  public final TextView labelEighteen;

  @NonNull
  public final TextView labelNineteen;

  @NonNull
  public final TextView labelTwenty;

  @NonNull
  public final TextView labelTwentyOne;

  @NonNull
  public final TextView labelTwentyTwo;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageView iconFirst;

  /**
   * Typed as plain View and bound from id iv_play, so callers that need ImageView methods must
   * cast it themselves.
   */
  @NonNull
  public final View iconSecond;

  /**
   * A plain View from id image_first, unlike filterImage and iconFirst, which must be ImageViews.
   */
  @NonNull
  public final View imageFirst;

  /**
   * Takes every view positionally, in the same order bind looks them up, which differs from the
   * field declarations. Long runs of same-typed parameters, such as the twenty-two label
   * TextViews, let a swapped argument compile and bind the wrong view. This list, the call at the
   * end of bind and the assignments below must therefore change together. No argument is checked
   * here; the NonNull annotations state what bind guarantees.
   */
  public ViewPostDetailTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Space spaceOne, @NonNull Space spaceTwo,
      @NonNull ConstraintLayout clJobCard, @NonNull ConstraintLayout clJobNet,
      @NonNull ConstraintLayout clOption, @NonNull AppCompatEditText etOption,
      @NonNull FlexboxLayout flTopicList, @NonNull ImageView ivBusinessCard,
      @NonNull ImageView ivContactQrCode, @NonNull ImageFilterView ivCoverPublisher,
      @NonNull AppCompatImageView ivCompanyLogo, @NonNull AppCompatImageView ivContactUser,
      @NonNull View viewLine, @NonNull View vOptionEmpty, @NonNull LinearLayoutCompat llContact,
      @NonNull LinearLayoutCompat llContactDes, @NonNull LinearLayoutCompat llGender,
      @NonNull CardView cvCover, @NonNull Space spaceThree, @NonNull SwitchCompat switchAnonymous,
      @NonNull TextureView webVideo, @NonNull TextView tvAgreeNum,
      @NonNull TextView tvAuthenticationJob, @NonNull TextView tvAuthenticationPerson,
      @NonNull TextView tvCity, @NonNull TextView tvCompanyName, @NonNull TextView tvContent,
      @NonNull TextView tvContentString, @NonNull TextView tvContentTitle,
      @NonNull TextView tvContentType, @NonNull TextView tvContentUrl,
      @NonNull TextView tvContentUrlSchool, @NonNull TextView tvContentWeb,
      @NonNull TextView tvEmailLeft, @NonNull TextView tvJobHot, @NonNull TextView tvJobSalary,
      @NonNull TextView tvJobTitle, @NonNull TextView tvPhoneLeft, @NonNull TextView tvPhoneRight,
      @NonNull JobExpandableTextView mExpandableText, @NonNull TextView tvWxLeft,
      @NonNull TextView tvWxRight, @NonNull TextView tvLocation,
      @NonNull QMUISpanTouchFixTextView tvEmailRight, @NonNull TextView tvGender,
      @NonNull TextView labelOne,
      @NonNull TextView labelTwo,
      @NonNull TextView labelThree,
      @NonNull TextView labelFour,
      @NonNull TextView labelFive,
      @NonNull TextView labelSix,
      @NonNull TextView labelSeven,
      @NonNull TextView labelEight,
      @NonNull TextView labelNine,
      @NonNull TextView labelTen,
      @NonNull TextView labelEleven,
      @NonNull TextView labelTwelve,
      @NonNull TextView labelThirteen,
      @NonNull TextView labelFourteen,
      @NonNull TextView labelFifteen,
      @NonNull TextView labelSixteen,
      @NonNull TextView labelSeventeen,
      @NonNull TextView labelEighteen,
      @NonNull TextView labelNineteen,
      @NonNull TextView labelTwenty,
      @NonNull TextView labelTwentyOne,
      @NonNull TextView labelTwentyTwo,
      @NonNull ImageView filterImage,
      @NonNull ImageView iconFirst,
      @NonNull View iconSecond,
      @NonNull View imageFirst) {
    this.rootView = rootView;
    this.clJobCard = clJobCard;
    this.clJobNet = clJobNet;
    this.clOption = clOption;
    this.cvCover = cvCover;
    this.etOption = etOption;
    this.flTopicList = flTopicList;
    this.ivBusinessCard = ivBusinessCard;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivContactQrCode = ivContactQrCode;
    this.ivContactUser = ivContactUser;
    this.ivCoverPublisher = ivCoverPublisher;
    this.llContact = llContact;
    this.llContactDes = llContactDes;
    this.llGender = llGender;
    this.mExpandableText = mExpandableText;
    this.spaceOne = spaceOne;
    this.spaceThree = spaceThree;
    this.spaceTwo = spaceTwo;
    this.switchAnonymous = switchAnonymous;
    this.tvAgreeNum = tvAgreeNum;
    this.tvAuthenticationJob = tvAuthenticationJob;
    this.tvAuthenticationPerson = tvAuthenticationPerson;
    this.tvCity = tvCity;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvContentString = tvContentString;
    this.tvContentTitle = tvContentTitle;
    this.tvContentType = tvContentType;
    this.tvContentUrl = tvContentUrl;
    this.tvContentUrlSchool = tvContentUrlSchool;
    this.tvContentWeb = tvContentWeb;
    this.tvEmailLeft = tvEmailLeft;
    this.tvEmailRight = tvEmailRight;
    this.tvGender = tvGender;
    this.tvJobHot = tvJobHot;
    this.tvJobSalary = tvJobSalary;
    this.tvJobTitle = tvJobTitle;
    this.tvLocation = tvLocation;
    this.tvPhoneLeft = tvPhoneLeft;
    this.tvPhoneRight = tvPhoneRight;
    this.tvWxLeft = tvWxLeft;
    this.tvWxRight = tvWxRight;
    this.viewLine = viewLine;
    this.vOptionEmpty = vOptionEmpty;
    this.webVideo = webVideo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.labelTwentyOne = labelTwentyOne;
    this.labelTwentyTwo = labelTwentyTwo;
    this.filterImage = filterImage;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.imageFirst = imageFirst;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root: the view inflate created, or the view given to bind.
    return rootView;
  }

  /**
   * Passes parent to the inflater with attachToRoot false. The new root then gets layout params
   * built for parent, while the inflater still returns the new root itself. With attachToRoot true
   * it would return parent, and bind would receive parent instead of the new root. With
   * attachToParent false a null parent is allowed, and the root then gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewPostDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_detail_top, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a lookup fails the new root is already inside parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayoutCompat whose descendants include a view of the declared
   * class for every id below. It only reads the tree it is given; it neither inflates nor attaches
   * anything.
   */
  @NonNull
  public static ViewPostDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what the error names. With both spaceTwo and tvGender absent, the
      // block breaks at spaceTwo and tvGender is never searched.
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

      // The views PostDetailActivity gives its click listener carry the ids its onClick switches
      // on: cl_map, ll_distance_home, tv_video, tv_company, tv_distance_my, tv_flool, tv_group,
      // tv_look_resume_number, tv_submit_comment and iv_play.
      id = R.id.cl_map;
      ConstraintLayout clJobCard = ViewBindings.findChildViewById(rootView, id);
      if (clJobCard == null) {
        break missingId;
      }

      // clJobNet, clOption, etOption and the image ids that follow match their field names; cl_map
      // above and line1 further on do not.
      id = R.id.clJobNet;
      ConstraintLayout clJobNet = ViewBindings.findChildViewById(rootView, id);
      if (clJobNet == null) {
        break missingId;
      }

      id = R.id.clOption;
      ConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      // Must be an AppCompatEditText or a subclass. A view outside that hierarchy at id etOption
      // throws ClassCastException at this assignment instead of breaking out.
      id = R.id.etOption;
      AppCompatEditText etOption = ViewBindings.findChildViewById(rootView, id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.flTopicList;
      FlexboxLayout flTopicList = ViewBindings.findChildViewById(rootView, id);
      if (flTopicList == null) {
        break missingId;
      }

      id = R.id.ivBusinessCard;
      ImageView ivBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessCard == null) {
        break missingId;
      }

      id = R.id.ivContactQrCode;
      ImageView ivContactQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivContactQrCode == null) {
        break missingId;
      }

      id = R.id.ivCoverPublisher;
      ImageFilterView ivCoverPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPublisher == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      AppCompatImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivContactUser;
      AppCompatImageView ivContactUser = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUser == null) {
        break missingId;
      }

      id = R.id.line1;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vOptionEmpty;
      View vOptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vOptionEmpty == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayoutCompat llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llContactDes;
      LinearLayoutCompat llContactDes = ViewBindings.findChildViewById(rootView, id);
      if (llContactDes == null) {
        break missingId;
      }

      id = R.id.ll_distance_home;
      LinearLayoutCompat llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      // Despite its tv_ prefix, id tv_video must hold a CardView, which is stored in cvCover.
      id = R.id.tv_video;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.spaceThree;
      Space spaceThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceThree == null) {
        break missingId;
      }

      // Must be a SwitchCompat. A platform Switch at this id fails the cast, since Switch is not a
      // SwitchCompat subclass.
      id = R.id.switchAnonymous;
      SwitchCompat switchAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (switchAnonymous == null) {
        break missingId;
      }

      id = R.id.web_video;
      TextureView webVideo = ViewBindings.findChildViewById(rootView, id);
      if (webVideo == null) {
        break missingId;
      }

      // Every id from here through tvGender equals its field name, so only the lookups before and
      // after this run need checking against the layout.
      id = R.id.tvAgreeNum;
      TextView tvAgreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeNum == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationJob;
      TextView tvAuthenticationJob = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationJob == null) {
        break missingId;
      }

      id = R.id.tvAuthenticationPerson;
      TextView tvAuthenticationPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationPerson == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentString;
      TextView tvContentString = ViewBindings.findChildViewById(rootView, id);
      if (tvContentString == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvContentUrl;
      TextView tvContentUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUrl == null) {
        break missingId;
      }

      id = R.id.tvContentUrlSchool;
      TextView tvContentUrlSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUrlSchool == null) {
        break missingId;
      }

      id = R.id.tvContentWeb;
      TextView tvContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvContentWeb == null) {
        break missingId;
      }

      id = R.id.tvEmailLeft;
      TextView tvEmailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLeft == null) {
        break missingId;
      }

      id = R.id.tvJobHot;
      TextView tvJobHot = ViewBindings.findChildViewById(rootView, id);
      if (tvJobHot == null) {
        break missingId;
      }

      id = R.id.tvJobSalary;
      TextView tvJobSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSalary == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneLeft;
      TextView tvPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      id = R.id.tvPhoneRight;
      TextView tvPhoneRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRight == null) {
        break missingId;
      }

      // Looked up between tvPhoneRight and tvWxLeft because that is its constructor position, not
      // its place in the field list.
      id = R.id.mExpandableText;
      JobExpandableTextView mExpandableText = ViewBindings.findChildViewById(rootView, id);
      if (mExpandableText == null) {
        break missingId;
      }

      id = R.id.tvWxLeft;
      TextView tvWxLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLeft == null) {
        break missingId;
      }

      id = R.id.tvWxRight;
      TextView tvWxRight = ViewBindings.findChildViewById(rootView, id);
      if (tvWxRight == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Searched near the end, well after tvEmailLeft, again because bind follows the
      // constructor's order.
      id = R.id.tvEmailRight;
      QMUISpanTouchFixTextView tvEmailRight = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRight == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }
      // From here, twenty-two lookups fill labelOne through labelTwentyTwo by position, whatever
      // each id is called.
      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // tv_company fills labelThree. The field number, not the id, gives a label's place in the
      // constructor.
      id = R.id.tv_company;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.tv_distance_my;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.tv_flool;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.label_thirteen;
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.label_fourteen;
      TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.label_fifteen;
      TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      // tv_look_resume_number fills labelSixteen, a plain TextView like every other label.
      id = R.id.tv_look_resume_number;
      TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.label_seventeen;
      TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.label_eighteen;
      TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
      if (labelEighteen == null) {
        break missingId;
      }

      id = R.id.label_nineteen;
      TextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
      if (labelNineteen == null) {
        break missingId;
      }

      id = R.id.tv_submit_comment;
      TextView labelTwenty = ViewBindings.findChildViewById(rootView, id);
      if (labelTwenty == null) {
        break missingId;
      }

      id = R.id.label_twenty_one;
      TextView labelTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyOne == null) {
        break missingId;
      }

      id = R.id.label_twenty_two;
      TextView labelTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyTwo == null) {
        break missingId;
      }

      // filterImage and iconFirst must be ImageViews; the two lookups after them accept any View.
      id = R.id.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_play;
      View iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.image_first;
      View imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }


      // The cast is the last check: a root that is not a LinearLayoutCompat throws
      // ClassCastException only after every child lookup has succeeded. This argument list must
      // follow the constructor's parameter order exactly.
      return new ViewPostDetailTopBinding((LinearLayoutCompat) rootView, spaceOne, spaceTwo,
          clJobCard, clJobNet, clOption, etOption, flTopicList, ivBusinessCard, ivContactQrCode,
          ivCoverPublisher, ivCompanyLogo, ivContactUser, viewLine, vOptionEmpty, llContact,
          llContactDes, llGender, cvCover, spaceThree, switchAnonymous, webVideo, tvAgreeNum,
          tvAuthenticationJob, tvAuthenticationPerson, tvCity, tvCompanyName, tvContent,
          tvContentString, tvContentTitle, tvContentType, tvContentUrl, tvContentUrlSchool,
          tvContentWeb, tvEmailLeft, tvJobHot, tvJobSalary, tvJobTitle, tvPhoneLeft, tvPhoneRight,
          mExpandableText, tvWxLeft, tvWxRight, tvLocation, tvEmailRight, tvGender,
          labelOne,
          labelTwo,
          labelThree,
          labelFour,
          labelFive,
          labelSix,
          labelSeven,
          labelEight,
          labelNine,
          labelTen,
          labelEleven,
          labelTwelve,
          labelThirteen,
          labelFourteen,
          labelFifteen,
          labelSixteen,
          labelSeventeen,
          labelEighteen,
          labelNineteen,
          labelTwenty,
          labelTwentyOne,
          labelTwentyTwo,
          filterImage,
          iconFirst,
          iconSecond,
          imageFirst);
    }
    // Example: if label_four alone is absent, every earlier lookup succeeds and id holds
    // R.id.label_four at the break. getResourceName then turns it into a name of the form
    // package:id/label_four.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException naming one id, so fixing one absent view can
    // expose the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
