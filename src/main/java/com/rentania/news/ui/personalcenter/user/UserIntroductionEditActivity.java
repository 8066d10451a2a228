/*
 * Edits the user's introduction text. launch passes the current text under the TAG key, and
 * initData puts it in the editor unless it is the placeholder label, then places the cursor at the
 * end and opens the keyboard. A text watcher keeps the character counter current. The title bar's
 * right button sends the text, and once the server answers, respSuccess posts
 * EBUS_USER_INTRODUCTION_UPDATE for the profile screen and closes this screen.
 */
package com.rentania.news.ui.personalcenter.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.UserIntroductionModifyParams;
import com.rentania.news.model.results.UserIntroductionModifyResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;

public class UserIntroductionEditActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener{
    public final static String TAG = "UserIntroductionEditAct";

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_introduction_edit;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This screen has no list, so there is no adapter.
        return null;
    }

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;
    @BindView(R.id.edt_content)
    EditText edtContent;

    public static void launch(Activity act, String str){
        // The activity's TAG doubles as the extras key that initData reads back.
        Router.newIntent(act).to(UserIntroductionEditActivity.class).putString(TAG,str).launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();

        ctNav.setAction(this);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length followed by a suffix string; the toast fires
                // only when the length is exactly 200, not for other lengths.
                tvTxtCount.setText(String.valueOf(s.length())+ ResUtil.getString(R.string.user_info_introduction_txt_count));
                if(s.length() == 200)
                    ViewUtils.toast(ResUtil.getString(R.string.user_msg_introduction_txt_too_much));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String strIntroduction = getIntent().getStringExtra(TAG);
        // When the profile showed the placeholder label, the editor starts empty rather than
        // holding that label.
        if(!strIntroduction.equals(ResUtil.getString(R.string.user_info_nothing)))
            edtContent.setText(strIntroduction);

        // Places the cursor after the text and sets the counter from the starting length; for
        // example, 12 characters shows 12 followed by the suffix.
        edtContent.setSelection(edtContent.getText().toString().length());
        tvTxtCount.setText(String.valueOf(edtContent.getText().toString().length())+ ResUtil.getString(R.string.user_info_introduction_txt_count));

        ViewUtils.showKeyboard(context,edtContent);
    }

    private void modifyUserIntroduction(String _introduction){
        modifyUserIntroduction(BusinessUtils.getRequestBody(new UserIntroductionModifyParams( new UserIntroductionModifyParams.DataBean(_introduction),BusinessUtils.returnSessionID())));
    }

    @Override
    public void showEmptyLayout(String _errorTxt) {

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
    public void respSuccess(Object tag) {
        super.respSuccess(tag);

        if(tag instanceof UserIntroductionModifyResults){
            // The profile screen reloads on this event, and the editor closes only after the
            // server has confirmed the change.
            BusProvider.getBus().post("EBUS_USER_INTRODUCTION_UPDATE");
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
                // Empty text sends nothing and keeps the screen open; otherwise the text is passed
                // through Utils.replaceSpecialStr before it is sent.
                String strContent = edtContent.getText().toString();
                if(!Utils.isEmpty(strContent))
                    modifyUserIntroduction(Utils.replaceSpecialStr(strContent));
                break;
            default:
                break;

        }
    }
}
