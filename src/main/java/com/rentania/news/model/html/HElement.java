package com.rentania.news.model.html;

/**
 * An h1 heading of the article HTML, kept as its raw inner HTML. Nothing displays it yet.
 */
public class HElement implements IHtmlElement
{
    /**
     * Raw inner HTML with its tags; there is no getter, so the value is only stored.
     */
    private String html;

    public HElement(String html)
    {
        this.html = html;
    }
}
