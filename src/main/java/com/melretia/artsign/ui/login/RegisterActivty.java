/*
 * Screen that finishes either account registration or a password reset for a phone number passed
 * in the starting intent, after an SMS code has already been sent. The intent's TEMPLATE extra
 * picks the mode, which sets the texts and decides whether submitting calls the register or the
 * modify-password endpoint. Either success then logs in with the same phone and password, stores
 * the returned auth and finishes with RESULT_OK. A one-second countdown, kept in sb and
 * mValidTime, holds the resend-code view disabled until it expires. It starts on the first resume
 * and again after each successful resend.
 */
package com.melretia.artsign.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.dao.Auth;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.dao.UserResultData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.service.UserService;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.ErrorShowUtils;
import com.melretia.artsign.utils.PatternUtils;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.VersionUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterActivty extends BaseActivity {
    /**
     * 验证剩余时间
     */
    public int mValidTime = 59;
    /**
     * Intent extra key for the phone number. The number is shown in the message and sent with
     * every request.
     */
    public static String PHONE = "PHONENUM";
    /**
     * Intent extra key for the mode; when it is missing, the mode falls back to TEMPLATE_REGISTER.
     */
    public static final String TEMPLATE = "TEMPLATE";
    public static final int TEMPLATE_REGISTER = 0x0;
    public static final int TEMPLATE_RESETPWD = 0x1;
    /**
     * Subscription of the running countdown, kept so the tick can stop itself at zero and
     * onDestroy can cancel it.
     */
    private Subscription sb = null;
    private static final String TAG = "RegisterActivty";
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.error)
    TextView mError;
    @InjectView(R.id.msg)
    TextView mMsg;
    @InjectView(R.id.registerNum)
    EditText mRegisterNum;
    @InjectView(R.id.getRegisterNum)
    TextView mGetRegisterNum;
    @InjectView(R.id.pwd)
    EditText mPwd;
    @InjectView(R.id.register)
    Button mRegister;
    /**
     * Built from mError on the first onResume, and also acts as the marker that setup has already
     * run.
     */
    ErrorShowUtils error;
    private int mTemplate;
    /**
     * Set by the two text watchers and combined to decide whether the submit button is shown as
     * selected.
     */
    private boolean isRegnum;
    private boolean isPwd;
    private String phoneNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.inject because injection looks the views up in the
        // inflated content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_user_register);
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // error is null only on the first resume, so coming back from another screen does not add
        // the text watchers twice or restart the countdown.
        if (error != null)
            return;
        error = new ErrorShowUtils(mError);
        phoneNum = getIntent().getStringExtra(PHONE);
        mMsg.setText("验证码已发送至手机号: +86 " + phoneNum);
        // Any value other than TEMPLATE_REGISTER is treated as a password reset.
        mTemplate = getIntent().getIntExtra(TEMPLATE, TEMPLATE_REGISTER);
        if (mTemplate == TEMPLATE_REGISTER) {
            mTitle.setText("注册");
            mRegister.setText("完成注册并登陆");
        } else {
            mTitle.setText("重设密码");
            mRegister.setText("完成修改");
        }
        mRegisterNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()))
                    isRegnum = true;
                else
                    isRegnum = false;
                // Selected only changes how the button looks. Clicks still reach registerOrReset,
                // which runs its own checks.
                if (isRegnum && isPwd)
                    mRegister.setSelected(true);
                else
                    mRegister.setSelected(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "12345" gives false and "123456" gives true. The full format check
                // is left to PatternUtils.checkPwd at submit time.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 6)
                    isPwd = true;
                else
                    isPwd = false;
                if (isRegnum && isPwd)
                    mRegister.setSelected(true);
                else
                    mRegister.setSelected(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The countdown starts at once because the message says the code has already been sent to
        // the phone.
        readSeconds();
    }

    /**
     * Asks for a new SMS code. It signs the phone number and a millisecond timestamp with
     * SignUtils.getSign, then sends the number, type 0, the timestamp and the signature. If the
     * signature comes back empty, no request is made and no message is shown.
     */
    @OnClick(R.id.getRegisterNum)
    public void getRegisterNum() {
        error.hide();
        if (TextUtils.isEmpty(phoneNum)) {
            error.showMessage(R.string.error_phone_null);
        } else {
            // The same time string is passed to getSign and to sendmsg.
            String time = "" + System.currentTimeMillis();
            String fig = SignUtils.getSign(phoneNum, time, 0);
            if (!TextUtils.isEmpty(fig)) {
                showLoadingAnim();
                HttpMethods.getInstance()
                        .create(UserService.class)
                        .sendmsg(phoneNum, 0, time, fig)
                        .subscribeOn(Schedulers.io())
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
                            public void doNext(BaseData<UserResultData> data) {
                                if (data != null) {
                                    // On code 0 the resend view is disabled and the countdown
                                    // restarts, which makes it clickable again on the sixtieth
                                    // tick.
                                    if (data.code == 0) {
                                        UserResultData resultData = data.data;
                                        mGetRegisterNum.setClickable(false);
                                        readSeconds();
                                    } else {
                                        error.showMessage(data.msg);
                                        Log.e(TAG, "onNext: " + data.msg);
                                    }
                                }

                            }
                        });
            }
        }
    }

    /**
     * Checks only the password, with PatternUtils.checkPwd. On failure the message depends on the
     * input: empty, shorter than six characters, or any other format problem. The code field is
     * not checked and is sent as typed.
     */
    @OnClick(R.id.register)
    public void registerOrReset() {
        String msg = mRegisterNum.getText().toString();
        String passwd = mPwd.getText().toString();
        if (!PatternUtils.checkPwd(passwd)) {
            if (TextUtils.isEmpty(passwd))
                error.showMessage(R.string.error_code_no_null);
            else if (passwd.length() < 6)
                error.showMessage(R.string.error_code_less6);
            else
                error.showMessage("密码格式不正确");

        } else {
            error.hide();
            // Register mode goes through regist. Reset mode calls modifypasswd with the phone, an
            // empty string, the new password, the code and 1.
            if (mTemplate == TEMPLATE_REGISTER) {
                regist(msg, passwd);
            } else {
                showLoadingAnim();
                HttpMethods.getInstance()
                        .create(UserService.class)
                        .modifypasswd(phoneNum, "", passwd, msg, 1)
                        .subscribeOn(Schedulers.io())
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
                            public void doNext(BaseData<UserResultData> data) {
                                if (data != null) {
                                    if (data.code == 0) {
                                        error.hide();
                                        // After a successful reset, the user is logged in right
                                        // away with the new password.
                                        login(phoneNum, passwd);
                                    } else {
                                        error.showMessage(data.msg);
                                    }
                                }

                            }
                        });
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Sends the phone, code and password to register. On code 0 it logs straight in with the same
     * credentials, and otherwise shows the server's message.
     */
    private void regist(String msg, String passwd) {
        showLoadingAnim();
        HttpMethods.getInstance()
                .create(UserService.class)
                .register(phoneNum, msg, passwd)
                .subscribeOn(Schedulers.io())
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
                    public void doNext(BaseData<UserResultData> data) {
                        if (data != null) {
                            if (data.code == 0) {
                                error.hide();
                                login(phoneNum, passwd);
                            } else {
                                error.showMessage(data.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Logs in with the push registration id from MiPushClient, the platform "android" and the app
     * version name. On success it copies user and pwd into the returned Auth, stores it through
     * Personalization, sets RESULT_OK and closes the screen.
     */
    private void login(final String user, final String pwd) {
        showLoadingAnim();
        HttpMethods.getInstance()
                .create(UserService.class)
                .login(user, pwd, MiPushClient.getRegId(this), "android", VersionUtils.getAppVersionName(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseData<Auth>>() {
                    @Override
                    public void doCompleted() {
                        hideLoadingAnim();
                    }

                    @Override
                    public void doError(Throwable e) {
                        hideLoadingAnim();
                    }

                    @Override
                    public void doNext(BaseData<Auth> data) {
                        // A null response does nothing. A non-zero code shows the server's message
                        // and keeps the screen open.
                        if (data != null)
                            if (data.code == 0) {
                                Auth auth = data.data;
                                auth.pwd = pwd;
                                auth.user = user;
                                Personalization.get().setAuthInfo(auth);
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                error.showMessage(data.msg);
                            }

                    }
                });
    }

    /**
     * Clears any error text, then emits a tick every second and handles each tick on the main
     * thread so it can update mGetRegisterNum.
     */
    private void readSeconds() {
        error.hide();
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS);
        sb = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Starting from 59, ticks 1 to 59 count down and show 58 through 0. Tick
                        // 60 finds 0, resets the value to 59, re-enables the view and stops.
                        if (mValidTime >= 1) {
                            mValidTime--;
                            mGetRegisterNum.setText("重新获取验证码(" + mValidTime + ")");
                            mGetRegisterNum.setClickable(false);
                        } else {
                            mValidTime = 59;
                            mGetRegisterNum.setClickable(true);
                            mGetRegisterNum.setText("重新获取验证码");
                            // Unsubscribing inside the tick ends the interval, and mValidTime is
                            // already back at 59 for the next run.
                            sb.unsubscribe();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown that is still running, so no tick touches the views after the
        // activity is destroyed.
        if (sb != null)
            sb.unsubscribe();
        super.onDestroy();
    }
}
