/*
 * Builds the clickable texts for the login screen and sends the login request. The span builders
 * attach ClickableSpans that start RegisterActivity or OtherWebView through startActivityByVersion
 * on the hosting LoginActivity. For that reason getContext2 must return a LoginActivity when a
 * link is tapped. login forwards the parsed LoginEntry to the LoginView.
 */
package com.melretia.artsign.presenter.flow;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.LoginView;
import com.melretia.artsign.ui.activity.LoginActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.RegisterActivity;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Opens the URL in OtherWebView with its title and a fixed animation marker in the data extra,
     * and passes the caller's request code to startActivityByVersion.
     */
    private void openWebView(String title,String url,int requestCode) {
        Intent intent = new Intent(getContext2(), OtherWebView.class);
        intent.putExtra("title",title);
        intent.putExtra("data", "NeedAnim");
        intent.putExtra("url", url);
        ((LoginActivity) getContext2()).startActivityByVersion(intent,requestCode);
    }

    public SpannableStringBuilder makeRegisterLinkSpan(int requestCode,String continueRegText) {
        // The link starts at the first occurrence of this character. If the text does not contain
        // it, indexOf gives -1, which setSpan rejects with an exception.
        int startPos = continueRegText.indexOf("立");
        int endPos = continueRegText.lastIndexOf("");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(continueRegText);
        spannableString.clearSpans();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext2(), RegisterActivity.class);
                ((LoginActivity) getContext2()).startActivityByVersion(intent,requestCode);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the default link styling first, and the next two lines
                // then replace it with an underline and white.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public SpannableStringBuilder makeAgreementSpan(String url1,String url2,int requestCode) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder("点击“登录”，即代表同意艺行家的\n服务条款、在线须知。");
        // Offsets 17 to 21 cover the first four-character link phrase, with the newline at offset
        // 16 counted as one character. Any edit to the literal means recomputing these offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView("服务条款",url1,requestCode);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        }, 17, 21, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second link spans offsets 22 to 26 and skips the separator at 21. Its
        // updateDrawState does not call super, so only the underline and the white colour are set.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebView("在线须知",url2,requestCode);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        }, 22, 26, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    public void login(String phone, String password,String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);map.put("password",password);
        // When code is null, the vcode parameter is left out entirely.
        if (code != null) map.put("vcode",code);
        get2("appuser/login", map, LoginEntry.class, new DataCallback<LoginEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(LoginEntry loginEntry) {
                getView().onLoginResult(loginEntry);
            }
        });
    }
}
