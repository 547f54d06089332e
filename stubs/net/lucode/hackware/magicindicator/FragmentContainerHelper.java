// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry): position helper for indicators.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    private FragmentContainerHelper() {
    }

    /** The tab at index, or for an index past either end a tab of the same size imagined beyond it. */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) return positionDataList.get(index);
        PositionData result = new PositionData();
        PositionData ref = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int offset = index < 0 ? index : index - positionDataList.size() + 1;
        result.left = ref.left + offset * ref.width();
        result.top = ref.top;
        result.right = ref.right + offset * ref.width();
        result.bottom = ref.bottom;
        result.contentLeft = ref.contentLeft + offset * ref.width();
        result.contentTop = ref.contentTop;
        result.contentRight = ref.contentRight + offset * ref.width();
        result.contentBottom = ref.contentBottom;
        return result;
    }
}
