package com.rentania.news.model.html;

/**
 * An img node of the article HTML: its src, size and alt text. The alt text is shown as the
 * image caption.
 */
public class ImgElement implements IHtmlElement
{
    private String src;
    /**
     * 0 when the tag has no numeric width or height.
     */
    private int width;
    /**
     * Like width, this is 0 when the tag has no numeric height.
     */
    private int height;
    private String alt;

    public ImgElement(String src, int width, int height, String alt)
    {
        this.src = src;
        this.width = width;
        this.height = height;
        this.alt = alt;
    }

    public String getImgUrl()
    {
        return src;
    }

    /**
     * Returned as stored, so the caption shows exactly what the alt attribute held.
     */
    public String getImgDesc()
    {
        return alt;
    }
}
