/*
 * Shows a scrolling list of placeholder image entries with native ads mixed in, after warning the
 * user if the device looks offline. onCreate inflates the layout, checks isConnected, and when
 * that fails shows the dialog from buildDialog. It then builds the entry list and an ItemsAdapter
 * and starts Mobile Ads SDK initialization. Only when that initialization reports completion does
 * adsload wrap the adapter and attach it to the RecyclerView, so both fields must be set before
 * the callback fires.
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

public class Chapter0 extends AppCompatActivity {


    /**
     * Assigned in onCreate but read only in adsload, which runs later from the SDK callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The dialog does not stop onCreate: list and ad setup below still run, and the screen
        // closes only when the user taps Ok.
        if (!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        ArrayList<SubjectData> SubjectDataList = new ArrayList<>();


        // Each entry pairs an image URL with a label; all six entries here use the same URL and
        // the label "blank".
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is created now but attached only in adsload, so until initialization
        // completes the RecyclerView has no adapter.
        itemsAdapter = new ItemsAdapter(this, SubjectDataList);

        // Initialization completes asynchronously, which is why adsload is called from inside this
        // listener rather than right after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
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

        // Wraps the same itemsAdapter built in onCreate, passing the native ad unit ID from
        // resources, the "medium" style string and 2 to adItemInterval; the wrapper is what gets
        // attached.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();


        // Set the RecyclerView to use the items adapter combined with native ads.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    public boolean isConnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // True only when an active network exists and is connected or connecting, and the
            // Wi-Fi or mobile network is too; for example an active network of another type with
            // neither up gives false.
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity, returning to whatever screen started it.
                finish();
            }
        });
        return builder;

    }
}
