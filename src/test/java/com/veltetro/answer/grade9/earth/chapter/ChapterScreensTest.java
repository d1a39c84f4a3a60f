/*
 * Opens each chapter screen in SCREENS under Robolectric, with the ConnectivityManager shadow set
 * for each test, and checks the screen's list and warning dialog. Online, every screen must lay
 * out its page labels with a test ad after each pair and show no dialog. With no active network,
 * or one that is neither Wi-Fi nor mobile, a dialog must appear while the list is still built. Its
 * Ok button finishes the screen, and Back only dismisses it. expectedRows derives each screen's
 * rows from its SCREENS entry.
 */
package com.veltetro.answer.grade9.earth.chapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade9.earth.R;
import com.veltetro.answer.grade9.earth.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    /** Each screen with the number of its first page image and how many it has; six blank entries follow. */
    private static final Object[][] SCREENS = {
            {Chapter0.class, 0, 0}, {Chapter1.class, 102, 5}, {Chapter2.class, 102, 5}, {Chapter3.class, 107, 3},
            {Chapter4.class, 110, 4}, {Chapter5.class, 114, 6}, {Chapter6.class, 120, 3}, {Chapter7.class, 120, 3},
            {Chapter8.class, 123, 2}, {Chapter10.class, 128, 3}, {Chapter11.class, 131, 3}, {Chapter12.class, 134, 5},
            {Chapter13.class, 139, 3}, {Chapter17.class, 150, 4}, {Chapter18.class, 154, 6},
    };

    /**
     * Set in setUp. Each test changes the network info before opening any screen, since the dialog
     * is checked right after a screen opens.
     */
    private ShadowConnectivityManager network;

    @Before
    public void setUp() throws Exception {
        Screens.servePages(true);
        network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object[] screen) {
        // setup() takes the activity through create, start and resume, so anything it shows at
        // start, such as the dialog, exists on return.
        return Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
    }

    /** The screen's rows: its entries' labels in order, a test ad after every two. */
    private static List<String> expectedRows(Object[] screen) {
        List<String> labels = new ArrayList<>();
        // Page labels count up from the first page number: Chapter3 gives 107Aax, 108Aax and
        // 109Aax.
        for (int i = 0; i < (int) screen[2]; i++) labels.add(((int) screen[1] + i) + "Aax");
        for (int i = 0; i < 6; i++) labels.add("blank");
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            rows.add(labels.get(i));
            // An ad follows each second label, as the adapter does with interval 2. Chapter3's 9
            // labels give 9 + 4 = 13 rows, ending on a label, which matches 9 + 9/2 in
            // getItemCount.
            if (i % 2 == 1) rows.add("ad: Test ad");
        }
        return rows;
    }

    private static NetworkInfo connected(int type) {
        // A connected, available network of the given type, with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void everyScreenListsItsPagesWithAdsBetweenOnceTheSdkCallsBack() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // Runs what the screen posted to the main thread before the list is read.
            shadowOf(getMainLooper()).idle();
            LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
            assertEquals(screen[0].toString(), RecyclerView.VERTICAL, layoutManager.getOrientation());
            assertEquals(screen[0].toString(), expectedRows(screen), Screens.rows(list));
        }
        assertNull("online, no dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoNetworkEveryScreenWarnsBuildsItsListAndOkClosesIt() {
        // With no active network, each screen must show the warning as soon as it opens.
        network.setActiveNetworkInfo(null);
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen[0].toString(), dialog.isShowing());
            // The title is compared with its literal text, and the message with the app's
            // R.string.text.
            assertEquals("សូមមេត្តាជួយបើក អ៊ីនធឺណិត", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(activity.getString(R.string.text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

            shadowOf(getMainLooper()).idle();
            // The adapter must already hold every row even though the dialog covers the list.
            assertEquals(screen[0] + " builds its list behind the dialog", expectedRows(screen).size(),
                    ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Finishing is checked after idling, so any work the click posted has run.
            shadowOf(getMainLooper()).idle();
            assertTrue(screen[0] + " closes on Ok", activity.isFinishing());
        }
    }

    @Test
    public void onANetworkThatIsNeitherWifiNorMobileBackOnlyDismissesTheWarning() {
        network.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_ETHERNET));
        // An active Ethernet network with no mobile info still counts as offline, so the dialog
        // appears.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen[0].toString(), dialog.isShowing());

            // Back cancels the dialog but, unlike Ok, leaves the activity running.
            dialog.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertFalse(screen[0].toString(), dialog.isShowing());
            assertFalse(screen[0] + " stays open", activity.isFinishing());
        }
    }

    @Test
    public void wifiAloneCountsAsOnline() {
        network.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected(ConnectivityManager.TYPE_WIFI));
        // A connected Wi-Fi network is enough even with no mobile info, so no screen shows the
        // dialog.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        for (Object[] screen : SCREENS) open(screen);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
