/*
 * Shows a read-only preview of the signed-in personal user's resume in a RecyclerView, with one
 * header view and one footer view around the adapter's own rows. onCreate turns away users who are
 * not personal accounts and copies the person and table ids from UserSession into resumeReq. After
 * that, initView wires the adapter and click handlers. Every onResume fetches the preview again;
 * on success fillViews fills the header and footer and the adapter receives the same object, while
 * any failure closes the screen.
 */
package com.syravio.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.api.ApiClient;
import app.api.JobApiService;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyResumePreviewBinding;
import com.syravio.databinding.ViewMyResumePreviewBottomBinding;
import com.syravio.databinding.ViewMyResumePreviewTopBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.job.adapter.MyResumePreviewAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.job.MyResumePreviewTo;
import com.syravio.module.job.ResumeRegPerResultTo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyResumePreviewActivity extends BaseActivity {

    /**
     * A separate service instance is created for each activity instance, when the field is
     * initialised.
     */
    public JobApiService api = ApiClient.createService(JobApiService.class);

    public ActivityMyResumePreviewBinding binding;
    public ViewMyResumePreviewTopBinding topBinding;
    public ViewMyResumePreviewBottomBinding bottomBinding;

    public MyResumePreviewAdapter adapter;
    /**
     * Holds the person and table ids taken from the session in onCreate; loading, editing and
     * downloading all read their ids from here.
     */
    public ResumeRegPerResultTo resumeReq;
    /**
     * Stays null until the first successful response, which is why fillViews checks it before
     * touching any view.
     */
    public MyResumePreviewTo preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyResumePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.linearLayout);

        // Calling finish() inside onCreate makes Android skip onStart and onResume, so loadResume
        // never runs with a null resumeReq or adapter.
        if (!UserSession.getInstance().isPersonal()) {
            showToast("未检测到简历，请先注册");
            finish();
            return;
        }
        resumeReq = new ResumeRegPerResultTo();
        resumeReq.setPerson_id(UserSession.getInstance().getPersonId());
        resumeReq.setTables_id(UserSession.getInstance().getTablesId());
        initView();
    }

    private void initView() {
        adapter = new MyResumePreviewAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Inflating with the RecyclerView as parent but attachToRoot false gives correct layout
        // params while leaving attachment to the adapter's header slot.
        topBinding = ViewMyResumePreviewTopBinding.inflate(getLayoutInflater(), binding.recyclerView,
                false);
        adapter.addHeaderView(topBinding.getRoot());

        bottomBinding = ViewMyResumePreviewBottomBinding.inflate(getLayoutInflater(),
                binding.recyclerView, false);
        adapter.addFooterView(bottomBinding.getRoot());

        binding.imageViewOne.setOnClickListener(this::onBackClicked);
        binding.imageViewTwo.setOnClickListener(this::onDownloadClicked);
        topBinding.firstText.setOnClickListener(this::onEditClicked);
    }

    /**
     * Children that are not AppCompatTextView are skipped silently; createTagView only ever
     * produces that type.
     */
    private void setViewText(View view, String content) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the preview after the user comes back from the edit
        // screen.
        loadResume();
    }

    public final void loadResume() {
        showLoading();
        api.previewResume(UserSession.getInstance().getUserId(), resumeReq.getPerson_id()
                , resumeReq.getTables_id()).enqueue(new Callback<MessageTo<MyResumePreviewTo>>() {
            @Override
            public void onFailure(Call<MessageTo<MyResumePreviewTo>> call, Throwable t) {
                // The response can arrive after the screen has started finishing, so the UI is
                // left untouched in that case.
                if (isFinish()) return;
                closeLoading();
                showToast("请求错误！");
                finish();
            }

            @Override
            public void onResponse(Call<MessageTo<MyResumePreviewTo>> call, Response<MessageTo<MyResumePreviewTo>> response) {
                if (isFinish()) return;
                closeLoading();
                // A missing body or a non-success flag shows the server's message and closes the
                // screen, because nothing can be previewed.
                if (response.body() == null || !response.body().isSuccess()) {
                    closeLoading();
                    showToastByResponseMsg(response);
                    finish();
                    return;
                }
                preview = response.body().getData();
                // Header and footer are filled before the adapter gets the data, both from the
                // same preview object.
                fillViews();
                adapter.setResume(preview);
            }
        });
    }

    private void fillViews() {
        // Guards against a response arriving before initView has created the header and footer
        // bindings.
        if (preview == null || topBinding == null || bottomBinding == null) return;
        topBinding.sixthText.setText(preview.getP_name());
        topBinding.seventhText.setText(preview.getSexyearxueli());
        Glide.with(this).load(preview.getP_photo())
                .placeholder(R.mipmap.reg_img_default_tx)
                .error(R.mipmap.reg_img_default_tx)
                .into(topBinding.avatar);
        topBinding.eighthText.setText(preview.getP_mobile());
        topBinding.fifthText.setText(buildInfoText());
        topBinding.thirdText.setText(preview.getTojobmoney());
        // With area "A" and type "B" the text reads "A-B"; an empty type leaves just "A" and no
        // trailing dash.
        if (TextUtils.isEmpty(preview.getP_leixin())) {
            topBinding.secondText.setText(preview.getToarea());
        } else {
            topBinding.secondText.setText(preview.getToarea() + "-" + preview.getP_leixin());
        }
        // The tag section, its divider and its title are shown only when there is at least one
        // tag.
        if (preview.getTabtags_arr() != null && preview.getTabtags_arr().size() > 0) {
            topBinding.secondDivider.setVisibility(View.VISIBLE);
            topBinding.ninthText.setVisibility(View.VISIBLE);
            topBinding.flexboxLayout.setVisibility(View.VISIBLE);
            fillTagLayout(preview.getTabtags_arr(), topBinding.flexboxLayout);
        } else {
            topBinding.secondDivider.setVisibility(View.GONE);
            topBinding.ninthText.setVisibility(View.GONE);
            topBinding.flexboxLayout.setVisibility(View.GONE);
        }

        if (preview.getZhenshu() != null && preview.getZhenshu().size() > 0) {
            // When the list is non-empty, fillTagLayout itself makes the footer flexbox visible,
            // so this branch does not set it.
            fillTagLayout(preview.getZhenshu(), bottomBinding.flexboxLayout);
            bottomBinding.firstDivider.setVisibility(View.VISIBLE);
            bottomBinding.firstText.setVisibility(View.VISIBLE);
        } else {
            bottomBinding.firstDivider.setVisibility(View.GONE);
            bottomBinding.firstText.setVisibility(View.GONE);
            bottomBinding.flexboxLayout.setVisibility(View.GONE);
        }
        // An empty getP_pingjia() hides its divider, title and text together, so no empty block is
        // left behind.
        if (TextUtils.isEmpty(preview.getP_pingjia())) {
            bottomBinding.secondDivider.setVisibility(View.GONE);
            bottomBinding.thirdText.setVisibility(View.GONE);
            bottomBinding.secondText.setVisibility(View.GONE);
        } else {
            bottomBinding.secondText.setText(preview.getP_pingjia());
            bottomBinding.secondDivider.setVisibility(View.VISIBLE);
            bottomBinding.thirdText.setVisibility(View.VISIBLE);
            bottomBinding.secondText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one labelled line per non-empty field, joined by newlines; the length check keeps the
     * first line from starting with a newline. With address "X", stature "0" and marriage "Y" the
     * result is "现所在地：X\n婚姻：Y". An empty string comes back when every field is empty.
     */
    private String buildInfoText() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(preview.getP_address())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("现所在地：")
                    .append(preview.getP_address());
        }
        // Stature, and later the graduation value, are also skipped when they equal "0".
        if (!TextUtils.isEmpty(preview.getP_stature()) && !TextUtils.equals("0", preview.getP_stature())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("身高：")
                    .append(preview.getP_stature());
        }
        if (!TextUtils.isEmpty(preview.getP_marriage())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("婚姻：")
                    .append(preview.getP_marriage());
        }
        if (!TextUtils.isEmpty(preview.getP_jiguan())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("籍贯：")
                    .append(preview.getP_jiguan());
        }
        if (!TextUtils.isEmpty(preview.getP_school())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("学校：")
                    .append(preview.getP_school());
        }
        if (!TextUtils.isEmpty(preview.getP_day()) && !TextUtils.equals("0", preview.getP_day())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("毕业：")
                    .append(preview.getP_day());
        }

        if (!TextUtils.isEmpty(preview.getP_zhuanyue())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("专业：")
                    .append(preview.getP_zhuanyue());
        }

        if (!TextUtils.isEmpty(preview.getP_drive())) {
            if (stringBuilder.length() > 0) stringBuilder.append("\n");
            stringBuilder.append("驾照：")
                    .append(preview.getP_drive());
        }

        return stringBuilder.toString();
    }

    /**
     * Reuses the child views already in the layout instead of rebuilding them. With 5 children and
     * 3 tags, the first 2 are removed and the remaining 3 get new text. With 2 children and 4
     * tags, positions 2 and 3 return null and new views are created. A null or empty list hides
     * the layout.
     */
    public final void fillTagLayout(List<String> tabtags_arr, FlexboxLayout flexboxLayout) {
        if (tabtags_arr == null || tabtags_arr.size() <= 0) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        int childCount = flexboxLayout.getChildCount();
        if (childCount > tabtags_arr.size()) {
            // Surplus children are removed from the front; the ones that stay are all given new
            // text in the loop below, so their order does not matter.
            flexboxLayout.removeViews(0, childCount - tabtags_arr.size());
        }
        for (int i = 0; i < tabtags_arr.size(); i++) {
            // getChildAt returns null past the last child, and that null is the signal to create
            // and append a new tag view.
            View childView = flexboxLayout.getChildAt(i);
            if (childView == null) {
                childView = createTagView(flexboxLayout.getContext());
                flexboxLayout.addView(childView);
            }
            setViewText(childView, tabtags_arr.get(i));
        }
        flexboxLayout.setVisibility(View.VISIBLE);
    }

    private View createTagView(Context context) {
        AppCompatTextView textView = new AppCompatTextView(context);
        // The padding is given in dp and converted to pixels for the device density.
        int padding = ConvertUtils.dp2px(15);
        int paddingV = ConvertUtils.dp2px(9);
        textView.setPadding(padding, paddingV, padding, paddingV);
        textView.setBackgroundResource(R.drawable.main_bg_gonggao_tab);
        textView.setTextColor(ContextCompat.getColor(context, R.color.main3));
        // The single-argument setTextSize interprets 14 as scaled pixels (sp).
        textView.setTextSize(14);
        return textView;
    }

    private void onBackClicked(View view) {
        doOnBackPressed();
    }

    private void onEditClicked(View view) {
        Intent intent = new Intent(this, MyResumeEditActivity.class);
        // The edit screen receives the same id holder under the "result" key.
        intent.putExtra("result", resumeReq);
        startActivity(intent);
    }

    /**
     * Builds a signed URL for the resume download page from the table id with SessionHelper,
     * appends a fixed path suffix, and opens it full-screen in WebViewActivity.
     */
    private void onDownloadClicked(View view) {
        String url = SessionHelper.buildSignedSinglePathUrl("https://m.recruit.example/appperred/index/", "pid",
                resumeReq.getTables_id()) + "/apptitle/下载简历/tourl/xzjl.html";
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        startActivity(intent);
    }
}
