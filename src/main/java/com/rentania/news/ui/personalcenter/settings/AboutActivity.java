/*
 * Shows the about screen: the app version with a V in front, a title bar whose left button closes
 * the page, and rows that call the phone number shown on screen or open the user agreement in a
 * web view. Views reach the fields through butterknife. Row taps arrive in onViewClicked. Title
 * bar taps arrive in performAction, once bindEvent has registered this activity. The list and
 * error-layout hooks required by BasePagerActivity do nothing here, and getAdapter returns null.
 */
package com.rentania.news.ui.personalcenter.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.comm.Const;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.AppUtils;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;

/**
 * 关于
 */
public class AboutActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rl_tel)
    RelativeLayout rlTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;

    public static void launch(Activity mActivity) {
        Router.newIntent(mActivity)
                .to(AboutActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvAppVersion.setText("V" + AppUtils.getVersionName(context));
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Without this registration, performAction is never called and the title bar's back button
        // does nothing.
        ctNav.setAction(this);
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
            case 0:
            default:
        }
    }

    /**
     * The missing-permission lint is suppressed because CALL_PHONE is requested at runtime just
     * before ACTION_CALL is started.
     */
    @SuppressLint("MissingPermission")
    @OnClick({R.id.rl_email, R.id.rl_tel, R.id.rl_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_email:
                break;
            case R.id.rl_tel:
                // The call starts only after the user grants CALL_PHONE. ACTION_CALL dials the
                // text currently in tvTel directly rather than opening a dialer. A refusal only
                // shows a toast.
                getRxPermissions().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvTel.getText().toString())));
                    } else {
                        ViewUtils.toast(ResUtil.getString(R.string.permission_not_call));
                    }
                });
                break;
            case R.id.rl_agreement:
                // Opens the fixed agreement page from Const in the app's web view, using the user
                // agreement string as the title.
                BusinessUtils.intoWebViewByUrl(context, ResUtil.getString(R.string.nav_user_agreement), Const.WEB_PAGE_AGREEMENT);
                break;
            default:
                break;
        }
    }
}
