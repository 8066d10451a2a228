package com.rentania.news.ui.launcher;

import android.os.Bundle;
import android.os.Handler;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.rentania.news.R;
import com.rentania.news.comm.Const;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.AppUtils;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.SPUtil;
import com.rentania.news.utils.Utils;

/**
 * Splash screen that waits briefly, restores any saved login, then hands over to the guide (on a
 * first start or a new version) or the main screen and closes itself.
 */
public class WelcomeActivity extends BasePagerActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Back is swallowed so the splash cannot be left before the delayed routing runs.
     */
    @Override
    public void onBackPressed() {
        // do nothing.
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Routing is delayed by 2500 milliseconds so the splash layout stays visible for 2.5
        // seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                routerMethod();
            }
        }, 2500);
    }

    private void routerMethod() {
        // 加载用户信息
        if (!Utils.isEmpty(SPUtil.getString("saveLoginUserData", "")) && !Utils.isEmpty(SPUtil.getString("saveLoginUserData", ""))) {
            // The saved user is only restored when the stored login data is non-empty.
            BusinessUtils.initUserInfoBySP();
        }
        // The guide's enter stores the version code, so the guide shows again only for a new version.
        if (!String.valueOf(AppUtils.getVersionCode(context)).equals(SPUtil.getString(Const.SP_IS_LAST_VERSION, ""))) {
            GuideActivity.launch(context);
        } else {
            MainActivity.launch(context);
        }
        // Finishing the splash keeps it out of the back stack behind the main screen.
        context.finish();
    }

    @Override
    public void showEmptyLayout(String msg) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        return null;
    }
}
