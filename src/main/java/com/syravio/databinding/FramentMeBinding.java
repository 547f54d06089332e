/*
 * Binds the views of the frament_me layout to typed, final fields, so callers can reach each child
 * without their own findViewById calls. inflate builds the view tree from R.layout.frament_me, may
 * attach it to a parent, and hands its root to bind. bind looks up 169 child ids one after another
 * and passes the results, in the same order, to the constructor, which only stores them. If any
 * lookup comes back null, bind throws a NullPointerException naming the first id not found, so an
 * instance made through bind or inflate holds every view. getRoot returns the RelativeLayout that
 * was bound.
 */
package com.syravio.databinding;

import com.syravio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syravio.widget.ArcProgress;
import com.syravio.widget.CircleImageView;
import com.syravio.widget.RoundImageView;
import com.syravio.widget.qmui.QMUISpanTouchFixTextView;

public final class FramentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to RelativeLayout and stores it here, and
   * getRoot returns this same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled by bind from R.id.circle_progress, the first lookup, so a layout missing that id fails
   * with a message naming circle_progress before any other id is tried.
   */
  @NonNull
  public final ArcProgress arcProgress;

  /**
   * Filled from R.id.civ_company_cad_head; declared as CircleImageView, so the view under that id
   * must be of that class or a subclass.
   */
  @NonNull
  public final CircleImageView circleImageView1;

  /**
   * Filled from R.id.civ_personal_cad_head, the third lookup in bind.
   */
  @NonNull
  public final CircleImageView circleImageView2;

  /**
   * Filled from R.id.cl_banner.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Filled from R.id.cl_company.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Filled from R.id.cl_company_card.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Filled from R.id.cl_company_top.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Filled from R.id.cl_more.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Filled from R.id.cl_opt; unlike the ConstraintLayout fields around it, this one is typed
   * LinearLayoutCompat, so the view under cl_opt must be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  /**
   * Filled from R.id.cl_personal.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Filled from R.id.cl_personal_card.
   */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Filled from R.id.cl_personal_card_complete.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * Filled from R.id.cl_personal_hire.
   */
  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Filled from R.id.cl_personal_top.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * Filled from R.id.cl_top_opt.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * Filled from R.id.fl_source; the field name follows the widget class, not the id.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Filled from R.id.img_authentication.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView1;

  /**
   * Filled from R.id.img_head; the view there must be a RoundImageView.
   */
  @NonNull
  public final RoundImageView roundImageView;

  /**
   * Filled from R.id.iv_banner_bg; typed as plain ImageView, so any ImageView subclass under that
   * id is accepted.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Filled from R.id.iv_only_switch.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * Filled from R.id.iv_personal_hire_arrow.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * Filled from R.id.iv_personal_real_auth.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView4;

  /**
   * Filled from R.id.iv_scan_qr.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView5;

  /**
   * Filled from R.id.iv_setting.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView6;

  /**
   * Filled from R.id.iv_top_more, the last AppCompatImageView lookup in bind.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView7;

  /**
   * Filled from R.id.line_check_in; typed as View, so any widget class under that id satisfies the
   * lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Filled from R.id.line_company_colleague.
   */
  @NonNull
  public final View view2;

  /**
   * Filled from R.id.line_company_my_dynamic.
   */
  @NonNull
  public final View view3;

  /**
   * Filled from R.id.line_company_preview.
   */
  @NonNull
  public final View view4;

  /**
   * Filled from R.id.line_company_purchase_points.
   */
  @NonNull
  public final View view5;

  /**
   * Filled from R.id.line_company_recruitment_data.
   */
  @NonNull
  public final View view6;

  /**
   * Filled from R.id.line_find_friend.
   */
  @NonNull
  public final View view7;

  /**
   * Filled from R.id.line_job_preview.
   */
  @NonNull
  public final View view8;

  /**
   * Filled from R.id.line_personal_hire.
   */
  @NonNull
  public final View view9;

  /**
   * Filled from R.id.line_personal_my_dynamic.
   */
  @NonNull
  public final View view10;

  /**
   * Filled from R.id.line_personal_preview_resume.
   */
  @NonNull
  public final View view11;

  /**
   * Filled from R.id.line_personal_resume_attach_other.
   */
  @NonNull
  public final View view12;

  /**
   * Filled from R.id.line_personal_senior_talent.
   */
  @NonNull
  public final View view13;

  /**
   * Filled from R.id.line_wechat_notify, the last of the fourteen line_* ids that bind reads into
   * plain View fields.
   */
  @NonNull
  public final View view14;

  /**
   * Filled from R.id.ll_bottom_go_company; this is the only field typed as the platform
   * LinearLayout rather than LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from R.id.ll_company_chat_resume.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  /**
   * Filled from R.id.ll_company_interview.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  /**
   * Filled from R.id.ll_company_look.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  /**
   * Filled from R.id.ll_company_resume_receive.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  /**
   * Filled from R.id.ll_personal_chat_post.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat6;

  /**
   * Filled from R.id.ll_personal_interview.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat7;

  /**
   * Filled from R.id.ll_personal_resume_submit.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat8;

  /**
   * Filled from R.id.ll_personal_see_me.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat9;

  /**
   * Filled from R.id.persona_linformation; the id is used exactly as it is spelled in the
   * resources.
   */
  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * Filled from R.id.tb_personal_cad_resume_status; the view there must be a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * Filled from R.id.text_individual_company.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView1;

  /**
   * Filled from R.id.tv_banner_btn; typed as TextView, so AppCompat and other subclasses are
   * accepted too.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Filled from R.id.tv_banner_content.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Filled from R.id.tv_banner_title.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Filled from R.id.tv_check_in.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * Filled from R.id.tv_company_cad_level.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * Filled from R.id.tv_company_cad_name.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView4;

  /**
   * Filled from R.id.tv_company_cad_points.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * Filled from R.id.tv_company_cad_tips.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  /**
   * Filled from R.id.tv_company_cad_up_level.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView7;

  /**
   * Filled from R.id.tv_company_cad_validity_period.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView8;

  /**
   * Filled from R.id.tv_company_chat_resume; the three fields after it come from the _title,
   * _unread and _unread_dot variants of the same id.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Filled from R.id.tv_company_chat_resume_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView9;

  /**
   * Filled from R.id.tv_company_chat_resume_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView10;

  /**
   * Filled from R.id.tv_company_chat_resume_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView11;

  /**
   * Filled from R.id.tv_company_colleague.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView12;

  /**
   * Filled from R.id.tv_company_edit_data.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView13;

  /**
   * Filled from R.id.tv_company_interview; its _title, _unread and _unread_dot variants fill the
   * next three fields.
   */
  @NonNull
  public final TextView textView5;

  /**
   * Filled from R.id.tv_company_interview_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView14;

  /**
   * Filled from R.id.tv_company_interview_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView15;

  /**
   * Filled from R.id.tv_company_interview_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView16;

  /**
   * Filled from R.id.tv_company_job_manager.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView17;

  /**
   * Filled from R.id.tv_company_job_manager_all.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView18;

  /**
   * Filled from R.id.tv_company_job_manager_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView19;

  /**
   * Filled from R.id.tv_company_job_message.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView20;

  /**
   * Filled from R.id.tv_company_job_message_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView21;

  /**
   * Filled from R.id.tv_company_job_promote.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView22;

  /**
   * Filled from R.id.tv_company_job_promote_all.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView23;

  /**
   * Filled from R.id.tv_company_look; its _title, _unread and _unread_dot variants fill the next
   * three fields.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Filled from R.id.tv_company_look_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView24;

  /**
   * Filled from R.id.tv_company_look_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView25;

  /**
   * Filled from R.id.tv_company_look_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView26;

  /**
   * Filled from R.id.tv_company_mass_distribution_posts.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView27;

  /**
   * Filled from R.id.tv_company_my_dynamic.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView28;

  /**
   * Filled from R.id.tv_company_no_auth.
   */
  @NonNull
  public final TextView textView7;

  /**
   * Filled from R.id.tv_company_post.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView29;

  /**
   * Filled from R.id.tv_company_post_job.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView30;

  /**
   * Filled from R.id.tv_company_preview.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView31;

  /**
   * Filled from R.id.tv_company_purchase_points.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView32;

  /**
   * Filled from R.id.tv_company_recruitment_data.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView33;

  /**
   * Filled from R.id.tv_company_resume_collect.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView34;

  /**
   * Filled from R.id.tv_company_resume_mark.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView35;

  /**
   * Filled from R.id.tv_company_resume_receive; its _title, _unread and _unread_dot variants fill
   * the next three fields.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Filled from R.id.tv_company_resume_receive_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView36;

  /**
   * Filled from R.id.tv_company_resume_receive_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView37;

  /**
   * Filled from R.id.tv_company_resume_receive_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView38;

  /**
   * Filled from R.id.tv_complete_tips.
   */
  @NonNull
  public final TextView textView9;

  /**
   * Filled from R.id.tv_contact_us.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView39;

  /**
   * Filled from R.id.tv_find_friend.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView40;

  /**
   * Filled from R.id.tv_job_preview.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView41;

  /**
   * Filled from R.id.tv_kefu_chat.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView42;

  /**
   * Filled from R.id.tv_kefu_name.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView43;

  /**
   * Filled from R.id.tv_kefu_tel; the view there must be a QMUISpanTouchFixTextView, not just any
   * TextView.
   */
  @NonNull
  public final QMUISpanTouchFixTextView spanTouchFixTextView;

  /**
   * Filled from R.id.tv_more_status_left; although the id starts with tv_, the field is typed as
   * plain View, so any widget class there is accepted.
   */
  @NonNull
  public final View view15;

  /**
   * Filled from R.id.tv_more_status_left_icon; the view must be an ImageView despite the tv_
   * prefix of its id.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Filled from R.id.tv_more_status_left_txt.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView44;

  /**
   * Filled from R.id.tv_more_status_right, typed as plain View like its left counterpart.
   */
  @NonNull
  public final View view16;

  /**
   * Filled from R.id.tv_more_status_right_icon, which must hold an ImageView.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * Filled from R.id.tv_more_status_right_txt.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView45;

  /**
   * Filled from R.id.tv_personal_cad_name.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView46;

  /**
   * Filled from R.id.tv_personal_cad_phone.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView47;

  /**
   * Filled from R.id.tv_personal_cad_phone_show.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView48;

  /**
   * Filled from R.id.tv_personal_cad_resume_status_close.
   */
  @NonNull
  public final TextView textView10;

  /**
   * Filled from R.id.tv_personal_cad_resume_status_open.
   */
  @NonNull
  public final TextView textView11;

  /**
   * Filled from R.id.tv_personal_chat_post; its _title, _unread and _unread_dot variants fill the
   * next three fields.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Filled from R.id.tv_personal_chat_post_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView49;

  /**
   * Filled from R.id.tv_personal_chat_post_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView50;

  /**
   * Filled from R.id.tv_personal_chat_post_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView51;

  /**
   * Filled from R.id.tv_personal_hire.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView52;

  /**
   * Filled from R.id.tv_personal_hire_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView53;

  /**
   * Filled from R.id.tv_personal_hire_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView54;

  /**
   * Filled from R.id.tv_personal_interview; its _title, _unread and _unread_dot variants fill the
   * next three fields.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Filled from R.id.tv_personal_interview_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView55;

  /**
   * Filled from R.id.tv_personal_interview_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView56;

  /**
   * Filled from R.id.tv_personal_interview_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView57;

  /**
   * Filled from R.id.tv_personal_job_collect.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView58;

  /**
   * Filled from R.id.tv_personal_job_message.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView59;

  /**
   * Filled from R.id.tv_personal_job_message_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView60;

  /**
   * Filled from R.id.tv_personal_my_dynamic.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView61;

  /**
   * Filled from R.id.tv_personal_preview_resume.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView62;

  /**
   * Filled from R.id.tv_personal_resume_attach.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView63;

  /**
   * Filled from R.id.tv_personal_resume_attach_other.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView64;

  /**
   * Filled from R.id.tv_personal_resume_browse.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView65;

  /**
   * Filled from R.id.tv_personal_resume_down.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView66;

  /**
   * Filled from R.id.tv_personal_resume_edit.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView67;

  /**
   * Filled from R.id.tv_personal_resume_refresh.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView68;

  /**
   * Filled from R.id.tv_personal_resume_refresh_tag.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView69;

  /**
   * Filled from R.id.tv_personal_resume_refresh_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView70;

  /**
   * Filled from R.id.tv_personal_resume_refresh_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView71;

  /**
   * Filled from R.id.tv_personal_resume_status.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView72;

  /**
   * Filled from R.id.tv_personal_resume_status_tag.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView73;

  /**
   * Filled from R.id.tv_personal_resume_submit; its _title, _unread and _unread_dot variants fill
   * the next three fields.
   */
  @NonNull
  public final TextView textView14;

  /**
   * Filled from R.id.tv_personal_resume_submit_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView74;

  /**
   * Filled from R.id.tv_personal_resume_submit_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView75;

  /**
   * Filled from R.id.tv_personal_resume_submit_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView76;

  /**
   * Filled from R.id.tv_personal_see_me; its _title, _unread and _unread_dot variants fill the
   * next three fields.
   */
  @NonNull
  public final TextView textView15;

  /**
   * Filled from R.id.tv_personal_see_me_title.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView77;

  /**
   * Filled from R.id.tv_personal_see_me_unread.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView78;

  /**
   * Filled from R.id.tv_personal_see_me_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView79;

  /**
   * Filled from R.id.tv_personal_senior_talent.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView80;

  /**
   * Filled from R.id.tv_resume_no_auth.
   */
  @NonNull
  public final TextView textView16;

  /**
   * Filled from R.id.tv_setting.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView81;

  /**
   * Filled from R.id.tv_setting_unread_dot.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView82;

  /**
   * Filled from R.id.tv_upload_business.
   */
  @NonNull
  public final TextView textView17;

  /**
   * Filled from R.id.tv_wechat_notify.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView83;

  /**
   * Filled from R.id.user_name, the last of the numbered fields.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView84;

  /**
   * This field and the twelve after it are named after their ids, unlike the numbered fields
   * above; this one is filled from R.id.tv_auth_person_entry.
   */
  @NonNull
  public final TextView tvAuthPersonEntry;

  /**
   * Filled from R.id.tv_unauth_person_entry.
   */
  @NonNull
  public final TextView tvUnauthPersonEntry;

  /**
   * Filled from R.id.tv_job_manager_entry.
   */
  @NonNull
  public final TextView tvJobManagerEntry;

  /**
   * Filled from R.id.tv_post_job, a different id from tv_company_post_job, which fills
   * appCompatTextView30.
   */
  @NonNull
  public final TextView tvPostJob;

  /**
   * Filled from R.id.tv_kefu, a different id from tv_kefu_chat, tv_kefu_name and tv_kefu_tel.
   */
  @NonNull
  public final TextView tvKefu;

  /**
   * Filled from R.id.tv_qsj.
   */
  @NonNull
  public final TextView tvQsj;

  /**
   * Filled from R.id.divider_auth_person; typed as plain View like the other six divider fields.
   */
  @NonNull
  public final View dividerAuthPerson;

  /**
   * Filled from R.id.divider_unauth_person.
   */
  @NonNull
  public final View dividerUnauthPerson;

  /**
   * Filled from R.id.divider_job_manager.
   */
  @NonNull
  public final View dividerJobManager;

  /**
   * Filled from R.id.divider_post_job.
   */
  @NonNull
  public final View dividerPostJob;

  /**
   * Filled from R.id.divider_job_position.
   */
  @NonNull
  public final View dividerJobPosition;

  /**
   * Filled from R.id.divider_kefu.
   */
  @NonNull
  public final View dividerKefu;

  /**
   * Filled from R.id.divider_qsj, the last id that bind looks up.
   */
  @NonNull
  public final View dividerQsj;

  public FramentMeBinding(@NonNull RelativeLayout rootView, @NonNull ArcProgress arcProgress,
      @NonNull CircleImageView circleImageView1, @NonNull CircleImageView circleImageView2,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull FlexboxLayout flexboxLayout, @NonNull AppCompatImageView appCompatImageView1,
      @NonNull RoundImageView roundImageView, @NonNull ImageView imageView1,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9, @NonNull View view10, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat linearLayoutCompat3,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull LinearLayoutCompat linearLayoutCompat6, @NonNull LinearLayoutCompat linearLayoutCompat7,
      @NonNull LinearLayoutCompat linearLayoutCompat8, @NonNull LinearLayoutCompat linearLayoutCompat9,
      @NonNull ConstraintLayout constraintLayout12, @NonNull SwitchCompat switchCompat,
      @NonNull AppCompatTextView appCompatTextView1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatTextView appCompatTextView8, @NonNull TextView textView4,
      @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10,
      @NonNull AppCompatTextView appCompatTextView11, @NonNull AppCompatTextView appCompatTextView12,
      @NonNull AppCompatTextView appCompatTextView13, @NonNull TextView textView5,
      @NonNull AppCompatTextView appCompatTextView14, @NonNull AppCompatTextView appCompatTextView15,
      @NonNull AppCompatTextView appCompatTextView16, @NonNull AppCompatTextView appCompatTextView17,
      @NonNull AppCompatTextView appCompatTextView18, @NonNull AppCompatTextView appCompatTextView19,
      @NonNull AppCompatTextView appCompatTextView20, @NonNull AppCompatTextView appCompatTextView21,
      @NonNull AppCompatTextView appCompatTextView22, @NonNull AppCompatTextView appCompatTextView23,
      @NonNull TextView textView6, @NonNull AppCompatTextView appCompatTextView24,
      @NonNull AppCompatTextView appCompatTextView25, @NonNull AppCompatTextView appCompatTextView26,
      @NonNull AppCompatTextView appCompatTextView27, @NonNull AppCompatTextView appCompatTextView28,
      @NonNull TextView textView7, @NonNull AppCompatTextView appCompatTextView29,
      @NonNull AppCompatTextView appCompatTextView30, @NonNull AppCompatTextView appCompatTextView31,
      @NonNull AppCompatTextView appCompatTextView32, @NonNull AppCompatTextView appCompatTextView33,
      @NonNull AppCompatTextView appCompatTextView34, @NonNull AppCompatTextView appCompatTextView35,
      @NonNull TextView textView8, @NonNull AppCompatTextView appCompatTextView36,
      @NonNull AppCompatTextView appCompatTextView37, @NonNull AppCompatTextView appCompatTextView38,
      @NonNull TextView textView9, @NonNull AppCompatTextView appCompatTextView39,
      @NonNull AppCompatTextView appCompatTextView40, @NonNull AppCompatTextView appCompatTextView41,
      @NonNull AppCompatTextView appCompatTextView42, @NonNull AppCompatTextView appCompatTextView43,
      @NonNull QMUISpanTouchFixTextView spanTouchFixTextView, @NonNull View view15,
      @NonNull ImageView imageView2, @NonNull AppCompatTextView appCompatTextView44,
      @NonNull View view16, @NonNull ImageView imageView3,
      @NonNull AppCompatTextView appCompatTextView45, @NonNull AppCompatTextView appCompatTextView46,
      @NonNull AppCompatTextView appCompatTextView47, @NonNull AppCompatTextView appCompatTextView48,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull AppCompatTextView appCompatTextView49, @NonNull AppCompatTextView appCompatTextView50,
      @NonNull AppCompatTextView appCompatTextView51, @NonNull AppCompatTextView appCompatTextView52,
      @NonNull AppCompatTextView appCompatTextView53, @NonNull AppCompatTextView appCompatTextView54,
      @NonNull TextView textView13, @NonNull AppCompatTextView appCompatTextView55,
      @NonNull AppCompatTextView appCompatTextView56, @NonNull AppCompatTextView appCompatTextView57,
      @NonNull AppCompatTextView appCompatTextView58, @NonNull AppCompatTextView appCompatTextView59,
      @NonNull AppCompatTextView appCompatTextView60, @NonNull AppCompatTextView appCompatTextView61,
      @NonNull AppCompatTextView appCompatTextView62, @NonNull AppCompatTextView appCompatTextView63,
      @NonNull AppCompatTextView appCompatTextView64, @NonNull AppCompatTextView appCompatTextView65,
      @NonNull AppCompatTextView appCompatTextView66, @NonNull AppCompatTextView appCompatTextView67,
      @NonNull AppCompatTextView appCompatTextView68, @NonNull AppCompatTextView appCompatTextView69,
      @NonNull AppCompatTextView appCompatTextView70, @NonNull AppCompatTextView appCompatTextView71,
      @NonNull AppCompatTextView appCompatTextView72, @NonNull AppCompatTextView appCompatTextView73,
      @NonNull TextView textView14, @NonNull AppCompatTextView appCompatTextView74,
      @NonNull AppCompatTextView appCompatTextView75, @NonNull AppCompatTextView appCompatTextView76,
      @NonNull TextView textView15, @NonNull AppCompatTextView appCompatTextView77,
      @NonNull AppCompatTextView appCompatTextView78, @NonNull AppCompatTextView appCompatTextView79,
      @NonNull AppCompatTextView appCompatTextView80, @NonNull TextView textView16,
      @NonNull AppCompatTextView appCompatTextView81, @NonNull AppCompatTextView appCompatTextView82,
      @NonNull TextView textView17, @NonNull AppCompatTextView appCompatTextView83,
      @NonNull AppCompatTextView appCompatTextView84, @NonNull TextView tvAuthPersonEntry, @NonNull TextView tvUnauthPersonEntry, @NonNull TextView tvJobManagerEntry, @NonNull TextView tvPostJob, @NonNull TextView tvKefu, @NonNull TextView tvQsj, @NonNull View dividerAuthPerson, @NonNull View dividerUnauthPerson, @NonNull View dividerJobManager, @NonNull View dividerPostJob, @NonNull View dividerJobPosition, @NonNull View dividerKefu, @NonNull View dividerQsj) {
    // Every field is final, so this is the single place each reference is set; after construction
    // the binding always points at the same views.
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.circleImageView1 = circleImageView1;
    this.circleImageView2 = circleImageView2;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.flexboxLayout = flexboxLayout;
    this.appCompatImageView1 = appCompatImageView1;
    this.roundImageView = roundImageView;
    this.imageView1 = imageView1;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.linearLayout = linearLayout;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.linearLayoutCompat6 = linearLayoutCompat6;
    this.linearLayoutCompat7 = linearLayoutCompat7;
    this.linearLayoutCompat8 = linearLayoutCompat8;
    this.linearLayoutCompat9 = linearLayoutCompat9;
    this.constraintLayout12 = constraintLayout12;
    this.switchCompat = switchCompat;
    this.appCompatTextView1 = appCompatTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.textView4 = textView4;
    this.appCompatTextView9 = appCompatTextView9;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView12 = appCompatTextView12;
    this.appCompatTextView13 = appCompatTextView13;
    this.textView5 = textView5;
    this.appCompatTextView14 = appCompatTextView14;
    this.appCompatTextView15 = appCompatTextView15;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView17 = appCompatTextView17;
    this.appCompatTextView18 = appCompatTextView18;
    this.appCompatTextView19 = appCompatTextView19;
    this.appCompatTextView20 = appCompatTextView20;
    this.appCompatTextView21 = appCompatTextView21;
    this.appCompatTextView22 = appCompatTextView22;
    this.appCompatTextView23 = appCompatTextView23;
    this.textView6 = textView6;
    this.appCompatTextView24 = appCompatTextView24;
    this.appCompatTextView25 = appCompatTextView25;
    this.appCompatTextView26 = appCompatTextView26;
    this.appCompatTextView27 = appCompatTextView27;
    this.appCompatTextView28 = appCompatTextView28;
    this.textView7 = textView7;
    this.appCompatTextView29 = appCompatTextView29;
    this.appCompatTextView30 = appCompatTextView30;
    this.appCompatTextView31 = appCompatTextView31;
    this.appCompatTextView32 = appCompatTextView32;
    this.appCompatTextView33 = appCompatTextView33;
    this.appCompatTextView34 = appCompatTextView34;
    this.appCompatTextView35 = appCompatTextView35;
    this.textView8 = textView8;
    this.appCompatTextView36 = appCompatTextView36;
    this.appCompatTextView37 = appCompatTextView37;
    this.appCompatTextView38 = appCompatTextView38;
    this.textView9 = textView9;
    this.appCompatTextView39 = appCompatTextView39;
    this.appCompatTextView40 = appCompatTextView40;
    this.appCompatTextView41 = appCompatTextView41;
    this.appCompatTextView42 = appCompatTextView42;
    this.appCompatTextView43 = appCompatTextView43;
    this.spanTouchFixTextView = spanTouchFixTextView;
    this.view15 = view15;
    this.imageView2 = imageView2;
    this.appCompatTextView44 = appCompatTextView44;
    this.view16 = view16;
    this.imageView3 = imageView3;
    this.appCompatTextView45 = appCompatTextView45;
    this.appCompatTextView46 = appCompatTextView46;
    this.appCompatTextView47 = appCompatTextView47;
    this.appCompatTextView48 = appCompatTextView48;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.appCompatTextView49 = appCompatTextView49;
    this.appCompatTextView50 = appCompatTextView50;
    this.appCompatTextView51 = appCompatTextView51;
    this.appCompatTextView52 = appCompatTextView52;
    this.appCompatTextView53 = appCompatTextView53;
    this.appCompatTextView54 = appCompatTextView54;
    this.textView13 = textView13;
    this.appCompatTextView55 = appCompatTextView55;
    this.appCompatTextView56 = appCompatTextView56;
    this.appCompatTextView57 = appCompatTextView57;
    this.appCompatTextView58 = appCompatTextView58;
    this.appCompatTextView59 = appCompatTextView59;
    this.appCompatTextView60 = appCompatTextView60;
    this.appCompatTextView61 = appCompatTextView61;
    this.appCompatTextView62 = appCompatTextView62;
    this.appCompatTextView63 = appCompatTextView63;
    this.appCompatTextView64 = appCompatTextView64;
    this.appCompatTextView65 = appCompatTextView65;
    this.appCompatTextView66 = appCompatTextView66;
    this.appCompatTextView67 = appCompatTextView67;
    this.appCompatTextView68 = appCompatTextView68;
    this.appCompatTextView69 = appCompatTextView69;
    this.appCompatTextView70 = appCompatTextView70;
    this.appCompatTextView71 = appCompatTextView71;
    this.appCompatTextView72 = appCompatTextView72;
    this.appCompatTextView73 = appCompatTextView73;
    this.textView14 = textView14;
    this.appCompatTextView74 = appCompatTextView74;
    this.appCompatTextView75 = appCompatTextView75;
    this.appCompatTextView76 = appCompatTextView76;
    this.textView15 = textView15;
    this.appCompatTextView77 = appCompatTextView77;
    this.appCompatTextView78 = appCompatTextView78;
    this.appCompatTextView79 = appCompatTextView79;
    this.appCompatTextView80 = appCompatTextView80;
    this.textView16 = textView16;
    this.appCompatTextView81 = appCompatTextView81;
    this.appCompatTextView82 = appCompatTextView82;
    this.textView17 = textView17;
    this.appCompatTextView83 = appCompatTextView83;
    this.appCompatTextView84 = appCompatTextView84;
    // The thirteen named fields are set last, in the same order as their parameters and their
    // lookups in bind.
    this.tvAuthPersonEntry = tvAuthPersonEntry;
    this.tvUnauthPersonEntry = tvUnauthPersonEntry;
    this.tvJobManagerEntry = tvJobManagerEntry;
    this.tvPostJob = tvPostJob;
    this.tvKefu = tvKefu;
    this.tvQsj = tvQsj;
    this.dividerAuthPerson = dividerAuthPerson;
    this.dividerUnauthPerson = dividerUnauthPerson;
    this.dividerJobManager = dividerJobManager;
    this.dividerPostJob = dividerPostJob;
    this.dividerJobPosition = dividerJobPosition;
    this.dividerKefu = dividerKefu;
    this.dividerQsj = dividerQsj;
  }

  /**
   * Satisfies ViewBinding, whose getRoot returns View; the narrower RelativeLayout return type
   * lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object bind received, so for a binding made by inflate this is the freshly
    // inflated root, not the parent.
    return rootView;
  }

  /**
   * Builds a new view tree from R.layout.frament_me and binds it in one call. parent may be null
   * only when attachToParent is false, since addView is called on it otherwise. Each call inflates
   * a separate tree and returns a separate binding.
   */
  @NonNull
  public static FramentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout params for the
    // root from parent, and makes inflate return the inflated root itself; with attach set it
    // would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.frament_me, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping the root reference for bind.
    if (attachToParent) {
      // This runs before bind, so if a required view is missing the root has already been added to
      // parent when the exception leaves this method.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind passes straight through to the
    // caller of inflate.
    return bind(root);
  }

  /**
   * Reads each required child from an existing tree. rootView must be a RelativeLayout, because
   * the return statement casts it; another root class throws ClassCastException once every lookup
   * has succeeded.
   */
  @NonNull
  public static FramentMeBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it still holds the id that just failed; the
    // error message after the block is built from it.
    int id;
    // The labeled block is a single error exit. Every failed check breaks to the code after the
    // block, and the only normal exit is the return at its end. Example: if the third lookup
    // returns null, id is R.id.civ_personal_cad_head when the break runs, and the exception message names that
    // resource.
    missingId: {
      // The first lookup; if circle_progress is absent, the break happens with nothing else read
      // and the message names circle_progress.
      id = R.id.circle_progress;
      // The library call is generic, so the assignment casts the found view to ArcProgress; a view
      // of another class under this id throws ClassCastException here instead of the missing-id
      // exception below.
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.civ_company_cad_head;
      CircleImageView circleImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView1 == null) {
        break missingId;
      }

      id = R.id.civ_personal_cad_head;
      CircleImageView circleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView2 == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_company_card;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_company_top;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // The id is read into a LinearLayoutCompat even though its neighbours here are
      // ConstraintLayouts, so the view at cl_opt must be that class or a subclass.
      id = R.id.cl_opt;
      // A null result means no view under this id was found below rootView, which is the only case
      // routed to the error exit.
      LinearLayoutCompat linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      id = R.id.cl_personal;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.cl_personal_card;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.cl_personal_card_complete;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.cl_personal_hire;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.cl_personal_top;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.cl_top_opt;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.fl_source;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.img_authentication;
      AppCompatImageView appCompatImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView1 == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_only_switch;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.iv_personal_hire_arrow;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.iv_personal_real_auth;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.iv_top_more;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      // Lookups into View-typed locals, like this one, cannot fail on class, only on absence.
      id = R.id.line_check_in;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.line_company_colleague;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.line_company_my_dynamic;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.line_company_preview;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.line_company_purchase_points;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.line_company_recruitment_data;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.line_find_friend;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.line_job_preview;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.line_personal_hire;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.line_personal_my_dynamic;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.line_personal_preview_resume;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.line_personal_resume_attach_other;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.line_personal_senior_talent;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.line_wechat_notify;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_go_company;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_company_chat_resume;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.ll_company_interview;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.ll_company_look;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.ll_company_resume_receive;
      LinearLayoutCompat linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.ll_personal_chat_post;
      LinearLayoutCompat linearLayoutCompat6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat6 == null) {
        break missingId;
      }

      id = R.id.ll_personal_interview;
      LinearLayoutCompat linearLayoutCompat7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat7 == null) {
        break missingId;
      }

      id = R.id.ll_personal_resume_submit;
      LinearLayoutCompat linearLayoutCompat8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat8 == null) {
        break missingId;
      }

      id = R.id.ll_personal_see_me;
      LinearLayoutCompat linearLayoutCompat9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat9 == null) {
        break missingId;
      }

      // persona_linformation is looked up exactly as spelled; renaming it in the layout without
      // changing this line makes every bind fail here.
      id = R.id.persona_linformation;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      // A view under this id that is not a SwitchCompat throws ClassCastException, even if it is
      // some other toggle class.
      id = R.id.tb_personal_cad_resume_status;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.text_individual_company;
      AppCompatTextView appCompatTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView1 == null) {
        break missingId;
      }

      id = R.id.tv_banner_btn;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_banner_content;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_level;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_name;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_points;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_tips;
      AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView6 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_up_level;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      id = R.id.tv_company_cad_validity_period;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.tv_company_chat_resume;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_company_chat_resume_title;
      AppCompatTextView appCompatTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView9 == null) {
        break missingId;
      }

      id = R.id.tv_company_chat_resume_unread;
      AppCompatTextView appCompatTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView10 == null) {
        break missingId;
      }

      id = R.id.tv_company_chat_resume_unread_dot;
      AppCompatTextView appCompatTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView11 == null) {
        break missingId;
      }

      id = R.id.tv_company_colleague;
      AppCompatTextView appCompatTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView12 == null) {
        break missingId;
      }

      id = R.id.tv_company_edit_data;
      AppCompatTextView appCompatTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView13 == null) {
        break missingId;
      }

      id = R.id.tv_company_interview;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_company_interview_title;
      AppCompatTextView appCompatTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView14 == null) {
        break missingId;
      }

      id = R.id.tv_company_interview_unread;
      AppCompatTextView appCompatTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView15 == null) {
        break missingId;
      }

      id = R.id.tv_company_interview_unread_dot;
      AppCompatTextView appCompatTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView16 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_manager;
      AppCompatTextView appCompatTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView17 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_manager_all;
      AppCompatTextView appCompatTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView18 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_manager_unread;
      AppCompatTextView appCompatTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView19 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_message;
      AppCompatTextView appCompatTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView20 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_message_unread;
      AppCompatTextView appCompatTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView21 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_promote;
      AppCompatTextView appCompatTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView22 == null) {
        break missingId;
      }

      id = R.id.tv_company_job_promote_all;
      AppCompatTextView appCompatTextView23 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView23 == null) {
        break missingId;
      }

      id = R.id.tv_company_look;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_company_look_title;
      AppCompatTextView appCompatTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView24 == null) {
        break missingId;
      }

      id = R.id.tv_company_look_unread;
      AppCompatTextView appCompatTextView25 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView25 == null) {
        break missingId;
      }

      id = R.id.tv_company_look_unread_dot;
      AppCompatTextView appCompatTextView26 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView26 == null) {
        break missingId;
      }

      id = R.id.tv_company_mass_distribution_posts;
      AppCompatTextView appCompatTextView27 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView27 == null) {
        break missingId;
      }

      id = R.id.tv_company_my_dynamic;
      AppCompatTextView appCompatTextView28 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView28 == null) {
        break missingId;
      }

      id = R.id.tv_company_no_auth;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_company_post;
      AppCompatTextView appCompatTextView29 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView29 == null) {
        break missingId;
      }

      id = R.id.tv_company_post_job;
      AppCompatTextView appCompatTextView30 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView30 == null) {
        break missingId;
      }

      id = R.id.tv_company_preview;
      AppCompatTextView appCompatTextView31 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView31 == null) {
        break missingId;
      }

      id = R.id.tv_company_purchase_points;
      AppCompatTextView appCompatTextView32 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView32 == null) {
        break missingId;
      }

      id = R.id.tv_company_recruitment_data;
      AppCompatTextView appCompatTextView33 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView33 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_collect;
      AppCompatTextView appCompatTextView34 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView34 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_mark;
      AppCompatTextView appCompatTextView35 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView35 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_receive;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_receive_title;
      AppCompatTextView appCompatTextView36 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView36 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_receive_unread;
      AppCompatTextView appCompatTextView37 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView37 == null) {
        break missingId;
      }

      id = R.id.tv_company_resume_receive_unread_dot;
      AppCompatTextView appCompatTextView38 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView38 == null) {
        break missingId;
      }

      id = R.id.tv_complete_tips;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView appCompatTextView39 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView39 == null) {
        break missingId;
      }

      id = R.id.tv_find_friend;
      AppCompatTextView appCompatTextView40 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView40 == null) {
        break missingId;
      }

      id = R.id.tv_job_preview;
      AppCompatTextView appCompatTextView41 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView41 == null) {
        break missingId;
      }

      id = R.id.tv_kefu_chat;
      AppCompatTextView appCompatTextView42 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView42 == null) {
        break missingId;
      }

      id = R.id.tv_kefu_name;
      AppCompatTextView appCompatTextView43 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView43 == null) {
        break missingId;
      }

      // The only lookup that needs a QMUISpanTouchFixTextView.
      id = R.id.tv_kefu_tel;
      QMUISpanTouchFixTextView spanTouchFixTextView = ViewBindings.findChildViewById(rootView, id);
      if (spanTouchFixTextView == null) {
        break missingId;
      }

      // Although the id starts with tv_, the result is taken as plain View, so the layout may use
      // any class here.
      id = R.id.tv_more_status_left;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Here, unlike the line above, the tv_-prefixed id must hold an ImageView.
      id = R.id.tv_more_status_left_icon;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_more_status_left_txt;
      AppCompatTextView appCompatTextView44 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView44 == null) {
        break missingId;
      }

      id = R.id.tv_more_status_right;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.tv_more_status_right_icon;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_more_status_right_txt;
      AppCompatTextView appCompatTextView45 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView45 == null) {
        break missingId;
      }

      id = R.id.tv_personal_cad_name;
      AppCompatTextView appCompatTextView46 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView46 == null) {
        break missingId;
      }

      id = R.id.tv_personal_cad_phone;
      AppCompatTextView appCompatTextView47 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView47 == null) {
        break missingId;
      }

      id = R.id.tv_personal_cad_phone_show;
      AppCompatTextView appCompatTextView48 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView48 == null) {
        break missingId;
      }

      id = R.id.tv_personal_cad_resume_status_close;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_personal_cad_resume_status_open;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_personal_chat_post;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_personal_chat_post_title;
      AppCompatTextView appCompatTextView49 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView49 == null) {
        break missingId;
      }

      id = R.id.tv_personal_chat_post_unread;
      AppCompatTextView appCompatTextView50 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView50 == null) {
        break missingId;
      }

      id = R.id.tv_personal_chat_post_unread_dot;
      AppCompatTextView appCompatTextView51 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView51 == null) {
        break missingId;
      }

      id = R.id.tv_personal_hire;
      AppCompatTextView appCompatTextView52 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView52 == null) {
        break missingId;
      }

      id = R.id.tv_personal_hire_unread;
      AppCompatTextView appCompatTextView53 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView53 == null) {
        break missingId;
      }

      id = R.id.tv_personal_hire_unread_dot;
      AppCompatTextView appCompatTextView54 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView54 == null) {
        break missingId;
      }

      id = R.id.tv_personal_interview;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_personal_interview_title;
      AppCompatTextView appCompatTextView55 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView55 == null) {
        break missingId;
      }

      id = R.id.tv_personal_interview_unread;
      AppCompatTextView appCompatTextView56 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView56 == null) {
        break missingId;
      }

      id = R.id.tv_personal_interview_unread_dot;
      AppCompatTextView appCompatTextView57 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView57 == null) {
        break missingId;
      }

      id = R.id.tv_personal_job_collect;
      AppCompatTextView appCompatTextView58 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView58 == null) {
        break missingId;
      }

      id = R.id.tv_personal_job_message;
      AppCompatTextView appCompatTextView59 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView59 == null) {
        break missingId;
      }

      id = R.id.tv_personal_job_message_unread;
      AppCompatTextView appCompatTextView60 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView60 == null) {
        break missingId;
      }

      id = R.id.tv_personal_my_dynamic;
      AppCompatTextView appCompatTextView61 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView61 == null) {
        break missingId;
      }

      id = R.id.tv_personal_preview_resume;
      AppCompatTextView appCompatTextView62 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView62 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_attach;
      AppCompatTextView appCompatTextView63 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView63 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_attach_other;
      AppCompatTextView appCompatTextView64 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView64 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_browse;
      AppCompatTextView appCompatTextView65 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView65 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_down;
      AppCompatTextView appCompatTextView66 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView66 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_edit;
      AppCompatTextView appCompatTextView67 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView67 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_refresh;
      AppCompatTextView appCompatTextView68 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView68 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_refresh_tag;
      AppCompatTextView appCompatTextView69 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView69 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_refresh_unread;
      AppCompatTextView appCompatTextView70 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView70 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_refresh_unread_dot;
      AppCompatTextView appCompatTextView71 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView71 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_status;
      AppCompatTextView appCompatTextView72 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView72 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_status_tag;
      AppCompatTextView appCompatTextView73 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView73 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_submit;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_submit_title;
      AppCompatTextView appCompatTextView74 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView74 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_submit_unread;
      AppCompatTextView appCompatTextView75 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView75 == null) {
        break missingId;
      }

      id = R.id.tv_personal_resume_submit_unread_dot;
      AppCompatTextView appCompatTextView76 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView76 == null) {
        break missingId;
      }

      id = R.id.tv_personal_see_me;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_personal_see_me_title;
      AppCompatTextView appCompatTextView77 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView77 == null) {
        break missingId;
      }

      id = R.id.tv_personal_see_me_unread;
      AppCompatTextView appCompatTextView78 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView78 == null) {
        break missingId;
      }

      id = R.id.tv_personal_see_me_unread_dot;
      AppCompatTextView appCompatTextView79 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView79 == null) {
        break missingId;
      }

      id = R.id.tv_personal_senior_talent;
      AppCompatTextView appCompatTextView80 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView80 == null) {
        break missingId;
      }

      id = R.id.tv_resume_no_auth;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView appCompatTextView81 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView81 == null) {
        break missingId;
      }

      id = R.id.tv_setting_unread_dot;
      AppCompatTextView appCompatTextView82 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView82 == null) {
        break missingId;
      }

      id = R.id.tv_upload_business;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_wechat_notify;
      AppCompatTextView appCompatTextView83 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView83 == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView appCompatTextView84 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView84 == null) {
        break missingId;
      }

      // The thirteen lookups from here on were placed after user_name; a failure among them is
      // reported only after all 156 earlier ids have been found.
      id = R.id.tv_auth_person_entry;
      TextView tvAuthPersonEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPersonEntry == null) {
        break missingId;
      }

      id = R.id.tv_unauth_person_entry;
      TextView tvUnauthPersonEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvUnauthPersonEntry == null) {
        break missingId;
      }

      id = R.id.tv_job_manager_entry;
      TextView tvJobManagerEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvJobManagerEntry == null) {
        break missingId;
      }

      id = R.id.tv_post_job;
      TextView tvPostJob = ViewBindings.findChildViewById(rootView, id);
      if (tvPostJob == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_qsj;
      TextView tvQsj = ViewBindings.findChildViewById(rootView, id);
      if (tvQsj == null) {
        break missingId;
      }

      id = R.id.divider_auth_person;
      View dividerAuthPerson = ViewBindings.findChildViewById(rootView, id);
      if (dividerAuthPerson == null) {
        break missingId;
      }

      id = R.id.divider_unauth_person;
      View dividerUnauthPerson = ViewBindings.findChildViewById(rootView, id);
      if (dividerUnauthPerson == null) {
        break missingId;
      }

      id = R.id.divider_job_manager;
      View dividerJobManager = ViewBindings.findChildViewById(rootView, id);
      if (dividerJobManager == null) {
        break missingId;
      }

      id = R.id.divider_post_job;
      View dividerPostJob = ViewBindings.findChildViewById(rootView, id);
      if (dividerPostJob == null) {
        break missingId;
      }

      id = R.id.divider_job_position;
      View dividerJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (dividerJobPosition == null) {
        break missingId;
      }

      id = R.id.divider_kefu;
      View dividerKefu = ViewBindings.findChildViewById(rootView, id);
      if (dividerKefu == null) {
        break missingId;
      }

      // The 169th and last lookup; passing this check means every required view was found and the
      // return below is reached.
      id = R.id.divider_qsj;
      View dividerQsj = ViewBindings.findChildViewById(rootView, id);
      if (dividerQsj == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, starting with the cast root.
      // Since this is the block's only normal exit, the statements after the block run only on a
      // failed lookup.
      return new FramentMeBinding((RelativeLayout) rootView, arcProgress, circleImageView1,
          circleImageView2, constraintLayout1, constraintLayout2, constraintLayout3,
          constraintLayout4, constraintLayout5, linearLayoutCompat1, constraintLayout6,
          constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10,
          constraintLayout11, flexboxLayout, appCompatImageView1, roundImageView, imageView1,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5,
          appCompatImageView6, appCompatImageView7, view1, view2, view3, view4, view5, view6, view7,
          view8, view9, view10, view11, view12, view13, view14, linearLayout, linearLayoutCompat2,
          linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, linearLayoutCompat6,
          linearLayoutCompat7, linearLayoutCompat8, linearLayoutCompat9, constraintLayout12,
          switchCompat, appCompatTextView1, textView1, textView2, textView3, appCompatTextView2,
          appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6,
          appCompatTextView7, appCompatTextView8, textView4, appCompatTextView9, appCompatTextView10,
          appCompatTextView11, appCompatTextView12, appCompatTextView13, textView5,
          appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17,
          appCompatTextView18, appCompatTextView19, appCompatTextView20, appCompatTextView21,
          appCompatTextView22, appCompatTextView23, textView6, appCompatTextView24,
          appCompatTextView25, appCompatTextView26, appCompatTextView27, appCompatTextView28,
          textView7, appCompatTextView29, appCompatTextView30, appCompatTextView31,
          appCompatTextView32, appCompatTextView33, appCompatTextView34, appCompatTextView35,
          textView8, appCompatTextView36, appCompatTextView37, appCompatTextView38, textView9,
          appCompatTextView39, appCompatTextView40, appCompatTextView41, appCompatTextView42,
          appCompatTextView43, spanTouchFixTextView, view15, imageView2, appCompatTextView44, view16,
          imageView3, appCompatTextView45, appCompatTextView46, appCompatTextView47,
          appCompatTextView48, textView10, textView11, textView12, appCompatTextView49,
          appCompatTextView50, appCompatTextView51, appCompatTextView52, appCompatTextView53,
          appCompatTextView54, textView13, appCompatTextView55, appCompatTextView56,
          appCompatTextView57, appCompatTextView58, appCompatTextView59, appCompatTextView60,
          appCompatTextView61, appCompatTextView62, appCompatTextView63, appCompatTextView64,
          appCompatTextView65, appCompatTextView66, appCompatTextView67, appCompatTextView68,
          appCompatTextView69, appCompatTextView70, appCompatTextView71, appCompatTextView72,
          appCompatTextView73, textView14, appCompatTextView74, appCompatTextView75,
          appCompatTextView76, textView15, appCompatTextView77, appCompatTextView78,
          appCompatTextView79, appCompatTextView80, textView16, appCompatTextView81,
          appCompatTextView82, textView17, appCompatTextView83, appCompatTextView84, tvAuthPersonEntry, tvUnauthPersonEntry, tvJobManagerEntry, tvPostJob, tvKefu, tvQsj, dividerAuthPerson, dividerUnauthPerson, dividerJobManager, dividerPostJob, dividerJobPosition, dividerKefu, dividerQsj);
    }
    // getResourceName returns the full name in the form package:type/entry, so a missing cl_banner
    // would read as the package followed by :id/cl_banner, and the exception names that id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see one exception type for any missing view; only
    // the first missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
