/*
 * Lets the user pick a company from a searchable, paged list and returns the choice to the screen
 * that opened it. Typing in the search box, pull-to-refresh and scrolling to the end all call
 * loadCompanyListData, which sends pageStart, the page size and the current search text. The
 * shared pageStart field decides how a reply is used: at DEFAULT_START the reply replaces the
 * list, and above it the rows are appended. A tapped row is packed into an OptionalTransmit and
 * set as the RESULT_OK result under TAG, and then the activity finishes.
 */
package com.rentania.news.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.CompanyListAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CompanyListParams;
import com.rentania.news.model.results.CompanyListResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class CompanyListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "CompanyListActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.cet_search)
    ClearEditText cetSearch;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    /**
     * Opens the picker with a request code, so the caller gets the chosen company back as an
     * activity result.
     */
    public static void launch(Activity from) {
        Router.newIntent(from).to(CompanyListActivity.class).requestCode(1002).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        // Each edit, clearing the box included, restarts from the first page and reopens
        // load-more. It then asks for companies matching the new text, without a progress
        // indicator.
        cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pageStart = Const.DEFAULT_START;
                mRecyclerView.setNoMore(false);
                loadCompanyListData(false, s.toString());
            }
        });
    }

    CompanyListAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initAdapter();
        // The first load shows a progress indicator and sends an empty search text.
        loadCompanyListData(true, "");
    }

    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 300 ms, then goes back to the first page. It also reopens
                // load-more, so a list that had reached its end can page again, and it reads the
                // search box at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadCompanyListData(false, CompanyListActivity.this.cetSearch.getText().toString());
                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // Load-more moves to the next page before sending the request. For example, with
                // pageStart at DEFAULT_START + 1 the request asks for DEFAULT_START + 2, and
                // respFail sets it back to DEFAULT_START + 1 if that request fails.
                pageStart += 1;
                loadCompanyListData(false, CompanyListActivity.this.cetSearch.getText().toString());
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (pageStart > Const.DEFAULT_START)
            pageStart -= 1;
        // Ends whichever refresh or load-more animation is running, so the list does not stay in
        // its loading state.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        // Failures reported with a tag instead of a NetError close the animation the same way but
        // leave pageStart unchanged.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object tag) {
        super.respSuccess(tag);
        if (tag instanceof CompanyListResults) {
            CompanyListResults companyListResults = (CompanyListResults) tag;
            // The view binding's unbind sets mRecyclerView to null, so a reply that arrives after
            // that is dropped.
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();

                // An empty reply on the first page clears the list. On any page it turns off
                // further load-more.
                if (Utils.isEmpty(companyListResults.getData())) {
                    if (pageStart == Const.DEFAULT_START)
                        mAdapter.clearData();
                    mRecyclerView.setNoMore(true);
                } else {
                    // A first-page reply replaces the rows. A later page ends the load-more
                    // animation and appends its rows.
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.setData(companyListResults.getData());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(companyListResults.getData());
                    }
                }
            }
        }
    }

    /**
     * Page index shared by every request and reply. It starts at DEFAULT_START and is reset to it
     * on each search edit and each refresh.
     */
    public Integer pageStart = Const.DEFAULT_START;

    /**
     * Builds the request body from the session id, the current pageStart, DEFAULT_LIMIT rows and
     * the company name filter. It then passes the body, with the progress flag, to
     * getCompanyListData.
     */
    private void loadCompanyListData(boolean isShowProgress, String company_name) {
        CompanyListParams companyListParam = new CompanyListParams();
        companyListParam.setSessionId(BusinessUtils.returnSessionID());
        companyListParam.setData(new CompanyListParams.DataBean(pageStart, Const.DEFAULT_LIMIT, company_name));
        getCompanyListData(isShowProgress, BusinessUtils.getRequestBody(companyListParam));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created only once and then reused, so the click callback is attached only
        // once.
        if (mAdapter == null) {
            mAdapter = new CompanyListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<CompanyListResults.DataBean, CompanyListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, CompanyListResults.DataBean model, int tag, CompanyListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    OptionalTransmit optionalTransmit = new OptionalTransmit();
                    optionalTransmit.setCompanyID(model.getId());
                    optionalTransmit.setCompanyName(model.getAbbr());
                    optionalTransmit.setCompanyLogo(model.getLogo());

                    // The result is put on the activity's own intent under TAG, where the caller
                    // reads the company id, abbreviation and logo.
                    setResult(RESULT_OK, getIntent().putExtra(CompanyListActivity.TAG, optionalTransmit));
                    CompanyListActivity.this.context.finish();
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void performAction(View view) {
        // Only the left title-bar icon acts, and it closes the picker without setting a result.
        if (view.getId() == R.id.iv_nav_left) {
            CompanyListActivity.this.context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_list;
    }
}
