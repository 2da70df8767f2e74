/*
 * Runs the activity's record check only when the phone-state permission is held.
 * requestPhoneStateWithCheck runs requestRecordCheck at once if the permission is already granted;
 * otherwise it asks for it under request code 1. The activity must pass its permission result to
 * onRequestPermissionsResult, which runs the check on a grant or shows the denial message.
 */
package com.melretia.artsign.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * ChinaUploadActivity 的读取手机状态权限请求与回调处理。
 */
final class ChinaUploadPermissions {

    private static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};

    static void requestPhoneStateWithCheck(@NonNull ChinaUploadActivity target) {
        // hasSelfPermissions is true only when every permission in the array is granted.
        if (PermissionUtils.hasSelfPermissions(target, phoneStatePermissions)) {
            target.requestRecordCheck();
        } else {
            ActivityCompat.requestPermissions(target, phoneStatePermissions, 1);
        }
    }

    static void onRequestPermissionsResult(@NonNull ChinaUploadActivity target, int requestCode, int[] grantResults) {
        // Only code 1, the code used in the request above, is handled; a result for any other code
        // falls to the empty default.
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestRecordCheck();
                } else {
                    target.showPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
