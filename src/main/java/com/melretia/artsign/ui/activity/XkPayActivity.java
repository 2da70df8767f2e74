/*
 * Lets the user pick WeChat Pay or Alipay and tick the agreement, then asks OrderPayPresenter2 for
 * payment data and hands it to the chosen payment app. onCreate reads the order from the intent
 * bundle, sets the labels by order type ("报名", "打印", "审核" or any other) and starts a countdown
 * from the order's timeout. When Alipay returns on its worker thread, or when the screen resumes
 * after WeChat, showPayingDialog asks the presenter for the order detail. showPayResultCode or
 * showPayResultError then closes the enrollment screens and moves on to a result screen or the
 * order detail. If the countdown ends while the screen is in front, a dialog reports that the
 * order was cancelled.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.entry.ZfbPayEntry;
import com.melretia.artsign.presenter.flow.OrderPayPresenter2;
import com.melretia.artsign.presenter.view.PayResultView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.DealTimeOutDialog;
import com.melretia.artsign.ui.view.MyDialog;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.PrefHelper;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XkPayActivity extends BaseStatusActivity implements CustomBottomButton.BottomBtnClickListener, PayResultView {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.radio_ali)
    ImageView radioAli;
    @BindView(R.id.radio_wx)
    ImageView radioWx;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;

    private OrderPayPresenter2 payPresenter;

    private boolean wxPaySelected;    //是否选择微信支付
    private boolean payChannelChosen; //支付渠道是否已选择
    private boolean agreementChecked; //协议是否已同意
    /**
     * The stored amount divided by 100. For example, a stored 1990 is shown as ¥19.9.
     */
    private float payAmount;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvFooter)
    TextView tvFooter;

    /**
     * Created on first use and then reused. It is made non-cancelable while the order status is
     * being checked.
     */
    private MyDialog loadingDialog;
    private boolean wxPayStarted = false; // 是否已调起微信支付

    private long timeoutMillis;  //订单超时时间
    private long remainingMillis;  //剩余未支付时间
    private String orderNum;  //订单号
    /**
     * Worker thread for the blocking Alipay call. It is replaced on each new Alipay request and
     * interrupted in onDestroy.
     */
    private Thread payThread;
    private XkEnrollOrderEntry.OrderBean orderBean;
    private DealTimeOutDialog timeoutDialog;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    /**
     * Passed on from the intent to finishEnrollActivities and to DealDetailActivity.
     */
    private String schoolDialog;

    private PayCountDownTimer countDownTimer;

    private String payType;

    /**
     * Set to "支付" by the "微信支付" event and cleared in onResume after the check starts.
     */
    private String pendingResult;
    private Integer remainCancelTimes;
    private int cancelTimesLimit;
    private boolean paused = false;  //是否已暂停

    /**
     * Set in onCreate and cleared in onDestroy, so the static field does not keep a destroyed
     * activity.
     */
    public static XkPayActivity current;  //记录当前activity

    /**
     * Created during construction on the main thread, so handleMessage runs there. The Alipay
     * worker sends an empty message here because dialogs and buttons must be touched on the UI
     * thread; the message content is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            showPayingDialog();
            bottomBtn.setBtnEnable(true);
        }
    };


    /**
     * Does nothing when there is no order number. Otherwise it shows a blocking dialog that stays
     * until showPayResultCode or showPayResultError dismisses it.
     */
    private void showPayingDialog() {
        if (orderNum != null) {
            if (loadingDialog == null) {
                loadingDialog = new MyDialog(this);
            }
            loadingDialog.setCancelableState(false);
            loadingDialog.show();

            //请求订单信息，用于判断支付是否成功
            payPresenter.loadOrderDetail(orderNum);
        }
    }


    /**
     * Nulls the timer after cancelling it, so a second call does nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * On code 1, interrupts any running Alipay worker and starts a new one that blocks in payV2
     * with the server-built order string. The payV2 result is not read; the order status is
     * fetched from the server through the handler instead. Any other code shows the server
     * message.
     */
    @Override
    public void showZfbPay(ZfbPayEntry result) {
        // Cleared so that returning from Alipay does not also start the WeChat check in onResume.
        wxPayStarted = false;
        if (result.getCode() == 1) {
            if (payThread != null && payThread.isAlive()) {
                payThread.interrupt();
                payThread = null;
            }
            payThread = new Thread(() -> {
                PayTask alipay = new PayTask(XkPayActivity.this);
                alipay.payV2(result.getClientBody(), true);

                handler.sendEmptyMessage(0);
            });
            payThread.start();
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * All three arguments are ignored. The method closes the enrollment screens, opens the order
     * detail and finishes this screen.
     */
    @Override
    public void showPayResultError(boolean isLoadFailed, boolean isOpenOrderActivity, String result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        AppHelper.getInstance().finishEnrollActivities(schoolDialog);
        openOrderDetail();
        finish();
    }

    @Override
    public void showPayResultEmpty() {
        wxPayStarted = false;
        bottomBtn.setBtnEnable(true);
    }

    /**
     * Code 1 counts as paid and goes to navigateAfterPay; any other code opens the order detail.
     * finish is called in both cases.
     */
    @Override
    public void showPayResultCode(int code) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        AppHelper.getInstance().finishEnrollActivities(schoolDialog);
        if (code == 1) {
            navigateAfterPay();
        } else {
            openOrderDetail();
        }

        finish();
    }

    /**
     * On code 1, marks WeChat as launched before sending the PayReq built by the presenter. WeChat
     * then takes the foreground, and onResume starts the status check when the user returns.
     */
    @Override
    public void showWxPayResult(WxPayEntry result) {
        if (result.getCode() == 1) {
            wxPayStarted = true;

            String appId = "YOUR_WECHAT_APP_ID";

            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);

            api.registerApp(appId);
            WxPayEntry.ClientBodyBean clientBodyBean = result.getClientBody();
            com.tencent.mm.opensdk.modelpay.PayReq request = payPresenter.toPayReq(clientBodyBean);
            api.sendReq(request);

        } else {
            showToast(result.getMsg());
        }

    }

    /**
     * Back does not return to the previous screen. It closes the enrollment screens and opens the
     * order detail, as openOrderDetail followed by finish would.
     */
    @Override
    public void onBackPressed() {
        AppHelper.getInstance().finishEnrollActivities(schoolDialog);
        String orderNo = orderBean.getOrderNum();
        Intent intent = new Intent(this, DealDetailActivity.class);
        intent.putExtra("schoolDialog", schoolDialog);
        intent.putExtra("orderNum", orderNo);
        startActivityByVersion(intent, Animal_right);
        finish();
    }

    /**
     * WeChat is used only when the app is installed and reports an API level of at least
     * Build.SDK_INT; otherwise a toast is shown and the button stays enabled. Disabling the button
     * until a reply blocks a second request. The handler, onResume or showPayResultEmpty enables
     * it again.
     */
    @Override
    public void onBottomBtnClick() {
        if (wxPaySelected) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.SDK_INT) {
                showLoading();
                payPresenter.payWithWechat(this.orderNum);
                bottomBtn.setBtnEnable(false);
            } else {
                showToast("您还未安装微信客户端");
            }
        } else {
            showLoading();
            payPresenter.payWithAlipay(this.orderNum);
            bottomBtn.setBtnEnable(false);
        }
    }

    /**
     * Order matters here: views are bound before readIntentData writes to tvMoney and bottomBtn,
     * the presenter exists before initViews builds tips with it, and timeoutMillis is read before
     * startCountDown uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xk_pay);
        setStatusBarStyle(true, getResources().getColor(R.color.darkRed));
        ButterKnife.bind(this);
        current = this;
        setAnimalType(Animal_right);
        EventBus.getDefault().register(this);

        payPresenter = new OrderPayPresenter2();
        payPresenter.setView(this);

        readIntentData();

        initViews();

        startCountDown();

    }

    /**
     * Unregisters from EventBus, interrupts the Alipay worker and cancels the countdown before
     * detaching the presenter.
     */
    @Override
    protected void onDestroy() {
        current = null;
        EventBus.getDefault().unregister(this);
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        cancelCountDown();

        payPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 读取传递过来的数据
     */
    private void readIntentData() {
        schoolDialog = getIntent().getStringExtra("schoolDialog");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Serializable data = bundle.getSerializable("data");
        orderBean = (XkEnrollOrderEntry.OrderBean) data;
        String flag = bundle.getString("flag");
        // Any non-null "flag" starts the toolbar line animation from 250dp.
        if (flag != null) {
            toolbar.setBottomLineAnimalStart(AppUtils.dpToPx(this, 250.0F));
        }
        timeoutMillis = orderBean.getTimeout();
        orderNum = orderBean.getOrderNum();
        payAmount = Float.valueOf(orderBean.getAmount()) / 100;
        remainCancelTimes = orderBean.getRemainCancelTimes();
        tvMoney.setText("¥" + payAmount);
        bottomBtn.setTxt("确认支付 ¥" + payAmount);

        cancelTimesLimit = orderBean.getCancelTimesLimit();

        // Starts at the full timeout and is updated on every tick.
        remainingMillis = timeoutMillis;

        payType = bundle.getString("type");
    }

    /**
     * Counts down from the order timeout, firing every 1000 ms.
     */
    private void startCountDown() {
        countDownTimer = new PayCountDownTimer(timeoutMillis, 1000);
        countDownTimer.start();
    }

    /**
     * 初始化ui
     */
    private void initViews() {
        toolbar.setCloseListener(this);

        bottomBtn.setBtnClickListener(this);

        if ("报名".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.pay_agreement_enroll_txt);
            tvContent.setText(payPresenter.buildCancelOrderTip(payType
                    , cancelTimesLimit
                    , remainCancelTimes
                    , timeoutMillis));
        } else if ("打印".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.pay_agreement_ticket_txt);
            tvContent.setText(payPresenter.buildCancelOrderTip(payType
                    , null
                    , remainCancelTimes
                    , timeoutMillis));
        } else if ("审核".equals(payType)) {
            tvTitle.setText("支付订单");
            tvFooter.setText(R.string.pay_agreement_audit_txt);
            tvContent.setText(payPresenter.buildCancelOrderTip(payType
                    , null
                    , remainCancelTimes
                    , timeoutMillis));
        } else {
            tvContent.setText(payPresenter.buildPayTimeTip(timeoutMillis));
            tvTitle.setText("解锁账户");
            tvFooter.setText(R.string.pay_agreement_enroll_manager_txt);
        }
    }


    /**
     * 跳转到订单详情
     */
    private void openOrderDetail() {
        String orderNo = orderBean.getOrderNum();
        Intent intent = new Intent(this, DealDetailActivity.class);
        intent.putExtra("schoolDialog", schoolDialog);
        intent.putExtra("orderNum", orderNo);
        startActivityByVersion(intent, Animal_right);
    }

    /**
     * 支付成功后的跳转
     */
    private void navigateAfterPay() {
        if ("打印".equals(payType)) {
            //支付打印跳转打印界面
            AppHelper.getInstance().finishTicketActivities();
            Intent intent = new Intent(this, TicketBarcodeActivity.class);
            intent.putExtra(PrefHelper.flagPayBarCode, "dialog");
            startActivity(intent);
        } else if ("审核".equals(payType)) {
            //审核跳转界面
            AppHelper.getInstance().finishDetailActivities();
            Intent intent2 = new Intent(XkPayActivity.this, AuditPayResultActivity.class);
            intent2.putExtra("flag", "deal");
            startActivityByVersion(intent2, Animal_alpha);
            finish();
        } else {
            Intent intent1 = new Intent(XkPayActivity.this, XkEnrollSuccessActivity.class);
            intent1.putExtra("orderNum", this.orderNum);
            intent1.putExtra("type", payType);
            startActivityByVersion(intent1, Animal_alpha);
        }
    }

    /**
     * 处理超时已取消订单
     */
    private void handleTimeout() {
        //超时已取消定单
        if ((remainingMillis == 0) && !paused) {
            timeoutDialog = new DealTimeOutDialog(this);
            timeoutDialog.setTxt("提示", "您的订单支付超时，订单已自动取消", "返回");
            // The dialog button leaves the same way back does: it closes the enrollment screens
            // and opens the order detail.
            timeoutDialog.setRightListener(v -> {
                AppHelper.getInstance().finishEnrollActivities(schoolDialog);
                Intent intent = new Intent(this, DealDetailActivity.class);
                intent.putExtra("schoolDialog", schoolDialog);
                intent.putExtra("orderNum", orderBean.getOrderNum());
                startActivityByVersion(intent, Animal_right);
                finish();
            });
            timeoutDialog.show();
        }
    }

    /**
     * 微信支付后 返回到此生命周期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry event) {
        if ("微信支付".equals(event.getMsg())) {
            pendingResult = "支付";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Starts the status check when a WeChat payment was started or its event arrived.
     * pendingResult is cleared here; wxPayStarted stays set until showZfbPay or showPayResultEmpty
     * clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if ((pendingResult != null) || wxPayStarted) {
            showPayingDialog();
            bottomBtn.setBtnEnable(true);
            pendingResult = null;
        }
    }

    @OnClick({R.id.pay_wx, R.id.pay_ali, R.id.rl_agreement})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            // 微信支付选项
            case R.id.pay_wx:
                payChannelChosen = true;
                scrollView.scrollBottom();
                radioWx.setBackgroundResource(R.drawable.selected_bg);
                radioAli.setBackgroundResource(R.drawable.unselected_bg);
                wxPaySelected = true;
                break;
            // 支付宝选项
            case R.id.pay_ali:
                wxPaySelected = false;
                payChannelChosen = true;
                scrollView.scrollBottom();
                radioAli.setBackgroundResource(R.drawable.selected_bg);
                radioWx.setBackgroundResource(R.drawable.unselected_bg);
                break;
            // 协议勾选
            case R.id.rl_agreement:
                agreementChecked = !agreementChecked;
                imgAgreement.setBackgroundResource(
                        agreementChecked ? R.drawable.ic_check_y : R.drawable.ic_check_n);
                break;
        }

        // Recomputed after every tap. For example, choosing Alipay without the agreement ticked
        // keeps the button disabled until the row is tapped.
        bottomBtn.setBtnEnable(payChannelChosen && agreementChecked);
    }

    /**
     * An inner class, so the callbacks can update this activity's fields and views. CountDownTimer
     * runs them on the thread that created it, here the main thread.
     */
    class PayCountDownTimer extends CountDownTimer {

        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            remainingMillis = 0;
            if ("报名".equals(payType)
                    || "打印".equals(payType)
                    || "审核".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelOrderTip(payType
                        , cancelTimesLimit
                        , remainCancelTimes
                        , 0));
            } else {
                tvContent.setText(payPresenter.buildPayTimeTip(0));
            }
            handleTimeout();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            if ("报名".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelOrderTip(payType
                        , cancelTimesLimit
                        , remainCancelTimes
                        , millisUntilFinished));
            } else if ("打印".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelOrderTip(payType
                        , null
                        , remainCancelTimes
                        , millisUntilFinished));
            } else if ("审核".equals(payType)) {
                tvContent.setText(payPresenter.buildCancelOrderTip(payType
                        , null
                        , remainCancelTimes
                        , millisUntilFinished));
            } else {
                tvContent.setText(payPresenter.buildPayTimeTip(millisUntilFinished));
            }
        }
    }
}
