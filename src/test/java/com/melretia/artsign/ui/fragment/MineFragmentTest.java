package com.melretia.artsign.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Model;

/** J19: the mine tab — the logged-in user and the server's menu, each row opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestSupport {

    /** Runs what the last taps left queued (ButterKnife takes taps again only then). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen turned to its last page, the mine tab, once the server's menu is shown. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        RecyclerView menu = mine(main).findViewById(R.id.rv_list);
        waitFor(() -> menu.getAdapter().getItemCount() > 1);
        return main;
    }

    public static View mine(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    public static View menuRow(MainActivity main, String name) {
        RecyclerView menu = mine(main).findViewById(R.id.rv_list);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 5000);
        for (int i = 0; i < menu.getAdapter().getItemCount() - 1; i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).equals(name + "\n")) return row;
        }
        throw new AssertionError("no menu row " + name);
    }

    @Test
    public void theMineTabShowsTheUserAndEachMenuRowOpensItsScreen() {
        loggedInAs("2", "130102200611110043");
        MainActivity main = mineTab();
        assertTrue(texts(mine(main)).contains("赵六\n考生号：24130101200004"));
        String[][] rows = {{"准考证", "ExamTicketActivity"}, {"打印码", "TicketBarcodeActivity"}, {"我的订单", "DealActivity"},
                {"成绩单", "GradeActivity"}, {"其他服务", "OtherServiceActivity"}, {"设置", "SettingActivity"}, {"帮助与支持", "HelperActivity"}};
        for (String[] row : rows) {
            menuRow(main, row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(row[0], "com.melretia.artsign.ui.activity." + row[1], next.getComponent().getClassName());
        }
    }

    /** The texts of a list, laid out on a tall screen. */
    public static String shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    /** A profile made with the student form and refused by the audit, with its photos. */
    private static Model.Account refusedProfile(String areaId, String phone) {
        Model.Account user = server.account(areaId, phone);
        // the user info the app stores from the server carries the user's id
        user.profile.userId = user.userId;
        user.profile.isInit = 0;
        user.profile.auditStatus = 2;
        user.profile.auditComments = "照片不清晰";
        user.profile.TX = user.profile.idCardFaceUrl = user.profile.holdIdCardUrl = server.baseUrl() + "img/photo.png";
        loggedInAs(areaId, phone);
        return user;
    }

    /** Types value into the row titled title of the form, as InputActivity hands it back. */
    private static void fillRow(MineFixInfoActivity fix, String title, String value) {
        RecyclerView rows = fix.findViewById(R.id.mRvList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row).startsWith(title + "\n")) {
                row.performClick();
                InputActivity input = follow(fix, InputActivity.class);
                ((DeleteEditText) input.findViewById(R.id.et_sing)).setTxt(value);
                input.findViewById(R.id.tv_action).performClick();
                shadowOf(fix).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
                // lets ButterKnife take taps again
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        Model.Account user = refusedProfile("2", "130102200611110043");
        MainActivity main = mineTab();
        mine(main).findViewById(R.id.tv_bind).performClick();
        MineInfoActivity info = follow(main, MineInfoActivity.class);
        assertTrue(shown(info.findViewById(R.id.rv_list)).contains("130102200611110043"));
        info.findViewById(R.id.btn_info).performClick();
        MineFixInfoActivity fix = follow(info, MineFixInfoActivity.class);
        assertTrue(shown(fix.findViewById(R.id.mRvList)).contains("审核不通过原因: 照片不清晰"));

        fillRow(fix, "考生QQ号", "12345678");
        fix.findViewById(R.id.btnFix).findViewById(R.id.btn).performClick();
        waitFor(fix::isFinishing);
        assertEquals("12345678", user.profile.qq);
        assertEquals("12345678", DbRepository.getInstance().getUserInfo().getQq());
    }

    @Test
    public void differingConfirmationsAreRefusedBeforeSaving() {
        Model.Account user = refusedProfile("2", "130102200611110043");
        MineFixInfoActivity fix = Robolectric.buildActivity(MineFixInfoActivity.class,
                new Intent().putExtra("data", DbRepository.getInstance().getUserInfo())).setup().get();
        fillRow(fix, "确认考生号", "24130101200099");
        fix.findViewById(R.id.btnFix).findViewById(R.id.btn).performClick();
        assertTrue(texts(fix.getWindow().getDecorView()).contains("确认考生号与考生号不一致"));
        assertEquals("24130101200004", user.profile.KSH);
    }

    @Test
    public void inAreaZeroTheEditedProfileIsSubmittedForAuditAgain() {
        Model.Account user = refusedProfile("0", "13800000010");
        server.areas.get("0").auditFee = 0;
        MineFixInfoActivity fix = Robolectric.buildActivity(MineFixInfoActivity.class,
                new Intent().putExtra("data", DbRepository.getInstance().getUserInfo())).setup().get();
        // every change is saved at once
        fillRow(fix, "考生QQ号", "87654321");
        waitFor(() -> "87654321".equals(user.profile.qq));
        fix.findViewById(R.id.btnFix).findViewById(R.id.btn).performClick();
        waitFor(fix::isFinishing);
        assertEquals(1, user.profile.auditStatus);
        assertEquals(1, DbRepository.getInstance().getUserInfo().getAuditStatus());
    }
}
