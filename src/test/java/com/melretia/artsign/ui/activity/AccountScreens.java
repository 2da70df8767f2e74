/*
 * Drives the login and password screens under Robolectric as a user would: it opens the area list,
 * taps a row and follows to the login screen, taps links, reads and closes pop-ups and dialogs,
 * and answers the captcha with the test server's answer. Each helper polls with waitFor until the
 * views hold what it expects, then acts.
 */
package com.melretia.artsign.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the login and password screens: choose the area, type, tap, read the pop-up. */
abstract class AccountScreens extends AppTestSupport {

    /** Taps an area row (1 = area zero, 2 = area one, 3 = area two); returns the login screen it opens. */
    static <T extends Activity> T openLogin(int row, Class<T> screen) {
        SelectProvinceActivity select = Robolectric.buildActivity(SelectProvinceActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() > row);
        // RecyclerView creates view holders only after measure and layout, so without these steps
        // the lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return follow(select, screen);
    }

    /**
     * Taps the first clickable span only; the text must be a Spanned with at least one span, or
     * the cast or index fails.
     */
    static void clickLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** Waits for the bottom pop-up to show the message, then closes it (only one shows at a time). */
    static void popupSays(BaseActivity a, String message) {
        waitFor(() -> texts(a.getWindow().getDecorView()).contains(message));
        a.mBottomDialog.dismiss();
        // Waiting for the text to go keeps a later check for the same message from matching this
        // old pop-up.
        waitFor(() -> !texts(a.getWindow().getDecorView()).contains(message));
    }

    static void dialogSays(String text, int button) {
        // No dialog may have shown yet, so null is checked first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    static void answerCaptcha(LoginVerifyActivity verify, String areaId, String login) {
        // The answer is typed only after the captcha image has loaded.
        waitFor(() -> ((ImageView) verify.findViewById(R.id.img_verify)).getDrawable() != null);
        ((EditText) verify.findViewById(R.id.et_verify)).setText(server.captchaAnswer(areaId, login));
        click(verify, R.id.tv_confirm);
    }

    static void returnResult(Activity from, Activity to) {
        // Hands from's result code and data to the screen that started it, with from's own intent
        // as the request.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static Intent opened(Activity from) {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand out the intent it took; the shadow removes each
        // intent it returns, so a second call sees the next start.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static String openedScreen(Activity from) {
        return opened(from).getComponent().getClassName();
    }
}
