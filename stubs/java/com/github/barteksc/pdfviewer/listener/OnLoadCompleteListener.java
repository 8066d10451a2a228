package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's load listener (the renderer is not served by any registry; plain
 * stand-in): told the page count once PDFView has read a document.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
