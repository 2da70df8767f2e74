/*
 * Runs the camera or gallery action of TiJianUploadActivity only once its permissions are held.
 * The camera needs the camera permission and uses request code 5. The gallery needs external
 * storage read and write and uses code 6.
 */
package com.melretia.artsign.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TiJianUploadPermissions {
    static void onPermissionResult(@NonNull TiJianUploadActivity target, int i, int[] grantResults) {
        // Code 5 leads to openCamera and code 6 to openGallery, each only when every grant
        // succeeded; refusals and other codes do nothing.
        if (i != 5) {
            if (i == 6 && PermissionUtils.verifyPermissions(grantResults)) {
                target.openGallery();
            }
        } else if (PermissionUtils.verifyPermissions(grantResults))
            target.openCamera();
    }


    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    static void checkCameraPermission(@NonNull TiJianUploadActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 5);
        }
    }


    private static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    static void checkStoragePermission(@NonNull TiJianUploadActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.openGallery();
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 6);
        }
    }
}
