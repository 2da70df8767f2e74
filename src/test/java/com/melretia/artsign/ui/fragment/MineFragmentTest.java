/*
 * Drives the main screen's last tab under Robolectric: it builds MainActivity, turns the pager to
 * the final page, and checks the user header and the screen each menu row starts. The list helpers
 * lay a RecyclerView out on a 1080 by 5000 box so that its rows are bound, then match a row by its
 * text prefix and click it. The profile tests seed a server account whose audit was refused and
 * open the edit form, either through the tab and profile screen or straight from the stored user
 * info. They fill one row through InputActivity, hand its result back by hand, save, and then
 * check both the server model and the local repository.
 */
package com.melretia.artsign.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.activity.InputActivity;
import com.melretia.artsign.ui.activity.MineFixInfoActivity;
import com.melretia.artsign.ui.activity.MineInfoActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.DbRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Model;

/** The mine tab (the user and the server's menu), the profile and its edit. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestSupport {

    /** The texts of a list laid out on a tall screen. */
    public static String shown(RecyclerView list) {
        // A RecyclerView binds no rows until it is measured and laid out; the 5000 height lets
        // rows below a normal screen be bound as well, so the returned text covers them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    /** Taps the row whose text starts with name. */
    public static void tapRow(RecyclerView list, String name) {
        // Lays the list out first so that view holders exist for the positions the loop asks for.
        shown(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Null for a position that is not laid out; such rows are skipped rather than failing
            // the lookup.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The first row in adapter order whose text starts with the name wins, so a name that
            // is a prefix of two rows picks the earlier one.
            if (row != null && texts(row.itemView).startsWith(name)) {
                row.itemView.performClick();
                return;
            }
        }
        // Reached only when no bound row matched.
        throw new AssertionError("no row " + name);
    }

    /**
     * Returns the root view of the first MineFragment the activity's fragment manager holds, and
     * fails the test when none has been attached yet.
     */
    public static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** The main screen turned to the mine tab (its last page), with the server's menu shown. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // The last index is count minus one; with three pages that is index 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // More than one row in the tab's list is taken as the server's menu having arrived.
        waitFor(() -> ((RecyclerView) mine(main).findViewById(R.id.rv_list)).getAdapter().getItemCount() > 1);
        return main;
    }

    public static void openMenu(MainActivity main, String name) {
        tapRow(mine(main).findViewById(R.id.rv_list), name);
    }

    /** A profile entered with the student form and refused by the audit, with its photos. */
    private static Model.Account refusedProfile(String areaId, String phone) {
        // Edits the server's account in place, so the refused audit, its reason and the photo URLs
        // are what the app later receives.
        Model.Account user = server.account(areaId, phone);
        // the user info the app keeps from the server carries the user's id
        user.profile.userId = user.userId;
        user.profile.isInit = 0;
        user.profile.auditStatus = 2;
        user.profile.auditComments = "照片不清晰";
        // All three photos point at one image on the server so the form has pictures to load.
        user.profile.TX = user.profile.idCardFaceUrl = user.profile.holdIdCardUrl = server.baseUrl() + "img/photo.png";
        // The login comes after the edits so that the user info it stores already carries them.
        loggedInAs(areaId, phone);
        return user;
    }

    /**
     * Opens the edit form directly, passing the repository's stored user info as the "data" extra
     * and skipping the tab and profile screens.
     */
    private static MineFixInfoActivity fixScreen() {
        return Robolectric.buildActivity(MineFixInfoActivity.class,
                new Intent().putExtra("data", DbRepository.getInstance().getUserInfo())).setup().get();
    }

    /** Types value into a row of the form; InputActivity's answer goes back to the form. */
    private static void fillRow(MineFixInfoActivity fix, String title, String value) {
        // The trailing newline limits the match to a row whose title line is exactly this title,
        // not a longer title starting with it.
        tapRow(fix.findViewById(R.id.mRvList), title + "\n");
        InputActivity input = follow(fix, InputActivity.class);
        ((DeleteEditText) input.findViewById(R.id.et_sing)).setTxt(value);
        input.findViewById(R.id.tv_action).performClick();
        // Robolectric does not deliver activity results by itself, so the input screen's result
        // code and intent are handed to the form, with the input's own starting intent as the
        // request.
        shadowOf(fix).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        // Runs the work the result posted on the main looper before the caller saves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(MineFixInfoActivity fix) {
        // The save button is the btn view inside the btnFix container.
        fix.findViewById(R.id.btnFix).findViewById(R.id.btn).performClick();
    }

    @Test
    public void theMineTabShowsTheUserAndEachMenuRowOpensItsScreen() {
        // area two: with its three tabs every page is built at the start
        loggedInAs("2", "130102200611110043");
        MainActivity main = mineTab();
        // The header shows the account's name, a newline, and the exam number seeded for it.
        assertTrue(texts(mine(main)).contains("赵六\n考生号：24130101200004"));
        String[][] rows = {{"准考证", "ExamTicket"}, {"打印码", "TicketBarcode"}, {"我的订单", "Deal"}, {"成绩单", "Grade"},
                {"其他服务", "OtherService"}, {"设置", "Setting"}, {"帮助与支持", "Helper"}};
        for (String[] row : rows) {
            openMenu(main, row[0]);
            // Popping the next started intent on each pass means every row is checked against the
            // intent its own tap produced. For "设置", the expected class is SettingActivity in the
            // activity package.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.melretia.artsign.ui.activity." + row[1] + "Activity", next.getComponent().getClassName());
        }
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        Model.Account user = refusedProfile("2", "130102200611110043");
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.tv_bind).performClick();
        MineInfoActivity info = follow(main, MineInfoActivity.class);
        // The profile screen lists the account's identity number, which is also the login used
        // above.
        assertTrue(shown(info.findViewById(R.id.rv_list)).contains("130102200611110043"));
        info.findViewById(R.id.btn_info).performClick();
        MineFixInfoActivity fix = follow(info, MineFixInfoActivity.class);
        // The refusal reason set in refusedProfile reaches the form with its label.
        assertTrue(shown(fix.findViewById(R.id.mRvList)).contains("审核不通过原因: 照片不清晰"));

        fillRow(fix, "考生QQ号", "12345678");
        save(fix);
        waitFor(fix::isFinishing);
        // The new QQ number is checked both on the server model and in the local repository, so
        // the save must have reached both.
        assertEquals("12345678", user.profile.qq);
        assertEquals("12345678", DbRepository.getInstance().getUserInfo().getQq());
    }

    @Test
    public void differingConfirmationsAreRefusedBeforeSaving() {
        Model.Account user = refusedProfile("2", "130102200611110043");
        MineFixInfoActivity fix = fixScreen();
        // The confirmation differs from the stored exam number 24130101200004 only in its last two
        // digits.
        fillRow(fix, "确认考生号", "24130101200099");
        save(fix);
        assertTrue(texts(fix.getWindow().getDecorView()).contains("确认考生号与考生号不一致"));
        // The server still holds the old number, so the mismatch was refused before any request
        // changed it.
        assertEquals("24130101200004", user.profile.KSH);
    }

    @Test
    public void inAreaZeroTheEditedProfileIsSubmittedForAuditAgain() {
        Model.Account user = refusedProfile("0", "13800000010");
        // The area's audit fee is zeroed on the server before the form opens.
        server.areas.get("0").auditFee = 0;
        MineFixInfoActivity fix = fixScreen();
        // each change is saved at once
        fillRow(fix, "考生QQ号", "87654321");
        // The change is already on the server before save is tapped.
        waitFor(() -> "87654321".equals(user.profile.qq));
        save(fix);
        waitFor(fix::isFinishing);
        // Saving moves the audit status from the refused 2 to 1, on the server and in the stored
        // user info.
        assertEquals(1, user.profile.auditStatus);
        assertEquals(1, DbRepository.getInstance().getUserInfo().getAuditStatus());
    }
}
