/*
 * Builds the home screen: a pager of four news tabs with a MagicIndicator tab strip, plus shortcut
 * buttons for search, investigation, writing, spread and suggested-follow screens. initData fills
 * the title and fragment lists, sets the pager adapter and ties the tab strip to the pager. Every
 * shortcut click goes through onViewClicked, which first requires a network connection. The
 * writing shortcut also requires a login and storage permissions. The fragment supplies no
 * presenter, refresh layout or list adapter to its base class.
 */
package com.rentania.news.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.adapter.TabLayoutFragmentAdapter;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.WriteBarActivity;
import com.rentania.news.ui.home.investigation.InvestigationActivity;
import com.rentania.news.ui.home.maintab.HeadLineFragment;
import com.rentania.news.ui.home.maintab.ReportFragment;
import com.rentania.news.ui.home.maintab.TodayFragment;
import com.rentania.news.ui.home.search.HomeSearchActivity;
import com.rentania.news.ui.home.spread.SpreadCenterActivity;
import com.rentania.news.ui.optional.NoticeFragment;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBaseFragment extends BasePagerFragment<PBaseFragmentPager> {

    public static final String TAG = "HomeBaseFragment";

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.tab_home)
    MagicIndicator tabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.vp_home)
    ViewPager viewPager;
    @BindView(R.id.ll_investigation)
    LinearLayout llInvestigation;
    @BindView(R.id.ll_write_bar)
    LinearLayout llWriteBar;
    @BindView(R.id.ll_spread)
    LinearLayout llSpread;
    @BindView(R.id.iv_add_frends)
    ImageView ivAddFrends;
    @BindView(R.id.ll_add_frends)
    LinearLayout llAddFrends;

    /**
     * The two lists are kept in step by index: entry i of fragmentList is the page shown under
     * entry i of tabTitles.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<TabTopTitle> tabTitles = new ArrayList<>();

    public static HomeBaseFragment newInstance() {
        HomeBaseFragment homeFragment = new HomeBaseFragment();
        return homeFragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initData();
    }

    /**
     * The adapter is built only on the first initData run; later runs hand the same adapter back
     * to the pager.
     */
    TabLayoutFragmentAdapter adapter;

    private void initData() {
        // Both lists are cleared, so running this again when the view is recreated keeps four
        // fragments and four tab titles.
        fragmentList.clear();
        tabTitles.clear();

        TabTopTitle headTitle = new TabTopTitle(getString(R.string.home_type_topline), 0);
        TabTopTitle highTitle = new TabTopTitle(getString(R.string.home_type_24h), 0);
        TabTopTitle reportTitle = new TabTopTitle(getString(R.string.home_type_research_report), 0);
        TabTopTitle noticeTitle = new TabTopTitle(getString(R.string.home_type_notice), 0);

        tabTitles.add(headTitle);
        tabTitles.add(highTitle);
        tabTitles.add(reportTitle);
        tabTitles.add(noticeTitle);

        int size = tabTitles.size();
        // Positions 0 to 3 get HeadLineFragment, TodayFragment, ReportFragment and NoticeFragment,
        // in the order the titles were added. The default branch is never reached while there are
        // four titles.
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    fragmentList.add(new HeadLineFragment());
                    break;
                case 1:
                    fragmentList.add(new TodayFragment());
                    break;
                case 2:
                    fragmentList.add(new ReportFragment());
                    break;
                case 3:
                    fragmentList.add(new NoticeFragment());
                    break;
                default:
                    break;
            }
        }
        if (adapter == null) {
            adapter = new TabLayoutFragmentAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        }
        viewPager.setAdapter(adapter);
        // The limit equals the tab count, 4, so the pager keeps every page alive once it is
        // created. Without it, pages more than one swipe away would be dropped.
        viewPager.setOffscreenPageLimit(size);
        // Passes the tab strip the same title list and the pager it is tied to, so its tabs match
        // the pages one to one.
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager, true, false);

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
    }

    /**
     * CheckResult is suppressed because the subscription returned by the permission request is not
     * stored.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.tv_search, R.id.ll_investigation, R.id.ll_write_bar, R.id.ll_spread, R.id.ll_add_frends})
    public void onViewClicked(View view) {
        // When offline, every shortcut is refused with a toast, including those that only open
        // another screen.
        if (!NetUtils.isNetworkAvailable(context)) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search: {
                HomeSearchActivity.launch(this.context);
                break;
            }
            case R.id.ll_investigation: {
                InvestigationActivity.launch(this.context);
                break;
            }
            case R.id.ll_write_bar: {
                // Writing needs a logged-in user. validateIsLogin decides, and nothing below runs
                // when it returns false.
                if (BusinessUtils.validateIsLogin(context)) {
                    final HomeBaseFragment mm = HomeBaseFragment.this;
                    // Asks for read and write storage together. The subscriber gets a single
                    // boolean, which is true only when both are granted.
                    getRxPermissions()
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {//用户点了同意
                                    WriteBarActivity.launch(mm.context);
                                } else {
                                    // On refusal, the user is sent to this app's system settings
                                    // page, and the permission_save_sdcard_not_open toast is
                                    // shown.
                                    Utils.goAppDetailSettingIntent(mm.context);
                                    ViewUtils.toast(ResUtil.getString(R.string.permission_save_sdcard_not_open));
                                }

                            });
                }
                break;
            }
            case R.id.ll_spread: {
                SpreadCenterActivity.launch(this.context);
                break;
            }
            case R.id.ll_add_frends: {
                SuggestedCareActivity.launch(this.context);
                break;
            }
        }
    }


    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showErrorLayout() {

    }

    /**
     * This fragment has no refresh layout, list adapter or presenter of its own; the page content
     * lives in the child fragments.
     */
    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public PBaseFragmentPager newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_base;
    }
}
