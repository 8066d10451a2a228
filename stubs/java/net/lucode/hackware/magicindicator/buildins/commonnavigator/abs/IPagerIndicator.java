/*
 * Stand-in for the MagicIndicator library (not served by any registry): the indicator contract of
 * CommonNavigator. The navigator hands over its title views (read for their bounds when drawing) and the ViewPager's scroll position.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void setTitleViews(List<View> titleViews);
}
