/*
 * Runs a one-to-one chat with the user described by a ChatTransmit extra: it loads paged history
 * over HTTP, exchanges live messages over a WebSocket, and keeps a daemon MessageService running
 * while the screen is open. initData reads the extra, sets up the list, requests the first history
 * page and starts the service. onResume and the heartbeat event open the socket when none is open.
 * Incoming frames pass from the socket thread through the main-thread handler into the adapter,
 * while sent text is shown locally and then sent as JSON. Pulling down requests older pages, which
 * are inserted above the existing messages.
 */
package com.rentania.news.ui.personalcenter.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.rentania.news.R;
import com.rentania.news.adapter.ChatPageAdapter;
import com.rentania.news.app.service.MessageService;
import com.rentania.news.comm.Const;
import com.rentania.news.model.request.ChatPageParams;
import com.rentania.news.model.results.ChatPageResults;
import com.rentania.news.model.socket.request.ChatMessageSend;
import com.rentania.news.model.socket.results.ChatMessageRecieve;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.net.Api;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.DateUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;
import com.xdandroid.hellodaemon.DaemonEnv;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * These four views are assigned by ChatActivity_ViewBinding and set back to null by its
     * unbind, a case the mRecyclerView null check in respSuccess covers.
     */
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.btn_msg_send)
    TextView btnMsgSend;
    ChatPageAdapter mAdapter;
    /**
     * Page number of the latest history request; starts at Const.DEFAULT_START, rises by one on
     * each pull-down and drops back by one when a request fails with a NetError, never below the
     * start value.
     */
    public Integer pageStart = Const.DEFAULT_START;

    private ChatTransmit mChatTransmit;
    /**
     * Assigned on the worker thread started by connWebSocket but read on the main thread, so right
     * after a connect is started it can still be null or the previous client.
     */
    private WebSocketClient mConnWebSocket;
    public static final String TAG = "ChatActivity";
    /**
     * Mirrors whether the input held non-empty text at the last edit; onViewClicked does nothing
     * while it is false, though the send view stays clickable.
     */
    private boolean isBtnSendEnable = false;

    public static void launch(Activity activity, ChatTransmit chatTransmit) {
        Router.newIntent(activity)
                .to(ChatActivity.class)
                .putSerializable(TAG, chatTransmit)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isEmpty(s.toString())) {
                    btnMsgSend.setBackgroundResource(R.drawable.touch_btn_part);
                    isBtnSendEnable = true;
                } else {
                    btnMsgSend.setBackgroundResource(R.drawable.bg_round_login_disabled_btn);
                    isBtnSendEnable = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initToolBar must run first because it is the only place mChatTransmit is set, and both
        // loadChatListData and the later connWebSocket read it.
        initToolBar();
        initView();
        loadChatListData(true);
        initMessageService();
    }

    private void initMessageService() {
        // DaemonEnv is initialised for MessageService before the start call below; onDestroy stops
        // the service again with MessageService.stopService.
        DaemonEnv.initialize(getApplication(), MessageService.class, 360000);
        // 允许 Service 持续运行
        MessageService.sShouldStopService = false;
        // 启动守护了 Service
        DaemonEnv.startServiceMayBind(MessageService.class);
    }

    private void initToolBar() {
        mChatTransmit = (ChatTransmit) getIntent().getSerializableExtra(TAG);
        // Throws NullPointerException if the activity was started without the TAG extra, because
        // the cast result is used directly.
        ctNav.setTitle(mChatTransmit.getNikeName());
    }

    private void initView() {
        //初始化recyclerview
        BusinessUtils.setLinearLayoutManager(context, mRecyclerView);
        // Load-more at the bottom is off, so older history arrives only through pull-down on the
        // header and onLoadMore stays empty.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setRefreshHeader(new ChatListRefreshHeader(context));

        SimpleItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageStart is raised inside the delayed runnable, so the next page number is
                // fixed only when the request is sent, 300 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageStart++;
                        loadChatListData(false);
                    }
                }, 300);
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRecyclerView.setAdapter(getAdapter());
    }

    /**
     * Inserts each item at index 0 in list order, so a page [a, b, c] ends up as c, b, a above the
     * existing rows, the same flip the first page gets from Collections.reverse.
     */
    private void getChatHistoryForHeaders(List<ChatPageResults.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            mAdapter.addElement(0, data.get(i));
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new ChatPageAdapter(ChatActivity.this.context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<ChatPageResults.DataBean, ChatPageAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, ChatPageResults.DataBean model, int tag, ChatPageAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                }
            });
        }
        return mAdapter;
    }

    private void loadChatListData(boolean isInit) {
        // Every request targets the peer from mChatTransmit with page pageStart and size
        // Const.DEFAULT_LIMIT, plus the current session ID.
        ChatPageParams chatPageParams = new ChatPageParams(new ChatPageParams.DataBean(pageStart, Const.DEFAULT_LIMIT, mChatTransmit.getUserID()), BusinessUtils.returnSessionID());
        getChatListData(isInit, BusinessUtils.getRequestBody(chatPageParams));
    }

    @Override
    protected void onResume() {
        super.onResume();
        connWebSocket();
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String s) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // Stepping back undoes the failed increment, so the next pull-down raises pageStart to the
        // same number and the failed page is requested again rather than skipped.
        if (pageStart > Const.DEFAULT_START) {
            pageStart--;
        }
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respFail(Object tag) {
        // This failure path only closes the refresh indicator and leaves pageStart unchanged.
        super.respFail(tag);
        BusinessUtils.closeRefreshOrLoadMore(mRecyclerView);
    }

    @Override
    public void respSuccess(Object tag) {
        super.respSuccess(tag);
        if (tag instanceof ChatPageResults) {
            ChatPageResults chatPageResults = (ChatPageResults) tag;
            if (mRecyclerView != null) {
                mRecyclerView.refreshComplete();
                // An empty first page clears the list and an empty later page shows a toast;
                // either way pull-down is turned off, and nothing in this class turns it back on.
                if (Utils.isEmpty(chatPageResults.getData())) {
                    if (pageStart == Const.DEFAULT_START) {
                        mAdapter.clearData();
                    } else {
                        ViewUtils.toast(ResUtil.getString(R.string.user_msg_not_other_chat_data));
                    }
                    mRecyclerView.setPullRefreshEnabled(false);
                } else {
                    if (pageStart == Const.DEFAULT_START) {
                        List<ChatPageResults.DataBean> messageList = chatPageResults.getData();
                        // Reverses the response's own list in place before the adapter receives
                        // it, so the page order is flipped for display.
                        Collections.reverse(messageList);
                        mAdapter.setData(messageList);
                        mRecyclerView.scrollToPosition(getAdapter().getItemCount());
                    } else {
                        mRecyclerView.loadMoreComplete();
                        getChatHistoryForHeaders(chatPageResults.getData());
                    }
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Only the exact string EBUS_SOCKET_HEARTBEAT triggers a reconnect attempt, and
        // connWebSocket still skips it while the current connection is not closed.
        if (event.equals("EBUS_SOCKET_HEARTBEAT")) {
            connWebSocket();
        }
    }

    @Override
    public void performAction(View view) {
        if (view.getId() == R.id.iv_nav_left) {
            context.finish();
            return;
        }
    }

    @OnClick(R.id.btn_msg_send)
    public void onViewClicked() {
        if (!isBtnSendEnable) {
            return;
        }
        showLoading(context);
        // The local bubble uses the current user's avatar and ID and is added before the send, so
        // it stays in the list when sendWebSocketMsg only shows a failure toast.
        ChatPageResults.DataBean messageRecieve = new ChatPageResults.DataBean();
        messageRecieve.setImage(BusinessUtils.returnUserAvatar());
        messageRecieve.setMessageTime(DateUtils.getDiyDateTime());
        messageRecieve.setContent(Utils.replaceStartEndSpecialStr(edtMessage.getText().toString()));
        messageRecieve.setUserId(BusinessUtils.returnUserID());
        getAdapter().addElement(messageRecieve);
        sendWebSocketMsg(Utils.replaceStartEndSpecialStr(edtMessage.getText().toString()));
        dismissLoading();
        // Clearing the text fires onTextChanged, which also resets the send background;
        // isBtnSendEnable is set to false directly as well.
        edtMessage.setText("");
        isBtnSendEnable = false;
        mRecyclerView.scrollToPosition(getAdapter().getItemCount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh event posted last is handled by NoticeCenterActivity.onEventMainThread,
        // which reloads that list from its first page.
        closeWebSocket();
        MessageService.stopService();
        BusProvider.getBus().post("EBUS_NOTICE_CENTER_LIST_REFRESH");
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatMessageRecieve messageRecieve = new Gson().fromJson(msg.obj.toString(), ChatMessageRecieve.class);
            ChatPageResults.DataBean messageBean = new ChatPageResults.DataBean();
            messageBean.setImage(mChatTransmit.getAvatar());
            messageBean.setMessageTime(DateUtils.getDiyDateTime());
            messageBean.setContent(messageRecieve.getContent());
            messageBean.setUserId(mChatTransmit.getUserID());
            getAdapter().addElement(messageBean);
            mRecyclerView.scrollToPosition(getAdapter().getItemCount());
        }
    };

    /**
     * 发送消息
     */
    private void sendWebSocketMsg(String sendMsg) {
        try {
            String pushMessageStr = new Gson().toJson(new ChatMessageSend(sendMsg));
            // A connection that is not open only shows the send-failure toast. Any exception,
            // including a NullPointerException while mConnWebSocket is still unassigned, is logged
            // and shows the system error toast.
            if (mConnWebSocket.getConnection().isOpen()) {
                mConnWebSocket.send(pushMessageStr);
            } else {
                ViewUtils.toast(ResUtil.getString(R.string.user_msg_send_chat_msg_fail));
            }
        } catch (Exception e) {
            Log.d(TAG, "onSocketMessage: " + e.toString());
            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
        }
    }

    private void closeWebSocket() {
        if (!(Utils.isEmpty(mConnWebSocket))) {
            mConnWebSocket.close();
        }
    }

    private void connWebSocket() {
        // A new client is made only when none exists or the last one is closed; it is built and
        // connect() is called on a new thread.
        if (Utils.isEmpty(mConnWebSocket) || mConnWebSocket.getConnection().isClosed()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The socket URL joins Api.baseWebSocketUrl with the chat path and passes
                        // the session ID, peer user type and peer user ID as query parameters.
                        mConnWebSocket = new WebSocketClient(new URI(Api.baseWebSocketUrl + "chat?sessionId=" + BusinessUtils.returnSessionID() + "&toUserType=" + mChatTransmit.getUserType() + "&toUserId=" + mChatTransmit.getUserID())) {
                            @Override
                            public void onOpen(ServerHandshake handshakedata) {
                                Log.d("onSocketMessage", "打开通道" + handshakedata.getHttpStatus());
                            }

                            @Override
                            public void onMessage(final String message) {
                                Log.d("onSocketMessage", "接收消息" + message);
                                // Hands the raw frame from the socket thread to the main-thread
                                // handler; handleMessage does not check the what value 0.
                                handler.obtainMessage(0, message).sendToTarget();
                            }

                            @Override
                            public void onClose(int code, String reason, boolean remote) {
                                Log.d("onSocketMessage", "通道关闭");
                                // Once closed, getConnection().isClosed() is true, so the next
                                // onResume or heartbeat event builds a fresh client.
                                mConnWebSocket.close();
                            }

                            @Override
                            public void onError(Exception ex) {
                                Log.d("onSocketMessage", "链接错误");
                            }
                        };
                        mConnWebSocket.connect();
                    } catch (URISyntaxException e) {
                        Log.d(TAG, "onSocketMessage: " + e.toString());
                    }
                }
            }).start();
        }
    }
}
