/*
 * Collects a phone number and requests an SMS verification code, either for registration or for a
 * password reset depending on the TEMPLATE extra. Tapping the code button checks the number
 * locally and then asks the server whether it is already registered. Only when that answer fits
 * the mode does regiester sign and send the SMS request and open RegisterActivty for a result. A
 * successful result moves on to MainActivity; any other result starts a one-second countdown that
 * keeps the code button disabled for about a minute. Views are injected in onCreate, while the
 * error helper, mode and text watcher are set up in onResume, so clicks rely on onResume having
 * run.
 */
package com.melretia.artsign.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.AppConfig;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.dao.UserResultData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.service.UserService;
import com.melretia.artsign.ui.licences.LicenceHtmlActivity;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.ErrorShowUtils;
import com.melretia.artsign.utils.PatternUtils;
import com.melretia.artsign.utils.SignUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 注册页面一 获取短信验证码
 */
public class RegisterPhoneActivty extends BaseActivity {

    /**
     * Intent extra key that carries the mode. Its value is TEMPLATE_REGISTER or TEMPLATE_RESETPWD,
     * and it is passed on to RegisterActivty and sent to the server in regiester.
     */
    public static final java.lang.String TEMPLATE = "TEMPLATE";
    public static final int TEMPLATE_REGISTER = 0;
    public static final int TEMPLATE_RESETPWD = 1;
    private static final String TAG = "RegisterPhoneActivty";
    /**
     * Request code used when starting RegisterActivty; onActivityResult branches on the result
     * code only.
     */
    public static final int CODE = 1;
    /**
     * Mode read from the intent in onResume; 0, which is also the default when the extra is
     * absent, means register.
     */
    private int mTemplate;
    @InjectView(R.id.error)
    TextView mError;
    @InjectView(R.id.phone_num)
    EditText mPhoneNum;
    ErrorShowUtils error;
    @InjectView(R.id.getRegisterNum)
    Button mGetRegisterNum;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.licence1)
    TextView mLicence1;
    @InjectView(R.id.licence2)
    TextView mLicence2;
    @InjectView(R.id.licence)
    LinearLayout mLicence;
    /**
     * Seconds left in the resend countdown; readSeconds lowers it by one per tick and sets it back
     * to 59 when it runs out.
     */
    public int mValidTime = 59;

    /**
     * Subscription of the running countdown, kept so that a new countdown or onDestroy can stop
     * the old one.
     */
    private Subscription sb = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_user_register_phone);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Injection needs the layout from setContentView, and it must happen before onResume,
        // which uses the injected views.
        ButterKnife.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The error helper is created here, so getRegisterNum and the network callbacks depend on
        // onResume having run at least once.
        error = new ErrorShowUtils(mError);
        mTemplate = getIntent().getIntExtra(TEMPLATE, 0);
        // Register mode shows the licence links; reset mode hides them and changes the title.
        if (mTemplate == 0) {
            mTitle.setText("注册");
            mLicence.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("重设密码");
            mLicence.setVisibility(View.GONE);
        }
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's selected state follows whether the current text passes
                // PatternUtils.checkPhoneNumber, as a visual cue only. It does not block taps,
                // because getRegisterNum repeats the check.
                if (PatternUtils.checkPhoneNumber(s.toString())) {
                    mGetRegisterNum.setSelected(true);
                } else {
                    mGetRegisterNum.setSelected(false);
                }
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

    @OnClick({R.id.licence1, R.id.licence2})
    public void click(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.licence1:
                intent = new Intent(this, LicenceHtmlActivity.class);
                intent.putExtra("url", AppConfig.getUrl("artsign/sign_in.html"));
                break;
            case R.id.licence2:
                intent = new Intent(this, LicenceHtmlActivity.class);
                intent.putExtra("url", AppConfig.getUrl("artsign/sign_in.html"));
                break;
        }
        startActivity(intent);
    }




    @OnClick(R.id.getRegisterNum)
    public void getRegisterNum() {
        // Checks run in order: empty input first, then the pattern, and only a number passing both
        // reaches the server. error.hide clears any earlier message first.
        final String phone = mPhoneNum.getText().toString();
        error.hide();
        if (TextUtils.isEmpty(phone)) {
            error.showMessage("手机号不可为空");
        } else {
            if (!PatternUtils.checkPhoneNumber(phone)) {
                error.showMessage("请填入正确的手机号");
            } else {
                showLoadingAnim();
                Observable<BaseData<UserResultData>> ob = HttpMethods.getInstance().create(UserService.class).idexist(phone);
                // The existence check runs on the IO scheduler and its callbacks on the main
                // thread, so the callbacks may touch views. The loading animation is hidden on
                // completion and on error.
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
                                // Only a non-null response with code 0 and non-null data goes
                                // further. A non-zero code shows the server's msg, while a null
                                // response or null data leaves the screen as it is.
                                if (userResultDataBaseData != null) {
                                    if (userResultDataBaseData.code == 0) {
                                        UserResultData data = userResultDataBaseData.data;
                                        if (data != null) {
                                            // Register mode needs the number to be new, and reset
                                            // mode needs it to exist. For example, an existing
                                            // number in register mode shows error_phone_exited and
                                            // sends no SMS.
                                            if (mTemplate == TEMPLATE_REGISTER) {
                                                if (data.existed) {
                                                    error.showMessage(R.string.error_phone_exited);
                                                } else {
                                                    error.hide();
                                                    regiester(phone, mTemplate);//注册
                                                }
                                            } else {//TEMPLATE_RESETPWD
                                                if (data.existed) {
                                                    error.hide();
                                                    regiester(phone, mTemplate);//注册
                                                } else {
                                                    error.showMessage(R.string.error_phone_no_exited);
                                                }
                                            }
                                        }
                                    } else {
                                        error.showMessage(userResultDataBaseData.msg);
                                    }
                                }
                            }
                        });
            }
        }
    }

    private void regiester(final String phone, int template) {
        // The current time in milliseconds, as text, is sent to the server and also fed into the
        // signature, so both use the same string.
        String datatime = System.currentTimeMillis() + "";
        String fig = SignUtils.getSign(phone, datatime, template);
        // If SignUtils returns an empty signature, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(fig)) {
            HttpMethods.getInstance().create(UserService.class).sendmsg(phone, template, datatime, fig)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseData<UserResultData>>() {
                        @Override
                        public void doCompleted() {

                        }

                        @Override
                        public void doError(Throwable e) {
                            // A failed send shows a retry hint. No loading animation was started
                            // for this step, so none is hidden.
                            error.showMessage("获取验证码失败，请检查网络后重试");
                        }

                        @Override
                        public void doNext(BaseData<UserResultData> userResultDataBaseData) {
                            if (userResultDataBaseData != null) {
                                if (userResultDataBaseData.code == 0) {
                                    UserResultData data = userResultDataBaseData.data;
                                    if (data != null) {
                                        Log.e(TAG, "onNext: " + data.result);
                                    }
                                    // On code 0 the next screen opens even when data is null. It
                                    // receives the phone and the mode, and its result comes back
                                    // through onActivityResult.
                                    Intent intent = new Intent(RegisterPhoneActivty.this, RegisterActivty.class);
                                    intent.putExtra(RegisterActivty.PHONE, phone);
                                    intent.putExtra(RegisterPhoneActivty.TEMPLATE, mTemplate);
                                    startActivityForResult(intent, CODE);
                                } else {
                                    error.showMessage(userResultDataBaseData.msg);
                                    Log.e(TAG, "onNext: " + userResultDataBaseData.msg);
                                }
                            }
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the next screen finished the flow, so this screen opens MainActivity and
        // closes. Any other result, such as the user backing out, restarts the resend countdown.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            readSeconds();
        }
    }

    private void readSeconds() {
        // Stopping a running countdown first keeps two timers from lowering mValidTime at the same
        // time.
        if (sb != null && !sb.isUnsubscribed()) {
            sb.unsubscribe();
        }
        // interval emits on RxJava's computation scheduler, so each tick is moved to the main
        // thread before it touches the button.
        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS);
        sb = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Trace starting from 59: the first tick shows (58) and the 59th shows (0). The
                // 60th tick resets the value to 59, makes the button clickable again and ends the
                // subscription. Until then, each tick keeps the button unclickable.
                if (mValidTime >= 1) {
                    mValidTime--;
                    mGetRegisterNum.setText("重新获取验证码(" + mValidTime + ")");
                    mGetRegisterNum.setClickable(false);
                } else {
                    mValidTime = 59;
                    mGetRegisterNum.setClickable(true);
                    mGetRegisterNum.setText("重新获取验证码");
                    sb.unsubscribe();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Ending the countdown here stops ticks from updating the button after the activity is
        // destroyed.
        if (sb != null && !sb.isUnsubscribed()) {
            sb.unsubscribe();
        }
        super.onDestroy();
    }
}
