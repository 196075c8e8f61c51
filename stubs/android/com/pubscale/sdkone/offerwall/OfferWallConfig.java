// Stand-in for the PubScale offer wall SDK: its configuration. The wall opens at once, so there is no loader
// to draw the loader bitmaps on, nor a full-screen mode to switch.
package com.pubscale.sdkone.offerwall;

import android.content.Context;
import android.graphics.Bitmap;

public final class OfferWallConfig {
    final String appId;
    final String uniqueId;

    private OfferWallConfig(Builder builder) {
        appId = builder.appId;
        uniqueId = builder.uniqueId;
    }

    public static final class Builder {
        private final String appId;
        private String uniqueId;

        public Builder(Context context, String appId) {
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setLoaderBackgroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setLoaderForegroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setFullscreenEnabled(boolean fullscreen) {
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig(this);
        }
    }
}
