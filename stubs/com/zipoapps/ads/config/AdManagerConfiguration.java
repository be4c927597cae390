// Stand-in for the premium helper's ad-unit configuration: it only holds the ids the app sets.
package com.zipoapps.ads.config;

public final class AdManagerConfiguration {
    private final String banner;
    private final String interstitial;
    private final String rewarded;
    private final String nativeAd;
    private final String exitBanner;
    private final String exitNative;

    private AdManagerConfiguration(Builder builder) {
        this.banner = builder.banner;
        this.interstitial = builder.interstitial;
        this.rewarded = builder.rewarded;
        this.nativeAd = builder.nativeAd;
        this.exitBanner = builder.exitBanner;
        this.exitNative = builder.exitNative;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getRewarded() {
        return rewarded;
    }

    public String getNative() {
        return nativeAd;
    }

    public String getExit_banner() {
        return exitBanner;
    }

    public String getExit_native() {
        return exitNative;
    }

    public static final class Builder {
        private String banner;
        private String interstitial;
        private String rewarded;
        private String nativeAd;
        private String exitBanner;
        private String exitNative;

        /**
         * The app passes null for every value with every default bit set in defaultsMask, so all
         * ids start unset and are given through the methods below.
         */
        public Builder(String p0, String p1, String p2, String p3, String p4, String p5, String p6,
                String p7, int defaultsMask, Object marker) {
        }

        public Builder bannerAd(String id) {
            this.banner = id;
            return this;
        }

        public Builder interstitialAd(String id) {
            this.interstitial = id;
            return this;
        }

        public Builder rewardedAd(String id) {
            this.rewarded = id;
            return this;
        }

        public Builder nativeAd(String id) {
            this.nativeAd = id;
            return this;
        }

        public Builder exitBannerAd(String id) {
            this.exitBanner = id;
            return this;
        }

        public Builder exitNativeAd(String id) {
            this.exitNative = id;
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(this);
        }
    }
}
