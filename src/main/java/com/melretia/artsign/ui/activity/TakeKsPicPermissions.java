/*
 * Opens the gallery only when read and write storage permissions are both held.
 * requestStoragePermissionWithCheck opens it directly or requests both under code 4.
 * onRequestPermissionsResult, given the activity's result, opens the gallery on a full grant or
 * shows the storage-denied message.
 */
package com.melretia.artsign.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * TakeKsPicActivity 的存储权限请求与回调处理。
 */
final class TakeKsPicPermissions {

    private static final String[] storagePermissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void requestStoragePermissionWithCheck(@NonNull TakeKsPicActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.openGallery();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 4);
        }
    }

    static void onRequestPermissionsResult(@NonNull TakeKsPicActivity target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored here; code 4 must match the request
        // above.
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openGallery();
            } else {
                target.showStoragePermissionDenied();
            }
        }
    }
}
