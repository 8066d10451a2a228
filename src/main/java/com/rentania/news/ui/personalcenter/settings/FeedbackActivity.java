/*
 * Collects free-text feedback and submits it from the title bar's right button. Empty text is
 * refused with a toast, and so is text whose Utils.replaceSpecialStr result is longer than 500
 * characters. Otherwise that result and the session id are sent as a request body. A
 * FeedBackResults reply in respSuccess shows a success toast and closes the page.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.FeedBackParams;
import com.rentania.news.model.results.FeedBackResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;

/**
 * 帮助与反馈
 */
public class FeedbackActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.edt_content)
    EditText edtContent;

    public static void launch(Activity mActivity) {
        Router.newIntent(mActivity)
                .to(FeedbackActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Registers this activity so that the title bar's back and submit buttons reach
        // performAction.
        ctNav.setAction(this);
    }


    // 提交用户反馈
    private void addFeedBack() {
        // Sends the same replaceSpecialStr result that the length check measured, so the 500 limit
        // applies to exactly what is submitted.
        addFeedBack(BusinessUtils.getRequestBody(new FeedBackParams(new FeedBackParams.DataBean(Utils.replaceSpecialStr(edtContent.getText().toString())), BusinessUtils.returnSessionID())));
    }

    @Override
    public void respSuccess(Object result) {
        super.respSuccess(result);
        // Any other result type gets only the base handling.
        if (result instanceof FeedBackResults) {
            ViewUtils.toast(ResUtil.getString(R.string.user_msg_feedback_success));
            context.finish();
        }
    }


    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyContent) {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left: // 返回
                context.finish();
                break;
            case R.id.tv_nav_right: // 发布
                // The empty check looks at the raw text, while the limit looks at the
                // replaceSpecialStr result. A raw text over 500 characters therefore passes if
                // that result is 500 or fewer.
                if (Utils.isEmpty(edtContent.getText().toString())) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_feedback_content_is_empty));
                } else if (Utils.replaceSpecialStr(edtContent.getText().toString()).length() > 500) {
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_txt_too_much)); // 内容不能大于500个字符
                } else {
                    addFeedBack();
                }
                break;
            case 0:
            default:
        }
    }
}
