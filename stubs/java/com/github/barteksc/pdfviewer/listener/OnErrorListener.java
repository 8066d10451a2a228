package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer's error listener (the renderer is not served by any registry; plain
 * stand-in): told why PDFView could not read a document.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
