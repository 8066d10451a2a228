/*
 * Hosts the friends section as two tabs, care and spread, and each tab is a FriendsCircleFragment
 * given that tab's category name. initData refills the tab and fragment lists, attaches a
 * TabLayoutFragmentAdapter to the ViewPager and links the MagicIndicator to it. The list-related
 * callbacks are empty because the child fragments own their lists.
 */
package com.rentania.news.ui.friends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.adapter.TabLayoutFragmentAdapter;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.utils.BusinessUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FriendsFragment extends BasePagerFragment<PBaseFragmentPager> {

    @BindView(R.id.tab_friends)
    MagicIndicator tabLayout;
    @BindView(R.id.vp_friends)
    ViewPager viewPager;

    /**
     * Both lists are passed to the adapter, and their positions line up: the tab at index i shows
     * the fragment at index i.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TabLayoutFragmentAdapter adapter;
    List<TabTopTitle> tabTitles = new ArrayList<>();

    public static FriendsFragment newInstance() {
        return new FriendsFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 动态创建fragmentList
        fragmentList.clear();
        tabTitles.clear();

        final TabTopTitle careTab = new TabTopTitle(getString(R.string.friends_tab_title_care), 0);
        final TabTopTitle spreadTab = new TabTopTitle(getString(R.string.friends_tab_title_spread), 0);
        tabTitles.add(careTab);
        tabTitles.add(spreadTab);

        int tabLen = tabTitles.size();
        for (int i = 0; i < tabLen; i++) {
            switch (i) {
                case 0:
                    // FriendsCircleFragment compares this category with the care title, so the
                    // first tab loads followed friends and the second loads recommended posts.
                    fragmentList.add(new FriendsCircleFragment(careTab.getCategoryname()));
                    break;
                case 1:
                    fragmentList.add(new FriendsCircleFragment(spreadTab.getCategoryname()));
                    break;
            }
        }
        if (adapter == null) {
            adapter = new TabLayoutFragmentAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        }
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count (2) keeps both tab fragments alive when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(tabLen);

        // ViewPager+MagicIndicator，设置CustomTab
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager);
    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public void showErrorLayout() {
    }

    @Override
    public void hideErrorLayout() {
    }

    @Override
    public void showBottomLayout() {
    }

    @Override
    public void showEmptyLayout(String message) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    /**
     * Returns null because this container has no list of its own.
     */
    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }
}
