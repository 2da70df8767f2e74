/*
 * Saves a bitmap to the album only once both storage write and read permissions are held.
 * saveBitmapWithCheck saves at once when they are granted. Otherwise it parks the bitmap in a
 * static SaveBitmapRequest and asks for the permissions under request code 2. When the activity
 * passes the result to onRequestPermissionsResult, a full grant replays the parked request, which
 * saves the bitmap, and a denial calls onStoragePermissionDenied. In both cases the parked request
 * is then dropped.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.GrantableRequest;

/**
 * ExamTicketInfoActivity 保存图片所需的存储权限请求与回调处理。
 */
final class ExamTicketPermissions {

    private static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    // 等待权限授予后执行的保存请求
    private static GrantableRequest pendingSaveRequest;

    static void saveBitmapWithCheck(@NonNull ExamTicketInfoActivity target, Bitmap bitmap) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.saveBitmapToAlbum(bitmap);
        } else {
            // The field is static, so only one request is parked at a time. A second save before
            // the result arrives replaces the first, and only the latest bitmap is saved.
            pendingSaveRequest = new SaveBitmapRequest(target, bitmap);
            ActivityCompat.requestPermissions(target, storagePermissions, 2);
        }
    }

    static void onRequestPermissionsResult(@NonNull ExamTicketInfoActivity target, int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            // verifyPermissions needs every entry in grantResults to be granted, so granting write
            // but denying read counts as a denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingSaveRequest != null) {
                    pendingSaveRequest.grant();
                }
            } else {
                target.onStoragePermissionDenied();
            }
            // Cleared on both outcomes, so the bitmap is not kept after the dialog closes and a
            // later result cannot replay it.
            pendingSaveRequest = null;
        }
    }

    private static final class SaveBitmapRequest implements GrantableRequest {
        /**
         * A weak reference, so the parked request does not keep a destroyed activity alive; each
         * callback below does nothing when the activity is gone.
         */
        private final WeakReference<ExamTicketInfoActivity> activityRef;
        private final Bitmap bitmap;

        private SaveBitmapRequest(@NonNull ExamTicketInfoActivity target, Bitmap bitmap) {
            this.activityRef = new WeakReference<>(target);
            this.bitmap = bitmap;
        }

        @Override
        public void proceed() {
            ExamTicketInfoActivity target = activityRef.get();
            if (target != null) {
                // Asks again under the same code 2, so the answer comes back through
                // onRequestPermissionsResult like the first request.
                ActivityCompat.requestPermissions(target, storagePermissions, 2);
            }
        }

        @Override
        public void cancel() {
            ExamTicketInfoActivity target = activityRef.get();
            if (target != null) {
                target.onStoragePermissionDenied();
            }
        }

        @Override
        public void grant() {
            ExamTicketInfoActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.saveBitmapToAlbum(bitmap);
        }
    }
}
