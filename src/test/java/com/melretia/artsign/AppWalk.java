/*
 * Drives one run from the splash screen through the guide, area choice, login and notice screens
 * to the main screen. Each step is found by follow(), so the walk stops with a failure if the app
 * opens a different screen than expected.
 */
package com.melretia.artsign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melretia.artsign.ui.activity.GuideActivity;
import com.melretia.artsign.ui.activity.HbKnowActivity;
import com.melretia.artsign.ui.activity.LoginActivity;
import com.melretia.artsign.ui.activity.SelectProvinceActivity;
import com.melretia.artsign.ui.activity.SplashActivity;
import com.melretia.artsign.ui.view.DeleteEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the server stand-in, then MyApp and
 * the launcher under Robolectric, and walks a first user through the screens the app opens,
 * printing each screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalk extends AppTestSupport {

    /**
     * Idles the main looper first, so posted work has run before the texts are printed.
     */
    private static <T extends Activity> T show(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println(texts(activity.getWindow().getDecorView()).trim());
        return activity;
    }

    @Test
    public void walk() {
        // Granted before any screen starts, so a location permission check passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        GuideActivity guide = show(follow(splash, GuideActivity.class));
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The pager was moved to index 3, the fourth page. show() idles the looper so that page is
        // in place before its button is tapped.
        click(show(guide).findViewById(R.id.btn));
        SelectProvinceActivity select = follow(guide, SelectProvinceActivity.class);
        RecyclerView areas = select.findViewById(R.id.rv_list);
        // The rows come from a server reply, and the walk waits until there are at least two.
        waitFor(() -> areas.getAdapter().getItemCount() > 1);
        show(select);
        // A RecyclerView has no view holders until it is measured and laid out. measure(0, 0)
        // passes unspecified specs, and without these two lines
        // findViewHolderForAdapterPosition(2) returns null.
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 1920);
        areas.findViewHolderForAdapterPosition(2).itemView.performClick();
        LoginActivity login = show(follow(select, LoginActivity.class));
        ((DeleteEditText) login.findViewById(R.id.et_phone)).setTxt("13800000001");
        ((DeleteEditText) login.findViewById(R.id.et_pwd)).setTxt("pass1234");
        click(login.findViewById(R.id.btn_next));
        HbKnowActivity know = show(follow(login, HbKnowActivity.class));
        click(know.findViewById(R.id.ll_check));
        click(know.findViewById(R.id.btn_next));
        MainActivity main = follow(know, MainActivity.class);
        // Fragments can be added after start, so the walk waits for at least one before printing.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        show(main);
    }
}
