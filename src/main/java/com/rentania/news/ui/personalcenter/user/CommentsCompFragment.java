/*
 * Shows a paged list of company comments, either the signed-in user's or another user's, with the
 * choice made in onAttach from the class of the host activity. Pull-to-refresh resets pageStart
 * and load-more advances it. Both call loadCompCommentsData, which builds the matching request
 * body and passes it to the base class request. respSuccess replaces or appends rows and respFail
 * steps the page back. Tapping a row opens the company home page with that row's id and name.
 */
package com.rentania.news.ui.personalcenter.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;

import com.rentania.news.R;
import com.rentania.news.adapter.CommentsCompForUserAdapter;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.request.UserPageCommentsListParams;
import com.rentania.news.model.results.CommentsCompResults;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.optional.CompanyHomeActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * 投资机构评论Fragment
 */
@SuppressLint("ValidFragment")
public class CommentsCompFragment extends BasePagerFragment<PBaseFragmentPager> {
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private CommentsCompForUserAdapter mAdapter;
    /**
     * Page index for the next request. DEFAULT_START marks the first page, which makes respSuccess
     * replace rows instead of appending them.
     */
    public Integer pageStart = Const.DEFAULT_START;

    //是否为其他人
    private boolean isOtherUser = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only MyCommentActivity as host means the user's own comments. Any other host counts as
        // another user's page, whose loader casts the host to UserCommentsActivity.
        if(getActivity().getClass().equals(MyCommentActivity.class)){
            isOtherUser = false;
        }else{
            isOtherUser = true;
        }
    }

    @Override
    public PBaseFragmentPager newP() {
        return new PBaseFragmentPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_page;
    }


    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads 300 ms after the gesture. The null check guards against onDestroy having
                // already released the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Re-enables load-more in case an earlier empty page set no-more.
                        mRecyclerView.setNoMore(false);
                        loadCompCommentsData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request and restored on failure.
                pageStart++;
                loadCompCommentsData();
            }
        });
        // Creates mAdapter before the first request, since respSuccess uses it without a null
        // check.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new CommentsCompForUserAdapter(context);
            mAdapter.setOnBtnClick(new CommentsCompForUserAdapter.OnBtnClick() {
                @Override
                public void onCommQuoteClick(int position, CommentsCompResults.DataBean dataBean, CommentsCompForUserAdapter.ViewHolder viewHolder) {
                    // Only the row's id and name are copied to the company page. Other transmit
                    // fields keep their defaults.
                    OptionalTransmit _transmit = new OptionalTransmit();
                    _transmit.setCompanyID(dataBean.getId());
                    _transmit.setCompanyName(dataBean.getName());
                    CompanyHomeActivity.launch(context, _transmit);
                }
            });

        }
        return mAdapter;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout is used. The XRecyclerView listener in initView handles the
        // refresh gesture.
        return null;
    }

    @Override
    public void showEmptyLayout(String message) {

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

    /**
     * 加载投资机构评论数据
     */
    private void loadCompCommentsData() {
        if(isOtherUser){
            loadOtherUserCompCommentsData();
        }else{
            loadMyCompCommentsData();
        }
    }

    /**
     * 加载自己的投资机构评论数据
     */
    private void loadMyCompCommentsData() {
        // Own comments send only paging values and the session id, with no user id.
        CommonParams commonParams = new CommonParams(new CommonParams.DataBean(this.pageStart, Const.DEFAULT_LIMIT),
                BusinessUtils.returnSessionID());
        getCompCommentsData(BusinessUtils.getRequestBody(commonParams));
    }


    /**
     * 加载其他用户的投资机构评论数据
     */
    private void loadOtherUserCompCommentsData(){
        try{
            // If the host is not a UserCommentsActivity the cast throws, and the catch shows the
            // network-error toast without sending a request.
            int otherUserID = ((UserCommentsActivity)getActivity()).mUserInfoTransmit.getUserID();
            UserPageCommentsListParams userPageCommentsListParams = new UserPageCommentsListParams(new UserPageCommentsListParams.DataBean(this.pageStart, Const.DEFAULT_LIMIT,otherUserID), BusinessUtils.returnSessionID());
            getOtherUserCompCommentsData(BusinessUtils.getRequestBody(userPageCommentsListParams));
        }catch (Exception e){
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Undoes the increment from onLoadMore. For example, a pageStart of DEFAULT_START + 2
        // becomes DEFAULT_START + 1, so the failed page is asked for again. The first page is
        // never stepped below DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        // Same rollback for failures reported as a plain object.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof CommentsCompResults) {
            CommentsCompResults _conmmentsCompResults = (CommentsCompResults) o;
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.refreshComplete();
            // An empty page sets no-more. On the first page it also clears old rows, so an empty
            // refresh leaves the list empty.
            if (Utils.isEmpty(_conmmentsCompResults.getData())) {
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.clearData();
                }
                mRecyclerView.setNoMore(true);
                return;
            }
            // The first page replaces the data. Later pages are appended after closing the
            // load-more footer.
            if (pageStart == Const.DEFAULT_START) {
                mAdapter.setData(_conmmentsCompResults.getData());
            } else {
                mRecyclerView.loadMoreComplete();
                mAdapter.addData(_conmmentsCompResults.getData());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the field makes the delayed refresh and respSuccess return early once the
        // fragment is gone.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }
}
