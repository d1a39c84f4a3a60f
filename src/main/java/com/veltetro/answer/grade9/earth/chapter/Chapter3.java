/*
 * Shows a chapter as a vertical list of page images with native ads mixed in, after first checking
 * for a network. onCreate sets the layout, warns with a dialog when offline, builds the rows and
 * the ItemsAdapter, then starts MobileAds. Its completion callback logs each ad adapter's status
 * and calls adsload, which wraps ItemsAdapter in AdmobNativeAdAdapter and attaches it to the
 * RecyclerView. mRecyclerView and itemsAdapter are the state shared by the two methods, and both
 * are assigned before MobileAds.initialize is called.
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

public class Chapter3 extends AppCompatActivity {

    /**
     * Found in onCreate but given an adapter and layout manager only in adsload, so it shows no
     * rows until the ads callback runs.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter rows; adsload wraps it instead of setting it on the list directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When offline the dialog is shown but onCreate carries on, so the rows and ad setup below
        // are still built behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Three page entries (107Aax to 109Aax) come first, then six entries sharing one image URL
        // and the label blank, nine rows in all.
        ArrayList<SubjectData> list = new ArrayList<SubjectData>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-YsIpD1rm_V4/XhO8N0xSLoI/AAAAAAAALkQ/b0QkH4N5sDwt0Fo92M3XcaJlMIZClmMngCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_107.jpg", "107Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-KSdTisalSMA/XhO8ORDoBTI/AAAAAAAALkU/d1ZIStQ0dAQKrLbmWVWiXfxR5VXp7e_rQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_108.jpg", "108Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-5B1Yho2poxs/XhO8OrHr6-I/AAAAAAAALkY/pMcg8S5hTQAi5akbaksktIJckSregkC-wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_109.jpg", "109Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // The callback ends in adsload, which reads both fields, so they must already be assigned
        // at this point.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                // One debug line per adapter reported by the SDK, tagged MyApp, with its
                // description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }

    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // The native ad unit ID comes from string resources; the "medium" style and an interval of
        // 2 go to the builder, and itemsAdapter supplies the rows the ads are mixed into.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Lays the combined rows out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only if an active network exists and is connected or connecting, and then the mobile
     * network (checked first) or Wi-Fi is too. Example: active up, mobile info null, Wi-Fi
     * connecting gives true from the Wi-Fi test.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if ((null != mobileNetwork) && mobileNetwork.isConnectedOrConnecting())
                    return true;
                else return null != wifiNetwork && wifiNetwork.isConnectedOrConnecting();
            } else return false;
        } else return false;
    }

    /**
     * Builds but does not show the offline notice; onCreate calls show().
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok finishes this activity rather than only dismissing the dialog.
                finish();
            }
        });
        return builder;
    }
}
