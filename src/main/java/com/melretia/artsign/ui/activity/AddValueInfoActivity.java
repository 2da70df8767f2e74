/*
 * Shows one add-on product passed in an intent bundle: its name in the toolbar, its HTML detail in
 * a web view, and a buy toggle drawn from isBuy. When the product has usage text, a two-tab strip
 * switches the web view between detail and usage; otherwise the strip is not shown. Turning the
 * toggle on takes effect at once, while turning it off goes through notBuyDialog. btnNext returns
 * the position and the choice with result code 201 and then closes the screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.callback.PositionCallback;
import com.melretia.artsign.ui.callback.StateCallback;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.TabStripView;

import java.util.Arrays;

public class AddValueInfoActivity extends BaseStatusActivity implements StateCallback, PositionCallback {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;


    @BindView(R.id.imgBuy)
    ImageView imgBuy;
    @BindView(R.id.tabStrip)
    TabStripView tabStrip;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tabBottomLine)
    FrameLayout tabBottomLine;

    private AddValueEntry.ExtraProductListBean product;
    /**
     * Read from the bundle's "pos" and returned unchanged with the result.
     */
    private int position;
    /**
     * Starts as the inverse of product.isNotBuy() and is the choice that btnNext returns.
     */
    private boolean isBuy;
    private EnrollDialog notBuyDialog;
    /**
     * Tab 0 is the detail and tab 1 is the usage text, matching onPosition.
     */
    private String[] tabTitles = {"介绍", "使用说明"};

    private void readIntentProduct() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            product = (AddValueEntry.ExtraProductListBean) bundle.getSerializable("data");
            position = bundle.getInt("pos");
            toolbar.setTitleText(product.getProductName());

            isBuy = !product.isNotBuy();
            imgBuy.setBackgroundResource(isBuy ? R.mipmap.com_btn_selected : R.mipmap.com_btn_unselected);

            RelativeLayout.LayoutParams tabLineParams = (RelativeLayout.LayoutParams) tabBottomLine.getLayoutParams();
            RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();

            //使用说明字段为null或者空, 隐藏tab
            if (product.getPastPeriod() == null || product.getPastPeriod().isEmpty()) {
                // The tab line and the web view are both anchored under the toolbar, so nothing
                // sits between the toolbar and the content.
                tabLineParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                webViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            } else {
                tabStrip.setVisibility(View.VISIBLE);
                webViewParams.addRule(RelativeLayout.BELOW, R.id.tabStrip);
                tabLineParams.addRule(RelativeLayout.BELOW, R.id.tabStrip);
                tabStrip.setData(Arrays.asList(tabTitles));
            }

            // The changed rules take effect only once the params are set back on the views.
            tabBottomLine.setLayoutParams(tabLineParams);
            webview.setLayoutParams(webViewParams);
        }
    }

    private void initListeners() {
        toolbar.setCloseListener(this);

        // The dialog's right-button callback is this activity's onStateChanged.
        notBuyDialog = new EnrollDialog(this);
        notBuyDialog.setTxt("提示",
                product.getNotPayNotice(),
                "我在想想",
                "确定");
        notBuyDialog.setRightListener(this);
        tabStrip.setTabChangeListener(this);
    }

    private void setupWebView() {
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件,若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
    }

    private void loadHtml(String html) {
        // A null text is ignored, so the web view keeps whatever page it already shows, for
        // example when switching to a tab with no content.
        if (html == null) {
            return;
        }
        //如果不允许缩放，就可以加入这句话
        html = "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1; user-scalable=no;\">" + html;
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onStateChanged(boolean b) {
        // The dialog is shown only while isBuy is true, so a false answer here switches the
        // purchase off.
        if (!b) {
            isBuy = !isBuy;
            imgBuy.setBackgroundResource(isBuy ? R.mipmap.com_btn_selected : R.mipmap.com_btn_unselected);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_add_value_info);
        setStatusBarStyle(true, 0xFFFFFF);
        ButterKnife.bind(this);
        // Views must be bound before readIntentProduct runs, and the product must be read before
        // initListeners and loadHtml use it.
        readIntentProduct();
        initListeners();
        setupWebView();
        loadHtml(product.getProductDetail());
    }


    @OnClick({R.id.linBuy, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                Intent intent = new Intent();
                intent.putExtra("pos", position);
                intent.putExtra("isBuy", isBuy);
                // Result code 201 carries "pos" and "isBuy" back to the caller, and onBackPressed
                // then closes the screen.
                setResult(201, intent);
                onBackPressed();
                break;
            case R.id.linBuy:
                // Deselecting asks for confirmation through notBuyDialog, while selecting happens
                // at once.
                if (isBuy) {
                    notBuyDialog.show();
                } else {
                    isBuy = !isBuy;
                    imgBuy.setBackgroundResource(isBuy ? R.mipmap.com_btn_selected : R.mipmap.com_btn_unselected);
                }
                break;
        }
    }

    @Override
    public void onPosition(int oldPosition, int position) {
        //0是介绍  其他是使用说明
        if (position == 0) {
            loadHtml(product.getProductDetail());
        } else {
            loadHtml(product.getPastPeriod());
        }
    }
}
