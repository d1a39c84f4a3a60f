/*
 * Interleaves ad rows into another RecyclerView adapter's list by index arithmetic alone, with no
 * stored table of positions. getItemCount, getItemViewType and onBindViewHolder each map a list
 * position either to an ad slot or back to the wrapped adapter's position, so the wrapped
 * adapter's data and view types pass through unchanged. Ad rows are inflated from a layout looked
 * up by name at runtime. Each bind of an ad row makes its AdViewHolder ask AdLoader for a native
 * ad, and the listener fills the headline, body and call-to-action views.
 */
package com.veltetro.answer.grade9.earth.ad_recyvlerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade9.earth.R;

/**
 * Wraps another adapter and shows a native ad row after every adItemInterval of its rows. The
 * wrapped adapter keeps its entries: it gives the count, and creates and binds its own rows at its
 * own positions.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of ad rows; the wrapped adapter's own view types must differ from it, or its rows
     * would be sent down the ad path.
     */
    private static final int TYPE_AD = 900;

    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final String layout;
    private final int adItemInterval;

    private AdmobNativeAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        layout = builder.layout;
        adItemInterval = builder.adItemInterval;
    }

    private boolean isAd(int position) {
        // Every (adItemInterval + 1)th position is an ad: with interval 2, positions 2, 5 and 8.
        return (position + 1) % (adItemInterval + 1) == 0;
    }

    /** The wrapped adapter's position for a row that is not an ad. */
    private int itemPosition(int position) {
        // Subtracts the ads that come before: with interval 2, position 3 has one ad before it and
        // maps to item 2, and position 6 has two and maps to item 4.
        return position - position / (adItemInterval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full group of adItemInterval items, so a full last group is followed by
        // an ad: 6 items with interval 2 give 9 rows, 5 give 7. adItemInterval must be at least 1,
        // since it is the divisor here.
        return count + count / adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(itemPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        // The style names the layout: "medium" inflates medium_template.
        int layoutId = parent.getResources().getIdentifier(layout + "_template", "layout", parent.getContext().getPackageName());
        // The template's root view must be a NativeAdView, because AdViewHolder casts it to one.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new ad request goes out on every bind of an ad row, including a recycled one, and the
        // previous ad's text stays until the new ad arrives.
        if (holder instanceof AdViewHolder) ((AdViewHolder) holder).load(adUnitId);
        else adapter.onBindViewHolder(holder, itemPosition(position));
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private final NativeAdView adView;
        private final TextView headline;
        private final TextView body;
        private final Button callToAction;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = (NativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            callToAction = itemView.findViewById(R.id.ad_call_to_action);
            // The three child views are registered with the NativeAdView once, so each later load
            // only sets their text.
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
        }

        void load(String adUnitId) {
            AdLoader adLoader = new AdLoader.Builder(itemView.getContext(), adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            headline.setText(nativeAd.getHeadline());
                            body.setText(nativeAd.getBody());
                            callToAction.setText(nativeAd.getCallToAction());
                            adView.setNativeAd(nativeAd);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public static class Builder {

        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private final String layout;
        private int adItemInterval;

        private Builder(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
            this.layout = layout;
        }

        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter, layout);
        }

        /** One ad row follows every adItemInterval rows of the wrapped adapter. */
        public Builder adItemInterval(int adItemInterval) {
            this.adItemInterval = adItemInterval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
