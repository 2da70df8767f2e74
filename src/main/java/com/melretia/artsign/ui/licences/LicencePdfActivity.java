/*
 * Shows a PDF whose web address comes in the URL intent extra. onCreate maps the address to a
 * local file, named after its last path segment, in the directory FileUtils.getDirectoryDcim
 * returns. If that file already exists it is rendered at once; otherwise a download is queued
 * through a ThinDownloadManager. Both the download callbacks and the PDF view callbacks come back
 * to this activity, which registers itself as their listener. afterViews is the shared rendering
 * step, reached from onCreate for an existing file or from onDownloadComplete. Only loadComplete
 * or onDownloadFailed hides the loading overlay.
 */
package com.melretia.artsign.ui.licences;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.utils.FileUtils;

import java.io.File;

public class LicencePdfActivity extends BaseActivity implements DownloadStatusListenerV1, OnPageChangeListener, OnLoadCompleteListener {

	@InjectView(R.id.back)
	FrameLayout mBack;
	@InjectView(R.id.pdfView)
	PDFView mPdfView;
	@InjectView(R.id.loading_wapper)
	FrameLayout mLoadingWapper;

	/**
	 * Request id from the manager. It is 0 until add returns, so the query in onCreate runs
	 * against that starting value.
	 */
	int downloadId1;
	private ThinDownloadManager downloadManager;
	private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
	/**
	 * Key of the intent extra that onCreate reads for the PDF's address.
	 */
	public static final String URL = "URL";
	private static final String TAG = "LicencePdfActivity";
	private String url;
	private String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licence_pdf_activity);
		ButterKnife.inject(this);
		fullScreen();
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
		RetryPolicy retryPolicy = new DefaultRetryPolicy();
		url = getIntent().getStringExtra(URL);
		if (!TextUtils.isEmpty(url)) {
			Uri downloadUri = Uri.parse(url);
			// Example: an address ending in /docs/licence.pdf splits on slashes to a last element
			// of licence.pdf. fileName then becomes the directory, a separator and licence.pdf, so
			// two addresses with the same last segment share one local file.
			String arr[] = url.split("\\/");
			fileName = FileUtils.getDirectoryDcim(this) + File.separator + arr[arr.length - 1];
			File pdf = new File(fileName);
			if (!pdf.exists()) {
				Uri destinationUri = Uri.parse(fileName);
				DownloadRequest downloadRequest1 = new DownloadRequest(downloadUri)
						.setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
						.setRetryPolicy(retryPolicy)
						.setDownloadContext("Download1")
						.setStatusListener(this);
				// only queue the request when it is not known to the manager yet
				if (downloadManager.query(downloadId1) == 64)
					downloadId1 = downloadManager.add(downloadRequest1);
			} else {
				afterViews();
			}
		}
	}

	@OnClick(R.id.back)
	public void back() {
		finish();
	}

	/**
	 * Installs a default uncaught-exception handler that prints the stack trace and then passes
	 * the exception to the previous handler, then renders fileName. If installing the handler
	 * throws a SecurityException, it is printed and rendering still goes ahead.
	 */
	void afterViews() {
		try {
			final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable throwable) {
					throwable.printStackTrace();
					if (previousHandler != null) {
						previousHandler.uncaughtException(thread, throwable);
					}
				}
			});
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(fileName)) {
			displayFromUri(Uri.fromFile(new File(fileName)));
		}
	}

	private void displayFromUri(Uri uri) {
		// Opens on page 0 with vertical swipe paging and double-tap turned off. Page changes and
		// load completion are reported back to this activity.
		mPdfView.fromUri(uri)
				.defaultPage(0)
				.onPageChange(this)
				.enableSwipe(true)
				.enableDoubletap(false)
				.swipeHorizontal(false)
				.enableAnnotationRendering(true)
				.onLoad(this)
				.load();
	}


	@Override
	public void onDownloadComplete(DownloadRequest downloadRequest) {
		Log.e(TAG, "onDownloadComplete: ");
		afterViews();
	}

	@Override
	public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
		Log.e(TAG, "onDownloadFailed: ");
		mLoadingWapper.setVisibility(View.GONE);
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
		Log.e(TAG, "onProgress: " + progress);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the manager built in onCreate. onCreate creates it before any branch, so it is
		// not null here.
		downloadManager.release();
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		Log.e(TAG, "onPageChanged: page=" + page + ",pageCount=" + pageCount);
	}

	@Override
	public void loadComplete(int nbPages) {
		mLoadingWapper.setVisibility(View.GONE);
		Log.e(TAG, "loadComplete: nbPages=" + nbPages);
	}
}
