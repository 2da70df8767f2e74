// Stand-in for Alibaba real-person verification (com.alibaba.security.biometrics.transition
// .TransitionMode): only the value this app uses. The screen transition of the verification UI,
// which does not exist here.
package com.alibaba.security.biometrics.transition;

public enum TransitionMode {
    NULL
}
