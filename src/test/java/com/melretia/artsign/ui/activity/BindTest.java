/*
 * Drives the binding screens under Robolectric against the stub server, then checks the server
 * account and PrefHelper rather than only the screens. Each test starts one of two ways. It can
 * log in through LoginActivity and the notice screen with loginAndAgree, or it can give a seeded
 * account a token directly with bindingAs. It then moves from screen to screen with follow. List
 * rows are reached through list, which lays out the whole RecyclerView so every row has a view
 * holder. Pickers return through answer, which hands the picker's result to the calling screen and
 * drains the main looper.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.Model;

/** Binding an account to the student's record, or completing the student form. */
@RunWith(RobolectricTestRunner.class)
public class BindTest extends AppTestSupport {

    @Test
    public void newAccountBindsByExamNumberAndIdThenGivesTheEmergencyContact() {
        // In area "1" this phone leads, after the notice, to the choice screen, where btnHn opens
        // BindInfoActivity.
        HnBindTittleActivity choose = follow(loginAndAgree("1", "13800000002"), HnBindTittleActivity.class);
        choose.findViewById(R.id.btnHn).performClick();
        BindInfoActivity bind = follow(choose, BindInfoActivity.class);
        // A 14-digit exam number with an ID number that the server accepts together; the confirm
        // list then shows the seeded student name.
        type(bind, R.id.et_examId, "24110101100002");
        type(bind, R.id.et_id, "110105200608150023");
        click(bind, R.id.btn_next);

        BindInfoListActivity confirm = follow(bind, BindInfoListActivity.class);
        // list lays out every row first, so texts sees the whole confirm list and not just the
        // rows that would fit on a screen.
        assertTrue(texts(list(confirm)).contains("李四"));
        click(confirm, R.id.btn_bind);
        // Binding asks for confirmation in a dialog. Its tv_next button is found in the latest
        // dialog's decor view, because the dialog is not in the activity's view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_next);
        SosPhoneActivity sos = follow(confirm, SosPhoneActivity.class);
        type(sos, R.id.et_phone, "13900000002");
        click(sos, R.id.btn_next);
        // assertOpened polls until an activity has been started, so the emergency-phone request
        // has completed before the server record is read below.
        assertOpened(sos, MainActivity.class);

        // The server record proves the bind: it holds the exam number and the emergency phone, and
        // its token equals the one the app stored locally.
        Model.Account account = server.account("1", "13800000002");
        assertEquals("24110101100002", account.profile.KSH);
        assertEquals("13900000002", account.profile.emergentPhone);
        assertEquals(account.token, PrefHelper.getToken());
    }

    @Test
    public void bindShowsWhyAnExamNumberIsRefused() {
        // bindingAs skips the login screens by giving the account a token that PrefHelper caches,
        // so BindInfoActivity can be built directly.
        bindingAs("1", "13800000002");
        BindInfoActivity bind = Robolectric.buildActivity(BindInfoActivity.class).setup().get();
        // Thirteen digits, one short of the 14-digit number accepted in the first test, so it
        // fails the screen's own format check.
        type(bind, R.id.et_examId, "2411010110000");
        type(bind, R.id.et_id, "110105200608150023");
        click(bind, R.id.btn_next);
        waitFor(() -> texts(bind.getWindow().getDecorView()).contains("请输入正确的考生号"));
        // The refusal must not offer the go-to-login action.
        assertFalse(texts(bind.getWindow().getDecorView()).contains("去登录"));

        // the popup is closed before the next try
        click(bind, R.id.rl_root);
        // Fourteen digits, so it passes the format check; the server then refuses the pair with
        // the second message.
        type(bind, R.id.et_examId, "24110101100009");
        click(bind, R.id.btn_next);
        waitFor(() -> texts(bind.getWindow().getDecorView()).contains("考生号或身份证号错误"));
        // No activity was started, so a refused pair keeps the student on the bind screen.
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void formThroughThePickersWithPhotosIsConfirmedAndSaved() throws Exception {
        // Granted up front so the camera screen's permission button goes straight on to the
        // gallery pick that photo expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // In area "0" this account is sent to the student form instead of the bind screens.
        UploadStuInfoActivity form = follow(loginAndAgree("0", "13800000011"), UploadStuInfoActivity.class);
        // A real 300×400 JPEG on disk, because photo returns it to the camera screen as a file Uri
        // from the gallery and it is then uploaded.
        File jpeg = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // the ID card first: its recognition fills in name and ID number
        photo(form, 9, jpeg);
        assertTrue(texts(list(form)).contains("吴十"));
        // Rows 0 and 10 take the other two photos; the end checks expect both TX and holdIdCardUrl
        // to point at uploaded files.
        photo(form, 0, jpeg);
        photo(form, 10, jpeg);
        // an uploaded photo opens with the retake button only
        tapRow(form, 10);
        PicResultActivity uploaded = follow(form, PicResultActivity.class);
        assertEquals(View.GONE, uploaded.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.VISIBLE, uploaded.findViewById(R.id.bottom_btn).getVisibility());
        // pick taps item 1 of the list that row 2 opens, then confirms with the list's bottom
        // button before the choice is handed back.
        pick(form, 2, 1);
        tapRow(form, 4);
        // The ID number is typed into row 4, and the same value is read back from the server as
        // SFZH at the end.
        typeIn(form, "410102200602020086");
        tapRow(form, 5);
        // Rows 5 and 6 take the exam number and its confirmation. They differ in the last digit,
        // so the first submit below is refused.
        typeIn(form, "24410101300008");
        tapRow(form, 6);
        typeIn(form, "24410101300009");
        tapRow(form, 7);
        ProvinceListActivity provinces = follow(form, ProvinceListActivity.class);
        // The province list loads asynchronously, and an item count above one shows that the
        // loaded rows have arrived before tapRow looks for row 2.
        waitFor(() -> list(provinces).getAdapter().getItemCount() > 1);
        tapRow(provinces, 2);
        CityListActivity cities = follow(provinces, CityListActivity.class);
        waitFor(() -> list(cities).getAdapter().getItemCount() > 1);
        // The province and city picked here are what the end checks read back as the region and as
        // the place name in the confirm list.
        tapRow(cities, 0);
        pick(form, 8, 0);

        // btn_next is a wrapper, and the clickable button is its inner btn.
        click(form.findViewById(R.id.btn_next), R.id.btn);
        // The mismatch is caught on the form itself; nothing is submitted and the form stays open.
        assertTrue(texts(form.getWindow().getDecorView()).contains("确认考生号与考生号不一致"));
        tapRow(form, 6);
        // Now the same as row 5, so the next submit reaches the confirm screen.
        typeIn(form, "24410101300008");
        click(form.findViewById(R.id.btn_next), R.id.btn);
        BindInfoListActivity confirm = follow(form, BindInfoListActivity.class);
        assertTrue(texts(list(confirm)).contains("河南省郑州市"));
        click(confirm, R.id.btn_bind);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_next);
        // A completed form leads to ChinaAuditActivity rather than to MainActivity.
        follow(confirm, ChinaAuditActivity.class);

        Model.Profile profile = server.account("0", "13800000011").profile;
        assertEquals("410102200602020086", profile.SFZH);
        assertEquals(1, profile.XBDM);
        assertEquals("4101", profile.region);
        assertTrue(profile.TX.contains("/files/") && profile.holdIdCardUrl.contains("/files/"));
    }

    @Test
    public void formTakesOnlyAValidIdNumberAndWaitsForEveryRequiredRow() {
        bindingAs("0", "13800000011");
        // Built directly on a cached token with no photos or picks, so most required rows stay
        // empty.
        UploadStuInfoActivity form = Robolectric.buildActivity(UploadStuInfoActivity.class).setup().get();
        tapRow(form, 3);
        InputActivity input = follow(form, InputActivity.class);
        // An empty submit is refused inside InputActivity itself, so no result reaches the form.
        click(input, R.id.tv_action);
        waitFor(() -> texts(input.getWindow().getDecorView()).contains("输入不能为空"));
        // 18 characters, but the check character should be 6
        type(input, R.id.et_sing, "410102200602020080");
        click(input, R.id.tv_action);
        // The invalid ID number is handed back and rejected by the form, which shows the message
        // and leaves the row empty.
        answer(form, input);
        assertTrue(texts(form.getWindow().getDecorView()).contains("请输入正确的身份证号"));
        assertFalse(texts(list(form)).contains("410102200602020080"));

        tapRow(form, 1);
        typeIn(form, "吴十");
        assertTrue(texts(list(form)).contains("吴十"));
        // Filling the name fills only one row, and the others are still empty, so submit stays
        // disabled.
        assertFalse(form.findViewById(R.id.btn).isEnabled());
    }

    @Test
    public void areaTwoPhoneAccountEntersItsRecordAndAValidEmergencyPhone() {
        chooseArea("2");
        // The area-two account gets a token by hand, as registration would leave it, instead of
        // logging in.
        Model.Account account = server.account("2", "13800000023");
        account.token = "token-13800000023";
        // as the registration leaves it in area two
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HbBindInfoActivity.class)
                .putExtra("token", account.token).putExtra("phone", account.phone);
        // The intent carries the token and phone extras that this screen is started with.
        HbBindInfoActivity bind = Robolectric.buildActivity(HbBindInfoActivity.class, intent).setup().get();
        // Bind stays disabled until the fields are filled.
        assertFalse(bind.findViewById(R.id.btn_bind).isEnabled());
        click(bind, R.id.et_name);
        typeIn(bind, "孙七");
        click(bind, R.id.et_id);
        typeIn(bind, "130102200606060053");
        click(bind, R.id.et_ksh);
        typeIn(bind, "24130101200005");
        click(bind, R.id.et_sos);
        InputActivity input = follow(bind, InputActivity.class);
        // Ten digits, one short of a phone number, so InputActivity refuses it and stays open. The
        // same InputActivity then takes the valid number.
        type(input, R.id.et_sing, "1390000002");
        click(input, R.id.tv_action);
        waitFor(() -> texts(input.getWindow().getDecorView()).contains("手机号格式不正确"));
        type(input, R.id.et_sing, "13900000023");
        click(input, R.id.tv_action);
        answer(bind, input);
        click(bind, R.id.btn_bind);
        assertOpened(bind, MainActivity.class);

        assertEquals("13900000023", account.profile.emergentPhone);
        assertEquals(account.token, PrefHelper.getToken());
    }

    /** Logs in with a seeded phone, as the login screen does, and agrees to the notice. */
    static HbKnowActivity loginAndAgree(String areaId, String phone) {
        // The area is chosen before the login screen is built, and each server account is looked
        // up by area and phone.
        chooseArea(areaId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "pass1234");
        click(login, R.id.btn_next);
        HbKnowActivity know = follow(login, HbKnowActivity.class);
        // ll_check ticks the agreement before btn_next. The notice screen is returned so the
        // caller can follow the screen it starts.
        click(know, R.id.ll_check);
        click(know, R.id.btn_next);
        return know;
    }

    /** A logged-in account on its way to binding, as HbKnowActivity leaves it. */
    static void bindingAs(String areaId, String phone) {
        chooseArea(areaId);
        // The token "token-" plus the phone is set on the server account and cached in PrefHelper,
        // the same form the area-two test uses.
        Model.Account account = server.account(areaId, phone);
        account.token = "token-" + phone;
        PrefHelper.setCacheToken(account.token);
    }

    static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    static void assertOpened(Activity from, Class<?> expected) {
        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals. The intent is then compared by class name.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
    }

    /** The screen's list, laid out whole. */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measured and laid out at exactly 1080×20000 so the RecyclerView binds a holder for every
        // row. Without this, rows beyond a screen's height would have no holder, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Taps a row of the screen's list (rows follow the header). */
    static void tapRow(Activity activity, int row) {
        // Adapter position row + 1 skips the header, so tapRow(form, 0) taps adapter position 1.
        // Idling the main looper then runs whatever the click posted.
        list(activity).findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the picker's result back to the screen, as the host does when the picker closes. */
    static void answer(Activity screen, Activity picker) {
        // The picker's own intent, result code and result intent go to the screen through
        // receiveResult, as if the picker had closed.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text in the InputActivity the screen opened. */
    static void typeIn(Activity screen, String text) {
        InputActivity input = follow(screen, InputActivity.class);
        type(input, R.id.et_sing, text);
        click(input, R.id.tv_action);
        answer(screen, input);
    }

    static void pick(UploadStuInfoActivity form, int row, int item) {
        // Opens the list for a form row, taps the item, confirms with the list's bottom button and
        // returns the choice to the form.
        tapRow(form, row);
        CommonListActivity list = follow(form, CommonListActivity.class);
        tapRow(list, item);
        click(list.findViewById(R.id.bottom_btn), R.id.btn);
        answer(form, list);
    }

    /** The photo of a row, picked from the gallery on the camera screen, then uploaded. */
    static void photo(UploadStuInfoActivity form, int row, File jpeg) {
        tapRow(form, row);
        TakeKsPicActivity camera = follow(form, TakeKsPicActivity.class);
        click(camera, R.id.permission);
        // The permission button starts a gallery pick, which is answered with RESULT_OK and the
        // JPEG's file Uri.
        Intent gallery = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        PicResultActivity result = follow(camera, PicResultActivity.class);
        click(result, R.id.enroll);
        // The upload asks for confirmation first.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_next);
        // After the upload the result screen finishes, and the camera screen with it, which
        // returns control to the form.
        waitFor(result::isFinishing);
        assertTrue(camera.isFinishing());
    }
}
