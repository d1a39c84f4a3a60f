/*
 * Presents a chapter's page images in a RecyclerView and mixes native ads into it, after warning
 * when no network is available. The flow runs onCreate, then the MobileAds initialization
 * callback, then adsload. onCreate sets the layout, builds the rows and the ItemsAdapter, then
 * starts the SDK. The callback logs each ad adapter's status and calls adsload, which wraps
 * ItemsAdapter in AdmobNativeAdAdapter and installs it with a linear layout manager. The two
 * fields carry state from onCreate to adsload, so they are filled in before initialize is called.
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

public class Chapter5 extends AppCompatActivity {

    /**
     * Taken from the layout in onCreate, but left without an adapter until adsload, so it is empty
     * until then.
     */
    private RecyclerView mRecyclerView;
    /**
     * The chapter's own rows; adsload uses it as the content adapter inside the ad wrapper instead
     * of setting it on the list.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // When there is no connection the dialog opens, but execution continues, so the row list
        // and ad setup are still prepared.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Six page entries (114Aax to 119Aax) lead, then six entries that reuse one image URL with
        // the label blank, twelve rows altogether.
        ArrayList<SubjectData> list = new ArrayList<SubjectData>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-dC3IZZDE18E/XhO8RS1edGI/AAAAAAAALkw/y2tVBly3UacwHPxV2d1-Sq1HghxxWf1bwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_114.jpg", "114Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-IAWTGwnCu8k/XhO8R58ON4I/AAAAAAAALk0/eLEJ6nEYp04gmdLRnmwwKfEVL8ZnBmvGQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_115.jpg", "115Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/--pJbINRHE0o/XhO8SFDA7NI/AAAAAAAALk4/7D6nLLa-qnwrrHsqIXqG4E-X2EZ800omACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_116.jpg", "116Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-51rsNVI7M3Y/XhO8StanRRI/AAAAAAAALk8/aoc6KrS1HhIezuwpqZ3KSIOPqQ9hc8ehgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_117.jpg", "117Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-YfcfigDpt6Y/XhO8TLfjCzI/AAAAAAAALlA/4fmd1u-NmfYYZM_A2WZHlv-htL7W4JfMACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_118.jpg", "118Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-wG3FJBnrZYM/XhO8TXHlfnI/AAAAAAAALlE/9iaURy2roaY5F334sEC5CjzubqilIPIYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_119.jpg", "119Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // The callback finishes by calling adsload, which needs both fields, so they are assigned
        // before this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                // Logs one debug line per adapter the SDK reports, tagged MyApp, with description
                // and latency.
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

        // The native ad unit ID is read from string resources; the builder also gets the "medium"
        // style and an interval of 2, and wraps itemsAdapter so ads and chapter rows appear in one
        // list.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Arranges every row, chapter page or ad, in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Needs an active network that is connected or connecting, and then either the mobile network,
     * checked first, or Wi-Fi connected or connecting. Example: active network up, mobile info
     * present but down, Wi-Fi connected gives true from the Wi-Fi test; if Wi-Fi info is null the
     * result is false.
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
     * Only prepares the offline notice; onCreate shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The message body is read from a string resource, while the title is a fixed literal.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok finishes the activity instead of only closing the dialog.
                finish();
            }
        });
        return builder;
    }
}
