/*
 * Login screen. Two text watchers keep phone_ok and pwd_ok current, and changeColor restyles the
 * login button from them; login() still re-validates the same fields before running two network
 * calls in sequence. isExisted first asks the user service whether the phone number is registered,
 * and only a positive answer leads to the private login(user, pwd). That call sends the
 * credentials with the push registration id, retries once, and on success saves the auth info and
 * opens MainActivity. The back key returns to the splash screen when the screen was opened from
 * settings.
 */
package com.melretia.artsign.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.MEApplication;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.SplashActivity;
import com.melretia.artsign.dao.Auth;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.dao.UserResultData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.service.UserService;
import com.melretia.artsign.ui.setting.SettingActivity;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.ErrorShowUtils;
import com.melretia.artsign.utils.PatternUtils;
import com.melretia.artsign.utils.SoftInputUtils;
import com.melretia.artsign.utils.VersionUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginActivty extends BaseActivity {


    private static final String TAG = "RegisterActivty";
    /**
     * Key of the intent extra whose value is stored in from and checked by onBackPressed.
     */
    public static String fromActivity = "from";
    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.error)
    TextView mError;
    @InjectView(R.id.registerNum)
    EditText mRegisterNum;
    @InjectView(R.id.pwd)
    EditText mPwd;
    @InjectView(R.id.login)
    Button mLogin;
    @InjectView(R.id.register)
    FrameLayout mRegister;
    @InjectView(R.id.forget_password)
    FrameLayout mForgetPassword;

    /**
     * Origin tag read from the intent in onResume; it is null when the extra is absent.
     */
    private String from;


    ErrorShowUtils error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_user_login);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ButterKnife.inject(this);
        // Posts the keyboard request on the phone field with a 50 ms delay, so it runs after
        // onCreate has returned rather than inside it.
        mRegisterNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.showSoftInput(LoginActivty.this, mRegisterNum);
            }
        }, 50);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt around mError on every resume. login and the network callbacks use it, so they
        // depend on onResume having run.
        error = new ErrorShowUtils(mError);
        from = getIntent().getStringExtra(fromActivity);
        mRegisterNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // phone_ok is true only for non-empty text that PatternUtils.checkPhoneNumber
                // accepts, and every edit restyles the button.
                if (!TextUtils.isEmpty(s.toString()) && PatternUtils.checkPhoneNumber(s.toString())) {
                    phone_ok = true;
                } else {
                    phone_ok = false;
                }
                changeColor();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Requires more than 5 characters, so at least 6, which matches the length check
                // in login().
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 5) {
                    pwd_ok = true;
                } else {
                    pwd_ok = false;
                }
                changeColor();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * These flags only drive the button's look through changeColor; login() does not read them and
     * validates the fields again.
     */
    boolean phone_ok;
    boolean pwd_ok;

    private void changeColor() {
        if (phone_ok && pwd_ok) {
            mLogin.setBackgroundResource(R.drawable.button_bg_light);
            mLogin.setSelected(true);
        } else {
            mLogin.setBackgroundResource(R.drawable.button_bg_heavy);
            mLogin.setSelected(false);
        }
    }

    /**
     * Both links open RegisterPhoneActivty, with TEMPLATE 0 for register and 1 for the
     * forgotten-password link. intent would stay null only for some other id, but only these two
     * ids are bound to this method.
     */
    @OnClick({R.id.register, R.id.forget_password})
    public void click(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.register:
                intent = new Intent(this, RegisterPhoneActivty.class);
                intent.putExtra("TEMPLATE", 0);
                break;
            case R.id.forget_password:
                intent = new Intent(this, RegisterPhoneActivty.class);
                intent.putExtra("TEMPLATE", 1);
                break;
        }
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void login() {
        final String user = mRegisterNum.getText().toString();
        final String pwd = mPwd.getText().toString();
        mError.setVisibility(View.INVISIBLE);
        // Checks run in order and stop at the first failure: phone pattern, empty password, then
        // length under 6. For example, a valid number with password 12345 shows error_code_less6.
        if (!PatternUtils.checkPhoneNumber(user)) {
            error.showMessage(R.string.error_phone_num);
        } else if (TextUtils.isEmpty(pwd)) {
            error.showMessage(R.string.error_code_no_null);
        } else if (pwd.length() < 6) {
            error.showMessage(R.string.error_code_less6);
        } else {
            mRegisterNum.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftInputUtils.hideSoftInput(LoginActivty.this, mRegisterNum);
                }
            }, 500);
            error.hide();
            try {
                VersionUtils.getVersionCode(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The loading animation is hidden again by isExisted's completed or error callback.
            showLoadingAnim();

            isExisted(user, pwd);
        }
    }

    /**
     * The success path needs code 0, a non-null payload and existed true before it calls
     * login(user, pwd). Code 0 with existed false shows error_phone_no_exited, and any other code
     * shows the server's msg. A null response or null payload shows nothing.
     */
    public void isExisted(final String user, final String pwd) {
        HttpMethods.getInstance()
                .create(UserService.class)
                .idexist(user)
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
                                UserResultData resultData = data.data;
                                if (resultData != null) {
                                    if (resultData.existed) {
                                        //手机号已经注册
                                        error.hide();
                                        login(user, pwd);
                                    } else {
                                        error.showMessage(R.string.error_phone_no_exited);
                                    }
                                }

                            } else {
                                error.showMessage(data.msg);
                            }
                        }
                    }
                });
    }

    private void login(final String user, final String pwd) {
        HttpMethods.getInstance()
                .create(UserService.class)
                .login(user, pwd, MiPushClient.getRegId(this), "android", VersionUtils.getAppVersionName(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        MEApplication.get().regMIPush();
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            private boolean retried;

                            @Override
                            public Observable<?> call(Throwable throwable) {
                                if (retried) {
                                    return Observable.error(throwable);
                                }
                                retried = true;
                                return Observable.timer(500, TimeUnit.MILLISECONDS);
                            }
                        });
                    }
                })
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
                        if (data != null) {
                            // Any non-zero code shows error_pwd, whatever msg the server sent. On
                            // code 0, the typed user and pwd are stored with the returned Auth
                            // before MainActivity starts and this screen finishes.
                            if (data.code == 0) {
                                Auth auth = data.data;
                                auth.pwd = pwd;
                                auth.user = user;
                                Personalization.get().setAuthInfo(auth);
                                SoftInputUtils.toggleSoftInput(LoginActivty.this);
                                Intent intent = new Intent(LoginActivty.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                error.showMessage(R.string.error_pwd);
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // contains tests whether from is part of SettingActivity's simple name, so a from of
        // SettingActivity restarts the app at SplashActivity. A missing value or any other value
        // just closes the screen.
        if (from != null && SettingActivity.class.getSimpleName().contains(from)) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard 10 ms after pausing, through a post on the phone field.
        mRegisterNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.hideSoftInput(LoginActivty.this, mRegisterNum);
            }
        }, 10);
    }
}
