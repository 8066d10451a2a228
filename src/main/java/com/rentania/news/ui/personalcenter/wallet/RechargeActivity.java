/*
 * Lets the user top up a balance. They pick a preset amount tile in a three-column grid or type an
 * amount, choose Alipay or WeChat Pay, then press recharge. onViewClicked checks the amount and
 * loadPayData sends the price and payStyle to the server. respSuccess branches on the response
 * type. WeChat prepare data becomes a PayReq sent through the WeChat SDK. An Alipay order string
 * is paid on a background thread, and the result is posted back to mHandler on the main thread. A
 * successful Alipay result posts "EBUS_SELECT_USER_MONEY" on the bus, and this activity's own
 * subscriber then finishes it. The tile selection and the typed amount clear each other.
 */
package com.rentania.news.ui.personalcenter.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.alipay.sdk.app.PayTask;
import com.rentania.news.R;
import com.rentania.news.adapter.BalanceSelectAdapter;
import com.rentania.news.alipay.PayResult;
import com.rentania.news.model.BalanceModel;
import com.rentania.news.model.request.ReChargePrepareParams;
import com.rentania.news.model.results.ReChargeAliPayPrepareResults;
import com.rentania.news.model.results.ReChargeWxPrepareResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener,
        TextWatcher {
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    BalanceSelectAdapter mAdapter;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_alipay)
    ImageView cbAlipay;
    @BindView(R.id.cb_wxpay)
    ImageView cbWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Also sent unchanged as the style field of the prepare request.
     */
    int payStyle = 0;// 0:支付宝, 1:微信, 默认支付宝


    public static void launch(Activity aty) {
        Router.newIntent(aty)
                .to(RechargeActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        // Any edit to the amount reaches afterTextChanged, which may clear the tile selection.
        edtMoney.addTextChangedListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initAdapter();
        // Preset amounts are requested with a null body; tiles appear once the inherited loader
        // fills the adapter.
        loadBalanceData();
    }

    private void initAdapter() {
        // Three tiles per row.
        BusinessUtils.setGridLayoutManager(context, mRecyclerView, 3);
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    private void loadBalanceData() {
        getBalanceData(null);
    }

    /**
     * The style is passed twice: as the first argument and inside the request body along with the
     * price and session id.
     */
    private void loadPayData(double price, int style) {
        getPayData(style, BusinessUtils.getRequestBody(new ReChargePrepareParams(
                new ReChargePrepareParams.DataBean(price, style), BusinessUtils.returnSessionID())));
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new BalanceSelectAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<BalanceModel, BalanceSelectAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, BalanceModel model, int tag, BalanceSelectAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The text is cleared before the new index is set. The text change can run
                    // afterTextChanged, which may clear the selection, and setting the index
                    // afterwards keeps this tile checked.
                    edtMoney.setText(null);
                    mAdapter.setCheckedIndex(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        // Runs on every getAdapter call, not only when the adapter is created, so each call resets
        // the selection to the first tile.
        mAdapter.setCheckedIndex(0);
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Only this exact string closes the screen. mHandler posts it after a successful Alipay
        // payment, and delivery depends on useEventBus returning true.
        if (event.equals("EBUS_SELECT_USER_MONEY")) {
            context.finish();
        }
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // The server's WeChat prepare fields are copied straight into the request; extData is left
        // empty.
        if (data instanceof ReChargeWxPrepareResults) {
            ReChargeWxPrepareResults results = (ReChargeWxPrepareResults) data;
            wechatPay(results.getData().getAppid(), results.getData().getMch_id(), results.getData().getPrepayid(),
                    results.getData().getNonce_str(), results.getData().getTimestamp(),
                    results.getData().getPackageX(), results.getData().getSign(), "");
        } else if (data instanceof ReChargeAliPayPrepareResults) {
            ReChargeAliPayPrepareResults results = (ReChargeAliPayPrepareResults) data;
            // The response data string is used as the Alipay order info.
            aliPay(results.getData());
        }

    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @OnClick({R.id.rl_alipay, R.id.cb_alipay, R.id.cb_wxpay, R.id.rl_wxpay, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The row and its check icon both select the same method, and the two icons swap so
            // only one shows as active.
            case R.id.rl_alipay:
            case R.id.cb_alipay:
                payStyle = 0;
                cbAlipay.setImageResource(R.drawable.ic_check_active);
                cbWxpay.setImageResource(R.drawable.ic_check_normal);
                break;
            case R.id.rl_wxpay:
            case R.id.cb_wxpay:
                payStyle = 1;
                cbAlipay.setImageResource(R.drawable.ic_check_normal);
                cbWxpay.setImageResource(R.drawable.ic_check_active);
                break;
            case R.id.btn_recharge:
                // A checked tile takes priority over the typed amount. The typed text is used only
                // when no tile is checked, meaning the index is -1 or no options have loaded.
                double checkedMoney = 0;
                if (mAdapter.getCheckedIndex() > -1 && mAdapter.getCheckedIndex() < mAdapter.getDataSource().size()) {
                    checkedMoney = ((BalanceModel) mAdapter.getDataSource().get(mAdapter.getCheckedIndex())).getVirtualCoin();
                } else {
                    if (!Utils.isEmpty(edtMoney.getText().toString())) {
                        try {
                            // Parses the typed text: "12.5" gives 12.5, while "abc" throws, shows
                            // the format toast and stops without a request.
                            checkedMoney = Double.valueOf(edtMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            ViewUtils.toast(ResUtil.getString(R.string.user_msg_recharge_money_error));
                            break;
                        }
                    } else {
                        // Empty text with no tile checked gives the same format error.
                        ViewUtils.toast(ResUtil.getString(R.string.user_msg_recharge_money_error));
                        break;
                    }
                }
                // A zero or negative amount stops here, whether it came from a tile's virtual coin
                // value or from typed text such as "0".
                if (checkedMoney <= 0) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_recharge_money_must_greater_than_zero));
                    break;
                }
                loadPayData(checkedMoney, payStyle);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only when Utils.isPassMoneyEditText accepts the field does the threshold helper run and
        // the tile check get cleared.
        if (Utils.isPassMoneyEditText(edtMoney)) {
            Utils.ctrlMoneyThreshold(edtMoney);
            mAdapter.clearChecked();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {// 支付宝支付结果
                    // msg.obj holds the map returned by payV2 in aliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ViewUtils.toast(getString(R.string.pay_success));
                        // The subscriber in this same activity receives this event and finishes
                        // the screen.
                        BusProvider.getBus().post("EBUS_SELECT_USER_MONEY");
                    } else {
                        ViewUtils.toast(getString(R.string.pay_abnormal));
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    private void aliPay(final String orderInfo) {
        // payV2 returns its result map synchronously, so it runs on a new thread instead of the
        // main thread. The result returns through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, false);

            Message msg = new Message();
            // Matches the case in mHandler.handleMessage; any other value would be ignored.
            msg.what = 2;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    protected void wechatPay(String appid, String mch_id, String prepayid, String noncestr, String timestamp, String packageValue, String sign, String extData) {
        // The API object is created with the appid returned by the server. Each PayReq field is
        // copied from the prepare response, and the app is registered before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        PayReq request = new PayReq();

        request.appId = appid;//传入的APPID(服务器返回)
        request.partnerId = mch_id;
        request.prepayId = prepayid;
        request.packageValue = packageValue;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        request.extData = extData; // optional
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(request);
    }
}
