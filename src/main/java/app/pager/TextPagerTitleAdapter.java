/*
 * Supplies bold text tabs with a 22 selected text size and message-tab color resources for a
 * CommonNavigator, drawing no indicator. Tapping another tab switches the ViewPager2 page. Taps on
 * the already selected tab are tracked as pairs within the system double-tap timeout through
 * lastClickTime, but a completed pair only clears that field and triggers nothing.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.syravio.R;
import com.syravio.utils.SizeTransitionPagerTitleView;

import java.lang.ref.SoftReference;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TextPagerTitleAdapter extends CommonNavigatorAdapter {

    public List items;
    public SoftReference<ViewPager2> pagerRef;

    /**
     * Time in milliseconds of the last single tap on the selected tab; 0 means no tap is waiting
     * for a second one.
     */
    public long lastClickTime = 0L;

    public TextPagerTitleAdapter(ViewPager2 pager) {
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
        // Entries must be Strings, or the cast throws ClassCastException.
        String text = (String) items.get(index);
        SizeTransitionPagerTitleView simplePagerTitleView = new SizeTransitionPagerTitleView(context);
        simplePagerTitleView.setAllTextBold(true);
        simplePagerTitleView.setSelectedTextSize(22);
        simplePagerTitleView.setText(text);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.msgTabNavigatorNormalColor));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.msgTabNavigatorSelectedColor));
        simplePagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
        return simplePagerTitleView;
    }

    private void onTabClicked(int index, View v) {
        ViewPager2 pager = pagerRef.get();
        if (null != pager) {
            if (pager.getCurrentItem() == index) {
                // A tap after the timeout has passed, or the first tap after a reset (when
                // lastClickTime is 0), records the current time.
                if (System.currentTimeMillis() - lastClickTime > ViewConfiguration.getDoubleTapTimeout()) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    // A second tap within the timeout clears the stored time and has no other
                    // effect.
                    lastClickTime = 0L;
                }
            } else {
                pager.setCurrentItem(index);
                // Changing page clears the waiting tap, so a tap on the new page starts fresh.
                lastClickTime = 0L;
            }
        }
    }

    public void setItems(List items) {
        this.items = items;
        // Rebuilds the tab views; getCount stays 0 until this supplies a non-null list.
        notifyDataSetChanged();
    }

}
