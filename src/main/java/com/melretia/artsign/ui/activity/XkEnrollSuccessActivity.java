/*
 * Shows the result screen after an enrollment payment or an unlock, then sends the user onward by
 * posting EventBus messages and starting the next activity. onCreate reads the "type" and
 * "orderNum" extras and takes one of three paths: the isAreaZero path, the "报名" path, or any other
 * type. Only the "报名" path outside isAreaZero creates a SplashPresenter and asks it for
 * ticket-button data. That data arrives through showSchoolList, showSchoolError and
 * showSchoolListError, which set enrollCode, the button labels, adLinkUrl and the ad image that
 * onViewClicked later reads to choose a destination.
 */
package com.melretia.artsign.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.SplashPresenter;
import com.melretia.artsign.presenter.view.AllSchoolListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.glide.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class XkEnrollSuccessActivity extends BaseStatusActivity implements AllSchoolListView {


    @BindView(R.id.btn_order)
    Button btnOrder;

    @BindView(R.id.btn_enroll_num)
    Button btnEnrollNum;
    @BindView(R.id.line_process)
    View lineProcess;
    @BindView(R.id.btn_ticket)
    Button btnTicket;

    /**
     * Holds the "type" extra. equals is called on it directly in onCreate and in the ticket-button
     * branch, so callers must supply it.
     */
    private String enrollType;
    private String orderNum;
    /**
     * Created only on the "報名" path and stays null otherwise, which is why onDestroy checks it
     * before detaching.
     */
    private SplashPresenter enrollPresenter;
    /**
     * Set together with the ad image by showSchoolListError. While it is null or empty, taps on
     * the ad do nothing.
     */
    private String adLinkUrl;

    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Stays -1 until showSchoolList stores the server code. Only the value 1 sends the ticket
     * button to TicketSelectActivity, so a tap before any reply behaves as "continue enrolling".
     */
    private int enrollCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xk_enroll_success);
        setAnimalType(Animal_alpha);
        setStatusBarStyle(true, getResources().getColor(R.color.darkRed));
        ButterKnife.bind(this);
        enrollType = getIntent().getStringExtra("type");
        orderNum = getIntent().getStringExtra("orderNum");
        // Default label. On the "报名" path, showSchoolList replaces it with the server's button
        // text.
        btnTicket.setText("好的,继续报名");
        //中国专属
        if (SignUtils.isAreaZero()) {
            animateProcessLine();
            btnOrder.setVisibility(View.GONE);
            tvContent.setText("恭喜您报名成功。请在规定的考试时间参加考试。");
            // Returning here means no presenter is created, so enrollCode stays -1 and no ad is
            // loaded on this path.
            return;
        }

        if (enrollType.equals("报名")) {
            animateProcessLine();
            enrollPresenter = new SplashPresenter();
            enrollPresenter.setView(this);
            // The loading indicator is shown before the request so it covers the wait for the
            // presenter's callbacks.
            showLoading();
            enrollPresenter.autoHideLoading = false;
            enrollPresenter.loadTicketsButton();

            tvContent.setText(R.string.enroll_success);
            tvTitle.setText("报名成功");

        } else {
            tvTitle.setText("解锁成功");
            btnOrder.setVisibility(View.GONE);
            tvContent.setText(R.string.unlock_tips);
        }
    }

    /**
     * Grows lineProcess from zero to the full screen width over one second by rewriting its width
     * on every animation frame. For a 1080-pixel-wide screen the width runs from 0 to 1080. The
     * cast assumes the view's parent is a RelativeLayout.
     */
    private void animateProcessLine() {
        lineProcess.setVisibility(View.VISIBLE);
        ValueAnimator va = ValueAnimator.ofInt(0, AppUtils.getScreenSize(this).x);
        va.addUpdateListener(animation -> {
            int currentValue = (Integer) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lineParam = (RelativeLayout.LayoutParams) lineProcess.getLayoutParams();
            lineParam.width = currentValue;
            // Calling setLayoutParams again is what requests a new layout; changing the width
            // field alone would not redraw the line.
            lineProcess.setLayoutParams(lineParam);
        });
        va.setDuration(1000);
        va.start();
    }

    @Override
    protected void onDestroy() {
        if (enrollPresenter != null) {
            enrollPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * One handler for all four bound views. Each branch that leaves this screen posts an EventBus
     * message first, so listeners know which step comes next.
     */
    @OnClick({R.id.btn_order, R.id.btn_ticket, R.id.btn_enroll_num, R.id.img_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The order button is hidden on the isAreaZero and unlock paths, so it is reached only
            // from the "报名" path.
            case R.id.btn_order:
                EventBusEntry eventBusEntry = new EventBusEntry();
                eventBusEntry.setMsg("考试");
                EventBus.getDefault().post(eventBusEntry);

                Intent intent = new Intent(this, DealDetailActivity.class);
                intent.putExtra("orderNum", orderNum);
                startActivityByVersion(intent, Animal_right);
                finish();
                break;
            case R.id.btn_ticket:
                if (enrollType.equals("报名")) {
                    //中国专属
                    if (SignUtils.isAreaZero()) {
                        EventBusEntry event1 = new EventBusEntry();
                        event1.setMsg("chinaEnrollSuc");
                        EventBus.getDefault().post(event1);
                        finishActivity();
                        return;
                    }

                    // enrollCode 为1时去考试，否则继续报名
                    if (enrollCode != 1) {
                        EventBusEntry eventBusEntry1 = new EventBusEntry();
                        eventBusEntry1.setMsg("继续报名");
                        EventBus.getDefault().post(eventBusEntry1);

                        finishActivity();
                    } else {
                        // enrollCode 1 means exams are open: listeners get "考试" and ticket
                        // selection opens in place of this screen.
                        EventBusEntry eventBusEntry1 = new EventBusEntry();
                        eventBusEntry1.setMsg("考试");
                        EventBus.getDefault().post(eventBusEntry1);

                        Intent intent1 = new Intent(this, TicketSelectActivity.class);
                        startActivityByVersion(intent1, Animal_right);
                        finish();
                    }
                } else {
                    // Unlock path: listeners get "支付" and the screen closes without opening
                    // anything new.
                    EventBusEntry eventBusEntry1 = new EventBusEntry();
                    eventBusEntry1.setMsg("支付");
                    EventBus.getDefault().post(eventBusEntry1);

                    finishActivity();
                }
                break;
            // showSchoolError makes this button visible. It opens AllSchoolActivity with type 1
            // and keeps this screen open underneath.
            case R.id.btn_enroll_num:
                Intent intent1 = new Intent(this, AllSchoolActivity.class);
                intent1.putExtra("type", 1);
                startActivityByVersion(intent1, Animal_bottom);
                break;
            case R.id.img_ad:
                if ((adLinkUrl == null) || (adLinkUrl.isEmpty())) return;
                Intent intent2 = new Intent(this, OtherWebView.class);
                intent2.putExtra("url", adLinkUrl);
                intent2.putExtra("data","");
                startActivityByVersion(intent2, Animal_bottom);
                break;
        }
    }

    /**
     * Uses the enroll-count button to display the error text, and turns a null message into an
     * empty label.
     */
    @Override
    public void showSchoolError(String errMsg) {
        btnEnrollNum.setText(errMsg == null ? "" : errMsg);
        btnEnrollNum.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the server code that decides where the ticket button goes, and relabels that button.
     * mData is used without a null check.
     */
    @Override
    public void showSchoolList(AllSchoolEntry mData) {
        enrollCode = mData.getCode();
        btnTicket.setText(mData.getButtonText());
    }

    /**
     * Loads the image at the address passed as errMsg into imgAd and keeps link as the tap target.
     * The image is shown only when loading succeeds; on a failed load it stays hidden.
     */
    @Override
    public void showSchoolListError(String errMsg, String link) {
        adLinkUrl = link;
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.display(this, errMsg, imgAd, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onAdLoaded(Object result) {
                imgAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed() {

            }
        });
    }

    /**
     * Left empty, so the back key does nothing and the screen can only be left through its
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
