/*
 * Lists the user's resume attachments and lets them open, delete, rename or add one. Personal
 * users also get a "create" entry. onCreate builds the view and adapter once. onResume calls
 * requestList each time the page comes back, so changes made on the upload, rename or preview
 * pages appear on return. requestList replaces the adapter data through DiffUtil and refreshes
 * maxCount from the server, and onAddClick checks that limit before opening the upload page. Row
 * taps and taps on the per-row more button both branch on the adapter's view type, 0 or -1.
 */
package com.syravio.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.api.ApiClient;
import app.api.JobApi;
import app.common.ImagePreviewHelper;
import app.common.MediaSaveHelper;
import app.common.SessionHelper;
import app.punch.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeAttachManagerBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.module.common.MessageTo;
import com.syravio.module.user.ResumeAttachManagerTo;
import com.syravio.module.user.ResumeAttachTo;
import com.syravio.user.adapter.ResumeAttachManagerAdapter;
import com.syravio.widget.dialog.ResumeAttachManagerDialog;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeAttachManagerActivity extends BaseActivity {

    public ActivityResumeAttachManagerBinding binding;

    public JobApi apiService;

    /**
     * Starting limit on attachments. Each successful requestList overwrites it with the server's
     * file_max.
     */
    public int maxCount = 5;

    public ResumeAttachManagerAdapter adapter;

    public ResumeAttachManagerActivity() {
        // Built in the constructor, so the service exists before onCreate and onResume use it.
        apiService = ApiClient.createService(JobApi.class);
    }

    private void initView() {
        initToolBar(binding.mainToolbar.toolbar);

        binding.mainToolbar.title.setText("管理附件");

        binding.mainToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7));

        adapter = new ResumeAttachManagerAdapter();

        // Only taps on more_iv reach onChildClick. Taps elsewhere on a row go to onItemClick.
        adapter.addChildClickViewIds(R.id.more_iv);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // Rows are matched by id and redrawn only when url, title, content or img differ. The
        // create entry always gets id "-1", so it keeps matching itself across reloads.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<ResumeAttachTo>() {
            @Override
            public boolean areItemsTheSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return TextUtils.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull ResumeAttachTo oldItem, @NonNull ResumeAttachTo newItem) {
                return TextUtils.equals(oldItem.getUrl(), newItem.getUrl())
                        && TextUtils.equals(oldItem.getTitle(), newItem.getTitle())
                        && TextUtils.equals(oldItem.getContent(), newItem.getContent())
                        && TextUtils.equals(oldItem.getImg(), newItem.getImg());
            }
        });

        binding.rvAttach.setAdapter(adapter);

        // The empty-state text also acts as the add button.
        binding.tvEmpty.setOnClickListener(this::onAddClick);
    }

    private void requestList() {
        // tables_id is sent only when the stored auth is personal; otherwise the request passes
        // null.
        String tables_id = UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal() ? UserSession.getInstance().getAuth().getTables_id() : null;
        apiService.getAttachments(UserSession.getInstance().getUserId(), tables_id).enqueue(new Callback<MessageTo<ResumeAttachManagerTo>>() {
            @Override
            public void onResponse(Call<MessageTo<ResumeAttachManagerTo>> call, Response<MessageTo<ResumeAttachManagerTo>> response) {
                // The reply can arrive after the page has closed, so it stops before touching
                // views of a finished activity.
                if (isFinish()) {
                    return;
                }

                if (response.body() == null || !response.body().isSuccess()) {
                    showToastByResponseMsg(response);
                    return;
                }

                ResumeAttachManagerTo to = response.body().getData();

                // Overwritten on every successful load, so a limit changed on the server takes
                // effect after the next resume.
                maxCount = to.getFile_max();

                List<ResumeAttachTo> fileList = to.getFile_list();
                // The server may omit the list. An empty list still lets the create entry be
                // appended and setDiffNewData run.
                if (fileList == null) {
                    fileList = new ArrayList<>();
                }
                // For personal users the server's create template is appended as the last row. Its
                // id is forced to "-1" so DiffUtil has a fixed key for it.
                if (UserSession.getInstance().isPersonal()) {
                    ResumeAttachTo createEntry = to.getCreate();
                    createEntry.setId("-1");
                    fileList.add(createEntry);
                }
                // setDiffNewData diffs against the current rows, so a reload on resume updates
                // only changed rows.
                adapter.setDiffNewData(fileList);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<MessageTo<ResumeAttachManagerTo>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }
            }
        });
    }

    private void onAddClick(View view) {
        // the last item may be the "create" entry, which is not counted
        if (maxCount <= adapter.getItemCount() - 1) {
            showToast("简历附件不能超过 " + maxCount + " 个");
            return;
        }

        addAttach();
    }

    private void addAttach() {
        openUploadPage();
    }

    /**
     * The more button opens the delete/rename menu on view type 0. On view type -1 it opens a
     * full-screen web page whose signed URL carries tables_id under the pid key.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        int type = adapter.getItemViewType(position);
        if (type == 0) {
            showItemMenu(position);
        } else if (type == -1) {
            Intent intent = new Intent(ResumeAttachManagerActivity.this, WebViewActivity.class);
            intent.putExtra("URL", SessionHelper.buildSignedSinglePathUrl("https://m.recruit.example/appperred/index/", "pid", UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal() ? UserSession.getInstance().getAuth().getTables_id() : null) + "/apptitle/一键生成/tourl/scjl.html");
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        }
    }

    /**
     * Same branching as onChildClick, except that view type 0 opens the attachment itself.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int type = adapter.getItemViewType(position);
        if (type == 0) {
            this.openAttachment(this.adapter.getItem(position));
        } else if (type == -1) {
            Intent intent = new Intent(ResumeAttachManagerActivity.this, WebViewActivity.class);
            intent.putExtra("URL", SessionHelper.buildSignedSinglePathUrl("https://m.recruit.example/appperred/index/", "pid", UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal() ? UserSession.getInstance().getAuth().getTables_id() : null) + "/apptitle/一键生成/tourl/scjl.html");
            intent.putExtra("isFullScreen", true);
            startActivity(intent);
        }
    }

    /**
     * Rows without a URL do nothing. Images preview in place; other files first go through the
     * storage permission request.
     */
    private void openAttachment(ResumeAttachTo attach) {
        if (attach == null || TextUtils.isEmpty(attach.getUrl())) {
            return;
        }
        if (attach.isImage()) {
            ImagePreviewHelper.previewSingleImage(ResumeAttachManagerActivity.this, null, attach.getUrl(), 0, true);
        } else {
            requestPreviewPermission(attach);
        }
    }

    private void requestPreviewPermission(ResumeAttachTo attach) {
        MediaSaveHelper.requestStoragePermission(this, () -> openPreview(attach));
    }

    public final void openPreview(ResumeAttachTo attach) {
        launchPreview(attach);
    }

    /**
     * A file already on disk opens through the preview page's static helper without starting that
     * page. Otherwise the preview page starts with the attachment so it can download it.
     */
    private void launchPreview(ResumeAttachTo attach) {
        if (attach.isDownloaded()) {
            ResumeAttachPreviewActivity.openLocalFile(ResumeAttachManagerActivity.this, attach);
        } else {
            Intent intent = new Intent(this, ResumeAttachPreviewActivity.class);
            intent.putExtra("data", attach);
            startActivity(intent);
        }
    }

    private void openUploadPage() {
        Intent intent = new Intent(ResumeAttachManagerActivity.this, ResumeAttachUploadActivity.class);
        // When the last row has item type -1, that row is passed to the upload page as "data".
        // Otherwise the upload page opens with no extras.
        if (adapter.getData().size() > 0 && adapter.getItem(adapter.getData().size() - 1).getItemType() == -1) {
            intent.putExtra("data", adapter.getData().get(adapter.getData().size() - 1));
        }

        startActivity(intent);
    }

    /**
     * The item is captured before the request. On success it is removed by object rather than by
     * index, so the position is read only once here.
     */
    public final void deleteFile(int position) {
        ResumeAttachTo attach = adapter.getItem(position);
        String tables_id = UserSession.getInstance().getAuth() != null && UserSession.getInstance().getAuth().isPersonal() ? UserSession.getInstance().getAuth().getTables_id() : null;
        apiService.deleteAttachment(UserSession.getInstance().getUserId(), attach.getId(), tables_id).enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                if (isFinish()) {
                    return;
                }
                // The server message is shown whether or not the delete succeeded.
                showToastByResponseMsg(response);
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                adapter.remove(attach);
            }

            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if (isFinish()) {
                    return;
                }

                showToast("删除失败，请重试！");
            }
        });
    }

    /**
     * The menu keeps the position it was opened with. The primary action deletes that item, and
     * the secondary action opens the rename page with it.
     */
    public final void showItemMenu(int position) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asCustom(new ResumeAttachManagerDialog(this, new ResumeAttachManagerDialog.AttachActionListener() {
                    @Override
                    public void onPrimaryAction() {
                        deleteFile(position);
                    }

                    @Override
                    public void onSecondaryAction() {
                        ResumeAttachTo attach = adapter.getItem(position);
                        Intent intent = new Intent(ResumeAttachManagerActivity.this, ResumeAttachRenameActivity.class);
                        intent.putExtra("data", attach);
                        startActivity(intent);
                    }
                }))
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResumeAttachManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume is what refreshes the list after the upload, rename and
        // preview pages return.
        requestList();
    }
}
