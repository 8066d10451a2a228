/*
 * Feeds a ViewPager with a fixed list of fragments and gives its tabs titles from a parallel list
 * of TabTopTitle entries matched by index. The page count comes only from the fragment list, so
 * titles may be fewer than pages.
 */
package com.rentania.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rentania.news.model.TabTopTitle;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TabTopTitle> titles = new ArrayList<>();


    public TabLayoutFragmentAdapter(FragmentManager fm, List<Fragment>
            fragmentList, List<TabTopTitle> titles) {
        super(fm);
        // Fragments are copied into the adapter's own list, so later changes to the caller's list
        // do not alter the pages; titles are kept by reference and may be null.
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments but only 2 titles, position 2 gets an empty title instead of an index
        // error.
        if (titles == null || titles.size() <= position) {
            return "";
        }

        return titles.get(position).getCategoryname();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
