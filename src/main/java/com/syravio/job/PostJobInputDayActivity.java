/*
 * Lets a user pick how many days a job posting runs, or how many days to add to existing jobs,
 * checked against a point balance fetched from the server. onCreate reads intent extras and sets
 * up two linked lists: groups of day options, and the days in the chosen group. loadPointInfo then
 * fetches the balance, fills the lists and refreshes the balance text. Picking more days than the
 * balance covers opens a bottom web dialog, and dismissing that dialog reloads the balance. In
 * post mode the chosen count goes back to the caller through finish; in add-day mode saving first
 * submits it to the server.
 */
package com.syravio.job;

import com.lxj.xpopup.XPopup;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.punch.UserSession;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobInputDayBinding;
import com.syravio.job.adapter.PostJobDayOneAdapter;
import com.syravio.job.adapter.PostJobDayTwoAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.MyPointTo;
import com.syravio.module.job.PostJobDayTo;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.WebBottomDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import app.common.JsonUtils;
import app.common.SessionHelper;

import app.api.ApiClient;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PostJobInputDayActivity extends BaseActivity {

    public ActivityPostJobInputDayBinding binding;
    public PostJobDayOneAdapter dayOneAdapter;
    public PostJobDayTwoAdapter dayTwoAdapter;

    public CompanyEditResultTo userInfo;
    /**
     * Either one job id, a comma-separated list, or "all"; isSingleJob decides which of these
     * applies.
     */
    public String jobIds;
    public boolean addDay;
    public String defaultDay;

    /**
     * Stays null until the first successful load; loadPointInfo tests it to decide whether the
     * lists must be rebuilt.
     */
    public List<PostJobDayTo> dayList;
    /**
     * While this is null, getAvailableDays returns 0, so every day choice counts as unaffordable.
     */
    public MyPointTo pointInfo;
    public JobApiService apiService = ApiClient.createService(JobApiService.class);
    public WebBottomDialog webDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPostJobInputDayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.navTitleLayout);
        initData();
        initView();
        loadPointInfo();
    }

    @Override
    public void onDestroy() {
        // The dialog is created lazily by openWebDialog, so it may never exist.
        if (webDialog != null) {
            webDialog.onDestroy();
        }
        super.onDestroy();
    }

    private void initData() {
        userInfo = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");
        jobIds = getIntent().getStringExtra("ids");
        addDay = getIntent().getBooleanExtra("isAddDay", false);
        defaultDay = getIntent().getStringExtra("default");

        // Without a passed-in user, one is built from the current session's company job id and
        // user id.
        if (userInfo == null) {
            String companyJobId = UserSession.getInstance().getCompanyJobId();
            String userId = UserSession.getInstance().getUserId();
            userInfo = new CompanyEditResultTo(companyJobId, userId);
        }
    }

    private void initView() {
        if (addDay) {
            binding.labelText.setText("选择天数");
            binding.secondText.setText("加时");
        } else {
            binding.labelText.setText("发布天数");
            binding.secondText.setText("保存");
        }

        binding.iconView.setOnClickListener(this::onBackClick);
        binding.secondText.setOnClickListener(this::onSaveClick);
        binding.firstText.setOnClickListener(this::onBuyClick);

        dayOneAdapter = new PostJobDayOneAdapter();
        dayOneAdapter.setOnItemClickListener(this::onDayOneItemClick);
        binding.firstList.setAdapter(dayOneAdapter);

        dayTwoAdapter = new PostJobDayTwoAdapter();
        dayTwoAdapter.setOnItemClickListener(this::onDayTwoItemClick);
        binding.secondList.setAdapter(dayTwoAdapter);
        binding.secondList.addItemDecoration(new BaseHVItemDecoration(3, ConvertUtils.dp2px(12.0F)));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        int selectedDay = dayTwoAdapter.getSelectedDay();
        int availableDay = getAvailableDays();
        // Over budget: instead of saving, the purchase dialog opens with the chosen day so its URL
        // can carry that count.
        if (selectedDay > availableDay) {
            showToast("点数不够，请先购买！");
            openWebDialog(selectedDay);
            return;
        }
        if (addDay) {
            submitDay(jobIds, selectedDay);
            return;
        }
        // The overridden finish writes the chosen day into the result.
        finish();
    }

    private void onBuyClick(View view) {
        openWebDialog(0);
    }

    private void onDayOneItemClick(BaseQuickAdapter adapter, View view, int position) {
        dayOneAdapter.setSelectedPosition(position);
        // Each group's content becomes the second list's items, so the day grid always shows the
        // chosen group.
        PostJobDayTo item = dayList.get(position);
        dayTwoAdapter.setList(item.getContent());
    }

    private void onDayTwoItemClick(BaseQuickAdapter adapter, View view, int position) {
        Integer item = dayTwoAdapter.getItem(position);

        dayTwoAdapter.setSelectedDay(item);

        int availableDay = getAvailableDays();
        // An unaffordable day is still kept as selected; the purchase dialog opens so the user can
        // top up.
        if (item > availableDay) {
            openWebDialog(item);
        } else {
            showShortageToast(item);
        }
    }

    @Override
    public void finish() {
        // In add-day mode submitDay sets the result, so this block is skipped. In post mode the
        // day is capped at the available count: choosing 20 with 15 available returns "15" plus
        // the day suffix and "15" as extra.
        if (!addDay) {
            int selectedDay = dayTwoAdapter.getSelectedDay();
            int availableDay = getAvailableDays();
            if (selectedDay > availableDay) {
                selectedDay = availableDay;
            }
            Intent intent = getIntent();
            intent.putExtra("result", selectedDay + "天");
            intent.putExtra("extra", String.valueOf(selectedDay));
            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    public final void loadPointInfo() {
        // A specific job id is sent only for a single job; lists and "all" send null.
        String jobId = isSingleJob() ? jobIds : null;

        apiService.getMyPoint(userInfo.getJob7733_id(), jobId).enqueue(new Callback<MessageTo<MyPointTo>>() {
            @Override
            public void onResponse(Call<MessageTo<MyPointTo>> call, Response<MessageTo<MyPointTo>> response) {
                // isFinish guards against touching views after the activity has closed.
                if (isFinish() || response.body() == null || !response.body().isSuccess()) {
                    return;
                }

                // This must be computed before pointInfo is overwritten on the next line,
                // otherwise the data would be compared with itself.
                boolean pointChanged = isPointChanged(response.body().getData());
                pointInfo = response.body().getData();
                if (pointInfo == null) {
                    showToast("数据错误，请重试！");
                    finish();
                    return;
                }
                // Rebuilding only on the first load or on changed data keeps the user's current
                // selection when a reload after the dialog returns identical data.
                if (dayList == null || pointChanged) {
                    dayList = pointInfo.getJob_day();
                    updateDayViews();
                }

                // Total-points text comes first, with the optional end-time text on a new line in
                // grey.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(pointInfo.getAllpoint_txt());
                if (!TextUtils.isEmpty(pointInfo.getEndtime_txt())) {
                    stringBuilder.append("\n");
                    int start = stringBuilder.length();
                    stringBuilder.append(pointInfo.getEndtime_txt());
                    stringBuilder.setSpan(new ForegroundColorSpan(0xFF999999), start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // With no text at all, both the balance text and the buy button are hidden.
                if (stringBuilder.length() > 0) {
                    binding.thirdText.setText(stringBuilder);
                    binding.thirdText.setVisibility(View.VISIBLE);
                    binding.firstText.setVisibility(View.VISIBLE);
                } else {
                    binding.thirdText.setVisibility(View.GONE);
                    binding.firstText.setVisibility(View.GONE);
                }
                // This flag also sends openWebDialog to a different page.
                if ("jobday".equals(pointInfo.getButtom())) {
                    binding.firstText.setText("置换天数");
                } else {
                    binding.firstText.setText("购买点数");
                }
            }

            @Override
            public void onFailure(Call<MessageTo<MyPointTo>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                // The popup can't be dismissed by touch or back. Confirm retries the load; cancel
                // closes the screen.
                new XPopup.Builder(PostJobInputDayActivity.this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).isDestroyOnDismiss(true)
                        .asCustom(new JYConfirmPopupView(PostJobInputDayActivity.this, "温馨提示", "数据请求异常，请重试",
                                () -> loadPointInfo(), (com.lxj.xpopup.interfaces.OnCancelListener) () -> finish()))
                        .show();
            }
        });
    }

    public final void updateDayViews() {
        dayOneAdapter.setList(dayList);
        // Assumes groups and their days ascend, so the last day of the last group is the largest
        // offered.
        int maxDay = getLastDayValue(dayList);

        int availableDay = getAvailableDays();
        // Set before the null check so the day grid knows the affordable limit even with no data.
        dayTwoAdapter.setMaxSelectableDay(availableDay);

        if (dayList == null) {
            return;
        }

        // Preselect the group and day matching the default, otherwise show the first group
        int selectedDay = clampDay(maxDay);
        // clampDay returns -1 in add-day mode, and 0 or less for a default of "0" or below; both
        // fall through to the first group.
        if (selectedDay > 0 && selectedDay <= maxDay) {
            for (int i = 0; i < dayList.size(); i++) {
                PostJobDayTo item = dayList.get(i);
                if (item.getContent().contains(selectedDay)) {
                    dayOneAdapter.setSelectedPosition(i);
                    dayTwoAdapter.setList(item.getContent());
                    break;
                }
            }
            dayTwoAdapter.setSelectedDay(selectedDay);
        } else if (!dayList.isEmpty()) {
            dayOneAdapter.setSelectedPosition(0);
            dayTwoAdapter.setList(dayList.get(0).getContent());
        }
    }

    public final int getAvailableDays() {
        if (pointInfo == null) {
            return 0;
        } else if (addDay) {
            // Integer division floors the result. With shyu_day 10, allpoint 20 and bei 3, this
            // gives 30 / 3 = 10.
            return (pointInfo.getShyu_day() + pointInfo.getAllpoint()) / pointInfo.getBei();
        } else {
            // Post mode adds job_enddate on top: the same numbers with job_enddate 5 give 15.
            return (pointInfo.getShyu_day() + pointInfo.getAllpoint()) / pointInfo.getBei() + pointInfo.getJob_enddate();
        }
    }

    public final int clampDay(int selectedDay) {
        // No day is preselected when adding days
        if (addDay) {
            return -1;
        }

        // With a max of 30, a default of "7" gives 7 and "60" gives 30. A non-numeric default
        // leaves 30.
        if (!TextUtils.isEmpty(defaultDay)) {
            try {
                int defaultValue = Integer.parseInt(defaultDay);
                selectedDay = Math.min(defaultValue, selectedDay);
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        return selectedDay;
    }

    public final int getLastDayValue(List<PostJobDayTo> dayList) {
        if (dayList != null && dayList.size() > 0) {
            PostJobDayTo last = dayList.get(dayList.size() - 1);
            // Takes the final element of the last group's content.
            return last.getContent().get(last.getContent().size() - 1);
        }
        return 0;
    }

    public final void openWebDialog(int day) {
        // A single dialog is reused across openings and destroyed in onDestroy.
        if (webDialog == null) {
            webDialog = new WebBottomDialog(this);
        }

        String id = userInfo.getJob7733_id();
        String url;
        // The "jobday" mode always uses its fixed page. Otherwise day 0 (the buy button) or
        // several jobs get the generic signed page, and one job with a chosen day adds a job_day
        // segment carrying that count.
        if (pointInfo != null && "jobday".equals(pointInfo.getButtom())) {
            url = "https://mvip.jobsite.example/ejobs/zhihuan/title/1";
        } else if (day == 0 || !isSingleJob()) {
            url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", id) + "/tourl/zxcz/from/addjob.html";
        } else {
            url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", id) + "/tourl/zxcz/job_day/" + day + "/from/addjob.html";
        }
        PostJobInputDayActivity activity = this;
        webDialog.showWebPopupUnbounded(url, new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                // The override of onDismiss reloads point info, so available days are recomputed from
                // fresh data.
                super.onDismiss(popupView);
                activity.loadPointInfo();
            }
        });
    }

    public final boolean isPointChanged(MyPointTo data) {
        if (pointInfo == null || data == null) {
            return true;
        } else {
            // Compares the two objects by their JSON serialisation, so any field difference counts
            // as a change.
            return !TextUtils.equals(JsonUtils.toJson(pointInfo), JsonUtils.toJson(data));
        }
    }

    public final void submitDay(String id, int selectedDay) {
        showLoading();
        apiService.setJobEndDate(userInfo.getUser_id(), userInfo.getJob7733_id(), selectedDay, id).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                // On success the caller receives isStart. finish then leaves this result alone
                // because addDay is true.
                if (response.body() != null && response.body().isSuccess()) {
                    Intent intent = getIntent();
                    intent.putExtra("isStart", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToastByResponseMsg(response);
                }
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
                closeLoading();
                showToast("提交失败，请重试！");
            }
        });
    }

    public final boolean isSingleJob() {
        // Examples: "12" gives true; "12,13", "all" and null give false.
        return jobIds != null && !jobIds.contains(",") && !"all".equals(jobIds);
    }

    public final void showShortageToast(int selectedDay) {
        // Operator precedence divides shyu_day by bei before subtracting. With day 10, shyu_day 6,
        // bei 2 and job_enddate 3, this gives 10 - 3 - 3 = 4.
        int shortage = selectedDay - pointInfo.getShyu_day() / pointInfo.getBei() - pointInfo.getJob_enddate();
        // The toast shows the shortage in points, so the example above reports 4 * 2 = 8.
        if (pointInfo.getShyu_day() > 0 && shortage > 0) {
            showToast("当前天数不够，将使用" + (shortage * pointInfo.getBei()) + "点数来凑");
        }
    }

}
