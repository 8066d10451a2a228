/*
 * Runs the search screen, where one text box decides which of two views is shown: a grid of hot
 * search terms while the box is empty, or a three-tab pager of company, author and article
 * results. Hot terms load once at start. Tapping a term writes it into the box, which fires every
 * text watcher on that box. CompanyListFragment reads cetSearch and viewPager directly and adds
 * its own listener to searchListeners, which the search button calls in turn.
 */
package com.rentania.news.ui.home.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.HotSearchAdapter;
import com.rentania.news.adapter.TabLayoutFragmentAdapter;
import com.rentania.news.model.TabTopTitle;
import com.rentania.news.model.request.HotSearchParams;
import com.rentania.news.model.results.HotSearchResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity extends BasePagerActivity<PBaseActivityPager> {

    @BindView(R.id.iv_nav_left)
    ImageView ivNavLeft;
    @BindView(R.id.cet_search)
    ClearEditText cetSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    /**
     * Holds the hot search grid, not any tab's result list.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_hot_search)
    RelativeLayout rlHotSearch;
    @BindView(R.id.tab_home_search)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.vp_home_search)
    ViewPager viewPager;


    private HotSearchAdapter mAdapter;
    /**
     * fragmentList and tabTitles line up by index: title i labels fragment i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TabTopTitle> tabTitles = new ArrayList<>();
    /**
     * Created once and reused if initView runs again.
     */
    private TabLayoutFragmentAdapter adapter;
    /**
     * 各 tab 的搜索按钮回调（每个 tab 只在自己显示时响应）
     */
    List<View.OnClickListener> searchListeners = new ArrayList<>();


    public static void launch(Activity from) {
        Router.newIntent(from).to(HomeSearchActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Order matters: initAdapter creates mAdapter before loadHotSearchData, so respSuccess
        // always has an adapter to fill.
        initView();
        initAdapter();
        loadHotSearchData();
    }

    private void initView() {
        // The grid gets the opposite flag to the tab bar and the pager, so the start state follows
        // the box just as the later text watcher does.
        ViewUtils.showCtrl(rlHotSearch, Utils.isEmpty(cetSearch.getText().toString().length()));
        ViewUtils.showCtrl(llTabs, !Utils.isEmpty(cetSearch.getText().toString().length()));
        ViewUtils.showCtrl(viewPager, !Utils.isEmpty(cetSearch.getText().toString().length()));
        /**
         * tab内容
         */
        fragmentList.clear();
        TabTopTitle pubTitle = new TabTopTitle(getString(R.string.home_search_company), 0);
        TabTopTitle subTitle = new TabTopTitle(getString(R.string.home_search_auth), 0);
        TabTopTitle caughtTitle = new TabTopTitle(getString(R.string.home_search_article), 0);
        tabTitles.add(pubTitle);
        tabTitles.add(subTitle);
        tabTitles.add(caughtTitle);
        int size = tabTitles.size();
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    // Index 0 is the company list; CompanyListFragment's page listener depends on
                    // that position.
                    fragmentList.add(new CompanyListFragment());
                    break;
                case 1:
                    fragmentList.add(new AuthListFragment());
                    break;
                case 2:
                    fragmentList.add(new ArticleListFragment());
                    break;
                default:
                    break;
            }
        }
        if (adapter == null) {
            adapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        }
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all three fragments alive, which is why each one
        // checks whether it is visible before searching.
        viewPager.setOffscreenPageLimit(size);
        BusinessUtils.initMagicIndicator(context, tabLayout, tabTitles, viewPager, true, false);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        /**
         * 搜索文本改变
         */
        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ViewUtils.showCtrl(rlHotSearch, Utils.isEmpty(s.toString().length()));
                ViewUtils.showCtrl(llTabs, !Utils.isEmpty(s.toString().length()));
                ViewUtils.showCtrl(viewPager, !Utils.isEmpty(s.toString().length()));
            }
        });
    }


    /**
     * 初始化recyclerview
     */
    private void initAdapter() {
        // Three-column grid with no paging, because the hot terms come in one response.
        BusinessUtils.setGridLayoutManager(context, mRecyclerView, 3);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(getAdapter());//设置适配器
        mRecyclerView.clearOnScrollListeners();
    }

    @Override
    public void respSuccess(Object object) {
        super.respSuccess(object);
        if (object instanceof HotSearchResults) {
            HotSearchResults results = (HotSearchResults) object;
            // Only HotSearchResults fill the grid; other responses are passed to the base class
            // only.
            mAdapter.setData(results.getData());
        }
    }


    /**
     * 加载热搜数据
     */
    private void loadHotSearchData() {
        // The request body carries no search data, only the session ID.
        HotSearchParams params = new HotSearchParams(null, BusinessUtils.returnSessionID());
        getHotSearchData(true, BusinessUtils.getRequestBody(params));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new HotSearchAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HotSearchResults.DataBean, HotSearchAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, HotSearchResults.DataBean model, int tag, HotSearchAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // setText fires the text watchers, so the view switches to the tabs and the
                    // visible tab searches for the term.
                    cetSearch.setText(model.getName());
                    // Puts the cursor after the last character, so a four-letter term leaves it at
                    // index 4.
                    cetSearch.setSelection(model.getName().length());
                }
            });
        }
        return mAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }


    @OnClick({R.id.iv_nav_left, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left: {
                this.context.finish();
            }
            break;
            case R.id.btn_search: {
                // Every registered tab gets the tap; each one decides for itself whether to act.
                for (View.OnClickListener listener : searchListeners) {
                    listener.onClick(view);
                }
            }
            break;
        }
    }

    /**
     * This screen shows no error, empty or bottom layout, so these hooks do nothing.
     */
    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String defaultStr) {

    }

    @Override
    public void showBottomLayout() {

    }
}
