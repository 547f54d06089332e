/*
 * Turns an incoming deep-link Uri into its query fields and then routes the user. toDeepLink reads
 * topage and four ids through ShareLinkRouter. doClickEvent ensures MainActivity is running, then
 * opens PostDetailActivity for jobinfo. For tabinfo it checks login and account type before
 * opening ResumeDetailActivity or showing the certification dialog. It then finishes the calling
 * activity.
 */
package com.syravio.module.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.syravio.home.MainActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.search.PostDetailActivity;
import com.syravio.search.ResumeDetailActivity;

import java.io.Serializable;
import java.net.URLEncoder;

import app.util.ToastUtil;

import app.common.SessionHelper;
import app.common.ShareLinkRouter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeepLinkTo implements Serializable {
  /** tabinfo 简历详情 */
  private String topage;

  private String jobs_id;
  private String job7733_id;
  private String person_id;
  private String tables_id;

  @JsonIgnore
  public static DeepLinkTo toDeepLink(Uri uri) {
    // A null Uri, or one whose string form is empty, yields null, so callers must check before
    // calling doClickEvent.
    if (uri == null || TextUtils.isEmpty(uri.toString())) {
      return null;
    }
    final DeepLinkTo deepLinkTo = new DeepLinkTo();
    // Each field takes whatever getQueryValue returns for its key; nothing is validated here, and
    // doClickEvent tests for emptiness later.
    deepLinkTo.setTopage(ShareLinkRouter.getQueryValue(uri, "topage"));
    deepLinkTo.setJobs_id(ShareLinkRouter.getQueryValue(uri, "jobs_id"));
    deepLinkTo.setJob7733_id(ShareLinkRouter.getQueryValue(uri, "job7733_id"));
    deepLinkTo.setPerson_id(ShareLinkRouter.getQueryValue(uri, "person_id"));
    deepLinkTo.setTables_id(ShareLinkRouter.getQueryValue(uri, "tables_id"));
    return deepLinkTo;
  }

  private static void showAuthDialog() {
    // Does nothing when ActivityUtils.getTopActivity() gives null.
    final Activity currentActivity = ActivityUtils.getTopActivity();
    if (currentActivity == null) {
      return;
    }
    final XPopup.Builder builder = new XPopup.Builder(currentActivity);
    final boolean isDarkmode = SessionHelper.isDarkMode();
    builder
        .isDarkTheme(isDarkmode)
        .asConfirm(
            "温馨提示",
            "认证企业后才能查看简历",
            "取消",
            "去认证",
            () -> {
              // Built inside the confirm callback, so mobile and nickname are read when the user
              // taps confirm. An empty nickname becomes an empty parameter; otherwise it is
              // URL-encoded with the platform default charset.
              String url =
                  "https://app.jobsite.example/index/comeca?mobile="
                      + UserSession.getInstance().getMobile()
                      + "&nicname="
                      + (TextUtils.isEmpty(UserSession.getInstance().getNickname()) ? "" : URLEncoder.encode(UserSession.getInstance().getNickname()));
              final Intent intent = new Intent(currentActivity, WebViewActivity.class);
              intent.putExtra("URL", url);
              currentActivity.startActivity(intent);
            },
            null,
            false)
        .show();
  }

  @JsonIgnore
  public void doClickEvent(Activity activity) {
    // A null or finishing activity returns at once, so nothing opens and finish is not called.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    // 打开首页
    boolean isOpen = ActivityUtils.isActivityExistsInStack(MainActivity.class);
    // isOpen is captured before MainActivity may be started here. Later branches use it to choose
    // the 200 or 800 ms dialog delay and to decide whether to unwind the stack on a type switch.
    if (!isOpen) {
      // 未打开首页
      activity.startActivity(new Intent(activity, MainActivity.class));
    }
    // 打开岗位详情
    if (TextUtils.equals("jobinfo", getTopage())) {
      // Both ids must be non-empty; otherwise no detail screen opens, but the activity is still
      // finished below.
      if (!TextUtils.isEmpty(getJobs_id()) && !TextUtils.isEmpty(getJob7733_id())) {
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("jobs_id", getJobs_id());
        intent.putExtra("job7733_id", getJob7733_id());
        activity.startActivity(intent);
      }
    } else if (TextUtils.equals("tabinfo", getTopage())) {
      // 打开简历详情
      if (!TextUtils.isEmpty(getPerson_id()) && !TextUtils.isEmpty(getTables_id())) {
        // When not logged in, this shows a toast and returns before the finish call, so this path
        // leaves the calling activity open.
        if (!SessionHelper.requireLoginActivity(activity)) {
          ToastUtil.show("当前未登录账号，请登录后查看简历！");
          return;
        } else {
          if (UserSession.getInstance().isCompany()) {
            // 企业账户
            if (!UserSession.getInstance().isCompanyType()) {
              // 切换用户类型
              if (isOpen) {
                // Finishes every activity above MainActivity while keeping MainActivity itself,
                // because false excludes it.
                ActivityUtils.finishToActivity(MainActivity.class, false);
              }
              // Sets user type 2 and posts CHANGE_SHEN_FEN with true so subscribers react to the
              // switch; the resume screen then opens either way.
              UserSession.getInstance().setUserType(2);
              EventBus.getDefault().post(new Event<Boolean>(EventCode.CHANGE_SHEN_FEN, true));
            }
            Intent intent = new Intent(activity, ResumeDetailActivity.class);
            intent.putExtra(ResumeDetailActivity.EXTRA_PERSON_ID, getPerson_id());
            intent.putExtra(ResumeDetailActivity.EXTRA_TABLES_ID, getTables_id());
            // jobs_id is passed although only person_id and tables_id were checked, so it may be
            // null or empty.
            intent.putExtra(ResumeDetailActivity.EXTRA_JOBS_ID, getJobs_id());
            activity.startActivity(intent);
          } else {
            // 个人账号
            if (isOpen) {
              // The delay lets activity.finish() below run first, so showAuthDialog looks up the
              // top activity only after the wait.
              ThreadUtils.runOnUiThreadDelayed(() -> showAuthDialog(), 200);
            } else {
              // 首页刚启动
              ThreadUtils.runOnUiThreadDelayed(() -> showAuthDialog(), 800);
            }
          }
        }
      }
    }
    // Reached on every path except the not-logged-in return and the early null or finishing exit.
    activity.finish();
  }

  public String getJob7733_id() {
    return job7733_id;
  }

  public String getJobs_id() {
    return jobs_id;
  }

  public String getPerson_id() {
    return person_id;
  }

  public String getTables_id() {
    return tables_id;
  }

  public String getTopage() {
    return topage;
  }

  public void setJob7733_id(String job7733_id) {
    this.job7733_id = job7733_id;
  }

  public void setJobs_id(String jobs_id) {
    this.jobs_id = jobs_id;
  }

  public void setPerson_id(String person_id) {
    this.person_id = person_id;
  }

  public void setTables_id(String tables_id) {
    this.tables_id = tables_id;
  }

  public void setTopage(String topage) {
    this.topage = topage;
  }
}
