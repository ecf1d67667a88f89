/*
 * Stand-in for Google Mobile Ads (not served by the registries here): an ad request; it carries
 * nothing, since the stand-in never fills.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code that the stand-in reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores deviceId, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
