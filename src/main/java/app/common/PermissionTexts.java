package app.common;

import android.Manifest;
import android.content.Context;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限名称与说明文案
 * - 把系统权限名转换为 XXPermissions 的权限对象（不认识的权限名略过）
 * - 拼接权限的名称（“相机、麦克风”）或用途说明（每类一行）
 */
public final class PermissionTexts {

    private PermissionTexts() {
    }

    public static List<IPermission> permissionsFromArray(String[] names) {
        List<IPermission> list = new ArrayList<>();
        if (names == null) {
            return list;
        }
        for (String name : names) {
            IPermission permission = toPermission(name);
            if (permission != null && !list.contains(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    public static List<IPermission> permissionsFromNames(List<String> names) {
        return permissionsFromArray(names == null ? null : names.toArray(new String[0]));
    }

    /** 权限名称，以“、”分隔，同类只写一次 */
    public static String joinPermissionLabels(Context context, List<IPermission> permissions) {
        Set<String> labels = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            labels.add(label(permission.getPermissionName()));
        }
        return String.join("、", labels);
    }

    /** 权限用途说明，每类一行 */
    public static String joinPermissionTexts(Context context, List<IPermission> permissions) {
        Set<String> lines = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            String name = permission.getPermissionName();
            lines.add(label(name) + "：" + usage(name));
        }
        return String.join("\n", lines);
    }

    private static IPermission toPermission(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return PermissionLists.getAccessCoarseLocationPermission();
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return PermissionLists.getAccessFineLocationPermission();
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return PermissionLists.getAccessBackgroundLocationPermission();
            case Manifest.permission.CAMERA:
                return PermissionLists.getCameraPermission();
            case Manifest.permission.RECORD_AUDIO:
                return PermissionLists.getRecordAudioPermission();
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return PermissionLists.getReadExternalStoragePermission();
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return PermissionLists.getWriteExternalStoragePermission();
            case Manifest.permission.READ_MEDIA_IMAGES:
                return PermissionLists.getReadMediaImagesPermission();
            case Manifest.permission.READ_MEDIA_VIDEO:
                return PermissionLists.getReadMediaVideoPermission();
            case Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                return PermissionLists.getReadMediaVisualUserSelectedPermission();
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return PermissionLists.getRequestInstallPackagesPermission();
            default:
                return null;
        }
    }

    private static String label(String name) {
        switch (name) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "位置";
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "后台位置";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                return "照片和视频";
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return "安装应用";
            default:
                return "存储";
        }
    }

    private static String usage(String name) {
        switch (name) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "用于推荐附近的职位、发送位置和考勤打卡";
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return "用于在后台时继续获取位置";
            case Manifest.permission.CAMERA:
                return "用于拍照、录像和扫描二维码";
            case Manifest.permission.RECORD_AUDIO:
                return "用于发送语音消息和语音输入";
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                return "用于选择和发送图片、视频";
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return "用于安装应用的新版本";
            default:
                return "用于选择、保存图片和文件";
        }
    }
}
