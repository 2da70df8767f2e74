/*
 * Backs the login screen: it loads the password service phone, builds the agreement line whose two
 * terms open a web page, and submits login credentials. The clickable terms call openWebPage,
 * which relies on the presenter's context being an HbLoginActivity. Network results reach the view
 * through get2 callbacks.
 */
package com.melretia.artsign.presenter.flow;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.LoginView2;
import com.melretia.artsign.ui.activity.HbLoginActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter2 extends BasePresenter<LoginView2> {

    /**
     * Starts OtherWebView with the title, the URL and a fixed data extra, launched through
     * HbLoginActivity.startActivityByVersion with the caller's version. getContext2() must return
     * an HbLoginActivity, or the cast throws ClassCastException.
     */
    private void openWebPage(String title, String url, int version) {
        Intent intent = new Intent(getContext2(), OtherWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("data", "NeedAnim");
        intent.putExtra("url", url);
        ((HbLoginActivity) getContext2()).startActivityByVersion(intent, version);
    }


    public void loadServicePhone() {
        get2("appuser/passwordServicePhone", null, HbPhoneEntry.class, new DataCallback<HbPhoneEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // Only the error flag shows a toast; a no-network result with isError false passes
                // silently.
                if (isError) {
                    getView().showToast("数据请求失败");
                }
            }

            @Override
            public void onData(HbPhoneEntry data) {
                getView().showHbPhone(data);
            }
        });
    }

    /**
     * 构造登录页协议高亮文本，并处理条款点击逻辑。
     */
    public SpannableStringBuilder buildAgreementText(String url1, String url2, int version) {
        SpannableStringBuilder linkStr = new SpannableStringBuilder("点击“登录”，即代表同意示例方的\n服务条款、在线须知。");
        // Opaque white in ARGB, applied to both links together with an underline.
        final int Color_White = 0xFFFFFFFF;

        // 17-21 为“服务条款”，22-26 为“在线须知”
        linkStr.setSpan(new ClickableSpan() {

            // Clicks reach onClick only when the TextView showing this text has a movement method
            // such as LinkMovementMethod.
            @Override
            public void onClick(View widget) {
                openWebPage("服务条款", url1, version);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color_White);
            }
        }, 17, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // End indexes are exclusive, so 21 stops before the 、 and 26 stops before the 。. The \n
        // counts as one character at index 16, so changing the sentence means recounting both
        // ranges.
        linkStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                openWebPage("在线须知", url2, version);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color_White);
            }
        }, 22, 26, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return linkStr;
    }

    /**
     * 提交登录请求。
     */
    public void login(String phone, String password, String vocdeToken) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // The vcode entry is added only when a token is present; otherwise the request carries
        // only phone and password.
        if (vocdeToken != null) {
            params.put("vcode", vocdeToken);
        }

        get2("appuser/login", params, LoginEntry.class, new DataCallback<LoginEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }

            @Override
            public void onData(LoginEntry data) {
                getView().showLogin(data);
            }
        });
    }


}
