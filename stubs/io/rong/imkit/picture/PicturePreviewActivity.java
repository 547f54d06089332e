// Stand-in for RongCloud IMKit's PicturePreviewActivity: pages through picked pictures (extras
// "images", "selectList" and "position", lists of LocalMedia) to pick or unpick each one and to
// choose the original size; "发送" returns "selectList" and "isOriginal" as the result. The top
// bar's right slot "picture_right_edit" is left for subclasses that edit the picture.
package io.rong.imkit.picture;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.activity.RongBaseNoActionbarActivity;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.widget.adapter.ViewHolder;

public class PicturePreviewActivity extends RongBaseNoActionbarActivity implements View.OnClickListener {
    protected class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() { return images.size(); }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(images.get(position).getPath()).into((ImageView) holder.itemView);
        }
    }

    protected List<LocalMedia> images = new ArrayList<>();
    protected ArrayList<LocalMedia> selectImages = new ArrayList<>();
    protected ViewPager2 viewPager;
    protected PreviewAdapter adapter;
    protected CheckBox mCbOriginal;
    protected CheckBox check;
    protected TextView tvTitle;
    protected TextView tvBack;
    protected TextView tvOk;
    protected int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalMedia> given = getIntent().getParcelableArrayListExtra("images");
        List<LocalMedia> selected = getIntent().getParcelableArrayListExtra("selectList");
        if (selected != null) selectImages.addAll(selected);
        images.addAll(given != null ? given : selectImages);
        position = getIntent().getIntExtra("position", 0);
        initWidgets();
    }

    /** Builds the screen: top bar (back, "n/N", edit slot), the pictures, bottom bar (original, pick, send). */
    protected void initWidgets() {
        int dp = Math.round(getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout top = new FrameLayout(this);
        tvBack = bar(new TextView(this), "<", Gravity.START);
        tvTitle = bar(new TextView(this), "", Gravity.CENTER);
        TextView edit = bar(ViewHolder.named(new TextView(this), "picture_right_edit"), "编辑", Gravity.END);
        top.addView(tvBack);
        top.addView(tvTitle);
        top.addView(edit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        viewPager = new ViewPager2(this);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(12 * dp, 0, 12 * dp, 0);
        mCbOriginal = new CheckBox(this);
        mCbOriginal.setText("原图");
        mCbOriginal.setTextColor(Color.WHITE);
        mCbOriginal.setChecked(getIntent().getBooleanExtra("isOriginal", false));
        check = new CheckBox(this);
        check.setText("选择");
        check.setTextColor(Color.WHITE);
        check.setOnClickListener(this);
        tvOk = new TextView(this);
        tvOk.setTextColor(Color.WHITE);
        tvOk.setOnClickListener(this);
        bottom.addView(mCbOriginal, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(check);
        bottom.addView(tvOk);
        root.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        setContentView(root);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                refresh();
            }
        });
        viewPager.setCurrentItem(position, false);
        refresh();
    }

    private TextView bar(TextView v, String text, int gravity) {
        int dp = Math.round(getResources().getDisplayMetrics().density);
        v.setText(text);
        v.setTextColor(Color.WHITE);
        v.setTextSize(16);
        v.setGravity(Gravity.CENTER);
        v.setPadding(16 * dp, 0, 16 * dp, 0);
        v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        if (gravity != Gravity.CENTER) v.setOnClickListener(this);
        return v;
    }

    /** Title, pick box and send count for the current picture. */
    protected void refresh() {
        int current = viewPager.getCurrentItem();
        tvTitle.setText((current + 1) + "/" + images.size());
        check.setChecked(current < images.size() && isSelected(images.get(current)));
        tvOk.setText(selectImages.isEmpty() ? "发送" : "发送(" + selectImages.size() + ")");
    }

    protected boolean isSelected(LocalMedia media) {
        for (LocalMedia m : selectImages) if (TextUtils.equals(m.getPath(), media.getPath())) return true;
        return false;
    }

    /** Hands back the picked pictures as the screen's result. */
    protected void onCheckedComplete() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectList", selectImages)
                .putExtra("isOriginal", mCbOriginal.isChecked()));
    }

    @Override
    public void onClick(View v) {
        int current = viewPager.getCurrentItem();
        if (v == tvBack) {
            finish();
        } else if (v == check && current < images.size()) {
            LocalMedia media = images.get(current);
            if (isSelected(media)) {
                for (int i = selectImages.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(selectImages.get(i).getPath(), media.getPath())) selectImages.remove(i);
                }
            } else {
                selectImages.add(media);
            }
            refresh();
        } else if (v == tvOk) {
            if (selectImages.isEmpty() && current < images.size()) selectImages.add(images.get(current));
            onCheckedComplete();
            finish();
        }
    }
}
