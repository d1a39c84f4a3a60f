/*
 * Shows a vertical list of image entries with native ads mixed in. onCreate loads the layout and
 * checks the network; when offline it shows a dialog whose button closes the screen. It then
 * builds ten SubjectData entries, wraps them in ItemsAdapter and starts the Mobile Ads SDK. Only
 * when the SDK reports that initialization is complete does adsload wrap that adapter in
 * AdmobNativeAdAdapter and attach it. So the mRecyclerView and itemsAdapter fields must already be
 * set when that callback fires.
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

public class Chapter17 extends AppCompatActivity {

    /**
     * Found in onCreate and read again in adsload, which is the only place an adapter is attached
     * to it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the plain list adapter that adsload wraps. It must be assigned before the
     * initialization callback calls adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // When offline, the dialog is shown but onCreate keeps going, so the list and ads are
        // still set up behind it. The dialog's Ok button is what ends the activity.
        if (!isConnected(Chapter17.this)) buildDialog(Chapter17.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        final ArrayList<SubjectData> subject = new ArrayList<>();
        // Each entry pairs an image address with a short text key. The first four are keyed 150Aax
        // to 153Aax.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-5_S87HGOtS8/XhO8hRqoP4I/AAAAAAAALnQ/JKPuZWGT8Ng3EZZv_Ht-NOyo0ehQBAdngCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_150.jpg","150Aax"));

        subject.add(new SubjectData("https://1.bp.blogspot.com/-judOKbwINXQ/XhO8hsZuk-I/AAAAAAAALnU/7m1-C2SSLoUYRMt8Rr5vtARVk8-_BGDrgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_151.jpg","151Aax"));

        subject.add(new SubjectData("https://1.bp.blogspot.com/-jIVeGJQa6Js/XhO8ifD8RsI/AAAAAAAALnY/HSy10mYfK3sQ7P6uOgFTaDBSXwqkPGrkwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_152.jpg","152Aax"));

        subject.add(new SubjectData("https://1.bp.blogspot.com/-8BchIWx0ftw/XhO8irFwxII/AAAAAAAALnc/ZZJM-VO5wR4TmvAWDYMJHmB5o_YXhW2VwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_153.jpg","153Aax"));

        // Six entries keyed blank all reuse one image address, making ten entries in all.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Must run after setContentView, since the view is looked up in the chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(Chapter17.this, subject);

        // The list has no adapter until this callback runs, because setAdapter is only called from
        // adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter entry's class name, description and latency under the tag
                // MyApp before any ads are requested.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Start loading ads here...
                adsload();
            }
        });

    }

    private void adsload() {

        // This second initialize call gets a listener that does nothing, and the lines below run
        // at once without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Wraps itemsAdapter with the ad unit id from the Native_Advanced_ID string, the style
        // medium and an ad interval of 2. The wrapper, not itemsAdapter, is what the list shows.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built from a context alone lays items out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean isConnected(Context context){
        // Returns true only when the active network is connected or connecting and the Wi-Fi or
        // the mobile network is as well. For example, an active link that is neither Wi-Fi nor
        // mobile gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) (context.getSystemService(context.CONNECTIVITY_SERVICE));

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if ((netInfo !=null) && (netInfo.isConnectedOrConnecting())){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            // && binds tighter than ||, so each network type is null-checked before its own state
            // is read.
            if ((mobile!=null) && (mobile.isConnectedOrConnecting()) || (wifi!=null)&&(wifi.isConnectedOrConnecting())) return true;
            else return false;}else
            return false;

    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is returned unshown, so the caller decides when to call show.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title is a fixed literal, while the message comes from the text string resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only the Ok button is wired, and tapping it finishes this activity.
                finish();
            }
        });

        return builder;
    }
}
