/*
 * Marker type shared by every block HtmlParser returns; it declares no methods.
 */
package com.rentania.news.model.html;

public interface IHtmlElement
{
}
