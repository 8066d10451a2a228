/*
 * Shows a notice as a PDF with a bottom bar for comments, likes, favorites and forwarding.
 * initData reads the NoticePdfPageTransmit from the intent and requests the article details. Only
 * when those details arrive does respSuccess fill the bar and start downloading the PDF on a
 * background thread into the PDFView. Like and favorite taps send a request and flip the local
 * state at once, and their responses post bus events so other screens can refresh. A String bus
 * event equal to TAG reloads the details and notifies the page named in the transmit.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.request.ArticleDetailsParams;
import com.rentania.news.model.request.ArticleFabulousOrCancelParams;
import com.rentania.news.model.request.ArticleFavoriteOrCancelParams;
import com.rentania.news.model.results.ArticCommFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.model.results.ArticleFabulousOrCancelResults;
import com.rentania.news.model.results.ArticleFavoriteOrCancelResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.model.transmit.NoticeCommentTransmit;
import com.rentania.news.model.transmit.NoticePdfPageTransmit;
import com.rentania.news.model.transmit.ReportingArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.NetUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomGridAdapter;
import com.rentania.news.widget.CustomDialog.model.DialogBottomMenuModel;
import com.rentania.news.widget.CustomPopupWindow.ContextMenuItem;
import com.rentania.news.widget.CustomPopupWindow.PopContextMenu;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RadiusButton;
import com.rentania.news.widget.SelectorImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the title bar listener so that performAction receives the left and right nav taps
 * once bindEvent registers it.
 */
public class NoticePDFActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * TAG does several jobs: intent extra key, log tag, bus event string, and the origin value
     * handed to ForwardArticleActivity.
     */
    public static final String TAG = "NoticePDFActivity";

    /**
     * The transmit is stored under TAG, and initToolbar reads it back with the same key, so the
     * two must stay in step.
     */
    public static void launch(Activity context, NoticePdfPageTransmit mTransmit) {
        Router.newIntent(context)
                .to(NoticePDFActivity.class)
                .putSerializable(TAG,mTransmit)
                .launch();
    }

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_comm)
    ImageView ivComm;
    @BindView(R.id.rbtn_comm_count)
    RadiusButton rbtnCommCount;
    @BindView(R.id.rl_btn_comm)
    RelativeLayout rlBtnComm;
    @BindView(R.id.iv_fabulous)
    ImageView ivFabulous;
    @BindView(R.id.siv_collection)
    SelectorImageView sIvCollection;
    @BindView(R.id.iv_forward)
    ImageView ivForward;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.empty_iv_icon)
    ImageView emptyIvIcon;
    @BindView(R.id.empty_tv_msg)
    TextView emptyTvMsg;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_pdf;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // Returns null because this screen shows no list.
        return null;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Without this registration the nav arrows would never reach performAction.
        ctNav.setAction(this);
    }


    @Override
    public void showEmptyLayout(String errMsg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initToolbar must run first because it reads mNoticePdfPageTransmit from the intent, and
        // loadArticleContentData dereferences that field.
        initToolbar();
        loadArticleContentData();
    }

    private void initToolbar() {
        mNoticePdfPageTransmit = (NoticePdfPageTransmit) getIntent().getSerializableExtra(TAG);
        popContextMenu = new PopContextMenu(this, ctNav);
        // One menu entry is added per call. performAction opens the menu only when this list is
        // non-empty and acts only on index 0.
        itemList.add(new ContextMenuItem(ResUtil.getString(R.string.home_accusation)));
        popContextMenu.setItemList(itemList);

    }

    /**
     * The download runs on a new background thread; the PDFView setup and the error toasts are
     * posted back to the UI thread. The load and error callbacks run wherever PDFView delivers
     * them.
     */
    private void loadPDF(final NoticePdfPageTransmit mNoticeResultsItem) {
        showLoading(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A malformed URL throws here and goes to the catch below, which reports a
                    // system error.
                    URL url = new URL(mNoticeResultsItem.getUrl());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    // Connecting and reading each time out after 10 * 1000 = 10000 ms, and a
                    // timeout throws into the catch below.
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    conn.connect();
                    Log.d(TAG, "connection.getResponseCode()= " + conn.getResponseCode());
                    // Any response other than 200 skips the load, shows the system error toast and
                    // dismisses the loading indicator.
                    if (conn.getResponseCode() == 200) {
                        final InputStream inputStream;
                        // The stream is opened on this background thread, then handed to PDFView
                        // on the UI thread, where the view is configured.
                        inputStream = conn.getInputStream();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pages scroll vertically and double tap zooms. The document opens
                                // at page 0, with no password, no scroll handle and no annotation
                                // rendering.
                                pdfView.fromStream(inputStream)
                                        .enableSwipe(true) // allows to block changing pages using swipe
                                        .swipeHorizontal(false)
                                        .enableDoubletap(true)
                                        .defaultPage(0)
                                        .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                                        .password(null)
                                        .scrollHandle(null)
                                        .onLoad(new OnLoadCompleteListener() {
                                            @Override
                                            public void loadComplete(int nbPages) {
                                                // The loading indicator from showLoading is dismissed
                                                // here, on a decode error, a non-200 response or a
                                                // download that throws.
                                                dismissLoading();
                                            }
                                        })
                                        .onError(new OnErrorListener() {
                                            @Override
                                            public void onError(Throwable t) {
                                                // A stream that PDFView cannot decode ends here,
                                                // with the damaged-PDF toast instead of the system
                                                // error toast.
                                                dismissLoading();
                                                ViewUtils.toast(ResUtil.getString(R.string.home_msg_pdf_already_damage));

                                            }
                                        })
                                        .load();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Reached on a bad URL, a failed connection, a timeout or an I/O error while
                    // opening the stream.
                    Log.d(TAG, "run: " + e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            ViewUtils.toast(ResUtil.getString(R.string.msg_system_error));
                        }
                    });
                }
            }
        }).start();
    }

    @Subscribe
    public void onEventMainThread(String tag) {
        // Only the exact TAG string triggers a refresh; other strings posted on the bus are
        // ignored here.
        if (tag.equals(TAG)) {
            loadArticleContentData();
            //通知上一个页面更新数据
            BusProvider.getBus().post(mNoticePdfPageTransmit.getFormPage());
        }
    }

    private void loadArticleContentData() {
        // Builds the details request from the article id and the current session id. The reply
        // arrives through respSuccess or respFail.
        getArticleContentData(BusinessUtils.getRequestBody(new ArticleDetailsParams(
                new ArticleDetailsParams.DataBean(mNoticePdfPageTransmit.getArticleID()),
                BusinessUtils.returnSessionID())));
    }

    private void fabulousOrTrampleArticle(int flag) {
        // flag is 1 to like and 0 to cancel, as computed from the current isdigg in onViewClicked.
        ArticleFabulousOrCancelParams.DataBean mDataBean = new ArticleFabulousOrCancelParams.DataBean(mNoticePdfPageTransmit.getArticleID(), flag);
        fabulousOrTrampleArticle(BusinessUtils.getRequestBody(new ArticleFabulousOrCancelParams(mDataBean, BusinessUtils.returnSessionID())));
    }

    private void favoriteOrCancelArticle(int flag) {
        // flag is 1 to add a favorite and 0 to remove it, as computed from the current isfav in
        // onViewClicked.
        ArticleFavoriteOrCancelParams.DataBean mDataBean = new ArticleFavoriteOrCancelParams.DataBean(
                mNoticePdfPageTransmit.getArticleID(), flag);
        favoriteOrCancelArticle(BusinessUtils.getRequestBody(new ArticleFavoriteOrCancelParams(mDataBean, BusinessUtils.returnSessionID())));
    }

    @Override
    public void respFail(NetError error) {
        super.respFail(error);
        // The failure is not told apart by request, so a failed like or favorite request also
        // replaces the content with the error layout.
        showErrorLayout();
    }

    @Override
    public void respFail(Object result) {
        super.respFail(result);
    }

    /**
     * This stays null until the details request succeeds. The comment, favorite, like and forward
     * handlers dereference it, so onViewClicked ignores taps until it is set.
     */
    private ArticleDetailsResults mArticleDetailsResults;
    @Override
    public void respSuccess(Object result) {
        super.respSuccess(result);
        // Dispatches on the result type, because details, like and favorite responses all arrive
        // through this one method.
        if (result instanceof ArticleDetailsResults) {
            mArticleDetailsResults = (ArticleDetailsResults) result;
            // The count text comes from BusinessUtils.returnMsgCount, and the badge is shown only
            // when the count is above 0.
            rbtnCommCount.setText(BusinessUtils.returnMsgCount(mArticleDetailsResults.getData().getComments()));
            ViewUtils.showCtrl(rbtnCommCount, mArticleDetailsResults.getData().getComments() > 0);
            // isdigg and isfav are numeric flags read through Utils.getBoolean. onViewClicked sets
            // the same fields to 0 or 1 locally.
            if (Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg())) {
                ivFabulous.setImageResource(R.drawable.ic_detail_like_active);
            } else {
                ivFabulous.setImageResource(R.drawable.ic_detail_like_normal);
            }
            if (Utils.getBoolean(mArticleDetailsResults.getData().getIsfav())) {
                sIvCollection.setDrawableIsKeepActive();
            } else {
                sIvCollection.setDrawableIsNormal();
            }
            // The PDF download starts only after the details arrive. A failed details request
            // therefore leaves the PDF unloaded and shows the error layout instead.
            loadPDF(mNoticePdfPageTransmit);
        } else if (result instanceof ArticCommFabulousOrCancelResults) {

        } else if (result instanceof ArticleFabulousOrCancelResults) {
            // A like response notifies the page named by getFormPage. A favorite response instead
            // posts the user-info update string.
            BusProvider.getBus().post(mNoticePdfPageTransmit.getFormPage());
        } else if (result instanceof ArticleFavoriteOrCancelResults) {
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
        }
    }

    @Override
    public boolean useEventBus() {
        // Turns on bus delivery, which onEventMainThread needs in order to receive the TAG refresh
        // event.
        return true;
    }

    @Override
    public void showErrorLayout() {
        emptyIvIcon.setImageResource(R.mipmap.ic_error_view);
        emptyTvMsg.setText(ResUtil.getString(R.string.msg_net_abnormal));
        ViewUtils.showCtrl(emptyIvIcon, true);
        ViewUtils.showCtrl(emptyTvMsg, true);
        // performAction checks llEmpty's visibility to keep the report menu closed while this
        // layout is shown.
        ViewUtils.showCtrl(llEmpty, true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation drops to 0 while the error shows and comes back in hideEmptyLayout.
            // setElevation exists only from API 21.
            rlComment.setElevation(0);
        }
    }

    @Override
    public void hideErrorLayout() {
        hideEmptyLayout();
    }

    public void hideEmptyLayout() {
        ViewUtils.showCtrl(emptyIvIcon, false);
        ViewUtils.showCtrl(emptyTvMsg, false);
        ViewUtils.showCtrl(llEmpty, false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Restores the bar's elevation from the default_bottom_elevation dimen, converted
            // through dip2px.
            rlComment.setElevation(ViewUtils.dip2px(context, ResUtil.getDimens(R.dimen.default_bottom_elevation)));
        }
    }

    private void share() {
        // The order of this list sets the positions the click callback switches on; position 0 is
        // the app's own entry.
        List<DialogBottomMenuModel> models = new ArrayList<>();
        models.add(new DialogBottomMenuModel(ResUtil.getString(R.string.app_name), R.drawable.ic_round_logo));
        models.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_weixin), R.drawable.ic_wechat));
        models.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_friends_circle), R.drawable.ic_friends_circle));
        models.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_qq), R.drawable.ic_qq));
        models.add(new DialogBottomMenuModel(ResUtil.getString(R.string.home_care_weibo), R.drawable.ic_weibo));
        ShowDlgAction.showBottomGridDialog(context, models, new RecyclerItemCallback<DialogBottomMenuModel, DialogForBottomGridAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DialogBottomMenuModel model, int tag, DialogForBottomGridAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (position) {
                    case 0:
                        // isOwner is true only when user info is present and the details' id
                        // equals the signed-in user's id. Otherwise it is false.
                        boolean isOwner = !Utils.isEmpty(App.userInfo) && mArticleDetailsResults.getData().getId() == App.userInfo.getData().getUserInfo().getUserId() ? true : false;
                        ForwardArticleActivity.launch(context, new ArticleTransmit(mNoticePdfPageTransmit.getArticleID(), isOwner, TAG));
                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                    case 3:

                        break;
                    case 4:

                        break;
                }
            }
        });
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.iv_nav_right:
                // The menu stays closed while the error layout is visible.
                if (llEmpty.getVisibility() == View.VISIBLE)
                    return;
                if (itemList.size() < 1)
                    return;
                // The listener is replaced on every open, so only the latest one handles the
                // selection.
                popContextMenu.setOnItemSelectListener(new PopContextMenu.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int index) {
                        if (index == 0) {
                            // Index 0 is the single entry added in initToolbar. It opens the
                            // report screen for this article.
                            ReportingArticleTransmit mTransmit = new ReportingArticleTransmit(0, mNoticePdfPageTransmit.getArticleID());
                            ReportingArticlesActivity.launch(context, mTransmit);
                        }
                    }
                });
                // Anchored through the title bar passed to PopContextMenu in initToolbar, with
                // gravity at the top right.
                popContextMenu.showMenu(Gravity.TOP | Gravity.RIGHT);
                break;
        }
    }

    /**
     * Shared by the favorite and like taps, so a tap on either one is dropped within 700 ms of an
     * accepted tap on the other. For example, a favorite tap at t = 1000 ms followed by a like tap
     * at t = 1500 ms gives 500 < 700, and the like tap is ignored.
     */
    private long mLasttime = 0;

    /**
     * Holds the flag most recently sent by a favorite or like tap: 1 to add and 0 to cancel.
     */
    private int opreateFlag;

    @OnClick({R.id.siv_collection, R.id.rl_btn_comm, R.id.iv_forward, R.id.iv_fabulous, R.id.iv_comm, R.id.tv_comment})
    public void onViewClicked(View view) {
        if (mArticleDetailsResults == null)
            return;
        switch (view.getId()) {
            case R.id.rl_btn_comm:
            case R.id.iv_comm:
            case R.id.tv_comment:
                // Passes the article id and the comment count from the last details response to
                // the comment screen.
                NoticeCommentTransmit mTransmit = new NoticeCommentTransmit(mNoticePdfPageTransmit.getArticleID(),
                        mArticleDetailsResults.getData().getComments());
                NoticeCommentActivity.launch(context, mTransmit);
                break;
            case R.id.siv_collection:
                // Enforces the 700 ms gap shared with the like button. A dropped tap does not
                // update mLasttime.
                if ((System.currentTimeMillis() - mLasttime) < 700L)
                    return;
                mLasttime = System.currentTimeMillis();
                // Nothing happens unless validateIsLogin returns true. A missing network then
                // stops the tap with a toast before any request is sent.
                if (BusinessUtils.validateIsLogin(context)) {
                    if (!NetUtils.isNetworkAvailable(context)) {
                        ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                        return;
                    }
                    // For example, isfav 0 gives flag 1. The request is sent, the icon switches to
                    // active and isfav becomes 1, all before any response. respFail does not
                    // restore the flag.
                    opreateFlag = !Utils.getBoolean(mArticleDetailsResults.getData().getIsfav()) ? 1 : 0;
                    favoriteOrCancelArticle(opreateFlag);
                    if (Utils.getBoolean(mArticleDetailsResults.getData().getIsfav())) {
                        sIvCollection.setDrawableIsNormal();
                        mArticleDetailsResults.getData().setIsfav(0);
                    } else {
                        sIvCollection.setDrawableIsKeepActive();
                        mArticleDetailsResults.getData().setIsfav(1);
                    }
                }
                break;
            case R.id.iv_forward:
                // Computes the same owner check as position 0 of the share dialog, and passes TAG
                // as the origin.
                boolean isOwner = !Utils.isEmpty(App.userInfo) && mArticleDetailsResults.getData().getId() == App.userInfo.getData().getUserInfo().getUserId() ? true : false;
                ForwardArticleActivity.launch(context,
                        new ArticleTransmit(mNoticePdfPageTransmit.getArticleID(), isOwner, TAG));
                break;
            case R.id.iv_fabulous:
                // Uses the same 700 ms gap and the same mLasttime as the favorite button.
                if ((System.currentTimeMillis() - mLasttime) < 700L)
                    return;
                mLasttime = System.currentTimeMillis();
                if (BusinessUtils.validateIsLogin(context)) {
                    if (!NetUtils.isNetworkAvailable(context)) {
                        ViewUtils.toast(ResUtil.getString(R.string.msg_net_abnormal));
                        return;
                    }
                    // For example, isdigg 1 gives flag 0. The cancel request is sent, the icon
                    // returns to normal and isdigg becomes 0, without waiting for the response.
                    opreateFlag = !Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg()) ? 1 : 0;
                    fabulousOrTrampleArticle(opreateFlag);
                    if (Utils.getBoolean(mArticleDetailsResults.getData().getIsdigg())) {
                        ivFabulous.setImageResource(R.drawable.ic_detail_like_normal);
                        mArticleDetailsResults.getData().setIsdigg(0);
                    } else {
                        ivFabulous.setImageResource(R.drawable.ic_detail_like_active);
                        mArticleDetailsResults.getData().setIsdigg(1);
                    }
                }
                break;
        }
    }

    /**
     * Filled by initToolbar and read by performAction to decide whether the menu can open.
     */
    protected List<ContextMenuItem> itemList = new ArrayList<>();
    protected PopContextMenu popContextMenu;

    /**
     * Set once in initToolbar from the intent. Every request, launch and bus post in this class
     * reads it.
     */
    private NoticePdfPageTransmit mNoticePdfPageTransmit;
}
