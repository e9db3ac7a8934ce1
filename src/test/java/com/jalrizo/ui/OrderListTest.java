/*
 * Exercises the staff order list: loading, the pickup, delivery and all buttons, the filter and
 * legend dialogs, search, refresh, error reporting, logout and sharing of marked rows. Most tests
 * start from opsList, a staff login whose list shows 13 rows, then press buttons and read the
 * adapter, the count label and the button drawables. Dialog steps rely on ok, which presses the
 * positive button and idles the main looper so the list is rebuilt before the next assertion.
 * Saved filters and the session id are read from shared preferences, so tests that change them do
 * so before the action that reads them.
 */
package com.jalrizo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VOrder;

import java.net.ServerSocket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The order list of a staff user: loading, the command buttons, filters, search and sharing. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTestBase {

    /**
     * 13 is a row count; it can exceed the order count because one order can take several rows.
     */
    private static OrderList opsList() throws Exception {
        return openOrderList("ops@bolt.example", "bolt123", 13);
    }

    /**
     * One entry per adapter row, so an order spread over several rows repeats its ticket.
     */
    private static List<String> tickets(OrderList list) {
        List<String> tickets = new ArrayList<String>();
        Adapter adapter = listView(list).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tickets.add(((VOrder) adapter.getItem(i)).ticket);
        }
        return tickets;
    }

    /**
     * A new, unrecycled row view at the position.
     */
    private static View row(OrderList list, int position) {
        ListView view = listView(list);
        return view.getAdapter().getView(position, null, view);
    }

    /**
     * The label counts orders, not rows: 113 rows below show 110.
     */
    private static String count(OrderList list) {
        return ((TextView) list.findViewById(R.id.tv_orderlistsize)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling after the click lets the dialog's handler update the list before the caller asserts.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The resource the button's current drawable was created from, which tells an active icon from
     * an inactive one.
     */
    private static int icon(OrderList list, int id) {
        return shadowOf(((ImageButton) list.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loadsEveryOrderInBundlesGroupedUnderTicketHeaders() throws Exception {
        // The list holds 113 rows while the label counts 110 orders, so some orders take more than
        // one row.
        OrderList list = openOrderList("dispatch@acme.example", "acme123", 113);
        assertEquals("110", count(list));
        List<String> tickets = tickets(list);
        for (int i = 0; i < tickets.size(); i++) {
            // A row starts a ticket group when it is first or its ticket differs from the row
            // before; only such rows show the header.
            boolean first = i == 0 || !tickets.get(i).equals(tickets.get(i - 1));
            View header = row(list, i).findViewById(R.id.ll_header);
            assertEquals(first ? View.VISIBLE : View.GONE, header.getVisibility());
        }
        // T2010 takes four consecutive rows, and the fourth shows relay value 2.
        int relay = tickets.indexOf("T2010");
        assertEquals(Arrays.asList("T2010", "T2010", "T2010", "T2010"), tickets.subList(relay, relay + 4));
        assertEquals("2", ((TextView) row(list, relay + 3).findViewById(R.id.order_details_relayval)).getText().toString());
    }

    @Test
    public void savedFiltersThatMatchNothingShowTheNoOrdersDialog() throws Exception {
        // Stored before the list is built so it applies these filters on load; here they match no
        // order.
        RuntimeEnvironment.getApplication().getSharedPreferences("JalriZoPreferences", Context.MODE_PRIVATE).edit()
                .putStringSet("filters", new HashSet<String>(Arrays.asList("1", "10"))).commit();
        OrderList list = org.robolectric.Robolectric.buildActivity(OrderList.class,
                login(startAtLogin(), "ops@bolt.example", "bolt123")).setup().get();
        // With null as the baseline this is true as soon as any dialog other than a progress
        // dialog exists.
        waitFor(() -> messageShownSince(null));
        assertEquals(list.getString(R.string.order_err_none), shadowOf(latestDialog()).getTitle().toString());
        assertEquals(0, rows(list));
    }

    @Test
    public void allDeliveryAndPickupButtons() throws Exception {
        OrderList list = opsList();
        // Pickup leaves 4 rows holding 3 orders and swaps the pickup and all icons; delivery then
        // shows the other 9 rows.
        list.findViewById(R.id.filter_pickup).performClick();
        assertEquals(4, rows(list));
        assertEquals("3", count(list));
        assertEquals(R.drawable.icon_pickup_active, icon(list, R.id.filter_pickup));
        assertEquals(R.drawable.icon_all_inactive, icon(list, R.id.filter_all));

        list.findViewById(R.id.filter_delievery).performClick();
        assertEquals(9, rows(list));
        assertEquals(R.drawable.icon_pickup_inactive, icon(list, R.id.filter_pickup));

        list.findViewById(R.id.filter_all).performClick();
        assertEquals(13, rows(list));
        assertEquals(R.drawable.icon_all_active, icon(list, R.id.filter_all));
    }

    @Test
    public void filterDialogFiltersAndClearEmptiesTheChoice() throws Exception {
        OrderList list = opsList();
        list.findViewById(R.id.filter_filter).performClick();
        AlertDialog dialog = latestDialog();
        // Ticking cb_comp and confirming keeps just two tickets and marks the filter icon active.
        dialog.findViewById(R.id.cb_comp).performClick();
        ok(dialog);
        assertEquals(new HashSet<String>(Arrays.asList("T2004", "T2014")), new HashSet<String>(tickets(list)));
        assertEquals(R.drawable.icon_filter_active, icon(list, R.id.filter_filter));

        // Reopening shows the saved choice; clear unticks it, and confirming the empty choice
        // restores all 13 rows and the inactive icon.
        list.findViewById(R.id.filter_filter).performClick();
        dialog = latestDialog();
        assertTrue(((CheckBox) dialog.findViewById(R.id.cb_comp)).isChecked());
        dialog.findViewById(R.id.filter_clear).performClick();
        assertFalse(((CheckBox) dialog.findViewById(R.id.cb_comp)).isChecked());
        ok(dialog);
        assertEquals(13, rows(list));
        assertEquals(R.drawable.icon_filter_inactive, icon(list, R.id.filter_filter));
    }

    /**
     * Opens the search dialog, types the text and confirms; the list is filtered during the idle
     * in ok.
     */
    private static void search(OrderList list, String text) {
        list.findViewById(R.id.btn_search).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        ok(dialog);
    }

    @Test
    public void searchByTicketOrNameAndANoMatchIsCleared() throws Exception {
        OrderList list = opsList();
        // Matching ignores case: a lowercase ticket finds the four T2010 rows, and a name finds
        // three orders.
        search(list, "t2010");
        assertEquals(Arrays.asList("T2010", "T2010", "T2010", "T2010"), tickets(list));
        search(list, "bob");
        assertEquals(new HashSet<String>(Arrays.asList("T2002", "T2005", "T2007")), new HashSet<String>(tickets(list)));

        // A search with no match shows the no-orders dialog and leaves no stored search text, so
        // the all button brings back every row.
        search(list, "zzz");
        assertEquals(list.getString(R.string.order_err_none), shadowOf(latestDialog()).getTitle().toString());
        assertNull(VPreference.getSearchText());
        list.findViewById(R.id.filter_all).performClick();
        assertEquals(13, rows(list));
    }

    @Test
    public void legendShowsTheFilterIconsWithTheVersionAndNoCheckboxes() throws Exception {
        OrderList list = opsList();
        list.findViewById(R.id.btn_legend).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.tv_app_tagline)).getText().toString());
        // The legend reuses the filter layout with clear hidden and each checkbox invisible, while
        // the lvic label stays visible with its left icon.
        assertEquals(View.GONE, dialog.findViewById(R.id.filter_clear).getVisibility());
        for (int id : new int[] { R.id.cb_early, R.id.cb_comp, R.id.cb_today_orders, R.id.cb_VIC, R.id.cb_filterpicture }) {
            assertEquals(View.INVISIBLE, dialog.findViewById(id).getVisibility());
        }
        TextView vic = (TextView) dialog.findViewById(R.id.lvic);
        assertEquals(View.VISIBLE, vic.getVisibility());
        assertNotNull(vic.getCompoundDrawables()[0]);
    }

    @Test
    public void refreshLoadsTheOrdersAgain() throws Exception {
        OrderList list = opsList();
        Adapter before = listView(list).getAdapter();
        list.findViewById(R.id.btn_refresh).performClick();
        // A new adapter instance shows the orders were loaded again, not just the old adapter
        // kept.
        waitFor(() -> listView(list).getAdapter() != before && rows(list) == 13);
    }

    @Test
    public void aFailedBundleOrConfirmIsShownAsANetworkError() throws Exception {
        OrderList list = opsList();
        String session = VPreference.getSessionId();
        // An unknown session id makes the service answer with an error, shown after the network
        // error prefix.
        VPreference.get().edit().putString("sessionId", "expired").commit();
        AlertDialog before = latestDialog();
        list.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> messageShownSince(before));
        assertEquals("Network error. Unknown session", shadowOf(latestDialog()).getMessage().toString());

        VPreference.get().edit().putString("sessionId", session).commit();
        List<Runnable> tasks = new ArrayList<Runnable>();
        // Queues AsyncTask work instead of running it, so each runNext runs one queued task and
        // then the main looper, letting the test act between steps.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Runnable runNext = () -> {
            tasks.remove(0).run();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        };
        list.findViewById(R.id.btn_refresh).performClick();
        runNext.run(); // prepares the orders
        runNext.run(); // fetches the bundle
        // A port that was bound and then closed has no listener, so pointing the client there
        // makes the next request fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        LiveDefs.get().getLoopWS().setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        runNext.run(); // the confirm finds no server
        assertTrue(shadowOf(latestDialog()).getMessage().toString().startsWith("Network error. reqConfirmOrdersEx"));
    }

    @Test
    public void logoutClosesTheListOnlyOnceConfirmed() throws Exception {
        OrderList list = opsList();
        // Back alone does not close the list; only the confirmed logout dialog does.
        list.onBackPressed();
        assertFalse(list.isFinishing());
        list.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = latestDialog();
        assertEquals(list.getString(R.string.logout_title), shadowOf(dialog).getTitle().toString());
        ok(dialog);
        assertTrue(list.isFinishing());
    }

    @Test
    public void markedOrdersAreSharedByEmailAndMessage() throws Exception {
        OrderList list = opsList();
        // Share mode shows the overlay and a checkbox on the rows.
        list.findViewById(R.id.btn_share).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ol_share).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ol_checkbox).getVisibility());
        List<String> tickets = tickets(list);
        // Marks rows 0 and 5; the email share sends one SENDTO intent whose text names both
        // orders, and hides the overlay.
        row(list, 0).findViewById(R.id.ol_checkbox).performClick();
        row(list, 5).findViewById(R.id.ol_checkbox).performClick();
        list.findViewById(R.id.share_email).performClick();

        Intent mail = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Order " + tickets.get(0)) && text.contains("Order " + tickets.get(5)));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.ol_share).getVisibility());

        // Share mode again; the message option sends an sms URI with the marked order in sms_body.
        list.findViewById(R.id.btn_share).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.share_message).getVisibility());
        row(list, 1).findViewById(R.id.ol_checkbox).performClick();
        list.findViewById(R.id.share_message).performClick();
        Intent message = shadowOf(list).getNextStartedActivity();
        assertTrue(message.getDataString().startsWith("sms:"));
        assertTrue(message.getStringExtra("sms_body").contains("Order " + tickets.get(1)));
    }
}
