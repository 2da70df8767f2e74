/*
 * Keeps the launch screen visible for at least 1.5 seconds, then routes the user. On a first
 * launch, control passes to SplashPermissionHelper. Otherwise the location service may start, a
 * logged-out user goes straight on, and a logged-in user waits for SplashPresenter2 to return an
 * ad. An ad whose image preloads opens AdActivity. A failed preload, a failed request or an empty
 * ad list falls back to goToNextScreen, which opens MainActivity in a fresh task or
 * SelectProvinceActivity. startTime, set in initData, is the base for every remaining-delay
 * calculation.
 */
package com.melretia.artsign.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.presenter.flow.SplashPresenter2;
import com.melretia.artsign.presenter.view.SplashView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.service.LocationService;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.glide.ImageLoader;

public class SplashActivity extends BaseStatusActivity implements SplashView {

    private boolean isFirstLaunch;
    private SplashPresenter2 presenter;
    private boolean loggedIn;
    private long startTime;
    private long endTime;
    private Handler handler = new Handler();
    /**
     * Every wait below equals startTime + 1500 - now when that is positive and 0 otherwise, so the
     * screen lasts at least this long from initData.
     */
    private long minSplashDuration = 1500; // 最少显示1.5秒

    // 需要申请的权限列表
    private final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private void startLocationService() {
        // Login is checked here as well because initData calls this method before it reads
        // loggedIn.
        if (PrefHelper.isLoggedIn()) {
            Intent intent = new Intent(this, LocationService.class);
            startService(intent);
        }
    }

    private void goToGuide() {
        // 跳转到引导页
        startActivity(new Intent(this, GuideActivity.class));
        overridePendingTransition(R.anim.activity_start_anim, R.anim.activity_finish_anim);
        finish();
    }

    private void initData() {
        presenter = new SplashPresenter2();
        presenter.setView(this);
        startTime = System.currentTimeMillis();

        // When this flag is true, the activity does not route by itself. SplashPermissionHelper
        // takes over, and permission results are forwarded to it.
        isFirstLaunch = PrefHelper.getSplashFlag("FIRSTIN");

        if (!isFirstLaunch) {
            // The service starts only if both location permissions are already granted; no
            // permission is requested on this path.
            if (AppUtils.hasPermissions(this, locationPermissions)) {
                startLocationService();
            }
            loggedIn = PrefHelper.isLoggedIn();
            routeAfterSplash();

        } else {
            SplashPermissionHelper.checkPermissions(this);
        }
    }


    /**
     * 设置全面屏
     */
    private void setFullScreen() {
        // 全屏,并隐藏标题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before content is added, so onCreate calls this
            // before super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 跳转到下一步
     */
    private void goToNextScreen() {
        endTime = System.currentTimeMillis();
        // Worked delay: with startTime 10000 and this call at 10400, the post waits 10000 + 1500 -
        // 10400 = 1100 ms. A call at 11700 waits 0 ms.
        handler.postDelayed(() -> {
            if (loggedIn) {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TASK with NEW_TASK removes the splash from the task, so this branch does
                // not call finish.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_start_anim, R.anim.activity_finish_anim);
            } else {
                startActivity(new Intent(SplashActivity.this, SelectProvinceActivity.class));
                overridePendingTransition(R.anim.activity_start_anim, R.anim.activity_finish_anim);
                finish();
            }
        }, endTime - startTime > minSplashDuration ? 0 : startTime + minSplashDuration - endTime);
    }

    /**
     * 路由
     */
    private void routeAfterSplash() {
        // 已登录
        if (loggedIn) {
            // The presenter answers through showSplash or showSplashResult, and both lead to a
            // screen change.
            presenter.loadSplashAd();
        } else {
            goToNextScreen();
        }
    }

    /**
     * 展示广告页
     */
    private void showAd(String mUrl, String linkUrl) {

        // The image is fetched first. Only a successful load leads to AdActivity, and a failure
        // continues as if there were no ad.
        ImageLoader.getInstance().preload(this, mUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Object mData) {
                // 计算广告页显示时间
                endTime = System.currentTimeMillis();
                // The remaining minimum time is measured from when the preload finishes, not from
                // when the ad request was sent.
                handler.postDelayed(() -> {
                    Intent intent = new Intent(SplashActivity.this, AdActivity.class);
                    if (linkUrl != null) {
                        intent.putExtra("linkUrl", linkUrl);
                    }
                    intent.putExtra("imgUrl", mUrl);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_start_anim, R.anim.activity_finish_anim);
                }, endTime - startTime > minSplashDuration ? 0 : startTime + minSplashDuration - endTime);
            }

            @Override
            public void onLoadFailed() {
                goToNextScreen();
            }
        });
    }

    @Override
    public void showSplash(SplashEntry data) {
        // Only the first ad entry is used. A code other than 1, or a null or empty ad list, goes
        // to goToNextScreen instead.
        if (data.getCode() == 1 && data.getAdType() != null && data.getAdType() != null &&
                data.getAdType().size() > 0) {
            if (data.getAdType().get(0).getAdId() != null) {
                // The ad id is kept as a string in a static field on PrefHelper, and
                // showSplashResult resets it to empty.
                PrefHelper.pendingValueB = data.getAdType().get(0).getAdId() + "";
            }
            showAd(data.getAdType().get(0).getImageUrl(), data.getAdType().get(0).getAdLink());
        } else {
            goToNextScreen();
        }
    }

    @Override
    public void showSplashResult(boolean paramBoolean, boolean pre, String paramString) {
        PrefHelper.pendingValueB = "";
        goToNextScreen();
    }

    @Override
    public void onSplashEnd() {
        // 计算时间
        endTime = System.currentTimeMillis();
        try {
            // Blocks the calling thread for the rest of the 1.5 s, using the same formula as the
            // posted delays.
            Thread.sleep(endTime - startTime > minSplashDuration ? 0 : startTime + minSplashDuration - endTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        // If the launch only brought an existing task to the front, the splash closes at once and
        // initData never runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setImmersiveStatusBar(false);
        setContentView(R.layout.activity_splash);
        initData();
    }

    public void goToGuideDelayed() {
        // A fixed 600 ms wait that does not use the 1.5 s minimum.
        handler.postDelayed(() -> goToGuide(), 600); // 延迟600ms跳转
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to SplashPermissionHelper, which handles the first-launch flow
        // started in initData.
        SplashPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
