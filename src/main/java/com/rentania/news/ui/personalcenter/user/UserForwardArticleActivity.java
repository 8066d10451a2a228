/*
 * Shows a paged list of articles forwarded by the user handed in through launch(). initData reads
 * that user from the intent, then initView wires up the list and starts a refresh. Both refresh
 * and load-more call loadUserForwardData, which requests page pageStart. Replies arrive in
 * respSuccess, which replaces or appends rows, or in the respFail overloads, which undo the page
 * step. Tapping a row opens either the PDF notice screen or the article screen.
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

import com.rentania.news.R;
import com.rentania.news.adapter.HeadLineAdapter;
import com.rentania.news.app.App;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.ForwardForUserParams;
import com.rentania.news.model.results.HeadLineResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.UserInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.home.article.NoticePDFActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserForwardArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

  /**
   * Used in three ways: as the intent extra key shared by launch() and initData, as the source tag
   * passed to screens opened from a row, and as the EventBus string that triggers a reload.
   */
  public static final String TAG = "UserForwardArticleActiv";
  @BindView(R.id.nav) CustomTitlebar ctNav;
  @BindView(R.id.recyclerview) XRecyclerView mRecyclerView;
  private HeadLineAdapter mAdapter;
  public UserInfoTransmit mUserInfoTransmit;

  public static void launch(Activity context, UserInfoTransmit userInfoTransmit){
    Router.newIntent(context)
            .to(UserForwardArticleActivity.class)
            .putSerializable(TAG, userInfoTransmit)
            .launch();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_forward_article;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void bindEvent() {
    super.bindEvent();
    ctNav.setAction(this);
  }
  /**
   * Page of the latest request; DEFAULT_START marks the first page, which respSuccess uses to
   * choose between replacing and appending rows.
   */
  public Integer pageStart = Const.DEFAULT_START;

  private void initView() {
    BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
    BusinessUtils.setRecyclerViewSettings(mRecyclerView);

    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Waits 300 ms on the main thread before going back to the first page. setNoMore(false)
        // turns load-more on again after an earlier empty page switched it off.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            pageStart = Const.DEFAULT_START;
            mRecyclerView.setNoMore(false);
            loadUserForwardData();
          }
        }, 300L);
      }

      @Override
      public void onLoadMore() {
        // Each load-more asks for the next page; respFail steps pageStart back if that request
        // fails.
        pageStart ++;
        loadUserForwardData();
      }
    });
    // refresh() runs last, once the adapter and the loading listener are in place.
    mRecyclerView.setAdapter(getAdapter());
    mRecyclerView.refresh();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Must come before initView, because every load reads the user ID from mUserInfoTransmit.
    mUserInfoTransmit = (UserInfoTransmit) getIntent().getSerializableExtra(TAG);
    initView();

  }

  private void loadUserForwardData(){
    // The request holds the current page, the fixed page size and the viewed user's ID, wrapped
    // with the session ID into a request body.
    ForwardForUserParams.DataBean bean = new ForwardForUserParams.DataBean(pageStart, Const.DEFAULT_LIMIT,mUserInfoTransmit.getUserID());
    ForwardForUserParams params = new ForwardForUserParams(bean, BusinessUtils.returnSessionID());
    getUserForwardData(BusinessUtils.getRequestBody(params));
  }

  @Override
  public SimpleRecAdapter getAdapter() {
    if(mAdapter == null){
      mAdapter = new HeadLineAdapter(context);
      mAdapter.setRecItemClick(new RecyclerItemCallback<HeadLineResults.Item, RecyclerView.ViewHolder>() {
        @Override
        public void onItemClick(int position, HeadLineResults.Item item, int tag, RecyclerView.ViewHolder holder) {
          super.onItemClick(position, item, tag, holder);
          if(item.isNotice()) {
            NoticePDFActivity.launch(context, new NoticePdfPageTransmit(item.getId(), item.getUrl(),TAG));
          } else {
            // own is true when a user is logged in and their ID equals the item's author ID; the
            // chain after && runs only when the userInfo check passes.
            boolean own = (!Utils.isEmpty(App.userInfo)) && (item.getAuthID() == App.userInfo.getData().getUserInfo().getUserId());
            ArticleDetailsActivity.launch(context,new ArticleTransmit(item.getId(), own, TAG));
          }
        }
      });
    }
    return mAdapter;
  }

  @Subscribe
  public void onEventMainThread(String transmit) {
    // A String event equal to TAG reloads the first page at once, without the refresh delay.
    if(transmit.equals(TAG)){
      pageStart = Const.DEFAULT_START;
      loadUserForwardData();
    }
  }

  //=============================================================分割线============================================================
  @Override
  public void showEmptyLayout(String msg) {

  }

  /**
   * These state overrides do nothing and skip super; an empty first page shows up only as a
   * cleared list in respSuccess.
   */
  @Override
  public void showErrorLayout() {

  }

  @Override
  public void hideErrorLayout() {

  }

  @Override
  public void showBottomLayout() {

  }

  @Override
  public void respFail(NetError error) {
    super.respFail(error);
    // Steps back one page so the next load-more asks for the failed page again. For example, a
    // failure at pageStart 3 leaves 2, and the next onLoadMore requests 3 again. The guard stops
    // it from going below DEFAULT_START.
    if (pageStart > Const.DEFAULT_START) {
      pageStart--;
    }
    BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
  }

  @Override
  public void respFail(Object response) {
    super.respFail(response);
    if (pageStart > Const.DEFAULT_START) {
      pageStart--;
    }
    BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
  }

  @Override
  public void respSuccess(Object response) {
    super.respSuccess(response);
    // Only list responses change the view; mRecyclerView is checked for null because a reply can
    // arrive after the views are unbound.
    if(response instanceof List){
      List<HeadLineResults.Item> list = (List<HeadLineResults.Item>)response;
      if (mRecyclerView != null) {
        mRecyclerView.refreshComplete();
        // An empty page ends paging. On the first page it also clears the old rows, so a refresh
        // that returns nothing leaves an empty list.
        if(Utils.isEmpty(list)) {
          if (pageStart == Const.DEFAULT_START) {
            mAdapter.clearData();
          }
          mRecyclerView.setNoMore(true);
        }else {
          // A non-empty first page replaces the rows; a later page is appended and closes the
          // load-more footer.
          if(pageStart == Const.DEFAULT_START){
            mAdapter.setData(list);
          }else {
            mRecyclerView.loadMoreComplete();
            mAdapter.addData(list);
          }
        }
      }
    }
  }

  @Override
  public void performAction(View view) {
    switch (view.getId()) {
      case R.id.iv_nav_left://返回按钮
        this.context.finish();
        break;
    }
  }
}
