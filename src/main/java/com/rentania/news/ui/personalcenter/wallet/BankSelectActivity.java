/*
 * Shows the user's saved bank cards in a pull-to-refresh list and hands back the card the user
 * taps. Setup in `initData` attaches the adapter and starts a refresh. Each refresh waits 300 ms
 * and then requests the card list with the session ID. A successful response replaces the list
 * contents and reveals the "use new bank card" entry. Tapping a card marks it checked, posts its
 * ID, number, branch and picture as a `BankCardInfoTransmit` on the bus, and closes the screen.
 * The new-card entry opens `BankAddActivity`, whose refresh string, received here, reloads the
 * list.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.adapter.BankCardSelectAdapter;
import com.rentania.news.model.request.BinkCardListParams;
import com.rentania.news.model.results.BinkCardListResults;
import com.rentania.news.model.transmit.BankCardInfoTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择银行卡
 */
public class BankSelectActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
	@BindView(R.id.nav)
	CustomTitlebar ctNav;
	@BindView(R.id.recyclerview)
	XRecyclerView mRecyclerView;
	@BindView(R.id.tv_use_new_bank_card)
	TextView tvUseNewBankCard;

	/**
	 * Created once, lazily, in `getAdapter`. The item-click callback refers back to this field.
	 */
	private BankCardSelectAdapter mAdapter;

	public static void launch(Activity activity) {
		Router.newIntent(activity).to(BankSelectActivity.class).data(new Bundle()).launch();
	}

	@Override
	public void initData(Bundle bundle) {
		super.initData(bundle);
		initView();
	}

	@Override
	public void bindEvent() {
		super.bindEvent();
		ctNav.setAction(this);
	}

	private void initView() {

		BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
		BusinessUtils.setRecyclerViewSettings(mRecyclerView);
		// Load-more is turned off because the whole list comes from one request, which is why
		// `onLoadMore` is left empty.
		mRecyclerView.setLoadingMoreEnabled(false);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Every pull-to-refresh waits 300 ms before sending the list request.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadBankCardListData();
					}
				}, 300);
			}

			@Override
			public void onLoadMore() {

			}
		});
		mRecyclerView.setAdapter(getAdapter());
		// Nothing else in this class makes the first request, so the initial load goes through
		// this refresh path. The listener and adapter are therefore set before it.
		mRecyclerView.refresh();
	}

	@Override
	public void respFail(NetError error) {
		super.respFail(error);
		// If cards are already shown, a network error only raises a toast and keeps the old list.
		// With an empty list, the error layout path is taken instead. Both branches close the
		// refresh indicator so it does not keep spinning.
		if (getAdapter().getItemCount() > 0) {
			ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
			BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
		} else {
			showErrorLayout();
			BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
		}
	}

	@Override
	public void respFail(Object t) {
		super.respFail(t);
		// Non-network failures only stop the refresh indicator and leave the list as it was.
		BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
	}

	@Override
	public void respSuccess(Object t) {
		super.respSuccess(t);
		if (t instanceof BinkCardListResults) {
			BinkCardListResults results = (BinkCardListResults) t;
			// This replaces the adapter data rather than appending to it. The new-card entry stays
			// hidden until the first successful load.
			getAdapter().setData(results.getData());
			ViewUtils.showCtrl(tvUseNewBankCard, true);
			BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
		}
	}

	@Override
	public SimpleRecAdapter getAdapter() {
		if (null == mAdapter) {
			mAdapter = new BankCardSelectAdapter(context);
			mAdapter.setRecItemClick(new RecyclerItemCallback<BinkCardListResults.DataBean, BankCardSelectAdapter.ViewHolder>() {
				@Override
				public void onItemClick(int position, BinkCardListResults.DataBean binkCardListBeanResults, int tag, BankCardSelectAdapter.ViewHolder holder) {
					super.onItemClick(position, binkCardListBeanResults, tag, holder);
					// The checked index is updated and the list redrawn before the screen closes,
					// so the tapped row shows as selected.
					mAdapter.setCheckedIndex(position);
					mAdapter.notifyDataSetChanged();

					// 返回选中的银行卡信息
					BankCardInfoTransmit transmit = new BankCardInfoTransmit(
							binkCardListBeanResults.getId(),              // 银行卡ID
							binkCardListBeanResults.getCardnum(),         // 银行卡号
							binkCardListBeanResults.getBranchname(),      // 分行名称
							binkCardListBeanResults.getPic());            // 银行图片

					// Whatever subscribes to `BankCardInfoTransmit` receives the chosen card.
					// Closing right after the post makes this screen a one-shot picker.
					BusProvider.getBus().post(transmit);

					context.finish();
				}
			});
		}
		return mAdapter;
	}

	/**
	 * 银行卡列表数据
	 */
	private void loadBankCardListData() {
		// The request is built from a no-argument data bean plus the session ID.
		getBankCardListData(BusinessUtils.getRequestBody(new BinkCardListParams(new BinkCardListParams.DataBean(), BusinessUtils.returnSessionID())));
	}

	@Override
	public void onDestroy() {
		// The null check plus nulling the field keep a repeated `onDestroy` from destroying the
		// list twice. The list is destroyed before `super.onDestroy()` runs.
		if (null != mRecyclerView) {
			mRecyclerView.destroy();
			mRecyclerView = null;
		}
		super.onDestroy();
	}

	@Override
	public void performAction(View view) {
		switch (view.getId()) {
			case R.id.iv_nav_left:
				context.finish();
				break;
			case R.id.tv_nav_right:
				break;
		}
	}

	@OnClick(R.id.tv_use_new_bank_card)
	public void onViewClicked() {
		// No result is read back here. The list reloads when `BankAddActivity` posts its refresh
		// string.
		BankAddActivity.launch(context);
	}

	@Override
	public boolean useEventBus() {
		// Returning `true` enables event bus use, which `onEventMainThread` below relies on to
		// receive the refresh string.
		return true;
	}

	@Override
	public void showErrorLayout() {

	}

	@Override
	public void hideErrorLayout() {

	}

	@Override
	public void showEmptyLayout(String text) {

	}

	@Override
	public void showBottomLayout() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_bank_select;
	}

	@Subscribe
	public void onEventMainThread(String msg) {
		// Any other string is ignored. This reload calls the request directly, skipping the 300 ms
		// delay and the refresh indicator.
		if (msg.equals("EBUS_REFRESH_WITHDRAWALS")) {
			loadBankCardListData();
		}
	}
}
