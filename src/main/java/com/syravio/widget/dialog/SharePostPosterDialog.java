/*
 * Builds a job-post share poster inside a centered popup that fills 90% of the screen, and saves
 * the rendered poster to the pictures directory as a PNG. onCreate binds the post's job, company
 * and contact fields, plus a QR code image from a signed server URL. Each time the popup finishes
 * showing, and on every refresh tap, rotateContent picks the next slogan and background pair. A
 * save tap runs savePoster, which captures the poster layout into a bitmap (captureView), writes
 * it to disk (saveViewToFile), then asks the system to scan the file and closes the popup.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogSharePostPosterBinding;
import com.syravio.module.search.PostDetailTo;
import com.syravio.widget.LoadingDialogHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.common.ClickThrottle;
import app.common.FilePathUtils;
import app.common.SessionHelper;
import app.hosts.HostConstants;

import io.reactivex.rxjava3.core.Observable;

import timber.log.Timber;

import com.lxj.xpopup.XPopup;

/**
 * 海报弹窗
 */
public class SharePostPosterDialog extends CenterPopupView {
    /**
     * Post whose info1, info2 and contact sections fill the poster; when it is null, onCreate
     * leaves the text fields as the layout defines them and loads no QR code.
     */
    public PostDetailTo postDetail;
    public DialogSharePostPosterBinding binding;
    /**
     * Slogans cycled by rotateContent; each uses a newline to split into two lines on the poster.
     */
    public String[] slogans = new String[] {"每一次新的迷茫，\n都是一次重新振翅的开始！",
            "没有太晚的开始，\n不如就从今天行动！",
            "归零是一种勇气，\n更是对人生全新生活的挑战！",
            "智者创造机会，\n强者把握机会，弱者坐等机会！",};
    /**
     * Background image resources, cycled independently of the slogans, so slogan and image
     * pairings vary between refreshes.
     */
    public Integer[] posterImages = new Integer[] {
            R.mipmap.ic_post_share_poster_1,
            R.mipmap.ic_post_share_poster_2,
            R.mipmap.ic_post_share_poster_3,
            R.mipmap.ic_post_share_poster_4,
            R.mipmap.ic_post_share_poster_5,
            R.mipmap.ic_post_share_poster_6};
    /**
     * -1 means no slogan chosen yet, which makes the first rotateContent call pick a random start.
     */
    public int sloganIndex = -1;
    public int imageIndex = -1;
    /**
     * Popup wrapper created lazily by showShareDialog and reused on later calls.
     */
    public BasePopupView shareDialog = null;

    public SharePostPosterDialog(Context context, PostDetailTo postDetail) {
        super(context);
        this.postDetail = postDetail;
    }

    private void savePoster() {
        // observeOn(mainThread) comes before map, so the view capture and file write run on the
        // main thread, as do the subscribe callbacks; subscribeOn(io) only moves the initial
        // emission.
        Observable.just(binding.constraintLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .map(view -> saveViewToFile(view))//保存View到文件
                .subscribeOn(Schedulers.io())

                .subscribe(this::onSaveSuccess, this::onSaveFailure);
    }

    /**
     * Runs once the PNG is written; the media scan makes the saved poster appear in gallery apps.
     */
    private void onSaveSuccess(String path) {
        // 通知系统扫描新保存的文件
        FileUtils.notifySystemToScan(path);

        // UI updates are skipped if the popup was closed while saving, but the file stays saved
        // and scanned.
        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());

            dismiss();
            ToastUtil.show("海报已保存！");
        }
    }

    /**
     * Logs the error and keeps the popup open so the user can retry the save.
     */
    private void onSaveFailure(Throwable e) {
        Timber.e(e);

        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());
            ToastUtil.show("海报保存失败，请重试！");
        }
    }

    private void createQrCode() {
        // Without a post or its info1 section there are no ids to sign, so the QR image keeps its
        // layout default.
        if (postDetail == null || postDetail.getInfo1() == null) {
            return;
        }

        Map<String, Object> extras = new HashMap<>(16);
        extras.put("job7733_id", postDetail.getInfo1().getJob7733_id());
        extras.put("jobs_id", postDetail.getInfo1().getJobs_id());
        // Both ids go into the request parameters, and SessionHelper signs the full path URL;
        // Glide then loads the image from that URL.
        String qrcodePath = SessionHelper.buildSignedPathUrl(HostConstants.baseUrl + "jobsmanage/createcode", extras);

        Glide.with(binding.imageView4)
                .load(qrcodePath)
                .into(binding.imageView4);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_post_poster;
    }

    /**
     * Max and fixed sizes all return 90% of the screen, for example 1920 px tall gives (int)(1920
     * * 0.9) = 1728.
     */
    @Override
    public int getMaxHeight() {
        return (int)(ScreenUtils.getScreenHeight() * 0.9);
    }

    @Override
    public int getMaxWidth() {
        return (int)(ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public int getPopupHeight() {
        return (int)(ScreenUtils.getScreenHeight() * 0.9);
    }

    @Override
    public int getPopupWidth() {
        return (int)(ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding is only set here, so rotateContent and savePoster depend on onCreate having run
        // first.
        binding = DialogSharePostPosterBinding.bind(getPopupImplView());

        if (postDetail != null) {
            binding.textView9.setText(postDetail.getInfo1().getJobname());
            // Uses en-space padding (U+2002) around the bar so the separator keeps a fixed width
            // before the post content.
            binding.textView12.setText("\u2002|\u2002" + postDetail.getInfo1().getContent());
            binding.textView6.setText(postDetail.getInfo1().getJob_salary());
            binding.textThree.setText(postDetail.getInfo2().getComname());
            binding.textView8.setText(postDetail.getContact().getLink() + "\u2002\u2002" + postDetail.getContact().getLinktel());
            binding.textOne.setText(postDetail.getContact().getAddress());

            // An empty logo URL shows the text logo in place of the image; the two views are
            // toggled so only one is ever visible.
            if (TextUtils.isEmpty(postDetail.getInfo2().getLogo_url())) {
                binding.imageView2.setVisibility(View.GONE);
                binding.textView5.setVisibility(View.VISIBLE);
                binding.textView5.setText(postDetail.getInfo2().getLogo_txt());
            } else {
                binding.imageView2.setVisibility(View.VISIBLE);
                binding.textView5.setVisibility(View.GONE);
                Glide.with(binding.imageView2)
                        .load(postDetail.getInfo2().getLogo_url())
                        .centerCrop()
                        .into(binding.imageView2);
            }

            createQrCode();
        }

        binding.imageTwo.setOnClickListener(this::onCloseClick);
        binding.textTwo.setOnClickListener(this::onCancelClick);
        binding.textView7.setOnClickListener(this::onRefreshClick);
        binding.textView4.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();

        // Rotating after every show means reopening the popup shows the next slogan and image, not
        // the same ones again.
        rotateContent();
    }

    // 保存View到文件
    public String saveViewToFile(View view) throws IOException {
        // Always the same file name, so each save overwrites the previous poster.
        String filePath = FilePathUtils.getPicturesDir() + "poster.png";

        File f = new File(filePath);
        // Creates any missing parent directories, because FileOutputStream fails when the folder
        // does not exist.
        if(!f.getParentFile().exists()){
            f.getParentFile().mkdirs();
        }
        File captureFile = new File(filePath);

        //获取要保存的图片
        Bitmap bitmap = captureView(view);

        //指定图片类型
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        //图片质量
        int quality = 100;
        //输出流
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(captureFile))) {
            //保存图片
            bitmap.compress(format, quality, stream);

            // Flushes the buffered stream inside the try block; try-with-resources then closes it,
            // even when compress or flush throws.
            stream.flush();
        }
        // The bitmap is a copy made by captureView, so recycling it frees its memory without
        // touching the view; an IOException from the write skips this step.
        bitmap.recycle();

        return filePath;
    }

    /**
     * The advance is cyclic: with 4 slogans and index 3, ++ makes it 4, which is >= 4, so it wraps
     * to 0.
     */
    private void rotateContent() {
        if (binding == null) {
            return;
        }

        // 每一次新的迷茫，都是一次重新振翅的开始！
        // 没有太晚的开始，不如就从今天行动！
        // 归零是一种勇气，更是对人生全新生活的挑战！
        // 智者创造机会，强者把握机会，弱者坐等机会！
        if (sloganIndex == -1) {
            sloganIndex = new Random().nextInt(slogans.length);
        } else {
            sloganIndex = (++sloganIndex) >= slogans.length ? 0 : sloganIndex;
        }
        binding.textView11.setText(slogans[sloganIndex]);

        if (imageIndex == -1) {
            imageIndex = new Random().nextInt(posterImages.length);
        } else {
            imageIndex = (++imageIndex) >= posterImages.length ? 0 : imageIndex;
        }
        binding.imageThree.setImageResource(posterImages[imageIndex]);
    }

    public void showShareDialog() {
        if (shareDialog == null) {
            // Wraps this same instance as the popup content, so its state (indices, binding)
            // survives across shows.
            shareDialog = new XPopup.Builder(getContext()).asCustom(SharePostPosterDialog.this);
        }
        // Showing only when dismissed stops repeated calls from stacking a second show on a
        // visible popup.
        if (shareDialog.isDismiss()) {
            shareDialog.show();
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onRefreshClick(View view) {
        rotateContent();
    }

    private void onSaveClick(View view) {
        // ClickThrottle drops rapid repeat taps so a double tap does not start two overlapping
        // saves.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        savePoster();
    }

    /**
     * 当前 View 转换成 Bitmap.
     * 获取View的图像，将View转换为Bitmap
     */
    public Bitmap captureView(View view) {
        // A null view yields null, and saveViewToFile would then fail on compress; the poster
        // layout passed in is always the bound view.
        if (view == null) {
            return null;
        }

        //保存当前的绘图缓存设置
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = view.willNotCacheDrawing();

        //开启绘图缓存
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);

        //获取View的绘图缓存
        Bitmap bitmap = view.getDrawingCache();
        // A missing cache usually means the view was never laid out or is too large to cache, so
        // it is measured at its natural size and laid out at the origin.
        if (bitmap == null || bitmap.isRecycled()) {
            // 缓存不可用时先测量并布局view
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            //重新生成绘图缓存
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();

            if (bitmap == null || bitmap.isRecycled()) {
                // 缓存仍不可用时，直接把view绘制到新的Bitmap上
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                view.draw(c);
            } else {
                // Copies the cache bitmap because the view owns it, and restoring the settings
                // below may discard or reuse it.
                bitmap = Bitmap.createBitmap(bitmap);
            }
        } else {
            bitmap = Bitmap.createBitmap(bitmap);
        }

        //还原View的绘图缓存设置
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheEnabled(drawingCacheEnabled);

        return bitmap;
    }
}
