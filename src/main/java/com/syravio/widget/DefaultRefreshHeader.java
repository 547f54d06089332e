package com.syravio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header of the app's lists: a small spinner and a state text.
 */
public class DefaultRefreshHeader extends SimpleComponent implements RefreshHeader {
    public final ProgressBar progressBar;
    public final TextView titleText;

    public DefaultRefreshHeader(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int size = ConvertUtils.dp2px(18);
        content.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        titleText = new TextView(context);
        titleText.setTextSize(13);
        titleText.setTextColor(0xff999999);
        titleText.setPadding(ConvertUtils.dp2px(8), 0, 0, 0);
        content.addView(titleText);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(60));
        addView(content, params);
        titleText.setText("下拉刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                titleText.setText("释放立即刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? "刷新完成" : "刷新失败");
        return 300;
    }
}
