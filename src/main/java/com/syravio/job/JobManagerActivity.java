/*
 * Runs the employer's job management screen: four filter tabs, a searchable paged job list, and
 * single or batch actions such as refresh, stop, delete, add days, posters and promotion pages.
 * Every reload goes through the pull-to-refresh layout, whose listener resets page to 1 and calls
 * requestList, while the adapter's load-more module advances page. Each successful response fills
 * the adapter, the tab counters and the audited flag, and the first one also sets the company
 * snapshot that dialogs read. Actions join job ids, confirm in XPopup dialogs and call the
 * Retrofit API; callbacks then edit rows in place or trigger another reload.
 */
package com.syravio.job;

import com.lxj.xpopup.XPopup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import anim.AnimationHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityJobManagerBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.job.adapter.JobManagerAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.CompanyEditResultTo;
import com.syravio.module.job.JobManagerCompanyTo;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.module.job.JobManagerMenuTo;
import com.syravio.module.job.JobManagerTo;
import com.syravio.module.job.JobsRefreshResultTo;
import com.syravio.search.PostDetailActivity;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.FixCommonNavigator;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.JYConfirmPopupView3;
import com.syravio.widget.dialog.JobManagerMoreOperateDialog;
import com.syravio.widget.dialog.JobManagerMorePosterDialog;
import com.syravio.widget.dialog.JobManagerPosterDialog;
import com.syravio.widget.dialog.ResumeDetailConfirmDialog;
import com.syravio.widget.dialog.WebBottomDialog;
import com.lxj.xpopup.core.CenterPopupView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import navigator.JobTabNavigatorAdapter;

import app.api.ApiClient;
import app.api.JobApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.punch.UserSession;

import app.common.ClickThrottle;
import app.common.SessionHelper;

/**
 * 职位管理Activity
 */
public class JobManagerActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; StopCallback and the list callbacks reach the refresh
     * layout through it.
     */
    public ActivityJobManagerBinding binding;
    /**
     * Retrofit service built when the activity is constructed; every request on this screen goes
     * through it.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);
    /**
     * Holds the job rows, the selection and select mode; DeleteCallback and StopCallback edit it
     * directly.
     */
    public JobManagerAdapter adapter;

    /**
     * Supplies user_id and job7733_id for every request and for the extras passed to other
     * screens; set once in onCreate.
     */
    public CompanyEditResultTo user;
    /**
     * Reset from is_shenhe on each successful load. It starts true, so the poster button is
     * offered until a response says the company is unaudited.
     */
    public boolean audited = true;
    /**
     * One-based page of the list last requested; shared by pull refresh, load more and the
     * rollback in requestList when a page fails.
     */
    public int page = 1;
    /**
     * Company details copied from the first successful list response and kept afterwards; the
     * poster dialogs, the more-operate dialog and the detail page read it.
     */
    public JobManagerCompanyTo company;
    public JobTabNavigatorAdapter navigatorAdapter;
    /**
     * Created lazily by showAddJobGuide, reused on later calls and released in onDestroy.
     */
    public WebBottomDialog webDialog;

    /**
     * Tab definitions in display order. The second value is the act code sent to the list API and
     * matched in updateButtonVisibility; the empty string is the first tab.
     */
    public static final List<JobManagerMenuTo> menuItems = new ArrayList<JobManagerMenuTo>() {
        {
            add(new JobManagerMenuTo("在招", ""));
            add(new JobManagerMenuTo("我的职位", "my"));
            add(new JobManagerMenuTo("已过期", "gq"));
            add(new JobManagerMenuTo("已停招", "stop"));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.setTitleBar(this, binding.toolbar);
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.typeFilterLayout);

        user = (CompanyEditResultTo) getIntent().getSerializableExtra("user_info");
        // When no user_info extra is passed, the company job id and user id are rebuilt from the
        // current session.
        if (user == null) {
            String job7733Id = UserSession.getInstance().getCompanyJobId();
            user = new CompanyEditResultTo(job7733Id, UserSession.getInstance().getUserId());
        }

        // initView must run before the first request, because requestList reads the navigator
        // adapter it creates.
        initView();

        // A caller's keyword is put into the search box before onResume fires the first load, so
        // that load is already filtered by it.
        String keyword = getIntent().getStringExtra("KeyWord");
        if(!TextUtils.isEmpty(keyword)) {
            binding.searchInput.setText(keyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web dialog exists only if showAddJobGuide has run, hence the null check.
        if (webDialog != null) {
            webDialog.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first. The check avoids starting a
        // second refresh while one is running; the refresh listener then calls onPullRefresh.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        binding.searchIcon.setOnClickListener(this::onBackClick);

        // 初始化导航栏
        initNavigator();

        // 初始化列表
        adapter = new JobManagerAdapter();
        // Only these child views report clicks to onItemChildClick; a tap elsewhere on a row goes
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.iv_more_operate, R.id.tv_push, R.id.tv_refresh, R.id.tv_start, R.id.tv_stop, R.id.tv_time);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);

        // Paging is left to the adapter's load-more module, so the refresh layout handles only
        // pull-to-refresh.
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        // Every autoRefresh call in this class ends up here as well as a manual pull, so each one
        // restarts from page 1.
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> onPullRefresh(refreshLayout));
        binding.refreshLayout.setEnableLoadMore(false);
        // 加载更多
        adapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        // Load more is requested when the list scrolls within two rows of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        binding.jobList.setAdapter(adapter);

        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        binding.filterIconLeft.setOnClickListener(this::onClearSearch);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the search box has text.
                if (s.length() > 0) {
                    binding.filterIconLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.filterIconLeft.setVisibility(View.GONE);
                }
            }
        });

        // 发布职位
        binding.emptyText.setOnClickListener(this::onPostJobClick);

        // 全部职位加天数
        binding.cityText.setOnClickListener(this::onAddDayAll);
        // 批量处理
        binding.typeText.setOnClickListener(this::onManageToggle);
        // The check icon and the label beside it toggle select-all in the same way.
        binding.filterIconRight.setOnClickListener(this::toggleSelectAll);
        binding.sizeText.setOnClickListener(this::toggleSelectAllFromHeader);

        // 刷新
        binding.educationText.setOnClickListener(this::onRefreshSelected);
        // 停招
        binding.publishText.setOnClickListener(this::onStopSelected);
        // 加天数
        binding.statusText.setOnClickListener(this::onEditSelected);
        // 生成海报
        binding.experienceText.setOnClickListener(this::onPosterClick);
        // 删除
        binding.salaryText.setOnClickListener(this::onDeleteSelected);

        // 查看搜索结果
        binding.sortText.setOnClickListener(this::openSearchResult);
    }

    private void onPostJobClick(View view) {
        Intent intent = new Intent(this, PostJobActivity.class);
        intent.putExtra("user_info", user);
        startActivity(intent);
    }

    /**
     * Clearing the text does not reload; the next search action or refresh picks up the empty
     * keyword.
     */
    private void onClearSearch(View view) {
        binding.searchInput.setText("");
        KeyboardUtils.showSoftInput(binding.searchInput);
    }

    private void onAddDayAll(View view) {
        // A null list with isAll true makes openAddDayPage send the id string all instead of
        // specific job ids.
        openAddDayPage(null, false, true);
    }

    private void onManageToggle(View view) {
        // Entering select mode first fits the batch buttons to the current tab and then shows the
        // batch bar; leaving hides the bar. The adapter's mode is flipped last, so this check
        // reads the state from before the toggle.
        if (adapter.isSelectMode()) {
            binding.typeText.setText("批量处理");
            binding.typeText.setTextColor(ContextCompat.getColor(this, R.color.black_light));
            AnimationHelper.hideView(binding.cityFilterLayout);
        } else {
            if (navigatorAdapter != null) {
                updateButtonVisibility(navigatorAdapter.getSelectedMenu().getAct());
            }

            binding.typeText.setText("取消");
            binding.typeText.setTextColor(ContextCompat.getColor(this, R.color.theme));
            AnimationHelper.showView(binding.cityFilterLayout);
        }
        adapter.setSelectMode(!adapter.isSelectMode());
    }

    private void toggleSelectAll(View view) {
        // Flips between selecting every adapter row and clearing the selection, keeps the check
        // icon in step, then redraws the count label.
        if (binding.filterIconRight.isSelected()) {
            binding.filterIconRight.setSelected(false);
            adapter.clearSelection();
        } else {
            binding.filterIconRight.setSelected(true);
            adapter.selectAll();
        }
        updateSelectAllText();
    }

    private void toggleSelectAllFromHeader(View view) {
        if (binding.filterIconRight.isSelected()) {
            binding.filterIconRight.setSelected(false);
            adapter.clearSelection();
        } else {
            binding.filterIconRight.setSelected(true);
            adapter.selectAll();
        }
        updateSelectAllText();
    }

    public final void onEditSelected(View view) {
        // Batch add-days for the checked rows; openAddDayPage rejects an empty selection with a
        // prompt.
        openAddDayPage(adapter.getSelectedItems(), true, false);
    }

    public final void onPosterClick(View view) {
        // showPosterDialog enforces the one-to-five limit and the job state checks.
        showPosterDialog(adapter.getSelectedItems());
    }

    public final void onDeleteSelected(View view) {
        // Deletion asks for confirmation first; nothing is sent when no row is checked.
        confirmDelete(adapter.getSelectedItems());
    }

    public final void openSearchResult(View view) {
        // Opens the search results screen in display type 2, with the company's job7733_id as the
        // keyword.
        Intent intent = new Intent(this, HomeSearchResultActivity.class);
        intent.putExtra("showType", 2);
        intent.putExtra("KeyWord", user.getJob7733_id());
        startActivity(intent);
    }

    public final void onPullRefresh(RefreshLayout refreshLayout) {
        // Each reload starts again at page 1; requestList replaces the rows when page is 1.
        page = 1;
        requestList();
    }

    private void onLoadMore() {
        // page is advanced before the request, and requestList steps it back if that request
        // fails.
        page++;
        requestList();
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed. It hides the keyboard and reloads from page 1
        // with the box's current text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(binding.searchInput);
            binding.searchInput.clearFocus();
            // 开始搜索
            binding.refreshLayout.autoRefresh();
            return true;
        }
        return false;
    }

    private void onBackClick(View v) {
        doOnBackPressed();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        // In select mode a tap toggles that row's selection and updates the select-all label
        // without throttling. Otherwise a throttled tap marks the row as selected and opens its
        // detail page.
        if (adapter.isSelectMode()) {
            // 批量处理模式下切换选中状态
            adapter.toggleSelection(position);
            updateSelectAllText();
            return;
        }
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        JobManagerItemTo item = adapter.getItem(position);
        adapter.setSelectedJob(item.getJobs_id(), position);
        Intent intent = new Intent(this, PostDetailActivity.class);
        intent.putExtra("title", item.getApply_post());
        intent.putExtra("jobs_id", item.getJobs_id());
        intent.putExtra("job7733_id", user.getJob7733_id());
        intent.putExtra("user_id", user.getUser_id());
        // company is null until a list load succeeds; in that case no company name is passed.
        intent.putExtra("job_company", company != null ? company.getTxtmem_name() : null);
        intent.putExtra("job_money", item.getJob_salary());
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        // Taps that ClickThrottle reports as repeats are ignored before any child action runs.
        if (ClickThrottle.isRepeatClick(v)) {
            return;
        }
        JobManagerItemTo item = adapter.getItem(position);
        switch (v.getId()) {
            case R.id.iv_more_operate: {
                // 更多操作
                showMoreOperateDialog(v, position, item);
                break;
            }
            case R.id.tv_push:
                // 职位推广
                adapter.setSelectedJob(item.getJobs_id(), position);
                // Builds a signed address with the pid segment, then appends the title, job id and
                // target page as path segments; option 2 of the more-operate menu builds the same
                // address.
                String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", user.getJob7733_id())
                        + "/apptitle/职位推广/jobs_id/" + item.getJobs_id() + "/tourl/zwtgadd.html";
                Intent hIntent = new Intent(this, WebViewActivity.class);
                hIntent.putExtra("URL", url);
                hIntent.putExtra("isFullScreen", true);
                startActivity(hIntent);
                break;
            case R.id.tv_refresh:
                // 刷新
                refreshJob(item);
                break;
            case R.id.tv_time:
                // 加天数
                editJobDay(item, true);
                break;
            case R.id.tv_stop:
                // 停招
                stopSingle(item);
                break;
            case R.id.tv_start:
                editJobDay(item, false);
                break;
        }
    }

    public final void deleteSingle(JobManagerItemTo item) {
        // Wraps one job in a list so single and batch deletes share the same confirmation and
        // request path.
        List<JobManagerItemTo> list = new ArrayList<>();
        list.add(item);
        confirmDelete(list);
    }

    public final void stopSingle(JobManagerItemTo item) {
        // Single stop reuses the batch path with a one-element list.
        List<JobManagerItemTo> list = new ArrayList<>();
        list.add(item);
        confirmStop(list);
    }

    /**
     * 自定义对话框
     */
    public void showConfirmDialog(CharSequence title, String msg, ResumeDetailConfirmDialog.OnConfirmListener listener) {
        // The dialog is destroyed when dismissed, so each confirmation builds a new one; the
        // listener passed in carries the action to run.
        ResumeDetailConfirmDialog dialog = new ResumeDetailConfirmDialog(this, title, msg, listener);
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * 显示更多操作菜单
     *
     * @param view     触发视图
     * @param position 位置
     * @param item     数据
     */
    public final void showMoreOperateDialog(View view, int position, JobManagerItemTo item) {
        // Reads company's audit flag, so it relies on company having been set by a successful list
        // load. The chosen option index goes to onMoreOperateSelected with the row and its
        // position.
        JobManagerMoreOperateDialog dialog = new JobManagerMoreOperateDialog(this, company.getIs_shenhe(), item, type -> {
            onMoreOperateSelected(item, position, type);
        });
        // The popup is anchored above the tapped view and shifted up a further 25 dp, with no
        // dimmed background.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(view)
                .hasShadowBg(false)
                .popupPosition(com.lxj.xpopup.enums.PopupPosition.Top)
                .offsetY(-com.lxj.xpopup.util.XPopupUtils.dp2px(this, 25f))
                .asCustom(dialog)
                .show();
    }

    public final void onMoreOperateSelected(JobManagerItemTo item, int position, int type) {
        // type is the option index from JobManagerMoreOperateDialog: 0 edit, 1 the 摇人 page, 2
        // promotion, 3 poster, 4 delete, 5 AI analysis. Any other value does nothing. Options 0 to
        // 2 mark the row as selected first.
        switch (type) {
            // 修改详情
            case 0: {
                adapter.setSelectedJob(item.getJobs_id(), position);
                Intent intent = new Intent(this, PostJobEditActivity.class);
                intent.putExtra("JobsId", item.getJobs_id());
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            }
            // 摇人
            case 1: {
                adapter.setSelectedJob(item.getJobs_id(), position);
                // Same signed base as the promotion page, with user_id added as an extra path
                // segment.
                String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", user.getJob7733_id())
                        + "/apptitle/摇人/jobs_id/" + item.getJobs_id() + "/user_id/" + user.getUser_id() + "/tourl/qfzw.html";
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("isFullScreen", true);
                startActivity(intent);
                break;
            }
            // 职位推广
            case 2: {
                adapter.setSelectedJob(item.getJobs_id(), position);
                String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", user.getJob7733_id())
                        + "/apptitle/职位推广/jobs_id/" + item.getJobs_id() + "/tourl/zwtgadd.html";
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("isFullScreen", true);
                startActivity(intent);
                break;
            }
            // 生成海报
            case 3: {
                showPosterForItem(item);
                break;
            }
            // 删除职位
            case 4: {
                deleteSingle(item);
                break;
            }
            // AI分析职位
            case 5: {
                Intent intent = new Intent(this, AIAnalyzeJobActivity.class);
                intent.putExtra("JobsId", item.getJobs_id());
                intent.putExtra("user_info", user);
                startActivity(intent);
                break;
            }
        }
    }

    public final void showPosterForItem(JobManagerItemTo item) {
        // Sends a single job through the same checks as a batch poster.
        List<JobManagerItemTo> list = new ArrayList<>();
        list.add(item);
        showPosterDialog(list);
    }

    public final void confirmStop(List<JobManagerItemTo> list) {
        // A null or empty list gives a null id string and stops here with a prompt. Otherwise the
        // ids and rows are captured for the request sent after confirmation.
        String ids = joinJobIds(list);
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择需停招的职位！");
            return;
        }
        showConfirmDialog("是否确定停招职位？", "停招", () -> {
            stopJobs(ids, list);
        });
    }

    public final void confirmDelete(List<JobManagerItemTo> list) {
        // Same guard as confirmStop; the captured list is what DeleteCallback later removes from
        // the adapter.
        String ids = joinJobIds(list);
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择需删除的职位！");
            return;
        }
        showConfirmDialog("是否确定删除职位？", "删除", () -> {
            deleteJobs(ids, list);
        });
    }

    public final void stopJobs(String ids, List<JobManagerItemTo> list) {
        // Stop and delete share one endpoint, told apart by the act argument. StopCallback closes
        // the loading indicator on either outcome.
        String userId = user.getUser_id();
        String v7733Id = user.getJob7733_id();
        showLoading();
        api.stopDeleteJobs(userId, v7733Id, "stop", ids).enqueue(new StopCallback(this, list, ids));
    }

    public final void deleteJobs(String ids, List<JobManagerItemTo> list) {
        String userId = user.getUser_id();
        String v7733Id = user.getJob7733_id();
        showLoading();
        // Unlike stop, a successful delete edits the list in place through DeleteCallback instead
        // of reloading.
        api.stopDeleteJobs(userId, v7733Id, "delete", ids).enqueue(new DeleteCallback(this, list));
    }

    public final void refreshJob(JobManagerItemTo item) {
        // Single refresh reuses the batch path with a one-element list.
        List<JobManagerItemTo> list = new ArrayList<>();
        list.add(item);
        refreshJobs(list);
    }

    public final void refreshJobs(List<JobManagerItemTo> list) {
        // Refresh takes two steps. queryFlushJob asks the server first and its message is shown;
        // only after the user confirms does updateJobsAfterRefresh call flushMinus. No loading
        // indicator is shown for the query step.
        String ids = joinJobIds(list);
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择需刷前的职位！");
            return;
        }
        String userId = user.getUser_id();
        String v7733Id = user.getJob7733_id();
        api.queryFlushJob(userId, v7733Id, ids).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) return;
                showToast("提交失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;

                // A successful query shows the server's message with a confirm button that leads
                // to updateJobsAfterRefresh for the same rows.
                if (response.body() != null && ((JobsRefreshResultTo) response.body()).isSuccess()) {
                    new XPopup.Builder(JobManagerActivity.this)
                            .isDestroyOnDismiss(true)
                            .asCustom(new JYConfirmPopupView3(JobManagerActivity.this, "温馨提示", ((JobsRefreshResultTo) response.body()).getMsg(), "刷前", () -> {
                                applyJobs();
                            }))
                            .show();
                } else {
                    // Fallback text used when the body is null or carries no message.
                    String msg = "无法刷前，请重试";
                    if (response.body() != null && !TextUtils.isEmpty(((JobsRefreshResultTo) response.body()).getMsg())) {
                        msg = ((JobsRefreshResultTo) response.body()).getMsg();
                    }
                    // point equal to 1 gets a dialog whose button opens the top-up page through
                    // showAddJobGuide; any other failure shows a plain notice.
                    if (response.body() != null && ((JobsRefreshResultTo) response.body()).getPoint() == 1) {
                        String finalMsg = msg;
                        new XPopup.Builder(JobManagerActivity.this)
                                .isDestroyOnDismiss(true)
                                .asCustom(new JYConfirmPopupView(JobManagerActivity.this, "温馨提示", finalMsg, "购买点数", () -> {
                                    showAddJobGuide();
                                }).setConfirmColor(ContextCompat.getColor(JobManagerActivity.this, R.color.theme)))
                                .show();
                    } else {
                        new XPopup.Builder(JobManagerActivity.this)
                                .isDestroyOnDismiss(true)
                                .asCustom(new JYConfirmPopupView(JobManagerActivity.this, "温馨提示", msg))
                                .show();
                    }
                }
            }

            // The lambdas above call these forwarders, which reach the activity's methods
            // explicitly through JobManagerActivity.this.
            private void showAddJobGuide() {
                JobManagerActivity.this.showAddJobGuide();
            }

            private void applyJobs() {
                JobManagerActivity.this.updateJobsAfterRefresh(list);
            }
        });
    }

    public final void updateJobsAfterRefresh(List<JobManagerItemTo> list) {
        // Sends the confirmed refresh through flushMinus with the ids rebuilt from the same rows.
        // The server message is shown whatever the outcome, and a success reloads the list.
        showLoading();
        String ids = joinJobIds(list);

        String userId = user.getUser_id();
        String v7733Id = user.getJob7733_id();
        api.flushMinus(userId, v7733Id, ids).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (isFinish()) return;
                closeLoading();
                showToast("提交失败，请重试！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;

                closeLoading();
                showToastByResponseMsg(response);

                // For one job the joined ids equal its id, so the row is marked as selected at its
                // current position before any reload.
                if (list.size() == 1) {
                    // 单个职位做单选处理
                    int itemPosition = adapter.getItemPosition(list.get(0));
                    adapter.setSelectedJob(ids, itemPosition);
                }

                if (response.body() != null && ((MessageTo) response.body()).isSuccess()) {
                    binding.refreshLayout.autoRefresh();
                }
            }
        });
    }

    /**
     * 打开充值页面
     */
    public final void showAddJobGuide() {
        // One bottom web dialog is reused across calls; the address ends at the top-up page with
        // from/addjob.
        if (webDialog == null) {
            webDialog = new WebBottomDialog(this);
        }
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.jobsite.example/appcomred/index/", "pid", user.getJob7733_id())
                + "/tourl/zxcz/from/addjob.html";
        webDialog.showPop(url);
    }

    private void onRefreshSelected(View view) {
        // Batch refresh of the checked rows; refreshJobs catches an empty selection.
        refreshJobs(adapter.getSelectedItems());
    }

    private void onStopSelected(View view) {
        // Batch stop of the checked rows; confirmStop catches an empty selection.
        confirmStop(adapter.getSelectedItems());
    }

    private void requestList() {
        // Builds the request from the shared page, the selected tab's act and the search text. Its
        // callers are onPullRefresh and onLoadMore, and navigatorAdapter must already exist.
        String userId = user.getUser_id();
        String v7733Id = user.getJob7733_id();
        String act = navigatorAdapter.getSelectedMenu().getAct();
        String keyword = binding.searchInput.getText().toString();
        api.getJobsList(page, userId, v7733Id, act, keyword).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // Undoes the increment from onLoadMore so the same page is requested next time;
                // page 1 is never lowered. This runs even when isFinish() then skips the UI work.
                if (page > 1) {
                    page--;
                }
                if (isFinish()) return;
                binding.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) return;

                binding.refreshLayout.finishRefresh();

                // Only code 200 counts as success; any other code or a null body is handled as a
                // failed page.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    JobManagerTo data = (JobManagerTo) ((MessageTo) response.body()).getData();

                    List<JobManagerItemTo> list = data.getMsgList();
                    // A missing list is treated as empty, so header rows and the empty view still
                    // apply.
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // Page 1 replaces the rows after inserting header rows whose jobs_id is -1.
                    // Both go in at index 0, so for an unaudited company on the my tab the
                    // unaudited notice ends up above the instruction. Later pages are appended.
                    if (page <= 1) {
                        if (TextUtils.equals(act, "my")) {
                            // 在我的列表中要加“指定管理人、消息接收人是我”的说明
                            list.add(0, getInstructionItem());
                        }
                        if (!TextUtils.equals("1", data.getIs_shenhe())) {
                            list.add(0, getUnauditedItem());
                        }
                        adapter.setKeyword(data.getWd());
                        adapter.setList(list);
                        // The search-results link keeps its space but is shown only when the
                        // company has at least one job.
                        binding.sortText.setVisibility(data.getAlljob_num() > 0 ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        adapter.addData(list);
                    }
                    updateSelectAllText();

                    // Header rows are left out before comparing with the server total. Example: 20
                    // real jobs plus 2 headers gives 22 rows, 22 - 2 = 20, so a total of 20 ends
                    // load more, while a total of 35 leaves page 2 open.
                    int headerCount = 0;
                    for (JobManagerItemTo row : adapter.getData()) {
                        if (TextUtils.equals("-1", row.getJobs_id())) {
                            headerCount++;
                        }
                    }
                    if (adapter.getData().size() - headerCount >= data.getPages().getTotal()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // Company details are copied only from the first successful response; later
                    // responses do not update them.
                    if (company == null) {
                        // 只赋值一次
                        company = new JobManagerCompanyTo();
                        company.setTxtmem_name(data.getTxtmem_name());
                        company.setLinkman(data.getLinkman());
                        company.setLinktel(data.getLinktel());
                        company.setTxtaddress(data.getTxtaddress());
                        company.setLogo_url(data.getLogo_url());
                        company.setQrcode(data.getQrcode());
                        company.setIs_shenhe(data.getIs_shenhe());
                    }
                    // The empty view is set on the first successful response, so it cannot appear
                    // before one.
                    if (!adapter.hasEmptyView()) {
                        adapter.setEmptyView(R.layout.empty_layout);
                    }

                    // Recomputed on every success and read by updateButtonVisibility to show or
                    // hide the poster button.
                    audited = TextUtils.equals("1", data.getIs_shenhe());
                    if (navigatorAdapter != null) {
                        // Tab counts are keyed by act code. After the navigator is redrawn, the
                        // current tab is selected again and its indicator is placed with zero
                        // offset.
                        navigatorAdapter.setCount("", data.getAlljob_num());
                        navigatorAdapter.setCount("my", data.getMyjob_num());
                        navigatorAdapter.setCount("gq", data.getGq_num());
                        navigatorAdapter.setCount("stop", data.getStopjob_num());
                        binding.tabIndicator.getNavigator().notifyDataSetChanged();
                        binding.tabIndicator.onPageSelected(navigatorAdapter.getSelectedIndex());
                        binding.tabIndicator.onPageScrolled(navigatorAdapter.getSelectedIndex(), 0, 0);
                    }
                } else {
                    // A failed page marks load more as failed and rolls page back, as onFailure
                    // does.
                    adapter.getLoadMoreModule().loadMoreFail();

                    if (page > 1) {
                        page--;
                    }

                    showToastByResponseMsg(response);
                }
            }
        });
    }

    public final boolean canGeneratePoster(List<JobManagerItemTo> list) {
        // Every row needs job_show above 0 and shengyu above 0, and one row failing either check
        // rejects the whole batch. An empty list returns true, but showPosterDialog rules that
        // case out first.
        for (JobManagerItemTo item : list) {
            if (item.getJob_show() <= 0 || item.getShengyu() <= 0) {
                return false;
            }
        }
        return true;
    }

    public final void showPosterDialog(List<JobManagerItemTo> list) {
        // Checks run in this order: company loaded, at least one row, at most five rows, then
        // canGeneratePoster.
        if (company == null) {
            showToast("数据错误，请刷新重试！");
            return;
        }
        if (list == null || list.size() <= 0) {
            showToast("请先选择职位！");
            return;
        }
        if (list.size() > 5) {
            showToast("最多只能选择5个职位生成海报！");
            return;
        }
        if (!canGeneratePoster(list)) {
            showToast("停招或过期的职位不能生成海报！");
            return;
        }
        CenterPopupView view = null;
        // One row gets the single-job poster; two to five rows get the combined poster.
        if (list.size() == 1) {
            view = new JobManagerPosterDialog(this, company, list.get(0));
        } else {
            view = new JobManagerMorePosterDialog(this, company, list);
        }
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(view)
                .show();
    }

    public final void editJobDay(JobManagerItemTo item, boolean isAddDay) {
        List<JobManagerItemTo> list = new ArrayList<>();
        list.add(item);
        openAddDayPage(list, isAddDay, false);
    }

    public final void openAddDayPage(List<JobManagerItemTo> list, boolean isAddDay, boolean isAll) {
        // ids is all when isAll is set, otherwise the comma-joined job ids. A null or empty list
        // with isAll false gives null and stops with a prompt.
        String ids = isAll ? "all" : joinJobIds(list);
        if (TextUtils.isEmpty(ids)) {
            showToast("请选择职位！");
            return;
        }
        // For a single job the joined ids equal its id, so that row is marked as selected at its
        // current position.
        if (!isAll && list != null && list.size() == 1) {
            // 单个职位做单选处理
            int itemPosition = adapter.getItemPosition(list.get(0));
            adapter.setSelectedJob(ids, itemPosition);
        }
        Intent intent = new Intent(this, PostJobInputDayActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("isAddDay", true);
        intent.putExtra("user_info", user);
        startActivity(intent);
    }

    public final void updateSelectAllText() {
        // Acts only in select mode. The check icon is set once the selected count reaches the
        // number of adapter rows. The label reads 全选 with nothing selected and 全选(3) with three
        // rows checked.
        if (adapter.isSelectMode()) {
            int selectedSize = adapter.getSelectedItems().size();
            int totalSize = adapter.getData().size();
            binding.filterIconRight.setSelected(selectedSize >= totalSize);
            if (selectedSize <= 0) {
                binding.sizeText.setText("全选");
            } else {
                binding.sizeText.setText("全选(" + selectedSize + ")");
            }
        }
    }

    public final JobManagerItemTo getInstructionItem() {
        // Header row for the my tab, marked by jobs_id -1; job_hot holds a colour string chosen by
        // the dark theme check.
        JobManagerItemTo to = new JobManagerItemTo();
        to.setJobs_id("-1");
        to.setApply_post("说明：指定管理人、消息接收人是我");
        if (isDarkThemeMode()) {
            to.setJob_hot("#9E9E9E");
        } else {
            to.setJob_hot("#999999");
        }
        return to;
    }

    public final JobManagerItemTo getUnauditedItem() {
        // Header row added on page 1 when is_shenhe is not 1, with the same -1 marker and a fixed
        // colour string in job_hot.
        JobManagerItemTo to = new JobManagerItemTo();
        to.setJobs_id("-1");
        to.setApply_post("公司账号未审核，职位未公开");
        to.setJob_hot("#F4305C");
        return to;
    }

    public final String joinJobIds(List<JobManagerItemTo> list) {
        // Returns null for a null or empty list, otherwise the jobs_id values joined by commas
        // with no spaces; ids 12, 15 and 20 give 12,15,20. Callers' TextUtils.isEmpty checks catch
        // the null.
        if (list == null) {
            return null;
        }
        Iterator<JobManagerItemTo> ite = list.iterator();
        if (!ite.hasNext()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ite.next().getJobs_id());
        while (ite.hasNext()) {
            sb.append(",").append(ite.next().getJobs_id());
        }
        return sb.toString();
    }

    public final void initNavigator() {
        // Creates the navigator adapter and the indicator's navigator only on the first call.
        // Every call then loads the four menus and puts the indicator on tab 0.
        if (navigatorAdapter == null) {
            navigatorAdapter = new JobTabNavigatorAdapter(new JobTabNavigatorAdapter.TabListener() {
                @Override
                public void onTabSelected(int oldIndex, int index) {
                    // Switching tabs clears the search text, so the new tab loads unfiltered.
                    binding.searchInput.setText("");
                    binding.searchInput.clearFocus();
                    // 是否无下拉刷新动作
                    if (binding.refreshLayout.getState() == RefreshState.None) {
                        binding.tabIndicator.onPageSelected(index);
                        binding.jobList.scrollToPosition(0);
                        binding.refreshLayout.autoRefresh();
                    } else {
                        showToast("正在刷新中...");
                        binding.tabIndicator.onPageSelected(oldIndex);
                        binding.tabIndicator.onPageScrolled(oldIndex, 0, 0);
                    }

                    // The batch buttons are fitted to the tapped tab in both branches.
                    JobManagerMenuTo menuTo = navigatorAdapter.getMenu(index);
                    String act = menuTo.getAct();
                    updateButtonVisibility(act);
                }

                @Override
                public boolean isRefreshing() {
                    // Any refresh-layout state other than None counts as refreshing; before the
                    // binding exists it reports false.
                    return binding != null && binding.refreshLayout.getState() != RefreshState.None;
                }

                @Override
                public void onRefresh() {
                    // Scrolls to the top before reloading, so page 1 is what the user sees.
                    binding.jobList.scrollToPosition(0);
                    binding.refreshLayout.autoRefresh();
                }
            });
            FixCommonNavigator commonNavigator = new FixCommonNavigator(this);
            commonNavigator.setAdapter(navigatorAdapter);
            binding.tabIndicator.setNavigator(commonNavigator);
        }
        binding.tabIndicator.getNavigator().notifyDataSetChanged();
        navigatorAdapter.setMenus(menuItems);
        binding.tabIndicator.onPageSelected(0);
        binding.tabIndicator.onPageScrolled(0, 0, 0);
    }

    public final void updateButtonVisibility(String act) {
        // Fits the batch buttons to a tab's act. The first and my tabs offer refresh, stop and add
        // days, plus poster when audited; gq offers stop and add days; stop offers delete and add
        // days. Any other act leaves the buttons unchanged.
        if (binding == null) {
            return;
        }

        switch (act) {
            case "":
            case "my":
                binding.salaryText.setVisibility(View.GONE);
                binding.educationText.setVisibility(View.VISIBLE);
                binding.publishText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                if (audited) {
                    binding.experienceText.setVisibility(View.VISIBLE);
                } else {
                    binding.experienceText.setVisibility(View.GONE);
                }
                break;
            case "gq":
                binding.salaryText.setVisibility(View.GONE);
                binding.educationText.setVisibility(View.GONE);
                binding.publishText.setVisibility(View.VISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.experienceText.setVisibility(View.GONE);
                break;
            case "stop":
                binding.salaryText.setVisibility(View.VISIBLE);
                binding.educationText.setVisibility(View.GONE);
                binding.publishText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.experienceText.setVisibility(View.GONE);
                break;
        }
    }
}
