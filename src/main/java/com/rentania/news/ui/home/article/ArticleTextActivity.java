/*
 * Fetches one article by the ID in the launch extra and shows its title and the text of its
 * paragraphs. initData reads the extra and sends the request. respSuccess receives the result,
 * parses the article's HTML content and keeps only paragraph elements, joining them with a blank
 * line. The screen has no list, so getAdapter returns null.
 */
package com.rentania.news.ui.home.article;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.rentania.news.R;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.PElement;
import com.rentania.news.model.request.ArticleDetailsParams;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.widget.CustomTitlebar;

import java.util.List;

/**
 * Description:文章正文（设置推广时查看正文，长按选中复制关键字）
 */
public class ArticleTextActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener {

    /**
     * Extra key written by launch and read back in initData.
     */
    public static final String TAG = "ArticleTextActivity";
    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_text)
    TextView tvArticleText;
    private ArticleTransmit articleTransmit;

    public static void launch(Activity activity, ArticleTransmit articleTransmit) {
        Router.newIntent(activity)
                .to(ArticleTextActivity.class)
                .putSerializable(TAG, articleTransmit)
                .launch();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        ctNav.setAction(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        articleTransmit = (ArticleTransmit) getIntent().getSerializableExtra(TAG);
        // Requires the extra placed by launch; the request reads its article ID.
        loadArticleContentData();
    }

    /**
     * 获取文章正文
     */
    private void loadArticleContentData() {
        getArticleContentData(BusinessUtils.getRequestBody(new ArticleDetailsParams(
                new ArticleDetailsParams.DataBean(articleTransmit.getArticleID()),
                BusinessUtils.returnSessionID())));
    }

    @Override
    public void respSuccess(Object data) {
        super.respSuccess(data);
        // Other result types passed to this callback are ignored here.
        if (data instanceof ArticleDetailsResults) {
            ArticleDetailsResults.DataBean article = ((ArticleDetailsResults) data).getData();
            tvArticleTitle.setText(article.getTitle());
            // 只显示段落文字（红包关键字也只在段落中匹配），段落之间空一行
            SpannableStringBuilder text = new SpannableStringBuilder();
            List<IHtmlElement> elements = HtmlParser.parse(article.getContent());
            // When the parsed list is empty by Utils.isEmpty, text stays empty, so the body shows
            // nothing while the title still shows.
            if (!Utils.isEmpty(elements)) {
                for (IHtmlElement element : elements) {
                    if (element instanceof PElement) {
                        // The separator goes before every paragraph but the first. For paragraphs
                        // "A" and "B" with a non-paragraph element between them, the text is
                        // "A\n\nB", with no trailing blank line.
                        if (text.length() > 0) {
                            text.append("\n\n");
                        }
                        text.append(((PElement) element).getText());
                    }
                }
            }
            // Set even when empty, which replaces any earlier text in the view.
            tvArticleText.setText(text);
        }
    }

    @Override
    public void performAction(View view) {
        switch (view.getId()) {
            // Only the left nav icon closes the screen; other title bar clicks do nothing.
            case R.id.iv_nav_left:
                context.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_text;
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        // This screen has no list.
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
