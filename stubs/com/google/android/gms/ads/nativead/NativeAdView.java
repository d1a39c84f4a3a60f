// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an ad's views. The real SDK tracks impressions and clicks on the views and the ad registered
 * here; the stand-in tracks nothing, so it keeps none of them.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View headlineView) {
    }

    public void setBodyView(View bodyView) {
    }

    public void setCallToActionView(View callToActionView) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
