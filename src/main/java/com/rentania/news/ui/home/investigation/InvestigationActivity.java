/*
 * Opens a screen with a title bar, where the left icon closes the screen and the right action
 * opens InvestigationDiyActivity. launch starts it through Router with an empty Bundle. bindEvent
 * registers the activity as the title bar's listener, and performAction then dispatches on the
 * clicked view's id.
 */
package com.rentania.news.ui.home.investigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.widget.CustomTitlebar;

/**
 * 尽调
 */

public class InvestigationActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    private static final String TAG = "InvestigationActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;

    /**
     * The caller must be an Activity; the empty Bundle means the screen receives no extras.
     */
    public static void launch(Activity context) {
        Router.newIntent(context)
                .to(InvestigationActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void bindEvent() {
        // The base setup runs first, then ctNav, which is bound by BindView, gets this activity as
        // its click handler.
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investigation;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void performAction(View v) {
        // Clicks from any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                InvestigationDiyActivity.launch(context);
                break;
        }
    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }
}
