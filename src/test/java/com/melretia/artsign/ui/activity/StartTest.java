/*
 * Starts the app from SplashActivity under Robolectric and checks where it leads. On a first
 * launch it goes through the guide pages and the area list to the login screen. With a logged-in
 * user it goes through the ad screen to MainActivity. Setting PrefHelper's "FIRSTIN" flag to false
 * skips the guide, and loggedInAs supplies the stored user. The last test checks that a logged-in
 * start launches LocationService, and that the service sends the shadowed last known location to
 * the account on the server.
 */
package com.melretia.artsign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melretia.artsign.AppTestSupport;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.service.LocationService;
import com.melretia.artsign.ui.fragment.ExamFragment;
import com.melretia.artsign.utils.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Model;

/** From the launcher to the login screen of the chosen exam area. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void freshInstallGoesThroughGuideToAreaChoice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        GuideActivity guide = follow(splash, GuideActivity.class);

        // the button shows on the last page only, in place of the dots
        assertEquals(View.GONE, guide.findViewById(R.id.btn).getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3 is the last guide page, where the button replaces the page dots.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.point_container).getVisibility());
        guide.findViewById(R.id.btn).performClick();
        SelectProvinceActivity select = follow(guide, SelectProvinceActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // header + one row per area
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the second row after the header, and the stored id shows that it is area
        // "1".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        follow(select, LoginActivity.class);
        // Choosing an area stores its API domain with a trailing slash as BaseUrl, together with
        // its id.
        assertEquals(server.apiDomain(server.areas.get("1")) + "/", PrefHelper.getString("BaseUrl"));
        assertEquals("1", PrefHelper.getString("Province_Area_id"));
    }

    @Test
    public void loggedInStartShowsTheAdThenTheMainScreenWithTheAreaTabs() {
        PrefHelper.setSplashFlag("FIRSTIN", false);
        loggedInAs("1", "13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdActivity ad = follow(splash, AdActivity.class);
        // The jump button skips the ad and opens the main screen.
        ad.findViewById(R.id.jump).performClick();
        MainActivity main = follow(ad, MainActivity.class);
        // Fragments are added after the activity is created, so the test waits for the first one
        // before checking its class.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0);
        assertEquals(ExamFragment.class, main.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void loggedInStartUploadsTheLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        // The shadowed manager reports an enabled network provider with a fixed last known
        // location.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        PrefHelper.setSplashFlag("FIRSTIN", false);
        Model.Account account = loggedInAs("1", "13800000001");

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric records the service that the splash started rather than running it, so the
        // test creates it by hand from the same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create();
        // The upload arrives later. The account's lat stays null until then, and both values are
        // stored as strings.
        waitFor(() -> account.lat != null);
        assertEquals("34.75", account.lat);
        assertEquals("113.62", account.lgt);
    }
}
