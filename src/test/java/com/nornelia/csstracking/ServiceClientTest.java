package com.nornelia.csstracking;

import static org.junit.Assert.*;

import com.evnovel.wsclient.SoapRequest;
import com.jalrizo.ui.AppTestBase;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service calls that the screens don't make, the asynchronous client, and SOAP faults. */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest extends AppTestBase {
    private CssTrackingWS ws;
    private String session;

    @Before
    public void login() throws Exception {
        ws = new CssTrackingWS();
        // The trailing slash of baseUrl() is cut off here, while the asynchronous and fault tests
        // pass it as it is.
        ws.setBaseUrl(service.baseUrl().replaceAll("/$", ""));
        // Each test starts from a new session id.
        session = ws.CTWS_Login("ops@bolt.example", "bolt123").getlr_SessionID();
    }

    private static UserInfo info(String type, String value) {
        UserInfo info = new UserInfo();
        info.setui_Type(type);
        info.setui_Value(value);
        return info;
    }

    @Test
    public void updateUserInfoChangesTheSessionUser() throws Exception {
        // The change must return 0 before the old password is refused with 1 and the new one
        // accepted with 0.
        assertEquals(0, (int) ws.CTWS_UpdateUserInfo(session, new Vector<UserInfo>(Arrays.asList(info("password", "new456")))).getlr_ErrorCode());
        assertEquals(1, (int) ws.CTWS_Login("ops@bolt.example", "bolt123").getlr_ErrorCode());
        assertEquals(0, (int) ws.CTWS_Login("ops@bolt.example", "new456").getlr_ErrorCode());
        // An unknown session id gives 1 even with no fields to change.
        assertEquals(1, (int) ws.CTWS_UpdateUserInfo("no-session", new Vector<UserInfo>()).getlr_ErrorCode());
    }

    @Test
    public void setAlertKeepsChoicesForKnownOrdersOnly() throws Exception {
        // Orders 2001 and 2002 are accepted with 0, but a single unknown serial fails the whole
        // call with 2 and a reason that names it.
        assertEquals(0, (int) ws.CTWS_SetAlert(session, true, false, true, false, 30, new Vector<Integer>(Arrays.asList(2001, 2002))).getlr_ErrorCode());
        SetAlertResp unknown = ws.CTWS_SetAlert(session, true, true, true, true, 5, new Vector<Integer>(Arrays.asList(9999)));
        assertEquals(2, (int) unknown.getlr_ErrorCode());
        assertEquals("Unknown order 9999", unknown.getlr_ErrorReason());
    }

    @Test
    public void mediaInfoOfAnOrderOrOneOfItsLines() throws Exception {
        MediaInfoResp signature = ws.CTWS_GetMediaInfo("BOLT", "ops@bolt.example", 2004, 0, "0");
        assertEquals(1, signature.getmedr_MediaInfo().size());
        assertTrue(signature.getmedr_MediaInfo().get(0).getmdi_DataLink().endsWith("/images/signature_2004.png"));
        MediaInfoResp linePhoto = ws.CTWS_GetMediaInfo("BOLT", "ops@bolt.example", 2001, 1, "1");
        assertEquals(1, (int) linePhoto.getmedr_MediaInfo().get(0).getmdi_Level());
        // Order 1001 under client ACME is refused with 1 for this user.
        assertEquals(1, (int) ws.CTWS_GetMediaInfo("ACME", "ops@bolt.example", 1001, 0, "0").getmedr_ErrorCode());
    }

    @Test
    public void addPrivilegeGivesAConsumerAnotherClient() throws Exception {
        // An unknown client code gives 2 and a known one gives 0.
        assertEquals(2, (int) ws.CTWS_AddPrivilege("pat@home.example", "NOPE").getpr_ErrorCode());
        assertEquals(0, (int) ws.CTWS_AddPrivilege("pat@home.example", "CITY").getpr_ErrorCode());
        // The consumer's next login is expected to list the added client last, as "code|name"
        // custom data of the first ClientInfo.
        Vector<CustomData> clients = ws.CTWS_Login("pat@home.example", "pat123").getlr_ClientInfo().get(0).getci_CustomData();
        assertEquals("CITY|City Couriers", clients.get(clients.size() - 1).getcd_CustomDataValue());
    }

    @Test
    public void getOrdersAnswersTheSelectionAtOnce() throws Exception {
        Date now = new Date();
        // A window from one day before now to one day after is expected to hold all 13 orders;
        // index 10 is the leg with ticket T2010 and no status.
        OrdersResp all = ws.CTWS_GetOrders(session, new Date(now.getTime() - 86400000L), new Date(now.getTime() + 86400000L));
        assertEquals(0, (int) all.getor_ErrorCode());
        assertEquals(13, all.getor_Orders().size());
        OrderInfo relayLeg = all.getor_Orders().get(10);
        assertEquals("T2010", relayLeg.getordi_Ticket());
        assertNull(relayLeg.getordi_Status());
        // With the same start and end, only orders on the day of now qualify, so fewer than 13
        // come back.
        OrdersResp today = ws.CTWS_GetOrders(session, now, now);
        assertTrue(today.getor_Orders().size() < 13);
        // An unknown session id gives 1.
        assertEquals(1, (int) ws.CTWS_GetOrders("no-session", now, now).getor_ErrorCode());
    }

    @Test
    public void asyncClientHandsTheReplyToItsHandler() throws Exception {
        CssTrackingWSAsync async = new CssTrackingWSAsync();
        async.setBaseUrl(service.baseUrl());
        // The handler is called later, so the reply is caught in a one-slot array that the
        // anonymous class can write to, and waitFor polls until it is filled.
        final LoginResp[] got = new LoginResp[1];
        async.CTWS_Login("ops@bolt.example", "bolt123", async.new CTWS_LoginResultHandler() {
            @Override
            protected void onResult(LoginResp result) {
                got[0] = result;
            }
        });
        waitFor(() -> got[0] != null);
        assertEquals(0, (int) got[0].getlr_ErrorCode());
        // Expects BOLT, then CITY, in that order, as the ops user's clients.
        assertEquals(Arrays.asList("BOLT", "CITY"), Arrays.asList(got[0].getlr_ClientInfo().get(0).getci_ClientCode(),
                got[0].getlr_ClientInfo().get(1).getci_ClientCode()));
    }

    /** A client that sends an operation the service doesn't have. */
    static class UnknownOperation extends CssTrackingWS {
        /**
         * Builds a request with the helpers of CssTrackingWS for an operation name the service
         * lacks and sends it; the result is ignored because the call is expected to throw.
         */
        void send() throws Exception {
            SoapRequest request = buildSoapRequest("urn:CTWS_Nothing");
            request.method = request.document.createElement("ns5:CTWS_Nothing");
            getSoapResponse(request);
        }
    }

    @Test
    public void aSoapFaultIsThrownWithItsReason() throws Exception {
        UnknownOperation client = new UnknownOperation();
        client.setBaseUrl(service.baseUrl());
        try {
            client.send();
            fail();
        } catch (Exception e) {
            // The message is "SOAP fault: " followed by the faultstring, which here is the
            // service's "Unknown operation" text.
            assertEquals("SOAP fault: Unknown operation CTWS_Nothing", e.getMessage());
        }
    }
}
