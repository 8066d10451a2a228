/*
 * Hosts a two-tab pager for the comments screen, with CommentsCompFragment on one tab and
 * CommentsArticleFragment on the other. initData reads the UserInfoTransmit from the intent and
 * builds the tab titles and the fragments in matching order. It passes both lists to a
 * TabLayoutFragmentAdapter on the ViewPager, then links the MagicIndicator to that pager. The
 * activity sends no requests of its own and has no list adapter.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.adapter.TabLayoutFragmentAdapter;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.CustomTitlebar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 用户的留言
 *
 */
public class UserCommentsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "UserCommentsActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    //定义tablayout
    @BindView(R.id.tab_my_comment)
    MagicIndicator tabLayout;
    //定义ViewPager
    @BindView(R.id.vp_my_comment)
    ViewPager viewPager;
    TabLayoutFragmentAdapter adapter;
    /**
     * fragmentList and tabTitles stay index-aligned: pager position i shows fragmentList.get(i)
     * under tabTitles.get(i).
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    List<TabTopTitle> tabTitles = new ArrayList<TabTopTitle>();
    public UserInfoTransmit mUserInfoTransmit;


    public static void launch(Activity from, UserInfoTransmit transmit) {
        Router.newIntent(from).to(UserCommentsActivity.class).putSerializable(TAG, transmit).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
        fragmentList.clear();
        TabTopTitle comment2Comp = new TabTopTitle(getString(R.string.user_tab_company), 0);
        TabTopTitle comment2Artical = new TabTopTitle(getString(R.string.user_tab_article), 0);
        // The order of these adds sets the tab order, with the company title first and the article
        // title second.
        tabTitles.add(comment2Comp);
        tabTitles.add(comment2Artical);
        int size = tabTitles.size();
        for (int i = 0; i < size; i++) {
            // The switch maps each title index to its fragment, so index 0 gets
            // CommentsCompFragment and index 1 gets CommentsArticleFragment.
            switch (i) {
                case 0:
                    fragmentList.add(new CommentsCompFragment());
                    break;
                case 1:
                    fragmentList.add(new CommentsArticleFragment());
                    break;
            }
        }
        if (adapter == null) {
            adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        }
        viewPager.setAdapter(adapter);
        // With size = 2, the pager keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(size);
        // This runs after setAdapter, so the indicator attaches to a pager that already has its
        // pages.
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager, false, true);
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String type) {

    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled, and it closes the screen.
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This screen has no recycler list; the pager adapter lives in the adapter field instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_comments;
    }
}
