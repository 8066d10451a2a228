/*
 * Turns an HTML fragment into a flat, ordered list of IHtmlElement blocks, one for each top-level
 * node of the parsed body. Jsoup parses the string, and each direct child of the body is then
 * mapped by its node name: h1 becomes an HElement holding its inner HTML, img becomes an
 * ImgElement built from its attributes, and every other node becomes a PElement holding styled or
 * plain text. The class keeps no state between calls.
 */
package com.rentania.news.model.html;

import android.text.Html;

import com.rentania.news.widget.RichEditText.YUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlParser
{
    /**
     * Returns null rather than an empty list when the input is empty or the body has no child
     * nodes, so callers must check for null.
     */
    public static List<IHtmlElement> parse(String src) {
        if (YUtils.isEmpty(src)) {
            return null;
        }
        Document doc = Jsoup.parseBodyFragment(src);
        // Only the body's direct children are walked; nested tags stay inside the inner HTML of
        // their top-level parent, so the output keeps document order with no nesting.
        List<Node> elements = doc.body().childNodes();
        if (elements == null || elements.isEmpty()) {
            return null;
        }
        int len = elements.size();
        List<IHtmlElement> list = new ArrayList<>();
        for (int i = 0; i != len; ++i) {
            Node e = elements.get(i);
            String nodeName = e.nodeName();
            if (nodeName.equalsIgnoreCase("h")) {
                list.add(new PElement(Html.fromHtml(((Element)e).html())));
            } else if (nodeName.equalsIgnoreCase("h1")) {
                list.add(new HElement(((Element)e).html()));
            } else if (nodeName.equalsIgnoreCase("img")) {
                // Jsoup's attr gives an empty string for a missing attribute, so width and height
                // then reach parseInt as empty text with 0 as its second argument.
                String src0 = e.attr("src");
                String width0 = e.attr("width");
                String height0 = e.attr("height");
                String alt0 = e.attr("alt");
                list.add(new ImgElement(src0, YUtils.parseInt(width0, 0), YUtils.parseInt(height0, 0), alt0));
            } else {
                // Elements become styled text through Html.fromHtml, text nodes keep their plain
                // text, and any other node, such as a comment, falls back to its raw outer HTML.
                if (e instanceof Element) {
                    list.add(new PElement(Html.fromHtml(((Element)e).html())));
                } else if (e instanceof TextNode) {
                    list.add(new PElement(((TextNode)e).text()));
                } else {
                    list.add(new PElement(e.outerHtml()));
                }
            }
        }
        return list;
    }
}
