/*
 * Shows a paged list of investigation notices and opens the answer page or the company page from
 * each row's buttons. initData calls initView, which sets up the XRecyclerView and its refresh and
 * load-more callbacks. Both callbacks set pageStart and then call loadInvestigationNoticeData,
 * which sends the page number with Const.DEFAULT_LIMIT. respSuccess reads pageStart again to
 * decide whether the reply replaces the list or is appended to it. onDestroy nulls the recycler,
 * and the delayed refresh and the reply handler both check for that.
 */
package com.rentania.news.ui.home.investigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.adapter.InvestigationNoticeAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.InvestigationNoticeParams;
import com.rentania.news.model.results.InvestigationNoticeResults;
import com.rentania.news.model.transmit.InvestigationTransmit;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * <h1>调查通知列表页面</h1>
 */
@SuppressLint("ValidFragment")
public class InvestigationNoticeFragment extends BasePagerFragment<PBaseFragmentPager>  {

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Holds the page number of the latest request. respSuccess compares it with
     * Const.DEFAULT_START to pick replace or append, so it must not change between sending a
     * request and handling its reply.
     */
    public Integer pageStart = Const.DEFAULT_START;
    private InvestigationNoticeAdapter mAdapter;

    private void initView() {

        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Delays the reload by 300 ms. The null check covers the case where onDestroy ran
                // before the runnable fires.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Clears the no-more flag so that load-more works again after an earlier
                        // empty page had stopped it.
                        mRecyclerView.setNoMore(false);
                        loadInvestigationNoticeData();

                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // Increments before loading, so the request carries the new page number: from the
                // start page S, the first load-more asks for S+1.
                pageStart++;
                loadInvestigationNoticeData();
            }
        });
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and reused. respSuccess calls mAdapter directly, which relies on initView
        // having called getAdapter first.
        if (mAdapter == null) {
            mAdapter = new InvestigationNoticeAdapter(context);

            mAdapter.setRecItemClick(new RecyclerItemCallback<InvestigationNoticeResults.DataBean, InvestigationNoticeAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, InvestigationNoticeResults.DataBean model, int tag, InvestigationNoticeAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                }
            });
            mAdapter.setOnBtnClick(new InvestigationNoticeAdapter.OnBtnClick() {
                @Override
                public void onEntrustmentInvestigationClick(int position, InvestigationNoticeResults.DataBean model, InvestigationNoticeAdapter.ViewHolder holder) {
                    // Copies the row's IDs, logo, name, place and object into the transmit. The
                    // research time is formatted by DateUtils here because the answer page shows
                    // it as plain text.
                    InvestigationTransmit investigationTransmit =new InvestigationTransmit();
                    investigationTransmit.setInvestigationID(model.getId());
                    investigationTransmit.setCompanyID(model.getCompanyId());
                    investigationTransmit.setCompanyLogo(model.getCompanyLogo());
                    investigationTransmit.setCompanyName(model.getCompanyName());
                    investigationTransmit.setInvestigationAddress(model.getResearchLocation());
                    investigationTransmit.setInvestigationObject(model.getResearchObject());
                    investigationTransmit.setInvestigationDate(DateUtils.getNormalFormatDate(model.getResearchTime()));

                    //跳转到回答页面
                    InvestigationEditActivity.launch(context,investigationTransmit);
                }

                @Override
                public void onCompanyLogoClick(int position, InvestigationNoticeResults.DataBean model, InvestigationNoticeAdapter.ViewHolder holder) {
                    // The company page receives only the company ID and name.
                    OptionalTransmit transmit =new OptionalTransmit();
                    transmit.setCompanyID(model.getCompanyId());
                    transmit.setCompanyName(model.getCompanyName());
                    //跳转到公司主页
                    CompanyHomeActivity.launch(context,transmit);
                }
            });
        }

        return mAdapter;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }


    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // Returns no SwipeRefreshLayout; pull-to-refresh goes through the XRecyclerView callbacks.
        return null;
    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    private void loadInvestigationNoticeData() {
        // Sends the current page number and Const.DEFAULT_LIMIT together with the session ID.
        InvestigationNoticeParams investigationNoticeParams =
                new InvestigationNoticeParams(new InvestigationNoticeParams.DataBean(pageStart,Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID());


        getInvestigationNoticeData(BusinessUtils.getRequestBody(investigationNoticeParams));

    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);

        if (data instanceof InvestigationNoticeResults) {
            InvestigationNoticeResults results = (InvestigationNoticeResults) data;
            // A reply that arrives after onDestroy is dropped, because the recycler is then null.
            if(mRecyclerView != null){
                mRecyclerView.refreshComplete();
                // An empty page clears the list only when it was the first page. Either way it
                // sets no-more, so an empty load-more keeps the existing rows and stops further
                // paging.
                if(Utils.isEmpty(results.getData())){
                    if(pageStart == Const.DEFAULT_START){
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                }
                else {
                    // The first page replaces the rows. Later pages first end the load-more state
                    // and are then appended.
                    if(pageStart == Const.DEFAULT_START){
                        mAdapter.setData(results.getData());
                    }else {
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(results.getData());
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the field after destroy is what the delayed refresh runnable and respSuccess
        // check for.
        if(mRecyclerView != null){
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }
}
