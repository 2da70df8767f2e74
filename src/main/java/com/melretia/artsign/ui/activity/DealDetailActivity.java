/*
 * Shows one order's detail: its status header, a row per order item, totals and payment info, plus
 * buttons to pay, cancel, delete or copy the order number. onCreate reads the order number from
 * the intent and asks the presenter for the detail. showDealDetail stores the answer and then
 * binds status, item rows and order info in that order. A pending order runs a one-second
 * CountDownTimer whose remaining time is kept in timeoutMillis and passed on to the payment
 * screen. The timeout dialog and a successful test-code result may post an order-refresh EventBus
 * message while DealActivity exists, so the list reloads on resume.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.DealDetailEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.flow.OrderPresenter;
import com.melretia.artsign.presenter.view.DealView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.DealDetailListView;
import com.melretia.artsign.ui.view.DealTimeOutDialog;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DealDetailActivity extends BaseStatusActivity implements DealView {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tv_payState)
    TextView tvPayState;
    @BindView(R.id.tv_timeOut)
    TextView tvTimeOut;
    @BindView(R.id.rl_paying)
    RelativeLayout rlPaying;
    @BindView(R.id.tv_enrollCount)
    TextView tvEnrollCount;
    @BindView(R.id.tv_enrollMoney)
    TextView tvEnrollMoney;
    @BindView(R.id.tv_dealNum)
    TextView tvDealNum;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.unComplete)
    TextView unComplete;
    @BindView(R.id.tv_completeTime)
    TextView tvCompleteTime;
    @BindView(R.id.unPay)
    TextView unPay;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Read from the intent extra set by DealActivity. It is used to load the detail and for the
     * copy, cancel, delete and pay actions.
     */
    String orderNum;//订单号


    private CountDownTimer countDownTimer;
    /**
     * Remaining payment time in milliseconds. It is set from the server timeout in bindStatus,
     * lowered on each tick, and set to 0 when the timer ends. The pay button hands the current
     * value to the payment screen.
     */
    private long timeoutMillis;

    /**
     * Null until a successful detail arrives. The cancel and delete buttons return early while it
     * is null.
     */
    private DealDetailEntry detailEntry;
    private EnrollDialog enrollDialog;
    private DealTimeOutDialog timeOutDialog;

    public static DealDetailActivity instance = null;
    private int orderStatus;//订单状态
    /**
     * Type of the first order item. It selects the cancel-dialog text and the type label sent to
     * the payment screen.
     */
    private int itemType;

    /**
     * Forwarded unchanged to the payment screen.
     */
    private String schoolDialog;

    /**
     * Indexed by payPlatForm minus one, and a null platform uses index 0. For example, platform 5
     * reads the last entry.
     */
    private String[] payWayNames = {
            "支付宝",
            "微信",
            "支付宝",
            "微信",
            "线下支付"
    };
    private OrderPresenter presenter;
    /**
     * Set only after a successful test-code result, so that onBackPressed asks the list to reload.
     */
    private boolean refreshOnBack = false;
    private int bottomMarginPx;

    /**
     * Appends one DealDetailListView per item to listContainer without clearing it first, and all
     * rows share one layout params object. A null list adds nothing. The method reads detailEntry
     * for the order status, so detailEntry must be assigned first.
     */
    private void addOrderItems(List<DealDetailEntry.OrderDetailBean.OrderItemsBean> orderItems) {
        if (orderItems != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < orderItems.size(); i++) {
                DealDetailEntry.OrderDetailBean.OrderItemsBean orderItem = orderItems.get(i);
                DealDetailListView dealDetailListView = new DealDetailListView(this);
                dealDetailListView.setLayoutParams(layoutParams);
                // The row reports whether its ticket part was tapped. A ticket opens
                // ExamTicketActivity unless SignUtils.isAreaZero() is true. Any other item fetches
                // its product by order item id, and the result comes back in showDealProduct.
                dealDetailListView.setHandleClick(is_ticket -> {
                    if (is_ticket) {
                        if (SignUtils.isAreaZero())
                            return;
                        Intent intent = new Intent(DealDetailActivity.this, ExamTicketActivity.class);
                        intent.putExtra("animal", "bottom");
                        startActivityByVersion(intent, Animal_bottom);
                    } else {
                        showLoading();
                        presenter.loadProductDeal(orderItem.getOrderItemId() + "");
                    }
                });
                // Prices are stored in hundredths and shown divided by 100, so 1990 becomes 19.9.
                // The order status and the first item's type are passed to every row.
                dealDetailListView.setTxt(orderItem.getItemTitle(),
                        orderItem.getItemPrice() / 100f + "",
                        orderItem.getItemSummary(),
                        orderItem.getItemCount() + "",
                        orderItem.getItemType(),
                        detailEntry.getOrderDetail().getOrderStatus(),
                        itemType);
                listContainer.addView(dealDetailListView);
            }
        }
    }

    private void cancelCountDown() {
        // Nulling the field after cancelling lets startCountDown build a new timer later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Only one timer runs at a time. A call while one exists does nothing, even if
        // timeoutMillis has changed since.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Writing each remaining value back into timeoutMillis keeps the timeout sent
                    // by the pay button in step with the display.
                    timeoutMillis = millisUntilFinished;
                    // The isFinishing checks stop a finishing screen from updating its text or
                    // showing the timeout dialog.
                    if (!isFinishing())
                        tvTimeOut.setText(presenter.buildCountdownText(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    timeoutMillis = 0;
                    if (!isFinishing()) {
                        tvTimeOut.setText(presenter.buildCountdownText(0));
                        showTimeOutDialog();
                    }
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * 取消订单弹窗
     */
    private void showCancelDialog() {
        enrollDialog = new EnrollDialog(this);
        DealDetailEntry.OrderDetailBean orderDetail = detailEntry.getOrderDetail();
        // True only when the order has at least one item and the first item's type is not 3.
        boolean canHasReason = orderDetail != null && orderDetail.getOrderItems() != null
                && orderDetail.getOrderItems().size() > 0
                && orderDetail.getOrderItems().get(0).getItemType() != 3;//解锁特例
        detailEntry.getOrderDetail().getOrderItems().get(0).getItemType();
        // The plain confirmation is used when there is no cancel limit (null or -1), when the
        // first item has type 3, or for item types 4 to 8. Otherwise the warning shows the daily
        // limit and the count left, for example a limit of 3 with 2 left.
        if (detailEntry.getMaxCancelTimes() == null || detailEntry.getMaxCancelTimes() == -1
                || !canHasReason
                || this.itemType == 4 || this.itemType == 5
                || this.itemType == 6 || this.itemType == 7
                || this.itemType == 8) {
            enrollDialog.setTxt("取消订单",
                    "确认取消此订单",
                    "取消",
                    "确认取消");
        } else
            enrollDialog.setTxt("取消订单",
                    "一天内取消" + detailEntry.getMaxCancelTimes() + "次订单（还剩" + detailEntry.getRemainCancelTimes() + "次），账户将被锁定无法报名，请慎重选择",
                    "我再想想",
                    "确认取消");
        // A false flag sends the cancel request, and a true one only closes the dialog. Either way
        // the dialog reference is dropped.
        enrollDialog.setRightListener(is_close -> {
            if (!is_close)
                presenter.cancelOrder(orderNum);
            enrollDialog = null;
        });
        enrollDialog.show();
    }

    /**
     * 删除订单
     */
    private void showDeleteDialog() {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("删除订单",
                "确认删除此订单？",
                "我再想想",
                "确认删除");
        // Same pattern as the cancel dialog: a false flag sends the delete request.
        enrollDialog.setRightListener(is_close -> {
            if (!is_close)
                presenter.deleteOrder(orderNum);
            enrollDialog = null;
        });
        enrollDialog.show();
    }

    private void showTimeOutDialog() {
        timeOutDialog = new DealTimeOutDialog(this);
        timeOutDialog.setTxt("提示",
                "您的订单支付超时，订单已自动取消",
                "返回");
        timeOutDialog.show();
        // The listener is attached after show(). On return it posts the refresh event only while
        // DealActivity exists, then leaves this screen.
        timeOutDialog.setRightListener(
                is_close -> {
                    if (DealActivity.instance != null) {
                        EventBusEntry eventBusEntry = new EventBusEntry();
                        eventBusEntry.setMsg("订单刷新");
                        EventBus.getDefault().post(eventBusEntry);
                    }
                    onBackPressed();
                    timeOutDialog = null;
                }
        );
    }


    /*生命周期*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_detail);
        setStatusBarStyle(true, getResources().getColor(R.color.colorBlack1));
        ButterKnife.bind(this);
        instance = this;
        setAnimalType(Animal_right);
        presenter = new OrderPresenter();
        presenter.setView(this);
        toolbar.setCloseListener(this);
        orderNum = getIntent().getStringExtra("orderNum");
        schoolDialog = getIntent().getStringExtra("schoolDialog");
        // The content stays hidden until showDealDetail receives a successful answer.
        scrollView.setVisibility(View.GONE);
        showLoading();
        presenter.loadOrderDetail(orderNum);
    }


    @Override
    protected void onDestroy() {
        instance = null;
        // Stops the timer so it does not tick after the screen is gone.
        cancelCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.btn_pay, R.id.btn_cancel, R.id.btn_delete, R.id.tv_copy})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_copy://复制订单号
                AppUtils.copyToClipboard(this, orderNum);
                break;
            case R.id.btn_cancel://取消订单
                if (detailEntry == null) return;
                showCancelDialog();
                break;
            case R.id.btn_delete://删除订单
                if (detailEntry == null) return;
                showDeleteDialog();
                break;
            case R.id.btn_pay://去支付
                Intent intent = new Intent(this, XkPayActivity.class);
                intent.putExtra("schoolDialog", schoolDialog);
                Bundle bundle = new Bundle();
                // Maps the first item's type to the payment screen's label: 3 is unlock, 4 to 7 is
                // print, 8 is review, and any other type is enrollment.
                bundle.putString("type", itemType == 3 ? "解锁" :
                        itemType == 4 || itemType == 5 || itemType == 6 || itemType == 7 ? "打印"
                                : itemType == 8 ? "审核" : "报名");
                XkEnrollOrderEntry.OrderBean orderBean = new XkEnrollOrderEntry.OrderBean();
                // Passes the remaining time as last updated by the countdown.
                orderBean.setTimeout(timeoutMillis);
                orderBean.setAmount(detailEntry.getOrderDetail().getAmount() + "");
                orderBean.setOrderNum(orderNum);
                orderBean.setRemainCancelTimes(detailEntry.getRemainCancelTimes());
                orderBean.setCancelTimesLimit(detailEntry.getMaxCancelTimes());
                bundle.putSerializable("data", orderBean);
                intent.putExtra("bundle", bundle);
                startActivityByVersion(intent, Animal_right);
                // Finishing removes this screen from the back stack, so going back from payment
                // does not return to it.
                finish();
                break;
        }
    }


    private void bindOrderInfo(DealDetailEntry.OrderDetailBean data) {
        tvEnrollCount.setText("共" + data.getOrderItems().size() + "件商品");
        // Amounts are in hundredths, so 2500 shows as 25.0 after the total label.
        tvEnrollMoney.setText("合计：¥ " + data.getAmount() / 100f);
        tvDealNum.setText(data.getOrderNum());
        tvCreateTime.setText(data.getOrderTime() + "");
        tvPayWay.setText(payWayNames[data.getPayPlatForm() == null ? 0 : data.getPayPlatForm() - 1]);
        tvCompleteTime.setText(data.getCompleteTime() != null ? data.getCompleteTime() : "");

    }

    /**
     * 更新滚动内容底部间距，为底部按钮区域预留空间。
     */
    private void setBottomMargin(int bottomMarginPx) {
        // The cast requires the scroll view's layout params to be SmartRefreshLayout's type.
        // Setting them back applies the new margin.
        ViewGroup.MarginLayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = bottomMarginPx;
        scrollView.setLayoutParams(layoutParams);
    }

    private void bindStatus(int orderStatus, long timeout) {
        // Status 1 is completed. It shows the completion time and pay method and needs no bottom
        // margin, because both button bars are hidden.
        if (orderStatus == 1) {
            setBottomMargin(0);
            rlCancel.setVisibility(View.GONE);
            rlPaying.setVisibility(View.GONE);
            tvPayState.setText("已完成");
            tvPayState.setTextColor(getResources().getColor(R.color.colorGreen3));
            tvTimeOut.setText("");
            unComplete.setVisibility(View.VISIBLE);
            tvCompleteTime.setVisibility(View.VISIBLE);
            unPay.setVisibility(View.VISIBLE);
            tvPayWay.setVisibility(View.VISIBLE);
        } else {
            // Cancelled and pending states show a bottom bar, so the content gets a bottom margin
            // of dimen_80.
            bottomMarginPx = (int) getResources().getDimension(R.dimen.dimen_80);
            setBottomMargin(bottomMarginPx);
            // Statuses 3, 4 and 5 all show as cancelled. Any other status besides 1 counts as
            // awaiting payment and starts the countdown from the server's timeout.
            if (orderStatus == 3 || orderStatus == 4 || orderStatus == 5) {//已取消
                rlCancel.setVisibility(View.VISIBLE);
                rlPaying.setVisibility(View.GONE);
                tvTimeOut.setText("");
                tvPayState.setText("已取消");
                tvPayState.setTextColor(Color.parseColor("#919191"));
                unComplete.setVisibility(View.GONE);
                tvCompleteTime.setVisibility(View.GONE);
                unPay.setVisibility(View.GONE);
                tvPayWay.setVisibility(View.GONE);
            } else {
                rlPaying.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.GONE);
                unComplete.setVisibility(View.GONE);
                tvCompleteTime.setVisibility(View.GONE);
                unPay.setVisibility(View.GONE);
                tvPayState.setTextColor(getResources().getColor(R.color.colorBlueTheme));
                tvPayWay.setVisibility(View.GONE);
                timeoutMillis = timeout;
                startCountDown();
                tvPayState.setText("待支付...");

            }
        }
    }

    @Override
    public void showDealDetail(DealDetailEntry detailEntry) {
        // Code 1 means success. Any other code only shows the server message and leaves the
        // content hidden.
        if (detailEntry.getCode() == 1) {
            scrollView.setVisibility(View.VISIBLE);
            this.detailEntry = detailEntry;
            // Reads the first order item, so the order must have at least one item; that item's
            // type becomes itemType.
            itemType = detailEntry.getOrderDetail().getOrderItems().get(0).getItemType();
            DealDetailEntry.OrderDetailBean data = detailEntry.getOrderDetail();
            orderStatus = data.getOrderStatus();
            List<DealDetailEntry.OrderDetailBean.OrderItemsBean> orderItems = data.getOrderItems();//商品信息
            // detailEntry is stored above because addOrderItems reads it, and bindStatus runs
            // before the rows are added.
            bindStatus(orderStatus, data.getTimeout());
            addOrderItems(orderItems);
            bindOrderInfo(data);
        } else showToast(detailEntry.getMsg());
    }

    @Override
    public void showDealError(boolean canLogIn, boolean isError, String error) {

    }

    @Override
    public void showDealEmpty() {

    }

    @Override
    public void showDealLoading() {

    }

    /**
     * Reached after an item row's product request, and opens the product screen with the result.
     */
    @Override
    public void showDealProduct(OtherServiceEntry.DealProductsBean dealProductsBean) {
        Intent intent = new Intent(DealDetailActivity.this, OtherServiceInfoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("data", dealProductsBean);
        intent.putExtra("bundle", bundle);
        intent.putExtra("animal", "bottom");
        startActivityByVersion(intent, Animal_bottom);

    }

    @Override
    public void showDealState(boolean state) {
        // Only a true state shows the retry toast.
        if (state) {
            showToast("获取失败，请重试");
        }
    }

    @Override
    public void showDealTestCode(TestCodeInfoEntry testCodeInfoEntry) {
        if (testCodeInfoEntry.getCode() == 1) {
            // The flag is set before onBackPressed so that the refresh event is sent on the way
            // out.
            refreshOnBack = true;
            onBackPressed();
        } else
            showToast(testCodeInfoEntry.getMsg());
    }

    @Override
    public void showDealTestCodeAlt(TestCodeInfoEntry testCodeInfoEntry) {
        if (testCodeInfoEntry.getCode() == 1) {
            refreshOnBack = true;
            onBackPressed();
        } else
            showToast(testCodeInfoEntry.getMsg());
    }

    @Override
    public void onBackPressed() {
        // Completed orders never trigger the refresh. Otherwise the event goes out only after a
        // successful test-code result and while DealActivity exists, and the list then reloads on
        // resume.
        if (orderStatus != 1 && refreshOnBack
                && DealActivity.instance != null) {
            EventBusEntry eventBusEntry = new EventBusEntry();
            eventBusEntry.setMsg("订单刷新");
            EventBus.getDefault().post(eventBusEntry);
        }
        super.onBackPressed();
    }
}
