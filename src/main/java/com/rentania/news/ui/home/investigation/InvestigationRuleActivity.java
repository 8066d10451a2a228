/*
 * Shows the investigation rules page, which holds only a title bar and its layout. launch starts
 * it with an empty bundle, and bindEvent routes title bar clicks to performAction, where the left
 * icon closes the page.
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

public class InvestigationRuleActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;

    /**
     * 启动此类
     *
     * @param activity
     */
    public static void launch(Activity activity) {

        // The page needs no arguments, so the bundle stays empty.
        Bundle bundle = new Bundle();
        Router.newIntent(activity)
                .to(InvestigationRuleActivity.class)
                .data(bundle)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investigation_rule;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View v) {
        // Only the left icon has an effect here; the right action and any other id do nothing.
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                break;
            default:
                break;
        }
    }
}
