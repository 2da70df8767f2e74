/*
 * Lets the user type a password, check it, and then move on to InputSetPwdActivity. The Next
 * button stays disabled until the DeleteEditText listener enables it. A click checks the length on
 * the device and then passes the password to PasswordCheckPresenter. The presenter answers through
 * showTestCodeDetail. Code 1 opens the next screen; any other code shows an error popup and turns
 * the screen pink with Next disabled, until dismissing the popup restores the blue theme. The
 * static instance field lets InputSetPwdActivity close this screen once its own step succeeds.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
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
import com.melretia.artsign.presenter.flow.PasswordCheckPresenter;
import com.melretia.artsign.presenter.view.TestCodeDetailView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

public class InputPwdActivity extends BaseStatusActivity implements TestCodeDetailView {

    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set in onCreate and cleared in onDestroy. InputSetPwdActivity reads it to finish this screen
     * after a successful reset, so it must not outlive the activity it points to.
     */
    public static InputPwdActivity instance = null;

    private PasswordCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(false, getResources().getColor(R.color.blueColor));
        setContentView(R.layout.activity_input_lock_date);
        instance = this;
        setAnimalType(Animal_right);
        // Must run after setContentView, because the fields are looked up in the inflated layout.
        // It must also run before initViews, which dereferences btnNext, etPwd and tvContent.
        ButterKnife.bind(InputPwdActivity.this);
        presenter = new PasswordCheckPresenter();
        // The presenter reports back through showTestCodeDetail, which this activity implements as
        // TestCodeDetailView.
        presenter.setView(InputPwdActivity.this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the static field stops pointing at an activity that is being
        // destroyed.
        instance = null;
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showTestCodeDetail(TestCodeInfoEntry testCodeInfo) {
        // Only code 1 counts as success. Any other code is treated as a failure, and its getMsg
        // text is shown to the user.
        if(testCodeInfo.getCode() == 1){
            Intent intent = new Intent(InputPwdActivity.this, InputSetPwdActivity.class);
            startActivityByVersion(intent, Animal_right);
        }else{
            // The error state lasts until the popup is dismissed; onPopupWindowDismiss then
            // switches the screen back to blue and enables Next.
            showPopupWindow(testCodeInfo.getMsg()).setError("错误").show();
            setNextDisabled();
        }
    }

    /**
     * Only read inside initViews, where it holds the unlock_sub_title string in the isAreaTwo
     * branch.
     */
    private String title;

    private void initViews(){

        btnNext.setEnabled(false);
        // DeleteEditText decides when input is acceptable, and this callback mirrors that decision
        // onto btnNext.
        etPwd.setListener(opEnable -> {
            btnNext.setEnabled(opEnable);
        });
        // Each comma in the "data" extra is shown as two spaces. For example, "a,b" is displayed
        // as "a  b" on its own line below the title. A missing extra shows just the title.
        String phone = getIntent().getStringExtra("data");
        // The contact line is added only in this branch; the other branch ignores the "data" extra
        // and shows the second subtitle string.
        if(SignUtils.isAreaTwo()){
            title = getResources().getString(R.string.unlock_sub_title);
            if(phone != null){
                tvContent.setText(title+"\n联系电话："+phone.replace(",","  "));
            }else{
                tvContent.setText(title);
            }
        }else{
            tvContent.setText(getResources().getString(R.string.unlock_sub_title_two));
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        setNextEnabled();
    }

    /**
     * Pink theme for the error state: Next is disabled and recoloured, and both the layout
     * background and the status bar turn pink. setNextEnabled reverses each of these four changes.
     */
    private void setNextDisabled(){
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.pink));
        main.setBackgroundColor(getResources().getColor(R.color.pink));
        setStatusBarStyle(false,getResources().getColor(R.color.pink));
    }

    private void setNextEnabled(){
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.blueColor));
        main.setBackgroundColor(getResources().getColor(R.color.blueColor));
        setStatusBarStyle(false,getResources().getColor(R.color.blueColor));
    }


    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                String pwd = etPwd.getTxt();
                // The keyboard is hidden before validation, so it is already gone when either the
                // error popup or the loading indicator appears.
                AppUtils.hideKeyboard(etPwd);
                //验证密码合法性
                if (!checkPasswordLength(pwd)) {
                    return;
                }
                // Loading is shown only after the length check passes; a short password never
                // reaches the presenter.
                showLoading();
                presenter.checkPassword(pwd);
                break;
        }
    }

    /**
     * Returns false when pwd has fewer than 6 characters. For example, "12345" (5) fails and
     * "123456" (6) passes. On failure, the popup and pink state are posted 100 ms later on a
     * Handler for the calling thread's looper, so they run after the click handler has returned.
     */
    private boolean checkPasswordLength(String pwd) {
        // 验证密码长度，至少6位即可
        if (pwd.length() < 6) {
            new Handler().postDelayed(() -> {
                showPopupWindow("请输入正确的密码").show();
                setNextDisabled();
            },100);
            return false;
        }
        return true;
    }
}
