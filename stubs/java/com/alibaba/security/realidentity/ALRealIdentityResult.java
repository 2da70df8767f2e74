// Stand-in for Alibaba real-person verification (com.alibaba.security.realidentity
// .ALRealIdentityResult): only the values and the field this app reads.
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS(1),
    AUDIT_FAIL(2),
    AUDIT_NOT(-1);

    public final int audit;

    ALRealIdentityResult(int audit) {
        this.audit = audit;
    }
}
