// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    /** Calls back on the main thread, with the stand-in itself as the one adapter, ready. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                MobileAds.class.getName(), new AdapterStatus("Ready: stand-in ads SDK, test ads only", 0)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(status);
            }
        });
    }
}
