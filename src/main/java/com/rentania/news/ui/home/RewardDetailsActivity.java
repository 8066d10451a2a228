/*
 * Lists who rewarded one article. launch() stores the ArticleTransmit under TAG; initData reads it
 * back, sets up a non-refreshing linear list with the lazily built adapter, then requests the data
 * using the article ID and session ID. Row buttons follow or unfollow a user or company after a
 * login check, flipping the button pair and the row's isFollowed in the same click handler that
 * sends the request.
 */
package com.rentania.news.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.adapter.RewardDetailsAdapter;
import com.rentania.news.model.request.ArticleDetailsParams;
import com.rentania.news.model.results.RewardDetailsResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

/**
 * Description:打赏详情（一篇文章的打赏人列表）
 * 列表数据由 PBaseActivityPager.getRewardDetailsData 直接填入 getAdapter()
 */
public class RewardDetailsActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Also the Intent extra key for the ArticleTransmit, so launch() and initData must keep using
     * the same constant.
     */
    public static final String TAG = "RewardDetailsActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private RewardDetailsAdapter mAdapter;
    /**
     * 只读取文章ID（有的入口只设置了文章ID）
     */
    private ArticleTransmit articleTransmit;

    public static void launch(Activity activity, ArticleTransmit transmit) {
        Router.newIntent(activity)
                .to(RewardDetailsActivity.class)
                .putSerializable(TAG, transmit)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes title bar clicks to performAction below.
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read before loading because the request needs the article ID; if the extra is missing,
        // this is null and loadRewardDetailsData throws a NullPointerException.
        articleTransmit = (ArticleTransmit) getIntent().getSerializableExtra(TAG);
        // The list and adapter are set up before the request goes out, so the results have a place
        // to land.
        initView();
        loadRewardDetailsData();
    }

    private void initView() {
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        // 一次返回全部打赏记录，无刷新和分页
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    /**
     * 打赏列表
     */
    private void loadRewardDetailsData() {
        // The article ID and current session ID are wrapped in ArticleDetailsParams and turned
        // into a request body for getRewardDetailsData.
        getRewardDetailsData(BusinessUtils.getRequestBody(new ArticleDetailsParams(
                new ArticleDetailsParams.DataBean(articleTransmit.getArticleID()), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Built once and reused, so the listeners are attached a single time however often
        // getAdapter is called.
        if (mAdapter == null) {
            mAdapter = new RewardDetailsAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<RewardDetailsResults.DataBean.ItemsBean, RewardDetailsAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, RewardDetailsResults.DataBean.ItemsBean model, int tag, RewardDetailsAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // 本人进入个人中心，其他人进入用户主页
                    BusinessUtils.intoUserHomePage(context, model);
                }
            });
            mAdapter.setOnBtnClick(new RewardDetailsAdapter.OnBtnClick() {
                @Override
                public void onOptionalAddClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, RewardDetailsAdapter.ViewHolder viewHolder) {
                    // When validateIsLogin returns false, nothing is sent and the row is left
                    // unchanged.
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 加自选（公司）
                        followUserOrCompany(2, itemsBean.getUserId(), 1);
                        // The button pair and the model flag flip in the same click as the
                        // request, so the model's isFollowed matches the buttons now shown; the
                        // row's getUserId() serves as the company ID here.
                        ViewUtils.showCtrl(viewHolder.rbtnOptionalAdd, false);
                        ViewUtils.showCtrl(viewHolder.rbtnOptionalAlreadyAdd, true);
                        itemsBean.setIsFollowed(1);
                    }
                }

                @Override
                public void onOptionalAlreadyAddClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, RewardDetailsAdapter.ViewHolder viewHolder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 取消自选（公司）
                        followUserOrCompany(2, itemsBean.getUserId(), 2);
                        ViewUtils.showCtrl(viewHolder.rbtnOptionalAdd, true);
                        ViewUtils.showCtrl(viewHolder.rbtnOptionalAlreadyAdd, false);
                        // Cancelling sends action 2 but stores 0 in isFollowed: the request codes
                        // are 1 to follow and 2 to cancel, while the flag is 1 or 0.
                        itemsBean.setIsFollowed(0);
                    }
                }

                @Override
                public void onCareClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, RewardDetailsAdapter.ViewHolder viewHolder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 关注用户
                        followUserOrCompany(1, itemsBean.getUserId(), 1);
                        // Same flow as the company case, with type 1 for a user.
                        ViewUtils.showCtrl(viewHolder.rbtnCare, false);
                        ViewUtils.showCtrl(viewHolder.rbtnAlreadyCare, true);
                        itemsBean.setIsFollowed(1);
                    }
                }

                @Override
                public void onAlreadyCareClick(int pos, RewardDetailsResults.DataBean.ItemsBean itemsBean, RewardDetailsAdapter.ViewHolder viewHolder) {
                    if (BusinessUtils.validateIsLogin(context)) {
                        // 取消关注用户
                        followUserOrCompany(1, itemsBean.getUserId(), 2);
                        ViewUtils.showCtrl(viewHolder.rbtnCare, true);
                        ViewUtils.showCtrl(viewHolder.rbtnAlreadyCare, false);
                        itemsBean.setIsFollowed(0);
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled; clicks on any other title bar view do nothing.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_details;
    }

    /**
     * This override and the three below are empty, so error, empty and bottom states change
     * nothing on this page.
     */
    @Override
    public void showErrorLayout() {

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
