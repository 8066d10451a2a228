/*
 * Holds the article as a vertical container of paragraph EditTexts and DataImageView blocks, and
 * converts it to and from HTML. setHtmlContent rebuilds the children from parsed elements.
 * getHtmlContent walks them in order, emitting a p tag per non-blank line and an img tag per block
 * that has a URL. Formatting and insertion act on the paragraph returned by getEditingParagraph.
 * Upload results act on the single block that startUpload marked last. The loader and upload
 * engine take effect only if set before content is loaded or inserted.
 */
package com.rentania.news.widget.RichEditText;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.rentania.news.R;
import com.rentania.news.model.html.HtmlParser;
import com.rentania.news.model.html.IHtmlElement;
import com.rentania.news.model.html.ImgElement;
import com.rentania.news.model.html.PElement;
import com.rentania.news.model.transmit.DataImageViewTransmit;

import java.util.List;
import java.util.TreeSet;

/**
 * Description:文章富文本编辑器。
 * 一个 ScrollView，内部竖直排列段落输入框（EditText）与图片（DataImageView，带图片描述）。
 * 粗体、斜体、超链接作用在最后获得焦点的段落上；插入图片时从光标处把段落拆开，图片放在中间。
 * getHtmlContent 输出：段落每行一个 &lt;p&gt;（保留 &lt;b&gt;、&lt;i&gt;、&lt;a href&gt;），
 * 已上传的图片为 &lt;img src="地址" alt="图片描述"&gt;，未上传成功的本地图片不输出。
 */
public class RichEditText extends ScrollView {

    /** DataImageViewTransmit 的 eventBusFlag：被删除的是网络图片（已上传） */
    private static final String FLAG_NET_IMAGE = "net";

    private static final int PARAGRAPH_TEXT_SIZE_SP = 16;

    /**
     * insertImage, setHtmlContent and deleteImage each leave a paragraph directly above and below
     * every image block.
     */
    private LinearLayout mContainer;
    /** 最后获得焦点的段落，格式与插入操作作用在它上面 */
    private EditText mLastFocusEdit;
    /** 最近开始上传的图片，上传结果作用在它上面 */
    private DataImageView mCurrentImageView;

    private IImageLoader mImageLoader;
    private IUploadEngine mUploadEngine;

    /**
     * One listener is shared by every paragraph. Only gaining focus updates the field, so when
     * focus moves to an image description or a toolbar, the last paragraph stays the target.
     */
    private final OnFocusChangeListener mParagraphFocusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mLastFocusEdit = (EditText) v;
            }
        }
    };

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport makes the container at least as tall as the scroll view, so taps on
        // blank space below the text reach its click listener.
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // 点击段落以外的空白处，把焦点交给最后一个段落
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                focusLastParagraph();
            }
        });
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts with one empty paragraph. It gets the hint because the container is empty when
        // the paragraph is created.
        mLastFocusEdit = createParagraph(null);
        mContainer.addView(mLastFocusEdit);
    }

    public void setImageLoader(IImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setUploadEngine(IUploadEngine uploadEngine) {
        mUploadEngine = uploadEngine;
    }

    /**
     * 用 HtmlParser 解析 HTML 并替换编辑器内容：相邻段落合并到一个输入框（换行分隔，保留粗体、斜体、链接），
     * img 成为已上传的图片（alt 为图片描述）。HElement 没有可读取的内容，会被略过。
     */
    public void setHtmlContent(String html) {
        mContainer.removeAllViews();
        // Cleared so later upload results cannot reach a block that is no longer shown.
        mCurrentImageView = null;
        SpannableStringBuilder paragraph = null;
        List<IHtmlElement> elements = HtmlParser.parse(html);
        if (elements != null) {
            for (IHtmlElement element : elements) {
                if (element instanceof PElement) {
                    // Leading and trailing newlines are stripped and whitespace-only p elements
                    // are skipped, so neither adds blank lines.
                    CharSequence text = trimNewlines(((PElement) element).getText());
                    if (TextUtils.getTrimmedLength(text) == 0) {
                        continue;
                    }
                    if (paragraph == null) {
                        paragraph = new SpannableStringBuilder();
                    } else {
                        // Consecutive p elements become lines of one paragraph: <p>a</p><p>b</p>
                        // gives one EditText holding "a\nb", which getHtmlContent splits back into
                        // two p tags.
                        paragraph.append('\n');
                    }
                    paragraph.append(copyStyled(text, 0, text.length()));
                } else if (element instanceof ImgElement) {
                    ImgElement img = (ImgElement) element;
                    // Flushes the text gathered so far. When nothing was gathered, this still adds
                    // an empty paragraph, keeping an editable paragraph above the image.
                    mContainer.addView(createParagraph(paragraph));
                    paragraph = null;
                    DataImageView imageView = createImageBlock();
                    imageView.setImageUrl(img.getImgUrl());
                    imageView.getDescView().setText(img.getImgDesc());
                    // Loaded images count as uploaded. They have a URL but no source Uri, so
                    // doUpload ignores them and getHtmlContent writes them out.
                    imageView.setUploadStatus(DataImageView.UPLOAD_STATUS_SUCCESS);
                    mContainer.addView(imageView);
                    if (mImageLoader != null && !YUtils.isEmpty(img.getImgUrl())) {
                        mImageLoader.loadIntoImageView(imageView.getImageView(), Uri.parse(img.getImgUrl()));
                    }
                }
            }
        }
        // The closing paragraph holds the text after the last image, or all the text when there
        // are no images.
        mContainer.addView(createParagraph(paragraph));
        // The first child is always a paragraph here, because every image was preceded by one.
        mLastFocusEdit = (EditText) mContainer.getChildAt(0);
    }

    /**
     * 编辑内容转为 HTML：段落每个非空行一个 &lt;p&gt;，已上传的图片为 &lt;img src alt&gt;
     */
    public String getHtmlContent() {
        StringBuilder html = new StringBuilder();
        for (int i = 0, count = mContainer.getChildCount(); i < count; i++) {
            View child = mContainer.getChildAt(i);
            if (child instanceof DataImageView) {
                DataImageView imageView = (DataImageView) child;
                // Blocks without a URL, such as those still uploading or whose upload failed, are
                // left out of the HTML.
                if (YUtils.isEmpty(imageView.getImageUrl())) {
                    continue;
                }
                html.append("<img src=\"").append(escape(imageView.getImageUrl())).append('"');
                String desc = imageView.getDescView().getText().toString().trim();
                if (desc.length() > 0) {
                    html.append(" alt=\"").append(escape(desc)).append('"');
                }
                html.append('>');
            } else if (child instanceof EditText) {
                Editable text = ((EditText) child).getText();
                int lineStart = 0;
                // The <= also handles the segment after the last newline. "a\n\nb" yields "a", ""
                // and "b"; the blank one is skipped, giving <p>a</p><p>b</p>. For "a\n", the final
                // empty segment starts at the length, and the loop ends once lineStart passes it.
                while (lineStart <= text.length()) {
                    int lineEnd = TextUtils.indexOf(text, '\n', lineStart);
                    if (lineEnd < 0) {
                        lineEnd = text.length();
                    }
                    // Lines of only whitespace produce no p tag.
                    if (TextUtils.getTrimmedLength(text.subSequence(lineStart, lineEnd)) > 0) {
                        html.append("<p>");
                        appendInlineHtml(html, text, lineStart, lineEnd);
                        html.append("</p>");
                    }
                    lineStart = lineEnd + 1;
                }
            }
        }
        return html.toString();
    }

    /**
     * 在光标处插入本地图片：光标后的文字移到图片下方的新段落，图片通过 IImageLoader 显示并通过 IUploadEngine 开始上传
     */
    public void insertImage(Uri uri) {
        if (uri == null) {
            return;
        }
        EditText edit = getEditingParagraph();
        Editable text = edit.getText();
        // With no cursor (a negative selection), the image goes at the end of the paragraph.
        int cursor = edit.getSelectionStart() < 0 ? text.length() : edit.getSelectionStart();
        int index = mContainer.indexOfChild(edit);

        // The text after the cursor is copied with only its bold, italic and link spans before it
        // is deleted from this paragraph.
        CharSequence after = copyStyled(text, cursor, text.length());
        text.delete(cursor, text.length());

        DataImageView imageView = createImageBlock();
        imageView.setSourceUri(uri);
        mContainer.addView(imageView, index + 1);
        // 图片下方总有一个段落，可以继续输入
        View next = mContainer.getChildAt(index + 2);
        // An existing following paragraph is reused when nothing was split off. A new paragraph is
        // created when there is split text, or when the split paragraph was the last child, in
        // which case next is null.
        if (after.length() > 0 || !(next instanceof EditText)) {
            EditText paragraph = createParagraph(after);
            mContainer.addView(paragraph, index + 2);
            next = paragraph;
        }
        // Focus moves below the image with the cursor at the start, so typing continues after the
        // image.
        next.requestFocus();
        ((EditText) next).setSelection(0);

        if (mImageLoader != null) {
            mImageLoader.loadIntoImageView(imageView.getImageView(), uri);
        }
        // The upload starts after the image is displayed, and this block becomes the current
        // image.
        startUpload(imageView);
    }

    /**
     * 在光标处插入（或替换选中的文字为）超链接，text 为空时显示 url
     */
    public void insertHyperlink(String text, String url) {
        if (YUtils.isEmpty(url)) {
            return;
        }
        String shown = YUtils.isEmpty(text) ? url : text;
        EditText edit = getEditingParagraph();
        Editable editable = edit.getText();
        // Start and end are ordered so a backwards selection works. A plain cursor gives start ==
        // end, so the link is inserted rather than replacing text.
        int start = Math.max(0, Math.min(edit.getSelectionStart(), edit.getSelectionEnd()));
        int end = Math.max(0, Math.max(edit.getSelectionStart(), edit.getSelectionEnd()));
        if (edit.getSelectionStart() < 0) {
            start = editable.length();
            end = editable.length();
        }
        SpannableString link = new SpannableString(shown);
        // EXCLUSIVE_EXCLUSIVE stops text typed right before or after the link from joining it.
        link.setSpan(new URLSpan(url), 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the selected text. Selecting "here" in "click here" with text "docs" gives
        // "click docs", with the link on "docs".
        editable.replace(start, end, link);
        edit.setSelection(start + shown.length());
    }

    /**
     * 选中文字全部为粗体时取消粗体，否则设为粗体；没有选中文字时不做任何事
     */
    public void toggleBoldSelectText() {
        toggleStyleSelectText(Typeface.BOLD);
    }

    /**
     * 选中文字全部为斜体时取消斜体，否则设为斜体；没有选中文字时不做任何事
     */
    public void toggleItalicSelectText() {
        toggleStyleSelectText(Typeface.ITALIC);
    }

    /**
     * 设置当前图片上传后的网络地址（getHtmlContent 用它作为 src）
     */
    public void upDateImgPath(String imgUrl) {
        // Applies to whichever block startUpload marked last; the URL is not matched against any
        // source Uri.
        if (mCurrentImageView != null) {
            mCurrentImageView.setImageUrl(imgUrl);
        }
    }

    /**
     * 最近开始上传的图片；没有或已被删除时为 null
     */
    public DataImageView getCurrentImageView() {
        return mCurrentImageView;
    }

    /**
     * 当前图片的描述输入框；没有当前图片时为 null
     */
    public EditText getCurrentImageDesc() {
        return mCurrentImageView == null ? null : mCurrentImageView.getDescView();
    }

    /**
     * 开始（重新）上传一张本地图片：它成为当前图片，上传期间图片描述不可编辑（上传成功后由使用方恢复）
     */
    void startUpload(final DataImageView imageView) {
        // Replaces any earlier current image, so upDateImgPath and getCurrentImageView now refer
        // to this block.
        mCurrentImageView = imageView;
        imageView.setUploadStatus(DataImageView.UPLOAD_STATUS_UPLOADING);
        EditText desc = imageView.getDescView();
        // The description cannot take focus during the upload, and nothing in this class makes it
        // focusable again.
        desc.setCursorVisible(false);
        desc.setFocusable(false);
        desc.setFocusableInTouchMode(false);
        if (mUploadEngine != null) {
            mUploadEngine.uploadImage(imageView.getSourceUri(), new IUploadEngine.UploadProgressListener() {
                @Override
                public void onUploadProgress(Uri sourceUri, int percent) {
                    // The Uri passed to the callback is ignored; each listener is bound to the
                    // block it was created for.
                    imageView.setUploadProgress(percent);
                }
            });
        }
    }

    /**
     * 删除图片：上传中的取消上传，已有网络地址的在总线上发出 DataImageViewTransmit（由使用方删除服务器上的图片），
     * 图片上下两个段落合并为一个
     */
    private void deleteImage(DataImageView imageView) {
        if (imageView == mCurrentImageView) {
            // Cleared so a later upDateImgPath cannot write into a removed block.
            mCurrentImageView = null;
        }
        if (imageView.getUploadStatus() == DataImageView.UPLOAD_STATUS_UPLOADING
                && imageView.getSourceUri() != null && mUploadEngine != null) {
            // Cancellation is requested only while the block is uploading and has a local Uri for
            // the engine to identify it.
            mUploadEngine.cancelUpload(imageView.getSourceUri());
        }
        if (!YUtils.isEmpty(imageView.getImageUrl())) {
            // Posts the URL on the event bus so the embedding code can remove the server copy.
            BusProvider.getBus().post(new DataImageViewTransmit(FLAG_NET_IMAGE, imageView.getImageUrl()));
        }
        int index = mContainer.indexOfChild(imageView);
        mContainer.removeView(imageView);
        // After the removal, index points at the block that was below and index - 1 at the one
        // above. getChildAt returns null outside the range, which fails the instanceof checks.
        View prev = mContainer.getChildAt(index - 1);
        View next = mContainer.getChildAt(index);
        if (prev instanceof EditText && next instanceof EditText) {
            Editable prevText = ((EditText) prev).getText();
            // The old length of the upper paragraph marks the junction, where the cursor ends up.
            int join = prevText.length();
            Editable nextText = ((EditText) next).getText();
            // The lower paragraph's text is appended with only its styled spans, and then that
            // paragraph is removed.
            prevText.append(copyStyled(nextText, 0, nextText.length()));
            mContainer.removeView(next);
            // Retargets formatting if the removed paragraph was the last focused one.
            if (mLastFocusEdit == next) {
                mLastFocusEdit = (EditText) prev;
            }
            prev.requestFocus();
            ((EditText) prev).setSelection(join);
        }
    }

    private void toggleStyleSelectText(int style) {
        EditText edit = getEditingParagraph();
        int start = Math.min(edit.getSelectionStart(), edit.getSelectionEnd());
        int end = Math.max(edit.getSelectionStart(), edit.getSelectionEnd());
        // Nothing happens with no selection or a collapsed cursor.
        if (start < 0 || start == end) {
            return;
        }
        Editable text = edit.getText();
        StyleSpan[] spans = text.getSpans(start, end, StyleSpan.class);
        if (isStyleCovered(text, spans, style, start, end)) {
            // 去掉 [start, end) 内的该样式，保留选区外的部分
            for (StyleSpan span : spans) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                // Only spans whose style equals the toggled one and that overlap the selection are
                // touched.
                if (span.getStyle() != style || spanEnd <= start || spanStart >= end) {
                    continue;
                }
                text.removeSpan(span);
                if (spanStart < start) {
                    // Parts outside the selection are re-added. A bold span over 0..10 with
                    // selection 3..6 becomes bold 0..3 and 6..10.
                    text.setSpan(new StyleSpan(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(new StyleSpan(style), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // A new span is added over the whole selection, even where part of it is already
            // styled; the spans then overlap.
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private boolean isStyleCovered(Spanned text, StyleSpan[] spans, int style, int start, int end) {
        // Checks every character. Bold over 0..4 with selection 2..6 leaves index 4 uncovered, so
        // the result is false. The bit test lets a BOLD_ITALIC span count for either style.
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (StyleSpan span : spans) {
                if ((span.getStyle() & style) != 0 && text.getSpanStart(span) <= i && text.getSpanEnd(span) > i) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    /**
     * 最后获得焦点的段落（已被移除时改用最后一个段落）
     */
    private EditText getEditingParagraph() {
        // The parent check catches a paragraph merged away by deleteImage or dropped by
        // setHtmlContent.
        if (mLastFocusEdit == null || mLastFocusEdit.getParent() != mContainer) {
            mLastFocusEdit = lastParagraph();
        }
        return mLastFocusEdit;
    }

    private EditText lastParagraph() {
        for (int i = mContainer.getChildCount() - 1; i >= 0; i--) {
            if (mContainer.getChildAt(i) instanceof EditText) {
                return (EditText) mContainer.getChildAt(i);
            }
        }
        // If the container holds no paragraph, a new one is added so callers always get an
        // EditText.
        EditText edit = createParagraph(null);
        mContainer.addView(edit);
        return edit;
    }

    private void focusLastParagraph() {
        EditText edit = lastParagraph();
        edit.requestFocus();
        // Places the cursor at the end and then asks the input method to show the keyboard.
        edit.setSelection(edit.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private EditText createParagraph(CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP | Gravity.START);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, PARAGRAPH_TEXT_SIZE_SP);
        edit.setTextColor(getResources().getColor(R.color.ret_text_color));
        int padding = dp(12);
        edit.setPadding(padding, dp(6), padding, dp(6));
        // 段落由代码创建、没有 id，不参与 View 状态保存
        edit.setSaveEnabled(false);
        // Only a paragraph created while the container is empty gets the hint.
        if (mContainer.getChildCount() == 0) {
            edit.setHint(R.string.ret_editor_hint);
        }
        edit.setOnFocusChangeListener(mParagraphFocusListener);
        if (text != null) {
            edit.setText(text);
        }
        return edit;
    }

    private DataImageView createImageBlock() {
        // Inflated with the container as parent so it gets layout params, but not attached; the
        // caller adds it at the right index.
        final DataImageView imageView = (DataImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.ret_image_block, mContainer, false);
        // The owner lets doUpload route a retry back through startUpload.
        imageView.setOwner(this);
        imageView.getDeleteView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(imageView);
            }
        });
        return imageView;
    }

    /**
     * 复制 [start, end) 的文字，只带上粗体、斜体与链接（不带输入框内部的 Span）
     */
    private static SpannableStringBuilder copyStyled(CharSequence source, int start, int end) {
        // toString drops every span; only the chosen ones are re-added as new objects, so the copy
        // shares no span objects with the source.
        SpannableStringBuilder out = new SpannableStringBuilder(source.subSequence(start, end).toString());
        if (!(source instanceof Spanned)) {
            return out;
        }
        Spanned spanned = (Spanned) source;
        for (Object span : spanned.getSpans(start, end, Object.class)) {
            // Spans are clipped to the range and shifted. A bold span over 2..8, copied from
            // 5..10, becomes 0..3.
            int spanStart = Math.max(start, spanned.getSpanStart(span)) - start;
            int spanEnd = Math.min(end, spanned.getSpanEnd(span)) - start;
            // Spans that only touch an edge of the range are skipped.
            if (spanEnd <= spanStart) {
                continue;
            }
            // NORMAL StyleSpans are dropped, along with every span that is not a style or link.
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != Typeface.NORMAL) {
                out.setSpan(new StyleSpan(((StyleSpan) span).getStyle()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (span instanceof URLSpan) {
                out.setSpan(new URLSpan(((URLSpan) span).getURL()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }

    /**
     * 按样式变化把 [start, end) 切成若干段，每段写成 &lt;a href&gt;&lt;b&gt;&lt;i&gt;文字&lt;/i&gt;&lt;/b&gt;&lt;/a&gt; 中用得到的部分
     */
    private static void appendInlineHtml(StringBuilder html, Spanned text, int start, int end) {
        // The query returns spans of every kind, but only StyleSpan and URLSpan edges cut the text
        // into pieces.
        Object[] spans = text.getSpans(start, end, Object.class);
        TreeSet<Integer> bounds = new TreeSet<>();
        bounds.add(start);
        bounds.add(end);
        for (Object span : spans) {
            if (span instanceof StyleSpan || span instanceof URLSpan) {
                // Span edges are clamped into [start, end], and the TreeSet sorts and removes
                // duplicates.
                bounds.add(Math.max(start, Math.min(end, text.getSpanStart(span))));
                bounds.add(Math.max(start, Math.min(end, text.getSpanEnd(span))));
            }
        }
        Integer from = null;
        // Example: "ab cd" with bold over 0..2 and a link over 3..5 gives bounds {0, 2, 3, 5},
        // which produce "<b>ab</b>", " " and a link around "cd".
        for (Integer to : bounds) {
            if (from != null && to > from) {
                boolean bold = false;
                boolean italic = false;
                String url = null;
                for (Object span : spans) {
                    // Pieces are cut at every edge, so any style or link span overlapping a piece
                    // covers it completely; spans not covering the piece are skipped.
                    if (text.getSpanStart(span) > from || text.getSpanEnd(span) < to) {
                        continue;
                    }
                    if (span instanceof StyleSpan) {
                        bold |= (((StyleSpan) span).getStyle() & Typeface.BOLD) != 0;
                        italic |= (((StyleSpan) span).getStyle() & Typeface.ITALIC) != 0;
                    } else if (span instanceof URLSpan && url == null) {
                        url = ((URLSpan) span).getURL();
                    }
                }
                // Tags open in the order a, b, i and close in reverse, so the output is always
                // properly nested.
                if (url != null) {
                    html.append("<a href=\"").append(escape(url)).append("\">");
                }
                if (bold) {
                    html.append("<b>");
                }
                if (italic) {
                    html.append("<i>");
                }
                html.append(escape(text.subSequence(from, to).toString()));
                if (italic) {
                    html.append("</i>");
                }
                if (bold) {
                    html.append("</b>");
                }
                if (url != null) {
                    html.append("</a>");
                }
            }
            from = to;
        }
    }

    /**
     * Escapes &, <, > and " one character at a time, so an existing entity is escaped again rather
     * than kept. The result is fit for both text and double-quoted attribute values.
     */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
                    break;
            }
        }
        return out.toString();
    }

    private static CharSequence trimNewlines(CharSequence text) {
        int start = 0;
        int end = text.length();
        // Only '\n' is trimmed; spaces are kept, and all-newline input becomes empty.
        while (start < end && text.charAt(start) == '\n') {
            start++;
        }
        while (end > start && text.charAt(end - 1) == '\n') {
            end--;
        }
        return text.subSequence(start, end);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, and adding 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
