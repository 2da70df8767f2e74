// Stand-in for Alibaba real-person verification (com.alibaba.security.biometrics.theme
// .ALBiometricsConfig): only the members this app calls. The settings (sound, transition) would
// style the verification screens, which do not exist here, so they are accepted and not kept.
package com.alibaba.security.biometrics.theme;

import com.alibaba.security.biometrics.transition.TransitionMode;

public class ALBiometricsConfig {

    private ALBiometricsConfig() {
    }

    public static class Builder {
        public TransitionMode transitionMode;

        public Builder setNeedSound(boolean needSound) {
            return this;
        }

        public ALBiometricsConfig build() {
            return new ALBiometricsConfig();
        }
    }
}
