// Stand-in for Alibaba real-person verification (com.alibaba.security.realidentity
// .ALRealIdentityCallback): the listener CloudRealIdentityTrigger.start answers (the app passes a
// lambda).
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String message);
}
