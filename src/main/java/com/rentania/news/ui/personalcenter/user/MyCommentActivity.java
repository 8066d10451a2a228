/*
 * Shows the user's comments split across two tabs, company and article, with each page held by its
 * own fragment inside a ViewPager and a MagicIndicator tab strip above it. initData builds the tab
 * titles and a fragment list in the same order, hands both to one TabLayoutFragmentAdapter, then
 * links the indicator to the pager. The title bar reports clicks to performAction, where the left
 * navigation icon closes the screen.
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
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.CustomTitlebar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCommentActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener{

    @BindView(R.id.nav)
    CustomTitlebar ctNav;//标题栏
    @BindView(R.id.tab_my_comment)
    MagicIndicator tabLayout;//标签
    @BindView(R.id.vp_my_comment)
    ViewPager viewPager;
    /**
     * Pages in tab order; entry i is the page shown under entry i of tabTitles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<TabTopTitle> tabTitles = new ArrayList<>();
    TabLayoutFragmentAdapter adapter;

    /**
     * Opened with an empty Bundle, so the screen reads no extras.
     */
    public static void launch(Activity activity){
        Router.newIntent(activity).to(MyCommentActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Registers this activity so that taps on the title bar reach performAction.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the fragment list is emptied here before it is rebuilt from the titles below.
        fragmentList.clear();
        TabTopTitle compTab = new TabTopTitle(getString(R.string.user_tab_company),0);
        TabTopTitle articleTab = new TabTopTitle(getString(R.string.user_tab_article),0);
        tabTitles.add(compTab);
        tabTitles.add(articleTab);
        int fragmentSize = tabTitles.size();
        for (int i=0; i<fragmentSize; i++){
            // Maps each tab index to its page: 0 gives the company comments fragment and 1 gives
            // the article comments fragment, matching the order in which the titles were added.
            switch (i){
                case 0:
                    fragmentList.add(new CommentsCompFragment());
                    break;
                case 1:
                    fragmentList.add(new CommentsArticleFragment());
                    break;
            }
        }
        // The adapter is built only once and is reused if initData runs again.
        if (adapter == null){
            adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(),fragmentList,tabTitles);
        }
        viewPager.setAdapter(adapter);
        // Keeps every page alive offscreen; with two tabs the limit is 2, so switching tabs does
        // not recreate either fragment.
        viewPager.setOffscreenPageLimit(fragmentSize);
        // Runs after the pager has its adapter, so the indicator is linked to a populated pager
        // and the title list.
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager,false,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()){
            case R.id.iv_nav_left://返回按钮
                context.finish();
                break;
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }
}
