// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
