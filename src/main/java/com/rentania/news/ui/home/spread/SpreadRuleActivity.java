/*
 * Shows the promotion rules page from the activity_spread_rule layout, with no list and no data
 * request. launch opens it with an empty Bundle, bindEvent makes this activity the title bar's
 * click handler, and the left title-bar icon closes it.
 */
package com.rentania.news.ui.home.spread;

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
 * 推广规则
 */
public class SpreadRuleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(SpreadRuleActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String emptyTip) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This page has no list, so it has no adapter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spread_rule;
    }
}
