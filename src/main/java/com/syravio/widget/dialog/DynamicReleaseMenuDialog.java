/*
 * Shows a bubble popup with a RecyclerView of release menu entries and routes a tapped entry by
 * its type string. onCreate builds the list from menuItems, so menuItems must be set before the
 * popup is first created. A tap dismisses the popup and then hands the entry to the static
 * handleMenuItem, which opens a web page, opens the post screen or shows a toast. The static
 * helpers take any Context and can be called without the popup.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.syravio.R;
import com.syravio.home.PostDynamicsActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.user.ReleaseMenuTo;
import com.syravio.widget.adapter.DynamicMenuDialogAdapter;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import app.util.ToastUtil;

import java.util.List;

/**
 * 动态发布菜单弹窗
 * 显示动态发布的各种类型菜单
 */
public class DynamicReleaseMenuDialog extends BubbleAttachPopupView {

    /**
     * Read only in onCreate, where it is passed to the adapter, so it must be assigned before the
     * popup is created.
     */
    public List menuItems;

    public DynamicReleaseMenuDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_release_menu;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 设置气泡背景色
        int bgColor = ContextCompat.getColor(getContext(), R.color.color_242424);
        setBubbleBgColor(bgColor);

        RecyclerView recyclerView = findViewById(R.id.menuRecyclerView);

        // 设置分隔线
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.gradient_divider_vertical));
        recyclerView.addItemDecoration(divider);

        // 设置菜单项
        DynamicMenuDialogAdapter adapter = new DynamicMenuDialogAdapter(getContext());
        adapter.setItems(menuItems);
        // Taps go through onMenuItemSelected so the popup is dismissed before any navigation
        // starts.
        adapter.setListener((position, item) -> onMenuItemSelected(position, item));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 菜单项点击事件
     */
    public final void onMenuItemSelected(int position, ReleaseMenuTo item) {
        dismiss();
        handleMenuItem(getContext(), item);
    }

    /**
     * 按菜单类型跳转
     */
    public static void handleMenuItem(Context context, ReleaseMenuTo item) {
        // Each type string is compared with the constant first, so a null type matches no branch
        // and nothing happens; any other unknown type is also ignored.
        if ("tourl".equals(item.getType())) {
            openWebView(context, item.getUrl());
        } else if ("dongtai".equals(item.getType())) {
            openPostDynamics(context);
        } else if ("zhibo".equals(item.getType())) {
            // 直播：提示暂不支持
            ToastUtil.show("暂不支持该功能，请联系客服");
        }
    }

    /**
     * 打开 WebView 页面
     */
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The address and a full-screen flag are passed as extras under the keys "URL" and
        // "isFullScreen".
        intent.putExtra("URL", url);
        intent.putExtra("isFullScreen", true);
        // The activity is started on the given Context as it is; no extra intent flags are added.
        context.startActivity(intent);
    }

    /**
     * 打开发布动态页面
     */
    public static void openPostDynamics(Context context) {
        Intent intent = new Intent(context, PostDynamicsActivity.class);
        context.startActivity(intent);
    }
}
