// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a PDF as a scrolling list of pages, each drawn by pdfbox-android's PDFRenderer
 * into a bitmap as wide as the view when it scrolls into sight. There is no zoom: the
 * double-tap and annotation flags of the Configurator have no effect.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final RecyclerView recyclerView;
    private PDDocument document;
    private PDFRenderer renderer;
    private int pageCount;
    private int currentPage = -1;
    private boolean swipeEnabled = true;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                if (manager != null) {
                    pageChanged(manager.findFirstVisibleItemPosition());
                }
            }
        });
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void pageChanged(int page) {
        if (page < 0 || page == currentPage) {
            return;
        }
        currentPage = page;
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return getContext().getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(new File(uri.getPath()));
    }

    /**
     * Opens and parses the whole document on the calling thread before returning, where the
     * library decodes it in a background task; a document that cannot be opened is only logged,
     * and neither onLoad nor onPageChange is called.
     */
    private void load(Configurator config) {
        close();
        // pdfbox reads its fonts, glyph list and CMaps from the app's assets
        PDFBoxResourceLoader.init(getContext());
        try (InputStream in = open(config.uri)) {
            document = PDDocument.load(in);
            renderer = new PDFRenderer(document);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + config.uri, e);
            close();
            return;
        }
        pageCount = document.getNumberOfPages();
        currentPage = -1;
        swipeEnabled = config.enableSwipe;
        pageChangeListener = config.onPageChangeListener;
        int orientation = config.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return swipeEnabled && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return swipeEnabled && super.canScrollHorizontally();
            }
        });
        recyclerView.setAdapter(new PageAdapter());
        int page = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
        recyclerView.scrollToPosition(page);
        if (config.onLoadCompleteListener != null) {
            // loadComplete runs inside load(), before onPageChanged is called for the start page.
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
        pageChanged(page);
    }

    private Bitmap renderPage(int index) {
        PDPage page = document.getPage(index);
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
        try {
            return renderer.renderImage(index, width / Math.max(1f, pageWidth));
        } catch (IOException e) {
            Log.e(TAG, "cannot draw page " + index, e);
            return null;
        }
    }

    private void close() {
        renderer = null;
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.e(TAG, "close", e);
            }
            document = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recyclerView.setAdapter(null);
        close();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each page is drawn on the main thread as its row is bound, and nothing is cached,
            // where the library renders in the background; a page that fails to draw shows no
            // bitmap.
            if (renderer != null) {
                ((ImageView) holder.itemView).setImageBitmap(renderPage(position));
            }
        }

        @Override
        public int getItemCount() {
            return renderer != null ? pageCount : 0;
        }
    }

    /** Options for one document; load() opens it and shows it. */
    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** No zoom in this stand-in: has no effect. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** PDFRenderer draws the annotations that have an appearance: has no effect. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
