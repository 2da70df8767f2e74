/*
 * Shows a notice page in a WebView and lets the user continue only after ticking an agreement box.
 * The page address is the stored Html_Url base plus PrefHelper.bmxzPageUrl. Token, phone, function
 * and user info come from a bundle extra. On next, the phone is bound to the push account, and
 * then the function value picks the route. For 注册 or 绑定, the phone and a cached token are saved
 * and SignUtils.isAreaZero chooses between the upload screen and the binding screen. Otherwise
 * token, phone and user info are saved and the main screen starts in a cleared task.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.PushAccountManager;
import com.melretia.artsign.utils.SignUtils;

public class HbKnowActivity extends BaseStatusActivity {
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * This is read when the activity object is built, before onCreate, so it reflects the
     * preference at that moment.
     */
    private String baseUrl = PrefHelper.getString2("Html_Url");
    private String htmlUrl;
    /**
     * Holds the agreement tick. It starts false in setupViews and flips on each ll_check click.
     */
    private boolean agrId;
    private String phone;
    private String token;
    private MineInfoEntry userInfo;
    private String function;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_know);
        setStatusBarStyle(true, -1);
        ButterKnife.bind(this);
        // setupViews runs before readIntentExtras, so loading shows before htmlUrl is known.
        // loadUrl comes last because it needs htmlUrl.
        setupViews();
        readIntentExtras();
        webView.loadUrl(htmlUrl);
    }

    /* ───────────────────── 初始化 ───────────────────── */

    private void readIntentExtras() {
        Intent intent = getIntent();
        htmlUrl = baseUrl + PrefHelper.bmxzPageUrl;

        // Precondition: the caller must supply this nested bundle, since its getters are called on
        // it directly.
        Bundle bundle = intent.getBundleExtra("bundle");
        token = bundle.getString("token");
        phone = bundle.getString("phone");
        function = bundle.getString("function");
        userInfo = (MineInfoEntry) bundle.getSerializable("data");
    }

    private void setupViews() {
        agrId = false;
        btnNext.setEnabled(false);
        imgCheck.setImageResource(R.drawable.ic_no_choose);

        webView.setVisibility(View.VISIBLE);
        setupWebView();
    }

    private void setupWebView() {
        AppHelper.getInstance().setupWebView(webView);
        // Loading shows here and is hidden by either onPageFinished or onReceivedError, so a
        // failed load also clears it.
        showLoading();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();
            }
        });
    }

    @OnClick({R.id.ll_check, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check:
                // Each click toggles the tick and keeps the image and the button in step with it:
                // ticked enables next, unticked disables it.
                agrId = !agrId;
                if (agrId) {
                    imgCheck.setImageResource(R.drawable.ic_choose);
                } else {
                    imgCheck.setImageResource(R.drawable.ic_no_choose);
                }
                btnNext.setEnabled(agrId);
                break;
            case R.id.btn_next:
                onNextClicked();
                break;
        }
    }

    private void onNextClicked() {
        // The push account id is Province_Area_id, an underscore, and the phone without spaces.
        // For example, area 42 and phone "123 4567" give "42_1234567".
        PushAccountManager.getInstance()
                .bindAccount(PrefHelper.getString2("Province_Area_id") + "_"
                        + phone.replace(" ", ""));
        // Only the exact strings 注册 and 绑定 take this path. Any other value, including null, saves
        // the user and goes to the main screen.
        boolean needDataPreLoading = "注册".equals(function) || "绑定".equals(function);
        if (needDataPreLoading) {
            goToNextStep();
        } else {
            saveUserData();
            navigateToMainScreen();
        }
    }

    private void saveUserData() {
        PrefHelper.setToken(token);
        SignUtils.savePhoneNum(phone);
        DbRepository.getInstance().saveUserInfo(userInfo);
    }

    private void goToNextStep() {
        SignUtils.savePhoneNum(phone);
        // Only the cache token is set here; saveUserData is the path that calls setToken.
        PrefHelper.setCacheToken(token);
        if (SignUtils.isAreaZero()) {
            Intent intent = new Intent(this, UploadStuInfoActivity.class);
            startActivityByVersion(intent, Animal_alpha);
        } else {
            Intent intent = new Intent(this, HnBindTittleActivity.class);
            startActivityByVersion(intent, Animal_right);
        }
    }

    private void navigateToMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the screens before it, so back from the main screen
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityByVersion(intent, Animal_alpha);
    }
}
