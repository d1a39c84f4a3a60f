/*
 * Robolectric tests of AdmobNativeAdAdapter, once through the Chapter0 screen and once around an
 * ItemsAdapter built here, comparing the laid-out rows with the expected pattern of entries and
 * ads. Screens.servePages in the @Before replaces the network with generated images.
 */
package com.veltetro.answer.grade9.earth.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade9.earth.R;
import com.veltetro.answer.grade9.earth.Screens;
import com.veltetro.answer.grade9.earth.chapter.Chapter0;
import com.veltetro.answer.grade9.earth.chapter.ItemsAdapter;
import com.veltetro.answer.grade9.earth.chapter.SubjectData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    @Before
    public void servePages() throws Exception {
        Screens.servePages(true);
    }

    @Test
    public void chapter0ShowsTheTestAdAfterEveryTwoOfItsSixEntries() {
        Activity activity = Robolectric.buildActivity(Chapter0.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Six entries with interval 2 give 6 + 6/2 = 9 rows, and the last is an ad because the
        // last group is full.
        assertEquals(Arrays.asList("blank", "blank", "ad: Test ad", "blank", "blank", "ad: Test ad", "blank", "blank", "ad: Test ad"),
                Screens.rows(list));
        TextView body = list.getChildAt(8).findViewById(R.id.ad_body);
        // AdLoader builds the body as fixed text followed by the ad unit id, so this checks that
        // Chapter0 asked with the R.string.Native_Advanced_ID unit.
        assertTrue(body.getText().toString().endsWith(activity.getString(R.string.Native_Advanced_ID)));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyApp")) {
            // Expects Chapter0 to log, under tag MyApp, the adapter status that
            // MobileAds.initialize reports.
            logged |= item.msg.startsWith("Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready");
        }
        assertTrue(logged);
    }

    @Test
    public void fiveEntriesWithIntervalTwoGiveSevenRowsTheLastBoundToEntryFour() {
        Activity activity = Robolectric.buildActivity(Chapter0.class).setup().get();
        ArrayList<SubjectData> entries = new ArrayList<>();
        for (int i = 0; i < 5; i++) entries.add(new SubjectData("https://example.com/page_10" + i + ".jpg", "entry " + i));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(AdmobNativeAdAdapter.Builder.with("unit", new ItemsAdapter(activity, entries), "medium").adItemInterval(2).build());

        // getItemCount gives 5 + 5/2 = 7. The ads sit at 2 and 5, and row 6 maps to item 6 - 6/3 =
        // 4, so no ad follows the half group.
        assertEquals(Arrays.asList("entry 0", "entry 1", "ad: Test ad", "entry 2", "entry 3", "ad: Test ad", "entry 4"),
                Screens.rows(list));
    }
}
