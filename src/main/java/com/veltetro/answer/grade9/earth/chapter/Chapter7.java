/*
 * Shows a chapter as a vertical list of page images with native ads inserted among them. onCreate
 * checks connectivity, shows a closing dialog when offline, builds the entries and starts Mobile
 * Ads initialization regardless. The RecyclerView gets its adapter only from adsload, which runs
 * inside the initialization callback, so nothing is listed before initialization reports back.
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

public class  Chapter7 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate and later wrapped by the ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Being offline does not stop the rest of onCreate; the dialog's Ok button is what closes
        // the screen.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        ArrayList<SubjectData> modalClassArrayList;
        // Nine entries, shown in order: three page images followed by six identical blank-image
        // entries, each paired with a label string.
        modalClassArrayList = new ArrayList<>();
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-dHBNCIU1B4E/XhO8UMtPy1I/AAAAAAAALlM/7OyJ2G0hsUAJkUtOy-h66lcR8Sld-fEjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_120.jpg", "120Aax"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-CtqyW5hSa8o/XhO8Uc_3tUI/AAAAAAAALlQ/u-Qss19-q0QkSo2AkN3TYWgzddhDxkBrwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_121.jpg", "121Aax"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-tUqPkyD2UdM/XhO8UtHkfNI/AAAAAAAALlU/iwaqpn0w7XEXqi2bQQpJKl-9iB2FOSMlgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_122.jpg", "122Aax"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        modalClassArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // initializing our variables.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Assigned before initialization begins, because the callback reaches adsload, which uses
        // this field and mRecyclerView.
        itemsAdapter = new ItemsAdapter(this, modalClassArrayList);

        // The listener runs once initialization completes and is the only caller of adsload, so
        // the list stays empty until then.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // One debug log line per adapter, with description and latency; looking up keys
                // taken from the same map always yields a status.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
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

    /**
     * Builds the ad-wrapping adapter around itemsAdapter using the native ad unit id string, style
     * medium and ad item interval 2, and installs it with a vertical LinearLayoutManager.
     */
    private void adsload() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Needs both an active network that is connected or connecting and a mobile or Wi-Fi network
     * in that state; for example, with no active network the method returns false at once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetwork = cm.getActiveNetworkInfo();
        if (null != activenetwork && activenetwork.isConnectedOrConnecting()) {


            // Null for network types the device does not have, so both results are checked before
            // use.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mMobile != null && mMobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))

                return true;

            else return false;
        }

        return false;
    }

    /**
     * The caller shows the returned builder; the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Ok closes this activity.
                finish();
            }
        });
        return builder;
    }


}
