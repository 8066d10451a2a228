/*
 * Lets the user pick one or more report reasons from a tag group, type optional text, and send a
 * report request built from the ids carried in the launching intent. launch stores the transmit
 * object in the intent under TAG, and initData reads it back, so the screen must be opened through
 * launch or with the same extra. Tag clicks toggle entries in tagList. The title bar's right
 * action joins those entries and sends the request. respSuccess shows a confirmation and closes
 * the screen once a ReportingResults arrives.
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

import com.rentania.news.R;
import com.rentania.news.model.request.ReportingParams;
import com.rentania.news.model.results.ReportingResults;
import com.rentania.news.model.transmit.ReportingAuthOrCommTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.router.Router;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.TagGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 举报信息 入口
 */
public class ReportingAuthActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    private static final String TAG = "ReportingAuthActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tg_report_keys)
    TagGroup tgReportKeys;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;

    /**
     * Supplies the auth id and comm id sent with the report; it is read once in initData.
     */
    private ReportingAuthOrCommTransmit mReportingTransmit;

    //举报标签
    List<String> tagList = new ArrayList<>();

    public static void launch(Activity activity, ReportingAuthOrCommTransmit mData) {
        Router.newIntent(activity)
                .to(ReportingAuthActivity.class)
                .putSerializable(TAG, mData)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
        tgReportKeys.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Toggle example: clicking A, then B, then A leaves tagList holding only B.
                if (tagList.contains(tag)) {
                    tagList.remove(tag);
                } else {
                    tagList.add(tag);
                }
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length followed by a suffix string resource, so 12
                // characters shows 12 plus that suffix.
                tvTxtCount.setText(s.length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
                // The check is for equality, so the toast fires only when an edit lands exactly on
                // 200 characters, not on every change above that count.
                if (s.length() == 200) {
                    ViewUtils.toast(ResUtil.getString(R.string.home_msg_introduction_edit_page_txt_too_much));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mReportingTransmit = (ReportingAuthOrCommTransmit) this.getIntent().getSerializableExtra(TAG);
        // Four fixed reason tags from string resources; these are the only values tagList can
        // hold.
        tgReportKeys.setTags(ResUtil.getString(R.string.user_reporting_auth_tag_1),
                ResUtil.getString(R.string.user_reporting_auth_tag_2),
                ResUtil.getString(R.string.user_reporting_auth_tag_3),
                ResUtil.getString(R.string.user_reporting_auth_tag_4));
        // Sets the counter once at start, because the watcher only runs on later text changes.
        tvTxtCount.setText(edtContent.getText().toString().length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
    }

    /**
     * Wraps the fields and the session id into a request body and passes it to the inherited
     * report overload; the answer comes back through respSuccess or the base failure handlers.
     */
    private void report(int type, int reportType, int reportId, String tags, String content) {

        report(BusinessUtils.getRequestBody(new ReportingParams(
                new ReportingParams.DataBean(type, reportType, reportId, content, tags), BusinessUtils.returnSessionID()
        )));
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Only a ReportingResults counts as a finished report; any other payload is left to the
        // base class.
        if (data instanceof ReportingResults) {
            ViewUtils.toast(ResUtil.getString(R.string.msg_report_success));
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
                String content = edtContent.getText().toString();
                // Sending needs at least one tag; the typed text may be empty.
                if (Utils.isEmpty(tagList)) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_report_tag_must_be_selected));
                } else {
                    StringBuilder tagStr = new StringBuilder();
                    Iterator<String> iterator = tagList.iterator();
                    // Example: tags X and Y build "X,Y,", and the trailing comma is then cut to
                    // give "X,Y".
                    while (iterator.hasNext()) {
                        tagStr.append(iterator.next() + ",");
                    }
                    // With tagList non-empty the builder always has text here, and the check keeps
                    // replace from being given a negative start index.
                    if (tagStr.length() > 0) {
                        tagStr.replace(tagStr.length() - 1, tagStr.length(), "");
                    }

                    // The auth id goes in the type argument and the comm id in the reportId
                    // argument, with reportType fixed at 0.
                    report(mReportingTransmit.getAuthID(), 0, mReportingTransmit.getCommID(), tagStr.toString(), content);

                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reporting_auth;
    }

    /**
     * This screen shows no list, so it supplies no adapter.
     */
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
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showBottomLayout() {

    }

}
