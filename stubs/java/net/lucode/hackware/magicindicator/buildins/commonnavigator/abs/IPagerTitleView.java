/*
 * Stand-in for the MagicIndicator library (not served by any registry): the title view contract of
 * CommonNavigator. onSelected/onDeselected follow the selected page; onLeave/onEnter follow a page scroll
 * (percent 0..1 of the way from the page at "position" to the next one).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
