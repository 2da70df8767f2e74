/*
 * Payment screen for printing the exam tickets chosen on the previous screen, by WeChat Pay or
 * Alipay. initTicketData reads the tickets, the price entry and the enroll ids from the intent
 * bundle and shows the total. The agreement toggle and the payment choice together enable the
 * bottom button, whose click asks OrderPayPresenter to create an order on the chosen channel. The
 * presenter answers through the PayView callbacks: showPayOrder runs Alipay's PayTask on a worker
 * thread and posts back to handler, while showWxPay sends a WeChat request whose outcome is picked
 * up in onResume. Both paths end in queryOrder, and its answer in showPayCode opens the barcode or
 * order screen and closes the ticket activities.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melretia.artsign.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.presenter.flow.OrderPayPresenter;
import com.melretia.artsign.presenter.view.PayView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.MyDialog;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.PrintTicketHelper;
import com.melretia.artsign.utils.SignUtils;

import java.io.Serializable;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketPayActivity extends BaseStatusActivity implements PayView, CustomBottomButton.BottomBtnClickListener {


    @BindView(R.id.tv_selectTicket)
    TextView tvSelectTicket;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.img_agreement)
    ImageView imgAgreement;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.radio_wx)
    ImageView radioWx;
    @BindView(R.id.un_ali)
    ImageView unAli;
    @BindView(R.id.radio_ali)
    ImageView radioAli;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_header_find)
    Button btnHeaderFind;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;

    /**
     * agreementChecked and payTypeSelected must both be true to enable the bottom button; useWxPay
     * picks the channel in onBottomBtnClick.
     */
    private boolean agreementChecked;
    private boolean payTypeSelected = false;
    private boolean useWxPay;
    private OrderPayPresenter presenter;
    private String enrollIds;
    private String ticketType;
    private List<ExamTicketEntry.TicketsBean> tickets;
    private ExamTicketEntry examTicket;
    private float ticketPrice;
    private EnrollDialog enrollDialog;
    /**
     * Set when the presenter returns an order and cleared in showPayStatus; queryOrder does
     * nothing while it is null.
     */
    private String orderNum;
    private MyDialog loadingDialog;
    /**
     * Set by showWxPay and reset by showPayParams, showPayStatus and showPayOrder; onResume uses
     * it to detect a return from WeChat.
     */
    private boolean wxPaying = false;

    /**
     * Set by the EventBus event and reset to null in onResume once it has triggered a query.
     */
    private String payStatus;
    public static TicketPayActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_pay);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_bottom);
        ButterKnife.bind(this);
        presenter = new OrderPayPresenter();
        presenter.setView(this);
        instance = this;
        EventBus.getDefault().register(this);
        initViews();
        initTicketData();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        EventBus.getDefault().unregister(this);
        // Removing pending messages and nulling handler stops a late Alipay result from touching
        // the views of a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        super.onDestroy();
    }

    /**
     * 接收微信订单支付状态变化的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry event) {
        // Any other message is ignored. Setting payStatus lets onResume query the order even after
        // wxPaying has been reset.
        if ("微信支付".equals(event.getMsg())) {
            // 微信支付
            payStatus = "支付";
        }
    }


    @OnClick({R.id.rl_agreement, R.id.pay_wx, R.id.pay_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_agreement:
                // The drawable is chosen from the old value before flipping it, so a tap on an
                // unchecked row shows the checked image.
                imgAgreement.setBackgroundResource(agreementChecked ? R.drawable.agreement_unchecked : R.drawable.agreement_checked);
                agreementChecked = !agreementChecked;
                break;
            case R.id.pay_wx:
                payTypeSelected = true;
                useWxPay = true;
                scrollView.scrollBottom();
                radioWx.setBackgroundResource(R.drawable.pay_radio_selected);
                radioAli.setBackgroundResource(R.drawable.pay_radio_unselected);
                break;
            case R.id.pay_ali:
                payTypeSelected = true;
                useWxPay = false;
                scrollView.scrollBottom();
                radioAli.setBackgroundResource(R.drawable.pay_radio_selected);
                radioWx.setBackgroundResource(R.drawable.pay_radio_unselected);
                break;
        }
        // Recomputed on every click; for example, picking Alipay while the agreement is still
        // unchecked leaves the button disabled.
        bottomBtn.setBtnEnable(payTypeSelected && agreementChecked);
    }

    private void initTicketData() {

        // The bundle must be present, with keys "ticketType", "allData", "enrollIds", "data" and
        // "ticketName" as written by the selecting screen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ticketType = bundle.getString("ticketType");
        examTicket = (ExamTicketEntry) bundle.getSerializable("allData");
        enrollIds = bundle.getString("enrollIds");
        tickets = (List<ExamTicketEntry.TicketsBean>) bundle.getSerializable("data");
        String ticketName = bundle.getString("ticketName");
        // ticketName already carries <br/> separators, so fromHtml shows one ticket per line under
        // the red count.
        tvSelectTicket.setText(Html.fromHtml("您已选择 <font color='#ff0000'><big>" + tickets.size() + "</big></font> 张准考证：<br/>" + ticketName));

        ticketPrice = PrintTicketHelper.instance.getPrintPrice(examTicket);
        if (tickets == null || tickets.size() <= 0) {
            showToast("数据异常");
            finishActivity();
        } else {
            // Float arithmetic: a price of 500 with 3 tickets gives 500*3/100f = 15.0, shown as
            // ¥15.0.
            tvMoney.setText("¥" + ticketPrice * tickets.size() / 100f);
            bottomBtn.setTxt("确认支付 ¥" + ticketPrice * tickets.size() / 100f);
        }

        btnHeaderFind.setOnClickListener(v -> {

            List<ExamTicketEntry.PrintPointsBean> printPoints = examTicket.getPrintPoints();
            if (printPoints == null || printPoints.size() <= 0) {
                showToast("暂无打印点");
            } else {
                Intent intent = new Intent(TicketPayActivity.this, PrintAddressActivity.class);
                Bundle b = new Bundle();
                // The print points are passed as the "data" entry of a nested "bundle" extra; a
                // null or empty list only shows a toast.
                b.putSerializable("data", (Serializable) examTicket.getPrintPoints());
                intent.putExtra("bundle", b);
                startActivityByVersion(intent, Animal_right);
            }
        });
    }


    private void initViews() {
        toolbar.setCloseListener(this);
        // Starts disabled because both enabling flags start false.
        bottomBtn.setBtnEnable(false);
        bottomBtn.setBtnClickListener(this);
        imgAgreement.setBackgroundResource(R.drawable.agreement_unchecked);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }


    /**
     * Re-enables the button and shows a prompt with the presenter's message. The dialog is created
     * once, so later calls keep its first texts, while the listener is replaced on every call.
     * Choosing the right button opens the order detail and closes the ticket flow.
     */
    @Override
    public void showPayParams(String msg, String orderNum) {
        this.orderNum = orderNum;
        wxPaying = false;
        bottomBtn.setBtnEnable(true);
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(this);
            enrollDialog.setTxt("提示", msg, "取消", "查看订单");
        }
        enrollDialog.setRightListener(isCancel -> {
            if (!isCancel) {
                openOrderDetail();
                AppHelper.getInstance().finishTicketActivities();
            }
        });
        enrollDialog.show();
    }

    private void openOrderDetail() {
        Intent intent = new Intent(this, DealDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        startActivityByVersion(intent, Animal_right);
    }

    @Override
    public void showPayError(boolean code, boolean status, String msg) {
        // The dialog exists only if queryOrder ran, so it is dismissed only when showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Routes to the order detail for the current orderNum, then closes the ticket screens.
        openOrderDetail();
        AppHelper.getInstance().finishTicketActivities();
    }

    @Override
    public void showPayStatus(int payCode) {
        // Clearing orderNum makes a later onResume or handler message skip queryOrder; only
        // TYPE_TWO shows a toast.
        orderNum = null;
        wxPaying = false;
        bottomBtn.setBtnEnable(true);
        if (payCode == SignUtils.TYPE_TWO) {
            showToast("订单信息获取失败，请重试");
        }

    }


    /**
     * 支付码：1 成功
     */
    @Override
    public void showPayCode(int payCode) {
        // Dismisses the non-cancelable dialog shown by queryOrder before leaving the screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Code 1 opens the barcode screen; any other code falls back to the order detail for
        // orderNum.
        if (payCode == 1) {
            openTicketBarcode();
        } else {
            openOrderDetail();
        }
        AppHelper.getInstance().finishTicketActivities();
    }


    private void openTicketBarcode() {
        Intent intent = new Intent(TicketPayActivity.this, TicketBarcodeActivity.class);
        intent.putExtra(PrefHelper.flagPayBarCode, "paySuccess");
        startActivity(intent);
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_hold);
    }


    /**
     * Only one Alipay worker is tracked; showPayOrder interrupts a live previous one before
     * starting a new one.
     */
    private Thread payThread;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 支付宝支付
            queryOrder();
            bottomBtn.setBtnEnable(true);
        }
    };

    @Override
    public void showPayOrder(String orderInfo, String orderNum) {
        // 支付宝支付
        this.orderNum = orderNum;
        wxPaying = false;
        if (payThread != null && payThread.isAlive()) {
            payThread.interrupt();
            payThread = null;
        }
        // payV2 blocks until the Alipay flow ends, so it must run off the main thread.
        payThread = new Thread(() -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(TicketPayActivity.this);
            // 调用支付接口，获取支付结果
            alipay.payV2(orderInfo, true);
            // 接收支付结果
            Handler payHandler = handler;
            if (payHandler != null) {
                payHandler.sendEmptyMessage(0);
            }
        });
        payThread.start();
    }

    @Override
    public void showWxPay(WxPayEntry.ClientBodyBean clientBody, String orderNum) {
        //微信支付
        this.orderNum = orderNum;
        wxPaying = true;
        // A new API instance is created on each call and the app id is registered before sending
        // the request the presenter builds from clientBody.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        api.sendReq(presenter.toPayReq(clientBody));
    }

    private void queryOrder() {
        // With no order number nothing is shown or queried.
        if (orderNum != null) {
            if (loadingDialog == null) {
                loadingDialog = new MyDialog(this);
            }
            // The loading dialog is reused across calls and made non-cancelable; showPayCode or
            // showPayError dismisses it.
            loadingDialog.setCancelableState(false);
            loadingDialog.show();
            presenter.loadOrderDetail(orderNum);
        }
    }


    @Override
    public void onBottomBtnClick() {
        // The Alipay branch disables the button until a presenter callback re-enables it, so a
        // second tap cannot request another order.
        if (!useWxPay) {
            showLoading();
            bottomBtn.setBtnEnable(false);
            presenter.printZfbTicket(enrollIds, ticketType);
        } else {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            // A missing WeChat app and a WeChat app below the SDK's API level both show the same
            // toast and leave the button enabled.
            if (!wxapi.isWXAppInstalled() || wxapi.getWXAppSupportAPI() < Build.SDK_INT) {
                showToast("您还未安装微信客户端");
            } else {
                showLoading();
                bottomBtn.setBtnEnable(false);
                presenter.printWxTicket(enrollIds, ticketType);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 微信支付后，从微信界面返回到app
        if ((wxPaying || payStatus != null) && orderNum != null) {
            queryOrder();
            bottomBtn.setBtnEnable(true);
            payStatus = null;
        }
    }

}
