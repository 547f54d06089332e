package navigator;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.module.job.JobManagerMenuTo;
import com.syravio.widget.BitmapPagerIndicator;
import com.syravio.widget.JobManagerTabView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位管理的标签栏：每个菜单一个 JobManagerTabView，显示该 act 的职位数。
 *
 * <p>点击其他标签时，正在刷新则不切换，否则记下选中位置并回调 onTabSelected；再次点击已选中的标签回调 onRefresh。</p>
 */
public class JobTabNavigatorAdapter extends CommonNavigatorAdapter {

    public interface TabListener {
        void onTabSelected(int oldIndex, int index);

        boolean isRefreshing();

        void onRefresh();
    }

    public final TabListener listener;
    public final List<JobManagerMenuTo> menus = new ArrayList<>();
    /**
     * 按 act 记下的职位数，菜单重设后仍保留。
     */
    public final Map<String, Integer> counts = new HashMap<>();
    public int selectedIndex = 0;

    public JobTabNavigatorAdapter(TabListener listener) {
        this.listener = listener;
    }

    /**
     * 重设菜单并回到第一个标签。
     */
    public void setMenus(List<JobManagerMenuTo> menus) {
        this.menus.clear();
        if (menus != null) {
            this.menus.addAll(menus);
        }
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public JobManagerMenuTo getMenu(int index) {
        return menus.get(index);
    }

    public JobManagerMenuTo getSelectedMenu() {
        return menus.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 只记下数目，由调用方 notifyDataSetChanged 后重建标签时显示。
     */
    public void setCount(String act, int count) {
        counts.put(act, count);
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        JobManagerMenuTo menu = menus.get(index);
        JobManagerTabView titleView = new JobManagerTabView(context);
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme));
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_light));
        titleView.setSelectedTextSize(17);
        titleView.setNormaTextSize(15);
        titleView.setText(menu.getName());
        Integer count = counts.get(menu.getAct());
        titleView.setCount(count == null ? 0 : count);
        titleView.setOnClickListener(v -> onTabClick(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        BitmapPagerIndicator indicator = new BitmapPagerIndicator(context);
        indicator.setAlign(0);
        indicator.setBitmap(ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.tab_bg_inner)));
        return indicator;
    }

    public final void onTabClick(int index) {
        if (listener == null) {
            return;
        }
        if (index == selectedIndex) {
            if (!listener.isRefreshing()) {
                listener.onRefresh();
            }
            return;
        }
        if (listener.isRefreshing()) {
            return;
        }
        int oldIndex = selectedIndex;
        selectedIndex = index;
        listener.onTabSelected(oldIndex, index);
    }
}
