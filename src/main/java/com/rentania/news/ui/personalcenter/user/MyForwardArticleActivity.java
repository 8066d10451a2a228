/*
 * Shows a paged list of the user's forwarded articles, loaded through the inherited
 * getForwardSelfData request with the current page, a fixed page size and the session id.
 * Pull-to-refresh resets pageStart to the first page, and load-more advances it by one. Results
 * come back through respSuccess, which replaces the rows for the first page and appends them for
 * later pages, or through respFail, which steps the page back. Tapping a row opens either the
 * notice PDF viewer or the article details screen, and an EventBus string equal to TAG reloads the
 * first page.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.CommonParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyForwardArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener{

    /**
     * Passed to the detail screens and compared with EventBus messages in onEventMainThread to
     * decide whether to reload.
     */
    public static final String TAG = "MyForwardArticleActivit";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;//标题栏
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private HeadLineAdapter mAdapter;
    /**
     * Page number of the latest request; respSuccess and respFail compare it with DEFAULT_START to
     * tell the first page from later ones.
     */
    public Integer pageStart = Const.DEFAULT_START; //列表开始页码


    @Override
    public boolean useEventBus() {
        return true;
    }

    public static void launch(Activity activity){
        Router.newIntent(activity).to(MyForwardArticleActivity.class).data(new Bundle()).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView(){
        BusinessUtils.setLinearLayoutManager(context,mRecyclerView);
        BusinessUtils.setRecyclerViewSettings(mRecyclerView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload runs 300 ms later on the main thread, and setNoMore(false) turns
                // load-more back on after an earlier empty page switched it off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadForwardSelfData();
                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // The page is bumped before the request, and it is rolled back in respFail when
                // the request fails.
                pageStart++;
                loadForwardSelfData();
            }
        });
        // The adapter is attached before refresh() starts the first load, so respSuccess has rows
        // to replace.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    private void loadForwardSelfData(){
        // The request carries the page number, the DEFAULT_LIMIT page size and the session id.
        CommonParams.DataBean dataBean = new CommonParams.DataBean(pageStart,Const.DEFAULT_LIMIT);
        CommonParams params = new CommonParams(dataBean, BusinessUtils.returnSessionID());
        getForwardSelfData(BusinessUtils.getRequestBody(params));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_forward_article;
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
    public SimpleRecAdapter getAdapter() {
        // Built on first use together with its click callback; later calls return the same
        // instance.
        if (mAdapter == null){
            mAdapter = new HeadLineAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, HeadLineResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Notices open the PDF viewer with the item's id and url, and every other item
                    // opens the article details screen.
                    if (model.isNotice()){/** 公告**/
                        NoticePdfPageTransmit transmit = new NoticePdfPageTransmit(model.getId(),model.getUrl(),TAG);
                        NoticePDFActivity.launch(context,transmit);
                    }else{
                        // isSelf is true only when a user is logged in and the item's author id
                        // equals that user's id; with no user the && stops before userInfo is
                        // dereferenced.
                        boolean isSelf =!Utils.isEmpty(App.userInfo) && model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId();
                        ArticleTransmit articleTransmit = new ArticleTransmit(model.getId(),isSelf,TAG);
                        ArticleDetailsActivity.launch(context,articleTransmit);
                    }

                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String message){
        // Any other string is ignored; a matching one reloads from the first page, so respSuccess
        // replaces the rows.
        if (message.equals(TAG)){
            pageStart = Const.DEFAULT_START;
            loadForwardSelfData();
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Undoes the load-more step: if load-more moved the page from DEFAULT_START+1 to
        // DEFAULT_START+2 and the request failed, it goes back to DEFAULT_START+1. It never drops
        // below DEFAULT_START.
        if (pageStart > Const.DEFAULT_START){
            pageStart--;
        }
        // Ends the refresh or load-more state on the list.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        if (pageStart > Const.DEFAULT_START){
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object object) {
        super.respSuccess(object);
        // Only list results are handled; anything else leaves the rows as they are.
        if (object instanceof List){
            List<HeadLineResults.Item> items = (List<HeadLineResults.Item>)object;
            // The view is null once the bindings are cleared, and in that case the update is
            // skipped.
            if (mRecyclerView!=null){
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(items)){
                    // An empty first page clears the old rows, while an empty later page keeps
                    // them; either way load-more is switched off.
                    if (pageStart == Const.DEFAULT_START){
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                }else{
                    // The first page replaces the rows and later pages append, so 10 items on the
                    // first page and then 10 on the next leave 20 rows.
                    if (pageStart== Const.DEFAULT_START){
                        mAdapter.setData(items);
                    }else{
                        mRecyclerView.loadMoreComplete();
                        mAdapter.addData(items);
                    }
                }
            }
        }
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
}
