package com.rentania.news.model.html;

/**
 * A paragraph of the article HTML. The text is either styled (a Spanned from Html.fromHtml) or
 * plain, and keeps its spans.
 */
public class PElement implements IHtmlElement
{
    private CharSequence text;

    public PElement(CharSequence text)
    {
        this.text = text;
    }

    /**
     * Returned as stored; calling toString() on a Spanned would drop its styling.
     */
    public CharSequence getText()
    {
        return text;
    }
}
