/*
 * Stand-in for the Huawei scan kit (com.huawei.hms), which no registry serves.
 * Decoding options: several codes per picture or one.
 */
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {
    final boolean multiMode;

    private HmsScanFrameOptions(boolean multiMode) { this.multiMode = multiMode; }

    public boolean isMultiMode() { return multiMode; }

    public static class Creator {
        private boolean multiMode;

        public Creator setMultiMode(boolean multiMode) { this.multiMode = multiMode; return this; }
        public Creator setParseResult(boolean parseResult) { return this; }
        public Creator setPhotoMode(boolean photoMode) { return this; }
        public HmsScanFrameOptions create() { return new HmsScanFrameOptions(multiMode); }
    }
}
