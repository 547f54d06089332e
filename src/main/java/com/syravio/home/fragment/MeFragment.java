/*
 * Builds the profile tab of a recruiting app for both company users and job seekers, and switches
 * its layout by role and login state. After onCreateView inflates the binding, loadAllData runs
 * 1.5 s later: it tags the menu views, attaches listeners and starts requests. Three Retrofit
 * calls fill shared state: getWo fills userConfig, which picks the role sections and the two
 * action cards; getWoInfo fills the profile card and infoData; getWoMessages fills msgInfo, which
 * drives counts, badges, the banner and unread events on EventBus. Each menu view carries either a
 * short key or a full URL under R.id.tag_param_url, and onClick turns keys into signed web pages
 * through buildH5Url or routes URLs by their text. onResume and several EventBus events repeat
 * these loads, and role changes found in the config are written back to UserSession and announced
 * as events.
 */
package com.syravio.home.fragment;

import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz91.test.SignUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.syravio.R;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FramentMeBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.im.PunchInActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.job.CompanyRegActivity;
import com.syravio.job.JobManagerActivity;
import com.syravio.job.MyResumeDetailActivity;
import com.syravio.job.MyResumePrivacySetActivity;
import com.syravio.job.PostJobActivity;
import com.syravio.job.ResumeRegActivity;
import com.syravio.job.ResumeRegInputJobActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.job.ResumeRegInputTo;
import com.syravio.module.job.ResumeRegPerResultTo;
import com.syravio.module.post.WoTo;
import com.syravio.module.user.SeniorTalentTo;
import com.syravio.module.user.ShowTabTo;
import com.syravio.module.user.WoAdInfoTo;
import com.syravio.module.user.WoComInfoTo;
import com.syravio.module.user.WoComMsgTo;
import com.syravio.module.user.WoInfoTo;
import com.syravio.module.user.WoKefuInfoTo;
import com.syravio.module.user.WoMenuTo;
import com.syravio.module.user.WoMsgTo;
import com.syravio.module.user.WoPerInfoTo;
import com.syravio.module.user.WoPerMsgTo;
import com.syravio.module.user.WoResumeStatusTo;
import com.syravio.module.user.WoSourceTo;
import com.syravio.search.CompanyDetailActivity;
import com.syravio.search.PostDetailActivity;
import com.syravio.user.FindFriendActivity;
import com.syravio.user.JobBrowseHistoryActivity;
import com.syravio.user.MyColleagueActivity;
import com.syravio.user.MyDynamicActivity;
import com.syravio.user.MySettingActivity;
import com.syravio.user.PerfectInformationActivity;
import com.syravio.user.PersonalAuthRealActivity;
import com.syravio.user.RecruitmentDataActivity;
import com.syravio.user.ResumeAttachManagerActivity;
import com.syravio.user.SwitchShenFenActivity;
import com.syravio.utils.SaoMiaoActivity;
import com.syravio.utils.link.JYLinkify;
import com.syravio.utils.link.LinkTextUtils;
import com.syravio.widget.dialog.ApplySeniorTalentDialog;
import com.syravio.widget.dialog.EditPostDialog;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.punch.UserSession;

import app.common.AppUpdateChecker;
import app.common.ClickThrottle;
import app.common.MediaPickerHelper;
import app.common.PermissionRationaleHelper;
import app.common.PermissionRationaleInterceptor;
import app.common.LocationQueryUtil;
import app.common.PhoneCopyHelper;
import app.common.ServerTimeSync;
import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;

public class MeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * View binding created in onCreateView. Every UI method reads it, and updateBannerUI,
     * updateCardUI, updateMessageUI and refreshRefreshTags return early when it is null.
     */
    public FramentMeBinding binding;
    /**
     * Position text of the company user. updateCardUI sets it from the company card and clears it
     * when that card is empty. saveZhiwu replaces it only after the server accepts the new value.
     * When it is empty, the position entry opens the picker dialog instead of the profile screen,
     * and refreshJobPosition shows a placeholder.
     */
    public String jobPosition;
    /**
     * Config from getWo. It stays null until the first successful response. While it is null,
     * updateViewByRole hides all role sections, buildH5Url returns null, and setProfilePublic,
     * updateResumeRefreshStatus and applySeniorTalent return without a request.
     */
    public WoTo userConfig;
    /**
     * Last message-count payload. updateMessageUI assigns it before its null check, so a null
     * payload also replaces it. postUnReadEvents, refreshRefreshTags and the post-versus-manage
     * choice in updateLoginState all read it.
     */
    public WoMsgTo msgInfo;
    /**
     * Last non-null profile payload stored by updateCardUI. onClick reads it for avatar extras,
     * the real-name state and the hint text passed to the support chat.
     */
    public WoInfoTo infoData;
    /**
     * Built after the first successful position-list request and kept for reuse. Later taps show
     * the same dialog without fetching the list again.
     */
    public EditPostDialog positionDialog;
    /**
     * Retrofit service created together with the fragment instance; every request in this class
     * goes through it.
     */
    public JobApiService service = ApiClient.createService(JobApiService.class);

    /**
     * 延迟加载页面数据
     */
    public final void loadAllData() {
        // loadAllData is posted 1.5 s after the view is created, so the fragment may already be
        // finishing by the time it runs. Order matters below: initView fills mUserHelper from
        // UserSession when it is null, and getWoUserConfig reads mUserHelper directly afterwards.
        if (isFinish()) {
            return;
        }

        // 初始化视图
        initView();

        applyTextSizes();

        // Tags are set before setClickListener makes the views clickable, because onClick builds
        // each target page from the clicked view's tag.
        setMenusTag();

        setClickListener();

        // The config response calls initView again once userConfig is known. The first initView
        // above therefore runs with whatever userConfig already holds, which may be null, and
        // shows the reduced layout.
        getWoUserConfig(false);

        resetDataIfLoggedIn();
    }

    /**
     * Redraws in two passes. The first sets the header and menu entries from login state and role;
     * the second sets the role cards and action cards from userConfig. It runs on first load,
     * after each config response, and on the login and role-change events.
     */
    private void initView() {
        updateLoginState();
        updateViewByRole();
    }

    /**
     * Opens the source tag's URL full screen in WebViewActivity. An empty URL makes the tap do
     * nothing. itemView is not read.
     */
    public final void handleOpenShop(WoSourceTo source, View itemView) {
        if (!TextUtils.isEmpty(source.getUrl())) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("URL", source.getUrl());
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        }
    }

    public final void updateBannerUI(WoMsgTo msgTo) {
        if (msgTo == null || binding == null) {
            Timber.d("refreshBanner Error item :" + (msgTo == null) + " binding :" + (binding == null));
            return;
        }
        // 横幅广告
        WoAdInfoTo adData = null;
        // Picks the ad. When either the company or the personal message block carries a menu list,
        // the ad comes from the block of the current role, and that ad can be null. Otherwise the
        // top-level ad_info is used. Example: a company user whose payload has only permsg.menu
        // and no commsg gets null, and the banner is hidden.
        if ((msgTo.getCommsg() != null && msgTo.getCommsg().getMenu() != null) || (msgTo.getPermsg() != null && msgTo.getPermsg().getMenu() != null)) {
            if (mUserHelper.isCompanyType()) {
                adData = msgTo.getCommsg() != null ? msgTo.getCommsg().getAd_info() : null;
            } else {
                adData = msgTo.getPermsg() != null ? msgTo.getPermsg().getAd_info() : null;
            }
        } else {
            adData = msgTo.getAd_info();
        }
        // A null ad, or one whose isNull() reports true, hides the whole banner container before
        // any image or text is set.
        if (adData == null || adData.isNull()) {
            binding.constraintLayout1.setVisibility(View.GONE);
            return;
        }
        //默认高宽比值： 1065px X 180px
        int imageHeight = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(20.0F)) * 180 / 1065;
        ViewGroup.LayoutParams params = binding.imageView1.getLayoutParams();
        params.height = imageHeight;
        binding.imageView1.setLayoutParams(params);

        // If the background URL fails to load, Glide shows the bundled banner image instead.
        Glide.with(this).load(adData.getBg_img()).error(R.mipmap.ic_me_banner_bg).into(binding.imageView1);
        binding.textView3.setText(adData.getTitle());
        // Each colour has a dark-theme field and a light-theme field. An empty field falls back to
        // white for the title and to a fixed colour for the content. A non-empty value must be a
        // string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
        if (isDarkThemeMode()) {
            if (TextUtils.isEmpty(adData.getTitle_color_dark())) {
                binding.textView3.setTextColor(Color.WHITE);
            } else {
                binding.textView3.setTextColor(Color.parseColor(adData.getTitle_color_dark()));
            }

            if (TextUtils.isEmpty(adData.getContent_color_dark())) {
                binding.textView2.setTextColor(Color.parseColor("#FFEFDCB2"));
            } else {
                binding.textView2.setTextColor(Color.parseColor(adData.getContent_color_dark()));
            }
        } else {
            if (TextUtils.isEmpty(adData.getTitle_color())) {
                binding.textView3.setTextColor(Color.WHITE);
            } else {
                binding.textView3.setTextColor(Color.parseColor(adData.getTitle_color()));
            }

            if (TextUtils.isEmpty(adData.getContent_color())) {
                binding.textView2.setTextColor(Color.parseColor("#FFEFDCB2"));
            } else {
                binding.textView2.setTextColor(Color.parseColor(adData.getContent_color()));
            }
        }

        binding.textView2.setText(adData.getContent());
        // With no button text, the button is hidden and the container's click listener is removed,
        // so the banner cannot be tapped. Only a banner with button text reaches handleAdClick
        // through onClick.
        if (TextUtils.isEmpty(adData.getButtom_txt())) {
            binding.textView1.setVisibility(View.GONE);
            binding.constraintLayout1.setOnClickListener(null);
        } else {

            // The button text colour also tints the button's compound drawable so the icon matches
            // the text. An empty text colour uses the default red and clears that tint. An empty
            // background colour clears the background tint.
            if (isDarkThemeMode()) {
                if (TextUtils.isEmpty(adData.getBtntxt_color_dark())) {
                    binding.textView1.setTextColor(Color.parseColor("#FFE71C3B"));
                    TextViewCompat.setCompoundDrawableTintList(binding.textView1, null);
                } else {
                    binding.textView1.setTextColor(Color.parseColor(adData.getBtntxt_color_dark()));
                    TextViewCompat.setCompoundDrawableTintList(binding.textView1, ColorStateList.valueOf(Color.parseColor(adData.getBtntxt_color_dark())));
                }
                if (TextUtils.isEmpty(adData.getBtnbg_color_dark())) {
                    ViewCompat.setBackgroundTintList(binding.textView1, null);
                } else {
                    ViewCompat.setBackgroundTintList(binding.textView1, ColorStateList.valueOf(Color.parseColor(adData.getBtnbg_color_dark())));
                }
            } else {
                //按钮文字颜色
                if (TextUtils.isEmpty(adData.getBtntxt_color())) {
                    binding.textView1.setTextColor(Color.parseColor("#FFE71C3B"));
                    TextViewCompat.setCompoundDrawableTintList(binding.textView1, null);
                } else {
                    binding.textView1.setTextColor(Color.parseColor(adData.getBtntxt_color()));
                    TextViewCompat.setCompoundDrawableTintList(binding.textView1, ColorStateList.valueOf(Color.parseColor(adData.getBtntxt_color())));
                }
                //按钮背景色
                if (TextUtils.isEmpty(adData.getBtnbg_color())) {
                    ViewCompat.setBackgroundTintList(binding.textView1, null);
                } else {
                    ViewCompat.setBackgroundTintList(binding.textView1, ColorStateList.valueOf(Color.parseColor(adData.getBtnbg_color())));
                }
            }

            binding.textView1.setText(adData.getButtom_txt());
            binding.textView1.setVisibility(View.VISIBLE);

            // The ad is stored under tag key R.id.tag_param, which onClick reads back and casts to
            // WoAdInfoTo.
            binding.constraintLayout1.setTag(R.id.tag_param, adData);
            binding.constraintLayout1.setOnClickListener(this);
        }

        // Only the success path reaches this line; the early returns above leave the container
        // gone.
        binding.constraintLayout1.setVisibility(View.VISIBLE);
    }

    public final void updateCardUI(WoInfoTo item) {
        if (item == null || binding == null) {
            Timber.d("refreshCard Error item :" + (item == null) + " binding :" + (binding == null));
            return;
        }
        // infoData is replaced only by non-null data, so onClick keeps the previous card after a
        // null payload.
        infoData = item;
        if (mUserHelper.isCompanyType()) {
            // Company role: the views that only the personal branch fills (appCompatTextView80,
            // view13, textView16, appCompatImageView4) are hidden first, whatever the company card
            // contains.
            binding.appCompatTextView80.setVisibility(View.GONE);
            binding.view13.setVisibility(View.GONE);
            binding.textView16.setVisibility(View.GONE);
            binding.appCompatImageView4.setVisibility(View.GONE);
            WoComInfoTo cominfo = item.getCominfo();
            // A missing or empty company card clears jobPosition and hides both the position line
            // and the company card.
            if (cominfo == null || cominfo.checkNull()) {
                jobPosition = null;
                binding.appCompatTextView29.setVisibility(View.GONE);
                binding.constraintLayout3.setVisibility(View.GONE);
            } else {
                //企业信息
                binding.constraintLayout3.setVisibility(View.VISIBLE);

                // circleCrop makes the logo round. The default logo shows while loading and on
                // error.
                Glide.with(this).load(cominfo.getLogo_url()).circleCrop()
                        .error(R.mipmap.ic_company_logo_default).placeholder(R.mipmap.ic_company_logo_default).into(binding.circleImageView1);

                binding.appCompatTextView4.setText(cominfo.getTxtmem_name());
                if (TextUtils.isEmpty(cominfo.getVip_date())) {
                    binding.appCompatTextView8.setVisibility(View.GONE);
                } else {
                    binding.appCompatTextView8.setText("有效期至：" + cominfo.getVip_date());
                    binding.appCompatTextView8.setVisibility(View.VISIBLE);
                }
                // Only the number and its unit are bold. Example: flush "12" gives the prefix of 5
                // characters followed by "12" and the unit, so the bold span runs from 5 to 8.
                SpannableStringBuilder style = new SpannableStringBuilder("剩余点数：");
                int start = style.length();
                style.append(cominfo.getFlush()).append("点");
                style.setSpan(new StyleSpan(Typeface.BOLD), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.appCompatTextView5.setText(style);

                //会员状态
                binding.appCompatTextView3.setText(cominfo.getViptype());
                //未审核时显示红色
                if ("未审核".equals(cominfo.getViptype())) {
                    // Reached only when the status text equals the "not reviewed" value. The badge
                    // is greyed, and the company support link appears only when support info
                    // exists. The link carries that info under R.id.tag_param for onClick. Any
                    // other status clears the tint and hides the link.
                    ViewCompat.setBackgroundTintList(binding.appCompatTextView3, ColorStateList.valueOf(getResources().getColor(R.color.color_666)));
                    //企业用户的客服信息
                    if (item.getKefuinfo() == null || item.getKefuinfo().checkNull()) {
                        binding.textView7.setVisibility(View.GONE);
                    } else {
                        binding.textView7.setTag(R.id.tag_param, item.getKefuinfo());
                        binding.textView7.setVisibility(View.VISIBLE);
                    }
                } else {
                    ViewCompat.setBackgroundTintList(binding.appCompatTextView3, null);
                    binding.textView7.setVisibility(View.GONE);
                }

                // The licence text and textView17 show and hide together: empty text hides both.
                if (TextUtils.isEmpty(cominfo.getYyzz_txt())) {
                    binding.appCompatTextView6.setVisibility(View.GONE);
                    binding.textView17.setVisibility(View.GONE);
                } else {
                    binding.appCompatTextView6.setText(cominfo.getYyzz_txt());
                    binding.appCompatTextView6.setVisibility(View.VISIBLE);
                    binding.textView17.setVisibility(View.VISIBLE);
                }

                // Takes the position from the company card and redraws it. refreshJobPosition
                // always makes the position line visible again, including after an earlier empty
                // card hid it.
                jobPosition = cominfo.getZhiwu();
                refreshJobPosition();

            }
        } else {
            // Personal role: the two company-only links set in the branch above are hidden up
            // front.
            binding.textView17.setVisibility(View.GONE);
            binding.textView7.setVisibility(View.GONE);

            WoPerInfoTo perinfo = item.getPerinfo();
            // Without a personal card, the resume card, the score block, the no-auth link and the
            // real-name icon are hidden. The senior-talent block below still runs.
            if (perinfo == null || perinfo.checkNull()) {
                binding.constraintLayout7.setVisibility(View.GONE);
                binding.constraintLayout8.setVisibility(View.GONE);
                binding.textView16.setVisibility(View.GONE);
                binding.appCompatImageView4.setVisibility(View.GONE);

            } else {
                // A shiming value above zero selects the verified icon; zero or a negative value
                // selects the unverified one.
                binding.appCompatImageView4.setImageResource(perinfo.getShiming() > 0 ? R.drawable.ic_personal_auth_real_yes : R.drawable.ic_personal_auth_real_no);
                binding.appCompatImageView4.setVisibility(View.VISIBLE);

                binding.constraintLayout7.setVisibility(View.VISIBLE);

                //简历评分
                if (item.getScoreinfo() == null || item.getScoreinfo().checkNull()) {
                    binding.constraintLayout8.setVisibility(View.GONE);
                } else {
                    // The arc shows the score. The label is txt1 followed by txt2, and only txt2
                    // is coloured. Example: a 6-character txt1 and a 4-character txt2 put the
                    // colour span from 6 to 10.
                    binding.arcProgress.setValue(item.getScoreinfo().getScore());
                    SpannableStringBuilder style = new SpannableStringBuilder(item.getScoreinfo().getTxt1());
                    int start = style.length();
                    style.append(item.getScoreinfo().getTxt2());
                    style.setSpan(new ForegroundColorSpan(0xFF968562), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.textView9.setText(style);
                    binding.constraintLayout8.setVisibility(View.VISIBLE);

                }

                Glide.with(this).load(perinfo.getP_photo()).error(R.mipmap.ic_role_default).placeholder(R.mipmap.ic_role_default).into(binding.circleImageView2);

                // Only Is_shenhe equal to "1" shows the plain name. Any other value, null
                // included, appends a red "not reviewed" suffix. In that case the personal support
                // link may also appear, carrying the support record in its tag for onClick.
                if (TextUtils.equals("1", perinfo.getIs_shenhe())) {
                    binding.appCompatTextView46.setText(perinfo.getP_name());
                    binding.textView16.setVisibility(View.GONE);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder(perinfo.getP_name());
                    int start = style.length();
                    style.append("（未审核）");
                    style.setSpan(new ForegroundColorSpan(Color.RED), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.appCompatTextView46.setText(style);

                    //客服信息
                    if (item.getKefuinfo() == null || item.getKefuinfo().checkNull()) {
                        binding.textView16.setVisibility(View.GONE);
                    } else {
                        binding.textView16.setTag(R.id.tag_param, item.getKefuinfo());
                        binding.textView16.setVisibility(View.VISIBLE);
                    }
                }

                // The phone is shown masked. The line after it follows this priority: a non-empty
                // Jianyi_txt in red; otherwise a red "number not verified" note when Mobile_shenhe
                // is not "1"; otherwise empty text in the normal colour.
                binding.appCompatTextView47.setText(LinkTextUtils.maskPhone(perinfo.getP_mobile()));
                if (TextUtils.isEmpty(perinfo.getJianyi_txt())) {
                    if (TextUtils.equals("1", perinfo.getMobile_shenhe())) {
                        binding.appCompatTextView48.setTextColor(ContextCompat.getColor(getContext(), R.color.meCardSubTitleTv));
                        binding.appCompatTextView48.setText("");
                    } else {
                        binding.appCompatTextView48.setTextColor(Color.RED);
                        binding.appCompatTextView48.setText("（号码未验证）");
                    }
                } else {
                    binding.appCompatTextView48.setTextColor(Color.RED);
                    binding.appCompatTextView48.setText(perinfo.getJianyi_txt());
                }
                // The switch is set with its listener detached, so drawing the card never fires
                // onCheckedChanged and never sends a visibility request. The listener is attached
                // again straight after.
                binding.switchCompat.setEnabled(true);
                boolean publicProfile = TextUtils.equals("1", perinfo.getP_show());
                if (binding.switchCompat.isChecked() != publicProfile) {
                    binding.switchCompat.setOnCheckedChangeListener(null);
                    binding.switchCompat.setChecked(publicProfile);
                    binding.switchCompat.setOnCheckedChangeListener(this);
                }
                // Same public/hidden rendering as updatePublicState and onCheckedChanged, without
                // the count reload that updatePublicState adds.
                if (publicProfile) {
                    binding.textView11.setVisibility(View.VISIBLE);
                    binding.textView10.setVisibility(View.GONE);
                    binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_public, 0, 0);
                    binding.appCompatTextView73.setText("公开中");
                    binding.appCompatTextView73.setVisibility(View.VISIBLE);
                } else {
                    binding.textView11.setVisibility(View.GONE);
                    binding.textView10.setVisibility(View.VISIBLE);
                    binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_hidden, 0, 0);
                    binding.appCompatTextView73.setText("隐藏中");
                    binding.appCompatTextView73.setVisibility(View.VISIBLE);
                }
            }

            if (item.getGjrc_info() == null) {
                binding.appCompatTextView80.setVisibility(View.GONE);
                binding.view13.setVisibility(View.GONE);
            } else {
                // The tag holds the senior-talent info whenever it exists, even if the entry ends
                // up hidden. is_gjrc 1 shows the "already senior" label. Otherwise the apply label
                // shows only when gjrc_content is non-empty, and the entry is hidden when it is
                // empty.
                binding.appCompatTextView80.setTag(R.id.tag_param, item.getGjrc_info());
                if (item.getGjrc_info().getIs_gjrc() == 1) {
                    binding.appCompatTextView80.setText("高级人才");
                    binding.appCompatTextView80.setVisibility(View.VISIBLE);
                    binding.view13.setVisibility(View.VISIBLE);
                } else {
                    if (item.getGjrc_info().getGjrc_content() == null || item.getGjrc_info().getGjrc_content().isEmpty()) {
                        binding.appCompatTextView80.setVisibility(View.GONE);
                        binding.view13.setVisibility(View.GONE);
                    } else {
                        binding.appCompatTextView80.setText("申请高级人才");
                        binding.appCompatTextView80.setVisibility(View.VISIBLE);
                        binding.view13.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Support block shared by both roles. A missing or empty support record hides the title,
        // the phone text and the chat entry together.
        if (item.getKefuinfo() == null || item.getKefuinfo().checkNull()) {
            binding.appCompatTextView43.setVisibility(View.GONE);
            binding.spanTouchFixTextView.setVisibility(View.GONE);

            binding.appCompatTextView42.setVisibility(View.GONE);
        } else {
            binding.appCompatTextView43.setVisibility(View.VISIBLE);
            binding.spanTouchFixTextView.setVisibility(View.VISIBLE);

            binding.appCompatTextView43.setText(item.getKefuinfo().getKefu_new());
            // Link clicks are enabled before the text is set. Each phone number span from
            // buildKefuText sends its clicks to openLink.
            binding.spanTouchFixTextView.enableLinkClick();
            binding.spanTouchFixTextView.setNeedForceEventToParent(true);
            binding.spanTouchFixTextView.setText(buildKefuText(item.getKefuinfo()));

            // The chat entry appears only when the record has a user id. Its tag carries the
            // record, which onClick reads back.
            if (item.getKefuinfo().hasUserId()) {
                binding.appCompatTextView42.setVisibility(View.VISIBLE);
                binding.appCompatTextView42.setTag(R.id.tag_param, item.getKefuinfo());
            } else {
                binding.appCompatTextView42.setVisibility(View.GONE);
            }
        }

        // Runs for both roles. A null or empty source list hides the tag row.
        refreshSourceTags(item.getSource());
    }

    public final void resetDataIfLoggedIn() {
        // Nothing is requested when mUserHelper is null or the user is logged out. The two
        // requests run independently, so the card and the counts can update in either order.
        if (mUserHelper == null || !mUserHelper.isLoggedIn()) {
            return;
        }
        loadUserInfo();
        loadMessageCounts();
    }

    public final void updateMessageUI(WoMsgTo msgTo) {
        // Assigned before the null check, so a null payload also replaces the cached value used by
        // postUnReadEvents.
        msgInfo = msgTo;
        if (msgTo == null || binding == null) {
            Timber.d("refreshCenterUnRead Error item :" + (msgTo == null) + " binding :" + (binding == null));
            return;
        }

        // The banner is drawn from the same payload first, so it updates even when the role block
        // below is missing.
        updateBannerUI(msgTo);

        if (mUserHelper.isCompanyType()) {
            boolean showBtn = false;
            // A positive isshow_jobs shows the job-manager entry, and anything else shows the
            // post-job entry. updateLoginState applies the same rule for authenticated companies.
            if (msgInfo != null && msgInfo.getCommsg() != null && msgInfo.getCommsg().getIsshow_jobs() > 0) {
                showBtn = true;
            }

            if (showBtn) {
                binding.appCompatTextView30.setVisibility(View.GONE);
                binding.dividerPostJob.setVisibility(View.GONE);
                binding.tvJobManagerEntry.setVisibility(View.VISIBLE);
                binding.dividerJobManager.setVisibility(View.VISIBLE);
            } else {
                binding.appCompatTextView30.setVisibility(View.VISIBLE);
                binding.dividerPostJob.setVisibility(View.VISIBLE);
                binding.tvJobManagerEntry.setVisibility(View.GONE);
                binding.dividerJobManager.setVisibility(View.GONE);
            }

            WoComMsgTo comMsg = msgTo.getCommsg();
            if (comMsg == null) {
                return;
            }

            // The four tiles are filled only when the menu has exactly four items; any other size
            // hides the tile row. For each tile, showtype 1 shows a dot when noread is positive,
            // and any other showtype shows a numeric badge. Tile 0 shows String.valueOf(getAll());
            // the other tiles show getShowAll as given.
            if (comMsg.getMenu() != null && comMsg.getMenu().size() == 4) {
                WoMenuTo m0 = comMsg.getMenu().get(0);
                binding.textView8.setText(String.valueOf(m0.getAll()));
                if (m0.getShowtype() == 1) {
                    binding.appCompatTextView37.setVisibility(View.GONE);
                    binding.appCompatTextView38.setVisibility(m0.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView38.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView37, m0.getNoread());
                }

                WoMenuTo m1 = comMsg.getMenu().get(1);
                binding.textView4.setText(m1.getShowAll());
                if (m1.getShowtype() == 1) {
                    binding.appCompatTextView10.setVisibility(View.GONE);
                    binding.appCompatTextView11.setVisibility(m1.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView11.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView10, m1.getNoread());
                }

                WoMenuTo m2 = comMsg.getMenu().get(2);
                binding.textView5.setText(m2.getShowAll());
                if (m2.getShowtype() == 1) {
                    binding.appCompatTextView15.setVisibility(View.GONE);
                    binding.appCompatTextView16.setVisibility(m2.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView16.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView15, m2.getNoread());
                }

                WoMenuTo m3 = comMsg.getMenu().get(3);
                binding.textView6.setText(m3.getShowAll());
                if (m3.getShowtype() == 1) {
                    binding.appCompatTextView25.setVisibility(View.GONE);
                    binding.appCompatTextView26.setVisibility(m3.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView26.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView25, m3.getNoread());
                }
                binding.constraintLayout4.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout4.setVisibility(View.GONE);
            }

            // isshow_jobs and jobtg are shown as plain numbers even at zero. gqjobs and
            // liuyanCount go through setBadgeCount, which hides them at zero or below and caps
            // them at 99.
            binding.appCompatTextView18.setText(String.valueOf(comMsg.getIsshow_jobs()));
            setBadgeCount(binding.appCompatTextView19, comMsg.getGqjobs());
            setBadgeCount(binding.appCompatTextView21, comMsg.getLiuyanCount());
            binding.appCompatTextView23.setText(String.valueOf(comMsg.getJobtg()));

        } else {

            // Personal role: both the post-job and job-manager entries and their dividers are
            // always hidden.
            binding.appCompatTextView30.setVisibility(View.GONE);
            binding.dividerPostJob.setVisibility(View.GONE);
            binding.tvJobManagerEntry.setVisibility(View.GONE);
            binding.dividerJobManager.setVisibility(View.GONE);

            WoPerMsgTo perMsg = msgTo.getPermsg();
            if (perMsg == null) {
                return;
            }

            // Same exactly-four rule and dot-versus-badge choice as the company tiles. Here all
            // four tiles show getShowAll.
            if (perMsg.getMenu() != null && perMsg.getMenu().size() == 4) {
                WoMenuTo m0 = perMsg.getMenu().get(0);
                binding.textView12.setText(m0.getShowAll());
                if (m0.getShowtype() == 1) {
                    binding.appCompatTextView50.setVisibility(View.GONE);
                    binding.appCompatTextView51.setVisibility(m0.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView51.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView50, m0.getNoread());
                }

                WoMenuTo m1 = perMsg.getMenu().get(1);
                binding.textView13.setText(m1.getShowAll());
                if (m1.getShowtype() == 1) {
                    binding.appCompatTextView56.setVisibility(View.GONE);
                    binding.appCompatTextView57.setVisibility(m1.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView57.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView56, m1.getNoread());
                }

                WoMenuTo m2 = perMsg.getMenu().get(2);
                binding.textView14.setText(m2.getShowAll());
                if (m2.getShowtype() == 1) {
                    binding.appCompatTextView75.setVisibility(View.GONE);
                    binding.appCompatTextView76.setVisibility(m2.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView76.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView75, m2.getNoread());
                }

                WoMenuTo m3 = perMsg.getMenu().get(3);
                binding.textView15.setText(m3.getShowAll());
                if (m3.getShowtype() == 1) {
                    binding.appCompatTextView78.setVisibility(View.GONE);
                    binding.appCompatTextView79.setVisibility(m3.getNoread() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    binding.appCompatTextView79.setVisibility(View.GONE);
                    setBadgeCount(binding.appCompatTextView78, m3.getNoread());
                }
                binding.constraintLayout10.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout10.setVisibility(View.GONE);
            }

            // The Luyong indicator appears only when num is positive. showtype 1 uses the dot
            // view; any other value uses a numeric badge capped at 99.
            if (perMsg.getLuyong() != null && perMsg.getLuyong().getNum() > 0) {
                if (perMsg.getLuyong().getShowtype() == 1) {
                    binding.appCompatTextView53.setVisibility(View.GONE);
                    binding.appCompatTextView54.setVisibility(View.VISIBLE);
                } else {
                    setBadgeCount(binding.appCompatTextView53, perMsg.getLuyong().getNum());
                    binding.appCompatTextView53.setVisibility(View.VISIBLE);
                    binding.appCompatTextView54.setVisibility(View.GONE);
                }
            } else {
                binding.appCompatTextView53.setVisibility(View.GONE);
                binding.appCompatTextView54.setVisibility(View.GONE);
            }

            // Enables the resume refresh button again and redraws the three refresh status views
            // from the new flush_status.
            binding.appCompatTextView68.setEnabled(true);
            refreshRefreshTags();

            setBadgeCount(binding.appCompatTextView60, perMsg.getLiuyan());

        }

        // Reached only with a non-null role block. When that block is missing, the branches above
        // return first and no unread events are posted from here.
        postUnReadEvents();

    }

    public final void updatePublicState(boolean ok) {
        // Applies the server result. The switch is set with its listener detached so no new
        // request starts, and the message counts are reloaded at the end.
        if (binding.switchCompat.isChecked() != ok) {
            binding.switchCompat.setOnCheckedChangeListener(null);
            binding.switchCompat.setChecked(ok);
            binding.switchCompat.setOnCheckedChangeListener(this);
        }

        if (ok) {
            binding.textView11.setVisibility(View.VISIBLE);
            binding.textView10.setVisibility(View.GONE);
            binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_public, 0, 0);
            binding.appCompatTextView73.setText("公开中");
            binding.appCompatTextView73.setVisibility(View.VISIBLE);
        } else {
            binding.textView11.setVisibility(View.GONE);
            binding.textView10.setVisibility(View.VISIBLE);
            binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_hidden, 0, 0);
            binding.appCompatTextView73.setText("隐藏中");
            binding.appCompatTextView73.setVisibility(View.VISIBLE);
        }
        loadMessageCounts();
    }

    public final void setProfilePublic(boolean ok) {
        if (mUserHelper == null || userConfig == null) {
            return;
        }
        // The switch stays disabled until a response or failure arrives, which blocks a second
        // toggle while one is in flight. The request sends only the user id and tables id; the
        // server reply gives the resulting state.
        binding.switchCompat.setEnabled(false);
        Call<MessageTo<ShowTabTo>> call = service.getShowTab(mUserHelper.getUserId(), userConfig.getTables_id());
        SessionHelper.enqueueForFragment(this, call, new Callback<MessageTo<ShowTabTo>>() {
            @Override
            public void onResponse(Call<MessageTo<ShowTabTo>> call, Response<MessageTo<ShowTabTo>> response) {
                showToastByResponseMsg(response);
                binding.switchCompat.setEnabled(true);

                boolean publicOk;
                // Code 200 treats status 1 as public and any other status as hidden. Any other
                // code rolls back to the opposite of the requested state. Example: turning the
                // switch on (ok true) and getting code 500 calls updatePublicState(false).
                if (response.body().getCode() == 200) {
                    publicOk = response.body().getData().getStatus() == 1;
                } else {
                    publicOk = !ok;
                }

                updatePublicState(publicOk);

                // Posted on every response, whatever its code, so that listeners of
                // SYNC_RESUME_MSG_TO_WEB re-sync.
                EventBus.getDefault().post(new Event<>(EventCode.SYNC_RESUME_MSG_TO_WEB));
            }

            @Override
            public void onFailure(Call<MessageTo<ShowTabTo>> call, Throwable t) {
                showToast("修改失败,请重试！");
                binding.switchCompat.setEnabled(true);

                // A network failure also rolls back to the state from before the toggle.
                updatePublicState(!ok);
            }
        });
    }

    public final void updateResumeRefreshStatus() {
        if (mUserHelper == null || userConfig == null) {
            return;
        }

        // The refresh button stays disabled until the call ends, so repeated taps do not start
        // parallel refreshes.
        binding.appCompatTextView68.setEnabled(false);
        Call<MessageTo<Object>> call = service.flushTab(mUserHelper.getUserId(), userConfig.getTables_id());
        SessionHelper.enqueueForFragment(this, call, new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                binding.appCompatTextView68.setEnabled(true);

                // Only code 200 reloads the counts, which also redraws the refresh tags. Any
                // server message is then shown in a dialog, whatever the code, with one action
                // that opens the resume privacy settings.
                if (response.body().getCode() == 200) {
                    loadMessageCounts();
                }

                String msg = "";
                if (response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                    msg = response.body().getMsg();
                }
                if (!TextUtils.isEmpty(msg)) {
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView(getContext(),
                                    null, msg,
                                    "设置自动更新", () -> {
                                Intent intent = new Intent(getContext(), MyResumePrivacySetActivity.class);
                                startActivity(intent);
                            }, "关闭", null).setContentTextColor(Color.BLACK).setCancelTextColor(Color.BLACK)).show();
                }
                EventBus.getDefault().post(new Event<>(EventCode.SYNC_RESUME_MSG_TO_WEB));
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                binding.appCompatTextView68.setEnabled(true);
                showToast("刷新失败，请重试！");
            }
        });
    }

    public final void refreshRefreshTags() {
        // Needs the personal message block. Each of the three status views follows its own flag on
        // flush_status, and a missing flush_status hides all three.
        if (msgInfo == null || msgInfo.getPermsg() == null || binding == null) {
            return;
        }
        WoResumeStatusTo item = msgInfo.getPermsg().getFlush_status();
        if (item == null) {
            binding.appCompatTextView69.setVisibility(View.GONE);
            binding.appCompatTextView70.setVisibility(View.GONE);
            binding.appCompatTextView71.setVisibility(View.GONE);
            return;
        }
        binding.appCompatTextView69.setVisibility(item.showRefreshTag() ? View.VISIBLE : View.GONE);
        binding.appCompatTextView70.setVisibility(item.showNumber() ? View.VISIBLE : View.GONE);
        binding.appCompatTextView71.setVisibility(item.showRedDot() ? View.VISIBLE : View.GONE);

    }

    public final void updateViewByRole() {
        // Sets the badge, the update marker, the role sections and two action cards from
        // userConfig. The left card (view15) stands for the current role. The right card (view16)
        // offers a role switch when both comname and tabname are set, and otherwise links to the
        // other role.
        String comName = userConfig == null ? null : userConfig.getComname();
        boolean renzheng = userConfig != null && TextUtils.equals("1", userConfig.getRenzheng());

        if (UserSession.getInstance().isCompanyType()) {
            // The badge shows only for a company user with renzheng "1". One fixed company name
            // gets the support badge, and any other non-empty name gets the verified badge.
            if (TextUtils.equals("九一客服", comName) && renzheng) {
                binding.appCompatImageView1.setVisibility(View.VISIBLE);
                binding.appCompatImageView1.setBackgroundDrawable(mContext.getDrawable(R.mipmap.ic_badge_kefu));
            } else {
                if (!TextUtils.isEmpty(comName) && renzheng) {
                    binding.appCompatImageView1.setVisibility(View.VISIBLE);
                    binding.appCompatImageView1.setBackgroundDrawable(mContext.getDrawable(R.mipmap.ic_badge_auth));
                } else {
                    //隐藏这个标签
                    binding.appCompatImageView1.setVisibility(View.GONE);
                }
            }
        } else {
            binding.appCompatImageView1.setVisibility(View.GONE);
        }

        // updateAvailable is a static flag read at each call, so the marker changes only when this
        // method runs again, for example from initView or on AUTH_CHANGE.
        if (AppUpdateChecker.updateAvailable) {
            binding.appCompatTextView82.setVisibility(View.VISIBLE);
        } else {
            binding.appCompatTextView82.setVisibility(View.GONE);
        }

        // With no config, every role section and the bottom company entry are hidden. The action
        // cards keep their previous content.
        if (userConfig == null) {
            binding.constraintLayout2.setVisibility(View.GONE);
            binding.constraintLayout4.setVisibility(View.GONE);
            binding.constraintLayout6.setVisibility(View.GONE);
            binding.constraintLayout10.setVisibility(View.GONE);
            binding.constraintLayout5.setVisibility(View.GONE);
            binding.constraintLayout7.setVisibility(View.GONE);
            binding.constraintLayout8.setVisibility(View.GONE);
            binding.constraintLayout3.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.GONE);
            return;
        }

        binding.constraintLayout5.setVisibility(View.VISIBLE);

        if (mUserHelper.isCompanyType()) {
            binding.constraintLayout6.setVisibility(View.GONE);
            binding.constraintLayout10.setVisibility(View.GONE);

            binding.constraintLayout7.setVisibility(View.GONE);
            binding.constraintLayout8.setVisibility(View.GONE);

            // Company user without company data: the company sections are hidden and the left card
            // invites company registration. Its subtitle is grey when the personal side is also
            // empty, and a fixed red otherwise.
            if (userConfig.isEmptyUCCom()) {

                binding.constraintLayout2.setVisibility(View.GONE);
                binding.constraintLayout4.setVisibility(View.GONE);

                binding.constraintLayout3.setVisibility(View.GONE);

                int colNum = userConfig.isEmptyUCPer() ? ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv) : 0xFFF6405C;

                setActionCard(true, R.drawable.ic_me_register_company, "我要招人", "招聘登录入口", colNum);

                // The nickname is URL-encoded and appended only when non-empty, so an empty
                // nickname leaves the parameter blank. The same URL goes to the left card, the
                // company card and the bottom entry. onClick opens it in the web view because it
                // contains neither of the special paths.
                String urlStr = "https://app.recruit.example/index/comeca?mobile=" + mUserHelper.getMobile() + "&nicname=";
                if (!TextUtils.isEmpty(mUserHelper.getNickname())) {
                    urlStr = urlStr + URLEncoder.encode(mUserHelper.getNickname());
                }

                binding.view15.setTag(R.id.tag_param_url, urlStr);
                binding.constraintLayout3.setTag(R.id.tag_param_url, urlStr);

                binding.linearLayout.setTag(R.id.tag_param_url, urlStr);
                binding.linearLayout.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout2.setVisibility(View.VISIBLE);
                binding.constraintLayout4.setVisibility(View.VISIBLE);

                binding.constraintLayout3.setVisibility(View.VISIBLE);

                // Company data present: the left card shows the company title and opens the
                // company URL from the config.
                setActionCard(true, R.drawable.ic_me_my_company, userConfig.getUccom().getTitle(), null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));

                binding.view15.setTag(R.id.tag_param_url, userConfig.getUccom().getUrl());
                binding.constraintLayout3.setTag(R.id.tag_param_url, userConfig.getUccom().getUrl());

                binding.linearLayout.setVisibility(View.GONE);
            }
        } else {
            binding.constraintLayout2.setVisibility(View.GONE);
            binding.constraintLayout4.setVisibility(View.GONE);

            binding.constraintLayout3.setVisibility(View.GONE);

            binding.linearLayout.setVisibility(View.GONE);

            // Personal user without resume data: the left card leads to resume registration. Its
            // URL contains the /fromapp/perreg/ path, which onClick sends to ResumeRegActivity
            // instead of the web view.
            if (userConfig.isEmptyUCPer()) {
                binding.constraintLayout6.setVisibility(View.GONE);
                binding.constraintLayout10.setVisibility(View.GONE);

                binding.constraintLayout7.setVisibility(View.GONE);
                binding.constraintLayout8.setVisibility(View.GONE);

                setActionCard(true, R.drawable.ic_me_register_resume, "填写简历", null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));

                String urlStr = "https://m.recruit.example/fromapp/perreg/mobile/" + mUserHelper.getMobile();
                binding.view15.setTag(R.id.tag_param_url, urlStr);
            } else {
                // Resume data present: the resume sections show and the left card uses the resume
                // title and URL from the config. The score block stays as updateCardUI last left
                // it.
                binding.constraintLayout6.setVisibility(View.VISIBLE);
                binding.constraintLayout10.setVisibility(View.VISIBLE);

                binding.constraintLayout7.setVisibility(View.VISIBLE);

                setActionCard(true, R.drawable.ic_me_resume_center, userConfig.getUcper().getTitle(), null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));
                binding.view15.setTag(R.id.tag_param_url, userConfig.getUcper().getUrl());

            }
        }


        // With both comname and tabname set, the right card offers the switch to the other role.
        // Its URL is signed with the user id, and onClick opens SwitchShenFenActivity when the URL
        // contains the /changapp/index/ path.
        if (!TextUtils.isEmpty(userConfig.getComname()) && !TextUtils.isEmpty(userConfig.getTabname())) {

            setActionCard(false, R.drawable.ic_me_switch, mUserHelper.isCompanyType() ? "切换求职身份" : "切换企业身份", null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));

            String newsUrl = "https://m.recruit.example/changapp/index";
            newsUrl = SessionHelper.buildSignedSinglePathUrl(newsUrl, "user_id", mUserHelper.getUserId());
            binding.view16.setTag(R.id.tag_param_url, newsUrl);
        } else {
            // Otherwise the right card points to the role the user is not in. A company user gets
            // resume registration or the resume centre; a personal user gets company registration
            // or the company page.
            if (mUserHelper.isCompanyType()) {
                if (userConfig.isEmptyUCPer()) {
                    setActionCard(false, R.drawable.ic_me_register_resume, "填写简历", null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));
                    String urlStr = "https://m.recruit.example/fromapp/perreg/mobile/" + mUserHelper.getMobile();
                    binding.view16.setTag(R.id.tag_param_url, urlStr);
                } else {
                    setActionCard(false, R.drawable.ic_me_resume_center, userConfig.getUcper().getTitle(), null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));
                    binding.view16.setTag(R.id.tag_param_url, userConfig.getUcper().getUrl());
                }
                binding.linearLayout.setVisibility(View.GONE);
            } else {
                if (userConfig.isEmptyUCCom()) {
                    setActionCard(false, R.drawable.ic_me_register_company, "我要招人", "招聘登录入口", userConfig.isEmptyUCPer() ? ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv) : 0xFFF6405C);
                    String urlStr;
                    // Both branches build the same prefix. The nickname is encoded and appended
                    // only when it is non-empty.
                    if (TextUtils.isEmpty(mUserHelper.getNickname())) {
                        urlStr = "https://app.recruit.example/index/comeca?mobile=" + mUserHelper.getMobile() + "&nicname=";
                    } else {
                        urlStr = "https://app.recruit.example/index/comeca?mobile=" + mUserHelper.getMobile() + "&nicname=";
                        urlStr = urlStr + URLEncoder.encode(mUserHelper.getNickname());
                    }
                    binding.view16.setTag(R.id.tag_param_url, urlStr);

                    binding.linearLayout.setTag(R.id.tag_param_url, urlStr);
                    binding.linearLayout.setVisibility(View.VISIBLE);
                } else {
                    setActionCard(false, R.drawable.ic_me_my_company, userConfig.getUccom().getTitle(), null, ContextCompat.getColor(getContext(), R.color.meMoreStatusSubTv));
                    binding.view16.setTag(R.id.tag_param_url, userConfig.getUccom().getUrl());

                    binding.linearLayout.setVisibility(View.GONE);
                }


            }
        }

    }

    /**
     * 根据登录状态和身份刷新顶部用户信息及各入口的显示
     */
    public final void updateLoginState() {
        // Draws one of three layouts: logged-in company, logged-in personal, or logged out.
        // mUserHelper is filled from UserSession here when it is null, and loadAllData relies on
        // that before fetching the config.
        if (mUserHelper == null) {
            mUserHelper = UserSession.getInstance();
        }
        if (mUserHelper.isLoggedIn()) {
            binding.appCompatImageView2.setVisibility(View.VISIBLE);
            // The placeholder comes from SessionHelper.getRoleIconRes for the user's sex and shows
            // while the avatar loads.
            Glide.with(this).load(mUserHelper.getAvatar()).placeholder(SessionHelper.getRoleIconRes(mUserHelper.getUser().getSex())).into(binding.roundImageView);
            binding.appCompatTextView84.setText(mUserHelper.getNickname());
            if (mUserHelper.isCompanyType()) {
                binding.tvQsj.setVisibility(View.VISIBLE);
                binding.dividerQsj.setVisibility(View.VISIBLE);
                binding.appCompatTextView1.setVisibility(View.VISIBLE);
                binding.tvAuthPersonEntry.setVisibility(View.GONE);
                binding.dividerAuthPerson.setVisibility(View.GONE);
                binding.constraintLayout9.setVisibility(View.GONE);
                binding.view9.setVisibility(View.GONE);
                binding.tvUnauthPersonEntry.setVisibility(View.GONE);
                binding.dividerUnauthPerson.setVisibility(View.GONE);
                if (userConfig != null && userConfig.isColleague()) {
                    binding.appCompatTextView12.setVisibility(View.VISIBLE);
                    binding.view2.setVisibility(View.VISIBLE);
                } else {
                    binding.appCompatTextView12.setVisibility(View.GONE);
                    binding.view2.setVisibility(View.GONE);
                }
                if (userConfig != null && userConfig.isShowMyDynamic()) {
                    binding.appCompatTextView28.setVisibility(View.VISIBLE);
                    binding.view3.setVisibility(View.VISIBLE);
                } else {
                    binding.appCompatTextView28.setVisibility(View.GONE);
                    binding.view3.setVisibility(View.GONE);
                }
                binding.appCompatTextView61.setVisibility(View.GONE);
                binding.view10.setVisibility(View.GONE);
                // An authenticated company sees the post/manage entries and its company name in
                // color_B4905C. Otherwise those entries and the position line are hidden, and the
                // masked phone is shown.
                if (mUserHelper.getUser().isAuthCompany()) {
                    // Post versus manage follows the last msgInfo. Before any counts arrive,
                    // msgInfo is null and the post entry shows.
                    if (msgInfo != null && msgInfo.getCommsg() != null && msgInfo.getCommsg().getIsshow_jobs() > 0) {
                        binding.appCompatTextView30.setVisibility(View.GONE);
                        binding.dividerPostJob.setVisibility(View.GONE);
                        binding.tvJobManagerEntry.setVisibility(View.VISIBLE);
                        binding.dividerJobManager.setVisibility(View.VISIBLE);
                    } else {
                        binding.appCompatTextView30.setVisibility(View.VISIBLE);
                        binding.dividerPostJob.setVisibility(View.VISIBLE);
                        binding.tvJobManagerEntry.setVisibility(View.GONE);
                        binding.dividerJobManager.setVisibility(View.GONE);
                    }
                    binding.appCompatTextView31.setVisibility(View.VISIBLE);
                    binding.view4.setVisibility(View.VISIBLE);
                    binding.appCompatTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B4905C));
                    binding.appCompatTextView1.setText(mUserHelper.getUser().getComname());
                } else {
                    binding.appCompatTextView30.setVisibility(View.GONE);
                    binding.dividerPostJob.setVisibility(View.GONE);
                    binding.tvJobManagerEntry.setVisibility(View.GONE);
                    binding.dividerJobManager.setVisibility(View.GONE);
                    binding.appCompatTextView31.setVisibility(View.GONE);
                    binding.view4.setVisibility(View.GONE);
                    binding.appCompatTextView29.setVisibility(View.GONE);
                    binding.dividerJobPosition.setVisibility(View.GONE);
                    binding.appCompatTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.meNamePersonalTv));
                    binding.appCompatTextView1.setText(LinkTextUtils.maskPhone(mUserHelper.getMobile()));
                }
            } else {
                binding.appCompatTextView30.setVisibility(View.GONE);
                binding.dividerPostJob.setVisibility(View.GONE);
                binding.tvJobManagerEntry.setVisibility(View.GONE);
                binding.dividerJobManager.setVisibility(View.GONE);
                binding.appCompatTextView31.setVisibility(View.GONE);
                binding.view4.setVisibility(View.GONE);
                binding.tvQsj.setVisibility(View.GONE);
                binding.dividerQsj.setVisibility(View.GONE);
                binding.appCompatTextView12.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
                binding.appCompatTextView29.setVisibility(View.GONE);
                binding.appCompatTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.meNamePersonalTv));
                binding.appCompatTextView1.setVisibility(View.VISIBLE);
                binding.dividerJobPosition.setVisibility(View.VISIBLE);
                // An authenticated person sees the resume entry and the resume name. Anyone else
                // sees the create-resume entry and the masked phone.
                if (mUserHelper.getUser().isAuthPerson()) {
                    binding.tvAuthPersonEntry.setVisibility(View.VISIBLE);
                    binding.dividerAuthPerson.setVisibility(View.VISIBLE);
                    binding.tvUnauthPersonEntry.setVisibility(View.GONE);
                    binding.dividerUnauthPerson.setVisibility(View.GONE);
                    binding.appCompatTextView1.setText(mUserHelper.getUser().getTabname());
                } else {
                    binding.tvAuthPersonEntry.setVisibility(View.GONE);
                    binding.dividerAuthPerson.setVisibility(View.GONE);
                    binding.tvUnauthPersonEntry.setVisibility(View.VISIBLE);
                    binding.dividerUnauthPerson.setVisibility(View.VISIBLE);
                    binding.appCompatTextView1.setText(LinkTextUtils.maskPhone(mUserHelper.getMobile()));
                }
                if (userConfig != null && userConfig.isShowMyDynamic()) {
                    binding.appCompatTextView61.setVisibility(View.VISIBLE);
                    binding.view10.setVisibility(View.VISIBLE);
                } else {
                    binding.appCompatTextView61.setVisibility(View.GONE);
                    binding.view10.setVisibility(View.GONE);
                }
                binding.appCompatTextView28.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
            }
            // Entries shared by both logged-in roles. Each one shows only when userConfig exists
            // and its flag is true.
            if (userConfig != null && userConfig.isKefu()) {
                binding.tvKefu.setVisibility(View.VISIBLE);
                binding.dividerKefu.setVisibility(View.VISIBLE);
            } else {
                binding.tvKefu.setVisibility(View.GONE);
                binding.dividerKefu.setVisibility(View.GONE);
            }
            if (userConfig != null && userConfig.isDaka()) {
                binding.appCompatTextView2.setVisibility(View.VISIBLE);
                binding.view1.setVisibility(View.VISIBLE);
            } else {
                binding.appCompatTextView2.setVisibility(View.GONE);
                binding.view1.setVisibility(View.GONE);
            }
            if (userConfig != null && userConfig.isHire()) {
                binding.constraintLayout9.setVisibility(View.VISIBLE);
                binding.view9.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout9.setVisibility(View.GONE);
                binding.view9.setVisibility(View.GONE);
            }
            // The mini-program entry needs a non-empty to_page, which is the same value
            // getCropsData sends as the page path.
            if (userConfig != null && !TextUtils.isEmpty(userConfig.getTo_page())) {
                binding.appCompatTextView83.setVisibility(View.VISIBLE);
                binding.view14.setVisibility(View.VISIBLE);
                return;
            }
            binding.appCompatTextView83.setVisibility(View.GONE);
            binding.view14.setVisibility(View.GONE);
            return;
        }
        // Logged out: default avatar, a login prompt, and every role-specific entry hidden.
        Glide.with(this).load(R.mipmap.ic_role_default).into(binding.roundImageView);
        binding.appCompatTextView84.setText("请登录");
        binding.appCompatTextView1.setVisibility(View.GONE);
        binding.appCompatImageView2.setVisibility(View.GONE);
        binding.appCompatTextView29.setVisibility(View.GONE);
        binding.tvAuthPersonEntry.setVisibility(View.GONE);
        binding.dividerAuthPerson.setVisibility(View.GONE);
        binding.constraintLayout9.setVisibility(View.GONE);
        binding.view9.setVisibility(View.GONE);
        binding.tvUnauthPersonEntry.setVisibility(View.GONE);
        binding.dividerUnauthPerson.setVisibility(View.GONE);
        binding.appCompatTextView80.setVisibility(View.GONE);
        binding.view13.setVisibility(View.GONE);
        binding.appCompatTextView30.setVisibility(View.GONE);
        binding.dividerPostJob.setVisibility(View.GONE);
        binding.tvJobManagerEntry.setVisibility(View.GONE);
        binding.dividerJobManager.setVisibility(View.GONE);
        binding.appCompatTextView31.setVisibility(View.GONE);
        binding.view4.setVisibility(View.GONE);
        binding.appCompatImageView4.setVisibility(View.GONE);
        binding.appCompatTextView61.setVisibility(View.GONE);
        binding.view10.setVisibility(View.GONE);
        binding.appCompatTextView28.setVisibility(View.GONE);
        binding.view3.setVisibility(View.GONE);
    }


    /**
     * 根据招聘/求职配置同步当前身份
     */
    public final void syncNoRenzheng(boolean isReplace) {
        // Makes the stored role match what the config holds. A company user with only personal
        // data gets WEB_LOGOUT, type 1, a reload and CHANGE_SHEN_FEN with true. A personal user
        // with only company data gets type 2 without WEB_LOGOUT. A company user with neither side
        // gets WEB_LOGOUT only. The true flag makes onEventMainThread skip another config fetch,
        // which would call this method again.
        if (userConfig == null || !mUserHelper.isLoggedIn()) {
            return;
        }

        if (!userConfig.isEmptyUCPer() && userConfig.isEmptyUCCom() && mUserHelper.isCompanyType()) {
            EventBus.getDefault().post(new Event<>(EventCode.WEB_LOGOUT));
            mUserHelper.setUserType(1);
            resetDataIfLoggedIn();
            EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE));
            return;
        }
        if (userConfig.isEmptyUCPer() && !userConfig.isEmptyUCCom() && !mUserHelper.isCompanyType()) {
            mUserHelper.setUserType(2);
            resetDataIfLoggedIn();
            EventBus.getDefault().post(new Event<>(EventCode.CHANGE_SHEN_FEN, Boolean.TRUE));
            return;
        }
        if (userConfig.isEmptyUCPer() && userConfig.isEmptyUCCom() && mUserHelper.isCompanyType()) {
            EventBus.getDefault().post(new Event<>(EventCode.WEB_LOGOUT));
        }
        // Reached only when no role switch happened. replace is true when the fetch came from a
        // CHANGE_SHEN_FEN event carrying false.
        if (isReplace) {
            EventBus.getDefault().post(new Event<>(EventCode.SHEN_FEN_CHECK_TRUE, Boolean.TRUE));
        }
    }

    public final void loadUserInfo() {
        Call<MessageTo<WoInfoTo>> call = service.getWoInfo(mUserHelper.getUserId(), mUserHelper.getRoleKey());
        SessionHelper.enqueueForFragment(this, call, new Callback<MessageTo<WoInfoTo>>() {
            @Override
            public void onResponse(Call<MessageTo<WoInfoTo>> call, Response<MessageTo<WoInfoTo>> response) {
                // The card is redrawn with whatever data the body holds. updateCardUI returns
                // early on null, so the previous card stays.
                updateCardUI(response.body().getData());

                // On success, the ids other screens need are copied into UserSession: the company
                // job id for company users, and the tables id and person id for others.
                // GET_AUTH_MSG is then posted.
                if (response.body() != null && response.body().isSuccess()
                        && response.body().getData() != null) {
                    WoInfoTo item = response.body().getData();
                    if (UserSession.getInstance().isCompanyType()) {
                        if (item != null && item.getCominfo() != null && !item.getCominfo().checkNull()) {
                            UserSession.getInstance().setJobId(item.getCominfo().getJob7733_id());
                        }
                    } else {
                        if (item != null && item.getPerinfo() != null && !item.getPerinfo().checkNull()) {
                            UserSession.getInstance().setTablesAndPerson(item.getPerinfo().getTables_id(), item.getPerinfo().getPerson_id());
                        }
                    }

                    EventBus.getDefault().post(new Event<>(EventCode.GET_AUTH_MSG));
                }
            }

            @Override
            public void onFailure(Call<MessageTo<WoInfoTo>> call, Throwable t) {
                // The retry dialog appears only while logged in, outside the no-auth state, and
                // when UserSession holds no auth info yet. Its refresh action calls loadUserInfo
                // again.
                if (!isFinish() && UserSession.getInstance().isLoggedIn() && !UserSession.getInstance().getUser().isNoAuth() && UserSession.getInstance().getAuth() == null) {
                    new XPopup.Builder(getContext())
                            .asCustom(new JYConfirmPopupView(getContext(),
                                    "温馨提示", "获取个人认证信息失败，请刷新重试！", "刷新", () -> {
                                loadUserInfo();
                            })).show();
                }
            }
        });
    }

    public final void loadMessageCounts() {
        // Sends the stored channel id, which the "seen me" entry in onClick replaces with a
        // server-time string. Failures are ignored and the previous counts stay on screen.
        Call<MessageTo<WoMsgTo>> call = service.getWoMessages(mUserHelper.getUserId(), mUserHelper.getRoleKey(), mUserHelper.getChannelId());
        SessionHelper.enqueueForFragment(this, call, new Callback<MessageTo<WoMsgTo>>() {
            @Override
            public void onResponse(Call<MessageTo<WoMsgTo>> call, Response<MessageTo<WoMsgTo>> response) {
                updateMessageUI(response.body().getData());
            }

            @Override
            public void onFailure(Call<MessageTo<WoMsgTo>> call, Throwable t) {

            }
        });
    }

    public final void uploadBusinessLicense(String filePath) {
        // Only company users upload. Others get a toast and no request is made.
        if (!UserSession.getInstance().isCompany()) {
            showToast("您还未认证企业或登录异常！");
            return;
        }

        showLoading();

        File file = new File(filePath);
        RequestBody fileRbody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        // The file goes in a part named image with file name yyzz.jpg. The job7733_id and user_id
        // fields are added only when non-empty.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", "yyzz.jpg", fileRbody);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (!TextUtils.isEmpty(UserSession.getInstance().getCompanyJobId())) {
            builder.addFormDataPart("job7733_id", UserSession.getInstance().getCompanyJobId());
        }
        if (!TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            builder.addFormDataPart("user_id", UserSession.getInstance().getUserId());
        }
        builder.addPart(part);

        Call<MessageTo<Object>> call = service.uploadCompanyBusiness(builder.build());
        // Enqueued directly. Both callbacks check isFinish before touching the loading indicator.
        // On a response, the card is reloaded so the licence text updates.
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToastByResponseMsg(response);
                loadUserInfo();
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                Timber.e(t);
                if (!isFinish()) {
                    closeLoading();
                    showToast("提交失败，请重试！");
                }
            }
        });
    }

    /**
     * 获取用户配置信息
     */
    public void getWoUserConfig(boolean replace) {
        // Nothing is requested when logged out. The last known location is sent as longitude and
        // latitude strings from String.valueOf(double). Failures are ignored.
        if (!mUserHelper.isLoggedIn()) {
            return;
        }
        BDLocation location = LocationQueryUtil.getLastKnownLocation();
        String lng = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
        Call<MessageTo<WoTo>> call = service.getWo(mUserHelper.getUserId(), mUserHelper.getRoleKey(), lng, lat);
        call.enqueue(new Callback<MessageTo<WoTo>>() {
            @Override
            public void onResponse(Call<MessageTo<WoTo>> call, Response<MessageTo<WoTo>> response) {
                // On code 200 the steps run in this order: store the config, copy it into
                // UserSession, reconcile the role, post unread events from the current msgInfo,
                // then redraw if the fragment is still alive. Because syncNoRenzheng may change
                // the role first, initView draws the new role.
                if (response.body() != null && response.body().getCode() == 200) {
                    userConfig = response.body().getData();
                    //记录权限信息
                    UserSession.getInstance().updateCompanyInfo(userConfig);

                    syncNoRenzheng(replace);

                    //触发未读消息刷新
                    postUnReadEvents();

                    if (!isFinish()) {
                        initView();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTo<WoTo>> call, Throwable throwable) {

            }
        });
    }

    public final void saveZhiwu(String status) {
        // jobPosition changes only after a successful save. On a rejected save or a network error,
        // refreshJobPosition redraws the old value and a toast explains the result.
        Call<MessageTo<Object>> call = service.saveZhiwu(mUserHelper.getUserId(), status);
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }

                if (response.body() != null && response.body().isSuccess()) {
                    jobPosition = status;
                    refreshJobPosition();
                    return;
                }
                refreshJobPosition();
                showToastByResponseMsg(response);
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable throwable) {
                if (isFinish()) {
                    return;
                }
                showToast("保存职务失败，请重试！");
                refreshJobPosition();
            }
        });
    }

    public final void setBadgeCount(AppCompatTextView tvView, int count) {
        // Zero or negative hides the badge. Values above 99 show 99. Example: 150 shows "99", 7
        // shows "7", and 0 hides the badge.
        if (count > 0) {
            tvView.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvView.setText(String.valueOf(99));
            } else {
                tvView.setText(String.valueOf(count));
            }
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

    public final void setMenusTag() {

        // Keys stored under tag key R.id.tag_param_url become the "/tourl/<key>.html" part of the page
        // built by buildH5Url, and they pick the title in getMenuTitle. Each key here needs a case
        // there to get a title.
        binding.linearLayoutCompat6.setTag(R.id.tag_param_url, "goutong");
        binding.linearLayoutCompat7.setTag(R.id.tag_param_url, "mstz");
        binding.linearLayoutCompat8.setTag(R.id.tag_param_url, "ytjl");
        binding.linearLayoutCompat9.setTag(R.id.tag_param_url, "skgw");

        //简历状态
        binding.appCompatTextView72.setTag(R.id.tag_param_url, "jlzt");
        //职位收藏
        binding.appCompatTextView58.setTag(R.id.tag_param_url, "sczw");
        //职位留言
        binding.appCompatTextView59.setTag(R.id.tag_param_url, "zwly");
        binding.appCompatTextView67.setTag(R.id.tag_param_url, "xgjl");
        binding.appCompatTextView66.setTag(R.id.tag_param_url, "xzjl");


        // Some keys repeat across views, such as jlzt, goutong and sctx. The side (company or
        // personal) comes from the onClick case that handles the view, not from the key.
        binding.constraintLayout7.setTag(R.id.tag_param_url, "jlzt");
        binding.circleImageView2.setTag(R.id.tag_param_url, "sctx");
        binding.linearLayoutCompat5.setTag(R.id.tag_param_url, "sdjl");

        binding.linearLayoutCompat2.setTag(R.id.tag_param_url, "goutong");
        binding.linearLayoutCompat3.setTag(R.id.tag_param_url, "yqms");
        binding.linearLayoutCompat4.setTag(R.id.tag_param_url, "zjck");

        binding.circleImageView1.setTag(R.id.tag_param_url, "sctx");

        binding.tvPostJob.setTag(R.id.tag_param_url, "fbzw");
        binding.appCompatTextView17.setTag(R.id.tag_param_url, "zwgl");
        binding.appCompatTextView35.setTag(R.id.tag_param_url, "jlbz");
        binding.appCompatTextView13.setTag(R.id.tag_param_url, "xgzl");
        binding.appCompatTextView20.setTag(R.id.tag_param_url, "zwly");
        binding.appCompatTextView34.setTag(R.id.tag_param_url, "scjl");
        binding.appCompatTextView27.setTag(R.id.tag_param_url, "qfzw");
        binding.appCompatTextView22.setTag(R.id.tag_param_url, "zwtg");

        // qsj and xzjl have no case in getMenuTitle, so their pages are built without an apptitle
        // segment.
        binding.tvQsj.setTag(R.id.tag_param_url, "qsj");

        //购买点数
        binding.appCompatTextView32.setTag(R.id.tag_param_url, "gmds");

        //录用通知
        binding.constraintLayout9.setTag(R.id.tag_param_url, "lytz");

    }

    public final void setClickListener() {
        // Every listener routes to this fragment's onClick or onCheckedChanged. A view not
        // registered here never reaches onClick, whatever case exists for its id.
        binding.appCompatTextView29.setOnClickListener(this);

        binding.constraintLayout12.setOnClickListener(this);
        binding.view15.setOnClickListener(this);
        binding.view16.setOnClickListener(this);
        binding.appCompatTextView40.setOnClickListener(this);
        binding.appCompatTextView39.setOnClickListener(this);
        binding.tvKefu.setOnClickListener(this);
        binding.appCompatTextView2.setOnClickListener(this);
        binding.appCompatTextView83.setOnClickListener(this);
        binding.tvQsj.setOnClickListener(this);
        binding.appCompatTextView12.setOnClickListener(this);

        binding.linearLayoutCompat6.setOnClickListener(this);
        binding.linearLayoutCompat7.setOnClickListener(this);
        binding.linearLayoutCompat8.setOnClickListener(this);
        binding.linearLayoutCompat9.setOnClickListener(this);

        binding.appCompatTextView68.setOnClickListener(this);

        binding.appCompatTextView63.setOnClickListener(this);
        binding.appCompatTextView72.setOnClickListener(this);
        binding.appCompatTextView58.setOnClickListener(this);
        binding.appCompatTextView59.setOnClickListener(this);
        binding.appCompatTextView67.setOnClickListener(this);

        binding.appCompatTextView65.setOnClickListener(this);
        binding.appCompatTextView66.setOnClickListener(this);

        binding.linearLayoutCompat5.setOnClickListener(this);
        binding.linearLayoutCompat2.setOnClickListener(this);
        binding.linearLayoutCompat3.setOnClickListener(this);
        binding.linearLayoutCompat4.setOnClickListener(this);
        binding.tvPostJob.setOnClickListener(this);
        binding.appCompatTextView17.setOnClickListener(this);
        binding.appCompatTextView35.setOnClickListener(this);
        binding.appCompatTextView13.setOnClickListener(this);
        binding.appCompatTextView20.setOnClickListener(this);
        binding.appCompatTextView34.setOnClickListener(this);
        binding.appCompatTextView27.setOnClickListener(this);
        binding.appCompatTextView22.setOnClickListener(this);
        binding.constraintLayout7.setOnClickListener(this);
        binding.circleImageView2.setOnClickListener(this);
        binding.constraintLayout3.setOnClickListener(this);
        binding.circleImageView1.setOnClickListener(this);
        binding.constraintLayout8.setOnClickListener(this);

        binding.tvQsj.setOnClickListener(this);

        binding.appCompatTextView32.setOnClickListener(this);

        // The switch uses the checked-change listener, which the server-driven updates detach
        // while they set the switch.
        binding.switchCompat.setOnCheckedChangeListener(this);
        binding.appCompatImageView2.setOnClickListener(this);
        binding.appCompatImageView6.setOnClickListener(this);
        binding.appCompatImageView5.setOnClickListener(this);

        binding.appCompatTextView42.setOnClickListener(this);
        binding.textView17.setOnClickListener(this);
        binding.textView7.setOnClickListener(this);
        binding.textView16.setOnClickListener(this);
        binding.tvAuthPersonEntry.setOnClickListener(this);
        binding.constraintLayout9.setOnClickListener(this);
        binding.tvUnauthPersonEntry.setOnClickListener(this);
        binding.appCompatTextView80.setOnClickListener(this);

        binding.appCompatTextView30.setOnClickListener(this);
        binding.tvJobManagerEntry.setOnClickListener(this);

        binding.appCompatTextView31.setOnClickListener(this);
        binding.linearLayout.setOnClickListener(this);
        binding.appCompatImageView4.setOnClickListener(this);

        binding.appCompatTextView28.setOnClickListener(this);
        binding.appCompatTextView61.setOnClickListener(this);

        // 招聘数据、职位预览、设置、预览简历、其他附件简历 (等级升级 has no listener: a tap on it opens the company card's page)
        binding.appCompatTextView33.setOnClickListener(this);
        binding.appCompatTextView41.setOnClickListener(this);
        binding.appCompatTextView81.setOnClickListener(this);
        binding.appCompatTextView62.setOnClickListener(this);
        binding.appCompatTextView64.setOnClickListener(this);

    }

    public final void setActionCard(boolean left, int resId, String title, String subTitle, int txtColor) {
        // left writes to imageView2 and appCompatTextView44, and false writes to imageView3 and
        // appCompatTextView45. An empty subtitle shows the title alone. Otherwise the subtitle
        // goes on a second line. Example: a 4-character title and a 6-character subtitle give an
        // 11-character string with the styled range from 4 to 11.
        if (left) {
            binding.imageView2.setImageResource(resId);
            if (TextUtils.isEmpty(subTitle)) {
                binding.appCompatTextView44.setText(title);
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                int start = style.length();
                style.append("\n").append(subTitle);
                style.setSpan(new ForegroundColorSpan(txtColor), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With dip set to true, AbsoluteSizeSpan makes the subtitle 11 dp. Both spans
                // start at the newline, so the line break is styled too.
                style.setSpan(new AbsoluteSizeSpan(11, true), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.appCompatTextView44.setText(style);
            }
        } else {
            binding.imageView3.setImageResource(resId);
            if (TextUtils.isEmpty(subTitle)) {
                binding.appCompatTextView45.setText(title);
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                int start = style.length();
                style.append("\n").append(subTitle);
                style.setSpan(new ForegroundColorSpan(txtColor), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(11, true), start, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.appCompatTextView45.setText(style);
            }
        }
    }

    public final void getCropsData() {
        // Returns silently without to_page. When the WeChat app is missing, it shows a toast
        // instead of sending the launch request.
        if (userConfig == null || TextUtils.isEmpty(userConfig.getTo_page())) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), SignUtils.getWechatKey());
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端!");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = SignUtils.getWechatMiniProgramOriginalId(); // 填小程序原始id
        req.path = userConfig.getTo_page();                  // 小程序页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
        api.sendReq(req);
    }

    public final void refreshJobPosition() {
        // The position line always becomes visible. An empty position shows a placeholder indented
        // by four en spaces, with an edit icon and no divider. Otherwise the text is an en space,
        // a middle dot and an en space before the position, with the divider shown.
        binding.appCompatTextView29.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(jobPosition)) {
            binding.appCompatTextView29.setText("\u2002\u2002\u2002\u2002填写职务");
            binding.appCompatTextView29.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_edit_small, 0);
            binding.dividerJobPosition.setVisibility(View.GONE);
            return;
        }
        binding.appCompatTextView29.setText("\u2002·\u2002" + jobPosition);
        binding.appCompatTextView29.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.dividerJobPosition.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding exists from here on, but loadAllData runs 1.5 s later through a Handler on
        // this thread's looper. Tags and click listeners are absent until then.
        binding = FramentMeBinding.inflate(inflater, container, false);
        mContext = getActivity();
        new Handler().postDelayed(() -> loadAllData(), 1500L);
        return binding.getRoot();
    }

    @Override
    public void onEventMainThread(Event event) {
        // Events are handled before the base class sees them. super.onEventMainThread runs for
        // every code, including unhandled ones.
        switch (event.getCode()) {
            case EventCode.SET_PERFECT_INFORMATION:
                binding.appCompatTextView84.setText(mUserHelper.getNickname());
                Glide.with(this).load(mUserHelper.getAvatar()).placeholder(R.mipmap.ic_role_default).into(binding.roundImageView);
                break;
            case EventCode.LOGIN_SUCCESSFUL_REFRESH:
                initView();
                break;
            case EventCode.AUTH_CHANGE:
                updateViewByRole();
                break;
            case EventCode.CHANGE_SHEN_FEN:
                // The event data must be a Boolean. true, which syncNoRenzheng posts after
                // switching roles, only redraws. false also fetches the config again with replace
                // true.
                boolean resetTitle = (Boolean) event.getData();
                initView();
                if (!resetTitle) {
                    getWoUserConfig(true);
                }
                break;
            case EventCode.UPDATE_PERSONAL_REAL_AUTH_SUCCESS:
                // A successful real-name update reloads the config and, when logged in, the card
                // and the counts.
                getWoUserConfig(false);
                resetDataIfLoggedIn();
                break;
            case EventCode.GET_THE_NUMBER_OF_NEW_FANS:
                getWoUserConfig(false);
                break;
            default:
                break;
        }
        super.onEventMainThread(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status-bar text is used only outside dark theme. titleBar(R.id.cl_top_opt) hands
        // that view to ImmersionBar so it sits clear of the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(!isDarkThemeMode())
                .titleBar(R.id.cl_top_opt)
                .navigationBarColor(R.color.lightOverBackground)
                .init();

        // Every resume fetches the config, the card and the counts again. On first display these
        // overlap with the delayed loadAllData, so the same requests can run twice.
        getWoUserConfig(false);

        resetDataIfLoggedIn();
    }

    private void showPositionDialog() {
        // The list is fetched only while no dialog exists. A failed fetch leaves positionDialog
        // null, so the next tap tries again. After a success the cached dialog is reused.
        if (positionDialog == null) {
            service.getRezhiwu().enqueue(new Callback<MessageTo<List<String>>>() {
                @Override
                public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                    if (isFinish() || getContext() == null) {
                        return;
                    }
                    if (response.body() != null && response.body().isSuccess()) {
                        positionDialog = new EditPostDialog(getContext(), response.body().getData());
                        // Picking an item saves it at once through saveZhiwu. The dialog does not
                        // change jobPosition itself.
                        positionDialog.setOnItemClickListen(item -> {
                            saveZhiwu(item);
                        });
                        positionDialog.showPopup(null);
                    } else {
                        showToast("获取职务列表失败，请重试！");
                    }
                }

                @Override
                public void onFailure(Call<MessageTo<List<String>>> call, Throwable throwable) {
                    if (isFinish()) {
                        return;
                    }
                    showToast("获取职务列表失败，请重试！");
                }
            });
        } else {
            positionDialog.showPopup(null);
        }
    }

    /**
     * 创建来源标签的TextView
     */
    public final View createSourceTextView(Context context) {
        AppCompatTextView textView = new AppCompatTextView(context);
        // Tag chips are plain text views with 5 dp padding on every side, 12 sp text and the
        // meButtonSourceItemTv colour.
        int padding = ConvertUtils.dp2px(5.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.meButtonSourceItemTv));

        textView.setTextSize(12.0F);
        return textView;
    }

    /**
     * 刷新来源标签
     *
     * @param sources 来源列表
     */
    public final void refreshSourceTags(List<WoSourceTo> sources) {
        // 如果列表为空或大小为0，隐藏来源标签区域
        if (sources == null || sources.size() <= 0) {
            binding.flexboxLayout.setVisibility(View.GONE);
            return;
        }

        // 获取当前子视图数量
        int childCount = binding.flexboxLayout.getChildCount();

        // 如果当前子视图数量大于列表大小，移除多余的子视图
        if (childCount > sources.size()) {
            // Extra children are removed from the front. Example: 5 existing chips and 3 sources
            // remove indices 0 and 1, and the last three old chips are rebound.
            binding.flexboxLayout.removeViews(0, childCount - sources.size());
        }

        // 遍历列表，更新或创建TextView
        for (int i = 0; i < sources.size(); i++) {
            // Existing children are reused by index, and only missing positions get a new chip.
            // Example: 2 chips and 4 sources create chips at indices 2 and 3.
            View childView = binding.flexboxLayout.getChildAt(i);
            if (childView == null) {
                // 如果对应位置没有子视图，创建新的
                childView = createSourceTextView(binding.flexboxLayout.getContext());
                binding.flexboxLayout.addView(childView);
            }
            // 更新子视图内容
            bindSourceItem(childView, sources.get(i));
        }
        binding.flexboxLayout.setVisibility(View.VISIBLE);
    }

    public final void bindSourceItem(View view, WoSourceTo source) {
        // Only text views get the name. Any child gets the click handler, which replaces the
        // earlier one.
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(source.getName());
        }
        view.setOnClickListener(v -> handleOpenShop(source, v));
    }

    /**
     * 处理广告点击事件
     */
    public final void handleAdClick(WoAdInfoTo item) {
        // Dispatches on topages. The first matching value opens its screen and returns. Only when
        // topages matches none of the known values is tourl opened through ShareLinkRouter, and an
        // empty tourl does nothing.
        if (getContext() == null || item == null || item.isNull()) {
            return;
        }

        // 跳转简历附件管理
        if (TextUtils.equals("upload_fujian", item.getTopages())) {
            Intent intent = new Intent(getContext(), ResumeAttachManagerActivity.class);
            getContext().startActivity(intent);
            return;
        }
        // 跳转企业信息
        if (TextUtils.equals("comview", item.getTopages())) {
            Intent intent = new Intent(getContext(), CompanyDetailActivity.class);
            intent.putExtra("job7733_id", item.getJob7733_id());
            startActivity(intent);
            return;
        }
        // 跳转到职位
        if (TextUtils.equals("jobview", item.getTopages())) {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("jobs_id", item.getJobs_id());
            intent.putExtra("job7733_id", item.getJob7733_id());
            startActivity(intent);
            return;
        }
        // 跳转简历标签编辑页面
        if (TextUtils.equals("tabtags", item.getTopages())) {
            Intent intent = new Intent(getContext(), ResumeRegInputJobActivity.class);
            // Opens the tag editor with a limit of 5 tags. It uses the current person and tables
            // ids from UserSession, passes Tojob as readyKey, and asks for a direct save.
            ResumeRegInputTo inputTo = new ResumeRegInputTo("tabtags", "简历标签", item.getTxt(), "填写简历标签", true);
            ResumeRegPerResultTo defaultResume = new ResumeRegPerResultTo();
            defaultResume.setPerson_id(UserSession.getInstance().getPersonId());
            defaultResume.setTables_id(UserSession.getInstance().getTablesId());
            intent.putExtra("default", inputTo);
            intent.putExtra("maxLimit", 5);
            intent.putExtra("result", defaultResume);
            intent.putExtra("readyKey", item.getTojob());
            intent.putExtra("isDirectSave", true);
            startActivity(intent);
            return;
        }
        // 跳转AI搜索
        if (TextUtils.equals("aisearch", item.getTopages())) {
            Intent intent = new Intent(getContext(), AISearchActivity.class);
            startActivity(intent);
            return;
        }
        // 跳转客服对话
        if (TextUtils.equals("lxkefu", item.getTopages())) {
            String kefuUserId = item.getKefu_user_id();
            // An empty user id or "0" returns without opening a chat.
            if (!TextUtils.isEmpty(kefuUserId) && !TextUtils.equals(kefuUserId, "0")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getKefu_user_name());
                RouteUtils.routeToConversationActivity(getContext(), Conversation.ConversationType.PRIVATE, kefuUserId, bundle);
            }
            return;
        }
        // 跳转H5
        if (!TextUtils.isEmpty(item.getTourl())) {
            ShareLinkRouter.openUrl(getContext(), item.getTourl());
        }
    }

    /**
     * 按设置放大各入口的文字
     */
    public final void applyTextSizes() {
        // Sizes change only when RomUtils.isXiaomi() is true. There is no branch that resets them, so views
        // otherwise keep their layout sizes. Values are in sp.
        if (RomUtils.isXiaomi()) {
            // Called from loadAllData before any data arrives. Later setText calls do not change
            // these sizes.
            binding.appCompatTextView1.setTextSize(18.0F);
            binding.appCompatTextView84.setTextSize(18.0F);
            binding.appCompatTextView29.setTextSize(16.0F);

            binding.textView12.setTextSize(17.0F);
            binding.appCompatTextView49.setTextSize(14.0F);
            binding.textView13.setTextSize(17.0F);
            binding.appCompatTextView55.setTextSize(14.0F);
            binding.textView14.setTextSize(17.0F);
            binding.appCompatTextView74.setTextSize(14.0F);
            binding.textView15.setTextSize(17.0F);
            binding.appCompatTextView77.setTextSize(14.0F);
            binding.appCompatTextView68.setTextSize(14.0F);

            binding.appCompatTextView63.setTextSize(14.0F);
            binding.appCompatTextView72.setTextSize(14.0F);
            binding.appCompatTextView58.setTextSize(14.0F);
            binding.appCompatTextView59.setTextSize(14.0F);
            binding.appCompatTextView66.setTextSize(14.0F);
            binding.appCompatTextView65.setTextSize(14.0F);
            binding.appCompatTextView67.setTextSize(14.0F);

            binding.textView8.setTextSize(17.0F);
            binding.appCompatTextView36.setTextSize(14.0F);
            binding.textView4.setTextSize(17.0F);
            binding.appCompatTextView9.setTextSize(14.0F);
            binding.textView5.setTextSize(17.0F);
            binding.appCompatTextView14.setTextSize(14.0F);
            binding.textView6.setTextSize(17.0F);
            binding.appCompatTextView24.setTextSize(14.0F);
            binding.tvPostJob.setTextSize(14.0F);
            binding.appCompatTextView17.setTextSize(14.0F);
            binding.appCompatTextView35.setTextSize(14.0F);
            binding.appCompatTextView13.setTextSize(14.0F);
            binding.appCompatTextView20.setTextSize(14.0F);
            binding.appCompatTextView34.setTextSize(14.0F);
            binding.appCompatTextView22.setTextSize(14.0F);
            binding.appCompatTextView27.setTextSize(14.0F);

            binding.tvQsj.setTextSize(16.0F);
            binding.appCompatTextView12.setTextSize(16.0F);
            binding.appCompatTextView40.setTextSize(16.0F);
            binding.tvKefu.setTextSize(16.0F);
            binding.appCompatTextView2.setTextSize(16.0F);
            binding.appCompatTextView28.setTextSize(16.0F);
            binding.appCompatTextView61.setTextSize(16.0F);
            binding.appCompatTextView83.setTextSize(16.0F);
            binding.appCompatTextView39.setTextSize(16.0F);

            binding.tvAuthPersonEntry.setTextSize(16.0F);
            binding.appCompatTextView52.setTextSize(16.0F);
            binding.tvUnauthPersonEntry.setTextSize(16.0F);
            binding.appCompatTextView80.setTextSize(16.0F);

            binding.appCompatTextView30.setTextSize(16.0F);
            binding.tvJobManagerEntry.setTextSize(16.0F);
            binding.appCompatTextView31.setTextSize(16.0F);
        }
    }

    public final void appendLinkText(SpannableStringBuilder builder, String phone) {
        // Appends the number and covers exactly that range with a link span in the meButtonTv
        // colours. Clicks go to openLink.
        int start = builder.length();
        builder.append(phone);
        ColorStateList linkColor = ContextCompat.getColorStateList(getContext(), R.color.meButtonTv);
        JYLinkify.addLinkSpan(phone, start, builder.length(), builder, linkColor, null, this::openLink);
    }

    public final String buildH5Url(boolean isCompanyAuth, String key) {
        // Logged-out users and a missing config get null. Example: isCompanyAuth true and key
        // "goutong" use the company base path with pid from job7733_id, sign it, add the apptitle
        // segment, then add the user id segment and /tourl/goutong.html.
        if (mUserHelper.isLoggedIn() && userConfig != null) {
            String pid;
            String appBaseUrl;
            if (isCompanyAuth) {
                pid = userConfig.getJob7733_id();
                appBaseUrl = "appcomred";
            } else {
                pid = userConfig.getTables_id();
                appBaseUrl = "appperred";
            }

            String menuUrl = "https://m.recruit.example/" + appBaseUrl + "/index/";
            menuUrl = SessionHelper.buildSignedSinglePathUrl(menuUrl, "pid", pid);

            String title = getMenuTitle(isCompanyAuth, key);

            // The title is appended as raw text. A null title from getMenuTitle leaves out the
            // apptitle segment.
            if (!TextUtils.isEmpty(title)) {
                menuUrl += "/apptitle/" + title;
            }

            // Only qfzw and goutong carry the user id in the path; every other key gets only the
            // tourl segment.
            if (TextUtils.equals("qfzw", key) || TextUtils.equals("goutong", key)) {
                menuUrl += "/user_id/" + mUserHelper.getUserId() + "/tourl/" + key + ".html";
            } else {
                menuUrl += "/tourl/" + key + ".html";
            }

            return menuUrl;
        }

        return null;
    }

    public final String getMenuTitle(boolean isCompany, String key) {
        // key must not be null, because a switch on a null String throws NullPointerException.
        // Only sctx and zwly depend on isCompany. Unknown keys return null.
        switch (key) {
            case "fbzw":
                return "发布职位";
            case "gmds":
                return "购买示例点数";
            case "jlbz":
                return "简历备注";
            case "jlzt":
                return "简历状态";
            case "lytz":
                return "录用通知";
            case "mstz":
                return "面试通知";
            case "qfzw":
                return "摇人";
            case "scjl":
                return "收藏简历";
            case "sctx":
                if (isCompany) {
                    return "企业会员中心";
                }
                return "上传头像";
            case "sczw":
                return "职位收藏";
            case "sdjl":
                return "收到应聘简历";
            case "skgw":
                return "谁看过我";
            case "xgjl":
                return "基本资料";
            case "xgzl":
                return "公司资料修改";
            case "yqms":
                return "邀请记录";
            case "ytjl":
                return "投递简历记录";
            case "zjck":
                return "已查看简历";
            case "zwgl":
                return "职位管理";
            case "zwly":
                if (isCompany) {
                    return "求职者留言";
                }
                return "职位留言";
            case "zwtg":
                return "职位推广";
            case "goutong":
                return "沟通过";
            default:
                return null;
        }
    }

    /**
     * 发送“我的”页未读数与未读红点事件
     */
    public final void postUnReadEvents() {
        // Without msgInfo it posts 0 and false, which clears the tab badge and dot.
        int imUnRead = 0;
        boolean showDot = false;
        if (msgInfo != null) {
            imUnRead = msgInfo.countMeTabUnRead();
            showDot = msgInfo.hasUnReadDot();
        }
        EventBus.getDefault().post(new Event<>(EventCode.HOME_TAB_UNREAD_ME, imUnRead));
        EventBus.getDefault().post(new Event<>(EventCode.HOME_TAB_UNREAD_DOT_ME, showDot));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user toggles reach here, because the server-driven updates detach this listener
        // first. The UI flips at once while setProfilePublic runs, and its response or failure
        // then applies the final state.
        if (buttonView == binding.switchCompat) {
            Timber.i("onToggle:" + isChecked);
            setProfilePublic(isChecked);

            if (isChecked) {
                binding.textView11.setVisibility(View.VISIBLE);
                binding.textView10.setVisibility(View.GONE);
                binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_public, 0, 0);
                binding.appCompatTextView73.setText("公开中");
                binding.appCompatTextView73.setVisibility(View.VISIBLE);
            } else {
                binding.textView11.setVisibility(View.GONE);
                binding.textView10.setVisibility(View.VISIBLE);
                binding.appCompatTextView72.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_resume_hidden, 0, 0);
                binding.appCompatTextView73.setText("隐藏中");
                binding.appCompatTextView73.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops a repeated click on the same view before any routing.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.civ_company_cad_head:
            // These entries open the company form in edit mode without the login gate used by most
            // other cases.
            case R.id.tv_company_edit_data: {
                Intent intent = new Intent(v.getContext(), CompanyRegActivity.class);
                intent.putExtra("isEdit", true);
                v.getContext().startActivity(intent);
                break;
            }
            case R.id.civ_personal_cad_head:
            case R.id.cl_personal_card_complete:
            case R.id.tv_auth_person_entry:
            case R.id.tv_personal_preview_resume:
            case R.id.tv_personal_resume_edit:
                // Most cases are wrapped in requireLoginFragment. When it returns false, nothing
                // else in that case runs.
                if (SessionHelper.requireLoginFragment(this)) {
                    startActivity(new Intent(v.getContext(), MyResumeDetailActivity.class));
                }
                break;
            case R.id.cl_banner:
                if (SessionHelper.requireLoginFragment(this)) {
                    // The ad comes from the banner's tag, which updateBannerUI sets only for
                    // banners with button text.
                    handleAdClick((WoAdInfoTo) v.getTag(R.id.tag_param));
                }
                break;
            case R.id.cl_company_card:
            case R.id.ll_bottom_go_company:
            case R.id.tv_more_status_left:
            case R.id.tv_more_status_right:
                if (SessionHelper.requireLoginFragment(this)) {
                    // Views in this group store a URL, not a menu key, under tag key R.id.tag_param_url.
                    // The URL text decides the target screen.
                    String url = (String) v.getTag(R.id.tag_param_url);
                    if (!TextUtils.isEmpty(url)) {
                        // Routes by substring. A role-switch path opens SwitchShenFenActivity with
                        // the current role's avatar when it is known. A resume-registration path
                        // opens ResumeRegActivity. Anything else opens the web view full screen
                        // with a custom user agent.
                        if (url.contains("/changapp/index/")) {
                            Intent intent;
                            if (UserSession.getInstance().isCompanyType()) {
                                intent = new Intent(getContext(), SwitchShenFenActivity.class);
                                if (infoData != null && infoData.getCominfo() != null && !infoData.getCominfo().checkNull()) {
                                    intent.putExtra("face", infoData.getCominfo().getLogo_url());
                                }
                            } else {
                                intent = new Intent(getContext(), SwitchShenFenActivity.class);
                                if (infoData != null && infoData.getPerinfo() != null && !infoData.getPerinfo().checkNull()) {
                                    intent.putExtra("face", infoData.getPerinfo().getP_photo());
                                }
                            }
                            startActivity(intent);
                        } else if (url.contains("/fromapp/perreg/")) {
                            startActivity(new Intent(getContext(), ResumeRegActivity.class));
                        } else {
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("URL", url);
                            intent.putExtra("isFullScreen", true);
                            intent.putExtra("customUA", " mypagecenter_withoutnav_recruitcom_anzhuo_2.7.6");
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.iv_only_switch:
                // 切换身份
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent;
                    if (UserSession.getInstance().isCompanyType()) {
                        intent = new Intent(getContext(), SwitchShenFenActivity.class);
                        if (infoData != null && infoData.getCominfo() != null && !infoData.getCominfo().checkNull()) {
                            intent.putExtra("face", infoData.getCominfo().getLogo_url());
                        }
                    } else {
                        intent = new Intent(getContext(), SwitchShenFenActivity.class);
                        if (infoData != null && infoData.getPerinfo() != null && !infoData.getPerinfo().checkNull()) {
                            intent.putExtra("face", infoData.getPerinfo().getP_photo());
                        }
                    }
                    startActivity(intent);
                }
                break;
            case R.id.iv_personal_real_auth: {
                // 实名认证
                int shiming = 0;
                String shimingTxt = null;
                if (infoData != null && infoData.getPerinfo() != null && !infoData.getPerinfo().checkNull()) {
                    shiming = infoData.getPerinfo().getShiming();
                    shimingTxt = infoData.getPerinfo().getShiming_txt();
                }
                if (shiming > 0 && !TextUtils.isEmpty(shimingTxt)) {
                    int authState = shiming;
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(getContext(), null, shimingTxt, "确定",
                                    () -> openPersonalAuth(authState), "取消", null, true)).show();
                } else {
                    Intent intent = new Intent(mContext, PersonalAuthRealActivity.class);
                    intent.putExtra("isPersonaRealAuth", shiming);
                    startActivity(intent);
                }
                break;
            }
            case R.id.iv_scan_qr:
                // No login gate here. The scanner opens only after the camera permission request
                // succeeds.
                requestCameraAndScan();
                break;
            case R.id.iv_setting:
            case R.id.tv_setting:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(mContext, MySettingActivity.class);
                    // isShowUnlock is true only when the config exists, comname is empty and
                    // norenzheng is "1". The profile and position cases below use the same rule.
                    intent.putExtra("isShowUnlock", userConfig != null
                            && TextUtils.isEmpty(userConfig.getComname())
                            && TextUtils.equals("1", userConfig.getNorenzheng()));
                    if (infoData != null && infoData.getPerinfo() != null && !infoData.getPerinfo().checkNull()) {
                        intent.putExtra("isPersonaRealAuth", infoData.getPerinfo().getShiming());
                        intent.putExtra("personaRealAuthTxt", infoData.getPerinfo().getShiming_txt());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.persona_linformation:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(mContext, PerfectInformationActivity.class);
                    intent.putExtra("isShowUnlock", userConfig != null
                            && TextUtils.isEmpty(userConfig.getComname())
                            && TextUtils.equals("1", userConfig.getNorenzheng()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_check_in:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(getContext(), PunchInActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            // 企业会员菜单，打开对应H5页面
            case R.id.ll_company_chat_resume:
            case R.id.ll_company_interview:
            case R.id.ll_company_look:
            case R.id.ll_company_resume_receive:
            case R.id.tv_company_cad_up_level:
            case R.id.tv_company_job_message:
            case R.id.tv_company_job_promote:
            case R.id.tv_company_mass_distribution_posts:
            case R.id.tv_company_purchase_points:
            case R.id.tv_company_resume_collect:
            case R.id.tv_company_resume_mark:
            case R.id.tv_qsj:
                if (SessionHelper.requireLoginFragment(this)) {
                    // These views hold menu keys, and a view without a tag opens nothing.
                    // buildH5Url builds the page with the company-side path.
                    String url = (String) v.getTag(R.id.tag_param_url);
                    if (!TextUtils.isEmpty(url)) {
                        Intent webUrlIntent = new Intent(v.getContext(), WebViewActivity.class);
                        // Views in this group store a short menu key, not a URL, under tag key
                        // R.id.tag_param_url. buildH5Url builds the page with the company-side path.
                        webUrlIntent.putExtra("URL", buildH5Url(true, url));
                        webUrlIntent.putExtra("isFullScreen", true);
                        webUrlIntent.putExtra("customUA", " mypagecenter_withoutnav_recruitcom_anzhuo_2.7.6");
                        v.getContext().startActivity(webUrlIntent);
                    }
                }
                break;
            case R.id.tv_company_colleague:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), MyColleagueActivity.class);
                    v.getContext().startActivity(intent);
                }
                break;
            case R.id.tv_company_job_manager:
            // Job management opens without a login check.
            case R.id.tv_job_manager_entry: {
                //进入职位管理页面
                Intent intent = new Intent(v.getContext(), JobManagerActivity.class);
                v.getContext().startActivity(intent);
                break;
            }
            case R.id.tv_contact_us:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                    // The contact page path carries the mobile and the role key.
                    intent.putExtra("URL", "https://app.recruit.example/index/comeca/countactus/mobile/"
                            + mUserHelper.getMobile() + "/logintype/" + mUserHelper.getRoleKey());
                    v.getContext().startActivity(intent);
                }
                break;
            case R.id.tv_find_friend:
                //邀请找朋友
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(getContext(), FindFriendActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tv_job_preview:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), HomeSearchResultActivity.class);
                    // Opens the search results in showType 2 with the company job id as the
                    // keyword.
                    intent.putExtra("showType", 2);
                    intent.putExtra("KeyWord", UserSession.getInstance().getCompanyJobId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_kefu_chat:
                //跳转进入客服聊天页面
                if (SessionHelper.requireLoginFragment(this)) {
                    // The support record comes from the tag set in updateCardUI. A record without
                    // a user id does nothing.
                    WoKefuInfoTo item = (WoKefuInfoTo) v.getTag(R.id.tag_param);
                    if (item != null && item.hasUserId()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getKefu_user_nicname());

                        RouteUtils.routeToConversationActivity(
                                getContext(),
                                Conversation.ConversationType.PRIVATE,
                                item.getKefu_user_id(),
                                bundle
                        );
                    }
                }
                break;
            case R.id.cl_personal_card:
            case R.id.tv_personal_resume_status:
                if (SessionHelper.requireLoginFragment(this)) {
                    startActivity(new Intent(v.getContext(), MyResumePrivacySetActivity.class));
                }
                break;
            case R.id.tv_personal_senior_talent:
                if (SessionHelper.requireLoginFragment(this)) {
                    // is_gjrc 1 only shows a toast. An empty Gjrc_tip opens the application dialog
                    // seeded with gjrc_content, without opening the keyboard. A non-empty tip
                    // first asks the user to complete the resume.
                    SeniorTalentTo item = (SeniorTalentTo) v.getTag(R.id.tag_param);
                    if (item != null) {
                        if (item.getIs_gjrc() == 1) {
                            showToast("已是高级人才");
                        } else if (TextUtils.isEmpty(item.getGjrc_tip())) {
                            new XPopup.Builder(getContext())
                                    .isDestroyOnDismiss(true)
                                    .autoOpenSoftInput(Boolean.FALSE)
                                    .autoFocusEditText(false)
                                    .moveUpToKeyboard(Boolean.TRUE)
                                    .asCustom(new ApplySeniorTalentDialog(getContext(), item.getGjrc_content(), (message) -> {
                                        //申请高级人才
                                        applySeniorTalent(message);
                                    })).show();
                        } else {
                            //完善简历
                            new XPopup.Builder(getContext())
                                    .isDestroyOnDismiss(true)
                                    .asCustom(new JYConfirmPopupView3(getContext(), null, item.getGjrc_tip(), "去完善", () -> {
                                        openResumeDetail();
                                    })).show();
                        }
                    }
                }
                break;
            case R.id.tv_resume_no_auth:
                //跳转进入客服聊天页面
                if (SessionHelper.requireLoginFragment(this)) {
                    WoKefuInfoTo item = (WoKefuInfoTo) v.getTag(R.id.tag_param);
                    if (item != null && item.hasUserId()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getKefu_user_nicname());
                        // 如果有文字提示，传递用来在聊天界面展示
                        String tipText = null;
                        // The hint comes from the personal card here and from the company card in
                        // the branch for R.id.tv_company_no_auth. It is passed to the chat only when non-empty.
                        if (infoData != null && infoData.getPerinfo() != null) {
                            tipText = infoData.getPerinfo().getTomsg_txt();
                        }
                        if (!TextUtils.isEmpty(tipText)) {
                            bundle.putString("float_auth_tip", tipText);
                        }
                        RouteUtils.routeToConversationActivity(
                                getContext(),
                                Conversation.ConversationType.PRIVATE,
                                item.getKefu_user_id(),
                                bundle
                        );
                    }
                }
                break;
            case R.id.tv_upload_business:
                // 选择营业执照图片并上传
                if (SessionHelper.requireLoginFragment(this)) {
                    // Only the first picked item is uploaded, through its available path.
                    // Cancelling does nothing.
                    MediaPickerHelper.openGalleryFromFragment(this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia media = result.get(0);
                                uploadBusinessLicense(media.getAvailablePath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                    });
                }
                break;
            case R.id.tv_wechat_notify:
                if (SessionHelper.requireLoginFragment(this)) {
                    getCropsData();
                }
                break;
            // 求职者菜单，打开对应H5页面
            case R.id.cl_personal_hire:
            case R.id.ll_personal_chat_post:
            case R.id.ll_personal_interview:
            case R.id.ll_personal_resume_submit:
            case R.id.ll_personal_see_me:
            case R.id.tv_personal_job_collect:
            case R.id.tv_personal_job_message:
            case R.id.tv_personal_resume_down:
                if (SessionHelper.requireLoginFragment(this)) {
                    // These views hold menu keys. buildH5Url builds the page with the
                    // personal-side path.
                    String url = (String) v.getTag(R.id.tag_param_url);
                    if (!TextUtils.isEmpty(url)) {
                        Intent webUrlIntent = new Intent(v.getContext(), WebViewActivity.class);
                        webUrlIntent.putExtra("URL", buildH5Url(false, url));
                        webUrlIntent.putExtra("isFullScreen", true);
                        webUrlIntent.putExtra("customUA", " mypagecenter_withoutnav_recruitcom_anzhuo_2.7.6");
                        v.getContext().startActivity(webUrlIntent);
                    }
                    // After the "seen me" page opens, the channel id is set to the server time in
                    // seconds, zero-padded to 10 digits, and loadMessageCounts sends it with the
                    // next request. Example: 12345 becomes 0000012345.
                    if (v.getId() == R.id.ll_personal_see_me) {
                        String cacheKey = String.format(Locale.US, "%010d", ServerTimeSync.getInstance().getServerTimeSeconds());
                        mUserHelper.setChannelId(cacheKey);
                    }
                }
                break;
            case R.id.tv_company_my_dynamic:
            case R.id.tv_personal_my_dynamic:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(getContext(), MyDynamicActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tv_company_no_auth:
                //跳转进入客服聊天页面
                if (SessionHelper.requireLoginFragment(this)) {
                    WoKefuInfoTo item = (WoKefuInfoTo) v.getTag(R.id.tag_param);
                    if (item != null && item.hasUserId()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.getKefu_user_nicname());
                        // 如果有文字提示，传递用来在聊天界面展示
                        String tipText = null;
                        if (infoData != null && infoData.getCominfo() != null) {
                            tipText = infoData.getCominfo().getTomsg_txt();
                        }
                        if (!TextUtils.isEmpty(tipText)) {
                            bundle.putString("float_auth_tip", tipText);
                        }
                        RouteUtils.routeToConversationActivity(
                                getContext(),
                                Conversation.ConversationType.PRIVATE,
                                item.getKefu_user_id(),
                                bundle
                        );
                    }
                }
                break;
            case R.id.tv_company_post:
                if (SessionHelper.requireLoginFragment(this)) {
                    // Without a saved position, the picker opens and a pick saves through
                    // saveZhiwu. With one, the profile screen opens instead.
                    if (TextUtils.isEmpty(jobPosition)) {
                        showPositionDialog();
                    } else {
                        Intent intent = new Intent(mContext, PerfectInformationActivity.class);
                        intent.putExtra("isShowUnlock", userConfig != null
                                && TextUtils.isEmpty(userConfig.getComname())
                                && TextUtils.equals("1", userConfig.getNorenzheng()));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_company_post_job:
            case R.id.tv_post_job: {
                // Job posting opens without a login check.
                Intent intent = new Intent(v.getContext(), PostJobActivity.class);
                v.getContext().startActivity(intent);
                break;
            }
            case R.id.tv_company_preview:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), CompanyDetailActivity.class);
                    // The preview takes the job id and company name from UserSession.
                    intent.putExtra("job7733_id", UserSession.getInstance().getCompanyJobId());
                    intent.putExtra("txtmem_name", UserSession.getInstance().getUser().getComname());
                    startActivity(intent);
                }
                break;
            case R.id.tv_company_recruitment_data:
                if (SessionHelper.requireLoginFragment(this)) {
                    startActivity(new Intent(v.getContext(), RecruitmentDataActivity.class));
                }
                break;
            case R.id.tv_unauth_person_entry:
                // 还没有简历：去创建简历
                if (SessionHelper.requireLoginFragment(this)) {
                    startActivity(new Intent(v.getContext(), ResumeRegActivity.class));
                }
                break;
            case R.id.tv_personal_resume_attach:
            case R.id.tv_personal_resume_attach_other:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), ResumeAttachManagerActivity.class);
                    v.getContext().startActivity(intent);
                }
                break;
            case R.id.tv_personal_resume_browse:
                if (SessionHelper.requireLoginFragment(this)) {
                    Intent intent = new Intent(v.getContext(), JobBrowseHistoryActivity.class);
                    v.getContext().startActivity(intent);
                }
                break;
            case R.id.tv_personal_resume_refresh:
                //app内部刷新简历
                if (SessionHelper.requireLoginFragment(this)) {
                    // updateResumeRefreshStatus disables the refresh button until its request
                    // ends.
                    updateResumeRefreshStatus();
                }
                break;
            default:
                break;
        }
    }

    public final void requestCameraAndScan() {
        // Requests only the camera permission, with this app's rationale interceptor and
        // description. The result goes to onCameraPermissionResult.
        XXPermissions.with(this)
                .interceptor(new PermissionRationaleInterceptor())
                .description(new PermissionRationaleHelper())
                .permission(PermissionLists.getCameraPermission())
                .request((grantedList, deniedList) -> onCameraPermissionResult(grantedList, deniedList));
    }

    public final boolean openLink(View widget, String url, Rect widgetRect) {
        // Always returns true, whatever the URL. PhoneCopyHelper.dialIfPresent decides what to do
        // with it.
        PhoneCopyHelper.dialIfPresent(url, getContext());
        return true;
    }

    public final void onCameraPermissionResult(List grantedList, List deniedList) {
        // Any entry in the denied list blocks the scanner. Only the camera permission is
        // requested, so the list holds at most that one.
        if (!deniedList.isEmpty()) {
            showToast("相机权限被拒绝，无法扫码！");
            return;
        }
        // 获得拍照权限
        Intent intent = new Intent(getContext(), SaoMiaoActivity.class);
        getContext().startActivity(intent);
    }

    public final SpannableStringBuilder buildKefuText(WoKefuInfoTo item) {
        // Returns null for a null record. The landline comes first, and two en spaces separate it
        // from the mobile only when both exist. Example: both numbers give "tel  mobile", only a
        // mobile gives "mobile", and neither gives an empty builder.
        if (item == null) {
            return null;
        }
        SpannableStringBuilder style = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getKefu_tel())) {
            appendLinkText(style, item.getKefu_tel());
            if (!TextUtils.isEmpty(item.getKefu_mobile())) {
                style.append("\u2002\u2002");
            }
        }
        if (!TextUtils.isEmpty(item.getKefu_mobile())) {
            appendLinkText(style, item.getKefu_mobile());
        }
        return style;
    }

    public final void openPersonalAuth(int state) {
        // Opens real-name auth with the given state. The confirm dialog in onClick calls it after
        // the user agrees.
        Intent intent = new Intent(mContext, PersonalAuthRealActivity.class);
        intent.putExtra("isPersonaRealAuth", state);
        startActivity(intent);
    }


    public final void applySeniorTalent(String message) {
        if (userConfig == null) {
            showToast("参数错误");
            return;
        }
        // The loading indicator is closed when the request ends. The request needs userConfig for the
        // tables id and resume name.
        showLoading();

        // The person id comes from UserSession, and the tables id and tabname from userConfig.
        // closeLoading runs on both paths, and a response toast shows the server message whatever
        // the code.
        SessionHelper.enqueueForFragment(this, service.saveGjrc(UserSession.getInstance().getPersonId(), userConfig.getTables_id(), userConfig.getTabname(), message), new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                closeLoading();
                showToastByResponseMsg(response);
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                closeLoading();
                showToast("请求失败，请重试！");
            }
        });

    }

    public final void openResumeDetail() {
        // Opens the resume detail screen. The complete-resume prompt in the senior-talent flow
        // calls it.
        Intent intentBMCJL = new Intent(getContext(), MyResumeDetailActivity.class);
        startActivity(intentBMCJL);
    }


}
