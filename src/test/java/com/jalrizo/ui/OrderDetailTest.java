/*
 * Drives the order detail screens through Robolectric against the tracking service that
 * AppTestBase starts, logging in as a staff or consumer user and reading the resulting views. Each
 * phone test opens the order list with openOrderList, picks a row by ticket with position and tap,
 * then builds OrderDetail from the Intent the list started; the tablet test instead reads the
 * details pane inside the list. Background work is awaited with waitFor, which keeps idling the
 * main looper until a view shows the expected ticket or a new dialog appears. VOrder.getCurOrder
 * and LiveDefs hold state shared by the list, detail and map activities, and the map and picker
 * tests change it directly before building a new activity.
 */
package com.jalrizo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.EditText;
import android.content.DialogInterface;

import com.jalrizo.model.LiveDefs;
import com.jalrizo.model.VOrder;
import com.nornelia.csstracking.ClientInfo;
import com.nornelia.csstracking.OrderInfo;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** An order's details and what they lead to: actions, signature, map; the consumer's picker; tablets. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTestBase {

    /**
     * Scans the adapter in order and returns the first index whose ticket matches, so for a ticket
     * spread over several rows the topmost row is used; an unknown ticket fails the test with an
     * AssertionError carrying the ticket.
     */
    private static int position(OrderList list, String ticket) {
        ListView view = listView(list);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (((VOrder) view.getAdapter().getItem(i)).ticket.equals(ticket)) {
                return i;
            }
        }
        throw new AssertionError(ticket);
    }

    /**
     * Builds the row view from the adapter and hands it to performItemClick with the position as
     * both position and id, which fires the list's item click handler without the ListView having
     * laid out that row.
     */
    private static void tap(OrderList list, String ticket) {
        ListView view = listView(list);
        int at = position(list, ticket);
        view.performItemClick(view.getAdapter().getView(at, null, view), at, at);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the window's decor view so activities can use the same lookup as the view
     * overload above, which serves list rows, dialogs and the tablet pane.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the order's row on a phone and opens its details once the full order is shown. */
    private static OrderDetail openDetail(OrderList list, String ticket) throws Exception {
        tap(list, ticket);
        Intent next = shadowOf(list).getNextStartedActivity();
        // On a phone the tap must start OrderDetail; the tablet test shows that no activity is
        // started there.
        assertEquals(OrderDetail.class.getName(), next.getComponent().getClassName());
        OrderDetail detail = Robolectric.buildActivity(OrderDetail.class, next).setup().get();
        // The full order loads in the background, so right after setup the ticket view may be
        // absent or show another ticket; waiting for the expected ticket means the load has
        // finished.
        waitFor(() -> detail.findViewById(R.id.tv_ticketNo) != null && text(detail, R.id.tv_ticketNo).equals(ticket));
        return detail;
    }

    /**
     * Asks the item adapter for a new view at the position with no convertView, so each call
     * yields its own unrecycled row.
     */
    private static View itemRow(OrderDetail detail, int position) {
        ListView items = (ListView) detail.findViewById(android.R.id.list);
        return items.getAdapter().getView(position, null, items);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedRowOpensTheFullOrderWithFoldingItems() throws Exception {
        // This staff login yields 13 rows in the list.
        OrderList list = openOrderList("ops@bolt.example", "bolt123", 13);
        // The default configuration is a phone, which is why a tap starts a separate detail
        // activity.
        assertFalse(LiveDefs.isTablet);
        OrderDetail detail = openDetail(list, "T2001");
        assertEquals("Delivery", text(detail, R.id.order_type_name));
        assertEquals("(Not completed)", text(detail, R.id.tv_status));
        assertEquals("350 Fifth Ave\nNew York, NY 10118", text(detail, R.id.tv_ordAddress));
        assertEquals("Sam Driver", text(detail, R.id.tv_ordDriverName));
        assertEquals("Early", text(detail, R.id.tv_ordTimestatus));
        // The items header carries the count of the order's three items.
        assertEquals("Items (3)", text(detail, R.id.tv_Items));

        // Row 1 carries a first value and starts expanded; two clicks on its header fold the
        // detail part and unfold it again.
        View row = itemRow(detail, 1);
        assertEquals("Armchair", text(row, R.id.item_info));
        assertEquals("DAMAGED", text(row, R.id.item_value0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_detail).getVisibility());
        row.findViewById(R.id.item_header).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.item_detail).getVisibility());
        row.findViewById(R.id.item_header).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_detail).getVisibility());
        // Row 2 has no first value, shown as an empty string.
        assertEquals("", text(itemRow(detail, 2), R.id.item_value0));
    }

    @Test
    public void shareCallMessageAndSignature() throws Exception {
        OrderList list = openOrderList("ops@bolt.example", "bolt123", 13);
        OrderDetail detail = openDetail(list, "T2004");

        // Back dismisses the share overlay without closing the activity; the overlay is then
        // reopened to send by email.
        detail.findViewById(R.id.tv_share).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ol_share).getVisibility());
        detail.onBackPressed();
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.ol_share).getVisibility());
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.tv_share).performClick();
        detail.findViewById(R.id.share_email).performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity();
        // The email share goes to the customer's address as a mailto URI, with a body that opens
        // with the order's ticket.
        assertEquals("mailto:alice@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Order T2004:"));

        detail.findViewById(R.id.tv_call).performClick();
        // Call opens a list of numbers; choosing item 2 starts a tel URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("tel:2125550103", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.ib_driverMessage).performClick();
        Intent message = shadowOf(detail).getNextStartedActivity();
        assertEquals("sms:2125550501", message.getDataString());

        // The dialog in place before the tap is remembered so waitFor can tell when the signature
        // dialog appears once its image has arrived.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        detail.findViewById(R.id.rl_signer).performClick();
        waitFor(() -> messageShownSince(before));
        ImageView signature = (ImageView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.signature);
        assertNotNull(signature.getDrawable());

        // With no overlay open, Back finishes the activity.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // An order with no signature answers the signature icon with a message dialog instead of
        // an image.
        openDetail(list, "T2014").findViewById(R.id.iv_Signicon).performClick();
        waitFor(() -> messageShownSince(shown));
        assertEquals("Signature not found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Walks first children from the map fragment's view down to the innermost view, which must be
     * a TextView; the map's markers, camera and type appear there as text, so the assertions can
     * match on it.
     */
    private static String mapText(OrderMap map) {
        Fragment fragment = map.getSupportFragmentManager().findFragmentById(R.id.map);
        View view = fragment.getView();
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void mapShowsTheOrderAndTheDriverAndSwitchesItsType() throws Exception {
        OrderList list = openOrderList("ops@bolt.example", "bolt123", 13);
        OrderDetail detail = openDetail(list, "T2001");
        detail.findViewById(R.id.ib_mapView).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        OrderMap map = Robolectric.buildActivity(OrderMap.class, next).setup().get();
        // The driver marker is the last to show up, so its presence means the map text is
        // complete.
        waitFor(() -> mapText(map).contains("Marker Sam Driver"));
        String text = mapText(map);
        VOrder order = VOrder.getCurOrder();
        // The order marker carries the ETA of the current order and sits at the order's
        // coordinates; the camera centres there at zoom 16.
        assertTrue(text, text.contains("Marker Ticket T2001 - ETA " + order.sETA + " at 40.74844, -73.98566"));
        assertTrue(text, text.contains("Marker Sam Driver at 40.75270, -73.97720"));
        assertTrue(text, text.contains("Camera: 40.74844, -73.98566 zoom 16.0"));

        map.findViewById(R.id.setting_bar).performClick();
        // The settings bar opens the map type list; item 1 selects hybrid, which is reported at
        // the start of the text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(mapText(map).startsWith("Map type: hybrid"));

        // Without the customer's address only the driver is shown.
        OrderInfo noAddress = order.getOrder();
        // Clears the customer's address and installs the edited order as current, then builds a
        // fresh map from the same Intent so the new state is read.
        noAddress.getordi_Customer().setci_Address(null);
        VOrder.setCurOrder(new VOrder(noAddress));
        OrderMap driverOnly = Robolectric.buildActivity(OrderMap.class, next).setup().get();
        waitFor(() -> mapText(driverOnly).contains("Marker Sam Driver"));
        text = mapText(driverOnly);
        assertFalse(text, text.contains("Marker Ticket"));
        // Without an order marker the camera centres on the driver at the wider zoom 12.
        assertTrue(text, text.contains("Camera: 40.75270, -73.97720 zoom 12.0"));
    }

    @Test
    public void consumerPicksAClientAndTicket() throws Exception {
        // Built directly rather than through openOrderList, because a consumer is shown a client
        // and ticket picker before any rows load.
        OrderList list = Robolectric.buildActivity(OrderList.class,
                login(startAtLogin(), "pat@home.example", "pat123")).setup().get();
        assertTrue(LiveDefs.isConsumer);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        Spinner clients = (Spinner) picker.findViewById(R.id.spinner1);
        assertEquals("Acme Freight", clients.getAdapter().getItem(0));
        ((EditText) picker.findViewById(R.id.tv_ticket)).setText("T1100");
        // Confirming with a ticket entered loads only that one order.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("T1100", ((VOrder) listView(list).getAdapter().getItem(0)).ticket);

        // Refresh shows the picker again; the second client with an empty ticket loads that
        // client's three orders, each for the logged-in consumer's email.
        list.findViewById(R.id.btn_refresh).performClick();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) picker.findViewById(R.id.spinner1)).setSelection(1);
        // Idles so the spinner's selection is processed before the ticket is cleared and the
        // dialog confirmed.
        idle();
        ((EditText) picker.findViewById(R.id.tv_ticket)).setText("");
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("pat@home.example", ((VOrder) listView(list).getAdapter().getItem(i)).getEmail());
        }

        // A client that comes with no list of clients is the only choice.
        Intent next = login(startAtLogin(), "pat@home.example", "pat123");
        // Replaces the client list in LiveDefs after login, so the list built next offers exactly
        // one client and can be confirmed without choosing.
        ClientInfo acme = new ClientInfo();
        acme.setci_ClientCode("ACME");
        acme.setci_ClientName("Acme Freight");
        LiveDefs.get().setClientInfos(new Vector<ClientInfo>(Arrays.asList(acme)));
        OrderList single = Robolectric.buildActivity(OrderList.class, next).setup().get();
        picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, ((Spinner) picker.findViewById(R.id.spinner1)).getAdapter().getCount());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(single) == 1);
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletShowsListAndDetailsSideBySide() throws Exception {
        OrderList list = openOrderList("ops@bolt.example", "bolt123", 13);
        // The xlarge-land qualifier makes the app treat the device as a tablet.
        assertTrue(LiveDefs.isTablet);
        View pane = list.findViewById(R.id.details);
        assertEquals(View.VISIBLE, pane.getVisibility());
        // On start the pane shows the current order, with its footer hidden.
        waitFor(() -> pane.findViewById(R.id.tv_ticketNo) != null
                && text(pane, R.id.tv_ticketNo).equals(VOrder.getCurOrder().ticket));
        assertEquals(View.GONE, pane.findViewById(R.id.ll_orddet_footer).getVisibility());

        tap(list, "T2007");
        // On a tablet a tap replaces the pane's content instead of starting an activity.
        assertNull(shadowOf(list).getNextStartedActivity());
        // The pane is looked up again on each check because its content is replaced after the tap.
        waitFor(() -> text(list.findViewById(R.id.details), R.id.tv_ticketNo).equals("T2007"));
        assertEquals("(Exception)", text(list.findViewById(R.id.details), R.id.tv_status));
    }
}
