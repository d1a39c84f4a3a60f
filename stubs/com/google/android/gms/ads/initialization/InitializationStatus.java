// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {

    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    /** Each adapter's status, by the adapter's class name. */
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
