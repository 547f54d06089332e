// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry): a tab that tells where its text stands within it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
