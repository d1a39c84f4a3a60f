package com.veltetro.answer.grade9.earth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the tests share: Picasso fed with images made here instead of the network, and a list's rows. */
public final class Screens {

    /** The pages whose images Picasso asked for, in the form that page() gives. */
    public static final List<String> requested = new CopyOnWriteArrayList<>();

    private static final Pattern PAGE = Pattern.compile("(\\d+)(Aax|\\.jpg)$");

    /** 102 for a label 102Aax or a URL ending _102.jpg; blank for anything else. */
    public static String page(String labelOrUrl) {
        Matcher matcher = PAGE.matcher(labelOrUrl);
        return matcher.find() ? matcher.group(1) : "blank";
    }

    /**
     * Gives the app a new Picasso whose downloader records each page asked for and, online, serves
     * an image as wide as the page's number (1 for the blank page); offline it fails.
     */
    public static void servePages(final boolean online) throws Exception {
        requested.clear();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                String page = page(uri.toString());
                requested.add(page);
                if (!online) throw new IOException("offline");
                int width = page.equals("blank") ? 1 : Integer.parseInt(page);
                return new Response(Bitmap.createBitmap(width, 2, Bitmap.Config.ARGB_8888), false);
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }

    /**
     * Lays the list out tall enough for all its rows, lets what was posted to the main thread run,
     * and names each row: a page by its label, an ad by its headline.
     */
    public static List<String> rows(RecyclerView list) {
        layOut(list);
        shadowOf(getMainLooper()).idle();
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof ImageView ? String.valueOf(row.getContentDescription())
                    : "ad: " + ((TextView) row.findViewById(R.id.ad_headline)).getText());
        }
        return rows;
    }

    private static void layOut(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 50000);
    }
}
