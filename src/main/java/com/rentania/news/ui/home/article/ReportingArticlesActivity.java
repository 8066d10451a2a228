/*
 * Lets the user report an article by picking one or more reasons and adding an optional note.
 * initData reads the transmit with the author and article IDs and fills the tag group with five
 * reason strings. bindEvent toggles tagList as tags are tapped and keeps a character count under
 * the text box. The right title bar action checks that a reason is picked and that the user is
 * logged in, joins the reasons with commas and sends the report. A ReportingResults response shows
 * a toast and closes the screen.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.request.ReportingParams;
import com.rentania.news.model.results.ReportingResults;
import com.rentania.news.model.transmit.ReportingArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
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
 * 举报文章 入口
 */
public class ReportingArticlesActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {
    /**
     * Private, so only launch and initData use this extra key.
     */
    private static final String TAG = "ReportingArticlesActivity";

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tg_report_keys)
    TagGroup tgReportKeys;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_txt_count)
    TextView tvTxtCount;

    private ReportingArticleTransmit mReportingTransmit;

    //举报标签
    List<String> tagList = new ArrayList<>();

    public static void launch(Activity activity, ReportingArticleTransmit mData) {
        Router.newIntent(activity)
                .to(ReportingArticlesActivity.class)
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
                // Tags are matched by their text, so a tap adds the reason if absent and removes
                // it if present; for example, tapping A, B, A leaves [B], in tap order.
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
                // The count shows the current length followed by a fixed suffix string.
                tvTxtCount.setText(s.length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
                // Fires only when the length is exactly 200, so the toast appears as the text
                // reaches that size and not for other lengths.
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
        mReportingTransmit = (ReportingArticleTransmit) this.getIntent().getSerializableExtra(TAG);
        tgReportKeys.setTags(ResUtil.getString(R.string.home_reporting_article_tag_1),
                ResUtil.getString(R.string.home_reporting_article_tag_2),
                ResUtil.getString(R.string.home_reporting_article_tag_3),
                ResUtil.getString(R.string.home_reporting_article_tag_4),
                ResUtil.getString(R.string.home_reporting_article_tag_5));
        // The watcher only reacts to changes, so the starting count is set here from the box's
        // initial text.
        tvTxtCount.setText(edtContent.getText().toString().length() + ResUtil.getString(R.string.home_investigation_mult_input_count));
    }

    /**
     * 举报文章：文章ID 放在 ArticleId，说明放在 Content，所选原因放在 Reason
     */
    private void report(int authID, int articleID, String content, String reason) {
        // The built body goes to the one-argument report overload, not back into this method; the
        // third DataBean field is always 0 here.
        report(BusinessUtils.getRequestBody(new ReportingParams(
                new ReportingParams.DataBean(authID, articleID, 0, content, reason), BusinessUtils.returnSessionID()
        )));
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Other response types are ignored and the screen stays open.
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
                // A reason is required before the login check is made; the note may be empty.
                if (Utils.isEmpty(tagList)) {
                    ViewUtils.toast(ResUtil.getString(R.string.msg_report_tag_must_be_selected));
                } else if (BusinessUtils.validateIsLogin(context)) {
                    StringBuilder tagStr = new StringBuilder();
                    Iterator<String> iterator = tagList.iterator();
                    while (iterator.hasNext()) {
                        // Each reason is followed by a comma; for example, [A, B] builds "A,B,".
                        tagStr.append(iterator.next() + ",");
                    }
                    // The last comma is cut, turning "A,B," into "A,B". tagList is non-empty on
                    // this path, so the builder always holds at least one comma.
                    if (tagStr.length() > 0) {
                        tagStr.replace(tagStr.length() - 1, tagStr.length(), "");
                    }
                    // Needs mReportingTransmit from initData for the author and article IDs.
                    report(mReportingTransmit.getAuthID(), mReportingTransmit.getArticleID(), content, tagStr.toString());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reporting_articles;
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
    public void showEmptyLayout(String emptyText) {

    }

    @Override
    public void showBottomLayout() {

    }

}
