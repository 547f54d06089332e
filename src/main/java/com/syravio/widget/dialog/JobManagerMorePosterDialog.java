/*
 * Shows a centered share poster for a company and its jobs, and can save the rendered poster as a
 * PNG image. onCreate binds the layout, adds one row per job, loads a QR code for the first job
 * and fills in the company name, contact and logo. After the popup is shown, and on each rotate
 * tap, rotateContent swaps the slogan and the background image. A save tap captures the scrollable
 * poster into a bitmap, writes it to a file and reports success or failure with a toast.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.databinding.DialogShareCompanyPosterBinding;
import com.syravio.databinding.ItemShareCompanyPostBinding;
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
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.common.FilePathUtils;
import app.common.SessionHelper;
import app.hosts.HostConstants;

import io.reactivex.rxjava3.core.Observable;

import timber.log.Timber;

public class JobManagerMorePosterDialog extends CenterPopupView {
    public String[] slogans = {"每一次新的迷茫，\n都是一次重新振翅的开始！", "没有太晚的开始，\n不如就从今天行动！", "归零是一种勇气，\n更是对人生全新生活的挑战！", "智者创造机会，\n强者把握机会，弱者坐等机会！"};
    public Integer[] posterImages = {R.mipmap.ic_post_share_poster_1, R.mipmap.ic_post_share_poster_2, R.mipmap.ic_post_share_poster_3, R.mipmap.ic_post_share_poster_4, R.mipmap.ic_post_share_poster_5, R.mipmap.ic_post_share_poster_6};
    /**
     * -1 means no choice yet; rotateContent then picks an index at random and on later calls steps
     * forward.
     */
    public int sloganIndex = -1;
    public int imageIndex = -1;
    public BasePopupView loadingPopup = null;
    public JobManagerCompanyTo company;
    /**
     * Raw list whose elements are cast to JobManagerItemTo wherever they are read, so any other
     * element type fails with ClassCastException.
     */
    public List jobItems;
    public DialogShareCompanyPosterBinding binding;

    public JobManagerMorePosterDialog(Context context, JobManagerCompanyTo company, List jobItems) {
        super(context);
        this.company = company;
        this.jobItems = jobItems;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackClick(View view) {
        dismiss();
    }

    private void onRotateClick(View view) {
        rotateContent();
    }

    private void onSaveClick(View view) {
        savePoster();
    }

    public Bitmap captureView(NestedScrollView scrollView) {
        if (scrollView == null) {
            return null;
        }
        // The height is the sum of the children's heights rather than the scroll view's visible
        // height, so the bitmap is tall enough for all of the content. A zero width or total
        // height makes createBitmap throw IllegalArgumentException, which savePoster routes to
        // onSaveError.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            //获取ScrollView中布局的实际高度
            h += scrollView.getChildAt(i).getHeight();
        }
        //创建对应大小的的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    public void doAfterShow() {
        // The first rotation happens here, after show, so a fresh poster opens with a random
        // slogan and image.
        super.doAfterShow();
        rotateContent();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_share_company_poster;
    }

    @Override
    public int getMaxWidth() {
        // The width and height limits and the popup size are all 90% of the screen, so a 1080 px
        // wide screen gives 972.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight() * 0.9);
    }

    @Override
    public int getPopupWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    public int getPopupHeight() {
        return (int) (ScreenUtils.getScreenHeight() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogShareCompanyPosterBinding.bind(getPopupImplView());
        // The QR code depends on the job list, so without jobItems neither the rows nor the QR
        // code are set.
        if (jobItems != null) {
            addItemViews(jobItems);
            loadQrCode();
        }
        if (company != null) {
            binding.textView3.setText(company.getTxtmem_name());
            // The contact name and phone are separated by two en spaces.
            binding.textView7.setText(company.getLinkman() + "\u2002\u2002" + company.getLinktel());
            binding.textView1.setText(company.getTxtaddress());

            binding.circleImageView.setVisibility(View.VISIBLE);
            Glide.with(binding.circleImageView).load(company.getLogo_url()).centerCrop().into(binding.circleImageView);
        }
        binding.imageView1.setOnClickListener(this::onCloseClick);
        binding.textView2.setOnClickListener(this::onBackClick);
        binding.textView6.setOnClickListener(this::onRotateClick);
        binding.textView4.setOnClickListener(this::onSaveClick);
    }

    public final void addItemViews(List items) {
        // A null or empty list hides the row container instead of leaving it empty.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                JobManagerItemTo item = (JobManagerItemTo) items.get(i);
                ItemShareCompanyPostBinding viewBinding = inflateItem(item);
                View root = viewBinding.getRoot();
                binding.linearLayoutCompat.addView(root);
            }
        } else {
            binding.linearLayoutCompat.setVisibility(View.GONE);
        }
    }

    public final ItemShareCompanyPostBinding inflateItem(JobManagerItemTo item) {
        // Inflated with the container as parent, for its layout params, but not attached;
        // addItemViews adds the root itself.
        ItemShareCompanyPostBinding itemShareCompanyPostBinding = ItemShareCompanyPostBinding.inflate(LayoutInflater.from(getContext()), binding.linearLayoutCompat, false);
        itemShareCompanyPostBinding.workplace.setText(item.getApply_post());
        itemShareCompanyPostBinding.workdiread.setText(item.getJob_salary());
        // The value is prefixed with a bar padded by en spaces.
        itemShareCompanyPostBinding.workposition.setText("\u2002|\u2002" + item.getHbtrmore());
        return itemShareCompanyPostBinding;
    }

    public final void savePoster() {
        // Capturing and writing happen on the main thread, which draws the shown poster, and the
        // result comes back in a later main-thread turn. An IOException from savePosterFile
        // reaches onSaveError.
        Observable.just(binding.nestedScrollView).subscribeOn(AndroidSchedulers.mainThread()).map(view -> savePosterFile(view)).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPosterSaved, this::onSaveError);
    }

    public final void onPosterSaved(String path) {
        // The media scan runs even if the popup has since closed; the loading dismissal, closing
        // and toast happen only while it is still showing.
        FileUtils.notifySystemToScan(path);
        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());
            dismiss();
            ToastUtil.show("海报已保存！");
        }
    }

    public final void onSaveError(Throwable throwable) {
        // The error is always logged, but the toast shows only while the popup is showing.
        Timber.e(throwable);
        if (isShow()) {
            LoadingDialogHelper.dismissLoading(getContext());
            ToastUtil.show("海报保存失败，请重试！");
        }
    }

    public String savePosterFile(NestedScrollView body) throws IOException {
        // Missing parent directories are created. The bitmap is recycled and the stream closed
        // even when compression throws.
        String filePath = FilePathUtils.generatePicturePath("poster.png");
        File screenshot = new File(filePath);
        if (!screenshot.getParentFile().exists()) {
            screenshot.getParentFile().mkdirs();
        }
        File defaultFile = new File(filePath);
        Bitmap bitmap = captureView(body);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(defaultFile));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } finally {
            bitmap.recycle();
            bos.close();
        }
        return filePath;
    }

    public final void loadQrCode() {
        // Needs at least one job. Only the first job's job7733_id goes into the QR code URL, which
        // SessionHelper.buildSignedPathUrl builds from the base host and path.
        if (jobItems == null || jobItems.isEmpty()) return;
        Map<String, Object> params = new HashMap<>(16);
        params.put("job7733_id", ((JobManagerItemTo) jobItems.get(0)).getJob7733_id());
        String url = SessionHelper.buildSignedPathUrl(HostConstants.baseUrl + "jobsmanage/createcode", params);
        Glide.with(binding.imageView5).load(url).into(binding.imageView5);
    }

    public final void rotateContent() {
        // Returns before onCreate has bound the layout.
        if (binding == null) return;
        // 文案
        if (sloganIndex == -1) {
            // The first call picks any index from 0 to length minus 1.
            Random random = new Random();
            sloganIndex = random.nextInt(slogans.length);
        } else {
            // Later calls step cyclically: with four slogans, index 3 becomes 4, which wraps to 0.
            sloganIndex++;
            if (sloganIndex >= slogans.length) {
                sloganIndex = 0;
            }
        }
        binding.textView9.setText(slogans[sloganIndex]);
        // The image index follows the same rule with its own random start over the six images, so
        // index 5 wraps to 0.
        if (imageIndex == -1) {
            Random random = new Random();
            imageIndex = random.nextInt(posterImages.length);
        } else {
            imageIndex++;
            if (imageIndex >= posterImages.length) {
                imageIndex = 0;
            }
        }
        binding.imageView2.setImageResource(posterImages[imageIndex]);
    }
}
