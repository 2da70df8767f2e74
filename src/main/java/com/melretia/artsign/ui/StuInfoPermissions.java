/*
 * Gates the picture-taking step of a BaseStuInfoActivity behind camera, audio, and external
 * storage read and write permissions. checkPermissions calls onTakePicRequest at once when all
 * four are held, and otherwise asks for them under request code 0. onPermissionResult then resumes
 * with onTakePicRequest if every grant succeeded, or calls onPermissionDenied.
 */
package com.melretia.artsign.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StuInfoPermissions {
    // PERMISSION
    private static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void checkPermissions(@NonNull BaseStuInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, REQUIRED_PERMISSIONS)) {
            target.onTakePicRequest();
        } else {
            ActivityCompat.requestPermissions(target, REQUIRED_PERMISSIONS, 0);
        }
    }


    static void onPermissionResult(@NonNull BaseStuInfoActivity target, int requestCode, int[] grantResults) {
        // Answers carrying any other request code are ignored here.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onTakePicRequest();
            } else {
                target.onPermissionDenied();
            }
        }
    }
}
