/*
 * Displays one chapter as a scrolling list of page images interleaved with native ads, guarded by
 * a connectivity check. onCreate sets the layout and shows a closable warning dialog if there is
 * no network. It then fills the row list, wraps it in ItemsAdapter and initializes MobileAds,
 * whose callback logs every ad adapter's status before calling adsload. adsload puts
 * AdmobNativeAdAdapter around ItemsAdapter and hands it to the RecyclerView. Both fields are set
 * in onCreate ahead of the initialize call, and adsload depends on that order.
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

public class Chapter4 extends AppCompatActivity {

    /**
     * Assigned from the layout in onCreate; its adapter and layout manager arrive only later, from
     * adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Source of the chapter rows, used by adsload as the inner adapter of the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate; the list, adapter and ad setup below still
        // run while it is open.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Four page entries (110Aax to 113Aax) are followed by six entries with one shared image
        // URL and the label blank, ten rows in total.
        ArrayList<SubjectData> list = new ArrayList<SubjectData>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-W0yMU5urK5A/XhO8PnrenFI/AAAAAAAALkg/gNwt9ALmCKkzpBpaKaCqSD2GcOEDR-tegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_110.jpg", "110Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-zv0e1qi65KM/XhO8P7GEF2I/AAAAAAAALkk/yWupvM0KEsc2JsMza3jKOO_eXULmPye3ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_111.jpg", "111Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-hqLtwVM1MF0/XhO8QnOr4uI/AAAAAAAALko/_rE1E3uJQ4gqHx_UpJjyvREa6gigS3x_ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_112.jpg", "112Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Q0LP1qj2Z8M/XhO8Q3xqqrI/AAAAAAAALks/CWV6mgmvBEgKYxPwxp359W6_C2URP_UFwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_113.jpg", "113Aax"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, list);

        // adsload runs from this callback and reads mRecyclerView and itemsAdapter, which is why
        // both are assigned above first.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                // Writes one debug line per reported adapter under the tag MyApp, giving its name,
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

        // Takes the native ad unit ID from string resources, the "medium" style and an interval of
        // 2, and wraps itemsAdapter so its rows and the ads share one list.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Stacks the rows in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * False when there is no active network or it is neither connected nor connecting. Otherwise
     * the mobile network is tested first and then Wi-Fi. Example: active network up, mobile
     * connected gives true at once; an active network of another type with neither mobile nor
     * Wi-Fi up gives false.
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
     * Returns a builder for the offline notice; showing it is left to the caller.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the whole activity, not just the dialog.
                finish();
            }
        });
        return builder;
    }
}
