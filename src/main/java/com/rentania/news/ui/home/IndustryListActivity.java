/*
 * Shows the full industry list from a single request and returns the tapped industry to the
 * caller. initData sets up the list and sends the request, and respSuccess puts the reply into the
 * adapter. A row tap sets RESULT_OK with the tapped bean itself under TAG and finishes. The back
 * icon finishes without setting a result.
 */
package com.rentania.news.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.IndustryListAdapter;
import com.rentania.news.model.request.IndustryListParams;
import com.rentania.news.model.results.IndustryListResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

public class IndustryListActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "IndustryListActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    public static void launch(Activity from) {
        // Opens with a request code, so the caller receives the picked industry as an activity
        // result.
        Router.newIntent(from).to(IndustryListActivity.class).requestCode(1003).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    IndustryListAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initAdapter();
        loadIndustryListData();
    }

    private void initAdapter() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        // No loading listener is set here, so the list has no paging; the no-refresh settings are
        // used.
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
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
    public void respSuccess(Object tag) {
        super.respSuccess(tag);
        if (tag instanceof IndustryListResults) {
            IndustryListResults industryListResults = (IndustryListResults) tag;
            // Each reply replaces the whole list rather than adding to it.
            mAdapter.setData(industryListResults.getData());
        }
    }

    private void loadIndustryListData() {
        // Only the session id carries a value; the first argument is passed as null.
        IndustryListParams industryListParams = new IndustryListParams(null, BusinessUtils.returnSessionID());
        getIndustryListData(BusinessUtils.getRequestBody(industryListParams));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new IndustryListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<IndustryListResults.DataBean, IndustryListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, IndustryListResults.DataBean model, int tag, IndustryListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The tapped bean is placed under TAG on the activity's own intent, which
                    // becomes the result data.
                    setResult(RESULT_OK, getIntent().putExtra(IndustryListActivity.TAG, model));
                    IndustryListActivity.this.context.finish();
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void performAction(View view) {
        // Only the left title-bar icon is handled; any other view id is ignored.
        if (view.getId() == R.id.iv_nav_left) {
            IndustryListActivity.this.context.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_list;
    }

}
