/*
 * Activity base that exits the app on a second back press within two seconds. Its initData does
 * not call super, so BaseActivity's network observer is not registered for these activities.
 */
package com.rentania.news.ui.base;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.IPresent;

import com.rentania.news.R;
import com.rentania.news.utils.AppUtils;
import com.rentania.news.utils.ViewUtils;

public abstract class BaseTabActivity<P extends IPresent> extends BasePagerActivity{

    private static final int BACK_PRESSED_INTERVAL = 2000; // 退出按钮的双次按压间隔时间
    private long currentBackPressedTime = 0; // 上次按键时间,用于计算双击时间间隔

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }




    @Override
    public void onBackPressed() {
        // A first press at 0 ms shows the toast; a second press at 1500 ms exits, while one at
        // 2500 ms only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            ViewUtils.toast(getString(R.string.msg_press_again_exit));
        } else {
            AppUtils.exit(context);

        }
    }


}
