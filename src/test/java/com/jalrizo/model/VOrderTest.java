/*
 * Tests the fields VOrder derives from an OrderInfo: status and icon, time status against the
 * window, the scheduled day, the filter codes, phone numbers by type, and the static ticket lists
 * with their filtering and search. The helpers build a today order with a 10–12 window and an 11
 * o'clock ETA. visited adds a stop status and a visit, and leg adds a "Leg" custom-data entry. The
 * ticket lists are static and shared, so init resets them, along with the preferences and
 * resources, before every test.
 */
package com.jalrizo.model;

import static org.junit.Assert.*;

import com.jalrizo.ui.R;
import com.jalrizo.ui.VPreference;
import com.nornelia.csstracking.CustomData;
import com.nornelia.csstracking.CustomerInfo;
import com.nornelia.csstracking.DriverInfo;
import com.nornelia.csstracking.MediaInfo;
import com.nornelia.csstracking.OrderInfo;
import com.nornelia.csstracking.PhoneNumber;
import com.nornelia.csstracking.StopInfo;
import com.nornelia.csstracking.StopVisit;
import com.nornelia.csstracking.TimeWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Status, time status, day, filter codes, phone numbers and the ticket lists of VOrder. */
@RunWith(RobolectricTestRunner.class)
public class VOrderTest {
    /**
     * TODAY truncates the current time to whole days, which makes it midnight UTC of the current
     * day.
     */
    private static final long DAY = 86400000L;
    private static final long TODAY = System.currentTimeMillis() / DAY * DAY;

    @Before
    public void init() {
        VPreference.Init(RuntimeEnvironment.getApplication());
        VOrder.InitResources(RuntimeEnvironment.getApplication());
        // Resets the static ticket lists so each test sees only the orders it adds itself.
        VOrder.initTicketOrders(null);
    }

    private static Date at(int day, int hour) {
        // For example, at(-1, 15) is 15:00 UTC on the previous day.
        return new Date(TODAY + day * DAY + hour * 3600000L);
    }

    /** An order of today, window 10 to 12, ETA 11. */
    private static OrderInfo order(int serial, String ticket, String stopType) {
        OrderInfo o = new OrderInfo();
        o.setordi_Serialno(serial);
        o.setordi_Ticket(ticket);
        CustomerInfo customer = new CustomerInfo();
        customer.setci_CustomerName("Ann " + serial);
        o.setordi_Customer(customer);
        StopInfo stop = new StopInfo();
        stop.setstpi_StopType(stopType);
        stop.setstpi_ScheduledDate(at(0, 0));
        stop.setstpi_ProjArriveTime(at(0, 11));
        o.setordi_StopInfo(stop);
        TimeWindow tw = new TimeWindow();
        tw.settw_OpenTime(at(0, 10));
        tw.settw_CloseTime(at(0, 12));
        o.getordi_TW().add(tw);
        return o;
    }

    private static OrderInfo visited(OrderInfo o, String stopStatus, Date arrive, Date depart) {
        o.getordi_StopInfo().setstpi_Status(stopStatus);
        StopVisit visit = new StopVisit();
        visit.setstpv_ArriveTime(arrive);
        visit.setstpv_DepartTime(depart);
        o.getordi_StopInfo().getstpi_Visits().add(visit);
        return o;
    }

    private static OrderInfo leg(OrderInfo o, int leg) {
        CustomData data = new CustomData();
        data.setcd_CustomDataTag("Leg");
        data.setcd_CustomDataValue(String.valueOf(leg));
        o.getordi_Customer().getci_CustomData().add(data);
        return o;
    }

    @Test
    public void statusFollowsTheVisitAndCancelOrExceptionOverrideIt() {
        // A pickup with no visit is not completed and shows the pickup icon.
        VOrder waiting = new VOrder(order(1, "T1", "P"));
        assertEquals(VOrder.STATUS_NOTCOMPLETED, waiting.getOrderStatus());
        assertEquals(R.drawable.pick_not_comp, waiting.getStatusIcon());
        assertTrue(waiting.getFilters().contains(VFilter.ATTR_NOTCOMPLETED));

        // Stop status A with an arrival but no departure counts as in work.
        VOrder arrived = new VOrder(visited(order(2, "T2", "D"), "A", at(0, 11), null));
        assertEquals(VOrder.STATUS_INWORK, arrived.getOrderStatus());
        assertEquals(R.drawable.del_inprogress, arrived.getStatusIcon());

        OrderInfo done = visited(order(3, "T3", "D"), "D", at(0, 11), at(0, 11));
        assertEquals(VOrder.STATUS_COMPLETED, new VOrder(done).getOrderStatus());
        // An order status of CAN turns a completed visit into cancelled, and EXC turns it into an
        // exception.
        done.setordi_Status("CAN");
        VOrder cancelled = new VOrder(done);
        assertEquals(VOrder.STATUS_CANCELLED, cancelled.getOrderStatus());
        assertTrue(cancelled.isKOStatus() && cancelled.getFilters().contains(VFilter.ATTR_CANCELLED));
        done.setordi_Status("EXC");
        assertEquals(VOrder.STATUS_EXCEPTION, new VOrder(done).getOrderStatus());
    }

    @Test
    public void timeStatusComparesTheArrivalOrETAWithTheWindow() {
        OrderInfo o = order(1, "T1", "D");
        // An ETA of 9 is before the 10 o'clock opening, 11 is inside the window, and 13 is after
        // the 12 o'clock close.
        o.getordi_StopInfo().setstpi_ProjArriveTime(at(0, 9));
        assertEquals("Early", new VOrder(o).sOrderTimeStatus);
        o.getordi_StopInfo().setstpi_ProjArriveTime(at(0, 11));
        assertTrue(new VOrder(o).getFilters().contains(VFilter.ATTR_ONTIME));
        o.getordi_StopInfo().setstpi_ProjArriveTime(at(0, 13));
        assertTrue(new VOrder(o).getFilters().contains(VFilter.ATTR_PROJLATE));

        // An actual arrival at 13 gives the late code, not the projected-late one.
        assertTrue(new VOrder(visited(order(2, "T2", "D"), "A", at(0, 13), null)).getFilters().contains(VFilter.ATTR_LATE));
        // Arriving exactly at the opening time is still classed as early.
        VOrder atOpening = new VOrder(visited(order(3, "T3", "D"), "D", at(0, 10), at(0, 11)));
        assertTrue(atOpening.getFilters().contains(VFilter.ATTR_EARLY));

        // With no window, an arrived order reads Early, and it still does when the stop status is
        // null.
        OrderInfo noWindow = visited(order(4, "T4", "D"), "A", at(0, 11), null);
        noWindow.getordi_TW().clear();
        assertEquals("Early", new VOrder(noWindow).sOrderTimeStatus);
        noWindow.getordi_StopInfo().setstpi_Status(null);
        assertEquals("Early", new VOrder(noWindow).sOrderTimeStatus);
    }

    @Test
    public void dayOfTheScheduledDate() {
        // Both arrays are indexed by day + 1, from yesterday through tomorrow.
        int[] codes = { VFilter.ATTR_YESTERDAY, VFilter.ATTR_TODAY, VFilter.ATTR_TOMORROW };
        int[] icons = { R.drawable.yesterday, R.drawable.today, R.drawable.tomorrow };
        for (int day = -1; day <= 1; day++) {
            OrderInfo o = order(1, "T1", "P");
            // 15:00 UTC keeps the date on the intended day wherever the test runs.
            o.getordi_StopInfo().setstpi_ScheduledDate(at(day, 15));
            VOrder v = new VOrder(o);
            assertTrue(v.getFilters().contains(codes[day + 1]));
            assertEquals(icons[day + 1], v.getDayIcon());
        }

        // The day is the device's own: far east of UTC, both ends of the local day are today.
        TimeZone utc = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            // In this zone local midnight falls on the previous UTC date, so a day computed in UTC
            // would fail the hour-0 case.
            Calendar day = Calendar.getInstance();
            for (int hour : new int[] { 0, 23 }) {
                day.set(Calendar.HOUR_OF_DAY, hour);
                OrderInfo o = order(1, "T1", "P");
                o.getordi_StopInfo().setstpi_ScheduledDate(day.getTime());
                assertTrue(new VOrder(o).getFilters().contains(VFilter.ATTR_TODAY));
            }
        } finally {
            // Restores the zone so later tests see the usual default.
            TimeZone.setDefault(utc);
        }
    }

    @Test
    public void filterCodesOfTypeStoreAndMedia() {
        // Stop type E counts as a pickup and R counts as a delivery.
        assertTrue(new VOrder(order(1, "T1", "E")).getFilters().contains(VFilter.ATTR_PICKUP));
        assertTrue(new VOrder(order(2, "T2", "R")).getFilters().contains(VFilter.ATTR_DELIVERY));

        OrderInfo o = order(3, "T3", "D");
        // The test expects this store value to read back as SDC and to mark the order VIC.
        o.setordi_Store("FLASH 9");
        MediaInfo signature = new MediaInfo();
        // A type-0, level-0 media with a link counts as a signature.
        signature.setmdi_Type(0);
        signature.setmdi_Level(0);
        signature.setmdi_DataLink("http://x/s.png");
        // The expected set has exactly six codes, so this unlinked type-1 media adds none.
        MediaInfo unlinkedPhoto = new MediaInfo();
        unlinkedPhoto.setmdi_Type(1);
        unlinkedPhoto.setmdi_Level(0);
        o.getordi_MediaInfo().addAll(Arrays.asList(signature, unlinkedPhoto));
        VOrder v = new VOrder(o);
        assertEquals("SDC", v.store);
        assertTrue(v.isVIC() && v.hasSignature());
        assertEquals(new HashSet<Integer>(Arrays.asList(VFilter.ATTR_DELIVERY, VFilter.ATTR_NOTCOMPLETED, VFilter.ATTR_ONTIME, VFilter.ATTR_TODAY, VFilter.ATTR_VIC, VFilter.ATTR_SIGNATURE)), v.getFilters());
    }

    @Test
    public void phoneNumbersByType() {
        OrderInfo o = order(1, "T1", "D");
        // Customer phones of types 1 and 3 and driver phones of types 5 and 6; types 2 and 4 have
        // no number and must read as null.
        for (int type : new int[] { 1, 3 }) {
            PhoneNumber p = new PhoneNumber();
            p.setphn_Type(type);
            p.setphn_Number("555000" + type);
            o.getordi_Customer().getci_PhoneNumber().add(p);
        }
        DriverInfo driver = new DriverInfo();
        for (int type : new int[] { 5, 6 }) {
            PhoneNumber p = new PhoneNumber();
            p.setphn_Type(type);
            p.setphn_Number("555000" + type);
            driver.getdi_PhoneNumber().add(p);
        }
        o.getordi_DriverInfo().add(driver);
        VOrder v = new VOrder(o);
        assertEquals(Arrays.asList("5550001", null, "5550003", null, "5550005", "5550006"),
                Arrays.asList(v.getPhoneNumber(1), v.getPhoneNumber(2), v.getPhoneNumber(3), v.getPhoneNumber(4),
                        v.getPhoneNumber(5), v.getPhoneNumber(6)));
    }

    private static List<Integer> serials(List<VOrder> orders) {
        List<Integer> serials = new ArrayList<Integer>();
        for (VOrder v : orders) {
            serials.add(v.getOrder().getordi_Serialno());
        }
        return serials;
    }

    @Test
    public void aTicketKeepsEveryLegInLegOrderPickupFirst() {
        // Two calls bring the legs of ticket R1 in out of order. They merge into one ticket sorted
        // by leg, pickup before delivery within a leg: 11, 12, 21, 22. The count of 1 counts
        // tickets, not orders.
        VOrder.addTicketOrders(Arrays.asList(leg(order(12, "R1", "D"), 1), leg(order(21, "R1", "P"), 2)));
        VOrder.addTicketOrders(Arrays.asList(leg(order(11, "R1", "P"), 1), leg(order(22, "R1", "D"), 2)));
        assertEquals(Arrays.asList(11, 12, 21, 22), serials(VOrder.getOrders(null)));
        assertEquals(1, VOrder.getOrderCount());

        // Adding serial 21 again replaces it in place: there are still four orders in the same
        // order, and it is now cancelled.
        OrderInfo refreshed = leg(order(21, "R1", "P"), 2);
        refreshed.setordi_Status("CAN");
        VOrder.addTicketOrders(Arrays.asList(refreshed));
        List<VOrder> orders = VOrder.getOrders(null);
        assertEquals(Arrays.asList(11, 12, 21, 22), serials(orders));
        assertEquals(VOrder.STATUS_CANCELLED, orders.get(2).getOrderStatus());
    }

    @Test
    public void getOrdersKeepsOrdersWithEveryFilterCodeAndTheSearchText() {
        // Tickets T1 (serials 1 and 2), T2 (serial 3) and X3 (serial 4).
        VOrder.initTicketOrders(new java.util.Vector<OrderInfo>(Arrays.asList(
                order(1, "T1", "P"), order(2, "T1", "D"), order(3, "T2", "P"), order(4, "X3", "D"))));
        // The pickup filter keeps serials 1 and 3, and the test then expects a count of 2, the
        // tickets T1 and T2.
        assertEquals(Arrays.asList(1, 3), sorted(serials(VOrder.getOrders(Collections.singleton(VFilter.ATTR_PICKUP)))));
        assertEquals(2, VOrder.getOrderCount());
        // The search text matches the customer name "Ann 4" without regard to case.
        VPreference.setSearchText("ANN 4");
        assertEquals(Arrays.asList(4), serials(VOrder.getOrders(null)));
        // "t" matches tickets T1 and T2 without regard to case; X3 and "Ann 4" contain no t.
        VPreference.setSearchText("t");
        assertEquals(Arrays.asList(1, 2, 3), sorted(serials(VOrder.getOrders(null))));
        // With no completed orders, the result is null rather than an empty list.
        assertNull(VOrder.getOrders(Collections.singleton(VFilter.ATTR_COMPLETED)));

        // An order with no customer is skipped by the name search without throwing, leaving
        // serials 1 to 4.
        OrderInfo noCustomer = order(5, "T5", "D");
        noCustomer.setordi_Customer(null);
        VOrder.addTicketOrders(Arrays.asList(noCustomer));
        VPreference.setSearchText("ann");
        assertEquals(Arrays.asList(1, 2, 3, 4), sorted(serials(VOrder.getOrders(null))));
    }

    private static List<Integer> sorted(List<Integer> values) {
        // Sorts in place and returns the same list, so assertions don't depend on VOrder's order.
        Collections.sort(values);
        return values;
    }
}
