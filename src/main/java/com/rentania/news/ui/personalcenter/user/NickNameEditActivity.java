/*
 * Edits the user's nickname. The current nickname arrives as an intent extra under TAG and
 * prefills the input unless it equals the "not filled in" placeholder text. Tapping the title
 * bar's right action rejects empty text, passes the rest through replaceSpecialStr, and sends it
 * with the session ID. Only a UserNickNameModifyResults reply posts an update message on the bus
 * and closes the screen.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.UserNickNameModifyParams;
import com.rentania.news.model.results.UserNickNameModifyResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.ClearEditText;
import com.rentania.news.widget.CustomTitlebar;

public class NickNameEditActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    public static final String TAG = "NickNameEditActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.cet_nick_name)
    ClearEditText cetNickName;

    public static void launch(Activity activity, String nickName) {
        // The nickname travels as a string extra keyed by TAG; initData reads it back with the
        // same key.
        Router.newIntent(activity).to(NickNameEditActivity.class).putString(TAG, nickName).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String currentNickName = getIntent().getStringExtra(TAG);
        // The placeholder is not copied into the field, so a user without a nickname starts with
        // empty input.
        if (!currentNickName.equals(ResUtil.getString(R.string.user_info_not_write))) {
            cetNickName.setText(currentNickName);
        }
        // Places the cursor after any prefilled text.
        cetNickName.setSelection(cetNickName.getText().toString().length());
        ViewUtils.showKeyboard(context, cetNickName);
    }

    private void modifyNickName(String nickName) {
        UserNickNameModifyParams nickNameModifyParams = new UserNickNameModifyParams(new UserNickNameModifyParams.DataBean(nickName), BusinessUtils.returnSessionID());
        // Calls the inherited overload that takes a request body, not this String method, so there
        // is no recursion.
        modifyNickName(BusinessUtils.getRequestBody(nickNameModifyParams));
    }

    @Override
    public void respSuccess(Object o) {
        super.respSuccess(o);
        if (o instanceof UserNickNameModifyResults) {
            // Other screens listening for this string can reload user info. The screen closes only
            // after success, so on failure the user keeps their edit.
            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
            context.finish();
        }
    }

    @Override
    public void performAction(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            case R.id.tv_nav_right:
                String nickName = cetNickName.getText().toString();
                // Emptiness is checked on the raw text, before special characters are replaced.
                if (Utils.isEmpty(nickName)) {
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_nickname_is_not_null));
                } else {
                    modifyNickName(Utils.replaceSpecialStr(nickName));
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name_edit;
    }

    @Override
    public void showEmptyLayout(String tipText) {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // No list on this screen, so no adapter.
        return null;
    }
}
