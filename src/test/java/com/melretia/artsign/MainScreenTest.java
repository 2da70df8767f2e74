/*
 * Each test stores a seeded login with loggedInAs, builds MainActivity and checks what it shows or
 * opens for that area or server reply. Tests that change shared server state, such as the seeded
 * version or an account's frozen flag, restore it in finally so later tests in the class see the
 * seed as it was.
 */
package com.melretia.artsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.melretia.artsign.ui.activity.SelectProvinceActivity;
import com.melretia.artsign.ui.activity.VindicateActivity;
import com.melretia.artsign.ui.fragment.EnrollChinaFragment;
import com.melretia.artsign.ui.fragment.ExamChinaFragment;
import com.melretia.artsign.ui.fragment.HbExamFragment;
import com.melretia.artsign.ui.fragment.MineFragmentTest;
import com.melretia.artsign.ui.service.PushReceiver;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Model;

/** The main screen: tabs per area, area zero's four pages, the update check, replies 505 and 901. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    /**
     * setup() runs the activity through create, start, resume and visible in one call.
     */
    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachAreaGetsItsOwnFirstTabs() {
        loggedInAs("0", "13800000010");
        ActivityController<MainActivity> zero = Robolectric.buildActivity(MainActivity.class).setup();
        // assertEquals on the class needs exactly EnrollChinaFragment. The instanceof check for
        // index 1 also accepts a subclass.
        assertEquals(EnrollChinaFragment.class, zero.get().getSupportFragmentManager().getFragments().get(0).getClass());
        assertTrue(zero.get().getSupportFragmentManager().getFragments().get(1) instanceof ExamChinaFragment);
        // the area is left as logging out leaves it: the screen closed, its requests cancelled
        zero.pause().stop().destroy();

        // loggedInAs overwrites the stored area, token and user info, so the second screen starts
        // as area 2.
        loggedInAs("2", "130102200611110043");
        MainActivity two = startMain();
        assertEquals(HbExamFragment.class, two.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void areaZeroShowsTheMenuOnTheFirstVisitToMineTheSchoolsOnReturnAndTheDotOnMessages() {
        loggedInAs("0", "13800000010");
        ActivityController<MainActivity> zero = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup bar = zero.get().findViewById(R.id.bbl);
        // Child 3 of the bottom bar is the mine tab. Its menu fills in asynchronously, hence the
        // wait.
        click(bar.getChildAt(3));
        RecyclerView menu = MineFragmentTest.mine(zero.get()).findViewById(R.id.rv_list);
        waitFor(() -> MineFragmentTest.shown(menu).contains("我的订单"));
        click(bar.getChildAt(0));
        // Back on tab 0, the school list is looked up in the view of the first fragment.
        RecyclerView schools = zero.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_enroll);
        waitFor(() -> MineFragmentTest.shown(schools).contains("华夏设计学院"));

        // handleIntent runs the push service on this thread, so the tab dots can be checked right
        // after.
        Robolectric.buildIntentService(PushReceiver.class, new Intent(AliyunMessageIntentService.ACTION_NOTIFICATION)
                .putExtra("title", "审核提醒")).create().handleIntent();
        // The notification sets the dot on tab 2 only, and tab 1 keeps its dot hidden.
        assertEquals(View.VISIBLE, bar.getChildAt(2).findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.GONE, bar.getChildAt(1).findViewById(R.id.view_dot).getVisibility());
        zero.pause().stop().destroy();
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdate() {
        loggedInAs("1", "13800000001");
        startMain();
        // Other dialogs may be shown first, so the wait is for a latest dialog that holds the
        // update text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_updateTxt) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(server.seed.version.updateDesc, ((TextView) update.findViewById(R.id.tv_updateTxt)).getText().toString());

        // Lets the app's install permission check pass, so the tap leads to the install intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        click(update.findViewById(R.id.btn_update));
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // ACTION_VIEW with the APK MIME type asks the system installer to open the file.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void theCurrentVersionGetsTheHomeAdInstead() {
        String newest = server.seed.version.version;
        // With the seed's version set to 4.1.3, no update is offered. finally puts the seed back
        // for later tests.
        server.seed.version.version = "4.1.3";
        try {
            loggedInAs("1", "13800000001");
            startMain();
            // The ad dialog need not be the latest one, so every shown dialog is searched.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.ad_root) != null));
        } finally {
            server.seed.version.version = newest;
        }
    }

    @Test
    public void aFrozenAccountIsSentToTheAppeal() {
        Model.Account account = loggedInAs("1", "13800000001");
        account.frozen = true;
        try {
            // follow fails unless the next screen opened is VindicateActivity.
            follow(startMain(), VindicateActivity.class);
        } finally {
            account.frozen = false;
        }
    }

    @Test
    public void anExpiredLoginGoesBackToTheAreaChoiceWithNothingStored() {
        // Changing the server's token after login leaves the stored token stale, as a login on
        // another device would.
        loggedInAs("1", "13800000001").token = "another-device";
        MainActivity main = startMain();
        // the mine tab asks for the user's info
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2).performClick();
        SelectProvinceActivity select = follow(main, SelectProvinceActivity.class);
        assertEquals("", PrefHelper.getToken());
        assertTrue(texts(select.getWindow().getDecorView()).contains("登录已失效"));
    }
}
