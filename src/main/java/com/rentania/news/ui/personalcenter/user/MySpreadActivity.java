/*
 * Shows a paged list of the user's spread entries, loaded through the inherited getSpreadSelfData
 * request with the page, the page size and the session id. Refresh resets pageStart to the first
 * page, and load-more advances it by one. respSuccess replaces the rows for the first page and
 * appends later pages, and it switches load-more off when a page comes back empty. Tapping a row
 * opens the article details screen, while the row's button opens the spread details screen with
 * that entry's figures. An EventBus string equal to TAG reloads from the first page.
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
import com.rentania.news.adapter.SpreadSelfAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.MySpreadParams;
import com.rentania.news.model.results.SpreadCenterResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.SpreadTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.SpreadDetailsActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MySpreadActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener{

    /**
     * Sent with article-detail launches and matched against EventBus messages in
     * onEventMainThread.
     */
    public static final String TAG = "MySpreadActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;//标题栏
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    private SpreadSelfAdapter mAdapter;
    /**
     * Page number of the latest request; respSuccess compares it with DEFAULT_START to choose
     * between replacing and appending.
     */
    public Integer pageStart = Const.DEFAULT_START; //列表开始页码


    @Override
    public boolean useEventBus() {
        return true;
    }

    public static void launch(Activity activity){
        Router.newIntent(activity).to(MySpreadActivity.class).data(new Bundle()).launch();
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
                // The reload waits 300 ms on the main thread, and setNoMore(false) turns load-more
                // back on after an earlier empty page switched it off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart = Const.DEFAULT_START;
                        mRecyclerView.setNoMore(false);
                        loadSpreadSelfData();
                    }
                }, 300);

            }

            @Override
            public void onLoadMore() {
                // This is incremented before the request and decremented again when the request
                // fails, so a failed page is fetched again on the next load-more.
                pageStart++;
                loadSpreadSelfData();
            }
        });
        // The adapter is attached before refresh() starts the first load.
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.refresh();
    }

    private void loadSpreadSelfData(){
        // The request carries the page number, the DEFAULT_LIMIT page size and the session id.
        MySpreadParams.DataBean dataBean = new MySpreadParams.DataBean(pageStart,Const.DEFAULT_LIMIT);
        MySpreadParams params = new MySpreadParams(dataBean, BusinessUtils.returnSessionID());
        getSpreadSelfData(BusinessUtils.getRequestBody(params));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_spread;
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
        // Built on first use with both its row and button callbacks; later calls return the same
        // instance.
        if (mAdapter == null){
            mAdapter = new SpreadSelfAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<SpreadCenterResults.Item, RecyclerView.ViewHolder>() {
                @Override
                public void onItemClick(int position, SpreadCenterResults.Item model, int tag, RecyclerView.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // isSelf compares the item's author id against the logged-in user's id, and is
                    // false when no user is logged in.
                    boolean isSelf =!Utils.isEmpty(App.userInfo) && model.getAuthID() == App.userInfo.getData().getUserInfo().getUserId();
                    // The details screen receives the article id, the isSelf flag and TAG.
                    ArticleTransmit articleTransmit = new ArticleTransmit(model.getId(),isSelf,TAG);
                    ArticleDetailsActivity.launch(context,articleTransmit);
                }
            });

            // The button passes the row's spread id, time, price, total and fetched values to the
            // spread details screen.
            mAdapter.setOnBtnClick(new SpreadSelfAdapter.OnBtnClick() {
                @Override
                public void onSperadDetailsClick(int position, SpreadCenterResults.Item model, RecyclerView.ViewHolder holder) {
                    SpreadTransmit transmit = new SpreadTransmit(model.getSprid(),model.getSprtime(),model.getPrice(),model.getTotal(),model.getFetched());
                    SpreadDetailsActivity.launch(context,transmit);
                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String message){
        // A matching message reloads from the first page, so respSuccess replaces the rows; other
        // strings are ignored.
        if (message.equals(TAG)){
            pageStart = Const.DEFAULT_START;
            loadSpreadSelfData();
        }
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Steps back after a failed load-more, for example from DEFAULT_START+2 to
        // DEFAULT_START+1, and never goes below DEFAULT_START.
        if (pageStart > Const.DEFAULT_START){
            pageStart--;
        }
        // Ends the refresh or load-more state on the list.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        super.respFail(tag);
        // Ends the refresh or load-more state for failures that are reported by tag.
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object object) {
        super.respSuccess(object);
        // Only list results are handled; anything else leaves the rows unchanged.
        if (object instanceof List){
            List<SpreadCenterResults.Item> items = (List<SpreadCenterResults.Item>)object;
            // Skipped when the view has been cleared by unbind.
            if (mRecyclerView!=null){
                mRecyclerView.refreshComplete();
                if (Utils.isEmpty(items)){
                    // An empty first page clears the old rows, while an empty later page keeps
                    // them; both cases switch load-more off.
                    if (pageStart == Const.DEFAULT_START){
                        mAdapter.clearData();
                    }
                    mRecyclerView.setNoMore(true);
                }else{
                    // The first page replaces the rows and later pages append, so 10 items and
                    // then 10 more leave 20 rows.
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
