package com.melretia.artsign.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppHelper;

/**
 * Detail of one other (value-added) service: its html description and, when the product needs
 * one, its service agreement. The product comes as "data" in the "bundle" extra.
 */
public class OtherServiceInfoActivity extends BaseStatusActivity {

    private WebView webView;
    private boolean showingLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened from an order detail with "animal" = "bottom": it came up from the bottom and
        // leaves the same way.
        setAnimalType("bottom".equals(getIntent().getStringExtra("animal")) ? Animal_bottom : Animal_right);
        setContentView(R.layout.activity_other_service_info);
        setStatusBarStyle(true, Color.WHITE);
        OtherServiceEntry.DealProductsBean product = (OtherServiceEntry.DealProductsBean)
                getIntent().getBundleExtra("bundle").getSerializable("data");

        CustomToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(product.getProductName());
        toolbar.setCloseListener(this);
        webView = findViewById(R.id.webView);
        AppHelper.getInstance().setupWebView(webView);
        loadHtml(product.getProductDetail());

        // The agreement button switches the page between the agreement and the description.
        TextView tvLicense = findViewById(R.id.tv_license);
        if (product.getNeedLicense() == 1 && !TextUtils.isEmpty(product.getLicense())) {
            tvLicense.setVisibility(View.VISIBLE);
            tvLicense.setOnClickListener(v -> {
                showingLicense = !showingLicense;
                tvLicense.setText(showingLicense ? "服务介绍" : "服务协议");
                loadHtml(showingLicense ? product.getLicense() : product.getProductDetail());
            });
        }
    }

    /**
     * Shows html text, or the page of a link; null is ignored.
     */
    private void loadHtml(String html) {
        if (html == null) {
            return;
        }
        if (html.startsWith("http")) {
            webView.loadUrl(html);
            return;
        }
        html = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" + html;
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
