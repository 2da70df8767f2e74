// Stand-in for Alibaba real-person verification (com.alibaba.security.cloud
// .CloudRealIdentityTrigger): only the members this app calls. No face scan can be done here, so
// the verification is not rebuilt: start() answers AUDIT_NOT ("not verified") on the main thread,
// and the verify token is not used.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {

    public static void initialize(Context context, boolean enabled, ALBiometricsConfig config) {
    }

    public static void start(Context context, String verifyToken, ALRealIdentityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAuditResult(ALRealIdentityResult.AUDIT_NOT,
                        "not verified: real-person verification is not available here"));
    }
}
