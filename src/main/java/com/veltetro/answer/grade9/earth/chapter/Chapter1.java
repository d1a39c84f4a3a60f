/*
 * Shows the entries for one chapter as a scrolling list: five image entries followed by six
 * "blank" placeholders, with native ads mixed in once the ads SDK is ready. onCreate inflates the
 * layout, runs isConnected and, if it returns false, shows the dialog built by buildDialog whose
 * Ok button finishes the activity. It then fills the entry list, creates an ItemsAdapter and
 * starts asynchronous Mobile Ads SDK initialization. Its completion callback logs adapter statuses
 * and calls adsload, which attaches the wrapped adapter and a layout manager to the RecyclerView.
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

public class Chapter1 extends AppCompatActivity {


    /**
     * Set in onCreate; adsload reads it from the initialization callback, so it must already be
     * assigned by then.
     */
    private RecyclerView mRecyclerView;
    /**
     * Kept as a field so adsload can hand this exact adapter, with its entries, to the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but setup continues below; the activity only finishes
        // if the user presses Ok.
        if (!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }


        ArrayList<SubjectData> SubjectDataList = new ArrayList<>();


        // Entries are added in display order; the five labelled 102Aax to 106Aax come first, then
        // six placeholder entries, for 11 in all.
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-FXPZX3zosyE/XhO8L5VDBqI/AAAAAAAALj8/Aiwa0ZCrnosGc4ZSunqr0oCTNlGFWNL6wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_102.jpg", "102Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-006uo8jXdjg/XhO8Md5hkxI/AAAAAAAALkA/c8kR_z_DX9MsCVZe9AdvagFITcrFGOLHQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_103.jpg", "103Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-V7EupW0BcW8/XhO8MdUGjwI/AAAAAAAALkE/P789tydqgZgCqw07Y-t5jn5EgiIQbmUMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_104.jpg", "104Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-xV0_pbo16E0/XhO8NEvgn8I/AAAAAAAALkI/51pRMRZzEiMO-bgF_nng_Lof8Jt6h-n2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_105.jpg", "105Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-TqfiXHvDAIo/XhO8NrZTNrI/AAAAAAAALkM/619-ydqReC4zGjLijR6yidXAVZnoj9p-ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_106.jpg", "106Aax"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        SubjectDataList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Needs the layout set above; without setContentView the lookup would find no view.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, SubjectDataList);

        // Runs asynchronously; the listener below fires later, so ads are wired up only after
        // initialization reports back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line per mediation adapter under tag MyApp; getLatency returns a
                    // long, which the %d placeholder accepts.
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

        // The native ad unit ID comes from string resources; itemsAdapter is wrapped, not
        // replaced, and the value 2 goes to adItemInterval.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Set the RecyclerView to use the items adapter combined with native ads.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The layout manager is set after the adapter; a default LinearLayoutManager gives a
        // single vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    public boolean isConnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivitymanager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Both per-type lookups can return null, for example on a device without mobile radio,
            // so each is null-checked before use.
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }
    /**
     * Returns the builder unshown so the caller decides when to call show(); the title is a fixed
     * string and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, since without a connection the list images and ads have
                // nothing to load from.
                finish();
            }
        });
        return builder;

    }
}
