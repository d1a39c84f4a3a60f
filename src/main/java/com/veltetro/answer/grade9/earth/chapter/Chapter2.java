/*
 * Displays a scrolling list of eleven image entries with native ads inserted among them. In
 * onCreate, the layout is set, the network is checked, and a dialog that finishes the activity is
 * shown if isConnected is false. The list, the ItemsAdapter built from it and the RecyclerView
 * lookup all happen before MobileAds.initialize is called. Its completion callback logs adapter
 * statuses and then runs adsload. That method wraps itemsAdapter in AdmobNativeAdAdapter and
 * attaches it, relying on both fields having been set in onCreate.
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

public class Chapter2 extends AppCompatActivity {

    /**
     * Set in onCreate by findViewById and used in adsload, the only place its adapter and layout
     * manager are assigned.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by the ad adapter in adsload. It has to be assigned before MobileAds.initialize is
     * called, because the callback reads it.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chapter_main);

        // Showing the dialog does not stop onCreate, so the entries and ad setup continue while
        // the offline notice is up.
        if (!isConnected(Chapter2.this)) buildDialog(Chapter2.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        final ArrayList<SubjectData> subject = new ArrayList<>();
        // Entries take an image address and a text key. The five numbered ones run from 102Aax to
        // 106Aax.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-FXPZX3zosyE/XhO8L5VDBqI/AAAAAAAALj8/Aiwa0ZCrnosGc4ZSunqr0oCTNlGFWNL6wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_102.jpg","102Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-006uo8jXdjg/XhO8Md5hkxI/AAAAAAAALkA/c8kR_z_DX9MsCVZe9AdvagFITcrFGOLHQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_103.jpg","103Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-V7EupW0BcW8/XhO8MdUGjwI/AAAAAAAALkE/P789tydqgZgCqw07Y-t5jn5EgiIQbmUMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_104.jpg","104Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-xV0_pbo16E0/XhO8NEvgn8I/AAAAAAAALkI/51pRMRZzEiMO-bgF_nng_Lof8Jt6h-n2QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_105.jpg","105Aax"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-TqfiXHvDAIo/XhO8NrZTNrI/AAAAAAAALkM/619-ydqReC4zGjLijR6yidXAVZnoj9p-ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-04%2B04.32.56_106.jpg","106Aax"));
        // Six trailing entries reuse the same image address with the key blank, for eleven entries
        // altogether.
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subject.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        // Found in the chapter_main layout set above, so this must come after setContentView.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter = new ItemsAdapter(Chapter2.this, subject);

        // Setting the adapter is deferred to this callback, so the list stays empty until the SDK
        // finishes initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Each map key is an adapter class name. Its description and latency are logged
                // under MyApp.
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

        // A repeat initialize with an empty listener. The code after it does not wait on its
        // result.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Builds the ad-wrapping adapter from the Native_Advanced_ID string resource, itemsAdapter
        // and the style medium, with an ad interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager with only a context gives a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean isConnected(Context context){
        // Returns true only when the active network is connected or connecting and the Wi-Fi or
        // the mobile network also is. A null active network, or an active network of another type,
        // gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) (context.getSystemService(context.CONNECTIVITY_SERVICE));

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if ((netInfo !=null) && (netInfo.isConnectedOrConnecting())){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            // Since && binds before ||, this reads as (mobile non-null and up) or (Wi-Fi non-null
            // and up).
            if ((mobile!=null) && (mobile.isConnectedOrConnecting()) || (wifi!=null)&&(wifi.isConnectedOrConnecting())) return true;
            else return false;}else
            return false;

    }

    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is returned unshown, and onCreate shows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // A fixed literal is used for the title, and the message is taken from the text string
        // resource.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The only button finishes the activity, so the offline notice leads out of this
                // screen.
                finish();
            }
        });

        return builder;
    }
}
