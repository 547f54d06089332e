/*
 * Finds installed map apps by querying launcher activities through the app's PackageManager and
 * keeping those whose package is one of three fixed map packages. hasMapApp is true when at least
 * one such entry is found.
 */
package app.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.syravio.base.MainApp;

import java.util.ArrayList;
import java.util.List;

/*
    地图应用相关工具类
 */
public abstract class MapAppUtils {

    public static List queryMapApps() {
        PackageManager pm = MainApp.getInstance().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        List<ResolveInfo> mapAppList = new ArrayList<>();
        if (list != null) {
            for (ResolveInfo ri : list) {
                String pkg = ri.activityInfo.packageName;
                // Exact package-name match; an app with several launcher activities adds one entry
                // for each.
                if (TextUtils.equals(pkg, "com.baidu.BaiduMap") || TextUtils.equals(pkg, "com.tencent.map") || TextUtils.equals(pkg, "com.autonavi.minimap")) {
                    mapAppList.add(ri);
                }
            }
        }
        return mapAppList;
    }

    /*
        是否有可用的地图应用
     */
    public static boolean hasMapApp() {
        List list = queryMapApps();
        return list.size() > 0;
    }
}
