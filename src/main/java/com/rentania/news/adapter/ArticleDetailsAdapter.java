/*
 * Shows parsed article content as a RecyclerView list in which each element is either an image
 * with an optional caption or a text paragraph. onBindViewHolder shows the views that match the
 * element's type. It rewrites URL spans through setTextLinkOpenByWebView so that links reach
 * OnPageClick.onHyperLinkClick. When the details in parentData are not yet fetched and have a
 * price above zero, it puts a red packet image over the first match of each spread key. The red
 * packet count and the used keys are shared by all bound paragraphs and are reset in
 * setParentData, so the parent data must be set before paragraphs bind.
 */
package com.rentania.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.rentania.news.R;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.ImgElement;
import com.rentania.news.model.html.PElement;
import com.rentania.news.model.html.UrlNoUnderlineSpan;
import com.rentania.news.model.results.ArticleDetailsResults;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.RichEditText.CenterAlignImageSpan;
import com.rentania.news.widget.RichEditText.ClickableMovementMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleDetailsAdapter extends SimpleRecAdapter<IHtmlElement, ArticleDetailsAdapter.ViewHolder> {

    /**
     * Tag passed to onItemClick when the whole item is tapped.
     */
    public static final int TAG_VIEW = 0;
    /**
     * 图片加载的配置
     */
    private ILoader.Options mOptions = new ILoader.Options(R.color.colorLight, R.color.colorLight);
    /**
     * Receives link and red packet taps; a red packet tap does nothing while this is null.
     */
    private OnPageClick onPageClick = null;
    /**
     * Kept to open the large image page from an image tap.
     */
    private Context mContext;

    /**
     * 已添加的红包数量
     */
    private int mRedPacketCount = 0;
    /**
     * 已添加的红包关键字
     */
    List<String> mAlreadyAddKeys = new ArrayList<>();

    public ArticleDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public OnPageClick getOnPageClick() {
        return onPageClick;
    }

    public void setOnPageClick(OnPageClick onPageClick) {
        this.onPageClick = onPageClick;
    }

    /**
     * New details (a first load or a reload) start the red packets afresh.
     */
    @Override
    public void setParentData(Object parentData) {
        super.setParentData(parentData);
        mRedPacketCount = 0;
        mAlreadyAddKeys.clear();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data and parentData are held by SimpleRecAdapter.
        final IHtmlElement htmlElement = data.get(position);
        ViewUtils.showCtrl(holder.ivHtmlImg, htmlElement instanceof ImgElement);
        // The caption shows only for an image element whose description is not empty.
        ViewUtils.showCtrl(holder.tvImgDesc, (htmlElement instanceof ImgElement) && !Utils.isEmpty(((ImgElement) htmlElement).getImgDesc()));
        ViewUtils.showCtrl(holder.tvHtmlParagraph, htmlElement instanceof PElement);
        if (htmlElement instanceof ImgElement) {//图片
            ILFactory.getLoader().loadNet(holder.ivHtmlImg, ((ImgElement) htmlElement).getImgUrl(), mOptions);
            ViewUtils.setImageHorizontalFill(context, holder.ivHtmlImg);
            holder.tvImgDesc.setText(((ImgElement) htmlElement).getImgDesc());
        } else if (htmlElement instanceof PElement) {//段落
            // parentData must hold an ArticleDetailsResults whenever a paragraph binds.
            ArticleDetailsResults details = ((ArticleDetailsResults) parentData);
            List<String> spreadKeys = BusinessUtils.getSpreadKeys(details);
            PElement pElement = (PElement) htmlElement;
            // Keys are matched against this plain copy. Its offsets fit builder because builder
            // holds the same characters and setTextLinkOpenByWebView changes only spans.
            String tempText = pElement.getText().toString();
            final SpannableStringBuilder builder = setTextLinkOpenByWebView(new SpannableStringBuilder(pElement.getText()));
            // Red packets are offered only while the details are not fetched and the price is
            // above zero.
            if (!Utils.getBoolean(details.getData().getHasFetched()) && details.getData().getPrice() > 0) {
                for (String key : spreadKeys) {
                    // Keys are matched literally (a key such as "*ST" is no regular expression).
                    Pattern pattern = Pattern.compile(Pattern.quote(key));
                    Matcher matcher = pattern.matcher(tempText);
                    // Each spread key gets at most one red packet span for each details given
                    // (setParentData clears mAlreadyAddKeys). Only the first match of the key in
                    // the paragraph is marked.
                    if (matcher.find() && mRedPacketCount <= spreadKeys.size() && !mAlreadyAddKeys.contains(key)) {
                        // The key is recorded for the whole list, so only the first paragraph that
                        // binds with it gets the packet. Rebinding that paragraph after recycling
                        // builds a fresh builder without adding the span again.
                        mRedPacketCount++;
                        mAlreadyAddKeys.add(key);
                        // The image span covers exactly the matched characters, for example chars
                        // 5 to 8 for a three-letter key found at index 5.
                        builder.setSpan(new CenterAlignImageSpan(context, R.drawable.ic_wide_red_packet) {
                            @Override
                            public void onClick(View widget, int redPacketCenterX, int redPacketCenterY) {
                                if (getOnPageClick() != null) {
                                    getOnPageClick().onRedPacketClick(redPacketCenterX, redPacketCenterY, position, htmlElement, holder);
                                    // After the listener is told, the span is removed and the text
                                    // set again, so the packet disappears from this paragraph.
                                    builder.removeSpan(this);
                                    holder.tvHtmlParagraph.setText(builder);
                                }
                            }
                        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            holder.tvHtmlParagraph.setText(builder);
        }
        // Listeners are set again on every bind because holders are recycled; each captures this
        // bind's position and element.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, htmlElement, TAG_VIEW, holder);
                }
            }
        });
        holder.ivHtmlImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All image URLs are gathered in list order so the image page can page through
                // every picture, opened at the tapped one.
                List<String> urls = new ArrayList<>();
                for (IHtmlElement iHtmlElement : data) {
                    if (iHtmlElement instanceof ImgElement)
                        urls.add(((ImgElement) iHtmlElement).getImgUrl());
                }
                BusinessUtils.intoHDImagePage(mContext, urls, holder.ivHtmlImg, (ImgElement) htmlElement);
            }
        });
        /**
         * 使段落中设置的可点击Span能响应点击
         */
        holder.tvHtmlParagraph.setMovementMethod(ClickableMovementMethod.getInstance());
    }

    /**
     * 对于url类型的span,设置为在webview中打开
     */
    public SpannableStringBuilder setTextLinkOpenByWebView(SpannableStringBuilder stringBuilder) {
        // Empty text is returned unchanged.
        if (Utils.isEmpty(stringBuilder))
            return stringBuilder;
        URLSpan[] urls = stringBuilder.getSpans(0, stringBuilder.length(), URLSpan.class);
        if (urls == null || urls.length == 0) {
            return stringBuilder;
        }
        // Each URLSpan is replaced by a UrlNoUnderlineSpan over the same range that keeps the URL.
        // Start and end are read before removal, because a removed span no longer reports its
        // position.
        for (final Object span : urls) {
            int start = stringBuilder.getSpanStart(span);
            int end = stringBuilder.getSpanEnd(span);
            if (span instanceof URLSpan) {
                final String url = ((URLSpan) span).getURL();
                stringBuilder.removeSpan(span);
                stringBuilder.setSpan(new UrlNoUnderlineSpan() {
                    @Override
                    public void onClick(View widget) {
                        getOnPageClick().onHyperLinkClick(url);
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return stringBuilder;
    }

    @Override
    public int getLayoutId() {
        // Item layout holding the paragraph, image and caption views.
        return R.layout.item_article_details;
    }


    /**
     * Callbacks for taps inside a paragraph: a link's URL, or a red packet's centre in pixels with
     * the row's position, element and holder.
     */
    public interface OnPageClick {

        void onHyperLinkClick(String url);

        void onRedPacketClick(int redPacketCenterX, int redPacketCenterY, int position, IHtmlElement data, ViewHolder viewHolder);
    }

    /**
     * Its fields are filled by KnifeKit.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_html_paragraph)
        TextView tvHtmlParagraph;
        @BindView(R.id.iv_html_img)
        public ImageView ivHtmlImg;
        @BindView(R.id.tv_img_desc)
        TextView tvImgDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
