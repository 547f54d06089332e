/*
 * Supplies CommonNavigator tabs, one DynamicTabView per NumberTo.MenuBean in items, under an
 * indicator drawn from a drawable bitmap. A menu with id "800" is drawn in a two-color gradient,
 * and tapping it starts AISearchActivity instead of switching pages, so it owns no pager page.
 * Because of this, visibleIndex turns a tab position into a ViewPager2 page index by subtracting
 * the "800" tabs placed before it. Tapping a tab whose page is already shown posts an EventBus
 * event; otherwise the pager moves to that page.
 */
package app.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.job.AISearchActivity;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.utils.SizeTransitionPagerTitleView;
import com.syravio.widget.BitmapPagerIndicator;
import com.syravio.widget.DynamicTabView;

import java.lang.ref.SoftReference;
import java.util.List;

import app.common.JsonUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import timber.log.Timber;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MenuTabAdapter extends CommonNavigatorAdapter {

    /**
     * Entries are cast to NumberTo.MenuBean; while the list is null, getCount reports zero tabs.
     */
    public List items;
    public SoftReference<ViewPager2> pagerRef;

    public MenuTabAdapter(ViewPager2 pager) {
        this.pagerRef = new SoftReference<>(pager);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        BitmapPagerIndicator indicator = new BitmapPagerIndicator(context);
        indicator.setAlign(1);
        // Each call converts the indicator drawable to a bitmap for the new indicator.
        indicator.setBitmap(ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.dynamic_tab_indicator)));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        NumberTo.MenuBean menuBean = (NumberTo.MenuBean) items.get(position);
        // The second argument is 6dp converted to pixels for this context.
        DynamicTabView rightTitleView = new DynamicTabView(context, UIUtil.dip2px(context, 6.0));
        SizeTransitionPagerTitleView titleView = rightTitleView.getTitleView();
        titleView.setSelectedTextSize(17);
        titleView.setNormaTextSize(17);
        if (TextUtils.equals("800", menuBean.getId())) {
            titleView.setNormalColor(Color.parseColor("#4D6BFE"));
            titleView.setSelectedColor(Color.parseColor("#874DFE"));
            titleView.setLinearColor(true);
            titleView.setAllTextBold(true);
        } else {
            // Only the normal color is set for ordinary tabs; no selected color is set for them
            // here.
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.dynamicTabNavigatorNormalTv));
        }
        rightTitleView.setTabData(menuBean);
        rightTitleView.setOnTabClickListener(new DynamicTabView.OnTabClickListener() {
            @Override
            public void onSingleTap() {
                // The "800" tab opens its own screen and never selects a page.
                if (TextUtils.equals("800", menuBean.getId())) {
                    context.startActivity(new Intent(context, AISearchActivity.class));
                } else {
                    ViewPager2 pager = pagerRef.get();
                    if (null != pager) {
                        // The page index, not the tab position, is compared and selected, so pages
                        // stay aligned when "800" tabs appear earlier in the list.
                        int index = visibleIndex(position);
                        if (pager.getCurrentItem() == index) {
                            EventBus.getDefault().post(new Event<>(20240320));
                        } else {
                            pager.setCurrentItem(index);
                        }
                    }
                }
            }

            @Override
            public void onLongPress() {

            }

            @Override
            public void onDoubleTap() {
                // Does nothing on the "800" tab. Otherwise it behaves like onSingleTap but posts a
                // different event code.
                if (!TextUtils.equals("800", menuBean.getId())) {
                    ViewPager2 pager = pagerRef.get();
                    if (null != pager) {
                        int index = visibleIndex(position);
                        if (pager.getCurrentItem() == index) {
                            EventBus.getDefault().post(new Event<>(EventCode.REFRESH_DYNAMIC));
                        } else {
                            pager.setCurrentItem(index);
                        }
                    }
                }
            }
        });
        return rightTitleView;
    }

    // Maps a tab position to a page index; tabs with id "800" open a separate screen and have no page
    public final int visibleIndex(int position) {
        // Example: for ids [A, "800", B] and position 2, one "800" tab comes before it, so the
        // index is 1. The tab at position itself is not counted because the loop stops before it.
        int index = position;
        for (int i = 0; i < position; i++) {
            // Every preceding entry is logged as JSON at error level on each call, which means on
            // every tab tap.
            Timber.e(JsonUtils.toJson(items.get(i)));
            if (TextUtils.equals("800", ((NumberTo.MenuBean) items.get(i)).getId())) {
                index--;
            }
        }
        return index;
    }

    public void setItems(List items) {
        this.items = items;
        // Rebuilds every tab view, so the "800" handling and visibleIndex then reflect the new
        // list.
        notifyDataSetChanged();
    }

}
