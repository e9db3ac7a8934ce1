/*
 * Checks, under Robolectric, that VPreference gives back the filter set it was handed, including
 * an empty one, and that saved logins yield the distinct e-mails, the latest session id and the
 * logos of the first client in the list. It also checks that key_pwd reads null after a
 * registration.
 */
package com.jalrizo.ui;

import static org.junit.Assert.*;

import com.nornelia.csstracking.ClientInfo;
import com.nornelia.csstracking.CustomData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The filters and logins that VPreference keeps. */
@RunWith(RobolectricTestRunner.class)
public class VPreferenceTest {

    @Before
    public void init() {
        // Runs before every test so that VPreference has the Robolectric application before any
        // get or set call below.
        VPreference.Init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void filtersAreKeptAndAnEmptyChoiceKeepsNone() {
        Set<Integer> filters = new HashSet<Integer>(Arrays.asList(1, 8, 16));
        VPreference.setFilters(filters);
        // Set equality, so the order in which getFilters returns 1, 8 and 16 does not matter.
        assertEquals(filters, VPreference.getFilters());
        // An empty set must read back empty and not as the earlier {1, 8, 16}.
        VPreference.setFilters(new HashSet<Integer>());
        assertTrue(VPreference.getFilters().isEmpty());
    }

    @Test
    public void loginsRememberEachEmailOnceAndTheFirstClientsLogos() {
        // Only the first client carries a TruckLogo entry, and the two clients have different logo
        // URLs, so the last two asserts show which client's values were kept.
        ClientInfo first = new ClientInfo();
        first.setci_ClientLogoURL("http://x/logo.png");
        CustomData truck = new CustomData();
        truck.setcd_CustomDataTag("TruckLogo");
        truck.setcd_CustomDataValue("http://x/truck.png");
        first.getci_CustomData().add(truck);
        ClientInfo second = new ClientInfo();
        second.setci_ClientLogoURL("http://x/other.png");
        Vector<ClientInfo> clients = new Vector<ClientInfo>(Arrays.asList(first, second));

        // Expects null, not an empty array, before any login; this rests on Robolectric starting
        // each test with empty preferences.
        assertNull(VPreference.getEmails());
        VPreference.saveLogin("a@x.example", "p1", "S1", clients, true);
        VPreference.saveLogin("b@x.example", "p2", "S2", clients, false);
        VPreference.saveLogin("a@x.example", "p1", "S3", clients, true);
        // Both sides are turned into sets, so the order of the array from getEmails does not
        // matter.
        assertEquals(new HashSet<String>(Arrays.asList("a@x.example", "b@x.example")),
                new HashSet<String>(Arrays.asList(VPreference.getEmails())));
        assertTrue(VPreference.hasLogin());
        assertEquals("S3", VPreference.getSessionId());
        assertEquals("http://x/logo.png", VPreference.getString(VPreference.key_clientlogo));
        assertEquals("http://x/truck.png", VPreference.getString(VPreference.key_trucklogo));

        // A registration with a new e-mail is expected to leave key_pwd null, although the logins
        // above saved p1 and p2.
        VPreference.saveRegister("c@x.example", "2125550000", "Cy", "p3");
        assertNull(VPreference.getString(VPreference.key_pwd));
    }
}
