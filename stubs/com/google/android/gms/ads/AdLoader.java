// Stand-in for Google Mobile Ads' AdLoader: with a non-blank unit id, loadAd hands the native
// listener one ad at once; no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        if (builder.adUnitId != null && !builder.adUnitId.trim().isEmpty() && builder.nativeListener != null) {
            // The ad arrives during loadAd here, while the real loader delivers it later.
            builder.nativeListener.onNativeAdLoaded(new NativeAd("Sponsored"));
        }
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
