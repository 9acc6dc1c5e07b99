/*
 * Stand-in for the MiMo ad SDK (an ad service, not served): the init settings.
 */
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    boolean isDebug;
    boolean isStaging;

    public static class Builder {
        private final MIMOAdSdkConfig mConfig = new MIMOAdSdkConfig();

        public Builder setDebug(boolean isDebug) {
            mConfig.isDebug = isDebug;
            return this;
        }

        public Builder setStaging(boolean isStaging) {
            mConfig.isStaging = isStaging;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return mConfig;
        }
    }
}
