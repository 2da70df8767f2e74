/*
 * Handles a forgotten password, starting from an ID number, and offers two paths. btn_next asks
 * ForgetPasswordPresenter to start recovery, and btn_answer opens HbAnswerPwdActivity with the ID.
 * Both paths first reject input that is empty or longer than 18 characters. When the presenter
 * replies through showTestCodeState, code 1 opens HbTestCodeActivity; any other code shows the
 * message and switches the screen to an orange error look, which onPopupWindowDismiss sets back.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.ForgetPasswordPresenter;
import com.melretia.artsign.presenter.view.TestCodeStateView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.SignUtils;

public class HbForgetPwdActivity extends BaseStatusActivity implements TestCodeStateView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_id_card)
    DeleteEditText etId;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.btn_answer)
    Button btnAnswer;
    /**
     * Assigned in onCreate and set to null in onDestroy.
     */
    public static HbForgetPwdActivity instance;

    private ForgetPasswordPresenter presenter;

    private void initPhoneHint() {
        String phone = getIntent().getStringExtra("phone");
        String hint = "联系考点：" + phone;
        tvPhone.setText(hint);
        // btnNext's enabled state follows whatever flag DeleteEditText reports to this listener.
        etId.setListener(flag -> btnNext.setEnabled(flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(false, getResources().getColor(R.color.theme_bar_bg));
        setContentView(R.layout.activity_forget_pwd);
        instance = this;
        presenter = new ForgetPasswordPresenter();
        presenter.setView(this);
        setAnimalType(Animal_bottom);
        // Binding runs after setContentView and before initPhoneHint, which reads tvPhone and
        // etId.
        ButterKnife.bind(this);
        initPhoneHint();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_next, R.id.img_back, R.id.btn_answer})
    public void onViewClicked(View view) {
        // Only the length is checked, and 1 to 18 characters passes. For example, a 15-character
        // value is accepted and a 19-character one is not.
        int inputLength = etId.getTxt().length();
        Runnable showInputError = () -> {
            showPopupWindow("请输入正确的身份证号").show();
        };

        switch (view.getId()) {
            case R.id.btn_answer:
                if (inputLength <= 0 || inputLength > 18) {
                    // The error popup is posted 100 ms later instead of shown at once; the break
                    // skips the navigation or request that follows.
                    new Handler().postDelayed(showInputError, 100);
                    break;
                }
                Intent intent = new Intent(HbForgetPwdActivity.this, HbAnswerPwdActivity.class);
                intent.putExtra("id", etId.getTxt());
                startActivityByVersion(intent, Animal_right);
                break;
            case R.id.btn_next:
                if (inputLength <= 0 || inputLength > 18) {
                    new Handler().postDelayed(showInputError, 100);
                    break;
                }
                showLoading();
                presenter.forgetPassword(etId.getTxt());
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void showTestCodeState(TestCodeInfoEntry testCodeInfoEntry) {
        if (testCodeInfoEntry.getCode() == 1) {
            Intent intent = new Intent(HbForgetPwdActivity.this, HbTestCodeActivity.class);
            // The ID text is sent under the phone key, with the email from the reply alongside it.
            intent.putExtra("phone", etId.getTxt());
            intent.putExtra("email", testCodeInfoEntry.getEmail());
            startActivityByVersion(intent, Animal_right);
            showToast(testCodeInfoEntry.getMsg());
        } else {
            showPopupWindow(testCodeInfoEntry.getMsg()).show();
            // The error look comes after the popup is shown; onPopupWindowDismiss sets the
            // background, button, text and status-bar values back.
            applyErrorTheme();
        }
    }

    private void applyErrorTheme() {
        main.setBackgroundColor(Color.parseColor("#FF7D34"));
        btnNext.setEnabled(false);
        btnAnswer.setTextColor(getResources().getColor(R.color.theme_orange));
        setStatusBarStyle(false, getResources().getColor(R.color.theme_orange));
        btnNext.setTextColor(getResources().getColor(R.color.theme_orange));
    }

    @Override
    public void showTestCodeStateCode(int code) {
        // Only a code equal to SignUtils.TYPE_TWO produces a toast; any other code is ignored
        // here.
        if (code == SignUtils.TYPE_TWO.intValue()) showToast("请求失败");
    }

    @Override
    protected void onPopupWindowDismiss() {
        // btnNext is re-enabled without checking the input, but onViewClicked still checks the
        // length before it acts.
        main.setBackgroundColor(Color.parseColor("#00897B"));
        btnNext.setEnabled(true);
        btnAnswer.setTextColor(getResources().getColor(R.color.theme_bar_bg));
        btnNext.setTextColor(getResources().getColor(R.color.theme_bar_bg));
        setStatusBarStyle(false, getResources().getColor(R.color.theme_bar_bg));
    }
}
