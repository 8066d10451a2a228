/*
 * Shows a paged list of article comments, either the signed-in user's own comments or another
 * user's, chosen in onAttach from the class of the host activity. initView wires the XRecyclerView
 * so that a pull refresh resets pageStart and a scroll to the end advances it. Both paths go
 * through loadArticleCommentsData, which picks the request builder by isOtherUser and passes a
 * request body to the base class request. Responses return through respSuccess, which fills or
 * extends the adapter, and respFail, which steps the page back. Tapping a row opens either a PDF
 * notice or the article details.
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
import com.rentania.news.adapter.CommentsArticleForUserAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.request.UserPageCommentsListParams;
import com.rentania.news.model.results.CommentsArticleResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseFragmentPager;
import com.rentania.news.ui.base.BasePagerFragment;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * 文章评论Fragment
 */
@SuppressLint("ValidFragment")
public class CommentsArticleFragment extends BasePagerFragment<PBaseFragmentPager> {
    /**
     * Passed as the source value in the transmits built when a row opens a notice or an article.
     */
    public static final String TAG = "CommentsArticleFragment";
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private CommentsArticleForUserAdapter mAdapter;

    /**
     * Page index sent with each request. DEFAULT_START marks the first page, and respSuccess uses
     * that to decide whether to replace rows or append them.
     */
    private Integer pageStart = Const.DEFAULT_START;
    //是否为其他人
    private boolean isOtherUser = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only MyCommentActivity as host means the user's own comments. Any other host is treated
        // as another user's page, and the loader for that case then expects a
        // UserCommentsActivity.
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
                // The reload runs 300 ms after the gesture. The fragment may be destroyed by then,
                // and onDestroy nulls mRecyclerView, so the check below stops a request into a
                // dead view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerView == null) {
                            return;
                        }
                        pageStart = Const.DEFAULT_START;
                        // Clearing no-more lets load-more work again after an earlier empty page
                        // ended the list.
                        mRecyclerView.setNoMore(false);
                        loadArticleCommentsData();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is made, and it is rolled back when the
                // request fails.
                pageStart++;
                loadArticleCommentsData();
            }
        });
        // getAdapter() creates mAdapter here, before the first response arrives, because
        // respSuccess uses it without a null check.
        mRecyclerView.setAdapter(getAdapter());
        // Starts the first refresh, so the first page is requested without a user gesture.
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
            mAdapter = new CommentsArticleForUserAdapter(context);
            mAdapter.setOnBtnClick(new CommentsArticleForUserAdapter.OnBtnClick() {
                @Override
                public void onCommQuoteClick(int position, CommentsArticleResults.DataBean dataBean, CommentsArticleForUserAdapter.ViewHolder viewHolder) {
                    // Rows whose type matches the notice string open the PDF viewer with their id
                    // and pdf URL. Every other type opens the article details.
                    if (dataBean.getType().equals(ResUtil.getString(R.string.home_type_notice))) {
                        NoticePDFActivity.launch(context,
                                new NoticePdfPageTransmit(dataBean.getId(), dataBean.getPdfUrl(), CommentsArticleFragment.TAG));
                    } else {
                        // 判断是否是自己的新闻
                        boolean _flag = false;
                        // _flag ends true only when user info is present and the row's author id
                        // equals the signed-in user's id.
                        if (Utils.isEmpty(App.userInfo)) {
                            _flag = false;
                        } else {
                            if (dataBean.getAuthorId() == App.userInfo.getData().getUserInfo().getUserId()) {
                                _flag = true;
                            } else {
                                _flag = false;
                            }
                        }
                        ArticleDetailsActivity.launch(context, new ArticleTransmit(dataBean.getId(), _flag, CommentsArticleFragment.TAG));
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // No SwipeRefreshLayout is supplied. Refresh gestures come from the XRecyclerView listener
        // set in initView.
        return null;
    }

    /**
     * This hook and the three after it do nothing in this class. The list state set in respSuccess
     * and respFail is the only feedback given here.
     */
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

    private void loadArticleCommentsData(){
        if(isOtherUser){
            loadOtherUserArticleCommentsData();
        }else{
            loadMyArticleCommentsData();
        }
    }

    /**
     * 加载自己的我的==》资讯==》评论数据
     */
    private void loadMyArticleCommentsData() {
        // Own comments send only paging (pageStart, DEFAULT_LIMIT) and the session id, with no
        // user id.
        CommonParams commonParams = new CommonParams(new CommonParams.DataBean(this.pageStart, Const.DEFAULT_LIMIT), BusinessUtils.returnSessionID());
        getSelfArticleCommentsData(BusinessUtils.getRequestBody(commonParams));
    }

    /**
     * 加载其他用户的资讯评论的数据
     */
    private void loadOtherUserArticleCommentsData(){
        try{
            // This throws if the host is not a UserCommentsActivity. The catch turns that, or any
            // failure building the body, into a network-error toast, and no request is sent.
            int otherUserID = ((UserCommentsActivity)getActivity()).mUserInfoTransmit.getUserID();
            UserPageCommentsListParams userPageCommentsListParams = new UserPageCommentsListParams(new UserPageCommentsListParams.DataBean(this.pageStart, Const.DEFAULT_LIMIT,otherUserID), BusinessUtils.returnSessionID());
            getOtherUserArticleCommentsData(BusinessUtils.getRequestBody(userPageCommentsListParams));
        }catch (Exception e){
            ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
        }
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Undoes the load-more increment. From DEFAULT_START, one load-more moves pageStart to
        // DEFAULT_START + 1, and a failure brings it back so the next attempt asks for the same
        // page. A failed refresh stays at DEFAULT_START.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        // Ends whichever refresh or load-more animation is running, so the list accepts the next
        // gesture.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object o) {
        super.respFail(o);
        // Same rollback as the NetError overload, for failures reported as a plain object.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        // Result types other than CommentsArticleResults are ignored here.
        if (o instanceof CommentsArticleResults) {
            CommentsArticleResults _commentsArticleResults = (CommentsArticleResults) o;
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.refreshComplete();
            // An empty page ends the list. On the first page it also wipes the old rows, so a
            // refresh that returns nothing shows an empty list. On later pages the rows already
            // loaded stay.
            if (Utils.isEmpty(_commentsArticleResults.getData())) {
                if (pageStart == Const.DEFAULT_START) {
                    mAdapter.clearData();
                }
                mRecyclerView.setNoMore(true);
                return;
            }
            // The first page replaces the rows. Later pages are appended and close the load-more
            // footer.
            if (pageStart == Const.DEFAULT_START) {
                mAdapter.setData(_commentsArticleResults.getData());
            } else {
                mRecyclerView.loadMoreComplete();
                mAdapter.addData(_commentsArticleResults.getData());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the list widget and nulls the field, which the delayed refresh and respSuccess
        // both check before touching the view.
        if (mRecyclerView != null) {
            mRecyclerView.destroy();
            mRecyclerView = null;
        }
        super.onDestroy();
    }
}
