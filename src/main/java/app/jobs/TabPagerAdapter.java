/*
 * Feeds a fixed set of three tab titles to a navigator, together with an image-based indicator and
 * one styled title view per tab. Tabs 1 and 2 show unread badges taken from the two count fields
 * at the moment their view is built. Each title view's click forwards its own index to the
 * optional listener. Counts changed later only show on title views built after the change.
 */
package app.jobs;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.R;
import com.syravio.widget.BitmapPagerIndicator;
import com.syravio.widget.JobManagerTabView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TabPagerAdapter extends CommonNavigatorAdapter {
    /**
     * A raw list of Strings; getTitleView casts each entry to String.
     */
    public List titles;
    /**
     * May be null, in which case clicks are silently dropped.
     */
    public OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public TabPagerAdapter(OnTabClickListener listener) {
        this.listener = listener;

        titles = new ArrayList();
        titles.add("公司信息");
        titles.add("热招职位");
        titles.add("求职者留言");
    }

    @Override
    public int getCount() {
        // The constructor always fills titles, so this returns 0 only if the public field is later
        // set to null.
        if (titles == null) return 0;
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        BitmapPagerIndicator indicator = new BitmapPagerIndicator(context);
        indicator.setAlign(0);
        indicator.setBitmap(ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.tab_bg_inner)));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        String name = (String) titles.get(index);
        int selectColor = ContextCompat.getColor(context, R.color.address);
        int normalColor = ContextCompat.getColor(context, R.color.text_blue);
        JobManagerTabView titleView = new JobManagerTabView(context);
        titleView.setSelectedColor(selectColor);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedTextSize(17);
        titleView.setNormaTextSize(15);
        titleView.setText(name);

        // Index 0 (company info) gets no badge; index 1 uses the hot-job count and index 2 the
        // message count.
        if (index == 1) {
            titleView.setUnReadNumber(unreadHotJobs);
        } else if (index == 2) {
            titleView.setUnReadNumber(unreadMessages);
        }

        // The lambda captures index, so each title view reports its own position.
        titleView.setOnClickListener(v -> onTabClicked(index, v));
        return titleView;
    }

    //未读热招和求职者留言条数
    public int unreadHotJobs = 0;
    public int unreadMessages = 0;

    /**
     * Counts are read only when getTitleView runs, so title views already built keep their old
     * numbers.
     */
    public void setUnreadCounts(int unreadHotJobCount, int unreadMessageCount) {
        this.unreadHotJobs = unreadHotJobCount;
        this.unreadMessages = unreadMessageCount;
    }

    private void onTabClicked(int index, View v) {
        if (listener != null) {
            listener.onTabClick(index);
        }
    }
}
