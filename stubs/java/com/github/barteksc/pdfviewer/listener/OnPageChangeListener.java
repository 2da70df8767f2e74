// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /**
     * @param page      zero-based index of the page now at the top of the view
     * @param pageCount number of pages in the document
     */
    void onPageChanged(int page, int pageCount);
}
