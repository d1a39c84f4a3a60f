/*
 * Lists three image entries for this chapter, followed by six "blank" placeholders, in a
 * RecyclerView that gains native ads once the ads SDK has initialized. onCreate inflates the
 * layout and checks isConnected; if that is false it shows the dialog from buildDialog, whose Ok
 * button finishes the activity. It then builds the entries and an ItemsAdapter and starts Mobile
 * Ads SDK initialization. When initialization completes, the callback logs each adapter status and
 * calls adsload, which wraps the adapter and attaches it with a layout manager.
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

public class Chapter10 extends AppCompatActivity {


    /**
     * Populated in onCreate and used in adsload from the SDK callback, so onCreate must assign it
     * before that callback can run.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A false result shows the dialog but does not return; the remaining setup still runs.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        ArrayList<SubjectData> SubjectDataList = new ArrayList<>();


        // Labels 128Aax to 130Aax mark the three real entries; list order is display order, so
        // this list holds nine entries.
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-Qc7oal0m81M/XhO8XDH1yhI/AAAAAAAALls/ZxhQdX_OTfAH47d-C2x3LSR3v7t29_FzACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_128.jpg", "128Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-jl7e4_n1DiY/XhO8X0ccVrI/AAAAAAAALlw/kFRPTqVBeaA2UgwCtssONavIOUmQyehhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_129.jpg", "129Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-rHhu2r5rX5o/XhO8YiDwFQI/AAAAAAAALl4/vnQhsrDNwmolwyfXC9UEmbMjbp1Lt8GEACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_130.jpg", "130Aax"));

        // The last six entries repeat the same URL and the "blank" label.
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Looked up after setContentView, which is required for the view to be found.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Built here but only attached in adsload, once the ads SDK has initialized.
        itemsAdapter = new ItemsAdapter(this, SubjectDataList);

        // The listener is called later, after initialization finishes, and triggers the ad setup.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Emits one debug line per adapter under tag MyApp with its name, description
                    // and latency.
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });



    }
    /*It is Here, Where we Call and load our AdMob Ads. */
    private void adsload() {
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                    }
                });

        // itemsAdapter is wrapped with the native ad unit ID from resources, the "medium" style
        // string and 2 passed to adItemInterval.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Set the RecyclerView to use the items adapter combined with native ads.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Needs both an active connected-or-connecting network and a Wi-Fi or mobile network in that
     * state; a null active network returns false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Example: Wi-Fi connected and mobile null gives true; an active network of another
            // type with Wi-Fi and mobile both down gives false.
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }
    /**
     * Returns the configured builder without showing it; onCreate calls show() on it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok finishes this screen and returns to the one that opened it.
                finish();
            }
        });
        return builder;

    }
}
