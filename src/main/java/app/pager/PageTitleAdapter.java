/*
 * Supplies plain text tabs for a CommonNavigator, taking each title from items as a CharSequence
 * and drawing no indicator. Tapping a tab that is not selected switches the ViewPager2 page. Two
 * taps on the selected tab within the system double-tap timeout post a refresh event. One
 * lastClickTime field holds the time of the first such tap and is shared by all tabs of the
 * adapter.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.utils.SizeTransitionPagerTitleView;

import java.lang.ref.SoftReference;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PageTitleAdapter extends CommonNavigatorAdapter {

    public List items;
    public SoftReference<ViewPager2> pagerRef;

    /**
     * Time in milliseconds of the last single tap on the selected tab; 0 means no tap is waiting
     * for a second one.
     */
    public long lastClickTime = 0L;

    public PageTitleAdapter(ViewPager2 pager) {
        this.pagerRef = new SoftReference<>(pager);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SizeTransitionPagerTitleView simplePagerTitleView = new SizeTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
        // Entries must be CharSequence, or the cast throws ClassCastException.
        simplePagerTitleView.setText((CharSequence) items.get(index));
        simplePagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
        return simplePagerTitleView;
    }

    public final void onTabClicked(int index, View v) {
        ViewPager2 pager = pagerRef.get();
        if (null != pager) {
            if (pager.getCurrentItem() == index) {
                // A second tap on the selected tab within the double-tap timeout posts an event
                if (System.currentTimeMillis() - lastClickTime > ViewConfiguration.getDoubleTapTimeout()) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    EventBus.getDefault().post(new Event<>(EventCode.REFRESH_DYNAMIC_SEARCH));
                    // The reset makes a third quick tap start a new pair instead of firing again.
                    lastClickTime = 0L;
                }
            } else {
                pager.setCurrentItem(index);
                // Changing page clears the waiting tap, so the first tap on the new page cannot
                // complete a pair.
                lastClickTime = 0L;
            }
        }
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
