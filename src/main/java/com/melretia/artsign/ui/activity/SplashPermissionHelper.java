/*
 * Decides when the splash screen moves on to the guide, depending on the location permissions. If
 * both are already granted it goes on at once; if not, it shows the system request and waits. The
 * activity has to pass its permission result to onRequestPermissionsResult.
 */
package com.melretia.artsign.ui.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.melretia.artsign.utils.AppUtils;

/**
 * First launch: asks for the location permission, then goes on to the guide whatever the answer.
 */
public class SplashPermissionHelper {
    private static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static void checkPermissions(SplashActivity activity) {
        // No dialog is shown when both permissions are held already.
        if (AppUtils.hasPermissions(activity, PERMISSIONS)) {
            activity.goToGuideDelayed();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(SplashActivity activity, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored. The contents of grantResults are not read,
        // so a denial still leads to the guide.
        if (requestCode == REQUEST_CODE) {
            activity.goToGuideDelayed();
        }
    }
}
