// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Answers each request on the main thread with one plain test ad. */
    public void loadAd(AdRequest request) {
        final NativeAd nativeAd = new NativeAd("Test ad", "A test ad for the ad unit " + adUnitId, "Test ad");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoaded(nativeAd);
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
