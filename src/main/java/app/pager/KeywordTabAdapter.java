/*
 * Supplies the title tabs for a MagicIndicator CommonNavigator, one DynamicTabView per entry of
 * items, with each entry cast to NumberTo.MenuBean and no indicator drawn. Title colors come from
 * app color resources unless a style object with complete colors is set and either useCustomColor
 * or useHighlight is on. Every tap handler reaches the ViewPager2 through a SoftReference. A tap
 * on another tab switches the page, a tap on the current tab posts an EventBus event, and a long
 * press opens a popup for that menu entry.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import com.syravio.R;
import com.syravio.module.broadcast.NumberTo;
import com.syravio.module.common.TopImgStyleTo;
import com.syravio.module.event.EventCode;
import com.syravio.module.event.Event;
import com.syravio.utils.SizeTransitionPagerTitleView;
import com.syravio.widget.DynamicTabView;
import com.syravio.widget.dialog.TopKeyWordOperateDialog;

import java.lang.ref.SoftReference;
import java.util.List;

import com.lxj.xpopup.XPopup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class KeywordTabAdapter extends CommonNavigatorAdapter {

    /**
     * Raw list whose entries are cast to NumberTo.MenuBean in getTitleView; while it is null,
     * getCount reports zero tabs.
     */
    public List items;

    /**
     * Soft reference, so the pager can be collected; each handler checks for null and ignores the
     * tap once it is cleared.
     */
    public SoftReference<ViewPager2> pagerRef;

    /**
     * Optional style whose hex color strings are used only when checkNullColorUI() is false and at
     * least one of the two flags below is true.
     */
    public TopImgStyleTo styleInfo = null;
    public boolean useCustomColor = false;
    public boolean useHighlight = false;

    public KeywordTabAdapter(ViewPager2 pager) {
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
    public IPagerTitleView getTitleView(Context context, int position) {
        NumberTo.MenuBean menuBean = (NumberTo.MenuBean) items.get(position);
        DynamicTabView rightTitleView = new DynamicTabView(context);
        SizeTransitionPagerTitleView titleView = rightTitleView.getTitleView();
        titleView.setAllTextBold(true);
        titleView.setSelectedTextSize(23);
        // Falls back to resource colors when there is no style, the style reports missing colors,
        // or both flags are false. For example, useHighlight true with a complete style takes the
        // else branch.
        if (styleInfo == null || styleInfo.checkNullColorUI() || !(useCustomColor || useHighlight)) {
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.homeTabNavigatorNormalColor));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.homeTabNavigatorSelectedColor));
        } else {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, so both
            // style strings must be valid color text such as "#RRGGBB".
            titleView.setNormalColor(Color.parseColor(styleInfo.getNocheckcolor()));
            titleView.setSelectedColor(Color.parseColor(styleInfo.getAddcolor()));
        }
        rightTitleView.setTabData(menuBean);
        rightTitleView.setOnTabClickListener(new DynamicTabView.OnTabClickListener() {
            @Override
            public void onSingleTap() {
                ViewPager2 pager = pagerRef.get();
                if (null != pager) {
                    // A tap on the tab whose page is already shown posts a numeric event instead
                    // of moving the pager.
                    if (pager.getCurrentItem() == position) {
                        EventBus.getDefault().post(new Event<>(20240319));
                    } else {
                        pager.setCurrentItem(position);
                    }
                }
            }

            @Override
            public void onLongPress() {
                // A new dialog is built on each long press, and isDestroyOnDismiss(true) discards
                // the popup when it closes.
                new XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(new TopKeyWordOperateDialog(context, menuBean)).show();
            }

            @Override
            public void onDoubleTap() {
                ViewPager2 pager = pagerRef.get();
                if (null != pager) {
                    if (pager.getCurrentItem() == position) {
                        // Same rule as onSingleTap, but with a different event code.
                        EventBus.getDefault().post(new Event<>(EventCode.REFRESH_HOME));
                    } else {
                        pager.setCurrentItem(position);
                    }
                }
            }
        });
        return rightTitleView;
    }

    public void setItems(List items) {
        this.items = items;
        // The color flags and setStyleInfo do not call notifyDataSetChanged, so they only affect
        // tabs built after a later rebuild such as this one.
        notifyDataSetChanged();
    }

    public boolean isUseCustomColor() {
        return useCustomColor;
    }

    public void setUseCustomColor(boolean useCustomColor) {
        this.useCustomColor = useCustomColor;
    }

    public void setUseHighlight(boolean useHighlight) {
        this.useHighlight = useHighlight;
    }

    public void setStyleInfo(TopImgStyleTo styleInfo) {
        this.styleInfo = styleInfo;
    }
}
