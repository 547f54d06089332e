package com.syravio.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syravio.widget.dialog.JYBottomListPopupView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.ArrayList;

import com.lxj.xpopup.XPopup;

import app.common.MediaPickerHelper;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class FileChooserHelper {

    public static volatile FileChooserHelper instance;
    /**
     * Callback for the request now open, or null once it has been answered.
     */
    public ValueCallback filePathCallback;

    /**
     * Lazy singleton with double-checked locking; the volatile field keeps other threads from
     * seeing a half-built instance.
     */
    public static FileChooserHelper getInstance() {
        if (instance == null) {
            synchronized (FileChooserHelper.class) {
                if (instance == null) {
                    instance = new FileChooserHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the single Uri in the one-element array the WebView expects, then clears the field so
     * the page gets exactly one answer.
     */
    public final void deliverUri(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
            filePathCallback = null;
        }
    }

    public final void cancel() {
        if (filePathCallback != null) {
            // A null value tells the WebView the chooser ended without a file, which lets the page
            // open a chooser again.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public final void onPopupItemSelected(FragmentActivity activity, Fragment fragment, int index, String text) {
        // Index 0 is the first popup item (album), which turns the camera off; index 1, the camera
        // item, turns it on.
        launchPictureSelector(activity, fragment, index!=0);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // 153 is the request code launchSystemChooser starts with; the method returns true for it
        // even on failure so the caller treats the result as consumed, and a failed or empty
        // result answers null.
        if (requestCode == 153) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                deliverUri(data.getData());
            } else {
                cancel();
            }
            return true;
        }
        return false;
    }

    /**
     * @param webView webView 用于展示popup对话框
     * @return 返回true表示由 FileChooserHelper处理了文件选择，false则使用系统默认实现
     */
    public boolean startFromFragment(Fragment fragment, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return startChooser(null, fragment, webView, filePathCallback, fileChooserParams);
    }

    public boolean startFromActivity(FragmentActivity activity, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return startChooser(activity, null, webView, filePathCallback, fileChooserParams);
    }

    public boolean startChooser(FragmentActivity activity, Fragment fragment, WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        FragmentActivity topActivity = null;
        if (fragment != null) topActivity = fragment.getActivity();
        else if (activity != null) topActivity = activity;
        // Nothing can be shown without a host activity, so false asks the caller to fall back to
        // the default handling.
        if (topActivity == null) return false;

        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        if (acceptTypes != null && acceptTypes.length > 0 && TextUtils.equals("image/*", acceptTypes[0])) {
            showImageSourceDialog(activity, fragment, webView);
        } else {
            launchSystemChooser(activity, fragment, fileChooserParams);
        }
        return true;
    }

    /**
     * 启动系统文件选择器（通过隐式Intent）。
     *
     * @param fileChooserParams WebView提供的文件选择参数，包括接受的MIME类型。
     */
    public final void launchSystemChooser(FragmentActivity activity, Fragment fragment, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            // 创建由WebView提供的Intent
            Intent intent = fileChooserParams.createIntent();
            // 使用带有唯一请求码以便在onActivityResult中识别的startActivityForResult调用
            if (activity == null) {
                // A null activity means the fragment route, so the result reaches that fragment's
                // onActivityResult.
                fragment.startActivityForResult(intent, 153);
            } else  activity.startActivityForResult(intent, 153);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the page is answered with null instead of being
            // left waiting.
            cancel();
        }
    }

    // 自定义操作菜单选项的对话框
    public final void showImageSourceDialog(FragmentActivity activity, Fragment fragment, WebView webView) {
        ArrayList<String> list = new ArrayList<>();
        list.add("相册");
        list.add("照相机");
        final JYBottomListPopupView[] popup = new JYBottomListPopupView[1];
        // The popup is built on the WebView's context, and dismissing it through its cancel
        // listener answers null.
        popup[0] = (JYBottomListPopupView) new JYBottomListPopupView(webView.getContext(), 0, 0)
                .setCancelListener(() -> {
                    cancel();
                })
                .setStringData(null, list.toArray(new String[0]), null)
                .setCheckedPosition(-1)
                .setOnSelectListener((index, text) -> {
                    onPopupItemSelected(activity, fragment, index, text);
                });
        new XPopup.Builder(webView.getContext())
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public boolean onBackPressed(BasePopupView basePopupView) {
                        // Back press and dismiss both call cancel, which is harmless when the
                        // callback has already been cleared.
                        cancel();
                        return super.onBackPressed(basePopupView);
                    }

                    @Override
                    public void onDismiss(BasePopupView basePopupView) {
                        super.onDismiss(basePopupView);
                        cancel();
                    }
                })
                .asCustom(popup[0])
                .show();
    }

    public final void launchPictureSelector(FragmentActivity activity, Fragment fragment, boolean isEnableCamera) {
        MediaPickerHelper.openCameraOrGalleryFor(activity, fragment, isEnableCamera, new OnResultCallbackListener() {
            @Override
            public void onResult(ArrayList result) {
                // Only the first picked item is used; a missing list or an empty available path is
                // treated as a cancel.
                if (result != null && result.size() > 0 && !TextUtils.isEmpty(((LocalMedia) result.get(0)).getAvailablePath())) {
                    Uri uri = Uri.fromFile(new File(((LocalMedia) result.get(0)).getAvailablePath()));
                    deliverUri(uri);
                } else {
                    cancel();
                }
            }

            @Override
            public void onCancel() {
                cancel();
            }
        });
    }

}
