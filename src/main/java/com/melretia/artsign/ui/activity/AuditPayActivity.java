/*
 * Lets the user pay an audit order with WeChat Pay or Alipay, then confirms the order status with
 * the server. initOrderData reads the order and the "flag" extra, and the bottom button is enabled
 * only after a payment type is picked and the agreement is ticked. Pressing it asks
 * OrderPayPresenter2 for payment parameters. showWxPayResult hands them to WeChat and sets
 * isPaying; showZfbPay runs Alipay's PayTask on a worker thread that then posts to handler. Both
 * paths end in requestPayment, which shows a blocking dialog and loads the order detail.
 * showPayResultCode and showPayResultError then close the page, and code 1 opens
 * AuditPayResultActivity.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.entry.ZfbPayEntry;
import com.melretia.artsign.presenter.flow.OrderPayPresenter2;
import com.melretia.artsign.presenter.view.PayResultView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MyDialog;
import com.melretia.artsign.ui.view.MyScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditPayActivity extends BaseStatusActivity implements CustomBottomButton.BottomBtnClickListener, PayResultView {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.radioWx)
    ImageView radioWx;
    @BindView(R.id.radioAli)
    ImageView radioAli;
    @BindView(R.id.imgAgreement)
    ImageView imgAgreement;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    private boolean isWxPay;    //微信支付？
    private boolean hasSelectedPayType;
    /**
     * The bottom button is enabled only while both this flag and hasSelectedPayType are true.
     */
    private boolean agreementChecked;
    private OrderPayPresenter2 presenter;
    private SubmitAuditEntry.OrderBean order;
    /**
     * Stays null when the intent carries no order, which makes requestPayment do nothing.
     */
    private String orderNum;
    /**
     * Passed unchanged to AuditPayResultActivity by openPayResult.
     */
    private String payFlag;  //标志，说明从哪里进入支付
    /**
     * Created lazily by requestPayment and dismissed by the result callbacks.
     */
    private MyDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_pay);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);

        // Registration lets onMoonEvent receive posts; it is undone at the start of onDestroy.
        EventBus.getDefault().register(this);
        presenter = new OrderPayPresenter2();
        presenter.setView(this);
        initListeners();
        initOrderData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // payThread is set only by showZfbPay, and a thread that has already finished is skipped
        // by the isAlive check.
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        presenter.detachView();
        super.onDestroy();
    }

    private void initListeners() {
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WeChat payment shows up here either through onMoonEvent's flag or through isPaying
        // from showWxPayResult. pendingPayFlag is cleared, so one event triggers one query.
        // isPaying is reset only by showZfbPay and showPayResultEmpty, so every resume while it is
        // true queries again.
        if (pendingPayFlag != null || isPaying) {
            requestPayment();
            // Undoes the disabling done in onBottomBtnClick.
            bottomBtn.setBtnEnable(true);
            pendingPayFlag = null;
        }
    }

    private void requestPayment() {
        if (orderNum != null) {
            if (loadingDialog == null) {
                loadingDialog = new MyDialog(this);
            }
            // Made non-cancelable so the user cannot dismiss it while the order detail loads; the
            // result callbacks close it.
            loadingDialog.setCancelableState(false);
            loadingDialog.show();
            // The presenter reports the order state back through the PayResultView callbacks of
            // this activity.
            presenter.loadOrderDetail(orderNum);
        }
    }

    /**
     * Set by onMoonEvent and cleared in onResume; only whether it is null matters.
     */
    private String pendingPayFlag;

    //监听订单状态是否是支付成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry eventBusEntry) {
        String msg = eventBusEntry.getMsg();
        // Only the WeChat-pay message sets the flag; every other message is ignored.
        if ("微信支付".equals(msg)) {
            pendingPayFlag = "支付";
        }
    }

    private void initOrderData() {
        payFlag = getIntent().getStringExtra("flag");
        // A missing "data" extra leaves order null, and then no text, amount or order number is
        // set.
        order = (SubmitAuditEntry.OrderBean) getIntent().getSerializableExtra("data");
        if (order != null) {
            tvContent.setText(order.getSubject());
            orderNum = order.getOrderNum();
            // The amount is divided by 100 as a float, for example 1990 shows as "¥19.9" and 2000
            // as "¥20.0".
            float money = Float.valueOf(order.getAmount()) / 100;
            tvMoney.setText("¥" + money);
            bottomBtn.setTxt("确认支付 ¥" + money);
        }

    }

    @OnClick({R.id.pay_wx, R.id.pay_ali, R.id.rl_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // WeChat option. R.id.pay_ali is the Alipay option and R.id.rl_agreement toggles the agreement.
            // These ids must match the binding class.
            case R.id.pay_wx:
                hasSelectedPayType = true;
                scrollView.scrollBottom();
                radioWx.setBackgroundResource(R.drawable.pay_radio_selected);
                radioAli.setBackgroundResource(R.drawable.pay_radio_unselected);
                isWxPay = true;

                break;
            case R.id.pay_ali:
                isWxPay = false;
                hasSelectedPayType = true;
                scrollView.scrollBottom();
                radioAli.setBackgroundResource(R.drawable.pay_radio_selected);
                radioWx.setBackgroundResource(R.drawable.pay_radio_unselected);
                break;
            case R.id.rl_agreement:
                //同意协议
                agreementChecked = !agreementChecked;
                imgAgreement.setBackgroundResource(agreementChecked ? R.drawable.agreement_checked : R.drawable.agreement_unchecked);
                break;
        }
        // Recomputed after every click; for example, choosing WeChat with the agreement unticked
        // keeps the button disabled.
        bottomBtn.setBtnEnable(hasSelectedPayType && agreementChecked);
    }

    private boolean isPaying = false;//正在微信支付，回到页面时查询订单结果

    @Override
    public void onBottomBtnClick() {
        if (isWxPay) {
            // Created without an app id and used only for the install and version check; the
            // actual WeChat request is sent from showWxPayResult.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            //判断是否安装了微信客户端
            if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.SDK_INT) {
                showToast("您还未安装微信客户端");
                return;
            }
            showLoading();
            presenter.payWithWechat(orderNum);
            // Disabled so a second payment request cannot be sent; onResume, handler or
            // showPayResultEmpty enable it again.
            bottomBtn.setBtnEnable(false);
        } else {
            //支付宝支付
            showLoading();
            presenter.payWithAlipay(orderNum);
            bottomBtn.setBtnEnable(false);


        }
    }

    private void showPayFailed() {
        showToast("支付失败");
    }


    private Thread payThread;

    /**
     * The flag goes to the result page, and this page is finished so back navigation does not
     * return to it.
     */
    private void openPayResult() {
        Intent intent = new Intent(this, AuditPayResultActivity.class);
        intent.putExtra("flag", payFlag);
        startActivityByVersion(intent, Animal_alpha);
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The order status is queried from the server; the return value of payV2 is not used.
            requestPayment();
            bottomBtn.setBtnEnable(true);
        }
    };

    @Override
    public void showZfbPay(ZfbPayEntry body) {
        isPaying = false;
        // Code 1 means the server returned Alipay client data; any other code shows the server's
        // message.
        if (body.getCode() == 1) {
            //清理缓存线程
            if (payThread != null && payThread.isAlive()) {
                payThread.interrupt();
                payThread = null;
            }
            // payV2 blocks until Alipay finishes, so it runs off the UI thread.
            payThread = new Thread(() -> {
                PayTask alipay = new PayTask(AuditPayActivity.this);
                alipay.payV2(body.getClientBody(), true);
                // Whatever payV2 ends with, message 0 leads to requestPayment on the UI thread.
                handler.sendEmptyMessage(0);
            });
            payThread.start();
        } else {
            showToast(body.getMsg());
        }
    }


    @Override
    public void showPayResultEmpty() {
        // Resetting isPaying stops onResume from querying again, and the button is enabled so the
        // user can retry.
        isPaying = false;
        showToast("订单请求失败");
        bottomBtn.setBtnEnable(true);
    }

    @Override
    public void showPayResultCode(int code) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Code 1 opens the result page; every other code shows a failure toast. The page finishes
        // in both cases.
        switch (code) {
            case 1:
                //跳转 成功页面
                openPayResult();
                break;
            default:
                showPayFailed();
                break;
        }
        finish();
    }

    @Override
    public void showPayResultError(boolean isDialog, boolean isShowToast, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showPayFailed();
        finish();
    }

    @Override
    public void showWxPayResult(WxPayEntry body) {
        if (body.getCode() == 1) {
            // Set before the request is sent, so that returning from WeChat makes onResume query
            // the order.
            isPaying = true;
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            // The app is registered with WeChat before sendReq on the same API instance.
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            WxPayEntry.ClientBodyBean clientBody = body.getClientBody();
            // toPayReq turns the server's client body into the WeChat pay request.
            iwxapi.sendReq(presenter.toPayReq(clientBody));
        } else {
            showToast(body.getMsg());
        }
    }
}
