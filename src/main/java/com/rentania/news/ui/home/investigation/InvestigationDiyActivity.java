/*
 * Opens a screen whose title bar's left icon closes it, and which forwards one kind of activity
 * result to other components. launch starts it through Router with an empty Bundle, and bindEvent
 * makes the activity the title bar's listener. When a result arrives with RESULT_OK and request
 * code 1002, the serializable extra under "CompanyListActivity" is posted on the default EventBus.
 */
package com.rentania.news.ui.home.investigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.transmit.OptionalTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.widget.CustomTitlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 尽调
 */

public class InvestigationDiyActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;

    /**
     * The caller must be an Activity; no extras are passed.
     */
    public static void launch(Activity context) {
        Router.newIntent(context)
                .to(InvestigationDiyActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Makes performAction receive this title bar's clicks.
        ctNav.setAction(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever their request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // The extra is cast to OptionalTransmit, so a differently typed value under
                    // this key throws ClassCastException.
                    OptionalTransmit companyListActivity = (OptionalTransmit) data.getSerializableExtra("CompanyListActivity");
                    // Posting on the default bus delivers the object to every subscriber
                    // registered for OptionalTransmit, rather than handling it here.
                    EventBus.getDefault().post(companyListActivity);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investigation_diy;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }

    @Override
    public void performAction(View v) {
        // Only the left icon is handled, so any other title bar click does nothing on this screen.
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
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
