/*
 * Shows one chapter as a list of page images with native ads placed between them, in the same way
 * as the neighbouring chapter screens. onCreate first checks connectivity and, if offline, shows a
 * dialog whose button ends the activity. It then fills a fixed list of SubjectData entries and
 * wraps it in an ItemsAdapter. Attaching that list waits until MobileAds reports initialization
 * complete, when adsload wraps itemsAdapter in an AdmobNativeAdAdapter and sets it on the
 * RecyclerView. The two fields hand state from onCreate to that later callback.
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

public class Chapter12 extends AppCompatActivity {

    /**
     * Found in onCreate but stays without an adapter or layout manager until adsload runs from the
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set before MobileAds.initialize starts, so it is never null when adsload reads it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The dialog does not stop onCreate; the list below is built whether or not a network is
        // present.
        if (!isConnected(this)) {
            buildDialog(this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Five page entries followed by six entries labelled "blank" that share one image URL,
        // eleven in all; the list order is the order handed to ItemsAdapter.
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-C5k2eRhrzo8/XhO8aGW4KEI/AAAAAAAALmI/5dvGRLXdN9IeG-kD9FOLXpnX9BVsu9XowCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_134.jpg", "134Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-FoYZiRJKw4o/XhO8apOkNhI/AAAAAAAALmM/aUanYo6SkgETJa8CGuWlWXT8RaITvtMTgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_135.jpg", "135Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-HjV9aTOHa5M/XhO8bP4QHZI/AAAAAAAALmQ/Yhxs2NpVuSYA_v75bdhZaaO3Xjx5eVuCgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_136.jpg", "136Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-5gYyLt_up4k/XhO8be_HVFI/AAAAAAAALmU/3k4QWQn5dBkJk3w7mXsAjutqY8LY2XxzwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_137.jpg", "137Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-Y-4U2YF1GP8/XhO8bsLlyeI/AAAAAAAALmY/ardpfFB1l94QxiuX5AHuZa9FJeRP2GfhACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_138.jpg", "138Aax"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Has to follow setContentView, since the view comes from the chapter_main layout.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(this, subjectData);

        // Initialization completes asynchronously; the listener fires after onCreate has returned,
        // and the list appears only from there.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs a debug line per mediation adapter with its description and latency;
                // nothing here affects what the user sees.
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
     * Relies on onCreate having set mRecyclerView and itemsAdapter before initialization began; if
     * mRecyclerView were null, setAdapter would throw a NullPointerException.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID is read from the Native_Advanced_ID string resource, with the "medium"
        // style; adItemInterval(2) controls how often ad rows appear among the eleven chapter
        // items.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium").adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // With only a context, LinearLayoutManager lays rows out vertically, one under another.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when there is an active network that is connected or connecting and, besides that,
     * the Wi-Fi or mobile network reports connected or connecting; with no active network, or an
     * active one of another type, the result is false.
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
     * Hands back the builder unshown so the caller decides when to show it; the title is fixed
     * text and the message is the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This is the dialog's only action; no cancel button is set.
                finish();
            }
        });

        return builder;
    }
}
