/*
 * Shows web pages in a JavaScript-enabled WebView and reports page loading to a hosting
 * BaseActivity through its loading animation. The root view is inflated and configured once, then
 * reused each time the fragment's view is created again. DefaultWebViewClient keeps the loadSucess
 * flag current and calls onLoading and onLoadComplete. The host activity must forward key events
 * to onKeyDown, which sends the back key through web history first.
 */
package com.melretia.artsign.webview;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.R;

public class WebViewFragment extends Fragment {

    private static final String TAG = "WebViewFragment";
    @InjectView(R.id.webView)
    public WebView mWebView;
    public boolean loadSucess;
    protected View viewRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: a View may have only one parent, so the kept root is detached from its old
        // container. It is injected again because onDestroyView cleared mWebView.
        if (viewRoot != null) {
            final ViewGroup parent = (ViewGroup) viewRoot.getParent();
            if (parent != null) {
                parent.removeView(viewRoot);
            }
            ButterKnife.inject(this, viewRoot);
        } else {
            // First creation: the view is inflated with no parent, and initWebView runs only here,
            // so settings and clients are applied once per WebView.
            viewRoot = inflater.inflate(R.layout.webview_fragment, null);
            ButterKnife.inject(this, viewRoot);
            initWebView();
        }
        return viewRoot;
    }

    /**
     * 初始化webview
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initWebView() {
        // A color of 0 is fully transparent, so whatever is behind the fragment shows through the
        // page.
        mWebView.setBackgroundColor(0);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        try {
            // android 5.0以上默认不支持Mixed Content
            if (Build.VERSION.SDK_INT >= 21) {
                // Compatibility mode lets a secure page load some insecure subresources, which API
                // 21 and later block by default.
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebView.getSettings().setSupportZoom(false);//不支持缩放
        mWebView.getSettings().setAppCacheEnabled(true);//可以读取Application缓存
        mWebView.getSettings().setDomStorageEnabled(true);//可以使用localStorage
        mWebView.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        mWebView.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高网页渲染的优先级

        mWebView.setWebViewClient(new DefaultWebViewClient());
        // The object becomes visible to page scripts as the global named native.
        mWebView.addJavascriptInterface(new MJSInterface(getActivity(), mWebView), "native");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }
                );
                // With no cancel, the only way to close the dialog is OK, so confirm is always
                // reached.
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }
        });

    }

    /**
     * Not an override, so it only runs if the host calls it. Back steps through web history until
     * none is left, then finishes the activity. It returns false in every case.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                getActivity().finish();
            }
        }
        return false;
    }

    /**
     * getActivity() is null once detached, and then the instanceof test fails and nothing is
     * called.
     */
    public synchronized void onLoadComplete() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingAnim();
        }
    }

    public synchronized void onLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingAnimNt();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mWebView but keeps viewRoot, so the next onCreateView takes the reuse branch.
        ButterKnife.reset(this);
    }

    /**
     * Declared as an inner class so it can write the fragment's loadSucess and call its loading
     * callbacks.
     */
    public class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // An error clears the flag. A later onPageFinished sets it again only if progress has
            // reached 100.
            loadSucess = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished can fire before the page is fully loaded, so success is recorded only
            // at full progress. The animation is hidden either way.
            if (mWebView != null && mWebView.getProgress() == 100) {
                loadSucess = true;
            }
            onLoadComplete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new navigation clears the flag before the loading animation is shown.
            loadSucess = false;
            onLoading();
            super.onPageStarted(view, url, favicon);
        }

    }
}
