/*
 * Shows a school's brochure PDF, downloading it only when no whole copy is cached. onCreate picks
 * the cache file from the url, then either opens it or starts a one-file download into the .part
 * file. The listener callbacks move the finished download into place and open it, or report a
 * failure. The progress view stays visible until the PDF has loaded, the download has failed, or
 * there is no url at all.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

/**
 * 招生简章: downloads the PDF of the "url" extra into the cache folder and shows it. A file
 * downloaded before for the same url is shown without downloading it again.
 */
public class PdfActivity extends BaseStatusActivity implements DownloadStatusListenerV1, OnLoadCompleteListener {

    /**
     * The progress view is hidden on four paths: a missing url, a failed download, a failed
     * rename, and the PDF having finished loading.
     */
    private PDFView pdfView;
    private View progress;
    private ThinDownloadManager downloadManager;
    /**
     * pdfFile is set only when a url exists, and partFile is the download target that becomes
     * pdfFile once complete.
     */
    private File pdfFile;
    private File partFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_pdf);
        setStatusBarStyle(true, Color.WHITE);
        CustomToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText("招生简章");
        toolbar.setCloseListener(this);
        pdfView = findViewById(R.id.pdfView);
        progress = findViewById(R.id.progress);

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            progress.setVisibility(View.GONE);
            showToast("暂无招生简章");
            return;
        }
        // Named after the url, so each school's brochure is kept apart. The download goes to a
        // ".part" file first, so an interrupted one is never taken for a whole file.
        String name = "zsjz_" + Integer.toHexString(url.hashCode());
        // For example, a url whose hashCode is 255 gives zsjz_ff.pdf and zsjz_ff.part; a negative
        // hashCode gives eight hex digits.
        pdfFile = new File(getCacheDir(), name + ".pdf");
        partFile = new File(getCacheDir(), name + ".part");
        // A cached file is opened at once; progress stays visible until loadComplete.
        if (pdfFile.exists()) {
            showPdf();
        } else {
            // A pool of one thread is enough, since this screen makes a single request; the
            // manager is kept so onDestroy can release it.
            downloadManager = new ThinDownloadManager(1);
            downloadManager.add(new DownloadRequest(Uri.parse(url))
                    .setDestinationURI(Uri.fromFile(partFile))
                    .setRetryPolicy(new DefaultRetryPolicy())
                    .setStatusListener(this));
        }
    }

    private void showPdf() {
        pdfView.fromUri(Uri.fromFile(pdfFile))
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .onLoad(this)
                .load();
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        // Only a successful rename makes the file visible under the .pdf name, so a later visit
        // finds it through the exists check.
        if (partFile.renameTo(pdfFile)) {
            showPdf();
        } else {
            // A failed rename goes down the failure path: the progress is hidden and the same
            // toast is shown. The .part file is left in place.
            onDownloadFailed(downloadRequest, -1, "rename failed");
        }
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        progress.setVisibility(View.GONE);
        showToast("招生简章下载失败");
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int percent) {
    }

    @Override
    public void loadComplete(int nbPages) {
        // Called by PDFView once the pages are ready, so the spinner covers both the download and
        // the loading time.
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadManager is null when the file came from the cache or the url was empty, and then
        // there is nothing to release.
        if (downloadManager != null) {
            downloadManager.release();
        }
    }
}
