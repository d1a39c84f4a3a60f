/*
 * Builds a screen that lists twelve image entries in a vertical RecyclerView, with native ads
 * placed between them. onCreate sets the layout, runs isConnected and, if that returns false,
 * shows the buildDialog notice whose Ok button finishes the activity. It then fills the entry
 * list, creates ItemsAdapter from it and calls MobileAds.initialize. The completion callback logs
 * each adapter status and calls adsload. adsload wraps itemsAdapter in AdmobNativeAdAdapter and
 * only then sets it on mRecyclerView, so both fields are shared state that onCreate must fill
 * first.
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

public class Chapter18 extends AppCompatActivity {

    /**
     * Looked up in onCreate and given its adapter and layout manager only later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the entry list. adsload reads it, so it must not be null when the
     * initialization callback fires.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // The offline branch does not return, so everything below still runs while the dialog is
        // on screen.
        if (!isConnected(Chapter18.this)) buildDialog(Chapter18.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        final ArrayList<SubjectData> subject = new ArrayList<>();
        // Each SubjectData gets an image address and a text key. Six numbered entries, 154Aax to
        // 159Aax, come first.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-423rvVvtwrQ/XhO8i7rGrLI/AAAAAAAALng/-9PY05zCrVUMzoTJCNOIHqnT4jTcuP5uwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_154.jpg","154Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-3MgjuTXTziQ/XhO8jr3R-DI/AAAAAAAALnk/ZknNOXb_188t0F9-Bht2kKsA3OBeIAZMQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_155.jpg","155Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-9mlunzPBOow/XhO8jxlbf9I/AAAAAAAALno/LP1cfxRX_OkAMnDoaOEzWA5ctDYxV4HlQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_156.jpg","156Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-OD1JULyYexQ/XhO8kLTOw3I/AAAAAAAALns/GxJuEJRpBZceyBfEP0yn5UZiH3Ol9eLpwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_157.jpg","157Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-fFBhOq1198I/XhO8k9uxOXI/AAAAAAAALnw/wyrD71zKrbcGkeqLqZOp70_eSyc4EeuygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_158.jpg","158Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-Mi4ELzvI1zI/XhO8lNyBcNI/AAAAAAAALn0/-WrEgN9irkI87ZNfM3LFrVSkgRdVfj43ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_159.jpg","159Aax"));
        // The six following entries share one image address and the key blank, giving twelve
        // entries in total.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // The lookup depends on chapter_main having been set as the content view above.
        mRecyclerView = findViewById(R.id.recycler_view);

        // The adapter is built here but not attached. Attachment waits for the ad SDK callback
        // below.
        itemsAdapter = new ItemsAdapter(Chapter18.this, subject);

        // The callback may come after onCreate returns. Until then the RecyclerView shows nothing,
        // since it has no adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each key is an adapter class name. Its description and latency are written to
                // the debug log with the tag MyApp.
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

        // Calls initialize again with an empty listener. Nothing here depends on that call
        // finishing, as the adapter is built right after it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The builder takes the ad unit id string resource, the wrapped itemsAdapter and the
        // layout name medium, with an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The layout manager is set after the adapter. The default LinearLayoutManager orientation
        // is vertical.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean isConnected(Context context){
        // Yields true only if the active network is up or coming up and the Wi-Fi or the mobile
        // network reports the same. If there is no active network, getActiveNetworkInfo returns
        // null and the method gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) (context.getSystemService(context.CONNECTIVITY_SERVICE));

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if ((netInfo !=null) && (netInfo.isConnectedOrConnecting())){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            // Grouped as (mobile check) || (wifi check), since && binds before ||. A null entry
            // for either type just makes its half false.
            if ((mobile!=null) && (mobile.isConnectedOrConnecting()) || (wifi!=null)&&(wifi.isConnectedOrConnecting())) return true;
            else return false;}else
            return false;

    }

    public AlertDialog.Builder buildDialog(Context c) {

        // Gives back the configured builder without showing it. onCreate calls show on it.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title uses a fixed literal, and the body text is the text string resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity, so confirming the offline notice leaves the screen.
                finish();
            }
        });

        return builder;
    }
}
