/*
 * Reloads the QR image only when write and read storage permissions are both held.
 * requestQrWithCheck reloads it directly or asks for both under code 7.
 * onRequestPermissionsResult, given the activity's result, reloads on a full grant or shows the
 * storage-denied message.
 */
package com.melretia.artsign.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * WxQRActivity 的存储权限请求与回调处理。
 */
final class WxQrPermissions {

    private static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    static void requestQrWithCheck(@NonNull WxQRActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.reloadQrImage();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 7);
        }
    }

    static void onRequestPermissionsResult(@NonNull WxQRActivity target, int requestCode, int[] grantResults) {
        // Only code 7, the code used by requestQrWithCheck, is acted on; any other code falls to
        // the empty default.
        switch (requestCode) {
            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.reloadQrImage();
                } else {
                    target.showStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
