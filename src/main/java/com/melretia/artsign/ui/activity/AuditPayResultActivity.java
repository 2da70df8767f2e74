/*
 * Shows the page reached after payment and decides where to go when its button is pressed, based
 * on the "flag" extra. Back presses are swallowed, so the button is the only way out. "mineInfo"
 * and "chinaSchoolDetail" refresh user info through UserInfoRefreshPresenter; when showEmpty is
 * called back, the flag is posted on EventBus and the page finishes. "chinaLogin" restarts
 * MainActivity in a cleared task, any other flag posts a "支付" event, and no flag also finishes
 * SchoolDetailActivity.instance.
 */
package com.melretia.artsign.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.UserInfoRefreshPresenter;
import com.melretia.artsign.presenter.view.EmptyView2;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

public class AuditPayResultActivity extends BaseStatusActivity implements EmptyView2 {


    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private UserInfoRefreshPresenter presenter;
    /**
     * Null when the extra is absent, which selects the no-flag path in navigateAfterResult and
     * makes showEmpty do nothing.
     */
    private String resultFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_pay_result);
        setAnimalType(Animal_alpha);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));

        ButterKnife.bind(this);

        presenter = new UserInfoRefreshPresenter();
        presenter.setView(this);
        initViews();
    }

    //重写 缺省 返回
    @Override
    public void onBackPressed() {
    }

    private void initViews() {
        resultFlag = getIntent().getStringExtra("flag");
        // Any flag, whatever its value, changes the button text.
        if (resultFlag != null) {
            btnBack.setText("我知道了");
        }

        // When SignUtils.isAreaZero() returns true, the layout's text is replaced with the
        // audit-submitted message.
        if (SignUtils.isAreaZero()){
            tvContent.setText("审核申请已提交，请耐心等待。可在“我的” - “考生信息”中查看审核状态，审核通过后，即可报名！");
        }


        btnBack.setOnClickListener(view -> {
            navigateAfterResult();
        });
    }

    private void navigateAfterResult() {
        if (resultFlag != null) {
            switch (resultFlag) {
                // Both flags share the refresh path; the page finishes later in showEmpty, not
                // here.
                case "mineInfo":
                case "chinaSchoolDetail":
                    //支付完成，刷新用户信息
                    showLoading();
                    presenter.refreshUserInfo();
                    break;

                case "chinaLogin":
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes
                    // its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityByVersion(intent, Animal_alpha);
                    finish();
                    break;

                default:
                    // Every other flag posts the "支付" message to subscribers before closing.
                    EventBusEntry eventBus = new EventBusEntry();
                    eventBus.setMsg("支付");
                    EventBus.getDefault().post(eventBus);
                    finish();
                    break;
            }
        } else {
            // Without a flag, the static SchoolDetailActivity instance is closed if it is set, and
            // then this page is closed.
            Activity instance = SchoolDetailActivity.instance;
            if (instance != null) {
                instance.finish();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showEmpty() {
        if (resultFlag != null && (resultFlag.equals("mineInfo") ||
                resultFlag.equals("chinaSchoolDetail"))) {
            //刷新信息完毕
            EventBusEntry eventBus = new EventBusEntry();
            eventBus.setMsg(resultFlag);
            EventBus.getDefault().post(eventBus);
            finish();
        }
    }
}
