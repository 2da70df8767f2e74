/*
 * Lets the signed-in user change their password. modifyPwd checks the typed entries locally: the
 * old password against the one stored in Personalization's auth info, a six-character minimum and
 * a matching repeat. It then sends the change to the server. On success the stored auth info is
 * cleared and the app restarts at SplashActivity in a fresh task. The soft keyboard is opened on
 * the old-password field shortly after each resume and closed shortly after each pause, and the
 * error helper is rebuilt on each resume.
 */
package com.melretia.artsign.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.SplashActivity;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.dao.UserResultData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.service.UserService;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.ErrorShowUtils;
import com.melretia.artsign.utils.SoftInputUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwdActivity extends BaseActivity {
    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.error)
    TextView mError;
    @InjectView(R.id.org_pwd)
    EditText mOrgPwd;
    @InjectView(R.id.new_pwd)
    EditText mNewPwd;
    @InjectView(R.id.new_secend_pwd)
    EditText mNewSecendPwd;
    @InjectView(R.id.confirm_button)
    Button mConfirmButton;
    ErrorShowUtils error;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_modify_pwd);
        // Views must be injected after setContentView and before onResume uses mOrgPwd and mError.
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        error = new ErrorShowUtils(mError);
        // The keyboard request is posted to the field's message queue and runs 500 ms later, not
        // inside onResume itself.
        mOrgPwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.showSoftInput(ModifyPwdActivity.this,mOrgPwd);
            }
        },500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard is also posted, 10 ms after the pause, and goes through the same
        // field.
        mOrgPwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.hideSoftInput(ModifyPwdActivity.this,mOrgPwd);
            }
        },10);
    }

    @OnClick(R.id.back)
    public void click(View v) {
        finish();
    }


    @OnClick(R.id.confirm_button)
    public void modifyPwd() {
        String pwd = Personalization.get().getAuthInfo().pwd;
        String or_pwd = mOrgPwd.getText().toString();
        String new_pwd = mNewPwd.getText().toString();
        String second_pwd = mNewSecendPwd.getText().toString();
        // The button is deselected first and selected again only when every check passes, so its
        // selected state shows whether the last attempt passed validation.
        mConfirmButton.setSelected(false);
        // Checks stop at the first failure: wrong current password, then a new password under 6
        // characters, then a repeat that does not match. For example, a correct old password with
        // the new password '12345' shows pwd_less_6 even if the repeat matches.
        if (!pwd.equals(or_pwd)) {
            error.showMessage(R.string.pwd_org_error);
        } else if (new_pwd.length() < 6) {
            error.showMessage(R.string.pwd_less_6);
        } else if (!new_pwd.equals(second_pwd)) {
            error.showMessage(R.string.pwd_dif);
        } else {
            //执行修改密码任务
            mConfirmButton.setSelected(true);
            error.hide();
            showLoadingAnim();
            //修改密码操作
            UserService userService = HttpMethods.getInstance().create(UserService.class);
            // The request carries the stored user, the typed old and new passwords, an empty
            // string and 0.
            Observable<BaseData<UserResultData>> ob = userService.modifypasswd(Personalization.get().getAuthInfo().user,or_pwd,new_pwd,"",0);
            ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseData<UserResultData>>() {
                        @Override
                        public void doCompleted() {
                            hideLoadingAnim();
                        }

                        @Override
                        public void doError(Throwable e) {
                            hideLoadingAnim();
                        }

                        @Override
                        public void doNext(BaseData<UserResultData> userResultDataBaseData) {
                            if (userResultDataBaseData != null) {
                                if (userResultDataBaseData.code == 0) {
                                    // Clearing the auth info logs the user out. The new-task and
                                    // clear-task flags remove every activity in the task, so the
                                    // user starts again from SplashActivity.
                                    Personalization.get().setAuthInfo(null);
                                    Intent intent = new Intent(ModifyPwdActivity.this, SplashActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // A non-zero code shows the server's msg and keeps the screen
                                    // open; a null response changes nothing.
                                    error.showMessage(userResultDataBaseData.msg);
                                }
                            }
                        }
                    });
        }
    }
}
