/*
 * Shows one exam ticket, chosen by the "pos" extra from an ExamTicketEntry passed in a bundle.
 * Print types 1, 3 and 4 show it as a web page in a WebView, and any other type shows a barcode
 * with print-point text. onCreate binds the views, creates the presenter and then calls initData,
 * which picks the branch and sets up the buttons. For type 1, downloading runs the page's saveImg
 * script, which calls back saveInPhoto or saveInPhotoError through the "saveInApp" JavaScript
 * bridge. Types 3 and 4 instead ask the presenter for a ticket address, which comes back through
 * showExamTicketUrl or showExamTicketCode.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.entry.ExamTicketUrlEntry;
import com.melretia.artsign.presenter.flow.ExamTicketPresenter;
import com.melretia.artsign.presenter.view.ExamTicketUrlView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.PrintTicketHelper;
import com.melretia.artsign.utils.SignUtils;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ExamTicketInfoActivity extends BaseStatusActivity implements ExamTicketUrlView {
    private ExamTicketPresenter presenter;
    private ExamTicketEntry ticketEntry;
    private ExamTicketEntry.TicketsBean ticketBean;
    private EnrollDialog enrollDialog;
    /**
     * Raw code from the ticket bean. It is drawn as a barcode and also shown as spaced-out text.
     */
    private String txmCode;
    private String barcodeAddress;
    private String ticketName;
    private String ticketUrl;
    private String ticketType;
    /**
     * A null value means the ticket has no print deal yet. It decides both the print button's
     * label and which screen that button opens.
     */
    private Long printDealId;
    /**
     * String form of the bean's enroll id, set only for print types 3 and 4, and sent to
     * requestTicketUrl.
     */
    private String enrollId;
    private int printType;

    @BindView(R.id.scrollView)
    MyScrollView imgScrollView;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tv_img_title)
    TextView tvImgTitle;
    @BindView(R.id.tv_barcode_title)
    TextView tvBarcodeTitle;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_barcode_address)
    TextView tvBarcodeAddress;
    @BindView(R.id.barcodeScrollView)
    MyScrollView barcodeScrollView;
    @BindView(R.id.frame_img)
    RelativeLayout frameImg;
    @BindView(R.id.frame_barcode)
    RelativeLayout frameBarCode;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_down)
    CustomBottomButton btnDown;
    @BindView(R.id.btn_three_down)
    Button btnThreeDown;
    @BindView(R.id.btn_three_print)
    Button btnThreePrint;
    @BindView(R.id.rl_print_btn)
    RelativeLayout rlPrintBtn;


    /**
     * Holds this activity from onCreate until onDestroy, and is null outside that span.
     */
    public static ExamTicketInfoActivity instance = null;

    private void initData() {
        this.toolbar.setCloseListener(this);
        // The caller must put a "bundle" extra holding the entry under "data". getBundleExtra
        // returns null when the extra is absent, and the next line would then throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ticketEntry = (ExamTicketEntry) bundle.getSerializable("data");
        // A screenshot flag of exactly 0 sets FLAG_SECURE, which blocks screenshots and screen
        // capture. A null or any other value leaves them allowed.
        if (ticketEntry!=null && ticketEntry.getScreenShots()!=null && ticketEntry.getScreenShots() == 0){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        int pos = getIntent().getIntExtra("pos", 0);
        // "pos" defaults to 0 and must index an existing ticket in the entry.
        ticketBean = ticketEntry.getTickets().get(pos);
        printType = ticketEntry.getPrintType();
        ticketName = ticketBean.getFirstName();
        toolbar.setTitleText(ticketName);
        ticketType = getIntent().getStringExtra("ticketType");
        // Types 1, 3 and 4 take the web page path. Type 3 adds the two-button print row, type 1
        // shows the plain download button, and type 4 shows it relabelled and keeps the enroll id
        // for the address request.
        if (printType == 1 || printType == 3 || printType == 4){ // 图片
            tvImgTitle.setText(presenter.getImageTitle());
            loadImageTicket();
            if (printType == 3) {
                setupPrintButton();
            } else if (printType == 1){
                btnDown.setVisibility(View.VISIBLE);
            }else {
                this.enrollId = ticketBean.getEnrollId() + "";
                btnDown.setVisibility(View.VISIBLE);
                btnDown.setTxt("自行打印");
            }
            // The same listener serves every web type, but onDownloadClicked only acts for types 1
            // and 4.
            btnDown.setBtnClickListener(this::onDownloadClicked);
        }else { // 扫码
            tvBarcodeTitle.setText(presenter.getBarcodeTitle());
            showBarcodeTicket();
        }
    }

    // 加载图片版本
    private void loadImageTicket() {
        OverScrollDecoratorHelper.setUpOverScroll(imgScrollView);
        frameImg.setVisibility(View.VISIBLE);
        ticketUrl = ticketBean.getTicketUrl();
        // If either the URL or the name is null, the frame is shown but nothing loads and no
        // WebViewClient is installed.
        if (ticketUrl!=null && ticketName!=null) {
            AppHelper.getInstance().setupWebView(mWebView);
            // Exposes this object's @JavascriptInterface methods, saveInPhoto and
            // saveInPhotoError, to page script under the name saveInApp.
            mWebView.addJavascriptInterface(this, "saveInApp");
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 加载只从网络获取资源
            mWebView.getSettings().setSupportZoom(false); //不支持缩放
            mWebView.loadUrl(ticketUrl);
            showLoading();
            // The download button's state follows whichever callback fires last. This
            // onReceivedError overload also fires for failed sub-resources, not only for the main
            // page.
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    hideLoading();
                    btnDown.setBtnEnable(true);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    hideLoading();
                    btnDown.setBtnEnable(false);
                }
            });
        }
    }

    private void setupPrintButton() {
        enrollId = ticketBean.getEnrollId()+"";
        rlPrintBtn.setVisibility(View.VISIBLE);
        this.printDealId = ticketBean.getPrintDealId();
        // A null print deal id gives the online-print label; otherwise the button offers to view
        // the print code.
        if (this.printDealId == null) {
            btnThreePrint.setText("线上打印");
        }else {
            btnThreePrint.setText("查看打印码");
        }
    }

    // 扫码信息
    private void showBarcodeTicket() {
        OverScrollDecoratorHelper.setUpOverScroll(barcodeScrollView);
        frameBarCode.setVisibility(View.VISIBLE);
        // 打印点信息
        this.barcodeAddress = PrintTicketHelper.instance.buildPrintPointsText(ticketEntry);
        this.txmCode = ticketBean.getTxmCode();
        if (txmCode!=null){
            // Puts a space after every character except the last, so "1234" becomes "1 2 3 4".
            final String coverText = this.txmCode.replaceAll(".{1}(?!$)", "$0 ");
            tvBarcode.setText(coverText);
            // The barcode bitmap is sized to the x348 by x88 dimension resources.
            Bitmap codeBmp = AppHelper.getInstance().createBarcode(this.txmCode, getResources().getDimensionPixelOffset(R.dimen.x348), getResources().getDimensionPixelOffset(R.dimen.x88));
            imgBarcode.setImageBitmap(codeBmp);
        }
        // The print-point text is shown even when there is no code to draw.
        tvBarcodeAddress.setText("准考证打印点：\n" + barcodeAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_ticket_info);
        setStatusBarStyle(true,getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        instance = this;
        // The presenter must exist before initData, because initData reads its image or barcode
        // title.
        presenter = new ExamTicketPresenter();
        presenter.setView(this);
        initData();
    }


    // 保存成图片或获取下载地址
    private void onDownloadClicked() {
        // The page script answers asynchronously through saveInPhoto or saveInPhotoError. The 3000
        // ms timer re-enables the button even if neither callback ever arrives.
        if (this.printType == 1){
            showLoading();
            btnDown.setBtnEnable(false);
            mWebView.evaluateJavascript("javascript:saveImg('ANDROID')",null);
            new Handler().postDelayed(() -> {
                btnDown.setBtnEnable(true);
                hideLoading();
            },3000);
        }else if (this.printType == 4){
            // The result arrives in showExamTicketUrl or showExamTicketCode.
            showLoading();
            presenter.requestTicketUrl(this.enrollId, this.ticketType);
        }
    }

    @Override
    protected void onDestroy() {
        instance = null;
        // Web history is cleared before super.onDestroy.
        AppHelper.getInstance().clearWebHistory(mWebView);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to ExamTicketPermissions.
        ExamTicketPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void onStoragePermissionDenied() {
        showToast("存储权限被拒绝,无法保存准考证");
    }

    // 保存图片
    public void saveBitmapToAlbum(Bitmap bitmap){
        AppHelper.getInstance().saveImageToGallery(this, bitmap, "青禾准考证");
    }

    @OnClick({R.id.btn_three_down, R.id.btn_three_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_three_down: {
                showLoading();
                // The button stays disabled until showExamTicketCode or showExamTicketUrl
                // re-enables it.
                this.btnThreeDown.setEnabled(false);
                presenter.requestTicketUrl(this.enrollId, this.ticketType);
            }break;
            case R.id.btn_three_print: {
                // Without a print deal, TicketSelectActivity opens with the same entry and ticket
                // type. With one, TicketBarcodeActivity opens with no extras.
                if (this.printDealId == null) {
                    Intent intent = new Intent(getContext(), TicketSelectActivity.class);
                    intent.putExtra("ticketType", this.ticketType);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", ticketEntry);
                    intent.putExtra("bundle",bundle);
                    startActivityByVersion(intent, Animal_right);
                } else {
                    startActivityByVersion(new Intent(this, TicketBarcodeActivity.class), Animal_right);
                }
            }break;
        }
    }

    @Override
    public void showExamTicketCode(int code) {
        this.btnThreeDown.setEnabled(true);
        // Any code other than SignUtils.TYPE_ONE shows a failure toast. The button is re-enabled
        // either way.
        if (code!= SignUtils.TYPE_ONE.intValue()) {
            showToast("准考证地址获取失败");
        }
    }

    @Override
    public void showExamTicketUrl(ExamTicketUrlEntry url) {
        this.btnThreeDown.setEnabled(true);
        if (url.getCode() == 1) {
            // A success response with a null or empty URL returns silently, without any dialog.
            if (url.getUrl()==null || url.getUrl().isEmpty()){
                return;
            }
            // The dialog is built once, so its text and copy listener keep the URL from the first
            // successful response, and later calls only show it again. Type 3 gets no right-button
            // listener.
            if (this.enrollDialog == null){
                enrollDialog = new EnrollDialog(this);
                if (this.printType == 3) {
                    enrollDialog.setTxt("提示", "下载准考证，请使用电脑登录" + url.getUrl(), "取消", "确定");
                }else if (this.printType == 4){
                    enrollDialog.setTxt("提示", "下载准考证，请使用电脑登录" + url.getUrl(), "取消", "复制");
                    enrollDialog.setRightListener(cancelBtn -> {
                        // Copies the URL only when the flag passed in is false.
                        if (!cancelBtn) {
                            AppUtils.copyToClipboard(this,url.getUrl());
                        }
                    });
                }
            }
            enrollDialog.show();
        }else{
            // A non-1 code shows the server message in a themed popup.
            showPopupWindow(url.getMsg()).setBgColor(R.color.colorTheme).setTitleColor(R.color.white).setContentColor(R.color.white).setImgRes(R.mipmap.tip_happy).show();
        }
    }

    @JavascriptInterface
    public void saveInPhoto(String imgData){
        // Bridge calls run off the main thread, so all view work is posted with runOnUiThread.
        runOnUiThread(()->{
            hideLoading();
            Bitmap bmp = AppHelper.getInstance().decodeBase64Image(imgData);
            btnDown.setBtnEnable(true);
            btnThreeDown.setEnabled(true);
            // If decoding yields null, nothing is saved and no message is shown.
            if (bmp!=null){
                ExamTicketPermissions.saveBitmapWithCheck(this, bmp);
            }
        });
    }

    @JavascriptInterface
    public void saveInPhotoError(){
        // Re-enables both download buttons so the user can retry.
        runOnUiThread(()->{
            hideLoading();
            showToast("生成图片失败");
            btnDown.setBtnEnable(true);
            btnThreeDown.setEnabled(true);
        });
    }
}
