/*
 * Shows one chapter as a list of page images with native ads interleaved. onCreate checks
 * connectivity and, when offline, shows a dialog whose button ends the activity. It then builds a
 * fixed list of SubjectData entries and wraps it in an ItemsAdapter. The RecyclerView receives an
 * adapter only after MobileAds reports initialization complete, when adsload wraps itemsAdapter in
 * an AdmobNativeAdAdapter and attaches it. The two fields pass state from onCreate into that
 * callback.
 */
package com.veltetro.answer.grade9.earth.chapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade9.earth.R;
import com.veltetro.answer.grade9.earth.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter13 extends AppCompatActivity {

    /**
     * Looked up in onCreate; its adapter and layout manager are set only in adsload, so it stays
     * empty until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate before MobileAds.initialize is called, so adsload always finds it assigned.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // onCreate carries on after the dialog is shown, so the list is built even without a
        // network.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Three page entries followed by six entries labelled "blank" sharing one image URL, nine
        // in all, in the order given to ItemsAdapter.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-8MnQIqiie5w/XhO8cHF2yFI/AAAAAAAALmc/H12mhvsgdHkZoXFZuMEpHFXY_Eh_fTNaACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_139.jpg", "139Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-kvbf4RaBpyE/XhO8c3vK0VI/AAAAAAAALmk/NRV8-CHCfrcxf2YCGgFA4i1tP8GzPLehQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_140.jpg", "140Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-IuV86fy0tOY/XhO8dGUI1LI/AAAAAAAALmo/l62DdTtlvQguWYxhLLBvOCwAJFDBhZz7gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_141.jpg", "141Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Only valid after setContentView, because the view is part of the chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener is called after onCreate has returned, and only then is the list attached.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // One debug line per mediation adapter, giving its description and latency;
                // logging only.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });
    }


    /**
     * Expects mRecyclerView and itemsAdapter to be set by onCreate before initialization starts; a
     * null mRecyclerView would throw a NullPointerException at setAdapter.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Uses the Native_Advanced_ID string resource as the ad unit ID with the "medium" style;
        // adItemInterval(2) sets how often ad rows are placed among the chapter items.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium").adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built from just a context is vertical, stacking rows top to
        // bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting; otherwise, including when no network is
     * active, it returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it; the title is a fixed string and the message comes
     * from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ending the activity is the only action the dialog offers.
                finish();
            }
        });

        return builder;
    }
}
