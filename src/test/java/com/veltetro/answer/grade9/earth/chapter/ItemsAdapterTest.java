/*
 * Checks ItemsAdapter through the Chapter1 screen. chapter1Pages keeps sleeping, advancing the
 * main looper and laying the list out again until every page row holds an image or 100 rounds
 * pass. Online, each row's image must match its label; offline, the rows must stay without images.
 */
package com.veltetro.answer.grade9.earth.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade9.earth.R;
import com.veltetro.answer.grade9.earth.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ItemsAdapterTest {

    /**
     * Chapter1's five pages, 102 to 106, then its six blank entries, in row order with the ad rows
     * left out.
     */
    private static final List<String> CHAPTER1_LABELS = Arrays.asList("102Aax", "103Aax", "104Aax", "105Aax", "106Aax",
            "blank", "blank", "blank", "blank", "blank", "blank");

    /** Chapter1's page rows, once Picasso has had time to deliver what it loads. */
    private static List<ImageView> chapter1Pages() throws InterruptedException {
        RecyclerView list = Robolectric.buildActivity(Chapter1.class).setup().get().findViewById(R.id.recycler_view);
        List<ImageView> pages = new ArrayList<>();
        // Offline, no row ever gets a drawable, so that test runs all 100 rounds, about two
        // seconds of sleeping.
        for (int round = 0; round < 100 && !loaded(pages); round++) {
            // Picasso loads on its own threads and hands finished loads to the main thread in
            // batches, 200 ms apart on the main looper's clock.
            Thread.sleep(20);
            // Each round moves the looper clock 100 ms, so a batch comes due at least every second
            // round.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Lays the list out and idles again, which binds rows and starts the loads for any new
            // ones.
            Screens.rows(list);
            pages.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof ImageView) pages.add((ImageView) row);
            }
        }
        return pages;
    }

    private static boolean loaded(List<ImageView> pages) {
        for (ImageView page : pages) if (page.getDrawable() == null) return false;
        // An empty list counts as not loaded, so the loop cannot stop before the first layout has
        // made rows.
        return !pages.isEmpty();
    }

    @Test
    public void eachPageRowShowsTheImageLoadedFromItsEntrysUrlAndCarriesItsLabel() throws Exception {
        Screens.servePages(true);
        List<ImageView> pages = chapter1Pages();
        List<String> labels = new ArrayList<>();
        for (ImageView page : pages) {
            String label = page.getContentDescription().toString();
            labels.add(label);
            // The image served for a page is as wide as the page's number, 1 for the blank page.
            int width = ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth();
            // For 103Aax the bitmap is 103 pixels wide, giving "103"; a blank entry's 1-pixel
            // image gives "blank".
            assertEquals(label, Screens.page(label), width == 1 ? "blank" : String.valueOf(width));
        }
        assertEquals(CHAPTER1_LABELS, labels);
        // A set, because the blank entries all record the same name and the loads finish on
        // Picasso's threads in no fixed order.
        assertEquals(new HashSet<>(Arrays.asList("102", "103", "104", "105", "106", "blank")), new HashSet<>(Screens.requested));
    }

    @Test
    public void withNoNetworkTheLoadsFailQuietlyAndTheRowsStay() throws Exception {
        Screens.servePages(false);
        List<ImageView> pages = chapter1Pages();
        assertFalse(Screens.requested.isEmpty());
        List<String> labels = new ArrayList<>();
        for (ImageView page : pages) {
            labels.add(page.getContentDescription().toString());
            // The adapter sets no placeholder or error image, so a failed load leaves the view
            // without a drawable.
            assertNull(page.getDrawable());
        }
        assertEquals(CHAPTER1_LABELS, labels);
    }
}
