/*
 * Builds a centred popup that shows a recruitment poster for one job and its company, lets the
 * user cycle the caption and background, and saves the rendered poster as a PNG. onCreate binds
 * the layout, fills text from jobItem with companyInfo as a fallback for contact and address, and
 * loads the company logo and a signed share-code image through Glide. doAfterShow and the caption
 * button both call rotateContent, which picks a random caption and background on its first call
 * and then steps through them cyclically. Saving snapshots binding.constraintLayout into a bitmap,
 * writes it to a picture path, then triggers a media scan and reports the outcome with a toast.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogSharePostPosterBinding;
import com.syravio.module.job.JobManagerCompanyTo;
import com.syravio.module.job.JobManagerItemTo;
import com.syravio.widget.LoadingDialogHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.common.FilePathUtils;
import app.common.ClickThrottle;
import app.common.SessionHelper;
import app.hosts.HostConstants;

import io.reactivex.rxjava3.core.Observable;

import timber.log.Timber;

/**
 * 分享招聘海报
 */
public class JobManagerPosterDialog extends CenterPopupView {

    /**
     * Either this or jobItem may be null; onCreate skips the fields that depend on a null one.
     */
    public JobManagerCompanyTo companyInfo;
    public JobManagerItemTo jobItem;

    public DialogSharePostPosterBinding binding;

    /**
     * Caption texts shown in textView11, indexed by tipIndex.
     */
    public String[] tips = new String[]{
            "每一次新的迷茫，\n都是一次重新振翅的开始！",
            "没有太晚的开始，\n不如就从今天行动！",
            "归零是一种勇气，\n更是对人生全新生活的挑战！",
            "智者创造机会，\n强者把握机会，弱者坐等机会！",
    };

    /**
     * Background drawables shown in imageThree, indexed by imageIndex.
     */
    public Integer[] posterImageIds = new Integer[]{
            R.drawable.bg_poster_accept,
            R.drawable.bg_poster_accept2,
            R.drawable.bg_poster_delicate,
            R.drawable.bg_poster_interview,
            R.drawable.bg_poster_really,
            R.drawable.bg_poster_success
    };

    /**
     * -1 means no caption has been picked yet, so rotateContent draws a random start; after that
     * it advances with wrap-around, e.g. with 4 tips index 3 goes to 0.
     */
    public int tipIndex = -1;

    /**
     * Same -1 sentinel as tipIndex, over the 6 backgrounds, so index 5 wraps to 0.
     */
    public int imageIndex = -1;

    public JobManagerPosterDialog(Context context, JobManagerCompanyTo companyInfo, JobManagerItemTo jobItem) {
        super(context);
        this.companyInfo = companyInfo;
        this.jobItem = jobItem;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_post_poster;
    }

    @Override
    public int getMaxHeight() {

        // 90% of the app screen height, truncated by the int cast, e.g. 2000 px gives 1800.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.9);

    }

    @Override
    public int getMaxWidth() {

        return (int) (ScreenUtils.getAppScreenWidth() * 0.9);

    }

    @Override
    public int getPopupHeight() {

        return (int) (ScreenUtils.getAppScreenHeight() * 0.9);

    }

    @Override
    public int getPopupWidth() {

        return (int) (ScreenUtils.getAppScreenWidth() * 0.9);

    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        // binding is only set in onCreate and rotateContent does nothing while it is null, so the
        // first caption and background are picked here.
        rotateContent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogSharePostPosterBinding.bind(getPopupImplView());

        // The job's group address wins; the company address is used only if this is still empty.
        String address = "";

        if (jobItem != null) {
            binding.textView9.setText(jobItem.getApply_post());
            binding.textView12.setText("\u2002|\u2002" + jobItem.getHbstr());
            binding.textView6.setText(jobItem.getJob_salary());
            address = jobItem.getGroup_add();
            createShareCode();
        }

        if (companyInfo != null) {
            binding.textThree.setText(companyInfo.getTxtmem_name());

            String linkInfo;
            // The job's contact is used only when both nickname and mobile are non-empty;
            // otherwise the company link man and phone are joined, even if those are empty.
            if (jobItem != null && !TextUtils.isEmpty(jobItem.getNicname()) && !TextUtils.isEmpty(jobItem.getMobile())) {
                linkInfo = jobItem.getNicname() + "\u2002\u2002" + jobItem.getMobile();
            } else {
                linkInfo = companyInfo.getLinkman() + "\u2002\u2002" + companyInfo.getLinktel();
            }

            binding.textView8.setText(linkInfo);

            binding.imageView2.setVisibility(VISIBLE);

            Glide.with(binding.imageView2)
                    .load(companyInfo.getLogo_url())
                    .centerCrop()
                    .into(binding.imageView2);

            if (TextUtils.isEmpty(address)) {
                address = companyInfo.getTxtaddress();
            }

            binding.textOne.setText(address);
        }

        binding.imageTwo.setOnClickListener(this::onCancelClick);

        binding.textTwo.setOnClickListener(this::onBackClick);

        binding.textView7.setOnClickListener(this::onChangeTipClick);

        binding.textView4.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * Builds the jobsmanage/createcode URL from the base host and both job ids, has SessionHelper
     * sign it, and lets Glide fetch and show the resulting image in imageView4.
     */
    private void createShareCode() {

        if (jobItem != null) {

            Map<String, Object> map = new HashMap<>(16);
            map.put("job7733_id", jobItem.getJob7733_id());
            map.put("jobs_id", jobItem.getJobs_id());

            String url = SessionHelper.buildSignedPathUrl(HostConstants.baseUrl + "jobsmanage/createcode", map);

            Glide.with(binding.imageView4)
                    .load(url)
                    .into(binding.imageView4);

        }
    }

    private void onChangeTipClick(View view) {

        rotateContent();

    }

    private void rotateContent() {
        if (binding != null) {

            // The two indices start independently random, so a caption is not tied to one
            // background.
            if (tipIndex == -1) {
                Random random = new Random();
                tipIndex = random.nextInt(tips.length);
            } else {
                tipIndex++;
                if (tipIndex >= tips.length) {
                    tipIndex = 0;
                }
            }

            binding.textView11.setText(tips[tipIndex]);

            if (imageIndex == -1) {
                Random random = new Random();
                imageIndex = random.nextInt(posterImageIds.length);
            } else {
                imageIndex++;
                if (imageIndex >= posterImageIds.length) {
                    imageIndex = 0;
                }
            }

            binding.imageThree.setImageResource(posterImageIds[imageIndex]);

        }
    }

    private void onSaveClick(View view) {

        // Ignores rapid repeat taps so the poster is not written twice at once.
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }

        savePoster();
    }

    public BasePopupView popupView = null;

    private void savePoster() {

        // savePosterFile runs inside map, so an IOException it throws is routed to
        // onPosterSaveError rather than crashing; both callbacks run on the main thread.
        Observable.just(binding.constraintLayout)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(this::savePosterFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPosterSaved, this::onPosterSaveError);

    }

    /**
     * 海报保存成功
     *
     * @param path 保存路径
     */
    private void onPosterSaved(String path) {

        // Asks the system to scan the new file so it appears in the gallery.
        FileUtils.notifySystemToScan(path);

        // UI work is done only while the popup is still showing; if it was already closed, the
        // file stays saved but no toast appears.
        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());
            dismiss();
            ToastUtil.show("海报已保存！");
        }

    }

    /**
     * Logs the failure; the popup stays open so the user can tap save again.
     */
    private void onPosterSaveError(Throwable e) {

        Timber.e(e);

        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());
            ToastUtil.show("海报保存失败，请重试！");
        }

    }

    /**
     * Writes the captured view as a full-quality PNG to the path generated for "poster.png",
     * creating missing parent folders; the stream is closed in the finally block even if compress
     * throws, and the bitmap is recycled only after a successful write.
     */
    public String savePosterFile(View view) throws IOException {

        String path = FilePathUtils.generatePicturePath("poster.png");

        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file = new File(path);

        Bitmap bitmap = captureView(view);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

            bos.flush();
        } finally {
            bos.close();
        }


        bitmap.recycle();

        return path;

    }

    /**
     * Tries the view's existing drawing cache first; if there is none, measures with UNSPECIFIED
     * specs, lays out at the measured size and rebuilds the cache; as a last resort draws the view
     * into a fresh ARGB_8888 bitmap. Returns null for a null view.
     */
    public Bitmap captureView(View view) {

        if (view == null) {
            return null;
        }

        // The original cache flags are saved so they can be restored before returning.
        boolean cacheEnabled = view.isDrawingCacheEnabled();
        boolean skipEnabled = view.willNotCacheDrawing();

        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);

        Bitmap originBitmap = view.getDrawingCache();

        Bitmap bitmap = null;

        if (originBitmap != null && !originBitmap.isRecycled()) {
            // Copies the cache bitmap because it belongs to the view and can be recycled or
            // replaced once caching is switched back off.
            bitmap = Bitmap.createBitmap(originBitmap);
        } else {

            // UNSPECIFIED specs let the view take its natural content size when it has no usable
            // cache.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            view.buildDrawingCache();

            Bitmap drawingCache = view.getDrawingCache();

            if (drawingCache != null && !drawingCache.isRecycled()) {
                bitmap = Bitmap.createBitmap(drawingCache);
            } else {

                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

            }
        }

        // Restores the flags in reverse order of setting, leaving the view as it was found.
        view.setWillNotCacheDrawing(skipEnabled);
        view.setDrawingCacheEnabled(cacheEnabled);

        return bitmap;

    }


}
