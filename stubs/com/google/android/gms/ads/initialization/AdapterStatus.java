// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry
// here serves: only the members that this app calls. It loads no real ads.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {

    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    /** How long the adapter took to start, in milliseconds. */
    public int getLatency() {
        return latency;
    }
}
