/*
 * Configures and launches PictureSelector screens for picking images, videos and GIFs from the
 * gallery or the camera, and supplies the engine objects those screens call back into. Each public
 * open method builds a new selector chain and wires in the nested engines: PermissionInterceptor
 * asks for runtime permissions through XXPermissions, SandboxFileEngine copies picks into the app
 * sandbox, and CompressEngine compresses them with Luban, with CropEngine (UCrop),
 * CameraInterceptor (SimpleCameraX) or WatermarkListener added by some launchers.
 * CameraInterceptor attaches PermissionDescriptionListener and PermissionDeniedListener to the
 * camera, and the description listener keeps its popup in the static popupView so its dismiss
 * callback can reach it. Results reach the caller only through the OnResultCallbackListener handed
 * to forResult.
 */
package app.common;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.CustomTarget;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionUtils;
import com.syravio.R;
import com.syravio.base.MainApp;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.syravio.widget.dialog.PermissionTipsDialog;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.yalantis.ucrop.UCrop;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import com.yalantis.ucrop.UCropImageEngine;

import io.rong.imlib.RongIMClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 图片选择器工具类
 * 封装了PictureSelector的配置和使用，简化媒体选择操作
 * 支持拍照、录像、从相册选择等多种功能
 * 包含对不同类型媒体的处理和压缩
 */
public abstract class MediaPickerHelper {
    // 存储当前显示的弹窗
    public static BasePopupView popupView;

    /**
     * 获取当前弹窗
     * @return 弹窗实例
     */
    public static BasePopupView getPopupView() {
        // Reads the one shared slot used by every PermissionDescriptionListener, so it returns
        // only the most recently stored popup.
        return popupView;
    }

    /**
     * 设置弹窗
     * @param popupView 弹窗实例
     */
    public static void setPopupView(BasePopupView popupView) {
        // Overwrites any earlier reference without dismissing it. PermissionDescriptionListener
        // stores its popup here when showing it, and onDismiss passes null to clear it.
        MediaPickerHelper.popupView = popupView;
    }

    /**
     * 判断上下文对应的Activity是否仍然可用
     * 非Activity上下文视为可用
     * @param context 要检查的上下文
     * @return true表示可用，false表示对应的Activity已销毁
     */
    public static boolean isContextValid(Context context) {
        // Unwraps at most one ContextWrapper level. An Activity is checked directly, and a wrapper
        // whose base context is an Activity checks that Activity. Any other context, such as the
        // application context, counts as valid without a check.
        boolean destroyed;
        if (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return true;
            }
            ContextWrapper wrapper = (ContextWrapper) context;
            if (!(wrapper.getBaseContext() instanceof Activity)) {
                return true;
            }
            destroyed = isActivityDestroyed((Activity) wrapper.getBaseContext());
        } else {
            destroyed = isActivityDestroyed((Activity) context);
        }
        return !destroyed;
    }

    /**
     * 判断Activity是否已销毁
     * 避免在Activity已销毁时操作UI导致崩溃
     * @param mActivity 要检查的Activity
     * @return true表示已销毁，false表示仍然存活
     */
    public static boolean isActivityDestroyed(Activity mActivity) {
        // A null activity counts as destroyed, so isContextValid reports false instead of
        // throwing.
        if (mActivity == null) {
            return true;
        }
        // isFinishing catches an activity that is closing but not yet destroyed, and isDestroyed
        // catches one whose onDestroy has already run. Either one makes the activity unusable for
        // a Glide load.
        return mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * 权限拦截器
     * 处理媒体选择过程中的权限请求
     */
    public static class PermissionInterceptor implements OnPermissionsInterceptListener {
        /**
         * 检查是否有所需权限
         * @param fragment 当前Fragment
         * @param permissionArray 权限数组
         * @return true表示已有权限，false表示需要申请
         */
        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
            // Converts the selector's raw permission strings to XXPermissions objects and reports
            // true only when every one of them is granted for the fragment's context.
            List<IPermission> permissions = PermissionTexts.permissionsFromArray(permissionArray);
            return XXPermissions.isGrantedPermissions(fragment.getContext(), permissions);
        }

        /**
         * 请求权限
         * 发起权限申请并处理申请结果
         * @param fragment 当前Fragment
         * @param permissionArray 权限数组
         * @param call 权限请求回调
         */
        @Override
        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
            // The strings are converted first. If nothing converts (a null or empty list), the
            // selector is told the request succeeded and no system prompt appears, because this
            // list is all that XXPermissions would ask for.
            List<IPermission> permissionList = PermissionTexts.permissionsFromArray(permissionArray);
            // 检查权限列表是否为空
            if (permissionList == null || permissionList.isEmpty()) {
                if (call != null) {
                    call.onCall(permissionArray, true);
                }
                return;
            }

            // 发起权限申请
            XXPermissions.with(fragment)
                    .interceptor(new PermissionRationaleInterceptor())
                    .description(new PermissionRationaleHelper())
                    .permissions(permissionList)
                    .request((granted, denied) -> {
                        // The selector receives one overall answer: true only when no permission
                        // was denied, even if others were granted. Example: camera granted and
                        // storage denied gives false. The original string array is passed back,
                        // not the converted list.
                        boolean allGranted = denied.isEmpty();
                        if (call != null) {
                            call.onCall(permissionArray, allGranted);
                        }
                    });
        }
    }

    /**
     * 视频缩略图回调
     * 获取视频的一帧作为缩略图
     */
    public static class VideoThumbnailCallback implements OnVideoThumbnailEventListener {
        /**
         * 处理视频缩略图
         * 从视频中提取一帧作为缩略图并保存到临时目录
         * @param context 上下文
         * @param videoPath 视频路径
         * @param callback 缩略图处理完成后的回调
         */
        @Override
        public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener callback) {
            ((RequestBuilder) Glide.with(context)
                    .asBitmap()
                    .sizeMultiplier(0.6F))
                    .load(videoPath)
                    .into(new CustomTarget<Bitmap>() {
                /**
                 * 缩略图加载完成回调
                 * 将位图保存为文件并返回文件路径
                 */
                @Override
                public void onResourceReady(Bitmap resource, Transition transition) {
                    // Both streams start null so the finally block can close whichever of them was
                    // opened. thumbnailUri stays null if writing fails, and the callback below
                    // then receives that null.
                    ByteArrayOutputStream outputStream = null;
                    FileOutputStream fos = null;
                    String thumbnailUri = null;
                    try {
                        // 将Bitmap转换为字节数组
                        outputStream = new ByteArrayOutputStream();
                        // The bitmap Glide decoded at 0.6 of its target size is re-encoded as JPEG
                        // at quality 60 and buffered in memory before it is written to disk. This
                        // keeps thumbnails small.
                        resource.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
                        // 将字节数组写入文件
                        File file = new File(FilePathUtils.getTempDir(), "thumbnails_" + System.currentTimeMillis() + ".jpg");
                        // The file goes into FilePathUtils.getTempDir() with the name thumbnails_
                        // followed by the current millisecond time and .jpg.
                        fos = new FileOutputStream(file);
                        fos.write(outputStream.toByteArray());
                        fos.flush();
                        // 使用File对象获取绝对路径
                        thumbnailUri = file.getAbsolutePath();
                    } catch (IOException e) {
                        // Only IOException is caught. The failure is logged, and the callback
                        // below still runs with a null path.
                        Timber.e(e); // 使用Timber记录异常
                    } finally {
                        // 关闭流资源
                        PictureFileUtils.close(fos);
                        PictureFileUtils.close(outputStream);
                    }
                    if (callback != null) {
                        // The result is keyed by the original video path so the selector can match
                        // the thumbnail to its media item.
                        callback.onCallback(videoPath, thumbnailUri);
                    }
                }

                /**
                 * 加载缩略图资源释放时的回调
                 * 返回空字符串表示没有缩略图
                 */
                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (callback != null) {
                        // When Glide clears the target, for example because the load was
                        // cancelled, an empty path is reported for the video instead of null.
                        callback.onCallback(videoPath, "");
                    }
                }
            });
        }
    }

    /**
     * 沙盒文件引擎
     * 将选择的媒体文件复制到应用沙盒目录
     */
    public static class SandboxFileEngine implements UriToFileTransformEngine {
        /**
         * 将URI转换为文件
         * 复制媒体文件到应用沙盒目录以便于访问和管理
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mineType MIME类型
         * @param call 处理完成后的回调
         */
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                // The copy runs inline on whichever thread calls this engine, and the result is
                // keyed by srcPath so the selector can map each source to its sandbox copy. With a
                // null callback no copy is made at all.
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * 水印设置监听器
     * 处理选中的本地视频
     */
    public static class WatermarkListener implements OnBitmapWatermarkEventListener {
        /**
         * 添加水印回调
         * 本地视频交给视频处理后返回新路径，其余返回null
         * @param context 上下文
         * @param srcPath 源文件路径
         * @param mimeType MIME类型
         * @param call 处理完成后的回调
         */
        @Override
        public void onAddBitmapWatermark(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call) {
            // 仅处理本地视频文件
            if (PictureMimeType.isHasVideo(mimeType) && !PictureMimeType.isHasHttp(srcPath)) {
                // The output path is built by appending VID_, the current millisecond time and
                // .mp4 to the temp directory string.
                String videoTempTarget = FilePathUtils.getTempDir() + "VID_" + System.currentTimeMillis() + ".mp4";
                // Compression is asynchronous. The selector's callback fires only when MediaUtils
                // reports its output value, which is passed through keyed by the source path.
                MediaUtils.compressVideo(context, srcPath, videoTempTarget, value -> {
                    if (call != null) {
                        call.onCallback(srcPath, value);
                    }
                });
            } else {
                if (call != null) {
                    // Images and remote videos get an immediate null result, so nothing is
                    // processed for them. Example: a video/mp4 item with an http path lands here.
                    call.onCallback(srcPath, null);
                }
            }
        }
    }

    /**
     * 裁剪引擎
     * 配置和启动图片裁剪功能
     */
    public static class CropEngine implements CropFileEngine {
        /**
         * Optional crop settings supplied by the caller. If this is left null, each crop builds
         * fresh defaults from createCropOptions, which lock the crop to a 1:1 square.
         */
        public UCrop.Options options;

        /**
         * 开始裁剪
         * @param fragment 当前Fragment
         * @param srcUri 源图片URI
         * @param destinationUri 目标URI
         * @param dataSource 待裁剪列表
         * @param requestCode 请求码
         */
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // 未设置裁剪参数时使用默认参数
            UCrop.Options cropOptions = options == null ? createCropOptions() : options;
            // UCrop.of takes the source, the destination and the list of items to crop. The
            // options and the Glide-backed CropImageEngine must be set before start, which
            // launches UCrop from the fragment's activity and sends its result back to the
            // fragment under requestCode.
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(cropOptions);
            uCrop.setImageEngine(new CropImageEngine());
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }

        /**
         * 开始裁剪
         * @param activity 当前Activity
         * @param dataSource 待裁剪列表
         */
        // CropFileEngine in PictureSelector 3.11 has only the Fragment overload above, so this
        // one overrides nothing.
        public void onStartCrop(Activity activity, List<LocalMedia> dataSource) {
            // 暂不实现
        }
    }

    /**
     * 压缩引擎
     * 压缩图片以减小存储空间和上传流量
     */
    public static class CompressEngine implements CompressFileEngine {

        /**
         * 开始压缩
         * @param context 上下文
         * @param source 待压缩的媒体文件列表
         * @param call 压缩完成后的回调
         */
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Luban runs asynchronously and reports each file on its own, so the callback fires
            // once per source, keyed by the source string, with the output path or null.
            // ignoreBy(300) leaves files under 300 KB uncompressed. The filter passes a path that
            // is a local image or that is not a GIF. Example: a local JPEG passes the first test,
            // a remote JPEG passes the second, and a remote GIF fails both and is skipped.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(300)
                    .setRenameListener(path -> {
                        // The new name keeps the source's extension from the last dot onward, so
                        // a.png gives .png. When the path has no dot at all, .jpg is used. The
                        // name's prefix CMP_ comes from DateUtils.getCreateFileName.
                        String extension = "";
                        int lastDotIndex = path.lastIndexOf(".");
                        if (lastDotIndex != -1) {
                            extension = path.substring(lastDotIndex);
                        } else {
                            extension = ".jpg";
                        }
                        return DateUtils.getCreateFileName("CMP_") + extension;
                    })
                    .filter(path -> (PictureMimeType.isUrlHasImage(path)
                            && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path))
                    .setCompressListener(new OnNewCompressListener() {
                        // There is no progress UI, so the start of compression needs no handling.
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String s, File file) {
                            if (call != null) {
                                // The compressed file's absolute path is reported in place of the
                                // source.
                                call.onCallback(s, file.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String s, Throwable e) {
                            if (call != null) {
                                // A failed file still gets a callback, with a null path for that
                                // source, so the selector is not left waiting on it.
                                call.onCallback(s, null);
                            }
                        }
                    }).launch();

        }
    }

    /**
     * 相机拦截器
     * 处理相机启动和配置
     */
    public static class CameraInterceptor implements OnCameraInterceptListener {
        /**
         * The camera mode handed to SimpleCameraX. openCamera uses this field and ignores the mode
         * argument that the selector passes.
         */
        public int cameraMode;
        /**
         * Passed directly to setRecordVideoMaxSecond. The callers in this class supply 60 and 10.
         */
        public int maxRecordDurationMillis;
        /**
         * Passed directly to setRecordVideoMinSecond. Both callers in this class supply 2.
         */
        public int minRecordDurationMillis;

        /**
         * 构造函数
         * @param cameraMode 相机模式（拍照/录像/混合）
         * @param maxRecordDurationMillis 最大录制时长（秒）
         * @param minRecordDurationMillis 最小录制时长（秒）
         */
        public CameraInterceptor(int cameraMode, int maxRecordDurationMillis, int minRecordDurationMillis) {
            this.cameraMode = cameraMode;
            this.maxRecordDurationMillis = maxRecordDurationMillis;
            this.minRecordDurationMillis = minRecordDurationMillis;
        }

        /**
         * 打开相机
         * 配置并启动自定义相机
         * @param fragment 当前Fragment
         * @param cameraMode 相机模式
         * @param requestCode 请求码
         */
        @Override
        public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
            // 自定义相机
            SimpleCameraX camera = SimpleCameraX.of();
            // The preview gets auto rotation, manual tap focus and pinch zoom, and a running timer
            // is shown during recording.
            camera.isAutoRotation(true);
            // The this. prefix is required because the parameter named cameraMode shadows the
            // field. As a result, the mode requested by the selector is not used.
            camera.setCameraMode(this.cameraMode);
            camera.setRecordVideoMaxSecond(maxRecordDurationMillis);
            camera.setRecordVideoMinSecond(minRecordDurationMillis);
            camera.setVideoFrameRate(25);
            // 3 * 1024 * 1024 = 3,145,728 bits per second, recorded at 25 frames per second.
            camera.setVideoBitRate(3 * 1024 * 1024);
            camera.isDisplayRecordChangeTime(true);
            camera.isManualFocusCameraPreview(true);
            camera.isZoomCameraPreview(true);
            // The camera's own image engine is a plain Glide load into the given view, with no
            // context check.
            camera.setImageEngine((context, url, imageView) ->
                    Glide.with(context).load(url).into(imageView));
            // Both listeners are created new for each launch, but the description listener keeps
            // its popup in the shared static field.
            camera.setPermissionDescriptionListener(new PermissionDescriptionListener());
            camera.setPermissionDeniedListener(new PermissionDeniedListener());
            // The camera starts from the fragment's activity so the capture result returns to the
            // fragment under requestCode. requireActivity throws if the fragment is not attached.
            camera.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * 权限描述监听器
     * 显示权限说明弹窗
     */
    public static class PermissionDescriptionListener implements OnSimpleXPermissionDescriptionListener {
        /**
         * 权限描述回调
         * 显示自定义权限说明弹窗
         * @param context 上下文
         * @param group 视图组
         * @param permission 权限名称
         */
        @Override
        public void onPermissionDescription(Context context, ViewGroup group, String permission) {
            // The single permission string is wrapped in an array so the same conversion and text
            // joining used elsewhere applies. content is the joined readable texts.
            List<IPermission> permissions = PermissionTexts.permissionsFromArray(new String[]{permission});
            String title = context.getString(R.string.ps_tips);
            String content = PermissionTexts.joinPermissionTexts(context, permissions);
            // The tip popup has no shadow, is centered horizontally and sits 50 dp lower
            // (converted to pixels). It is stored in the static field so onDismiss can close it. A
            // second popup shown while one is stored replaces the reference without dismissing the
            // first.
            setPopupView(new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasShadowBg(Boolean.FALSE)
                    .isCenterHorizontal(true)
                    .isViewMode(true)
                    .offsetY(ConvertUtils.dp2px(50.0F))
                    .asCustom(new PermissionTipsDialog(context, title, content)).show());
        }

        /**
         * 关闭权限描述回调
         * 关闭权限说明弹窗
         * @param container 视图容器
         */
        @Override
        public void onDismiss(ViewGroup container) {
            // Clearing the field after dismiss keeps a later onDismiss from dismissing the same
            // popup again.
            if (getPopupView() != null) {
                getPopupView().dismiss();
                setPopupView(null);
            }
        }
    }

    /**
     * 权限拒绝监听器
     * 处理权限被拒绝的情况
     */
    public static class PermissionDeniedListener implements OnSimpleXPermissionDeniedListener {
        /**
         * 权限被拒绝回调
         * 显示权限被拒绝提示，并提供跳转到设置的选项
         * @param context 上下文
         * @param permission 权限名称
         * @param requestCode 请求码
         */
        @Override
        public void onDenied(Context context, String permission, int requestCode) {
            // The denied permission string is converted first, and the branch below handles a
            // conversion that yields no permissions.
            List<IPermission> permissions = PermissionTexts.permissionsFromArray(new String[]{permission});
            if (permissions == null || permissions.isEmpty()) {
                // With nothing to explain, no dialog is shown. An Activity context receives a
                // permission result directly, built from zero-length arrays.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    int[] grantResults = new int[permissions.size()];
                    // 0 equals PackageManager.PERMISSION_GRANTED.
                    Arrays.fill(grantResults, 0);
                    activity.onRequestPermissionsResult(requestCode, PermissionUtils.convertPermissionArray(permissions), grantResults);
                }
                return;
            }
            // The readable texts for the denied permissions become the body of the go-to-settings
            // confirmation dialog.
            String content = PermissionTexts.joinPermissionTexts(context, permissions);
            BasePopupView confirmView = new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCustom(new JYConfirmPopupView(context
                            , context.getString(R.string.ps_permission_tips)
                            , content
                            , context.getString(R.string.ps_go_setting)
                            , () -> {
                        // Confirming opens the system permission settings through XXPermissions.
                        // The result then comes back through the lambda below, not through the
                        // normal permission dialog.
                        XXPermissions.startPermissionActivity((Activity) context, permissions, (grantedList, deniedList) -> {
                            boolean all = deniedList.isEmpty();
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                int[] grantResults = new int[permissions.size()];
                                String[] permissionArray = PermissionUtils.convertPermissionArray(permissions);
                                for (int i = 0; i < permissions.size(); i++) {
                                    IPermission item = permissions.get(i);
                                    // The block rebuilds a standard onRequestPermissionsResult
                                    // call so the activity handles the settings outcome as it
                                    // would a system dialog's. Each slot follows the order of
                                    // permissions: GRANTED when nothing was denied, otherwise
                                    // GRANTED only for items that appear in grantedList. Example:
                                    // camera and microphone with only camera granted gives 0 and
                                    // -1.
                                    grantResults[i] = all
                                            ? PackageManager.PERMISSION_GRANTED
                                            : grantedList.contains(item)
                                            ? PackageManager.PERMISSION_GRANTED
                                            : PackageManager.PERMISSION_DENIED;
                                }
                                activity.onRequestPermissionsResult(requestCode, permissionArray, grantResults);
                            }
                        });
                    }));
            // Nothing appears until show() is called. Dismissing the dialog without confirming
            // sends no result to the activity.
            confirmView.show();
        }
    }

    /**
     * 裁剪页图片加载引擎
     */
    public static class CropImageEngine implements UCropImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Loading is skipped when the context's activity is finishing or destroyed, because
            // Glide rejects loads for a destroyed activity. Thumbnails are decoded at 180 by 180
            // pixels whatever the view's size.
            if (!isContextValid(context)) {
                return;
            }
            ((RequestBuilder) Glide.with(context).load(url).override(180, 180)).into(imageView);
        }

        /**
         * Decodes a bitmap no larger than UCrop's maxWidth by maxHeight and hands it to UCrop's
         * callback.
         */
        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener call) {
            ((RequestBuilder) Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight))
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition transition) {
                    if (call != null) {
                        call.onCall(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (call != null) {
                        // When the target is cleared, null is delivered to UCrop's callback.
                        call.onCall(null);
                    }
                }
            });
        }
    }

    /**
     * Builds a new options object on each call: a fixed 1:1 aspect, visible frame and grid,
     * free-style resizing off, zoom up to 10x, and skipping forbidden during multi-crop. Toolbar
     * colors are resolved against MainApp's instance instead of an activity, so this needs no
     * activity context.
     */
    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.withAspectRatio(1f, 1f);
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(10);
        options.setToolbarColor(ContextCompat.getColor(MainApp.getInstance(), R.color.ps_color_grey));
        options.setToolbarWidgetColor(ContextCompat.getColor(MainApp.getInstance(), R.color.ps_color_white));
        return options;
    }

    /**
     * Returns a new style on each call. Selected text uses 0xFFF6405C, and unselected text uses
     * the same RGB with alpha 0x80, about half opacity, in both the main style and the bottom bar.
     * The selected-count badge uses picture_num_oval.
     */
    public static PictureSelectorStyle createPictureStyle() {
        PictureSelectorStyle mPictureParameterStyle = new PictureSelectorStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectTextColor(0xFFF6405C);
        mainStyle.setSelectNormalTextColor(0x80F6405C);
        mPictureParameterStyle.setSelectMainStyle(mainStyle);
        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomPreviewSelectTextColor(0xFFF6405C);
        bottomBarStyle.setBottomPreviewNormalTextColor(0x80F6405C);
        bottomBarStyle.setBottomSelectNumResources(R.drawable.picture_num_oval);
        mPictureParameterStyle.setBottomBarStyle(bottomBarStyle);
        return mPictureParameterStyle;
    }

    /**
     * Opens a preview only, with no permission, sandbox or compress engine. position indexes into
     * list.
     */
    public static void openPreview(Activity mActivity, int position, ArrayList<LocalMedia> list) {
        PictureSelector.create(mActivity)
                .openPreview()
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .startActivityPreview(position, false, list);
    }

    /**
     * 打开图片浏览器
     */
    public static void openImageGallery(Activity activity, OnResultCallbackListener listener) {
        // Single image pick with compression but no crop and no file-size filter. GIFs are hidden
        // and the original-size toggle is off.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setVideoThumbnailListener(new VideoThumbnailCallback())
                .setSandboxFileEngine(new SandboxFileEngine())
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(false)
                .setCompressEngine(new CompressEngine())
                .forResult(listener);
    }

    /**
     * 打开支持裁剪的图片浏览器
     */
    public static void openImageGalleryWithCrop(Activity activity, OnResultCallbackListener listener) {
        // The same setup as openImageGallery, plus the UCrop engine with default square options
        // and a size filter of 15 * 1024 * 1024 = 15,728,640.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setVideoThumbnailListener(new VideoThumbnailCallback())
                .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                .isOriginalControl(false)  // 是否使用原图功能
                .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                .setCropEngine(new CropEngine())
                .isGif(false)
                .setCompressEngine(new CompressEngine())
                .setFilterMaxFileSize(15 * 1024 * 1024)  // 过滤文件
                .forResult(listener);
    }

    /**
     * 打开相机或图片浏览器
     */
    public static void openCameraOrGallery(Activity activity, boolean isCamera, OnResultCallbackListener listener) {
        // The camera branch sets no UI style or image engine but still crops and compresses the
        // capture. The gallery branch also hides the camera tile in the grid and applies the
        // 15,728,640 size filter.
        if (isCamera) {
            // 相机模式
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())
                    .setVideoThumbnailListener(new VideoThumbnailCallback())
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)  // 是否使用原图功能
                    .setCropEngine(new CropEngine())
                    .setCompressEngine(new CompressEngine())  // 压缩
                    .forResult(listener);
        } else {
            // 图片浏览器模式
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(createPictureStyle())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())
                    .setVideoThumbnailListener(new VideoThumbnailCallback())
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)  // 是否使用原图功能
                    .isDisplayCamera(false)  // 是否显示摄像头图标
                    .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                    .setCropEngine(new CropEngine())
                    .isGif(false)
                    .setCompressEngine(new CompressEngine())
                    .setFilterMaxFileSize(15 * 1024 * 1024)  // 过滤文件
                    .forResult(listener);
        }
    }

    /**
     * 打开图片浏览器（从Activity）
     */
    public static void openGalleryFromActivity(Activity activity, OnResultCallbackListener listener) {
        // Passes a null fragment, so openGalleryFor uses the activity.
        openGalleryFor(activity, null, listener);
    }

    /**
     * 打开图片浏览器（从Fragment）
     */
    public static void openGalleryFromFragment(Fragment fragment, OnResultCallbackListener listener) {
        // Passes a null activity, so openGalleryFor falls through to the fragment.
        openGalleryFor(null, fragment, listener);
    }

    /**
     * 打开支持裁剪的图片浏览器
     * 用于选择并裁剪单张图片
     */
    public static void openCroppedImageGallery(Activity activity, OnResultCallbackListener listener) {
        // Configured the same as openImageGalleryWithCrop: single pick, cropped to a square,
        // compressed, GIFs hidden and the 15,728,640 size filter applied.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())  // 过滤类型只图片和gif
                .setSelectorUIStyle(createPictureStyle())  // UI样式
                .setImageEngine(GlideImageEngine.getInstance())  // 图片加载引擎
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                .setPermissionsInterceptListener(new PermissionInterceptor())  // 权限拦截
                .setVideoThumbnailListener(new VideoThumbnailCallback())  // 视频缩略图
                .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                .isOriginalControl(false)  // 是否使用原图功能
                .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                .setCropEngine(new CropEngine())  // 裁剪
                .isGif(false)   // 是否显示gif
                .setCompressEngine(new CompressEngine())  // 压缩
                .setFilterMaxFileSize(15 * 1024 * 1024)  // 过滤文件
                .forResult(listener);
    }

    /**
     * 打开图片浏览器
     * 单选，过滤超过15MB的文件
     */
    public static void openLimitedImageGallery(Activity activity, OnResultCallbackListener listener) {
        // The same as openImageGallery but with the 15,728,640 size filter. There is no crop.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setVideoThumbnailListener(new VideoThumbnailCallback())
                .setSandboxFileEngine(new SandboxFileEngine())
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(false)
                .setCompressEngine(new CompressEngine())
                .setFilterMaxFileSize(15 * 1024 * 1024)
                .forResult(listener);
    }

    /**
     * 打开视频浏览器
     */
    public static void openVideoGallery(Activity activity, OnResultCallbackListener listener) {
        // Single video pick. The camera records video only, through CameraInterceptor with 60 and
        // 2 passed as the maximum and minimum, which equal the 60 and 2 second duration filters
        // applied to gallery videos. The file filter is 100 * 1024 * 1024 = 104,857,600.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setVideoThumbnailListener(new VideoThumbnailCallback())
                .setSandboxFileEngine(new SandboxFileEngine())
                .setOfAllCameraType(SelectMimeType.ofVideo())
                .setCompressEngine(new CompressEngine())
                .setCameraInterceptListener(new CameraInterceptor(SelectMimeType.TYPE_VIDEO,
                        60, 2))
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                .isGif(false)
                .setFilterMaxFileSize(100 * 1024 * 1024)  // 过滤文件
                .setFilterVideoMaxSecond(60)  // 筛选出可见的视频最大秒数
                .setFilterVideoMinSecond(2)  // 筛选出可见的视频最小秒数
                .setSelectMaxDurationSecond(60)  // 选择最大秒数
                .setSelectMinDurationSecond(2)  // 选择最小秒数
                .forResult(listener);
    }

    /**
     * 打开图片浏览器或拍照
     */
    public static void openImageCameraOrGallery(Activity activity, boolean isCamera, OnResultCallbackListener listener) {

        // The same configuration as openCameraOrGallery for both branches.
        if (isCamera) {
            // 打开相机
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())
                    .setVideoThumbnailListener(new VideoThumbnailCallback())
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)  // 是否使用原图功能
                    .setCropEngine(new CropEngine())
                    .setCompressEngine(new CompressEngine())  // 压缩
                    .forResult(listener);
        } else {
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())  // 过滤类型只图片和gif
                    .setSelectorUIStyle(createPictureStyle())  // UI样式
                    .setImageEngine(GlideImageEngine.getInstance())  // 图片加载引擎
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())  // 权限拦截
                    .setVideoThumbnailListener(new VideoThumbnailCallback())  // 视频缩略图
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)  // 是否使用原图功能
                    .isDisplayCamera(false)  // 是否显示摄像头图标
                    .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                    .setCropEngine(new CropEngine())
                    .isGif(false)   // 是否显示gif
                    .setCompressEngine(new CompressEngine())  // 压缩
                    .setFilterMaxFileSize(15 * 1024 * 1024)  // 过滤文件
                    .forResult(listener);
        }
    }

    /**
     * 打开相机或图片浏览器（从Activity或Fragment，不裁剪）
     */
    public static void openCameraOrGalleryFor(FragmentActivity activity, Fragment fragment, boolean isCamera, OnResultCallbackListener listener) {
        // The activity wins when both targets are given. If both are null, nothing opens and the
        // listener is never called.
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        } else if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        if (pictureSelector == null) {
            return;
        }
        // Neither branch sets a crop engine. The camera branch returns early so the gallery chain
        // does not start as well.
        if (isCamera) {
            // 打开相机
            pictureSelector.openCamera(SelectMimeType.ofImage())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())
                    .setVideoThumbnailListener(new VideoThumbnailCallback())
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .setCompressEngine(new CompressEngine())  // 压缩
                    .isOriginalControl(false)  // 是否使用原图功能
                    .forResult(listener);
            return;
        }
        pictureSelector.openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())  // UI样式
                .setImageEngine(GlideImageEngine.getInstance())  // 图片加载引擎
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                .setPermissionsInterceptListener(new PermissionInterceptor())  // 权限拦截
                .setVideoThumbnailListener(new VideoThumbnailCallback())  // 视频缩略图
                .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                .isOriginalControl(false)  // 是否使用原图功能
                .isDisplayCamera(false)  // 是否显示摄像头图标
                .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                .setCompressEngine(new CompressEngine())  // 压缩
                .forResult(listener);
    }

    /**
     * 打开浏览器
     */
    public static void openGalleryFor(Activity activity, Fragment fragment, OnResultCallbackListener listener) {
        // Uses the same targeting rule as openCameraOrGalleryFor: the activity first, then the
        // fragment, and nothing if both are null.
        PictureSelector pictureSelector = null;
        if (activity != null) {
            pictureSelector = PictureSelector.create(activity);
        } else if (fragment != null) {
            pictureSelector = PictureSelector.create(fragment);
        }
        if (pictureSelector != null) {
            // Single image pick without crop, with GIFs hidden and no file-size filter.
            pictureSelector.openGallery(SelectMimeType.ofImage())  // 过滤类型只图片和gif
                    .setSelectorUIStyle(createPictureStyle())  // UI样式
                    .setImageEngine(GlideImageEngine.getInstance())  // 图片加载引擎
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())  // 权限拦截
                    .setVideoThumbnailListener(new VideoThumbnailCallback())  // 视频缩略图
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)  // 是否使用原图功能
                    .setSelectionMode(SelectModeConfig.SINGLE)  // 多选or单选
                    .isGif(false)   // 是否显示gif
                    .setCompressEngine(new CompressEngine())  // 压缩
                    .forResult(listener);
        }
    }

    /**
     * 打开任意多选浏览器
     */
    public static void openMediaSelector(Activity activity, boolean isCamera, List<LocalMedia> selectedList, OnResultCallbackListener listener) {
        // The camera path chooses the capture type from the existing selection so a new capture
        // matches it.
        if (isCamera) {
            // 混合模式
            int cameraType = SelectMimeType.TYPE_ALL;
            // 已经选择中数量为0 可选择全部类型
            if (selectedList != null && !selectedList.isEmpty()) {
                // Only the first selected item decides: a video MIME type gives TYPE_VIDEO and
                // anything else gives TYPE_IMAGE. A null or empty list keeps TYPE_ALL.
                cameraType = PictureMimeType.isHasVideo(selectedList.get(0).getMimeType()) ?
                        SelectMimeType.TYPE_VIDEO : SelectMimeType.TYPE_IMAGE;
            }

            // setOfAllCameraType maps TYPE_IMAGE to ofImage and maps both TYPE_VIDEO and TYPE_ALL
            // to ofVideo. CameraInterceptor receives the raw cameraType, so with no prior
            // selection it gets TYPE_ALL. Recording is bounded by 10 and 2.
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofAll())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                    .setPermissionsInterceptListener(new PermissionInterceptor())
                    .setVideoThumbnailListener(new VideoThumbnailCallback())
                    .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                    .isOriginalControl(false)
                    .setOfAllCameraType(cameraType == SelectMimeType.TYPE_IMAGE ?
                            SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                    .setCompressEngine(new CompressEngine())
                    .setCameraInterceptListener(new CameraInterceptor(cameraType, 10, 2))
                    .forResult(listener);
        } else {
           // Caps the whole selection. setMaxVideoSelectNum(1) further limits it to one video
           // among those eight.
           int MAX_SELECT_NUM = 8; // 最多可选择的媒体数量
       
           // Mixed-media gallery. In this class only this launcher sets WatermarkListener, so
           // local videos chosen here go through MediaUtils compression. Items chosen earlier are
           // preselected, the size filter is 80 * 1024 * 1024 = 83,886,080, and video duration
           // bounds of 10 and 2 match the camera branch.
           PictureSelector.create(activity)
                   .openGallery(SelectMimeType.ofAll())
                   .setSelectorUIStyle(createPictureStyle())
                   .setImageEngine(GlideImageEngine.getInstance())
                   .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                   .setPermissionsInterceptListener(new PermissionInterceptor())
                   .setVideoThumbnailListener(new VideoThumbnailCallback())
                   .setSandboxFileEngine(new SandboxFileEngine())
                   .setAddBitmapWatermarkListener(new WatermarkListener())
                   .setSelectionMode(SelectModeConfig.MULTIPLE)
                   .isOriginalControl(false)
                   .isGif(false)
                   .setCompressEngine(new CompressEngine())
                   .isDisplayCamera(false)  // 不显示相机入口
                   .isPreviewImage(true)  // 可预览图片
                   .isPreviewVideo(true)  // 可预览视频
                   .isPreviewAudio(false)  // 禁止预览音频
                   .setFilterMaxFileSize(80 * 1024 * 1024)
                   .setSelectedData(selectedList)
                   .setFilterVideoMaxSecond(10)  // 视频最大秒数
                   .setFilterVideoMinSecond(2)  // 视频最小秒数
                   .setSelectMaxDurationSecond(10)  // 选择最大秒数
                   .setSelectMinDurationSecond(2)  // 选择最小秒数
                   .setMaxVideoSelectNum(1)  // 最多选择1个视频
                   .setMaxSelectNum(MAX_SELECT_NUM)  // 最多选择8个媒体文件
                   .isWithSelectVideoImage(false)
                   .forResult(listener);
        }
    }

    /**
     * 打开GIF浏览器
     */
    public static void openGifGallery(Activity activity, OnResultCallbackListener listener) {

        // The limit is read once when the gallery opens. The lambda below captures gifMaxSize, so
        // later changes to the limit do not affect this screen.
        int limitKb = RongIMClient.getInstance().getGIFLimitSize();
        int limitBytes = limitKb * 1024;  // 转换为字节
        // Example: a limit of 512 gives 524,288. A zero or negative limit falls back to 2 * 1024 *
        // 1024 = 2,097,152.
        int gifMaxSize = limitBytes <= 0 ? 2 * 1024 * 1024 : limitBytes;  // 默认2MB

        // Multiple selection with GIFs shown. Each file still passes through CompressEngine and
        // its path filter.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setVideoThumbnailListener(new VideoThumbnailCallback())
                .setSandboxFileEngine(new SandboxFileEngine())  // 图片文件读写权限(沙盒)
                .isOriginalControl(false)  // 是否使用原图功能
                .setSelectionMode(SelectModeConfig.MULTIPLE)  // 多选or单选
                .isGif(true)
                .setCompressEngine(new CompressEngine())  // 压缩
                .setQueryFilterListener(media -> {
                    boolean isGif = PictureMimeType.isHasGif(media.getMimeType());
                    boolean overSize = media.getSize() > gifMaxSize;
                    // The predicate is true only for a GIF larger than gifMaxSize. Other images,
                    // and GIFs within the limit, give false. Example with the 2,097,152 default: a
                    // 3,000,000-byte GIF gives true and a 1,000,000-byte GIF gives false.
                    return isGif && overSize;
                })
                .forResult(listener);
    }

    /**
     * 以最大数量打开图片浏览器
     */
    public static void openImageGalleryWithMax(Activity activity, int maxSelectNum, List<LocalMedia> selectedMediaList, OnResultCallbackListener listener) {
        // Multiple image pick capped at maxSelectNum, with the earlier choices preselected. It
        // sets no video thumbnail listener, no crop and no file-size filter, and GIFs stay hidden.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(createPictureStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)  // 屏幕方向
                .setPermissionsInterceptListener(new PermissionInterceptor())
                .setSandboxFileEngine(new SandboxFileEngine())
                .isOriginalControl(false)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .isGif(false)
                .setCompressEngine(new CompressEngine())
                .setSelectedData(selectedMediaList)
                .forResult(listener);
    }
}
