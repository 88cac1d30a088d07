// Stand-in for the FastBle library's BleScanRuleConfig: scan length and connect mode.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private boolean mAutoConnect;
    private long mScanTimeOut = 10000;

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig mConfig = new BleScanRuleConfig();

        public Builder setAutoConnect(boolean autoConnect) {
            mConfig.mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mConfig.mScanTimeOut = timeOut;
            return this;
        }

        /**
         * Returns the builder's own config, so setters called after build still change it; FastBle
         * builds a new config.
         */
        public BleScanRuleConfig build() {
            return mConfig;
        }
    }
}
