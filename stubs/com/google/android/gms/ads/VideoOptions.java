// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

public class VideoOptions {
    private boolean startMuted;

    public static class Builder {
        private final VideoOptions videoOptions = new VideoOptions();

        /** Sets whether videos start muted. */
        public Builder b(boolean startMuted) {
            videoOptions.startMuted = startMuted;
            return this;
        }

        public VideoOptions a() {
            return videoOptions;
        }
    }
}
