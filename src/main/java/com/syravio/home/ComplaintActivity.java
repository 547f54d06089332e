/*
 * Builds and sends a report against another user. The target's id arrives in the intent, and two
 * requests fill the screen: one loads the target's name, company and avatar, the other loads the
 * report reasons into a three-column grid. The user picks exactly one reason, may type text and
 * may attach up to three images. Submitting needs a chosen reason; without images the report is
 * posted at once, otherwise the images are uploaded first and the list the upload returns is
 * posted with it. A 200 reply to the post closes the screen.
 */
package com.syravio.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.punch.UserSession;

import app.pager.MediaGridAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityComplaintBinding;
import com.syravio.home.adapter.ComplainAdapter;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.RongUserInfo;
import com.syravio.module.user.ComplainEntity;
import com.syravio.widget.BaseHVItemDecoration;
import com.syravio.widget.LoadingDialogHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.DisposableManager;
import app.common.MediaPickerHelper;
import app.common.OssUploadUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.JobApiService;
import app.api.RongYunApi;

public class ComplaintActivity extends BaseActivity {
    public ActivityComplaintBinding binding;
    public ComplainAdapter complainAdapter;
    public MediaGridAdapter imageAdapter;

    /**
     * Each activity instance gets its own service proxy from ApiClient; it serves both the reason
     * list and the report post.
     */
    public JobApiService apiService = ApiClient.createService(JobApiService.class);

    /**
     * Read from the text input only when submit is tapped, so typing has no effect on this field
     * before then.
     */
    public String complaintText = "";
    /**
     * Text of the currently checked reason; it stays null until a reason is tapped, and submit
     * refuses to proceed while it is empty.
     */
    public String selectedContent;
    /**
     * Backs the reason grid with ComplainEntity items; applyComplainList replaces the whole list
     * when reasons arrive, and the item click handler indexes into it by adapter position.
     */
    public List complaintData = new ArrayList();
    /**
     * Created on the first upload and reused by later ones; onDestroy disposes it if it exists.
     */
    public DisposableManager uploadManager;
    /**
     * Target user id from the "userid_ts" extra; it is sent both to the profile request and with
     * the report.
     */
    public String userIdTS;
    public RongYunApi userService = ApiClient.createService(RongYunApi.class);

    /**
     * Current image selection; the picker result, removals and the grid all work on this list,
     * which is cleared and refilled or edited in place rather than reassigned, followed by a
     * notify on the image adapter.
     */
    public ArrayList selectedMedia = new ArrayList();

    @Override
    public int navigationBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // keyboardEnable(true) lets ImmersionBar adjust the layout for the soft keyboard, so the
        // text input stays reachable.
        ImmersionBar.with(this).keyboardEnable(true).init();
        this.binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.toolbar.title.setText("用户举报");
        initToolBar(this.binding.toolbar.toolbar);
        initView();
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartClick(view);
            }
        });
    }

    private void initView() {
        // Must run before loadUserInfo, because that request sends this id.
        this.userIdTS = getIntent().getStringExtra("userid_ts");
        // Both requests are enqueued asynchronously, so their callbacks run after initView has
        // finished and complainAdapter already exists for applyComplainList to use.
        loadUserInfo();
        loadComplainTypes();
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        this.complainAdapter = new ComplainAdapter(R.layout.item_complain);
        // Spacing of 12dp is converted to pixels for the three-column decoration.
        this.binding.recyclerView.addItemDecoration(new BaseHVItemDecoration(3, ConvertUtils.dp2px(12.0f)));
        this.complainAdapter.setNewInstance(this.complaintData);
        this.binding.recyclerView.setAdapter(this.complainAdapter);
        this.complainAdapter.notifyDataSetChanged();
        this.complainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ComplaintActivity.this.onComplainItemClick(baseQuickAdapter, view, position);
            }
        });
        this.imageAdapter = new MediaGridAdapter(this);
        this.imageAdapter.setListener(new MediaGridAdapter.MediaActionListener() {
            @Override
            public final void onMediaAction(LocalMedia localMedia) {
                ComplaintActivity.this.onMediaRemoved(localMedia);
            }
        });
        // Limit of three matches the maximum passed to the picker in openImagePicker.
        this.imageAdapter.setMaxCount(3);
        this.imageAdapter.setItems(this.selectedMedia);
        this.binding.imageGrid.setAdapter(this.imageAdapter);
        this.binding.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                ComplaintActivity.this.onMediaGridClick(adapterView, view, position, id);
            }
        });
    }

    /**
     * The checks run in order: a reason must be picked first, and then the image count picks the
     * path. With a reason and no images, submitComplaint(null) runs directly; with two images,
     * uploadImagesThenSubmit runs and posts only after the upload succeeds.
     */
    public void onStartClick(View view) {
        if (view.getId() == R.id.bt_submission) {
            this.complaintText = this.binding.contentInput.getText().toString();
            if (TextUtils.isEmpty(this.selectedContent)) {
                showToast("请选择投诉类型");
            } else if (this.selectedMedia.isEmpty()) {
                submitComplaint(null);
            } else {
                uploadImagesThenSubmit();
            }
        }
    }

    /**
     * Wraps each reason string in a new ComplainEntity, so every reload starts with fresh items,
     * and hands the new list to the adapter.
     */
    public final void applyComplainList(List list) {
        this.complaintData = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ComplainEntity complainEntity = new ComplainEntity();
            complainEntity.setContent((String) list.get(i));
            this.complaintData.add(complainEntity);
        }
        this.complainAdapter.setNewInstance(this.complaintData);
    }

    public final void loadUserInfo() {
        // Sends the target id, the current user's id, the constant 1 and the current role key.
        this.userService.getUserInfoForReport(this.userIdTS, UserSession.getInstance().getUserId(), 1, UserSession.getInstance().getRoleKey()).enqueue(new Callback<MessageTo<RongUserInfo>>() {
            @Override
            public void onFailure(Call<MessageTo<RongUserInfo>> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<MessageTo<RongUserInfo>> call, Response<MessageTo<RongUserInfo>> response) {
                // Replies are ignored when the screen is finishing or the code isn't 200, and
                // onFailure does nothing, so on error the header simply stays unfilled.
                if (!ComplaintActivity.this.isFinish() && response.body() != null && response.body().getCode() == 200) {
                    RongUserInfo data = response.body().getData();
                    // The nickname is written to both titleText and countText; appending "" turns
                    // the value into a String for setText.
                    ComplaintActivity.this.binding.titleText.setText(data.getNicname() + "");
                    ComplaintActivity.this.binding.countText.setText(data.getNicname() + "");
                    if (TextUtils.isEmpty(data.getComname())) {
                        // The company line shows only when a name is present.
                        ComplaintActivity.this.binding.typeText.setVisibility(View.GONE);
                    } else {
                        ComplaintActivity.this.binding.typeText.setText(data.getComname() + "");
                        ComplaintActivity.this.binding.typeText.setVisibility(View.VISIBLE);
                    }
                    // Loads the avatar URL into the image view, with a default picture while
                    // loading or when there is none.
                    Glide.with(ComplaintActivity.this.mContext).load(data.getFace()).placeholder(R.drawable.icon_user_nopicture).into(ComplaintActivity.this.binding.avatarImage);
                }
            }
        });
    }

    public final void loadComplainTypes() {
        this.apiService.getReportReasons().enqueue(new Callback<MessageTo<List<String>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<String>>> call, Throwable throwable) {
            }

            @Override
            public void onResponse(Call<MessageTo<List<String>>> call, Response<MessageTo<List<String>>> response) {
                String msg = null;
                if (!ComplaintActivity.this.isFinish()) {
                    // On a non-200 or empty reply, the server's message is shown when there is
                    // one; otherwise the reply is dropped silently and the grid stays empty.
                    if (response.body() == null || response.body().getCode() != 200) {
                        if (!(response.body() == null || TextUtils.isEmpty(response.body().getMsg()))) {
                            msg = response.body().getMsg();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ComplaintActivity.this.showToast(msg);
                            return;
                        }
                        return;
                    }
                    ComplaintActivity.this.applyComplainList(response.body().getData());
                }
            }
        });
    }

    /**
     * Keeps a single selection. Tapping an unchecked item clears every flag, checks that item,
     * stores its text and redraws the grid; tapping the checked item changes nothing, so a choice
     * can be replaced but not cleared. Example: A checked, tap C leaves only C checked and
     * selectedContent equal to C's text.
     */
    public final void onComplainItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (!((ComplainEntity) this.complaintData.get(position)).isIscheck()) {
            for (int index = 0; index < this.complaintData.size(); index++) {
                ((ComplainEntity) this.complaintData.get(index)).setIscheck(false);
            }
            this.selectedContent = ((ComplainEntity) this.complaintData.get(position)).getContent();
            ((ComplainEntity) this.complaintData.get(position)).setIscheck(true);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    private void openImagePicker() {
        // The current selection is passed along with the three-image limit; on a result, the whole
        // selection is replaced by what the picker returned, and cancelling keeps the old
        // selection.
        MediaPickerHelper.openImageGalleryWithMax(this, 3, this.selectedMedia, new OnResultCallbackListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ArrayList result) {
                if (ComplaintActivity.this.imageAdapter != null && !ComplaintActivity.this.isFinish()) {
                    ComplaintActivity.this.selectedMedia.clear();
                    ComplaintActivity.this.selectedMedia.addAll(result);
                    ComplaintActivity.this.imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Matches by available path and removes only the first match, then refreshes the grid; a null
     * item is ignored.
     */
    public final void onMediaRemoved(LocalMedia localMedia) {
        if (localMedia != null) {
            Iterator it = this.selectedMedia.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LocalMedia item = (LocalMedia) it.next();
                if (TextUtils.equals(item.getAvailablePath(), localMedia.getAvailablePath())) {
                    it.remove();
                    break;
                }
            }
            this.imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With two images, positions 0 and 1 open a preview of that image and position 2 opens the
     * picker.
     */
    public final void onMediaGridClick(AdapterView adapterView, View view, int position, long id) {
        // The cell after the last image is the add button
        if (position == this.selectedMedia.size()) {
            openImagePicker();
        } else {
            MediaPickerHelper.openPreview(this, position, this.selectedMedia);
        }
    }

    public final void uploadImagesThenSubmit() {
        // The loading dialog is shown here and again in onStart; it is dismissed on upload error
        // or in submitComplaint's callbacks.
        LoadingDialogHelper.showLoading(this);
        if (this.uploadManager == null) {
            this.uploadManager = new DisposableManager();
        }
        OssUploadUtil.uploadMediaListTousuApp(this.uploadManager, this.selectedMedia, new OssUploadUtil.ListUploadListener() {
            @Override
            public void onStart() {
                LoadingDialogHelper.showLoading(ComplaintActivity.this);
            }

            @Override
            public void onSuccess(List list) {
                // The list from the upload goes straight to submitComplaint, which posts it with
                // the report.
                ComplaintActivity.this.submitComplaint(list);
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialogHelper.dismissLoading(ComplaintActivity.this);
                ToastUtil.showToast("图片上传失败，请重试！");
            }
        });
    }

    /**
     * The list is null when no images were chosen. Both callbacks dismiss the loading dialog. Any
     * reply shows the server's message, but only a 200 code hides the keyboard and closes the
     * screen; a network failure shows a fixed failure toast.
     */
    public final void submitComplaint(List list) {
        this.apiService.sendFeedback(this.selectedContent, this.userIdTS, mUserHelper.getUserId(), this.complaintText, list).enqueue(new Callback<MessageTo<String>>() {
            @Override
            public void onFailure(Call<MessageTo<String>> call, Throwable throwable) {
                if (!ComplaintActivity.this.isFinish()) {
                    LoadingDialogHelper.dismissLoading(ComplaintActivity.this);
                    ComplaintActivity.this.showToast("投诉失败!");
                }
            }

            @Override
            public void onResponse(Call<MessageTo<String>> call, Response<MessageTo<String>> response) {
                if (!ComplaintActivity.this.isFinish()) {
                    LoadingDialogHelper.dismissLoading(ComplaintActivity.this);
                    Timber.i("提交成功");
                    ComplaintActivity.this.showToastByResponseMsg(response);
                    if (response.body() != null && response.body().getCode() == 200) {
                        KeyboardUtils.hideSoftInput(ComplaintActivity.this.binding.contentInput);
                        ComplaintActivity.this.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // uploadManager is only created by an upload, so it is null when the user never attached
        // images.
        if (this.uploadManager != null) {
            this.uploadManager.dispose();
        }
    }
}
