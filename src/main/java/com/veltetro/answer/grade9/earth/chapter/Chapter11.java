/*
 * Shows one chapter as a scrolling list of page images, with native ads mixed into the list.
 * onCreate checks connectivity and, when offline, shows a dialog whose only button ends the
 * activity. It then builds a fixed list of SubjectData entries and wraps it in an ItemsAdapter.
 * The RecyclerView gets no adapter until MobileAds reports that initialization is complete; only
 * then does adsload wrap itemsAdapter in an AdmobNativeAdAdapter and attach it. The two fields
 * carry state from onCreate into that later callback.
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

public class Chapter11 extends AppCompatActivity {

    /**
     * Looked up in onCreate but given its adapter and layout manager only in adsload, so it shows
     * nothing until ad initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Assigned in onCreate before MobileAds.initialize is called, so it is already set when the
     * callback reaches adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The list is still built below when offline; the dialog does not stop onCreate, it only
        // offers a way out.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Three page entries followed by six entries labelled "blank" that share one image URL,
        // nine in all; the order here is the order passed to ItemsAdapter.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-aWRzONw_ZV0/XhO8ZN3Ok3I/AAAAAAAALl8/rTmnGBOhTN0nsA8_8uyY8qZeMASZ5EGaQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_131.jpg", "131Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-OA_T8J756rU/XhO8ZeYqrxI/AAAAAAAALmA/nrCwOOrEuYAW6egIH7j40JFlyeE9wNhYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_132.jpg", "132Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-zd9fonMgKcA/XhO8Z1_cq1I/AAAAAAAALmE/mTKsM7KPITUH3kdVj-ToLXypwxT1lsZQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_133.jpg", "133Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Must come after setContentView, because the view belongs to the chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, subjectData);

        // The listener runs later, after onCreate has returned, and attaching the list waits on
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per mediation adapter with its description and latency;
                // this only logs and changes nothing on screen.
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
     * Needs mRecyclerView and itemsAdapter to be set already, which onCreate does before starting
     * initialization; a null mRecyclerView would throw a NullPointerException at setAdapter.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Takes the ad unit ID from the Native_Advanced_ID string resource and the "medium" style;
        // adItemInterval(2) sets how often ad rows are placed among the chapter items.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium").adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager built from a context alone is vertical, so rows stack one under
        // another.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only if an active network exists and is connected or connecting, and the Wi-Fi
     * or mobile network also reports connected or connecting; no active network, or an active
     * network of another type, gives false.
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
     * Returns the builder without showing it, so the caller chooses when to call show(); the title
     * is a fixed string and the message comes from the text resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ending the activity is the dialog's only action, since no other button is set.
                finish();
            }
        });

        return builder;
    }
}
