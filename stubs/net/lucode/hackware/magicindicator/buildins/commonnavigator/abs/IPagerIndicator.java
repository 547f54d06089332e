// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry): the mark under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where the tabs stand, given after each layout. */
    void onPositionDataProvided(List<PositionData> dataList);
}
