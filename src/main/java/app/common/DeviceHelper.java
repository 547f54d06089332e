package app.common;

import android.text.TextUtils;

import com.syravio.module.broadcast.NumberTo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 设备标识和未登录时的本地关键词菜单。
 *
 * <p>设备标识首次使用时生成并保存，登录接口用它识别设备；本地菜单以 JSON 保存在 KvStore。</p>
 */
public class DeviceHelper {

    public static final String KEY_DEVICE_ID = "key_device_id";
    public static final String KEY_LOCAL_MENUS = "key_local_menus";

    public static volatile DeviceHelper instance;

    public static DeviceHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceHelper.class) {
                if (instance == null) {
                    instance = new DeviceHelper();
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        String id = KvStore.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            KvStore.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /**
     * 设备指纹；没有风控 SDK，用设备标识代替。
     */
    public String getBlackBox() {
        return getDeviceId();
    }

    /**
     * 一键登录上报的设备标识。
     */
    public String getNickname() {
        return getDeviceId();
    }

    public List<NumberTo.MenuBean> getLocalMenus() {
        String json = KvStore.getString(KEY_LOCAL_MENUS);
        List<NumberTo.MenuBean> menus = TextUtils.isEmpty(json) ? null : JsonUtils.parseList(json, NumberTo.MenuBean.class);
        return menus == null ? new ArrayList<>() : menus;
    }

    public void saveLocalMenus(List<NumberTo.MenuBean> menus) {
        KvStore.putString(KEY_LOCAL_MENUS, JsonUtils.toJson(menus));
    }

    /**
     * 搜索过的关键词加到本地菜单末尾，已有的不重复添加。
     */
    public void addKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<NumberTo.MenuBean> menus = getLocalMenus();
        for (NumberTo.MenuBean menu : menus) {
            if (TextUtils.equals(keyword, menu.getName())) {
                return;
            }
        }
        NumberTo.MenuBean menu = new NumberTo.MenuBean();
        menu.setId(keyword);
        menu.setName(keyword);
        menu.setLocal(true);
        menus.add(menu);
        saveLocalMenus(menus);
    }

    /**
     * 把菜单移到最前面。
     */
    public void moveToLeft(String name) {
        List<NumberTo.MenuBean> menus = getLocalMenus();
        for (int i = 0; i < menus.size(); i++) {
            if (TextUtils.equals(name, menus.get(i).getName())) {
                menus.add(0, menus.remove(i));
                saveLocalMenus(menus);
                return;
            }
        }
    }

    public void remove(String name) {
        List<NumberTo.MenuBean> menus = getLocalMenus();
        for (int i = 0; i < menus.size(); i++) {
            if (TextUtils.equals(name, menus.get(i).getName())) {
                menus.remove(i);
                saveLocalMenus(menus);
                return;
            }
        }
    }
}
