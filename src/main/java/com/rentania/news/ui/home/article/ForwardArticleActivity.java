/*
 * Lets the user forward an article inside the app with a short message. The article comes from the
 * launch extra. Tapping the title bar's right action, when the user is logged in, sends the
 * article ID and the typed text. On a ShareArticleForAppResults response the screen shows a
 * success toast, posts the transmit's source-page value on the event bus and closes.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.ShareArticleForAppParams;
import com.rentania.news.model.results.ShareArticleForAppResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;

/**
 * Description:在 APP 内转发文章（写一句话，标题栏右侧发送）
 */
public class ForwardArticleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    public static final String TAG = "ForwardArticleActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.edt_content)
    EditText edtContent;
    private ArticleTransmit articleTransmit;

    public static void launch(Activity activity, ArticleTransmit articleTransmit) {
        Router.newIntent(activity)
                .to(ForwardArticleActivity.class)
                .putSerializable(TAG, articleTransmit)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only stored here; it is read when the forward request is built and when the success
        // event is posted.
        articleTransmit = (ArticleTransmit) getIntent().getSerializableExtra(TAG);
    }

    /**
     * 转发文章
     */
    private void forwardArticle() {
        // The text is sent as typed, so an empty box sends an empty string.
        articleForAppParams(BusinessUtils.getRequestBody(new ShareArticleForAppParams(
                new ShareArticleForAppParams.DataBean(articleTransmit.getArticleID(), edtContent.getText().toString()),
                BusinessUtils.returnSessionID())));
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Other response types fall through without closing the screen.
        if (data instanceof ShareArticleForAppResults) {
            ViewUtils.toast(ResUtil.getString(R.string.home_msg_forward_success));
            //通知上一个页面更新数据
            BusProvider.getBus().post(articleTransmit.getFormPage());
            // Runs after the post, so the event goes out while this screen is still alive.
            context.finish();
        }
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                // When the user is not logged in nothing is sent, and a later tap must try again.
                if (BusinessUtils.validateIsLogin(context)) {
                    forwardArticle();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forward_article;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This screen has no list.
        return null;
    }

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
